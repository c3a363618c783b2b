/*
 * Binds the transfer_message layout, whose root is a ShadowLayout holding a RecyclerView, to typed
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind can also be
 * called on a tree inflated elsewhere; it looks the list up by ID and throws if it is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class TransferMessageBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView mRecycleView;

  private TransferMessageBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView mRecycleView) {
    this.rootView = rootView;
    this.mRecycleView = mRecycleView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, not the parent, while a
    // non-null parent still shapes its layout params. Attaching afterwards then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.transfer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      // The root must be a ShadowLayout or this cast throws ClassCastException.
      return new TransferMessageBinding((ShadowLayout) rootView, mRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
