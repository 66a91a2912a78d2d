// Stand-in for App Inventor's Form: a screen, its components in a column.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.*;

public abstract class Form extends Activity implements Component, ComponentContainer {
	private LinearLayout layout;
	final Map<String, Set<String>> events = new HashMap<>();

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		layout = new LinearLayout(this);
		// A fixed vertical column here; App Inventor's Form also offers Scrollable and alignment
		// properties.
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		$define();
		EventDispatcher.dispatchEvent(this, "Initialize");
	}

	public void onBackPressed() {
		if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
			super.onBackPressed();
		}
	}

	public void Title(String title) {
		setTitle(title);
	}

	public Form $form() {
		return this;
	}

	public void $add(AndroidViewComponent component) {
		layout.addView(component.getView());
	}

	public abstract void $define();

	public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

	public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
