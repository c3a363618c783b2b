/*
 * Holds typed references to the child views of the edit_title_fragment layout, including a nested
 * binding for the title include. The inflate overloads create the layout and pass its root to
 * bind. bind searches three edit texts first, then the include, then the remaining controls, so
 * the order of failures follows that sequence. It either returns an instance whose final fields
 * are all non-null or throws a NullPointerException naming the first child it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

/**
 * The constructor is private, so bind is the only way to get an instance, and each instance refers
 * to one inflated view tree.
 */
public final class EditTitleFragmentBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to LinearLayout and returned unchanged by getRoot.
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
     * A nested binding for the included title layout, built by bind from the include's root view;
     * its children are reached through it.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final SwitchCompat isDefault;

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
     * Assigns the fourteen arguments in order and validates nothing; it relies on bind having
     * found each view.
     */
    private EditTitleFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etCard,
            @NonNull EditText etEmail, @NonNull EditText etTitle,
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
     * With a null parent, LayoutInflater builds no layout params for the root.
     */
    @NonNull
    public static EditTitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is turned off here so that it can be done by hand below; a given parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.edit_title_fragment, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only after every lookup succeeds; a layout root that is not a LinearLayout makes the
     * final cast throw a ClassCastException.
     */
    @NonNull
    public static EditTitleFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is updated before every lookup, so an early exit always leaves the id of the
            // first missing view in it.
            id = R.id.et_card;
            EditText etCard = ViewBindings.findChildViewById(rootView, id);
            // Example: if et_card is absent, the break happens at once with id set to
            // R.id.et_card, and neither the other edit texts nor the include are searched.
            if (etCard == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            // The include is checked only after the three edit texts, so a missing edit text is
            // reported ahead of a missing include.
            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            // A missing include skips this whole branch instead of breaking, and control still
            // reaches the throw with id set to include_title.
            if (includeTitle != null) {
                IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);
                id = R.id.isDefault;
                SwitchCompat isDefault = ViewBindings.findChildViewById(rootView, id);
                if (isDefault == null) {
                    break missingId;
                }

                id = R.id.line;
                View line = ViewBindings.findChildViewById(rootView, id);
                if (line == null) {
                    break missingId;
                }

                id = R.id.ll_title_type;
                LinearLayout llTitleType = ViewBindings.findChildViewById(rootView, id);
                if (llTitleType == null) {
                    break missingId;
                }

                id = R.id.rb_company;
                RadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
                if (rbCompany == null) {
                    break missingId;
                }

                id = R.id.rb_person;
                RadioButton rbPerson = ViewBindings.findChildViewById(rootView, id);
                if (rbPerson == null) {
                    break missingId;
                }

                // The radio buttons are searched before their group, so if both a button and the
                // group are missing, the button is reported.
                id = R.id.rg_type;
                RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
                if (rgType == null) {
                    break missingId;
                }

                id = R.id.tv_delete;
                TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
                if (tvDelete == null) {
                    break missingId;
                }

                id = R.id.tv_number_type;
                TextView tvNumberType = ViewBindings.findChildViewById(rootView, id);
                if (tvNumberType == null) {
                    break missingId;
                }

                id = R.id.tv_save;
                TextView tvSave = ViewBindings.findChildViewById(rootView, id);
                if (tvSave == null) {
                    break missingId;
                }

                // Reached only when all thirteen child lookups and the include have succeeded.
                return new EditTitleFragmentBinding((LinearLayout) rootView, etCard, etEmail,
                        etTitle, binding_includeTitle, isDefault, line, llTitleType, rbCompany,
                        rbPerson, rgType, tvDelete, tvNumberType, tvSave);
            }
        }
        // getResourceName gives the id's full package:type/entry name, so the message names the
        // missing layout child rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
