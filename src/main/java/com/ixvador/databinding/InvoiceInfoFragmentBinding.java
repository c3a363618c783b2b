/*
 * Wraps the invoice_info_fragment layout in a typed object whose public fields point at its
 * inputs, radio controls, text views and the included title bar. The inflate methods inflate the
 * layout and hand the new view to bind; callers holding an existing view can call bind directly.
 * bind finds all thirteen required IDs under the root and only then calls the private constructor,
 * so any instance it returns has every field filled.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class InvoiceInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the given root to LinearLayout, so a
   * layout whose top view is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * A nested binding, not a view: bind builds it from the view found under include_title.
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
   * Private so that bind is the only way to get an instance, and it only receives references bind
   * has already checked for null.
   */
  private InvoiceInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etNumber, @NonNull EditText etTitle, @NonNull FrameLayout flTitle,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RadioButton rbCompany,
      @NonNull RadioButton rbPerson, @NonNull RadioGroup rgType, @NonNull TextView tvMoney,
      @NonNull TextView tvNumberType, @NonNull TextView tvSubmit, @NonNull TextView tvTitleChoose,
      @NonNull TextView tvTitleTop) {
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
   * Delegates with no parent, so the inflated root gets no layout parameters from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static InvoiceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching
    // happens by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static InvoiceInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    // Lookups run in a fixed order and the first null ends the block: if both et_email and
    // tv_submit are absent, the message names et_email, because tv_submit is never searched.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built as soon as include_title is found, before rb_company and the later views are
      // checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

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

      id = R.id.rg_type;
      // Looked up on its own rather than as the parent of rb_company and rb_person; each of the
      // three needs its own ID under the root.
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_number_type;
      TextView tvNumberType = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title_choose;
      TextView tvTitleChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChoose == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      return new InvoiceInfoFragmentBinding((LinearLayout) rootView, etEmail, etNumber, etTitle,
          flTitle, binding_includeTitle, rbCompany, rbPerson, rgType, tvMoney, tvNumberType,
          tvSubmit, tvTitleChoose, tvTitleTop);
    }
    // Turns the saved ID into its full resource name, so a missing tv_title_top gives "Missing
    // required view with ID: <package>:id/tv_title_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
