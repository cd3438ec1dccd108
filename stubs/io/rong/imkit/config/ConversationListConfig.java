// Stand-in for RongCloud IMKit (io.rong.imkit): conversation-list settings: data processor,
// behaviour listener and row providers.
package io.rong.imkit.config;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.Conversation;

import java.util.Collections;
import java.util.List;

public class ConversationListConfig {
    private DataProcessor<Conversation> dataProcessor;
    private ConversationListBehaviorListener behaviorListener;
    /**
     * Only private conversations get a provider of their own and every other type falls to the
     * base provider, while IMKit also registers providers for group and other conversation types.
     */
    private final ProviderManager<BaseUiConversation> providerManager = new ProviderManager<>(
            Collections.<IViewProvider<BaseUiConversation>>singletonList(new PrivateConversationProvider()));

    ConversationListConfig() {
        providerManager.setDefaultProvider(new BaseConversationProvider());
    }

    public void setDataProcessor(DataProcessor<Conversation> dataProcessor) {
        this.dataProcessor = dataProcessor;
    }

    public DataProcessor<Conversation> getDataProcessor() {
        return dataProcessor;
    }

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        this.behaviorListener = listener;
    }

    public ConversationListBehaviorListener getBehaviorListener() {
        return behaviorListener;
    }

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return providerManager;
    }

    /** The conversations the list shows, after the data processor. */
    public List<Conversation> filter(List<Conversation> list) {
        return dataProcessor == null ? list : dataProcessor.filtered(list);
    }
}
