package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.ixvador.R;
import com.ixvador.module_message.bean.MessageDetailListBean;
import com.ixvador.module_message.bean.MessageHomeBean;
import com.ixvador.module_message.viewmodel.MessageListViewModel;
import com.ixvador.module_message.viewmodel.MessageMainViewModel;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message centre, through its view models (its MessageMainFragment is reached by no screen yet): the
 * centre counts unread system messages, and opening the system list shows them and marks them read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    static StandInServer s;

    /**
     * The whole class shares one server; failOnCrash makes an app error fail the test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    @Test
    public void systemMessages() {
        // signIn yields the stored token; the store maps it to a user id, and the id to the user.
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000056")));
        MessageMainViewModel centre = new MessageMainViewModel();
        centre.loadMessages();
        until("the message centre", () -> centre.getMessageData().getValue() != null);
        MessageHomeBean.SubBean system = null;
        // Keeps the last entry whose type is "1", which is the system-message bucket.
        for (MessageHomeBean.SubBean b : centre.getMessageData().getValue().getList()) if ("1".equals(b.getMsg_type())) system = b;
        // The count is a string; the test expects one unread system message for this user.
        assertEquals("1", system.getNum());

        MessageListViewModel list = new MessageListViewModel();
        // The type must be set before loading, since the list asks for that type; true is passed
        // as the load's flag.
        list.updateMsgType("1");
        list.loadMessageList(true);
        until("the system messages", () -> list.messageListData().getValue() != null);
        MessageDetailListBean.MessageListBean welcome = list.messageListData().getValue().getList().get(0);
        assertEquals("欢迎使用", welcome.getTitle());
        // Read state is checked on the server's store, not on the screen, so it proves the load
        // marked them.
        assertTrue("opening the list marks them read", s.store().messages.stream().filter(m -> m.userId.equals(me.id)).allMatch(m -> m.read));
    }

    // The system-messages page lists a message that has only a title (no detail rows).
    @Test
    public void aSystemMessageWithOnlyATitleIsListed() throws Exception {
        Store.User me = CloudKit.login("13900000156");
        // The null detail gives a message with a title and no detail rows.
        s.store().message(me, "1", "空间即将到期", null);
        Activity main = CloudKit.launch();
        Bundle args = new Bundle();
        args.putString("bundle_title", "系统消息");
        args.putString("bundle_msgType", "1");
        // The page is reached only by navigating the nav host with the title and type its
        // arguments carry.
        NavHostFragment.findNavController(JobUi.page((FragmentActivity) main)).navigate(R.id.systemMessageFragment, args);
        View screen = main.getWindow().getDecorView();
        until("the message listed", () -> CloudKit.row(screen, "空间即将到期") != null);
    }
}
