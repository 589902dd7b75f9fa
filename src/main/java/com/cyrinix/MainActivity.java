/*
 * Bridges the Unity game to Android. The running activity is kept in a static field so that static
 * methods called from Unity can reach the package manager, clipboard, settings and market intents.
 * Deep-link data from the launch intent, or from a later intent, is parsed into a pending Result
 * that Unity collects once through getEnterGameData. A device id is built once, from Wi-Fi
 * hardware addresses, saved preferences or the secure Android id, and then cached. Native results
 * go back to Unity through CallUnity, and activity results reach the photo helper before the base
 * class sees them.
 */
package com.cyrinix;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.cyrinix.g6.photo.TakeCustomizeHeader;
import com.cyrinix.utils.Result;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

public class MainActivity extends UnityPlayerActivity {
	/**
	 * Set in onCreate. The static helpers below dereference it, so they need onCreate to have run
	 * first or they throw NullPointerException.
	 */
	public static MainActivity mainActivity = null;
	private static String _ANDROID_ID;

	/**
	 * Holds pending deep-link data. doSchemeLogic replaces it and getEnterGameData clears it, so
	 * each link is handed to Unity at most once.
	 */
	public static Result enterGameData = null;
	public static ClipboardManager clipboard = null;

	protected static String InlandSDKKey = "InlandSDK";

	public static final int Notification_id = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = this;

