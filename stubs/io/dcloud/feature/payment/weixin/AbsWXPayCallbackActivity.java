package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * Stand-in for the DCloud app SDK's class of this name, which no registry serves.
 * The WeChat SDK reads a pay answer as a PayResp; the waiting pay call tells it by its type.
 */
public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
