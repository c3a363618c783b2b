/*
 * Account chooser shown after login returns several accounts. The list arrives as a Serializable
 * intent extra and is shown in a vertical list with the first row preselected. Tapping a row moves
 * the selection. Confirm hands the chosen account back to the caller as an activity result and
 * closes. accountAdapter is created in init, so addOnclickListener must run after init.
 */
package com.ixvador.module_login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.databinding.ActivitySelectAccountLoginBinding;
import com.ixvador.module_login.LoginModel;
import com.ixvador.module_login.adapter.SelectAccountAdapter;
import com.ixvador.module_login.bean.LoginRegisterBean;

import com.ixvador.utils.ActivityUtils;
import app.click.ClickFilter;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：选择登录账号
 */
public class SelectAccountLoginActivity extends BaseMvcActivity<ActivitySelectAccountLoginBinding, LoginModel> {

    public static final String accountListKey = "bundle_account_list";

    /**
     * The adapter's selected position and selectedAccount are updated together, so the highlighted
     * row and the account returned on confirm always match.
     */
    private SelectAccountAdapter accountAdapter;
    private LoginRegisterBean.ListDTO selectedAccount;
    private List<LoginRegisterBean.ListDTO> accountList;

    /**
     * The list must be a Serializable implementation such as ArrayList, and the context must be an
     * Activity; otherwise one of the two casts throws a ClassCastException.
     */
    public static void startSelectAccountLogin(Context context, List<LoginRegisterBean.ListDTO> accountList) {
        Intent intent = new Intent(context, SelectAccountLoginActivity.class);
        intent.putExtra(accountListKey, (Serializable) accountList);
        context.startActivity(intent);
        ActivityUtils.applyEnterAnimation((Activity) context);
    }

    @Override
    public void addOnclickListener() {
        binding.tvConfirm.setOnClickListener(this);

        // accountAdapter is only assigned in init, so registering this listener before init would
        // throw a NullPointerException.
        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing, which avoids a full
                // redraw.
                if (accountAdapter.getSelectedPosition() == position) return;
                accountAdapter.setSelectedPosition(position);
                selectedAccount = accountAdapter.getItem(position);
                // The whole list is redrawn so that both the previously selected row and the new
                // one update their highlight.
                accountAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public LoginModel setModel() {
        return new LoginModel(this);
    }

    @NonNull
    @Override
    public ActivitySelectAccountLoginBinding setViewBinding() {
        return ActivitySelectAccountLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(0, R.color.white);
        binding.includeTitle.tvTitle.setText("选择登录账号");

        // Unchecked cast of the extra written by startSelectAccountLogin. A missing extra gives
        // null.
        accountList = (List<LoginRegisterBean.ListDTO>) getIntent().getSerializableExtra(accountListKey);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        accountAdapter = new SelectAccountAdapter();
        binding.recyclerview.setAdapter(accountAdapter);
        accountAdapter.setNewData(accountList);
        // Row 0 is preselected, so confirm works without a tap. If the list is empty, the non-null
        // check in onClick is what keeps confirm from returning anything.
        accountAdapter.setSelectedPosition(0);

        selectedAccount = accountAdapter.getItem(0);
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Hands the selected account back to the login screen, which logs it in.
                if (selectedAccount != null) {
                    // RESULT_OK with the account under LoginAccountActivity's key is what the
                    // caller reads. No result is set when nothing is selected, and the screen
                    // stays open.
                    setResult(RESULT_OK, new Intent().putExtra(LoginAccountActivity.accountBeanKey, selectedAccount));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onMessageResponse(String message) {

    }
}
