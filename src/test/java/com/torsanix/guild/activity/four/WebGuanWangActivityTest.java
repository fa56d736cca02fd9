/*
 * Tests WebGuanWangActivity, the screen that shows the site from the stored AboutUs row. With a
 * row stored it loads the site at server.base() + "/site/index.html" and keeps the error layout
 * hidden. With no row, or after its WebViewClient reports an error, it shows the error layout with
 * a message, and the back button finishes it.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonParser;
import com.torsanix.Tools.DbUtils;
import com.torsanix.bean.AboutUs;
import com.torsanix.guild.TestPortal;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class WebGuanWangActivityTest {

	@Test
	public void showsTheSiteStoredAtLaunchAndBackFinishes() throws Exception {
		PortalServer server = TestPortal.server();
		// the start stores Base/about_us's row
		HttpURLConnection connection = (HttpURLConnection) new URL(server.base() + "/app.php/Base/about_us").openConnection();
		AboutUs about = server.gson.fromJson(JsonParser.parseReader(new InputStreamReader(connection.getInputStream(),
				StandardCharsets.UTF_8)).getAsJsonObject().get("data"), AboutUs.class);
		DbUtils.getDB().saveOrUpdate(about);

		WebGuanWangActivity activity = Robolectric.buildActivity(WebGuanWangActivity.class).setup().get();
		// Robolectric's WebView fetches nothing, so the shadow's last loaded URL is what the
		// screen asked for.
		assertEquals(server.base() + "/site/index.html", shadowOf(activity.webview).getLastLoadedUrl());
		// The guanwang URL from the stored row is really served, with a 200 response.
		assertEquals(200, ((HttpURLConnection) new URL(about.guanwang).openConnection()).getResponseCode());
		assertEquals(View.GONE, activity.errorLayout.getVisibility());
		activity.back.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noSiteOrAFailedPageShowsTheError() throws Exception {
		TestPortal.server();
		// Deleting every AboutUs row leaves the screen with no address to load.
		DbUtils.getDB().delete(AboutUs.class);
		WebGuanWangActivity none = Robolectric.buildActivity(WebGuanWangActivity.class).setup().get();
		assertEquals(View.VISIBLE, none.errorLayout.getVisibility());
		assertEquals("暂无页面地址", none.errorText.getText().toString());

		// A url extra pointing at port 1 on localhost, where nothing is expected to listen.
		WebGuanWangActivity failed = Robolectric.buildActivity(WebGuanWangActivity.class,
				new android.content.Intent().putExtra("url", "http://127.0.0.1:1/")).setup().get();
		// Because nothing is loaded, the failure is raised by hand through the screen's own
		// WebViewClient. The -2 is WebViewClient.ERROR_HOST_LOOKUP.
		shadowOf(failed.webview).getWebViewClient().onReceivedError(failed.webview, -2, "unreachable", "http://127.0.0.1:1/");
		assertEquals(View.VISIBLE, failed.errorLayout.getVisibility());
		assertEquals("页面加载失败", failed.errorText.getText().toString());
	}
}
