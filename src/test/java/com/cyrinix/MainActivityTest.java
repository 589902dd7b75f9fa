/*
 * Checks MainActivity's static bridge methods under Robolectric: enter-game link data, manifest
 * meta-data, the cached device id, package name, clipboard, store links and the JSON sent to
 * Unity. Each test first launches through Start.launch, which sets MainActivity.mainActivity for
 * the static calls.
 */
package com.cyrinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cyrinix.utils.Result;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void enterGameLinkIsReadOnceAndNewerLinksReplaceIt() throws Exception {
		ActivityController<? extends Activity> launcher = Start.launch("cyrinix://enter?teamId=7&leaderGuid=abc");
		// The link's query parameters become a JSON object, and they are handed out once: the next
		// read gives an empty string.
		assertEquals("{\"teamId\":\"7\",\"leaderGuid\":\"abc\"}", MainActivity.getEnterGameData());
		assertEquals("", MainActivity.getEnterGameData());

		launcher.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("cyrinix://enter?teamId=8&leaderGuid=x")));
		launcher.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("cyrinix://enter?teamId=9")));
		launcher.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("cyrinix://enter?teamId=&leaderGuid=y")));
		// Of several new links only the last usable one counts. The link with an empty teamId is
		// ignored, so the teamId 9 link wins, and it has no leaderGuid.
		assertEquals("{\"teamId\":\"9\"}", MainActivity.getEnterGameData());

		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cyrinix://enter?teamId=7"));
		assertEquals(launcher.get().getComponentName(), link.resolveActivity(launcher.get().getPackageManager()));
	}

	@Test
	public void applicationMetaComesFromTheManifest() throws Exception {
		Activity activity = Start.launch(null).get();
		assertEquals("true", MainActivity.getApplicationMeta("unityplayer.UnityActivity"));
		// Once the launcher's entry is removed from the package manager, the same key is expected
		// to give another value, so the first answer came from the activity's own meta-data.
		shadowOf(activity.getPackageManager()).removeActivity(activity.getComponentName());
		assertEquals("cyrinix", MainActivity.getApplicationMeta("unityplayer.UnityActivity"));
	}

	@Test
	public void androidIdPrefersASavedDeviceIdAndIsCached() throws Exception {
		Activity activity = Start.launch(null).get();
		Field cache = MainActivity.class.getDeclaredField("_ANDROID_ID");
		cache.setAccessible(true);
		// Clearing the private cache by reflection makes the next getAndroidId look the id up
		// afresh.
		cache.set(null, null);
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", MainActivity.getAndroidId());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
		// Once a value is cached, a changed ANDROID_ID has no effect.
		assertEquals("a1b2c3", MainActivity.getAndroidId());

		cache.set(null, null);
		String saved = UUID.randomUUID().toString();
		// With the cache empty, a device_id saved in these preferences is expected to win over
		// ANDROID_ID.
		activity.getSharedPreferences("device_id.xml", 0).edit().putString("device_id", saved).commit();
		assertEquals(saved, MainActivity.getAndroidId());

		assertFalse(MainActivity.isOkId(null));
		assertFalse(MainActivity.isOkId(""));
		assertFalse(MainActivity.isOkId("9774d56d682e549c"));
		assertTrue(MainActivity.isOkId("a1b2c3"));
	}

	@Test
	public void packageNameIsTheManifests() throws Exception {
		Start.launch(null);
		assertEquals("com.cyrinix", MainActivity.getpackagename());
	}

	@Test
	public void clipboardGivesBackTheCopiedText() throws Exception {
		Start.launch(null);
		// With the field cleared, reading gives an empty string instead of failing, and copying
		// still works afterwards.
		MainActivity.clipboard = null;
		assertEquals("", MainActivity.getTextFromClipboard());
		MainActivity.copyTextToClipboard("team 7");
		assertEquals("team 7", MainActivity.getTextFromClipboard());
	}

	@Test
	public void openMarketStartsTheStorePage() throws Exception {
		Activity activity = Start.launch(null).get();
		MainActivity.OpenMarket("com.easyndk", "com.baidu.appsearch");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The store link is built from the first argument and addressed to the store package named
		// by the second. It starts in a new task.
		assertEquals("market://details?id=com.easyndk", started.getDataString());
		assertEquals("com.baidu.appsearch", started.getPackage());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		MainActivity.OpenMarket("com.easyndk", "");
		// An empty store package leaves the intent unaddressed. An empty app package, checked
		// next, starts nothing at all.
		assertNull(shadowOf(activity).getNextStartedActivity().getPackage());
		MainActivity.OpenMarket("", "com.baidu.appsearch");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void callUnityAddsTheMethod() throws Exception {
		Start.launch(null);
		Result result = new Result(5, "late");
		MainActivity.CallUnity("Check", result);
		// CallUnity appends the method name after the result's own keys.
		assertEquals("{\"code\":5,\"msg\":\"late\",\"method\":\"Check\"}", Start.lastUnityMessage());
	}
}
