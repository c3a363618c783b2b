/*
 * Binds activity_logout_check: a ClearEditText, the included title section and four text views.
 * bind resolves six ids in a fixed order and wraps the included title with
 * IncludeTitleBinding.bind. It throws a NullPointerException naming the first id not found, so the
 * constructor is reached only with every view present. inflate builds the tree from the layout,
 * optionally adds it to a parent, and hands the root to bind; getRoot returns that root as a
 * LinearLayout.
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

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public final class ActivityLogoutCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edCode;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView sendCodeBtn;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityLogoutCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edCode, @NonNull IncludeTitleBinding includeTitle,
      @NonNull TextView sendCodeBtn, @NonNull TextView tvAccount, @NonNull TextView tvNext,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.includeTitle = includeTitle;
    this.sendCodeBtn = sendCodeBtn;
    this.tvAccount = tvAccount;
    this.tvNext = tvNext;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent to supply layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachment stays false lets the inflater build layout params for the
    // root from that parent without adding it. The adding is done explicitly below.
    View root = inflater.inflate(R.layout.activity_logout_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutCheckBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the labeled block is left by break it still
    // holds the id that failed. For example, it holds send_code_btn if edCode and include_title
    // were found but send_code_btn was not.
    int id;
    missingId: {
      ClearEditText edCode;
      id = R.id.edCode;
      edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      View includeTitle;
      id = R.id.include_title;
      includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      TextView sendCodeBtn;
      id = R.id.send_code_btn;
      sendCodeBtn = rootView.findViewById(id);
      if (sendCodeBtn == null) {
        break missingId;
      }

      TextView tvAccount;
      id = R.id.tv_account;
      tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      TextView tvNext;
      id = R.id.tv_next;
      tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      TextView tvPhoneNumber;
      id = R.id.tv_phone_number;
      tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type that getRoot declares.
      return new ActivityLogoutCheckBinding((LinearLayout) rootView, edCode, binding_includeTitle,
          sendCodeBtn, tvAccount, tvNext, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
