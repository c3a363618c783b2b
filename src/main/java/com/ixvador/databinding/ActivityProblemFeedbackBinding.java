/*
 * Holds typed references to the 17 views with IDs in the activity_problem_feedback layout, rooted
 * at a ConstraintLayout: two EditTexts, two ImageViews, a title include, eight TextViews and four
 * plain Views. inflate creates the tree and hands its root to bind. bind looks each ID up in the
 * order the fields are declared, builds the nested title binding from the include's root, and
 * passes all 17 results to the constructor. The first missing view stops the lookups and throws
 * with that view's resource name; otherwise a new instance is returned.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;

public final class ActivityProblemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final ImageView imageView4;

  /**
   * Unlike the other fields, this holds a nested binding, built in bind from the view found under
   * the include ID.
   */
  @NonNull
  public final IncludeTitleBgWhiteBinding include;

  @NonNull
  public final ImageView ivDetails;

  /**
   * lineSize, lineSize2, linearLayout and viewBottom are typed as plain View. Any view class at
   * those IDs satisfies the lookup, and only View methods are reachable without a cast.
   */
  @NonNull
  public final View lineSize;

  @NonNull
  public final View lineSize2;

  @NonNull
  public final View linearLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView typeDetails;

  @NonNull
  public final TextView typeFile;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final View viewBottom;

  /**
   * The parameter order must match the call at the end of bind, which passes the root followed by
   * the 17 lookups in field order.
   */
  private ActivityProblemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edTitle, @NonNull EditText editText2, @NonNull ImageView imageView4,
      @NonNull IncludeTitleBgWhiteBinding include, @NonNull ImageView ivDetails,
      @NonNull View lineSize, @NonNull View lineSize2, @NonNull View linearLayout,
      @NonNull TextView textView2, @NonNull TextView textView4, @NonNull TextView tvTips,
      @NonNull TextView tvType, @NonNull TextView tvTypeName, @NonNull TextView typeDetails,
      @NonNull TextView typeFile, @NonNull TextView typeTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.editText2 = editText2;
    this.imageView4 = imageView4;
    this.include = include;
    this.ivDetails = ivDetails;
    this.lineSize = lineSize;
    this.lineSize2 = lineSize2;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvTips = tvTips;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
    this.typeDetails = typeDetails;
    this.typeFile = typeFile;
    this.typeTitle = typeTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given it only supplies layout params,
    // and addView below does the attaching, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_problem_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the error.
    int id;
    // The lookups run top to bottom, and the first missing one breaks out with id still set to it.
    // For example, if only tv_tips is absent, ed_title through textView4 are found, the break
    // happens at tv_tips, and the remaining six IDs are never searched.
    missingId: {
      id = R.id.ed_title;
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested title binding is built as soon as its root is found, before the remaining
      // lookups run.
      IncludeTitleBgWhiteBinding binding_include = IncludeTitleBgWhiteBinding.bind(include);

      id = R.id.iv_details;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.line_size;
      View lineSize = ViewBindings.findChildViewById(rootView, id);
      if (lineSize == null) {
        break missingId;
      }

      id = R.id.line_size2;
      View lineSize2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSize2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.type_details;
      TextView typeDetails = ViewBindings.findChildViewById(rootView, id);
      if (typeDetails == null) {
        break missingId;
      }

      id = R.id.type_file;
      TextView typeFile = ViewBindings.findChildViewById(rootView, id);
      if (typeFile == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root must be one or a
      // ClassCastException is thrown. All 17 locals are non-null here.
      return new ActivityProblemFeedbackBinding((ConstraintLayout) rootView, edTitle, editText2,
          imageView4, binding_include, ivDetails, lineSize, lineSize2, linearLayout, textView2,
          textView4, tvTips, tvType, tvTypeName, typeDetails, typeFile, typeTitle, viewBottom);
    }
    // getResourceName gives the package:type/entry name, so in the example above the message ends
    // in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
