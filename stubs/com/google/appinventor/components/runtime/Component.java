// Stand-in for App Inventor's Component: its events go to its Form.
package com.google.appinventor.components.runtime;

public interface Component {
	Form $form();

	default Form getDispatchDelegate() {
		return $form();
	}
}
