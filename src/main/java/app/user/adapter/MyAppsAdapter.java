/*
 * Flattens three app lists (published, recently used and collected) into one grid list. In it,
 * each non-empty section is a title row followed by at most eight app cells. setMyApps builds that
 * list and stamps each entry's layout code. The multi-item base adapter picks the title or content
 * layout from that code, and the span lookup reads the same code to make title rows wider than app
 * cells. One ApplicationBean type carries both kinds of row: title rows use the title name and
 * total app count, and content rows use the name and logo.
 */
package app.user.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.MyAppsBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAppsAdapter extends BaseMultiItemQuickAdapter<ApplicationBean, BaseViewHolder> {
    /**
     * Codes come in title/content pairs, one pair per section. Every title code maps to the shared
     * title layout and every content code to the shared content layout, so the codes only keep
     * rows tagged by section.
     */
    public static final int TYPE_TITLE_PUBLISHED = 0, TYPE_CONTENT_PUBLISHED = 1;
    public static final int TYPE_TITLE_HISTORY = 2, TYPE_CONTENT_HISTORY = 3;
    public static final int TYPE_TITLE_COLLECTION = 4, TYPE_CONTENT_COLLECTION = 5;

    public MyAppsAdapter() {
        addItemType(TYPE_TITLE_PUBLISHED, R.layout.item_my_app_title);
        addItemType(TYPE_CONTENT_PUBLISHED, R.layout.item_my_app_content);
        addItemType(TYPE_TITLE_HISTORY, R.layout.item_my_app_title);
        addItemType(TYPE_CONTENT_HISTORY, R.layout.item_my_app_content);
        addItemType(TYPE_TITLE_COLLECTION, R.layout.item_my_app_title);
        addItemType(TYPE_CONTENT_COLLECTION, R.layout.item_my_app_content);
    }

    @Override
    public void onAttachedToRecyclerView(@org.jetbrains.annotations.NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the RecyclerView to have a GridLayoutManager set before this adapter
        // is attached. Any other manager fails the cast.
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        // The lookup reads getData() on each call, so it follows list replacements made by
        // setMyApps without being installed again.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // 标题占满一行，应用条目各占一格
                return getData().get(position).getLayout() == TYPE_TITLE_PUBLISHED ||
                        getData().get(position).getLayout() == TYPE_TITLE_HISTORY ||
                        getData().get(position).getLayout() == TYPE_TITLE_COLLECTION ? 4 : 1;
            }

        });
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, ApplicationBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_TITLE_PUBLISHED:
            case TYPE_TITLE_HISTORY:
            case TYPE_TITLE_COLLECTION:
                // Both "more" indicators are hidden unless the section holds more than eight apps,
                // matching the eight-cell cap in setMyApps. For example, a count of 8 hides them
                // and a count of 9 shows them.
                helper.setText(R.id.tv_title, item.getTitleName())
                        .setGone(R.id.tv_more, item.getAppSize() <= 8)
                        .setGone(R.id.iv_more, item.getAppSize() > 8 ? false : true);
                break;
            case TYPE_CONTENT_PUBLISHED:
            case TYPE_CONTENT_HISTORY:
            case TYPE_CONTENT_COLLECTION:
                helper.setText(R.id.tv_name, item.getName());
                QMUIRadiusImageView logo = helper.getView(R.id.iv_logo);
                ImageLoader.getInstance().loadImage(logo, item.getLogo());
                break;
        }
    }

    /**
     * Replaces the whole list. Each list getter on the bean must return a non-null list, since
     * size() is called on all three. Empty sections are left out entirely, with no title row.
     */
    public void setMyApps(MyAppsBean bean) {
        List<ApplicationBean> params = new ArrayList<>();
        List<ApplicationBean> published = bean.getApplicationList();
        List<ApplicationBean> history = bean.getHistoryList();
        List<ApplicationBean> collection = bean.getCollectionList();
        // 我发布的应用
        if (published.size() > 0) {
            ApplicationBean titleBean = new ApplicationBean();
            titleBean.setTitleName("我发布的应用");
            // The title stores the full section size, not the number of cells shown. For example,
            // 12 published apps give a title count of 12 but only 8 cells.
            titleBean.setAppSize(published.size());
            titleBean.setLayout(TYPE_TITLE_PUBLISHED);
            params.add(titleBean);
            if (published.size() > 8) {
                for (int i = 0; i < 8; i++) {
                    ApplicationBean app = published.get(i);
                    // setLayout changes the beans taken from the source lists, so the caller's
                    // objects carry the layout code afterwards.
                    app.setLayout(TYPE_CONTENT_PUBLISHED);
                    params.add(app);
                }
            } else {
                for (ApplicationBean app : published) {
                    app.setLayout(TYPE_CONTENT_PUBLISHED);
                    params.add(app);
                }
            }
        }
        // 最近使用的应用
        if (history.size() > 0) {
            ApplicationBean titleBean = new ApplicationBean();
            titleBean.setTitleName("最近使用的应用");
            titleBean.setAppSize(history.size());
            titleBean.setLayout(TYPE_TITLE_HISTORY);
            params.add(titleBean);
            if (history.size() > 8) {
                for (int i = 0; i < 8; i++) {
                    ApplicationBean app = history.get(i);
                    app.setLayout(TYPE_CONTENT_HISTORY);
                    params.add(app);
                }
            } else {
                for (ApplicationBean app : history) {
                    app.setLayout(TYPE_CONTENT_HISTORY);
                    params.add(app);
                }
            }
        }
        // 我收藏的应用
        if (collection.size() > 0) {
            ApplicationBean titleBean = new ApplicationBean();
            titleBean.setTitleName("我收藏的应用");
            titleBean.setAppSize(collection.size());
            titleBean.setLayout(TYPE_TITLE_COLLECTION);
            params.add(titleBean);
            if (collection.size() > 8) {
                for (int i = 0; i < 8; i++) {
                    ApplicationBean app = collection.get(i);
                    app.setLayout(TYPE_CONTENT_COLLECTION);
                    params.add(app);
                }
            } else {
                for (ApplicationBean app : collection) {
                    app.setLayout(TYPE_CONTENT_COLLECTION);
                    params.add(app);
                }
            }
        }
        // setNewInstance makes params the adapter's data, replacing any sections set earlier.
        setNewInstance(params);
    }
}
