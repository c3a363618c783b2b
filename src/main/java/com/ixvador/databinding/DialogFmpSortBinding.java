/*
 * Wraps the dialog_fmp_sort layout: two plain Views (line and lineSize) and four TextViews, held
 * in final fields under a LinearLayout root. Instances come from inflate, which builds the layout
 * and delegates to bind, or from bind on an existing tree. bind must find all six ids before it
 * constructs the binding; otherwise it throws a NullPointerException naming the first absent id.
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

public final class DialogFmpSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineSize;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDownNum;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvMultiple;

  private DialogFmpSortBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View lineSize, @NonNull TextView tvCreateTime, @NonNull TextView tvDownNum,
      @NonNull TextView tvFileSize, @NonNull TextView tvMultiple) {
    this.rootView = rootView;
    this.line = line;
    this.lineSize = lineSize;
    this.tvCreateTime = tvCreateTime;
    this.tvDownNum = tvDownNum;
    this.tvFileSize = tvFileSize;
    this.tvMultiple = tvMultiple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFmpSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFmpSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attachment happens below, only when
    // requested, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fmp_sort, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFmpSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order; if line_size is missing, id is R.id.line_size when the break
    // lands, and tv_create_time onward are not searched.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_size;
      View lineSize = rootView.findViewById(id);
      if (lineSize == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_down_num;
      TextView tvDownNum = rootView.findViewById(id);
      if (tvDownNum == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = rootView.findViewById(id);
      if (tvMultiple == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new DialogFmpSortBinding((LinearLayout) rootView, line, lineSize, tvCreateTime,
          tvDownNum, tvFileSize, tvMultiple);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
