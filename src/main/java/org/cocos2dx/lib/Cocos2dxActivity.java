/*
 * Base activity for the game. On create it stores itself in g_context and builds a main-looper
 * Handler that passes every message to the overridable myhandleMessage. It then shows a
 * GLSurfaceView whose every frame calls myGlThread on the GL thread. Subclasses fill in those two
 * empty hooks. exitMyApp runs myDestroy, which finishes the activity, and then ends the process.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxActivity extends Activity {
	/**
	 * Static and set only in onCreate, so it holds the most recently created activity and stays
	 * null before any exists.
	 */
	public static Context g_context = null;
	public static Handler handler = null;
	public GLSurfaceView mGLView = null;

	protected static native void nativeSdkQuitConfim();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		g_context = this;
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				myhandleMessage(msg);
			}
		};
		mGLView = new GLSurfaceView(this);
		// The engine's native renderer draws in the frame; here each frame is the GL-thread hook.
		mGLView.setRenderer(new GLSurfaceView.Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				myGlThread();
			}
		});
		setContentView(mGLView);
	}

	protected void myhandleMessage(Message msg) {
	}

	public void myGlThread() {
	}

	protected void myDestroy() {
		finish();
	}

	public void exitMyApp() {
		myDestroy();
		// myDestroy must run first: System.exit ends the process without any further lifecycle
		// callbacks.
		System.exit(0);
	}
}
