/*
 * Builds a home screen of five content sections plus a top image banner, and routes QR scan
 * results to other screens or to network calls. initView creates every grid adapter and both
 * header banners over shared list fields, then calls getHomeData. Its reply rebuilds those lists
 * and the section models, and refresh() then pushes them into the views, so the adapters must
 * exist before any reply arrives. A section's refresh button calls toMoreData with that section's
 * id to replace only that section. onResume refetches the collection count badge and the user
 * profile, and the scan button asks for camera permission before opening the scanner, whose result
 * arrives in onActivityResult.
 */
package com.ixvador.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.ScanSkipActivity;
import com.ixvador.activity.cloud.DownLoadActivity;
import com.ixvador.FM_Module.ui.DownLoadListActivity;
import com.ixvador.Login_Module.activity.LoginActivity;
import com.ixvador.activity.login.PerfectActivity;
import com.ixvador.activity.select.AcgsActivity;
import com.ixvador.activity.select.ClassificationActivity;
import com.ixvador.activity.select.CollectionActivity;
import com.ixvador.activity.select.MostPopularActivity;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.adapter.SelectBannerAdapter;
import com.ixvador.adapter.SelectTypeItem01Adapter;
import com.ixvador.adapter.SelectTypeItem02Adapter;
import com.ixvador.adapter.SelectTypeItem03Adapter;
import com.ixvador.adapter.SelectTypeItem05Adapter;
import com.ixvador.adapter.SelectTypeItem06Adapter;
import com.ixvador.base.BaseImmersionFragment;
import com.ixvador.network.bean.ScanCodeBean;
import com.ixvador.jingfile_module.ui.activity.SearchResourceListActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.JXHome02Model;
import com.ixvador.network.model.JxChangeModel;
import com.ixvador.network.model.JxDetailsModel;
import com.ixvador.network.model.ScanLoginbean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.model.select.BannerModel;
import com.ixvador.network.model.select.GamesToolsModel;
import com.ixvador.network.model.select.KnowledgeAreaModel;
import com.ixvador.network.model.select.LibraryResourcesModel;
import com.ixvador.network.model.select.PPTModel;
import com.ixvador.network.model.select.SecondaryYuanModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import activity.AppManager;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.DensityUtil;
import com.ixvador.widget.LoaddingDialog;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.MyGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import q.rorbin.badgeview.QBadgeView;

import rx.Subscriber;

/**
 * Implements the swipe-refresh listener so a pull runs onRefresh. It also implements the
 * EasyPermissions callbacks, although the scan button asks for the camera through XXPermissions in
 * requestCameraThenScan.
 */
