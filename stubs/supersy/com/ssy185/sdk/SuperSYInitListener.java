// Stand-in for the SuperSY channel SDK's listener (no registry serves the SDK): the answers TestsDemo takes.
package com.ssy185.sdk;

public interface SuperSYInitListener {
	void onLoginResult(int resultCode, String ssouid, String session);

	void onPayResult(int resultCode, String resultMsg);

	void onInitResult(int resultCode, String resultMsg);

	void onLogout();

	void onSwitchAccount(String ssouid, String session);
}
