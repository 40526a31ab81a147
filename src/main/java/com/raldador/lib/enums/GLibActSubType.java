/*
 * Second-level action-record types, each carrying the integer code that getSubType returns: 1 for
 * pass, 2 for fail.
 */
package com.raldador.lib.enums;

/**
 * 操作记录的二级类型
 */
public enum GLibActSubType {
	ACTSUBTYPE_CHUANGGUAN_PASS(1), // 闯关成功
	ACTSUBTYPE_CHUANGGUAN_LOSE(2); // 闯关失败

	private int subType;

	private GLibActSubType(int subType) {
		this.subType = subType;
	}

	public int getSubType() {
		return subType;
	}
}
