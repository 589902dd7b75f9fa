package com.game.sdk.listener;

/** Stand-in for the AiLeYou channel SDK's listener for the end of its start. */
public interface OnInitSdkListener {
	void initSuccess(String code, String msg);

	void initError(String code, String msg);
}
