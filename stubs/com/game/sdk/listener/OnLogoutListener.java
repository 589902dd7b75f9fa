package com.game.sdk.listener;

/** Stand-in for the AiLeYou channel SDK's sign-out listener; logout_type 1 logout, 2 switch account, 3 session ended. */
public interface OnLogoutListener {
	void logoutSuccess(int logout_type, String code, String msg);

	void logoutError(int logout_type, String code, String msg);
}
