/*
 * Binds the activity_transport_set layout. inflate builds the view tree, and bind resolves an
 * included title bar plus three SwitchCompat toggles into final fields of one binding object.
 * Lookups run in a fixed order: include_title, switch_4g, switch_voice, switch_zip. The first
 * absent ID aborts binding with an exception naming it, so a caller never receives a binding with
 * a null field.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityTransportSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final SwitchCompat switch4g;

  @NonNull
  public final SwitchCompat switchVoice;

  @NonNull
  public final SwitchCompat switchZip;

  private ActivityTransportSetBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull SwitchCompat switch4g,
      @NonNull SwitchCompat switchVoice, @NonNull SwitchCompat switchZip) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.switch4g = switch4g;
    this.switchVoice = switchVoice;
    this.switchZip = switchZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching. The
    // explicit addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transport_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportSetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor; only a run
    // where all four checks pass reaches the return.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included root is bound by IncludeTitleBinding.bind before any switch is looked up, so
      // its own checks come first.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.switch_4g;
      // The cast assumes switch_4g is declared as a SwitchCompat in the layout; another widget
      // type fails with ClassCastException.
      SwitchCompat switch4g = (SwitchCompat) rootView.findViewById(id);
      if (switch4g == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      SwitchCompat switchVoice = (SwitchCompat) rootView.findViewById(id);
      if (switchVoice == null) {
        break missingId;
      }

      id = R.id.switch_zip;
      SwitchCompat switchZip = (SwitchCompat) rootView.findViewById(id);
      if (switchZip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast and for getRoot()'s declared type.
      return new ActivityTransportSetBinding((LinearLayout) rootView, binding_includeTitle,
          switch4g, switchVoice, switchZip);
    }
    // For example, with switch_voice absent, id still equals R.id.switch_voice, the message ends
    // in :id/switch_voice, and switch_zip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
