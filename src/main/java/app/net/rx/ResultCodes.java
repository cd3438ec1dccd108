/*
 * Holds the response code that BaseRespMapper and BoolResultMapper treat as success.
 */
package app.net.rx;

public interface ResultCodes {
    int SUCCESS_CODE = 200;
}
