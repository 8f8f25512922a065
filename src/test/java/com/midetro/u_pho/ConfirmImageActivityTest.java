package com.midetro.u_pho;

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
	private File photo;

	/** A capture as the camera screens save it: 40x20, red left half, blue right, green corner. */
	private ConfirmImageActivity open(int camera) throws Exception {
		Bitmap picture = TestImages.plain(40, 20, Color.BLUE);
		for (int x = 0; x < 20; x++) {
			for (int y = 0; y < 20; y++) {
				picture.setPixel(x, y, x < 10 && y < 10 ? Color.GREEN : Color.RED);
			}
		}
		photo = TestImages.jpeg(new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "U-PHO Cam/IMG_1.jpg"), picture,
				ExifInterface.ORIENTATION_NORMAL);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(),
				ConfirmImageActivity.class).putExtra("IMG", photo.getPath())
				.putExtra("CAMERA", camera).putExtra("imageUri", Uri.fromFile(photo).toString());
		return Robolectric.buildActivity(ConfirmImageActivity.class, intent).setup().get();
	}

	@Test
	public void confirmShowsSquarePhotoAndForwardsExtrasToAutograph() throws Exception {
		ConfirmImageActivity activity = open(1);
		Bitmap shown = shown(activity);
		assertEquals(260, shown.getWidth());
		assertEquals(260, shown.getHeight());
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

		assertDeleteReopens(activity, FrontCameraActivity.class, "SELFGRAF");
		assertDeleteReopens(open(0), BackCameraActivity.class, "PHOTOGRAF");
	}

	private void assertDeleteReopens(ConfirmImageActivity activity, Class<?> screen, String title) {
		activity.findViewById(R.id.delete_img_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		assertFalse(photo.exists());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		assertEquals(title, started.getStringExtra("TITLE"));
		assertTrue(activity.isFinishing());
	}

	/** Samples the shown photo at its top left, top right, bottom left and bottom right. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void normalPhotoIsTurnedByBackAndTurnedAndMirroredByFront() throws Exception {
		// Back: turned 90 degrees, red half on top, green corner top right.
		assertCorners(open(0), Color.RED, Color.GREEN, Color.BLUE, Color.BLUE);
		// Front: turned -90 degrees (green corner bottom left), then mirrored to bottom right.
		assertCorners(open(1), Color.BLUE, Color.BLUE, Color.RED, Color.GREEN);
	}

	private void assertCorners(ConfirmImageActivity activity, int... colors) {
		Bitmap shown = shown(activity);
		int[][] points = { { 60, 30 }, { 200, 30 }, { 60, 230 }, { 200, 230 } };
		for (int i = 0; i < points.length; i++) {
			int pixel = shown.getPixel(points[i][0], points[i][1]);
			assertEquals("at point " + i, colors[i], Color.rgb(Color.red(pixel) > 127 ? 255 : 0,
					Color.green(pixel) > 127 ? 255 : 0, Color.blue(pixel) > 127 ? 255 : 0));
		}
	}

	private static Bitmap shown(ConfirmImageActivity activity) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.editable_img))
				.getDrawable()).getBitmap();
	}
}
