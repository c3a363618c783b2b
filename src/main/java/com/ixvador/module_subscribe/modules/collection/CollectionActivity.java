/*
 * Shows the user's collections as ViewPager pages kept in step with a RadioGroup in both
 * directions. Selecting a page checks the radio button at the same index. Checking a radio button
 * moves the pager and sets that label to medium weight and the others to regular. init builds two
 * pages for posts and videos. A third, file page is added, and rb_file made visible, only when the
 * stored user JSON has hasFavorFile equal to "1".
 */
package com.ixvador.module_subscribe.modules.collection;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.databinding.ActivityCollectionBinding;
import com.ixvador.module_login.bean.UserInfoBean;
import com.google.gson.Gson;

import app.util.FontUtils;
import app.storage.SpUtils;

public class CollectionActivity extends BaseMvcActivity<ActivityCollectionBinding, BaseModel> {

    @Override
    public void onMessageResponse(String event) {

    }

    @NonNull
    @Override
    public ActivityCollectionBinding setViewBinding() {
        return ActivityCollectionBinding.inflate(getLayoutInflater());
    }

    /**
     * No model is supplied for this screen.
     */
    @Override
    public BaseModel setModel() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void addOnclickListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) binding.radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each case pairs a radio id with a fixed page index: rb_post with 0, rb_video with 1 and
        // rb_file with 2.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_post:
                        binding.viewPager.setCurrentItem(0);
                        FontUtils.setFontWeight(mContext,binding.rbPost,FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext,binding.rbVideo,FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext,binding.rbFile,FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_video:
                        binding.viewPager.setCurrentItem(1);
                        FontUtils.setFontWeight(mContext,binding.rbPost,FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext,binding.rbVideo,FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext,binding.rbFile,FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_file:
                        binding.viewPager.setCurrentItem(2);
                        FontUtils.setFontWeight(mContext,binding.rbPost,FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext,binding.rbVideo,FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext,binding.rbFile,FontUtils.FontWeight.MEDIUM);
                        break;
                }
            }
        });
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.bg_app);

        binding.includeTitle.llTitle.setBackgroundColor(getResColor(R.color.white));
        binding.includeTitle.tvTitle.setText("我的收藏");
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), ViewPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The order of addFragment calls fixes the page indexes that the radio switch and
        // onPageSelected depend on. The "3" and "2" arguments set which kind of post each page
        // lists.
        adapter.addFragment(CollectionFragment.newInstance("3"), "资源帖");
        adapter.addFragment(CollectionFragment.newInstance("2"), "视频帖");
        //文件
        String userInfo = SpUtils.getString(mContext, "sp_user_info");
        if (!TextUtils.isEmpty(userInfo)) {
            // Gson throws JsonSyntaxException if the stored text is not valid JSON.
            UserInfoBean user = new Gson().fromJson(userInfo, UserInfoBean.class);
            // The constant-first equals keeps a missing hasFavorFile from throwing; only "1" adds
            // the file page.
            if ("1".equals(user.getHasFavorFile())) {
                adapter.addFragment(new CollectionFmpFragment(),"星河云文件");
                binding.rbFile.setVisibility(View.VISIBLE);
            }
        }

        binding.viewPager.setAdapter(adapter);
        // A limit of 2 means that, with at most three pages, all of them stay alive, so switching
        // tabs does not rebuild their views.
        binding.viewPager.setOffscreenPageLimit(2);
    }


}
