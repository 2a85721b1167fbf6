/*
 * Empty subclass; all its behaviour is inherited unchanged from AbsWXCallbackActivity.
 */
package video.weidnn.app.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity{
	
}
