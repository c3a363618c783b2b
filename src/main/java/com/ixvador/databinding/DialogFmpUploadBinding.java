/*
 * Gives typed access to the four TextViews of the dialog_fmp_upload layout: tvUpFile, tvUpFolder,
 * tvUpImage and tvUpScan. inflate creates the view tree and hands its root to bind, which finds
 * each child by id and builds the binding only when none is missing. getRoot returns the
 * LinearLayout root that holds them.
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

public final class DialogFmpUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpFile;

  @NonNull
  public final TextView tvUpFolder;

  @NonNull
  public final TextView tvUpImage;

  @NonNull
  public final TextView tvUpScan;

  private DialogFmpUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUpFile,
      @NonNull TextView tvUpFolder, @NonNull TextView tvUpImage, @NonNull TextView tvUpScan) {
    this.rootView = rootView;
    this.tvUpFile = tvUpFile;
    this.tvUpFolder = tvUpFolder;
    this.tvUpImage = tvUpImage;
    this.tvUpScan = tvUpScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static DialogFmpUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFmpUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root for that parent but still returns the root itself;
    // attaching is done below.
    View root = inflater.inflate(R.layout.dialog_fmp_upload, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFmpUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If tv_up_image is absent, the first two lookups succeed, id is left at R.id.tv_up_image, and
    // the throw below reports that name.
    missingId: {
      id = R.id.tv_up_file;
      TextView tvUpFile = rootView.findViewById(id);
      if (tvUpFile == null) {
        break missingId;
      }

      id = R.id.tv_up_folder;
      TextView tvUpFolder = rootView.findViewById(id);
      if (tvUpFolder == null) {
        break missingId;
      }

      id = R.id.tv_up_image;
      TextView tvUpImage = rootView.findViewById(id);
      if (tvUpImage == null) {
        break missingId;
      }

      id = R.id.tv_up_scan;
      TextView tvUpScan = rootView.findViewById(id);
      if (tvUpScan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogFmpUploadBinding((LinearLayout) rootView, tvUpFile, tvUpFolder, tvUpImage,
          tvUpScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
