/*
 * Binds the message main fragment layout: a LinearLayout root with a close image, a notice-open
 * container with its text, a RecyclerView and an included empty-state layout. The included layout
 * is exposed as its own nested binding rather than a plain view. bind resolves five IDs in order
 * and throws NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class MessageMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included layout, not a view; its own fields reach the views inside
   * the include.
   */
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

  private MessageMainFragmentBinding(@NonNull LinearLayout rootView,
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
  public static MessageMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.message_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up as a plain View because it is then handed to IncludeEmptyBinding.bind, not
      // stored directly.
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Built as soon as its view is found. If a later ID is missing, this nested binding is
      // discarded when the exception is thrown.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_notice_open;
      LinearLayout llNoticeOpen = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeOpen == null) {
        break missingId;
      }

      // The RecyclerView's ID is camel-case, unlike the other IDs in this layout, and must match
      // the layout exactly for the lookup to succeed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, so callers reach the empty-state
      // views through includeEmpty.
      return new MessageMainFragmentBinding((LinearLayout) rootView, binding_includeEmpty, ivClose,
          llNoticeOpen, recyclerView, tvOpen);
    }
    // Only reached by a break; getResourceName gives the readable name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
