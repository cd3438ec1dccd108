/*
 * Builds a WeChat media message, either an image or a web page link, and attaches a thumbnail
 * scaled down from a bitmap. It sends the message through a WeChat API handle created for the app
 * ID on each send. Both share paths end in send, which stamps a transaction string and picks the
 * target scene from the SHARE_MEDIA value.
 */
package app.utils.share;

import android.content.Context;
import android.graphics.Bitmap;

import app.common.AppConfig;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares to WeChat: SHARE_MEDIA.WEIXIN sends to a chat, WEIXIN_CIRCLE to Moments.
 */
public class ShareHelper {
    /**
     * Thumbnails are scaled to exactly 150 by 150 pixels, so non-square images are stretched.
     */
    private static final int THUMB_SIZE = 150;

    public void shareImage(Context context, Bitmap bitmap, SHARE_MEDIA media) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = thumb(bitmap);
        send(context, message, "img", media);
    }

    public void share(Context context, Bitmap bitmap, SHARE_MEDIA media) {
        shareImage(context, bitmap, media);
    }

    /**
     * Shares a web page link with its title and description.
     */
    public void share(Context context, ShareParams params, SHARE_MEDIA media) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = params.url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = params.title;
        message.description = params.description;
        // Without a bitmap the link is sent with no thumbnail; imageUrl is not read here.
        if (params.bitmap != null) {
            message.thumbData = thumb(params.bitmap);
        }
        send(context, message, "webpage", media);
    }

    private void send(Context context, WXMediaMessage message, String type, SHARE_MEDIA media) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the current time in milliseconds, e.g. "img" or
        // "webpage" plus that number.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Any value other than WEIXIN_CIRCLE, including null, sends to a chat.
        req.scene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] thumb(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
