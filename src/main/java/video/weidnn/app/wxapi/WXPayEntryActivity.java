/*
 * Empty subclass; all its behaviour is inherited unchanged from AbsWXPayCallbackActivity.
 */
package video.weidnn.app.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity{
	
}
