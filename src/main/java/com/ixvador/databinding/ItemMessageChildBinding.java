/*
 * Gives typed access to the views of the item_message_child layout: one ImageView, five TextViews
 * and a LinearLayout root. Both inflate overloads produce the root and hand it to bind, which
 * looks up each child id in order and builds the holder only when all are present. There is no
 * separate field for the root, so getRoot is the only access to it. The first absent id ends bind
 * with a NullPointerException naming that resource.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemMessageChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvMark, @NonNull TextView tvMessage, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMark = tvMark;
    this.tvMessage = tvMessage;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so nothing is attached and no container supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added when asked, so bind receives the item
    // itself. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_message_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the missing id out. If tv_num is absent, the
    // lookups for iv_icon, tv_mark and tv_message succeed, and the message names tv_num.
    missingId: {
      id = R.id.iv_icon;
      // findViewById searches the root and its descendants. A matching view that is not an
      // ImageView throws ClassCastException on assignment rather than taking the missing path.
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only now, so a root of another class fails here after all
      // lookups have passed.
      return new ItemMessageChildBinding((LinearLayout) rootView, ivIcon, tvMark, tvMessage, tvNum,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is resolved to its name before the exception is built, so the message identifies the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