		Intent intent = getIntent();
		System.out.println("scheme:" + intent.getScheme());
		System.out.println("DataString:" + intent.getDataString());
		// First launch and onNewIntent run the same parsing, so a link that arrives while the
		// activity is already running is captured too.
		doSchemeLogic(intent);
		IULocalNotification.ClearAllLocalNotification();

	}

	protected static String AiLeYou_Logout = "ALY_SDK_LOGOUT";

	/**
	 * Only NameNotFoundException falls back to "cyrinix"; any other exception reaches the caller.
	 */
	public static String getApplicationMeta(String key) {
		Bundle metaData = null;
		String value = "cyrinix";

		try {
			ActivityInfo ai = mainActivity.getPackageManager().getActivityInfo(
					mainActivity.getComponentName(),
					PackageManager.GET_META_DATA);
			metaData = ai.metaData;
			System.out.println("metaData value = " + metaData.get(key));
			value = metaData.get(key).toString();
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		return value;

	}

	@Override
	protected void onNewIntent(Intent intent) {
		System.out.println("Intent==========:" + intent.getScheme());
		doSchemeLogic(intent);
	}

	public static void doSchemeLogic(Intent intent) {
		Uri uri = intent.getData();
		if (uri != null) {
			String teamIdS = uri.getQueryParameter("teamId");
			String leaderGuidS = uri.getQueryParameter("leaderGuid");
			// Only a non-empty teamId replaces the pending data. leaderGuid is passed as given, so
			// a link such as ?teamId=7 stores teamId "7" with a null leaderGuid.
			if (teamIdS != null && teamIdS.length() > 0) {
				enterGameData = new Result();
				enterGameData.put("teamId", teamIdS);
				enterGameData.put("leaderGuid", leaderGuidS);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The photo helper runs before super and receives every request code, including results of
		// requests it did not start.
		TakeCustomizeHeader.onActivityResult(requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);

	}

	public void QuitGame() {
		// Brings the home screen forward first, then finishes the activity and ends the whole
		// process with System.exit.
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		startActivity(homeIntent);
		mainActivity.finish();
		System.exit(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public static String getEnterGameData() {
		// One-shot read: the data is cleared once it is returned, and an empty string means no
		// link is pending.
		if (enterGameData != null) {
			String value = enterGameData.toString();
			enterGameData = null;
			return value;
		} else
			return "";
	}

	/**
	 * Resolved once and then cached. If every source fails, _ANDROID_ID stays null and the lookup
	 * runs again on the next call.
	 */
	public static String getAndroidId() {
		if (_ANDROID_ID == null) {
			try {
				Enumeration<NetworkInterface> interfaces = NetworkInterface
						.getNetworkInterfaces();
				while (interfaces.hasMoreElements()) {
					NetworkInterface iface = interfaces.nextElement();
					byte[] mac = iface.getHardwareAddress();
					if (mac == null || mac.length == 0) {
						continue;
					}
					StringBuilder tempMacStr = new StringBuilder();
					for (byte p : mac) {
						// Each byte becomes two upper-case hex digits and a colon, so bytes 0x0A
						// and 0xFF give "0A:FF:". The trailing colon is removed next, leaving
						// "0A:FF".
						tempMacStr.append(String.format("%02X:", p));
					}
					if (tempMacStr.length() > 0) {
						tempMacStr.deleteCharAt(tempMacStr.length() - 1);
					}
					// Only interfaces whose name contains "wlan" are kept, and when several match,
					// the last one enumerated wins.
					if (iface.getName().contains("wlan")) {
						_ANDROID_ID = tempMacStr.toString();
					}
				}
				// Falls back to an id stored in device_id.xml. It is accepted only if it passes
				// isOkId and is then normalised by parsing it as a UUID.
				if (!isOkId(_ANDROID_ID)) {
					final String prefsFile = "device_id.xml";
					final String KEY = "device_id";
					String id = mainActivity.getSharedPreferences(prefsFile, Context.MODE_PRIVATE).getString(KEY, null);
					if (isOkId(id)) {
						UUID uuid = UUID.fromString(id);
						_ANDROID_ID = uuid.toString();
					}
				}
				if (!isOkId(_ANDROID_ID)) {
					_ANDROID_ID = Settings.Secure.getString(mainActivity.getContentResolver(),
							Settings.Secure.ANDROID_ID);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return _ANDROID_ID;
	}

	/**
	 * Accepts any non-null, non-empty string except one fixed value that is treated as unusable.
	 */
	public static boolean isOkId(String id) {
		boolean rs = false;

		if (null != id) {
			if (id.length() > 0 && (!id.equals("9774d56d682e549c"))) {
				rs = true;
			}
		}
		return rs;
	}

	public static String getpackagename() {
		return mainActivity.getPackageName();
	}

	public static void copyTextToClipboard(String str) throws Exception {
		// The manager is fetched lazily here, so getTextFromClipboard returns "" until this method
		// has run at least once.
		if (clipboard == null) {
			clipboard = (ClipboardManager) mainActivity
					.getSystemService(Context.CLIPBOARD_SERVICE);
		}
		ClipData clip = ClipData.newPlainText("tinywar", str);
		clipboard.setPrimaryClip(clip);
	}

	public static String getTextFromClipboard() {
		String textStr = "";
		// Text is returned only when a primary clip exists and is declared as plain text, and only
		// its first item is read.
		if ((clipboard != null) && (clipboard.hasPrimaryClip())
				&& (clipboard.getPrimaryClipDescription().hasMimeType("text/plain"))) {
			ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
			textStr = item.getText().toString();
		}
		return textStr;
	}

	public static void SetUpLocalNotification(String icon, String title,
			String content, int second, int reputeType) {
		// Forwards every argument unchanged and fixes the fourth parameter to false.
		IULocalNotification.ShowNotification(icon, title, content, second, false, reputeType);
	}

	/**
	 * 统一拉起应用各个应用市场<br/>
	 * 代码示例: OpenMarket("com.easyndk","com.baidu.appsearch");
	 * 
	 * @param packageName
	 *            当前要跳转到指定市场上应用的包名
	 * @param marketFlag
	 *            所需要跳转到哪个市场的包名(这里可以填写空字符串)
	 */
	public static void OpenMarket(String packageName, String marketFlag) {
		try {
			if (packageName == null || packageName.length() == 0)
				return;

			Uri uri = Uri.parse("market://details?id=" + packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);

			if (marketFlag != null && marketFlag.length() > 0) {
				intent.setPackage(marketFlag);
			}

			// Starts the market in a new task. If no app handles the link, the exception is
			// printed and the call returns quietly.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mainActivity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void CallUnity(String method, Result result) {
		// Adds the method name to the caller's own Result, then sends its string form to
		// NativeCallback on the Unity object NativeObject.
		result.put("method", method);
		UnityPlayer.UnitySendMessage("NativeObject", "NativeCallback", result.toString());
	}

}
