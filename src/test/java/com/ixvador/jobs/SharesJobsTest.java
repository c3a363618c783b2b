package com.ixvador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.activity.main.WhiteActivity;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.FolderShareActivity;
import com.ixvador.module_fmp.activity.ShareCodeActivity;
import com.ixvador.module_fmp.activity.GatherDetailActivity;
import com.ixvador.module_fmp.activity.GatherEditActivity;
import com.ixvador.module_fmp.activity.GatherSelectFileActivity;
import com.ixvador.module_fmp.activity.PrivateShareActivity;
import com.ixvador.module_fmp.activity.PrivateShareListActivity;
import com.ixvador.module_fmp.bean.ClipInfoBean;
import com.ixvador.module_jmy.module_restore.RestoreActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Open a share and save it, pick-up codes, share my files, manage my shares, gathers, a shared folder. */
@RunWith(RobolectricTestRunner.class)
public class SharesJobsTest {
    /**
     * Set once for the class, so every test shares one server and Store; users, files and shares
     * from earlier tests stay, which is why each test uses its own phone numbers and file names.
     */
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = CloudKit.server();
        JobUi.failOnCrash();
    }

    /** A user with files to share (not the viewer). */
    private static Store.User sharer(String phone, String nickname) {
        // The owner exists only in the Store and is never signed in; tests call CloudKit.login for
        // the viewer after building the owner's share.
        Store.User u = s.store().newUser(phone, "86");
        u.nickname = nickname;
        return u;
    }

    /** The next screen the app asked for, the main screen (opened under deep links) excepted. */
    private static Intent nextContent() {
        // getNextStartedActivity removes each intent from the queue as it returns it, so a skipped
        // main-screen intent is gone, and a second call returns the next screen, not the same one.
        Intent next;
        while ((next = shadowOf(CloudKit.app()).getNextStartedActivity()) != null)
            if (!next.getComponent().getClassName().equals(MainActivity.class.getName())) return next;
        // The queue is empty, meaning no screen other than the main one was asked for since the
        // last call.
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent i) {
        try {
            // The class named in the intent's component is loaded by name and built with that same
            // intent; setup() takes it through create, start and resume. The cast is unchecked, so
            // the caller's variable type must match the class.
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion instead of a checked exception that
            // every caller would have to declare.
            throw new AssertionError(e);
        }
    }

    /** The text of the newest toast (plain or with the app's own toast view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // No toast yet gives "" rather than null, so the contains checks inside until keep polling
        // instead of throwing.
        if (t == null) return "";
        String plain = ShadowToast.getTextOfLatestToast();
        // A toast set with plain text reports that text; one built from a custom view has none, so
        // the texts in its view are joined with spaces.
        return plain != null && !plain.isEmpty() ? plain : String.join(" ", JobUi.texts(t.getView()));
    }

    /** The view with that id in the newest showing dialog that has it, or null. */
    private static View inDialog(int id) {
        try {
            // JobUi.inDialog throws AssertionError when no showing dialog has the id; turning that
            // into null lets until lambdas poll for a sheet that has not appeared yet.
            return JobUi.inDialog(id);
        } catch (AssertionError none) {
            return null;
        }
    }

    private static List<String> myRootNames(Store.User u) {
        // Names of the user's files whose parent is "0" in the "cloud" space, the same root the
        // tests use when they add files.
        return s.store().children(u, "cloud", "0").stream().map(n -> n.name).collect(Collectors.toList());
    }

    // An fmdisk:// link (type 1) opens the shared file's page; "download" puts it on the phone, "转存" copies it
    // into my private cloud, whose 最近转存 lists it.
    @Test
    public void aShareLinkOpensTheFileAndSavesItToMyCloud() throws Exception {
        Store.User owner = sharer("13900000129", "分享者二九");
        Store.Node f = s.store().addFile(owner, "cloud", "0", "manual-29.pdf", new byte[29]);
        Store.Share sh = s.store().newShare(owner, List.of(f.id), f.name, false, 7, "");
        Store.User me = CloudKit.login("13900000029");
        CloudKit.allowAllFiles();
        // setClass sends the link to WhiteActivity directly instead of resolving it through intent
        // filters; the id query value is the share's code.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fmdisk://open?type=1&id=" + sh.code)).setClass(CloudKit.app(), WhiteActivity.class);
        Robolectric.buildActivity(WhiteActivity.class, link).setup();
        // The link also opens the main screen, which nextContent skips.
        Intent page = nextContent();
        assertEquals(DownLoadAActivity.class.getName(), page.getComponent().getClassName());

        Activity a = open(page);
        View screen = a.getWindow().getDecorView();
        JobUi.until("the shared file's page", () -> CloudKit.texts(screen).contains("manual-29.pdf"));
        // Baseline: before saving, the shared file is not among the names in my cloud root.
        assertFalse(myRootNames(me).contains("manual-29.pdf"));
        CloudKit.tap(a.findViewById(R.id.tv_restore));
        // The saved copy lands in the root of my "private" space, not the cloud root checked
        // above; the Store counts one save on the share.
        JobUi.until("a copy in my private cloud", () -> s.store().children(me, "private", "0").stream().anyMatch(n -> n.name.equals("manual-29.pdf")));
        assertEquals(1, sh.saves);
        // The confirmation after saving is a popup window, and its tv_look button opens the list
        // of saved files.
        JobUi.until("the saved bar", () -> shadowOf(CloudKit.app()).getLatestPopupWindow() != null);
        CloudKit.tap(shadowOf(CloudKit.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_look));
        Activity saved = open(nextContent());
        assertEquals(RestoreActivity.class, saved.getClass());
        JobUi.until("the copy in the list of what I saved", () -> CloudKit.texts(saved.getWindow().getDecorView()).contains("manual-29.pdf"));
        CloudKit.tap(a.findViewById(R.id.tv_down));
        // Waiting for the full 29 bytes, not just the file's existence, makes sure the download
        // has finished.
        JobUi.until("the file on the phone", () -> CloudKit.localFile("manual-29.pdf") != null && CloudKit.localFile("manual-29.pdf").length() == 29);
    }

    // A cancelled share's link shows the server's refusal, and no file page.
    @Test
    public void aCancelledShareLinkIsRefused() throws Exception {
        Store.User owner = sharer("13900000229", "分享者二九b");
        Store.Node f = s.store().addFile(owner, "cloud", "0", "gone-29.pdf", new byte[9]);
        Store.Share sh = s.store().newShare(owner, List.of(f.id), f.name, false, 7, "");
        // A nonzero cancelled time marks the share cancelled; the cancel test below checks the
        // same field for a value above zero.
        sh.cancelled = System.currentTimeMillis();
        CloudKit.login("13900000329");
        // The download page is opened directly with the share code in its "fileId" extra, with no
        // deep link involved.
        Activity a = Robolectric.buildActivity(DownLoadAActivity.class,
                new Intent(CloudKit.app(), DownLoadAActivity.class).putExtra("fileId", sh.code)).setup().get();
        JobUi.until("the refusal", () -> toast().contains("分享已取消"));
        assertFalse(CloudKit.texts(a.getWindow().getDecorView()).contains("gone-29.pdf"));
    }

    // A private gather asks for its pick-up code: a wrong code is refused, the right one opens its file list.
    @Test
    public void aPickUpCodeOpensAPrivateGather() throws Exception {
        Store.User owner = sharer("13900000130", "分享者三零");
        Store.Node a1 = s.store().addFile(owner, "cloud", "0", "notes-30.txt", new byte[3]);
        Store.Node a2 = s.store().addFile(owner, "cloud", "0", "photo-30.jpg", new byte[3]);
        Store.Share sh = s.store().newShare(owner, List.of(a1.id, a2.id), "三零合集", true, 7, "ab12");
        // Makes the share demand its pick-up code "ab12" before its files are shown.
        sh.openPucode = true;
        CloudKit.login("13900000030");
        // what the clipboard check got for the copied link (the clipboard dialog passes it on)
        Object data = JobUi.call(s, "getClipInfo", "fmpUrl", s.store().shareUrl(sh)).get("data");
        ClipInfoBean clip = new Gson().fromJson(new Gson().toJson(data), ClipInfoBean.class);
        Intent i = new Intent(CloudKit.app(), PrivateShareActivity.class).putExtra("logo", "").putExtra("name", owner.nickname)
                .putExtra("fshort", sh.code).putExtra("videoId", "").putExtra("clipInfoBean", clip);
        PrivateShareActivity code = Robolectric.buildActivity(PrivateShareActivity.class, i).setup().get();

        JobUi.type(code, R.id.et_code, "zz99");
        CloudKit.tap(code.findViewById(R.id.tv_get));
        JobUi.until("a wrong code is refused", () -> toast().contains("提取码错误"));
        // A wrong code must start no screen; this call also empties the queue, so the next check
        // only sees what the right code opens.
        assertTrue(nextContent() == null);

        JobUi.type(code, R.id.et_code, "ab12");
        CloudKit.tap(code.findViewById(R.id.tv_get));
        Intent[] list = new Intent[1];
        // The intent is kept in the array while polling, because nextContent consumes it and a
        // second call would not return it again.
        JobUi.until("the gather's list opens", () -> (list[0] = nextContent()) != null);
        assertEquals(PrivateShareListActivity.class.getName(), list[0].getComponent().getClassName());
        Activity l = open(list[0]);
        View screen = l.getWindow().getDecorView();
        JobUi.until("its files", () -> CloudKit.texts(screen).containsAll(List.of("notes-30.txt", "photo-30.jpg")));
    }

    // A folder's share link copied with its pick-up code while the app is in the background is offered when it
    // comes back, read as a folder with that code; "查看" opens it on its files.
    @Test
    public void aCopiedShareLinkOpensItsShare() throws Exception {
        Store.User owner = sharer("13900000230", "分享者二三零");
        Store.Node dir = s.store().mkdir(owner, "cloud", "0", "Album-30");
        s.store().addFile(owner, "cloud", dir.id, "cover-30.png", new byte[3]);
        Store.Share sh = s.store().newShare(owner, List.of(dir.id), dir.name, false, 7, "cd34");
        CloudKit.login("13900000330");
        // The copied text carries both the link and the share's fetch code "cd34", so the folder
        // opens with no code page in between.
        Activity main = copiedWhileAway("链接: " + s.store().shareUrl(sh) + " 提取码: cd34");
        CloudKit.tapText(main, true, "查看");
        sharedFolderPageShows("cover-30.png");
    }

    // A folder's link that needs its pick-up code, copied without it, opens the code page: a wrong code is
    // refused, the right one opens the folder on its files.
    @Test
    public void aCopiedLinkWithoutItsCodeAsksForIt() throws Exception {
        Store.User owner = sharer("13900000430", "分享者四三零");
        Store.Node dir = s.store().mkdir(owner, "cloud", "0", "Notes-30");
        s.store().addFile(owner, "cloud", dir.id, "page-30.txt", new byte[3]);
        Store.Share sh = s.store().newShare(owner, List.of(dir.id), dir.name, false, 7, "ef56");
        sh.openPucode = true;
        CloudKit.login("13900000530");
        // The link is copied without its code, and the share has openPucode set, so the code page
        // must ask for it.
        Activity main = copiedWhileAway("链接: " + s.store().shareUrl(sh));
        CloudKit.tapText(main, true, "查看");
        Intent[] next = new Intent[1];
        JobUi.until("the code page", () -> (next[0] = nextContent()) != null);
        Activity code = open(next[0]);
        assertEquals(ShareCodeActivity.class, code.getClass());
        TextView field = code.findViewById(R.id.editText);
        // The field's hint text is the same text shown in tv_hint under the field.
        assertEquals("its hint reads once, under the field", field.getHint().toString(), ((TextView) code.findViewById(R.id.tv_hint)).getText().toString());
        // Alpha 0 in the field's current hint color means the hint is not drawn inside the field.
        assertEquals("and not again in it", 0, android.graphics.Color.alpha(field.getCurrentHintTextColor()));
        JobUi.type(code, R.id.editText, "zz99");
        JobUi.tap(code, R.id.tv_get);
        JobUi.until("a wrong code is refused", () -> toast().contains("提取码错误"));
        // After the refused code no screen was started, and the queue is left empty for the right
        // code's check.
        assertTrue(nextContent() == null);

        JobUi.type(code, R.id.editText, "ef56");
        JobUi.tap(code, R.id.tv_get);
        sharedFolderPageShows("page-30.txt");
    }

    // A gather's link copied while away opens the gather's page on its files; its 举报 opens the report page of the
    // route table for that gather.
    @Test
    public void reportAGather() throws Exception {
        Store.User owner = sharer("13900000630", "分享者六三零");
        Store.Node f = s.store().addFile(owner, "cloud", "0", "deck-630.pdf", new byte[3]);
        Store.Share sh = s.store().newShare(owner, List.of(f.id), "六三零合集", true, 7, "");
        CloudKit.login("13900000730");
        Activity main = copiedWhileAway("链接: " + s.store().shareUrl(sh));
        CloudKit.tapText(main, true, "查看");
        Intent[] next = new Intent[1];
        JobUi.until("the gather's page", () -> (next[0] = nextContent()) != null);
        Activity gather = open(next[0]);
        assertEquals(GatherDetailActivity.class, gather.getClass());
        JobUi.until("its files", () -> CloudKit.texts(gather.getWindow().getDecorView()).contains("deck-630.pdf"));
        JobUi.tap(gather, R.id.tv_report);
        Intent report = nextContent();
        assertTrue("the report page opens", report != null);
        // The report page's URL is the server's base URL with h5/report, data_type=1 and the
        // gather's share code as source_url, passed in the intent's "url" extra.
        assertEquals(s.store().baseUrl + "h5/report?data_type=1&source_url=" + sh.code, report.getStringExtra("url"));
    }

    /** The shared folder's page that the app opens next, once it lists the file. */
    private static void sharedFolderPageShows(String file) {
        // The folder page's intent is captured inside the poll, since nextContent consumes it.
        Intent[] next = new Intent[1];
        JobUi.until("the shared folder's page", () -> (next[0] = nextContent()) != null);
        Activity folder = open(next[0]);
        assertEquals(FolderShareActivity.class, folder.getClass());
        View screen = folder.getWindow().getDecorView();
        // Polling on the decor view's texts waits until the folder's file list has loaded.
        JobUi.until("its files", () -> CloudKit.texts(screen).contains(file));
    }

    /** The main screen after the user left the app, copied text and came back. */
    private static Activity copiedWhileAway(String text) {
        // The main screen is launched first so it exists to be restarted after the clipboard
        // changes.
        Activity main = CloudKit.launch();
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Each tracked activity is taken off the app's ActivityStackManager and stopped until
        // currentActivity returns null; this relies on removeActivity dropping the activity that
        // currentActivity returned, or the loop would never end.
        for (Activity a; (a = app.util.ActivityStackManager.getInstance().currentActivity()) != null; ) {
            app.util.ActivityStackManager.getInstance().removeActivity(a);
            system.callActivityOnStop(a); // the user leaves the app
        }
        ClipboardManager cb = (ClipboardManager) CloudKit.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link text is put on the clipboard while every activity is stopped.
        cb.setPrimaryClip(ClipData.newPlainText("link", text));
        // Only the main screen is started again, so the app comes back to the foreground on it
        // with the new clipboard text.
        system.callActivityOnStart(main);
        return main;
    }

    // A file's "more" sheet, share; 分享形式 private with my own code, create: the server keeps a share of it with
    // that code, and "copy link" puts its link on the clipboard.
    @Test
    public void shareMyFileByLinkWithMyOwnCode() throws Exception {
        Store.User me = CloudKit.login("13900000031");
        Store.Node f = s.store().addFile(me, "cloud", "0", "slides-31.pptx", new byte[31]);
        Activity main = openRowMenu("slides-31.pptx");
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.ll_share));
        JobUi.until("the create sheet", () -> inDialog(R.id.tv_create) != null);
        CloudKit.tap(inDialog(R.id.tv_share_model_text));
        JobUi.until("the share form sheet", () -> inDialog(R.id.tv_private) != null);
        CloudKit.tap(inDialog(R.id.tv_private));
        CloudKit.tap(inDialog(R.id.tv_confirm));
        CloudKit.tap(inDialog(R.id.ll_code_type));
        JobUi.until("the code sheet", () -> inDialog(R.id.et_code) != null);
        // tv_custom picks a custom code, typed straight into et_code before confirming.
        CloudKit.tap(inDialog(R.id.tv_custom));
        ((android.widget.EditText) inDialog(R.id.et_code)).setText("k9x2");
        CloudKit.tap(inDialog(R.id.tv_confirm));
        // The request count before creating lets JobUi.calls look only at requests made from this
        // point on.
        int mark = s.requests().size();
        CloudKit.tap(inDialog(R.id.tv_create));
        Store.Share[] sh = new Store.Share[1];
        // The first live share in the Store that contains the file is taken as the new share.
        JobUi.until("a share on the server", () -> (sh[0] = s.store().shares.values().stream()
                .filter(x -> x.live() && x.fileIds.contains(f.id)).findFirst().orElse(null)) != null);
        assertEquals("k9x2", sh[0].fetchCode);
        // The createShare request sent open_pucode as "1", meaning the code was asked for.
        assertEquals("1", JobUi.calls(s, mark, "createShare").get(0).p("open_pucode"));
        CloudKit.tapText(main, true, "复制链接");
        ClipboardManager cb = (ClipboardManager) CloudKit.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip itself is the failure message, and its first item must contain the share's URL
        // from the Store.
        assertTrue(String.valueOf(cb.getPrimaryClip()), cb.getPrimaryClip().getItemAt(0).getText().toString().contains(s.store().shareUrl(sh[0])));
    }

    // A user without a bound phone is asked to bind one, and nothing is shared.
    @Test
    public void sharingNeedsABoundPhone() throws Exception {
        // A user with an empty phone, given a token written straight into the Store's token map
        // and used as the app's token.
        Store.User me = s.store().newUser("", "86");
        s.store().tokens.put("tok-nophone-31", me.id);
        me.settings.put("pwd_popup_shown", "1");
        JobUi.useToken("tok-nophone-31");
        com.blankj.utilcode.util.SPUtils.getInstance().put("is_first_launch_app_v1", false);
        Store.Node f = s.store().addFile(me, "cloud", "0", "secret-31.doc", new byte[3]);
        Activity main = openRowMenu("secret-31.doc");
        // Requests are counted before the share tap, so the check below sees only what the tap
        // sent.
        int mark = s.requests().size();
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.ll_share));
        JobUi.settle();
        assertTrue(CloudKit.texts(CloudKit.front(main)).toString(), CloudKit.texts(CloudKit.front(main)).contains("绑定手机号"));
        // No getShareSetInfo request follows the tap, and no share of the file exists in the
        // Store.
        assertTrue(JobUi.calls(s, mark, "getShareSetInfo").isEmpty());
        assertTrue(s.store().shares.values().stream().noneMatch(x -> x.fileIds.contains(f.id)));
    }

    // The Cloud tab's share page lists my shares; "cancel share" on one cancels it on the server and drops the row.
    @Test
    public void cancelAShareFromMyShares() throws Exception {
        Store.User me = CloudKit.login("13900000032");
        Store.Node f = s.store().addFile(me, "cloud", "0", "budget-32.xlsx", new byte[32]);
        Store.Share sh = s.store().newShare(me, List.of(f.id), f.name, false, 7, "");
        Activity main = CloudKit.cloudTab();
        CloudKit.tap(CloudKit.page(main, com.ixvador.module_main.fragment.CloudFragment.class).findViewById(R.id.tv_share));
        View[] row = new View[1];
        // The row is null until the share list fragment is shown and loaded, so the lookup runs
        // inside the poll.
        JobUi.until("my share listed", () -> (row[0] = shareRow(main, "budget-32.xlsx")) != null);
        CloudKit.tap(row[0].findViewById(R.id.iv_more));
        JobUi.until("the share sheet", () -> inDialog(R.id.tv_cancel_share) != null);
        // The sheet names the share as a public link, which matches the share being made with no
        // pick-up code.
        assertTrue(CloudKit.texts(CloudKit.front(main)).contains("公开链接"));
        CloudKit.tap(inDialog(R.id.tv_cancel_share));
        CloudKit.tapText(main, true, "确定");
        // Cancelling on the server sets the share's cancelled time above zero.
        JobUi.until("cancelled on the server", () -> sh.cancelled > 0);
        JobUi.until("gone from the list", () -> shareRow(main, "budget-32.xlsx") == null);
    }

    // The gather page's add button, pick files, finish, create: the server keeps a gather of those files.
    @Test
    public void buildAGatherOfMyFiles() throws Exception {
        Store.User me = CloudKit.login("13900000033");
        Store.Node a = s.store().addFile(me, "cloud", "0", "song-33.mp3", new byte[3]);
        Store.Node b = s.store().addFile(me, "cloud", "0", "lyrics-33.txt", new byte[3]);
        Activity main = CloudKit.cloudTab();
        View cloud = CloudKit.page(main, com.ixvador.module_main.fragment.CloudFragment.class);
        CloudKit.tap(cloud.findViewById(R.id.tv_history));
        CloudKit.tap(cloud.findViewById(R.id.iv_upload));
        Activity pick = CloudKit.next(main);
        assertEquals(GatherSelectFileActivity.class, pick.getClass());
        View pickScreen = pick.getWindow().getDecorView();
        // The pick list may show a name with or without its extension, so either form counts.
        JobUi.until("my files to pick", () -> CloudKit.row(pickScreen, "song-33.mp3") != null || CloudKit.row(pickScreen, "song-33") != null);
        CloudKit.tap(pick.findViewById(R.id.tv_select_all));
        CloudKit.tap(pick.findViewById(R.id.tv_finish));
        Activity edit = CloudKit.next(pick);
        assertEquals(GatherEditActivity.class, edit.getClass());
        TextView all = edit.findViewById(R.id.tv_select_all); // 全选 looks checked only while both files are picked
        assertTrue(CloudKit.looksChecked(all));
        // Unpicking one of the two files clears the select-all look, and picking it again restores
        // it.
        CloudKit.tap(CloudKit.row(edit.getWindow().getDecorView(), "song-33.mp3"));
        assertFalse(CloudKit.looksChecked(all));
        CloudKit.tap(CloudKit.row(edit.getWindow().getDecorView(), "song-33.mp3"));
        assertTrue(CloudKit.looksChecked(all));
        CloudKit.tap(edit.findViewById(R.id.tv_finish));
        JobUi.until("the create sheet", () -> inDialog(R.id.tv_create) != null);
        // The create sheet counts the picked files, with a text ending in " 2项".
        assertTrue(CloudKit.texts(CloudKit.front(edit)).stream().anyMatch(t -> t.endsWith(" 2项")));
        CloudKit.tap(inDialog(R.id.tv_create));
        Store.Share[] g = new Store.Share[1];
        // The gather is found by its gather flag and owner, not by name, since the name is chosen
        // in the app.
        JobUi.until("a gather on the server", () -> (g[0] = s.store().shares.values().stream()
                .filter(x -> x.gather && x.owner.equals(me.id)).findFirst().orElse(null)) != null);
        assertTrue(g[0].fileIds.containsAll(List.of(a.id, b.id)));
        // Creating the gather closes both the edit screen and the pick screen.
        JobUi.until("both screens closed", () -> edit.isFinishing() && pick.isFinishing());
        View gathers = CloudKit.page(main, com.ixvador.module_fmp.fragment.CloudSetListFragment.class);
        // The new gather shows up by its Store name in the gathers fragment of the main screen.
        JobUi.until("the gather listed", () -> CloudKit.row(gathers, g[0].name) != null);
    }

    // Someone's shared folder lists its files; a tapped file opens its own page; select all, "download" puts them
    // on the phone, and "save" copies them into my cloud.
    @Test
    public void saveFromSomeonesSharedFolder() throws Exception {
        Store.User owner = sharer("13900000134", "分享者三四");
        Store.Node dir = s.store().mkdir(owner, "cloud", "0", "Trip-34");
        s.store().addFile(owner, "cloud", dir.id, "day1-34.jpg", new byte[4]);
        s.store().addFile(owner, "cloud", dir.id, "day2-34.jpg", new byte[4]);
        Store.Share sh = s.store().newShare(owner, List.of(dir.id), dir.name, false, 7, "");
        Store.User me = CloudKit.login("13900000034");
        CloudKit.allowAllFiles();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000); // room for the files
        FolderShareActivity a = Robolectric.buildActivity(FolderShareActivity.class,
                new Intent(CloudKit.app(), FolderShareActivity.class).putExtra("code", sh.code)).setup().get();
        View screen = a.getWindow().getDecorView();
        JobUi.until("the folder's files", () -> CloudKit.texts(screen).containsAll(List.of("day1-34.jpg", "day2-34.jpg")));
        // The folder page shows the owner's nickname, which sharer stored on the user.
        assertEquals("分享者三四", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        CloudKit.tap(CloudKit.row(screen, "day2-34.jpg"));
        // Tapping a row opens that file's own page, reached through the queue of started intents.
        Activity file = open(nextContent());
        JobUi.until("the tapped file's page", () -> CloudKit.texts(file.getWindow().getDecorView()).contains("day2-34.jpg"));
        CloudKit.tap(a.findViewById(R.id.ll_select_all));
        CloudKit.tap(a.findViewById(R.id.tv_download_file));
        JobUi.until("both files on the phone", () -> List.of("day1-34.jpg", "day2-34.jpg").stream()
                .allMatch(n -> CloudKit.localFile(n) != null && CloudKit.localFile(n).length() == 4));
        CloudKit.tap(a.findViewById(R.id.tv_export_file));
        // Saving copies both files into the root of my cloud space, not the private space.
        JobUi.until("copies in my cloud", () -> myRootNames(me).containsAll(List.of("day1-34.jpg", "day2-34.jpg")));
    }

    // A file of the same name already on the phone stays as it was; the shared folder's file lands beside it,
    // numbered.
    @Test
    public void aSharedFolderDownloadKeepsTheSameNamedFileOnThePhone() throws Exception {
        Store.User owner = sharer("13900000234", "分享者二三四");
        Store.Node dir = s.store().mkdir(owner, "cloud", "0", "Menu-34");
        // The shared copy holds 6 bytes, unlike the 4 bytes of the phone's own file, so the two
        // can be told apart by length.
        s.store().addFile(owner, "cloud", dir.id, "menu-34.txt", "shared".getBytes());
        Store.Share sh = s.store().newShare(owner, List.of(dir.id), dir.name, false, 7, "");
        CloudKit.login("13900000334");
        CloudKit.allowAllFiles();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000); // room for the files
        // The phone's own file sits under external storage in a folder named after the package,
        // where the download is expected beside it.
        java.io.File mine = new java.io.File(Environment.getExternalStorageDirectory(), CloudKit.app().getPackageName() + "/menu-34.txt");
        mine.getParentFile().mkdirs();
        java.nio.file.Files.write(mine.toPath(), "mine".getBytes());
        FolderShareActivity a = Robolectric.buildActivity(FolderShareActivity.class,
                new Intent(CloudKit.app(), FolderShareActivity.class).putExtra("code", sh.code)).setup().get();
        View screen = a.getWindow().getDecorView();
        JobUi.until("the folder's file", () -> CloudKit.texts(screen).contains("menu-34.txt"));
        CloudKit.tap(a.findViewById(R.id.ll_select_all));
        CloudKit.tap(a.findViewById(R.id.tv_download_file));
        // The download takes the name menu-34(1).txt instead of overwriting, and its 6 bytes show
        // it is the shared file.
        JobUi.until("the shared file on the phone, numbered", () -> CloudKit.localFile("menu-34(1).txt") != null
                && CloudKit.localFile("menu-34(1).txt").length() == 6);
        // The phone's original file still holds its own text.
        assertEquals("mine", new String(java.nio.file.Files.readAllBytes(mine.toPath())));
    }

    /** The row of my share page that shows name (with or without its extension), or null. */
    private static View shareRow(Activity main, String name) {
        View page = CloudKit.page(main, com.ixvador.module_fmp.fragment.CloudShareListFragment.class);
        // Null while the share list fragment is not shown, so callers can poll on it.
        if (page == null) return null;
        View r = CloudKit.row(page, name);
        // Falls back to the name without its extension: "budget-32.xlsx" has its last dot at 9,
        // giving "budget-32". A name with no dot would make substring(0, -1) throw; the callers
        // all pass names with extensions.
        return r != null ? r : CloudKit.row(page, name.substring(0, name.lastIndexOf('.')));
    }

    /** Opens the Cloud tab and the "more" sheet of the row that shows name. */
    private static Activity openRowMenu(String name) {
        Activity main = CloudKit.cloudTab();
        View screen = main.getWindow().getDecorView();
        String base = name.substring(0, name.lastIndexOf('.'));
        // Polls until the row shows either form of the name, since the list loads asynchronously.
        JobUi.until("the row " + name, () -> CloudKit.row(screen, name) != null || CloudKit.row(screen, base) != null);
        // The row is looked up again after polling, preferring the full name over the one without
        // its extension.
        View row = CloudKit.row(screen, name) != null ? CloudKit.row(screen, name) : CloudKit.row(screen, base);
        // Returns the main screen so callers reach the opened sheet through CloudKit.front(main).
        CloudKit.tap(row.findViewById(R.id.iv_more));
        return main;
    }
}
