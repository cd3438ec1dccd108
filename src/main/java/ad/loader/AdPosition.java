/*
 * Holds one configured ad placement for a channel and ad type: its priority, render method and a
 * request-limit record. The record is kept in storage through ActivityUiHelper.saveRecord.
 * buildPositionList creates each position and refreshes its window, and runWaterfall reads the
 * record and spends one request per load.
 */
package ad.loader;

import android.content.Context;

import com.mirinor.mob.utils.ValueUtils;
import com.mirinor.qb_lib.constant.AdType;

import ad.sdk.loader.util.ActivityUiHelper;

import java.util.Date;

public class AdPosition {
    private int renderMethod;
    private String positionId;//代码位id
    private Integer sdkId;//渠道id
    private Boolean callbackSwitch;//回调开关
    private int callbackPriority;//回调优先级
    private AdType type;//广告类型
    private String limitRecord = "0_-1";//请求次数记录：时间_剩余次数
    public void setCallbackPriority (int callbackPriority) {
        this.callbackPriority = callbackPriority;
    }
    /**
     * With increment it spends one request. A negative (unlimited) or zero count is left alone;
     * otherwise the count drops by one and the old time is kept, so the window runs from the last
     * reset. Without increment it resets the record to now_limit once the window has passed and
     * the count differs from limit. The window is expire, or 24 hours when limit is zero or more
     * and expire is 0. Example: "0_-1" with limit 5 and period 0 becomes now_5.
     */
    public void recordLimit(Context context, int limit, long expire, boolean increment) {
        if (increment) {//发起一次请求，剩余次数减一
            String[] parts = limitRecord.split("_");
            long time = ValueUtils.getLong(parts[0]);
            int count = ValueUtils.getInt(parts[1], -1);
            if (count < 0) {
                if (limit < 0)
                    return;
            }
            if (count <= 0)
                return;
            count--;
            ActivityUiHelper.saveRecord(sdkId, type.a(), context.getApplicationContext(), time, count);
            limitRecord = time + "_" + count;
        } else {
            String[] parts = limitRecord.split("_");
            long time = ValueUtils.getLong(parts[0]);
            int count = ValueUtils.getInt(parts[1], -1);
            if (count < 0) {
                if (limit < 0)
                    return;
            }
            if (count == limit)
                return;
            Date now = new Date();
            if (now.getTime() - (limit < 0 || expire > 0 ? expire : 24 * 60 * 60 * 1000) <= time)
                return;
            long currentTime = now.getTime();
            ActivityUiHelper.saveRecord(sdkId, type.a(), context.getApplicationContext(), currentTime, limit);
            limitRecord = currentTime + "_" + limit;
        }
    }
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
    public void setCallbackSwitch(Boolean callbackSwitch) {
        this.callbackSwitch = callbackSwitch;
    }

    public void setSdkId(Integer sdkId) {
        this.sdkId = sdkId;
    }

    public void setLimitRecord(String limitRecord) {
        this.limitRecord = limitRecord;
    }
    public void setRenderMethod(int renderMethod) {
        this.renderMethod = renderMethod;
    }
    public void setType(AdType type) {
        this.type = type;
    }
    public Boolean getCallbackSwitch() {
        return this.callbackSwitch;
    }

    public Integer getSdkId() {
        return sdkId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getCallbackPriority() {
        return callbackPriority;
    }

    public int getRenderMethod() {
        return renderMethod;
    }

    public AdType getType() {
        return type;
    }

    public String getLimitRecord() {
        return limitRecord;
    }
}
