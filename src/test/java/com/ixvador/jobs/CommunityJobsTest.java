package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.calls;
import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.texts;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.activity.main.WhiteActivity;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.module_subscribe.modules.person.PersonFragment;
import com.ixvador.module_subscribe.modules.report.ReportActivity;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.receiver.PushMessageReceiver;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.NotificationMessage;

/** A user's space and following them, reporting a post or a shared file, opening content from a link or a push. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    /**
     * Set once per class; each test uses its own phone numbers so that its users and records stay
     * apart in this shared store.
     */
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        // The same shared instance that CloudKit.server returns.
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screens the app started, main screen excepted, in order. */
    private static Intent nextContent() {
        // Drains the started-activity queue, dropping any MainActivity entries, so it returns the
        // first other screen or null once the queue is empty.
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null)
            if (!next.getComponent().getClassName().equals(MainActivity.class.getName())) return next;
        return null;
    }

    /**
     * A fresh store user whose nickname is what the space and post screens show.
     */
    private static Store.User author(String phone, String name) {
        Store.User a = s.store().newUser(phone, "86");
        a.nickname = name;
        return a;
    }

    // An fmdisk:// link opens the author's space, which shows them and lists their posts and their videos
    // on two tabs; subscribing follows them on the server.
    @Test
    public void aLinkOpensAUsersSpaceAndFollowing() {
        // signIn's token is looked up in store.tokens for the user id, then in store.users for the
        // user whose follows the test checks.
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000043")));
        Store.User author = author("13900000143", "作者四三");
        s.store().addPost(author, "article", "四三的帖子", "正文", List.of());
        s.store().addPost(author, "video", "四三的视频", "", List.of());
        // The link is aimed explicitly at WhiteActivity, the launcher screen, which reads it and
        // starts the screen for link type 6 with the user id.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fmdisk://open?type=6&id=" + author.id)).setClass(app(), WhiteActivity.class);
        com.ixvador.Launch.newProcess();
        // Only the start request is recorded here; nextContent picks it up.
        Robolectric.buildActivity(WhiteActivity.class, link).setup();
        Intent opened = nextContent();
        assertEquals(PersonActivity.class.getName(), opened.getComponent().getClassName());

        // Builds the requested space screen by hand from the recorded intent, extras included.
        PersonActivity a = Robolectric.buildActivity(PersonActivity.class, opened).setup().get();
        TextView follow = a.findViewById(R.id.tv_focus);
        // Before subscribing, the button's text contains 订阅; after the tap it must read exactly
        // 已订阅.
        until("the author's space", () -> texts(a.getWindow().getDecorView()).contains("作者四三") && follow.getText().toString().contains("订阅"));
        until("the author's posts", () -> texts(tab(a, "3")).contains("四三的帖子")); // its posts tab loads them on its own
        tap(a, R.id.rb_video);
        // After switching to the video tab, each tab must list only its own kind: posts on type 3,
        // videos on type 2.
        until("the author's videos", () -> texts(tab(a, "2")).contains("四三的视频"));
        assertFalse(texts(tab(a, "3")).contains("四三的视频"));
        assertFalse(texts(tab(a, "2")).contains("四三的帖子"));
        // Tapping the first video row must request the video player screen.
        tap(JobUi.rows(JobUi.firstOf(tab(a, "2"), androidx.recyclerview.widget.RecyclerView.class)).get(0));
        assertEquals(TikTokActivity.class.getName(), nextContent().getComponent().getClassName()); // a video plays
        JobUi.untilAnswered(s, "getSubPersonInfo"); // each posts tab reloads the author's info
        tap(follow);
        // The follow is checked in the store itself, not only on the button.
        until("followed", () -> me.follows.contains(author.id));
        until("the button says so", () -> follow.getText().toString().equals("已订阅"));
        // The contrast ratio between the text colour and the pill's solid fill must exceed 2, so
        // that a same-coloured text (ratio 1) fails.
        assertTrue("已订阅 readable on its pill (a post page's too)", ColorUtils.calculateContrast(follow.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) follow.getBackground()).getColor().getDefaultColor()) > 2);
    }

    // The star on a video in a user's space stars it: its row counts the like.
    @Test
    public void starAVideoInAUsersSpace() {
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000243")));
        Store.User author = author("13900000343", "作者二四三");
        Store.Post v = s.store().addPost(author, "video", "二四三的视频", "", List.of());
        // openLink's return type is inferred from the assignment, so a link of the wrong type
        // fails here on the cast.
        PersonActivity a = JobUi.openLink("fmdisk://open?type=6&id=" + author.id);
        JobUi.failOnCrash();
        tap(a, R.id.rb_video);
        until("the author's video", () -> texts(tab(a, "2")).contains("二四三的视频"));
        tap(star(a));
        until("starred on the server", () -> v.likes.contains(me.id));
        // One like from this user means the row's count reads "1".
        until("the row counts the like", () -> star(a).getText().toString().equals("1"));
    }

    /** The star of the first row on the user's space videos tab. */
    private static TextView star(PersonActivity a) {
        // Looked up anew on each call, so the polling in until sees the row as it is currently
        // bound.
        return JobUi.rows(JobUi.firstOf(tab(a, "2"), androidx.recyclerview.widget.RecyclerView.class)).get(0).findViewById(R.id.tv_star_num);
    }

    /** The view of the user's space tab that lists one kind (sourceType 3 posts, 2 videos). */
    private static android.view.View tab(PersonActivity a, String sourceType) {
        // Picks the PersonFragment whose source_type argument matches and throws AssertionError
        // when none does, so a missing tab fails the test.
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PersonFragment
                && sourceType.equals(f.requireArguments().getString("source_type"))).findFirst().orElseThrow(AssertionError::new).requireView();
    }

    // A push notification's link opens its content for a signed-in user, and the login screen without a token.
    @Test
    public void aPushOpensItsContentOrTheLogin() {
        Store.User author = author("13900000157", "作者五七");
        NotificationMessage push = new NotificationMessage();
        // The extras carry the same type-6 space link as a deep link would, under app_jump_url.
        push.notificationExtras = "{\"app_jump_url\":\"fmdisk://open?type=6&id=" + author.id + "\"}";

        // At this point nothing has been signed in during this test, so there is no token and the
        // push must lead to the login screen.
        new PushMessageReceiver().onNotifyMessageOpened(app(), push);
        assertEquals(FastLoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        signIn(s, "13900000057");
        new PushMessageReceiver().onNotifyMessageOpened(app(), push);
        Intent opened = nextContent();
        assertEquals(PersonActivity.class.getName(), opened.getComponent().getClassName());
        // The space screen is told which user to show through the uid extra.
        assertEquals(author.id, opened.getStringExtra("uid"));
    }

    // A push with no link ("{}" extras) opens the main screen for a signed-in user, once.
    @Test
    public void aPushWithoutALinkOpensTheMainScreenOnce() {
        signIn(s, "13900000557");
        NotificationMessage push = new NotificationMessage();
        // Valid JSON with no app_jump_url key.
        push.notificationExtras = "{}";

        new PushMessageReceiver().onNotifyMessageOpened(app(), push);
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertNotNull("the push opens a screen", opened);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // An empty queue after the one MainActivity intent proves the push did not start a second
        // screen.
        assertNull("opened once", shadowOf(app()).getNextStartedActivity());
    }

    // A post's share sheet has a report row; reporting needs a reason; the report with a reason and a description
    // reaches the server.
    @Test
    public void reportAPost() {
        Store.User me = s.store().users.get(s.store().tokens.get(signIn(s, "13900000045")));
        Store.Post p = s.store().addPost(author("13900000145", "作者四五"), "article", "四五的帖子", "正文", List.of());
        PostDetailsActivity post = JobUi.openLink("fmdisk://open?type=2&id=" + p.id);
        JobUi.failOnCrash();
        until("the post", () -> texts(post.getWindow().getDecorView()).contains("四五的帖子"));
        tap(post, R.id.iv_right);
        until("the share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Requests are counted here, so that calls(s, mark, ...) only sees requests made after the
        // share sheet opened.
        int mark = s.requests().size();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_report));
        Intent i = shadowOf(post).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), i.getComponent().getClassName());
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        // The reason list comes from getVideoCategory; the test waits until it has a reply before
        // the form is used.
        until("the reasons", () -> !calls(s, mark, "getVideoCategory").isEmpty() && calls(s, mark, "getVideoCategory").get(0).reply != null);
        JobUi.settle();
        ((EditText) a.findViewById(R.id.et_content)).setText("内容不实");
        tap(a, R.id.tv_submit);
        JobUi.settle();
        // A description alone, with no chosen reason, must send no getVideoReport request.
        assertTrue("no reason, no report", calls(s, mark, "getVideoReport").isEmpty());

        tap(a, R.id.rl_reason);
        // The reason picker is an AlertDialog list; clicking item 0 chooses the first reason.
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(reasons.getListView().getChildAt(0), 0, 0);
        JobUi.settle();
        tap(a, R.id.tv_submit);
        until("the report", () -> !s.store().records(me, "report").isEmpty());
        // The report record keeps the post id as target and the typed description as content.
        Store.Record r = s.store().records(me, "report").get(0);
        assertEquals(p.id, r.f.get("target"));
        assertEquals("内容不实", r.f.get("content"));
        // A successful report closes the report screen.
        until("the screen closes", a::isFinishing);
    }

    // A shared file's 举报 asks first, then opens the report page of the route table for that file.
    @Test
    public void reportASharedFile() throws Exception {
        signIn(s, "13900000245");
        Store.User owner = author("13900000345", "分享者四五");
        Store.Node f = s.store().addFile(owner, "cloud", "0", "claim-45.pdf", new byte[45]);
        Store.Share sh = s.store().newShare(owner, List.of(f.id), f.name, false, 7, "");
        // A type-1 link carries the share code and opens the shared-file screen.
        DownLoadAActivity file = JobUi.openLink("fmdisk://open?type=1&id=" + sh.code);
        JobUi.failOnCrash();
        until("the shared file", () -> texts(file.getWindow().getDecorView()).contains("claim-45.pdf"));
        tap(file, R.id.tv_report);
        // The report confirmation's positive button, which must be readable before it is tapped.
        android.widget.Button ok = (android.widget.Button) JobUi.inDialog(R.id.btn_pos);
        android.content.res.ColorStateList tint = ok.getBackgroundTintList(); // a MaterialButton's tint colours its background
        // Uses the tint for the button's current drawable state when there is one, else the solid
        // colour of its current background drawable.
        int okBackground = tint != null ? tint.getColorForState(ok.getDrawableState(), 0)
                : ((android.graphics.drawable.GradientDrawable) ok.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue("确定 readable on its button", ColorUtils.calculateContrast(ok.getCurrentTextColor(), okBackground) > 2);
        tap(ok);
        // Confirming must request the web screen.
        Intent i = shadowOf(file).getNextStartedActivity();
        assertEquals(LoadWebActivity.class.getName(), i.getComponent().getClassName());
        LoadWebActivity web = Robolectric.buildActivity(LoadWebActivity.class, i).setup().get();
        // The expected page is the server's base URL plus h5/report with the shared file's id, as
        // loaded into the screen's WebView.
        assertEquals(s.store().baseUrl + "h5/report?file_id=" + f.id, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
