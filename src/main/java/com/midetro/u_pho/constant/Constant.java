package com.midetro.u_pho.constant;

import android.graphics.drawable.Drawable;

/**
 * Values shared between the screens: the camera ids (also sent as the "CAMERA" extra) and the
 * 260x260 picture that the autograph screen shows.
 */
public class Constant {
	public static int FrontCamera = 1;
	public static int BackCamera = 0;
	public static Drawable drawBackground;
}
