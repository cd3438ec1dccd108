// Stand-in for RongCloud IMKit (io.rong.imkit): clicks on a list row, passed back to the list.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
