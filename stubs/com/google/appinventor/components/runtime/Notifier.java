// Stand-in for App Inventor's Notifier, a non-visible component.
package com.google.appinventor.components.runtime;

import android.widget.Toast;

public class Notifier implements Component {
	private final Form form;
	// 1 long, 0 short, as in Toast.
	private int length = Toast.LENGTH_SHORT;

	public Notifier(ComponentContainer container) {
		form = container.$form();
	}

	public Form $form() {
		return form;
	}

	public void NotifierLength(int length) {
		this.length = length;
	}

	public void ShowAlert(String notice) {
		Toast.makeText(form, notice, length).show();
	}
}
