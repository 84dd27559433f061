package com.valnobex.comic.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.valnobex.comic.app.App;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import common.core.base.config.AppConstants;
import common.core.base.lib.util.helper.StringUtil;
import common.core.base.lib.util.helper.ToastUtil;
import common.event.bus.message.MessageEvent;

import messaging.event.core.EventBus;

import support.compat.app.CompatActivity;

public final class WXPayEntryActivity extends CompatActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = this.getApplicationContext();
        App.createWxApi(applicationContext, AppConstants.WX_APP_ID).handleIntent(this.getIntent(), this);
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
                    String message = this.getApplicationContext().getString(2131689838);
                    ToastUtil.show(message != null ? StringUtil.valueOr(message, "") : "");
                   break;
                case 0:
                    final MessageEvent<Integer> messageEvent = new MessageEvent<Integer>(110, 2);
                    EventBus.getDefault().post(messageEvent);
                    break;
            }
        }
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
