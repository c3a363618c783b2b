/*
 * Shows combined search results in a two-column staggered grid. Pages come from
 * SubscribeModel.searchAll, and the results are applied when onMessageResponse receives the
 * request tag. Every request goes through fetchList, which uses loading and refreshPending so only
 * one runs at a time: a new keyword from "bus_search_content", a filter radio button, or scrolling
 * near the end. On the first page a leading user result is lifted out of the list into a header
 * with a subscribe button, and "bus_user_focus" events for that user update its fan count. The
 * loading state and the total count are posted back on the bus.
 */
package com.ixvador.module_subscribe.modules.search;

import com.ixvador.utils.video.NumUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ixvador.R;
import com.ixvador.base.BaseMvcFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.FragmentSubSearchAllBinding;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.bean.SearchResultBean;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.StaggeredDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.event.FocusEvent;
import app.util.DensityUtils;
import app.util.ListUtils;
import app.click.ClickFilter;

public class SearchAllFragment extends BaseMvcFragment<FragmentSubSearchAllBinding,SubscribeModel> implements OnRefreshLoadMoreListener {

    public static final String TYPE_USER="1";
    public static final String TYPE_VIDEO="2";
    public static final String TYPE_POST="3";

    /**
     * The tag is passed to searchAll and matched in onMessageResponse to tell list replies from
     * subscribe replies.
     */
    private final String fetchListTag="fetch_list";
    private final String focusDetailTag="focus_detail";
    private String keyword="";
    private SearchResourceAdapter resultAdapter;
    /**
     * Holds one of "0", "1" or "2", set by the radio group and sent with every search.
     */
    private String filterType="0";
    /**
     * Set when a search is sent and cleared only in onMessageResponse, so it stays set until a
     * reply with the list tag or an empty message arrives.
     */
    private boolean loading=false;
    private boolean refreshPending=false;
    /**
     * Reset to 1 on refresh and advanced after each list reply, so a page-1 reply is the only one
     * that rebuilds the header and decoration.
     */
    private int page=1;
    private SkeletonScreen skeletonScreen;
    private StaggeredDecoration decoration;
    /**
     * The last column-end position seen by the scroll listener, so one position triggers at most
     * one load.
     */
    private int lastPosition;
    /**
     * Sized 2 to match the span count of the staggered layout manager built in init.
     */
    private int[] lastVisiblePositions=new int[2];
    private IOSDialog unsubscribeDialog;


    /**
     * Once set, the scroll listener stops asking for pages until a non-empty page-1 reply clears
     * it.
     */
    private boolean noMoreData=false;//没有更多数据了
    private View headerView;
    /**
     * The user result taken from the head of page 1, or null when page 1 has none. The header
     * click, the subscribe button and the focus observer all return early while it is null.
     */
    private SearchResultBean.ListBean userBean;
    private CircleImageView avatarView;
    private TextView nameView,fansView,focusButton;


    private void fetchList(boolean isRefresh){
        LiveDataBus.getInstance()
                .with("bus_search_loading")
                .setValue(true);
        // The loading event above is sent even when a request is already running. A refresh asked
        // for meanwhile is held and runs once the running request returns.
        if (loading){
            if (isRefresh){
                refreshPending=true;
            }
            return;
        }
        if (isRefresh){
            page=1;
        }
        loading=true;
        //类型 0:默认 1:看过 2:收藏
        mModel.searchAll(fetchListTag,page,keyword,filterType);
    }

