/*
 * Checks the lock screen's start state and provides launch and page helpers used by the other
 * tests. launch resolves the app's launcher entries and brings up the matching activity. page
 * reaches a ViewPager page through the fragment tag the pager's adapter gives it. The tests cover
 * the full-screen flag and opening on the clock page over background a. They also cover the
 * clock's text, font and blink, the "1" preference choosing the background, and the back key.
 */
package com.Melmetix.KeypadLockScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts an activity the way a launcher does: through its launcher entry in the manifest. */
	static <T extends Activity> T launch(Class<T> type) {
		// setPackage limits resolution to this app's own activities.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0)) {
			// Matched by fully qualified class name; an activity without a launcher entry falls
			// through to the AssertionError.
			if (info.activityInfo.name.equals(type.getName())) {
				// setup drives the activity from creation through to visible, so its views and
				// pager fragments exist when it returns.
				return Robolectric.buildActivity(type, intent.setClassName(info.activityInfo.packageName, info.activityInfo.name))
						.setup().get();
			}
		}
		throw new AssertionError(type.getName() + " has no launcher entry");
	}

	/** The view of a page, as the ViewPager's adapter added it. */
	static View page(MainActivity activity, int position) {
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". A page not
		// yet created returns null here, and getView then throws.
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	@Test
	public void startsFullScreenOnTheClockOverBackgroundA() {
		MainActivity activity = launch(MainActivity.class);

		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Position 1 is the clock page.
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(R.drawable.a, shadowOf(activity.findViewById(R.id.rlv).getBackground()).getCreatedFromResId());
		assertTrue(page(activity, 1).findViewById(R.id.textView3).isShown());
	}

	@Test
	public void clockPageShowsDateAndTwelveHourTimeInTheBundledFontAndBlinks() {
		View clock = page(launch(MainActivity.class), 1);
		TextView date = clock.findViewById(R.id.date_view);
		TextView time = clock.findViewById(R.id.textView1);
		// Expects the abbreviated weekday, the unpadded day and the abbreviated month in English,
		// taken from the current date.
		assertEquals(new SimpleDateFormat("EEE, d MMM", Locale.ENGLISH).format(new Date()), date.getText().toString());
		// The hour field must be 0 to 11, as in "9:05" or "11:59"; a failure message shows the
		// actual text.
		assertTrue(time.getText().toString(), time.getText().toString().matches("(1[01]|[0-9]):[0-5][0-9]"));
		for (TextView text : new TextView[] { date, time, clock.findViewById(R.id.textView3) }) {
			// All three texts must use the typeface loaded from this asset path.
			assertEquals("fonts/XpressiveBold.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		}
		Animation blink = clock.findViewById(R.id.textView3).getAnimation();
		// Endless repeats that reverse direction make textView3 fade back and forth.
		assertEquals(Animation.INFINITE, blink.getRepeatCount());
		assertEquals(Animation.REVERSE, blink.getRepeatMode());
	}

	@Test
	public void setting1PicksTheBackgroundAndOtherValuesKeepTheLayouts() {
		// commit writes synchronously, so the next launch reads the new value; 3 selects drawable
		// c.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("1", 3).commit();
		assertEquals(R.drawable.c, shadowOf(launch(MainActivity.class).findViewById(R.id.rlv).getBackground()).getCreatedFromResId());
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("1", 7).commit();
		// With 7 the layout gets no background at all.
		assertNull(launch(MainActivity.class).findViewById(R.id.rlv).getBackground());
	}

	@Test
	public void theBackKeyDoesNotCloseTheLockScreen() {
		MainActivity activity = launch(MainActivity.class);
		// Sends both the down and the up event, as a real back key press would.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
	}
}
