package app.video.callback;

/**
 * 完成后的动作集合方法
 */

public interface DoneCallback {
    /**
     * 操作完成
     */
    public void onDone();
}
