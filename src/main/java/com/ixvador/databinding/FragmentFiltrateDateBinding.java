/*
 * Binds the fragment_filtrate_date layout under a ConstraintLayout root. Inflation hands the root
 * to bind. bind resolves the empty-state layout, title include, date row, list, refresh container
 * and two text views in order, and throws naming the first id it cannot find. Unlike the other
 * children, main is taken straight from the root instead of by lookup, so rootView and main hold
 * the same object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFiltrateDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain LinearLayout rather than a nested binding, so the views inside it have no
   * typed fields here.
   */
  @NonNull
  public final LinearLayout includeEmpty;

  /**
   * Nested binding over the included title layout, built in bind from the view under
   * include_title.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llSelectDate;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recBot;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after every lookup has passed, so no field is null.
   */
  private FragmentFiltrateDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout includeEmpty, @NonNull IncludeTitleBinding includeTitle,
      @NonNull LinearLayout llSelectDate, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recBot, @NonNull SmartRefreshLayout refreshView,
      @NonNull TextView tvDate, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.llSelectDate = llSelectDate;
    this.main = main;
    this.recBot = recBot;
    this.refreshView = refreshView;
    this.tvDate = tvDate;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltrateDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltrateDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_filtrate_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltrateDateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookup order decides which missing id is reported. If both tv_date and tv_tips are absent,
    // the exception names tv_date because it is checked first.
    missingId: {
      id = R.id.include_empty;
      LinearLayout includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title binding is created right after its view is found, before ll_select_date is
      // looked up.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found that way. It
      // is cast directly and never takes the missing-view path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rec_bot;
      RecyclerView recBot = ViewBindings.findChildViewById(rootView, id);
      if (recBot == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This cast repeats the one for main; a root of any other class would already have thrown
      // ClassCastException there.
      return new FragmentFiltrateDateBinding((ConstraintLayout) rootView, includeEmpty,
          binding_includeTitle, llSelectDate, main, recBot, refreshView, tvDate, tvTips);
    }
    // Turns the last id assigned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
