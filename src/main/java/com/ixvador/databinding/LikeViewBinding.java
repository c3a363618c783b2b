/*
 * Binds the like_view layout into a caller's ViewGroup and exposes its CircleView, DotsView and
 * icon ImageView. inflate attaches the layout to parent and binds against parent itself, so
 * getRoot returns that parent rather than a new view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.video.likebutton.CircleView;
import com.ixvador.widget.video.likebutton.DotsView;

public final class LikeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleView circle;

  @NonNull
  public final DotsView dots;

  @NonNull
  public final ImageView icon;

  private LikeViewBinding(@NonNull View rootView, @NonNull CircleView circle,
      @NonNull DotsView dots, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.circle = circle;
    this.dots = dots;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a message
    // naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    inflater.inflate(R.layout.like_view, parent);
    // Lookups then search the whole parent, including any children it held before.
    return bind(parent);
  }

  @NonNull
  public static LikeViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.circle;
      CircleView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dots;
      DotsView dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // rootView is kept uncast, so bind accepts any View type as the root.
      return new LikeViewBinding(rootView, circle, dots, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
