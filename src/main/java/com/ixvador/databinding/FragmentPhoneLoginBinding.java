/*
 * Binds the fragment_phone_login layout to four typed child views: a ClearEditText and three
 * TextViews. inflate builds the tree and hands its root to bind. bind looks up each id in order
 * and throws NullPointerException naming the first id that is not found. getRoot returns the
 * LinearLayout root.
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
import com.ixvador.widget.ClearEditText;

public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edPhone;

  @NonNull
  public final TextView mTvName01;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOneLogin;

  private FragmentPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edPhone,
      @NonNull TextView mTvName01, @NonNull TextView tvNext, @NonNull TextView tvOneLogin) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.mTvName01 = mTvName01;
    this.tvNext = tvNext;
    this.tvOneLogin = tvOneLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens separately, so
    // the root must be added by hand when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edPhone;
      // findViewById infers its return type from this assignment, so a view with this id that is
      // not a ClearEditText fails with ClassCastException, not the missing-view exception.
      ClearEditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.mTvName01;
      TextView mTvName01 = rootView.findViewById(id);
      if (mTvName01 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_one_login;
      TextView tvOneLogin = rootView.findViewById(id);
      if (tvOneLogin == null) {
        break missingId;
      }

      // All four lookups have passed at this point. The cast additionally requires the root itself
      // to be a LinearLayout.
      return new FragmentPhoneLoginBinding((LinearLayout) rootView, edPhone, mTvName01, tvNext,
          tvOneLogin);
    }
    // id is the last value set before the break. For example, with edPhone present and mTvName01
    // absent, the message names mTvName01, and tv_next and tv_one_login are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
