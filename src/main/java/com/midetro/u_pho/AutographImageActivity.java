/*
 * Opens a full-screen, portrait-only screen whose whole content is a fresh DrawView.
 * Constant.drawBackground is read only once, in onCreate, so it must be set before the activity
 * starts.
 */
package com.midetro.u_pho;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.midetro.u_pho.constant.Constant;
import com.midetro.u_pho.paint.DrawView;

/**
 * Shows the chosen picture (Constant.drawBackground) under a DrawView, on which the user signs.
 */
public class AutographImageActivity extends Activity {
	DrawView drawView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android only accepts window features before content is set, so title removal must come
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		drawView = new DrawView(this);
		drawView.setBackground(Constant.drawBackground);
		setContentView(drawView);
	}
}
