/*
 * Binds the help_detail_fragment layout: a title include, a question row with three text views,
 * and a BridgeWebView for the content. inflate builds the views, and bind looks them up in
 * declaration order: include_title, ll_question, tv_consult, tv_help_title, tv_resolved,
 * web_content. bind stops at the first absent one, so the exception names the earliest missing ID
 * in that order.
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
import com.ixvador.databinding.IncludeTitleBinding;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class HelpDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title; the views inside the title are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvResolved;

  /**
   * Typed as the jsbridge library's BridgeWebView, so callers can use its methods without casting.
   */
  @NonNull
  public final BridgeWebView webContent;

  private HelpDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout llQuestion,
      @NonNull TextView tvConsult, @NonNull TextView tvHelpTitle, @NonNull TextView tvResolved,
      @NonNull BridgeWebView webContent) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llQuestion = llQuestion;
    this.tvConsult = tvConsult;
    this.tvHelpTitle = tvHelpTitle;
    this.tvResolved = tvResolved;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams; the caller
    // must set them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.help_detail_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDetailFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Can throw from the nested bind if the included layout lacks one of its own required views.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_resolved;
      TextView tvResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvResolved == null) {
        break missingId;
      }

      id = R.id.web_content;
      BridgeWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HelpDetailFragmentBinding((LinearLayout) rootView, binding_includeTitle,
          llQuestion, tvConsult, tvHelpTitle, tvResolved, webContent);
    }
    // For example, if both tv_help_title and web_content are missing, the message names
    // tv_help_title, because it is checked first and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
