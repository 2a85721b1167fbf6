/*
 * Checks that a login answer, packed by WeChatAnswer the way WeChat packs it, travels through
 * WXEntryActivity to the handler that start installs, and that the screen closes whether or not
 * the intent passes the WeChat SDK's check.
 */
package video.weidnn.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat's answer to a login reaching the waiting call through WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	private static Intent loginAnswer() {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "c0de";
		resp.state = "st4te";
		// An empty class name lets the intent target WXEntryActivity.
		return WeChatAnswer.intentFor(resp, "");
	}

	@Test
	public void loginAnswerReachesTheWaitingCall() throws Exception {
		Activity screen = WeChatAnswer.start(loginAnswer());

		SendAuth.Resp arrived = (SendAuth.Resp) WeChatAnswer.arrived;
		assertEquals("c0de", arrived.code);
		assertEquals("st4te", arrived.state);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void intentNotFromWeChatReachesNothing() throws Exception {
		Intent intent = loginAnswer();
		// Replaces the checksum that send wrote, so the SDK's check should refuse the intent.
		intent.putExtra("_mmessage_checksum", new byte[] {1, 2, 3});

		Activity screen = WeChatAnswer.start(intent);

		assertNull(WeChatAnswer.arrived);
		assertTrue(screen.isFinishing());
	}
}
