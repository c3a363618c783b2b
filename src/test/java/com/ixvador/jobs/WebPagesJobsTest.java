package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.page;
import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.ixvador.R;
import com.ixvador.module_setting.fragment.AliPayHkManagementFragment;
import com.ixvador.module_setting.fragment.CardPayManagementFragment;
import com.ixvador.module_vip.fragment.HelpDetailFragment;
import com.ixvador.module_webview.WebActivity;
import com.ixvador.module_webview.WebRouteActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The route pages' host: the main screen's VIP button opens the VIP route page in WebActivity, whose page calls the app
 * through FMBridge. Robolectric's WebView runs no script, so each test makes the page's call itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
        JobUi.failOnCrash();
    }

    /** Starts the app from the launcher (signed in) and taps the VIP button of the main screen's bottom bar. */
    private static WebActivity vipPage() {
        Activity main = CloudKit.launch();
        CloudKit.tap(main.findViewById(R.id.ll_vip));
        return (WebActivity) CloudKit.next(main);
    }

    private static WebView web(WebActivity a) {
        return a.findViewById(R.id.webView);
    }

    /** The page's call, as its script makes it: window.FMBridge.postMessage(json), waiting for a reply. */
    private static void post(WebActivity a, String method, String params) {
        ((WebActivity.FmBridge) shadowOf(web(a)).getJavascriptInterface("FMBridge")).postMessage(
                "{\"method\":\"" + method + "\",\"requestId\":\"r1\",\"needBack\":1,\"routeName\":\"vip\",\"params\":" + params + "}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last script the app ran in the page (a reply is window.FMBridgeCallback("r1", {...})). */
    private static String reply(WebActivity a) {
        return String.valueOf(shadowOf(web(a)).getLastEvaluatedJavascript());
    }

    // The VIP page from the route table opens in the host; its Alipay payment makes an order that Alipay leaves unpaid:
    // the page gets the cancel reply and VIP stays off.
    @Test
    public void payOnTheVipPage() throws Exception {
        Store.User me = CloudKit.login("13900000211");
        WebActivity a = vipPage();
        assertEquals(s.store().baseUrl + "h5/vip", shadowOf(web(a)).getLastLoadedUrl());

        post(a, "pay", "{\"pay_id\":\"1\",\"pay_type\":\"alipay\"}");
        until("the cancel reply", () -> reply(a).contains("\"code\":400"));
        assertTrue(reply(a).startsWith("window.FMBridgeCallback && window.FMBridgeCallback(\"r1\""));
        List<Store.Order> mine = s.store().orders.values().stream().filter(o -> o.userId.equals(me.id)).collect(Collectors.toList());
        assertEquals("1", mine.get(0).productId);
        assertEquals(0, mine.get(0).paid);
        assertFalse(me.isVip());

        // An auto-renew (cycle) plan's cancel is checked with the server instead: still unpaid, a failure reply.
        int mark = s.requests().size();
        post(a, "pay", "{\"pay_id\":\"1\",\"pay_type\":\"alipay\",\"is_cycle\":\"1\"}");
        until("the failure reply", () -> reply(a).contains("\"code\":500"));
        assertEquals(1, JobUi.calls(s, mark, "verifyPayStatus").size());
        assertFalse(me.isVip());
    }

    // addDownloadTask saves the named file as baseName + suffix.
    @Test
    public void addDownloadTask() throws Exception {
        Store.User me = CloudKit.login("13900000212");
        CloudKit.allowAllFiles();
        Store.Node n = s.store().addFile(me, "cloud", "0", "report-212.pdf", new byte[212]);
        WebActivity a = vipPage();

        post(a, "addDownloadTask", "{\"fileId\":\"" + n.id + "\",\"fileUrl\":\"" + s.store().link(n, me)
                + "\",\"baseName\":\"report-212\",\"suffix\":\".pdf\"}");
        assertTrue(reply(a).contains("\"code\":200"));
        until("the file on the phone", () -> CloudKit.localFile("report-212.pdf") != null && CloudKit.localFile("report-212.pdf").length() == 212);
    }

    // Auto-renew orders from a page: toPage names the VIP help route; the auto-renew answer's links open the card and the Alipay HK
    // auto-renew orders; the user's card subscription is listed and cancelled from the card page.
    @Test
    public void toPageOpensVipHelp() throws Exception {
        Store.User me = CloudKit.login("13900000048");
        Store.Record sub = s.store().subscribe(me, "1", "card");
        WebActivity a = vipPage();
        post(a, "toPage", "{\"routeName\":\"nowhere\"}");
        assertTrue(reply(a).contains("\"code\":400"));
        int mark = s.requests().size();
        post(a, "toPage", "{\"routeName\":\"vip_help\",\"help_id\":\"6\"}");
        assertTrue(reply(a).contains("\"code\":200"));
        WebRouteActivity help = (WebRouteActivity) CloudKit.next(a);
        until("the help page", () -> page(help) instanceof HelpDetailFragment);

        link(help, "管理银行卡自动续费");
        until("the card orders page", () -> page(help) instanceof CardPayManagementFragment);
        assertEquals("card", JobUi.calls(s, mark, "getSubscriptionList").get(0).p("pay_type"));
        CardPayManagementFragment cards = (CardPayManagementFragment) page(help);
        androidx.recyclerview.widget.RecyclerView rows = JobUi.view(cards, R.id.rv);
        until("the subscription", () -> JobUi.rows(rows).size() == 1 && JobUi.texts(rows).contains("月度会员"));
        JobUi.settle();
        android.graphics.Rect icon = new android.graphics.Rect(), fields = new android.graphics.Rect();
        JobUi.rows(rows).get(0).findViewById(R.id.ivStatus).getGlobalVisibleRect(icon);
        JobUi.rows(rows).get(0).findViewById(R.id.llFieldsContainer).getGlobalVisibleRect(fields);
        assertTrue("the status icon beside the fields, not over them", JobUi.rows(rows).get(0).findViewById(R.id.ivStatus).isShown() && !android.graphics.Rect.intersects(icon, fields));
        JobUi.tap(JobUi.rows(rows).get(0).findViewById(R.id.tvStatus));
        JobUi.tap(cards.getAlertDialog().getBinding().btnNeg); // "确定"
        until("the cancelled subscription", () -> JobUi.texts(rows).contains("已取消订阅"));
        assertEquals("0", sub.f.get("cycle_state"));
        help.getOnBackPressedDispatcher().onBackPressed();
        until("the help page again", () -> page(help) instanceof HelpDetailFragment);
        link(help, "管理 AlipayHK 自动续费");
        until("the Alipay HK orders page", () -> page(help) instanceof AliPayHkManagementFragment);
    }

    /** Taps the help answer's link of that text once it has loaded (a user reads first: the app drops a page change within 200 ms). */
    private static void link(WebRouteActivity help, String text) {
        JobUi.settle();
        WebView answer = JobUi.view(page(help), R.id.web_content);
        until("the answer", () -> shadowOf(answer).getWebViewClient() != null && shadowOf(answer).getWebViewClient().getClass() != android.webkit.WebViewClient.class
                && shadowOf(answer).getLastLoadDataWithBaseURL() != null);
        Matcher a = Pattern.compile("<a href=\"([^\"]+)\">" + text + "</a>").matcher(shadowOf(answer).getLastLoadDataWithBaseURL().data);
        assertTrue("the answer links " + text, a.find());
        shadowOf(answer).getWebViewClient().shouldOverrideUrlLoading(answer, a.group(1));
    }
}
