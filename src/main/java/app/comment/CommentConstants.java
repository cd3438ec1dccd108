package app.comment;

/**
 * 评论模块常量
 */
final public class CommentConstants {

    /**
     * 是否为调试包
     */
    public static final boolean DEBUG = false;

    /**
     * 包名
     */
    public static final java.lang.String APPLICATION_ID = "com.daltero.comment";

    /**
     * 构建类型
     */
    public static final java.lang.String BUILD_TYPE = "release";
}
