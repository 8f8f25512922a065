/*
 * Shows a just-taken photo so the user can keep or discard it. onCreate reads the file path,
 * camera type and content URI from the launching intent. It turns the decoded bitmap upright from
 * its EXIF orientation, using a table for each camera, shrinks it to 260x260, shows it, and stores
 * it in Constant.drawBackground for later screens. Confirming passes the same three extras to
 * AutographImageActivity and closes this screen. Deleting asks first, then removes the file and
 * reopens the camera chosen by cameraType.
 */
package com.midetro.u_pho;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midetro.u_pho.camera.BackCameraActivity;
import com.midetro.u_pho.camera.FrontCameraActivity;
import com.midetro.u_pho.constant.Constant;
import com.midetro.u_pho.paint.DrawView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ConfirmImageActivity extends Activity {
	DrawView drawView;
	ImageButton confirm, delete;
	ImageView cnfm_img;
	/**
	 * 0 means the back camera and any other value the front one; both the orientation tables and
	 * backCameraPreview read it this way.
	 */
	int cameraType;
	/**
	 * Filesystem path of the photo; it is decoded here, passed on by confirm, and deleted by the
	 * dialog's yes button.
	 */
	String img;
	Uri uri;
	private final String TAG = "Camera Activity";

	private Matrix matrix = new Matrix();
	private ScaleGestureDetector SGD;
	private float scale = 1f;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.main);
		// The confirm views are inflated on demand: when the main layout lacks cnfm_lyt, the image
		// area and the footer are added into linearLayout1 and linearLayout2, so that the
		// findViewById calls below can find the buttons and the image view.
		LinearLayout hiddenLayout = (LinearLayout) findViewById(R.id.cnfm_lyt);
		if (hiddenLayout == null) {
			LinearLayout myLayout1 = (LinearLayout) this
					.findViewById(R.id.linearLayout1);
			LinearLayout myLayout2 = (LinearLayout) this
					.findViewById(R.id.linearLayout2);
			View hiddenInfo1 = getLayoutInflater().inflate(
					R.layout.activity_confirm_img, myLayout1, false);
			View hiddenInfo = getLayoutInflater().inflate(
					R.layout.activity_footer_confirm, myLayout2, false);
			myLayout1.addView(hiddenInfo1);
			myLayout2.addView(hiddenInfo);
		}
		confirm = (ImageButton) this.findViewById(R.id.cnfm_img_btn);
		delete = (ImageButton) this.findViewById(R.id.delete_img_btn);
		cnfm_img = (ImageView) this.findViewById(R.id.editable_img);
		Intent i = getIntent();
		// Requires IMG to name a decodable image file and imageUri to be present, because the
		// bitmap size and Uri.parse below depend on them.
		img = i.getExtras().getString("IMG");
		cameraType = i.getExtras().getInt("CAMERA");
		uri = Uri.parse(i.getStringExtra("imageUri"));
		Bitmap bitmap = BitmapFactory.decodeFile(img);
		int bmpWidth = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();

		ExifInterface exif = null;
		try {
			exif = new ExifInterface(img);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A photo with no orientation tag, or whose EXIF can't be read, is treated as
		// ORIENTATION_NORMAL.
		int orientation = exif == null ? ExifInterface.ORIENTATION_NORMAL
				: exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
						ExifInterface.ORIENTATION_NORMAL);
		int rotate = 0;
		// Local matrix, separate from the field of the same name; it collects the mirror chosen
		// below and then the rotation.
		Matrix matrix = new Matrix();
		// Back camera table: an untagged photo is still turned 90 degrees, so ORIENTATION_NORMAL
		// gets the same rotation as ORIENTATION_ROTATE_90.
		if (cameraType == 0) {
			switch (orientation) {
			case ExifInterface.ORIENTATION_NORMAL:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_TRANSPOSE:
				rotate = 90;
				matrix.postScale(-1, 1);
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			// the two scales cancel out, leaving only the rotation
			case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
				matrix.setScale(-1, 1);
				rotate = 180;
				matrix.postScale(-1, 1);
				break;
			case ExifInterface.ORIENTATION_TRANSVERSE:
				rotate = -90;
				matrix.postScale(-1, 1);
				break;
			case ExifInterface.ORIENTATION_FLIP_VERTICAL:
				rotate = 180;
				matrix.postScale(-1, 1);
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			default:
				break;
			}

		} else {
			// Front camera table: an untagged photo is mirrored and turned -90 degrees, exactly as
			// ORIENTATION_TRANSVERSE is.
			switch (orientation) {
			case ExifInterface.ORIENTATION_NORMAL:
			case ExifInterface.ORIENTATION_TRANSVERSE:
				rotate = -90;
				matrix.postScale(-1, 1); // flip horizontal
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			// the two scales cancel out, leaving only the rotation
			case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
				matrix.setScale(-1, 1);
				rotate = 180;
				matrix.postScale(-1, 1);
				break;

			case ExifInterface.ORIENTATION_FLIP_VERTICAL:
				rotate = 180;
				matrix.postScale(-1, 1);
				break;
			case ExifInterface.ORIENTATION_TRANSPOSE:
				rotate = 90;
				matrix.postScale(-1, 1);
				break;
			default:
				break;
			}

		}
		// preRotate makes the rotation act on the pixels before any mirror already in the matrix;
		// a 640x480 back-camera photo with rotate 90 comes out 480x640.
		matrix.preRotate(rotate);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth,
				bmpHeight, matrix, true);
		// The output is fixed at 260x260 and the aspect ratio is not kept, so 480x640 is stretched
		// to a square.
		resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, 260, 260, true);
		ByteArrayOutputStream blob = new ByteArrayOutputStream();
		resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, blob);
		cnfm_img.setImageBitmap(resizedBitmap);
		// Static slot shared with other screens as the drawing background; each new photo replaces
		// the previous one.
		Constant.drawBackground = new BitmapDrawable(getResources(),
				resizedBitmap);

		confirm.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				confirm();
			}
		});
		delete.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				delete();
			}
		});

	}

	/**
	 * Nothing is removed until the user taps yes; no only dismisses the dialog and leaves this
	 * screen open.
	 */
	private void delete() {

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setTitle(R.string.cnfm_dialog);

		TextView txt = (TextView) dialog.findViewById(R.id.txt_dia);
		txt.setText(R.string.img_delete);
		dialog.show();
		Button confirmButton = (Button) dialog.findViewById(R.id.btn_yes);
		confirmButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// The camera screen is reopened whatever File.delete returns, and this screen is
				// then finished.
				File file = new File(img);
				file.delete();
				backCameraPreview();
				dialog.dismiss();
				finish();
			}
		});
		Button declineButton = (Button) dialog.findViewById(R.id.btn_no);
		declineButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	/**
	 * cameraType 0 reopens BackCameraActivity titled PHOTOGRAF; any other value reopens
	 * FrontCameraActivity titled SELFGRAF.
	 */
	protected void backCameraPreview() {
		if (cameraType != 0) {
			Intent frontCamera = new Intent(ConfirmImageActivity.this,
					FrontCameraActivity.class);
			frontCamera.putExtra("TITLE", "SELFGRAF");
			startActivity(frontCamera);
		} else {
			Intent backCamera = new Intent(ConfirmImageActivity.this,
					BackCameraActivity.class);
			backCamera.putExtra("TITLE", "PHOTOGRAF");
			startActivity(backCamera);
		}

	}

	/**
	 * Passes the path, camera type and URI on unchanged; finish takes this screen off the back
	 * stack.
	 */
	private void confirm() {
		Intent in = new Intent(this, AutographImageActivity.class);
		in.putExtra("IMG", img);
		in.putExtra("CAMERA", cameraType);
		in.putExtra("imageUri", uri.toString());
		startActivity(in);
		finish();
	}

	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

}
