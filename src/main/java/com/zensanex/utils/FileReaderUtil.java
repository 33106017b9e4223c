package com.zensanex.utils;

import android.content.Context;

import com.zensanex.log.ErrorLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileReaderUtil {

	/**
	 * To read the whole text of a file in assets
	 * 
	 * @return String, or null when the file can't be read
	 */
	public static String readStringFileFromAssets(Context context, String path) {
		try {
			InputStream inputStream = context.getAssets().open(path);
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = inputStream.read(buffer)) != -1) {
				text.write(buffer, 0, length);
			}
			inputStream.close();
			return text.toString("UTF-8");
		} catch (IOException e) {
			ErrorLog.log("Exception in FileReaderUtil.readStringFileFromAssets " + path + ": " + e);
			return null;
		}
	}
}
