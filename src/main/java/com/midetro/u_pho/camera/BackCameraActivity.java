/*
 * Runs a camera screen whose camera id, layout and view ids are fixed by the constructor, so a
 * subclass only passes other values. The camera is held from onResume to onPause, while the
 * preview surface comes and goes through SurfaceHolder callbacks. Whichever of the two is ready
 * second starts the preview. A capture ends in onPictureTaken, which saves the bytes, hands the
 * file to the confirm screen and then finishes this one.
 */
package com.midetro.u_pho.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.midetro.u_pho.ConfirmImageActivity;
import com.midetro.u_pho.R;
import com.midetro.u_pho.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Live preview of the back camera. The capture button saves a JPEG under Pictures/"U-PHO Cam"
 * and hands it to ConfirmImageActivity. FrontCameraActivity is the same screen on the front
 * camera.
 */
public class BackCameraActivity extends Activity implements SurfaceHolder.Callback,
		Camera.PictureCallback {
	/**
	 * These are fixed per instance by the constructor. cameraType is both the id passed to
	 * Camera.open and the "CAMERA" extra sent after a capture.
	 */
	private final int cameraType, layout, previewId, captureId;
	Camera camera;
	SurfaceHolder holder;

	/**
	 * Android creates activities through the public no-argument constructor. The package-private
	 * one lets a subclass choose another camera, layout and pair of view ids.
	 */
	public BackCameraActivity() {
		this(Constant.BackCamera, R.layout.activity_back_camera, R.id.priview_bck, R.id.back_cm_ib);
	}

	BackCameraActivity(int cameraType, int layout, int previewId, int captureId) {
		this.cameraType = cameraType;
		this.layout = layout;
		this.previewId = previewId;
		this.captureId = captureId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(layout);
		((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("TITLE"));
		SurfaceView preview = new SurfaceView(this);
		preview.getHolder().addCallback(this);
		((ViewGroup) findViewById(previewId)).addView(preview);
		findViewById(captureId).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				camera.takePicture(null, null, BackCameraActivity.this);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = Camera.open(cameraType);
		// If the surface already exists, surfaceCreated ran while no camera was open and skipped
		// the preview, so the preview has to start here.
		if (holder != null) {
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		camera.release();
		camera = null;
	}

	private void startPreview() {
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		holder = surfaceHolder;
		// If the camera opened in onResume before the surface existed, the preview starts here
		// instead.
		if (camera != null) {
			startPreview();
		}
	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		holder = null;
	}

	/** Saves the JPEG and opens the confirm screen on it; delete there opens a new camera screen. */
	public void onPictureTaken(byte[] data, Camera camera) {
		File dir = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"U-PHO Cam");
		dir.mkdirs();
		// Naming files by milliseconds keeps later captures from overwriting earlier ones.
		File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		Intent i = new Intent(this, ConfirmImageActivity.class);
		i.putExtra("IMG", file.getPath());
		i.putExtra("CAMERA", cameraType);
		i.putExtra("imageUri", Uri.fromFile(file).toString());
		startActivity(i);
		finish();
	}
}
