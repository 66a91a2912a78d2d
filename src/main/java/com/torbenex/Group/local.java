/*
 * Builds a screen of ten centred rows, each with a button labelled "Group n", plus an ad banner, a
 * label and a notifier, and wires up their events. The constructor only queues work: handlers
 * bound by their Component$Event name, events, components with their init thunks, and
 * after-creation thunks. Form.onCreate then calls $define, which replays those queues in a fixed
 * order to build everything, and afterwards fires Initialize. Events come back through
 * dispatchEvent and dispatchGenericEvent, which look the handler up by name and apply it as a
 * ModuleMethod on frame, turning any throw into an error dialog.
 */
package com.torbenex.Group;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.*;
import java.util.stream.Stream;

// The screen local, as App Inventor defines a form; its procedures run through local$frame.
public class local extends Form {
	// Set in $define: the lambdas' way to the components.
	public static local local;
	public HorizontalArrangement HorizontalArrangement1, HorizontalArrangement2, HorizontalArrangement3, HorizontalArrangement4, HorizontalArrangement5, HorizontalArrangement6, HorizontalArrangement7, HorizontalArrangement8, HorizontalArrangement9, HorizontalArrangement10;
	public Button Button1, Button2, Button3, Button4, Button5, Button6, Button7, Button8, Button9, Button10;
	public AdMobBanner AdMob_Banner1;
	public Label Label1;
	public Notifier Notifier1;
	/**
	 * Keys are interned Symbols, so equal text always hits the same entry; formEnvironment holds
	 * handlers and, from $define on, the screen and its components.
	 */
	final Map<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
	/**
	 * Untyped Object arrays, filled by the constructor and read back by slot position in $define.
	 */
	final List<Object[]> eventsToRegister = new ArrayList<>(), componentsToCreate = new ArrayList<>(), globalVarsToCreate = new ArrayList<>();
	final List<Object> formDoAfterCreation = new ArrayList<>();
	final local$frame frame = new local$frame();

	// The module body, in tree order.
	public local() {
		frame.$main = this;
		addToFormDoAfterCreation(method(20, "local"));
		handler("local", "BackPressed", 21);
		handler("local", "Initialize", 22);
		// Selectors step by 5 per row: row 1 uses 24, 26 and 27, and row 10 uses 69, 71 and 72.
		// Each arrangement is queued before its button because $define looks the container up by
		// name.
		for (int n = 1; n <= 10; n++) {
			component("local", HorizontalArrangement.class, "HorizontalArrangement" + n, 19 + 5 * n);
			component("HorizontalArrangement" + n, Button.class, "Button" + n, 21 + 5 * n);
			handler("Button" + n, "Click", 22 + 5 * n);
		}
		component("local", AdMobBanner.class, "AdMob_Banner1", 74);
		handler("AdMob_Banner1", "AdLoaded", 75);
		component("local", Label.class, "Label1", 77);
		component("local", Notifier.class, "Notifier1", 79);
	}

	ModuleMethod method(int selector, String name) {
		return new ModuleMethod(frame, selector, Symbol.valueOf(name), 0);
	}

	/**
	 * Example: handler("Button3", "Click", 37) binds Button3$Click to selector 37 and queues
	 * (Button3, Click) for registration.
	 */
	void handler(String componentName, String eventName, int selector) {
		String name = EventDispatcher.makeFullEventName(componentName, eventName);
		addToFormEnvironment(Symbol.valueOf(name), method(selector, name));
		addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
	}

	/**
	 * Queues only; $define builds the component inside whatever containerName is bound to at that
	 * point, and runs the selector as its init thunk after all components exist.
	 */
	void component(String containerName, Class<?> type, String name, int selector) {
		addToComponents(Symbol.valueOf(containerName), type, Symbol.valueOf(name), method(selector, name));
	}

	public Object getSimpleName(Object object) {
		return object.getClass().getSimpleName();
	}

	public void androidLogForm(Object message) {
		Log.i("local", String.valueOf(message));
	}

	public void sendError(Object error) {
		Log.e("local", String.valueOf(error));
	}

	/**
	 * A Throwable shows its message, which may be null and then reads "null"; any other value is
	 * shown as is. The dialog's only button finishes the activity.
	 */
	public void processException(Object exception) {
		Object message = exception instanceof Throwable thrown ? thrown.getMessage() : exception;
		new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(String.valueOf(message))
				.setPositiveButton("End Application", (dialog, which) -> finish()).show();
	}

	public void addToFormEnvironment(Symbol name, Object object) {
		formEnvironment.put(name, object);
	}

