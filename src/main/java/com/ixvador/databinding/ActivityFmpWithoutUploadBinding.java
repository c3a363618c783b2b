/*
 * Binds a layout that puts an included title section and two TextViews, tvNum and tvUpload, under
 * a LinearLayout root. inflate builds the tree, and bind finds the three pieces in order and wraps
 * the include in an IncludeTitleBinding. bind then returns a holder that never changes, or throws
 * naming the first missing ID.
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

public final class ActivityFmpWithoutUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUpload;

  private ActivityFmpWithoutUploadBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull TextView tvNum,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvNum = tvNum;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmpWithoutUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmpWithoutUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always wraps the layout root; attaching on request with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_fmp_without_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmpWithoutUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is bound before tv_num is looked up, so a view missing inside the title
      // is reported first.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout root is some other
      // type, even though all three children were found.
      return new ActivityFmpWithoutUploadBinding((LinearLayout) rootView, binding_includeTitle,
          tvNum, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
