package com.game.sdk.domain;

/** Stand-in for the AiLeYou channel SDK's unpaid order. */
public class PaymentErrorMsg {
	public final int code;
	public final double money;
	public final String msg;

	public PaymentErrorMsg(int code, double money, String msg) {
		this.code = code;
		this.money = money;
		this.msg = msg;
	}
}
