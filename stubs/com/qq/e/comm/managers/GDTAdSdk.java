// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: SDK start-up (always succeeds).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
