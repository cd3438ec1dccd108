package app.module.redpacket.data;

import com.daltero.redpacket.R;

import java.util.Arrays;
import java.util.List;

/**
 * The fixed lines that scroll above the publish form: who got how much from a packet.
 */
public class BannerData {

    public static class Item {
        public final int avatarRes;
        public final String content;

        public Item(int avatarRes, String content) {
            this.avatarRes = avatarRes;
            this.content = content;
        }
    }

    public static final List<Item> items = Arrays.asList(
            new Item(R.mipmap.ic_redbag_random_demo, "用户138****0001 领取了 5 元红包"),
            new Item(R.mipmap.ic_redbag_random_demo, "用户139****0002 领取了 2 元红包"),
            new Item(R.mipmap.ic_redbag_random_demo, "用户137****0003 领取了 8 元红包"));
}
