/*
 * Follows a photo from selectImage through GLibPhotoWallActivity's pick result to a JPEG path
 * handed to the GLibUpCallback. It then follows the upload of that file, with its info and
 * payImage fields, to the test server. A separate test checks that an info POST to a port with no
 * server reports exactly one error. The callback writes picked and the test thread polls it.
 */
package com.raldador.lib;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.raldador.lib.logincall.GLibUpCallback;
import com.raldador.lib.net.GLibHttpCallback;
import com.raldador.lib.net.GLibHttpPost;
import com.raldador.lib.ui.GLibPhotoWallActivity;
import com.raldador.runningman5.runningman5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Photo upload: GLib.GLibUp picks a photo, compresses it, and uploads it to the game server. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
	/**
	 * Set by the callback to "code:value" and null until then; the polling loop depends on that
	 * null.
	 */
	private String picked;

	@Before
	public void setUp() throws Exception {
		reset();
	}

	/** A smooth 640x480 photo as PNG: small as PNG, ten times that as JPEG at quality 100. */
	private File photo(File dir) throws Exception {
		// Red rises with the column and green with the row. For i = 1000 (row 1, column 360), red
		// is 360*255/640 = 143 and green is 1*255/480 = 0.
		int[] pixels = new int[640 * 480];
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = 0xff000000 | (i % 640 * 255 / 640) << 16 | (i / 640 * 255 / 480) << 8;
		File file = new File(dir, "photo.png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality argument has no effect on it.
		Bitmap.createBitmap(pixels, 640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	@Test
	public void pickedPhotoIsCompressedAndUploaded() throws Exception {
		runningman5 game = startGame().get();
		GLib.GLibUp.setUpCallback(new GLibUpCallback() {
			@Override
			public void onResult(int code, String value) {
				picked = code + ":" + value;
			}
		});
		GLib.GLibUp.selectImage();
		Intent wall = shadowOf(game).getNextStartedActivity();
		GLibPhotoWallActivity activity = Robolectric.buildActivity(GLibPhotoWallActivity.class, wall).setup().get();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		File original = photo(game.getFilesDir());
		// Returning the file's URI with RESULT_OK plays the user's choice of that photo.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(original)));
		// The answer may arrive through posted or background work, so the loop idles the main
		// looper and sleeps, giving up after about ten seconds.
		for (int i = 0; i < 100 && picked == null; i++) {
			idle();
			Thread.sleep(100);
		}
		// Code 2 means the saved path follows the colon.
		assertTrue(picked, picked.startsWith("2:"));
		byte[] jpeg = Files.readAllBytes(new File(picked.substring(2)).toPath());
		ByteArrayOutputStream quality10 = new ByteArrayOutputStream();
		BitmapFactory.decodeFile(original.getPath()).compress(Bitmap.CompressFormat.JPEG, 10, quality10);
		// The saved file must be smaller than 5/4 of a quality-10 JPEG of the same image, for
		// example under 1250 bytes when that reference is 1000. A high-quality encode would be far
		// larger.
		assertTrue(jpeg.length + " vs " + quality10.size(), jpeg.length < quality10.size() * 5 / 4);
		// 0xFF 0xD8 is the JPEG start-of-image marker.
		assertEquals((byte) 0xff, jpeg[0]);
		assertEquals((byte) 0xd8, jpeg[1]);

		// The server runs for the whole test run, so earlier bodies are counted first and the wait
		// looks for one new upload.
		int before = server().received("/upload/image").size();
		GLib.GLibUp.setUpLoadImageParams(1, 7, "nick");
		GLib.GLibUp.upLoadImage(picked.substring(2));
		List<String> bodies = awaitServer("/upload/image", before + 1);
		String body = bodies.get(bodies.size() - 1);
		assertTrue(body.contains("name=\"info\""));
		// The uid in the info field must equal the id of the library's user record.
		assertTrue(body.contains("\"uid\":\"" + GLib.a5UserRecord.getUserId() + "\""));
		assertTrue(body.contains("\"nick\":\"nick\"") && body.contains("\"activityId\":7"));
		assertTrue(body.contains("name=\"payImage\""));
		// ISO-8859-1 turns each byte into one char, so this finds the file's raw bytes only if the
		// body holds one char per byte.
		assertTrue(body.contains(new String(jpeg, StandardCharsets.ISO_8859_1)));
	}

	@Test
	public void infoPostWithNoServerAnswersAnError() throws Exception {
		final List<String> errors = new ArrayList<String>();
		// Nothing is expected to listen on port 1 of the loopback address, so the connection
		// fails.
		new GLibHttpPost("http://127.0.0.1:1/upload/address", "&info={}", new GLibHttpCallback() {
			@Override
			public void onError(String error) {
				errors.add(error);
			}

			@Override
			public void onFinished(String result) {
				fail(result);
			}
		}).sendHttpPost();
		// The count is checked straight after sendHttpPost, so the error must arrive before the
		// call returns, and exactly once.
		assertEquals(1, errors.size());
	}
}
