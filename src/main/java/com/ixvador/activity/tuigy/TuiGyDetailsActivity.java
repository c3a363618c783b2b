/*
 * Shows one task's details from the server and lets the user contribute, browse submissions,
 * report a submission and share the task as a WeChat mini program card. On each resume it empties
 * the shown submissions, starts the detail request with the task id from the intent extras, and
 * rebuilds the list adapter. The response then fills every view through refreshUI. refreshUI also
 * caches the title and money values in fields that the share path reads later: share tap, then
 * merge, then toGetSharePic fetching an image, then toshare. Network calls show a loading
 * indicator and dismiss it in their callbacks, and what back navigation does depends on the flag
 * extra.
 */
package com.ixvador.activity.tuigy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.adapter.TuiGyDetailsAdpter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.widget.dialog.ShareDialogFragment;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.TuiGYDetailsModel1;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitIMGUtil;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.widget.dialog.CustomDialog;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widght.RecyclerViewDivider;
import com.ixvador.widght.gridphotolibrary.activity.PhotoShowActivity;
import com.ixvador.widght.nineyout.NineGridLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

import rx.Subscriber;

public class TuiGyDetailsActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    BorderTextView tvStatus;
    @BindView(R.id.remain)
    TextView remain;
    @BindView(R.id.tget)
    BorderTextView tget;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvSYTime)
    TextView tvSYTime;
    @BindView(R.id.tvTouGaoNum)
    TextView tvTouGaoNum;
    @BindView(R.id.rlLookDetails)
    RelativeLayout rlLookDetails;
    @BindView(R.id.tv_share01)
    ImageView tv_share01;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.nineRenWu)
    NineGridLayout nineRenWu;
    @BindView(R.id.tvAstd)
    TextView tvAstd;
    @BindView(R.id.nineShenHe)
    NineGridLayout nineShenHe;
    @BindView(R.id.llTouGao)
    LinearLayout llTouGao;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecycleView;
    @BindView(R.id.slpinglun)
    CardView slpinglun;
    TuiGyDetailsAdpter mAdapter;
    /**
     * Task id from the intent extras. It is sent with the detail request and passed on to
     * ContributeActivity, MoreTGYDetailsActivity and the mini program page path.
     */
    private String id;
    /**
     * Intent extra read in onCreate. The value "0" makes back navigation open MainActivity instead
     * of the default back behaviour.
     */
    private String flag;
    /**
     * Server flag set by refreshUI. "0" hides the contribute button, and the value is also
     * forwarded to MoreTGYDetailsActivity.
     */
    private String isto;
    /**
     * Server flag set by refreshUI. With "0" a contribute tap goes straight to ContributeActivity;
     * any other value asks for confirmation first.
     */
    private String istip;
    /**
     * Submissions shown by mAdapter. refreshUI replaces this list with the server's list and hands
     * that same list to the adapter, so clearing it in onResume empties what is shown. toTousu
     * looks entries up here by adapter position.
     */
    List<TuiGYDetailsModel1.AnsBean> listAnsBean = new ArrayList<>();
    /**
     * Copied from the task by refreshUI for the share step: name becomes the share title and text,
     * and get, money and total are sent to the share image request.
     */
    private String name;
    private String get;
    private String money;
    private String total;
    private String logo;
    private Bundle bundle;
    private CustomDialog dialog;
    private ShareDialogFragment myDialogFragment;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private CustomDialog dialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_gy_details);
        // Privacy consent is reported to the Mob SDK here in onCreate, ahead of any share started
        // from this screen.
        MobSDK.submitPolicyGrantResult(true, null);
        // 设置状态栏的高度
        ImmersionBar.setStatusBarView(this, status_bar_view); //单独指定状态的View,给该View设置高度
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.default_window_background1).init();

        // This local bundle shadows the bundle field. Without extras, id and flag remain unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            flag = bundle.getString("flag");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TuiGyDetailsActivity", "onResume");
        // Empties the previous resume's submissions before the reload, so stale entries are not
        // shown while the new request runs.
        if (listAnsBean.size() > 0) {
            listAnsBean.clear();
            mAdapter.notifyDataSetChanged();
        }
        // This only starts the request, and its result arrives later in a callback. initUI runs at
        // once and creates the adapter that refreshUI later fills.
        initData1();
        initUI();
    }

    /**
     * Loads the task detail. Only status "1" reaches refreshUI; any other status shows the server
     * message instead.
     */
    private void initData1() {
        LoaddingShow();
        Subscriber subscriber = new Subscriber<BaseResponse<TuiGYDetailsModel1>>() {
            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Errors other than DataResultException only hide the loading indicator and show
                // no message.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseResponse<TuiGYDetailsModel1> data) {
                LoaddingDismiss();
                if (data.getStatus().equals("1")) {
                    refreshUI(data.getData());
                } else TToast.show(data.getMsg());
            }
        };
        RetrofitUtil.getInstance().tgydetail(MyApplication.getToken(), MyApplication.getVersionCode(), id, subscriber);
    }

    /**
     * Fills every view from one detail response and wires the click handlers, which read the
     * fields cached here.
     */
    private void refreshUI(TuiGYDetailsModel1 data) {
        name = data.getTask().getTitle();
        logo = data.getTask().getLogo();

        get = data.getTask().getTget();
        money = data.getTask().getRemain();
        total = data.getTask().getTotal();
        //标题
        tvName.setText(data.getTask().getTitle());
        tv01.setVisibility(View.VISIBLE);
        //剩余付费
        remain.setText("¥" + data.getTask().getRemain());
        //悬赏价格
        tget.setText(data.getTask().getTget());
        tget.setVisibility(View.VISIBLE);
        //发布者信息
        Glide.with(mContext).load(data.getTask().getLogo()).into(ivAvatar);
        tvNickName.setText(data.getTask().getNickname());
        //剩余时间
        tvSYTime.setText("剩余：" + data.getTask().getRetime());
        // Maps the status code to a label; for example, "1" shows "进行中". A code other than -1, 0,
        // 1 or 2 leaves whatever text tvStatus already had.
        String tstatus = data.getTask().getTstatus();
        tvStatus.setVisibility(View.VISIBLE);
        //状态判断
        if (tstatus.equals("-1")) tvStatus.setText("未通过");
        if (tstatus.equals("0")) tvStatus.setText("审核中");
        if (tstatus.equals("1")) tvStatus.setText("进行中");
        if (tstatus.equals("2")) tvStatus.setText("已结束");

        //任务描述
        RichText.fromHtml(data.getTask().getDesc()).scaleType(ImageHolder.ScaleType.fit_center).borderRadius(10F)
                .imageClick(new OnImageClickListener() {
                    // Tapping an image inside the rendered HTML opens PhotoShowActivity on that
                    // HTML's image list at the tapped index.
                    @Override
                    public void imageClicked(List<String> list, int i) {
                        PhotoShowActivity.show(mContext, list, i, false);
                    }
                }).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvDesc);

        //任务画廊：图片
        if (data.getTask().getImgs1().size() > 0) {
            // The grid is filled only when the task has images, so an empty list leaves the grid
            // as it was.
            nineRenWu.setImagesData(data.getTask().getImgs1());
            nineRenWu.notifyDataSetChanged();
            nineRenWu.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener() {
                @Override
                public void onImageItemClick(Context context, NineGridLayout nineGridLayout, int index, List<String> imgList) {
                    // Opens the viewer only when ClickUtils.isFastClick returns true, which
                    // throttles repeated taps.
                    if (ClickUtils.isFastClick()) {
                        PhotoShowActivity.show(context, imgList, index, false);
                    }
                }
            });
        }
        //审核说明
        RichText.fromHtml(data.getTask().getAstd()).scaleType(ImageHolder.ScaleType.fit_center).borderRadius(10F)
                .imageClick(new OnImageClickListener() {
                    // Same image handling as the description, applied to the review instructions
                    // rendered into tvAstd.
                    @Override
                    public void imageClicked(List<String> list, int i) {
                        PhotoShowActivity.show(mContext, list, i, false);
                    }
                }).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvAstd);

        //审核说明：图片
        if (data.getTask().getImgs2().size() > 0) {
            // Same grid handling for the review-instruction images.
            nineShenHe.setImagesData(data.getTask().getImgs2());
            nineShenHe.notifyDataSetChanged();
            nineShenHe.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener() {
                @Override
                public void onImageItemClick(Context context, NineGridLayout nineGridLayout, int index, List<String> imgList) {
                    if (ClickUtils.isFastClick()) {
                        PhotoShowActivity.show(context, imgList, index, false);
                    }
                }
            });
        }
        //是否可投稿
        isto = data.getTask().getIsto();
        //参与人数是否已达上限
        istip = data.getTask().getIstip();
        //投稿按钮
        if (isto.equals("0"))
            llTouGao.setVisibility(View.GONE);
        else
            llTouGao.setVisibility(View.VISIBLE);
        // The listener is set even when the button is hidden. istip decides between going straight
        // to ContributeActivity and showing a confirm dialog whose positive button does the same
        // navigation.
        llTouGao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    if (istip.equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        toActivity(ContributeActivity.class, bundle);
                    } else {
                        dialog1 = new CustomDialog(mContext).builder().setGravity(Gravity.CENTER)
                                .setTitle("提示", getResources().getColor(R.color.black))
                                .setSubTitle("当前参与人数已达上限，是否继续投稿？")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog1.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Same extras as the direct path: only the task id.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", id);
                                        toActivity(ContributeActivity.class, bundle);
                                        dialog1.dismiss();
                                    }
                                });
                        dialog1.show();
                    }
                }
            }
        });
        // The card is shown for any submissions, while tvMore appears only with 5 or more. For
        // example, 3 submissions show the card with tvMore gone, and 0 hides the card.
        if (data.getAns().size() > 0) {
            //投稿评论
            if (data.getAns().size() >= 5) {
                slpinglun.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                rlLookDetails.setClickable(true);
            } else {
                slpinglun.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.GONE);
                rlLookDetails.setClickable(false);
            }
            // Replacing the field makes the adapter and toTousu share the server's list.
            listAnsBean = data.getAns();
            mAdapter.setNewData(listAnsBean);
            mAdapter.notifyDataSetChanged();
            // The count comes from the task's total, not from the size of the returned list.
            tvTouGaoNum.setText("投稿(" + data.getTask().getTotal() + ")条");
        } else {
            slpinglun.setVisibility(View.GONE);
            rlLookDetails.setClickable(false);
        }
        // Opens the full submissions screen with the task id and isto.
        rlLookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("isto", isto);
                    toActivity(MoreTGYDetailsActivity.class, bundle);
                }
            }
        });
        //分享按钮
        tv_share01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    // Starts the share path: merge, then toGetSharePic, then toshare once an image
                    // path comes back.
                    merge(data.getTask().getSharepic());
                }
            }
        });
    }

    /**
     * Runs on every resume, so each time it sets a new adapter over the current listAnsBean. The
     * divider is added only once.
     */
    private void initUI() {
        tvTitle.setText("任务详情");
        // The toolbar back arrow goes through onBackPressed, so it follows the same flag rule as
        // the system back key.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new TuiGyDetailsAdpter(R.layout.tuigy_details_items, listAnsBean);
        RecyclerViewDivider topBottomDivider = new RecyclerViewDivider(this);
        // The divider is inset 20 dp on each side and drawn 1 dp high.
        topBottomDivider.setHorizontaloffset(DisplayUtil.dp2px(this, 20),
                DisplayUtil.dp2px(this, 20));
        topBottomDivider.setDividerColor(getResources().getColor(R.color.line));
        topBottomDivider.setDividerHeight(DisplayUtil.dp2px(this, 1));
        if (mRecycleView.getItemDecorationCount() == 0) {
            mRecycleView.addItemDecoration(topBottomDivider);
        }
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Only taps on a row's tvTousu view are handled, and each one reports that row's
        // submission.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvTousu:
                        if (ClickUtils.isFastClick()) {
                            toTousu(listAnsBean.get(position).getId());
                        }
                        break;
                }
            }
        });
    }

    /**
     * This id is the submission's id passed from the list; it shadows the task id field. Only a
     * status "1" reply shows its message, and other statuses show nothing.
     */
    private void toTousu(String id) {
        LoaddingShow();
        Subscriber subscriber = new Subscriber<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseResponse<String> data) {
                LoaddingDismiss();
                if (data.getStatus().equals("1")) {
                    TToast.show(data.getMsg());
                }
            }
        };
        RetrofitUtil.getInstance().comp(MyApplication.getToken(), id, subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the RichText state kept for this activity once the screen is destroyed.
        RichText.clear(this);
    }

    /**
     * Passes the values cached by refreshUI to toGetSharePic. Any exception thrown while starting
     * the request is caught here.
     */
    private void merge(String str) {
        try {
            toGetSharePic(get, total, money);
        } catch (Exception e) {

        }
    }

    /**
     * Requests a share image of type "tgy" built from the reward, total and remaining amount. Only
     * a status "1" reply with a non-empty path goes on to toshare.
     */
    private void toGetSharePic(String get, String total, String money) {
        LoaddingShow();
        Subscriber subscriber = new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                // Unlike the other subscribers here, completion also dismisses the loading
                // indicator.
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> data) {
                LoaddingDismiss();
                if (data.getStatus().equals("1")) {
                    String path = data.getData();
                    if (!StringUtil.isEmpty(path)) {
                        toshare(path);
                    }
                }
            }
        };
        RetrofitIMGUtil.getInstance().sharepic(MyApplication.getToken(), "tgy", "", get, total, money, subscriber);
    }

    /**
     * ShareSDK result callbacks. Each toast goes through runOnUiThread, so it is shown on the main
     * thread whichever thread the callback runs on.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.d("ShareSdkActivity", platform.getName() + "  " + i + "失败 " + throwable.getMessage());
            TuiGyDetailsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("分享失败");
                }
            });
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            TuiGyDetailsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("mobDemo", platform.getDb().exportData() + "    " + i + "成功 " + (hashMap == null ? "" : hashMap.toString()));
                    TToast.show("分享成功");
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            TuiGyDetailsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("取消");
                }
            });
        }
    };

    /**
     * Shares the task as a WeChat mini program card. The title and text are the cached task name,
     * the card image is the path from toGetSharePic, and the mini program page opens on this
     * task's id.
     */
    private void toshare(String path) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();

        shareParams.setText(name);

        shareParams.setTitle(name);
        shareParams.setUrl("https://www.app.example/");

        shareParams.setWxUserName("YOUR_WX_MINIPROGRAM_USERNAME");
        // For example, task id 42 gives the path pages/tgy/detail?id=42&type=App.
        shareParams.setWxPath("pages/tgy/detail?id=" + id + "&type=App");
        shareParams.setWxMiniProgramType(0);
        shareParams.setImageUrl(path);
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        // Success, failure and cancel are reported through platformActionListener as toasts.
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(shareParams);

    }

    @Override
    public void onBackPressed() {
        // With flag "0", this screen stores MainFlag as "0", opens MainActivity, finishes, and
        // plays only a slide-out animation. Any other flag falls back to the default back
        // behaviour.
        if (flag.equals("0")) {
            SpUtils.put(mContext, "MainFlag", "0");
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(0, R.anim.slide_out_right);
        } else {
            super.onBackPressed();
        }

    }

}
