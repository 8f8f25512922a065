package com.midetro.u_pho.camera;

import com.midetro.u_pho.R;
import com.midetro.u_pho.constant.Constant;

/**
 * The camera screen on the front camera: a selfie.
 */
public class FrontCameraActivity extends BackCameraActivity {
	public FrontCameraActivity() {
		super(Constant.FrontCamera, R.layout.activity_front_camera, R.id.priview_frnt,
				R.id.frnt_cm_ib);
	}
}
