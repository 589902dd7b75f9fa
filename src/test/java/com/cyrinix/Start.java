package com.cyrinix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyrinix.g6.sdk.aileyou.AiLeYouActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start. Robolectric plays Android: it creates the launcher that the manifest names, with the
 * link given as -Dlink as the launch intent's data. Then this plays the game's part: the calls a
 * game makes at start. What reaches Unity is logged under the tag "Unity" and printed.
 * Run: mvn -q test -Dtest=Start -Dlink='cyrinix://enter?teamId=7&leaderGuid=abc'
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		launch(System.getProperty("link"));
		System.out.println("getEnterGameData: " + MainActivity.getEnterGameData());
		System.out.println("getAndroidId: " + MainActivity.getAndroidId());
		System.out.println("getpackagename: " + MainActivity.getpackagename());
		System.out.println("getApplicationMeta: "
				+ MainActivity.getApplicationMeta("unityplayer.UnityActivity"));
		AiLeYouActivity.Logion();
	}

	/** Creates the launcher as Android does: the package's launch intent, with link as its data. */
	public static ActivityController<? extends Activity> launch(String link) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (link != null) {
			intent.setData(Uri.parse(link));
		}
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup();
	}

	/** The last message that reached Unity's NativeObject, or null. */
	public static String lastUnityMessage() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg.replace("NativeObject.NativeCallback ", "");
	}
}
