/*
 * Opens an image picker on create. On a positive result it copies the picked content into a cache
 * file and starts an ImageCompressUtil task on that path. The activity finishes after every
 * result, including a cancel or an error, and errors are only logged.
 */
package com.raldador.lib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.raldador.lib.util.ImageCompressUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

// 选择照片：打开系统图片选择，把选中的照片存成文件后交给 ImageCompressUtil 压缩（结果经 GLibUpCallback 回调），然后关闭
public class GLibPhotoWallActivity extends Activity {
	private static final String TAG = "GLibPhotoWallActivity";
	private static final int REQUEST_PICK = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
			// The same file name is reused, so each pick overwrites the previous copy.
			File file = new File(getCacheDir(), "glib_photo");
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(file);
				byte[] buf = new byte[4096];
				int n;
				// Copies in 4096-byte chunks until read returns -1 at the end of the stream.
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				in.close();
				out.close();
				// Starts only after both streams are closed, so the file is complete when
				// compression begins.
				new ImageCompressUtil(file.getPath()).execute();
			} catch (Exception e) {
				Log.e(TAG, "read photo error: " + e.getMessage());
			}
		}
		// Finishes in every case, so this activity returns nothing to its caller. Results travel
		// only through the compression task.
		finish();
	}
}
