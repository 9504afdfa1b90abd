/*
 * Builds a pager page that shows an ad banner, the weekday, day and month, and the current time in
 * a custom font. It also shows a text label that blinks indefinitely. All of this is set up in
 * onCreateView from a Calendar read at that moment.
 */
package com.Melmetix.KeypadLockScreen;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FragmentTab2 extends SherlockFragment {
	SimpleDateFormat format1,format2,sdf,format3;
	private String dayName;
	TextView dateview,dates,tvdate,tvsunsign,tvinfo;
	String[] mon,days;
	int year,month,day,min,pos=0;
	String monthName;
	TextView timen=null;
	TextView tv;
	TextView txt;
	long today;

	Context appContext;
	@Override
	public SherlockFragmentActivity getSherlockActivity() 
	{
		return super.getSherlockActivity();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		super.onViewCreated(view, savedInstanceState);
	}

	int bg,windowheight,windowwidth;
	String aqua,lk,fon;
	SharedPreferences pref;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState)
	{

		appContext = getActivity();
		View view = inflater.inflate(R.layout.fragmenttab2, container, false);
		
		// The emulator is registered as an AdMob test device, so it receives test ads.
		AdView adView = (AdView)view.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
	    .build();

		adView.loadAd(adRequest);
		
		// createFromAsset throws if the file is missing, so fonts/XpressiveBold.ttf must be
		// packaged in the app's assets.
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/XpressiveBold.ttf");

		mon = appContext.getResources().getStringArray(R.array.mon);
		days = appContext.getResources().getStringArray(R.array.days);

		dateview = (TextView)view. findViewById(R.id.date_view);
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DATE);

		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so days needs seven entries starting with Sunday.
		// MONTH is zero-based, so mon is indexed 0 to 11.
		weekday = days[cal.get(Calendar.DAY_OF_WEEK)-1];

		monthName = mon[month];	
		dateview.setText(weekday+", "+day+" "+monthName);
	

		dateview.setTypeface(tf);

		final TextView txtCurrentTime= (TextView) view.findViewById(R.id.textView1);
		txtCurrentTime.setTypeface(tf);


		Calendar cal1 = Calendar.getInstance();
		year = cal1.get(Calendar.YEAR);
		month = cal1.get(Calendar.MONTH);
		day = cal1.get(Calendar.DATE);

		dayName = days[cal1.get(Calendar.DAY_OF_WEEK)-1];


		monthName = mon[month];		
		int min = cal.get(Calendar.MINUTE);
		// HOUR is the 12-hour field, so at 15:05 the label reads "3:05".
		int hr = cal.get(Calendar.HOUR);
		// minutes are shown with two digits
		String time = hr + ":" + (min < 10 ? "0" : "") + min;
		txtCurrentTime.setText(time);
		sdf = new SimpleDateFormat("HH:mm");

		txt = (TextView)view.findViewById(R.id.textView3);
		ImageView iw=(ImageView)view.findViewById(R.id.imageView1);
		
		txt.setTypeface(tf);
	
		// Fades the label between 20% and full opacity. REVERSE with INFINITE repeats makes each
		// 1000 ms pass run the opposite way, so after a 20 ms start delay it pulses from dim to
		// bright and back without end.
		Animation anim = new AlphaAnimation(0.2f, 1.0f);
		anim.setDuration(1000); //You can manage the time of the blink with this parameter
		anim.setStartOffset(20);
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
	    txt.startAnimation(anim);

		return view;
	}

	boolean inDragMode;
	int selectedImageViewX;

	int selectedImageViewY;

	String weekday;



	int home_x, home_y;





	RelativeLayout rel;

	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		// After saving state, the fragment is marked as visible to the user again.
		setUserVisibleHint(true);
	}


	String hello="hello world";

	KeyguardManager.KeyguardLock keyguardLock;

	Animation animFadein;

	Calendar calendar;

	MediaPlayer mp;

}
