/*
 * Name/value pair that GLibPostRequest URL-encodes into one field of its form body. It has no
 * setters, so it never changes after construction.
 */
package com.raldador.lib.util.http;

/**
 * POST 表单的一个参数
 */
public class GLibHttpParameter {
	private String name;
	private String value;

	public GLibHttpParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
