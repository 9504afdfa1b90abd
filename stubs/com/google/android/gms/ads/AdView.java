// Stand-in for Google Mobile Ads' AdView, an ad service that is not rebuilt here: it loads and
// shows no ad and takes no room on the page.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
	}

	public void loadAd(AdRequest request) {
	}
}
