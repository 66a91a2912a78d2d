// Stand-in for Kawa's ModuleMethod: a module's procedure, called by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
	public final ModuleBody module;
	public final int selector;
	public final Object name;

	// matchN checks the arguments, so numArgs is not kept.
	public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
		this.module = module;
		this.selector = selector;
		this.name = name;
	}

	// A nonzero match code refuses the argument in its low 16 bits.
	public Object apply(Object... args) throws Throwable {
		CallContext context = new CallContext();
		// Only 0, 1, 2 or 4 arguments are matched; Kawa also matches three arguments and longer
		// lists, which this stub refuses.
		int code = switch (args.length) {
			case 0 -> module.match0(this, context);
			case 1 -> module.match1(this, args[0], context);
			case 2 -> module.match2(this, args[0], args[1], context);
			case 4 -> module.match4(this, args[0], args[1], args[2], args[3], context);
			default -> ModuleBody.NO_MATCH;
		};
		int arg = code & 0xffff;
		if (code != 0) {
			throw new WrongType(null, String.valueOf(name), arg, arg > 0 ? args[arg - 1] : null);
		}
		return switch (context.pc) {
			case 0 -> module.apply0(this);
			case 1 -> module.apply1(this, context.value1);
			case 2 -> module.apply2(this, context.value1, context.value2);
			default -> module.apply4(this, context.value1, context.value2, context.value3, context.value4);
		};
	}
}
