/*
 * Robolectric tests drive TestsDemo through its static bridges, its SDK listener and its
 * lifecycle. SuperSYSDK.getInstance() records the SDK calls and keeps the last order and role
 * report. ShadowCocos2dxActivity.nativeCalls records the calls into the game. A typical test
 * starts the activity, triggers a bridge or a callback, drains the main looper so queued work
 * runs, then compares the recorded lists and kept values.
 */
package org.cocos2dx.tests;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;

import com.ssy185.sdk.PayParams;
import com.ssy185.sdk.SuperSYSDK;
import com.ssy185.sdk.UserExtraData;

import java.time.Duration;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;
import org.zalrilin.xianxiabt.natives.ShadowCocos2dxActivity;

@RunWith(RobolectricTestRunner.class)
public class TestsDemoTest {
	/**
	 * Both recorders are static and shared by every test, so clearRecords empties them before each
	 * one.
	 */
	private final SuperSYSDK sdk = SuperSYSDK.getInstance();
	private final List<String> game = ShadowCocos2dxActivity.nativeCalls;

	@Before
	public void clearRecords() {
		// Also prints log output to stdout, so SDK messages show in the run; logged() reads them
		// back from ShadowLog.
		ShadowLog.stream = System.out;
		sdk.calls.clear();
		game.clear();
	}

	private static TestsDemo start() {
		// setup() creates, starts and resumes the activity, so a started demo has already sent
		// init, onStart and onResume to the SDK.
		return Robolectric.buildActivity(TestsDemo.class).setup().get();
	}

	private static void idle() {
		// Bridges queue their SDK work on the main looper, so checks on sdk.calls or on the kept
		// order and report must come after this.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean logged(String message) {
		return ShadowLog.getLogsForTag("SuperSYSDK").stream().anyMatch(l -> l.msg.equals(message));
	}

	/** A full record: two relation modules of 1 and 3 players, an empty party name, a wide family id. */
	private static String[] fullRecord(String type) {
		// Relations start at the "2" after "elder": each module is a count, then that many groups
		// of player id, nexusid, intimacy and nexusname, giving players 11, 21, 22 and 23. The
		// family id 4294967297 is 2^32 + 1, and g_jiazuId is expected to be 1, its low 32 bits.
		return new String[] {"S1", "u1", "Li", "2", "sword", "m", "12", "900", "3", "50", "4294967297", "", "1", "elder",
				"2", "1", "11", "1", "80", "friend", "3", "21", "2", "10", "wife", "22", "2", "20", "pupil", "23", "3", "5", "foe",
				type, "5000", "cat", "7000"};
	}

	private static byte[] bytes(String text) {
		return text.getBytes(UTF_8);
	}

