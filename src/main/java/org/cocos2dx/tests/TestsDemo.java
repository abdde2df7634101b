/*
 * Connects the game's native code to the SuperSYSDK channel SDK inside a Cocos2dxActivity. Static
 * entry points store their arguments in static fields and post a message whose what value matches
 * a case in myhandleMessage, which then runs login, logout, payment, exit or role-data submission
 * on the SDK. SDK callbacks write the session into g_uid and g_sid and raise boolean flags, and
 * myGlThread later clears each raised flag before calling the matching native method. Lifecycle
 * and result callbacks are forwarded to the SDK, and onCreate must set mDemo before the static
 * helpers or SDK callbacks use it.
 */
package org.cocos2dx.tests;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.ssy185.sdk.PayParams;
import com.ssy185.sdk.SuperSYExitListener;
import com.ssy185.sdk.SuperSYInitListener;
import com.ssy185.sdk.SuperSYSDK;
import com.ssy185.sdk.UserExtraData;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TestsDemo extends Cocos2dxActivity{
    private static final String TAG = "WX";

	/**
	 * Message codes are negative and must stay distinct, because myhandleMessage picks its branch
	 * from msg.what alone.
	 */
	private static final int HANDLE_CHECK_CLIENT_VRSION		= -1;
	private static final int HANDLE_openQudaoLoginWindow   = -2;
	private static final int HANDLE_openQudaoChongzhi      = -3;
	private static final int HANDLE_openQudaoError         = -4;
	private static final int HANDLE_openQudaoLogout        = -5;
	private static final int HANDLE_openQudaoPlatForm 		= -6;
	private static final int HANDLE_closeQudaoSDK 			= -7;
	private static final int HANDLE_SEND_USER_INFO_TO_SERVER   = -8;
	private static final int HANDLE_openQudaoSubmit_Info = -10;
	
	/**
	 * Flags raised by SDK callbacks and consumed in myGlThread, which clears each one before its
	 * native call.
	 */
	private static boolean	isNeedqudaoSdkCheckClientVersionFinish = false;
	private static boolean	isNeedqudaoSdkLoginSuccess = false;
	private static boolean	isQudaoLoginSucessResponse = false;
	private static boolean  isNeedqudaoOldUserSdkLoginSuccess=false;
	private static boolean	isNeedqudaoSdkQudaoChongzhiFinish = false;
	private static boolean   isOldCount = false;
	
	/**
	 * Cleared by openQudaoLogout.
	 */
	public static boolean isLoginSucess = false;
	static String g_sid = "";		//登录帐号返回的用户session值
	static String g_uid = "";		//登录帐号返回的用户id
	static String g_nick = "";		//登录帐号返回的用户昵称
	/**
	 * Raw byte arrays from openQudaoChongzhi, decoded as UTF-8 only when the payment message is
	 * handled.
	 */
	static byte[] g_playerName = null;
	static byte[] g_playerId   = null;
	static byte[] g_Serial 	 = null;
	static byte[] g_notifyUrl  = null;
	static byte[] g_Des 		 = null;	//商品描述
	static int	  g_money		 = 0;		//支付金额，以分为单位
	
	public static TestsDemo mDemo = null;
	public static long m_gameCreateTime = 0;

	
	/**
	 * Role fields filled by sendUSERInfos and later read when building payment and submitted-data
	 * objects.
	 */
	static String g_servername;
	static int g_level;
	static String g_vip;
	static String g_userName;
	static String g_userId;
	static String g_categoryId;
	static String g_jiazuTitle_str;
	static String g_carrer_str;
	static String g_sex;
	static int g_carrer = 0;
	static int g_power = 0;
	static String g_balance;
	static int g_balancenum = 0;
	static String g_partyname;
	static int g_jiazuId = 0;
	static int g_jiazuTitle = 0;
	/**
	 * Cleared and refilled on every full sendUSERInfos call, so it only holds relations from the
	 * latest record.
	 */
	static Vector<PlayerReleation> playerReleations = new Vector<PlayerReleation>();
	static String upLoadInfoType;
	static long m_roleCreateTime = 0 ;
	static long m_lvUpTime = 0 ;
	
	static {
		// Runs once when the class initializes, so the three libraries are loaded before any
		// native method below can be called.
		System.out.println("==========find library===============");
		System.loadLibrary("cocos2d");
		System.out.println("==========find cocos2d===============");
		System.loadLibrary("cocosdenshion");
		System.out.println("==========find cocosdenshion===============");
		System.loadLibrary("tests");
		System.out.println("==========find test===============");
	}

	private static native void qudaoSdkCheckClientVersionFinish();
	private static native void qudaoSdkLoginSuccess(String ssid, String suid,String snick);
	private static native void qudaoSdkQudaoChongzhiFinish();
	private static native void nativeCheckQudaoLoginRespone();
	private static native void qudaoSdkQudaoChongzhiState(String stepStr,String desStr,int var);
	private static native void leaveThirdPlatform();
	private static native void enterMieshiLogin(String userName);
	
	String pullupInfo;
	
	boolean isLogin=false;
	
	/**
	 * Registers one listener for every SDK result; onCreate calls this after mDemo is set, because
	 * onLogout relies on mDemo.
	 */
	private void initSDK() {
		SuperSYSDK.getInstance().init(this,new SuperSYInitListener() {
			
			@Override
			public void onLoginResult(int resultCode, String ssouid, String session) {
				switch (resultCode) {
				// Code 4 is handled as success: it stores the session and raises the flag that
				// myGlThread turns into qudaoSdkLoginSuccess.
				case 4:
					isLogin =true;
					g_uid=ssouid;
					g_sid=session;
					isNeedqudaoSdkLoginSuccess = true;
					break;
				// Code 5 clears isLogin and only logs the failure, and no native call follows.
				case 5:
					isLogin = false;
					Log.d("SuperSYSDK", "登录失败");
					break;
				}				
			}

			@Override
			public void onPayResult(int resultCode, String resultMsg) {
				Log.d("SuperSYSDK", "pay result. code:" + resultCode + ";msg:" + resultMsg);
				// Each pay result is only logged here, and no flag or field is changed for any
				// code.
				switch (resultCode) {
				case 10:
					Log.d("SuperSYSDK", "支付成功");
					break;
				case 33:
					Log.d("SuperSYSDK", "支付取消");
					break;
				case 11:
					Log.d("SuperSYSDK", "支付失败");
					break;
				case 34:
					Log.d("SuperSYSDK", "未知错误");
					break;
				}
			}

			@Override
			public void onInitResult(int resultCode, String resultMsg) {
				Log.d("SuperSYSDK", "init result.code:" + resultCode + ";msg:" + resultMsg);
				switch (resultCode) {
				case 1:
					Log.d("SuperSYSDK", "初始化成功");
					break;
				case 2:
					Log.d("SuperSYSDK", "初始化失败");
					break;
				}
			}

			@Override
			public void onLogout() {
				isLogin =false;
				mDemo.login();
			}

			@Override
			public void onSwitchAccount(String ssouid, String session) {	
					isLogin =true;
					g_uid=ssouid;
					g_sid=session;
					isNeedqudaoSdkLoginSuccess = true;				
			}

		});
	}
	
	@Override
	protected void myhandleMessage(Message msg){
		switch (msg.what){
		// Shows the SDK exit flow, and the app only ends if the player picks the neutral button in
		// exit.
		case HANDLE_closeQudaoSDK:
			exit();
			break;
		// These codes are accepted and do nothing.
		case HANDLE_CHECK_CLIENT_VRSION:
			break;
		case HANDLE_openQudaoChongzhi:
			String mPlayerName="";
			String mPlayerId="";
			String mSerial="";
			String mNotifyUrl="";
			String mDesc="";
			try {
				// Decodes the arrays saved by openQudaoChongzhi; if decoding throws, the strings
				// keep their empty defaults.
				mPlayerName = new String(g_playerName,"UTF-8");
				mPlayerId = new String(g_playerId,"UTF-8");
				mSerial = new String(g_Serial,"UTF-8");
				mNotifyUrl = new String(g_notifyUrl,"UTF-8");
				mDesc = new String(g_Des,"UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			PayParams mParams=new PayParams();
			mParams.setBuyNum(1);//购买物品数量
			mParams.setCoinNum(100);//如果有兑换多少钱币的比率需传递过来,目前暂时使用100填充
			// g_money is in fen, so 650 becomes a price of 6.5.
			mParams.setPrice(g_money/100f);//单位:元
			mParams.setProductId("1");//计费点Id
			mParams.setProductName("银两");
			mParams.setProductDesc(mDesc);//商品描述
			// Role fields come from the most recent sendUSERInfos call.
			mParams.setRoleId(g_userId);//角色Id
			mParams.setRoleLevel(g_level);//角色等级
			mParams.setRoleName(g_userName);//角色昵称
			mParams.setServerId("1");//服务器id
			mParams.setServerName(g_servername);//服务器名
			mParams.setVip(g_vip);//游戏VIP等级
			// The serial from native code goes in as the extension, so the order number travels
			// with the payment.
			mParams.setExtension(mSerial);//CP 通知游戏服的订单号 
			SuperSYSDK.getInstance().pay(this, mParams);
			break;
		case HANDLE_openQudaoLoginWindow:	
			login();
			break;
		case HANDLE_openQudaoLogout:
			System.out.println("---HANDLE_openQudaoLogout----");
			// Logs out and then opens login again straight away, so the player goes directly back
			// to the login window.
			logout();
			login();
			break;
		case HANDLE_SEND_USER_INFO_TO_SERVER:
			break;
		case HANDLE_openQudaoPlatForm:
			break;
		case HANDLE_openQudaoSubmit_Info:
			// The three checks are independent, but the strings differ, so at most one matches:
			// createrole gives 2, levelUp gives 4, and any other value, including the empty string
			// set by short sendUSERInfos calls, stays 3.
			int type = 3;
			if (upLoadInfoType.equals("enterGame")) {
				type = 3;//进入游戏
			}
			if (upLoadInfoType.equals("createrole")) {
				type = 2;//创建				
			}
			if (upLoadInfoType.equals("levelUp")) {
				type = 4;//升级			
			}
			submitExtraData(type);
			break;
		}
	}
	
	/**
	 * Builds one UserExtraData snapshot from the static role fields and submits it; type is 2, 3
	 * or 4 from myhandleMessage, or 5 from the exit dialog.
	 */
	private void submitExtraData(int type){
		UserExtraData mData=new UserExtraData();
		mData.setDataType(type);
		// Sends the last amount given to openQudaoChongzhi, or 0 if no payment was opened in this
		// process.
		mData.setMoneyNum(g_money);
		// Milliseconds are turned into whole seconds by integer division, so 1500 ms becomes 1.
		mData.setRoleCreateTime(m_roleCreateTime/1000);
		mData.setRoleID(g_userId);
		mData.setRoleName(g_userName);
		mData.setRoleLevel(""+g_level);
		// Level-up time is taken from the current clock in seconds.
		mData.setRoleLevelUpTime(System.currentTimeMillis()/1000);
		mData.setServerID(10);
		mData.setServerName(g_servername);		
		mData.setVip(""+g_vip);		
		SuperSYSDK.getInstance().submitExtraData(mData);
	}
	
	
	static void openPlatForm(){
		// Each static poster below does nothing while g_context is null, so calls made before the
		// context exists are dropped.
		if(g_context != null){
			Message msg = new Message();
			msg.what = HANDLE_openQudaoPlatForm;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Starts an explicit activity in another package, passing userId decoded as UTF-8 as the token
	 * extra; any failure, such as a missing target, is printed and swallowed.
	 */
	static void jumpToMiguTrade(byte[] userId) {
		try {
			Intent intent = new Intent();
			intent.setClassName("com.migu.wangx",
					"com.migu.wangx.EntryActivity");
			intent.putExtra("token", new String(userId, "UTF-8"));
			g_context.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses the static mDemo as the activity, so this must not run before onCreate has set it.
	 */
	public static void login(){
		SuperSYSDK.getInstance().login(mDemo);		
	}
	public static void logout(){
		SuperSYSDK.getInstance().logout();
	}
	
	static void qudaoSdkCheckClientVersion(){
		if(g_context != null){
			Message msg = new Message();
			msg.what = HANDLE_CHECK_CLIENT_VRSION;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Unlike the other posters, this sends without checking g_context.
	 */
	public static void destoryUCSDK(){
		
		System.out.println("---------destoryUCSDK--------");
		Message msg = new Message();
		msg.what = HANDLE_closeQudaoSDK;
		handler.sendMessage(msg);
	}
	static void openQudaoLoginWindow(){
		if(g_context != null){
			Message msg = new Message();
			msg.what = HANDLE_openQudaoLoginWindow;
			handler.sendMessage(msg);
			// The flags are reset right after posting, so they are already clear by the time the
			// login message is handled.
			isQudaoLoginSucessResponse = false;
			isOldCount = false;
		}
	}
	static void openQudaoChongzhi(byte[] playerName,byte[] playerId,byte[] serial,byte[] notifyUrl,byte[] desc,int money){
		if(g_context != null){
			// Arguments are kept in static fields because the handler case reads them later, and a
			// second call before handling overwrites the first.
			g_playerName = playerName;
			g_playerId = playerId;
			g_Serial = serial;
			g_notifyUrl = notifyUrl;
			g_Des = desc;
			g_money = money;
			
			Message msg = new Message();
			msg.what = HANDLE_openQudaoChongzhi;
			handler.sendMessage(msg);
		}
	}
	static void openQudaoLogout() {
		if (g_context != null) {
			isLoginSucess=false;
			Message msg = new Message();
			msg.what = HANDLE_openQudaoLogout;
			handler.sendMessage(msg);
			isQudaoLoginSucessResponse = false;
			isOldCount = false;
			System.out.println("---openQudaoLogout----");
		}
	}
	/**
	 * More than 3 elements is the full record. Its order is server name, user id, user name,
	 * career, career text, sex, level, power, vip, balance, family id, party name, title, title
	 * text, module count. Then per module come a player count and 4 fields per player. Last are
	 * upload type, role create time in ms, category id and level-up time. 1 to 3 elements carry
	 * category id, server name and upload type; a missing server name keeps the last one and a
	 * missing upload type sends type 3. An empty array does nothing.
	 */
	static void sendUSERInfos(String[] infos){
		// More than 3 elements is parsed as the full record. With a module count of 0 the array
		// holds 19 entries, and one module of 2 players makes 15 + 1 + 8 + 4 = 28.
		if(infos.length > 3){
			int idx = 0;
			g_servername = infos[idx++];
			g_userId = infos[idx++];
			g_userName = infos[idx++];
			// Integer.parseInt throws NumberFormatException on non-numeric text, which stops
			// parsing before the message is sent.
			g_carrer = Integer.parseInt(infos[idx++]);
			g_carrer_str = infos[idx++];
			g_sex = infos[idx++];
			playerReleations.removeAllElements();
			g_level = Integer.parseInt(infos[idx++]);
			g_power = Integer.parseInt(infos[idx++]);
			g_vip = infos[idx++];
			System.out.println("sendUSERInfos g_vip="+g_vip);
			g_balancenum = Integer.parseInt(infos[idx++]);
			// Parsed as long and cast to int, which keeps only the low 32 bits, so 4294967297
			// becomes 1.
			g_jiazuId=(int)Long.parseLong(infos[idx++]);
			g_partyname=infos[idx++];
			// An empty party name is replaced with a fixed placeholder text.
			if(g_partyname.length()<=0){
				g_partyname="无帮派";
			}
			g_jiazuTitle=Integer.parseInt(infos[idx++]);
			g_jiazuTitle_str=infos[idx++];
			int module_num = Integer.parseInt(infos[idx++]);
			// idx advances 1 per module and 4 per player, so the trailing four fields start right
			// after the last player.
			for(int i = 0;i < module_num;i++){
				int playerNum = Integer.parseInt(infos[idx++]);
				for(int j=0; j<playerNum; j++){
					PlayerReleation playerReleation=new PlayerReleation();
					playerReleation.playerId=(int)Long.parseLong(infos[idx++]);
					playerReleation.nexusid=Integer.parseInt(infos[idx++]);
					playerReleation.intimacy=infos[idx++];
					playerReleation.nexusname=infos[idx++];
					playerReleations.add(playerReleation);
				}
			}
			//添加渠道sdk提交角色信息
			upLoadInfoType = infos[idx++];
			m_roleCreateTime=Long.parseLong(infos[idx++]);
			g_categoryId=infos[idx++];
			m_lvUpTime=Long.parseLong(infos[idx++]);
			System.out.println("m_lvUpTime "+m_lvUpTime);
			//提交游戏信息
			Message msg = new Message();
			msg.what = HANDLE_openQudaoSubmit_Info;
			handler.sendMessage(msg);
		}else if(infos.length > 0){
			int idx = 0;
			g_categoryId = infos[idx++];
			// With a single element, g_servername keeps the value from the last call.
			if(infos.length > 1) g_servername = infos[idx++];
			//添加渠道sdk提交角色信息
			upLoadInfoType = infos.length > 2 ? infos[idx++] : "";
						
			Message msg = new Message();
			msg.what = HANDLE_openQudaoSubmit_Info;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * Scans the running processes for one named like this package with foreground importance; a
	 * null list is logged and gives false.
	 */
	public static boolean isAppForeground(Context context) {
		boolean isForeground = false;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am
				.getRunningAppProcesses();
		if (runningAppProcessInfoList != null) {
			for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
				if (processInfo.processName.equals(context.getPackageName())
						&& processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					isForeground = true;
					break;
				}
			}
		} else{
			
			Log.d(TAG, "runningAppProcessInfoList is null!");
		}
		return isForeground;
	}
	
	static int loginState = 0;
	
	@Override
	protected void onResume() {
		// The SDK is told before the base class resumes; mGLView is resumed only if it exists.
		SuperSYSDK.getInstance().onResume();
		super.onResume();
		if(mGLView != null){
			mGLView.onResume();
		}
		if (mRepeatCreate){
			Log.i("onResume", "is repeat activity!");
		} else {
			System.out.println("================TestsDemo::onResume() =============");
		}
	}


	@Override
	public void myGlThread() {
		// Each flag is cleared before its native call, so one raised flag produces one call even
		// if this method runs again at once.
		if(isNeedqudaoSdkCheckClientVersionFinish){
			isNeedqudaoSdkCheckClientVersionFinish = false;
			qudaoSdkCheckClientVersionFinish();
		}
		if(isNeedqudaoSdkLoginSuccess){
			isNeedqudaoSdkLoginSuccess = false;
			qudaoSdkLoginSuccess(g_sid,g_uid,g_nick);
			System.out.println("[myGlThread]g_uid=" + g_uid + " nick=" + g_nick);
		}
		
		if(isNeedqudaoSdkQudaoChongzhiFinish){
			isNeedqudaoSdkQudaoChongzhiFinish = false;
			qudaoSdkQudaoChongzhiFinish();
		}
	}
	/**
	 * Shows a dialog that cannot be dismissed by back or an outside touch; cancel only closes it,
	 * and confirm calls exitMyApp.
	 */
	public void secondConfimWindow(String setTitle,String setMessage){
		MyDialog b = new MyDialog(this);
		b.setTitle(setTitle);
		b.setMessage(setMessage);
		b.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface di, int which) {				
				di.dismiss();
			}});
		
		b.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface di, int which) {
				exitMyApp();
			}});
		b.setCancelable(false); 
		b.setCanceledOnTouchOutside(false);

		b.show();
	}
	
	public boolean mRepeatCreate = false;
	
	@Override
	protected void onStart(){
		super.onStart();
		// When mRepeatCreate is true, onStart and onStop skip the SDK and only log, while the
		// other lifecycle methods forward to the SDK regardless.
		if (mRepeatCreate){
			Log.i(TAG, "onStart is repeat activity!");
		} else {
			SuperSYSDK.getInstance().onStart();
			System.out.println("================TestsDemo::onStart() =============");
		}
	}
	@Override
	protected void onStop(){
		super.onStop();

		if (mRepeatCreate){
			Log.i(TAG, "onStop is repeat activity!");
		} else {
			SuperSYSDK.getInstance().onStop();
			System.out.println("================TestsDemo::onStop() =============");
		}
	}
	
	@Override
	protected void myDestroy(){
		System.out.println("================TestsDemo::myDestroy() =============");
		// Runs nativeSdkQuitConfim before the base myDestroy.
		nativeSdkQuitConfim();
		super.myDestroy();
	}
	@Override
	protected void onDestroy() {
		SuperSYSDK.getInstance().onDestroy();
		super.onDestroy();
		if (mRepeatCreate){
			Log.i(TAG, "onDestroy is repeat activity!");
		}
	}


	public void exit(){
		SuperSYSDK.getInstance().exitSDK(new SuperSYExitListener() {			
			@Override
			public void onGameExit() {
				// The positive button has an empty handler, so it only closes the dialog and the
				// game continues.
				AlertDialog.Builder b = new AlertDialog.Builder(mDemo);
				b.setTitle("退出确认");
				b.setMessage("主公，现在还早，要不要再玩一会？");
				b.setCancelable(true);
				b.setPositiveButton("好吧", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface di, int which) {						
					}});
				b.setNeutralButton("一会再玩", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface di, int which) {
						// Submits type 5 data before finishing and killing the process, because
						// nothing runs after System.exit.
						mDemo.submitExtraData(5);
						mDemo.finish();
						System.exit(0);
					}});
				
				b.show();
			}
		});
	}
	
	@Override
	protected void onRestart()
	{
		SuperSYSDK.getInstance().onRestart();
		super.onRestart();
		if (mRepeatCreate){
			Log.i(TAG, "onRestart is repeat activity!");
		}
		System.out.println("================TestsDemo::onRestart() =============");
	}
	
	@Override
	protected void onNewIntent(Intent intent){
		SuperSYSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);	
	}
	
	@Override
	protected void onPause(){
		SuperSYSDK.getInstance().onPause();
		super.onPause();
		
		// mGLView is paused only once more than 10000 ms have passed since onCreate, so a pause 4
		// seconds after start leaves it running.
		if (System.currentTimeMillis() - m_gameCreateTime > 10000){
			mGLView.onPause();
		}
		
		if (mRepeatCreate){
			Log.i(TAG, "AppActivity:onPause is repeat activity!");
		} else {
			System.out.println("================TestsDemo::onPause() =============");
		}		
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		SuperSYSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		SuperSYSDK.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
	
    @Override
    public void onBackPressed()
    {
    	SuperSYSDK.getInstance().onBackPressed();
		super.onBackPressed();
    }
	
    
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Permission results are passed only to the SDK.
		SuperSYSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        try {
        	// Set first, so that the SDK callbacks and static helpers that go through mDemo see
        	// this instance; m_gameCreateTime starts the onPause timer.
        	mDemo = this;
    		System.out.println("================TestsDemo::onCreate() =============");
    		m_gameCreateTime = System.currentTimeMillis();
        	initSDK();
        }catch (Exception e){
        	e.printStackTrace();
        }
	}
}
