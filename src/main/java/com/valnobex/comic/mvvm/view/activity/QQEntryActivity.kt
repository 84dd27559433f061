/*
 * Starts a QQ login through the Tencent SDK as soon as the screen opens and broadcasts the access
 * token it returns. init records whether the "bindQQ" extra was given and calls login with
 * baseUiListen. onActivityResult hands the SDK's result to that listener and then closes the
 * activity.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import com.melvitix.tools.base.BaseLauncherActivity
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.valnobex.comic.app.App
import com.valnobex.comic.app.thirdparty.BaseUiListener
import com.tencent.tauth.Tencent
import org.json.JSONObject

class QQEntryActivity : BaseLauncherActivity() {

    private var type: String? = null

    override fun init() {
        val params = intent.extras
        type = params?.getString("bindQQ")
        StatusBarUtils.setStatusBarLight(this, true)
        // If App.tencent is null, the safe call skips login entirely.
        App.tencent?.login(this.activity, "all", baseUiListen)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 11101 is forwarded to the SDK; finish runs for every result either
        // way.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListen)
        }
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }

    var baseUiListen: BaseUiListener = object : BaseUiListener() {
        override fun doComplete(jsonObject: JSONObject) {
            try {
                // A missing key or a ret that is not an integer throws, gets printed, and posts
                // nothing.
                val ret = jsonObject.getInt("ret")
                if (ret == 0) {
                    val accessToken = jsonObject.getString("access_token")
                    if (!accessToken.equals("")) {
                        // Posts code 131 when the bindQQ extra was given, otherwise 105.
                        EventUtils.post(BaseEvent(if (type != null) 131 else 105, accessToken))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
