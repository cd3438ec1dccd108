/*
 * A callback for taps on a list item and on a child view inside it, each given the item position.
 */
package app.ui.listener;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(int position, View view);

    void onItemChildClick(boolean removRequest ,int position, View view);
}
