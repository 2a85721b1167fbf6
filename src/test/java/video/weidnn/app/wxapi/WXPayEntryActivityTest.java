/*
 * Checks that a pay answer sent to WXPayEntryActivity reaches the handler that WeChatAnswer.start
 * installs, with its fields intact, and that the screen closes.
 */
package video.weidnn.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import video.weidnn.app.BuildConfig;

/**
 * WeChat's answer to a payment reaching the waiting pay call through WXPayEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
	@Test
	public void payAnswerReachesTheWaitingCall() throws Exception {
		PayResp resp = new PayResp();
		// A non-zero errCode checks that error answers are passed on too.
		resp.errCode = -2;
		resp.prepayId = "wx-prepay-1";
		resp.extData = "order-7";

		// Pay answers need the explicit class name, since an empty name would target
		// WXEntryActivity.
		Activity screen = WeChatAnswer.start(WeChatAnswer.intentFor(resp, BuildConfig.APPLICATION_ID + ".wxapi.WXPayEntryActivity"));

		PayResp arrived = (PayResp) WeChatAnswer.arrived;
		assertEquals(-2, arrived.errCode);
		assertEquals("wx-prepay-1", arrived.prepayId);
		assertEquals("order-7", arrived.extData);
		assertTrue(screen.isFinishing());
	}
}
