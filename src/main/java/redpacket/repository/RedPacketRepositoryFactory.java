/*
 * Returns a new RedPacketRepositoryImpl on each call; the class has no fields.
 */
package redpacket.repository;

public class RedPacketRepositoryFactory {
    public static RedPacketRepository create() {
        return new RedPacketRepositoryImpl();
    }
}
