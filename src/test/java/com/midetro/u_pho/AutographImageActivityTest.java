/*
 * Checks that the signing screen uses the shared picture as its DrawView's background and that a
 * finger drag paints over it. A horizontal drag at y=50 from x=20 to x=220 must change the pixels
 * on its line at x=70 and x=170. A point at y=150, away from the stroke, must keep the yellow
 * background.
 */
package com.midetro.u_pho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.midetro.u_pho.constant.Constant;
import com.midetro.u_pho.paint.DrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics make drawing really rasterize pixels, so that the pixels can be read back from
 * the bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutographImageActivityTest {
	@Test
	public void fingerStrokeIsDrawnOverTheChosenPicture() {
		Constant.drawBackground = new BitmapDrawable(RuntimeEnvironment.getApplication()
				.getResources(), TestImages.plain(260, 260, Color.YELLOW));
		AutographImageActivity activity = Robolectric.buildActivity(AutographImageActivity.class)
				.setup().get();
		// setContentView puts the DrawView as the only child of the android.R.id.content frame.
		DrawView view = (DrawView) ((ViewGroup) activity.findViewById(android.R.id.content))
				.getChildAt(0);
		assertSame(Constant.drawBackground, view.getBackground());

		long now = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		float[] xs = { 20, 120, 220 };
		for (int i = 0; i < actions.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], xs[i], 50, 0));
		}
		Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(drawn));
		assertNotEquals(Color.YELLOW, drawn.getPixel(70, 50));
		assertNotEquals(Color.YELLOW, drawn.getPixel(170, 50));
		assertEquals(Color.YELLOW, drawn.getPixel(70, 150));
	}
}
