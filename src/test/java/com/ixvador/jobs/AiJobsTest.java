package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvador.R;
import com.ixvador.UserManager;
import com.ixvador.module_main.fragment.MainAiFragment;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The AI assistant's chat page (MainAiFragment, whose tab the main screen keeps hidden, so it is shown here in a
 * bare activity as that tab would show it).
 */
@RunWith(RobolectricTestRunner.class)
public class AiJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
    }

    @Before
    public void failOnCrash() {
        JobUi.failOnCrash();
    }

    /** The page as a signed-in user sees it once the main screen has loaded the user's info (the page reads it). */
    private static MainAiFragment open(String phone) {
        String me = s.store().tokens.get(signIn(s, phone));
        UserManager.getInstance().refreshUserInfo();
        until("the user's info", () -> UserManager.getInstance().getUserInfo().getValue() != null
                && me.equals(UserManager.getInstance().getUserInfo().getValue().getUser_id()));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainAiFragment f = new MainAiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static boolean asked(String phone, String question) {
        Store.User u = s.store().userByPhone(phone);
        return s.store().records(u, "ai-qa").stream().anyMatch(x -> question.equals(x.f.get("question")));
    }

    // A question typed and sent is answered by the server (from the help questions) and the answer shows in the chat.
    @Test
    public void aQuestionIsAnswered() {
        MainAiFragment f = open("13900000058");
        ((EditText) f.requireView().findViewById(R.id.editText)).setText("分享链接多久失效？");
        tap(f.requireView().findViewById(R.id.shapeView));
        until("the question stored", () -> asked("13900000058", "分享链接多久失效？"));
        View chat = f.requireView().findViewById(R.id.rc_currency_issue);
        until("the answer shown", () -> CloudKit.texts(chat).stream().anyMatch(t -> t.contains("永久有效")));
    }

    // A user without a bound phone is asked to bind one, and nothing is sent.
    @Test
    public void withoutAPhoneNothingIsSent() throws Exception {
        MainAiFragment f = open("");
        ((EditText) f.requireView().findViewById(R.id.editText)).setText("什么是提取码？");
        tap(f.requireView().findViewById(R.id.shapeView));
        until("the bind-phone prompt", () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && CloudKit.texts(d.getWindow().getDecorView()).contains("请绑定手机号后再继续操作")));
        JobUi.settle();
        assertTrue(s.requests().stream().noneMatch(r -> r.path.endsWith("sendAiQuestion") && "什么是提取码？".equals(r.p("question"))));
    }
}