	@Test
	public void startLaunchesTheGameAndInitsTheSdk() {
		TestsDemo demo = start();
		// The manifest must make TestsDemo the launcher activity of org.zalrilin.xianxiabt for
		// this lookup to find it.
		Intent launch = demo.getPackageManager().getLaunchIntentForPackage("org.zalrilin.xianxiabt");
		assertEquals(TestsDemo.class.getName(), launch.getComponent().getClassName());
		assertSame(demo, TestsDemo.mDemo);
		assertSame(demo, Cocos2dxActivity.g_context);
		assertSame(demo.mGLView, ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(TestsDemo.m_gameCreateTime > 0);
		assertEquals(List.of("init", "onStart", "onResume"), sdk.calls);
		assertTrue(logged("初始化成功"));
	}

	@Test
	public void signInIsHandedToTheGameOnce() {
		TestsDemo demo = start();
		TestsDemo.openQudaoLoginWindow();
		idle();
		assertEquals(List.of("init", "onStart", "onResume", "login"), sdk.calls);
		// Code 4 counts as a successful sign-in; code 5, in the next test, is a failure. The game
		// receives the sign-in only from the per-frame myGlThread hook, and two frames still give
		// one call, so it is handed on once. The nickname is passed empty.
		sdk.listener.onLoginResult(4, "uid7", "sess7");
		demo.myGlThread();
		demo.myGlThread();
		assertEquals(List.of("qudaoSdkLoginSuccess(sess7, uid7, )"), game);
		assertTrue(demo.isLogin);
	}

	@Test
	public void failedSignInHandsNothingOn() {
		TestsDemo demo = start();
		// A success is handed on and the record cleared first, to show that a later failure sends
		// nothing and clears isLogin.
		sdk.listener.onLoginResult(4, "uid7", "sess7");
		demo.myGlThread();
		game.clear();
		sdk.listener.onLoginResult(5, "uid9", "sess9");
		demo.myGlThread();
		assertEquals(List.of(), game);
		assertFalse(demo.isLogin);
		assertTrue(logged("登录失败"));
	}

	@Test
	public void switchedAccountIsHandedOnAsASignIn() {
		TestsDemo demo = start();
		sdk.listener.onSwitchAccount("uid8", "sess8");
		demo.myGlThread();
		assertEquals(List.of("qudaoSdkLoginSuccess(sess8, uid8, )"), game);
		assertTrue(demo.isLogin);
	}

	@Test
	public void logoutFromTheSdkAsksForALogin() {
		TestsDemo demo = start();
		demo.isLogin = true;
		sdk.calls.clear();
		// onLogout acts at once, with no idle: isLogin drops and a new login is requested.
		sdk.listener.onLogout();
		assertFalse(demo.isLogin);
		assertEquals(List.of("login"), sdk.calls);
	}

	@Test
	public void logoutFromTheGameLogsOutThenAsksForALogin() {
		start();
		sdk.calls.clear();
		TestsDemo.isLoginSucess = true;
		TestsDemo.openQudaoLogout();
		// The flag drops at once, but the SDK logout and the new login run only when the queued
		// work is drained.
		assertFalse(TestsDemo.isLoginSucess);
		idle();
		assertEquals(List.of("logout", "login"), sdk.calls);
	}

	@Test
	public void rechargePaysInYuanForTheLastReportedRole() {
		start();
		TestsDemo.sendUSERInfos(fullRecord("enterGame"));
		// The amount is divided by 100, so 650 gives a price of 6.5. Level 12, vip "3" and server
		// "S1" come from the role report sent just before. The serial becomes the extension. The
		// stub answers every pay with 11, hence 支付失败 in the log.
		TestsDemo.openQudaoChongzhi(bytes("Li"), bytes("u1"), bytes("serial-1"), bytes("http://notify"), bytes("一袋银两"), 650);
		idle();
		PayParams p = sdk.payParams;
		assertEquals(List.of(1, 100, 12), List.of(p.buyNum, p.coinNum, p.roleLevel));
		assertEquals(6.5f, p.price, 0f);
		assertEquals(List.of("1", "银两", "一袋银两", "u1", "Li", "1", "S1", "3", "serial-1"), List.of(p.productId,
				p.productName, p.productDesc, p.roleId, p.roleName, p.serverId, p.serverName, p.vip, p.extension));
		assertTrue(logged("支付失败"));
	}

	@Test
	public void fullRoleReportIsParsedAndSubmitted() {
		start();
		// The recharge comes first, so its amount, 650, shows up as moneyNum in the report.
		TestsDemo.openQudaoChongzhi(bytes("Li"), bytes("u1"), bytes("s"), bytes("n"), bytes("d"), 650);
		TestsDemo.sendUSERInfos(fullRecord("levelUp"));
		// Sending the same report twice still leaves four relations, so each report replaces the
		// list rather than appending to it.
		TestsDemo.sendUSERInfos(fullRecord("levelUp"));
		// Moving the clock before idling shows that roleLevelUpTime is read, in seconds, when the
		// queued submission runs. levelUp maps to dataType 4.
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		idle();
		UserExtraData d = sdk.extraData;
		assertEquals(List.of(4, 650, 10), List.of(d.dataType, d.moneyNum, d.serverID));
		assertEquals(5, d.roleCreateTime);
		assertEquals(ShadowSystem.currentTimeMillis() / 1000, d.roleLevelUpTime);
		assertEquals(List.of("u1", "Li", "12", "S1", "3"), List.of(d.roleID, d.roleName, d.roleLevel, d.serverName, d.vip));
		assertEquals("无帮派", TestsDemo.g_partyname);
		assertEquals(1, TestsDemo.g_jiazuId);
		assertEquals(List.of(11, 21, 22, 23), TestsDemo.playerReleations.stream().map(r -> r.playerId).toList());
		PlayerReleation last = TestsDemo.playerReleations.get(3);
		assertEquals(List.of("3", "5", "foe"), List.of("" + last.nexusid, last.intimacy, last.nexusname));
	}

	@Test
	public void shortRoleReportMapsTheUploadType() {
		start();
		// In a three-item report the second item is the server name and the third is the type.
		// createrole maps to 2; anything else, enterGame included, maps to 3.
		for (String[] typeAndCode : new String[][] {{"createrole", "2"}, {"enterGame", "3"}, {"anything", "3"}}) {
			TestsDemo.sendUSERInfos(new String[] {"cat", "S2", typeAndCode[0]});
			idle();
			assertEquals(Integer.parseInt(typeAndCode[1]), sdk.extraData.dataType);
			assertEquals("S2", sdk.extraData.serverName);
		}
		// A one-item report is still submitted as type 3 and keeps the earlier server name; an
		// empty report submits nothing.
		TestsDemo.sendUSERInfos(new String[] {"cat"});
		idle();
		assertEquals(3, sdk.extraData.dataType);
		assertEquals("S2", sdk.extraData.serverName);
		sdk.calls.clear();
		TestsDemo.sendUSERInfos(new String[0]);
		idle();
		assertEquals(List.of(), sdk.calls);
	}

	@Test
	public void exitAsksForConfirmationAndStayClosesIt() {
		TestsDemo demo = start();
		// The stub's exitSDK calls onGameExit straight away, so the whole exit path runs within
		// the next idle.
		TestsDemo.destoryUCSDK();
		idle();
		assertTrue(sdk.calls.contains("exitSDK"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(dialog).getTitle());
		assertEquals("一会再玩", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		// Here the positive button is the stay choice: it only closes the dialog and leaves the
		// activity running.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(demo.isFinishing());
	}

	@Test
	public void secondConfirmWindowStaysUntilAButtonAndConfirmQuitsTheGame() {
		TestsDemo demo = start();
		demo.secondConfimWindow("提示", "确定退出？");
		MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
		// Back presses and outside touches leave this dialog open; only its buttons close it, and
		// the negative one just dismisses it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// "确定" runs exitMyApp(), whose System.exit cannot run here: its myDestroy() is run directly.
		demo.myDestroy();
		// myDestroy is expected to call nativeSdkQuitConfim in the game and finish the activity.
		assertEquals(List.of("nativeSdkQuitConfim"), game);
		assertTrue(demo.isFinishing());
	}

	@Test
	public void miguTradeStartsTheEntryActivityWithTheToken() {
		TestsDemo demo = start();
		// The token bytes are decoded as UTF-8 into the "token" extra of an explicit intent for
		// the other package's entry activity.
		TestsDemo.jumpToMiguTrade(bytes("令牌42"));
		Intent intent = shadowOf(demo).getNextStartedActivity();
		assertEquals(new ComponentName("com.migu.wangx", "com.migu.wangx.EntryActivity"), intent.getComponent());
		assertEquals("令牌42", intent.getStringExtra("token"));
	}

	@Test
	public void foregroundOnlyWhileThisPackageHasForegroundImportance() {
		Context context = start();
		RunningAppProcessInfo own = new RunningAppProcessInfo(context.getPackageName(), 1, null);
		RunningAppProcessInfo other = new RunningAppProcessInfo("com.other", 2, null);
		other.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		own.importance = RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
		// A foreground process from another package does not count; only the process named after
		// this package decides.
		shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(other, own));
		assertFalse(TestsDemo.isAppForeground(context));
		own.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		assertTrue(TestsDemo.isAppForeground(context));
	}

	/** Counts what reaches the GL view. */
	static class CountingView extends GLSurfaceView {
		/**
		 * The overrides skip GLSurfaceView's own pause and resume, so calls are only counted.
		 */
		int pauses, resumes;

		CountingView(Context context) {
			super(context);
		}

		@Override
		public void onPause() {
			pauses++;
		}

		@Override
		public void onResume() {
			resumes++;
		}
	}

	@Test
	public void lifecycleReachesTheSdkAndTheGlViewAfterTenSeconds() {
		ActivityController<TestsDemo> controller = Robolectric.buildActivity(TestsDemo.class).setup();
		TestsDemo demo = controller.get();
		CountingView view = new CountingView(demo);
		// The view is swapped in after setup, so only the later lifecycle steps are counted.
		demo.mGLView = view;
		sdk.calls.clear();
		controller.pause();
		// A pause less than ten seconds after start does not reach the GL view, though a resume
		// does. After 11 seconds a pause reaches it too.
		assertEquals(0, view.pauses);
		controller.stop().restart().resume();
		assertEquals(1, view.resumes);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
		controller.pause().resume();
		assertEquals(1, view.pauses);
		demo.onNewIntent(new Intent());
		demo.onActivityResult(1, Activity.RESULT_OK, null);
		demo.onConfigurationChanged(new Configuration());
		demo.onRequestPermissionsResult(1, new String[0], new int[0]);
		demo.onBackPressed();
		controller.pause().stop().destroy();
		assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onPause", "onResume", "onNewIntent",
				"onActivityResult", "onConfigurationChanged", "onRequestPermissionResult", "onBackPressed", "onPause",
				"onStop", "onDestroy"), sdk.calls);
	}

	@Test
	public void repeatedCreateKeepsStartAndStopFromTheSdk() {
		ActivityController<TestsDemo> controller = Robolectric.buildActivity(TestsDemo.class).create();
		// With mRepeatCreate set, start and stop are kept from the SDK, while resume and pause
		// still reach it.
		controller.get().mRepeatCreate = true;
		sdk.calls.clear();
		controller.start().resume().pause().stop();
		assertEquals(List.of("onResume", "onPause"), sdk.calls);
	}

	@Test
	public void bridgesDoNothingBeforeStart() {
		// Nulling both statics mimics a call before any activity exists: the bridges return
		// without touching the SDK or isLoginSucess.
		Cocos2dxActivity.g_context = null;
		Cocos2dxActivity.handler = null;
		TestsDemo.isLoginSucess = true;
		TestsDemo.openQudaoLoginWindow();
		TestsDemo.openQudaoLogout();
		TestsDemo.openQudaoChongzhi(bytes("Li"), bytes("u1"), bytes("s"), bytes("n"), bytes("d"), 100);
		TestsDemo.qudaoSdkCheckClientVersion();
		TestsDemo.openPlatForm();
		assertTrue(TestsDemo.isLoginSucess);
		assertEquals(List.of(), sdk.calls);
	}
}
