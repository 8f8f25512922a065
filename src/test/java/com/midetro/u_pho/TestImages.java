package com.midetro.u_pho;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

/** Writes the JPEGs that the tests open: a picture, and an EXIF orientation tag. */
public class TestImages {
	public static File jpeg(File file, Bitmap picture, int orientation) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
		exif.saveAttributes();
		return file;
	}

	public static Bitmap plain(int width, int height, int color) {
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		picture.eraseColor(color);
		return picture;
	}
}
