/*
 * Binds the pay_card_dialog layout to twenty-two public view fields. These cover card number,
 * expiry and CVC inputs from Stripe's view package, email and zip text fields, labels, two price
 * texts, a close icon, a loading spinner and several containers. inflate creates the layout
 * without attaching it, optionally adds it to a parent, and always finishes through bind. bind
 * resolves every id in a fixed order and builds the object only when all are found, so no field is
 * null after construction; a missing view aborts with a NullPointerException naming its resource
 * id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;

public final class PayCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * etAddress is bound as a FrameLayout, not an EditText, so EditText methods are not available on
   * this field directly.
   */
  @NonNull
  public final FrameLayout etAddress;

  @NonNull
  public final CardNumberEditText etCardNumber;

  @NonNull
  public final CvcEditText etCvc;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ExpiryDateEditText etExpiry;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as EnhancedInnerShadowLayout from the project's base widget package, not an ImageView,
   * so image calls do not apply to it.
   */
  @NonNull
  public final EnhancedInnerShadowLayout ivConfirmBg;

  /**
   * Bound from the id iv_pay_loading; the field name is the camel-cased form of that id.
   */
  @NonNull
  public final ProgressBar ivPayLoading;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout llCardIcons;

  @NonNull
  public final TextView tvCardLabel;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryLabel;

  @NonNull
  public final TextView tvCvcLabel;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvExpiryLabel;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvSupportLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZipLabel;

  /**
   * The constructor is private so instances come only from bind, which has already confirmed every
   * argument exists in the tree.
   */
  private PayCardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout etAddress,
      @NonNull CardNumberEditText etCardNumber, @NonNull CvcEditText etCvc,
      @NonNull EditText etEmail, @NonNull ExpiryDateEditText etExpiry, @NonNull EditText etZip,
      @NonNull ImageView ivClose, @NonNull EnhancedInnerShadowLayout ivConfirmBg,
      @NonNull ProgressBar ivPayLoading, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout llCardIcons, @NonNull TextView tvCardLabel, @NonNull TextView tvCountry,
      @NonNull TextView tvCountryLabel, @NonNull TextView tvCvcLabel,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvExpiryLabel, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvSupportLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvZipLabel) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etCardNumber = etCardNumber;
    this.etCvc = etCvc;
    this.etEmail = etEmail;
    this.etExpiry = etExpiry;
    this.etZip = etZip;
    this.ivClose = ivClose;
    this.ivConfirmBg = ivConfirmBg;
    this.ivPayLoading = ivPayLoading;
    this.layoutBottom = layoutBottom;
    this.llCardIcons = llCardIcons;
    this.tvCardLabel = tvCardLabel;
    this.tvCountry = tvCountry;
    this.tvCountryLabel = tvCountryLabel;
    this.tvCvcLabel = tvCvcLabel;
    this.tvEmailLabel = tvEmailLabel;
    this.tvExpiryLabel = tvExpiryLabel;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvSupportLabel = tvSupportLabel;
    this.tvTitle = tvTitle;
    this.tvZipLabel = tvZipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the separate addView below does that. If attachToParent is
    // true, parent must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.pay_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCardDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed; all lookups after it are skipped.
    missingId: {
      id = R.id.etAddress;
      FrameLayout etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      // findChildViewById returns null when no descendant has this id. Its generic result is cast
      // to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead.
      id = R.id.etCardNumber;
      CardNumberEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etCvc;
      CvcEditText etCvc = ViewBindings.findChildViewById(rootView, id);
      if (etCvc == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etExpiry;
      ExpiryDateEditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.etZip;
      EditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirmBg;
      EnhancedInnerShadowLayout ivConfirmBg = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmBg == null) {
        break missingId;
      }

      // Example: if the layout lacked iv_pay_loading, the eight earlier lookups succeed and id is
      // left as R.id.iv_pay_loading. The block is then exited, and the exception message carries
      // that resource's full name.
      id = R.id.iv_pay_loading;
      ProgressBar ivPayLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLoading == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.llCardIcons;
      LinearLayout llCardIcons = ViewBindings.findChildViewById(rootView, id);
      if (llCardIcons == null) {
        break missingId;
      }

      id = R.id.tvCardLabel;
      TextView tvCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLabel == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryLabel;
      TextView tvCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryLabel == null) {
        break missingId;
      }

      id = R.id.tvCvcLabel;
      TextView tvCvcLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCvcLabel == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvExpiryLabel;
      TextView tvExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvSupportLabel;
      TextView tvSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZipLabel;
      TextView tvZipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZipLabel == null) {
        break missingId;
      }

      // Reaching here means all twenty-two lookups passed. The cast requires the layout root to be
      // a ConstraintLayout.
      return new PayCardDialogBinding((ConstraintLayout) rootView, etAddress, etCardNumber, etCvc,
          etEmail, etExpiry, etZip, ivClose, ivConfirmBg, ivPayLoading, layoutBottom, llCardIcons,
          tvCardLabel, tvCountry, tvCountryLabel, tvCvcLabel, tvEmailLabel, tvExpiryLabel,
          tvPrice1, tvPrice2, tvSupportLabel, tvTitle, tvZipLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially built binding is ever returned; the caller gets either a complete instance or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
