/*
 * Inflates the benefit file item layout and binds its root, two nested linear layouts and two text
 * views into final fields. inflate produces the view tree and bind resolves each child in turn.
 * The first child that cannot be found ends binding with an exception that names its resource.
 * bind works on any view whose root is a LinearLayout containing the required IDs.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class BenefitFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  private BenefitFileItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBenefit,
      @NonNull LinearLayout llBenefits, @NonNull LinearLayout llFile, @NonNull TextView tvContent,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llBenefit = llBenefit;
    this.llBenefits = llBenefits;
    this.llFile = llFile;
    this.tvContent = tvContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the caller decides where the
    // returned root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.benefit_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitFileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llBenefit needs no lookup because it is the root view itself. If the root is not a
      // LinearLayout, this cast fails before any child is checked.
      LinearLayout llBenefit = (LinearLayout) rootView;

      id = R.id.ll_benefits;
      // The lookups run in order ll_benefits, llFile, tv_content, tv_type. If both llFile and
      // tv_type are absent, the error names llFile.
      LinearLayout llBenefits = rootView.findViewById(id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.llFile;
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llBenefit, so getRoot() and llBenefit return
      // the same instance.
      return new BenefitFileItemBinding((LinearLayout) rootView, llBenefit, llBenefits, llFile,
          tvContent, tvType);
    }
    // This line is reached only through a break. Each break leaves id set to the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
