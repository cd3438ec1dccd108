/*
 * Hands out a new CommentApiImpl on every call.
 */
package app.comment.api;

/**
 * 获取CommentApi的入口
 */
public class CommentApiFactory {

    public static CommentApi create(){
        return new CommentApiImpl();
    }

}
