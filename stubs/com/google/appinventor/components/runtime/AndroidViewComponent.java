// Stand-in for App Inventor's AndroidViewComponent: a component shown by a view.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
	final ComponentContainer container;
	final View view;

	protected AndroidViewComponent(ComponentContainer container, View view) {
		this.container = container;
		this.view = view;
		container.$add(this);
	}

	public View getView() {
		return view;
	}

	public Form $form() {
		return container.$form();
	}

	public void Visible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	// -2 fills the parent, else pixels.
	public void Width(int width) {
		// Other values go straight to Android, so -1 fills the parent here, while App Inventor
		// treats -1 as automatic width.
		view.getLayoutParams().width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
		view.requestLayout();
	}
}
