// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). The served
// com.umeng.umsdk:common jar cannot load here: its classes carry no stack map frames, so the JVM's
// bytecode verifier rejects them. There is no analytics service here: page sessions and events are
// accepted and dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
