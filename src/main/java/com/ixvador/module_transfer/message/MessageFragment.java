/*
 * Lists user messages loaded through MessageModel and opens a detail screen for a tapped entry,
 * chosen by its msg_type. fetchData shows or hides a banner about notification permission, then
 * asks the model to load messages under msgDataKey. The model answers through onMessageResponse
 * with that key, which shows either the list or the empty view. Loading runs again on every
 * onResume, when the fragment becomes visible and whenever true arrives on the clear-message bus
 * channel.
 */
package com.ixvador.module_transfer.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.FragmentMessageBinding;
import com.ixvador.module_message.MessageModel;
import com.ixvador.module_transfer.message.activity.InteractiveMessageActivity;
import com.ixvador.module_transfer.message.activity.SystemMessageActivity;
import com.ixvador.module_transfer.message.adapter.UserMessageAdapter;

import app.util.ListUtils;
import app.util.NotificationHelper;

public class MessageFragment extends LazyLoadFragment<FragmentMessageBinding, MessageModel> {


    /**
     * Request key given to the model and checked in onMessageResponse, so this screen reacts only
     * to its own load result.
     */
    private final String msgDataKey = "user_msg_data";
    private UserMessageAdapter adapter;

    @Override
    public void addOnclickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // msg_type "1" or "2" opens SystemMessageActivity and "3" opens
                // InteractiveMessageActivity, each with the entry's title and type; any other
                // value does nothing. The click parameter is also named adapter, so the fragment's
                // own adapter is read through MessageFragment.this.
                if ("1".equals(MessageFragment.this.adapter.getData().get(i).getMsg_type())
                        || "2".equals(MessageFragment.this.adapter.getData().get(i).getMsg_type())) {
                    SystemMessageActivity.launch(MessageFragment.this.getActivity(), MessageFragment.this.adapter.getData().get(i).getTitle(),
                            MessageFragment.this.adapter.getData().get(i).getMsg_type());
                } else if ("3".equals(MessageFragment.this.adapter.getData().get(i).getMsg_type())) {
                    InteractiveMessageActivity.start(MessageFragment.this.getActivity(),
                            MessageFragment.this.adapter.getData().get(i).getTitle(),
                            MessageFragment.this.adapter.getData().get(i).getMsg_type());
                }
            }
        });
        binding.tvOpen.setOnClickListener(view -> NotificationHelper.openNotificationSettings(getActivity()));
        // Closing the banner only hides it; the next fetchData shows it again while notifications
        // are still disabled.
        binding.ivClose.setOnClickListener(view -> binding.llNoticeOpen.setVisibility(View.GONE));
    }

    @Override
    public void onClick(View v) { }

    @Override
    public void fetchData() {
        // Checked on every fetch, so the banner follows changes made in system settings when the
        // screen comes back.
        if (NotificationHelper.isNotificationEnabled(mContext)) {
            binding.llNoticeOpen.setVisibility(View.GONE);
        } else {
            binding.llNoticeOpen.setVisibility(View.VISIBLE);
        }
        mModel.loadUserMessages(msgDataKey);
    }

    @Override
    public void init() {
        binding.includeEmpty.tvEmptyMsg.setText("暂无消息记录");
        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        adapter = new UserMessageAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);
        // The channel is observed with a default of false and bound to this fragment's lifecycle;
        // only a true value reloads the list, and false is ignored.
        LiveDataBus.getInstance().with("bus_clear_message", Boolean.class, false)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isClear) {
                        if (isClear) {
                            fetchData();
                        }
                    }
                });
    }

    /**
     * 请求成功消息
     */
    @Override
    public void onMessageResponse(String message) {
        if (msgDataKey.equals(message)) {
            // When the list is null or empty, only the visibility changes and the adapter keeps
            // whatever data it showed before.
            if (!ListUtils.isEmpty(mModel.userMessages.getList())) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                adapter.setNewData(mModel.userMessages.getList());
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen, so the list reflects messages read or cleared
        // elsewhere.
        fetchData();
    }

    @NonNull
    @Override
    public FragmentMessageBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMessageBinding.inflate(inflater, container, false);
    }

    @Override
    public MessageModel setModel() {
        return new MessageModel(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tests the inherited isVisibleToUser field after super has run, not the parameter, and
        // then hands the load to the base class through prepareFetchData(true).
        if (this.isVisibleToUser) {
            prepareFetchData(true);
        }
    }

}
