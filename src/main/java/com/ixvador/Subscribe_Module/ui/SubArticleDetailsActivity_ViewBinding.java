/*
 * Assigns the detail screen's @BindView fields from its layout and clears them again, in
 * ButterKnife's binding shape. The constructor looks up each id under a root view and stores the
 * result in the matching field, and unbind sets them all back to null.
 */
package com.ixvador.Subscribe_Module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;

public class SubArticleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The screen being bound; null after unbind, which is how a second unbind is detected.
     */
    private SubArticleDetailsActivity target;

    public SubArticleDetailsActivity_ViewBinding(SubArticleDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SubArticleDetailsActivity_ViewBinding(SubArticleDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the given field when the id is missing or the
        // view is of another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.mIvHeader, "field 'mIvHeader'", ImageView.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
        // status_bar_view is declared as a plain View, so it needs no type check.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        // Some field names differ from their ids: tvUserName comes from tvName01 and ivCollection
        // from tv_collection.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvName01, "field 'tvUserName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tv_share01 = Utils.findRequiredViewAsType(source, R.id.tv_share01, "field 'tv_share01'", ImageView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'ivCollection'", ImageView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
        target.mRichTextView = Utils.findRequiredViewAsType(source, R.id.mRichTextView, "field 'mRichTextView'", TextView.class);
        target.tv_move = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tv_move'", BorderTextView.class);
        target.mRecyclerViewFile = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewFile, "field 'mRecyclerViewFile'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubArticleDetailsActivity target = this.target;
        // The target is cleared at the first unbind, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the screen's references to the views after unbinding.
        target.mToolbar = null;
        target.mIvHeader = null;
        target.myScrollView = null;
        target.status_bar_view = null;
        target.tvTitleName = null;
        target.tvTitle = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvDate = null;
        target.tv_share01 = null;
        target.ivCollection = null;
        target.tvFocus = null;
        target.tvFans = null;
        target.mRichTextView = null;
        target.tv_move = null;
        target.mRecyclerViewFile = null;
    }
}
