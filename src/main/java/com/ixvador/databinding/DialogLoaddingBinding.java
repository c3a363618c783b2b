/*
 * Wraps the dialog_loadding layout so callers reach its root and its image view through typed
 * fields instead of repeated lookups. Callers either inflate, which builds the layout and then
 * delegates to bind, or call bind on a view tree they already hold. bind checks that the required
 * child exists before the constructor runs, so a returned instance never has a missing view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogLoaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final ImageView imgFront;

  private DialogLoaddingBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout dialogView, @NonNull ImageView imgFront) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.imgFront = imgFront;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters. Attaching afterwards
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaddingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    missingId: {
      // The root itself serves as dialogView, so it needs no lookup. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout dialogView = (ConstraintLayout) rootView;

      id = R.id.img_front;
      ImageView imgFront = rootView.findViewById(id);
      if (imgFront == null) {
        break missingId;
      }

      return new DialogLoaddingBinding((ConstraintLayout) rootView, dialogView, imgFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
