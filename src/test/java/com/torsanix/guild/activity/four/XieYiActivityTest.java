/*
 * Checks that XieYiActivity titles itself 用户协议 and loads the agreement page from the portal
 * server, and that the server answers that URL.
 */
package com.torsanix.guild.activity.four;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.torsanix.guild.TestPortal;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XieYiActivityTest {

	@Test
	public void loadsTheAgreementFromTheServer() throws Exception {
		String url = TestPortal.server().base() + "/media.php?s=/Article/agreement.html";
		XieYiActivity activity = Robolectric.buildActivity(XieYiActivity.class).setup().get();
		assertEquals("用户协议", activity.title.getText().toString());
		assertEquals(url, shadowOf(activity.webview).getLastLoadedUrl());
		// Robolectric's WebView loads nothing, so a direct request proves the given URL is served.
		assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
	}
}
