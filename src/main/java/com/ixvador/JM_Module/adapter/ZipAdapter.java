package com.ixvador.JM_Module.adapter;

import com.ixvador.network.bean.PrivateCloudBean;

import java.util.List;

/**
 * List of the private cloud's zip files (and folders), drawn like the other private cloud lists.
 */
public class ZipAdapter extends PrivateCloudAdapter {

    public ZipAdapter(List<PrivateCloudBean> data, boolean isChoose) {
        super(data, isChoose);
    }
}
