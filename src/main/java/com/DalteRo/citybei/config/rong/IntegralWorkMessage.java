/*
 * Defines a RongCloud custom message carrying integral reward progress: completed and total
 * amounts, a business code and name, and a free-form extra string. encode turns these fields, plus
 * the SDK's user info and burn-after-read state, into UTF-8 JSON. The byte[] constructor parses
 * that JSON back, setting only keys that are present. Within the process the object moves as a
 * Parcelable through writeToParcel, CREATOR and the Parcel constructor. postEvent hands a message
 * to the default EventBus.
 */
package com.DalteRo.citybei.config.rong;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分奖励进度消息
 */
@DestructionTag
@MessageTag(value = "Cloud:Integral:Reward", flag = MessageTag.NONE)
public class IntegralWorkMessage extends MessageContent {
    /**
     * The two amounts and three strings are the only state written to a Parcel; user info and
     * destruct settings live in the MessageContent base and go only through encode and the byte[]
     * constructor.
     */
    private int completedAmount;
    private int totalAmount;
    private String businessCode;
    private String businessName;
    private String extra;

    public IntegralWorkMessage(int completedAmount, int totalAmount, String businessCode, String businessName, String extra) {
        this.completedAmount = completedAmount;
        this.totalAmount = totalAmount;
        this.businessCode = businessCode;
        this.businessName = businessName;
        this.extra = extra;
    }

    public static Creator<IntegralWorkMessage> getCREATOR() {
        return CREATOR;
    }

    /**
     * Replaces every token of the form [/uHEX] with the character for that hex code point, e.g.
     * "a[/u41]b" becomes "aAb"; quoteReplacement keeps a resulting $ or backslash from being read
     * as a group reference. A hex value beyond the int range or above the Unicode maximum makes
     * parseInt or Character.toChars throw.
     */
    private String getEmotion(String str) {
        Pattern p = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = p.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String value = matcher.group(1);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(Character.toChars(Integer.parseInt(value, 16)))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static void postEvent(IntegralWorkMessage groupInfo) {
        EventBus.getDefault().post(groupInfo);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        // All puts share one try, so an exception on any of them leaves the later keys out while
        // bytes are still produced from what was already added.
        try {
            jsonObj.put("completedAmount", completedAmount);
            jsonObj.put("totalAmount", totalAmount);
            jsonObj.put("businessCode", businessCode);
            // Only businessName goes through getEmotion before sending; the byte[] constructor
            // stores the received name unchanged.
            jsonObj.put("businessName", getEmotion(businessName));
            jsonObj.put("extra", extra);
            if (getJSONUserInfo() != null) jsonObj.putOpt("user", getJSONUserInfo());

            // The burn-after-read flag and duration come from the base class and are restored by
            // the byte[] constructor under the same two key names.
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
        } catch (Exception ignored) {
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getCompletedAmount() {
        return completedAmount;
    }

    public String getExtra() {
        return extra;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the order writeToParcel writes (int, int, then three strings); changing one side
     * without the others shifts every later field.
     */
    public void readFromParcel(Parcel in) {
        completedAmount = in.readInt();
        totalAmount = in.readInt();
        businessCode = in.readString();
        businessName = in.readString();
        extra = in.readString();
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCompletedAmount(int completedAmount) {
        this.completedAmount = completedAmount;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(completedAmount);
        dest.writeInt(totalAmount);
        dest.writeString(businessCode);
        dest.writeString(businessName);
        dest.writeString(extra);
    }

    /**
     * Each field is set only when its key exists, so an absent key leaves the int at 0 or the
     * string at null, and optInt yields 0 for a value that is not numeric. A JSONException, from
     * malformed text or from getBoolean or getLong on a wrong-typed value, ends parsing there and
     * keeps whatever was set before it.
     */
    public IntegralWorkMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("completedAmount"))
                setCompletedAmount(jsonObject.optInt("completedAmount"));
            if (jsonObject.has("totalAmount"))
                setTotalAmount(jsonObject.optInt("totalAmount"));
            if (jsonObject.has("businessCode"))
                setBusinessCode(jsonObject.optString("businessCode"));
            if (jsonObject.has("businessName"))
                setBusinessName(jsonObject.optString("businessName"));
            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));

            if (jsonObject.has("isBurnAfterRead"))
                setDestruct(jsonObject.getBoolean("isBurnAfterRead"));
            if (jsonObject.has("burnDuration"))
                setDestructTime(jsonObject.getLong("burnDuration"));
        } catch (JSONException e) {

        }
    }

    /**
     * Used by the platform to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<IntegralWorkMessage> CREATOR = new Creator<IntegralWorkMessage>() {

        @Override
        public IntegralWorkMessage createFromParcel(Parcel source) {
            return new IntegralWorkMessage(source);
        }

        @Override
        public IntegralWorkMessage[] newArray(int size) {
            return new IntegralWorkMessage[size];
        }
    };

    public IntegralWorkMessage(Parcel in) {
        completedAmount = in.readInt();
        totalAmount = in.readInt();
        businessCode = in.readString();
        businessName = in.readString();
        extra = in.readString();
    }

}
