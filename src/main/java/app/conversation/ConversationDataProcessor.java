package app.conversation;

import io.rong.imkit.config.DataProcessor;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * What the chat tab's conversation list shows: private, group and system conversations, each on
 * its own row and none filtered out.
 */
public class ConversationDataProcessor implements DataProcessor<Conversation> {
    private static final Conversation.ConversationType[] TYPES = {
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM
    };

    @Override
    public Conversation.ConversationType[] supportedTypes() {
        return TYPES;
    }

    @Override
    public List<Conversation> filtered(List<Conversation> data) {
        return data;
    }

    @Override
    public boolean isGathered(Conversation.ConversationType type) {
        return false;
    }
}
