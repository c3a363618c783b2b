/*
 * Gives typed access to the views of the logout_message_fragment layout. These are a checkbox, a
 * text input, a Lottie animation view, a list, a scroll container, two text views and the included
 * title as an IncludeTitleBinding. bind looks up these eight children by id in a fixed order and
 * binds the include as soon as it is found. It returns the immutable holder only when every lookup
 * succeeds; the first missing id is reported by name in a NullPointerException. Both inflate
 * overloads end in bind.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;

public final class LogoutMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLogout;

  @NonNull
  public final EditText editText;

  /**
   * Nested binding for the included title rather than a single view.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LottieAnimationView pageLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLogout;

  private LogoutMessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLogout, @NonNull EditText editText,
      @NonNull IncludeTitleBinding includeTitle, @NonNull LottieAnimationView pageLoading,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollContent,
      @NonNull TextView tvLength, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.cbLogout = cbLogout;
    this.editText = editText;
    this.includeTitle = includeTitle;
    this.pageLoading = pageLoading;
    this.recyclerView = recyclerView;
    this.scrollContent = scrollContent;
    this.tvLength = tvLength;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent adds the root below, so it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.logout_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutMessageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a break, it still identifies the view that was
    // not found.
    missingId: {
      id = R.id.cb_logout;
      CheckBox cbLogout = ViewBindings.findChildViewById(rootView, id);
      if (cbLogout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View and handed to IncludeTitleBinding.bind, which builds the nested
      // binding.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before page_loading and the later lookups, so a failure inside the include surfaces
      // before those views are checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.page_loading;
      LottieAnimationView pageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pageLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LogoutMessageFragmentBinding((LinearLayout) rootView, cbLogout, editText,
          binding_includeTitle, pageLoading, recyclerView, scrollContent, tvLength, tvLogout);
    }
    // Example: if cb_logout is absent, the very first lookup breaks, id is R.id.cb_logout, and the
    // message names it even if other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
