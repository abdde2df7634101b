/*
 * AlertDialog subclass that adds nothing beyond the context constructor.
 */
package org.cocos2dx.tests;

import android.app.AlertDialog;
import android.content.Context;

public class MyDialog extends AlertDialog {
	public MyDialog(Context context) {
		super(context);
	}
}
