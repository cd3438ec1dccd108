package com.DalteRo.citybei.config.rong;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Push receiver class. Handle notification click in this class. Developers can override those functions to achieve their own push logic.
 */
public class CustomPushMessageReceiver extends PushMessageReceiver {

    /**
     * Push notification click event callback
     *
     * @param context                 Application Context
     * @param pushType                push type
     * @param pushNotificationMessage push notification message
     * @return true : override the default notification click event processing logic of the SDK if the return value is true, and the SDK will not take any part in the click event; false : execute the notification click event processing
     * logic of the SDK if the return value is false
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Every listed push channel returns true, so the SDK's default click handling is skipped
        // for all of them.
        if (pushType == PushType.XIAOMI) {
            return true;
        } else if (pushType == PushType.HUAWEI) {
            return true;
        } else if (pushType == PushType.MEIZU) {
            return true;
        } else if (pushType == PushType.VIVO) {
            return true;
        } else if (pushType == PushType.OPPO) {
            return true;
        } else if (pushType == PushType.GOOGLE_FCM) {
            return true;
        } else if (pushType == PushType.RONG) {
            return true;
        }

        // Reached only by push types not listed above, which leaves the click to the SDK.
        return false;
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Only the RONG channel returns true on arrival; vendor channels and unlisted types return
        // false.
        if (pushType == PushType.XIAOMI) {
            return false;
        } else if (pushType == PushType.HUAWEI) {
            return false;
        } else if (pushType == PushType.MEIZU) {
            return false;
        } else if (pushType == PushType.VIVO) {
            return false;
        } else if (pushType == PushType.OPPO) {
            return false;
        } else if (pushType == PushType.GOOGLE_FCM) {
            return false;
        } else if (pushType == PushType.RONG) {
            return true;
        }
        return false;
    }
}
