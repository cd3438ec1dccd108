/*
 * Holds one shared listener that answers the ad SDK's download-confirm request with a yes/no
 * dialog. Each path through it ends in a call to onConfirm or onCancel on the SDK's callback: a
 * missing or finishing activity, the two buttons, and a back press or tap outside.
 */
package ad.sdk.loader.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * GDT asks before downloading an app from an ad (when direct download is off): this asks the user,
 * then tells GDT to go on or to drop the download.
 */
public class AdDownloadConfirm {

    /**
     * Static and shared, so one instance serves every ad load; it keeps no state between calls.
     */
    public static final DownloadConfirmListener confirmListener = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, final DownloadConfirmCallBack callBack) {
            // A finishing or absent activity can't host a dialog, so the download is declined at
            // once rather than left waiting.
            if (activity == null || activity.isFinishing()) {
                callBack.onCancel();
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("下载确认")
                    .setMessage("是否立即下载该应用？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.onConfirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.onCancel();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callBack.onCancel();
                        }
                    })
                    .show();
        }
    };
}
