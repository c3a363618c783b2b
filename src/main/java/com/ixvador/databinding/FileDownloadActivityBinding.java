/*
 * Wraps file_download_activity. inflate builds the tree and bind looks up two FrameLayout
 * containers and the title include. It returns a binding only when all three exist under a
 * LinearLayout root. A missing view ends bind with a NullPointerException that names that id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class FileDownloadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Only bind calls this, after each view has been found non-null.
   */
  private FileDownloadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull FrameLayout expressContainer,
      @NonNull IncludeTitleBinding includeTitle) {
    this.rootView = rootView;
    this.content = content;
    this.expressContainer = expressContainer;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens after inflation so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.file_download_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDownloadActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      // content is checked first, so when several views are missing, the error names content
      // before express_container or include_title.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Only the nested binding is kept, not the raw include view.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      return new FileDownloadActivityBinding((LinearLayout) rootView, content, expressContainer,
          binding_includeTitle);
    }
    // id still holds the last value assigned before the break, for example R.id.express_container
    // when only that container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
