package com.valnobex.comic.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import com.valnobex.comic.app.App;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.reflect.Field;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import common.event.bus.message.MessageEvent;
import common.pay.unify.plugin.UnifyPayPlugin;
import common.pay.unify.plugin.UnifyPayUtil;
import common.pay.unify.plugin.WeChatPayHandler;

import messaging.event.core.EventBus;

import support.compat.app.CompatActivity;

public final class WXEntryActivity extends CompatActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = this.getApplicationContext();
        App.getWxApi(applicationContext).handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            UnifyPayPlugin payPlugin = UnifyPayPlugin.getInstance(this);
            WeChatPayHandler payHandler = payPlugin.weChatPayHandler;
            Objects.requireNonNull(payHandler);
            // Describe all fields of the response as text for the pay plugin's result
            StringBuilder builder = new StringBuilder();
            builder.append(BaseResp.class.getSimpleName() + "[");
            Field[] declaredFields = BaseResp.class.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                try {
                    StringBuilder fieldBuilder;
                    if (field == declaredFields[declaredFields.length - 1]) {
                        fieldBuilder = new StringBuilder();
                        fieldBuilder.append(field.getName());
                        fieldBuilder.append(":");
                        fieldBuilder.append(field.get(baseResp));
                    } else {
                        fieldBuilder = new StringBuilder();
                        fieldBuilder.append(field.getName());
                        fieldBuilder.append(":");
                        fieldBuilder.append(field.get(baseResp));
                        fieldBuilder.append(", ");
                    }
                    builder.append(fieldBuilder.toString());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    Log.d("ddebug", UnifyPayUtil.class.getSimpleName() + "toJson e.printStackTrace()");
                }
            }
            builder.append("]");
            Log.d("ddebug", UnifyPayUtil.class.getSimpleName() + "toJson result = " + builder.toString());
            String respText = builder.toString();
            String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            String errCode = null;
            String errStr;
            try {
                JSONObject object = new JSONObject(extMsg);
                errCode = object.getString("errCode");
                errStr = object.getString("errStr");
            } catch (JSONException e) {
                e.printStackTrace();
                errStr = null;
            }
            if (UnifyPayPlugin.getInstance(payHandler.contextRef.get()).listener != null) {
                UnifyPayPlugin.getInstance(payHandler.contextRef.get()).listener.onResult(errCode, UnifyPayUtil.toResultJson(errStr, null, respText));
            }
        }
        //微信登录回调处理
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == 0) {
                final MessageEvent<String> messageEvent = new MessageEvent<String>(106, ((SendAuth.Resp) baseResp).code);
                EventBus.getDefault().post(messageEvent);
            }
        }else if (baseResp instanceof SendMessageToWX.Resp) {
            final MessageEvent<String> messageEvent = new MessageEvent<String>(118, null);
            EventBus.getDefault().post(messageEvent);
        }
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
