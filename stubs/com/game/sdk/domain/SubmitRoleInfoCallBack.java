package com.game.sdk.domain;

/** Stand-in for the AiLeYou channel SDK's answer to a role report. */
public interface SubmitRoleInfoCallBack {
	void submitSuccess();

	void submitFail(String msg);
}
