/*
 * Wraps the cloud_simple_image_player layout: a LinearLayout root with an included title bar,
 * exposed as an IncludeTitleBgWhiteBinding, and a PhotoView. inflate hands the inflated root to
 * bind, which requires both children and throws a NullPointerException naming whichever one is
 * absent first.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;
import com.luck.picture.lib.photoview.PhotoView;

public final class CloudSimpleImagePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding class for this include lives in the library_base module's databinding package, not
   * in this package.
   */
  @NonNull
  public final IncludeTitleBgWhiteBinding include;

  @NonNull
  public final PhotoView photoView;

  private CloudSimpleImagePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBgWhiteBinding include, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.include = include;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSimpleImagePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSimpleImagePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is done by hand only when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cloud_simple_image_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSimpleImagePlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before photo_view is looked up, so an include that fails its own binding throws
      // before a missing photo_view could be reported.
      IncludeTitleBgWhiteBinding binding_include = IncludeTitleBgWhiteBinding.bind(include);

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a LinearLayout.
      return new CloudSimpleImagePlayerBinding((LinearLayout) rootView, binding_include, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
