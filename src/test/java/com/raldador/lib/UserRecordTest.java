/*
 * Checks the user-record path between the engine-facing GLibCpp calls and the report server. Data
 * uploaded as a key map comes back one key per download as an engine callback, and a report URL
 * with no server behind it turns the same download into the failure callback. Run and act reports
 * reach the server's /report list in call order, carrying a user id that stays the same across
 * reset().
 */
package com.raldador.lib;

import static com.raldador.GameTestSupport.*;
import static org.junit.Assert.*;

import com.jalsavex.lib.cpp.GLibCpp;
import com.raldador.lib.userrecord.GLibUserRecordAPI;

import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserRecordTest {
	@Before
	public void setUp() throws Exception {
		reset();
	}

	@Test
	public void uploadedDataComesBackToTheEngine() throws Exception {
		startGame();
		TreeMap<String, String> map = new TreeMap<String, String>();
		map.put("coins", "100");
		map.put("level", "3");
		// Both keys go up in one upload. Each download then answers with a JSON object holding
		// only the asked key and its value.
		GLibCpp.uploadData(map);
		// GLibCpp.downloadData asks for one key at a time
		GLibCpp.downloadData("coins");
		assertEquals("onDownloadDataSuccess({\"coins\":\"100\"})", awaitEngine("onDownloadData"));
		// Clears the earlier answer so the wait below cannot match it again.
		ShadowLog.clear();
		GLibCpp.downloadData("level");
		assertEquals("onDownloadDataSuccess({\"level\":\"3\"})", awaitEngine("onDownloadData"));

		// no server at the report URL
		ShadowLog.clear();
		set(GLibUserRecordAPI.class, GLib.a5UserRecord, "reportUrl", "http://127.0.0.1:1/report");
		// Downloads go through reportUrl as well: the same key that succeeded above now fails.
		GLibCpp.downloadData("coins");
		assertTrue(awaitEngine("onDownloadData").startsWith("onDownloadDataFailed("));
	}

	@Test
	public void runAndLevelRecordsReachTheServer() throws Exception {
		// The server outlives single tests, so earlier posts are counted first and this test reads
		// its requests from index n on.
		int n = server().received("/report").size();
		startGame();
		GLibCpp.reportEmigrated("stage2", 5, true);
		GLibCpp.reportEmigrated("stage2", 5, false);
		// There are three posts: the run record at start, then one act record for each
		// reportEmigrated call.
		List<String> got = awaitServer("/report", n + 3);
		JSONObject run = new JSONObject(got.get(n));
		assertEquals("run", run.getString("kind"));
		assertTrue(run.getBoolean("firstRun"));
		String user = run.getJSONObject("header").getString("userId");
		assertEquals(GLib.a5UserRecord.getUserId(), user);
		for (int i = 1; i <= 2; i++) {
			JSONObject act = new JSONObject(got.get(n + i));
			assertEquals("act", act.getString("kind"));
			// act2Id numbers the act records 1 and 2 in call order. The true/false argument
			// changes none of the fields checked here.
			assertEquals(i, act.getInt("act2Id"));
			assertEquals("stage2", act.getString("actName"));
			assertEquals("5", act.getString("pData"));
		}

		// the second start of the same install is not a first run
		reset();
		startGame();
		// The fourth post, at n + 3, is the run record of the second start. Its userId equals the
		// first one, so the id outlives reset().
		run = new JSONObject(awaitServer("/report", n + 4).get(n + 3));
		assertEquals(user, run.getJSONObject("header").getString("userId"));
		assertFalse(run.getBoolean("firstRun"));
	}
}
