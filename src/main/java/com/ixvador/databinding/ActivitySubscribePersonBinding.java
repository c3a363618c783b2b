/*
 * Turns the activity_subscribe_person layout into typed references. inflate builds the view tree
 * from that resource and passes its root to bind, which finds each required child by ID, wraps the
 * include_title subtree in an IncludeTitleBinding, and stores everything in final fields of one
 * instance. Callers use getRoot() as the content view and reach the avatar, the radio group with
 * its two buttons, three text views and the ViewPager through the public fields. A missing ID
 * makes bind throw, so it never returns a binding with a null field.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class ActivitySubscribePersonBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), whose return type narrows the ViewBinding contract
   * to LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbPost;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubNum;

  @NonNull
  public final ViewPager viewpager;

  private ActivitySubscribePersonBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull CircleImageView ivAvatar,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbPost, @NonNull RadioButton rbVideo,
      @NonNull TextView tvFocus, @NonNull TextView tvName, @NonNull TextView tvSubNum,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivAvatar = ivAvatar;
    this.radioGroup = radioGroup;
    this.rbPost = rbPost;
    this.rbVideo = rbVideo;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.tvSubNum = tvSubNum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false, so parent only supplies layout params during inflation. The
   * view is then added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySubscribePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscribe_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribePersonBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds exactly the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Lookups of the title bar's own children happen in IncludeTitleBinding.bind, scoped to the
      // included root, and run before iv_avatar and the later IDs here are checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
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

      id = R.id.tv_focus;
      TextView tvFocus = (TextView) rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_num;
      TextView tvSubNum = (TextView) rootView.findViewById(id);
      if (tvSubNum == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // This cast requires the layout's top-level element to be a LinearLayout; any other root
      // fails with ClassCastException rather than the missing-ID exception.
      return new ActivitySubscribePersonBinding((LinearLayout) rootView, binding_includeTitle,
          ivAvatar, radioGroup, rbPost, rbVideo, tvFocus, tvName, tvSubNum, viewpager);
    }
    // getResourceName returns the package:type/entry form. For example, if tv_focus is found but
    // tv_name is not, the message ends in :id/tv_name and tv_sub_num is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
