/*
 * Bottom sheet that lists upload types for one directory and reports the chosen type id to
 * TypeSelectListener. loadUploadTypes first fills the list from a JSON copy saved through SpUtils,
 * then asks JmyModel for fresh types. A fresh non-empty reply replaces both the saved copy and the
 * adapter data. Tapping type "16" reports at once, while any other type is held in selectedType
 * and reported only after the size-check response arrives.
 */
package com.ixvador.module_jmy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvador.R;
import com.ixvador.base.BaseSheetDialog;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.databinding.DialogJmyUploadBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.adapter.AllTypeAdapter;
import com.ixvador.module_jmy.bean.AllTypeBean;
import com.ixvador.network.bean.TypeBean;
import com.google.gson.Gson;

import app.util.ListUtils;
import app.storage.SpUtils;

import java.util.List;

// 选择上传类型
public class PrivateUploadDialog extends BaseSheetDialog<DialogJmyUploadBinding> implements IBusinessResponse {
    private final String uploadDir;
    private final TypeSelectListener listener;
    private final JmyModel jmyModel;
    private AllTypeAdapter typeAdapter;

    /**
     * Holds the tapped id between the getCheckSize request and its response, so it must be set
     * before that request is made.
     */
    private String selectedType;
    private final String uploadIconKey = "get_upload_icon";
    private final String checkSizeKey = "jmy_check_size";
    public static final String uploadUrlKey = "jmy_upload_url";

    public PrivateUploadDialog(@NonNull Context context, String dirId, TypeSelectListener listener) {
        super(context);
        this.uploadDir = dirId;
        this.listener = listener;

        jmyModel = new JmyModel(mContext);
        jmyModel.addResponseListener(this);
    }

    public PrivateUploadDialog loadUploadTypes() {
        String typeStr = SpUtils.getString(mContext, "private_upload_type");
        if (!TextUtils.isEmpty(typeStr)) {
            // Unparseable saved JSON is caught and printed, leaving the list empty until the
            // network reply fills it.
            try {
                Gson gson = new Gson();
                AllTypeBean typeBean = gson.fromJson(typeStr, AllTypeBean.class);
                populateTypes(typeBean.getList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // 接口获取上传图标
        jmyModel.loadUploadIcon(uploadDir, uploadIconKey);
        return this;
    }

    @Override
    public boolean isMatchHeight() {
        return false;
    }

    @NonNull
    @Override
    public DialogJmyUploadBinding setViewBinding() {
        return DialogJmyUploadBinding.inflate(mDialog.getLayoutInflater());
    }

    @Override
    public void onMessageResponse(String result) {
        if (uploadIconKey.equals(result)) {
            // An empty reply keeps whatever came from the saved copy; only a non-empty list
            // overwrites the saved JSON.
            if (!ListUtils.isEmpty(jmyModel.allType.getList())) {
                SpUtils.putString(mContext, "private_upload_type", new Gson().toJson(jmyModel.allType));
                populateTypes(jmyModel.allType.getList());
            }
        } else if (checkSizeKey.equals(result)) {
            listener.onTypeSelected(selectedType);
        }
    }

    private void populateTypes(List<TypeBean> listBeans) {
        // The adapter is created once and later calls only swap its data, so the saved list and
        // then the network list reuse the same adapter.
        if (typeAdapter == null) {
            typeAdapter = new AllTypeAdapter(R.layout.item_private_alltype, mContext, listBeans);
            binding.recyclerview.setAdapter(typeAdapter);
        } else {
            typeAdapter.setNewData(listBeans);
        }

        // Set on every populate call, replacing the previous listener on the same adapter.
        typeAdapter.setOnItemClickListener(new AllTypeAdapter.ItemIdClickListener() {
            @Override
            public void onItemIdClick(View v, String id) {
                // Type "16" skips the size check and is reported straight away.
                if ("16".equals(id)) {
                    listener.onTypeSelected(id);
                } else {
                    selectedType = id;
                    jmyModel.getCheckSize(checkSizeKey);
                }
                // The sheet closes right after the tap, before any size-check reply; the reply is
                // still handled because jmyModel keeps this dialog as its response listener.
                dismiss();
            }
        });
    }

    public interface TypeSelectListener {
        void onTypeSelected(String type);
    }
}
