/*
 * Binds the item_subscription_card layout. inflate turns the layout resource into a view tree, and
 * bind walks that tree, resolving 29 child views by id before any field is set. The result holds a
 * FrameLayout root plus two status images, eight numbered layoutField/tvName/tvValue triples, a
 * container, a status text and a name text, all final. The constructor is private, so bind is the
 * only path to an instance. bind either returns a complete binding or throws, so a holder never
 * exposes a null view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemSubscriptionCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatusBg;

  /**
   * First of eight LinearLayouts numbered 0 to 7, and each index N has a matching tvNameN and
   * tvValueN. Adding a row therefore means adding a field, a constructor parameter, a lookup and a
   * constructor argument for each of the three.
   */
  @NonNull
  public final LinearLayout layoutField0;

  @NonNull
  public final LinearLayout layoutField1;

  @NonNull
  public final LinearLayout layoutField2;

  @NonNull
  public final LinearLayout layoutField3;

  @NonNull
  public final LinearLayout layoutField4;

  @NonNull
  public final LinearLayout layoutField5;

  @NonNull
  public final LinearLayout layoutField6;

  @NonNull
  public final LinearLayout layoutField7;

  @NonNull
  public final LinearLayout llFieldsContainer;

  @NonNull
  public final TextView tvName0;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvName6;

  @NonNull
  public final TextView tvName7;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValue0;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvVipName;

  /**
   * Only bind calls this, passing views it has already confirmed are non-null. The parameters are
   * positional and many share a type, so swapping two TextView arguments still compiles but binds
   * the wrong views.
   */
  private ItemSubscriptionCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivStatusBg, @NonNull LinearLayout layoutField0,
      @NonNull LinearLayout layoutField1, @NonNull LinearLayout layoutField2,
      @NonNull LinearLayout layoutField3, @NonNull LinearLayout layoutField4,
      @NonNull LinearLayout layoutField5, @NonNull LinearLayout layoutField6,
      @NonNull LinearLayout layoutField7, @NonNull LinearLayout llFieldsContainer,
      @NonNull TextView tvName0, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvName4, @NonNull TextView tvName5,
      @NonNull TextView tvName6, @NonNull TextView tvName7, @NonNull TextView tvStatus,
      @NonNull TextView tvValue0, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3, @NonNull TextView tvValue4, @NonNull TextView tvValue5,
      @NonNull TextView tvValue6, @NonNull TextView tvValue7, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivStatusBg = ivStatusBg;
    this.layoutField0 = layoutField0;
    this.layoutField1 = layoutField1;
    this.layoutField2 = layoutField2;
    this.layoutField3 = layoutField3;
    this.layoutField4 = layoutField4;
    this.layoutField5 = layoutField5;
    this.layoutField6 = layoutField6;
    this.layoutField7 = layoutField7;
    this.llFieldsContainer = llFieldsContainer;
    this.tvName0 = tvName0;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvName7 = tvName7;
    this.tvStatus = tvStatus;
    this.tvValue0 = tvValue0;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvVipName = tvVipName;
  }

  /**
   * Returns the inflated root. Attaching it to a parent is the caller's job unless inflate was
   * asked to do it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static ItemSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The add is done below instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the id lookups on the fresh tree, so a layout lacking any required id fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id being
    // sought, and only a full pass reaches the return inside it. Example: if ivStatus and
    // ivStatusBg are found but layoutField0 is absent, id holds R.id.layoutField0 at the break and
    // the later views are never searched.
    missingId: {
      // Assigning id before each search is what lets the code after the block name the failing
      // view. A lookup added without this assignment would report the previous id.
      id = R.id.ivStatus;
      // findChildViewById searches below rootView and returns null on no match rather than
      // throwing, which is why every result is checked.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivStatusBg;
      ImageView ivStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBg == null) {
        break missingId;
      }

      id = R.id.layoutField0;
      LinearLayout layoutField0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField0 == null) {
        break missingId;
      }

      id = R.id.layoutField1;
      LinearLayout layoutField1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField1 == null) {
        break missingId;
      }

      id = R.id.layoutField2;
      LinearLayout layoutField2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField2 == null) {
        break missingId;
      }

      id = R.id.layoutField3;
      LinearLayout layoutField3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField3 == null) {
        break missingId;
      }

      id = R.id.layoutField4;
      LinearLayout layoutField4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField4 == null) {
        break missingId;
      }

      id = R.id.layoutField5;
      LinearLayout layoutField5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField5 == null) {
        break missingId;
      }

      id = R.id.layoutField6;
      LinearLayout layoutField6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField6 == null) {
        break missingId;
      }

      id = R.id.layoutField7;
      LinearLayout layoutField7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField7 == null) {
        break missingId;
      }

      // The container is looked up after all eight rows, so when a row and the container are both
      // missing, the row's id is the one reported.
      id = R.id.llFieldsContainer;
      LinearLayout llFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFieldsContainer == null) {
        break missingId;
      }

      id = R.id.tvName0;
      TextView tvName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvName0 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvName4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tvName5;
      TextView tvName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvName5 == null) {
        break missingId;
      }

      id = R.id.tvName6;
      TextView tvName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvName6 == null) {
        break missingId;
      }

      id = R.id.tvName7;
      TextView tvName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvName7 == null) {
        break missingId;
      }

      // The lookup order here decides which id a message names, not which views are required;
      // every one of them is required.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvValue0;
      TextView tvValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue0 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tvValue5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tvValue6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tvValue7;
      TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      // Last check; passing it means all 29 children were found.
      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here even though every child was found.
      return new ItemSubscriptionCardBinding((FrameLayout) rootView, ivStatus, ivStatusBg,
          layoutField0, layoutField1, layoutField2, layoutField3, layoutField4, layoutField5,
          layoutField6, layoutField7, llFieldsContainer, tvName0, tvName1, tvName2, tvName3, tvName4,
          tvName5, tvName6, tvName7, tvStatus, tvValue0, tvValue1, tvValue2, tvValue3, tvValue4,
          tvValue5, tvValue6, tvValue7, tvVipName);
    }
    // Reached only through a break. getResourceName gives the package-qualified name, such as one
    // ending in id/tvVipName, which is clearer in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
