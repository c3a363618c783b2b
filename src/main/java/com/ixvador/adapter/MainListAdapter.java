/*
 * Backs the square (广场) feed as a multi-type list of SelectModel items. getViewType maps each
 * item's concrete model class to one of six type constants. registerItemProvider installs one
 * provider per section: knowledge area, 二次元, game tools, 看库, PPT and library resources. Each kind
 * of block is therefore laid out by its own provider, and setup finishes in the constructor once
 * the data is attached.
 */
package com.ixvador.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.ixvador.adapter.provider.select.GamesToolsItemPrivider;
import com.ixvador.adapter.provider.select.KanKuItemPrivider;
import com.ixvador.adapter.provider.select.KnowledgeAreaItemPrivider;
import com.ixvador.adapter.provider.select.LibraryResourcesItemPirvider;
import com.ixvador.adapter.provider.select.PPTItemPrivider;
import com.ixvador.adapter.provider.select.SecondaryYuanItemPrivider;
import com.ixvador.network.model.select.GamesToolsModel;
import com.ixvador.network.model.select.KanKuModel;
import com.ixvador.network.model.select.KnowledgeAreaModel;
import com.ixvador.network.model.select.LibraryResourcesModel;
import com.ixvador.network.model.select.PPTModel;
import com.ixvador.network.model.select.SecondaryYuanModel;
import com.ixvador.network.model.select.SelectModel;

import java.util.List;

//广场
public class MainListAdapter extends MultipleItemRvAdapter<SelectModel, BaseViewHolder> {

    /**
     * Values 0 to 5 are the ints getViewType returns, and they are the keys by which rows reach
     * their providers.
     */
    public static final int TYPE_ONE = 0;//知识领域
    public static final int TYPE_TWO = 1;//二次元
    public static final int TYPE_THREE = 2;//游戏辅助工具
    public static final int TYPE_FOUR = 3;//看库
    public static final int TYPE_FIVE = 4;//PPT
    public static final int TYPE_SIX = 5;//图书馆资源


    public MainListAdapter(List<SelectModel> data) {
        super(data);

        finishInitialize();
    }

    @Override
    protected int getViewType(SelectModel t) {
        if (t instanceof KnowledgeAreaModel){
            return TYPE_ONE;
        }
        if (t instanceof SecondaryYuanModel){
            return TYPE_TWO;
        }
        if (t instanceof GamesToolsModel){
            return TYPE_THREE;
        }
        if (t instanceof KanKuModel){
            return TYPE_FOUR;
        }
        if (t instanceof PPTModel){
            return TYPE_FIVE;
        }
        if (t instanceof LibraryResourcesModel){
            return TYPE_SIX;
        }
        return TYPE_ONE;
    }

    @Override
    public void registerItemProvider() {
        // One provider per type constant, six in all, registered in the same order as TYPE_ONE
        // through TYPE_SIX.
        mProviderDelegate.registerProvider(new KnowledgeAreaItemPrivider());
        mProviderDelegate.registerProvider(new SecondaryYuanItemPrivider());
        mProviderDelegate.registerProvider(new GamesToolsItemPrivider());
        mProviderDelegate.registerProvider(new KanKuItemPrivider());
        mProviderDelegate.registerProvider(new PPTItemPrivider());
        mProviderDelegate.registerProvider(new LibraryResourcesItemPirvider());
    }
}
