/*
 * Supplies the cloud kind, hint, broadcast action and CloudAdapter to FileKindSearchActivity,
 * which runs the search box, history and paged result list.
 */
package com.ixvador.activity.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.FM_Module.adapter.cloud.CloudAdapter;
import com.ixvador.network.bean.file.CloudModel;

import java.util.List;

/**
 * Search of the user's cloud files and folders.
 */
public class CloudSeachActivity extends FileKindSearchActivity {

    @Override
    String kind() {
        // Sent with each search request and passed to RecordsDao for this screen's history.
        return "cloud";
    }

    @Override
    String hint() {
        return "搜索云盘文件";
    }

    @Override
    String action() {
        return "android.intent.action.cloudSeach";
    }

    @Override
    BaseQuickAdapter<CloudModel, ?> createAdapter(List<CloudModel> data) {
        return new CloudAdapter(data);
    }
}
