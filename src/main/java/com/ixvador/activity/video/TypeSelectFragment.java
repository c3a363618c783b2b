/*
 * Shows a dialog listing video categories fetched from the server with the flag argument, and
 * passes the picked category's title and id to the host activity. onCreateDialog builds the dialog
 * around an empty adapter and starts loadTypes. The response fills both types and the adapter in
 * the same order, so a tapped position indexes types directly.
 */
package com.ixvador.activity.video;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvador.MyApplication;
import com.ixvador.network.bean.video.VideoTypeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.alert.TToast;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 选择视频分类：参数 flag（如发布时的 "publish"）随请求发出，选中的分类名和 id
 * 交给宿主 Activity 实现的 TypeSelectFragment_Listener。
 */
public class TypeSelectFragment extends DialogFragment {

    public interface TypeSelectFragment_Listener {
        void getDataFrom_DialogFragment(String name, String tid);
    }

    private final List<VideoTypeBean> types = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Starts empty; the dialog shows no rows until the request answers.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        // Missing arguments give an empty flag; arguments without "flag" give null.
        String flag = getArguments() != null ? getArguments().getString("flag") : "";
        loadTypes(flag);
        return new AlertDialog.Builder(requireContext())
                .setTitle("视频分类")
                .setAdapter(adapter, (d, which) -> {
                    VideoTypeBean type = types.get(which);
                    // A host that does not implement the listener gets nothing, though the tap
                    // still closes the dialog.
                    if (getActivity() instanceof TypeSelectFragment_Listener) {
                        ((TypeSelectFragment_Listener) getActivity()).getDataFrom_DialogFragment(type.getTitle(), type.getId());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    private void loadTypes(String flag) {
        RetrofitUtil.getInstance().getVideoCategory(MyApplication.getToken(), flag, "0", new Subscriber<BaseResponse<List<VideoTypeBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only a DataResultException shows a message; other failures leave the list empty
                // without notice.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<List<VideoTypeBean>> response) {
                // Any status other than "1", or a null list, leaves the dialog as it is, with no
                // message.
                if (!"1".equals(response.getStatus()) || response.getData() == null) return;
                types.clear();
                types.addAll(response.getData());
                // Clearing both lists before refilling keeps positions in types and the adapter
                // aligned.
                adapter.clear();
                for (VideoTypeBean type : types) adapter.add(type.getTitle());
            }
        });
    }
}
