package com.game.sdk;

import android.app.Activity;

import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

/**
 * Stand-in for the AiLeYou channel's sign-in and payment SDK, which is not available here. It has
 * no sign-in screens: showLogin signs in only the account that a test's own call to signInAs gave
 * it. It is no billing service: every order is answered unpaid unless a test's own call to
 * payNextOrder comes first. endSession stands for the SDK ending an expired session.
 */
public class HuosdkManager {
	private static final HuosdkManager instance = new HuosdkManager();

	private boolean directLogin;
	private int floatX, floatY;
	private OnLoginListener loginListener;
	private OnLogoutListener logoutListener;
	private LogincallBack account;
	private boolean signedIn, floatViewShown, payNext;

	public static HuosdkManager getInstance() {
		return instance;
	}

	public void setDirectLogin(boolean directLogin) {
		this.directLogin = directLogin;
	}

	public void setFloatInitXY(int x, int y) {
		floatX = x;
		floatY = y;
	}

	/** Starts the SDK afresh: no account given, signed out, float view hidden, nothing paid. */
	public void initSdk(Activity activity, OnInitSdkListener listener) {
		account = null;
		signedIn = floatViewShown = payNext = false;
		listener.initSuccess("200", "init success");
	}

	public void addLoginListener(OnLoginListener listener) {
		loginListener = listener;
	}

	public void addLogoutListener(OnLogoutListener listener) {
		logoutListener = listener;
	}

	public void showFloatView() {
		floatViewShown = true;
	}

	public boolean isFloatViewShown() {
		return floatViewShown;
	}

	public void signInAs(String memId, String userToken, String nickname) {
		account = new LogincallBack(memId, userToken, nickname);
	}

	public void showLogin(boolean show) {
		if (account == null) {
			loginListener.loginError(new LoginErrorMsg(1001, "sign-in closed without an account"));
			return;
		}
		signedIn = true;
		loginListener.loginSuccess(account);
	}

	public void payNextOrder() {
		payNext = true;
	}

	public void showPay(CustomPayParam param, OnPaymentListener listener) {
		double money = param.product_price * param.product_count;
		String order = "order " + param.cp_order_id + " of role " + param.roleinfo.role_id + ", "
				+ money;
		if (payNext) {
			payNext = false;
			listener.paymentSuccess(new PaymentCallbackInfo());
		} else {
			listener.paymentError(new PaymentErrorMsg(1002, order + " not paid"));
		}
	}

	public void setRoleInfo(RoleInfo role, SubmitRoleInfoCallBack callback) {
		if (isEmpty(role.role_id) || isEmpty(role.server_id)) {
			callback.submitFail("role has no role_id or server_id");
		} else {
			callback.submitSuccess();
		}
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public void logout() {
		signOut(1, "logout");
	}

	public void switchAccount() {
		signOut(2, "switch account");
	}

	private void signOut(int type, String what) {
		if (!signedIn) {
			logoutListener.logoutError(type, "1003", what + ": not signed in");
			return;
		}
		signedIn = false;
		logoutListener.logoutSuccess(type, "200", what);
	}

	public void endSession() {
		signedIn = false;
		logoutListener.logoutSuccess(3, "200", "session expired");
	}
}
