/*
 * Serves a fixed list of pre-inflated views to a ViewPager, using each view itself as the page
 * key.
 */
package com.ixvador.activity.start;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GalleryImageAdapter extends PagerAdapter {
    private List<View> pages;

    public GalleryImageAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity match works because instantiateItem returns the very view it adds.
        return view == object;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same instance so it can be added again when the pager comes back to this
        // position.
        container.removeView(pages.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The stored view is attached directly, so it must have no parent here; destroyItem
        // detaches it first.
        container.addView(pages.get(position), 0);
        return pages.get(position);
    }
}
