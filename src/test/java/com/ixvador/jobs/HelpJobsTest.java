package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.page;
import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.texts;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.ixvador.R;
import com.ixvador.module_vip.fragment.HelpDetailFragment;
import com.ixvador.module_webview.WebRouteActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 54: the help pages: an FAQ answer marked as solved (job 48, its auto-renew orders, starts from a web page: WebPagesJobsTest). */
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

    // Job 54: an FAQ answer shows the server's question; "solved" is recorded for this user and that entry.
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
}
