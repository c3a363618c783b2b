/*
 * Builds the home screen from sections keyed by item type: type 0 is a benefit banner, types 2 and
 * 3 preview the first video or image file, and types 1 and 4–7 list their files in a nested list.
 * Each file section first checks its file list and, when empty, shows the shared empty view with
 * the section's name, content and optional picture instead. Taps on a previewed or listed file are
 * posted to LiveDataBus under "bus_jmy_home_preview_file", while taps on whole sections go through
 * the base adapter's child-click listener.
 */
package com.ixvador.module_jmy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvador.R;
import com.ixvador.base.LiveDataBus;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.bean.JmyHomeBean;

import app.util.DensityUtils;

import java.util.List;

public class JmyHomeAdapter extends BaseMultiItemQuickAdapter<JmyHomeBean.ListBean, BaseViewHolder> {

    /**
     * Video thumbnail options use one drawable as both placeholder and error image; built once
     * since they do not depend on the item.
     */
    private final RequestOptions errorOptions;
    /**
     * Same idea for image thumbnails, with the empty-image drawable.
     */
    private final RequestOptions imageOptions;
    private final RecyclerView recyclerView;

    public JmyHomeAdapter(List<JmyHomeBean.ListBean> data, RecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;
        // These type numbers must match what JmyHomeBean.ListBean.getItemType returns; types 1 and
        // 4–7 share one layout and one branch in convert.
        addItemType(0, R.layout.benefit_file_item);
        addItemType(1, R.layout.restore_file_item);
        addItemType(2, R.layout.video_file_item);
        addItemType(3, R.layout.image_file_item);
        addItemType(4, R.layout.restore_file_item);
        addItemType(5, R.layout.restore_file_item);
        addItemType(6, R.layout.restore_file_item);
        addItemType(7, R.layout.restore_file_item);

        errorOptions = new RequestOptions()
                .error(R.drawable.icon_jmy_video_error)
                .placeholder(R.drawable.icon_jmy_video_error);
        imageOptions = new RequestOptions()
                .error(R.drawable.icon_jmy_home_img_empty)
                .placeholder(R.drawable.icon_jmy_home_img_empty);
    }

