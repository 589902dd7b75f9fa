/*
 * Sends a picked picture back through the activity's result path. A cancelled pick must send
 * nothing to Unity. An accepted pick must send the CUSTOMIZE_HEADER method with a path whose file
 * holds exactly the picked bytes.
 */
package com.cyrinix.g6.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cyrinix.Start;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TakeCustomizeHeaderTest {
	@Test
	public void pickedPictureIsCopiedAndItsPathSentToTheGame() throws Exception {
		Activity activity = Start.launch(null).get();
		// These bytes matter only as a whole, compared after the copy.
		byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
		File picked = new File(activity.getCacheDir(), "picked.png");
		Files.write(picked.toPath(), picture);
		Intent pick = new Intent(Intent.ACTION_PICK);
		activity.startActivityForResult(pick, TakeCustomizeHeader.REQUEST_CODE);

		shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(Start.lastUnityMessage());

		// The content resolver can open a file: URI, so a file in the cache folder can be returned
		// as the pick.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		JSONObject sent = new JSONObject(Start.lastUnityMessage());
		assertEquals(TakeCustomizeHeader.CUSTOMIZE_HEADER, sent.getString("method"));
		assertArrayEquals(picture, Files.readAllBytes(new File(sent.getString("path")).toPath()));
	}
}