    /**
     * Fills the header views from userBean. An fstatus other than "0", "1" or "2" leaves the
     * button text and colours as they were, and the button is hidden for the viewer's own profile.
     */
    private void bindUserHeader(){
        if (userBean==null){
            return;
        }
        Glide.with(mContext).load(userBean.getLogo()).into(avatarView);
        nameView.setText(userBean.getNickname());
        fansView.setText(userBean.getFans()+"人订阅");
        switch (userBean.getFstatus()){
            case "1":
            case "2":
                focusButton.setText("已订阅");
                focusButton.setTextColor(getResColor(R.color.theme_orange));
                focusButton.setBackgroundResource(R.drawable.bg_orangel_radius25);
                break;
            case "0":
                focusButton.setText("+ 订阅");
                focusButton.setTextColor(getResColor(R.color.white));
                focusButton.setBackgroundResource(R.drawable.bg_theme_orange_45_gradual);
                break;
        }
        focusButton.setVisibility("1".equals(userBean.getIsSelf())?View.INVISIBLE:View.VISIBLE);
    }

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(mContext);
    }

    @Override
    public void onClick(View v) {



    }

    @NonNull
    @Override
    public FragmentSubSearchAllBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSubSearchAllBinding.inflate(inflater,container,false);
    }



    /**
     * Uses resultAdapter, headerView and focusButton, which are all created in init, so it can
     * only work after init has run.
     */
    @Override
    public void addOnclickListener() {
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fast-click key joins the view id and the position, so a quick tap on a
                // different item is still accepted.
                if(ClickFilter.isFastClick(String.valueOf(view.getId()) + String.valueOf(position))){
                    return;
                }
                mModel.reported("C/1-4-9-050", resultAdapter.getItem(position).getId(), resultAdapter.getItem(position).getSourceType());
                // Only video and post items open a screen here; a user result is reached through
                // the header instead.
                if (TYPE_VIDEO.equals(resultAdapter.getItem(position).getSourceType())){
                    String vid = resultAdapter.getItem(position).getId();
                    if (!TextUtils.isEmpty(vid)){
                        TikTokActivity.launch(mContext, 0,"","","","id","",vid,"0","0");
                    }
                }else if (TYPE_POST.equals(resultAdapter.getItem(position).getSourceType())){
                    String fyid = resultAdapter.getItem(position).getId();
                    String ptype=resultAdapter.getItem(position).getPtype();
                    if (!TextUtils.isEmpty(ptype)){
                        if ("200".equals(ptype)){
                            if (!TextUtils.isEmpty(fyid)){
                                PostDetailsActivity.start(mContext, fyid);
                            }
                        }else{
                            if (!TextUtils.isEmpty(fyid)){
                                PostDetailsActivity.start(mContext, fyid);
                            }
                        }
                    }
                }



            }
        });
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Filtering restarts from page 1. The grid is emptied at once, even if fetchList
                // has only queued the refresh behind a running request.
                if (binding.recyclerview.getAdapter()==resultAdapter){
                    skeletonScreen.show();
                }
                switch (checkedId){
                    case R.id.rb_default:
                        filterType="0";
                        fetchList(true);
                        resultAdapter.getData().clear();
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_look:
                        filterType="1";
                        fetchList(true);
                        resultAdapter.getData().clear();
                        resultAdapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_collect:
                        filterType="2";
                        fetchList(true);
                        resultAdapter.getData().clear();
                        resultAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        focusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(userBean==null){
                    return;
                }
                // userId is captured now, so the confirm dialog acts on the user shown at the
                // moment of the tap.
                String astatus = userBean.getFstatus();
                String userId = userBean.getUserid();
                if (TextUtils.isEmpty(astatus)) {
                    return;
                }
                // A status of "0" subscribes straight away with "1". Any other non-empty status
                // asks for confirmation and then sends "2".
                if ("0".equals(astatus)) {
                    mModel.focusUser(focusDetailTag, "1", userId);
                } else {
                    unsubscribeDialog = new IOSDialog(mContext).builder()
                            .setTitle("提示")
                            .setMsg("是否取消订阅")
                            .setNegativeButton("取消", R.color.theme_orange, null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mModel.focusUser(focusDetailTag, "2", userId);
                                }
                            });
                    unsubscribeDialog.show();
                }
            }
        });

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userBean==null){
                    return;
                }
                PersonActivity.launch(mContext,userBean.getUserid());
            }
        });

    }

    @Override
    public void init() {
        binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);

        headerView = LayoutInflater.from(mContext).inflate(R.layout.item_search_user,null,false);
        avatarView = headerView.findViewById(R.id.iv_avatar);
        nameView = headerView.findViewById(R.id.tv_name);
        fansView = headerView.findViewById(R.id.tv_sub_num);
        focusButton = headerView.findViewById(R.id.tv_focus);

        // Registered with observeForever, so it is not tied to the view lifecycle; onDestroy
        // removes it, and the two calls must stay paired.
        LiveDataBus.getInstance()
                .with("bus_user_focus", FocusEvent.class, false)
                .observeForever(focusObserver);


        DensityUtils.setMargins(binding.includeEmpty.ivEmptyImg,0,DensityUtils.dp2px(mContext,99.0F),0,0);
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_sub_search);
        binding.includeEmpty.tvEmptyMsg.setText("很抱歉这里没有找到");
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off, so the refresh layout only drives onLoadMore; fresh searches
        // come from the keyword bus and the radio group.
        binding.refreshView.setEnableRefresh(false);

        LiveDataBus.getInstance()
                .with("bus_search_content", String.class,false)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String keywords) {

                        keyword=keywords;
                        fetchList(true);

                        // The null check is needed because skeletonScreen is only assigned at the
                        // end of init.
                        if (skeletonScreen!=null){
                            skeletonScreen.show();
                        }
                    }
                });

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.recyclerview.getItemAnimator();
        if (itemAnimator!=null){
            itemAnimator.setSupportsChangeAnimations(false);
        }
        //实例化适配器
        resultAdapter = new SearchResourceAdapter(true,mContext);
        getLifecycle().addObserver(resultAdapter);
        //瀑布流布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//取消GAP控制
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(resultAdapter);
        //添加底部间隔空白
        DensityUtils.setMargins(footerSpace,0,DensityUtils.dp2px(mContext,24.0F),0,0);
        //添加滑动监听 标记滑动位置，接近底部时加载下一页
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (noMoreData) return;
                // Index 1 is the last visible item of the second column. Loading starts when more
                // than 5 items exist and fewer than 6 remain after it. For example, with 20 items
                // and position 15, 20 - 15 = 5, so the next page is fetched.
                int lastVisibPosition = layoutManager.findLastVisibleItemPositions(lastVisiblePositions)[1];
                if (lastPosition != lastVisibPosition) {
                    lastPosition = lastVisibPosition;
                    if (resultAdapter.getItemCount() > 5
                            && (resultAdapter.getItemCount() - lastPosition) < 6) {
                        fetchList(false);
                    }
                }
            }
        });


        // The skeleton covers the empty-state layout, not the list, so the recycler keeps
        // resultAdapter as its adapter.
        skeletonScreen = Skeleton.bind(binding.includeEmpty.llEmpty)
                .load(R.layout.skeleton_sub_waterfall_flow_list)
                .shimmer(false)
                .color(R.color.white)
                .show();

    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fetchList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fetchList(false);
    }

    /**
     * Ignores events for any user other than the header's. It copies the new status, shifts the
     * fan count by one (never below 0 when unsubscribing), and rebinds. For example, "9999" plus a
     * subscribe gives 10000, which is stored as "1w".
     */
    private final Observer<FocusEvent> focusObserver=new Observer<FocusEvent>() {
        @Override
        public void onChanged(FocusEvent followedBean) {
            if (followedBean==null){
                return;
            }

            if (userBean==null){
                return;
            }
            if (!followedBean.getUserId().equals(userBean.getUserid())){
                return;
            }

            userBean.setFstatus(followedBean.getStatus());
            try {
                // A non-numeric count throws here. The exception is caught, the count stays as it
                // was, and the header is still rebound. A count shown as "1w" is read back as 10000.
                int fansCount=NumUtils.parseCount(userBean.getFans());
                if ("0".equals(followedBean.getStatus())){
                    if (fansCount>0){
                        fansCount--;
                    }
                }else{
                    fansCount++;
                }


                userBean.setFans(String.valueOf(fansCount==10000?"1w":fansCount));
            }catch (Exception e){
                e.printStackTrace();
            }
            bindUserHeader();
        }
    };

    @Override
    public void onMessageResponse(String msg) {
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        // A refresh held while the request ran starts once that request has returned.
        if (refreshPending && (fetchListTag.equals(msg) || "".equals(msg))){
            refreshPending=false;
            loading=false;
            fetchList(true);
            return;
        }
        if (fetchListTag.equals(msg)){
            LiveDataBus.getInstance()
                    .with("bus_search_loading")
                    .setValue(false);
            // On page 1 the header, decoration and user are cleared before the new result is
            // checked, so a previous search never leaves its user header behind.
            if (page==1){
                skeletonScreen.hide();
                resultAdapter.removeAllHeaderView();
                resultAdapter.notifyDataSetChanged();

                binding.recyclerview.removeItemDecoration(decoration);

                userBean=null;

                if (!ListUtils.isEmpty(mModel.searchResult.getList())){
                    resultAdapter.removeFooterView(footerView);

                    //重新构建decoration
                    if ("1".equals(mModel.searchResult.getList().get(0).getSourceType())){
                        userBean = mModel.searchResult.getList().get(0);
                        resultAdapter.addHeaderView(headerView);
                        decoration = new StaggeredDecoration(mContext,10,10,8,new int[]{0});

                        bindUserHeader();

                        mModel.searchResult.getList().remove(0);
                    }else{
                        decoration = new StaggeredDecoration(mContext,10,10,8);
                    }
                    binding.recyclerview.addItemDecoration(decoration);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    noMoreData=false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    // Clearing here, after the header is set, means the addData below fills the
                    // grid with page 1 alone.
                    resultAdapter.getData().clear();
                    resultAdapter.notifyDataSetChanged();
                    binding.recyclerview.scrollToPosition(0);
                }else{
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                }

                LiveDataBus.getInstance()
                        .with("bus_search_all_number", String.class)
                        .setValue(mModel.searchResult.getCount());
            }
            // This also runs for page 1. If the only result was the user header, the list is now
            // empty, so the footer is shown and loading more stops straight away.
            if (!ListUtils.isEmpty(mModel.searchResult.getList())){
                // New items are passed through ListUtils.excludeExisting against the current data
                // before they are appended.
                resultAdapter.addData(ListUtils.excludeExisting(resultAdapter.getData(),mModel.searchResult.getList()));
            }else{
                noMoreData=true;
                binding.refreshView.finishLoadMoreWithNoMoreData();
                if (resultAdapter.getFooterLayoutCount()==0){
                    resultAdapter.addFooterView(footerView);
                }
            }
            // The page advances even when the reply was empty.
            page++;
            loading=false;
        }else if(focusDetailTag.equals(msg)){
        }else if ("".equals(msg)){
            if (page==1){
                skeletonScreen.hide();
                binding.recyclerview.setVisibility(View.GONE);
                binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                binding.refreshView.setEnableLoadMore(false);
            }
            loading=false;

            LiveDataBus.getInstance()
                    .with("bus_search_loading")
                    .setValue(false);
        }
    }

    /**
     * Removes the forever observer added in init, which would otherwise outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveDataBus.getInstance()
                .with("bus_user_focus", FocusEvent.class)
                .removeObserver(focusObserver);
    }
}
