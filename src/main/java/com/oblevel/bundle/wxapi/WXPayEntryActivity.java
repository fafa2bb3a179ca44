/*
 * Adds nothing of its own; all behavior comes from the inherited DCloud WeChat payment callback
 * activity.
 */
package com.oblevel.bundle.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {}
