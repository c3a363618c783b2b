/*
 * Gives typed access to the views of the logout_check_fragment layout, with the included title
 * exposed as an IncludeTitleBinding. bind resolves the include first and then six text views by id
 * in a fixed order. The immutable holder is created only when all are found; otherwise a
 * NullPointerException names the first missing id. Both inflate overloads end in bind.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class LogoutCheckFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title, built from the include's root view in bind.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOneKeyVerify;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberTip;

  private LogoutCheckFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTip, @NonNull TextView tvNext, @NonNull TextView tvOneKeyVerify,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneNumberTip) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvAccount = tvAccount;
    this.tvAccountTip = tvAccountTip;
    this.tvNext = tvNext;
    this.tvOneKeyVerify = tvOneKeyVerify;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberTip = tvPhoneNumberTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params. A true
    // attachToParent adds the root below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.logout_check_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutCheckFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after any break the id of the missing view is left for
    // the message.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound first, so any failure from IncludeTitleBinding.bind surfaces before
      // the text views are checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_one_key_verify;
      TextView tvOneKeyVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyVerify == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_tip;
      TextView tvPhoneNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LogoutCheckFragmentBinding((LinearLayout) rootView, binding_includeTitle,
          tvAccount, tvAccountTip, tvNext, tvOneKeyVerify, tvPhoneNumber, tvPhoneNumberTip);
    }
    // Example: with every view present except tv_phone_number_tip, the six earlier lookups
    // succeed, id holds R.id.tv_phone_number_tip, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
