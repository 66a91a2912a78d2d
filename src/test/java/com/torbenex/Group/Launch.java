/*
 * Starts the screen under Robolectric and prints its title and the text of every text view in
 * layout order. Then, for each comma-separated name in the tap property, it clicks that component
 * and prints the latest toast, the dialog message and whether the screen is finishing.
 */
package com.torbenex.Group;

import android.app.AlertDialog;
import android.view.*;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import gnu.mapping.Symbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

// The start (see README): taps what -Dtap names (back presses Back), prints what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		local screen = Robolectric.buildActivity(local.class).setup().get();
		System.out.println("title " + screen.getTitle());
		print(screen.findViewById(android.R.id.content));
		// With no property set, the split yields one empty name, so one "after" line prints
		// without a tap.
		for (String tap : System.getProperty("tap", "").split(",")) {
			if (tap.equals("back")) {
				screen.onBackPressed();
			} else if (!tap.isEmpty()) {
				((AndroidViewComponent) screen.lookupInFormEnvironment(Symbol.valueOf(tap))).getView().performClick();
			}
			// Latest overall, so a dialog from an earlier tap is printed again.
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println("after " + tap + ": toast " + ShadowToast.getTextOfLatestToast() + ", dialog "
					+ (dialog == null ? null : Shadows.shadowOf(dialog).getMessage()) + ", finishing " + screen.isFinishing());
		}
	}

	static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText() + (view.isShown() ? "" : " (hidden)"));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
