/*
 * Runs each camera screen through setup, then plays the device's part by calling surfaceCreated on
 * every callback registered on the preview's fake holder. It checks that the camera opened with
 * the expected id and is previewing on that holder. It also checks that the capture button leads
 * to the confirm screen with a non-empty file under Pictures/U-PHO Cam, plus the id and URI
 * extras.
 */
package com.midetro.u_pho.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midetro.u_pho.ConfirmImageActivity;
import com.midetro.u_pho.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
	@Test
	public void frontCameraPreviewsAndCapturesIntoConfirm() {
		// Id 1 is what FrontCameraActivity passes as its camera type, and 0 is what the back
		// screen passes.
		previewAndCapture(FrontCameraActivity.class, R.id.priview_frnt, R.id.frnt_cm_ib, 1);
	}

	@Test
	public void backCameraPreviewsAndCapturesIntoConfirm() {
		previewAndCapture(BackCameraActivity.class, R.id.priview_bck, R.id.back_cm_ib, 0);
	}

	private void previewAndCapture(Class<? extends BackCameraActivity> screen, int preview,
			int capture, int camera) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("TITLE", "TITLE " + camera);
		BackCameraActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
		assertEquals("TITLE " + camera,
				((TextView) activity.findViewById(R.id.title_tv)).getText().toString());

		// The device makes the preview's surface.
		SurfaceView surface = (SurfaceView) ((ViewGroup) activity.findViewById(preview))
				.getChildAt(0);
		// The fake holder fires no callbacks by itself. Looping over them reaches the activity,
		// which registered itself in onCreate.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		assertEquals(camera, ShadowCamera.getLastOpenedCameraId());
		// The camera field has package visibility, which lets this test in the same package read
		// the opened camera.
		ShadowCamera device = shadowOf(activity.camera);
		assertSame(holder, device.getPreviewDisplay());
		assertTrue(device.isPreviewing());

		activity.findViewById(capture).performClick();
		Intent confirm = shadowOf(activity).getNextStartedActivity();
		assertEquals(ConfirmImageActivity.class.getName(), confirm.getComponent().getClassName());
		File photo = new File(confirm.getStringExtra("IMG"));
		assertEquals(new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "U-PHO Cam"), photo.getParentFile());
		// A non-empty file shows that the capture's JPEG bytes reached disk.
		assertTrue(photo.length() > 0);
		assertEquals(camera, confirm.getIntExtra("CAMERA", -1));
		assertEquals(Uri.fromFile(photo).toString(), confirm.getStringExtra("imageUri"));
		assertTrue(activity.isFinishing());
	}
}
