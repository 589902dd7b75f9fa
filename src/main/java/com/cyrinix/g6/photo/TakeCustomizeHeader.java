package com.cyrinix.g6.photo;

import android.app.Activity;
import android.content.Intent;

import com.cyrinix.MainActivity;
import com.cyrinix.utils.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The custom header photo: a picture picked for REQUEST_CODE is copied into the app's files folder,
 * and the game gets that file's path under CUSTOMIZE_HEADER, key "path".
 */
public class TakeCustomizeHeader {
	public static final int REQUEST_CODE = 3021;
	public static final String CUSTOMIZE_HEADER = "CustomizeHeader";

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null
				|| data.getData() == null) {
			return;
		}
		File file = new File(MainActivity.mainActivity.getFilesDir(), "customize_header");
		try (InputStream in = MainActivity.mainActivity.getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Result result = new Result();
		result.put("path", file.getAbsolutePath());
		MainActivity.CallUnity(CUSTOMIZE_HEADER, result);
	}
}
