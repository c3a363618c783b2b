package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixvador.jobs.JobUi.signIn;
import static com.ixvador.jobs.JobUi.tap;
import static com.ixvador.jobs.JobUi.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvador.R;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.receiver.PushMessageReceiver;
import com.ixvador.module_subscribe.modules.collection.CollectionActivity;
import com.ixvador.module_subscribe.modules.collection.CollectionFragment;
import com.ixvador.module_subscribe.modules.search.SearchActivity;
import com.ixvador.module_subscribe.modules.search.SearchUserFragment;
import com.ixvador.module_subscribe.modules.tags.TagRsourceFragment;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import cn.jpush.android.api.NotificationMessage;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Reading a post (attachments, collect, comment, from a push), short videos (like, comment, reply, share) and searching posts and users. */
@RunWith(RobolectricTestRunner.class)
public class PostsJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
    }

    /** The app sets its crash guard when it starts (each test): an error fails the test instead of looping the main looper. */
    @Before
    public void failOnCrash() {
        JobUi.failOnCrash();
        // Robolectric's media player plays any clip it is given (one second long, ready at once).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static Store.User me(String phone) {
        return s.store().users.get(s.store().tokens.get(signIn(s, phone)));
    }

    private static Store.User author(String phone, String name) {
        Store.User a = s.store().newUser(phone, "86");
        a.nickname = name;
        return a;
    }

    private static boolean commented(Store.Post p, Store.User u, String text) {
        return s.store().comments.stream().anyMatch(c -> c.postId.equals(p.id) && c.author.equals(u.id) && c.content.equals(text));
    }

    /** Where a view starts on the screen, left to right. */
    private static int left(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0];
    }

    /** Types into the comment box the screen opened and sends it. */
    private static void sendComment(String text) {
        until("the comment box", () -> inDialog(R.id.et_input_message) instanceof EditText); // the list's own hint row has that id too
        ((EditText) inDialog(R.id.et_input_message)).setText(text);
        tap(inDialog(R.id.iv_confirm));
    }

    // A post's link opens it (its sealed id read by the server) with its attachments, one of which downloads to
    // the phone from its own page; a collect and a comment reach the server, and the comment is in the post's list when
    // it is opened again.
    @Test
    public void aLinkOpensAPostToCollectAndComment() throws Exception {
        Store.User me = me("13900000041");
        CloudKit.allowAllFiles();
        Store.User author = author("13900000141", "作者四一");
        List<String> files = List.of(s.store().addFile(author, "cloud", "0", "guide-41.pdf", new byte[41]).id,
                s.store().addFile(author, "cloud", "0", "notes-41.txt", new byte[4]).id);
        Store.Post p = s.store().addPost(author, "article", "四一号帖子", "正文", files);
        PostDetailsActivity a = JobUi.openLink("fmdisk://open?type=2&id=" + p.id);
        JobUi.failOnCrash();
        View screen = a.getWindow().getDecorView();
        until("the post and its attachments", () -> CloudKit.texts(screen).containsAll(List.of("四一号帖子", "guide-41.pdf", "notes-41.txt")));

        tap(CloudKit.row(screen, "guide-41.pdf").findViewById(R.id.ll_down));
        Intent[] page = new Intent[1];
        until("the attachment's page", () -> (page[0] = shadowOf(a).getNextStartedActivity()) != null
                && page[0].getComponent().getClassName().equals(DownLoadAActivity.class.getName()));
        Activity file = Robolectric.buildActivity(DownLoadAActivity.class, page[0]).setup().get();
        until("the attachment", () -> CloudKit.texts(file.getWindow().getDecorView()).contains("guide-41.pdf"));
        tap(file, R.id.tv_down);
        until("the attachment on the phone", () -> CloudKit.localFile("guide-41.pdf") != null && CloudKit.localFile("guide-41.pdf").length() == 41);

        tap(a, R.id.iv_right2);
        until("collected", () -> p.collects.contains(me.id));

        tap(a, R.id.tv_input_message);
        sendComment("收藏了");
        until("the comment stored", () -> commented(p, me, "收藏了"));

        PostDetailsActivity again = JobUi.openLink("fmdisk://open?type=2&id=" + p.id);
        JobUi.failOnCrash();
        until("the comment listed", () -> CloudKit.texts(again.getWindow().getDecorView()).contains("收藏了"));
    }

    // A post made as a page with its own file row (ptype 37) shows its tag by name, and the page's download button
    // fetches the file through jxdown onto the phone; the tag opens its page, whose first tab (综合) lists the post.
    @Test
    public void aPostsOwnDownloadButton() throws Exception {
        me("13900000241");
        CloudKit.allowAllFiles();
        Store.User author = author("13900000341", "作者二四一");
        Store.Post p = s.store().addPost(author, "37", "四一号资源帖", "正文", List.of(s.store().addFile(author, "cloud", "0", "pack-41.pdf", new byte[241]).id), "资料");
        PostDetailsActivity a = JobUi.openLink("fmdisk://open?type=2&id=" + p.id);
        JobUi.failOnCrash();
        View screen = a.getWindow().getDecorView();
        until("the post, its tag and its file row", () -> CloudKit.texts(screen).containsAll(List.of("四一号资源帖", "资料", "pack-41.pdf")));
        until("the file row's icon", () -> ((android.widget.ImageView) a.findViewById(R.id.ll_file).findViewById(R.id.iv_icon)).getDrawable() != null);
        int mark = s.requests().size();
        tap(a.findViewById(R.id.ll_file).findViewById(R.id.ll_down));
        until("the file on the phone", () -> CloudKit.localFile("pack-41.pdf") != null && CloudKit.localFile("pack-41.pdf").length() == 241);
        assertEquals(1, JobUi.calls(s, mark, "jxdown").size());

        CloudKit.tap(CloudKit.find(screen, "资料"));
        Activity tag = com.ixvador.Launch.open(shadowOf(a).getNextStartedActivity());
        View all = CloudKit.page(tag, TagRsourceFragment.class);
        until("the post on the tag's 综合 page", () -> CloudKit.texts(all).contains("四一号资源帖"));
    }

    // A tag's page with more posts than the screen holds (it asks for the next page at once) lists each post once,
    // also after a pull-up.
    @Test
    public void aTagsPageListsEachPostOnce() {
        me("13900000641");
        Store.User author = author("13900000741", "作者六四一");
        Store.Post p = null;
        for (int i = 0; i < 7; i++) p = s.store().addPost(author, "article", "六四一号帖子" + i, "正文", List.of(), "六四一");
        PostDetailsActivity a = JobUi.openLink("fmdisk://open?type=2&id=" + p.id);
        JobUi.failOnCrash();
        until("the post's tag", () -> CloudKit.row(a.getWindow().getDecorView(), "六四一") != null);
        CloudKit.tap(CloudKit.row(a.getWindow().getDecorView(), "六四一"));
        Activity tag = CloudKit.next(a);
        until("the tag's 综合 page", () -> CloudKit.page(tag, TagRsourceFragment.class) != null);
        androidx.recyclerview.widget.RecyclerView list = CloudKit.page(tag, TagRsourceFragment.class).findViewById(R.id.recyclerview);
        until("the posts", () -> list.getAdapter().getItemCount() >= 7);
        JobUi.untilAnswered(s, "getTagSearchSubscribeList");
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) tag.findViewById(R.id.refresh_view)).autoLoadMore();
        JobUi.settle();
        JobUi.untilAnswered(s, "getTagSearchSubscribeList");
        assertEquals(7, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    // A post's tag opens the tag's page, whose tabs show their rows on the screen: 综合, 资源帖 (by a tap) and 短视频 (by a swipe),
    // with none of the grey placeholder drawn beside or under them.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aTagsPageSwitchesTabs() {
        me("13900000441");
        Store.User author = author("13900000541", "作者四四一");
        s.store().addPost(author, "video", "四四一号视频", "", List.of(), "四四一");
        Store.Post p = s.store().addPost(author, "article", "四四一号帖子", "正文", List.of(), "四四一");
        PostDetailsActivity a = JobUi.openLink("fmdisk://open?type=2&id=" + p.id);
        JobUi.failOnCrash();
        until("the post's tag", () -> CloudKit.row(a.getWindow().getDecorView(), "四四一") != null);
        CloudKit.tap(CloudKit.row(a.getWindow().getDecorView(), "四四一"));
        Activity tag = CloudKit.next(a);
        ViewPager pages = tag.findViewById(R.id.viewpager);
        until("the tabs' counts", () -> ((TextView) tag.findViewById(R.id.rb_post)).length() > 0);
        onScreen(pages, 0, "四四一号帖子");
        tap(tag, R.id.rb_post);
        onScreen(pages, 1, "四四一号帖子");
        JobUi.swipeLeft(pages);
        until("the 短视频 page", () -> pages.getCurrentItem() == 2 && ((RadioButton) tag.findViewById(R.id.rb_video)).isChecked());
        onScreen(pages, 2, "四四一号视频");
    }

    /**
     * The pager rests on page item, whose row with text t lies on the screen, with no radio circle on the page (the
     * shown page: the 综合 page beside it lists the same posts).
     */
    private static void onScreen(ViewPager pages, int item, String t) {
        until("page " + item + "'s row " + t + " on the screen", () -> {
            pages.computeScroll();
            View row = pages.getCurrentItem() == item ? CloudKit.row(com.ixvador.Launch.currentPage(pages), t) : null;
            return row != null && row.getGlobalVisibleRect(new android.graphics.Rect());
        });
        com.ixvador.Launch.usable(CloudKit.row(com.ixvador.Launch.currentPage(pages), t));
        RadioButton circle = JobUi.firstOf(com.ixvador.Launch.currentPage(pages), RadioButton.class);
        assertFalse("a radio circle on page " + item, circle != null && circle.isShown());
        View page = com.ixvador.Launch.currentPage(pages);
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        page.draw(new android.graphics.Canvas(shot));
        int[] px = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(px, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        long grey = java.util.Arrays.stream(px).filter(c -> c == 0xFFD8D8D8).count(); // a few smoothed text edges share the shade
        assertTrue("the grey placeholder drawn on page " + item + " (" + grey + " px)", grey < 50);
    }

    // A pushed post, opened from its notification, shows that post (over the main screen).
    @Test
    public void aPushOpensItsPost() {
        me("13900000057");
        Store.Post p = s.store().addPost(author("13900000157", "作者五七"), "article", "五七号推送帖", "正文", List.of());
        NotificationMessage m = new NotificationMessage();
        m.notificationExtras = "{\"app_jump_url\":\"fmdisk://open?type=2&id=" + p.id + "\"}";
        new PushMessageReceiver().onNotifyMessageOpened(CloudKit.app(), m);
        Intent next;
        do next = shadowOf(CloudKit.app()).getNextStartedActivity(); while (!next.getComponent().getClassName().equals(PostDetailsActivity.class.getName()));
        View post = com.ixvador.Launch.open(next).getWindow().getDecorView();
        until("the post", () -> CloudKit.texts(post).contains("五七号推送帖"));
    }

    // A video's link opens the player on it; a like, a comment and a reply from the comment list reach the server, and
    // the share sheet's "copy link" puts its link on the clipboard.
    @Test
    public void aLinkOpensAVideoToLikeAndComment() throws Exception {
        Store.User me = me("13900000042");
        Store.User author = author("13900000142", "作者四二");
        Store.Post v = s.store().addPost(author, "video", "四二的视频", "", List.of(s.store().addFile(author, "cloud", "0", "clip.mp4", new byte[64]).id));
        TikTokActivity a = JobUi.openLink("fmdisk://open?type=5&id=" + v.id);
        JobUi.failOnCrash();
        until("the video's page", () -> a.findViewById(R.id.iv_like_button) != null
                && CloudKit.texts(a.getWindow().getDecorView()).contains("四二的视频"));

        tap(a, R.id.iv_like_button);
        until("liked", () -> v.likes.contains(me.id));

        tap(a, R.id.et_input_message);
        sendComment("好看");
        until("the comment stored and the app's note on it closed", () -> commented(v, me, "好看") && !ShadowDialog.getLatestDialog().isShowing()
                && CloudKit.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("评论成功"));

        // The comment list: my comment's row shows the avatar with name, time and text beside it; its like and reply take taps.
        tap(a, R.id.iv_comment);
        until("the comment list", () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottomsheet_rv_lists) != null
                && CloudKit.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好看") != null);
        View row = CloudKit.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好看");
        View avatar = row.findViewById(R.id.iv_header);
        for (int part : new int[] {R.id.tv_user_name, R.id.tv_time, R.id.tv_content})
            assertTrue("beside the avatar", left(row.findViewById(part)) >= left(avatar) + avatar.getWidth());
        tap(row.findViewById(R.id.ll_like));
        JobUi.settle(); // the like rebuilds the list: its rows are laid out anew
        tap(CloudKit.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好看").findViewById(R.id.rl_group));
        sendComment("同感");
        Store.Comment mine = s.store().comments.stream().filter(c -> c.postId.equals(v.id) && c.content.equals("好看")).findFirst().get();
        until("the reply stored under my comment and the note closed", () -> s.store().comments.stream().anyMatch(c -> c.content.equals("同感") && c.parentId.equals(mine.id))
                && !ShadowDialog.getLatestDialog().isShowing() && CloudKit.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("评论成功"));

        tap(a, R.id.iv_share);
        until("the share sheet", () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_report) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_link));
        ClipboardManager cb = (ClipboardManager) CloudKit.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(String.valueOf(cb.getPrimaryClip()), cb.getPrimaryClip().getItemAt(0).getText().toString().endsWith("p/" + v.id));
    }

    // Searching a word finds the post that has it, with each tab's count, and the users page lists the author whose
    // name has it.
    @Test
    public void searchFindsAPostAndAUser() {
        me("13900000044");
        s.store().addPost(author("13900000144", "四四号作者"), "article", "四四号攻略合集", "正文", List.of());
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = a.findViewById(R.id.et_content);
        field.setText("四四号");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = a.getWindow().getDecorView();
        until("the found post", () -> CloudKit.texts(root).stream().anyMatch(t -> t.contains("四四号攻略合集")));
        until("the tabs' counts", () -> CloudKit.texts(root).containsAll(List.of("资源帖(1)", "订阅号(1)", "短视频(0)")));

        tap(a, R.id.rb_user);
        View users = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SearchUserFragment).findFirst().get().requireView();
        until("the found user", () -> CloudKit.texts(users).contains("四四号作者") && CloudKit.texts(users).contains("+ 订阅"));
        assertFalse(CloudKit.texts(users).stream().anyMatch(t -> t.contains("四四号攻略合集")));
    }

    // A found post whose cover size comes as a decimal width and an empty height is listed all the same.
    @Test
    public void searchListsAPostWithAnOddCoverSize() {
        me("13900000644");
        Store.Post p = s.store().addPost(author("13900000744", "六四四号作者"), "article", "六四四号游记", "正文", List.of());
        p.coverWidth = "1280.5";
        p.coverHeight = "";
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = a.findViewById(R.id.et_content);
        field.setText("六四四号游记");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until("the found post", () -> CloudKit.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("六四四号游记")));
    }

    // My collections list the posts I collected, posts and videos on their own pages.
    @Test
    public void myCollectionsListCollectedPosts() {
        Store.User me = me("13900000045");
        Store.User author = author("13900000145", "作者四五");
        s.store().addPost(author, "article", "四五号收藏帖", "", List.of()).collects.add(me.id);
        s.store().addPost(author, "video", "四五号收藏视频", "", List.of()).collects.add(me.id);
        s.store().addPost(author, "article", "四五号别的帖", "", List.of());
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        View posts = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CollectionFragment).findFirst().get().requireView();
        until("the collected post", () -> CloudKit.texts(posts).stream().anyMatch(t -> t.contains("四五号收藏帖")));
        assertFalse(CloudKit.texts(posts).stream().anyMatch(t -> t.contains("四五号收藏视频") || t.contains("四五号别的帖")));
    }
}