    @Override
    public void convert(BaseViewHolder helper, JmyHomeBean.ListBean item) {
        switch (item.getItemType()) {
            case 0:
                // The benefit banner only registers its container for child clicks and shows no
                // files.
                helper.addOnClickListener(R.id.ll_benefit);
                break;
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
                // getFile_list() must be non-null for types 1–7, since size() is called on it
                // directly. Both llFile and include_empty are set in each branch because holders
                // are reused between sections.
                if (item.getFile_list().size() == 0) {
                    helper.getView(R.id.llFile).setVisibility(View.GONE);
                    helper.getView(R.id.include_empty).setVisibility(View.VISIBLE);
                    View view = helper.getView(R.id.include_empty);
                    TextView tv_empty_name = view.findViewById(R.id.tv_empty_name);
                    TextView tv_empty_content = view.findViewById(R.id.tv_empty_content);
                    ImageView iv_empty_img = view.findViewById(R.id.iv_empty_img);
                    tv_empty_name.setText(item.getName());
                    tv_empty_content.setText(item.getContent());
                    // An empty url falls back to the bundled restore-file picture; otherwise Glide
                    // loads the remote one.
                    if (TextUtils.isEmpty(item.getUrl())) {
                        iv_empty_img.setImageResource(R.drawable.icon_jmy_home_restore_file);
                    } else {
                        Glide.with(mContext).load(item.getUrl()).into(iv_empty_img);
                    }
                } else {
                    helper.getView(R.id.llFile).setVisibility(View.VISIBLE);
                    helper.getView(R.id.include_empty).setVisibility(View.GONE);
                    RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
                    // A new nested adapter and layout manager are attached on every bind, so the
                    // nested list shows only this section's files, appended once to an empty
                    // adapter.
                    JmyHomeFileAdapter jmyHomeFileAdapter = new JmyHomeFileAdapter();
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecyclerView.setAdapter(jmyHomeFileAdapter);
                    jmyHomeFileAdapter.addData(item.getFile_list());
                }
                break;
            case 2:
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) helper.getView(R.id.mCardView).getLayoutParams();
                // The card is the screen width minus 64dp, and its height keeps a 311:165 ratio
                // with integer division; e.g. a 1080px screen at density 3 gives 1080 - 192 = 888
                // wide and 888 * 165 / 311 = 471 high.
                params2.width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 64.0F);
                params2.height = params2.width * 165 / 311;
                helper.getView(R.id.mCardView).setLayoutParams(params2);
                if (item.getFile_list().size() == 0) {
                    helper.getView(R.id.llFile).setVisibility(View.GONE);
                    helper.getView(R.id.include_empty).setVisibility(View.VISIBLE);
                    View view2 = helper.getView(R.id.include_empty);
                    TextView tv_empty_name2 = view2.findViewById(R.id.tv_empty_name);
                    TextView tv_empty_content2 = view2.findViewById(R.id.tv_empty_content);
                    ImageView iv_empty_img2 = view2.findViewById(R.id.iv_empty_img);
                    tv_empty_name2.setText(item.getName());
                    tv_empty_content2.setText(item.getContent());
                    if (TextUtils.isEmpty(item.getUrl())) {
                        iv_empty_img2.setImageResource(R.drawable.icon_jmy_home_restore_file);
                    } else {
                        Glide.with(mContext).load(item.getUrl()).into(iv_empty_img2);
                    }
                } else {
                    helper.getView(R.id.llFile).setVisibility(View.VISIBLE);
                    helper.getView(R.id.include_empty).setVisibility(View.GONE);
                    // Only the first file of the section is previewed; the rest are not shown
                    // here.
                    FileListBean file = item.getFile_list().get(0);
                    helper.setText(R.id.tv_name, file.getName());
                    // Creation time, size and label are joined with four spaces into one line.
                    helper.setText(R.id.tv_time_size, file.getCreate_time() + "    " + file.getSize() + "    " + file.getLabel());
                    Glide.with(mContext)
                            .load(file.getIconUrl())
                            .apply(errorOptions)
                            .into((ImageView) helper.getView(R.id.iv_video));
                    helper.getView(R.id.iv_video_start).setVisibility(View.VISIBLE);
                    helper.getView(R.id.fl_video).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is replaced on each bind, so a tap posts the file from
                            // the latest binding of this holder.
                            LiveDataBus.getInstance().with("bus_jmy_home_preview_file").setValue(file);
                        }
                    });
                }
                break;
            case 3:
                // Same sizing as the video card.
                FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) helper.getView(R.id.mCardView).getLayoutParams();
                params3.width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 64.0F);
                params3.height = params3.width * 165 / 311;
                helper.getView(R.id.mCardView).setLayoutParams(params3);
                if (item.getFile_list().size() == 0) {
                    helper.getView(R.id.llFile).setVisibility(View.GONE);
                    helper.getView(R.id.include_empty).setVisibility(View.VISIBLE);
                    View view3 = helper.getView(R.id.include_empty);
                    TextView tv_empty_name3 = view3.findViewById(R.id.tv_empty_name);
                    TextView tv_empty_content3 = view3.findViewById(R.id.tv_empty_content);
                    ImageView iv_empty_img3 = view3.findViewById(R.id.iv_empty_img);
                    tv_empty_name3.setText(item.getName());
                    tv_empty_content3.setText(item.getContent());
                    if (TextUtils.isEmpty(item.getUrl())) {
                        iv_empty_img3.setImageResource(R.drawable.icon_jmy_home_restore_file);
                    } else {
                        Glide.with(mContext).load(item.getUrl()).into(iv_empty_img3);
                    }
                } else {
                    helper.getView(R.id.llFile).setVisibility(View.VISIBLE);
                    helper.getView(R.id.include_empty).setVisibility(View.GONE);
                    FileListBean file = item.getFile_list().get(0);
                    helper.setText(R.id.tv_name, file.getName());
                    // Unlike the video card, this line has no label and uses three spaces.
                    helper.setText(R.id.tv_time_size, file.getCreate_time() + "   " + file.getSize());
                    Glide.with(mContext)
                            .load(file.getIconUrl())
                            .apply(imageOptions)
                            .into((ImageView) helper.getView(R.id.iv_video));
                    // The tap target here is fl_img rather than fl_video, posting to the same bus
                    // key.
                    helper.getView(R.id.fl_img).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LiveDataBus.getInstance().with("bus_jmy_home_preview_file").setValue(file);
                        }
                    });
                }
                break;
        }
        // These run for every type, including 0 and any type with no case, after the type-specific
        // setup.
        helper.setText(R.id.tv_type, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        //添加子控件的点击事件
        helper.addOnClickListener(R.id.llFile);
        // The file area and the empty view both report clicks through the adapter's child-click
        // listener, whichever of them is visible.
        helper.addOnClickListener(R.id.include_empty);
    }
}
