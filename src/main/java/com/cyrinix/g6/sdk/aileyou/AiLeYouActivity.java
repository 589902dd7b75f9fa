/*
 * Wraps a login and payment SDK for the Unity game. On creation the activity configures the SDK
 * and registers listeners whose outcomes become Result objects sent to Unity through CallUnity.
 * Logins, payments and error outcomes go out under the InlandSDKKey method name, and successful
 * logouts go out under AiLeYou_Logout. Static entry points show login, pay, submit role data, log
 * out or switch account. They use the sdkManager set in onCreate, so the activity must be created
 * first. Role and payment details arrive as JSON strings and are parsed into SDK objects, and a
 * parse failure yields null.
 */
package com.cyrinix.g6.sdk.aileyou;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.game.sdk.HuosdkManager;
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
import com.cyrinix.MainActivity;
import com.cyrinix.utils.Result;

import org.json.JSONException;
import org.json.JSONObject;

public class AiLeYouActivity extends MainActivity {
	private static final String TAG = "AiLeYouActivity";

	static HuosdkManager sdkManager;
	static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, which sets mainActivity, so activity receives this instance
		// rather than null.
		activity = mainActivity;
		initData();
	}

	private void initData() {
		// The singleton is kept in a static field so that the static entry points below can reach
		// it.
		sdkManager = HuosdkManager.getInstance();
		// 设置是否直接弹出登陆界面
		sdkManager.setDirectLogin(false);

		// 设置悬浮窗初始化位置
		sdkManager.setFloatInitXY(500, 200);

		// 初始化SDK,参数:this 当前activity
		sdkManager.initSdk(this, new OnInitSdkListener() {

			@Override
			public void initSuccess(String code, String msg) {
				Log.e(TAG, "initSdk=" + msg);
			}

			@Override
			public void initError(String code, String msg) {
				Log.e(TAG, "initSdk fail:" + msg + " code:" + code);
			}
		});

		// 登陆监听
		sdkManager.addLoginListener(new OnLoginListener() {
			@Override
			public void loginSuccess(LogincallBack loginCallBack) {
				Log.e(TAG, "登陆成功 memId=" + loginCallBack.mem_id + "  昵称="
						+ loginCallBack.extInfo.nickname);

				// 登陆成功后，应该显示游戏悬浮窗
				sdkManager.showFloatView();

				// Unity receives the user token as session and the member id as accountid, under
				// the InlandSDKKey method.
				Result resultUnity = new Result();
				resultUnity.put("session", loginCallBack.user_token);
				resultUnity.put("accountid", loginCallBack.mem_id);
				CallUnity(InlandSDKKey, resultUnity);
			}

			@Override
			public void loginError(LoginErrorMsg loginErrorMsg) {
				Log.e(TAG, " code=" + loginErrorMsg.code + "  msg="
						+ loginErrorMsg.msg);
				// The SDK's code and message are forwarded unchanged as an error Result.
				CallUnity(InlandSDKKey, new Result(loginErrorMsg.code, loginErrorMsg.msg));
			}

		});

		// 登出监听
		sdkManager.addLogoutListener(new OnLogoutListener() {

			@Override
			public void logoutSuccess(int logout_type, String code, String msg) {
				Log.e(TAG, "登出成功，类型type=" + logout_type + " code=" + code + " msg="
						+ msg);
				// Types 1, 2 and 3 all notify Unity in the same way, and type 3 reopens the login
				// screen before doing so. Any other type sends nothing.
				if (logout_type == 1) {
					CallUnity(AiLeYou_Logout, new Result());
				}
				if (logout_type == 2) {
					CallUnity(AiLeYou_Logout,new Result());
				}
				if (logout_type == 3) {
					sdkManager.showLogin(true);
					CallUnity(AiLeYou_Logout,new Result());
				}
			}

			@Override
			public void logoutError(int logout_type, String code, String msg) {
				Log.e(TAG, "登出失败，类型type=" + logout_type + " code=" + code + " msg="
						+ msg);
				// Integer.valueOf needs code to be decimal text such as "1001". Only types 1 to 3
				// report to Unity.
				if (logout_type == 1) {
					CallUnity(InlandSDKKey, new Result(Integer.valueOf(code), msg));
				}
				if (logout_type == 2) {
					CallUnity(InlandSDKKey, new Result(Integer.valueOf(code), msg));
				}
				if (logout_type == 3) {
					CallUnity(InlandSDKKey, new Result(Integer.valueOf(code), msg));
				}
			}
		});

	}

	public static void Logion() {
		sdkManager.showLogin(true);
	}

	public static void Pay(String roleinfo ,String customParamString) {
		// A parse failure stops payment: the SDK gets nothing and Unity gets code -1.
		CustomPayParam customParam =initCustomParam(customParamString);
		RoleInfo roleInfo = initRoleInfo(roleinfo);
		if (customParam == null || roleInfo == null) {
			CallUnity(InlandSDKKey, new Result(-1, "bad pay or role info"));
			return;
		}
		// The parsed role is attached to the payment before showPay. Success sends an empty
		// Result, and failure sends the SDK's code and message.
		customParam.setRoleinfo(roleInfo);
		sdkManager.showPay(customParam,new OnPaymentListener() {

			@Override
			public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
				CallUnity(InlandSDKKey, new Result());
			}

			@Override
			public void paymentError(PaymentErrorMsg errorMsg) {
				CallUnity(InlandSDKKey, new Result(errorMsg.code, errorMsg.msg));
			}
		});
	}

	public static void sendRoleinfo(String roleinfo) {
		RoleInfo roleInfo = initRoleInfo(roleinfo);
		if (roleInfo == null) {
			writeLog("数据提交失败：角色信息解析失败");
			return;
		}
		// The outcome is only logged; unlike Pay, nothing is reported to Unity.
		sdkManager.setRoleInfo(roleInfo, new SubmitRoleInfoCallBack() {

			@Override
			public void submitSuccess() {
				writeLog("数据提交成功！");
			}

			@Override
			public void submitFail(String msg) {
				writeLog("数据提交失败：" + msg);
			}
		});
	}

	public static void logout() {
		sdkManager.logout();
	}

	public static void switchAccount() {
		sdkManager.switchAccount();
	}

	// 从JSON字符串解析角色信息; null if a field is missing or malformed
	private static RoleInfo initRoleInfo(String roleinfo) {
		RoleInfo ri = new RoleInfo();
		// The raw input is logged before parsing, so malformed JSON shows up in the log.
		writeLog("Eclipse roleinfo :" + roleinfo);
		try {
			// Every listed key is required. A missing key or wrong type throws JSONException, and
			// the method returns null rather than a partly filled RoleInfo.
			JSONObject json = new JSONObject(roleinfo);
			ri.setRole_type(json.getInt("role_type"));
			ri.setServer_id(json.getString("server_id"));
			ri.setServer_name(json.getString("server_name"));
			ri.setRole_id(json.getString("role_id"));
			ri.setRole_name(json.getString("role_name"));
			ri.setParty_name(json.getString("party_name"));
			ri.setRole_level(json.getInt("role_level"));
			ri.setRole_vip(json.getInt("role_vip"));
			// Read through toString, so either a JSON number or a numeric string works, e.g. 12.5
			// or "12.5". A non-numeric string fails the parse.
			ri.setRole_balence(Float.valueOf(json.get("role_balence").toString()));
			ri.setRolelevel_ctime(json.getString("rolelevel_ctime"));
			ri.setRolelevel_mtime(json.getString("rolelevel_mtime"));
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			return null;
		}
		return ri;
	}

	private static CustomPayParam initCustomParam(String customParamString) {
		CustomPayParam customPayParam =new CustomPayParam();
		writeLog("Eclipse CustomPayParam :" + customParamString);
		try {
			// Every key is required, and any failure returns null rather than a partly filled
			// object.
			JSONObject json = new JSONObject(customParamString);
			customPayParam.setCp_order_id(json.getString("cp_order_id"));
			// The price is read as a string and then parsed, so "6.00" becomes 6.0f. A non-numeric
			// string throws NumberFormatException and the method returns null.
			customPayParam.setProduct_price(Float.valueOf(json.getString("product_price")));
			customPayParam.setProduct_count(json.getInt("product_count"));
			customPayParam.setProduct_id(json.getString("product_id"));
			customPayParam.setProduct_name(json.getString("product_name"));
			customPayParam.setProduct_desc(json.getString("product_desc"));
			customPayParam.setExchange_rate(json.getInt("exchange_rate"));
			customPayParam.setCurrency_name(json.getString("currency_name"));
			customPayParam.setExt(json.getString("ext"));
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			return null;
		}
		return customPayParam;
	}

	public static void writeLog(String text) {
		Log.e(TAG, text);
	}

	public void showToast(String str) {
		// Uses the static activity set in onCreate as the toast context.
		Toast.makeText(activity, str, Toast.LENGTH_SHORT)
				.show();
	}
}
