/*
 * This screen shows one help article. It is started with an article id, fetches the article
 * through SettingModel and renders its HTML body in a WebView, and the user can mark the article
 * resolved or open customer service. When the page finishes loading, a script gives every img a
 * click handler that calls the Java bridge. The bridge opens the tapped image in a photo viewer
 * along with the article's other image URLs.
 */
package com.ixvador.module_setting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityHelpDetailBinding;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.module_subscribe.modules.post.PhotoShowActivity;

import com.ixvador.utils.ActivityUtils;
import app.util.ListUtils;
import app.util.HtmlUtils;
import app.click.ClickFilter;
import app.util.TextDrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpDetailActivity extends BaseMvcActivity<ActivityHelpDetailBinding, SettingModel> {

    //传参
    private static final String ID_KEY = "id";
    private String helpId;
    /**
     * The state comes from the detail reply: "0" allows a resolve request and "1" shows the
     * resolved icon. It is null until that reply arrives.
     */
    private String resolvedState;

    private final String helpDetailTag = "getHelpDetail";
    private final String resolveTag = "helpResolve";

    //web
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Prepended to the body. The viewport fixes the width and disables zoom, and the CSS stretches
     * elements and images to full width.
     */
    private final String htmlHeader = "<head>" +
            "<meta name='viewport' content='width=device-width, maximum-scale=1.0, user-scalable=0'><style>*{ width: 100%; margin: 0; padding: 0px 0px 3px 0px; box-sizing: border-box;} img{ width: 100%;}</style>" +
            "</head>";

    //启动
    public static void startHelpDetail(Context context, String helpId) {
        // The context is cast to Activity for the enter animation, so callers must pass an
        // Activity.
        Intent intent = new Intent(context, HelpDetailActivity.class);
        intent.putExtra(ID_KEY, helpId);
        context.startActivity(intent);
        ActivityUtils.applyEnterAnimation((Activity) context);
    }

    @Override
    public void addOnclickListener() {
        binding.tvConsult.setOnClickListener(this);
        binding.tvResolved.setOnClickListener(this);
    }

    @Override
    public SettingModel setModel() {
        return new SettingModel(mContext);
    }

    @Override
    public @NonNull ActivityHelpDetailBinding setViewBinding() {
        return ActivityHelpDetailBinding.inflate(getLayoutInflater());
    }


    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white,R.color.white);
        binding.includeTitle.tvTitle.setText("帮助中心");
        helpId = getIntent().getStringExtra(ID_KEY);
        mModel.getHelpDetail(helpId, helpDetailTag);
    }


    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_consult:
                CustomerServiceActivity.start(mContext, "0");
                break;
            case R.id.tv_resolved:
                // A resolve request goes out only while the state is "0". A null state before the
                // detail loads, or "1" afterwards, sends nothing.
                if ("0".equals(resolvedState)) {
                    mModel.resolveHelp(helpId, resolveTag);
                }
                break;
        }
    }

    @Override
    public void onMessageResponse(String requestTag) {
        if (requestTag.equals(helpDetailTag)) {
            binding.tvHelpTitle.setText(mModel.helpDetail.getTitle());
            resolvedState = mModel.helpDetail.getState();
            if ("1".equals(resolvedState)) {
                TextDrawableUtils.setDrawable(getResDrawable(R.drawable.resolved_icon), binding.tvResolved);
            }
            //处理html
            if (!ListUtils.isEmpty(HtmlUtils.getImageUrls(mModel.helpDetail.getBody()))) {
                imageUrls.addAll(HtmlUtils.getImageUrls(mModel.helpDetail.getBody()));
            }
            binding.webContent.getSettings().setDomStorageEnabled(true);
            // The body is loaded with the header prepended and a null base URL.
            binding.webContent.loadDataWithBaseURL(null, htmlHeader + mModel.helpDetail.getBody(), "text/html", "utf-8", null);
            // Registered as "imagelistener", the exact name the injected script calls through
            // window.
            binding.webContent.addJavascriptInterface(new ImageBridge(mContext, imageUrls), "imagelistener");
            binding.webContent.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    injectImageScript();
                    binding.llQuestion.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any non-null URL is consumed by returning true, so links inside the article
                    // do not navigate the WebView.
                    if (url != null) {
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        } else if (requestTag.equals(resolveTag)) {
            //有用
            resolvedState = "1";
            TextDrawableUtils.setDrawable(getResDrawable(R.drawable.resolved_icon), binding.tvResolved);
        }
    }

    //图片
    private void injectImageScript() {
        // Loops over every img element and sets its onclick to pass this.src to the bridge's
        // openImage.
        binding.webContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" +
                " for(var i=0;i<objs.length;i++) " +
                " {" +
                "    objs[i].onclick=function() " +
                "     {" +
                "          window.imagelistener.openImage(this.src);" +
                "      }" +
                "  }" +
                "})()");
    }

    //链接
    public static class ImageBridge {
        private Context context;
        private List<String> imageUrls;

        public ImageBridge(Context context, List<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @JavascriptInterface
        public void openImage(String imgUrl) {
            for (int i = 0; i < imageUrls.size(); i++) {
                if (imgUrl.equals(imageUrls.get(i))) {
                    PhotoShowActivity.launch(context, imageUrls, i, true);
                    break;
                }
            }
        }
    }
}
