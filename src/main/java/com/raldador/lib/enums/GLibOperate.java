package com.raldador.lib.enums;

/**
 * 运营商（值与 GLib.spPayType 一致：0未知 1移动 2联通 3电信）
 */
public enum GLibOperate {
	OTHER(0, GLibPayType.MIX), // 其他
	CM(1, GLibPayType.CM), // 移动
	CU(2, GLibPayType.CU), // 联通
	CT(3, GLibPayType.CT); // 电信

	private int value;
	private GLibPayType payType;

	private GLibOperate(int value, GLibPayType payType) {
		this.value = value;
		this.payType = payType;
	}

	/**
	 * OTHER falls back to GLibPayType.MIX. Each known carrier maps to its own type.
	 */
	public GLibPayType getPayType() {
		return payType;
	}

	public int getValue() {
		return value;
	}
}
