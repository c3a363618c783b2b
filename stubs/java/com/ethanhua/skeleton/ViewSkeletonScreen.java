// Stand-in for Skeleton (com.ethanhua:skeleton): ViewSkeletonScreen, which puts a placeholder layout in a view's place in its
// parent, and puts the view back on hide (the stand-in draws no shimmer).
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View mActualView;
    private final int mSkeletonResID;
    private final int mShimmerColor;
    private View mSkeletonView;

    private ViewSkeletonScreen(Builder builder) {
        mActualView = builder.mView;
        mSkeletonResID = builder.mSkeletonLayoutResID;
        mShimmerColor = builder.mShimmerColor;
    }

    @Override
    public void show() {
        if (mSkeletonView != null) return;
        ViewGroup parent = (ViewGroup) mActualView.getParent();
        if (parent == null) return;
        mSkeletonView = LayoutInflater.from(mActualView.getContext()).inflate(mSkeletonResID, parent, false);
        // The library uses this colour only for the shimmer's moving highlight; this stub paints
        // it as the placeholder's background instead, and only when the layout sets no background
        // of its own.
        if (mShimmerColor != 0 && mSkeletonView.getBackground() == null) {
            mSkeletonView.setBackgroundColor(mActualView.getContext().getResources().getColor(mShimmerColor));
        }
        int index = parent.indexOfChild(mActualView);
        ViewGroup.LayoutParams lp = mActualView.getLayoutParams();
        parent.removeView(mActualView);
        if (mSkeletonView.getParent() != null) {
            ((ViewGroup) mSkeletonView.getParent()).removeView(mSkeletonView);
        }
        parent.addView(mSkeletonView, index, lp);
    }

    @Override
    public void hide() {
        if (mSkeletonView == null) return;
        ViewGroup parent = (ViewGroup) mSkeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(mSkeletonView);
            ViewGroup.LayoutParams lp = mSkeletonView.getLayoutParams();
            parent.removeView(mSkeletonView);
            parent.addView(mActualView, index, lp);
        }
        mSkeletonView = null;
    }

    public static class Builder {
        private final View mView;
        private int mSkeletonLayoutResID;
        private boolean mShimmer = true;
        private int mShimmerColor;

        public Builder(View view) {
            mView = view;
        }

        public Builder load(int skeletonLayoutResID) {
            mSkeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            mShimmer = shimmer;
            return this;
        }

        /** The placeholder's colour (a colour resource). */
        public Builder color(int shimmerColor) {
            mShimmerColor = shimmerColor;
            return this;
        }

        /** The shimmer's angle and length: this stand-in draws no shimmer, so they change nothing. */
        public Builder angle(int angle) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
