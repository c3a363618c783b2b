/*
 * Binds VipPicActivity's one view field, ivTQ, from its layout and clears it again in unbind,
 * which throws if it is called a second time.
 */
package com.ixvador.Person_Module.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;

public class VipPicActivity_ViewBinding implements Unbinder {
	private VipPicActivity target;
	
	public VipPicActivity_ViewBinding(VipPicActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	/**
	 * Throws an IllegalStateException if the ivTQ id is absent from source or is not an ImageView.
	 */
	public VipPicActivity_ViewBinding(VipPicActivity target, View source) {
		this.target = target;
		
		target.ivTQ = Utils.findRequiredViewAsType(source, R.id.ivTQ, "field 'ivTQ'", ImageView.class);
	}
	
	@Override
	public void unbind() {
		VipPicActivity target = this.target;
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first makes any repeated unbind hit the exception above.
		this.target = null;
		
		target.ivTQ = null;
	}
}
