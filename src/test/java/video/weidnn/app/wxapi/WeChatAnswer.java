package video.weidnn.app.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import video.weidnn.app.BuildConfig;

/**
 * The start: plays WeChat answering the app, and no more. Android is Robolectric here.
 * -Dcode=… -Dstate=… [-DerrCode=…] sends a login answer (SendAuth.Resp),
 * -DprepayId=… -DextData=… [-DerrCode=…] a pay answer (PayResp); it prints what reaches the waiting call.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswer {
	/** What reached the waiting call in the last start, or null. */
	static BaseResp arrived;

	/** The intent WeChat starts the app with for this answer; an empty class name means .wxapi.WXEntryActivity. */
	static Intent intentFor(BaseResp resp, String targetClassName) {
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = BuildConfig.APPLICATION_ID;
		args.targetClassName = targetClassName;
		args.content = "weixin://sendresp?appid=" + BuildConfig.APPLICATION_ID;
		args.bundle = bundle;
		Application application = RuntimeEnvironment.getApplication();
		MMessageActV2.send(application, args);
		return shadowOf(application).getNextStartedActivity();
	}

	/** Sets the waiting call, and starts the screen that the intent names, as Android would. */
	static Activity start(Intent intent) throws ClassNotFoundException {
		arrived = null;
		AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
			@Override
			public void onReq(BaseReq req) {
			}

			@Override
			public void onResp(BaseResp resp) {
				arrived = resp;
			}
		};
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void answer() throws Exception {
		BaseResp resp;
		String target = "";
		if (System.getProperty("prepayId") != null) {
			PayResp pay = new PayResp();
			pay.prepayId = System.getProperty("prepayId");
			pay.extData = System.getProperty("extData");
			resp = pay;
			target = BuildConfig.APPLICATION_ID + ".wxapi.WXPayEntryActivity";
		} else {
			SendAuth.Resp auth = new SendAuth.Resp();
			auth.code = System.getProperty("code");
			auth.state = System.getProperty("state");
			resp = auth;
		}
		resp.errCode = Integer.getInteger("errCode", 0);
		start(intentFor(resp, target));
		if (arrived instanceof PayResp) {
			PayResp pay = (PayResp) arrived;
			System.out.println("PayResp (type " + pay.getType() + "): errCode=" + pay.errCode + " prepayId=" + pay.prepayId + " extData=" + pay.extData);
		} else if (arrived instanceof SendAuth.Resp) {
			SendAuth.Resp auth = (SendAuth.Resp) arrived;
			System.out.println("SendAuth.Resp (type " + auth.getType() + "): errCode=" + auth.errCode + " code=" + auth.code + " state=" + auth.state);
		} else {
			System.out.println("nothing arrived");
		}
	}
}
