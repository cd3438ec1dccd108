// Stand-in for RongCloud IMKit (io.rong.imkit): filters what the conversation list shows.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface DataProcessor<T> {
    /** The conversation types the list asks for. */
    Conversation.ConversationType[] supportedTypes();

    /** What of data is shown. */
    List<T> filtered(List<T> data);

    /** Whether conversations of this type are folded into one row. */
    boolean isGathered(Conversation.ConversationType type);
}
