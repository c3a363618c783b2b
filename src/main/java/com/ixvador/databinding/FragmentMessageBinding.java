/*
 * Binds the fragment_message layout. inflate builds the tree and delegates to bind, which resolves
 * five children by id in a fixed order and throws on the first one that is missing. The
 * include_empty child is not stored as a plain view. It is wrapped in a nested
 * IncludeEmptyBinding, so the views inside it are reached through includeEmpty rather than through
 * this class. getRoot returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoticeOpen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOpen;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull ImageView ivClose,
      @NonNull LinearLayout llNoticeOpen, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.ivClose = ivClose;
    this.llNoticeOpen = llNoticeOpen;
    this.recyclerView = recyclerView;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false lets the inflater give the root layout params
    // suited to that parent, while the attach decision stays with the code below.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it. The view
    // is added before bind runs, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested binding is built from the include's root right after its null check. Anything
      // it throws therefore surfaces before iv_close and the later ids are looked up.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_notice_open;
      LinearLayout llNoticeOpen = rootView.findViewById(id);
      if (llNoticeOpen == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The stored includeEmpty is the
      // nested binding, not the raw include view.
      return new FragmentMessageBinding((LinearLayout) rootView, binding_includeEmpty, ivClose,
          llNoticeOpen, recyclerView, tvOpen);
    }
    // id holds the failing lookup. For example, if include_empty, iv_close and ll_notice_open are
    // found but recyclerView is not, the exception names recyclerView and tv_open is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
