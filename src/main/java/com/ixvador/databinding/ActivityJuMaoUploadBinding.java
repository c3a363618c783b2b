/*
 * Binds the activity_ju_mao_upload layout. bind looks up the included title section and two text
 * views by id, stopping at the first one that is absent. Only then does it create the holder,
 * whose getRoot returns the top LinearLayout. The inflate overloads only create the view tree and
 * hand it to bind.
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

public final class ActivityJuMaoUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUpload;

  private ActivityJuMaoUploadBinding(@NonNull LinearLayout rootView,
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
  public static ActivityJuMaoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJuMaoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ju_mao_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJuMaoUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included title is found as a plain View and then passed to IncludeTitleBinding.bind,
      // whose result is kept in place of the raw view.
      View includeTitle;
      id = R.id.include_title;
      includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      TextView tvNum;
      id = R.id.tv_num;
      tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      TextView tvUpload;
      id = R.id.tv_upload;
      tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ActivityJuMaoUploadBinding((LinearLayout) rootView, binding_includeTitle, tvNum,
          tvUpload);
    }
    // Failure surfaces as a NullPointerException carrying the resource name of the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
