package com.midetro.u_pho;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

/** Writes the JPEGs that the tests open, a picture and an EXIF orientation tag, and reads them back. */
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

	/** A capture: 40x20, red left half with a green top left corner, blue right half. */
	public static Bitmap capture() {
		Bitmap picture = plain(40, 20, Color.BLUE);
		for (int x = 0; x < 20; x++) {
			for (int y = 0; y < 20; y++) {
				picture.setPixel(x, y, x < 10 && y < 10 ? Color.GREEN : Color.RED);
			}
		}
		return picture;
	}

	/** A 260x260 picture's top left, top right, bottom left and bottom right, each channel 0 or 255. */
	public static int[] corners(Bitmap shown) {
		int[][] points = { { 30, 30 }, { 230, 30 }, { 30, 230 }, { 230, 230 } };
		int[] colors = new int[points.length];
		for (int i = 0; i < points.length; i++) {
			int pixel = shown.getPixel(points[i][0], points[i][1]);
			colors[i] = Color.rgb(Color.red(pixel) > 127 ? 255 : 0,
					Color.green(pixel) > 127 ? 255 : 0, Color.blue(pixel) > 127 ? 255 : 0);
		}
		return colors;
	}
}
