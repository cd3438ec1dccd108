/*
 * Returns a new ChatApiImpl on each call; nothing is cached.
 */
package app.chat.api;

public class ChatApiFactory {
    public static ChatApi createChatApi() {
        return new ChatApiImpl();
    }
}
