/*
 * First-level action-record type, carrying the integer code that getType returns.
 */
package com.raldador.lib.enums;

/**
 * 操作记录的一级类型
 */
public enum GLibActType {
	ACTTYPE_CHUANGGUAN(1); // 闯关

	private int type;

	private GLibActType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
