/*
 * Receives a request's parsed JSON map on success, or a message text on failure.
 */
package mirinor.net.api;

import java.util.Map;

public interface ResponseCallback {

    void onResponse(Map<String, Object> map);

    void onFailure(String msg);
}
