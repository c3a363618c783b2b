/*
 * Supplies the star kind, hint, broadcast action and StarAdapter to FileKindSearchActivity, which
 * does the searching, history and paging.
 */
package com.ixvador.activity.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.FM_Module.adapter.collect.StarAdapter;
import com.ixvador.network.bean.file.CloudModel;

import java.util.List;

/**
 * Search of the user's collected files.
 */
public class StarSeachActivity extends FileKindSearchActivity {

    @Override
    String kind() {
        return "star";
    }

    @Override
    String hint() {
        return "搜索收藏文件";
    }

    @Override
    String action() {
        // Broadcasts with this action remove a row from this screen's results or reload them.
        return "android.intent.action.starSeach";
    }

    @Override
    BaseQuickAdapter<CloudModel, ?> createAdapter(List<CloudModel> data) {
        return new StarAdapter(data);
    }
}
