// Stand-in for App Inventor's HorizontalArrangement: a row.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * AlignHorizontal gives left for every value but 3, so 2 does not right-align as it does in App
 * Inventor.
 */
public class HorizontalArrangement extends AndroidViewComponent implements ComponentContainer {
	public HorizontalArrangement(ComponentContainer container) {
		super(container, new LinearLayout(container.$form()));
	}

	public void $add(AndroidViewComponent component) {
		((LinearLayout) view).addView(component.getView());
	}

	// 3 centres, else left.
	public void AlignHorizontal(int alignment) {
		((LinearLayout) view).setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
	}
}
