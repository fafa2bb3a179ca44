/*
 * Acts as WeChat in two tests, one for the sign-in answer and one for the payment answer. Each
 * test fills a response, and answer() serializes it into a bundle with WeChat's token and sends it
 * through the SDK's channel. It then takes the recorded intent and builds the target activity with
 * it. Each test checks the single log line the activity writes under its callback's tag, and that
 * the activity has finished.
 */
package com.oblevel.bundle.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Plays WeChat's part: sends its answers to the two activities the way WeChat does. */
@RunWith(RobolectricTestRunner.class)
public class WeChatAnswerTest {

  @Test
  public void signInAnswerIsHandedOn() {
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = "c0de";
    resp.state = "login-1";
    Activity activity = answer(resp, WXEntryActivity.class);
    // errCode is never set, and the expected line reads 0; the brackets come from List.toString,
    // so exactly one message must have been logged.
    assertEquals("[errCode=0 code=c0de state=login-1]", logged(AbsWXCallbackActivity.TAG).toString());
    // The activity finishes itself in onCreate right after handling the intent.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void paymentAnswerIsHandedOn() {
    PayResp resp = new PayResp();
    // ERR_COMM appears as -1 in the expected log line.
    resp.errCode = BaseResp.ErrCode.ERR_COMM;
    resp.prepayId = "wx201410272009395522657a690389285100";
    resp.extData = "order-7";
    Activity activity = answer(resp, WXPayEntryActivity.class);
    assertEquals("[errCode=-1 prepayId=wx201410272009395522657a690389285100 extData=order-7]",
        logged(AbsWXPayCallbackActivity.TAG).toString());
    assertTrue(activity.isFinishing());
  }

  private static Activity answer(BaseResp resp, Class<? extends Activity> target) {
    Bundle bundle = new Bundle();
    resp.toBundle(bundle);
    // The token is put in beside the response's own fields, so the receiving SDK finds it in the
    // same bundle.
    bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = "com.oblevel.bundle";
    args.targetClassName = target.getName();
    args.bundle = bundle;
    Application app = RuntimeEnvironment.getApplication();
    // Robolectric records the started activity instead of running it, so the test picks up the
    // intent next.
    assertTrue(MMessageActV2.send(app, args));
    Intent intent = shadowOf(app).getNextStartedActivity();
    // setup() runs the lifecycle through onCreate, where the intent is handled and the answer
    // logged.
    return Robolectric.buildActivity(target, intent).setup().get();
  }

  /**
   * Returns messages in the order they were logged, or an empty list, printed "[]", if nothing was
   * logged under the tag.
   */
  private static List<String> logged(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }
}
