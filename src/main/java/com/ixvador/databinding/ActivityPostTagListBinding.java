/*
 * Binds the activity_post_tag_list layout, which consists of a nested title binding, three radio
 * buttons, their RadioGroup and a ViewPager. inflate always inflates detached and attaches by
 * hand, then calls bind. bind resolves six ids in order and throws a NullPointerException naming
 * the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;

public final class ActivityPostTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view under include_title, through IncludeTitleBinding.bind, before any of the
   * other lookups.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbPost;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RadioGroup rgSearch;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPostTagListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbPost, @NonNull RadioButton rbVideo, @NonNull RadioGroup rgSearch,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rbAll = rbAll;
    this.rbPost = rbPost;
    this.rbVideo = rbVideo;
    this.rgSearch = rgSearch;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Attaching happens on the next lines, and
    // a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_post_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTagListBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned last before a break is the one the error message reports.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.rb_all;
      RadioButton rbAll = (RadioButton) rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_post;
      RadioButton rbPost = (RadioButton) rootView.findViewById(id);
      if (rbPost == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = (RadioButton) rootView.findViewById(id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rg_search;
      RadioGroup rgSearch = (RadioGroup) rootView.findViewById(id);
      if (rgSearch == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails if the layout root is not a
      // LinearLayout.
      return new ActivityPostTagListBinding((LinearLayout) rootView, binding_includeTitle, rbAll,
          rbPost, rbVideo, rgSearch, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rb_post is missing, include_title and rb_all are found, id holds R.id.rb_post,
    // and the message names rb_post.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
