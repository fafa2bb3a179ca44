/*
 * Stand-in for the WeChat Pay callback of the app's runtime, which no registry serves. WeChat's SDK reads
 * WeChat's answer from the intent; where the runtime would hand it to the page that asked to pay, this
 * stand-in writes it to the Android log. It decides nothing about the payment itself.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXPayCallbackActivity extends Activity implements IWXAPIEventHandler {
  public static final String TAG = "WXPayCallback";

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
    if (resp instanceof PayResp) {
      PayResp pay = (PayResp) resp;
      answer += " prepayId=" + pay.prepayId + " extData=" + pay.extData;
    }
    Log.i(TAG, answer);
  }
}
