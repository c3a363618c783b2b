/*
 * Binds the views of the activity_document_list layout into one object of typed fields, so callers
 * reach them without their own lookups. Callers either use one of the inflate methods, which
 * always end in bind, or pass an already inflated root straight to bind. bind looks up every
 * required ID under the root in a fixed order and fails on the first one missing. Four of the
 * entries are included layouts, each wrapped in its own binding class. The resulting object only
 * holds references and keeps no other state.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private, so each field is set once after
 * its view was found and none is null.
 */
public final class ActivityDocumentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final IncludeJmyHeaderToolbarChooseBinding includeTitleChoose;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LlPrivateBottomCheckAllBinding llBottom;

  @NonNull
  public final LinearLayout operationView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbExl;

  @NonNull
  public final RadioButton rbPdf;

  @NonNull
  public final RadioButton rbPpt;

  @NonNull
  public final RadioButton rbWord;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final View statusBarView;

  private ActivityDocumentListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle,
      @NonNull IncludeJmyHeaderToolbarChooseBinding includeTitleChoose,
      @NonNull ImageView ivUpload, @NonNull LlPrivateBottomCheckAllBinding llBottom,
      @NonNull LinearLayout operationView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbExl, @NonNull RadioButton rbPdf,
      @NonNull RadioButton rbPpt, @NonNull RadioButton rbWord, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.includeTitleChoose = includeTitleChoose;
    this.ivUpload = ivUpload;
    this.llBottom = llBottom;
    this.operationView = operationView;
    this.radioGroup = radioGroup;
    this.rbAll = rbAll;
    this.rbExl = rbExl;
    this.rbPdf = rbPdf;
    this.rbPpt = rbPpt;
    this.rbWord = rbWord;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters from the
    // parent while the adding is done in the next step.
    View root = inflater.inflate(R.layout.activity_document_list, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child before bind runs, so a failed lookup in bind
      // still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentListBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    // Java labeled block: any break skips the return and jumps to the error code below, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The included root is handed to its binding class at once, before any later ID here is
      // looked up.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.include_title_choose;
      View includeTitleChoose = rootView.findViewById(id);
      if (includeTitleChoose == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarChooseBinding binding_includeTitleChoose = IncludeJmyHeaderToolbarChooseBinding.bind(includeTitleChoose);

      id = R.id.iv_upload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      LlPrivateBottomCheckAllBinding binding_llBottom = LlPrivateBottomCheckAllBinding.bind(llBottom);

      id = R.id.operation_view;
      LinearLayout operationView = rootView.findViewById(id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_exl;
      RadioButton rbExl = rootView.findViewById(id);
      if (rbExl == null) {
        break missingId;
      }

      id = R.id.rb_pdf;
      RadioButton rbPdf = rootView.findViewById(id);
      if (rbPdf == null) {
        break missingId;
      }

      id = R.id.rb_ppt;
      RadioButton rbPpt = rootView.findViewById(id);
      if (rbPpt == null) {
        break missingId;
      }

      id = R.id.rb_word;
      RadioButton rbWord = rootView.findViewById(id);
      if (rbWord == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind was given a root of another
      // class; it runs only after every lookup succeeded.
      return new ActivityDocumentListBinding((RelativeLayout) rootView, framelayout,
          binding_includeEmpty, binding_includeTitle, binding_includeTitleChoose, ivUpload,
          binding_llBottom, operationView, radioGroup, rbAll, rbExl, rbPdf, rbPpt, rbWord,
          recyclerview, refreshView, statusBarView);
    }
    // getResourceName gives a name in package:type/entry form; if rb_pdf were the first missing
    // view, the message would end with id/rb_pdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
