/*
 * Holds typed references to the views of the fragment_answer_question layout, so callers need no
 * repeated id lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each required child by id in a fixed order and throws as soon as one is missing.
 * Only when all are found does the private constructor store them in final fields. The include
 * field wraps the included title layout in its own binding, and getRoot returns the root cast to
 * LinearLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class FragmentAnswerQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding rather than a raw view, built in bind from the view found under R.id.include.
   */
  @NonNull
  public final IncludeTitleBgWhiteBinding include;

  @NonNull
  public final LinearLayout lin;

  /**
   * Declared as plain View, so bind accepts a view of any class under lin_1 without a cast
   * failure; the same holds for lin2.
   */
  @NonNull
  public final View lin1;

  @NonNull
  public final View lin2;

  @NonNull
  public final LinearLayout llMoreProblem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvToProblem;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the public fields is null.
   */
  private FragmentAnswerQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBgWhiteBinding include, @NonNull LinearLayout lin,
      @NonNull View lin1, @NonNull View lin2, @NonNull LinearLayout llMoreProblem,
      @NonNull TextView title, @NonNull TextView tvAfter, @NonNull TextView tvBefore,
      @NonNull TextView tvToProblem, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.include = include;
    this.lin = lin;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.llMoreProblem = llMoreProblem;
    this.title = title;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvToProblem = tvToProblem;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. The addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that was not
    // found. For example, if tv_after is absent, the block exits just after title succeeds and id
    // holds R.id.tv_after.
    missingId: {
      id = R.id.include;
      // findChildViewById searches only below rootView, never rootView itself, and yields null
      // when nothing matches.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeTitleBgWhiteBinding binding_include = IncludeTitleBgWhiteBinding.bind(include);

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.lin_1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_2;
      View lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.ll_more_problem;
      LinearLayout llMoreProblem = ViewBindings.findChildViewById(rootView, id);
      if (llMoreProblem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_to_problem;
      TextView tvToProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvToProblem == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup takes its type from the assignment, so a view of another class under
      // webView fails with ClassCastException here instead of reaching the missing-id path.
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other class throws
      // ClassCastException.
      return new FragmentAnswerQuestionBinding((LinearLayout) rootView, binding_include, lin, lin1,
          lin2, llMoreProblem, title, tvAfter, tvBefore, tvToProblem, webView);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact id that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
