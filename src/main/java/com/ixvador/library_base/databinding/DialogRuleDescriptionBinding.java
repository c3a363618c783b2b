/*
 * View binding for the rule-description dialog layout. inflate builds the layout and passes its
 * root to bind, which looks up tv_content and wraps it together with the root. bind can also be
 * called on a view that was inflated elsewhere.
 */
package com.ixvador.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

/**
 * Holds the views of R.layout.dialog_rule_description: a LinearLayout root with the rule text.
 */
public final class DialogRuleDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private DialogRuleDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching is requested: parent
    // only supplies layout params, and addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rule_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleDescriptionBinding bind(@NonNull View rootView) {
    int id = R.id.tv_content;
    TextView tvContent = rootView.findViewById(id);
    // A missing tv_content fails here, naming the resource, for example "Missing required view
    // with ID: <package>:id/tv_content", instead of failing later on a null view.
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new DialogRuleDescriptionBinding((LinearLayout) rootView, tvContent);
  }
}
