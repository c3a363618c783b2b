/*
 * Typed view references for the activity_answer_question layout: a nested white-background title
 * binding from library_base, a title TextView, two more TextViews and a WebView under a
 * LinearLayout root. The inflate methods inflate the layout and call bind, which checks each id in
 * turn and throws, naming the first absent view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;

public final class ActivityAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding type comes from library_base; it is built from the included view's root.
   */
  @NonNull
  public final IncludeTitleBgWhiteBinding include;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ActivityAnswerQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBgWhiteBinding include, @NonNull TextView title,
      @NonNull TextView tvAfter, @NonNull TextView tvBefore, @NonNull WebView webView) {
    this.rootView = rootView;
    this.include = include;
    this.title = title;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added by hand if requested, so parent is used only for layout
    // params and the layout root is what gets bound.
    View root = inflater.inflate(R.layout.activity_answer_question, parent, false);
    // When this is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that fails leaves id naming the missing view and jumps past the return.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeTitleBgWhiteBinding binding_include = IncludeTitleBgWhiteBinding.bind(include);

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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAnswerQuestionBinding((LinearLayout) rootView, binding_include, title,
          tvAfter, tvBefore, webView);
    }
    // Turns the recorded numeric id into its resource name, so the exception names the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
