/*
 * Binds the views of the question_download_test_activity layout to typed fields. inflate builds
 * the view tree from the layout resource, optionally adds it to a parent, then hands the root to
 * bind. bind looks up each required child by ID in a fixed order. It either builds the binding
 * from all of them or throws, naming the first ID it could not find. getRoot returns the
 * ConstraintLayout the lookups ran against, and the view references never change once the binding
 * is built.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

/**
 * Holds one public final field per required view; bind is the only way to get an instance, since
 * the constructor is private.
 */
public final class QuestionDownloadTestActivityBinding implements ViewBinding {
  /**
   * The root as cast in bind; it is the view the lookups searched under, not one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHint;

  /**
   * Seven ShadowLayout fields follow, each matched to its own ID in bind; a layout lacking any one
   * of them makes bind throw rather than leave a field null.
   */
  @NonNull
  public final ShadowLayout slMainBg1;

  @NonNull
  public final ShadowLayout slMainBg2;

  @NonNull
  public final ShadowLayout slMainBg3Bg;

  @NonNull
  public final ShadowLayout slMainBg4Bg;

  @NonNull
  public final ShadowLayout slMainBg5Bg;

  @NonNull
  public final ShadowLayout slMainBg6Bg;

  @NonNull
  public final ShadowLayout slMainBg7Bg;

  /**
   * Typed as plain View, so bind accepts any view class for status_bar_view.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvPgHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHint;

  private QuestionDownloadTestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivHint, @NonNull ShadowLayout slMainBg1,
      @NonNull ShadowLayout slMainBg2, @NonNull ShadowLayout slMainBg3Bg,
      @NonNull ShadowLayout slMainBg4Bg, @NonNull ShadowLayout slMainBg5Bg,
      @NonNull ShadowLayout slMainBg6Bg, @NonNull ShadowLayout slMainBg7Bg,
      @NonNull View statusBarView, @NonNull TextView tvPgHint, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHint = ivHint;
    this.slMainBg1 = slMainBg1;
    this.slMainBg2 = slMainBg2;
    this.slMainBg3Bg = slMainBg3Bg;
    this.slMainBg4Bg = slMainBg4Bg;
    this.slMainBg5Bg = slMainBg5Bg;
    this.slMainBg6Bg = slMainBg6Bg;
    this.slMainBg7Bg = slMainBg7Bg;
    this.statusBarView = statusBarView;
    this.tvPgHint = tvPgHint;
    this.tvTitle = tvTitle;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionDownloadTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionDownloadTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent still supplies layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.question_download_test_activity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionDownloadTestActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed; the return at its end is reached only when all thirteen lookups
    // succeed.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views under rootView and returns null when none has the ID;
      // the generic result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.sl_main_bg_1;
      ShadowLayout slMainBg1 = ViewBindings.findChildViewById(rootView, id);
      if (slMainBg1 == null) {
        break missingId;
      }

      id = R.id.sl_main_bg_2;
      ShadowLayout slMainBg2 = ViewBindings.findChildViewById(rootView, id);
      if (slMainBg2 == null) {
        break missingId;
      }

      id = R.id.sl_main_bg_3_bg;
      ShadowLayout slMainBg3Bg = ViewBindings.findChildViewById(rootView, id);
      if (slMainBg3Bg == null) {
        break missingId;
      }

      id = R.id.sl_main_bg_4_bg;
      ShadowLayout slMainBg4Bg = ViewBindings.findChildViewById(rootView, id);
      if (slMainBg4Bg == null) {
        break missingId;
      }

      id = R.id.sl_main_bg_5_bg;
      ShadowLayout slMainBg5Bg = ViewBindings.findChildViewById(rootView, id);
      if (slMainBg5Bg == null) {
        break missingId;
      }

      id = R.id.sl_main_bg_6_bg;
      ShadowLayout slMainBg6Bg = ViewBindings.findChildViewById(rootView, id);
      if (slMainBg6Bg == null) {
        break missingId;
      }

      id = R.id.sl_main_bg_7_bg;
      ShadowLayout slMainBg7Bg = ViewBindings.findChildViewById(rootView, id);
      if (slMainBg7Bg == null) {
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

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even though all children were found.
      return new QuestionDownloadTestActivityBinding((ConstraintLayout) rootView, ivBack, ivHint,
          slMainBg1, slMainBg2, slMainBg3Bg, slMainBg4Bg, slMainBg5Bg, slMainBg6Bg, slMainBg7Bg,
          statusBarView, tvPgHint, tvTitle, tvTitleHint);
    }
    // Turns the numeric ID into its resource name for the message; e.g. if only tv_title is
    // absent, the eleven earlier lookups pass, id is R.id.tv_title, and the message ends with a
    // name of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
