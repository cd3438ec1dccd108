/*
 * Supplies the RedPacketApi implementation; each create call builds a new RedPacketApiImpl.
 */
package app.api3;

public class RedPacketApiFactory {
    public static RedPacketApi create() {
        return new RedPacketApiImpl();
    }
}
