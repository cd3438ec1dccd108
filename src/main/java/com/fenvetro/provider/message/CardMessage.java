/*
 * Wraps one string, extra, as IM message content that moves along two independent paths. encode
 * and the byte[] constructor turn it into and back out of a UTF-8 JSON object {"extra": ...}.
 * writeToParcel, the Parcel constructor and CREATOR pass it between Android components. Each pair
 * must write and read the same single field in step.
 */
package com.fenvetro.provider.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A system card message; its extra is a JSON ComMsgExtBean (type, title, content) that tells the
 * app what happened (red packet released, payment done, ...).
 */
@MessageTag(value = "App:CardMsg", flag = MessageTag.NONE)
public class CardMessage extends MessageContent {
    private String extra;

    public CardMessage(String extra) {
        this.extra = extra;
    }

    /**
     * If the bytes are not valid JSON, or the object has no "extra" key, the exception is
     * swallowed and extra stays null.
     */
    public CardMessage(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObject.has("extra"))
                extra = jsonObject.optString("extra");
        } catch (JSONException ignored) {
        }
    }

    public CardMessage(Parcel in) {
        extra = in.readString();
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null extra encodes as {} and
            // decodes back to null.
            jsonObj.put("extra", extra);
        } catch (JSONException ignored) {
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(extra);
    }

    /**
     * Parcel rebuilds instances through CREATOR, which must read fields in the order writeToParcel
     * wrote them.
     */
    public static final Creator<CardMessage> CREATOR = new Creator<CardMessage>() {

        @Override
        public CardMessage createFromParcel(Parcel source) {
            return new CardMessage(source);
        }

        @Override
        public CardMessage[] newArray(int size) {
            return new CardMessage[size];
        }
    };
}
