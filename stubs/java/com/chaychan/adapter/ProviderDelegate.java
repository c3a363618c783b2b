// Stand-in for MultipleItemRvAdapter (com.github.chaychan): ProviderDelegate.
package com.chaychan.adapter;

import android.util.SparseArray;

public class ProviderDelegate {
    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) {
            throw new IllegalArgumentException("ItemProvider can not be null");
        }
        int viewType = provider.viewType();
        if (mItemProviders.get(viewType) == null) {
            mItemProviders.put(viewType, provider);
        }
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}
