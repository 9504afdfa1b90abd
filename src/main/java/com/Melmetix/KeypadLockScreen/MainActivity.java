/*
 * Hosts the lock screen in a full-screen window, with a background picked from a stored number. A
 * ViewPager of fragments supplied by ViewPagerAdapter opens on its second page. The back key is
 * swallowed so it cannot leave the screen.
 */
package com.Melmetix.KeypadLockScreen;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

public class MainActivity extends SherlockFragmentActivity {
	 
	NotificationManager notificationManager;
	Notification notification;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		
		 setContentView(R.layout.activity_main);
		mPager =(ViewPager) findViewById(R.id.pager);
		final FragmentManager fragmentManager = getSupportFragmentManager();
		 // The background choice is an int under preference key "1", defaulting to 1. Values 1 to
		 // 6 pick drawables a to f, and any other value keeps the layout's own background.
		 final int backgroundId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("1",1);
		 final  RelativeLayout rlv = (RelativeLayout)findViewById(R.id.rlv);
		 if(backgroundId==1)
		 {
			 rlv.setBackgroundResource(R.drawable.a);
		 }
		 else if(backgroundId==2)
		 {
		 rlv.setBackgroundResource(R.drawable.b);
		 }
		 else if(backgroundId==3)
		 {
			 rlv.setBackgroundResource(R.drawable.c);
		 }
		 else if(backgroundId==4)
		 {
			 rlv.setBackgroundResource(R.drawable.d);
		 }
		 else if(backgroundId==5)
		 {
			 rlv.setBackgroundResource(R.drawable.e);
		 }
		 else if(backgroundId==6)
		 {
			 rlv.setBackgroundResource(R.drawable.f);
		 }
	
		   ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
	        @Override
	        public void onPageSelected(int position) {
	            super.onPageSelected(position);
	   
	        }
	    };
	    mPager.setOnPageChangeListener(pageChangeListener);
	    ViewPagerAdapter	viewPagerAdapter = new ViewPagerAdapter(fragmentManager);
	    mPager.setAdapter(viewPagerAdapter);
	    // Index 1 is the second page, so the pager opens there rather than on the first fragment.
	    mPager.setCurrentItem(1);
	}
	private boolean initialized = false;
	 ViewPager mPager;

	ActionBar.Tab tab;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	 /**
	  * Does not call super, so pressing Back does not finish the activity.
	  */
	 @SuppressWarnings("deprecation")
	@Override
	 public void onBackPressed()
	 {

	 }
}
