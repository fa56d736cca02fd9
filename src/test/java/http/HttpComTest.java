/*
 * Tests HttpCom.POST against the portal server, with each reply captured as a Message on a
 * main-looper Handler. A server answer, even a refusal, arrives with what 1, and a failed
 * connection arrives with what 2. HttpUtils parsers then read the answer bodies.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torsanix.bean.UserInfo;
import com.torsanix.guild.TestPortal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpComTest {

	/**
	 * A one-element array lets the anonymous Handler hand its Message out to the test.
	 */
	private final Message[] reply = new Message[1];
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// A copy is kept because Android recycles the dispatched Message once handleMessage
			// returns.
			reply[0] = Message.obtain(msg);
		}
	};

	private Message post(String url, Map<String, String> params) {
		// The slot is cleared first so the wait below ends only on this request's reply.
		reply[0] = null;
		HttpCom.POST(handler, url, params, false);
		TestPortal.idleUntil(() -> reply[0] != null);
		return reply[0];
	}

	@Test
	public void requestGoesToTheSettingsServerAndComesBackOnTheHandler() {
		UserInfo user = TestPortal.login("13800000001", "123456");
		Map<String, String> params = new HashMap<>();
		params.put("token", user.token);
		// the code's own host, answered by the stand-in through guild.server
		Message msg = post("http://www.guild-host.example/app.php/user/get_user_info", params);
		assertEquals(1, msg.what);
		// The account's points come back in jifen as the string "5000".
		assertEquals("5000", HttpUtils.DNSUser(msg.obj.toString()).jifen);
	}

	@Test
	public void refusalsAndFailures() {
		TestPortal.server();
		Map<String, String> params = new HashMap<>();
		params.put("token", "nobody");
		Message msg = post(HttpCom.UserInfoUrl, params);
		// An unknown token is still an answer from the server, so what is 1. DNSUser then gives
		// null for it.
		assertEquals(1, msg.what);
		assertNull(HttpUtils.DNSUser(msg.obj.toString()));
		// a page past the end is refused as "no data": the list parsers answer null
		Map<String, String> page = new HashMap<>();
		page.put("type", "1");
		page.put("p", "99");
		assertNull(HttpUtils.DNSGameList(post(HttpCom.GameFenDelURL, page).obj.toString()));
		// a failure carries its error
		System.setProperty("guild.server", "http://127.0.0.1:1");
		msg = post(HttpCom.UserInfoUrl, params);
		assertEquals(2, msg.what);
		assertNotNull(msg.obj);
	}
}
