/*
 * Binds the single tvContent view of a ProblemActivity layout and clears it on unbind. The lookup
 * fails at once if the id is missing or the view is not a TextView.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemActivity_ViewBinding(ProblemActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemActivity target = this.target;
    // Throws on a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