public class Select02Fragment extends BaseImmersionFragment implements SwipeRefreshLayout.OnRefreshListener, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "Select02Fragment";
    public static final int RC_CAMERA = 1;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    /**
     * Count badge drawn on ivCollection. It is created lazily by updateCollection or initView and
     * reused after that, so each count update changes the same badge.
     */
    private QBadgeView badge;
    /**
     * Scratch Bundle reused by the onClick branches. Each branch assigns a new Bundle before
     * filling it, so no extras leak from one tap to the next.
     */
    private Bundle bundle;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fl03)
    FrameLayout fl03;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Phone-binding flag taken from the user-info reply in getHeader.
     */
    private String isbindphone;
    /**
     * Backing list of the knowledge grid. The adapter is built over this same object, and
     * getHomeData and toMoreData clear and refill it in place, so the adapter sees the new items
     * after a notify.
     */
    List<KnowledgeAreaModel.TypeItem> listTexts = new ArrayList<>();
    /**
     * Grid items for the acgs section. getHomeData and toMoreData reassign this field to a subList
     * or a new list, so the adapter only shows the new items after setNewData is called with it.
     */
    List<SecondaryYuanModel.TypeItem> list1Acgs = new ArrayList<>();
    /**
     * Items behind the acgs header banner slides, kept in the same order as mAcgsImages so a slide
     * position maps straight to an item id.
     */
    List<SecondaryYuanModel.TypeItem> mSecondaryImages = new ArrayList<>();
    /**
     * Grid items for the games section; it is reassigned in the same way as list1Acgs.
     */
    List<GamesToolsModel.TypeItem> listGames = new ArrayList<>();
    /**
     * Items behind the games header banner slides, kept in the same order as mGameImages.
     */
    List<GamesToolsModel.TypeItem> mGamesImages = new ArrayList<>();
    /**
     * Backing list of the PPT grid, cleared and refilled in place like listTexts.
     */
    List<PPTModel.TypeItem> listPPT = new ArrayList<>();
    /**
     * Backing list of the library grid, cleared and refilled in place like listTexts.
     */
    List<LibraryResourcesModel.TypeItem> listWord = new ArrayList<>();
    /**
     * Login prompt built in getHeader. The prompt's button listener dismisses the dialog through
     * this field.
     */
    private CustomDialog dialog;
    private JxDetailsModel jxDetailsModel;
    /**
     * Set to the scan screen title when the scan button is tapped.
     */
    private String title;
    @BindView(R.id.tvTest1)
    TextView tvTest;
    @BindView(R.id.mRecycleView)
    RecyclerView mTextsRecycleView;
    @BindView(R.id.mAcgsRecycleView)
    RecyclerView mAcgsRecycleView;
    @BindView(R.id.mGamesRecycleView)
    RecyclerView mGamesRecycleView;
    @BindView(R.id.mPPTRecycleView)
    RecyclerView mPptsRecycleView;
    @BindView(R.id.mWordsRecycleView)
    RecyclerView mWordsRecycleView;
    /**
     * Banners inside the header views that initView inflates for the acgs and games grids. They
     * are looked up there, so they are null before initView runs.
     */
    private Banner mAcgsbanner, mGamesbanner;
    @BindView(R.id.rlTextMove)
    RelativeLayout rlTextMove;
    @BindView(R.id.rlTextRefresh)
    RelativeLayout rlTextRefresh;
    @BindView(R.id.acgs)
    LinearLayout mLLacgs;
    @BindView(R.id.games)
    LinearLayout mLLGames;
    @BindView(R.id.ppts)
    LinearLayout mLLPpts;
    @BindView(R.id.words)
    LinearLayout mLLWords;
    @BindView(R.id.texts)
    LinearLayout mLLtexts;
    /**
     * Section model for the knowledge grid. Each section model stays null until a home reply has
     * returned items for that section, and its id is what the section's refresh button passes to
     * toMoreData.
     */
    private KnowledgeAreaModel knowledgeAreaModel;
    private SecondaryYuanModel secondaryYuanModel;
    private GamesToolsModel gamesToolsModel;
    private PPTModel pptModel;
    private LibraryResourcesModel libraryResourcesModel;

    @BindView(R.id.tvTitleName)
    TextView mTextsName;
    @BindView(R.id.tvAcgsName)
    TextView mAcgsName;
    @BindView(R.id.tvGamesName)
    TextView mGamesName;
    @BindView(R.id.tvPPTName)
    TextView mPptsName;
    @BindView(R.id.tvWordsName)
    TextView mWordsName;
    /**
     * Grid adapters, one per section. Each is created once in initView and fed new data through
     * setNewData.
     */
    private SelectTypeItem01Adapter mTextsAdapter;
    private SelectTypeItem02Adapter mAcgsAdapter;
    private SelectTypeItem03Adapter mGamesAdapter;
    private SelectTypeItem05Adapter mPptsAdapter;
    private SelectTypeItem06Adapter mWordsAdapter;
    /**
     * Image URLs for the top banner, built from listBanner in the same order so slide i belongs to
     * listBanner entry i.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Slide models for the acgs header banner, built from the first three acgs items.
     */
    private List<BannerModel> mAcgsImages = new ArrayList<>();
    /**
     * Cleared together with the other acgs lists whenever the acgs section is rebuilt.
     */
    private List<String> mAcgsTitles = new ArrayList<>();
    private List<BannerModel> mGameImages = new ArrayList<>();
    private List<String> mGameTitles = new ArrayList<>();
    /**
     * Entries of the top banner as returned by the server. A top banner click reads its id,
     * category and title by slide position.
     */
    private List<JXHome02Model.BannerBean> listBanner = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select02;
    }

    /**
     * Nothing is loaded here, because initView ends by calling getHomeData itself.
     */
    @Override
    protected void initData() {

    }

    /**
     * Runs on every resume, including returns from other screens. Because of this the collection
     * badge and the profile-completeness check reflect changes made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetCollection();
        getHeader();
    }

    /**
     * Fetches the collection count for the current token. Only a status "1" reply with a non-empty
     * data string updates the badge and installs the click listener. An error shows its message
     * only when it is a DataResultException, and any other failure passes without notice.
     */
    private void GetCollection() {
        RetrofitUtil.getInstance().ucolct(MyApplication.getToken(), new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof DataResultException) {
                    TToast.show(((DataResultException) t).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.getStatus().equals("1")) {
                    //收藏数量
                    String data = response.getData();
                    if (!StringUtil.isEmpty(data)) {
                        updateCollection(data);
                        // A view holds a single click listener, so this replaces the ButterKnife
                        // binding for ivCollection. From then on, taps go through this listener's
                        // fast-click check instead of the onClick branch.
                        ivCollection.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) {
                                    toActivity(CollectionActivity.class);
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    //收藏角标
    public void updateCollection(String num) {
        // The count must be a decimal integer string. GetCollection only guarantees that it is not
        // empty before calling here.
        int i = Integer.parseInt(num);
        if (badge == null) {
            badge = new QBadgeView(getActivity());
        }
        // The target is bound again on every call, so a badge that an earlier zero count removed
        // is attached again before the new number is set.
        badge.bindTarget(ivCollection);
        badge.setBadgeNumber(i);
        badge.setBadgeTextColor(Color.WHITE);
        badge.setBadgeBackgroundColor(getActivity().getResources().getColor(R.color.color_red));
        // With a zero count the badge view is removed from its parent, so no "0" shows. A later
        // nonzero count brings it back through bindTarget above.
        if (i == 0) {
            ((ViewGroup) badge.getParent()).removeView(badge);
        }
    }


    /**
     * One handler for all bound views. Most branches go through ClickUtils.isFastClick to drop repeated
     * taps.
     */
    @OnClick({R.id.llSearch, R.id.ll01, R.id.ll02, R.id.ll03, R.id.ll04, R.id.ll05, R.id.rlTextMove, R.id.rlTextMove01, R.id.rlAcgsMove,
            R.id.rlAcgsMove01, R.id.rlTextRefresh, R.id.rlGamesMove, R.id.rlGamesMove01, R.id.rlPPTMove, R.id.rlPPTMove01,
            R.id.rlGamesRefresh, R.id.rlPPTRefresh, R.id.rlWordsMove, R.id.rlWordsMove01, R.id.rlWordsRefresh,R.id.action_down,
    R.id.ivScan,R.id.ivCollection,R.id.rlAcgsRefresh})
    public void onClick(View view) {
        // Dispatches on the tapped view's id. The two "more" views of a section share one branch,
        // and each branch opens that section's list screen with an atypes code equal to the id the
        // section model gets in getHomeData. The five refresh branches and the collection branch
        // do not use the fast-click check.
        switch (view.getId()) {
            //跳转到扫一扫
            case R.id.ivScan:
                if (ClickUtils.isFastClick()) {
                    // The title is stored before the permission request, because the scanner may
                    // only open after the user answers the permission dialog.
                    title = "扫一扫";
                    requestCameraThenScan();

                }
                break;
            case R.id.ivCollection:
                // This branch is reached only until GetCollection installs its own listener on the
                // same view.
                toActivity(CollectionActivity.class);

                break;
            case R.id.action_down:
                if (ClickUtils.isFastClick()) {
                    // The download list screen receives flag "1", an empty path and Tag "0".
                    bundle = new Bundle();
                    bundle.putString("flag", "1");
                    bundle.putString("path", "");
                    bundle.putString("Tag", "0");
                    toActivity(DownLoadListActivity.class, bundle);
                }
                break;
            case R.id.llSearch:
                if (ClickUtils.isFastClick()) {
                    toActivity(SearchResourceListActivity.class);
                }
                break;
            //最热门
            case R.id.ll01:
                // The most-popular screen reads an int under "flag" and gets an empty atypes. The
                // tiles below use the key "flags" instead.
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "hot");
                    bundle = new Bundle();
                    bundle.putString("title", "最热门");
                    bundle.putInt("flag", 0);
                    bundle.putString("atypes", "");
                    toActivity(MostPopularActivity.class, bundle);
                }
                break;
            // Opens the same screen with the same extras as the knowledge "more" branch. The code
            // "33" is the id getHomeData gives the knowledge model.
            case R.id.ll02:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "knowledge");
                    bundle = new Bundle();
                    bundle.putString("title", "涨知识");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "33");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
            // Opens the games list; "42" matches the games model id set in getHomeData.
            case R.id.ll03:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "games");
                    bundle = new Bundle();
                    bundle.putString("title", "玩游戏");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "42");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
            // The acgs tile opens AcgsActivity rather than ClassificationActivity, with code
            // "142", the acgs model id.
            case R.id.ll04:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "secondaryyuan");
                    bundle = new Bundle();
                    bundle.putString("title", "二次元");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "142");
                    toActivity(AcgsActivity.class, bundle);

                }
                break;
            // The classification tile is the only one that passes flags 1, together with atypes
            // "0".
            case R.id.ll05:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "classification");
                    bundle = new Bundle();
                    bundle.putString("title", "分类");
                    bundle.putInt("flags", 1);
                    bundle.putString("atypes", "0");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
            case R.id.rlTextMove:
            case R.id.rlTextMove01:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homeknowmore1");
                    bundle = new Bundle();
                    bundle.putString("title", "涨知识");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "33");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
            case R.id.rlAcgsMove:
            case R.id.rlAcgsMove01:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homeSecondmore1");
                    bundle = new Bundle();
                    bundle.putString("title", "二次元");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "142");
                    toActivity(AcgsActivity.class, bundle);

                }
                break;
            case R.id.rlGamesMove:
            case R.id.rlGamesMove01:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homegamemore1");
                    bundle = new Bundle();
                    bundle.putString("title", "玩游戏");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "42");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
            // The PPT section list uses code "1", the same value pptModel gets as its id.
            case R.id.rlPPTMove:
            case R.id.rlPPTMove01:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homepptmore1");
                    bundle = new Bundle();
                    bundle.putString("title", "PPT模板");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "1");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
            // The library section list uses code "26", the same value libraryResourcesModel gets
            // as its id.
            case R.id.rlWordsMove:
            case R.id.rlWordsMove01:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homewordmore1");
                    bundle = new Bundle();
                    bundle.putString("title", "文库资源");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "26");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
            // Each refresh branch passes its section model's id to toMoreData. The id is one of
            // the codes that toMoreData compares against, so it picks which list gets replaced.
            // The models are only built after a home reply that had items for that section.
            case R.id.rlTextRefresh:
                MobclickAgent.onEvent(getActivity(), "homeknowmore1");
                toMoreData(knowledgeAreaModel.getId());
                break;
            case R.id.rlAcgsRefresh:
                MobclickAgent.onEvent(getActivity(), "homeSecondmore1");
                toMoreData(secondaryYuanModel.getId());

                break;
            case R.id.rlGamesRefresh:
                MobclickAgent.onEvent(getActivity(), "homegamemore1");
                toMoreData(gamesToolsModel.getId());

                break;
            case R.id.rlPPTRefresh:
                MobclickAgent.onEvent(getActivity(), "homepptmore1");
                toMoreData(pptModel.getId());
                break;
            case R.id.rlWordsRefresh:
                MobclickAgent.onEvent(getActivity(), "homewordmore1");
                toMoreData(libraryResourcesModel.getId());
                break;
        }
    }

    //换一换
    private void toMoreData(String cd) {
        LoaddingShow();
        RetrofitUtil.getInstance().jxchange(MyApplication.getToken(), cd, new Subscriber<BaseResponse<List<JxChangeModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                LoaddingDismiss();
                if (t instanceof DataResultException) {
                    TToast.show(((DataResultException) t).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<List<JxChangeModel>> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    List<JxChangeModel> data = response.getData();
                    // The five ifs are independent, but since cd is a single string at most one of
                    // them can match.
                    if ("33".equals(cd)) {
                        // Clearing in place keeps the list object the knowledge adapter already
                        // holds.
                        if (listTexts.size() > 0) {
                            listTexts.clear();
                        }
                        // Reply fields map the same way as in getHomeData: id to id, img to url,
                        // tag to title, name to name.
                        KnowledgeAreaModel.TypeItem typeItem;
                        for (JxChangeModel bean : data) {
                            typeItem = new KnowledgeAreaModel.TypeItem();
                            typeItem.setId(bean.getId());
                            typeItem.setUrl(bean.getImg());
                            typeItem.setTitle(bean.getTag());
                            typeItem.setName(bean.getName());
                            listTexts.add(typeItem);
                        }

                        // getActivity() is null once the fragment is detached. In that case the
                        // lists are still updated, but no view update is posted.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // runOnUiThread runs this at once when already on the main
                                    // thread, and posts it otherwise.
                                    mTextsAdapter.setNewData(listTexts);
                                    mTextsAdapter.notifyDataSetChanged();
                                    mTextsRecycleView.setHasFixedSize(true);
                                }
                            });
                        }
                    }
                    // The acgs slide and title lists are emptied first, because the split below
                    // only appends slides.
                    if ("142".equals(cd)) {
                        if (list1Acgs.size() > 0) {
                            list1Acgs.clear();
                        }
                        if (mAcgsImages.size() > 0) {
                            mAcgsImages.clear();
                        }
                        if (mAcgsTitles.size() > 0) {
                            mAcgsTitles.clear();
                        }
                        List<SecondaryYuanModel.TypeItem> list = new ArrayList<>();
                        SecondaryYuanModel.TypeItem typeItem;
                        for (JxChangeModel bean : data) {
                            typeItem = new SecondaryYuanModel.TypeItem();
                            typeItem.setId(bean.getId());
                            typeItem.setUrl(bean.getImg());
                            typeItem.setTitle(bean.getTag());
                            typeItem.setName(bean.getName());
                            list.add(typeItem);
                        }
                        // The same split as in getHomeData. With five reply items, indices 0 to 2
                        // become header slides and indices 3 and 4 become grid cells. With three
                        // or fewer, every item goes to the grid and the banner gets no slides.
                        if (list.size() > 3) {
                            list1Acgs = list.subList(3, list.size());
                            mSecondaryImages = list.subList(0, 3);
                            for (int i = 0; i < mSecondaryImages.size(); i++) {
                                BannerModel bannerModel = new BannerModel();
                                bannerModel.setUrl(mSecondaryImages.get(i).getUrl());
                                bannerModel.setTitle(mSecondaryImages.get(i).getName());
                                mAcgsImages.add(bannerModel);
                            }
                        } else {
                            list1Acgs = list;
                            mSecondaryImages = new ArrayList<>();
                        }


                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // setNewData is needed because list1Acgs now refers to a
                                    // different list than the one the adapter held.
                                    mAcgsAdapter.setNewData(list1Acgs);
                                    // The banner is rebuilt with the new slides and with the item
                                    // list used to resolve slide clicks, so both stay in step.
                                    refreshAcgsBanner(mAcgsImages, mSecondaryImages);
                                    mAcgsAdapter.notifyDataSetChanged();
                                    mAcgsRecycleView.setHasFixedSize(true);
                                }
                            });
                        }
                    }
                    // The games batch is handled the same way as acgs, with its own slide, title
                    // and grid lists.
                    if ("42".equals(cd)) {
                        if (listGames.size() > 0) {
                            listGames.clear();
                        }
                        if (mGameImages.size() > 0) {
                            mGameImages.clear();
                        }
                        if (mGameTitles.size() > 0) {
                            mGameTitles.clear();
                        }
                        List<GamesToolsModel.TypeItem> list = new ArrayList<>();
                        GamesToolsModel.TypeItem typeItem;
                        for (JxChangeModel bean : data) {
                            typeItem = new GamesToolsModel.TypeItem();
                            typeItem.setId(bean.getId());
                            typeItem.setUrl(bean.getImg());
                            typeItem.setTitle(bean.getTag());
                            typeItem.setName(bean.getName());
                            list.add(typeItem);
                        }
                        // For example, four games give three banner slides and one grid cell.
                        if (list.size() > 3) {
                            listGames = list.subList(3, list.size());
                            mGamesImages = list.subList(0, 3);
                            for (int i = 0; i < mGamesImages.size(); i++) {
                                BannerModel bannerModel = new BannerModel();
                                bannerModel.setUrl(mGamesImages.get(i).getUrl());
                                bannerModel.setTitle(mGamesImages.get(i).getName());
                                mGameImages.add(bannerModel);
                            }
                        } else {
                            listGames = list;
                            mGamesImages = new ArrayList<>();
                        }


                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mGamesAdapter.setNewData(listGames);
                                    // Games slides and their click items are rebuilt together, in
                                    // the same way as the acgs banner above.
                                    refreshGamesBanner(mGameImages, mGamesImages);
                                    mGamesAdapter.notifyDataSetChanged();
                                    mGamesRecycleView.setHasFixedSize(true);
                                }
                            });
                        }
                    }
                    // PPT and library batches have no banner, so every reply item goes into the
                    // grid.
                    if ("1".equals(cd)) {
                        if (listPPT.size() > 0) {
                            listPPT.clear();
                        }
                        PPTModel.TypeItem typeItem;
                        for (JxChangeModel bean : data) {
                            typeItem = new PPTModel.TypeItem();
                            typeItem.setId(bean.getId());
                            typeItem.setUrl(bean.getImg());
                            typeItem.setTitle(bean.getTag());
                            typeItem.setName(bean.getName());
                            listPPT.add(typeItem);
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mPptsAdapter.setNewData(listPPT);
                                    mPptsAdapter.notifyDataSetChanged();
                                    mPptsRecycleView.setHasFixedSize(true);
                                }
                            });
                        }
                    }
                    // The library grid is refilled in place, in the same way as the PPT grid
                    // above.
                    if ("26".equals(cd)) {
                        if (listWord.size() > 0) {
                            listWord.clear();
                        }
                        LibraryResourcesModel.TypeItem typeItem;
                        for (JxChangeModel bean : data) {
                            typeItem = new LibraryResourcesModel.TypeItem();
                            typeItem.setId(bean.getId());
                            typeItem.setUrl(bean.getImg());
                            typeItem.setTitle(bean.getTag());
                            typeItem.setName(bean.getName());
                            listWord.add(typeItem);
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWordsAdapter.setNewData(listWord);
                                    mWordsAdapter.notifyDataSetChanged();
                                    mWordsRecycleView.setHasFixedSize(true);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Loading dialog created in initView. getHomeData shows it, and getHomeData's callbacks,
     * onStop and onDestroy dismiss it.
     */
    private LoaddingDialog loading;

    /**
     * Sets up all views in a fixed order. Each adapter is created over its shared list field, and
     * each header banner is inflated and added before setAdapter. getHomeData runs last, because
     * its reply writes into these adapters and banners through refresh.
     */
    @Override
    protected void initView() {
        tvSearch.setHint("海量免费好资源等你下载");
        tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        loading = new LoaddingDialog(getActivity());

        // A pull-to-refresh gesture calls onRefresh on this fragment.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //添加裁剪
        banner.setClipToOutline(true);
        // Together with setClipToOutline above, this clips the top banner to a rounded rectangle.
        // The outline is read from the view's current width and height, so the corners follow any
        // change in size.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                //设置圆角为8dp
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dip2px(getActivity(), 8));
            }
        });
        //涨知识
        mTextsRecycleView.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        // The adapter keeps a reference to listTexts, which is why the later clear-and-refill
        // steps leave that list object in place.
        mTextsAdapter = new SelectTypeItem01Adapter(R.layout.select_type01_items, listTexts);
        mTextsAdapter.openLoadAnimation();
        mTextsRecycleView.setAdapter(mTextsAdapter);
        mTextsAdapter.notifyDataSetChanged();
        // Position indexes listTexts. Every item and slide click in this screen opens the details
        // screen with the item id, flag "0" and flags "1".
        mTextsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homeknowlist");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listTexts.get(position).getId());
                    bundle.putString("flag", "0");
                    bundle.putString("flags", "1");
                    Intent intent = new Intent(getActivity(), NewProjectDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mTextsRecycleView.setHasFixedSize(true);
        //二次元
        mAcgsRecycleView.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        mAcgsAdapter = new SelectTypeItem02Adapter(R.layout.select_type01_items, list1Acgs);
        mAcgsAdapter.openLoadAnimation();
        // The header is inflated with the grid's parent for layout parameters but not attached to
        // it, because addHeaderView places it inside the adapter.
        View headView1 = LayoutInflater.from(getActivity()).inflate(R.layout.select_type_itemheader, (ViewGroup) mAcgsRecycleView.getParent(), false);
        // Looked up in the header view, whose layout has its own view with id banner, separate
        // from the bound top banner.
        mAcgsbanner = headView1.findViewById(R.id.banner);
        mAcgsAdapter.addHeaderView(headView1);
        mAcgsRecycleView.setAdapter(mAcgsAdapter);
        mAcgsAdapter.notifyDataSetChanged();
        mAcgsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homeSecondlist");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", list1Acgs.get(position).getId());
                    bundle.putString("flag", "0");
                    bundle.putString("flags", "1");
                    Intent intent = new Intent(getActivity(), NewProjectDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mAcgsRecycleView.setHasFixedSize(true);

        //游戏
        mGamesRecycleView.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        mGamesAdapter = new SelectTypeItem03Adapter(R.layout.select_type01_items, listGames);
        mGamesAdapter.openLoadAnimation();
        // The games header is built the same way as the acgs one, from the same header layout.
        View headView2 = LayoutInflater.from(getActivity()).inflate(R.layout.select_type_itemheader, (ViewGroup) mGamesRecycleView.getParent(), false);
        mGamesbanner = headView2.findViewById(R.id.banner);
        mGamesAdapter.addHeaderView(headView2);
        mGamesRecycleView.setAdapter(mGamesAdapter);
        mGamesAdapter.notifyDataSetChanged();
        mGamesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homegamelist");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listGames.get(position).getId());
                    bundle.putString("flag", "0");
                    bundle.putString("flags", "1");
                    Intent intent = new Intent(getActivity(), NewProjectDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mGamesRecycleView.setHasFixedSize(true);
        //PPT
        mPptsRecycleView.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        mPptsAdapter = new SelectTypeItem05Adapter(R.layout.select_type01_items, listPPT);
        mPptsAdapter.openLoadAnimation();
        mPptsRecycleView.setAdapter(mPptsAdapter);
        mTextsAdapter.notifyDataSetChanged();
        mPptsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homepptlist");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listPPT.get(position).getId());
                    bundle.putString("flag", "0");
                    bundle.putString("flags", "1");
                    Intent intent = new Intent(getActivity(), NewProjectDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mPptsRecycleView.setHasFixedSize(true);
        //文库
        mWordsRecycleView.setLayoutManager(new MyGridLayoutManager(getActivity(), 3));
        mWordsAdapter = new SelectTypeItem06Adapter(R.layout.select_type01_items, listWord);
        // Only the library grid uses the scale-in item animation. The others use the adapter's
        // default animation.
        mWordsAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mWordsRecycleView.setAdapter(mWordsAdapter);
        mWordsAdapter.notifyDataSetChanged();
        mWordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homewordlist");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", listWord.get(position).getId());
                    bundle.putString("flag", "0");
                    bundle.putString("flags", "1");
                    Intent intent = new Intent(getActivity(), NewProjectDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }
        });
        mWordsRecycleView.setHasFixedSize(true);
        // The header banners follow this fragment's lifecycle, while the top banner
        // is tied to the activity.
        //添加生命周期观察者
        banner.addBannerLifecycleObserver(getActivity());
        mGamesbanner.addBannerLifecycleObserver(this);
        mAcgsbanner.addBannerLifecycleObserver(this);
        // Called after every adapter and banner exists, because the reply handler's refresh()
        // touches all of them.
        getHomeData();

        // Creating the badge here means updateCollection finds it already in place.
        if (badge == null) {
            badge = new QBadgeView(getActivity());
        }
    }

    /**
     * Pushes the shared state into the views. It rebuilds the top banner from mImages, sets the
     * title of each section whose model exists, rebuilds both header banners, and hands each
     * adapter its current list. Sections the latest reply left empty keep whatever lists they held
     * before.
     */
    private void refresh() {
        // A new banner adapter is created on each call, so the slides always match the current
        // mImages.
        banner.setAdapter(new BannerImageAdapter<String>(mImages) {

            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }
        })
                .setBannerRound(8)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (ClickUtils.isFastClick()) {
                            // The slide position indexes listBanner directly. This works because
                            // mImages was built from listBanner in the same order.
                            if (listBanner.size() > 0) {
                                String id = listBanner.get(position).getId();
                                String cate = listBanner.get(position).getCate();
                                String title = listBanner.get(position).getTitle();
                                String url = listBanner.get(position).getId();
                                // A banner with an empty category opens nothing. Category "h5"
                                // opens the web page screen, and any other category opens the
                                // details screen with the banner id.
                                if (!StringUtil.isEmpty(cate)) {
                                    if (cate.equals("h5")) {//跳转web
                                        startActivity(new Intent(mContext, LoadWebActivity.class).putExtra("title", title).putExtra("url", url));
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", id);
                                        bundle.putString("flag", "0");
                                        bundle.putString("flags", "1");
                                        Intent intent = new Intent(getActivity(), NewProjectDetailsActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                })
                .start();

        // A section model stays null until the home reply has filled that section at least once,
        // so each title is only set once its model exists.
        if (knowledgeAreaModel != null) mTextsName.setText(knowledgeAreaModel.getTitleName());
        mTextsAdapter.setNewData(listTexts);
        mTextsAdapter.notifyDataSetChanged();

        if (secondaryYuanModel != null) mAcgsName.setText(secondaryYuanModel.getTitleName());
        // Rebuilds the acgs banner from the mAcgsImages field, with mSecondaryImages for click
        // lookups.
        addAcgsHeaderView(mSecondaryImages);
        mAcgsAdapter.setNewData(list1Acgs);
        mAcgsAdapter.notifyDataSetChanged();

        if (gamesToolsModel != null) mGamesName.setText(gamesToolsModel.getTitleName());
        addGamesHeaderView(mGamesImages);
        mGamesAdapter.setNewData(listGames);
        mGamesAdapter.notifyDataSetChanged();

        if (pptModel != null) mPptsName.setText(pptModel.getTitleName());
        mPptsAdapter.setNewData(listPPT);
        mPptsAdapter.notifyDataSetChanged();

        if (libraryResourcesModel != null) mWordsName.setText(libraryResourcesModel.getTitleName());
        mWordsAdapter.setNewData(listWord);
        mWordsAdapter.notifyDataSetChanged();

    }

    /**
     * Passes the mGameImages field as the slides and the given items for click lookups.
     */
    private void addGamesHeaderView(List<GamesToolsModel.TypeItem> mGamesImages) {
        refreshGamesBanner(mGameImages, mGamesImages);
    }

    ////游戏轮播
    private void refreshGamesBanner(List<BannerModel> mGameImages, List<GamesToolsModel.TypeItem> mGamesImages) {
        mGamesbanner.setAdapter(new SelectBannerAdapter(getActivity(), mGameImages))
                .setIndicator(new CircleIndicator(getActivity()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 20, 30))
                .setIndicatorSelectedColorRes(R.color.white)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (ClickUtils.isFastClick()) {
                            MobclickAgent.onEvent(getActivity(), "homegamebanner");
                            Bundle bundle = new Bundle();
                            // The position indexes the item list given to this call. When the
                            // section had three items or fewer, both lists are empty and no slide
                            // exists to click.
                            bundle.putString("id", mGamesImages.get(position).getId());
                            bundle.putString("flag", "0");
                            bundle.putString("flags", "1");
                            Intent intent = new Intent(getActivity(), NewProjectDetailsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }).start();
    }

    private void addAcgsHeaderView(List<SecondaryYuanModel.TypeItem> list) {
        refreshAcgsBanner(mAcgsImages, list);
    }

    //二次元banner
    private void refreshAcgsBanner(List<BannerModel> mAcgsImages, List<SecondaryYuanModel.TypeItem> bannerAcgsData) {
        mAcgsbanner.setAdapter(new SelectBannerAdapter(getActivity(), mAcgsImages))
                .setIndicator(new CircleIndicator(getActivity()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 20, 30))
                .setIndicatorSelectedColorRes(R.color.white)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (ClickUtils.isFastClick()) {
                            MobclickAgent.onEvent(getActivity(), "homeSecondbanner");
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bannerAcgsData.get(position).getId());
                            bundle.putString("flag", "0");
                            bundle.putString("flags", "1");
                            Intent intent = new Intent(getActivity(), NewProjectDetailsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }).start();
    }

    /**
     * Loads every home section in one request. For a status "1" reply, each non-empty section is
     * rebuilt, made visible and given a new model with its title and id. After that the banner
     * data is rebuilt and refresh() updates the views. An error dismisses the loader and shows a
     * DataResultException message.
     */
    private void getHomeData() {
        if (getActivity() != null) {
            // Showing the dialog needs a live activity. The request itself is sent whether or not
            // the fragment is attached.
            loading.show();
        }
        RetrofitUtil.getInstance().jxfilev1(MyApplication.getToken(), new Subscriber<BaseResponse<JXHome02Model>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable t) {
                loading.dismiss();
                if (t instanceof DataResultException) {
                    TToast.show((((DataResultException) t).getMsg()));
                }
            }

            @Override
            public void onNext(BaseResponse<JXHome02Model> response) {
                loading.dismiss();
                // Any other status dismisses the loader and changes nothing on screen.
                if ("1".equals(response.getStatus())) {
                    JXHome02Model jxHomeData = response.getData();
                    //涨知识
                    if (jxHomeData.getTexts().size() > 0) {
                        // A section whose reply list is empty is skipped completely, so it keeps
                        // its earlier items, model and visibility.
                        if (listTexts.size() > 0) {
                            listTexts.clear();
                        }
                        mLLtexts.setVisibility(View.VISIBLE);
                        KnowledgeAreaModel.TypeItem typeItem;
                        for (JXHome02Model.TextsBean bean : jxHomeData.getTexts()) {
                            typeItem = new KnowledgeAreaModel.TypeItem();
                            typeItem.setName(bean.getName());
                            typeItem.setTitle(bean.getTag());
                            typeItem.setId(bean.getId());
                            typeItem.setUrl(bean.getImg());
                            listTexts.add(typeItem);
                        }
                        // Id "33" is what the knowledge refresh button sends to toMoreData, and it
                        // is also the code that toMoreData matches to refill listTexts.
                        knowledgeAreaModel = new KnowledgeAreaModel();
                        knowledgeAreaModel.setTitleName("涨知识");
                        knowledgeAreaModel.setItemList(listTexts);
                        knowledgeAreaModel.setId("33");
                    }
                    //二次元
                    if (jxHomeData.getAcgs().size() > 0) {
                        if (list1Acgs.size() > 0) {
                            list1Acgs.clear();
                        }
                        if (mAcgsImages.size() > 0) {
                            mAcgsImages.clear();
                        }
                        if (mAcgsTitles.size() > 0) {
                            mAcgsTitles.clear();
                        }
                        mLLacgs.setVisibility(View.VISIBLE);
                        List<JXHome02Model.AcgsBean> acgs = jxHomeData.getAcgs();
                        SecondaryYuanModel.TypeItem typeItem;
                        List<SecondaryYuanModel.TypeItem> list = new ArrayList<>();
                        for (JXHome02Model.AcgsBean bean : acgs) {
                            typeItem = new SecondaryYuanModel.TypeItem();
                            typeItem.setName(bean.getName());
                            typeItem.setTitle(bean.getTag());
                            typeItem.setId(bean.getId());
                            typeItem.setUrl(bean.getImg());
                            list.add(typeItem);
                        }
                        // The first three items feed the header banner and the rest fill the grid
                        // below it. With ten items, indices 0 to 2 become banner slides and the
                        // other seven become grid cells. Both fields become subList views of the
                        // local list, not separate copies. With three items or fewer all of them
                        // go to the grid and the banner has no slides.
                        if (list.size() > 3) {
                            list1Acgs = list.subList(3, list.size());
                            mSecondaryImages = list.subList(0, 3);
                            for (int i = 0; i < mSecondaryImages.size(); i++) {
                                BannerModel bannerModel = new BannerModel();
                                bannerModel.setUrl(mSecondaryImages.get(i).getUrl());
                                bannerModel.setTitle(mSecondaryImages.get(i).getName());
                                mAcgsImages.add(bannerModel);
                            }
                        } else {
                            list1Acgs = list;
                            mSecondaryImages = new ArrayList<>();
                        }
                        // The model keeps both the grid list and the banner items, and its id
                        // "142" routes acgs refresh requests.
                        secondaryYuanModel = new SecondaryYuanModel();
                        secondaryYuanModel.setTitleName("二次元");
                        secondaryYuanModel.setItemList(list1Acgs);
                        secondaryYuanModel.setId("142");
                        secondaryYuanModel.setImgList(mSecondaryImages);
                    }
                    //游戏
                    if (jxHomeData.getGames().size() > 0) {
                        if (listGames.size() > 0) {
                            listGames.clear();
                        }
                        if (mGameImages.size() > 0) {
                            mGameImages.clear();
                        }
                        if (mGameTitles.size() > 0) {
                            mGameTitles.clear();
                        }
                        mLLGames.setVisibility(View.VISIBLE);
                        List<JXHome02Model.GamesBean> games = jxHomeData.getGames();
                        GamesToolsModel.TypeItem typeItem;
                        List<GamesToolsModel.TypeItem> list = new ArrayList<>();
                        for (JXHome02Model.GamesBean bean : games) {
                            typeItem = new GamesToolsModel.TypeItem();
                            typeItem.setName(bean.getName());
                            typeItem.setTitle(bean.getTag());
                            typeItem.setId(bean.getId());
                            typeItem.setUrl(bean.getImg());
                            list.add(typeItem);
                        }
                        // Same three-item split as acgs. For example, four games give one grid
                        // cell and three slides, and two games give two grid cells and no slides.
                        if (list.size() > 3) {
                            listGames = list.subList(3, list.size());
                            mGamesImages = list.subList(0, 3);
                            for (int i = 0; i < mGamesImages.size(); i++) {
                                BannerModel bannerModel = new BannerModel();
                                bannerModel.setUrl(mGamesImages.get(i).getUrl());
                                bannerModel.setTitle(mGamesImages.get(i).getName());
                                mGameImages.add(bannerModel);
                            }
                        } else {
                            listGames = list;
                            mGamesImages = new ArrayList<>();
                        }
                        // Id "42" routes the games refresh request to the games branch of
                        // toMoreData.
                        gamesToolsModel = new GamesToolsModel();
                        gamesToolsModel.setTitleName("玩游戏");
                        gamesToolsModel.setItemList(listGames);
                        gamesToolsModel.setId("42");
                        gamesToolsModel.setImgList(mGamesImages);
                    }
                    //ppts
                    if (jxHomeData.getPpts().size() > 0) {
                        if (listPPT.size() > 0) {
                            listPPT.clear();
                        }
                        mLLPpts.setVisibility(View.VISIBLE);
                        List<JXHome02Model.PptsBean> ppts = jxHomeData.getPpts();
                        PPTModel.TypeItem typeItem;
                        for (JXHome02Model.PptsBean bean : ppts) {
                            typeItem = new PPTModel.TypeItem();
                            typeItem.setName(bean.getName());
                            typeItem.setTitle(bean.getTag());
                            typeItem.setId(bean.getId());
                            typeItem.setUrl(bean.getImg());
                            listPPT.add(typeItem);
                        }

                        // Id "1" routes the PPT refresh request to the PPT branch of toMoreData.
                        pptModel = new PPTModel();
                        pptModel.setTitleName("PPT模板");
                        pptModel.setId("1");
                        pptModel.setItemList(listPPT);
                    }

                    //文库中的
                    if (jxHomeData.getWords().size() > 0) {
                        if (listWord.size() > 0) {
                            listWord.clear();
                        }
                        mLLWords.setVisibility(View.VISIBLE);
                        List<JXHome02Model.WordsBean> words = jxHomeData.getWords();
                        LibraryResourcesModel.TypeItem typeItem = null;
                        for (JXHome02Model.WordsBean bean : words) {
                            typeItem = new LibraryResourcesModel.TypeItem();
                            typeItem.setName(bean.getName());
                            typeItem.setId(bean.getId());
                            typeItem.setTitle(bean.getTag());
                            typeItem.setUrl(bean.getImg());
                            listWord.add(typeItem);
                        }
                        // Id "26" routes the library refresh request to the library branch of
                        // toMoreData.
                        libraryResourcesModel = new LibraryResourcesModel();
                        libraryResourcesModel.setTitleName("文库资源");
                        libraryResourcesModel.setItemList(listWord);
                        libraryResourcesModel.setId("26");
                    }

                    //添加banner数据
                    if (jxHomeData.getBanner().size() > 0) {
                        if (listBanner.size() > 0) {
                            listBanner.clear();
                        }
                        if (mImages.size() > 0) {
                            mImages.clear();
                        }

                        // The field is replaced with the reply's own list, and mImages is then
                        // rebuilt from it in the same order so slide positions line up.
                        listBanner = jxHomeData.getBanner();
                        if (listBanner.size() > 0) {
                            for (int i = 0; i < listBanner.size(); i++) {
                                mImages.add(listBanner.get(i).getImg());
                            }
                        }
                    }
                    // Runs for every status "1" reply, even when every section came back empty, so
                    // the top banner is always rebuilt.
                    refresh();
                }
            }
        });
    }

    /**
     * Fetches the user profile. When the error message is the login-required string, it clears the
     * stored token and shows a non-cancelable prompt that leads to the login screen. On success it
     * stores the VIP flag and the phone-binding flag, and an islan value of "0" hands off to
     * PerfectActivity.
     */
    private void getHeader() {
        RetrofitUtil.getInstance().userinfo(MyApplication.getToken(), new Subscriber<BaseResponse<UserInfoModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof DataResultException) {
                    if ("请先登录".equals(((DataResultException) t).getMsg())) {
                        // The token is cleared even when no activity is available to show the
                        // prompt.
                        SpUtils.put(getActivity(), "token", "");
                        if (getActivity() != null) {
                            dialog = new CustomDialog(getActivity()).builder().setGravity(Gravity.CENTER).setCancelable(false).setTitle("提示", getResources().getColor(R.color.black)).setSubTitle("请先登录").setCenterButton("确定", getResources().getColor(R.color.button_confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The login screen is started before all activities are
                                    // finished, and the prompt is dismissed last.
                                    toActivityFinish(LoginActivity.class);
                                    AppManager.getAppManager().finishAllActivity();
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                }

            }

            @Override
            public void onNext(BaseResponse<UserInfoModel> response) {
                if ("1".equals(response.getStatus())) {
                    String islan = response.getData().getIslan();//是否完善资料
                    isbindphone = response.getData().getBindphone();//是否绑定手机号
                    // The VIP flag is saved under "isvip" from the reply's getIssvip value.
                    SpUtils.put(getActivity(), "isvip", response.getData().getIssvip());
                    // Only the exact string "0" triggers the hand-off. Any other value, null
                    // included, leaves the user on this screen.
                    if ("0".equals(islan)) {
                        toActivityFinish(PerfectActivity.class);
                    }
                }

            }
        });
    }


    /**
     * No action here. On a grant, the annotated checkCameraPermissions is called again instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * When the camera is already granted it opens the scanner directly. Otherwise it asks for the
     * camera, and after a grant EasyPermissions calls this method again, which then reaches
     * toScan.
     */
    @AfterPermissionGranted(RC_CAMERA)
    private void checkCameraPermissions() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            //有权限
            toScan();
        } else {
            // 没有权限，申请权限。
            EasyPermissions.requestPermissions(this, getString(R.string.permission_camera), RC_CAMERA, perms);
        }
    }

    /**
     * Request code for the scanner, matched in onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;

    /**
     * Opens the scanner with a configuration object passed under "zxingConfig". The scanned text
     * comes back in onActivityResult under REQUEST_CODE_SCAN.
     */
    private void toScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        //Configure the QR code
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.button_confirm);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.button_confirm);//设置扫描框边框颜色
        config.setScanLineColor(R.color.button_confirm);//设置扫描线的颜色
        config.setFullScreenScan(false);//是否扫码全屏幕查找二维码
        config.setShowbottomLayout(false);//是否显示底部布局
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Waits 1000 ms, then starts getHomeData and clears the pull spinner at once. The spinner does
     * not wait for the reply, and the loading dialog covers the request instead.
     */
    @Override
    public void onRefresh() {
        //刷新数据
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getHomeData();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(com.yzq.zxinglibrary.common.Constant.CODED_CONTENT);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String ty = jsonObject.optString("ty");
                    jsonObject.optString("cd");
                    if ("5".equals(ty)) {//下载资源
                        toDown(content);
                    } else if ("11".equals(ty)) {//有奖活动
                        toActivity(ActivePageActivity.class);
                    } else if ("1".equals(ty) || "2".equals(ty) || "8".equals(ty) || "10".equals(ty)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cd", content);
                        bundle.putString("ty", ty);
                        bundle.putString("flag", "1");
                        toActivity(AuthorizationLoginActivity.class, bundle);
                    } else if ("12".equals(ty) || "13".equals(ty)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cd", content);
                        bundle.putString("ty", ty);
                        toActivity(ScanSkipActivity.class, bundle);
                    } else {
                        toScanLogin(content);
                    }
                } catch (JSONException e) {
                    TToast.show("解析失败，不识别当前二维码");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the whole scanned text to the scan-login endpoint and shows the server's message for a
     * status "1" reply. The loader is dismissed in onNext, onError and onCompleted.
     */
    private void toScanLogin(String content) {
        LoaddingShow();
        RetrofitUtil.getInstance().scanloginv2(MyApplication.getToken(), content, new Subscriber<BaseResponse<ScanLoginbean>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable t) {
                LoaddingDismiss();
                if (t instanceof DataResultException) {
                    TToast.show(((DataResultException) t).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ScanLoginbean> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    TToast.show(response.getMsg());
                }
            }
        });
    }

    /**
     * Sends the scanned text, with an empty third argument, to the scan-code endpoint. A status
     * "1" reply opens the download screen with the returned fid and flag "1".
     */
    private void toDown(String content) {
        LoaddingShow();
        RetrofitUtil.getInstance().scancode(MyApplication.getToken(), content, "", new Subscriber<BaseResponse<ScanCodeBean>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable t) {
                LoaddingDismiss();
                if (t instanceof DataResultException) {
                    TToast.show(((DataResultException) t).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ScanCodeBean> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    String fid = response.getData().getFid();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", fid);
                    bundle.putString("flag", "1");
                    toActivity(DownLoadActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Hides the loading dialog whenever the fragment stops, for example after another screen opens
     * while a request is still running.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * The null check covers a destroy before initView has created the dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * White status and navigation bars with dark icons, the status bar at 0.2 alpha, and keyboard
     * handling turned off.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.
                with(this).
                navigationBarColor(R.color.white).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                navigationBarDarkIcon(true).
                keyboardEnable(false).
                init();
    }

    /**
     * Requests the camera through XXPermissions and opens the scanner once it is granted. Since
     * only the camera is requested, a grant covers exactly that one permission. A permanent denial
     * shows a toast and opens the app's system permission page, and an ordinary denial only shows
     * a toast.
     */
    private void requestCameraThenScan() {
        XXPermissions
                .with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        toScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(Select02Fragment.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }
                    }
                });
    }


}
