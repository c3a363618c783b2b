/*
 * Binds item_issue_fast, a layout whose root is itself a ShapeTextView. No child is looked up, so
 * bind only null-checks and casts the root. Both inflate overloads reach the same bind.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemIssueFastBinding implements ViewBinding {
    @NonNull
    private final ShapeTextView rootView;

    /**
     * tvIssue is the same object as the root, so text set through it also appears on getRoot().
     */
    @NonNull
    public final ShapeTextView tvIssue;

    private ItemIssueFastBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvIssue) {
        this.rootView = rootView;
        this.tvIssue = tvIssue;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIssueFastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIssueFastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_issue_fast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIssueFastBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException labelled rootView before any cast. A
        // non-null root of another class fails the cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ShapeTextView tvIssue = (ShapeTextView) rootView;

        return new ItemIssueFastBinding((ShapeTextView) rootView, tvIssue);
    }
}
