/*
 * Maps numeric channel IDs to channel constants, each paired with the GLibPayType that channel
 * uses. Many channels share MIX, and CT serves both CHINATELECOM and CHINATELECOM_SNS. parse scans
 * values() in declaration order and falls back to OTHER (999) when no ID matches, so callers
 * always get a non-null constant.
 */
package com.raldador.lib.enums;

public enum GLibAppFor {
	
	// 渠道ID	
	CHINAMOBILE(1, GLibPayType.CM), //	移动代码		
	CHINAUNICOM(2, GLibPayType.CU),// cu代码
	CHINATELECOM(3, GLibPayType.CT), // ct代码
	TENCENT(4, GLibPayType.QQ), //qq代码
	CHINAMOBILEMM(5, GLibPayType.MM), //MM代码
	SINA(6,  GLibPayType.MIX), //sina代码
	THREESIXZERO(7,  GLibPayType.MIX), //360代码
	HUAWEI(8,  GLibPayType.MIX), //华为代码
	CHINATELECOM_SNS(9,  GLibPayType.CT), // CT社交渠道
	HUIZHIGAME(10,  GLibPayType.MIX), //慧智渠道
	OP(11, GLibPayType.MIX), //OP渠道
	DKOO(12, GLibPayType.MIX), //DKOO渠道
	CHINAMOBILEMMW(13, GLibPayType.MMW), //MM网厅渠道
	CTESTORE(14, GLibPayType.CTE), // 电信应用商店MM_CTeStore
	BDUSTORE(15, GLibPayType.BDU), // 百度
	BDU_MIX(16, GLibPayType.MIX), // 百度MIX
	QIHOO(17, GLibPayType.QIHOO),  // 360新渠道
	UC(18, GLibPayType.UC),  // uc
	KUGOU(19,  GLibPayType.MIX), // kugou
	PP(20,  GLibPayType.MIX), // PP
	BDU_MOBADS(21,  GLibPayType.MIX), // bdu_mobads
	BDUSTORE_MOBADS(22,  GLibPayType.BDU_MOBADS), // BDU MOBADS4
	OPPO(23,  GLibPayType.OPPO), // oppo
	A4399(24,  GLibPayType.A4399), // 4399
	ANZHI(25,  GLibPayType.ANZHI), 
	XIAOMI(26,  GLibPayType.XIAOMI), // 小米
	JINLI(27,  GLibPayType.MIX), // 金立
	UUMENG(28,  GLibPayType.UUMENG), // 优盟
	IQIYI(29,  GLibPayType.IQIYI), // 爱奇艺
	MEIZU(30,  GLibPayType.MEIZU), // 魅族
	GIONEE(31,  GLibPayType.GIONEE), // 金立vas
	HUAWEIS(32,  GLibPayType.HUAWEI), // 华为vas
	QBAO(33,  GLibPayType.QBAO), // qbao
	VIVO(34,  GLibPayType.VIVO), // vivo
	YYH(35,  GLibPayType.YYH), // YYH
	BQU(36,  GLibPayType.BQU), // BQU
	DRM(37,  GLibPayType.DRM), // DRM
	LENOVO(38,  GLibPayType.LENOVO), // LENOVO
	SOGOU(39,  GLibPayType.MIX), // SOGOU
	OTHER(999,  GLibPayType.MIX); // 其他
	 
	
	private static final int OTHERCHANNELID = 999;

	/**
	 * The 999 default is overwritten by every constructor call, so no constant keeps it except
	 * OTHER, which passes 999 explicitly.
	 */
	private int channelId = OTHERCHANNELID;
	private GLibPayType payType;
	
	private GLibAppFor(int channelId, GLibPayType payType){
		this.channelId = channelId;
		this.payType = payType;
	}
	
	/**
	 * Linear search over all constants. For example, parse(23) returns OPPO, while parse(0) or
	 * parse(40) returns OTHER. The IDs 1 to 39 and 999 are unique, so the break only skips
	 * needless checks.
	 */
	public static GLibAppFor parse(int channelId){
		GLibAppFor appFor = OTHER;
		
		for (GLibAppFor item : GLibAppFor.values()) {
			if (item.getChannelId() == channelId){
				appFor = item;
				break;
			}
		}
		
		return appFor;
	}
	
	public int getChannelId(){
		return this.channelId;
	}
	public GLibPayType getPayType() {
		return payType;
	}
}
