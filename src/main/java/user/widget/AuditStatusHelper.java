/*
 * Maps an audit status code to its Chinese label: 0 is applying, 1 is approved, 2 is rejected and
 * 3 is closed.
 */
package user.widget;

public class AuditStatusHelper {

    public static String getStatusText(int status) {
        String text = "";
        try{
            switch (status) {
                case 0:
                    text = "申请中";
                    break;
                case 1:
                    text = "审核通过";
                    break;
                case 2:
                    text = "审核驳回";
                    break;
                case 3:
                    text = "关闭申请";
                    break;
            }

        }catch (Exception e){

        }
        // Any code outside 0 to 3 falls through the switch and returns the empty string.
        return text;
    }
}
