/*
 * Mixes folder and file rows like PrivateCloudAdapter, using the same type constants. File rows
 * use the single-layout PrivateFilesItemPrivider1 instead. The choose flag is passed to both
 * providers at construction and again by setChoose. No item-id override is made here.
 */
package com.ixvador.JM_Module.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.PrivateFolderBean;
import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

public class PrivateCloudAdapter1 extends MultipleItemRvAdapter<PrivateCloudBean, BaseViewHolder> {
    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_FILES = 1;

    private PrivateFilesItemPrivider1 filesPrivider = null;
    private PrivateFolderItemPrivider folderPrivider = null;

    private boolean isChoose;
    public PrivateCloudAdapter1(List<PrivateCloudBean> data,boolean isChoose) {
        super(data);

        this.isChoose = isChoose;

        // Both providers must exist before finishInitialize(), since registerItemProvider
        // registers these fields.
        filesPrivider = new PrivateFilesItemPrivider1(isChoose);
        folderPrivider = new PrivateFolderItemPrivider(isChoose);

        finishInitialize();
    }

    @Override
    protected int getViewType(PrivateCloudBean list) {
        if (list instanceof PrivateFolderBean) {
            return TYPE_FOLDER;
        } else if (list instanceof PrivateFileBean) {
            return TYPE_FILES;
        }

        // Unknown subtypes fall back to the folder type.
        return 0;
    }


    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(filesPrivider);
        mProviderDelegate.registerProvider(folderPrivider);
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Rows already bound keep their old mode until they are rebound.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;

        filesPrivider.setChoose(isChoose);
        folderPrivider.setChoose(isChoose);
    }
}
