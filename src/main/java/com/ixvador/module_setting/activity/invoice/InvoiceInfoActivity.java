/*
 * Collects invoice details for the order ids and amount passed in, and lets the user pick a saved
 * title from InvoiceTitleDialog to prefill the form. It submits after validation and a
 * confirmation dialog. init creates the dialog before requesting titles, so the TITLE_DATA_TAG
 * reply can fill it from mModel.invoiceTitle. The page also observes "title_change", which the
 * title edit page posts after a save or delete, and requests the titles again. A successful submit
 * posts true on "invoice_submit" and offers to close the page or open the invoice records.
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
import androidx.lifecycle.Observer;

import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityInvoiceInfoBinding;
import com.ixvador.module_setting.SettingModel;
import com.ixvador.module_setting.bean.InvoiceTitleBean;
import com.ixvador.module_setting.dialog.InvoiceTitleDialog;
import com.ixvador.widget.dialog.IOSDialog;

import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import com.ixvador.utils.FileIconUtils;

/**
 * 开票信息 页面
 */
public class InvoiceInfoActivity extends BaseMvcActivity<ActivityInvoiceInfoBinding, SettingModel> implements InvoiceTitleDialog.TitleSelectListener {
    /**
     * Intent keys and reply tags. Each request passes its tag so that onMessageResponse can tell
     * the replies apart.
     */
    private static final String EXTRA_IDS = "ids";
    private static final String EXTRA_AMOUNT = "amount";
    private static final String TITLE_DATA_TAG = "getTitleData";
    private static final String SUBMIT_TAG = "submit";

    private InvoiceTitleDialog titleDialog;
    private String orderIds = "";
    private String amount = "";
    /**
     * "1" means personal and "2" means company. The radio listener updates it, and that listener
     * also fires when onTitleSelected checks a button.
     */
    private String invoiceType = "1";

    /**
     * init expects a non-empty ids string, while amount is only shown and forwarded. The context
     * must be an Activity because of the cast for the animation.
     */
    public static void start(Context context, @NonNull String ids, String amount) {
        Intent starter = new Intent(context, InvoiceInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_IDS, ids);
        bundle.putString(EXTRA_AMOUNT, amount);
        starter.putExtras(bundle);
        context.startActivity(starter);
        ActivityUtils.applyOpenAnimation((Activity) context);
    }

    @NonNull
    @Override
    public ActivityInvoiceInfoBinding setViewBinding() {
        return ActivityInvoiceInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.flTitle.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("开票信息");
        orderIds = getIntent().getExtras().getString(EXTRA_IDS);
        amount = getIntent().getExtras().getString(EXTRA_AMOUNT);
        // An empty id string shows a toast and calls onBackPressed.
        if (TextUtils.isEmpty(orderIds)) {
            ToastUtils.show("请先选择订单");
            onBackPressed();
        }
        // The amount is shown with a yuan sign, so "128.00" becomes "¥128.00".
        binding.tvMoney.setText("¥" + amount);
        // Created before the first title request so the reply has a dialog to fill.
        titleDialog = new InvoiceTitleDialog(mContext, this).init();

        binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_person:
                        invoiceType = "1";
                        binding.etTitle.setHint("请输入个人名称");
                        binding.tvNumberType.setText("身份证号");
                        binding.etNumber.setHint("请输入身份证号");
                        break;
                    case R.id.rb_company:
                        invoiceType = "2";
                        binding.etTitle.setHint("请输入单位名称");
                        binding.tvNumberType.setText("纳税人识别号");
                        binding.etNumber.setHint("请输入纳税人识别号");
                        break;
                }
            }
        });

        LiveDataBus.getInstance().with("title_change", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // 编辑/删除发票抬头，重新请求数据回显
                mModel.getInvoiceTitles(TITLE_DATA_TAG);
            }
        });

        // Initial load of saved titles; the reply is handled under TITLE_DATA_TAG.
        mModel.getInvoiceTitles(TITLE_DATA_TAG);
    }


    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.fl_title:
                titleDialog.show();
                break;
            case R.id.tv_submit:
                String title = binding.etTitle.getText().toString().trim();
                String email = binding.etEmail.getText().toString().trim();
                String number = binding.etNumber.getText().toString().trim();

                // Checks run in order and only the first failure is shown. Here email format is
                // checked before the ID card, and a company number only needs to be non-empty.
                if (TextUtils.isEmpty(title))
                    ToastUtils.show("发票抬头不能为空");
                else if (TextUtils.isEmpty(number)) {
                    if ("1".equals(invoiceType)) ToastUtils.show("身份证号不能为空");
                    if ("2".equals(invoiceType)) ToastUtils.show("纳税人识别号不能为空");
                } else if (TextUtils.isEmpty(email))
                    ToastUtils.show("电子邮箱不能为空");
                else if (!FileIconUtils.isEmail(email))
                    ToastUtils.show("请输入正确的电子邮箱");
                else if ("1".equals(invoiceType) && !FileIconUtils.isIdCard(number))
                    ToastUtils.show("请输入正确的身份证号");
                else {
                    // title, number and email are read once at the tap, so the confirm button
                    // submits those captured values. They go along with "1" and with the amount
                    // and ids from the intent.
                    new IOSDialog(mContext)
                            .builder()
                            .setGone()
                            .setTitle("提示")
                            .setMsg("请确认信息是否填写无误")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认提交", R.color.theme_orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mModel.submitInvoice(invoiceType, title, number, email, "1", amount, orderIds, SUBMIT_TAG);
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onMessageResponse(String message) {
        if (message.equals(SUBMIT_TAG)) {
            LiveDataBus.getInstance().with("invoice_submit").setValue(true);
            // This dialog cannot be cancelled, so the user must pick a button. Both buttons leave
            // this page, and the positive one opens the records page first.
            new IOSDialog(mContext)
                    .builder()
                    .setGone()
                    .setTitle("提示")
                    .setMsg("发票申请提交成功")
                    .setCancelable(false)
                    .setNegativeButton("关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    })
                    .setPositiveButton("查看发票记录", R.color.theme_orange, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(InvoiceRecordsActivity.class);
                            onBackPressed();
                        }
                    }).show();
        } else if (message.equals(TITLE_DATA_TAG)) {
            // Reads the list that the model stored from the title request.
            titleDialog.showTitles(mModel.invoiceTitle.getList());
        }
    }

    @Override
    public SettingModel setModel() {
        return new SettingModel(this);
    }

    @Override
    public void onTitleSelected(InvoiceTitleBean.ListBean bean) {
        // A null selection changes nothing. Otherwise the fields are filled and the matching radio
        // button is checked, with the first child taken as personal and the second as company. The
        // chooser then shows the picked title name, and focus leaves the inputs.
        if (bean != null) {
            binding.etTitle.setText(bean.getInvoice());
            binding.etEmail.setText(bean.getMail());
            binding.etNumber.setText(bean.getCard_no());
            if ("2".equals(bean.getType()))
                ((RadioButton) binding.rgType.getChildAt(1)).setChecked(true);
            else ((RadioButton) binding.rgType.getChildAt(0)).setChecked(true);

            binding.tvTitleChoose.setVisibility(View.INVISIBLE);
            binding.tvTitleTop.setText(bean.getInvoice());
            binding.tvTitleTop.setVisibility(View.VISIBLE);
            binding.flTitle.setBackgroundResource(R.drawable.selector_12);

            binding.etTitle.clearFocus();
            binding.etNumber.clearFocus();
            binding.etEmail.clearFocus();
        }
    }


}
