// Stand-in for a channel SDK's PayResult (not the vendor's code): lets the game's calls run here.
package com.huawei.gameservice.sdk.api;

import java.util.Map;

public class PayResult extends Result {

	private Map<String, String> resultMap;

	public PayResult(Map<String, String> resultMap) {
		this.resultMap = resultMap;
	}

	public Map<String, String> getResultMap() {
		return resultMap;
	}
}
