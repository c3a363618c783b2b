/*
 * Shows a vertical list of type entries loaded through JMModel. init styles the top bar and
 * toolbar, gives the RecyclerView a vertical LinearLayoutManager, and sends the "pro_file_list"
 * request. The model answers by calling onMessageResponse with that same action string. That
 * callback copies mModel.allTypeBean's list into typeList and shows it through AllTypeAdapter.
 */
package com.ixvador.JM_Module.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.JM_Module.adapter.AllTypeAdapter;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

//更多分类
public class AllTypeActivity extends BaseActivity<JMModel> {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_topbar_layout)
    LinearLayout rl_topbar_layout;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * One list instance is handed to the adapter and reused, so every response refills this list
     * in place.
     */
    private List<TypeBean> typeList = new ArrayList<>();
    private AllTypeAdapter mAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_cloud_alltype;
    }

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        setTitle("更多小程序");
        setImmersionBar(0);
        isHideLine();
        rl_topbar_layout.setBackgroundColor(getResources().getColor(R.color.default_background));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.default_background));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The action string must match the one checked in onMessageResponse, or the result is
        // never shown.
        mModel.getPrivateCloudType(mContext, "pro_file_list");
    }

    @Override
    public void onMessageResponse(String action) {
        if ("pro_file_list".equals(action)) {
            // The list is cleared before the emptiness check. A null or empty result therefore
            // leaves typeList empty, and no adapter call is made.
            typeList.clear();
            if (!ArrayUtils.isNullOrEmpty(mModel.allTypeBean.getList())) {
                typeList.addAll(mModel.allTypeBean.getList());
                // The adapter is built on the first non-empty result. Later results pass the same
                // typeList to setNewData.
                if (mAdapter == null) {
                    mAdapter = new AllTypeAdapter(R.layout.item_private_alltype, mContext, typeList);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.setNewData(typeList);
                }
            }
        }
    }
}
