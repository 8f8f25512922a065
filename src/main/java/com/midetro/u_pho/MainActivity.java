/*
 * Home screen with three entry points: front-camera capture, back-camera capture, and picking an
 * existing image from the gallery. The camera buttons record the choice in the MyPref preferences
 * and in a static Constant field before opening the matching camera activity. A gallery pick
 * returns through onActivityResult, which resolves the URI to a file path, builds the shared
 * 260x260 background with fatchImageFromGallery, and opens AutographImageActivity. The screen also
 * shows a banner ad, sends one analytics event on each creation, and reports start and stop to the
 * tracker.
 */
package com.midetro.u_pho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midetro.u_pho.camera.BackCameraActivity;
import com.midetro.u_pho.camera.FrontCameraActivity;
import com.midetro.u_pho.constant.Constant;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public class MainActivity extends Activity {
	ImageButton SelfGrafBtn, PhotoGrafBtn, AutoGrafBtn;
	AdView adView;
	Context context;
	TextView self, photo, corve;
	/**
	 * Request code for the gallery pick that AutoGrafBtn starts.
	 */
	private static final int PICTURE_GALLERY = 1;
	private EasyTracker easyTracker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);
		PhotoGrafBtn = (ImageButton) findViewById(R.id.photo_graf_btn);
		SelfGrafBtn = (ImageButton) findViewById(R.id.self_graf_btn);
		AutoGrafBtn = (ImageButton) findViewById(R.id.auto_graf_btn);
		self = (TextView) findViewById(R.id.selfie_txt);
		photo = (TextView) findViewById(R.id.photo_txt);
		corve = (TextView) findViewById(R.id.carve_txt);
		LinearLayout layout = (LinearLayout) findViewById(R.id.adlyt);
		// Banner ad placed into the adlyt layout and requested as soon as the screen is created.
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		layout.addView(adView);
		adView.loadAd(new AdRequest());

		// Obtain a reference to the tracker
		easyTracker = EasyTracker.getInstance(this);

		// Customize the GA Event
		Map<String, String> event = MapBuilder.createEvent("your_action", // event
																			// category
																			// (required)
				"envet_name", // event action (required)
				"button_name/id", // event label
				null) // event value
				.build();
		// Send the GA Event
		easyTracker.send(event);

		SelfGrafBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Stores "1" under "camera" in MyPref and sets Constant.FrontCamera; commit writes
				// the preference synchronously before the camera activity starts.
				SharedPreferences pref = getApplicationContext()
						.getSharedPreferences("MyPref", MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("camera", "1");
				editor.commit();
				Constant.FrontCamera = 1;
				Intent frontCamera = new Intent(MainActivity.this,
						FrontCameraActivity.class);
				frontCamera.putExtra("TITLE", "SELFIE");
				startActivity(frontCamera);
			}
		});

		PhotoGrafBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharedPreferences pref = getApplicationContext()
						.getSharedPreferences("MyPref", MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				// Same steps as the selfie button, but with "0", Constant.BackCamera and the back
				// camera, titled U-PHOTO.
				editor.putString("camera", "0");
				editor.commit();
				Constant.BackCamera = 0;
				Intent backCamera = new Intent(MainActivity.this,
						BackCameraActivity.class);
				backCamera.putExtra("TITLE", "U-PHOTO");
				startActivity(backCamera);
			}
		});
		AutoGrafBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// ACTION_PICK on the external images collection; the chosen item comes back in
				// onActivityResult with request code PICTURE_GALLERY.
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(photoPickerIntent, PICTURE_GALLERY);
			}
		});

		// The font is loaded from assets each time the screen is created and applied to the three
		// captions.
		Typeface tf = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "DroidSansMono.ttf");
		self.setTypeface(tf, Typeface.NORMAL);
		photo.setTypeface(tf, Typeface.NORMAL);
		corve.setTypeface(tf, Typeface.NORMAL);

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is tested, so a cancelled pick does nothing.
		if (resultCode == RESULT_OK) {
			Uri uri = data.getData();
			// Fallback path taken from the URI itself; it is used only when getGalleryPath returns
			// null.
			String drawString = uri.getPath();
			String galleryString = getGalleryPath(uri);

			if (galleryString != null) {
				drawString = galleryString;
			} else if (drawString.contains("//")) {
				int lastIndex = drawString.lastIndexOf("//");
				drawString = drawString.substring(lastIndex);
			}

			// An empty path skips both building the background and opening the next screen; unlike
			// ConfirmImageActivity's confirm, no CAMERA extra is sent.
			if (drawString.length() > 0) {
				fatchImageFromGallery(drawString);
				Intent i = new Intent(this, AutographImageActivity.class);
				i.putExtra("IMG", drawString);
				i.putExtra("imageUri", uri.toString());
				startActivity(i);
			}
		}

	}

	/**
	 * Queries the DATA column for the URI, moves to the first row and returns its value, or
	 * returns null when managedQuery gives no cursor; it assumes the cursor holds at least one
	 * row.
	 */
	private String getAbsolutePath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		@SuppressWarnings("deprecation")
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) {

			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		}
		return null;
	}

	/**
	 * Builds the shared 260x260 background from a gallery file, with its own orientation table.
	 */
	private void fatchImageFromGallery(String img) {
		Bitmap bitmap = BitmapFactory.decodeFile(img);
		int bmpWidth = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();

		ExifInterface exif = null;
		try {
			exif = new ExifInterface(img);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// ORIENTATION_NORMAL is used when the tag is absent or the EXIF can't be read.
		int orientation = exif == null ? ExifInterface.ORIENTATION_NORMAL
				: exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		int rotate = 0;
		Matrix matrix = new Matrix();

		// Each mirrored tag adds a horizontal flip to the matrix, and each rotated tag sets the
		// angle that is applied after the switch.
		switch (orientation) {
		// An untagged or NORMAL gallery image is already upright and is left as it is.
		case ExifInterface.ORIENTATION_NORMAL:
			break;
		case ExifInterface.ORIENTATION_TRANSVERSE:
			rotate = -90;
			matrix.postScale(-1, 1); // flip horizontal
			break;
		case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
			matrix.setScale(-1, 1);
			// falls through: the following postScale cancels this flip
		case ExifInterface.ORIENTATION_FLIP_VERTICAL:
			rotate = 180;
			matrix.postScale(-1, 1);
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			rotate = 180;
			break;
		case ExifInterface.ORIENTATION_TRANSPOSE:
			rotate = 90;
			matrix.postScale(-1, 1);
			break;
		case ExifInterface.ORIENTATION_ROTATE_90:
			rotate = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			rotate = 270;
			break;
		default:
			break;
		}
		// postRotate applies the rotation after the flip already in the matrix, the reverse of
		// ConfirmImageActivity's preRotate; for TRANSVERSE a point is first mirrored and then
		// turned -90 degrees.
		matrix.postRotate(rotate);

		// With rotate 90 or 270, width and height swap, so 3000x2000 becomes 2000x3000 before the
		// fixed 260x260 scale stretches it to a square.
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth,bmpHeight, matrix, true);
		resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, 260, 260,true);
		ByteArrayOutputStream blob = new ByteArrayOutputStream();
		resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, blob);
		// Set here, before onActivityResult starts AutographImageActivity.
		Constant.drawBackground = new BitmapDrawable(getResources(),resizedBitmap);

	}

	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Runs the same query as getAbsolutePath and returns the first row's DATA value, or null when
	 * there is no cursor; onActivityResult treats null as a sign to use the URI's own path.
	 */
	public String getGalleryPath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		@SuppressWarnings("deprecation")
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} else
			return null;
	}

	/**
	 * Reports each start of this screen to the tracker; it is paired with activityStop in onStop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * Matching stop report for the activityStart sent in onStart.
	 */
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
