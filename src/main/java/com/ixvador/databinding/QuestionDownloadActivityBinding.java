/*
 * Binds the question_download_activity screen: a ConstraintLayout root with back and hint images,
 * a ProgressBar with its hint text, two title texts, a plain View with ID status_bar_view, a
 * FrameLayout quiz container and two copies of an included question content layout. inflate
 * creates the tree and calls bind, which checks ten children in declaration order and throws a
 * NullPointerException naming the first one not found. viewA and viewB are each wrapped in their
 * own IncludeQuestionContentBinding, so the same inner layout is exposed twice through separate
 * objects.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class QuestionDownloadActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ProgressBar pg;

  @NonNull
  public final FrameLayout quizContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvPgHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHint;

  /**
   * viewA and viewB share one binding type, but each wraps a different include, so their inner
   * views are separate instances.
   */
  @NonNull
  public final IncludeQuestionContentBinding viewA;

  @NonNull
  public final IncludeQuestionContentBinding viewB;

  private QuestionDownloadActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHint, @NonNull ProgressBar pg,
      @NonNull FrameLayout quizContainer, @NonNull View statusBarView, @NonNull TextView tvPgHint,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleHint,
      @NonNull IncludeQuestionContentBinding viewA,
      @NonNull IncludeQuestionContentBinding viewB) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHint = ivHint;
    this.pg = pg;
    this.quizContainer = quizContainer;
    this.statusBarView = statusBarView;
    this.tvPgHint = tvPgHint;
    this.tvTitle = tvTitle;
    this.tvTitleHint = tvTitleHint;
    this.viewA = viewA;
    this.viewB = viewB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_download_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDownloadActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.pg;
      ProgressBar pg = ViewBindings.findChildViewById(rootView, id);
      if (pg == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs around it, so the lookup uses
      // R.id.quizContainer exactly as generated from the layout.
      id = R.id.quizContainer;
      FrameLayout quizContainer = ViewBindings.findChildViewById(rootView, id);
      if (quizContainer == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_pg_hint;
      TextView tvPgHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPgHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.viewA;
      View viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
        break missingId;
      }
      // The include is bound right after it is found. viewB below repeats the same steps with its
      // own ID, so a layout missing only viewB reports viewB.
      IncludeQuestionContentBinding binding_viewA = IncludeQuestionContentBinding.bind(viewA);

      id = R.id.viewB;
      View viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }
      IncludeQuestionContentBinding binding_viewB = IncludeQuestionContentBinding.bind(viewB);

      // The order here must match the constructor. ivBack and ivHint share a type, as do the three
      // TextViews and the two include bindings, so a swap among them compiles but binds the wrong
      // views.
      return new QuestionDownloadActivityBinding((ConstraintLayout) rootView, ivBack, ivHint, pg,
          quizContainer, statusBarView, tvPgHint, tvTitle, tvTitleHint, binding_viewA,
          binding_viewB);
    }
    // id holds the last ID assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
