/*
 * Tests the code-change screen together with the lock screen that reads its result. changeCode
 * launches Aftercall, checks the field first shows "4444", types a code and clicks save or cancel.
 * A lock screen launched afterwards in the same test must then reject "4444" and accept the saved
 * code.
 */
package com.Melmetix.KeypadLockScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AftercallTest {

	private static Aftercall changeCode(String typed, int button) {
		Aftercall screen = MainActivityTest.launch(Aftercall.class);
		EditText code = screen.findViewById(R.id.editText1);
		// Each call sees "4444" again, so the rejected "123" save and the cancelled "9999" changed
		// nothing.
		assertEquals("4444", code.getText().toString());
		code.setText(typed);
		screen.findViewById(button).performClick();
		return screen;
	}

	@Test
	public void saveTakesOnlyFourDigitsCancelKeepsTheCodeAndTheNextLockScreenAcceptsTheNewOne() {
		// "123" has three digits, so save keeps the screen open; only the four-digit "2580" is
		// saved and closes it.
		assertFalse(changeCode("123", R.id.btnsave).isFinishing());
		assertTrue(changeCode("9999", R.id.btncancel).isFinishing());
		assertTrue(changeCode("2580", R.id.btnsave).isFinishing());

		MainActivity lock = MainActivityTest.launch(MainActivity.class);
		View keypad = KeypadTest.swipeToKeypad(lock);
		KeypadTest.tap(keypad, "4444");
		assertFalse(lock.isFinishing());
		// Runs the posted work that clears the wrong entry, so the next four taps start from an
		// empty code.
		shadowOf(Looper.getMainLooper()).idle();
		KeypadTest.tap(keypad, "2580");
		assertTrue(lock.isFinishing());
	}
}
