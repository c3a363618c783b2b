/*
 * Binds the activity_invoice_edit_title layout to typed view references for its caller. Either
 * inflate overload builds the tree and hands its root to bind, and bind can also be called
 * directly on a tree that is already inflated. bind looks up thirteen required children by id,
 * wraps the include_title child in a nested IncludeTitleBinding, and passes everything to the
 * private constructor, which stores each one in a public final field. If any id is absent, binding
 * stops with a NullPointerException that names that id, so a returned instance never holds a null
 * view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityInvoiceEditTitleBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to LinearLayout; getRoot is the only way out for
     * it, and all public fields are views inside this tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCard;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etTitle;

    /**
     * Holds a nested binding, not a view: it is built from the view found at include_title, so the
     * header's own widgets are reached through this field's fields.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    /**
     * The AndroidX appcompat SwitchCompat, not the platform Switch; the widget declared in the
     * layout must be this type or a subclass, or the assignment from findViewById in bind throws
     * ClassCastException.
     */
    @NonNull
    public final SwitchCompat isDefault;

    /**
     * Typed as plain View, so only the base View API is offered for the line id.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llTitleType;

    @NonNull
    public final RadioButton rbCompany;

    @NonNull
    public final RadioButton rbPerson;

    @NonNull
    public final RadioGroup rgType;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvNumberType;

    @NonNull
    public final TextView tvSave;

    /**
     * Private so the only way to get an instance is through bind, after every lookup has
     * succeeded; the constructor itself stores the references without checking them.
     */
    private ActivityInvoiceEditTitleBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etCard, @NonNull EditText etEmail, @NonNull EditText etTitle,
            @NonNull IncludeTitleBinding includeTitle, @NonNull SwitchCompat isDefault,
            @NonNull View line, @NonNull LinearLayout llTitleType, @NonNull RadioButton rbCompany,
            @NonNull RadioButton rbPerson, @NonNull RadioGroup rgType, @NonNull TextView tvDelete,
            @NonNull TextView tvNumberType, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etCard = etCard;
        this.etEmail = etEmail;
        this.etTitle = etTitle;
        this.includeTitle = includeTitle;
        this.isDefault = isDefault;
        this.line = line;
        this.llTitleType = llTitleType;
        this.rbCompany = rbCompany;
        this.rbPerson = rbPerson;
        this.rgType = rgType;
        this.tvDelete = tvDelete;
        this.tvNumberType = tvNumberType;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
     * from, and the root is left unattached.
     */
    @NonNull
    public static ActivityInvoiceEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvoiceEditTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, because
        // LayoutInflater would then return the parent instead of the new root, and bind needs that
        // root; the parent is still passed so the root gets LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.activity_invoice_edit_title, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants in the fixed order below, and that order decides which
     * id the error reports. For example, if both et_email and tv_save are absent, the et_email
     * check breaks first, so only et_email is named.
     */
    @NonNull
    public static ActivityInvoiceEditTitleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource id.
        int id;
        missingId: {
            id = R.id.et_card;
            EditText etCard = rootView.findViewById(id);
            if (etCard == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            // The include's id finds the included layout's root view, which is bound as a unit
            // here before the search moves on to isDefault.
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

            id = R.id.isDefault;
            SwitchCompat isDefault = rootView.findViewById(id);
            if (isDefault == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_title_type;
            LinearLayout llTitleType = rootView.findViewById(id);
            if (llTitleType == null) {
                break missingId;
            }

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

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_number_type;
            TextView tvNumberType = rootView.findViewById(id);
            if (tvNumberType == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            // Cast requires the passed root to be a LinearLayout; any other type throws
            // ClassCastException here, even though every lookup has already passed.
            return new ActivityInvoiceEditTitleBinding((LinearLayout) rootView, etCard, etEmail,
                    etTitle, binding_includeTitle, isDefault, line, llTitleType, rbCompany,
                    rbPerson, rgType, tvDelete, tvNumberType, tvSave);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/entry form, such as one ending in id/tv_save, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
