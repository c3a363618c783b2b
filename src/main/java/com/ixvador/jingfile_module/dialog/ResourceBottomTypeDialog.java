/*
 * Shows a bottom sheet for choosing a resource category in one or two levels and reports the
 * choice through EventBus. BottomDialog builds and shows the dialog, then initData fills the first
 * tag row; in its fid 1 mode a tag with children opens a second row, while a childless tag, a
 * second-row tag, or any tag in the other mode posts a MessageEventSelect and closes the dialog.
 * The chosen ids live in scid and scid2, which start at "0" and keep their values across clicks
 * and later calls on the same instance.
 */
package com.ixvador.jingfile_module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvador.R;
import com.ixvador.event.MessageEventSelect;
import com.ixvador.jingfile_module.bean.ResourceTypeBean;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ResourceBottomTypeDialog {

    /**
     * Last chosen first-level id; it is set only in fid 1 mode, so events from other paths carry
     * whatever it held before.
     */
    private String scid = "0";
    private String scid2 = "0";
    private Dialog dialog;
    private TextView tagView;
    private String name;
    private List<ResourceTypeBean.ChildBeanX.ChildBean> jxModel = new ArrayList<>();
    List<String> mTag01 = new ArrayList<>();
    List<String> mTag02 = new ArrayList<>();
    List<ResourceTypeBean.ChildBeanX.ChildBean> childBeanList = new ArrayList<>();

    public void BottomDialog(final Context context, List<ResourceTypeBean> resourceTypeBeans, int position, String keywords, int fid, String typeId) {
        //Dialog的style
        dialog = new Dialog(context, R.style.DialogTheme);
        //设置View的布局
        View view = View.inflate(context, R.layout.jfile_dialog_resource_type, null);
        //设置Dialog中的布局
        dialog.setContentView(view);
        //点击外部 是否可以取消 dialog
        dialog.setCanceledOnTouchOutside(true);
        //从Window中获取属性
        Window window = dialog.getWindow();
        //设置Gravity为Bottom底部
        window.setGravity(Gravity.BOTTOM);
        //设置进入和退出的动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置宽度为全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setStatusBarColorIfPossible(R.color.white);
        // Shown before initData fills it; the views initData looks up come from the content view
        // set above.
        dialog.show();

        initData(context, resourceTypeBeans, fid, position, keywords, typeId);
    }

    /**
     * 修改状态栏颜色，支持5.0以上版本
     *
     * @param colorId
     */
    public void setStatusBarColorIfPossible(int colorId) {
        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(colorId);
            Window window = dialog.getWindow();
            // 需要设置这个 flag 才能设置状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // SYSTEM_UI_FLAG_LAYOUT_STABLE 和 SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN一起用可以防止布局因为状态栏的隐藏和显示发生平移，没有下面两句布局会平移
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        int uiOptions = 0;
        dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void initData(Context context, List<ResourceTypeBean> resourceTypeBeans, int position, int fid, String keywords, String typeId) {
        // Tags from an earlier call on this instance are dropped so the first row lists only the
        // current ones.
        if (mTag01.size() > 0)
            mTag01.clear();
        final TextView tvName01 = dialog.findViewById(R.id.tvName01);
        final TextView tvName02 = dialog.findViewById(R.id.tvName02);
        final TagFlowLayout mTagFlowLayout01 = dialog.findViewById(R.id.id_flowlayout01);
        final TagFlowLayout mTagFlowLayout02 = dialog.findViewById(R.id.id_flowlayout02);


        // The second row stays hidden until a first-level tag with children is clicked.
        tvName02.setVisibility(View.GONE);
        mTagFlowLayout02.setVisibility(View.GONE);
        // In fid 1 mode the tags are the children of the bean at position, headed by that bean's
        // name; position 2, for example, lists bean 2's children in order.
        if (fid == 1) {
            for (int i = 0; i < resourceTypeBeans.get(position).getChild().size(); i++) {
                mTag01.add(resourceTypeBeans.get(position).getChild().get(i).getName());
            }
            tvName01.setText(resourceTypeBeans.get(position).getName());
        } else if (fid == 0) {
            // In fid 0 mode the bean whose id equals keywords is searched for, the last match
            // winning; its child at position supplies the header and that child's children the
            // tags. With no match the list stays empty and the header keeps the previous name.
            if (jxModel.size() > 0)
                jxModel = new ArrayList<>();
            for (int k = 0; k < resourceTypeBeans.size(); k++) {
                if (resourceTypeBeans.get(k).getId().equals(keywords)) {
                    name = resourceTypeBeans.get(k).getChild().get(position).getName();
                    jxModel = resourceTypeBeans.get(k).getChild().get(position).getChild();
                }
            }
            tvName01.setText(name);
            if (jxModel.size() > 0) {
                for (int i = 0; i < jxModel.size(); i++) {
                    mTag01.add(jxModel.get(i).getName());
                }
            }
        }

        // Each tag is inflated from item_tag; the tagView field only holds the most recently
        // inflated one.
        final TagAdapter<String> adapter = new TagAdapter<String>(mTag01) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
                tagView.setText(tag);
                return tagView;
            }
        };

        mTagFlowLayout01.setAdapter(adapter);

        mTagFlowLayout01.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position01, FlowLayout parent) {
                // Marks the clicked tag as the selected one.
                adapter.setSelectedList(position01);

                // Second-row tags are rebuilt on every click, so the earlier ones are cleared
                // first.
                mTag02.clear();

                if (fid == 1) {
                    // The clicked child's id becomes scid, and a name containing 二次元 also sends
                    // the custom analytics event homeSecondclassify through MobclickAgent.
                    scid = resourceTypeBeans.get(position).getChild().get(position01).getId();
                    if (resourceTypeBeans.get(position).getChild().get(position01).getName().contains("二次元")) {
                        //友盟自定义统计
                        MobclickAgent.onEvent(context, "homeSecondclassify");
                    }
                    mTagFlowLayout02.setVisibility(View.VISIBLE);
                    tvName02.setVisibility(View.VISIBLE);
                    tvName02.setText(resourceTypeBeans.get(position).getChild().get(position01).getName());
                    childBeanList = resourceTypeBeans.get(position).getChild().get(position01).getChild();
                    // A child with no children of its own ends the choice at once: the event
                    // carries scid, whatever scid2 held before, "0" and fid as a string.
                    if (childBeanList == null || childBeanList.size() <= 0) {
                        EventBus.getDefault().post(new MessageEventSelect(scid, scid2, "0", String.valueOf(fid)));
                        dialog.dismiss();
                    } else {
                        for (int i = 0; i < resourceTypeBeans.get(position).getChild().get(position01).getChild().size(); i++) {
                            mTag02.add(resourceTypeBeans.get(position).getChild().get(position01).getChild().get(i).getName());
                        }

                        // Second-row tags are the clicked child's children; picking one sets scid2
                        // to its id and posts an event of the same shape.
                        final TagAdapter<String> adapter02 = new TagAdapter<String>(mTag02) {
                            @Override
                            public View getView(FlowLayout parent_02, int position_02, String Tag_02) {
                                TextView textView02 = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, parent_02, false);
                                textView02.setText(Tag_02);
                                return textView02;
                            }
                        };

                        mTagFlowLayout02.setAdapter(adapter02);
                        adapter02.notifyDataChanged();
                        mTagFlowLayout02.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view02, int position_02, FlowLayout parent02) {
                                scid2 = resourceTypeBeans.get(position).getChild().get(position01).getChild().get(position_02).getId();
                                EventBus.getDefault().post(new MessageEventSelect(scid, scid2, "0", String.valueOf(fid)));
                                dialog.dismiss();
                                return true;
                            }
                        });
                    }

                } else {
                    // Outside fid 1 mode the clicked index points into jxModel, so scid2 takes
                    // that entry's id and scid is left as it was. When fid is neither 0 nor 1 the
                    // row has no tags, so no click reaches here.
                    scid2 = jxModel.get(position01).getId();
                    EventBus.getDefault().post(new MessageEventSelect(scid, scid2, "0", String.valueOf(fid)));
                    dialog.dismiss();
                }
                return true;
            }
        });
    }
}
