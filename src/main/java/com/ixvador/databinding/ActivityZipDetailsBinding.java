/*
 * Binds the activity_zip_details layout: a LinearLayout root holding a header toolbar include, a
 * file icon ImageView, a LinearLayout and two TextViews. inflate builds the tree from the layout
 * resource and delegates to bind. bind resolves the five IDs in order, wrapping the include in
 * IncludeJmyHeaderToolbarBinding, and then calls the private constructor. If any lookup returns
 * null, it throws a NullPointerException naming that ID instead.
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

/**
 * A view binding for the layout resource <code>activity_zip_details.xml</code>.
 *
 * <p>The instance can be obtained with the following:
 * <pre><code class="language-java">
 * ActivityZipDetailsBinding binding = ActivityZipDetailsBinding.inflate(layoutInflater);
 * </code></pre>
 *
 * <p>or one of the other ViewBinding inflate() methods:
 * <ul>
 * <li>{@link #inflate(LayoutInflater, ViewGroup, boolean)}</li>
 * <li>{@link #bind(View)}</li>
 * </ul>
 */
public final class ActivityZipDetailsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; a different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the include_title layout; its child views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llOnLine;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, which has already confirmed that all five lookups
   * returned non-null views.
   */
  private ActivityZipDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout llOnLine, @NonNull TextView tvFileSize, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivFileIcon = ivFileIcon;
    this.llOnLine = llOnLine;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout parameters, and addView attaches when
    // asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_zip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in field order; if include_title and iv_file_icon resolve but ll_on_line does
    // not, id equals R.id.ll_on_line at the break, so the exception names it and tv_file_size and
    // tv_name are never searched for.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built right after its include is found, so the nested binding already exists when the
      // later lookups run.
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ll_on_line;
      LinearLayout llOnLine = rootView.findViewById(id);
      if (llOnLine == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityZipDetailsBinding((LinearLayout) rootView, binding_includeTitle, ivFileIcon,
          llOnLine, tvFileSize, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
