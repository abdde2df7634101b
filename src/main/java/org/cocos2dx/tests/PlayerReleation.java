/*
 * Mutable record of one related player, filled from a role report.
 */
package org.cocos2dx.tests;

public class PlayerReleation {
	public int playerId;
	public int nexusid;
	public String intimacy;
	public String nexusname;
}
