/*
 * Supplies the share kind, hint, broadcast action and ShareAdapter to FileKindSearchActivity,
 * which does the searching, history and paging.
 */
package com.ixvador.activity.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.FM_Module.adapter.share.ShareAdapter;
import com.ixvador.network.bean.file.CloudModel;

import java.util.List;

/**
 * Search of the files the user shares.
 */
public class ShareSearchActivity extends FileKindSearchActivity {

    @Override
    String kind() {
        return "share";
    }

    @Override
    String hint() {
        return "搜索分享文件";
    }

    @Override
    String action() {
        // Broadcasts with this action remove a row from this screen's results or reload them.
        return "android.intent.action.shareSearch";
    }

    @Override
    BaseQuickAdapter<CloudModel, ?> createAdapter(List<CloudModel> data) {
        return new ShareAdapter(data);
    }
}
