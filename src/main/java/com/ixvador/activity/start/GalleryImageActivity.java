/*
 * Runs a three-page swipeable introduction and holds back entry to the app until the service
 * agreement and privacy policy are accepted. init builds the pages and wires taps and swipes
 * either to advance or to call enterApp. When no stored acceptance exists, init also shows the
 * policy dialog. The policy dialog and the exit reminder open each other until the user either
 * accepts, which sets agreed, or quits. enterApp proceeds only once agreed is true and only once
 * per activity, then goes to login or to the main screen depending on whether a token is present.
 */
package com.ixvador.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityGalleryImageBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.utils.PushHelper;

import com.ixvador.widget.dialog.AgreementDialog;
import com.ixvador.widget.dialog.DisAgreementDialog;
import app.storage.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryImageActivity extends BaseMvcActivity<ActivityGalleryImageBinding,LoginModel> {

    /**
     * Reminder shown after the user declines; its buttons either reopen the policy dialog or close
     * the activity.
     */
    private DisAgreementDialog exitDialog;
    private AgreementDialog policyDialog;

    /**
     * Rebuilt by each dialog method, so it holds whichever text was shown last.
     */
    private SpannableString dialogMessage;

    /**
     * Guards enterApp so the several triggers (page tap, button tap, overscroll) start the next
     * screen at most once.
     */
    private boolean launched = false;
    /**
     * Loaded from storage in init and set to true by the policy dialog's accept button; enterApp
     * does nothing while it is false.
     */
    private boolean agreed = false;
    private String pleaseAgreeTip = "请同意并接受《用户服务协议》及《隐私政策》后，再开始使用云存宝的服务";
    /**
     * True while the ViewPager reports a drag in progress; used to detect a swipe past the last
     * page.
     */
    private boolean dragging = false;
    private String policyText = "欢迎使用云存宝APP，在你使用的时候，需要连接数据网络或者WLAN网络，产生的流量费用请咨询当地运营商。当使用云存宝APP的服务时，会向你申请本地文件的读写/储存权限、摄像头权限、麦克风权限，并在你同意授予后使用相关数据。云存宝非常重视你的隐私和个人保护。在使用云存宝APP前，请充分阅读并理解《用户服务协议》和《隐私政策》全部条款，你同意并接受全部条款后再开始使用我们的服务。";

    @Override
    public LoginModel setModel() {
        return new LoginModel(mContext);
    }

    //查看服务协议或者隐私政策
    private void showPolicyDialog(){
        // A new span string is built on each call, so spans from an earlier showing do not carry
        // over.
        dialogMessage = new SpannableString(policyText);
        // Span bounds come from indexOf, so the bracketed title must appear verbatim in
        // policyText; otherwise indexOf returns -1 and the range passed to setSpan is invalid.
        dialogMessage.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link and removes the default underline so it reads as highlighted
                // text rather than a plain hyperlink.
                ds.setColor(getResColor(com.ixvador.R.color.theme_orange));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                LoadWebActivity.start(mContext, "https://h5.agreement.example/agreement/?code=91", null,"用户服务协议",null,null);
            }
        },policyText.indexOf("《用户服务协议》"),policyText.indexOf("《用户服务协议》")+"《用户服务协议》".length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        dialogMessage.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResColor(com.ixvador.R.color.theme_orange));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                LoadWebActivity.start(mContext, "https://h5.agreement.example/agreement/?code=86", null,"隐私政策",null,null);
            }
        },policyText.indexOf("《隐私政策》"),policyText.indexOf("《隐私政策》")+"《隐私政策》".length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        policyDialog = new AgreementDialog(mContext).builder()
                .setProtocolText(dialogMessage)
                .setTitle("服务协议与隐私政策")
                .setDisAgree("不同意")
                .setAgree("同意并继续")
                .setAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepting records consent both in memory and in storage, and only then
                        // starts push setup, so this class initializes push only after consent.
                        agreed = true;
                        SpUtils.putBoolean(mContext,"is_agree_agreement", true);
                        PushHelper.init(mContext);
                        PushHelper.register(mContext);
                    }
                })
                .setDisAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining does not exit directly; it shows a reminder that offers a way
                        // back to this dialog.
                        showExitReminder();//不同意
                    }
                });
        policyDialog.show();
    }

    //退出应用提示框
    private void showExitReminder(){
        dialogMessage = new SpannableString(pleaseAgreeTip);
        exitDialog = new DisAgreementDialog(mContext).builder()
                .setProtocolText(dialogMessage)
                .setTitle("温馨提示")
                .setDisAgree("退出应用")
                .setAgree("我知道了")
                .setAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Going back from the reminder rebuilds the policy dialog from scratch
                        // with fresh spans and listeners.
                        showPolicyDialog();
                    }
                })
                .setDisAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores an explicit false before closing, so the next launch shows the
                        // policy dialog again.
                        SpUtils.putBoolean(mContext,"is_agree_agreement", false);
                        finish();
                    }
                });
        exitDialog.show();
    }

    //引导页结束后的跳转
    private void enterApp(){
        // Taps and swipes on the last page are ignored until consent is given; the dialogs are the
        // way forward.
        if (!agreed){//未同意
            return;
        }
        if (launched){//已经跳转到其他主页面了
            return;
        }
        // Set before any activity is started so that a second trigger arriving in the meantime
        // returns early.
        launched = true;//标记已经跳转

        // Written through a different preferences utility from the consent flag that init reads.
        com.blankj.utilcode.util.SPUtils.getInstance().put("is_first_launch_app_v1", false);//引导结束跳转后  表示第一次启动结束
        // With no stored token the user goes to login with flag "2"; otherwise MainFlag is reset
        // to "0" before the main screen opens.
        if (TextUtils.isEmpty(MyApplication.getToken())){
            Intent intent = new Intent(mContext, FastLoginActivity.class);
            intent.putExtra("flag", "2");
            startActivity(intent);
        }else {
            SpUtils.putString(mContext,"MainFlag", "0");
            startActivity(new Intent(mContext, MainActivity.class));
        }
        // Called right after startActivity so these animations apply to that transition; finish
        // then removes the guide from the back stack.
        overridePendingTransition(R.anim.push_change_in,R.anim.push_change_out);//退出动画
        finish();
    }

    @Override
    public void onMessageResponse(String message) {

    }

    @Override
    @NonNull
    public ActivityGalleryImageBinding setViewBinding() {
        return ActivityGalleryImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.TRANSLUCENT,R.color.white);
        // Page order in this list is the order shown; the last page is the one that leads into the
        // app.
        List<View> views=new ArrayList<>();
        View guide01 = LayoutInflater.from(this).inflate(R.layout.layout_guide01, null);
        View guide02 = LayoutInflater.from(this).inflate(R.layout.layout_guide02, null);
        View guide03 = LayoutInflater.from(this).inflate(R.layout.layout_guide03, null);
        views.add(guide01);
        views.add(guide02);
        views.add(guide03);
        GalleryImageAdapter adapter=new GalleryImageAdapter(views);
        binding.viewpager.setAdapter(adapter);

        // Tapping either of the first two pages moves to the next page; tapping the last page or
        // its enter button calls enterApp.
        guide01.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewpager.setCurrentItem(1);
                    }
                }
        );
        guide02.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewpager.setCurrentItem(2);
                    }
                }
        );
        guide03.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterApp();//进入APP
                    }
                }
        );
        guide03.findViewById(R.id.tv_into).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterApp();//进入APP
                    }
                }
        );

        // Only the first dot is marked selected here; later changes swap drawables in
        // onPageSelected instead.
        binding.llBottom.getChildAt(0).setSelected(true);//将第一个指示点设置为选中状态
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A drag on the last page that leaves the pixel offset at 0 means the finger is
                // pulling past the end; with three pages, position is 2 and the offset stays 0, so
                // this counts as entering the app.
                if (dragging && position == adapter.getCount()-1 && positionOffsetPixels == 0){
                    enterApp();//进入APP
                }
            }

            @Override
            public void onPageSelected(int position) {//已经切换到第几个页面了
                // Assumes llBottom has at least one ImageView child per page; each dot gets the
                // selected drawable only at the current index.
                for (int i = 0; i < adapter.getCount(); i++) {
                    if(position==i){
                        ((ImageView) binding.llBottom.getChildAt(i)).setImageResource(R.drawable.splash_bottom_select);
                    }else{
                        ((ImageView) binding.llBottom.getChildAt(i)).setImageResource(R.drawable.splash_bottom_unselect);
                    }
                }
                // With three pages the dots hide at position 2 and reappear when the user swipes
                // back to 0 or 1.
                if (position == adapter.getCount()-1){//达到最后一页 不显示圆点
                    binding.llBottom.setVisibility(View.INVISIBLE);
                }else {
                    binding.llBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {//state 滑动状态改变    可能是重新开始滑动或者是有一个手指已经抬起来
                // 1 is ViewPager's SCROLL_STATE_DRAGGING, so the settling and idle states both
                // clear the flag.
                dragging = state == 1;//表示是否正在拖动
            }
        });

        // When consent is already stored the dialog is skipped; otherwise it opens over the first
        // page.
        agreed = SpUtils.getBoolean(mContext,"is_agree_agreement");
        if (!agreed){//没有同意过  隐私政策
            showPolicyDialog();
        }
        // Runs after the pager and dialog setup, whether or not consent was already given.
        mModel.getBaseSet();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void addOnclickListener() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // creation work runs.
        showClipBoardDialog = false;
        super.onCreate(savedInstanceState);
    }
}
