/*
 * Binds a titled section of knowledge-area items as a two-column grid and opens
 * NewProjectDetailsActivity with the tapped item's id. Each bind points list at the model's item
 * list, builds a new SelectTypeItem01Adapter over it, sets the title and then attaches the
 * child-click and item-click listeners. A tap on the llCollection child only shows a toast.
 */
package com.ixvador.adapter.provider.select;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.adapter.SelectTypeItem01Adapter;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.select.KnowledgeAreaModel;
import com.ixvador.widget.LoaddingDialog;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.MyGridLayoutManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeAreaItemPrivider extends BaseItemProvider<KnowledgeAreaModel, BaseViewHolder> {
    private LoaddingDialog loading;
    private ArrayList<KnowledgeAreaModel.TypeItem> list1;
    SelectTypeItem01Adapter mAdapter;
    /**
     * Refers to the item list of the most recent bind, and starts as an empty list before any
     * bind.
     */
    List<KnowledgeAreaModel.TypeItem> list = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, KnowledgeAreaModel data, int position) {
        RecyclerView mRecyclerView = helper.getView(R.id.mRecycleView);
        // A new two-span layout manager and a new adapter are built on every bind, so a recycled
        // row keeps nothing from its earlier bind.
        mRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 2));
        list = data.getItemList();
        mAdapter = new SelectTypeItem01Adapter(R.layout.select_type01_items, list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        // The grid's own size is declared as unaffected by changes to the adapter's content.
        mRecyclerView.setHasFixedSize(true);
        mAdapter.notifyDataSetChanged();
        // 通过BaseViewHolder的一些方法，为相关控件设置数据
        helper.setText(R.id.tvTitleName, data.getTitleName());

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only R.id.llCollection is matched; any other child id falls through the switch
                // with no effect.
                switch (view.getId()) {
                    case R.id.llCollection:
                        TToast.show("点击了点赞");
                        break;
                }

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The model captured in this bind is indexed by the adapter position; for example,
                // the third tile reads getItemList().get(2). The id is sent with "flag" "0" and
                // "flags" "1".
                bundle.putString("id", data.getItemList().get(position).getId());
                bundle.putString("flag", "0");
                bundle.putString("flags", "1");
                Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int viewType() {
        // 以type类型作为布局加载的条件
        return 0;
    }

    @Override
    public int layout() {
        // This layout must contain mRecycleView and tvTitleName, because convert looks up both
        // ids.
        return R.layout.selcet_type01;
    }

    @Override
    public void onClick(BaseViewHolder helper, KnowledgeAreaModel data, int position) {
        // Only delegates to the base provider; taps inside the grid reach the adapter listeners
        // set in convert.
        super.onClick(helper, data, position);

    }

    private void getDatas(KnowledgeAreaModel data) {
        if (list.size() > 0) {
            list.clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.refreshNotifyItemChanged(0);
        }
        loading = new LoaddingDialog(mContext);
        loading
                .show();
        String url = AppConst.BASE_URL + "choice/jxchange";
        OkHttpClient client = new OkHttpClient();
        //3.构建FormBody表单对象:用于添加POST请求键值对
        FormBody body = new FormBody.Builder()
                .add("atype", data.getId())
                .build();
        //4.构建请求
        final Request request = new Request.Builder()
                .url(url)
                .addHeader("token", MyApplication.getToken())
                .addHeader("fmver", MyApplication.getVersionCode())
                .post(body)
                .build();
        //5.发送请求获取响应
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loading
                        .dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                loading
                        .dismiss();
                //6.解析数据；
                try {
                    JSONObject result = new JSONObject(response.body().string());
                    final String status = result.optString("status");
                    final String msg = result.optString("msg");
                    if (status.equals("1")) {
                        JSONArray data = result.optJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject tempObject = data.optJSONObject(i);
                            KnowledgeAreaModel.TypeItem item = new KnowledgeAreaModel.TypeItem();
                            item.setId(tempObject.optString("id"));
                            item.setUrl(tempObject.optString("img"));
                            item.setTitle(tempObject.optString("tag"));
                            item.setName(tempObject.optString("name"));
                            list.add(item);
                        }
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Looper.prepare();
                                TToast.show(msg);
                                Looper.loop();
                            }
                        }).start();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.Select");
                intent.putExtra("flag", "33");
                intent.putExtra("data", (Serializable) list);
                mContext.sendBroadcast(intent);
            }
        }
    };
}
