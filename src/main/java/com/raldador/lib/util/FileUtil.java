/*
 * Writes a Bitmap into dirPath as fileName plus ".jpg", as a JPEG at quality 10, and returns the
 * file's absolute path.
 */
package com.raldador.lib.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtil {

	/**
	 * 把图片存为 dirPath/fileName.jpg（JPEG 质量 10，与 ImageCompressUtil 的压缩一致），返回其路径
	 */
	public static String saveBitmap(Bitmap bitmap, String fileName, String dirPath) throws IOException {
		File file = new File(dirPath, fileName + ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
		} finally {
			// The stream closes even if compress throws. An existing file with the same name is
			// overwritten.
			out.close();
		}
		return file.getAbsolutePath();
	}
}
