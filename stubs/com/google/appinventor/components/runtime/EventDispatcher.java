// Stand-in for App Inventor's EventDispatcher: which names each Form takes an event under.
package com.google.appinventor.components.runtime;

import java.util.*;

public final class EventDispatcher {
	public static void registerEventForDelegation(Form form, String componentName, String eventName) {
		form.events.computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
	}

	public static void unregisterEventForDelegation(Form form, String componentName, String eventName) {
		form.events.getOrDefault(eventName, new HashSet<>()).remove(componentName);
	}

	// To each name's handler, then the generic one; true if a name's handler ran.
	public static boolean dispatchEvent(Component component, String eventName, Object... args) {
		Form form = component.getDispatchDelegate();
		boolean handled = false;
		for (String name : new ArrayList<>(form.events.getOrDefault(eventName, Set.of()))) {
			handled |= form.dispatchEvent(component, name, eventName, args);
		}
		form.dispatchGenericEvent(component, eventName, !handled, args);
		return handled;
	}

	public static String makeFullEventName(String componentName, String eventName) {
		return componentName + "$" + eventName;
	}
}
