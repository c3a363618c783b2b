/*
 * Lets the user pick one avatar from a set of image URLs served by user/userlogo and hands the
 * choice back to the calling screen. onCreate sets up the toolbar and confirm button, then starts
 * GetData. GetData fills photos on OkHttp's background thread and switches to the UI thread to run
 * initUI. initUI builds a four-column grid whose MyAdapter keeps a single checked position.
 * Clicking a checkbox stores that photo's URL in imgurl, which confirm returns as the imgUrl extra
 * with RESULT_OK.
 */
package com.ixvador.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.MyGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefalutPhotoActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private MyGridLayoutManager gridLayoutManager;
    private MyAdapter myAdapter;
    /**
     * Image URLs from the server, written in GetData's callback and read by the adapter only after
     * initUI has run on the UI thread.
     */
    List<String> photos;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * URL of the checked photo. It stays empty until a checkbox is clicked, and the confirm button
     * tests exactly that.
     */
    private String imgurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defalut_photo);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        photos = new ArrayList<>();
        GetData();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(imgurl)) {
                    TToast.show("请选择头像");
                    return;
                }
                Intent it = new Intent();
                it.putExtra("imgUrl", imgurl);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }

    /**
     * 接口请求
     */
    private void GetData() {
        LoaddingShow();
        String token = MyApplication.getToken();
        String url = AppConst.BASE_URL + "user/userlogo";
        OkHttpClient okHttpClient = new OkHttpClient();
        // The request carries no form fields. The user is identified by the token header, and
        // fmver sends the app version code.
        FormBody body = new FormBody.Builder()
                .build();
        Request request = new Request.Builder().url(url).post(body).addHeader("token", token)
                .addHeader("fmver", MyApplication.getVersionCode())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoaddingDismiss();
                TToast.show(getString(R.string.Network_unavailable_check_settings));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoaddingDismiss();
                try {
                    JSONObject js = new JSONObject(response.body().string());
                    String status = js.optString("status");
                    String msg = js.optString("msg");
                    // Status "1" marks success and the URLs are read from data.imgs. Any other
                    // status shows the server's msg instead.
                    if (status.equals("1")) {
                        JSONObject data = js.optJSONObject("data");
                        JSONArray imgs = data.optJSONArray("imgs");
                        if (imgs.length() > 0) {
                            for (int k = 0; k < imgs.length(); k++) {
                                String img = imgs.get(k).toString();
                                // Because photos starts empty and k counts up from 0, inserting at
                                // index k appends in server order; a three-item array fills
                                // indexes 0, 1 and 2.
                                photos.add(k, img);
                            }
                        }
                    } else {
                        // TToast hands the message to the main thread itself.
                        TToast.show(msg);
                    }
                    // initUI touches views, so it must run on the UI thread. It runs after either
                    // status branch, so a non-success reply still builds an empty grid.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initUI();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initUI() {
        RecyclerView rvDir = findViewById(R.id.mRecycleView);
        // Span count 4 matches the quarter-width cell size set in MyViewHolder.
        gridLayoutManager = new MyGridLayoutManager(this, 4);
        rvDir.setLayoutManager(gridLayoutManager);
        // The adapter must be created after photos is filled, since its constructor seeds one
        // selection flag per photo present at that moment.
        myAdapter = new MyAdapter(mContext, photos);
        rvDir.setAdapter(myAdapter);
    }

    /**
     * Grid adapter with single-choice checkboxes. map holds one checked flag per position, and
     * singleSelect leaves at most one of them true.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private final HashMap<Integer, Boolean> map = new HashMap<>();

        /**
         * The parameters are not stored; items are read later from the activity's photos field.
         * Only the map is seeded here, with every position unchecked.
         */
        public MyAdapter(Context mContext, List<String> photos) {
            if (photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    map.put(i, false);
                }
            }
        }

        /**
         * 单选
         *
         * @param position 选择的position
         */
        public void singleSelect(int position) {
            // 选择的设置选中，其它的全部设为false
            for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
                entry.setValue(false);
            }
            // Setting true after the reset leaves this position as the only checked entry.
            // notifyDataSetChanged then rebinds every cell so the other checkboxes clear.
            map.put(position, true);
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_check, parent, false);
            return new MyViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Unboxes the stored flag, so every bound position needs the map entry the constructor
            // created.
            holder.checkBox.setChecked(map.get(position));
            Glide.with(mContext).load(photos.get(position)).into(holder.ivAvatar);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The toggle is immediately superseded by singleSelect, so a click always
                    // leaves this cell checked, even if it was already checked. imgurl follows the
                    // last photo clicked.
                    boolean select = !map.get(position);
                    map.put(position, select);
                    notifyDataSetChanged();
                    singleSelect(position);
                    imgurl = photos.get(position);
                }
            });

        }

        @Override
        public int getItemCount() {
            return photos != null ? photos.size() : 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            View itemView;
            private ImageView ivAvatar;
            private CheckBox checkBox;
            private RelativeLayout rl;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                ivAvatar = itemView.findViewById(R.id.ivAvatar);
                checkBox = itemView.findViewById(R.id.check);
                rl = itemView.findViewById(R.id.rl);
                // Each image is made square at a quarter of the display width after subtracting 6
                // pixels. For example, a 1080-pixel-wide screen gives (1080 - 6) / 4 = 268 pixels
                // per side.
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivAvatar.getLayoutParams();
                layoutParams.width = layoutParams.height = (width - 6) / 4;
                ivAvatar.setLayoutParams(layoutParams);
            }
        }
    }
}
