/*
 * Connects the right title button of ThumbActivity to its onClick method and disconnects it on
 * unbind. The view is kept in a field so unbind can remove the listener it set.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;

public class ThumbActivity_ViewBinding implements Unbinder {
    private ThumbActivity target;

    private View tvRightView;

    public ThumbActivity_ViewBinding(ThumbActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ThumbActivity_ViewBinding(ThumbActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvRight, "method 'onClick'");
        tvRightView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // the current one, so a double tap does not create two thumbnail files.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops a click after unbind from reaching a null target.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
