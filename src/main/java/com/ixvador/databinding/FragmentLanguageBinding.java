/*
 * Connects the views of the fragment_language layout to typed fields. The inflate methods expand
 * the layout and pass its root to bind. bind looks up the nested title include and three TextViews
 * by ID, and fails on the first one it cannot find. The finished object only holds those
 * references, and getRoot returns the ConstraintLayout at the top.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeTitleBinding include;

  @NonNull
  public final TextView tvCh;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvTw;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding include, @NonNull TextView tvCh, @NonNull TextView tvEn,
      @NonNull TextView tvTw) {
    this.rootView = rootView;
    this.include = include;
    this.tvCh = tvCh;
    this.tvEn = tvEn;
    this.tvTw = tvTw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding the root to it. Attaching is then done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding before the later lookups run, so the
      // include field holds a nested binding rather than a raw View.
      IncludeTitleBinding bindingInclude = IncludeTitleBinding.bind(include);

      id = R.id.tv_ch;
      TextView tvCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCh == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_tw;
      TextView tvTw = ViewBindings.findChildViewById(rootView, id);
      if (tvTw == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups have already succeeded.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, bindingInclude, tvCh, tvEn,
          tvTw);
    }
    // Reached only through a break. id still holds the first lookup that failed, so with tv_en
    // absent the message names tv_en even if tv_tw is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
