package com.Melmetix.KeypadLockScreen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The lock screen's two pages: 0 is the keypad, 1 the clock.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

	public ViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return position == 0 ? new FragmentTab1() : new FragmentTab2();
	}

	@Override
	public int getCount() {
		return 2;
	}
}
