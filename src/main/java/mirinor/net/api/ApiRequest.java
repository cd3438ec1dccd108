/*
 * Builds signed, encrypted JSON payloads for the ad server, and for action uploads and reward
 * checks hands them to HttpClient to send. Each method collects its fields in a map, adds the
 * device IMEI, serializes the map with fastjson and encrypts the text with CryptoUtils.
 * encryptParams and reportReward add a sign over positionId, userKey, orderNo and IMEI.
 * encryptParams only returns the ciphertext. uploadActions posts its ciphertext to the upload
 * host, and reportReward wraps its ciphertext in a "data" field and posts it to the main host.
 * Both senders pass empty callbacks, so the server's results are dropped.
 */
package mirinor.net.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mirinor.mob.utils.ValueUtils;
import com.mirinor.qb_lib.net.NetworkUtils;

import ad.sdk.loader.util.CryptoUtils;
import ad.sdk.loader.util.DeviceInfo;
import ad.sdk.loader.util.SignUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApiRequest {

    /**
     * Returns the encrypted JSON without sending anything; a null argument stays in the map and
     * becomes the text "null" inside the sign string.
     */
    public static String encryptParams(Context context, String positionId, String thirdPositionId,
                                       String userKey,
                                       String orderNo,
                                       String extraData

    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("positionId", positionId);
        map.put("thirdPositionId", thirdPositionId);
        map.put("userKey", userKey);
        map.put("orderNo", orderNo);
        map.put("extraData", extraData);
        String imei = DeviceInfo.getImei(context);
        map.put("imei", imei);
        // The sign covers positionId, userKey, orderNo and IMEI in this fixed order, plus a
        // constant suffix, so reordering them gives a different sign; thirdPositionId and
        // extraData are not part of it.
        String sign = SignUtils.sign(positionId + userKey + orderNo + imei + "YOUR_SIGN_SALT");
        map.put("sign", sign);
        String postData = JSON.toJSONString(map);
        String encryptedData = CryptoUtils.encrypt(postData);

        return encryptedData;
    }

    /**
     * 数据上报
     */
    public static void uploadActions(Context context,
                                     String positionId,
                                     Integer sdkId,
                                     String actions,
                                     String errorNum,
                                     String orderNo,
                                     String remark) {
        Map<String, Object> map = new HashMap<>();
        // Local wall-clock time to the second, in the device's default time zone, taken when the
        // call runs.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        String ip = NetworkUtils.getIp(context);
        int operator = NetworkUtils.getOperator(context);
        String imei = DeviceInfo.getImei(context);

        List<Integer> actionList = new ArrayList<>();
        // actions is a comma-separated list of numeric codes, so "2,5" gives [2, 5]; a null
        // actions string throws NullPointerException here, before anything is sent.
        for (String s : actions.split(",")) {
            actionList.add(ValueUtils.getInt(s));
        }
        map.put("time", time);
        map.put("positionId", positionId);
        map.put("sdkId", sdkId);
        map.put("os", 1);//安卓=1
        map.put("actionList", actionList);
        map.put("ip", ip);
        map.put("operator", operator);
        map.put("imei", imei);
        map.put("errorNum", errorNum);
        map.put("orderNo", orderNo);
        String model = Build.BRAND + " " + Build.MODEL;
        map.put("model", model);
        String version = "Android" + Build.VERSION.RELEASE;
        map.put("version", version);
        // The literal is never empty, so the version tag is always appended: a remark of "ok"
        // becomes "ok,v1.09.28" and a null remark becomes "null,v1.09.28".
        if (!TextUtils.isEmpty("1.09.28")){
            remark += ",v1.09.28";
        }
        map.put("remark", remark);

        String postData = JSON.toJSONString(map);
        String encryptedData = CryptoUtils.encrypt(postData);

        // sendEncryptedData wraps encryptedData in a {"data": ...} body itself and posts it to the
        // upload host; both callbacks are empty, so nothing waits on the outcome.
        HttpClient.sendEncryptedData(context, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> resultMap) {

            }

            @Override
            public void onFailure(String msg) {

            }
        }, "/dataActions/upload/v1", encryptedData);
    }

    /**
     * 验证激励
     */
    public static void reportReward(Context context, String positionId,
                                    String userKey,
                                    String orderNo,
                                    String extraData) {

        // Returns before reading the device or opening the network, so nothing is sent when
        // userKey is null or empty.
        if (TextUtils.isEmpty(userKey)){
            // 没有userKey时，不用验证激励
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("positionId", positionId);
        map.put("userKey", userKey);
        // Uses the same sign scheme as encryptParams, with reward fixed to true.
        map.put("reward", true);
        map.put("orderNo", orderNo);
        map.put("extraData", extraData);
        String imei = DeviceInfo.getImei(context);
        map.put("imei", imei);
        String sign = SignUtils.sign(positionId + userKey + orderNo + imei + "YOUR_SIGN_SALT");
        map.put("sign", sign);

        String postData = JSON.toJSONString(map);
        String encryptedData = CryptoUtils.encrypt(postData);

        // 加密后的数据放到data中提交
        map.clear();
        map.put("data", encryptedData);

        // Unlike uploadActions, this goes through sendPostJson to getHost(), with the wrapper
        // already built here; the empty callbacks mean the server's verdict is ignored.
        HttpClient.sendPostJson(context, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> resultMap) {

            }

            @Override
            public void onFailure(String msg) {

            }
        }, "/callbacks/v5/reward", JSON.toJSONString(map));

    }
}
