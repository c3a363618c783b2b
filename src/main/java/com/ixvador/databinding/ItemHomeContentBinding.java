/*
 * Wraps the item_home_content layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind, which
 * finds each required child by ID once and builds the immutable holder. The included empty-state
 * layout is bound through its own IncludeEmptyBinding, so its children are reached via
 * includeEmpty. A missing child aborts binding with a NullPointerException naming that ID.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final RecyclerView recBot;

  @NonNull
  public final FrameLayout rlOpen;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final View viewEmpty;

  private ItemHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull ImageView ivOpen,
      @NonNull RecyclerView recBot, @NonNull FrameLayout rlOpen, @NonNull TextView tvFile,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.ivOpen = ivOpen;
    this.recBot = recBot;
    this.rlOpen = rlOpen;
    this.tvFile = tvFile;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root afterwards when
    // requested, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before checking, so a break leaves the block with id naming
    // the absent view, and the first absent one in this order is reported.
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      // A missing include_empty skips this if body instead of breaking: the labeled block ends
      // normally and control falls to the throw with id still R.id.include_empty.
      if (includeEmpty != null) {
        IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);
        id = R.id.iv_open;
        ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
        if (ivOpen == null) {
          break missingId;
        }

        id = R.id.rec_bot;
        RecyclerView recBot = ViewBindings.findChildViewById(rootView, id);
        if (recBot == null) {
          break missingId;
        }

        id = R.id.rl_open;
        FrameLayout rlOpen = ViewBindings.findChildViewById(rootView, id);
        if (rlOpen == null) {
          break missingId;
        }

        id = R.id.tv_file;
        TextView tvFile = ViewBindings.findChildViewById(rootView, id);
        if (tvFile == null) {
          break missingId;
        }

        id = R.id.view_empty;
        View viewEmpty = ViewBindings.findChildViewById(rootView, id);
        if (viewEmpty == null) {
          break missingId;
        }

        // bind expects a LinearLayout root; any other root type fails this cast with
        // ClassCastException.
        return new ItemHomeContentBinding((LinearLayout) rootView, binding_includeEmpty, ivOpen,
            recBot, rlOpen, tvFile, viewEmpty);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
