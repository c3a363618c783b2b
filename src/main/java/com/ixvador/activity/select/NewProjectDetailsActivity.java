/*
 * Shows the detail page for one selected item. onCreate reads the id, flag and flags extras, and
 * initUI wires the two lists and the scroll fade. getDetatils then fetches a JxDetailsModel; on
 * success it stores it in jxDetailsModel and hands it to refresh, which fills the views and
 * attaches the click handlers. The collect, unlock, download and share paths read that stored
 * model later, so they depend on the fetch having succeeded. Follow, collect, useful/useless
 * voting, unlocking extra content and requesting a download link each call RetrofitUtil with an rx
 * Subscriber that calls LoaddingShow first and LoaddingDismiss in onNext and onError, treating a
 * status of "1" as success. Downloads pass a storage permission request and a duplicate check
 * against DownloadManager before a task is created; sharing fetches a poster image and then sends
 * a WeChat mini-program card through ShareSDK.
 */
package com.ixvador.activity.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.talvetor.download.DownloadInfo;
import com.talvetor.download.DownloadManager;
import com.talvetor.download.DownloadTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.JixuanHomeActivity;
import com.ixvador.FM_Module.ui.DownLoadListActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.adapter.NewJXDetailAdapter;
import com.ixvador.adapter.NewJXDetailsImgAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MessageEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.JXLikeModel;
import com.ixvador.network.model.JxDetailsModel;
import com.ixvador.network.model.ModirltModel;
import com.ixvador.network.model.SvipDownModel;
import com.ixvador.network.model.select.JxColModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitIMGUtil;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.DensityUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.BorderRelativeLayout;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widght.gridphotolibrary.activity.PhotoShowActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mob.MobSDK;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class NewProjectDetailsActivity extends BaseActivity {

    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.rlCollection)
    BorderRelativeLayout rlCollection;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvHeader)
    ImageView mIvHeader;
    @BindView(R.id.tv_share)
    ImageView tv_share;
    @BindView(R.id.tv_share01)
    ImageView tv_share01;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvName01)
    TextView tvUserName;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.fileFormat)
    ImageView fileFormat;
    @BindView(R.id.tvPTitle)
    TextView tvPTitle;
    @BindView(R.id.ra_userful)
    RadioButton ra_userful;
    @BindView(R.id.ra_userless)
    RadioButton ra_userless;
    @BindView(R.id.tvDownSize)
    TextView tvDownSize;
    @BindView(R.id.tvDownNum)
    TextView tvDownNum;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.mRichTextView)
    TextView mRichTextView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.status_bar_view01)
    View status_bar_view01;
    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.mRecycleViewImg)
    RecyclerView mRecycleViewImg;
    @BindView(R.id.mRichTextView2)
    TextView mRichTextView2;
    @BindView(R.id.mRg)
    RadioGroup mRg;
    @BindView(R.id.tvDown01)
    BorderTextView tvDown01;
    @BindView(R.id.tvDown)
    BorderTextView tvDown;
    @BindView(R.id.llDown)
    BorderRelativeLayout llDown;
    @BindView(R.id.rldang)
    RelativeLayout rldang;
    @BindView(R.id.ivdown04)
    ImageView ivdown04;
    @BindView(R.id.tv_move)
    BorderTextView tv_move;
    @BindView(R.id.zhedang)
    View zhedang;

    /**
     * Two-column grid adapter over bsfilesBeanList; refresh swaps in the server list with
     * setNewData.
     */
    private NewJXDetailAdapter mAdapter;
    private CustomDialog dialog;
    /**
     * Item id taken from the launching intent; it is sent with the detail, collect, like, unlock
     * and download requests.
     */
    private String id;
    /**
     * flags decides back navigation in onBackPressed: "0" returns to MainActivity and any other
     * value uses the default back behaviour.
     */
    private String flag, flags;
    /**
     * fstatus holds the current follow state ("0" means not followed) and is updated after each
     * follow request; act is the action code sent with toFollow.
     */
    private String isself, fstatus, act;
    private String st;
    private JxDetailsModel jxDetailsModel;
    /**
     * Local collection counter, seeded from getFlcoll in refresh and moved by one on each collect
     * toggle; it is shown only for ptype "33".
     */
    private int collectionNum;
    /**
     * The item-click handler in refresh indexes this list, so it must stay the same list the
     * adapter was given by setNewData.
     */
    List<JxDetailsModel.BsfilesBean> bsfilesBeanList = new ArrayList<>();
    /**
     * The image adapter's click handler in initUI reads this field at click time, so it sees the
     * list that refresh assigned rather than the empty initial one.
     */
    List<String> imgs = new ArrayList<>();
    private NewJXDetailsImgAdapter mImgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Consent is reported to MobSDK before any ShareSDK call on this screen; ImmersionBar then
        // tints the status bar white and sizes status_bar_view to match it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project_details);

        MobSDK.submitPolicyGrantResult(true, null);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();

        // All three extras stay null when the intent carries no bundle.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            flag = bundle.getString("flag");
            flags = bundle.getString("flags");
        }

        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        // initUI has to run before getDetatils, because refresh calls setNewData on mAdapter and
        // mImgAdapter, which initUI creates.
        initUI();
        getDetatils(id);
    }

    private void refresh(JxDetailsModel jxDetailsModel) {
        // An empty or missing collection count leaves collectionNum at its previous value, which
        // is 0 on first load; a non-numeric value makes parseInt throw.
        if (!TextUtils.isEmpty(jxDetailsModel.getFlcoll())) {
            collectionNum = Integer.parseInt(jxDetailsModel.getFlcoll());
        }

        // The toolbar title starts fully transparent, and the scroll listener in initUI fades it
        // in.
        tvTitleName.setAlpha(0);
        tvFans.setText(" · " + jxDetailsModel.getFans() + " 粉丝");
        // With an empty related-files list, the adapter keeps whatever data it already had.
        if (jxDetailsModel.getBsfiles().size() > 0) {
            bsfilesBeanList = jxDetailsModel.getBsfiles();
            mAdapter.setNewData(bsfilesBeanList);
            mAdapter.notifyDataSetChanged();
        }

        isself = jxDetailsModel.getIsself();
        fstatus = jxDetailsModel.getFstatus();

        // isself "1" marks the viewer's own item, so the follow button is hidden but still takes
        // up its space (INVISIBLE, not GONE).
        if (isself.equals("1")) {
            tvFocus.setVisibility(View.INVISIBLE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
            refreshFocus(fstatus);
        }
        // The listener reads the fstatus field when clicked, so it follows the latest value stored
        // by toFollow. Following ("1") goes straight to the server, while unfollowing ("2") first
        // asks for confirmation in a CustomDialog.
        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fstatus.equals("0")) {
                    act = "1";
                    toFollow(act, jxDetailsModel.getUid());
                } else {
                    act = "2";
                    dialog = new CustomDialog(mContext).builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", getResources().getColor(R.color.black))
                            .setSubTitle("是否确认取消订阅")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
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

        // These placeholder and error drawables are applied only to the avatar load below; the
        // cover image loads without them.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default08);
        options.placeholder(R.mipmap.icon_default08);

        Glide.with(mContext)
                .load(jxDetailsModel.getCover())
                .into(mIvHeader);

        tvTitle.setText(jxDetailsModel.getName());
        tvTitleName.setText(jxDetailsModel.getName());

        Glide.with(mContext)
                .load(jxDetailsModel.getFace())
                .apply(options)
                .into(ivAvatar);

        // Opens the author's home page with the author's uid and type "app"; isFastClick filters
        // out rapid repeat taps.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    String uid = jxDetailsModel.getUid();
                    jxDetailsModel.getFace();
                    jxDetailsModel.getNickname();
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", uid);
                    bundle.putString("type", "app");
                    toActivity(JixuanHomeActivity.class, bundle);
                }
            }
        });
        tvUserName.setText(jxDetailsModel.getNickname());

        tvDate.setText(jxDetailsModel.getTime());
        fileFormat.setImageResource(FileIconUtils.GetHeaderImgById(jxDetailsModel.getExt()));
        tvPTitle.setText(jxDetailsModel.getName());

        // st1 and st2 are the stored useful/useless votes; each radio is checked only when its
        // value is exactly "1".
        if (jxDetailsModel.getSt1().equals("1")) {
            ra_userful.setChecked(true);
        } else {
            ra_userful.setChecked(false);
        }

        if (jxDetailsModel.getSt2().equals("1")) {
            ra_userless.setChecked(true);
        } else {
            ra_userless.setChecked(false);
        }

        // The two share icons trigger the same flow through merge.
        tv_share01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    merge();
                }
            }
        });

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    merge();
                }
            }
        });

        // ptype selects the layout. "33" shows collection count and view count, hides both
        // download buttons, and shows the overlay, the lock icon and the unlock button, with the
        // overlay at 85% opacity. Any other ptype shows download count and file size with both
        // download buttons visible.
        String ptype = jxDetailsModel.getPtype();
        if ("33".equals(ptype)) {

            tvDownNum.setText("收藏：");
            tvDownSize.setText("  /  浏览量：");
            tvNum.setText(collectionNum + "");
            tvSize.setText(jxDetailsModel.getFlview());
            tvDown01.setVisibility(View.GONE);
            tvDown.setVisibility(View.INVISIBLE);
            rldang.setVisibility(View.VISIBLE);
            ivdown04.setVisibility(View.VISIBLE);
            tv_move.setVisibility(View.VISIBLE);
            zhedang.setAlpha((float) 0.85);

        } else {

            tvDownNum.setText("下载次数：");
            tvDownSize.setText("  /  文件大小：");
            tvNum.setText(jxDetailsModel.getFldown());
            tvSize.setText(jxDetailsModel.getSize());
            tvDown01.setVisibility(View.VISIBLE);
            tvDown.setVisibility(View.VISIBLE);
            rldang.setVisibility(View.GONE);
            ivdown04.setVisibility(View.GONE);
            tv_move.setVisibility(View.GONE);
        }

        // ptypes "1" and "26" show the item as a vertical list of images from getImgs; every other
        // type renders getVhtml as rich text.
        if ("1".equals(ptype) || "26".equals(ptype)) {
            mRecycleViewImg.setVisibility(View.VISIBLE);
            mRichTextView.setVisibility(View.GONE);
            imgs = jxDetailsModel.getImgs();
            mImgAdapter.setNewData(imgs);
            mImgAdapter.notifyDataSetChanged();
        } else {
            mRichTextView.setVisibility(View.VISIBLE);
            mRecycleViewImg.setVisibility(View.GONE);
            // RichText needs its cache directory set up before fromHtml; tapping an image in the
            // rendered HTML opens PhotoShowActivity on that image's position.
            RichText.initCacheDir(this);
            RichText.fromHtml(jxDetailsModel.getVhtml()).scaleType(ImageHolder.ScaleType.fit_center).borderRadius(10f)
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            PhotoShowActivity.show(mContext, imageUrls, position, false);
                        }
                    }).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(mRichTextView);
        }

        // For ptype "33", this button asks the server for the rest of the content through toMove.
        tv_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    toMove(id);
                }
            }
        });

        // Opens another instance of this activity for the tapped related file, passing flags "1"
        // so that its back press just returns here.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bsfilesBeanList.get(position).getId());
                    bundle.putString("flag", "0");
                    bundle.putString("flags", "1");
                    Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // Both download buttons request storage permission first; the download starts only from
        // the granted callback.
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    checkPermission(jxDetailsModel);
                }
            }
        });

        tvDown01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    checkPermission(jxDetailsModel);
                }
            }
        });

        // The collect label and icon come from the server's iscol flag here, and toCollection
        // updates them after each toggle.
        if (jxDetailsModel.getIscol().equals("1")) {
            tvCollection.setText("已加入收藏");
            ivCollection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_jingxuan_collection));
        } else {
            tvCollection.setText("加入收藏夹");
            ivCollection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_jingxuan_uncollection));
        }

        rlCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    toCollection(id);
                }
            }
        });

    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE through XXPermissions. If granted, it moves on to the
     * duplicate check in addTask. A permanent denial shows a toast and opens the app's permission
     * settings page; any other denial only shows a toast.
     */
    private void checkPermission(JxDetailsModel jxDetailsModel) {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        addTask(jxDetailsModel);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(NewProjectDetailsActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * Sends a follow ("1") or unfollow ("2") request for uid, then copies the server's returned
     * fstatus into the field and the button. A failure that is not a DataResultException only
     * dismisses the loading indicator and shows nothing.
     */
    private void toFollow(String act, String uid) {
        LoaddingShow();
        RetrofitUtil.getInstance().getModirlt(MyApplication.getToken(), MyApplication.getVersionCode(), uid, act, new Subscriber<BaseResponse<ModirltModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ModirltModel> refreshToken) {
                LoaddingDismiss();
                if (refreshToken.getStatus().equals("1")) {
                    // The returned follow state is applied only when data is present; the server
                    // message is shown either way.
                    if (!StringUtil.isEmpty(refreshToken.getData())) {
                        fstatus = refreshToken.getData().getFstatus();
                        refreshFocus(fstatus);
                    }
                    TToast.show(refreshToken.getMsg());
                } else {
                    TToast.show(refreshToken.getMsg());
                }
            }
        });
    }

    /**
     * "0" shows the subscribe style. "1" and every other value show the same subscribed style, so
     * an unknown status looks like subscribed.
     */
    private void refreshFocus(String fstatus) {
        if (fstatus.equals("0")) {
            tvFocus.setText("+ 订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.white));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_subscribe));
        } else if (fstatus.equals("1")) {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
        } else {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
        }
    }

    /**
     * Loads the item details. A successful response is stored in jxDetailsModel and passed to
     * refresh, a non-success status shows the server message, and any non-DataResultException
     * error shows a generic network-unstable toast.
     */
    private void getDetatils(String id) {
        LoaddingShow();
        RetrofitUtil.getInstance().jxdetail(token, id, new Subscriber<BaseResponse<JxDetailsModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException e1 = (DataResultException) e;
                    TToast.show(e1.getMsg());
                } else {
                    TToast.show("当前网络不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<JxDetailsModel> refreshToken) {
                LoaddingDismiss();
                // Putting the literal first keeps a null status from throwing; it just counts as
                // failure.
                if ("1".equals(refreshToken.getStatus())) {
                    jxDetailsModel = refreshToken.getData();
                    refresh(jxDetailsModel);
                } else {
                    TToast.show(refreshToken.getMsg());
                }
            }
        });
    }

    /**
     * Toggles collection on the server, which reports the resulting iscol. The local count moves
     * by one to match: for example, 12 becomes 13 when iscol comes back "1" and 11 otherwise.
     * EventBus listeners are then told that the collection state changed.
     */
    private void toCollection(String id) {
        LoaddingShow();
        RetrofitUtil.getInstance().jxcol(MyApplication.getToken(), id, new Subscriber<BaseResponse<JxColModel>>() {
            @Override
            public void onCompleted() {
                // Loading is also dismissed on completion, so this subscriber may dismiss twice
                // after a successful call.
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
            public void onNext(BaseResponse<JxColModel> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    if (response.getData().getIscol().equals("1")) {
                        tvCollection.setText("已加入收藏");
                        collectionNum = collectionNum + 1;

                        tvCollection.setTextColor(mContext.getResources().getColor(R.color.text05_color));
                        ivCollection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_jingxuan_collection));
                    } else {
                        tvCollection.setText("加入收藏夹");
                        collectionNum = collectionNum - 1;

                        tvCollection.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
                        ivCollection.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_jingxuan_uncollection));
                    }
                    EventBus.getDefault().post(new MessageEvent("是否收藏"));

                    // tvNum shows the collection count only for ptype "33"; other types show
                    // download count there, so it is left alone.
                    String ptype = jxDetailsModel.getPtype();
                    if ("33".equals(ptype)) {
                        tvNum.setText(collectionNum + "");
                    }

                }
            }
        });
    }

    /**
     * Sends a vote, st "1" for useful and "0" for useless, and then sets both radios from the
     * server's st1 and st2 instead of the local tap. That keeps the radios matching the stored
     * vote even when the request changes nothing.
     */
    private void toLike(String st) {
        LoaddingShow();
        RetrofitUtil.getInstance().jxlike(token, id, st, new Subscriber<BaseResponse<JXLikeModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<JXLikeModel> response) {
                LoaddingDismiss();
                if ("1".equals(response.getStatus())) {
                    String st1 = response.getData().getSt1();
                    String st2 = response.getData().getSt2();
                    if (st1.equals("1")) {
                        ra_userful.setChecked(true);
                    } else {
                        ra_userful.setChecked(false);
                    }
                    if (st2.equals("1")) {
                        ra_userless.setChecked(true);
                    } else {
                        ra_userless.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * Requests the hidden part of a ptype "33" item. On success it hides the lock controls and
     * re-renders the rich text as the original vhtml followed by the returned HTML string.
     */
    private void toMove(String id) {
        LoaddingShow();
        RetrofitUtil.getInstance().gethfcon(token, id, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                LoaddingDismiss();
                if ("1".equals(response.getStatus())) {
                    tv_move.setVisibility(View.GONE);
                    rldang.setVisibility(View.GONE);
                    ivdown04.setVisibility(View.GONE);

                    RichText.fromHtml(jxDetailsModel.getVhtml() + response.getData()).scaleType(ImageHolder.ScaleType.fit_center).borderRadius(10f)
                            .imageClick(new OnImageClickListener() {
                                @Override
                                public void imageClicked(List<String> imageUrls, int position) {
                                    PhotoShowActivity.show(mContext, imageUrls, position, false);
                                }
                            }).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(mRichTextView);
                } else {
                    TToast.show(response.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server for a download link, then creates a DownloadManager task. The task uses the
     * numeric item id, the link, and a file name of name + "." + ext with spaces and slashes
     * removed: name "My Doc/2" with ext "pdf" becomes "MyDoc2.pdf". The file size goes in as
     * extras.
     */
    private void toDownLoad(JxDetailsModel jxDetailsModel) {
        LoaddingShow();
        RetrofitUtil.getInstance().jxdown(token, id, new Subscriber<BaseResponse<SvipDownModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<SvipDownModel> refreshToken) {
                LoaddingDismiss();
                if ("1".equals(refreshToken.getStatus())) {
                    final String link = refreshToken.getData().getLink();
                    Log.d("TAG下载4", link);
                    refreshToken.getData().getExtension();

                    //添加一个下载任务
                    tasks.add(controller.newTask(Integer.parseInt(jxDetailsModel.getId()), link, (jxDetailsModel.getName() + "." + jxDetailsModel.getExt()).replaceAll(" ", "").replaceAll("/", "")).extras(jxDetailsModel.getSize()).create());
                    // addTask creates a new empty tasks list before each download, so index 0 is
                    // the task just added.
                    tasks.get(0).start();

                    // After starting the task, the download list screen opens with flag "1", an
                    // empty path and Tag "0".
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "1");
                    bundle.putString("path", "");
                    bundle.putString("Tag", "0");
                    toActivity(DownLoadListActivity.class, bundle);

                }
            }
        });
    }

    private int screenWidth;
    private List<DownloadTask> tasks;
    private DownloadManager controller;
    private List<DownloadInfo> mFinishData;
    private String key;

    /**
     * Checks whether this item is already known to DownloadManager before asking for a link. The
     * key is built the same way as the download task's id, so a second tap on an item already
     * queued or finished shows a toast instead of downloading again. A non-numeric item id makes
     * parseLong throw.
     */
    private void addTask(JxDetailsModel jxDetailsModel) {
        controller = DownloadManager.getInstance();
        tasks = new ArrayList<>();
        key = generateKey(Long.parseLong(jxDetailsModel.getId()), (jxDetailsModel.getName() + "." + jxDetailsModel.getExt()).replaceAll(" ", "").replaceAll("/", ""));

        mFinishData = controller.getAllInfo();

        boolean isEquals = false;
        // Linear scan over every stored DownloadInfo that stops at the first entry whose key
        // matches.
        for (int i = 0; i < mFinishData.size(); i++) {
            if (mFinishData.get(i).key.equals(key)) {
                isEquals = true;
                break;
            }
        }

        if (isEquals) {
            TToast.show("该文件已经在下载列表中");
        } else {
            toDownLoad(jxDetailsModel);
        }

    }

    /**
     * Returns the id as a decimal string, so id 1234 gives "1234"; addTask compares this string
     * with DownloadInfo.key.
     */
    private String generateKey(long id, String url) {
        return id + "";
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Related files are laid out two per row; images use a single vertical column.
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new NewJXDetailAdapter(R.layout.jxdetails01_items, bsfilesBeanList);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mRecycleViewImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mImgAdapter = new NewJXDetailsImgAdapter(R.layout.jxdetails_items_img, imgs);
        mRecycleViewImg.setAdapter(mImgAdapter);
        mImgAdapter.notifyDataSetChanged();

        mImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoShowActivity.show(mContext, imgs, position, false);
            }
        });

        // Each vote radio sends its own st value on click; the checked state is then reset from
        // the server response in toLike.
        ra_userful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st = "1";
                toLike(st);
            }
        });

        ra_userless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st = "0";
                toLike(st);
            }
        });

        // Fade the toolbar title in over the first 45dp of scrolling
        myScrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The threshold is 45dp converted to pixels by DensityUtil.dip2px; at scrollY 0 the
            // lower status bar view is shown, and once scrolling starts it is hidden.
            int height = DensityUtil.dip2px(mContext, 45);
            if (scrollY <= 0) {
                tvTitleName.setAlpha(0);
                status_bar_view01.setVisibility(View.VISIBLE);
            } else if (scrollY > 0 && scrollY < height) {
                // Alpha rises linearly with scroll: if the threshold is 135 pixels, a scrollY of
                // 27 gives 27 / 135 = 0.2. At or past the threshold, alpha stays at 1.
                float scale = (float) scrollY / height;
                tvTitleName.setAlpha(scale * 1);
                status_bar_view01.setVisibility(View.GONE);
            } else {
                tvTitleName.setAlpha(1);
                status_bar_view01.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases RichText resources tied to this activity, matching the initCacheDir and
        // fromHtml calls made in refresh and toMove.
        RichText.clear(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Sends the "android.intent.action.collection" broadcast each time the screen pauses, so
        // receivers can reload collection state after a toggle made here.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.collection");
        sendBroadcast(intent);

    }

    /**
     * Exceptions are swallowed, so tapping share before the details have loaded (while
     * jxDetailsModel is still null) does nothing.
     */
    public void merge() {
        try {

            toGetSharePic(jxDetailsModel.getCover());

        } catch (Exception e) {

        }
    }

    /**
     * Asks the image service for a share picture of type "jx" built from the cover. A non-empty
     * returned string is used as the image URL for the WeChat share, and an empty one ends the
     * flow silently.
     */
    private void toGetSharePic(String cover) {
        LoaddingShow();
        RetrofitIMGUtil.getInstance().sharepic(MyApplication.getToken(), "jx", cover, "", "", "", new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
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
            public void onNext(BaseResponse<String> refreshToken) {
                LoaddingDismiss();
                if (refreshToken.getStatus().equals("1")) {
                    String data = refreshToken.getData();
                    if (!StringUtil.isEmpty(data)) {
                        toshare(data);
                    }
                }
            }
        });
    }

    /**
     * Builds a WeChat mini-program share whose path carries this item's id and type "App", with
     * the item name as title and text and the fetched picture as its image. Results come back
     * through platformActionListener.
     */
    private void toshare(String path) {
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(jxDetailsModel.getName());
        sp.setTitle(jxDetailsModel.getName());
        sp.setUrl("https://www.share-site.example/");

        sp.setWxUserName("WX_MINI_PROGRAM_USERNAME");
        sp.setWxPath("pages/index/detail?id=" + jxDetailsModel.getId() + "&type=" + "App");
        sp.setWxMiniProgramType(0);
        sp.setImageUrl(path);
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);

        weixin.setPlatformActionListener(platformActionListener);
        weixin.share(sp);

    }

    /**
     * The share callbacks show their toasts through runOnUiThread, so each toast runs on the main
     * thread whichever thread ShareSDK calls back on.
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

    @Override
    public void onBackPressed() {
        // Opened with flags "0", back sets the stored "MainFlag" to "0", starts MainActivity and
        // finishes this screen with a slide-out-right animation. Any other value uses the default
        // back behaviour.
        if (flags.equals("0")) {
            SpUtils.put(mContext, "MainFlag", "0");
            Intent intent = new Intent(mContext, MainActivity.class);
            startActivity(intent);
            //左滑退出效果
            finish();
            overridePendingTransition(0, R.anim.slide_out_right);
        } else {
            super.onBackPressed();
        }
    }

}
