/*
 * Groups string keys in ParamKeys and integer result codes in ResultCodes. These are
 * nested-interface fields, so they are implicitly public static final.
 */
package app.constants;

/**
 * 常量类
 *
 */
public interface Constants {
    interface ParamKeys {
        String WX_MAP_KEY = "wx_map";
        String INVITE_CODE_KEY ="invitCode";
        String PHONE_NUM_KEY ="phone_num";
        String SMS_CODE_KEY ="sms_code";

        String RESPOND_CODE_KEY = "respond_code";
    }

    interface ResultCodes{
        int CODE_SUCCESS = 200;
        int CODE_FAILURE_4003 = 4003;
        int CODE_FAILURE_4002 = 4002;
        int CODE_FAILURE_4004 = 4004;
    }
}
