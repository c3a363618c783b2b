// Stand-in for androidx.databinding:viewbinding (the AGP view-binding runtime): ViewBinding.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
