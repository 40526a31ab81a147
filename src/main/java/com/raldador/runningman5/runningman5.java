/*
 * Hosts the cocos2d-x game activity and exposes static helpers that other layers call. These cover
 * lifecycle forwarding to GLibCpp, gift-code setup and sending, a persistent user id, a billing
 * mode taken from the IMSI prefix, a scan for listed packages, the signing-certificate MD5,
 * resource lookups, and a tagged byte encoding with block shuffling. onCreate must run first
 * because it sets me, mContext, mHandler, _strOp, _isOfficial and _has_cheat_app, which the static
 * helpers read.
 */
package com.raldador.runningman5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.raldador.lib.GLib;
import com.raldador.lib.logincall.GLibLoginUIDCallback;
import com.raldador.lib.opevents.giftcode.LibGiftCode;
import com.raldador.security.TotalUtil;
import com.jalsavex.lib.cpp.GLibCpp;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class runningman5 extends Cocos2dxActivity{

	static boolean hasGlibCpp = true;
	static boolean hasGiftCode = true;
	
	static
	{
		// Loaded in the static initializer so the native library is present before any instance or
		// native call runs.
		System.loadLibrary("cocos2dcpp");
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
    	Log.e("sd card", "path = " + getExternalStoragePath());
        super.onCreate(savedInstanceState);
    	// Computed once per creation; getOpInfo and getOpCode only read this cached value.
    	_strOp = getCardPayMode();
    	// Created on the thread running onCreate; sendGiftCode posts to it, so it is null until
    	// onCreate has run.
    	mHandler = new Handler();
        if(hasGlibCpp)
        {
	        try
	        {
	        	GLib.LoginSet.setSDKLoginCallback(new GLibLoginUIDCallback(){
					@Override
					public void resultUID(final int result, final String uid) {
						// queueEvent moves the native onSDKLogin call onto the GL thread instead
						// of running it on the callback's thread.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(
								new Runnable()
								{
									@Override
									public void run()
									{
										GLibCpp.onSDKLogin(result, uid);
									}
								}
								);
					}	        		
	        	});
			        	Log.e("glib on create before", "before");
		            // The login callback is set before GLibCpp.onCreate; an exception from either
		            // is printed and startup continues.
		            GLibCpp.onCreate(this);
			        Log.e("glib on create after", "after");
	
	        }
	        catch(Exception e)
	        {
	        	e.printStackTrace();
	        }
        }
        if (hasGiftCode) {
	        // 礼品码初始化
	        LibGiftCodeSdk.getInstance().setActivity(this);
        }
        // me must be set before getBooleanRes below, which resolves resources through it.
        me =  this;
        mContext = getApplicationContext();
        //判断是否正版
        _isOfficial = getBooleanRes("rm5_is_official");
        // The package scan runs once here and is cached for hasCheatAppStatic.
        _has_cheat_app = hasCheatApp();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView(){
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
    	// buffer.
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	return glSurfaceView;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if(hasGlibCpp)
        {
            GLibCpp.onResume();
        }
    }
    
    @Override
    protected void onStart()
    {
    	super.onStart();
        if(hasGlibCpp)
        {
        	GLibCpp.onStart();
        }
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        if(hasGlibCpp)
        {
            GLibCpp.onPause();
        }
    }
    
    @Override
    protected void onStop()
    {
    	super.onStop();
        if(hasGlibCpp)
        {
    	    GLibCpp.onStop();
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(hasGlibCpp)
        {
            GLibCpp.onDestroy();
        }
    }
    
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(hasGlibCpp)
        {
        	GLibCpp.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    static String getExternalStoragePath()
    {
        return Environment.getExternalStorageDirectory().toString();//获取跟目录  
    }
    
    static boolean getHasGLibCpp()
    {
    	return hasGlibCpp;
    }
    
    private static String userId = null;
    private static Context mContext = null;
    
    /**
     * Result is cached in userId. Lookup order: the stored "userID" preference, then ANDROID_ID
     * unless it is empty or equals INVALID_ANDROID_ID, then the telephony device id, then the "UserID"
     * preference. Only the last step creates and stores a random UUID when everything before it is
     * empty.
     */
    public static String getUserId_2() {
		if (!isEmptyStr(userId))
			return userId;
		
    	SharedPreferences pref = mContext.getSharedPreferences(
				UserRecord_PREFS, MODE_PRIVATE);
    	userId = pref.getString("userID", null);
    	// The two preference keys differ only in case. For example, with ANDROID_ID empty and no
    	// device id, "UserID" is read as "", a UUID is generated and committed, and later runs
    	// reuse it.
    	if(isEmptyStr(userId))
    	{
    		String Android_ID = Settings.Secure.getString(mContext.getContentResolver(),   
    				Settings.Secure.ANDROID_ID);
    		if(isEmptyStr(Android_ID)
    				|| INVALID_ANDROID_ID.equals(Android_ID))
    		{
    			TelephonyManager phoneMgr =(TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    			userId =  phoneMgr.getDeviceId();
    			if(isEmptyStr(userId))
    			{
    				SharedPreferences p = mContext.getSharedPreferences(
    						UserRecord_PREFS, MODE_PRIVATE);
    				userId  = p.getString("UserID", "");
    				if(isEmptyStr(userId))
    				{
    					userId = UUID.randomUUID().toString();
		        		SharedPreferences.Editor edit = p.edit();
		        		edit.putString("UserID", userId);
		        		// commit writes synchronously, so the id is stored before this method
		        		// returns.
		        		edit.commit();
    				}
    			}
    		}
    		else
    		{
    			userId = Android_ID;
    		}
    	}
		Log.e("Z3","userId = " + userId);
		
		return userId;
    }
    
    public static boolean isEmptyStr(String str)
    {
    	// Only null and "" count as empty; a string of spaces does not.
    	return (str ==null || str.equals(""));
    }
    
    public static void LogMessage(String mess) {
    	try {
			// Splits long text into 4050-character pieces. A 9000-character message logs pieces at
			// offsets 0, 4050 and 8100, and the last one gets the remaining 900 characters through
			// substring(i).
			if (mess.length() < 4050)
				Log.e("LogMessage", mess);
			else {
				for (int i = 0; i < mess.length(); i += 4050) {
					try {
						if (i + 4050 > mess.length())
							Log.e("LogMessage", mess.substring(i));
						else
							Log.e("LogMessage", mess.substring(i, i + 4050));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	}
    
    private static Handler mHandler = null;
    
    // 运营商计费模式
    private static String _strOp = "-1";
	private static Activity me = null;
    
    // 根据IMSI获取运营商计费模式：移动0，联通1，电信2
	public String getCardPayMode() {
        String imsi = "";
        String mode = "0";
        String getIMSI = "gxtSubscribxrId".replace("x", "e"); // 返回getSubscriberId字符串
        // Any failure in the reflective lookup or call is logged and leaves imsi as "", so the
        // mode stays "0".
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(runningman5.TELEPHONY_SERVICE);
            Class<TelephonyManager> c = TelephonyManager.class;
            Method m = c.getMethod(getIMSI, (Class<?>[]) null);
            imsi = (String) m.invoke(tm, (Object[]) null);
            Log.e("amazingrace", "get imsi is OK " + imsi);
        } catch (Exception e) {
            Log.e("amazingrace", "get imsi is faild ");
            e.printStackTrace();
        }
        
        // Matching is by prefix. An IMSI starting with "46001" gives "1", and a null, empty or
        // unmatched IMSI keeps the default "0", the same as the first group.
        if (imsi != null && !imsi.contentEquals("")) {
        	if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007"))
        		mode = "0";
        	else if (imsi.startsWith("46001") || imsi.startsWith("46006")) // 中国联通
        		mode = "1";
        	else if (imsi.startsWith("46003") || imsi.startsWith("46005")) // 中国电信
        		mode = "2";
        }

        return mode;
    }
    
    // 获取渠道信息--有数值计费CMCC/CU/TELECOM:0/1/2
	public static String getOpInfo() {
		return _strOp;
	}
	
	private static boolean _isOfficial = false;
	
    // 获取渠道信息
	public static int getOpCode() {
		int info;
		// Official builds ask GLibCpp for the pay type. Otherwise the cached mode is shifted by
		// one, so "0", "1" and "2" become 1, 2 and 3.
		if(_isOfficial)
			info = GLibCpp.getPayType();
		else
			info = Integer.parseInt(_strOp) + 1;
		return info;
	}
	
	public static void sendGiftCode(final String giftCode) {
		if (hasGiftCode) {
			// Posting makes sendCode run on mHandler's thread whatever thread calls this, and it
			// needs onCreate to have created mHandler.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					LibGiftCodeSdk.getInstance().sendCode(giftCode);
				}
			});
		}
	}
	
	// 外挂检测
	static final String[] PN_CheatList = { "com.muzhiwan.gamehelper.memorymanager",
												"com.huluxia.gametools",
												"com.xiongmaoxia.gameassistant",
												"com.saitesoft.gamecheater",
												"cn.mc.sq",
												"com.paojiao.youxia",
												"org.sbtools.gamehack",
												"org.sbtools.gamespeed",
												"mobi.rimppi.ighjkq.ku",
												"com.kgfhjfdkfjfjj.model",
												"com.xxassistant"};
	
	private static boolean _has_cheat_app = false;
	
	/**
	 * Compares every installed package name with each list entry and returns true on the first
	 * match; it logs each package name it checks.
	 */
	public boolean hasCheatApp() {
        // 检测外挂
        PackageManager pm = getPackageManager();  
        List<PackageInfo> list_package = pm.getInstalledPackages(0);
        for(int i = 0; i < list_package.size(); i++) {
        	PackageInfo info = list_package.get(i);
        	Log.e("Tag", "info.packageName = " + info.packageName);
        	
        	for (int j = 0; j < PN_CheatList.length; j++) {
        		if (info.packageName.equals(PN_CheatList[j]))
        			return true;
        	}
        }
        return false;
	}
	
	public static boolean hasCheatAppStatic() {
		return _has_cheat_app;
	}
	
	public static String enCodeMessage(String msg) {
		return LibGiftCode.getInstance().encrypt(msg);
	}
	
    /**
     * Separates the type tag from the value inside each ';'-separated element of the encoder's
     * input.
     */
    final static char kvseparator = 31;     // Unit Separator（US,0x1f,31）	
    final static byte TYPE_BYTE = 0, TYPE_INT = 1, TYPE_STRING = 2;
	/**
	 * The input is "type<US>value" elements joined by ';'. Type 0 becomes the tag plus one byte,
	 * type 1 the tag plus four big-endian bytes, and type 2 the tag plus a four-byte length and
	 * the string's default-charset bytes; "1<US>300" becomes 1,0,0,1,44. Other type numbers add
	 * nothing.
	 */
	public static String getByteDesEncodeString(String strSpecial) {
    	ArrayList<Byte> result_list = new ArrayList<Byte>();
        String kvsep = String.valueOf(kvseparator);
        String[] stringElem;
        try {
        	stringElem = strSpecial.split(";");
        } catch (Exception e) {
        	e.printStackTrace();
        	return "";
        }
        // A parse failure stops the loop but keeps the bytes of earlier elements, so the output
        // may cover only a prefix of the input.
        try {
        	for (String elem : stringElem)
        	{
        	    String[] stringPair = elem.split(kvsep);
        	    int type = Integer.parseInt(stringPair[0]);
        	    
        	    if (type == TYPE_BYTE) {
        	    	byte value = Byte.parseByte(stringPair[1]);
        	    	result_list.add(TYPE_BYTE);
        	    	result_list.add(value);
        	    } else if (type == TYPE_INT) {
        	    	int value = Integer.parseInt(stringPair[1]);
        	    	result_list.add(TYPE_INT);
            	    byte[] int_buf = IntToBytes(value);
            	    for(byte val : int_buf)
            	    	result_list.add(val);
        	    } else if (type == TYPE_STRING) {
        	    	result_list.add(TYPE_STRING);
        	    	byte[] str_buf = null;
        	    	
        	    	// 当字符长度小于1的情况
        	    	if (stringPair.length != 2)
        	    		str_buf = "".getBytes();
        	    	else
        	    		str_buf = stringPair[1].getBytes();
        	    	byte[] int_buf = IntToBytes(str_buf.length);
        	    	for(byte val : int_buf)
            	    	result_list.add(val);
        	    	for(byte val : str_buf)
            	    	result_list.add(val);
            	    
        	    }
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
        byte[] buf = new byte[result_list.size()];
        
        for (int i = 0; i < result_list.size(); i++)
        	buf[i] = result_list.get(i);
        
	    Random ran = new Random();
	    // The block size is 2 to 7 and is stored as the first output byte so the decoder can undo
	    // the shuffle.
	    int shuff = ran.nextInt(6) + 2;

	    int length = buf.length;
		int count = length / shuff;
		int more = length % shuff;
		byte[] shuff_buf = new byte[buf.length + 1];
		// 传递shuff量
		shuff_buf[0] = (byte)shuff;
		
		// more的数量为复制到最前面的数据量
		if (more != 0) {
		    // For 10 bytes with shuff 3, count is 3 and more is 1. buf[9] goes to index 1, then
		    // buf[6..8], buf[3..5] and buf[0..2] fill indices 2 to 10, so block order is reversed
		    // while bytes inside a block keep their order.
		    System.arraycopy(buf, buf.length - more, shuff_buf, 1, more);
		}

		for (int i = 0; i < count; i++) {
			System.arraycopy(buf, buf.length - (shuff * i + shuff + more) , shuff_buf, more + 1 + (shuff * i), shuff);
		}
		return LibGiftCode.encrypt_byte(shuff_buf);
	}
	
	public static byte[] IntToBytes(int value) {
	    return new byte[]
	    {
	        (byte)((value >> 24) & 0xFF),
	        (byte)((value >> 16) & 0xFF),
	        (byte)((value >> 8) & 0xFF),
	        (byte)(value & 0xFF)
	    };
	}
	
	/**
	 * The masks stop sign extension of negative bytes, and offset+3 must be inside src; this
	 * reverses IntToBytes, so {0,0,1,44} gives 300.
	 */
	public static int bytesToInt(byte[] src, int offset) {
	    return ((src[offset] & 0xFF)<<24)|((src[offset+1] & 0xFF)<<16)|((src[offset+2] & 0xFF)<<8)|(src[offset+3] & 0xFF);
	}
	
	public static String getByteDesDecodeString(String decodeStr) {
		char[] chars = new char[decodeStr.length()];
		decodeStr.getChars(0, decodeStr.length(), chars, 0);
		byte []dataBytes = new byte[decodeStr.length()];
		// Each char is cut to its low 8 bits, so the input must carry one byte per char.
		for (int i = 0; i < decodeStr.length(); i++)
			dataBytes[i] = (byte)chars[i];
		
		byte[] shuff_buf = TotalUtil.jiemi(dataBytes);
		byte[] buf = new byte[shuff_buf.length - 1];
		
		// count and more come from the length minus the leading shuff byte, which matches the
		// encoder's values, so the copies below reverse the shuffle block for block.
		int shuff = shuff_buf[0];
		int length = buf.length;
	    int count = length / shuff;
	    int more = length % shuff;
		// more的数量为恢复到最后面的数据量
		if (more != 0) {
		    System.arraycopy(shuff_buf, 1, buf, buf.length - more, more);
		}

		for (int i = 0; i < count; i++) {
			System.arraycopy(shuff_buf, more + 1 + (shuff * i), buf, buf.length - (shuff * i + shuff + more) , shuff);
		}
        String kvsep = String.valueOf(kvseparator);
        StringBuilder sb = new StringBuilder();
        try {
        	// Each branch leaves i on the last byte it consumed, so the loop's i++ lands on the
        	// next tag. For the string "ab", i moves to the length, then +4 to the data, then +1
        	// to 'b'. An integer takes the tag plus four bytes, hence i += 3 after ++i.
        	for (int i = 0; i < buf.length; i++) {
        		byte type = buf[i];
        		if (type == TYPE_BYTE) {
    	    		sb.append('0').append(kvsep);
    	    		sb.append(String.valueOf(buf[++i])).append(';');
    	    	}
        		else if (type == TYPE_INT) {
    	    		sb.append('1').append(kvsep);
    	    		sb.append(String.valueOf(bytesToInt(buf, ++i))).append(';');
    	    		i += 3;
        		}
        		else if (type == TYPE_STRING) {
    	    		sb.append('2').append(kvsep);
    	    		int length_str = bytesToInt(buf, ++i);
    	    		if (length_str != 0) {
    	    			i += 4;
    	    			byte[] strBytes = new byte[length_str];
    	    			System.arraycopy(buf, i, strBytes, 0, length_str);
    	    			// The bytes are decoded with the default charset, and each element,
    	    			// including the last, gets a trailing ';'.
    	    			sb.append(new String(strBytes));
    	    			
    	    			i += (length_str - 1);
    	    		}
    	    		else
    	    			i += 3;
    	    		sb.append(';');
        		}
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        	// Any out-of-range read discards the partial text and returns "".
        	return "";
        }
        
		return sb.toString();
	}
    
    static public String getVersion()
    {
    	String version = "0";
    	// version stays "0" if the package lookup below fails.
    	if(hasGlibCpp)
    	{
    		version = GLibCpp.aboutGameVersionName();
    	}
    	else
    	{
	    	PackageManager manager = mContext.getPackageManager();
	    	try {
				PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
				version = info.versionName;
			} catch (PackageManager.NameNotFoundException e) {

				e.printStackTrace();
			}
    	}
    	return version;
    }
    
    static public String getGameId()
    {
    	if(hasGlibCpp)
    	{
    		return GLibCpp.getGameId();
    	}
    	return "9611002";
    }
    
    static public String getSign()
    {
        try{
            // Only the first signing certificate is hashed, and any failure returns "".
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sign.toByteArray());
            //调用我们写的方法，将md.digest()传进去
            return  toHex(md.digest());
           
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    //将字节转换为16进制
    private static String toHex(byte[] data)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            //格式化
            sb.append(String.format("%02x", data[i]));
        }
        return sb.toString();
    }
    
    static public void initSdkLogin()
    {
        if(hasGlibCpp)
        {
        	// initSDKLogin runs only when GLibCpp reports that SDK login is present.
        	if(GLibCpp.getHasSDKLogin())
        	{
        		GLibCpp.initSDKLogin();
        	}
        }
    }
    
    static public void restartGame()
    {
    	if(hasGlibCpp)
    	{
    		GLibCpp.restartGame(me);
    	}
    }
    
    static public void sdkLogin()
    {
    	if(hasGlibCpp)
    	{
    		GLibCpp.sdkLogin();
    	}
    }
    
	public static String getStringRes(String resName) {
		// Needs me, which onCreate sets; the names are trimmed before the lookup.
		return me.getString(runningman5.findRes("string", resName));
	}
	
	public static boolean getBooleanRes(String resName)
	{
		Boolean result = Boolean.parseBoolean(me.getString(runningman5.findRes("bool", resName)));
		return result;
	}
	
	public static int findRes(String resType, String resName) {
    	// getIdentifier returns 0 when no resource matches the name and type.
    	return me.getResources().getIdentifier(resName.trim(), resType.trim(), me.getPackageName());
    }
	
    // 拨打电话
    public static void turnPhone(String phoneNumber) {
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call.
		Uri telUri = Uri.parse("tel:" + phoneNumber);
		Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
		me.startActivity(intent);
	}
	
	public static void openURL(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		me.startActivity(i);
	}

	public static void changedActityOrientation()
	{
		me.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	}
	private static final String UserRecord_PREFS  = "UserRecord_PREFS";
	/**
	 * getUserId_2 treats an ANDROID_ID equal to this value the same as an empty one.
	 */
	private static final String INVALID_ANDROID_ID = "9774d56d682e549c";
}
