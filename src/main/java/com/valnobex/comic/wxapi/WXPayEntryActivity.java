/*
 * Receives the WeChat SDK's payment callback: onCreate hands the intent to the API object
 * registered under the pay app id, and onResp turns a pay response's errCode into a result before
 * finishing. Code -1 shows the pay-error toast, 0 posts PAY_SUCCESS with payload 2, and -2 or any
 * other code does nothing.
 */
package com.valnobex.comic.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.melvitix.tools.event.BaseEvent;
import com.melvitix.tools.event.EventUtils;
import com.valnobex.comic.R;
import com.valnobex.comic.app.App;
import com.valnobex.comic.app.event.EventCode;
import com.valnobex.comic.constant.Constant;
import com.valnobex.comic.mvvm.view.utils.NotificationToastKt;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = this.getApplicationContext();
        // Registers with the pay app id from Constant's getter, not the wxAppID field that
        // WXEntryActivity uses.
        App.Companion.getRegToWx(applicationContext, Constant.INSTANCE.getWxAppPayID()).handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case -2:
                    break;
                case -1:
                    String message = this.getApplicationContext().getString(R.string.pay_error);
                    NotificationToastKt.showDefaultToast(message);
                   break;
                case 0:
                    EventUtils.INSTANCE.post(new BaseEvent<Integer>(EventCode.PAY_SUCCESS, 2));
                    break;
            }
        }
        // Finishes for every response, whether or not it is a pay response.
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
