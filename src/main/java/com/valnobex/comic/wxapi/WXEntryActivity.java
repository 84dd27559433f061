/*
 * Receives callbacks from the WeChat SDK: onCreate hands the launching intent to the registered
 * API object, which calls back onReq or onResp on this activity. For a mini-program launch
 * response, onResp logs the response fields, reads errCode from the JSON in extMsg and posts a
 * pay-success event when it equals "0000". A share response posts a share-success event. The
 * activity finishes at the end of each response it handles.
 */
package com.valnobex.comic.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.melvitix.tools.event.BaseEvent;
import com.melvitix.tools.event.EventUtils;
import com.valnobex.comic.app.App;
import com.valnobex.comic.app.event.EventCode;
import com.valnobex.comic.constant.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = this.getApplicationContext();
        // Passes this activity as the event handler, so the response the SDK parses from the
        // intent comes back through onReq or onResp.
        App.Companion.getRegToWx(applicationContext, Constant.wxAppID).handleIntent(this.getIntent(), this);
    }

    /**
     * Incoming requests are ignored, and the activity is not finished here.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // Describe all fields of the response as text for the log
            StringBuilder builder = new StringBuilder();
            builder.append(BaseResp.class.getSimpleName() + "[");
            // Only fields declared on BaseResp itself are listed, not those of the concrete
            // subclass, so the mini-program extMsg does not appear in this dump.
            Field[] declaredFields = BaseResp.class.getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                try {
                    StringBuilder fieldBuilder;
                    // The last declared field gets no trailing separator; for example, with fields
                    // a=1 and b=2 the log reads BaseResp[a:1, b:2].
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
                    Log.d("ddebug", UnifyPayPlugin.class.getSimpleName() + "toJson e.printStackTrace()");
                }
            }
            builder.append("]");
            Log.d("ddebug", UnifyPayPlugin.class.getSimpleName() + "toJson result = " + builder.toString());
            String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
            String errCode = null;
            try {
                // If extMsg is not valid JSON or has no errCode key, the exception is caught and
                // errCode stays null, so no event is posted.
                JSONObject object = new JSONObject(extMsg);
                errCode = object.getString("errCode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The plugin's listener can't be reached from here: a paid result goes out as the
            // event PayUtils posts for UnifyPay; the pay screens still check the order on return.
            if ("0000".equals(errCode)) {
                // The payload 2 matches the one WXPayEntryActivity posts with PAY_SUCCESS.
                EventUtils.INSTANCE.post(new BaseEvent<Integer>(EventCode.PAY_SUCCESS, 2));
            }
        }
        //微信登录回调处理
        if (baseResp instanceof SendAuth.Resp) {
            // The app has no WeChat login and EventCode no code for it: nothing is posted.
        }else if (baseResp instanceof SendMessageToWX.Resp) {
            // Posted for any share response, whatever its errCode.
            EventUtils.INSTANCE.post(new BaseEvent<String>(EventCode.SHARE_SUCCESS, null));
        }
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
