/*
 * Shows a four-column grid of default avatar images and returns the one the user picks. init asks
 * the LoginModel for the "default_pic" list, and onMessageResponse copies the images into photos
 * before it builds the grid and MyAdapter, so the adapter's selection map matches the list size.
 * Tapping a check box marks only that cell and stores its URL in imgurl. The confirm button then
 * hands imgurl back to the caller as the "imgUrl" extra with RESULT_OK.
 */
package com.ixvador.Login_Module.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.LoginModel;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择默认头像
 */
public class DefalutPhotoActivity extends BaseActivity<LoginModel> {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.mRecycleView)
    RecyclerView recyclerView;
    private MyGridLayoutManager gridLayoutManager;
    private MyAdapter mAdapter;

    /**
     * Image URLs shared by the activity and MyAdapter; the adapter reads this field directly and
     * uses the list passed to its constructor only for its size.
     */
    List<String> photos = new ArrayList<>();

    /**
     * Selected image URL; stays empty until a cell is tapped, and the confirm button refuses to
     * return while it is empty.
     */
    private String imgurl = "";

    @Override
    protected LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        setTitle("默认头像");
        setImmersionBar(0);
        setRightTitle("确定", getResources().getColor(R.color.txt_fm_theme));
        // The result arrives later in onMessageResponse under the same "default_pic" key.
        mModel.getUserlogo(mContext, "default_pic");

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(imgurl)) {
                    TToast.show("请选择头像");
                    return;
                }
                // 携带数据回调
                Intent intent = new Intent();
                intent.putExtra("imgUrl", imgurl);
                // The caller reads the chosen URL from the "imgUrl" extra of this result.
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.slide_out_right);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_defalut_photo;
    }

    @Override
    public void onMessageResponse(String key) {
        if ("default_pic".equals(key)) {
            //默认头像
            photos.addAll(mModel.userDefaultPicBean.getImgs());
            // Four columns, matching the quarter-screen cell width set in MyViewHolder.
            gridLayoutManager = new MyGridLayoutManager(DefalutPhotoActivity.this, 4);
            //设置layoutManager
            recyclerView.setLayoutManager(gridLayoutManager);
            //创建自定义的适配器
            mAdapter = new MyAdapter(mContext, photos);
            //设置适配器
            recyclerView.setAdapter(mAdapter);
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        /**
         * Check state per adapter position; every key from 0 to size minus one starts false, and
         * at most one value is true once singleSelect has run.
         */
        private final HashMap<Integer, Boolean> map = new HashMap<>();

        public MyAdapter(Context context, List<String> list) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    map.put(i, false);
                }
            }
        }

        /**
         * 单选
         *
         * @param position
         */
        public void singleSelect(int position) {
            // Clears every entry before marking position, so exactly one cell is checked
            // afterwards, e.g. tapping 2 after 0 leaves only 2 true.
            for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
                entry.setValue(false);
            }
            map.put(position, true);
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_check, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
            // Rebinding restores the check state from map, because a recycled holder would
            // otherwise keep the state of the cell it showed before.
            myViewHolder.checkBox.setChecked(map.get(position));
            Glide.with(mContext).load(photos.get(position)).into(myViewHolder.ivAvatar);

            myViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle here is overwritten by singleSelect two lines down, so a tapped
                    // box always ends up checked rather than toggled off.
                    map.put(position, !map.get(position));
                    notifyDataSetChanged();
                    singleSelect(position);
                    // 用户选中了头像
                    imgurl = photos.get(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return photos != null ? photos.size() : 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivAvatar;
            private CheckBox checkBox;
            private RelativeLayout rl;
            View itemView;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                ivAvatar = itemView.findViewById(R.id.ivAvatar);
                checkBox = itemView.findViewById(R.id.check);
                rl = itemView.findViewById(R.id.rl);

                //重置ivAvatar宽高
                int screenWidth=((WindowManager)mContext.getSystemService(Context.
                        WINDOW_SERVICE)).getDefaultDisplay().getWidth();//屏幕宽度
                FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)ivAvatar.getLayoutParams();
                // 除4之前先去掉6
                params.width=params.height=(screenWidth-6)/4;//宽度约为屏幕宽度的1/4
                ivAvatar.setLayoutParams(params);
            }
        }
    }
}
