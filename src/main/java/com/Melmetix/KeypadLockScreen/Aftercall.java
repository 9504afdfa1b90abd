/*
 * Lets the user change the four-digit unlock code kept in default shared preferences under the key
 * "after", which FragmentTab1 reads as its passcode. onCreate loads the stored code, or "4444"
 * when none is stored, into the text field. Save checks the entry and commits it before closing,
 * while Cancel closes without writing anything.
 */
package com.Melmetix.KeypadLockScreen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Aftercall extends Activity 
{
	Button save,cancel;
	EditText etxt;
	SharedPreferences.Editor editor;
	SharedPreferences prefer,pref; 
	String after,pickupnow,incomingcall,aftera;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aftercall);
		
try {
			
			prefer = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			editor = prefer.edit();
		
			pref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			after = pref.getString("after", "4444");
			 etxt = (EditText) findViewById(R.id.editText1);
			etxt.setText(after);
			} 
		catch (Exception e) 
		{
			e.printStackTrace();

		}
		
		
		 save = (Button) findViewById(R.id.btnsave);
		 cancel = (Button) findViewById(R.id.btncancel);
		// FragmentTab1 compares only once four digits are entered, so only four digits are saved.
		save.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				after = etxt.getText().toString();
				// matches tests the whole string, so "123", "12345" and "12a4" are all rejected:
				// the error is shown on the field and nothing is stored.
				if (!after.matches("[0-9]{4}")) 
				{
					etxt.setError(getString(R.string.four_digits));
					return;
				}
				editor.putString("after", after);
				// commit writes synchronously, so the new code is stored before finish closes the
				// screen.
				editor.commit();
				
				System.out.println(after);
			
				finish();
	
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				
				finish();
	
			}
		});
		
		
etxt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
	
		
	}
	
	
}
