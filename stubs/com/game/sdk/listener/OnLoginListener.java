package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

/** Stand-in for the AiLeYou channel SDK's sign-in listener. */
public interface OnLoginListener {
	void loginSuccess(LogincallBack logincBack);

	void loginError(LoginErrorMsg loginErrorMsg);
}
