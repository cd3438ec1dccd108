/*
 * Declares a one-method callback that hands a single int value to its listener.
 */
package app.event;

/**
 * 只有一个整形值作为参数的回调。
 */
public interface IntCallback {
    void onSelected(int idx);
}
