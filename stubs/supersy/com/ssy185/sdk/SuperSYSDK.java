// Stand-in for the SuperSY channel SDK (sign-in, billing, role reports; no registry serves it). It has no
// screens: it records each call in calls, keeps what it is handed, and answers through the kept listener.
// Sign-in is answered by a test or a run through listener; pay always answers unpaid (11).
package com.ssy185.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class SuperSYSDK {
	private static final SuperSYSDK instance = new SuperSYSDK();
	public final List<String> calls = new ArrayList<>();
	public SuperSYInitListener listener;
	public PayParams payParams;
	public UserExtraData extraData;

	public static SuperSYSDK getInstance() { return instance; }

	public void init(Activity activity, SuperSYInitListener listener) {
		calls.add("init");
		this.listener = listener;
		listener.onInitResult(1, "stand-in ready");
	}

	public void login(Activity activity) { calls.add("login"); }
	public void logout() { calls.add("logout"); }

	public void pay(Activity activity, PayParams params) {
		calls.add("pay");
		payParams = params;
		listener.onPayResult(11, "unpaid: the stand-in takes no payment");
	}

	public void submitExtraData(UserExtraData data) {
		calls.add("submitExtraData");
		extraData = data;
	}

	public void exitSDK(SuperSYExitListener exitListener) {
		calls.add("exitSDK");
		exitListener.onGameExit();
	}

	public void onStart() { calls.add("onStart"); }
	public void onStop() { calls.add("onStop"); }
	public void onResume() { calls.add("onResume"); }
	public void onPause() { calls.add("onPause"); }
	public void onRestart() { calls.add("onRestart"); }
	public void onDestroy() { calls.add("onDestroy"); }
	public void onNewIntent(Intent intent) { calls.add("onNewIntent"); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("onActivityResult"); }
	public void onConfigurationChanged(Configuration newConfig) { calls.add("onConfigurationChanged"); }
	public void onBackPressed() { calls.add("onBackPressed"); }
	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		calls.add("onRequestPermissionResult");
	}
}