	public Object lookupInFormEnvironment(Symbol name) {
		return lookupInFormEnvironment(name, Boolean.FALSE);
	}

	public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
		return formEnvironment.getOrDefault(name, defaultValue);
	}

	public boolean isBoundInFormEnvironment(Symbol name) {
		return formEnvironment.containsKey(name);
	}

	public void addToGlobalVarEnvironment(Symbol name, Object object) {
		globalVarEnvironment.put(name, object);
	}

	public void addToEvents(Object componentName, Object eventName) {
		eventsToRegister.add(new Object[] {componentName, eventName});
	}

	/**
	 * Slot order read by $define: 0 container, 1 class, 2 name, 3 init thunk.
	 */
	public void addToComponents(Object containerName, Object type, Object componentName, Object initThunk) {
		componentsToCreate.add(new Object[] {containerName, type, componentName, initThunk});
	}

	public void addToGlobalVars(Object name, Object thunk) {
		globalVarsToCreate.add(new Object[] {name, thunk});
	}

	public void addToFormDoAfterCreation(Object thunk) {
		formDoAfterCreation.add(thunk);
	}

	/**
	 * An unbound handler comes back as Boolean.FALSE, which run cannot cast, so that case ends in
	 * processException.
	 */
	public Object lookupHandler(Object componentName, Object eventName) {
		return lookupInFormEnvironment(Symbol.valueOf(EventDispatcher.makeFullEventName(componentName.toString(), eventName.toString())));
	}

	public void $define() {
		// Set first so every thunk below can reach components through the static field.
		local = this;
		// Lets components queued under container "local" find the screen.
		addToFormEnvironment(Symbol.valueOf("local"), this);
		try {
			for (Object[] event : eventsToRegister) {
				EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
			}
			addToGlobalVars(Symbol.valueOf("*the-null-value*"), method(18, "*the-null-value*"));
			// Runs before any component exists, so a thunk reading a component field would get
			// null.
			for (Object thunk : formDoAfterCreation) {
				((ModuleMethod) thunk).apply();
			}
			// Order matters: HorizontalArrangement3 is created and bound before Button3 looks it
			// up as its container. The public field with the component's exact name is then set by
			// reflection, so a queued name without a matching field throws.
			for (Object[] entry : componentsToCreate) {
				Object component = ((Class<?>) entry[1]).getConstructor(ComponentContainer.class).newInstance(lookupInFormEnvironment((Symbol) entry[0]));
				getClass().getField(entry[2].toString()).set(this, component);
				addToFormEnvironment((Symbol) entry[2], component);
			}
			for (Object[] var : globalVarsToCreate) {
				addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).apply());
			}
			// Init thunks run last, in queue order, once every component and global exists.
			for (Object[] entry : componentsToCreate) {
				((ModuleMethod) entry[3]).apply();
			}
		} catch (Throwable exception) {
			// Any throw skips the remaining steps, so later components stay unbuilt and only the
			// dialog appears.
			processException(exception);
		}
	}

	/**
	 * Example: a tap on Button4 arrives once per name registered for Click, Button1 to Button10;
	 * only the call under Button4 finds that same object bound, so only Button4$Click runs.
	 */
	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
		Symbol name = Symbol.valueOf(componentName);
		// A name that is registered but unbound is dropped, so later events skip it.
		if (!isBoundInFormEnvironment(name)) {
			EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
			return false;
		}
		if (lookupInFormEnvironment(name) != component) {
			return false;
		}
		return run(lookupHandler(componentName, eventName), args);
	}

	// A handler under any$<type>$<event> takes the component and notAlreadyHandled.
	public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
		// Example: a Button's Click looks for any$Button$Click, which receives the button, then
		// notAlreadyHandled, then the event's own arguments; its result is ignored.
		Symbol name = Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName);
		if (isBoundInFormEnvironment(name)) {
			run(lookupInFormEnvironment(name), Stream.concat(Stream.of(component, notAlreadyHandled), Stream.of(args)).toArray());
		}
	}

	/**
	 * True only when the handler returns without throwing; every Throwable, cast failures
	 * included, goes to processException.
	 */
	boolean run(Object handler, Object[] args) {
		try {
			((ModuleMethod) handler).apply(args);
			return true;
		} catch (Throwable exception) {
			processException(exception);
			return false;
		}
	}

	// The global *the-null-value*.
	static Object lambda2() {
		return null;
	}

	// The screen's designer properties.
	static Object lambda3() {
		local.Title("Group");
		return Values.empty;
	}

	// Each init thunk twice: for the live-testing REPL, then for the built app.
	static Object lambda4() { return lambda5(); }
	static Object lambda5() { return arrange(local.HorizontalArrangement1); }
	static Object lambda6() { return lambda7(); }
	static Object lambda7() { return text(local.Button1, "Group 1"); }
	static Object lambda8() { return lambda9(); }
	static Object lambda9() { return arrange(local.HorizontalArrangement2); }
	static Object lambda10() { return lambda11(); }
	static Object lambda11() { return text(local.Button2, "Group 2"); }
	static Object lambda12() { return lambda13(); }
	static Object lambda13() { return arrange(local.HorizontalArrangement3); }
	static Object lambda14() { return lambda15(); }
	static Object lambda15() { return text(local.Button3, "Group 3"); }
	static Object lambda16() { return lambda17(); }
	static Object lambda17() { return arrange(local.HorizontalArrangement4); }
	static Object lambda18() { return lambda19(); }
	static Object lambda19() { return text(local.Button4, "Group 4"); }
	static Object lambda20() { return lambda21(); }
	static Object lambda21() { return arrange(local.HorizontalArrangement5); }
	static Object lambda22() { return lambda23(); }
	static Object lambda23() { return text(local.Button5, "Group 5"); }
	static Object lambda24() { return lambda25(); }
	static Object lambda25() { return arrange(local.HorizontalArrangement6); }
	static Object lambda26() { return lambda27(); }
	static Object lambda27() { return text(local.Button6, "Group 6"); }
	static Object lambda28() { return lambda29(); }
	static Object lambda29() { return arrange(local.HorizontalArrangement7); }
	static Object lambda30() { return lambda31(); }
	static Object lambda31() { return text(local.Button7, "Group 7"); }
	static Object lambda32() { return lambda33(); }
	static Object lambda33() { return arrange(local.HorizontalArrangement8); }
	static Object lambda34() { return lambda35(); }
	static Object lambda35() { return text(local.Button8, "Group 8"); }
	static Object lambda36() { return lambda37(); }
	static Object lambda37() { return arrange(local.HorizontalArrangement9); }
	static Object lambda38() { return lambda39(); }
	static Object lambda39() { return text(local.Button9, "Group 9"); }
	static Object lambda40() { return lambda41(); }
	static Object lambda41() { return arrange(local.HorizontalArrangement10); }
	static Object lambda42() { return lambda43(); }
	static Object lambda43() { return text(local.Button10, "Group 10"); }
	static Object lambda44() { return lambda45(); }
	/**
	 * Hides the banner; only AdMob_Banner1$AdLoaded makes it visible.
	 */
	static Object lambda45() { local.AdMob_Banner1.Visible(false); return Values.empty; }
	static Object lambda46() { return lambda47(); }
	static Object lambda47() { local.Label1.Text("Choose a group"); return Values.empty; }
	static Object lambda48() { return lambda49(); }
	static Object lambda49() { local.Notifier1.NotifierLength(1); return Values.empty; }

	static Object arrange(HorizontalArrangement arrangement) {
		// 3 centres the row's contents, and -2 makes the row as wide as its parent.
		arrangement.AlignHorizontal(3);
		arrangement.Width(-2);
		return Values.empty;
	}

	static Object text(Button button, String text) {
		button.Text(text);
		return Values.empty;
	}

	/**
	 * Returning normally makes the dispatch report true, so Form.onBackPressed skips its default
	 * behaviour; finish() alone closes the screen.
	 */
	public Object local$BackPressed() {
		finish();
		return Values.empty;
	}

	public Object local$Initialize() {
		// The ad request starts only after $define, once AdMob_Banner1 exists.
		AdMob_Banner1.LoadAd();
		return Values.empty;
	}

	public Object Button1$Click() { return alert(Button1); }
	public Object Button2$Click() { return alert(Button2); }
	public Object Button3$Click() { return alert(Button3); }
	public Object Button4$Click() { return alert(Button4); }
	public Object Button5$Click() { return alert(Button5); }
	public Object Button6$Click() { return alert(Button6); }
	public Object Button7$Click() { return alert(Button7); }
	public Object Button8$Click() { return alert(Button8); }
	public Object Button9$Click() { return alert(Button9); }
	public Object Button10$Click() { return alert(Button10); }

	/**
	 * Shows the button's current text, e.g. "Group 4" for Button4.
	 */
	Object alert(Button button) {
		Notifier1.ShowAlert(button.Text());
		return Values.empty;
	}

	public Object AdMob_Banner1$AdLoaded() {
		AdMob_Banner1.Visible(true);
		return Values.empty;
	}
}
