// Stand-in for the old AdMob SDK's AdView (an ad service, not rebuilt here): a plain view of the
// banner's size that turns grey once an ad is requested. It fetches and shows no ads.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize size;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.GRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (size.width * density), widthMeasureSpec),
				resolveSize((int) (size.height * density), heightMeasureSpec));
	}
}
