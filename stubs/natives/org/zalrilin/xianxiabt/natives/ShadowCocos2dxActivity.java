// Stand-in for the cocos2d-x engine's native side under Robolectric (the engine is not rebuilt): records
// each native call that the Java code makes, in order, for a test or a run to read.
package org.zalrilin.xianxiabt.natives;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Cocos2dxActivity.class)
public class ShadowCocos2dxActivity extends ShadowActivity {
	public static final List<String> nativeCalls = new ArrayList<>();

	@Implementation
	protected static void nativeSdkQuitConfim() {
		nativeCalls.add("nativeSdkQuitConfim");
	}
}
