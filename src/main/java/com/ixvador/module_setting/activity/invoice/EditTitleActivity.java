/*
 * Lets the user add a new invoice title, or edit or delete an existing one; the mode depends on
 * whether a title bean arrives in the intent. Save and delete pass the model a tag, and
 * onMessageResponse matches the reply against that tag. After either one succeeds, true is posted
 * on the "title_change" channel so an observing screen can reload its titles, and the page closes.
 */
package com.ixvador.module_setting.activity.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityInvoiceEditTitleBinding;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.module_setting.bean.InvoiceTitleBean;
import com.ixvador.widget.dialog.IOSDialog;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import com.ixvador.utils.FileIconUtils;

/**
 * 编辑/添加 发票抬头页面
 */
public class EditTitleActivity extends BaseMvcActivity<ActivityInvoiceEditTitleBinding, SettingModel> {

    private static final String EXTRA_DATA = "data";
    /**
     * Tags handed to the model with each request and matched in onMessageResponse. They must stay
     * distinct so that save and delete replies can be told apart.
     */
    private final String deleteTag = "title_delete";
    private final String saveTag = "title_save";
    private String titleId;
    /**
     * "1" means personal and "2" means company. The radio listener in init keeps this in step with
     * the radio group, and personal is the starting value.
     */
    private String titleType = "1";

    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    /**
     * A null bean opens the page in add mode. The context is cast to Activity for the open
     * animation, so it must be an Activity.
     */
    public static void start(Context context, InvoiceTitleBean.ListBean bean) {
        Intent starter = new Intent(context, EditTitleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_DATA, bean);
        starter.putExtras(bundle);
        context.startActivity(starter);
        ActivityUtils.applyOpenAnimation((Activity) context);
    }

    @NonNull
    @Override
    public ActivityInvoiceEditTitleBinding setViewBinding() {
        return ActivityInvoiceEditTitleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.tvDelete.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void init() {
        InvoiceTitleBean.ListBean titleBean = (InvoiceTitleBean.ListBean) getIntent().getExtras().getSerializable(EXTRA_DATA);
        // The listener is registered before the form is filled, so the programmatic check below
        // also updates titleType and the field labels.
        binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_person:
                        titleType = "1";
                        binding.etTitle.setHint("请输入个人名称");
                        binding.tvNumberType.setText("身份证号");
                        binding.etCard.setHint("请输入身份证号");
                        break;
                    case R.id.rb_company:
                        titleType = "2";
                        binding.etTitle.setHint("请输入单位名称");
                        binding.tvNumberType.setText("纳税人识别号");
                        binding.etCard.setHint("请输入纳税人识别号");
                        break;
                }
            }
        });
        // Add mode shows the type chooser and hides delete. Edit mode hides the chooser, so an
        // existing title keeps the type its bean gives.
        if (titleBean == null) {
            binding.includeTitle.tvTitle.setText("添加发票抬头");
            binding.llTitleType.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            binding.tvDelete.setVisibility(View.GONE);
        } else {
            binding.includeTitle.tvTitle.setText("编辑发票抬头");
            binding.llTitleType.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.tvDelete.setVisibility(View.VISIBLE);
            titleId = titleBean.getId();
            // Only type "2" changes the selection, and the second child of rgType is taken as the
            // company button. Any other type keeps the radio group's default.
            if ("2".equals(titleBean.getType())) ((RadioButton) binding.rgType.getChildAt(1)).setChecked(true);

            binding.etTitle.setText(titleBean.getInvoice());
            binding.etCard.setText(titleBean.getCard_no());
            binding.etEmail.setText(titleBean.getMail());
            if ("1".equals(titleBean.getIs_default())) binding.isDefault.setChecked(true);
        }
    }


    @Override
    public void onClick(View v) {
        // Returns early when ClickFilter flags the tap as a fast repeat for this view id.
        if (ClickFilter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_delete:
                // Delete asks for confirmation and sends the request only after the user picks the
                // positive button. With no titleId, nothing happens.
                if (!TextUtils.isEmpty(titleId)) {
                    new IOSDialog(mContext).builder()
                            .setGone()
                            .setTitle("提示")
                            .setMsg("删除后信息将无法恢复，是否确定删除")
                            .setNegativeButton("关闭", null)
                            .setPositiveButton("确定", R.color.theme_orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mModel.deleteInvoiceTitle(titleId, deleteTag);
                                }
                            })
                            .show();
                }
                break;
            case R.id.tv_save:
                String title = binding.etTitle.getText().toString().trim();
                String cardNo = binding.etCard.getText().toString().trim();
                String email = binding.etEmail.getText().toString().trim();
                // Checks run in order and only the first failure is shown; for example, type "2"
                // with an empty number shows the taxpayer-number message. ID-card format is
                // checked only for type "1", so any non-empty taxpayer number passes. The save
                // also sends the default switch state and titleId, which is null when adding.
                if (TextUtils.isEmpty(title))
                    ToastUtils.show("发票抬头不能为空");
                else if (TextUtils.isEmpty(cardNo)) {
                    if ("1".equals(titleType)) ToastUtils.show("身份证号不能为空");
                    if ("2".equals(titleType)) ToastUtils.show("纳税人识别号不能为空");
                } else if (TextUtils.isEmpty(email))
                    ToastUtils.show("电子邮箱不能为空");
                else if ("1".equals(titleType) && !FileIconUtils.isIdCard(cardNo))
                    ToastUtils.show("请输入正确的身份证号");
                else if (!FileIconUtils.isEmail(email))
                    ToastUtils.show("请输入正确的电子邮箱");
                else
                    mModel.saveInvoiceTitle(titleType, title, cardNo, email, binding.isDefault.isChecked(), titleId, saveTag);
                break;
        }
    }

    @Override
    public void onMessageResponse(String message) {
        // Both branches post true on "title_change", show a toast and leave the page. Any other
        // message is ignored.
        if (message.equals(saveTag)) {
            LiveDataBus.getInstance().with("title_change").setValue(true);
            ToastUtils.show("保存成功");
            onBackPressed();
        } else if (message.equals(deleteTag)) {
            LiveDataBus.getInstance().with("title_change").setValue(true);
            ToastUtils.show("删除成功");
            onBackPressed();
        }
    }


}
