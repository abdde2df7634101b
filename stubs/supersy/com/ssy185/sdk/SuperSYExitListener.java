// Stand-in for the SuperSY channel SDK's exit listener (no registry serves the SDK).
package com.ssy185.sdk;

public interface SuperSYExitListener {
	void onGameExit();
}
