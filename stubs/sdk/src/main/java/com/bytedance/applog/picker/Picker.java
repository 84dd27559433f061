/*
 * Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog), written for this
 * project. The visual event picker, a debugging aid; the stand-in's does nothing.
 */
package com.bytedance.applog.picker;

import android.app.Application;

import com.bytedance.applog.InitConfig;

public class Picker {
    public Picker(Application application, InitConfig config) {
    }
}
