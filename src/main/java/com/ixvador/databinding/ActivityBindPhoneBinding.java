/*
 * Gives typed access to the bind-phone layout: two ClearEditText inputs, the included title (as
 * its own binding) and three text views. inflate builds the tree and bind resolves views in this
 * order: et_code, et_phone, include_title, tv_area, tv_code_send, tv_confirm. The first view
 * missing in that order aborts with a NullPointerException naming its resource. Field order in the
 * constructor follows the same alphabetical sequence.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCodeSend;

  @NonNull
  public final TextView tvConfirm;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etCode,
      @NonNull ClearEditText etPhone, @NonNull IncludeTitleBinding includeTitle,
      @NonNull TextView tvArea, @NonNull TextView tvCodeSend, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.includeTitle = includeTitle;
    this.tvArea = tvArea;
    this.tvCodeSend = tvCodeSend;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false. Attaching is done by the
    // flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id on the view that failed. For
    // example, a missing tv_area is reported after both inputs and the title binding were found.
    missingId: {
      id = R.id.et_code;
      ClearEditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is wrapped in its own binding only after its root view is found, so a
      // missing include never reaches that bind call.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(R.id.tv_area);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_code_send;
      TextView tvCodeSend = rootView.findViewById(R.id.tv_code_send);
      if (tvCodeSend == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a LinearLayout or the cast throws.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etCode, etPhone,
          binding_includeTitle, tvArea, tvCodeSend, tvConfirm);
    }
    // Turns the failing numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
