/*
 * Binds the subscription header layout, a LinearLayout root holding a notice ViewFlipper, a search
 * row, a RecyclerView and two text views. inflate creates the tree and calls bind. bind takes the
 * root itself as the sub-manager container, then looks up the other five views in order. A missing
 * view ends binding with a NullPointerException naming its ID.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class FragmentSubscirbeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so layout or visibility changes made through it apply
   * to the whole header.
   */
  @NonNull
  public final LinearLayout flSubManager;

  @NonNull
  public final ViewFlipper flipperNotice;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerViewHeader;

  @NonNull
  public final TextView tvHotText;

  @NonNull
  public final TextView tvSubManager;

  private FragmentSubscirbeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flSubManager, @NonNull ViewFlipper flipperNotice,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerViewHeader,
      @NonNull TextView tvHotText, @NonNull TextView tvSubManager) {
    this.rootView = rootView;
    this.flSubManager = flSubManager;
    this.flipperNotice = flipperNotice;
    this.llSearch = llSearch;
    this.recyclerViewHeader = recyclerViewHeader;
    this.tvHotText = tvHotText;
    this.tvSubManager = tvSubManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscirbeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscirbeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the manual addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_subscirbe_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscirbeHeadBinding bind(@NonNull View rootView) {
    int id;
    // The root assignment needs no lookup, so id is first set at flipper_notice; every break
    // follows an assignment, which keeps id definitely assigned for the message below.
    missingId: {
      // The root layout itself is the sub-manager container.
      LinearLayout flSubManager = (LinearLayout) rootView;

      id = R.id.flipper_notice;
      ViewFlipper flipperNotice = (ViewFlipper) rootView.findViewById(id);
      if (flipperNotice == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView_header;
      RecyclerView recyclerViewHeader = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      id = R.id.tv_hot_text;
      TextView tvHotText = (TextView) rootView.findViewById(id);
      if (tvHotText == null) {
        break missingId;
      }

      id = R.id.tv_sub_manager;
      TextView tvSubManager = (TextView) rootView.findViewById(id);
      if (tvSubManager == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as flSubManager, so both fields hold one
      // instance.
      return new FragmentSubscirbeHeadBinding((LinearLayout) rootView, flSubManager, flipperNotice,
          llSearch, recyclerViewHeader, tvHotText, tvSubManager);
    }
    // Reached only by a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
