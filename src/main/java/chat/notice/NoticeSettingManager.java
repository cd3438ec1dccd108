package chat.notice;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.fenvetro.chat.ui.dialog.NoticeSettingDialog;

/**
 * There is one instance per process, so noticeShown also lasts for the process. The dialog opens
 * at most once per process, whatever context later calls pass.
 */
public class NoticeSettingManager {
    private boolean noticeShown = false;
    private NoticeSettingDialog noticeDialog;

    private NoticeSettingManager() {
    }

    /**
     * Shows the notice settings dialog at most once while notifications are disabled.
     */
    public void showNoticeIfDisabled(Context context) {
        if (noticeShown) {
            return;
        }

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (manager.areNotificationsEnabled()) {
            return;
        }

        // The dialog is built once and reused. It keeps the context of the first call that gets
        // this far.
        if (noticeDialog == null) {
            noticeDialog = new NoticeSettingDialog(context);
        }

        // The flag is set only when the dialog actually shows. A call that finds the dialog
        // already showing leaves it unset, so a later call checks again.
        if (!noticeDialog.isShow()) {
            noticeDialog.showPopup();
            noticeShown = true;
        }
    }

    public static NoticeSettingManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * INSTANCE is created when this holder class is first initialized. The JVM runs that
     * initialization once, even when several threads call at the same time.
     */
    public static final class SingletonHolder {
        private static final NoticeSettingManager INSTANCE = new NoticeSettingManager();

        private SingletonHolder() {
        }

        public static NoticeSettingManager getInstance() {
            return INSTANCE;
        }
    }
}
