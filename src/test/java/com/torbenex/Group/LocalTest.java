/*
 * Checks the Robolectric-built screen: its starting layout, a tap, Back, the banner, and frame
 * selectors applied directly, including how dispatchEvent treats unbound names and mismatched
 * components.
 */
package com.torbenex.Group;

import static org.junit.Assert.*;

import android.view.*;
import android.widget.TextView;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LocalTest {
	local screen = Robolectric.buildActivity(local.class).setup().get();
	Object[] none = {};

	ModuleMethod method(int selector) {
		return new ModuleMethod(screen.frame, selector, null, 0);
	}

	void bind(String name, Object value) {
		screen.addToFormEnvironment(Symbol.valueOf(name), value);
	}

	@Test
	public void start() {
		assertEquals("Group", screen.getTitle());
		// The form's column: children 0 to 9 are the rows, each with its button first; 10 is the
		// banner and 11 the label.
		ViewGroup column = (ViewGroup) screen.Label1.getView().getParent();
		for (int n = 1; n <= 10; n++) {
			assertEquals("Group " + n, text(((ViewGroup) column.getChildAt(n - 1)).getChildAt(0)));
		}
		assertEquals("Choose a group", text(column.getChildAt(11)));
	}

	String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void tapShowsGroup() {
		screen.Button4.getView().performClick();
		assertEquals("Group 4", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backFinishes() {
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void bannerShownOnceAdLoaded() {
		// Initialize, fired during setup, requests the ad, and AdLoaded then shows the banner.
		assertEquals(View.VISIBLE, screen.AdMob_Banner1.getView().getVisibility());
	}

	@Test
	public void frameRefusesWrongArguments() {
		assertRefused("Argument 1 ", 5, "x");
		assertRefused("Argument 4 ", 15, screen, screen.Button1, "Click", 4);
		assertRefused("Argument 2 ", 15, screen, screen.Button1, "Click", "x");
		assertRefused("Argument 0 ", 99);
	}

	/**
	 * The refused argument's number, taken from the low 16 bits of the match code, starts the
	 * WrongType message.
	 */
	void assertRefused(String argument, int selector, Object... args) {
		assertTrue(assertThrows(WrongType.class, () -> method(selector).apply(args)).getMessage().startsWith(argument));
	}

	@Test
	public void environments() throws Throwable {
		// These lines expect selector 4 to bind a name, selector 5 to look one up with a default
		// of false unless one is given, and selector 7 to test whether a name is bound.
		Symbol name = Symbol.valueOf("name");
		assertEquals(false, method(5).apply(name));
		assertEquals(0, method(5).apply(name, 0));
		method(4).apply(name, 1);
		assertEquals(true, method(7).apply(name));
		assertEquals(1, method(5).apply(name, 0));
		assertTrue(screen.globalVarEnvironment.containsKey(Symbol.valueOf("*the-null-value*")));
	}

	@Test
	public void dispatchEventRunsOnlyTheBoundComponentsHandler() {
		EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
		// Ghost is registered but unbound, so this call unregisters it; binding it later does not
		// register it again, so selector 32 never runs.
		assertFalse(screen.dispatchEvent(screen.Button1, "Ghost", "Click", none));
		assertFalse(screen.dispatchEvent(screen.Button2, "Button1", "Click", none));
		bind("Ghost", screen.Button1);
		bind("Ghost$Click", method(32));
		bind("Button1$Click", method(99));
		// Selector 99 fails, so this call reports false and shows an error dialog; the click below
		// fails the same way and shows no toast.
		assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "Click", none));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		screen.Button1.getView().performClick();
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void genericHandlerGetsComponentAndNotAlreadyHandled() {
		bind("any$Button$Click", method(9));
		screen.Button1.getView().performClick();
		// Selector 9 is expected to pass its arguments to addToEvents, so the last entry holds
		// Button1 and false, since Button1$Click had already run.
		Object[] call = screen.eventsToRegister.get(screen.eventsToRegister.size() - 1);
		assertSame(screen.Button1, call[0]);
		assertEquals(false, call[1]);
	}
}
