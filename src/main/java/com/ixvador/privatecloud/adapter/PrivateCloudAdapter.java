/*
 * Shows one list that mixes folder and file entries. Each entry's runtime type picks its view
 * type, and that view type picks the matching item provider. One choose-mode flag is shared by
 * both providers: setChoose passes it to each.
 */
package com.ixvador.privatecloud.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.PrivateFolderBean;

import java.util.List;

public class PrivateCloudAdapter extends MultipleItemRvAdapter<PrivateCloudBean, BaseViewHolder> {
    private boolean isChoose;
    public static final int TYPE_FOLDER = 0;
    public static final int TYPE_FILES = 1;

    private PrivateFilesItemPrivider filesPrivider = null;
    private PrivateFolderItemPrivider folderPrivider = null;

    public PrivateCloudAdapter(List<PrivateCloudBean> data, boolean isChoose) {
        super(data);
        this.isChoose = isChoose;
        filesPrivider = new PrivateFilesItemPrivider(isChoose);
        folderPrivider = new PrivateFolderItemPrivider(isChoose);
        // Both providers are created before finishInitialize, so they are not null when
        // registerItemProvider registers them.
        finishInitialize();
    }

    /**
     * 最重要的方法，根据不同的实体类返回对应的item类型
     */
    @Override
    protected int getViewType(PrivateCloudBean data) {
        // A PrivateFolderBean maps to TYPE_FOLDER and a PrivateFileBean to TYPE_FILES. Any other
        // subtype falls back to the folder layout.
        if (data instanceof PrivateFolderBean) {
            return TYPE_FOLDER;
        } else if (data instanceof PrivateFileBean) {
            return TYPE_FILES;
        }
        return TYPE_FOLDER;
    }


    /**
     * 注册item部件，必须写
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(filesPrivider);
        mProviderDelegate.registerProvider(folderPrivider);
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * This updates both providers but does not rebind rows, so the caller must notify the adapter
     * for the change to appear.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
        filesPrivider.setChoose(isChoose);
        folderPrivider.setChoose(isChoose);
    }
}
