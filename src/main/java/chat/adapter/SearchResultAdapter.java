/*
 * Binds each found user from a friend search into one row of item_search_result, showing name,
 * city, age, description, a sex icon and an avatar. The address, sex and description blocks are
 * hidden when the city or description is empty or the sex is -1, so a sparse profile shows fewer
 * lines.
 */
package chat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.FindFriendsBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.jetbrains.annotations.NotNull;

import app.util.DateUtils;
import app.ui.image.ImageLoader;

public class SearchResultAdapter extends BaseQuickAdapter<FindFriendsBean.ListBean, BaseViewHolder> {

    public SearchResultAdapter() {
        super(R.layout.item_search_result);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FindFriendsBean.ListBean item) {

        // The birthday string is parsed with a pattern that has a 'T' between date and time and no
        // zone part, and the resulting age is shown with the 岁 suffix.
        int age = DateUtils.getAge(item.getBirthday(),
                "yyyy-MM-dd'T'HH:mm:ss");
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_address, item.getCity())
                .setText(R.id.tv_age, String.format("%s岁", age))
                .setText(R.id.tv_desc, item.getDescription())
                .setGone(R.id.ll_address, TextUtils.isEmpty(item.getCity()))
                .setGone(R.id.ll_sex, item.getSex() == -1)
                .setGone(R.id.ll_desc, TextUtils.isEmpty(item.getDescription()));
        ImageView ivSex = helper.getView(R.id.iv_sex);
        QMUIRadiusImageView ivHead = helper.getView(R.id.iv_head);
        // Only 1 (man icon) and 0 (woman icon) set an image here; -1 has already hidden the whole
        // sex block above.
        if (item.getSex() == 1) {
            ivSex.setImageResource(R.mipmap.ic_man);
        } else if (item.getSex() == 0) {
            ivSex.setImageResource(R.mipmap.ic_woman);
        }

        ImageLoader.getInstance().loadImage(ivHead, item.getAvatar());
    }
}
