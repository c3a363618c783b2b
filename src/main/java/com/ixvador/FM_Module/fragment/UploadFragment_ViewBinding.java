/*
 * Fills four view fields of an UploadFragment from a root view, and nulls them again on unbind.
 * The constructor must run before unbind, which works only once per binding.
 */
package com.ixvador.FM_Module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class UploadFragment_ViewBinding implements Unbinder {
    private UploadFragment target;

    public UploadFragment_ViewBinding(UploadFragment target, View view) {
        this.target = target;

        // A view missing for the id, or of another type, makes the lookup throw, and the quoted
        // text only names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_upload, "field 'recyclerView'", RecyclerView.class);
        target.upCompleteRecyclerView = Utils.findRequiredViewAsType(view, R.id.upComplete_recycler_view, "field 'upCompleteRecyclerView'", RecyclerView.class);
        target.tvContinue = Utils.findRequiredViewAsType(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
        target.tvFinish = Utils.findRequiredViewAsType(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    }

    @Override
    public void unbind() {
        UploadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields makes any later unbind call fail at the
        // check above.
        this.target = null;

        target.recyclerView = null;
        target.upCompleteRecyclerView = null;
        target.tvContinue = null;
        target.tvFinish = null;
    }
}
