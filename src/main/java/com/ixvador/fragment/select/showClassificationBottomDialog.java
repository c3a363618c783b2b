package com.ixvador.fragment.select;

import android.content.Context;

import com.ixvador.jingfile_module.bean.ResourceTypeBean;
import com.ixvador.jingfile_module.dialog.ResourceBottomTypeDialog;

import java.util.List;

/**
 * Two-level tag sheet of the classification screen: the sub-tags of the type at position; the
 * chosen tag is posted on EventBus like the resource screen's sheet.
 */
public class showClassificationBottomDialog {

    public void BottomDialog(Context context, List<ResourceTypeBean> types, int flags, String atypes, int position, String typeId) {
        new ResourceBottomTypeDialog().BottomDialog(context, types, flags, atypes, position, typeId);
    }
}
