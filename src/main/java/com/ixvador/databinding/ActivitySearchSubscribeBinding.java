/*
 * Wraps the activity_search_subscribe layout as typed fields: an included search header, a
 * TagFlowLayout, several LinearLayouts, a RadioGroup, four RadioButtons, a RecyclerView, a Space,
 * a TextView and a ViewPager. The inflate overloads create the tree and hand it to bind. bind
 * looks up fifteen ids in a fixed order, wraps the include in its own binding, and throws on the
 * first missing id; only when all are found does it build the holder. Callers then read the fields
 * and use getRoot as the content view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;
import com.ixvador.widget.flowlayout.TagFlowLayout;

public final class ActivitySearchSubscribeBinding implements ViewBinding {
  /**
   * The root, private and typed as LinearLayout to match the cast in bind; exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flSearchRecords;

  /**
   * A binding object for the included header, not a plain view, so the header's own children are
   * reached through it.
   */
  @NonNull
  public final IncludeSearchBinding includeTitle;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHistory2;

  @NonNull
  public final LinearLayout llWant;

  /**
   * Each RadioButton is looked up by its own id across the whole tree, not through rgSearch, so
   * the four are found wherever they sit under the root.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbPost;

  @NonNull
  public final RadioButton rbUser;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RecyclerView recyclerViewWant;

  @NonNull
  public final RadioGroup rgSearch;

  /**
   * Even this Space, which only takes up room, is required; removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Space spaceHis;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after all fifteen lookups succeeded; argument order must match field
   * order, and the same-typed LinearLayouts and RadioButtons would compile if swapped.
   */
  private ActivitySearchSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flSearchRecords, @NonNull IncludeSearchBinding includeTitle,
      @NonNull ImageView ivClear, @NonNull LinearLayout llHistory, @NonNull LinearLayout llHistory2,
      @NonNull LinearLayout llWant, @NonNull RadioButton rbAll, @NonNull RadioButton rbPost,
      @NonNull RadioButton rbUser, @NonNull RadioButton rbVideo,
      @NonNull RecyclerView recyclerViewWant, @NonNull RadioGroup rgSearch,
      @NonNull Space spaceHis, @NonNull TextView tvChange, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flSearchRecords = flSearchRecords;
    this.includeTitle = includeTitle;
    this.ivClear = ivClear;
    this.llHistory = llHistory;
    this.llHistory2 = llHistory2;
    this.llWant = llWant;
    this.rbAll = rbAll;
    this.rbPost = rbPost;
    this.rbUser = rbUser;
    this.rbVideo = rbVideo;
    this.recyclerViewWant = recyclerViewWant;
    this.rgSearch = rgSearch;
    this.spaceHis = spaceHis;
    this.tvChange = tvChange;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built from the root element's XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind expects, even
    // when a parent is passed.
    View root = inflater.inflate(R.layout.activity_search_subscribe, parent, false);
    // parent must be non-null here, since addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSubscribeBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.fl_search_records;
      TagFlowLayout flSearchRecords = rootView.findViewById(id);
      if (flSearchRecords == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is wrapped at once, before later lookups run, so its own bind runs even if a
      // later id is missing.
      IncludeSearchBinding binding_includeTitle = IncludeSearchBinding.bind(includeTitle);

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_history2;
      LinearLayout llHistory2 = rootView.findViewById(id);
      if (llHistory2 == null) {
        break missingId;
      }

      id = R.id.ll_want;
      LinearLayout llWant = rootView.findViewById(id);
      if (llWant == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_post;
      RadioButton rbPost = rootView.findViewById(id);
      if (rbPost == null) {
        break missingId;
      }

      id = R.id.rb_user;
      RadioButton rbUser = rootView.findViewById(id);
      if (rbUser == null) {
        break missingId;
      }

      id = R.id.rb_video;
      RadioButton rbVideo = rootView.findViewById(id);
      if (rbVideo == null) {
        break missingId;
      }

      // The id keeps its mixed form recyclerView_want exactly; the lookup fails if the layout
      // spells it otherwise.
      id = R.id.recyclerView_want;
      RecyclerView recyclerViewWant = rootView.findViewById(id);
      if (recyclerViewWant == null) {
        break missingId;
      }

      id = R.id.rg_search;
      RadioGroup rgSearch = rootView.findViewById(id);
      if (rgSearch == null) {
        break missingId;
      }

      id = R.id.space_his;
      Space spaceHis = rootView.findViewById(id);
      if (spaceHis == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ActivitySearchSubscribeBinding((LinearLayout) rootView, flSearchRecords,
          binding_includeTitle, ivClear, llHistory, llHistory2, llWant, rbAll, rbPost, rbUser,
          rbVideo, recyclerViewWant, rgSearch, spaceHis, tvChange, viewpager);
    }
    // Names the first missing view in lookup order, for example "com.ixvador:id/viewpager". The
    // error is thrown as a NullPointerException, so its type alone does not separate it from other
    // null failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
