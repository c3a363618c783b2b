/*
 * Binds the activity_invoice_info layout to typed references. Either inflate overload builds the
 * tree, and bind, which callers may also use on a tree they already have, finds thirteen required
 * children by id. The private constructor stores them in public final fields. The include_title
 * child becomes a nested IncludeTitleBinding rather than a raw view. A missing id makes bind throw
 * a NullPointerException that names it, so a returned binding never holds a null view, and the
 * root must be a LinearLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityInvoiceInfoBinding implements ViewBinding {
    /**
     * The view that was passed to bind, after the LinearLayout cast; getRoot returns it, and every
     * public field is a view inside this tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final EditText etTitle;

    /**
     * Exposed as a FrameLayout, so the layout must declare fl_title as a FrameLayout or subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout flTitle;

    /**
     * A nested binding built from the view at include_title, so the header's widgets are reached
     * through this object's own fields, not by searching this root.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final RadioButton rbCompany;

    @NonNull
    public final RadioButton rbPerson;

    @NonNull
    public final RadioGroup rgType;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvNumberType;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitleChoose;

    @NonNull
    public final TextView tvTitleTop;

    /**
     * Private so instances come only from bind, after all thirteen lookups have succeeded; the
     * constructor stores the references without checking them.
     */
    private ActivityInvoiceInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
            @NonNull EditText etNumber, @NonNull EditText etTitle, @NonNull FrameLayout flTitle,
            @NonNull IncludeTitleBinding includeTitle, @NonNull RadioButton rbCompany,
            @NonNull RadioButton rbPerson, @NonNull RadioGroup rgType, @NonNull TextView tvMoney,
            @NonNull TextView tvNumberType, @NonNull TextView tvSubmit,
            @NonNull TextView tvTitleChoose, @NonNull TextView tvTitleTop) {
        this.rootView = rootView;
        this.etEmail = etEmail;
        this.etNumber = etNumber;
        this.etTitle = etTitle;
        this.flTitle = flTitle;
        this.includeTitle = includeTitle;
        this.rbCompany = rbCompany;
        this.rbPerson = rbPerson;
        this.rgType = rgType;
        this.tvMoney = tvMoney;
        this.tvNumberType = tvNumberType;
        this.tvSubmit = tvSubmit;
        this.tvTitleChoose = tvTitleChoose;
        this.tvTitleTop = tvTitleTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root's layout_ attributes get no LayoutParams from a parent, and
     * nothing is attached.
     */
    @NonNull
    public static ActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false regardless of the flag, because attaching here would
        // make LayoutInflater return the parent instead of the new root that bind needs; passing
        // the parent still gives the root fitting LayoutParams.
        View root = inflater.inflate(R.layout.activity_invoice_info, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in the fixed order below, and only the first absent one is reported. For example,
     * if fl_title and tv_money are both missing, the fl_title check breaks first, and the message
     * names fl_title.
     */
    @NonNull
    public static ActivityInvoiceInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource id.
        int id;
        missingId: {
            id = R.id.et_email;
            EditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_number;
            EditText etNumber = rootView.findViewById(id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout flTitle = rootView.findViewById(id);
            if (flTitle == null) {
                break missingId;
            }

            // The include's id finds the root of the included layout, which is bound in full here
            // before the lookups continue with rb_company.
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.rb_company;
            RadioButton rbCompany = rootView.findViewById(id);
            if (rbCompany == null) {
                break missingId;
            }

            id = R.id.rb_person;
            RadioButton rbPerson = rootView.findViewById(id);
            if (rbPerson == null) {
                break missingId;
            }

            id = R.id.rg_type;
            RadioGroup rgType = rootView.findViewById(id);
            if (rgType == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_number_type;
            TextView tvNumberType = rootView.findViewById(id);
            if (tvNumberType == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title_choose;
            TextView tvTitleChoose = rootView.findViewById(id);
            if (tvTitleChoose == null) {
                break missingId;
            }

            id = R.id.tv_title_top;
            TextView tvTitleTop = rootView.findViewById(id);
            if (tvTitleTop == null) {
                break missingId;
            }

            // Cast needs the passed root to be a LinearLayout; otherwise ClassCastException is
            // thrown here, after every lookup has passed.
            return new ActivityInvoiceInfoBinding((LinearLayout) rootView, etEmail, etNumber,
                    etTitle, flTitle, binding_includeTitle, rbCompany, rbPerson, rgType, tvMoney,
                    tvNumberType, tvSubmit, tvTitleChoose, tvTitleTop);
        }
        // Reached only by a break; getResourceName gives the package:type/entry name for id, such
        // as one ending in id/tv_title_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
