/*
 * Binds the layout_guide03 layout, whose root is a FrameLayout and whose only required child is
 * tvInto. inflate builds the tree and calls bind. bind finds tv_into or throws an exception that
 * names it, then builds the binding.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class LayoutGuide03Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInto;

  private LayoutGuide03Binding(@NonNull FrameLayout rootView, @NonNull TextView tvInto) {
    this.rootView = rootView;
    this.tvInto = tvInto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide03Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw can name it if the lookup fails.
    int id;
    missingId: {
      id = R.id.tv_into;
      // Searched in the whole tree under the root. The cast fails if that id belongs to a
      // non-TextView.
      TextView tvInto = (TextView) rootView.findViewById(id);
      if (tvInto == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a FrameLayout.
      return new LayoutGuide03Binding((FrameLayout) rootView, tvInto);
    }
    // Example: if tv_into is absent, the message ends with that resource's package:id/tv_into
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
