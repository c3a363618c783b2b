/*
 * Holds typed references to the activity_crash_test layout's title include and RecyclerView, with
 * a LinearLayoutCompat as root. inflate builds the tree and passes its root to bind, which looks
 * both views up by ID in order. It either returns a new instance or throws with the name of the
 * first ID not found.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.databinding.IncludeTitleBgWhiteBinding;

public final class ActivityCrashTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeTitleBgWhiteBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCrashTestBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeTitleBgWhiteBinding includeTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crash_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashTestBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the error.
    int id;
    // The two lookups run in order. If the title include is missing, the RecyclerView is never
    // looked up and the error names include_title.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBgWhiteBinding binding_includeTitle = IncludeTitleBgWhiteBinding.bind(includeTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // a ClassCastException here.
      return new ActivityCrashTestBinding((LinearLayoutCompat) rootView, binding_includeTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
