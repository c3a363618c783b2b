/*
 * Binds the views of a NewProjectDetailsActivity to its fields and later clears them. The
 * one-argument constructor takes the activity window's decor view as the root and passes it to the
 * two-argument constructor. That constructor looks up each id under the root with Butter Knife's
 * Utils helpers and stores the view in the matching field of the target. unbind clears this
 * object's reference first and then sets every bound field back to null, so it can succeed only
 * once per binding.
 */
package com.ixvador.activity.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.BorderRelativeLayout;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;

/**
 * Butter Knife creates one instance of this class per bind and returns it as an Unbinder; its
 * unbind must run only after the constructor has filled the fields.
 */
public class NewProjectDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; unbind sets it to null, and that null is what
     * makes a second unbind throw.
     */
    private NewProjectDetailsActivity target;

    /**
     * Binds against the whole window, so every id below must be present somewhere in the
     * activity's current content view.
     */
    public NewProjectDetailsActivity_ViewBinding(NewProjectDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view can be any root that contains all the ids below. Each required lookup throws
     * if its id is not found, so a layout missing even one view fails here.
     */
    public NewProjectDetailsActivity_ViewBinding(NewProjectDetailsActivity target, View source) {
        this.target = target;

        // The AsType lookups also cast the found view to the given class, so a layout that uses a
        // different widget type for an id fails at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.mIvHeader, "field 'mIvHeader'", ImageView.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", NestedScrollView.class);
        // These lookups have no class argument, so the fields receive a plain View and no cast is
        // checked.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.status_bar_view01 = Utils.findRequiredView(source, R.id.status_bar_view01, "field 'status_bar_view01'");
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tvTitleName, "field 'tvTitleName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        // The field name and the layout id differ here: tvUserName is filled from R.id.tvName01,
        // so renaming either one means changing this line.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvName01, "field 'tvUserName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.mRichTextView = Utils.findRequiredViewAsType(source, R.id.mRichTextView, "field 'mRichTextView'", TextView.class);
        target.mRichTextView2 = Utils.findRequiredViewAsType(source, R.id.mRichTextView2, "field 'mRichTextView2'", TextView.class);
        target.llDown = Utils.findRequiredViewAsType(source, R.id.llDown, "field 'llDown'", BorderRelativeLayout.class);
        target.rlCollection = Utils.findRequiredViewAsType(source, R.id.rlCollection, "field 'rlCollection'", BorderRelativeLayout.class);
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
        target.fileFormat = Utils.findRequiredViewAsType(source, R.id.fileFormat, "field 'fileFormat'", ImageView.class);
        target.tv_move = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tv_move'", BorderTextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvPTitle = Utils.findRequiredViewAsType(source, R.id.tvPTitle, "field 'tvPTitle'", TextView.class);
        target.tvDown01 = Utils.findRequiredViewAsType(source, R.id.tvDown01, "field 'tvDown01'", BorderTextView.class);
        target.tvDown = Utils.findRequiredViewAsType(source, R.id.tvDown, "field 'tvDown'", BorderTextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mRecycleViewImg = Utils.findRequiredViewAsType(source, R.id.mRecycleViewImg, "field 'mRecycleViewImg'", RecyclerView.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", ImageView.class);
        target.tv_share01 = Utils.findRequiredViewAsType(source, R.id.tv_share01, "field 'tv_share01'", ImageView.class);
        target.ra_userful = Utils.findRequiredViewAsType(source, R.id.ra_userful, "field 'ra_userful'", RadioButton.class);
        target.ra_userless = Utils.findRequiredViewAsType(source, R.id.ra_userless, "field 'ra_userless'", RadioButton.class);
        target.mRg = Utils.findRequiredViewAsType(source, R.id.mRg, "field 'mRg'", RadioGroup.class);
        // Another untyped lookup; the field receives whatever View carries this id.
        target.zhedang = Utils.findRequiredView(source, R.id.zhedang, "field 'zhedang'");
        target.ivdown04 = Utils.findRequiredViewAsType(source, R.id.ivdown04, "field 'ivdown04'", ImageView.class);
        target.tvDownNum = Utils.findRequiredViewAsType(source, R.id.tvDownNum, "field 'tvDownNum'", TextView.class);
        target.tvDownSize = Utils.findRequiredViewAsType(source, R.id.tvDownSize, "field 'tvDownSize'", TextView.class);
        target.rldang = Utils.findRequiredViewAsType(source, R.id.rldang, "field 'rldang'", RelativeLayout.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the field can be cleared before the target's fields are reset.
        NewProjectDetailsActivity target = this.target;
        if (target == null) {
            // Thrown when unbind is called a second time, or after this binding's target was
            // already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Releasing the reference first means that no later call can reach the activity through
        // this object.
        this.target = null;

        // Nulling each view field lets the activity drop its references to the view tree; code in
        // the activity that runs after unbind will find these fields null.
        target.mToolbar = null;
        target.mIvHeader = null;
        target.myScrollView = null;
        target.status_bar_view = null;
        target.status_bar_view01 = null;
        target.tvTitleName = null;
        target.tvTitle = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvDate = null;
        target.mRichTextView = null;
        target.mRichTextView2 = null;
        target.llDown = null;
        target.rlCollection = null;
        target.tvCollection = null;
        target.ivCollection = null;
        target.fileFormat = null;
        target.tv_move = null;
        target.tvSize = null;
        target.tvNum = null;
        target.tvPTitle = null;
        target.tvDown01 = null;
        target.tvDown = null;
        target.mRecycleView = null;
        target.mRecycleViewImg = null;
        target.tv_share = null;
        target.tv_share01 = null;
        target.ra_userful = null;
        target.ra_userless = null;
        target.mRg = null;
        target.zhedang = null;
        target.ivdown04 = null;
        target.tvDownNum = null;
        target.tvDownSize = null;
        target.rldang = null;
        target.tvFocus = null;
        target.tvFans = null;
    }
}
