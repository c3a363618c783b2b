/*
 * Binds the real_name_activity layout, a LinearLayout root holding two ClearEditText views, a
 * TextView and an included title, to typed fields. inflate creates the tree and passes its root to
 * bind. bind finds each child by ID in order and wraps the included title in its own binding. If
 * any child is missing, it throws naming the first missing ID.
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
import com.ixvador.widget.ClearEditText;

public final class RealNameActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etNumber;

  /**
   * A nested binding for the included title rather than a raw view; the title's children are
   * reached through it.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvConfirm;

  private RealNameActivityBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etName,
      @NonNull ClearEditText etNumber, @NonNull IncludeTitleBinding includeTitle,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.includeTitle = includeTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root while the parent still supplies
    // layout params; addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.real_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealNameActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      ClearEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View by the include's ID, then handed to IncludeTitleBinding.bind; a
      // missing include is reported here, before the nested bind runs.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the nested binding is stored in place of the
      // included view itself.
      return new RealNameActivityBinding((LinearLayout) rootView, etName, etNumber,
          binding_includeTitle, tvConfirm);
    }
    // Reached only through a break, so id names the first of the four lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
