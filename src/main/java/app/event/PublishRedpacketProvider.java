/*
 * Lets an implementer supply a PublishRedpacketEvent object whenever a caller asks for one.
 */
package app.event;

import com.daltero.redpacket.event.PublishRedpacketEvent;

public interface PublishRedpacketProvider {
    /**
     * 获取发布红包事件对象。
     */
    PublishRedpacketEvent getPublishEvent();
}
