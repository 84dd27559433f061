/*
 * Parses a JSON envelope and decrypts its data field with a key obtained in one of two ways,
 * chosen by SdkSettings.mode. It also unregisters a network callback held in a static field of
 * NetworkMonitor, and checks whether a JSON token's exp value lies before the current time. Errors
 * in decryptPayload and isExpired are caught: the first then returns null and the second returns
 * true. Logging in both follows logEnabled.
 */
package com.sdk.token;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sdk.config.SdkConfig;
import com.sdk.crypto.KeyDecryptor;
import com.sdk.log.LogRecorder;
import com.sdk.log.LogUtil;
import com.sdk.net.NetworkMonitor;
import com.sdk.security.CryptoManager;
import com.sdk.setting.SdkSettings;

import java.util.TreeMap;

import org.json.JSONObject;

public class TokenHelper {

    static {
        new TreeMap<>();
    }

    /**
     * Copied from SdkConfig.debug when the class initializes, so later changes there are not seen
     * unless this field is reassigned.
     */
    public static Boolean logEnabled = SdkConfig.debug;

    /**
     * Expects JSON with aesKey, data and sign, plus key when mode is not 0. Returns the decrypted
     * data, or null when verification fails or anything throws.
     */
    public static String decryptPayload(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String aesKey = jsonObject.optString("aesKey");
            String payload = jsonObject.optString("data");
            String sign = jsonObject.optString("sign");
            String key = "";

            // In mode 0, the key comes from decrypting aesKey with SdkSettings.secretKey. In any
            // other mode, the key is read directly and accepted only after a signature check.
            if (SdkSettings.mode == 0) {
                key = KeyDecryptor.decrypt(aesKey, SdkSettings.secretKey);
            } else {
                key = jsonObject.optString("key");
                CryptoManager rsa = CryptoManager.getInstance();
                String verifySignature = rsa.cipher.verify(rsa.verifyKey, key, key, sign);
                // Rejects the result when it is empty or is not a string Boolean.parseBoolean
                // reads as true, such as "false" or "yes".
                if (!LogUtil.isNotEmpty(verifySignature) || !Boolean.parseBoolean(verifySignature)) {
                    return null;
                }
            }

            CryptoManager aes = CryptoManager.getInstance();
            return aes.cipher.decrypt(key, payload);
        } catch (Throwable e) {
            LogRecorder.record(e.toString());
            LogUtil.info(LOG_TAG, "" + e.toString(), logEnabled);
        }
        return null;
    }


    /**
     * A new NetworkMonitor is created only to hold the ConnectivityManager. The callback field is
     * static, so whatever callback was stored there is the one unregistered. Nulling it afterwards
     * makes a repeat call do nothing.
     */
    public static void stopNetworkMonitor(Context context) {
        NetworkMonitor monitor = new NetworkMonitor();
        monitor.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = monitor.connectivityManager;
        if (connectivityManager != null) {
            ConnectivityManager.NetworkCallback callback = NetworkMonitor.networkCallback;
            if (callback != null) {
                connectivityManager.unregisterNetworkCallback(callback);
                NetworkMonitor.unregistered = true;
                NetworkMonitor.networkCallback = null;
            }
        }
    }



    public static boolean isExpired(String token) {
        try {
            JSONObject jsonToken = new JSONObject(token);
            // exp is compared with epoch milliseconds. A missing or non-numeric exp reads as 0, so
            // the token counts as expired. For example, an exp of 1000 is below any current time
            // and returns true.
            return jsonToken.optLong("exp") < System.currentTimeMillis();
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, "out data error" + e, logEnabled);
            return true;
        }
    }

    public static final String LOG_TAG = "";

    public static void init() {
    }
}
