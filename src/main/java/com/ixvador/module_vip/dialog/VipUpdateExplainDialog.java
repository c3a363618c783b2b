/*
 * Sheet dialog whose constructor wires a list and two buttons that both dismiss it. Its
 * setUpVipInfo, also reached through setData and setUpgradeInfo, keeps the given upgrade info and
 * copies the explain part into the title, an optional cycle line and the list.
 */
package com.ixvador.module_vip.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvador.databinding.VipUpdateExplainDialogBinding;
import com.ixvador.library_base.base.BaseSheetDialog;
import com.ixvador.module_vip.adapter.VipUpInfoAdapter;
import com.ixvador.module_vip.bean.VipBean;

/**
 * Explains the upgrade discount of a package (the price difference taken off the current VIP).
 */
public class VipUpdateExplainDialog extends BaseSheetDialog<VipUpdateExplainDialogBinding> {

    private final VipUpInfoAdapter adapter = new VipUpInfoAdapter();
    private VipBean.UpVipInfoBean upVipInfo;

    public VipUpdateExplainDialog(@NonNull Context context) {
        super(context);
        // getBinding() is already usable right after super, so the list and buttons are wired once
        // here and not on each fill.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().ivClose.setOnClickListener(v -> dismiss());
        getBinding().tvConfirm.setOnClickListener(v -> dismiss());
    }

    public VipBean.UpVipInfoBean getUpVipInfo() {
        return upVipInfo;
    }

    /**
     * Fills the dialog from the package's upgrade info; null leaves nothing to show.
     */
    public void setUpVipInfo(VipBean.UpVipInfoBean upVipInfo) {
        this.upVipInfo = upVipInfo;
        // A null upVipInfo and a null explain take the same path: the title is cleared, the cycle
        // line is hidden and the list is given null.
        VipBean.ExplainBean explain = upVipInfo == null ? null : upVipInfo.getExplain();
        getBinding().tvTitle.setText(explain == null ? null : explain.getTitle());
        String cycleInfo = explain == null ? null : explain.getCycle_info();
        getBinding().tvExplain.setText(cycleInfo);
        // The cycle line is hidden when its text is null or empty; for example, an explain without
        // cycle_info shows only the title and the list.
        getBinding().tvExplain.setVisibility(TextUtils.isEmpty(cycleInfo) ? View.GONE : View.VISIBLE);
        adapter.setNewData(explain == null ? null : explain.getContent());
    }

    public VipBean.UpVipInfoBean getData() {
        return getUpVipInfo();
    }

    public void setData(VipBean.UpVipInfoBean upVipInfo) {
        setUpVipInfo(upVipInfo);
    }

    public VipBean.UpVipInfoBean getUpgradeInfo() {
        return getUpVipInfo();
    }

    public void setUpgradeInfo(VipBean.UpVipInfoBean upVipInfo) {
        setUpVipInfo(upVipInfo);
    }

    @NonNull
    @Override
    public VipUpdateExplainDialogBinding setViewBinding() {
        return VipUpdateExplainDialogBinding.inflate(getMDialog().get().getLayoutInflater());
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }
}
