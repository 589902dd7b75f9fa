package com.game.sdk.domain;

/** Stand-in for the AiLeYou channel SDK's failed sign-in. */
public class LoginErrorMsg {
	public final int code;
	public final String msg;

	public LoginErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}
}
