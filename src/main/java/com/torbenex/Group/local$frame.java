/*
 * Routes Kawa procedure calls for one App Inventor form to the code behind them, choosing by the
 * integer selector stored in each ModuleMethod. The caller first calls a matchN method, which
 * checks the N arguments, stores them in the CallContext with the method and its argument count,
 * and returns 0 on success. The caller then calls the matching applyN method, which runs the
 * selected code. Some selectors call static lambdas on local, and the rest call instance methods
 * on the shared $main form. Selectors this class does not handle are passed to the ModuleBody
 * superclass.
 */
package com.torbenex.Group;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches the form's module methods by selector number.
public class local$frame extends ModuleBody {
		/**
		 * Form instance that receives every instance-method call below; it must be assigned before
		 * any such selector is applied, or the call throws NullPointerException.
		 */
		local $main;

	/**
	 * Runs a zero-argument selector from 18 to 79. Button selectors come in blocks of five, four
	 * static lambdas and then a click handler, so 23 to 27 belong to Button1 and 68 to 72 belong
	 * to Button10. For example, selector 42 is the fifth in the 38 to 42 block and runs
	 * Button4$Click.
	 */
	public Object apply0(ModuleMethod method) throws Throwable {
			switch (method.selector) {
				case 18:
					return local.lambda2();
				case 19:
					// The result of $define is not passed back; Values.empty is returned instead
					// as the Scheme no-value result.
					$main.$define();
					return Values.empty;
				case 20:
					return local.lambda3();
				case 21:
					return $main.local$BackPressed();
				case 22:
					return $main.local$Initialize();
				case 23:
					return local.lambda4();
				case 24:
					return local.lambda5();
				case 25:
					return local.lambda6();
				case 26:
					return local.lambda7();
				case 27:
					return $main.Button1$Click();
				case 28:
					return local.lambda8();
				case 29:
					return local.lambda9();
				case 30:
					return local.lambda10();
				case 31:
					return local.lambda11();
				case 32:
					return $main.Button2$Click();
				case 33:
					return local.lambda12();
				case 34:
					return local.lambda13();
				case 35:
					return local.lambda14();
				case 36:
					return local.lambda15();
				case 37:
					return $main.Button3$Click();
				case 38:
					return local.lambda16();
				case 39:
					return local.lambda17();
				case 40:
					return local.lambda18();
				case 41:
					return local.lambda19();
				case 42:
					return $main.Button4$Click();
				case 43:
					return local.lambda20();
				case 44:
					return local.lambda21();
				case 45:
					return local.lambda22();
				case 46:
					return local.lambda23();
				case 47:
					return $main.Button5$Click();
				case 48:
					return local.lambda24();
				case 49:
					return local.lambda25();
				case 50:
					return local.lambda26();
				case 51:
					return local.lambda27();
				case 52:
					return $main.Button6$Click();
				case 53:
					return local.lambda28();
				case 54:
					return local.lambda29();
				case 55:
					return local.lambda30();
				case 56:
					return local.lambda31();
				case 57:
					return $main.Button7$Click();
				case 58:
					return local.lambda32();
				case 59:
					return local.lambda33();
				case 60:
					return local.lambda34();
				case 61:
					return local.lambda35();
				case 62:
					return $main.Button8$Click();
				case 63:
					return local.lambda36();
				case 64:
					return local.lambda37();
				case 65:
					return local.lambda38();
				case 66:
					return local.lambda39();
				case 67:
					return $main.Button9$Click();
				case 68:
					return local.lambda40();
				case 69:
					return local.lambda41();
				case 70:
					return local.lambda42();
				case 71:
					return local.lambda43();
				case 72:
					return $main.Button10$Click();
				case 73:
					return local.lambda44();
				case 74:
					return local.lambda45();
				case 75:
					return $main.AdMob_Banner1$AdLoaded();
				case 76:
					return local.lambda46();
				case 77:
					return local.lambda47();
				case 78:
					return local.lambda48();
				case 79:
					return local.lambda49();
			}
			// Any selector not listed here falls back to the ModuleBody default.
			return super.apply0(method);
		}

		/**
		 * Needs no type checks because there are no arguments, so every selector from 18 to 79 is
		 * accepted. It only records the method, with pc set to 0 for the argument count, and
		 * returns 0 to mean a match.
		 */
		public int match0(ModuleMethod method, CallContext context) {
			switch (method.selector) {
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 40:
				case 41:
				case 42:
				case 43:
				case 44:
				case 45:
				case 46:
				case 47:
				case 48:
				case 49:
				case 50:
				case 51:
				case 52:
				case 53:
				case 54:
				case 55:
				case 56:
				case 57:
				case 58:
				case 59:
				case 60:
				case 61:
				case 62:
				case 63:
				case 64:
				case 65:
				case 66:
				case 67:
				case 68:
				case 69:
				case 70:
				case 71:
				case 72:
				case 73:
				case 74:
				case 75:
				case 76:
				case 77:
				case 78:
				case 79:
					context.proc = method;
					context.pc = 0;
					return 0;
			}
			// Other selectors, including the one- to four-argument ones, go to the superclass for
			// its default handling.
			return super.match0(method, context);
		}

