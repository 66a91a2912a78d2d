// Stand-in for Kawa's ModuleBody: a subclass matches and applies its procedures by selector;
// the rest are refused, as argument 0.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
	static final int NO_MATCH = 0xfff40000;

	public Object apply0(ModuleMethod method) throws Throwable {
		throw new IllegalStateException("Unmatched selector " + method.selector);
	}

	public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
		// This stub falls back to apply0; Kawa's ModuleBody routes other arities through applyN
		// instead.
		return apply0(method);
	}

	public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
		return apply0(method);
	}

	public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		return apply0(method);
	}

	public int match0(ModuleMethod method, CallContext context) {
		return NO_MATCH;
	}

	public int match1(ModuleMethod method, Object arg1, CallContext context) {
		return NO_MATCH;
	}

	public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
		return NO_MATCH;
	}

	public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
		return NO_MATCH;
	}
}
