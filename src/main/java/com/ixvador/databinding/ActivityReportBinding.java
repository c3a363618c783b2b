/*
 * Holds typed references to the views of the activity_report layout, so callers need no
 * findViewById lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in field order and creates the instance through the private
 * constructor. If any lookup returns null, bind throws instead of returning a partial binding, so
 * every public field is non-null once an instance exists. The include field is not a view but a
 * nested binding, built on the included layout's root view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout after every lookup
   * has passed, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final EditText edInputProblem;

  @NonNull
  public final EditText edTitle;

  /**
   * Holds a nested binding, not a view. bind finds the view with id include and wraps it in
   * IncludeTitleBgWhiteBinding, and the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final IncludeTitleBgWhiteBinding include;

  @NonNull
  public final ImageView ivAddFile;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final View lineSize;

  @NonNull
  public final View lineSize2;

  @NonNull
  public final View lineSize3;

  @NonNull
  public final RecyclerView rcUploadFile;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Space space;

  /**
   * Fully qualified because the simple name Space already refers to the imported
   * android.widget.Space. The lookup result is assigned to this type, so the view under space1
   * must be this class or bind fails with ClassCastException.
   */
  @NonNull
  public final androidx.legacy.widget.Space space1;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubmit;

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
   * Private, so instances come only from bind, after every view has been found. It stores the
   * references and does no checks of its own.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView bg, @NonNull EditText edInputProblem, @NonNull EditText edTitle,
      @NonNull IncludeTitleBgWhiteBinding include, @NonNull ImageView ivAddFile,
      @NonNull ImageView ivDetails, @NonNull View lineSize, @NonNull View lineSize2,
      @NonNull View lineSize3, @NonNull RecyclerView rcUploadFile, @NonNull NestedScrollView scroll,
      @NonNull Space space, @NonNull androidx.legacy.widget.Space space1,
      @NonNull TextView textView4, @NonNull TextView tvNumber, @NonNull TextView tvSubmit,
      @NonNull TextView tvTips, @NonNull TextView tvType, @NonNull TextView tvTypeName,
      @NonNull TextView typeDetails, @NonNull TextView typeFile, @NonNull TextView typeTitle,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bg = bg;
    this.edInputProblem = edInputProblem;
    this.edTitle = edTitle;
    this.include = include;
    this.ivAddFile = ivAddFile;
    this.ivDetails = ivDetails;
    this.lineSize = lineSize;
    this.lineSize2 = lineSize2;
    this.lineSize3 = lineSize3;
    this.rcUploadFile = rcUploadFile;
    this.scroll = scroll;
    this.space = space;
    this.space1 = space1;
    this.textView4 = textView4;
    this.tvNumber = tvNumber;
    this.tvSubmit = tvSubmit;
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

  /**
   * Same as inflate(inflater, null, false). With no parent, layout_* attributes on the layout root
   * get no parent to apply them, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent, and
    // that root is what bind needs. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate. Views found before a
   * missing one are discarded along with the failed call.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. If rootView
      // is not a ViewGroup, every lookup returns null, so the error names barrier.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ed_input_problem;
      EditText edInputProblem = ViewBindings.findChildViewById(rootView, id);
      if (edInputProblem == null) {
        break missingId;
      }

      id = R.id.ed_title;
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only the included root is needed here. Its children are
      // resolved by the nested binding on the next statement.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives an existing view.
      IncludeTitleBgWhiteBinding binding_include = IncludeTitleBgWhiteBinding.bind(include);

      id = R.id.iv_add_file;
      ImageView ivAddFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFile == null) {
        break missingId;
      }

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

      id = R.id.line_size3;
      View lineSize3 = ViewBindings.findChildViewById(rootView, id);
      if (lineSize3 == null) {
        break missingId;
      }

      id = R.id.rc_upload_file;
      RecyclerView rcUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (rcUploadFile == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      androidx.legacy.widget.Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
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

      // Reached only when all 24 lookups found a view. The constructor's argument order must match
      // its parameter list, since many neighbouring arguments share a type and a swap would still
      // compile.
      return new ActivityReportBinding((ConstraintLayout) rootView, barrier, bg, edInputProblem,
          edTitle, binding_include, ivAddFile, ivDetails, lineSize, lineSize2, lineSize3,
          rcUploadFile, scroll, space, space1, textView4, tvNumber, tvSubmit, tvTips, tvType,
          tvTypeName, typeDetails, typeFile, typeTitle, viewBottom);
    }
    // id still holds the id whose lookup failed. For example, if barrier is found but nothing has
    // R.id.bg, id equals R.id.bg here, and getResourceName returns a name of the form
    // package:id/bg. If the id is unknown to these resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that does not match this binding is caught at bind time, not at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
