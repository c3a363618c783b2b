/*
 * Binds the include_question_content layout, whose ConstraintLayout root holds a title and a
 * RecyclerView. inflate creates the tree and forwards the root to bind. bind verifies both
 * children and returns a binding, or throws naming whichever id was missing first.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class IncludeQuestionContentBinding implements ViewBinding {
  /**
   * The same object as llQuestion; bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llQuestion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private IncludeQuestionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llQuestion, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llQuestion = llQuestion;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens only through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQuestionContentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception can name the missing view.
    int id;
    missingId: {
      // The root itself is the question container, so it is cast rather than looked up. A root of
      // another type fails here with ClassCastException.
      ConstraintLayout llQuestion = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeQuestionContentBinding((ConstraintLayout) rootView, llQuestion,
          recyclerView, tvTitle);
    }
    // Reports the missing child by full resource name, for example ending in id/tv_title when the
    // second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
