// Stand-in for a channel SDK's HuaweiPayUtil (not the vendor's code): lets the game's calls run here.
package com.android.huawei.pay.util;

import java.util.Map;
import java.util.TreeMap;

public class HuaweiPayUtil {

	// The text to sign: key=value pairs sorted by key, joined with '&'.
	public static String getSignData(Map<String, Object> params) {
		StringBuilder data = new StringBuilder();
		for (Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
			data.append(data.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
		}
		return data.toString();
	}
}
