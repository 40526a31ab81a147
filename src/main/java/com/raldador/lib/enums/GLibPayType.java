package com.raldador.lib.enums;

/**
 * The numeric types are not in declaration order (BDU_MOBADS is 13, UC is 12) and skip values, so
 * callers must rely on getType(), never on ordinal().
 */
public enum GLibPayType {
	CM(1), //代表移动
	CU(2), //代表联通
	CT(3), //代表电信
	MM(5), //代表移动的MM
	MMW(6), //代表移动的MM网厅
	CTE(7), //代表电信的商店
	QQ(8), //代表QQ的支付
	BDU(9), // 代表百度的支付
	ALIPAY(10), // 代表支付宝金额较高的支付
	WECHAT(11), // 代表微信金额较高的支付
	BDU_MOBADS(13), // 代表百度mobads支付
	UC(12), // 代表uc金额较高的支付
	OPPO(16), // OPPO
	A4399(17), //代表4399
	ANZHI(20), // 安智
	XIAOMI(21), // 小米
	UUMENG(22), // 优盟
	IQIYI(23), // 爱奇艺
	MEIZU(24), // 魅族
	GIONEE(25), // 金立vas
	HUAWEI(26), // 华为vas
	QBAO(27), // qbao
	VIVO(28), // vivo
	YYH(29), // YYH
	QIHOO(30), // 360手机助手
	BQU(31), // BQU
	DRM(32), // DRM
	LENOVO(33), // LENOVO
	MIX(100), // 代表QQ+支付宝的混合支付
	
	NOTGLIB(14); //代表不是本库使用的支付方式
	
	
	private int type = 1;
	private GLibPayType(int aType){
		type = aType;
	}
	
	/**
	 * An unknown type falls back to CM, not NOTGLIB. For example, parse(4) returns CM because no
	 * constant has type 4.
	 */
	public static GLibPayType parse(int type){
		GLibPayType payType = CM;
		
		for (GLibPayType item : GLibPayType.values()) {
			if (item.getType() == type){
				payType = item;
				break;
			}
		}
		
		return payType;
	}
	
	public int getType(){
		return type;
	}
}
