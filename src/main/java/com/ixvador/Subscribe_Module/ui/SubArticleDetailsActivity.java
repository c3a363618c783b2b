/*
 * Shows the details of one subscription article. init reads the article id from the launching
 * intent, covers the scroll view with a shimmer skeleton and asks SubscribeModel for the details.
 * Every model request carries one of the string tags declared here, and onMessageResponse routes
 * each reply by its tag. The details reply runs refresh, which fills the header, author row, HTML
 * body, collection icon and file list and wires their taps. Share-picture, follow and collection
 * replies each update only their own part. Sharing runs share button → merge → share-picture
 * request → toshare.
 */
package com.ixvador.Subscribe_Module.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.Person_Module.activity.JixuanHomeActivity;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.adapter.SubArticleAdpter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MessageEvent;
import com.ixvador.network.bean.JxDetailsBean;
import com.ixvador.network.model.SubscribeModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.photoview.PhotoShowActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen's model is the SubscribeModel returned by setModel; replies are read from its fields
 * (jxDetailsBean, url, modirltModel, jxColBean) after onMessageResponse names the request.
 */
public class SubArticleDetailsActivity extends BaseActivity<SubscribeModel> {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvHeader)
    ImageView mIvHeader;
    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;// title
    @BindView(R.id.tvTitle)
    TextView tvTitle;// title

    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvName01)
    TextView tvUserName;//昵称
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tv_share01)
    ImageView tv_share01;//分享

    @BindView(R.id.tv_collection)
    ImageView ivCollection;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvFans)
    TextView tvFans;

    @BindView(R.id.mRichTextView)
    TextView mRichTextView;

    //cloudfiles
    @BindView(R.id.tv_move)
    BorderTextView tv_move;//转存至我的网盘
    @BindView(R.id.mRecyclerViewFile)
    RecyclerView mRecyclerViewFile;
    private SubArticleAdpter mSubArticleAdpter;

    private ViewSkeletonScreen skeletonScreen;
    /**
     * id is the article id, sent with the details, collection, share-statistics and download-count
     * requests.
     */
    private String id, flag, flags;
    private JxDetailsBean jxDetailsBean;
    private CustomDialog dialog;
    /**
     * act holds "1" to subscribe or "2" to unsubscribe and is set just before toFollow. isself is
     * "1" when the article is the viewer's own. fstatus is "0" when not subscribed.
     */
    private String act, isself, fstatus;
    private int collectionNum;
    private int screenWidth;
    private IOSDialog mDialog;

    @Override
    protected SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @Override
    protected void init() {
        // Reports privacy-policy consent to the Mob SDK before this screen makes any ShareSDK
        // call.
        MobSDK.submitPolicyGrantResult(true, null);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        mDialog = new IOSDialog(mContext).builder();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        // When the intent has no extras, id stays null and the details request is still sent with
        // it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            flag = bundle.getString("flag");
            flags = bundle.getString("flags");
        }
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // The skeleton stays over the scroll view until refresh hides it when the details reply
        // arrives.
        skeletonScreen = Skeleton.bind(myScrollView)
                .load(R.layout.activity_new_project_details_skeleton)
                .shimmer(true)
                .angle(20)
                .duration(1500)     // 动画时间
                .color(R.color.white)
                .show();
        // initUI runs before the request, so the scroll and toolbar listeners exist before any
        // content is shown.
        initUI();
        getDetatils(id);
    }

    private void getDetatils(String id) {
        // The reply comes back through onMessageResponse with the GET_DETAILS tag.
        mModel.jxdetail(mContext, id, GET_DETAILS);
    }

    /**
     * onMessageResponse tells the replies apart by comparing these tags with equals, so the values
     * must stay distinct.
     */
    public final String GET_DETAILS = "getdetails";
    public final String GET_DETAILS_COL = "getdetails_col";
    public final String GET_DETAILS_SHARE_PIC = "getdetails_share_pic";
    public final String GET_DETAILS_FOLLOW = "getdetails_follow";
    public final String GET_ARICLE_DOWN = "getarticleDown";

    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Fades the toolbar title in over the first 45dp of scrolling. At a density of 2, height
        // is 90px, so scrollY 45 gives alpha 0.5 and scrollY 90 or more gives 1.
        myScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int height = DisplayUtils.dip2px(mContext, 45f);
            if (scrollY <= 0) {
                tvTitleName.setAlpha(0);
            } else if (scrollY > 0 && scrollY < height) {
                tvTitleName.setAlpha((float) scrollY / height * 1f);
            } else {
                tvTitleName.setAlpha(1f);
            }
        });

        // The cloud-file list is a plain vertical list, filled later in refresh.
        mRecyclerViewFile.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }


    /**
     * Called only from the GET_DETAILS branch of onMessageResponse. Along with drawing the screen,
     * it installs the click handlers, which capture this details object.
     */
    private void refresh(JxDetailsBean jxDetailsModel) {
        skeletonScreen.hide();
        // The collection count is parsed only when non-empty; a non-numeric value throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(jxDetailsModel.getFlcoll())) {
            collectionNum = Integer.parseInt(jxDetailsModel.getFlcoll());
        }
        // The title starts hidden because the page is shown from the top; the scroll listener
        // reveals it.
        tvTitleName.setAlpha(0);
        tvFans.setText(" · "+jxDetailsModel.getFans()+" 人订阅");
        //是否自己
        isself = jxDetailsModel.getIsself();
        //关注状态
        fstatus = jxDetailsModel.getFstatus();
        // INVISIBLE, rather than GONE, hides the subscribe button on the viewer's own article and
        // keeps its space in the row.
        if (isself.equals("1")) {
            tvFocus.setVisibility(View.INVISIBLE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
            refreshFocus(fstatus);
        }
        // The handler reads the fstatus field at tap time, so it follows the updates made by
        // follow replies. Subscribing ("0") is sent at once, while unsubscribing first asks for
        // confirmation.
        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fstatus.equals("0")) {
                    act = "1";
                    toFollow(act, jxDetailsModel.getUid());
                } else {
                    act = "2";
                    // The dialog is kept in a field so both of its button listeners can dismiss
                    // it.
                    dialog = new CustomDialog(mContext)
                            .builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", getResources().getColor(R.color.black))
                            .setSubTitle("是否确认取消订阅")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    toFollow(act, jxDetailsModel.getUid());
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                }

            }
        });
        // These default-icon options are applied only to the avatar load below; the cover loads
        // without them.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default);
        options.placeholder(R.mipmap.icon_default);
        Glide.with(mContext).load(jxDetailsModel.getCover()).into(mIvHeader);
        tvTitle.setText(jxDetailsModel.getName());
        tvTitleName.setText(jxDetailsModel.getName());
        Glide.with(mContext).load(jxDetailsModel.getFace()).apply(options).into(ivAvatar);//头像
        mRichTextView.setVisibility(View.VISIBLE);
        // The cache directory is set before fromHtml so that images inside the HTML body can be
        // cached.
        RichText.initCacheDir(this);
        RichText.fromHtml(jxDetailsModel.getVhtml())
                .scaleType(ImageHolder.ScaleType.fit_center)
                .borderRadius(4f)
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        // A tap on an image opens the photo viewer with every image URL from the
                        // body and the index that was tapped.
                        PhotoShowActivity.show(mContext, imageUrls, position, false);
                    }
                })
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(mRichTextView);
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap proceeds only when ClickUtils.isFastClick returns true, which filters
                // repeated taps; the share, collection and file handlers use the same check.
                if (ClickUtils.isFastClick()) {
                    String uid = jxDetailsModel.getUid();
                    String face = jxDetailsModel.getFace();
                    String nickname = jxDetailsModel.getNickname();
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", uid);
                    bundle.putString("type", "app");
                    // Opens the author's home page, passing the author uid and type "app".
                    toActivity(JixuanHomeActivity.class, bundle);
                }
            }
        });
        tvUserName.setText(jxDetailsModel.getNickname());
        tvDate.setText(jxDetailsModel.getTime());

        tv_share01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) merge();
            }
        });

        //是否收藏
        if (jxDetailsModel.getIscol().equals("1")) {
            ivCollection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_sub_details_collection_check));
        } else {
            ivCollection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_sub_details_collection));
        }
        // The collection tap sends the article id. The icon changes only when the server's reply
        // arrives in the GET_DETAILS_COL branch, not on the tap itself.
        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) toCollection(id);
            }
        });
        // The file list is shown only when the details contain at least one cloud file.
        if (ArrayUtils.isNullOrEmpty(jxDetailsModel.getCloudfiles())) {
            mRecyclerViewFile.setVisibility(View.GONE);
        } else {
            mRecyclerViewFile.setVisibility(View.VISIBLE);
            mSubArticleAdpter = new SubArticleAdpter(R.layout.sub_article_item, jxDetailsModel.getCloudfiles());
            mRecyclerViewFile.setAdapter(mSubArticleAdpter);
            mSubArticleAdpter.notifyDataSetChanged();
            mSubArticleAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.isFastClick()) return;
                    // This local id shadows the article-id field, which is why the next call uses
                    // SubArticleDetailsActivity.this.id.
                    int id = view.getId();
                    if (id == R.id.tvDown01) {//转存自己的网盘
                        // Records a download against the article, then opens the download screen
                        // for the tapped file's own file_id with flag "1".
                        mModel.articleDown(mContext, SubArticleDetailsActivity.this.id, GET_ARICLE_DOWN);//统计下载

                        Bundle bundle = new Bundle();
                        bundle.putString("id", ((JxDetailsBean.Cloudfiles) jxDetailsModel.getCloudfiles().get(position)).getFile_id());
                        bundle.putString("flag", "1");
                        toActivity(DownLoadActivity.class, bundle);
                    }
                }
            });
        }
    }


    /**
     * The statistics call carries no tag. Only the sharepic reply (GET_DETAILS_SHARE_PIC)
     * continues the share, to toshare.
     */
    private void toGetSharePic(String url) {
        mModel.shareStatistical(mContext, id);
        mModel.sharepic(mContext, "jx", url, "", "", "", GET_DETAILS_SHARE_PIC);
    }

    /**
     * Builds a WeChat mini-program share whose path carries the article id, uses the returned
     * picture as the card image, and reports the outcome to platformActionListener. It relies on
     * jxDetailsBean, which is set only by the details reply.
     */
    private void toshare(String url) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);// 微信
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(jxDetailsBean.getName());
        params.setTitle(jxDetailsBean.getName());
        params.setUrl("https://www.app.example/");
        params.setWxUserName("WX_MINI_PROGRAM_ID");//微信小程序开发者账号ID
        params.setWxPath("pages/index/detail?id=" + jxDetailsBean.getId() + "&type=App");//微信小程序链接地址
        params.setWxMiniProgramType(0);
        params.setImageUrl(url);
        params.setShareType(Platform.SHARE_WXMINIPROGRAM);
        wechat.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        wechat.share(params);
    }

    /**
     * Starts the share with the article cover as the source image for the share picture.
     */
    public void merge() {
        try {
            toGetSharePic(jxDetailsBean.getCover());
        } catch (Exception e) {
        }
    }

    /**
     * 关注返回
     */
    private void toFollow(String act, String uid) {
        // The reply arrives as GET_DETAILS_FOLLOW and updates fstatus and the button.
        mModel.toFollow(mContext, GET_DETAILS_FOLLOW, act, uid);
    }

    /**
     * 收藏
     */
    private void toCollection(String aticler_id) {
        // The server decides the new collection state. The reply carries it in jxColBean rather
        // than this screen flipping it.
        mModel.jxcol(mContext, aticler_id, GET_DETAILS_COL);
    }

    /**
     * Each callback posts its toast with runOnUiThread, so the toasts run on the main thread
     * whichever thread the SDK calls back on.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.d("ShareSdkActivity", platform.getName() + "  " + i + "失败 " + throwable.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("分享失败");
                }
            });
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("mobDemo", platform.getDb().exportData() + "    " + i + "成功 " + (hashMap == null ? "" : hashMap.toString()));
                    TToast.show("分享成功");
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("取消");
                }
            });
        }
    };

    /**
     * 关注
     */
    private void refreshFocus(String fstatus) {
        // Only "0" gives the blue "+ 订阅" style; "1" and every other value show the subscribed
        // style.
        if (fstatus.equals("0")) {// 未关注
            tvFocus.setText("+ 订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.white));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.selector_40_blue));
        } else if (fstatus.equals("1")) {//已关注
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
        } else {//其他状态
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_article_details;
    }

    /**
     * Dispatches model replies by tag. A tag with no branch here is ignored.
     */
    @Override
    public void onMessageResponse(String where) {
        if (GET_DETAILS.equals(where)) {
            myScrollView.setVisibility(View.VISIBLE);
            // Keeps the details object for toshare, which reads the name and id from it.
            jxDetailsBean = mModel.jxDetailsBean;
            refresh(mModel.jxDetailsBean);
        } else if (GET_DETAILS_SHARE_PIC.equals(where)) {
            if (!TextUtils.isEmpty(mModel.url)) {
                toshare(mModel.url);
            }
        } else if (GET_DETAILS_FOLLOW.equals(where)) {
            // Runs only when a follow result came back. The fstatus field is updated so the next
            // tap on the button picks the opposite action.
            if (!ActivityUtils.isEmpty(mModel.modirltModel)) {
                fstatus = mModel.modirltModel.getFstatus();
                refreshFocus(fstatus);
            }

        } else if (GET_DETAILS_COL.equals(where)) {
            if (mModel.jxColBean.getIscol().equals("1")) {//是否收藏
                ivCollection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_sub_details_collection_check));
            } else {
                ivCollection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_sub_details_collection));
            }
            // Posts a MessageEvent through the default EventBus so that any subscribed screen can
            // react to the changed collection state.
            EventBus.getDefault().post(new MessageEvent("是否收藏"));
        }
    }

}
