/*
 * Connects PhotoDetailActivity to its layout: each annotated field is looked up in a source view
 * and assigned, and five views (the right icon, the download, move and delete buttons and the llbg
 * background) forward clicks to onViewClicked through DebouncingOnClickListener. unbind undoes
 * this by clearing the fields and detaching the listeners, and may run only once.
 */
package com.ixvador.JM_Module.module_photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.FixedViewPager;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private PhotoDetailActivity target;

    /**
     * Click-bound views kept so unbind can remove their listeners, even for views that have no
     * field in the activity.
     */
    private View viewIvRight;
    private View viewFileDownload;
    private View viewFileMove;
    private View viewFileDelete;
    private View viewLlbg;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     */
    public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed forms throw when the id is absent or, for the typed
        // forms, when the view has another class, naming the field in the message.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", LinearLayout.class);
        target.toolbar_base = Utils.findRequiredViewAsType(source, R.id.toolbar_base, "field 'toolbar_base'", LinearLayout.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'barTitle'", TextView.class);
        // ivRight is both a field and a click target, so it is found once, cast to ImageView and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        // DebouncingOnClickListener ignores a click that follows another too closely;
        // onViewClicked also applies its own ClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imageViewpage = Utils.findRequiredViewAsType(source, R.id.image_viewpage, "field 'imageViewpage'", FixedViewPager.class);
        target.ll_bottomView = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'll_bottomView'", LinearLayout.class);
        // The remaining four click targets get listeners only, no activity fields.
        view = Utils.findRequiredView(source, R.id.ll_file_download, "method 'onViewClicked'");
        viewFileDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_file_move, "method 'onViewClicked'");
        viewFileMove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_file_delete, "method 'onViewClicked'");
        viewFileDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llbg, "method 'onViewClicked'");
        viewLlbg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoDetailActivity target = this.target;
        // A second call throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar_view = null;
        target.mToolbar = null;
        target.title_view = null;
        target.toolbar_base = null;
        target.barTitle = null;
        target.ivRight = null;
        target.imageViewpage = null;
        target.ll_bottomView = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the activity.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewFileDownload.setOnClickListener(null);
        viewFileDownload = null;
        viewFileMove.setOnClickListener(null);
        viewFileMove = null;
        viewFileDelete.setOnClickListener(null);
        viewFileDelete = null;
        viewLlbg.setOnClickListener(null);
        viewLlbg = null;
    }
}
