/*
 * Implements the PIN keypad of the lock screen. A digit press appends that button's label to
 * enteredPin and lights the matching step indicator; once four digits are in, the entry is
 * compared with the code stored under "after". A match finishes the hosting activity, while a
 * mismatch shakes the indicator row, vibrates, and clears the entry when the shake ends. One
 * listener serves the ten digit buttons, the cancel/delete label and the emergency label,
 * dispatching on view id. stepCount, enteredPin and stepViews must stay in step: stepCount equals
 * the PIN length, and the first stepCount indicators are lit.
 */
package com.Melmetix.KeypadLockScreen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

@SuppressLint("SimpleDateFormat") public class FragmentTab1 extends SherlockFragment{

	private final static int [] buttonIds
	= new int [] {
		R.id.pin_btn0, 
		R.id.pin_btn1, 
		R.id.pin_btn2, 
		R.id.pin_btn3, 
		R.id.pin_btn4, 
		R.id.pin_btn5, 
		R.id.pin_btn6, 
		R.id.pin_btn7, 
		R.id.pin_btn8, 
		R.id.pin_btn9
		};


	/**
	 * Step indicator ids in display order; their count, four, fixes the PIN length that the keypad
	 * listener checks.
	 */
	private final static int [] stepIds
	= new int [] {
		R.id.pin_step_1, 
		R.id.pin_step_2, 
		R.id.pin_step_3, 
		R.id.pin_step_4 
	};


	private Context context;
	private TextView actionLabel;
	private LinearLayout pinStepGroup;
	/**
	 * Holds the step views at the same indices as stepIds; entries are cast to ImageView when
	 * switched on or off.
	 */
	private ArrayList stepViews = new ArrayList();

	private int stepCount;
	private StringBuffer enteredPin
	= new StringBuffer();

