/*
 * Binds the fragment_fmp_home layout, whose RelativeLayout root holds three image buttons, a radio
 * group with its buttons, a TextView and a NoScrollViewPager. inflate inflates the layout without
 * attaching it through the inflater, adds it to the parent if asked, and then calls bind. bind
 * fetches eleven views by ID in a fixed order. It builds the binding only if every view is found.
 * Otherwise it throws a NullPointerException naming the first ID that was missing. The constructor
 * is private, so each instance comes from bind with every field non-null.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;

public final class FragmentFmpHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final FrameLayout llRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDownHis;

  @NonNull
  public final RadioButton rbFile;

  /**
   * Typed as TextView even though the fields around it are RadioButtons. bind casts to TextView,
   * so any TextView subclass with this ID, RadioButton included, passes the cast.
   */
  @NonNull
  public final TextView rbRecycle;

  @NonNull
  public final RadioButton rbShare;

  @NonNull
  public final RadioButton rbShareList;

  /**
   * bind casts the found view to NoScrollViewPager, so a plain ViewPager under this ID would fail
   * with ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentFmpHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivSearch, @NonNull ImageView ivUpload, @NonNull FrameLayout llRadio,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDownHis, @NonNull RadioButton rbFile,
      @NonNull TextView rbRecycle, @NonNull RadioButton rbShare, @NonNull RadioButton rbShareList,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.ivUpload = ivUpload;
    this.llRadio = llRadio;
    this.radioGroup = radioGroup;
    this.rbDownHis = rbDownHis;
    this.rbFile = rbFile;
    this.rbRecycle = rbRecycle;
    this.rbShare = rbShare;
    this.rbShareList = rbShareList;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFmpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent type to become
    // layout params; they are set only when a container later adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFmpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is done
    // separately below, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fmp_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFmpHomeBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up. When the labeled block is left by a break, it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = (ImageView) rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_radio;
      FrameLayout llRadio = (FrameLayout) rootView.findViewById(id);
      if (llRadio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The radio buttons below are found from rootView by their own IDs, not through radioGroup.
      // Their references therefore hold wherever each button sits in the tree.
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_down_his;
      RadioButton rbDownHis = (RadioButton) rootView.findViewById(id);
      if (rbDownHis == null) {
        break missingId;
      }

      id = R.id.rb_file;
      RadioButton rbFile = (RadioButton) rootView.findViewById(id);
      if (rbFile == null) {
        break missingId;
      }

      id = R.id.rb_recycle;
      TextView rbRecycle = (TextView) rootView.findViewById(id);
      if (rbRecycle == null) {
        break missingId;
      }

      id = R.id.rb_share;
      RadioButton rbShare = (RadioButton) rootView.findViewById(id);
      if (rbShare == null) {
        break missingId;
      }

      id = R.id.rb_share_list;
      RadioButton rbShareList = (RadioButton) rootView.findViewById(id);
      if (rbShareList == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's top view to
      // be a RelativeLayout.
      return new FragmentFmpHomeBinding((RelativeLayout) rootView, ivMore, ivSearch, ivUpload,
          llRadio, radioGroup, rbDownHis, rbFile, rbRecycle, rbShare, rbShareList, viewpager);
    }
    // Example: if ll_radio is absent, iv_more, iv_search and iv_upload are found first. id then
    // becomes R.id.ll_radio and that lookup returns null, so the message carries the resource name
    // of ll_radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
