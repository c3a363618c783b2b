/*
 * Shows the detail of one message. The id and title arrive as intent extras: the title goes into
 * the toolbar and the id is sent to the message-detail request. When the status is "1", the
 * returned message fills the header card (time, logo, sender name, title, a result badge and an
 * optional amount), and its child rows are listed in the RecyclerView through the inner adapter.
 * Any other status hides the card and shows the server's message. The extras must be read before
 * initUI and getData run, because both use the fields they set.
 */
package com.ixvador.activity.share1;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.ShareMessDeatails;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.CircleImageView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import rx.Subscriber;

public class SystemMessActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitles)
    TextView tvTitles;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.ivSuccess)
    CircleImageView ivSuccess;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.llAmount)
    LinearLayout llAmount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.llDetails)
    LinearLayout llDetails;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    /**
     * Filled from the intent extras and left null when the activity starts without extras; id is
     * then passed to the request as it is.
     */
    private String id;
    private String title;
    @BindView(R.id.sl01)
    CardView sl01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_mess);
        // Registers status_bar_view with ImmersionBar as the status bar placeholder, then colours
        // the status bar white.
        ImmersionBar.setStatusBarView(SystemMessActivity.this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            title = bundle.getString("title");
        }
        initUI();
        getData(id);
    }

    private void getData(String id) {
        // The loading dialog shown here is dismissed in both onError and onNext; onCompleted does
        // nothing.
        LoaddingShow();
        RetrofitUtil.getInstance().getMsgdetail(token, MyApplication.getVersionCode(), id, new Subscriber<BaseResponse<ShareMessDeatails>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                SystemMessActivity.this.LoaddingDismiss();
                // Only a DataResultException carries a message to show; any other error just
                // dismisses the loading dialog.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }

            }

            @Override
            public void onNext(BaseResponse<ShareMessDeatails> apiResponse) {
                SystemMessActivity.this.LoaddingDismiss();
                // "1" is the only success status; any other value hides the card sl01 and toasts
                // the server message.
                if (apiResponse.getStatus().equals("1")) {
                    refresh(apiResponse.getData().getMsg());
                } else {
                    sl01.setVisibility(View.GONE);
                    TToast.show(apiResponse.getMsg());
                }


            }
        });
    }

    /**
     * Fills the detail card from one message. The status string picks the badge: "0" hides it, "1"
     * shows the success icon and "2" the fail icon, while any other value leaves the badge as it
     * was. The amount row is shown only when the amount is non-empty. A new adapter is built on
     * each call, so a second call replaces the rows rather than adding to them.
     */
    private void refresh(ShareMessDeatails.MsgBean msg) {
        tvTime.setText(msg.getIn_time());
        Glide.with(mContext).load(msg.getLogo()).into(ivAvatar);
        tvTitle.setText(msg.getSname());
        tvSuccess.setText(msg.getTitle());
        if (msg.getStatus().equals("0")) {
            ivSuccess.setVisibility(View.GONE);
        } else if (msg.getStatus().equals("1")) {
            ivSuccess.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_success)).into(ivSuccess);
        } else if (msg.getStatus().equals("2")) {
            ivSuccess.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.icon_fail)).into(ivSuccess);
        }
        if (!StringUtil.isEmpty(msg.getAmount())) {
            llAmount.setVisibility(View.VISIBLE);
            tvAmount.setText(msg.getAmount());
        } else {
            llAmount.setVisibility(View.GONE);
        }
        String mtid = msg.getMtid();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        List<ShareMessDeatails.MsgBean.ChildBean> data = msg.getChild();
        mAdapter = new TuiGYAdater01(R.layout.tuigy_items_item01, data);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter for the child rows; it is created in refresh, so it stays null until the first
     * successful response.
     */
    private TuiGYAdater01 mAdapter;

    /**
     * Relies on title having been read from the extras already; a null title leaves the toolbar
     * text empty.
     */
    private void initUI() {
        tvTitles.setText(title);
        //返回
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Renders each child row of a message as a name and value pair, using the fixed item layout.
     */
    public class TuiGYAdater01 extends BaseQuickAdapter<ShareMessDeatails.MsgBean.ChildBean, BaseViewHolder> {

        public TuiGYAdater01(int item_tuigy, List<ShareMessDeatails.MsgBean.ChildBean> mesUserFollowers) {
            super(R.layout.tuigy_items_item01, mesUserFollowers);
        }

        /**
         * Binds one row. The colour field is a hex string without the leading '#': for example
         * "FF0000" becomes "#FF0000". When the colour is empty, setTextColor is not called. A
         * malformed colour makes Color.parseColor throw IllegalArgumentException.
         */
        @Override
        protected void convert(BaseViewHolder helper, ShareMessDeatails.MsgBean.ChildBean item) {
            TextView tvContent = helper.getView(R.id.tvContent);
            helper.setText(R.id.tvName, item.getName());
            helper.setText(R.id.tvContent, item.getValue());
            String color = item.getColor();
            if (!StringUtil.isEmpty(color)) {
                tvContent.setTextColor(Color.parseColor("#" + color));
            }
        }

    }
}
