/*
 * Stand-in for the WeChat sign-in callback of the app's runtime, which no registry serves. WeChat's SDK
 * reads WeChat's answer from the intent; where the runtime would hand it to the page that asked to sign
 * in, this stand-in writes it to the Android log.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
  public static final String TAG = "WXCallback";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    finish();
  }

  @Override
  public void onReq(BaseReq req) {}

  @Override
  public void onResp(BaseResp resp) {
    String answer = "errCode=" + resp.errCode;
    if (resp instanceof SendAuth.Resp) {
      SendAuth.Resp auth = (SendAuth.Resp) resp;
      answer += " code=" + auth.code + " state=" + auth.state;
    }
    Log.i(TAG, answer);
  }
}
