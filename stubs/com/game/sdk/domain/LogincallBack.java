/*
 * Holds the account that showLogin hands the listener.
 */
package com.game.sdk.domain;

/** Stand-in for the AiLeYou channel SDK's signed-in account. */
public class LogincallBack {
	public final String mem_id;
	public final String user_token;
	public final ExtInfo extInfo = new ExtInfo();

	public LogincallBack(String mem_id, String user_token, String nickname) {
		this.mem_id = mem_id;
		this.user_token = user_token;
		extInfo.nickname = nickname;
	}

	public static class ExtInfo {
		public String nickname;
	}
}
