/*
 * Binds the search-results layout, whose root is a LinearLayout. Its views are a radio group with
 * three buttons, a RecyclerView, a SmartRefreshLayout and an included empty-state layout. inflate
 * builds the tree and calls bind, which finds each view by ID in declaration order. bind stops at
 * the first one missing and reports its resource name in a NullPointerException; otherwise it
 * gives every reference to the private constructor.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSubSearchAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCollect;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbLook;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentSubSearchAllBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbCollect, @NonNull RadioButton rbDefault, @NonNull RadioButton rbLook,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.radioGroup = radioGroup;
    this.rbCollect = rbCollect;
    this.rbDefault = rbDefault;
    this.rbLook = rbLook;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added below only on request, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sub_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubSearchAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_empty;
      // Looked up as a plain View because it is only handed to IncludeEmptyBinding.bind, which
      // resolves the included layout's children.
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Done before the remaining lookups, so the included layout is bound before radioGroup and
      // the later views are searched for.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_collect;
      RadioButton rbCollect = (RadioButton) rootView.findViewById(id);
      if (rbCollect == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = (RadioButton) rootView.findViewById(id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_look;
      RadioButton rbLook = (RadioButton) rootView.findViewById(id);
      if (rbLook == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all seven lookups, so a wrong root type fails
      // only once every ID has been found.
      return new FragmentSubSearchAllBinding((LinearLayout) rootView, binding_includeEmpty,
          radioGroup, rbCollect, rbDefault, rbLook, recyclerview, refreshView);
    }
    // id still holds the failed lookup; e.g. if the RecyclerView is found but the refresh layout
    // is not, this names refresh_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
