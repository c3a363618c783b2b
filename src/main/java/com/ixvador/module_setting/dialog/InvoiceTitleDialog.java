/*
 * Bottom sheet that lists saved invoice titles and lets the user pick, edit or add one. init()
 * must run before showTitles(), because it creates the adapter and wires the listeners. Tapping a
 * row hands that item to the TitleSelectListener and closes the sheet. Tapping a child view inside
 * a row opens EditTitleActivity for that item, and the add button opens it with null. showTitles()
 * swaps the list for a fresh one or, when the data is empty, shows the empty-state view instead.
 */
package com.ixvador.module_setting.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.databinding.DialogInvoiceTitleBinding;
import com.ixvador.module_setting.activity.invoice.EditTitleActivity;
import com.ixvador.module_setting.adapter.InvoiceTitlesAdapter;
import com.ixvador.module_setting.bean.InvoiceTitleBean;

import app.util.ListUtils;
import app.util.DensityUtils;

import java.util.List;

public class InvoiceTitleDialog extends BaseSheetDialog<DialogInvoiceTitleBinding> {

    private InvoiceTitlesAdapter adapter;
    private final TitleSelectListener callback;

    public InvoiceTitleDialog(@NonNull Context context, TitleSelectListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public boolean isMatchHeight() {
        // Returns false so the sheet keeps its content height instead of matching the parent.
        return false;
    }

    public InvoiceTitleDialog init() {
        adapter = new InvoiceTitlesAdapter(R.layout.item_invoice_dialog_title, true);
        // Pushes the empty-state image 90dp down, converted to pixels for the current screen
        // density.
        DensityUtils.setMargins(binding.includeEmpty.ivEmptyImg, 0, DensityUtils.dp2px(mContext, 90.0F), 0, 0);
        binding.includeEmpty.tvEmptyMsg.setText("暂无发票抬头，请前往添加");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EditTitleActivity.start(mContext, (InvoiceTitleBean.ListBean) adapter.getItem(position));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                callback.onTitleSelected((InvoiceTitleBean.ListBean) adapter.getItem(position));
                dismiss();
            }
        });
        binding.tvAddtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the editor without an existing title to edit.
                EditTitleActivity.start(mContext, null);
            }
        });
        return this;
    }

    public void showTitles(List<InvoiceTitleBean.ListBean> list) {
        // Calls before init() fail here, since adapter is still null.
        if (!ListUtils.isEmpty(list)) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.includeEmpty.llEmpty.setVisibility(View.GONE);
            // Old rows are cleared and announced before the new list is added, so a refresh
            // replaces the content rather than appending to it.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.addData(list);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public @NonNull DialogInvoiceTitleBinding setViewBinding() {
        return DialogInvoiceTitleBinding.inflate(mDialog.getLayoutInflater());
    }

    /**
     * Implemented by the caller; it receives the chosen title just before the sheet dismisses
     * itself.
     */
    public interface TitleSelectListener {
        void onTitleSelected(InvoiceTitleBean.ListBean titleBean);
    }
}
