/*
 * Shows the posts for one tag on three swipeable pages, with a row of radio buttons kept in step
 * with the pager in both directions. start packs the tag name and type into the Intent, and init
 * reads them back, titles the screen and builds one TagRsourceFragment per page.
 * addOnclickListener links the pager and the radio group. While the activity is alive, counts
 * published under the bus key "bus_post_tag_number" are written into the three button labels.
 */
package com.ixvador.module_subscribe.modules.tags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.databinding.ActivityPostTagListBinding;
import com.ixvador.module_subscribe.SubscribeModel;

import com.ixvador.event.TagNumberEvent;
import com.ixvador.utils.ActivityUtils;
import app.util.FontUtils;

public class PostTagListActivity extends BaseMvcActivity<ActivityPostTagListBinding, SubscribeModel> {

    private static final String NAME_EXTRA = "name";
    private static final String TYPE_EXTRA = "type";

    private String tagName;
    private String tagType;

    /**
     * Opens the screen for a tag. The context is cast to Activity for the start animation after
     * startActivity has run, so a context that is not an Activity throws ClassCastException here.
     */
    public static void start(Context context, String name, String type) {
        Intent starter = new Intent(context, PostTagListActivity.class);
        starter.putExtra(NAME_EXTRA, name);
        starter.putExtra(TYPE_EXTRA, type);
        context.startActivity(starter);
        ActivityUtils.applyStartAnimation((Activity) context);
    }

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @NonNull
    @Override
    public ActivityPostTagListBinding setViewBinding() {
        return ActivityPostTagListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        // Swiping to a page checks the radio button at the same child index. This relies on the
        // group's children being in page order with nothing else among them. Checking the button
        // fires the radio listener below, and its setCurrentItem on the page already showing
        // leaves the pager where it is.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) binding.rgSearch.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each button maps to a fixed page index (0, 1, 2) that must match the order in which init
        // adds fragments. The chosen button gets MEDIUM weight and the other two get REGULAR, so
        // only one label is emphasised at a time. A checked id outside the three cases changes
        // nothing.
        binding.rgSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        binding.viewpager.setCurrentItem(0);
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbPost, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbVideo, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_post:
                        binding.viewpager.setCurrentItem(1);
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPost, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbVideo, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_video:
                        binding.viewpager.setCurrentItem(2);
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPost, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbVideo, FontUtils.FontWeight.MEDIUM);
                        break;
                }
            }
        });
    }

    @Override
    public void init() {
        tagName = getIntent().getStringExtra(NAME_EXTRA);
        tagType = getIntent().getStringExtra(TYPE_EXTRA);
        binding.includeTitle.tvTitle.setText(tagName);
        binding.includeTitle.llTitle.setBackgroundColor(getResColor(R.color.white));
        // Fragments are added in the same order as the radio buttons. Each gets its own fixed type
        // code plus the tag name, and its label is the same text the count observer rebuilds
        // below.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(TagRsourceFragment.newInstance("4", tagName), "综合");
        adapter.addFragment(TagRsourceFragment.newInstance("3", tagName), "资源帖");
        adapter.addFragment(TagRsourceFragment.newInstance("2", tagName), "短视频");
        binding.viewpager.setAdapter(adapter);
        // A limit of 2 keeps both neighbours of any page alive, so all three fragments stay
        // created when jumping between the first and last tab.
        binding.viewpager.setOffscreenPageLimit(2);
        // The observer is bound to this activity's lifecycle, so updates stop on destroy without
        // manual removal. Each event rewrites all three labels. For example, counts of 12 all, 5
        // video and 7 posts put "(12)" after the first label, "(7)" after the second and "(5)"
        // after the third.
        LiveDataBus.getInstance().with("bus_post_tag_number", TagNumberEvent.class, false).observe(this, new Observer<TagNumberEvent>() {
            @Override
            public void onChanged(TagNumberEvent event) {
                // Show the item counts on the tab buttons
                binding.rbAll.setText("综合" + "(" + event.getAllCount() + ")");
                binding.rbVideo.setText("短视频" + "(" + event.getVideoCount() + ")");
                binding.rbPost.setText("资源帖" + "(" + event.getPostCount() + ")");
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessageResponse(String action) {

    }
}
