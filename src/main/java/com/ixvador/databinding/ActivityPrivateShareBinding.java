/*
 * Holds typed references to the views of the activity_private_share layout so callers skip
 * repeated lookups. Either inflate builds the layout from its resource and hands the new root to
 * bind, or a caller passes an existing root to bind directly. bind finds each required child by
 * id, turns the included title section into an IncludeTitleCloseBinding, and passes everything to
 * the private constructor. The constructor only stores what it receives, so one instance stays
 * tied to the one view tree it was bound from.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class ActivityPrivateShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  /**
   * This is not a view but the binding of the included title section, so that section's children
   * are reached through this object.
   */
  @NonNull
  public final IncludeTitleCloseBinding includeTitle;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvVideo;

  private ActivityPrivateShareBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull IncludeTitleCloseBinding includeTitle, @NonNull CircleImageView ivHead,
      @NonNull TextView tvGet, @NonNull TextView tvName, @NonNull TextView tvReport,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.includeTitle = includeTitle;
    this.ivHead = ivHead;
    this.tvGet = tvGet;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root that bind needs. The parent is still used to build matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_private_share, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any break leaves this block with id still holding the view that was not found, skipping the
    // return and reaching the throw below.
    missingId: {
      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is wrapped only after its view was found, and its own children are resolved
      // inside IncludeTitleCloseBinding.bind.
      IncludeTitleCloseBinding binding_includeTitle = IncludeTitleCloseBinding.bind(includeTitle);

      id = R.id.iv_head;
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = (TextView) rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = (TextView) rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast means bind expects the layout's LinearLayout root; a root of another type fails
      // here with ClassCastException.
      return new ActivityPrivateShareBinding((LinearLayout) rootView, etCode,
          binding_includeTitle, ivHead, tvGet, tvName, tvReport, tvVideo);
    }
    // Converts the numeric id into a name of the form package:id/entry. For example, if iv_head
    // and tv_name were both absent, the lookup order means the message names iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
