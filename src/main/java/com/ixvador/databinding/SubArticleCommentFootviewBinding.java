/*
 * Wraps the sub_article_comment_footview layout, whose whole content is one TextView root. The
 * holder therefore has no child fields, and getRoot returns that TextView. inflate builds the view
 * and passes it to bind, which only null-checks and casts.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class SubArticleCommentFootviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SubArticleCommentFootviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubArticleCommentFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root TextView are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubArticleCommentFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_article_comment_footview, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubArticleCommentFootviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new SubArticleCommentFootviewBinding((TextView) rootView);
  }
}