	private Animation shakeAnimation;
	private Vibrator vibrator;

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



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState)
	{

		appContext = getActivity();
		View view = inflater.inflate(R.layout.fragmenttab1, container, false);
		
		AdView adView = (AdView)view.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
	    .build();

		adView.loadAd(adRequest);
	
		SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(appContext); 
		  // Read once per view creation, so a code saved in Aftercall takes effect the next time
		  // this view is built; "4444" is used when nothing is stored.
		  passcode = prefer.getString("after", "4444"); 
		  
		  
		
	
		this.pinStepGroup
		 = (LinearLayout) view.findViewById(R.id.pin_step_group);

		this.actionLabel = (TextView) view.findViewById(R.id.cancel);
		actionLabel.setOnClickListener(keypadListener);
		
		TextView emergency = (TextView) view.findViewById(R.id.emergency);
		emergency.setOnClickListener(keypadListener);


		for(int i = 0; i < stepIds.length; i++) 
		{
			vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
			this.stepViews.add(view.findViewById(stepIds[i]));

		}

		zero= (Button) view.findViewById(R.id.pin_btn0);
		zero.setOnClickListener(keypadListener);

	

		one = (Button) view.findViewById(R.id.pin_btn1);
		one.setOnClickListener(keypadListener);

		two = (Button) view.findViewById(R.id.pin_btn2);
		two.setOnClickListener(keypadListener);

		three= (Button) view.findViewById(R.id.pin_btn3);
		three.setOnClickListener(keypadListener);

		four = (Button) view.findViewById(R.id.pin_btn4);
		four.setOnClickListener(keypadListener);

		five= (Button) view.findViewById(R.id.pin_btn5);
		five.setOnClickListener(keypadListener);

		six= (Button) view.findViewById(R.id.pin_btn6);
		six.setOnClickListener(keypadListener);

		seven= (Button) view.findViewById(R.id.pin_btn7);
		seven.setOnClickListener(keypadListener);

		eight= (Button) view.findViewById(R.id.pin_btn8);
		eight.setOnClickListener(keypadListener);

		nine= (Button) view.findViewById(R.id.pin_btn9);
		nine.setOnClickListener(keypadListener);

		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/XpressiveBold.ttf");

		mon = appContext.getResources().getStringArray(R.array.mon);
		days = appContext.getResources().getStringArray(R.array.days);

		dateview = (TextView)view. findViewById(R.id.date_view);
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DATE);

		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index is 0 to 6 and days needs seven
		// entries starting with Sunday. MONTH is zero-based, so mon needs twelve entries starting
		// with January.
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
		// Calendar.HOUR is the 12-hour field (0 to 11), so at 15:07 hr is 3 and the label reads
		// "3:07".
		int hr = cal.get(Calendar.HOUR);
		// minutes are shown with two digits
		String time = hr + ":" + (min < 10 ? "0" : "") + min;
		txtCurrentTime.setText(time);
		sdf = new SimpleDateFormat("HH:mm");
		return view;
	}

	SimpleDateFormat sdf;
	TextView dateview;
	String[] mon,days;
	int year,month,day,min,AM_orPM;
	private String dayName;
	String monthName,passcode;
	String weekday;

	View.OnClickListener keypadListener
	= new View.OnClickListener() 
	{

		public void onClick(View v) 
		{
			switch(v.getId()) 
			{
			case R.id.cancel:
				if(stepCount != 0)
				{
					// Works as backspace: it removes the last digit, then the pre-decrement turns
					// off the indicator at the new count. For example, with "12" entered,
					// stepCount goes from 2 to 1 and index 1 is switched off.
					enteredPin.deleteCharAt(enteredPin.length()-1);
					((ImageView)stepViews.get(--stepCount)).
					setImageResource(R.drawable.pin_step_off);

					if (stepCount == 0)
					{
						
						// With the entry empty again, the label changes back from delete to
						// cancel.
						actionLabel.setText(appContext.getResources().getString(R.string.cancel));
					}

				}

				break;
				
			case R.id.emergency :
				Intent dialIntent = new Intent();
				// Starts an activity through an implicit intent with this action; the entered
				// digits are left as they are.
				dialIntent.setAction("com.android.phone.EmergencyDialer.DIAL");
				startActivity(dialIntent);	
			break;
			default:
				// While a wrong entry is still shaking, stepCount stays at four, so this guard
				// stops a fifth digit from being appended.
				if(stepCount < stepIds.length)
				{
					
					actionLabel.setText(getResources().getString(R.string.delete));
					Button btn = (Button) v;
					// The button's label text is taken as the digit, so the ten keys must be
					// labelled 0 to 9 for the comparison to match.
					enteredPin.append(btn.getText());
					stepCount++;	
					((ImageView)stepViews.get(stepCount-1)).setImageResource(R.drawable.pin_step_on);
				
				}
				// This check runs after the append, so the fourth press both stores its digit and
				// triggers the comparison in the same click.
				if(stepCount >= stepIds.length) 
				{
									
					if(enteredPin.toString().equals(passcode)) 
					{
						// A correct code finishes the whole hosting activity, not just this
						// fragment.
						getActivity().finish();
					}

					else
					{
						shakeAnimation = AnimationUtils.loadAnimation(appContext,
								R.anim.shake_x);
						shakeAnimation.setAnimationListener(new Animation.AnimationListener() 
						{

							public void onAnimationStart(Animation animation) 
							{

							}

							public void onAnimationRepeat(Animation animation) 
							{

							}

							public void onAnimationEnd(Animation animation) 
							{

								// The reset runs only when the shake finishes, so the wrong digits
								// stay lit during the animation; then every indicator goes off and
								// the label is set to btn_cancel.
								stepCount = 0;
								enteredPin.delete(0, enteredPin.length());
								Iterator i = stepViews.iterator();
								while(i.hasNext()) 
								{
									((ImageView)i.next())
									.setImageResource(R.drawable.pin_step_off);
								}

								actionLabel.setText(appContext.getResources()
										.getString(R.string.btn_cancel));
							}
						});
						pinStepGroup.startAnimation(shakeAnimation);
						// Vibrates for 1000 ms alongside the shake, using the vibrator obtained in
						// onCreateView.
						vibrator.vibrate(1000);
					
					}					

				}

				break;

			}	
		}
	};

	Button six, seven, eight, one, two, three, four, five, zero, nine;



	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);

	}
}
