/*
 * Holds typed references to the views of the item_agree_information layout. inflate builds the
 * view tree and hands its root to bind. bind finds lineSize2 and then name by id, and either wraps
 * them with the root in a new instance or throws an exception naming the first id it could not
 * find. The root must be a ConstraintLayout, because bind casts it after both lookups succeed.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemAgreeInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineSize2;

  @NonNull
  public final TextView name;

  private ItemAgreeInformationBinding(@NonNull ConstraintLayout rootView, @NonNull View lineSize2,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.lineSize2 = lineSize2;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_agree_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreeInformationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.line_size2;
      View lineSize2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSize2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAgreeInformationBinding((ConstraintLayout) rootView, lineSize2, name);
    }
    // Reached only through a break, so id still holds the lookup that returned null; for example,
    // a missing name view gives a message ending in the full resource name of R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
