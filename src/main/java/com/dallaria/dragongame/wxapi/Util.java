package com.dallaria.dragongame.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Util {
	public static String buildTransaction(String type) {
		// Each call gives the type followed by a random UUID, so two requests of the same type
		// still get different transaction strings.
		return type + UUID.randomUUID();
	}

	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 is ignored. Compression must come before recycle,
		// because a recycled bitmap can no longer be read.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if(needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}

	/**
	 * Reads len bytes from offset; len -1 reads to the end. Returns null when the file can't be read.
	 */
	public static byte[] readFromFile(String fileName, int offset, int len) {
		try (RandomAccessFile file = new RandomAccessFile(fileName, "r")) {
			if(len == -1) {
				// Reads to the end of the file; for example, a 10-byte file with offset 4 gives 6
				// bytes.
				len = (int) file.length() - offset;
			}
			byte[] data = new byte[len];
			file.seek(offset);
			// If fewer than len bytes remain, readFully throws EOFException, which is an
			// IOException, so the method returns null.
			file.readFully(data);
			return data;
		} catch (IOException e) {
			Log.e("WeiXinDebug", "readFromFile: " + e.getMessage());
			return null;
		}
	}

	/**
	 * Scales the image to width x height; with crop, it keeps its shape, fills that size and is
	 * cut to it around the centre. Null when the file holds no image.
	 */
	public static Bitmap extractThumbNail(String path, int height, int width, boolean crop) {
		Bitmap bmp = BitmapFactory.decodeFile(path);
		if(bmp == null) {
			return null;
		}
		if(!crop) {
			// Without crop, the image is stretched to exactly width x height. Note that height is
			// passed before width.
			return Bitmap.createScaledBitmap(bmp, width, height, true);
		}
		// Takes the larger ratio so both sides reach at least the target. For example, 200x100
		// scaled to 50x50 uses 0.5, giving 100x50, and 25 columns are cut from each side.
		float scale = Math.max((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
		// Math.max stops rounding from leaving a side one pixel short, which would make
		// createBitmap throw.
		int scaledWidth = Math.max(width, Math.round(bmp.getWidth() * scale));
		int scaledHeight = Math.max(height, Math.round(bmp.getHeight() * scale));
		Bitmap scaled = Bitmap.createScaledBitmap(bmp, scaledWidth, scaledHeight, true);
		return Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height);
	}
}
