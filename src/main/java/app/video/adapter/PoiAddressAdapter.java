/*
 * Lists AMap POI search results, one row per POI with its title and snippet.
 */
package app.video.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.video.R;

public class PoiAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PoiAddressAdapter() {
        super(R.layout.item_gd_search_address);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_city, item.getTitle())
                .setText(R.id.tv_desc, item.getSnippet());
    }
}
