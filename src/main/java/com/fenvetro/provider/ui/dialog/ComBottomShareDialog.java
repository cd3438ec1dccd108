/*
 * Shows a bottom share sheet with up to two horizontal rows of share targets, each row built from
 * an array of ShareTypeEnmu given to the Builder. Builder.build creates the sheet and shows it at
 * once. Tapping a target passes its enum constant to the ShareCallback and then dismisses the
 * sheet. The cancel text only dismisses it. Each enum constant carries a display label and an icon
 * resource.
 */
package com.fenvetro.provider.ui.dialog;

import com.lxj.xpopup.XPopup;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.provider.R;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.ui.binding.CommonBottomShareDialogBinding;
import app.shared.provider.ui.adapter.ShareAdapter;
import app.shared.provider.widget.decoration.ShareItemDecoration;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ComBottomShareDialog extends BaseBottomPopup<CommonBottomShareDialogBinding> {

    private Builder builder;

    public ComBottomShareDialog(@NonNull Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    /**
     * Leaves builder null, so onCreate attaches no row adapters and only the cancel action works.
     */
    public ComBottomShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public CommonBottomShareDialogBinding getViewBinding() {
        return CommonBottomShareDialogBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common_bottom_share;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        viewBinding.cancelText.setOnClickListener(this::onCloseClick);
        // One decoration instance is reused by both rows. Its spacing argument is 20dp, converted
        // to pixels for the current screen density.
        ShareItemDecoration topDecoration = new ShareItemDecoration(getContext(), 1, SizeUtils.dp2px(20.0F), 0);

        // Both rows share one click handler. The adapter argument tells onItemClick which row's
        // data to read.
        OnItemClickListener l = (adapter, view, position) -> onItemClick(adapter, view, position);

        if (builder != null) {
            // A null array leaves that row without an adapter, so it shows nothing.
            if (builder.topRowTypes != null) {
                ShareAdapter adapter = new ShareAdapter();
                adapter.setList(ArrayUtils.asList(builder.topRowTypes));
                viewBinding.firstLineList.setAdapter(adapter);
                viewBinding.firstLineList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewBinding.firstLineList.addItemDecoration(topDecoration);
                adapter.setOnItemClickListener(l);
            }

            if (builder.bottomRowTypes != null) {
                ShareAdapter adapter = new ShareAdapter();
                adapter.setList(ArrayUtils.asList(builder.bottomRowTypes));
                viewBinding.secondLineList.setAdapter(adapter);
                viewBinding.secondLineList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewBinding.secondLineList.addItemDecoration(topDecoration);
                adapter.setOnItemClickListener(l);
            }
        }
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
            .dismissOnTouchOutside(Boolean.FALSE)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The item is looked up in the tapped row's adapter, so position 1 in the second row means the
     * second entry of bottomRowTypes.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        ShareTypeEnmu type = (ShareTypeEnmu)adapter.getItem(position);
        // The callback runs before dismiss, and the sheet closes even without a callback.
        if (builder.listener != null) {
            builder.listener.onShareTypeSelected(type);
        }

        dismiss();
    }

    public static class Builder {

        public Context context;
        public ShareCallback listener;
        public ShareTypeEnmu[] topRowTypes;
        public ShareTypeEnmu[] bottomRowTypes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(ShareCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTopRowTypes(ShareTypeEnmu... topRowTypes) {
            this.topRowTypes = topRowTypes;
            return this;
        }

        public Builder setBottomRowTypes(ShareTypeEnmu... bottomRowTypes) {
            this.bottomRowTypes = bottomRowTypes;
            return this;
        }

        /**
         * Unlike the other popups, this builder shows the sheet itself; the returned instance is
         * already on screen.
         */
        public ComBottomShareDialog build() {
            ComBottomShareDialog dialog = new ComBottomShareDialog(this.context, this);
            dialog.showDialog();

            return dialog;
        }
    }

    public enum ShareTypeEnmu {
        LCHAT_FRIEND("LChat好友", R.mipmap.ic_share_l_chat),
        WX("微信好友", R.mipmap.ic_share_wx),
        FRIEND_CIRCLE("朋友圈", R.mipmap.ic_share_friend_circle),
        QQ("QQ好友", R.mipmap.ic_share_qq),
        QQ_SPACE("QQ空间", R.mipmap.ic_share_qq_space);

        private String name;
        private int imgResId;

        ShareTypeEnmu(String name, int imgResId) {
            this.name = name;
            this.imgResId = imgResId;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are single shared instances, so these setters change the label or icon
         * for every later use of that constant across the app.
         */
        public void setName(String name) {
            this.name = name;
        }

        public int getImgResId() {
            return imgResId;
        }

        public void setImgResId(int imgResId) {
            this.imgResId = imgResId;
        }
    }

    public interface ShareCallback {

        void onShareTypeSelected(ShareTypeEnmu type);
    }
}
