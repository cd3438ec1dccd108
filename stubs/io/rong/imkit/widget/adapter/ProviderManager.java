// Stand-in for RongCloud IMKit (io.rong.imkit): the row providers of a list; the first provider
// that claims an item (isItemViewType) draws it, else the default provider.
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> providers = new ArrayList<>();
    private IViewProvider<T> defaultProvider;

    public ProviderManager(List<IViewProvider<T>> providers) {
        this.providers.addAll(providers);
    }

    public void setDefaultProvider(IViewProvider<T> provider) {
        defaultProvider = provider;
    }

    public void replaceProvider(Class<?> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == oldProviderClass) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public int getProviderIndex(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return -1;
    }

    /** The provider at an index from getProviderIndex (-1 gives the default provider). */
    public IViewProvider<T> getProvider(int index) {
        return index < 0 || index >= providers.size() ? defaultProvider : providers.get(index);
    }

    public IViewProvider<T> getProvider(T item) {
        return getProvider(getProviderIndex(item));
    }
}
