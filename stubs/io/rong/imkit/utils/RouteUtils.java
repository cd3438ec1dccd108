// Stand-in for RongCloud IMKit (io.rong.imkit): opens a conversation screen. The screen is the
// activity registered with registerActivity(ConversationActivity, cls); without one, an implicit
// VIEW intent for rong://<package>/conversation/<type>?targetId=<id> (an activity of the app declares
// that intent filter). Extras: "targetId", "ConversationType" (type name), plus the caller's bundle.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class RouteUtils {
    public static final String TARGET_ID = "targetId";
    public static final String CONVERSATION_TYPE = "ConversationType";

    public enum RongActivityType {
        ConversationListActivity, ConversationActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new HashMap<>();

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        ACTIVITIES.put(type, activityClass);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type,
                                                   String targetId, Bundle bundle) {
        Class<? extends Activity> cls = ACTIVITIES.get(RongActivityType.ConversationActivity);
        Intent intent;
        if (cls != null) {
            intent = new Intent(context, cls);
        } else {
            Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                    .appendPath("conversation").appendPath(type.getName())
                    .appendQueryParameter("targetId", targetId).build();
            intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        }
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(CONVERSATION_TYPE, type.name());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
