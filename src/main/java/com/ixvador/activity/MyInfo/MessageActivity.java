/*
 * Shows the user's messages from center/getmsg in a pull-to-refresh list that loads more when
 * scrolled. initData posts a page number with OkHttp, parses the JSON by hand into MsgsBean items,
 * and appends them to mMessData on the UI thread. The adapter shares mMessData. The field pg is
 * the last page requested. Load-more advances it and fetches after 2 seconds. Refresh resets it to
 * 1, clears the list and fetches after 1 second. Each request captures mLoadGen, and its result is
 * dropped if a refresh has happened since.
 */
package com.ixvador.activity.MyInfo;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.MessageAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.MessageListModel;
import com.ixvador.utils.alert.TToast;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    private SwipeRefreshRecyclerView mRecycleView;
    private MessageAdapter mAdapter;
    /**
     * The same list is given to the adapter, and pages are appended to it in the order they
     * arrive.
     */
    List<MessageListModel.MsgsBean> mMessData=new ArrayList<>();
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * One-based page number of the most recent request, rolled back by onFailure when that request
     * fails.
     */
    private int pg=1;
    /**
     * Advanced by each refresh so that responses to earlier requests are ignored.
     */
    private int mLoadGen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        initUI();
        initData(pg);
    }

    /**
     * The parameter pg shadows the field, so the callbacks reach the field through
     * MessageActivity.this.pg.
     */
    private void initData(int pg) {
        LoaddingShow();
        // For example, if a refresh raises mLoadGen from 0 to 1 while a page-2 request made under
        // 0 is in flight, that response is ignored.
        final int gen = mLoadGen;
        String url= AppConst.BASE_URL + "center/getmsg";
        // A new client is built for each call. The token header comes from the inherited token
        // field, and fmver carries the app version code.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody requestBody=new FormBody.Builder()
                .add("pg",String.valueOf(pg))
                .build();
        Request request=new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("token",token)
                .addHeader("fmver", MyApplication.getVersionCode())
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // 此处为非UI线程
                LoaddingDismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, if a page-3 request fails while the field is still 3 and no
                        // refresh has happened, pg goes back to 2, so the next load-more asks for
                        // page 3 again. Page 1 is never rolled back.
                        if (gen == mLoadGen && pg > 1 && MessageActivity.this.pg == pg) {
                            MessageActivity.this.pg = pg - 1;
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 此处为非UI线程
                LoaddingDismiss();
                // The body is read once, on the network thread, before parsing.
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String status=jsonObject.optString("status");
                    String msg=jsonObject.optString("msg");
                    // Status "1" is success, and any other status shows the server's msg.
                    if (status.equals("1")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray msgs = data.optJSONArray("msgs");
                        // An empty msgs array adds nothing to the list. Past page 1 it marks
                        // loading as complete.
                        if(msgs.length()>0){
                            // Items are built on the network thread, but the shared list is
                            // changed only inside the UI-thread Runnable.
                            List<MessageListModel.MsgsBean> page = new ArrayList<>();
                            for (int i=0;i<msgs.length();i++){
                                JSONObject json1 = msgs.optJSONObject(i);
                                MessageListModel.MsgsBean msgsBean=new MessageListModel.MsgsBean();
                                // The id arrives as a string and is parsed to an int.
                                msgsBean.setId(Integer.parseInt(json1.optString("id")));
                                msgsBean.setContent(json1.optString("content"));
                                msgsBean.setIntime(json1.optString("intime"));
                                page.add(msgsBean);
                            }
                            if (!mContext.isFinishing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This check runs on the UI thread, where onRefresh also
                                        // changes mLoadGen, so the comparison and the append
                                        // cannot interleave.
                                        if (gen != mLoadGen) {
                                            return;
                                        }
                                        mMessData.addAll(page);
                                        mAdapter.setNewData(mMessData);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                            }

                        } else if (pg > 1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (gen == mLoadGen && mRecycleView != null) {
                                        mRecycleView.setLoadCompleted(true);
                                    }
                                }
                            });
                        }

                    }else {
                        // TToast hands the message to the main thread itself.
                        TToast.show(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The view is looked up directly rather than bound, and everything below depends on it.
        mRecycleView= (SwipeRefreshRecyclerView) findView(R.id.recycler_view);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_message_recycler_empty, null, false);
        mRecycleView. setEmptyView(emptyView);
        mRecycleView. setOnListLoadListener(this);
        mRecycleView. setOnRefreshListener(this);
        // The adapter is built on mMessData itself, so appending to that list is what fills the
        // screen.
        mAdapter = new MessageAdapter(R.layout.message_item,mMessData );
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }



    @Override
    public void onRefresh() {
        pg=1;
        // The generation is advanced at once, before the delayed fetch, so responses already in
        // flight are discarded even during the one-second wait.
        mLoadGen++;
        if (mRecycleView != null)
            mRecycleView.setLoadCompleted(false);
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMessData.size() > 0) {
                    mMessData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Refresh always requests page 1 here. The spinner is stopped right after the
                // request is queued, not when it answers.
                initData(pg);
                mAdapter.notifyDataSetChanged();
                if (mRecycleView != null)
                    mRecycleView.setRefreshing(false);
            }
        }, 1000L);
    }

    @Override
    public void onListLoad() {
        // The page is advanced immediately. If the request fails, onFailure sets it back.
        pg++;
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
                if (mRecycleView != null)
                    mRecycleView.setLoading(false);
                if (pg == 1) {
                    if (mRecycleView != null)
                        mRecycleView.setLoadCompleted(true);
                } else {
                    initData(pg);
                    if (mRecycleView != null)
                        mRecycleView.setLoading(false);
                }
            }
        }, 2000L);
    }
}
