package core.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Announces that the wallet balance changed, so that screens showing it reload.
 */
public class BalanceRefresher {

    /** Posted on the default EventBus by refresh(). */
    public static class BalanceChangedEvent {
    }

    private static final BalanceRefresher INSTANCE = new BalanceRefresher();

    public static BalanceRefresher getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        EventBus.getDefault().post(new BalanceChangedEvent());
    }
}
