/*
 * Binds the four text views of the dialog_password_tip layout to final fields under a LinearLayout
 * root. The inflate overloads load the layout and then call bind. bind resolves each child by ID
 * and throws as soon as one is absent, so a holder exists only when all four views were found.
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

public final class DialogPasswordTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind, after every lookup has succeeded.
   */
  private DialogPasswordTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvKnow, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the return value is always the inflated root and bind
    // searches that tree.
    View root = inflater.inflate(R.layout.dialog_password_tip, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordTipBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID whose search returned null.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPasswordTipBinding((LinearLayout) rootView, tvContent, tvKnow, tvTime,
          tvTitle);
    }
    // Only the first failing ID in lookup order is named. If tv_know is missing, the message ends
    // with its resource name even when tv_title is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
