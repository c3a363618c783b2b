/*
 * Holds typed references to the trigger button and three text views of the item_crash_test layout,
 * whose root must be a CardView. inflate builds the tree and passes its root to bind. bind checks
 * the four ids in a fixed order and stops at the first one not found, throwing an exception that
 * names it. An instance is created only when all four resolve.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemCrashTestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnTrigger;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvExceptionName;

  private ItemCrashTestBinding(@NonNull CardView rootView, @NonNull Button btnTrigger,
      @NonNull TextView tvDescription, @NonNull TextView tvErrorCode,
      @NonNull TextView tvExceptionName) {
    this.rootView = rootView;
    this.btnTrigger = btnTrigger;
    this.tvDescription = tvDescription;
    this.tvErrorCode = tvErrorCode;
    this.tvExceptionName = tvExceptionName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrashTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrashTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params. Attaching is done below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_crash_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrashTestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run from btn_trigger to tv_exception_name. If both tv_error_code and
      // tv_exception_name were absent, only tv_error_code would be reported, because the first
      // break ends the search.
      id = R.id.btn_trigger;
      Button btnTrigger = ViewBindings.findChildViewById(rootView, id);
      if (btnTrigger == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_exception_name;
      TextView tvExceptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionName == null) {
        break missingId;
      }

      return new ItemCrashTestBinding((CardView) rootView, btnTrigger, tvDescription, tvErrorCode,
          tvExceptionName);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
