/*
 * Shows the country and region codes and returns the one the user picks. It is started for result
 * with request code 1 and receives the current code, name and id. It then fetches the list through
 * LoginModel under phoneCodeTag. When the list arrives, the entry matching the current id becomes
 * a header marked as the current choice, and the full list fills the adapter. Tapping the header
 * or any row puts code, name and id into a bundle under telKey, areaNameKey and idKey, sets
 * RESULT_FIRST_USER and closes the page.
 */
package com.ixvador.module_login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivityPhoneAreaCodeBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_login.adapter.PhoneAreaCodeAdapter;
import com.ixvador.module_login.bean.AreaCodeBean;

import com.ixvador.utils.ActivityUtils;
import app.util.ListUtils;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 区号选择页面
 */
public class PhoneAreaCodeActivity extends BaseMvcActivity<ActivityPhoneAreaCodeBinding, LoginModel> {
    //选择区域拿到区号
    public static final String telKey = "tel";

    public static final String areaNameKey = "areaName";

    public static final String areaListKey = "bundle_area_list";

    public static final String idKey = "id";

    private final String phoneCodeTag = "get_phone_code";

    // 返回结果--区域列表
    private List<AreaCodeBean.CodeBean> areaCodeList = new ArrayList<>();

    private PhoneAreaCodeAdapter areaAdapter;

    private View headerView;
    private TextView areaNameView, codeView;

    private String tel, areaName, areaId;

    /**
     * The caller must be an Activity, since it is cast in order to start for result; the current
     * choice travels as three string extras.
     */
    public static void launch(Context context, String tel, String areaName, String id, List<AreaCodeBean.CodeBean> areaCodeList) {
        Intent intent = new Intent(context, PhoneAreaCodeActivity.class);
        intent.putExtra(telKey, tel);
        intent.putExtra(areaNameKey, areaName);
        intent.putExtra(idKey, id);
        ((Activity) context).startActivityForResult(intent, 1);
        ActivityUtils.applyOpenTransition((Activity) context);
    }

    @Override
    public LoginModel setModel() {
        return new LoginModel(this);
    }

    @NonNull
    @Override
    public ActivityPhoneAreaCodeBinding setViewBinding() {
        return ActivityPhoneAreaCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        binding.includeTitle.ivBack.setImageDrawable(getResDrawable(R.drawable.icon_close_back));
        binding.includeTitle.ivBack.setPadding(DensityUtils.dp2px(mContext, 12), 0, 0, 0);

        tel = getIntent().getStringExtra(telKey);
        areaName = getIntent().getStringExtra(areaNameKey);
        // areaId is compared with equals in showAreaList, so the caller must pass a non-null id,
        // as NewBindPhoneActivity does with its default "1".
        areaId = getIntent().getStringExtra(idKey);

        binding.includeTitle.tvTitle.setText("选择国家或地区");
        binding.mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // The header is built once with no parent and is attached only when an entry matches the
        // current id.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.area_code_header, null, false);
        areaNameView = headerView.findViewById(R.id.tvArea);
        codeView = headerView.findViewById(R.id.tvCode);

        areaAdapter = new PhoneAreaCodeAdapter();
        binding.mRecycleView.setAdapter(areaAdapter);

        areaAdapter.addFooterView(footerView);

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap reads the row's code, name and tel_id from the adapter's data at the
                // clicked position.
                String tel = areaAdapter.getData().get(position).getTel();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(telKey, tel);
                bundle.putString(areaNameKey, areaAdapter.getData().get(position).getName());
                bundle.putString(idKey, areaAdapter.getData().get(position).getTel_id());
                intent.putExtras(bundle);
                PhoneAreaCodeActivity.this.setResult(RESULT_FIRST_USER, intent);
                onBackPressed();

            }
        });

        mModel.getPhonePcode("", phoneCodeTag);
    }

    @Override
    public void addOnclickListener() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onMessageResponse(String message) {
        if (phoneCodeTag.equals(message)) {
            //获取国家区号
            if (!ListUtils.isEmpty(mModel.mAreaCodeBean.getList())) {
                // An empty list changes nothing on screen.
                areaCodeList = mModel.mAreaCodeBean.getList();

                showAreaList(areaCodeList);

            }
        }
    }

    /**
     * Each entry whose tel_id equals areaId refreshes tel, areaName and the header. If several
     * match, the last one wins; if none match, no header is shown and the launch values stay. For
     * example, with areaId "1" and one entry whose tel_id is "1", the header shows that entry's
     * name followed by " (当前选择)", plus its code.
     */
    private void showAreaList(List<AreaCodeBean.CodeBean> areaCodeList){
        for (int i = 0; i < areaCodeList.size(); i++) {
            if (areaId.equals(areaCodeList.get(i).getTel_id())) {

                tel = areaCodeList.get(i).getTel();
                areaName = areaCodeList.get(i).getName();

                areaNameView.setText(areaName + " (当前选择)");
                codeView.setText(tel);
                headerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The header returns the matched code and name together with the id the
                        // page was launched with.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString(telKey, tel);
                        bundle.putString(areaNameKey, areaName);
                        bundle.putString(idKey, areaId);
                        intent.putExtras(bundle);
                        PhoneAreaCodeActivity.this.setResult(RESULT_FIRST_USER, intent);
                        onBackPressed();
                    }
                });

                // Any earlier header is removed before adding, so repeated matches or repeated
                // responses leave a single header.
                areaAdapter.removeAllHeaderView();
                areaAdapter.notifyDataSetChanged();
                areaAdapter.addHeaderView(headerView);
            }
        }

        // The whole list is shown below the header, the current entry included.
        areaAdapter.setNewData(areaCodeList);
    }

}
