/*
 * Supplies ChatPopupBean entries to an AdapterView, inflating item_chat_popup rows and caching
 * their logo and title views in a holder stored as the row's tag, so recycled rows skip
 * findViewById.
 */
package chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.ChatPopupBean;

import java.util.List;

public class ChatPopupAdapter extends BaseAdapter {

    private Context context;
    private List<ChatPopupBean> items;

    /**
     * Takes a raw List, so element types are unchecked here and a wrong type only fails at the
     * cast in getView; the list is kept by reference, not copied.
     */
    public ChatPopupAdapter(Context context, List items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChatPopupHolder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_popup,parent,false);
            holder = new ChatPopupHolder();
            holder.logo = convertView.findViewById(R.id.iv_logo);
            holder.title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        }else{
            // A recycled row carries the holder that was attached when it was inflated.
            holder = (ChatPopupHolder) convertView.getTag();
        }

        ChatPopupBean item = items.get(position);
        holder.logo.setImageResource(item.getLogo());
        holder.title.setText(item.getTitle());

        return convertView;
    }

    public class ChatPopupHolder{
        public ImageView logo;
        public TextView title;
    }
}
