/*
 * Drives a home screen of five content sections plus a top image carousel. getHomeData fetches
 * everything in one request, maps each server section into item lists and section models, and
 * refresh() pushes those lists and titles into the grid adapters and the banners. Each section's
 * refresh button calls toMoreData with the id stored on that section's model and rebuilds only
 * that section, while its more buttons open a category list with a matching atypes value. Two
 * sections split their items so the first three feed a header banner and the rest feed the grid.
 * Every resume refetches the collection badge count and the user info, and a scan button asks for
 * camera permission, opens a QR scanner and routes the decoded JSON by its ty field.
 */
package com.ixvador.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import q.rorbin.badgeview.QBadgeView;

import rx.Subscriber;

/**
 * Implements OnRefreshListener so the swipe layout's pull gesture lands in onRefresh, which
 * reloads every section through getHomeData.
 */
public class Select01Fragment extends BaseImmersionFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "Select02Fragment";
    /**
     * Views below are injected by ButterKnife from the ids given and are null until binding has
     * run; initView is the first method here that touches them.
     */
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mRecycleView)
    RecyclerView mTextsRecycleView;
    @BindView(R.id.mAcgsRecycleView)
    RecyclerView mAcgsRecycleView;
    @BindView(R.id.tvTitleName)
    TextView mTextsName;
    @BindView(R.id.tvAcgsName)
    TextView mAcgsName;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.rlTextRefresh)
    RelativeLayout rlTextRefresh;
    @BindView(R.id.rlTextMove)
    RelativeLayout rlTextMove;

    @BindView(R.id.tvGamesName)
    TextView mGamesName;
    @BindView(R.id.tvPPTName)
    TextView mPptsName;
    @BindView(R.id.mGamesRecycleView)
    RecyclerView mGamesRecycleView;
    @BindView(R.id.mPPTRecycleView)
    RecyclerView mPptsRecycleView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tvWordsName)
    TextView mWordsName;
    @BindView(R.id.mWordsRecycleView)
    RecyclerView mWordsRecycleView;

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * Passed to ImmersionBar.titleBar in initImmersionBar so this top bar is laid out below the
     * status bar.
     */
    @BindView(R.id.fl03)
    FrameLayout fl03;

    /**
     * Section containers. getHomeData sets each one VISIBLE only when that section returned at
     * least one item, and never hides one again, so a section with no data keeps the visibility
     * given by the layout.
     */
    @BindView(R.id.texts)
    LinearLayout mLLtexts;
    @BindView(R.id.acgs)
    LinearLayout mLLacgs;
    @BindView(R.id.games)
    LinearLayout mLLGames;
    @BindView(R.id.ppts)
    LinearLayout mLLPpts;
    @BindView(R.id.words)
    LinearLayout mLLWords;

    /**
     * Item lists behind the five grids. initView hands them to the adapters, and getHomeData and
     * toMoreData clear and refill them.
     */
    List<KnowledgeAreaModel.TypeItem> listTexts = new ArrayList<>();
    /**
     * Acgs grid items: the fetched items after the first three. The field may be reassigned to a
     * subList of a fresh list, so code that shows it passes the field's current value to
     * setNewData.
     */
    List<SecondaryYuanModel.TypeItem> list1Acgs = new ArrayList<>();
    /**
     * The first three fetched Acgs items. The header banner's click handler reads ids from this
     * list by banner position, so its order must match the banner images built from it.
     */
    List<SecondaryYuanModel.TypeItem> mSecondaryImages = new ArrayList<>();

    /**
     * Games grid items after the first three, reassigned to a subList the same way as list1Acgs.
     */
    List<GamesToolsModel.TypeItem> listGames = new ArrayList<>();
    /**
     * The first three fetched games items, index-aligned with the games header banner slides.
     */
    List<GamesToolsModel.TypeItem> mGamesImages = new ArrayList<>();

    List<PPTModel.TypeItem> listPPT = new ArrayList<>();

    List<LibraryResourcesModel.TypeItem> listWord = new ArrayList<>();

    //轮播图数据
    private List<String> mImages = new ArrayList<>();

    //动漫背景数据
    private List<BannerModel> mAcgsImages = new ArrayList<>();
    private List<String> mAcgsTitles = new ArrayList<>();

    //游戏背景数据
    private List<BannerModel> mGameImages = new ArrayList<>();
    private List<String> mGameTitles = new ArrayList<>();
    public static final int RC_CAMERA = 1;
    /**
     * Shared scratch bundle for onClick; each case creates a fresh Bundle before filling it, so no
     * extras carry over between taps.
     */
    private Bundle bundle;

    private String title, isbindphone;
    /**
     * Badge on the collection icon, created lazily and reused so repeated counts update one view
     * instead of stacking new ones.
     */
    private QBadgeView badge;
    /**
     * Section descriptors built by getHomeData. Their ids feed toMoreData and their title names
     * feed the section headers in refresh. Each stays null until its section first returns at
     * least one item.
     */
    private KnowledgeAreaModel knowledgeAreaModel;
    private SecondaryYuanModel secondaryYuanModel;
    private GamesToolsModel gamesToolsModel;
    private PPTModel pptModel;
    private LibraryResourcesModel libraryResourcesModel;
    /**
     * Loading dialog built in initView; getHomeData shows and dismisses it directly, and onStop
     * and onDestroy hide it.
     */
    private LoaddingDialog loading;
    private CustomDialog dialog;
    private JxDetailsModel jxDetailsModel;


    private SelectTypeItem01Adapter mTextsAdapter;
    private SelectTypeItem02Adapter mAcgsAdapter;
    private SelectTypeItem03Adapter mGamesAdapter;
    private SelectTypeItem05Adapter mPptsAdapter;
    private SelectTypeItem06Adapter mWordsAdapter;
    /**
     * Banner inside the header view inflated in initView for the Acgs grid, separate from the
     * top-level banner field.
     */
    private Banner mAcgsbanner;
    private Banner mGamesbanner;
    /**
     * Top banner records from the server, replaced by getHomeData. mImages is built from it in the
     * same order, so a banner position indexes both lists.
     */
    private List<JXHome02Model.BannerBean> listBanner = new ArrayList<>();


    /**
     * Runs on every resume, so returning from another screen refreshes the badge count and
     * rechecks the login and profile state.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetCollection();
        getHeader();
    }

    //收藏数量
    private void GetCollection() {
        // Asks the server for the current token's collection count; the count arrives as a string
        // in the response data.
        RetrofitUtil.getInstance().ucolct(MyApplication.getToken(), new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only server-side DataResultException errors produce a toast; other failures,
                // such as network errors, leave the badge unchanged with no message.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // Status "1" marks success. An empty data string returns early, leaving both the
                // badge and the click listener untouched.
                if (response.getStatus().equals("1")) {
                    String data = response.getData();
                    if (StringUtil.isEmpty(data)) return;
                    updateCollection(data);
                    // Setting a listener here replaces the one ButterKnife installed for
                    // ivCollection through @OnClick. After a successful count the icon opens
                    // CollectionActivity only when ClickUtils.isFastClick returns true.
                    ivCollection.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ClickUtils.isFastClick()) {
                                toActivity(CollectionActivity.class);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the count as a badge on ivCollection. data must be a decimal integer string, or
     * Integer.parseInt throws NumberFormatException. For "5" the badge reads 5 in white on the red
     * color. For "0" the badge is bound and then removed from its parent, so nothing shows.
     */
    public void updateCollection(String data) {
        int count = Integer.parseInt(data);
        // Created once and reused, so each call rebinds the same badge view.
        if (badge == null) {
            badge = new QBadgeView(getActivity());
        }
        // Runs on every call, including after a zero count removed the badge, so a later non-zero
        // count binds it to the icon again before the number is set.
        badge.bindTarget(ivCollection);
        //设置显示数字，或文本
        badge.setBadgeNumber(count);
        //设置字体颜色
        badge.setBadgeTextColor(Color.WHITE);
        //设置背景颜色
        badge.setBadgeBackgroundColor(getActivity().getResources().getColor(R.color.color_red));
        // A zero count hides the badge by detaching it from the parent that bindTarget gave it.
        if (count == 0) {
            ((ViewGroup) badge.getParent()).removeView(badge);
        }

    }

    /**
     * One handler for the header buttons, the five shortcut tiles and every section's refresh and
     * more buttons; ids not listed here never reach it.
     */
    @OnClick({R.id.rlTextRefresh, R.id.rlTextMove, R.id.rlAcgsRefresh, R.id.rlAcgsMove,
            R.id.rlGamesMove, R.id.rlGamesRefresh, R.id.rlPPTMove, R.id.rlPPTRefresh,
            R.id.ivCollection,
            R.id.rlTextMove01, R.id.rlAcgsMove01, R.id.rlGamesMove01, R.id.rlPPTMove01, R.id.rlWordsMove,
            R.id.rlWordsMove01, R.id.rlWordsRefresh, R.id.ll01, R.id.ll02, R.id.ll03, R.id.ll04
            , R.id.ivSearch, R.id.ll05, R.id.action_down, R.id.action_saoyisao})
    public void onClick(View view) {
        // Most cases run only when ClickUtils.isFastClick returns true. ivCollection and the four
        // refresh cases that call toMoreData have no such check and act on every tap.
        switch (view.getId()) {
            //下载
            case R.id.action_down:
                // Opens the download list with flag "1", an empty path and Tag "0".
                if (ClickUtils.isFastClick()) {
                    bundle = new Bundle();
                    bundle.putString("flag", "1");
                    bundle.putString("path", "");
                    bundle.putString("Tag", "0");
                    toActivity(DownLoadListActivity.class, bundle);
                }
                break;
            //扫一扫
            case R.id.action_saoyisao:
                // Stores the scan title, then requests camera permission. Scanning starts only
                // from the permission callback, never directly from this tap.
                if (ClickUtils.isFastClick()) {
                    title = "扫一扫";
                    requestCameraThenScan();
                }
                break;
            case R.id.ivCollection:
                toActivity(CollectionActivity.class);
                break;
            //搜索
            case R.id.ivSearch:
                if (ClickUtils.isFastClick()) {
                    toActivity(SearchResourceListActivity.class);
                }
                break;
            // Shortcut tiles each log an analytics event and open a list screen. Their atypes
            // values match the section ids used by toMoreData; for example ll02 and the knowledge
            // more buttons both send "33".
            case R.id.ll01:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "hot");
                    bundle = new Bundle();
                    bundle.putString("title", "最热门");
                    bundle.putInt("flag", 0);
                    bundle.putString("atypes", "");
                    toActivity(MostPopularActivity.class, bundle);
                }
                break;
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
            // The only case that sends flags 1, with atypes "0". The other category cases send
            // flags 0 together with a single section id.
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
            //换一批
            case R.id.rlWordsRefresh:
                // Reads the id from libraryResourcesModel, so this relies on getHomeData having
                // built that model, which happens only after the words section returned items.
                MobclickAgent.onEvent(getActivity(), "homewordmore1");
                toMoreData(libraryResourcesModel.getId());
                break;
            //更多（分类）
            case R.id.rlWordsMove01:
            // Both more buttons of a section share one case. Each sends the section's title and
            // its id as atypes, for example "26" for the words section.
            case R.id.rlWordsMove:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homewordmore1");
                    bundle = new Bundle();
                    bundle.putString("title", "文库资源");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "26");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
            // Reloads the PPT section through toMoreData with the id "1" that getHomeData stored
            // on pptModel.
            case R.id.rlPPTRefresh:
                MobclickAgent.onEvent(getActivity(), "homepptmore1");
                toMoreData(pptModel.getId());
                break;
            // Opens the category list for the PPT section with atypes "1".
            case R.id.rlPPTMove01:
            case R.id.rlPPTMove:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homepptmore1");
                    bundle = new Bundle();
                    bundle.putString("title", "PPT模板");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "1");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
            // Reloads the games section with the id "42" stored on gamesToolsModel.
            case R.id.rlGamesRefresh:
                MobclickAgent.onEvent(getActivity(), "homegamemore1");
                toMoreData(gamesToolsModel.getId());
                break;
            // Opens the category list for the games section with atypes "42", the same extras as
            // the ll03 tile.
            case R.id.rlGamesMove01:
            case R.id.rlGamesMove:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homegamemore1");
                    bundle = new Bundle();
                    bundle.putString("title", "玩游戏");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "42");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
            // Reloads the Acgs section with the id "142" stored on secondaryYuanModel.
            case R.id.rlAcgsRefresh:
                MobclickAgent.onEvent(getActivity(), "homeSecondmore1");
                toMoreData(secondaryYuanModel.getId());
                break;
            // Opens AcgsActivity rather than the category list, with the same extras as the ll04
            // tile.
            case R.id.rlAcgsMove01:
            case R.id.rlAcgsMove:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homeSecondmore1");
                    bundle = new Bundle();
                    bundle.putString("title", "二次元");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "142");
                    toActivity(AcgsActivity.class, bundle);
                }
                break;
            // Reloads the knowledge section with the id "33" stored on knowledgeAreaModel.
            case R.id.rlTextRefresh:
                MobclickAgent.onEvent(getActivity(), "homeknowmore1");
                toMoreData(knowledgeAreaModel.getId());
                break;
            // Opens the category list for the knowledge section with atypes "33", the same extras
            // as the ll02 tile.
            case R.id.rlTextMove01:
            case R.id.rlTextMove:
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homeknowmore1");
                    bundle = new Bundle();
                    bundle.putString("title", "涨知识");
                    bundle.putInt("flags", 0);
                    bundle.putString("atypes", "33");
                    toActivity(ClassificationActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Fetches a replacement batch for one section and rebuilds only that section. The id picks the
     * branch below; the five literals are distinct, so at most one branch runs, and any other id
     * changes nothing. The loading dialog is shown before the request and dismissed in onNext or
     * onError.
     */
    private void toMoreData(String id) {
        LoaddingShow();
        RetrofitUtil.getInstance().jxchange(MyApplication.getToken(), id, new Subscriber<BaseResponse<List<JxChangeModel>>>() {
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
            public void onNext(BaseResponse<List<JxChangeModel>> response) {
                LoaddingDismiss();
                // Status "1" marks success; any other status still dismisses the dialog but leaves
                // every section as it was.
                if (response.getStatus().equals("1")) {
                    List<JxChangeModel> data = response.getData();
                    // Knowledge section: the list is cleared and refilled in server order, mapping
                    // img to url and tag to title.
                    if ("33".equals(id)) {
                        if (listTexts.size() > 0) {
                            listTexts.clear();
                        }
                        for (JxChangeModel tex : data) {
                            KnowledgeAreaModel.TypeItem typeItem = new KnowledgeAreaModel.TypeItem();
                            typeItem.setId(tex.getId());
                            typeItem.setUrl(tex.getImg());
                            typeItem.setTitle(tex.getTag());
                            typeItem.setName(tex.getName());
                            listTexts.add(typeItem);
                        }
                        // UI updates are posted to the main thread. If the fragment is detached,
                        // getActivity returns null and the refilled list is not pushed to the
                        // adapter until refresh runs again.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTextsAdapter.setNewData(listTexts);
                                    mTextsAdapter.notifyDataSetChanged();
                                    mTextsRecycleView.setHasFixedSize(true);
                                }
                            });
                        }

                    }
                    // Acgs section, using the same split as getHomeData: with more than three
                    // items, the first three go to the header banner and the rest go to the grid.
                    if ("142".equals(id)) {
                        if (list1Acgs.size() > 0) {
                            list1Acgs.clear();
                        }
                        if (mAcgsImages.size() > 0) {
                            mAcgsImages.clear();
                        }
                        if (mAcgsTitles.size() > 0) {
                            mAcgsTitles.clear();
                        }
                        // Items are collected into a new local list first, because the split below
                        // takes both halves as views of this one list.
                        List<SecondaryYuanModel.TypeItem> list = new ArrayList<>();
                        for (JxChangeModel acg : data) {
                            SecondaryYuanModel.TypeItem typeItem = new SecondaryYuanModel.TypeItem();
                            typeItem.setId(acg.getId());
                            typeItem.setUrl(acg.getImg());
                            typeItem.setTitle(acg.getTag());
                            typeItem.setName(acg.getName());
                            list.add(typeItem);
                        }
                        // Example: 8 items give mSecondaryImages the items at indices 0 to 2 and
                        // list1Acgs those at 3 to 7, so grid position 0 opens the fourth fetched
                        // item. With 3 or fewer items nothing is reassigned, so the grid list and
                        // the banner images stay empty, as just cleared.
                        if (list.size() > 3) {
                            // subList returns a view backed by list, so list1Acgs and
                            // mSecondaryImages are two windows onto the same batch.
                            list1Acgs = list.subList(3, list.size());
                            mSecondaryImages = list.subList(0, 3);
                            for (int i = 0; i < mSecondaryImages.size(); i++) {
                                BannerModel bannerModel = new BannerModel();
                                bannerModel.setUrl(mSecondaryImages.get(i).getUrl());
                                bannerModel.setTitle(mSecondaryImages.get(i).getName());
                                mAcgsImages.add(bannerModel);
                            }
                        }
                        // Posted to the main thread and skipped while the fragment is detached,
                        // like the knowledge branch.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // setNewData hands the adapter the field's current list, which
                                    // may now be a new subList rather than the list given in
                                    // initView. The header banner is then rebuilt with the
                                    // matching images and ids.
                                    mAcgsAdapter.setNewData(list1Acgs);
                                    refreshAcgsBanner(mAcgsImages, mSecondaryImages);
                                    mAcgsAdapter.notifyDataSetChanged();
                                    mAcgsRecycleView.setHasFixedSize(true);
                                }
                            });
                        }

                    }
                    // Games section: the same clear, map and split steps as the Acgs branch,
                    // feeding listGames, mGamesImages and mGameImages.
                    if ("42".equals(id)) {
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
                        for (JxChangeModel game : data) {
                            GamesToolsModel.TypeItem typeItem = new GamesToolsModel.TypeItem();
                            typeItem.setId(game.getId());
                            typeItem.setUrl(game.getImg());
                            typeItem.setTitle(game.getTag());
                            typeItem.setName(game.getName());
                            list.add(typeItem);
                        }
                        // Example: 5 games give 3 banner slides and a 2-item grid; exactly 3 games
                        // leave both the grid and the banner images empty.
                        if (list.size() > 3) {
                            listGames = list.subList(3, list.size());
                            mGamesImages = list.subList(0, 3);
                            for (int i = 0; i < mGamesImages.size(); i++) {
                                BannerModel bannerModel = new BannerModel();
                                bannerModel.setUrl(mGamesImages.get(i).getUrl());
                                bannerModel.setTitle(mGamesImages.get(i).getName());
                                mGameImages.add(bannerModel);
                            }
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Rebuilds the games grid and its header banner together, so
                                    // grid positions and banner positions come from the same
                                    // batch.
                                    mGamesAdapter.setNewData(listGames);
                                    refreshGamesBanner(mGameImages, mGamesImages);
                                    mGamesAdapter.notifyDataSetChanged();
                                    mGamesRecycleView.setHasFixedSize(true);
                                }
                            });
                        }
                    }
                    // PPT section: no split here, so every item goes to the grid.
                    if ("1".equals(id)) {
                        if (listPPT.size() > 0) {
                            listPPT.clear();
                        }
                        for (JxChangeModel game : data) {
                            PPTModel.TypeItem typeItem = new PPTModel.TypeItem();
                            typeItem.setId(game.getId());
                            typeItem.setUrl(game.getImg());
                            typeItem.setTitle(game.getTag());
                            typeItem.setName(game.getName());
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
                    // Words section: no split here, so every item goes to the three-column grid.
                    if ("26".equals(id)) {
                        if (listWord.size() > 0) {
                            listWord.clear();
                        }
                        for (JxChangeModel game : data) {
                            LibraryResourcesModel.TypeItem typeItem = new LibraryResourcesModel.TypeItem();
                            typeItem.setId(game.getId());
                            typeItem.setUrl(game.getImg());
                            typeItem.setTitle(game.getTag());
                            typeItem.setName(game.getName());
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select01;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up the loading dialog, the pull listener and all five grids with their click handlers,
     * then starts the first getHomeData. The adapters are built on the field lists, which are
     * still empty here, so the grids show nothing until data arrives.
     */
    @Override
    protected void initView() {
        loading = new LoaddingDialog((getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Two columns; the words grid further down uses three.
        mTextsRecycleView.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        mTextsAdapter = new SelectTypeItem01Adapter(R.layout.select_type01_items, listTexts);
        mTextsAdapter.openLoadAnimation();
        mTextsRecycleView.setAdapter(mTextsAdapter);
        mTextsAdapter.notifyDataSetChanged();
        // Each grid click opens the details screen with the item id plus flag "0" and flags "1",
        // the same extras used by every grid and banner click in this class.
        mTextsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homeknowlist");
                    Bundle bundle = new Bundle();
                    // Reads listTexts at click time, so after a toMoreData swap the position
                    // indexes the new items.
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

        mAcgsRecycleView.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        mAcgsAdapter = new SelectTypeItem02Adapter(R.layout.select_type01_items, list1Acgs);
        mAcgsAdapter.openLoadAnimation();
        // The header holds a second Banner. Inflating with the RecyclerView's parent and
        // attachToRoot false gives the header that parent's layout params without adding it there;
        // addHeaderView then places it above the grid.
        View vHeader = LayoutInflater.from(getActivity()).inflate(R.layout.select_type_itemheader, (ViewGroup) mAcgsRecycleView.getParent(), false);
        mAcgsbanner = vHeader.findViewById(R.id.banner);
        // The header is added before setAdapter, so it shows from the first layout pass.
        mAcgsAdapter.addHeaderView(vHeader);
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

        mGamesRecycleView.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        mGamesAdapter = new SelectTypeItem03Adapter(R.layout.select_type01_items, listGames);
        mGamesAdapter.openLoadAnimation();
        // Same header setup for the games grid, giving it its own banner in mGamesbanner.
        View vHeaderGames = LayoutInflater.from(getActivity()).inflate(R.layout.select_type_itemheader, (ViewGroup) mGamesRecycleView.getParent(), false);
        mGamesbanner = vHeaderGames.findViewById(R.id.banner);
        mGamesAdapter.addHeaderView(vHeaderGames);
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

        // Three columns for the words grid.
        mWordsRecycleView.setLayoutManager(new MyGridLayoutManager(getActivity(), 3));
        mWordsAdapter = new SelectTypeItem06Adapter(R.layout.select_type01_items, listWord);
        // The words grid uses the scale-in load animation; the other grids use the default.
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

        // Ties both header banners to this fragment's lifecycle, so their automatic play follows
        // the fragment's start and stop.
        mGamesbanner.addBannerLifecycleObserver(this);
        mAcgsbanner.addBannerLifecycleObserver(this);
        // The first data load happens here; onRefresh repeats it after a pull.
        getHomeData();


        // Creates the badge early; updateCollection also creates it if it is still null.
        if (badge == null) {
            badge = new QBadgeView(getActivity());
        }
    }

    /**
     * Pushes all cached data to the views. It binds the top banner, then for each section sets the
     * header title when its model exists and hands the current list to the adapter. Sections
     * without a model keep the layout's title text but still receive their list, which may be
     * empty.
     */
    private void refresh() {
        banner
                .setAdapter(new BannerImageAdapter<String>(mImages) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        // Each slide loads its image URL with Glide into the holder's ImageView.
                        Glide.with(getActivity())
                                .load(data)
                                .into(holder.imageView);
                    }
                })
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (ClickUtils.isFastClick()) {
                            // position indexes listBanner, because mImages was built from it in
                            // the same order. The size check stops a click from reading an empty
                            // list.
                            if (listBanner.size() > 0) {
                                String id = listBanner.get(position).getId();
                                String cate = listBanner.get(position).getCate();
                                String title = listBanner.get(position).getTitle();
                                String url = listBanner.get(position).getId();
                                // An empty cate ignores the click. "h5" opens the web page screen
                                // with the title, and any other value opens the details screen
                                // with the banner's id.
                                if (!StringUtil.isEmpty(cate)) {
                                    if (cate.equals("h5")) {
                                        startActivity(new Intent(mContext, LoadWebActivity.class)
                                                .putExtra("title", title)
                                                .putExtra("url", url));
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
                });

        // Titles are set only when getHomeData has built the model, that is, after the section
        // returned items at least once.
        if (knowledgeAreaModel != null) {
            mTextsName.setText(knowledgeAreaModel.getTitleName());
        }
        mTextsAdapter.setNewData(listTexts);
        mTextsAdapter.notifyDataSetChanged();

        if (secondaryYuanModel != null) {
            mAcgsName.setText(secondaryYuanModel.getTitleName());
        }
        // Rebuilds the Acgs header banner from mAcgsImages and mSecondaryImages, both filled from
        // the same batch.
        addAcgsHeaderView(mSecondaryImages);
        mAcgsAdapter.setNewData(list1Acgs);
        mAcgsAdapter.notifyDataSetChanged();

        if (gamesToolsModel != null) {
            mGamesName.setText(gamesToolsModel.getTitleName());
        }
        addGamesHeaderView(mGamesImages);
        mGamesAdapter.setNewData(listGames);
        mGamesAdapter.notifyDataSetChanged();

        if (pptModel != null) {
            mPptsName.setText(pptModel.getTitleName());
        }
        mPptsAdapter.setNewData(listPPT);
        mPptsAdapter.notifyDataSetChanged();

        if (libraryResourcesModel != null) {
            mWordsName.setText(libraryResourcesModel.getTitleName());
        }
        mWordsAdapter.setNewData(listWord);
        mWordsAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the click ids from its argument but the images from the mGameImages field. refresh
     * passes mGamesImages, so both come from the same batch.
     */
    private void addGamesHeaderView(List<GamesToolsModel.TypeItem> mGamesImages1) {
        refreshGamesBanner(mGameImages, mGamesImages1);
    }

    /**
     * Replaces the games header banner's adapter and click handler, then starts it. images and
     * list are index-aligned: banner position n shows images.get(n) and opens list.get(n).getId().
     * The indicator sits on the right, with a right margin of 20 and a bottom margin of 30, and a
     * white selected dot.
     */
    private void refreshGamesBanner(List<BannerModel> images, List<GamesToolsModel.TypeItem> list) {
        mGamesbanner.setAdapter(new SelectBannerAdapter(getActivity(), images))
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
                            bundle.putString("id", list.get(position).getId());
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
     * Same pass-through as addGamesHeaderView: images always come from the mAcgsImages field, ids
     * from the argument.
     */
    private void addAcgsHeaderView(List<SecondaryYuanModel.TypeItem> list) {
        refreshAcgsBanner(mAcgsImages, list);
    }

    /**
     * Acgs twin of refreshGamesBanner with the same indicator layout; position n opens
     * list.get(n), so list must stay in the same order as images.
     */
    private void refreshAcgsBanner(List<BannerModel> images, List<SecondaryYuanModel.TypeItem> list) {
        mAcgsbanner.setAdapter(new SelectBannerAdapter(getActivity(), images))
                .setIndicator((new CircleIndicator(getActivity())))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 20, 30))
                .setIndicatorSelectedColorRes(R.color.white)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (ClickUtils.isFastClick()) {
                            MobclickAgent.onEvent(getActivity(), "homeSecondbanner");
                            Bundle bundle = new Bundle();
                            bundle.putString("id", list.get(position).getId());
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
     * Loads all five sections and the top banner in one request. For each non-empty section it
     * clears the old list, shows the section container, maps the server beans into items and
     * creates a section model holding the title and id. An empty section keeps its old list and
     * model. Only a status of "1" ends in refresh.
     */
    private void getHomeData() {
        // The dialog is shown only while attached, but both callbacks dismiss it regardless.
        if (getActivity() != null) {
            loading.show();
        }
        RetrofitUtil.getInstance().jxfilev1(MyApplication.getToken(), new Subscriber<BaseResponse<JXHome02Model>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading.dismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<JXHome02Model> response) {
                loading.dismiss();
                // Any status other than "1" leaves every list, model and view as it was.
                if ("1".equals(response.getStatus())) {
                    JXHome02Model data = response.getData();
                    // An empty text list skips the whole block, so an older knowledge list and
                    // model stay in use.
                    if (data.getTexts().size() > 0) {
                        if (listTexts.size() > 0) {
                            listTexts.clear();
                        }
                        mLLtexts.setVisibility(View.VISIBLE);
                        for (JXHome02Model.TextsBean tex : data.getTexts()) {
                            KnowledgeAreaModel.TypeItem typeItem = new KnowledgeAreaModel.TypeItem();
                            typeItem.setName(tex.getName());
                            typeItem.setTitle(tex.getTag());
                            typeItem.setId(tex.getId());
                            typeItem.setUrl(tex.getImg());
                            listTexts.add(typeItem);
                        }
                        // A new model is built on each successful load; its id "33" is what the
                        // knowledge refresh button sends to toMoreData.
                        knowledgeAreaModel = new KnowledgeAreaModel();
                        knowledgeAreaModel.setTitleName("涨知识");
                        knowledgeAreaModel.setItemList(listTexts);
                        knowledgeAreaModel.setId("33");//涨知识id
                    }

                    //插画
                    if (data.getAcgs().size() > 0) {

                        // Clears the grid list and the banner images before the rebuild, so
                        // nothing from an earlier load stays when the new batch is too small to
                        // split.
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
                        List<JXHome02Model.AcgsBean> acgs = data.getAcgs();
                        List<SecondaryYuanModel.TypeItem> list = new ArrayList<>();
                        for (JXHome02Model.AcgsBean acg : acgs) {
                            SecondaryYuanModel.TypeItem typeItem = new SecondaryYuanModel.TypeItem();
                            typeItem.setName(acg.getName());
                            typeItem.setTitle(acg.getTag());
                            typeItem.setId(acg.getId());
                            typeItem.setUrl(acg.getImg());
                            list.add(typeItem);
                        }
                        // Example: 5 items give 3 banner slides and a 2-item grid; exactly 3 items
                        // give an empty grid and no banner slides.
                        if (list.size() > 3) {
                            list1Acgs = list.subList(3, list.size());
                            mSecondaryImages = list.subList(0, 3);
                            for (int i = 0; i < mSecondaryImages.size(); i++) {
                                BannerModel bannerModel = new BannerModel();
                                bannerModel.setUrl(mSecondaryImages.get(i).getUrl());
                                bannerModel.setTitle(mSecondaryImages.get(i).getName());
                                mAcgsImages.add(bannerModel);
                            }
                        }

                        // The model stores both halves of the split: the grid items through
                        // setItemList and the first three through setImgList.
                        secondaryYuanModel = new SecondaryYuanModel();
                        secondaryYuanModel.setTitleName("二次元");
                        secondaryYuanModel.setItemList(list1Acgs);
                        secondaryYuanModel.setId("142");//二次元id
                        secondaryYuanModel.setImgList(mSecondaryImages);
                    }
                    //游戏
                    if (data.getGames().size() > 0) {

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
                        List<JXHome02Model.GamesBean> games = data.getGames();
                        List<GamesToolsModel.TypeItem> list = new ArrayList<>();
                        for (JXHome02Model.GamesBean game : games) {
                            GamesToolsModel.TypeItem typeItem = new GamesToolsModel.TypeItem();
                            typeItem.setName(game.getName());
                            typeItem.setTitle(game.getTag());
                            typeItem.setId(game.getId());
                            typeItem.setUrl(game.getImg());
                            list.add(typeItem);
                        }
                        // Same split as the Acgs block: the first three items feed the games
                        // banner and the rest feed the grid.
                        if (list.size() > 3) {
                            listGames = list.subList(3, list.size());
                            mGamesImages = list.subList(0, 3);
                            for (int i = 0; i < mGamesImages.size(); i++) {
                                BannerModel bannerModel = new BannerModel();
                                bannerModel.setUrl(mGamesImages.get(i).getUrl());
                                bannerModel.setTitle(mGamesImages.get(i).getName());
                                mGameImages.add(bannerModel);
                            }
                        }

                        gamesToolsModel = new GamesToolsModel();
                        gamesToolsModel.setTitleName("玩游戏");
                        gamesToolsModel.setItemList(listGames);
                        gamesToolsModel.setId("42");//玩游戏id
                        gamesToolsModel.setImgList(mGamesImages);

                    }

                    //PPT模板
                    if (data.getPpts().size() > 0) {
                        // PPT items are not split; all of them go to the grid, and the model
                        // records id "1".
                        if (listPPT.size() > 0) {
                            listPPT.clear();
                        }
                        mLLPpts.setVisibility(View.VISIBLE);
                        List<JXHome02Model.PptsBean> ppts = data.getPpts();
                        for (JXHome02Model.PptsBean ppt : ppts) {
                            PPTModel.TypeItem typeItem = new PPTModel.TypeItem();
                            typeItem.setName(ppt.getName());
                            typeItem.setTitle(ppt.getTag());
                            typeItem.setId(ppt.getId());
                            typeItem.setUrl(ppt.getImg());
                            listPPT.add(typeItem);
                        }
                        // A new model is built each time the PPT section returns items; its id is
                        // what the PPT refresh button sends to toMoreData.
                        pptModel = new PPTModel();
                        pptModel.setTitleName("PPT模板");
                        pptModel.setId("1");//ppt模板id
                        pptModel.setItemList(listPPT);

                    }

                    //文库资料
                    if (data.getWords().size() > 0) {
                        if (listWord.size() > 0) {
                            listWord.clear();
                        }
                        mLLWords.setVisibility(View.VISIBLE);
                        List<JXHome02Model.WordsBean> words = data.getWords();
                        for (JXHome02Model.WordsBean word : words) {
                            LibraryResourcesModel.TypeItem typeItem = new LibraryResourcesModel.TypeItem();
                            typeItem.setName(word.getName());
                            typeItem.setId(word.getId());
                            typeItem.setTitle(word.getTag());
                            typeItem.setUrl(word.getImg());
                            listWord.add(typeItem);
                        }
                        // Model for the words section; its id "26" is what the words refresh
                        // button sends to toMoreData.
                        libraryResourcesModel = new LibraryResourcesModel();
                        libraryResourcesModel.setTitleName("文库资源");
                        libraryResourcesModel.setItemList(listWord);
                        libraryResourcesModel.setId("26");//文库资源id
                    }

                    //轮播图
                    if (data.getBanner().size() > 0) {
                        // The server's banner list replaces listBanner, and mImages is rebuilt
                        // from each record's img in the same order, which keeps positions aligned
                        // for the click handler in refresh.
                        if (listBanner.size() > 0) {
                            listBanner.clear();
                        }
                        if (mImages.size() > 0) {
                            mImages.clear();
                        }
                        // After this assignment listBanner is the response's own list, so the
                        // clear above only emptied the previous one.
                        listBanner = data.getBanner();
                        if (listBanner.size() > 0) {
                            for (int i = 0; i < listBanner.size(); i++) {
                                mImages.add(listBanner.get(i).getImg());
                            }
                        }
                    }

                    // Runs on any successful response, even one in which every section was empty,
                    // rebinding the views to whatever lists remain from earlier loads.
                    refresh();
                }
            }
        });
    }

    /**
     * Checks the session and the profile state; called from onResume.
     */
    private void getHeader() {
        RetrofitUtil.getInstance().userinfo(MyApplication.getToken(), new Subscriber<BaseResponse<UserInfoModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    // Only this exact server message clears the stored token and shows a dialog
                    // that cannot be cancelled; other errors are ignored without a message.
                    if ("请先登录".equals(((DataResultException) e).getMsg())) {
                        SpUtils.put(getActivity(), "token", "");
                        if (getActivity() != null) {
                            dialog = new CustomDialog(getActivity()).builder()
                                    .setGravity(Gravity.CENTER)
                                    .setCancelable(false)
                                    .setTitle("提示", getResources().getColor(R.color.black))
                                    .setSubTitle("请先登录")
                                    .setCenterButton("确定", getResources().getColor(R.color.button_confirm), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Confirm opens the login screen through
                                            // toActivityFinish, finishes every activity that
                                            // AppManager tracks, and dismisses the dialog last.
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
                // On success it stores the isvip flag, keeps isbindphone in the field, and checks
                // islan.
                if ("1".equals(response.getStatus())) {
                    String islan = response.getData().getIslan();
                    isbindphone = response.getData().getBindphone();
                    SpUtils.put(getActivity(), "isvip", response.getData().getIssvip());
                    // islan "0" sends the user to PerfectActivity through toActivityFinish.
                    if ("0".equals(islan)) {
                        toActivityFinish(PerfectActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Request code that ties the scanner launched in toScan to the result handled in
     * onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;

    /**
     * Launches the scanner only while attached. The config sets the frame, corner and scan line
     * colors, limits scanning to the frame and hides the bottom layout.
     */
    private void toScan() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            //动态替换二维码、条码扫描的颜色
            config.setReactColor(R.color.button_confirm);//扫码区域1边框颜色
            config.setFrameLineColor(R.color.button_confirm);//扫码区域4角颜色
            config.setScanLineColor(R.color.button_confirm);//扫描线的颜色
            config.setFullScreenScan(false);//是否全屏扫描  默认为true  设为false则只会在扫描框中扫描
            config.setShowbottomLayout(false);//是否显示扫描成功后的底部布局
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }
    }


    /**
     * Waits 1000 ms, starts getHomeData and stops the spinner at once, so the spinner ends before
     * the request finishes while the loading dialog stays up.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                getHomeData();
                // Guards against the field being null by the time the delayed runnable runs.
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 1000L);
    }

    /**
     * Handles only scanner results with RESULT_OK. The decoded text must be a JSON object, and its
     * ty field selects the route: "5" resolves a file download, "11" opens ActivePageActivity,
     * "1", "2", "8" or "10" open the authorization login with the raw content, and anything else
     * goes to toScanLogin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The scanner returns its decoded text under the codedContent extra.
                String content = data.getStringExtra("codedContent");
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String ty = jsonObject.optString("ty");
                    jsonObject.optString("cd");
                    // optString returns an empty string when ty is missing, so such codes fall
                    // through to the final else and go to toScanLogin.
                    if ("5".equals(ty)) {
                        toDown(content);
                    } else if ("11".equals(ty)) {
                        toActivity(ActivePageActivity.class);
                    } else if ("1".equals(ty) || "2".equals(ty) || "8".equals(ty) || "10".equals(ty)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cd", content);
                        bundle.putString("ty", ty);
                        bundle.putString("flag", "1");
                        toActivity(AuthorizationLoginActivity.class, bundle);
                    } else {
                        toScanLogin(content);
                    }

                } catch (JSONException e) {
                    // Any text that is not a JSON object ends here, with a toast and no request.
                    TToast.show("解析失败，不识别当前二维码");
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the raw scanned content to the server with the current token. On status "1" it only
     * shows the server's message.
     */
    private void toScanLogin(String content) {
        LoaddingShow();
        RetrofitUtil.getInstance().scanloginv2(MyApplication.getToken(), content, new Subscriber<BaseResponse<ScanLoginbean>>() {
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
            public void onNext(BaseResponse<ScanLoginbean> response) {
                LoaddingDismiss();
                // LoaddingDismiss is called from onNext, onError and onCompleted, so on success it
                // runs twice for one request.
                if (response.getStatus().equals("1")) {
                    TToast.show(response.getMsg());
                }
            }
        });

    }

    /**
     * Resolves the scanned content to a file id, passing an empty string as the third argument.
     */
    private void toDown(String content) {
        LoaddingShow();
        RetrofitUtil.getInstance().scancode(MyApplication.getToken(), content, "", new Subscriber<BaseResponse<ScanCodeBean>>() {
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
            public void onNext(BaseResponse<ScanCodeBean> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    // The returned fid opens DownLoadActivity with flag "1"; a status other than
                    // "1" only dismisses the dialog.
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
     * Hides the loading dialog when the fragment stops, so it does not stay over another screen.
     * loading is created in initView, so this relies on initView having run first.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Dismisses the dialog again on destroy; the null check covers a fragment destroyed before
     * initView ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * titleBar(fl03) pads the top bar below the status bar. The status bar gets dark text, the
     * navigation bar is white with dark icons, and keyboard handling is left off.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(fl03)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .init();
    }


    /**
     * Requests the camera permission; the scanner opens only from onGranted, which calls toScan
     * for this one permission.
     */
    private void requestCameraThenScan() {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        toScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial shows a toast and opens the system permission
                        // settings for this app; a plain denial only shows a toast, so the user
                        // can tap scan again.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(Select01Fragment.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }
                    }
                });
    }
}
