/*
 * Launches the home screen once per test and then drives its buttons. The selfie and photo buttons
 * must store the camera id as a string in the "MyPref" preferences and set back the static
 * Constant id, which each test first sets to -1. They must also open the matching camera screen
 * with a title. The gallery button starts an ACTION_PICK, and its result must produce a 260x260
 * Constant.drawBackground and open the autograph screen with the resolved path and URI. A
 * cancelled pick opens nothing.
 */
package com.midetro.u_pho;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.midetro.u_pho.camera.BackCameraActivity;
import com.midetro.u_pho.camera.FrontCameraActivity;
import com.midetro.u_pho.constant.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ShadowActivity shadow;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The shadow records the activities that are started, and getNextStartedActivity pops them
		// in order, so each pick gets back the intent that follows its own ACTION_PICK.
		shadow = shadowOf(activity);
	}

	@Test
	public void homeScreenShowsLabelledButtonsInAssetFontWithAdAndTracking() {
		int[] labels = { R.id.selfie_txt, R.id.photo_txt, R.id.carve_txt };
		String[] words = { "SELFIE", "PHOTO", "GALLERY" };
		for (int i = 0; i < labels.length; i++) {
			TextView label = (TextView) activity.findViewById(labels[i]);
			assertEquals(words[i], label.getText().toString());
			// The family name that the shadow records for each label's typeface must be the asset
			// font's file name.
			ShadowLegacyTypeface font = Shadow.extract(label.getTypeface());
			assertEquals("DroidSansMono.ttf", font.getFontDescription().getFamilyName());
		}
		LinearLayout adlyt = (LinearLayout) activity.findViewById(R.id.adlyt);
		assertTrue(adlyt.getChildAt(0) instanceof AdView);

		// Stopping the activity makes it report activityStop. The log must also hold the event
		// sent earlier and the activityStart.
		controller.stop();
		String log = ShadowLog.getLogsForTag("EasyTracker").toString();
		assertTrue(log, log.contains("category=your_action"));
		assertTrue(log, log.contains("activityStart " + MainActivity.class.getName()));
		assertTrue(log, log.contains("activityStop " + MainActivity.class.getName()));
	}

	@Test
	public void selfieTapStoresFrontCameraAndOpensFrontCamera() {
		// Starting from -1 proves that the click itself writes 1 back, rather than the value
		// simply staying at its default.
		Constant.FrontCamera = -1;
		assertRoute(R.id.self_graf_btn, "1", FrontCameraActivity.class, "SELFIE");
		assertEquals(1, Constant.FrontCamera);
	}

	@Test
	public void photoTapStoresBackCameraAndOpensBackCamera() {
		Constant.BackCamera = -1;
		assertRoute(R.id.photo_graf_btn, "0", BackCameraActivity.class, "U-PHOTO");
		assertEquals(0, Constant.BackCamera);
	}

	private void assertRoute(int button, String camera, Class<?> screen, String title) {
		activity.findViewById(button).performClick();
		assertEquals(camera, activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
				.getString("camera", null));
		Intent started = shadow.getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		assertEquals(title, started.getStringExtra("TITLE"));
	}

	@Test
	public void galleryPickBuildsSquareBackgroundAndOpensAutograph() throws Exception {
		File photo = TestImages.jpeg(new File(activity.getCacheDir(), "pick.jpg"),
				TestImages.plain(40, 20, Color.RED), ExifInterface.ORIENTATION_NORMAL);
		// A cancelled pick must start no further activity after the ACTION_PICK.
		assertNull(pick(Activity.RESULT_CANCELED, null));

		Uri uri = Uri.fromFile(photo);
		Intent started = pick(Activity.RESULT_OK, uri);
		assertEquals(AutographImageActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(photo.getPath(), started.getStringExtra("IMG"));
		assertEquals(uri.toString(), started.getStringExtra("imageUri"));
		Bitmap background = ((BitmapDrawable) Constant.drawBackground).getBitmap();
		assertEquals(260, background.getWidth());
		assertEquals(260, background.getHeight());

		// LEGACY graphics decode a missing file as a blank picture, whose EXIF then can't be read.
		File missing = new File(activity.getCacheDir(), "missing.jpg");
		// The path of a file that was never written must still be forwarded as IMG.
		assertEquals(missing.getPath(), pick(Activity.RESULT_OK, Uri.fromFile(missing))
				.getStringExtra("IMG"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void galleryPictureTaggedNormalStaysUpright() throws Exception {
		File photo = TestImages.jpeg(new File(activity.getCacheDir(), "pick.jpg"),
				TestImages.capture(), ExifInterface.ORIENTATION_NORMAL);
		pick(Activity.RESULT_OK, Uri.fromFile(photo));
		// A gallery picture tagged NORMAL is not turned: the green corner, top left in the 40x20
		// capture, stays top left.
		assertArrayEquals(new int[] { Color.GREEN, Color.BLUE, Color.RED, Color.BLUE },
				TestImages.corners(((BitmapDrawable) Constant.drawBackground).getBitmap()));
	}

	@Test
	public void pickedPathIsMediaStoreDataElseUriPathFromLastDoubleSlash() throws Exception {
		final File photo = TestImages.jpeg(new File(activity.getCacheDir(), "pick.jpg"),
				TestImages.plain(40, 20, Color.RED), ExifInterface.ORIENTATION_NORMAL);
		Uri media = Uri.parse("content://gallery/images/7");
		// The fake cursor answers the MediaStore DATA query for this content URI, so the value in
		// its DATA column becomes the forwarded path.
		shadowOf(activity.getContentResolver()).setCursor(media, new BaseCursor() {
			@Override
			public int getColumnIndexOrThrow(String column) {
				assertEquals(MediaStore.Images.Media.DATA, column);
				return 0;
			}

			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public String getString(int column) {
				return photo.getPath();
			}
		});
		assertEquals(photo.getPath(), pick(Activity.RESULT_OK, media).getStringExtra("IMG"));

		// With no cursor, the path is expected from the last double slash on. The absolute path
		// adds a third slash after "junk", so the last pair starts one slash earlier and the
		// result is "/" plus the path.
		assertEquals("/" + photo.getPath(),
				pick(Activity.RESULT_OK, Uri.parse("file:///junk//" + photo.getPath())).getStringExtra("IMG"));

		// A bare content URI, with no cursor set and no image path, must open no screen.
		assertNull(pick(Activity.RESULT_OK, Uri.parse("content://gallery")));
	}

	/** Taps the gallery button, checks that it asks for a pick, and answers it. */
	private Intent pick(int result, Uri uri) {
		activity.findViewById(R.id.auto_graf_btn).performClick();
		Intent pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// receiveResult delivers the answer to the activity's onActivityResult as if the picker
		// had returned it.
		shadow.receiveResult(pick, result, new Intent().setData(uri));
		return shadow.getNextStartedActivity();
	}
}
