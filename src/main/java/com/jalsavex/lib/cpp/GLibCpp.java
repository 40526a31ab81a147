/*
 * Static bridge between native code and the GLib Java library: native callers use these static
 * methods to read settings and strings from GLib or to trigger its menus, community, sharing, pay
 * and login features. onCreate must run first, because it starts GLib, creates the shared Handler
 * and calls the native init. Menu actions and both pay methods post their work to that Handler
 * rather than running it at once. Asynchronous results (challenges, downloaded records and pay
 * outcomes) return to the native side through the private native callbacks, mostly as plain ints
 * or JSON strings.
 */
package com.jalsavex.lib.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.raldador.lib.GLib;
import com.raldador.lib.community.GLibAchievementData;
import com.raldador.lib.community.GLibChallengeDelegate;
import com.raldador.lib.community.GLibChallengeScoreData;
import com.raldador.lib.community.GLibGameScoreData;
import com.raldador.lib.menu.GLibMenu;
import com.raldador.lib.pay.GLibPayCallback;
import com.raldador.lib.pay.GLibPayInfo;
import com.raldador.lib.sns.GLibSnsCallback;
import com.raldador.lib.sns.GLibSnsMsg;
import com.raldador.lib.sns.GLibWeChatMsg;
import com.raldador.lib.sns.GLibWeiboMsg;
import com.raldador.lib.userrecord.GLibUserRecordCB;
import com.raldador.lib.userrecord.GLibUserRecordData;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GLibCpp {
	
	/**
	 * 初始化
	 * @param act
	 * @throws Exception
	 */
	
	static public void onCreate(Activity act) throws Exception {
		// GLib is started before the Handler exists. The no-argument Handler binds to the calling
		// thread's Looper, so every task posted later runs on the thread that called onCreate.
		GLib.onCreate(act);
		mHandler = new Handler();
		// If the native init fails, GLib.onCreate has already run and mHandler is already set.
		// Nothing is undone before the exception is thrown.
		if (!init()) {
			throw new Exception("GLibCpp Init Error!");
		}
	}
	
	/**
	 * 应用恢复时调用
	 */
	
	static public void onResume() {
		GLib.onResume();
	}
	
	/**
	 * 应用暂停时调用
	 */
	
	static public void onPause() {
		GLib.onPause();
	}
	
	/**
	 * 应用结束时调用
	 */
	
	static public void onDestroy() {
		GLib.onDestroy();
	}
	
	static public void onStart() {
		GLib.onStart();
	}
	
	static public void onStop() {
		GLib.onStop();
	}
	
	static public void onActivityResult(int request, int result, Intent data) {
		GLib.onActivityResult(request, result, data);
	}
	
	/*
	 * GLib.GLibMenu
	 */
	
	static public String menuCommunityMenu() {
		GLibMenu menu = GLib.GLibMenu.getCommunityMenu();
		// An absent menu yields "" instead of null, so the native caller always receives a string.
		return (menu == null) ? "" : menu.getResPath();
	}
	
	static public void menuCommunityMenuAction() {
		// The menu is looked up again inside the posted task, so the action uses whatever menu
		// exists when the task runs, and it is skipped if there is none by then.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				GLibMenu menu = GLib.GLibMenu.getCommunityMenu();
				if (menu != null) {
					menu.getCmd().action();
				}
			}
		});		
	}
	
	static public String menuMoreGame() {		
		GLibMenu menu = GLib.GLibMenu.getMoreGamesMenu();
		return (menu == null) ? "" : menu.getResPath();
	}
	
	static public void menuMoreGameAction() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				GLibMenu menu = GLib.GLibMenu.getMoreGamesMenu();
				if (menu != null) {
					menu.getCmd().action();
				}
			}
		});		
	}
	
	static public String menuRecommend() {
		GLibMenu menu =  GLib.GLibMenu.getRecommendMenu();
		return (menu == null) ? "" : menu.getResPath();		
	}
	
	static public void menuRecommendAction() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				GLibMenu menu =  GLib.GLibMenu.getRecommendMenu();
				if (menu != null) {
					menu.getCmd().action();
				}
			}
		});		
	}
	
	static public void menuExitAction() {		
		// Unlike the other menu actions, this one is not posted and runs directly on the caller's
		// thread.
		GLib.GLibMenu.exitGame();
	}
	
	static public boolean menuIsBackToMainMenuNeedsConfirm() {
		return GLib.GLibMenu.isBackToMainMenuNeedsConfirm();
	}
	
	static public boolean menuIsStartGameNeedsMusic() {
		return GLib.GLibMenu.isStartGameNeedsMusic();
	}
	
	
	static public int getPayType() {
		return GLib.GLibMenu.getPayType();
	}
	
	/*
	 * GLib.About
	 */

	static public boolean aboutCanDrawDesignTeam() {
		return GLib.GLibAbout.canDrawDesignTeam();
	}
	
	static public String aboutPublisherName() {
		// aboutPublisherName and aboutProxyCompanyName both read getProxyCompanyName, so they
		// always return the same text.
		return GLib.GLibAbout.getProxyCompanyName();
	}
	
	static public String aboutGameName() {
		return GLib.GLibAbout.getGameName();
	}
	
	static public String aboutCompanyName() {
		return GLib.GLibAbout.getCompanyName();
	}
	
	static public String aboutDisClainmer() {
		return GLib.GLibAbout.getDisClainmer();
	}
	
	static public String aboutGameType() {
		return GLib.GLibAbout.getGameType();
	}
	
	static public String aboutGameVersionName() {
		return GLib.GLibAbout.getGameVersionName();
	}
	
	static public String aboutServiceCallNumber() {
		return GLib.GLibAbout.getServiceCallNumber();
	}
	
	static public String aboutServiceMail() {
		return GLib.GLibAbout.getServiceMail();
	}
	
	static public String aboutProxyCompanyName() {
		return GLib.GLibAbout.getProxyCompanyName();
	}
	
	
	/*
	 * GLib.Help
	 */

	static public String helpNetworkFlowDesc() {
		return GLib.GLibHelp.getNetworkFlowDesc();
	}
	
	/*
	 * GLib.Community
	 */

	static public boolean needsChallengeSystem() {
		return GLib.GLibCommunity.needsChallengeSystem();
	}
	
	static public void setChallengeDelegate() {
		// The delegate passes no data. The native side learns only that a challenge happened and
		// does not learn its details.
		GLibChallengeDelegate delegate = new GLibChallengeDelegate() {
			@Override
			public void challenge() {
				onChallenge();
			}
		};
		GLib.GLibCommunity.setChallengeDelegate(delegate);
	}
	
	static public void submitChallengeScore(long nScore) {
		GLibChallengeScoreData data = new GLibChallengeScoreData(nScore);
		GLib.GLibCommunity.submitChallengeScore(data);
	}
	
	static public void clearChallengeState() {
		GLib.GLibCommunity.clearChallengeState();
	}
	
	static public boolean needsSubmitScoreOnExit() {
		return GLib.GLibCommunity.needsSubmitScoreOnExit();
	}
	
	static public void submitScore(String id, long nScore) {
		// A null id is replaced by "0". For example, submitScore(null, 120) submits the id "0"
		// with the score 120.
		String _id = (id == null) ? "0" : id; 
		GLibGameScoreData data = new GLibGameScoreData(_id, nScore);
		GLib.GLibCommunity.submitScore(data);
	}
	
	static public void openAchievement(String id) {
		GLibAchievementData data = new GLibAchievementData(id);
		GLib.GLibCommunity.openAchievement(data);
	}
	
	static public boolean needsAchievementSystem() {
		return GLib.GLibCommunity.needsAchievementSystem();
	}
	
	static public void reportEmigrated(String pageName, int countOfChapter, boolean multiChapter) {
		GLib.GLibCommunity.reportEmigrated(pageName, countOfChapter, multiChapter);
	}
	
	
	static public void uploadData(TreeMap tmap) {
		// The raw map is cast without a check. A non-String key or value fails with a
		// ClassCastException inside the loop, and because the map is a TreeMap, entries are added
		// in sorted key order.
		@SuppressWarnings("unchecked")
		TreeMap<String, String> map = tmap;
		GLibUserRecordData data = new GLibUserRecordData();
		Set<String> keys = map.keySet();
		for (String key:keys) {
			data.addData(key, map.get(key));
		}
		GLib.GLibCommunity.uploadData(data);
	}
	
	static public void downloadData(String url) {
		GLibUserRecordCB cb = new GLibUserRecordCB() {
			private JSONObject json = null; 
			@Override
			public void onFinished(GLibUserRecordData data) {
				// The record's contents are read by reflection. The first declared field whose
				// declared type is exactly java.util.Map is read, and a field declared as a
				// concrete map class does not match.
				Field[] fields = GLibUserRecordData.class.getDeclaredFields();
				for (Field field:fields) {
					if (!field.getType().getName().equals("java.util.Map")) {
						continue;
					}
					field.setAccessible(true);
					Map<String, String> map = null;
					try {
						map = (Map<String, String>) field.get(data);						
					} catch (Exception e) {
					}
					json = new JSONObject(map);
					break;
				}
				// If no Map field is found, json stays null and the native side receives "{}".
				json = json == null ? new JSONObject() : json;
				onDownloadDataSuccess(json.toString());
			}
			
			@Override
			public void onError(String error) {
				// The library's error text is forwarded to the native side unchanged.
				onDownloadDataFailed(error);
			}
		};
		GLib.GLibCommunity.downloadData(cb, url);
	}
	
	
	/**
	 * GLib.Sns
	 */
	
	static public void authorize(int snsType) {
		// Both callbacks are empty, so the outcome of authorization never reaches the native side.
		GLib.GLibSns.auth(snsType, new GLibSnsCallback() {
			@Override
			public void onSuccess(int snsType) {
			}
			
			@Override
			public void onFail(int error, String msg) {
			}
		});
	}
	
	static public void sendShareMessage(String message, int snsType) {
		GLibSnsMsg msg = null;
		// TENCENT and SINA share the weibo-style message, and WECHAT gets its own type. Any other
		// snsType leaves msg null, and null is passed to send as it is.
		switch (snsType) {
		case GLib.GLibSns.TENCENT:
		case GLib.GLibSns.SINA: {
				msg = new GLibWeiboMsg();
				msg.setText(message);
			}
			break;
		case GLib.GLibSns.WECHAT:
			{
				msg = new GLibWeChatMsg();
				msg.setText(message);
			}
			break;
			
		}
		GLib.GLibSns.send(msg, snsType, new GLibSnsCallback() {
			@Override
			public void onSuccess(int snsType) {
			}
			
			@Override
			public void onFail(int error, String msg) {
			}
		});
	}
	
	/*
	 * GLib.Pay
	 */

	static public boolean canRemindBeforePay() {
		return GLib.GLibPay.canRemindBeforePay();
	}
	
	/**
	 * Native receiver for pay outcomes. Both pay paths forward the library's id and error code
	 * here without changes.
	 */
	static private native void onPayResult(int id, int error);
	
	static public String getA5PayInfo(int index) {
		GLibPayInfo payInfo = GLib.GLibPay.getA5PayInfo(index);
		// A missing entry yields "". Otherwise the result looks like {"result":true,"info":"…"},
		// built from the success flag and the info text.
		if(payInfo==null) {
			return "";
		}
		
		JSONObject json = new JSONObject();
		
		try {
			json.put("result", payInfo.isSuccess());
			json.put("info", payInfo.getInfo());
        } catch (JSONException e) {
        }
		return json.toString();
	}
	
	static public String getSmsPrompt() {
		return GLib.GLibPay.getSmsPrompt();
	}
	
	static public boolean isNeedsDrawPayUi() {
		return GLib.GLibPay.isNeedsDrawPayUi();
	}
	
	static public boolean isPayUiNeedsConfirm() {
		return GLib.GLibPay.isPayUiNeedsConfirm();
	}
	
	static public boolean needsSaveActiveInfoToServer() {
		return GLib.GLibPay.needsSaveActiveInfoToServer();
	}
	
	static public void pay(final int index) {
		// The pay call is posted to the Handler thread. Its switch has only a default branch, so
		// every id is forwarded.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				GLib.GLibPay.pay(index,  new GLibPayCallback() {
					@Override
					public void onPayResult(int id, int error) {
						switch (id) {
						default:
							GLibCpp.onPayResult(id, error);
						}
					}
				});
			}
		});
	}
	
	static public void payWeixin(final int index) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// The flow is the same as in pay, but it goes through the library's alternate pay
				// entry point, and its results reach the same native onPayResult.
				GLib.GLibPay.glibGioneePay(index,  new GLibPayCallback() {
					@Override
					public void onPayResult(int id, int error) {
						switch (id) {
						default:
							GLibCpp.onPayResult(id, error);
						}
					}
				});
			}
		});
	}
	
	
	static public String getGameId() {
		return GLib.GetGameId();
	}
	
	static public native void onGiftCodeResult(String message, int status);

	/*
	 * GLib.Login
	 */
	static public void sdkLogin() {
		// The login result is not returned here. getHasSDKLogin reports the library's current
		// login state afterwards.
		GLib.LoginSet.anzhiLogin();
	}
	static public native void onSDKLogin(int resultCode, String id);
	static public boolean getHasSDKLogin() {
		return GLib.LoginSet.isLogin();
	}
	static public void initSDKLogin() {
		GLib.LoginSet.commonInitLogin();
	}
	
	static public void restartGame(Activity context) {
		GLib.restartGame(context);
	}

	
	/**
	 * Stays null until onCreate, and every posting method depends on it.
	 */
	static private Handler mHandler = null;
	
	/**
	 * Native counterparts registered by the host library. init gates onCreate, and the other three
	 * receive challenge and download results.
	 */
	static private native boolean init();
	static private native void onChallenge();
	static private native void onDownloadDataSuccess(String bundles);
	static private native void onDownloadDataFailed(String error);
}
