/*
 * Drives the keypad page of MainActivity by clicking digit buttons by resource id and reading the
 * four entry dots back as a string. Each dot reads '*' when lit, '-' when off and '?' for any
 * other drawable. The tests cover the stored "4444" unlocking on its fourth digit and a wrong code
 * shaking and vibrating before it clears. They also cover the cancel button deleting digits and
 * the emergency button. swipeToKeypad and the static tap are shared with AftercallTest.
 */
package com.Melmetix.KeypadLockScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeypadTest {

	/**
	 * Ordered by digit value, so DIGITS[d] is the button for digit d.
	 */
	private static final int[] DIGITS = { R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
			R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9 };
	/**
	 * Dots in entry order: the first digit lights pin_step_1.
	 */
	private static final int[] DOTS = { R.id.pin_step_1, R.id.pin_step_2, R.id.pin_step_3, R.id.pin_step_4 };

	private MainActivity activity;
	private View keypad;

	@Before
	public void openKeypad() {
		activity = MainActivityTest.launch(MainActivity.class);
		keypad = swipeToKeypad(activity);
	}

	/**
	 * Selects page 0, since the activity opens on the clock page. Checking that pin_btn0 is shown
	 * confirms the keypad really is on screen.
	 */
	static View swipeToKeypad(MainActivity activity) {
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(0);
		View keypad = MainActivityTest.page(activity, 0);
		assertTrue(keypad.findViewById(R.id.pin_btn0).isShown());
		return keypad;
	}

	static void tap(View keypad, String digits) {
		for (char digit : digits.toCharArray()) {
			// digit - '0' maps '7' to index 7; any non-digit character falls outside 0..9 and
			// throws.
			keypad.findViewById(DIGITS[digit - '0']).performClick();
		}
	}

	private void tap(String digits) {
		tap(keypad, digits);
	}

	private String dots() {
		String lit = "";
		for (int id : DOTS) {
			// The shadow reports which drawable resource the ImageView's current image was created
			// from.
			int res = shadowOf(((ImageView) keypad.findViewById(id)).getDrawable()).getCreatedFromResId();
			// With one digit entered this builds "*---".
			lit += res == R.drawable.pin_step_on ? "*" : res == R.drawable.pin_step_off ? "-" : "?";
		}
		return lit;
	}

	private String label() {
		return ((TextView) keypad.findViewById(R.id.cancel)).getText().toString();
	}

	@Test
	public void eachDigitLightsADotAndTheStoredCodeUnlocks() {
		assertEquals("----", dots());
		tap("4");
		assertEquals("*---", dots());
		// Once a digit is entered, the cancel button reads "Delete".
		assertEquals("Delete", label());
		tap("44");
		assertEquals("***-", dots());
		assertFalse(activity.isFinishing());
		tap("4");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aWrongCodeShakesVibratesThenClearsTheEntry() {
		tap("1234");
		assertFalse(activity.isFinishing());
		assertEquals("****", dots());
		// The shake runs on the whole dot group and lasts 1000 ms, the same length as the
		// vibration.
		assertEquals(1000, keypad.findViewById(R.id.pin_step_group).getAnimation().computeDurationHint());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(1000, shadowOf(vibrator).getMilliseconds());

		// Until the main looper runs its pending work the dots stay at "****"; afterwards they
		// clear and the label returns to "Cancel".
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("----", dots());
		assertEquals("Cancel", label());

		tap("4444");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theCancelLabelDeletesTheLastDigitOnly() {
		View delete = keypad.findViewById(R.id.cancel);
		// Pressing with nothing entered leaves the dots and label unchanged.
		delete.performClick();
		assertEquals("----", dots());
		assertEquals("Cancel", label());

		tap("12");
		// With "12" entered, one press removes only the 2.
		delete.performClick();
		assertEquals("*---", dots());
		assertEquals("Delete", label());
		delete.performClick();
		assertEquals("----", dots());
		assertEquals("Cancel", label());

		tap("4444");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emergencyOpensTheDialerWhateverIsEntered() {
		tap("12");
		keypad.findViewById(R.id.emergency).performClick();
		// The dialer starts but the lock screen stays open.
		assertEquals("com.android.phone.EmergencyDialer.DIAL", shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(activity.isFinishing());
	}
}
