/*
 * Holds a fixed, in-memory list of ad entries, filled once when the class loads. Each entry pairs
 * a text with an avatar image URL. The text has a masked display name, a claimed spend in yuan and
 * a count of likes, comments and tips. The text is set here, not fetched.
 */
package ad.data;

import com.daltero.redpacket.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

public class FakeWinnerAds {
      /**
       * Public, static and mutable, so every caller shares one list; adding or removing entries
       * changes what all readers see, and nothing in this class resets it.
       */
      public static List<AdBean> ads =new ArrayList<>();
    static {
        ads.add(new AdBean("五*大投放￥30，获得1800个点赞评论打赏", "http://img.example/DefaultAvatar3.jpg"));
        ads.add(new AdBean("张*明投放￥100，获得8000个点赞评论打赏", "http://img.example/DefaultAvatar5.jpg"));
        ads.add(new AdBean("李*东投放￥50，获得4000个点赞评论打赏", "http://img.example/DefaultAvatar15.jpg"));
        ads.add(new AdBean("求*峰投放￥200，获得20000个点赞评论打赏", "http://img.example/DefaultAvatar12.jpg"));
        ads.add(new AdBean("吴*远投放￥150，获得10000个点赞评论打赏", "http://img.example/DefaultAvatar5.jpg"));
        ads.add(new AdBean("杨*明投放￥10，获得1000个点赞评论打赏", "http://img.example/DefaultAvatar14.jpg"));
        ads.add(new AdBean("李*凡投放￥300，获得50000个点赞评论打赏", "http://img.example/DefaultAvatar9.jpg"));
        ads.add(new AdBean("姚*强投放￥60，获得3000个点赞评论打赏", "http://img.example/DefaultAvatar13.jpg"));
        ads.add(new AdBean("孙*明投放￥210，获得6000个点赞评论打赏", "http://img.example/DefaultAvatar1.jpg"));
        ads.add(new AdBean("刘*凡投放￥10，获得1000个点赞评论打赏", "http://img.example/DefaultAvatar17.jpg"));
        ads.add(new AdBean("赵*军投放￥80，获得7000个点赞评论打赏", "http://img.example/DefaultAvatar7.jpg"));
        ads.add(new AdBean("钱*敏投放￥20，获得2500个点赞评论打赏", "http://img.example/DefaultAvatar9.jpg"));
    }

    }
