package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.page;
import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.texts;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvador.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvador.module_service_help.fragment.AnswerQuestionFragment;
import com.ixvador.module_service_help.fragment.CustomerServiceFragment;
import com.ixvador.module_service_help.fragment.ProblemFeedbackFragment;
import com.ixvador.module_setting.activity.SettingActivity;
import com.ixvador.module_vip.fragment.HelpDetailFragment;
import com.ixvador.module_webview.WebRouteActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help pages: an FAQ answer marked as solved (the auto-renew orders start from a web page: WebPagesJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    /** The VIP help route (WebRouteActivity.startVipHelp) on one FAQ entry. */
    private static WebRouteActivity help(String id) {
        Bundle nav = new Bundle();
        nav.putString("bundle_id", id);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebRouteActivity.class)
                .putExtra("extra_route_type", 4).putExtra("extra_nav_args", nav);
        WebRouteActivity a = Robolectric.buildActivity(WebRouteActivity.class, i).setup().get();
        until("the help page", () -> page(a) instanceof HelpDetailFragment);
        return a;
    }

    /** The customer-service page, as a signed-in user opens it from the settings. */
    private static FragmentActivity customerService() {
        SettingActivity settings = JobUi.settings();
        tap(page(settings), R.id.tv_kefu);
        return (FragmentActivity) CloudKit.next(settings);
    }

    // An FAQ answer shows the server's question; "solved" is recorded for this user and that entry.
    @Test
    public void readAnAnswerAndMarkItSolved() {
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000054")));
        WebRouteActivity a = help("2");
        until("the question", () -> texts(a.getWindow().getDecorView()).contains("删除的文件还能找回吗？"));
        android.webkit.WebView answer = JobUi.view(page(a), R.id.web_content);
        org.robolectric.Shadows.shadowOf(answer).getWebViewClient().onPageFinished(answer, "about:blank"); // the answer page finishes loading

        tap(page(a), R.id.tv_resolved);
        until("the vote", () -> !s.store().records(me, "help-vote").isEmpty());
        assertEquals("2", s.store().records(me, "help-vote").get(0).f.get("id"));
    }

    // From the settings, the customer-service page sends a feedback under a category with its title, text and an
    // attached screenshot; the feedback-history tab then lists it under its category's name.
    @Test
    public void sendAFeedbackAndFindItInTheHistory() throws Exception {
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000154")));
        com.ixvador.Launch.newProcess();
        FragmentActivity help = customerService();
        View screen = help.getWindow().getDecorView();
        until("the categories", () -> CloudKit.row(screen, "账号") != null);
        tap(CloudKit.row(screen, "账号"));
        tap((View) CloudKit.find(screen, "没有找到答案？提交反馈").getParent());
        until("the feedback page", () -> page(help) instanceof ProblemFeedbackFragment);
        Fragment form = page(help);
        JobUi.type(form, R.id.ed_title, "登录后看不到文件");
        JobUi.type(form, R.id.ed_input_problem, "换了手机登录以后云盘是空的");
        // a screenshot attached from the gallery (the picker answers as it would for the user's pick)
        File shot = new File(help.getCacheDir(), "screen-54.png");
        Files.write(shot.toPath(), new byte[54]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(form, R.id.iv_add_file);
        LocalMedia picked = new LocalMedia();
        picked.setPath(shot.getPath());
        picked.setRealPath(shot.getPath());
        picked.setFileName(shot.getName());
        shadowOf(help).receiveResult(shadowOf(help).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        until("the attachment listed", () -> CloudKit.row(screen, "screen-54.png") != null);
        tap(form, R.id.tv_submit);
        until("the feedback stored", () -> !s.store().records(me, "feedback").isEmpty());
        assertEquals("登录后看不到文件", s.store().records(me, "feedback").get(0).f.get("title"));
        assertEquals(1, s.store().records(me, "feedback").get(0).f.get("imgs").split(",").length);

        until("back on the customer-service page", () -> !(page(help) instanceof ProblemFeedbackFragment));
        CloudKit.tapText(help, false, "反馈记录");
        until("the feedback listed", () -> CloudKit.row(screen, "登录后看不到文件") != null);
        View row = CloudKit.row(screen, "登录后看不到文件");
        assertEquals("账号", ((android.widget.TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertTrue("the title stops before its status", row.findViewById(R.id.tv_title).getRight() < row.findViewById(R.id.tv_status).getLeft());
        tap(row); // its own page shows the user's text as theirs
        until("the feedback's page", () -> CloudKit.row(screen, "换了手机登录以后云盘是空的") != null);
        assertEquals("我的反馈", ((android.widget.TextView) CloudKit.row(screen, "换了手机登录以后云盘是空的").findViewById(R.id.tv_type)).getText().toString());
    }

    // A hot question on the customer-service page opens its answer; the answer page's back arrow returns to the list.
    @Test
    public void openAHotQuestionAndGoBack() {
        signIn(s, "13900000254");
        FragmentActivity help = customerService();
        View screen = help.getWindow().getDecorView();
        until("the hot questions", () -> CloudKit.row(screen, "什么是提取码？") != null);
        tap(CloudKit.row(screen, "什么是提取码？"));
        until("the answer", () -> page(help) instanceof AnswerQuestionFragment && texts(screen).contains("什么是提取码？"));
        tap(page(help), R.id.iv_back);
        until("back on the customer-service page", () -> page(help) instanceof CustomerServiceFragment);
    }
}
