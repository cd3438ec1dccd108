/*
 * Covers the gift dialog on the video detail screen against the local VideoRoutes coin and reward
 * data. Tests seed a coin balance for the signed-in user, open the dialog from the gift area and
 * tap a gift twice, first to select it and then to send it. They check the balance shown, the
 * reward record, the remaining coins and the ranking dialog.
 */
package com.daltero.dalvidex.ui.dialog;

import static com.fenvetro.video.VideoTestSupport.ME;
import static com.fenvetro.video.VideoTestSupport.item;
import static com.fenvetro.video.VideoTestSupport.openVideoDetail;
import static com.fenvetro.video.VideoTestSupport.popup;
import static com.fenvetro.video.VideoTestSupport.rowWithText;
import static com.fenvetro.video.VideoTestSupport.signIn;
import static com.fenvetro.video.VideoTestSupport.texts;
import static com.fenvetro.video.VideoTestSupport.waitFor;
import static com.fenvetro.video.VideoTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetro.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.ChatRoutes;
import backend.VideoRoutes;

@RunWith(RobolectricTestRunner.class)
public class GiveListDialogTest {

    /**
     * Returns only once the gift list has loaded, using the 玫瑰 row as the sign that it is filled.
     */
    private static GiveListDialog openGifts(Activity activity) {
        item(activity).giveLayout.performClick();
        waitFor(() -> popup(activity, GiveListDialog.class) != null);
        GiveListDialog dialog = popup(activity, GiveListDialog.class);
        waitFor(() -> rowWithText(dialog.findViewById(R.id.rv_gift), "玫瑰") != null);
        return dialog;
    }

    private static void tapGift(ViewGroup gifts, String name) {
        rowWithText(gifts, name).findViewById(R.id.reward_click_view).performClick();
        // waitFor with an always-true condition just lets pending work run. The list is then
        // measured and laid out at its current size, so rows rebound after the tap are in place
        // for the next lookup.
        waitFor(() -> true);
        gifts.measure(android.view.View.MeasureSpec.makeMeasureSpec(gifts.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(gifts.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        gifts.layout(gifts.getLeft(), gifts.getTop(), gifts.getRight(), gifts.getBottom());
    }

    @Test
    public void giftToAVideoSpendsCoinsAndShowsInTheRanking() {
        signIn();
        ChatRoutes.addUser("v-pub", "Pub", "13900000002", null);
        VideoRoutes.giveCoins(ME, "1", "12.349");
        Map<String, Object> video = VideoRoutes.addVideo("v-pub", "舞蹈", "http://127.0.0.1:9/d.mp4");
        Activity activity = openVideoDetail(video);

        GiveListDialog dialog = openGifts(activity);
        // The balance of 12.349 in coin type 1 is shown as 12.34, cut to two decimals rather than
        // rounded.
        assertEquals("12.34", ((TextView) dialog.findViewById(R.id.tv_balance)).getText().toString());
        ViewGroup gifts = dialog.findViewById(R.id.rv_gift);
        tapGift(gifts, "玫瑰");   // select
        tapGift(gifts, "玫瑰");   // send one
        waitFor(() -> !dialog.isShow());
        Map<String, Object> reward = VideoRoutes.REWARDS.get(0);
        assertEquals(String.valueOf(video.get("id")), reward.get("sourceId"));
        assertEquals("1", reward.get("sourceType"));
        // The rose costs 5: 12.349 minus 5 leaves 7.349, and the ranking row for Me later shows
        // that 5.
        assertEquals("7.349", VideoRoutes.COINS.get(ME).get("1").toPlainString());

        GiveListDialog again = openGifts(activity);
        again.findViewById(R.id.tv_ranking).performClick();
        waitFor(() -> popup(activity, RewardRankingDialog.class) != null);
        RewardRankingDialog ranking = popup(activity, RewardRankingDialog.class);
        waitFor(() -> rowWithText(ranking.findViewById(R.id.rv_ranking), "Me") != null);
        assertTrue(texts(rowWithText(ranking.findViewById(R.id.rv_ranking), "Me")).contains("5"));
    }

    @Test
    public void giftBeyondTheBalanceOffersRecharge() {
        signIn();
        ChatRoutes.addUser("v-pub", "Pub", "13900000002", null);
        // A balance of 3 cannot pay for the 火箭 gift, so the dialog closes and a recharge prompt
        // shows. No reward is recorded and the balance stays 3.
        VideoRoutes.giveCoins(ME, "1", "3");
        Activity activity = openVideoDetail(VideoRoutes.addVideo("v-pub", "火箭", "http://127.0.0.1:9/r.mp4"));
        GiveListDialog dialog = openGifts(activity);
        ViewGroup gifts = dialog.findViewById(R.id.rv_gift);
        tapGift(gifts, "火箭");
        tapGift(gifts, "火箭");
        waitFor(() -> !dialog.isShow() && texts(activity.getWindow().getDecorView()).contains("充值"));
        assertTrue(VideoRoutes.REWARDS.isEmpty());
        assertEquals("3", VideoRoutes.COINS.get(ME).get("1").toPlainString());
    }
}
