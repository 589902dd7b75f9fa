package com.game.sdk.domain;

/** Stand-in for the AiLeYou channel SDK's unpaid order. */
public class PaymentErrorMsg {
	public final int code;
	public final String msg;

	public PaymentErrorMsg(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}
}
