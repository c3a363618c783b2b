/*
 * Binds the system-message item layout, a LinearLayout root holding fifteen required child views,
 * to typed final fields. The children include a CardView, ImageViews, LinearLayouts, a nested
 * RecyclerView, TextViews and two plain Views. inflate produces the root and passes it to bind.
 * bind checks the fifteen ids one after another in the same order as the constructor parameters.
 * The first null result stops the search and is reported in a NullPointerException; otherwise all
 * fields are filled at once and never change.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class MsgSystemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewImg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llToSee;

  /**
   * A nested list inside the item; the binding only locates it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountMsg;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSeeLine;

  /**
   * Reachable only from bind, which guarantees every argument is non-null; the parameter order
   * must match the argument order in bind's final call.
   */
  private MsgSystemItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewImg,
      @NonNull ImageView ivImage, @NonNull ImageView ivSuccess, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llToSee, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountMsg, @NonNull TextView tvDetails,
      @NonNull TextView tvRmb, @NonNull TextView tvSuccess, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewSeeLine) {
    this.rootView = rootView;
    this.cardViewImg = cardViewImg;
    this.ivImage = ivImage;
    this.ivSuccess = ivSuccess;
    this.llAmount = llAmount;
    this.llToSee = llToSee;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvAmountMsg = tvAmountMsg;
    this.tvDetails = tvDetails;
    this.tvRmb = tvRmb;
    this.tvSuccess = tvSuccess;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewSeeLine = viewSeeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not turned into layout params, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated item as the returned view; with true, LayoutInflater would return
    // parent and bind would search the container instead.
    View root = inflater.inflate(R.layout.msg_system_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSystemItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block early means one of the fifteen lookups returned null.
    missingId: {
      id = R.id.cardView_img;
      // findViewById casts its result to the declared type, so a view with this id but of another
      // class throws ClassCastException rather than taking the missing-view path.
      CardView cardViewImg = rootView.findViewById(id);
      if (cardViewImg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_to_see;
      LinearLayout llToSee = rootView.findViewById(id);
      if (llToSee == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById searches descendants as well as the root, so this matches the first view with
      // this id found in the tree.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_msg;
      TextView tvAmountMsg = rootView.findViewById(id);
      if (tvAmountMsg == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_see_line;
      // A plain View lookup like this one and view_line accepts any view class.
      View viewSeeLine = rootView.findViewById(id);
      if (viewSeeLine == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the bound view must itself be a
      // LinearLayout for the cast.
      return new MsgSystemItemBinding((LinearLayout) rootView, cardViewImg, ivImage, ivSuccess,
          llAmount, llToSee, recyclerView, tvAmount, tvAmountMsg, tvDetails, tvRmb, tvSuccess,
          tvTime, tvTitle, viewLine, viewSeeLine);
    }
    // Example: if the first ten ids resolve but tv_success does not, id is R.id.tv_success here,
    // and tv_time through view_see_line are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