	/**
	 * Each checked argument is cast inside try/catch so that a ClassCastException becomes a Kawa
	 * WrongType naming the Scheme procedure and the 1-based argument position. For example,
	 * passing a string to selector 5 raises WrongType for "lookup-in-form-environment", argument
	 * 1.
	 */
	public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
			switch (method.selector) {
				case 1:
					return this.$main.getSimpleName(arg1);
				case 2: {
					Bundle bundle;
					try {
						bundle = (Bundle) arg1;
					} catch (ClassCastException e) {
						throw new WrongType(e, "onCreate", 1, arg1);
					}
					this.$main.onCreate(bundle);
					// onCreate's own result is not passed back; the call returns the Scheme
					// no-value result instead.
					return Values.empty;
				}
				case 3:
					this.$main.androidLogForm(arg1);
					return Values.empty;
				case 5: {
					Symbol symbol;
					try {
						symbol = (Symbol) arg1;
					} catch (ClassCastException e) {
						throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
					}
					return this.$main.lookupInFormEnvironment(symbol);
				}
				case 7: {
					Symbol symbol;
					try {
						symbol = (Symbol) arg1;
					} catch (ClassCastException e) {
						throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
					}
					// The Java boolean is boxed as the shared Boolean constants so that Scheme
					// code sees #t or #f.
					return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
				}
				case 12:
					this.$main.addToFormDoAfterCreation(arg1);
					return Values.empty;
				case 13:
					this.$main.sendError(arg1);
					return Values.empty;
				case 14:
					this.$main.processException(arg1);
					return Values.empty;
			}
			// Selectors 4, 6, 8 to 11 and 15 to 17 are not one-argument here and fall through to
			// the superclass.
			return super.apply1(method, arg1);
		}

		/**
		 * Selectors 1, 3, 12 and 13 accept any argument. The others test the argument with
		 * instanceof before storing anything, so a failed match returns a negative code and leaves
		 * the context unchanged.
		 */
		public int match1(ModuleMethod method, Object arg1, CallContext context) {
			switch (method.selector) {
				case 1:
					context.value1 = arg1;
					context.proc = method;
					// pc records the argument count, so the caller's dispatch reaches apply1 with
					// context.value1 as the argument.
					context.pc = 1;
					return 0;
				case 2:
					if (arg1 instanceof local) {
						context.value1 = arg1;
						context.proc = method;
						context.pc = 1;
						return 0;
					}
					return -786431;
				case 3:
					context.value1 = arg1;
					context.proc = method;
					context.pc = 1;
					return 0;
				case 5:
					if (arg1 instanceof Symbol) {
						context.value1 = arg1;
						context.proc = method;
						context.pc = 1;
						return 0;
					}
					return -786431;
				case 7:
					if (arg1 instanceof Symbol) {
						context.value1 = arg1;
						context.proc = method;
						context.pc = 1;
						return 0;
					}
					return -786431;
				case 12:
					context.value1 = arg1;
					context.proc = method;
					context.pc = 1;
					return 0;
				case 13:
					context.value1 = arg1;
					context.proc = method;
					context.pc = 1;
					return 0;
				case 14:
					if (arg1 instanceof local) {
						context.value1 = arg1;
						context.proc = method;
						context.pc = 1;
						return 0;
					}
					return -786431;
			}
			return super.match1(method, arg1, context);
		}

	/**
	 * Selector 5 appears in both apply1 and apply2, giving lookup-in-form-environment a
	 * one-argument and a two-argument form. The two-argument form passes arg2 straight through to
	 * the two-parameter overload.
	 */
	public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
			switch (method.selector) {
				case 4: {
					Symbol symbol;
					try {
						symbol = (Symbol) arg1;
					} catch (ClassCastException e) {
						throw new WrongType(e, "add-to-form-environment", 1, arg1);
					}
					this.$main.addToFormEnvironment(symbol, arg2);
					return Values.empty;
				}
				case 5: {
					Symbol symbol;
					try {
						symbol = (Symbol) arg1;
					} catch (ClassCastException e) {
						throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
					}
					return this.$main.lookupInFormEnvironment(symbol, arg2);
				}
				case 8: {
					Symbol symbol;
					try {
						symbol = (Symbol) arg1;
					} catch (ClassCastException e) {
						throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
					}
					this.$main.addToGlobalVarEnvironment(symbol, arg2);
					return Values.empty;
				}
				case 9:
					// Selectors 9, 11 and 17 take both arguments as plain Objects, so no cast or
					// WrongType is possible on this path.
					this.$main.addToEvents(arg1, arg2);
					return Values.empty;
				case 11:
					this.$main.addToGlobalVars(arg1, arg2);
					return Values.empty;
				case 17:
					return this.$main.lookupHandler(arg1, arg2);
				default:
					return super.apply2(method, arg1, arg2);
			}
		}

		/**
		 * Only the first argument is ever type-checked here, and only for selectors 4, 5 and 8,
		 * which are the ones apply2 casts to Symbol. The second argument is stored without any
		 * check.
		 */
		public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
			switch (method.selector) {
				case 4:
					if (!(arg1 instanceof Symbol)) {
						return -786431;
					}
					context.value1 = arg1;
					context.value2 = arg2;
					context.proc = method;
					context.pc = 2;
					return 0;
				case 5:
					if (!(arg1 instanceof Symbol)) {
						return -786431;
					}
					context.value1 = arg1;
					context.value2 = arg2;
					context.proc = method;
					context.pc = 2;
					return 0;
				case 8:
					if (!(arg1 instanceof Symbol)) {
						return -786431;
					}
					context.value1 = arg1;
					context.value2 = arg2;
					context.proc = method;
					context.pc = 2;
					return 0;
				case 9:
					context.value1 = arg1;
					context.value2 = arg2;
					context.proc = method;
					context.pc = 2;
					return 0;
				case 11:
					context.value1 = arg1;
					context.value2 = arg2;
					context.proc = method;
					context.pc = 2;
					return 0;
				case 17:
					context.value1 = arg1;
					context.value2 = arg2;
					context.proc = method;
					context.pc = 2;
					return 0;
			}
			return super.match2(method, arg1, arg2, context);
		}

	/**
	 * Four-argument entry point for component registration and event dispatch.
	 */
	public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
			switch (method.selector) {
				case 10:
					this.$main.addToComponents(arg1, arg2, arg3, arg4);
					return Values.empty;
				case 15: {
					Component component;
					try {
						component = (Component) arg1;
					} catch (ClassCastException e) {
						throw new WrongType(e, "dispatchEvent", 1, arg1);
					}
					String componentName;
					try {
						componentName = (String) arg2;
					} catch (ClassCastException e) {
						throw new WrongType(e, "dispatchEvent", 2, arg2);
					}
					String eventName;
					try {
						eventName = (String) arg3;
					} catch (ClassCastException e) {
						throw new WrongType(e, "dispatchEvent", 3, arg3);
					}
					Object[] args;
					try {
						args = (Object[]) arg4;
					} catch (ClassCastException e) {
						throw new WrongType(e, "dispatchEvent", 4, arg4);
					}
					// dispatchEvent's boolean result is turned into the Boolean constants so that
					// the Scheme caller can test it as #t or #f.
					if (this.$main.dispatchEvent(component, componentName, eventName, args)) {
						return Boolean.TRUE;
					}
					return Boolean.FALSE;
				}
				case 16: {
					Component component;
					try {
						component = (Component) arg1;
					} catch (ClassCastException e) {
						throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
					}
					String eventName;
					try {
						eventName = (String) arg2;
					} catch (ClassCastException e) {
						throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
					}
					Object[] args;
					try {
						args = (Object[]) arg4;
					} catch (ClassCastException e) {
						throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
					}
					// arg3 is not cast. It is made a boolean by Scheme truth rules, where only the
					// Boolean.FALSE object counts as false. So 0, an empty string or null all
					// become true.
					this.$main.dispatchGenericEvent(component, eventName, arg3 != Boolean.FALSE, args);
					return Values.empty;
				}
				default:
					return super.apply4(method, arg1, arg2, arg3, arg4);
			}
		}

		/**
		 * Selector 10 accepts any four values. Selectors 15 and 16 check their arguments in order
		 * and store each one into the context as soon as it passes. The first check that fails
		 * returns its own negative code, so values stored before that point stay in the context.
		 */
		public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
			switch (method.selector) {
				case 10:
					context.value1 = arg1;
					context.value2 = arg2;
					context.value3 = arg3;
					context.value4 = arg4;
					context.proc = method;
					context.pc = 4;
					return 0;
				case 15:
					if (!(arg1 instanceof local)) {
						return -786431;
					}
					context.value1 = arg1;
					if (!(arg2 instanceof Component)) {
						return -786430;
					}
					context.value2 = arg2;
					if (arg3 instanceof String) {
						context.value3 = arg3;
						if (!(arg4 instanceof String)) {
							return -786428;
						}
						context.value4 = arg4;
						context.proc = method;
						context.pc = 4;
						return 0;
					} else {
						return -786429;
					}
				case 16:
					if (!(arg1 instanceof local)) {
						return -786431;
					}
					context.value1 = arg1;
					if (!(arg2 instanceof Component)) {
						return -786430;
					}
					context.value2 = arg2;
					if (arg3 instanceof String) {
						context.value3 = arg3;
						// For selector 16 the fourth argument is stored without any type test.
						context.value4 = arg4;
						context.proc = method;
						context.pc = 4;
						return 0;
					} else {
						return -786429;
					}
				// Any other four-argument selector is resolved by the superclass.
				default:
					return super.match4(method, arg1, arg2, arg3, arg4, context);
			}
		}
	}
