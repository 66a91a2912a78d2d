// Stand-in for Kawa's CallContext: what a matchN keeps for the applyN; pc is the argument count.
package gnu.mapping;

public class CallContext {
	public Object value1, value2, value3, value4, proc;
	public int pc;
}
