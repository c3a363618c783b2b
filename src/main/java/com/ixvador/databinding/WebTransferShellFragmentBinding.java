/*
 * Wraps the transfer shell layout: a FrameLayout root whose one required child is a
 * FragmentContainerView, the androidx view that hosts fragments. bind makes that single lookup and
 * either returns the binding or throws naming the missing id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class WebTransferShellFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView transferFragmentContainer;

  private WebTransferShellFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView transferFragmentContainer) {
    this.rootView = rootView;
    this.transferFragmentContainer = transferFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebTransferShellFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebTransferShellFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the root is attached below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.web_transfer_shell_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebTransferShellFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean transfer_fragment_container is absent, so the
    // message always names that id.
    missingId: {
      id = R.id.transfer_fragment_container;
      FragmentContainerView transferFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferFragmentContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new WebTransferShellFragmentBinding((FrameLayout) rootView,
          transferFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
