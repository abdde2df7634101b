// Stand-in for the game's native library (libtests) under Robolectric (the game is not rebuilt): records
// what TestsDemo hands the game, in ShadowCocos2dxActivity.nativeCalls.
package org.zalrilin.xianxiabt.natives;

import org.cocos2dx.tests.TestsDemo;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TestsDemo.class)
public class ShadowTestsDemo extends ShadowCocos2dxActivity {
	@Implementation
	protected static void qudaoSdkLoginSuccess(String ssid, String suid, String snick) {
		nativeCalls.add("qudaoSdkLoginSuccess(" + ssid + ", " + suid + ", " + snick + ")");
	}

	@Implementation
	protected static void qudaoSdkCheckClientVersionFinish() {
		nativeCalls.add("qudaoSdkCheckClientVersionFinish");
	}

	@Implementation
	protected static void qudaoSdkQudaoChongzhiFinish() {
		nativeCalls.add("qudaoSdkQudaoChongzhiFinish");
	}
}
