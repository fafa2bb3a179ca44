/*
 * Adds nothing of its own; all behavior comes from the inherited DCloud WeChat OAuth callback
 * activity.
 */
package com.oblevel.bundle.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {}
