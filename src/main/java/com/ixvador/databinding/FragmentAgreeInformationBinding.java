/*
 * Gives typed access to a layout whose LinearLayout root holds one RecyclerView and one TextView.
 * inflate builds the tree, and bind checks that both children exist before the private constructor
 * stores them, so no field is ever null.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class FragmentAgreeInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcAgree;

  @NonNull
  public final TextView tv;

  private FragmentAgreeInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcAgree, @NonNull TextView tv) {
    this.rootView = rootView;
    this.rcAgree = rcAgree;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only lends layout params unless attachToParent is true, in which case the
   * root is added to it after inflation.
   */
  @NonNull
  public static FragmentAgreeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agree_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreeInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // rcAgree is checked first, so if both children are missing the message names rcAgree.
    missingId: {
      id = R.id.rcAgree;
      RecyclerView rcAgree = ViewBindings.findChildViewById(rootView, id);
      if (rcAgree == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAgreeInformationBinding((LinearLayout) rootView, rcAgree, tv);
    }
    // Turns the kept numeric ID into a resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
