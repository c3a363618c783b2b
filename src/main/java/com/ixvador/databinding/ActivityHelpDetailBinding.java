/*
 * Binds activity_help_detail: a title include, a question LinearLayout, consult, help title and
 * resolved text views, and a BridgeWebView for content. Both inflate overloads end in bind, which
 * checks six IDs in field order and throws naming the first it cannot find; the root must be a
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

import com.ixvador.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class ActivityHelpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Typed as the jsbridge library's BridgeWebView, so the element at web_content must be that
   * class or a subclass.
   */
  @NonNull
  public final BridgeWebView webContent;

  /**
   * Only bind calls this, after all six lookups succeeded, so every field is non-null as
   * annotated.
   */
  private ActivityHelpDetailBinding(@NonNull LinearLayout rootView,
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

  /**
   * Same as passing a null parent and false; the root is left detached and without container
   * layout params.
   */
  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is wrapped in its own binding; only the binding, not the raw include
      // view, is stored.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ll_question;
      LinearLayout llQuestion = (LinearLayout) rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      TextView tvConsult = (TextView) rootView.findViewById(id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = (TextView) rootView.findViewById(id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_resolved;
      TextView tvResolved = (TextView) rootView.findViewById(id);
      if (tvResolved == null) {
        break missingId;
      }

      id = R.id.web_content;
      // Last lookup; only when it is non-null does control reach the constructor call.
      BridgeWebView webContent = (BridgeWebView) rootView.findViewById(id);
      if (webContent == null) {
        break missingId;
      }

      return new ActivityHelpDetailBinding((LinearLayout) rootView, binding_includeTitle,
          llQuestion, tvConsult, tvHelpTitle, tvResolved, webContent);
    }
    // getResourceName converts id, for example R.id.tv_resolved, to its package:id/tv_resolved
    // name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
