/*
 * Binds the activity_tik_tok layout, whose FrameLayout root also serves as the flvideo field,
 * together with an included title bar and a VerticalViewPager. inflate hands the inflated root to
 * bind, which checks the two required IDs in order and throws naming the first one not found.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.video.VerticalViewPager;

public final class ActivityTikTokBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flvideo;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final VerticalViewPager vvp;

  private ActivityTikTokBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flvideo,
      @NonNull IncludeTitleBinding includeTitle, @NonNull VerticalViewPager vvp) {
    this.rootView = rootView;
    this.flvideo = flvideo;
    this.includeTitle = includeTitle;
    this.vvp = vvp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTikTokBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the flvideo container.
      FrameLayout flvideo = (FrameLayout) rootView;

      // The root cast above runs before id is first set, so a root that is not a FrameLayout
      // throws ClassCastException instead of reaching the missing-ID path.
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.vvp;
      VerticalViewPager vvp = (VerticalViewPager) rootView.findViewById(id);
      if (vvp == null) {
        break missingId;
      }

      // The root argument and flvideo are one FrameLayout instance, so changes made through
      // getRoot() show through flvideo too.
      return new ActivityTikTokBinding((FrameLayout) rootView, flvideo, binding_includeTitle, vvp);
    }
    // Reached only when include_title or vvp is absent, with id still holding that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
