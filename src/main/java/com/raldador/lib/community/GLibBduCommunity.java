/*
 * Starts the Duoku SDK for a channel and exits through it. The constructor records the newest
 * instance in a static field, and the static init() then uses that instance. When init's callback
 * gets a 5001 response, it calls initAds, which flags GLibBaiDuLogin and starts bdgame. getExitCmd
 * returns a command that moves to the UI thread and runs the SDK exit. On the SDK's answer, the
 * command either calls GLib.GLibMenu.cmExit or finishes the activity and kills the process.
 */
package com.raldador.lib.community;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.raldador.lib.GLib;
import com.raldador.lib.logincall.GLibBaiDuLogin;

import org.json.JSONObject;

/**
 * BDU_MIX: starts the DKPlatform SDK and runs its exit.
 */
public class GLibBduCommunity extends GLibCommunity {
	public Activity activity;
	private static GLibBduCommunity instance = null;

	/**
	 * Must run before init(), which reads the static instance and would fail on null.
	 */
	public GLibBduCommunity(Activity activity) {
		this.activity = activity;
		instance = this;
	}

	// 启动多酷SDK，成功（5001）后 initAds
	public static void init() {
		// Landscape only when the current configuration says so; otherwise portrait.
		boolean isLand = instance.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		DKPlatform.getInstance().init(instance.activity, isLand, DKPlatformSettings.SdkMode.SDK_PAY, null, null,
				new InitCallback(instance));
	}

	public void initAds() {
		GLibBaiDuLogin.initFlag = true;
		DKPlatform.getInstance().bdgameInit(activity, new BdgameInitCallback(this));
	}

	@Override
	public GLibCommand getExitCmd() {
		return new ExitCommand(this);
	}

	// 多酷SDK初始化的回调
	static class InitCallback
	  implements IDKSDKCallBack
	{

	    final GLibBduCommunity community;
		
	    InitCallback(GLibBduCommunity bduCommunity)
	    {
	        super();
	        community = bduCommunity;
	    }

	    
	    public void onResponse(String response)
	    {
	        Log.d("", response);
	        try
	        {
	            JSONObject json = new JSONObject(response);
	            int functionCode = json.getInt("function_code");
	            // Other codes, or a parse failure caught below, leave initAds uncalled and
	            // GLibBaiDuLogin.initFlag unchanged.
	            if(functionCode == 5001){
					community.initAds();
	            }

	        }
	        catch(Exception e)
	        {
				e.printStackTrace();
	        }
	    }
	}

	// bdgameInit 的回调
	static class BdgameInitCallback
	  implements IDKSDKCallBack
	{

	    final GLibBduCommunity community;

	    BdgameInitCallback(GLibBduCommunity bduCommunity)
	    {
	        super();
	        community = bduCommunity;
	    }

	    public void onResponse(String response)
	    {
	        Log.d("", (new StringBuilder("bggameInit success")).append(response).toString());
	        Log.d("", (new StringBuilder("activity")).append(community.activity).toString());
	    }
	}

	// getExitCmd 返回的退出命令：在UI线程上运行多酷的退出
	static class ExitCommand
	  implements GLibCommand
	{

	    final GLibBduCommunity community;

	    ExitCommand(GLibBduCommunity bduCommunity)
	    {
	        super();
	        community = bduCommunity;
	    }

	    public void action()
	    {
	        // The SDK exit is run on the UI thread, whichever thread calls action.
	        community.activity.runOnUiThread(new ExitRunnable(this));
	    }
	}

	static class ExitRunnable
	  implements Runnable
	{

	    final ExitCommand parent;

	    ExitRunnable(ExitCommand owner)
	    {
	        super();
	        parent = owner;
	    }

	    public void run()
	    {
	        DKPlatform.getInstance().exit(parent.community.activity, new ExitCallback(this));
	    }
	}

	// 多酷退出的回调
	static class ExitCallback
	  implements IDKSDKCallBack
	{

	    final ExitRunnable outer;

	    ExitCallback(ExitRunnable owner)
	    {
	        super();
	        outer = owner;
	    }

	    public void onResponse(String response)
	    {
	        // The menu path needs both a nonzero network state and spPayType 1, the CM value in
	        // GLibOperate. Any other pair ends the process.
	        if (GLib.getNetworkState() != 0 && GLib.spPayType == 1)
	        {
	            GLib.GLibMenu.cmExit();
	        } else{
				// Finishes the activity only if one is set and not already finishing; the process
				// is killed either way.
				if(outer.parent.community.activity!=null&&!outer.parent.community.activity.isFinishing()){
					outer.parent.community.activity.finish();
				}
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
	        }
	    }
	}
}
