/*
 * Drives the confirm screen with a JPEG written where the camera screens save captures, and with
 * the same three extras they send. The tests cover the 260x260 square that is shown and published
 * through Constant.drawBackground, and the confirm button forwarding the extras to the autograph
 * screen. They also cover the delete dialog, whose No keeps the file and whose Yes deletes it and
 * reopens the camera named by "CAMERA", and the rotation chosen from camera id and EXIF tag.
 */
package com.midetro.u_pho;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.midetro.u_pho.camera.BackCameraActivity;
import com.midetro.u_pho.camera.FrontCameraActivity;
import com.midetro.u_pho.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConfirmImageActivityTest {
	/**
	 * Set either by open or directly by a test before start. start reads it for all three extras,
	 * and the delete checks read it to see whether the file survived.
	 */
	private File photo;

	/** A capture as the camera screens save it, tagged NORMAL. */
	private ConfirmImageActivity open(int camera) throws Exception {
		return open(camera, ExifInterface.ORIENTATION_NORMAL);
	}

	private ConfirmImageActivity open(int camera, int orientation) throws Exception {
		photo = TestImages.jpeg(new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "U-PHO Cam/IMG_1.jpg"), TestImages.capture(),
				orientation);
		return start(camera);
	}

	private ConfirmImageActivity start(int camera) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(),
				ConfirmImageActivity.class).putExtra("IMG", photo.getPath())
				.putExtra("CAMERA", camera).putExtra("imageUri", Uri.fromFile(photo).toString());
		return Robolectric.buildActivity(ConfirmImageActivity.class, intent).setup().get();
	}

	@Test
	public void confirmShowsSquarePhotoAndForwardsExtrasToAutograph() throws Exception {
		// Camera id 1 is Constant.FrontCamera.
		ConfirmImageActivity activity = open(1);
		Bitmap shown = shown(activity);
		assertEquals(260, shown.getWidth());
		assertEquals(260, shown.getHeight());
		// The shown bitmap must be the same object left in the shared background, so that the
		// autograph screen gets the same square.
		assertSame(shown, ((BitmapDrawable) Constant.drawBackground).getBitmap());

		activity.findViewById(R.id.cnfm_img_btn).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AutographImageActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(photo.getPath(), started.getStringExtra("IMG"));
		assertEquals(1, started.getIntExtra("CAMERA", -1));
		assertEquals(Uri.fromFile(photo).toString(), started.getStringExtra("imageUri"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deleteAsksThenYesDeletesPhotoAndReopensMatchingCamera() throws Exception {
		ConfirmImageActivity activity = open(1);
		activity.findViewById(R.id.delete_img_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.cnfm_dialog), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.img_delete),
				((TextView) dialog.findViewById(R.id.txt_dia)).getText().toString());
		dialog.findViewById(R.id.btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(photo.exists());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		// The same activity is reused, since after No it can still delete. Front id 1 must reopen
		// FrontCameraActivity titled SELFGRAF, and back id 0 must reopen BackCameraActivity titled
		// PHOTOGRAF.
		assertDeleteReopens(activity, FrontCameraActivity.class, "SELFGRAF");
		assertDeleteReopens(open(0), BackCameraActivity.class, "PHOTOGRAF");
	}

	private void assertDeleteReopens(ConfirmImageActivity activity, Class<?> screen, String title) {
		activity.findViewById(R.id.delete_img_btn).performClick();
		// The latest dialog is the one the delete click just opened, so this Yes answers that
		// delete.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		assertFalse(photo.exists());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		assertEquals(title, started.getStringExtra("TITLE"));
		assertTrue(activity.isFinishing());
	}

	/**
	 * Corners are read at 30 and 230 in the 260 square and snapped to pure colours, because JPEG
	 * compression shifts them slightly.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void photoIsTurnedByCameraAndExifTag() throws Exception {
		// Back, NORMAL: turned 90 degrees, red half on top, green corner top right.
		assertArrayEquals(new int[] { Color.RED, Color.GREEN, Color.BLUE, Color.BLUE },
				TestImages.corners(shown(open(0))));
		// Front, NORMAL: turned -90 degrees (green corner bottom left), then mirrored.
		assertArrayEquals(new int[] { Color.BLUE, Color.BLUE, Color.RED, Color.GREEN },
				TestImages.corners(shown(open(1))));
		// Front, ROTATE_270: turned 270 degrees, green corner bottom left, no mirror.
		assertArrayEquals(new int[] { Color.BLUE, Color.BLUE, Color.GREEN, Color.RED },
				TestImages.corners(shown(open(1, ExifInterface.ORIENTATION_ROTATE_270))));
	}

	/** LEGACY graphics decode a missing file as a blank picture, whose EXIF then can't be read. */
	@Test
	public void photoWhoseExifCannotBeReadIsStillShown() {
		// This file is never written, so start passes a path with nothing behind it, yet the
		// screen must still show a 260-wide picture.
		photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg");
		assertEquals(260, shown(start(0)).getWidth());
	}

	/**
	 * Reads back the bitmap held by the editable image view, which is the one the screen displays.
	 */
	private static Bitmap shown(ConfirmImageActivity activity) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.editable_img))
				.getDrawable()).getBitmap();
	}
}
