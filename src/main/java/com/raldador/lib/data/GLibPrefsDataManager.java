/*
 * Keeps string values in one private SharedPreferences file through a lazily created shared
 * instance. init binds the file.
 */
package com.raldador.lib.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地数据存储（一个 SharedPreferences 文件），使用前先 init
 */
public class GLibPrefsDataManager {
	private static final String PREFS_FILE = "GLib_PREFS";
	private static GLibPrefsDataManager instance = null;
	private SharedPreferences prefs;

	public static GLibPrefsDataManager getInstance() {
		if (instance == null) {
			instance = new GLibPrefsDataManager();
		}
		return instance;
	}

	public void init(Activity activity) {
		// Calling init again rebinds to the same file name.
		prefs = activity.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
	}

	// 不存在时返回null
	public String getStrData(String key) {
		return prefs.getString(key, null);
	}

	public void saveStrData(String key, String value) {
		// commit writes to disk before returning, so it blocks the calling thread.
		prefs.edit().putString(key, value).commit();
	}
}
