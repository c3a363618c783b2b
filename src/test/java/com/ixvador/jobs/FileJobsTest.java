package com.ixvador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.ixvador.R;
import com.ixvador.library_fileselect.activity.FileManagementActivity;
import com.ixvador.module_fmp.activity.local.ZipRarFileActivity;
import com.ixvador.module_fmp.activity.preview.MusicPlayerActivity;
import com.ixvador.module_fmp.activity.preview.ImagePlayerActivity;
import com.ixvador.module_fmp.activity.preview.TxtPlayerActivity;
import com.ixvador.module_fmp.activity.preview.VideoPlayerActivity;
import com.ixvador.module_fmp.activity.preview.WpsPlayerActivity;
import com.ixvador.module_fmp.activity.preview.ZipDetailActivity;
import com.ixvador.module_jmy.module_restore.RestoreActivity;
import com.ixvador.module_jmy.ui.PrivateCloudActivity;
import com.ixvador.module_transfer.activity.ZipInfoActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Favourites, download history, online preview, cloud archives, local files, the private cloud. */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = CloudKit.server();
    }

    /** Robolectric's media player plays any clip it is given (one second long, ready at once), a video preview's too. */
    @org.junit.Before
    public void mediaPlays() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** My favourites list what I collected; "cancel collect" and confirm drops it on the server and from the list. */
    @Test
    public void favouritesListAndCancelACollect() throws Exception {
        Store st = s.store();
        Store.User me = CloudKit.login("13900000035");
        Store.User other = st.newUser("13900000135", "86");
        Store.Share set = st.newShare(other, List.of(st.addFile(other, "cloud", "0", "map.png", new byte[5]).id), "Alps trip", true, 0, "");
        set.collectedBy.add(me.id);
        st.record(me, "collect", "type", "gather", "target", set.id, "code", set.code);
        Activity main = CloudKit.launch();
        Bundle args = new Bundle();
        args.putString("bundle_file_mode", "2");
        NavHostFragment.findNavController(JobUi.page((FragmentActivity) main)).navigate(R.id.collectFragment, args);
        View screen = main.getWindow().getDecorView();
        View[] page = new View[1]; // the 收藏集 page the screen opens on
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(page[0] = shownList(main), "Alps trip") != null));
        CloudKit.tap(CloudKit.row(page[0], "Alps trip").findViewById(R.id.iv_more));
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.tv_cancel_collect));
        CloudKit.tapText(main, true, main.getString(R.string.determine));
        assertTrue(CloudKit.await(() -> st.records(me, "collect").isEmpty() && !set.collectedBy.contains(me.id)));
        View shown = shownList(main);
        assertTrue(CloudKit.texts(shown).toString(), CloudKit.await(() -> CloudKit.row(shown, "Alps trip") == null));
    }

    /** The favourites page on screen (the pager keeps its other pages alive, stale until shown). */
    private static View shownList(Activity a) {
        View page = CloudKit.page(a, f -> f instanceof com.ixvador.module_main.fragment.CollectListFragment && f.isResumed());
        if (page == null) throw new AssertionError("no favourites page shown");
        return page;
    }

    /** The Home tab's "download history" entry lists the files I opened (a VIP page). */
    @Test
    public void downloadHistoryFromTheHomeTab() throws Exception {
        Store.User me = CloudKit.login("13900000036");
        me.vipEnd = System.currentTimeMillis() + 86_400_000L;
        Store.Node f = s.store().addFile(me, "cloud", "0", "minutes-may.docx", new byte[7]);
        s.store().record(me, "history", "node", f.id);
        View screen = openHistory();
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(screen, "minutes-may") != null || CloudKit.row(screen, "minutes-may.docx") != null));
    }

    /** Without VIP the history page offers membership and lists nothing. */
    @Test
    public void downloadHistoryIsForVipOnly() throws Exception {
        Store.User me = CloudKit.login("13900000037");
        Store.Node f = s.store().addFile(me, "cloud", "0", "budget.xlsx", new byte[7]);
        s.store().record(me, "history", "node", f.id);
        View screen = openHistory();
        String vipOnly = CloudKit.app().getString(R.string.fm_upload_downlaod_Exclusive_for_VIP_members);
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, vipOnly) != null));
        assertTrue(CloudKit.row(screen, "budget") == null && CloudKit.row(screen, "budget.xlsx") == null);
    }

    private View openHistory() {
        Activity main = CloudKit.launch();
        CloudKit.tapText(main, false, "下载记录");
        return main.getWindow().getDecorView();
    }

    /** A user with that file in the cloud root taps it in the Cloud tab; returns the screen it opens. */
    private static Activity openInTheCloudTab(String phone, String name, byte[] bytes) throws Exception {
        s.store().addFile(CloudKit.login(phone), "cloud", "0", name, bytes);
        Activity main = CloudKit.cloudTab();
        View screen = main.getWindow().getDecorView();
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(screen, name) != null));
        CloudKit.tap(CloudKit.row(screen, name));
        return CloudKit.next(main);
    }

    /** Tapping a text file in the Cloud tab opens the online reader on its text. */
    @Test
    public void previewATextFileOnline() throws Exception {
        Activity reader = openInTheCloudTab("13900000038", "poem.txt", "Roses are red,\nviolets are blue.".getBytes(StandardCharsets.UTF_8));
        assertEquals(TxtPlayerActivity.class, reader.getClass());
        TextView content = reader.findViewById(R.id.tvContent);
        assertTrue(CloudKit.await(() -> content.getText().toString().equals("Roses are red,\nviolets are blue.")));
    }

    /** Tapping a video in the Cloud tab opens the player on it (its layout gives each view the type the player uses), and it plays. */
    @Test
    public void previewAVideoOnline() throws Exception {
        Activity player = openInTheCloudTab("13900000138", "clip.mp4", new byte[64]);
        assertEquals(VideoPlayerActivity.class, player.getClass());
        assertTrue(CloudKit.texts(player.getWindow().getDecorView()).contains("clip.mp4"));
        com.dueeeke.videoplayer.player.VideoView<?> video = player.findViewById(R.id.video_view);
        // the player pauses at once in a window the host does not show; a pause comes only after playback started
        assertTrue("it plays", CloudKit.await(() -> video.getCurrentPlayState() == com.dueeeke.videoplayer.player.VideoView.STATE_PLAYING
                || video.getCurrentPlayState() == com.dueeeke.videoplayer.player.VideoView.STATE_PAUSED));
        assertFalse(CloudKit.texts(player.getWindow().getDecorView()).contains("视频加载失败"));
    }

    /** Tapping a song in the Cloud tab plays it from the address it asked for once, not asked again and again. */
    @Test
    public void playASongOnline() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0)); // a song of ten minutes
        int mark = s.requests().size();
        Activity player = openInTheCloudTab("13900000238", "tune.mp3", new byte[64]);
        assertEquals(MusicPlayerActivity.class, player.getClass());
        JobUi.until("the song's address", () -> !JobUi.calls(s, mark, "previewVideo").isEmpty());
        JobUi.settle();
        assertEquals(1, JobUi.calls(s, mark, "previewVideo").size());
    }

    /** Tapping a picture in the Cloud tab opens the image preview, its name in a title that reads on its layer. */
    @Test
    public void previewAnImageOnline() throws Exception {
        Activity viewer = openInTheCloudTab("13900000237", "beach.jpg", new byte[64]);
        assertEquals(ImagePlayerActivity.class, viewer.getClass());
        TextView title = viewer.findViewById(R.id.tv_title);
        assertEquals("beach.jpg", title.getText().toString());
        View layer = title;
        while (layer.getBackground() == null) layer = (View) layer.getParent();
        int back = ((android.graphics.drawable.ColorDrawable) layer.getBackground()).getColor();
        assertTrue("the title reads on its layer", Math.abs(Color.luminance(back) - Color.luminance(title.getCurrentTextColor())) > 0.5);
    }

    /** A document opened earlier opens again from the Home tab's recent files in the online document viewer. */
    @Test
    public void previewARecentDocumentOnline() throws Exception {
        Store.User me = CloudKit.login("13900000337");
        Store.Node f = s.store().addFile(me, "cloud", "0", "plan-37.pdf", new byte[64]);
        s.store().record(me, "history", "node", f.id);
        Activity main = CloudKit.launch();
        int mark = s.requests().size();
        tapRecent(main, "plan-37.pdf");
        Activity viewer = CloudKit.next(main);
        assertEquals(WpsPlayerActivity.class, viewer.getClass());
        assertTrue(CloudKit.await(() -> !JobUi.calls(s, mark, "previewOffice").isEmpty()));
    }

    /** A video that fails as it plays shows its error (and its 重试) on a layer over the replay button; 重试 asks for the clip again. */
    @Test
    public void aVideoThatFailsOffersARetry() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo info = new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0);
            info.scheduleErrorAtOffset(100, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return info;
        });
        Activity player = openInTheCloudTab("13900000236", "broken.mp4", new byte[64]);
        View error = player.findViewById(R.id.ll_error), replay = player.findViewById(R.id.ll_replay);
        com.dueeeke.videoplayer.player.VideoView<?> video = player.findViewById(R.id.video_view);
        // the host shows no window, so the player pauses as it starts; the user presses play and the clip fails 0.1 s in
        assertTrue(CloudKit.await(() -> video.getCurrentPlayState() == com.dueeeke.videoplayer.player.VideoView.STATE_PAUSED));
        CloudKit.tap(player.findViewById(R.id.ivPlay));
        assertTrue(CloudKit.await(error::isShown));
        assertTrue("the error lies over the replay", error.getZ() > replay.getZ() && error.getBackground() != null);
        int mark = s.requests().size();
        CloudKit.tap(player.findViewById(R.id.status_btn));
        assertTrue(CloudKit.await(() -> !JobUi.calls(s, mark, "previewVideo").isEmpty()));
    }

    /** A recent zip on the Home tab opens on its entries; "解压到", a folder picked, "解压到此处" puts them in that folder. */
    @Test
    public void lookInsideACloudZipAndUnzipIt() throws Exception {
        Store.User me = CloudKit.login("13900000039");
        Store.Node zip = s.store().addFile(me, "cloud", "0", "photos.zip", zip(null, "a.txt", "x", "docs/b.txt", "yy"));
        Store.Node target = s.store().mkdir(me, "cloud", "0", "Unpacked-39");
        s.store().record(me, "history", "node", zip.id);
        Activity main = CloudKit.launch();
        tapRecent(main, "photos.zip");
        Activity detail = CloudKit.next(main);
        assertEquals(ZipDetailActivity.class, detail.getClass());
        View page = detail.getWindow().getDecorView();
        assertTrue(CloudKit.texts(page).toString(), CloudKit.await(() -> CloudKit.find(page, "a.txt") != null && CloudKit.find(page, "docs") != null));
        CloudKit.tap(detail.findViewById(R.id.tv_start));
        assertTrue(CloudKit.await(() -> CloudKit.row(CloudKit.front(detail), "Unpacked-39") != null));
        assertFalse(CloudKit.texts(CloudKit.front(detail)).contains("移动到"));
        CloudKit.tap(CloudKit.row(CloudKit.front(detail), "Unpacked-39"));
        assertTrue(CloudKit.await(() -> CloudKit.front(detail).findViewById(R.id.include_empty).isShown())); // in it, no folders
        CloudKit.tap(CloudKit.front(detail).findViewById(R.id.tv_move));
        assertTrue(CloudKit.await(() -> s.store().unzips.values().stream().anyMatch(j -> j.owner.equals(me.id) && "2".equals(j.status))));
        Store.Node into = s.store().children(me, "cloud", target.id).stream().filter(n -> n.dir && n.name.equals("photos")).findFirst().get();
        assertTrue(s.store().children(me, "cloud", into.id).stream().anyMatch(n -> n.name.equals("a.txt")));
        CloudKit.tap(main.findViewById(R.id.ib_transfer)); // 传输 → 解压 lists it with its icon
        CloudKit.tap(main.findViewById(R.id.tv_unzip));
        View unzips = CloudKit.page(main, com.ixvador.module_transfer.fragment.TransferUnZipChildFragment.class);
        assertTrue(CloudKit.await(() -> CloudKit.row(unzips, "photos.zip") != null
                && ((ImageView) CloudKit.row(unzips, "photos.zip").findViewById(R.id.iv_download_icon)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        View extract = CloudKit.page(main, com.ixvador.module_transfer.fragment.TransferUnZipFragment.class); // its tabs count the running ones
        assertTrue(CloudKit.texts(extract).toString(), CloudKit.await(() -> CloudKit.texts(extract).contains(main.getString(R.string.Ongoing) + " 0")));
    }

    /** Taps a file among the Home tab's recent files (the Cloud tab, laid out beside it off screen, lists it too). */
    private static void tapRecent(Activity main, String name) {
        View home = CloudKit.page(main, com.ixvador.module_main.fragment.HomeFragment.class);
        assertTrue(CloudKit.texts(home).toString(), CloudKit.await(() -> CloudKit.find(home, name) != null));
        CloudKit.tap(CloudKit.find(home, name));
    }

    /** A zip in the Cloud tab opens through its info page on its entries; of two files, only the ticked one is unzipped. */
    @Test
    public void unzipOneTickedFileOfACloudTabZip() throws Exception {
        Store.User me = CloudKit.login("13900000059");
        s.store().addFile(me, "cloud", "0", "notes.zip", zip(null, "keep.txt", "k", "skip.txt", "s"));
        Activity main = CloudKit.cloudTab();
        View screen = main.getWindow().getDecorView();
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(screen, "notes.zip") != null));
        CloudKit.tap(CloudKit.row(screen, "notes.zip"));
        Activity info = CloudKit.next(main);
        assertEquals(ZipInfoActivity.class, info.getClass());
        CloudKit.tap(info.findViewById(R.id.tv_open));
        Activity detail = CloudKit.next(info);
        assertEquals(ZipDetailActivity.class, detail.getClass());
        View page = detail.getWindow().getDecorView();
        assertTrue(CloudKit.texts(page).toString(), CloudKit.await(() -> CloudKit.row(page, "keep.txt") != null && CloudKit.row(page, "skip.txt") != null));
        CloudKit.tap(CloudKit.row(page, "keep.txt"));
        CloudKit.tap(detail.findViewById(R.id.tv_start));
        CloudKit.tap(CloudKit.front(detail).findViewById(R.id.tv_move));
        assertTrue(CloudKit.await(() -> s.store().unzips.values().stream().anyMatch(j -> j.owner.equals(me.id) && "2".equals(j.status))));
        Store.Node into = s.store().children(me, "cloud", "0").stream().filter(n -> n.dir && n.name.equals("notes")).findFirst().get();
        assertEquals(List.of("keep.txt"), s.store().children(me, "cloud", into.id).stream().map(n -> n.name).collect(java.util.stream.Collectors.toList()));
    }

    /** A zip with a password asks for it; a wrong one is refused and asked again, the right one opens its entries. */
    @Test
    public void aLockedZipOpensWithItsPassword() throws Exception {
        Store.User me = CloudKit.login("13900000040");
        Store.Node zip = s.store().addFile(me, "cloud", "0", "secret.zip", zip("s3cret", "plan.txt", "top"));
        s.store().record(me, "history", "node", zip.id);
        Activity main = CloudKit.launch();
        tapRecent(main, "secret.zip");
        assertTrue(CloudKit.await(() -> CloudKit.front(main).findViewById(R.id.tv_confirm) != null
                && CloudKit.find(CloudKit.front(main), "secret.zip") != null));
        assertEquals("the hint reads once, over the field, not again in it", 0, Color.alpha(((EditText) JobUi.inDialog(R.id.editText)).getCurrentHintTextColor()));
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.tv_confirm));
        assertTrue("an empty password is not sent", CloudKit.front(main).findViewById(R.id.tv_confirm) != null);
        int mark = s.requests().size();
        ((EditText) JobUi.inDialog(R.id.editText)).setText("guess");
        CloudKit.tap(JobUi.inDialog(R.id.tv_confirm));
        assertTrue(CloudKit.await(() -> "30001".equals(JobUi.status(s, mark, "previewZipList"))));

        ((EditText) JobUi.inDialog(R.id.editText)).setText("s3cret"); // the password dialog stays for another try
        CloudKit.tap(JobUi.inDialog(R.id.tv_confirm));
        Activity detail = CloudKit.next(main);
        assertEquals(ZipDetailActivity.class, detail.getClass());
        View page = detail.getWindow().getDecorView();
        assertTrue(CloudKit.texts(page).toString(), CloudKit.await(() -> CloudKit.find(page, "plan.txt") != null));
    }

    /** A downloaded zip in the file manager opens on its entries, read on the phone. */
    @Test
    public void openADownloadedZipInTheFileManager() throws Exception {
        Activity files = openFileManagerOn("13900000041", "lecture-notes.zip", zip(null, "week1.txt", "intro", "week2.txt", "more"));
        View list = files.getWindow().getDecorView();
        assertTrue(CloudKit.texts(CloudKit.row(list, "lecture-notes.zip")).stream().anyMatch(t -> t.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d  [0-9.]+KB")));
        CloudKit.tap(CloudKit.row(list, "lecture-notes.zip"));
        Activity info = CloudKit.next(files);
        assertEquals(ZipInfoActivity.class, info.getClass());
        CloudKit.tap(info.findViewById(R.id.tv_open));
        Activity zip = CloudKit.next(info);
        assertEquals(ZipRarFileActivity.class, zip.getClass());
        View entries = zip.getWindow().getDecorView();
        assertTrue(CloudKit.texts(entries).toString(), CloudKit.await(() -> CloudKit.find(entries, "week1.txt") != null && CloudKit.find(entries, "week2.txt") != null));
    }

    /** Choosing folder "Music" of a downloaded zip chooses its files, not those of "Music2" beside it. */
    @Test
    public void choosingAZipFolderLeavesALongerNamedOneAlone() throws Exception {
        Activity files = openFileManagerOn("13900000839", "albums.zip", zip(null, "Music/", "", "Music/song.txt", "la", "Music2/", "", "Music2/tune.txt", "do"));
        View list = files.getWindow().getDecorView();
        CloudKit.tap(CloudKit.row(list, "albums.zip"));
        Activity info = CloudKit.next(files);
        CloudKit.tap(info.findViewById(R.id.tv_open));
        Activity zip = CloudKit.next(info);
        View entries = zip.getWindow().getDecorView();
        assertTrue(CloudKit.texts(entries).toString(), CloudKit.await(() -> CloudKit.row(entries, "Music") != null && CloudKit.row(entries, "Music2") != null));
        CloudKit.longPress(CloudKit.row(entries, "Music"));
        assertEquals("已选择1项", ((TextView) zip.findViewById(R.id.tv_count)).getText().toString());
    }

    /** Unzipping a downloaded zip writes its empty file empty and the other one with its bytes. */
    @Test
    public void unzippingADownloadedZipKeepsAnEmptyFileEmpty() throws Exception {
        Activity files = openFileManagerOn("13900000841", "blank.zip", zip(null, "empty.txt", "", "full.txt", "abc"));
        CloudKit.tap(CloudKit.row(files.getWindow().getDecorView(), "blank.zip"));
        Activity info = CloudKit.next(files);
        CloudKit.tap(info.findViewById(R.id.tv_open));
        Activity zip = CloudKit.next(info);
        View entries = zip.getWindow().getDecorView();
        assertTrue(CloudKit.texts(entries).toString(), CloudKit.await(() -> CloudKit.find(entries, "empty.txt") != null));
        CloudKit.tap(zip.findViewById(R.id.tv_on_line));
        File out = new File(Environment.getExternalStorageDirectory(), "Download/ExampleDrive/已解压/blank");
        assertTrue(CloudKit.await(() -> new File(out, "full.txt").length() == 3));
        assertEquals(0, new File(out, "empty.txt").length());
    }

    /** Renaming "report.v2.pdf" in the file manager keeps only its extension: it becomes "summary.pdf". */
    @Test
    public void renameADottedFileInTheFileManager() throws Exception {
        Activity files = openFileManagerOn("13900000840", "report.v2.pdf", new byte[7]);
        View list = files.getWindow().getDecorView();
        CloudKit.longPress(CloudKit.row(list, "report.v2.pdf"));
        CloudKit.tap(files.findViewById(R.id.ll_rename));
        View dialog = CloudKit.front(files);
        ((EditText) dialog.findViewById(R.id.editText)).setText("summary");
        CloudKit.tap(dialog.findViewById(R.id.tv_confirm));
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        assertTrue(CloudKit.texts(list).toString(), CloudKit.await(() -> new File(dir, "summary.pdf").exists()));
        assertFalse(new File(dir, "report.v2.pdf").exists());
    }

    /** The private cloud lists my private files; "new folder" makes one there, an over-long name is refused. */
    @Test
    public void privateCloudBrowseAndNewFolder() throws Exception {
        Store.User me = CloudKit.login("13900000042");
        s.store().mkdir(me, "private", "0", "Scans");
        s.store().addFile(me, "private", "0", "passport.pdf", new byte[9]);
        s.store().addFile(me, "cloud", "0", "public.txt", new byte[9]);
        Activity pc = Robolectric.buildActivity(PrivateCloudActivity.class).setup().get();
        View screen = pc.getWindow().getDecorView();
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "Scans") != null && CloudKit.find(screen, "passport.pdf") != null));
        assertTrue(CloudKit.find(screen, "public.txt") == null);

        CloudKit.tap(pc.findViewById(R.id.iv_upload));
        CloudKit.tapText(pc, true, "新建文件夹");
        EditText name = CloudKit.front(pc).findViewById(R.id.editText);
        name.setText("x".repeat(51));
        CloudKit.tap(CloudKit.front(pc).findViewById(R.id.tv_dialog_confirm));
        name.setText("Receipts");
        CloudKit.tap(CloudKit.front(pc).findViewById(R.id.tv_dialog_confirm));
        assertTrue(CloudKit.await(() -> s.store().children(me, "private", "0").stream().anyMatch(n -> n.dir && n.name.equals("Receipts"))));
        assertFalse(s.store().children(me, "private", "0").stream().anyMatch(n -> n.name.startsWith("xxx")));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "Receipts") != null));
    }

    /** A private file's "more" sheet, rename: the file gets the new name on the server and in the grid. */
    @Test
    public void privateCloudRename() throws Exception {
        Store.User me = CloudKit.login("13900000043");
        Store.Node f = s.store().addFile(me, "private", "0", "scan001.pdf", new byte[9]);
        Activity pc = Robolectric.buildActivity(PrivateCloudActivity.class).setup().get();
        View screen = pc.getWindow().getDecorView();
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(screen, "scan001.pdf") != null));
        CloudKit.tap(CloudKit.row(screen, "scan001.pdf").findViewById(R.id.iv_more));
        CloudKit.tap(CloudKit.front(pc).findViewById(R.id.ll_rename));
        ((EditText) CloudKit.front(pc).findViewById(R.id.editText)).setText("visa");
        CloudKit.tap(CloudKit.front(pc).findViewById(R.id.tv_dialog_confirm));
        assertTrue(CloudKit.await(() -> s.store().node(f.id).name.equals("visa.pdf")));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "visa.pdf") != null));
    }

    /** A private file's details page, rename: its title and name show the new name. */
    @Test
    public void privateCloudRenameOnTheDetailsPage() throws Exception {
        Store.User me = CloudKit.login("13900000443");
        s.store().addFile(me, "private", "0", "backup.dat", new byte[9]);
        Activity details = openPrivateFile("backup.dat");
        CloudKit.tap(details.findViewById(R.id.iv_more));
        CloudKit.tap(CloudKit.front(details).findViewById(R.id.tv_rename));
        ((EditText) CloudKit.front(details).findViewById(R.id.editText)).setText("backup-old");
        CloudKit.tap(CloudKit.front(details).findViewById(R.id.tv_dialog_confirm));
        TextView name = details.findViewById(R.id.tv_name);
        assertTrue(name.getText().toString(), CloudKit.await(() -> name.getText().toString().equals("backup-old.dat")));
        assertEquals("backup-old.dat", ((TextView) details.findViewById(R.id.include_title).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * 最近转存 (what I saved from shares, here on another device): its search lists only what has the word, and a
     * found file moves into a private folder.
     */
    @Test
    public void savedFromSharesSearchAndMove() throws Exception {
        Store st = s.store();
        Store.User me = CloudKit.login("13900000444");
        Store.Node tax = st.mkdir(me, "private", "0", "Tax");
        Store.User other = st.newUser("13900000544", "86");
        for (String name : new String[]{"receipt-44.pdf", "menu-44.txt"}) {
            Store.Node f = st.addFile(other, "cloud", "0", name, new byte[4]);
            st.newShare(other, List.of(f.id), name, false, 0, "");
            JobUi.call(s, "getRestore", "fid", f.id, "token", "tok-13900000444");
        }
        Activity list = Robolectric.buildActivity(RestoreActivity.class).setup().get();
        View saved = list.getWindow().getDecorView();
        assertTrue(CloudKit.texts(saved).toString(), CloudKit.await(() -> CloudKit.row(saved, "menu-44.txt") != null));
        CloudKit.tap(list.findViewById(R.id.iv_search));
        Activity search = CloudKit.next(list);
        EditText word = search.findViewById(R.id.et_content);
        word.setText("receipt");
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)); // the keyboard's enter key
        View found = search.getWindow().getDecorView();
        assertTrue(CloudKit.texts(found).toString(), CloudKit.await(() -> CloudKit.row(found, "receipt-44.pdf") != null));
        assertTrue(CloudKit.row(found, "menu-44.txt") == null);

        CloudKit.tap(CloudKit.row(found, "receipt-44.pdf").findViewById(R.id.iv_more));
        CloudKit.tap(CloudKit.front(search).findViewById(R.id.tv_move_search));
        CloudKit.tapText(search, true, "Tax");
        CloudKit.tap(CloudKit.front(search).findViewById(R.id.tv_move));
        assertTrue(CloudKit.await(() -> st.children(me, "private", tax.id).stream().anyMatch(n -> n.name.equals("receipt-44.pdf"))));
    }

    /** 最近转存's search runs from the on-screen keyboard's search key (which comes with no key event). */
    @Test
    public void savedFromSharesSearchByTheKeyboardsSearchKey() throws Exception {
        Store st = s.store();
        Store.User me = CloudKit.login("13900000445");
        Store.User other = st.newUser("13900000545", "86");
        for (String name : new String[]{"invoice-45.pdf", "notes-45.txt"}) {
            Store.Node f = st.addFile(other, "cloud", "0", name, new byte[4]);
            st.newShare(other, List.of(f.id), name, false, 0, "");
            JobUi.call(s, "getRestore", "fid", f.id, "token", "tok-13900000445");
        }
        Activity list = Robolectric.buildActivity(RestoreActivity.class).setup().get();
        assertTrue(CloudKit.await(() -> CloudKit.row(list.getWindow().getDecorView(), "notes-45.txt") != null));
        CloudKit.tap(list.findViewById(R.id.iv_search));
        Activity search = CloudKit.next(list);
        EditText word = search.findViewById(R.id.et_content);
        word.setText("invoice");
        word.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View found = search.getWindow().getDecorView();
        assertTrue(CloudKit.texts(found).toString(), CloudKit.await(() -> CloudKit.row(found, "invoice-45.pdf") != null));
        assertTrue(CloudKit.row(found, "notes-45.txt") == null);
    }

    /**
     * A locked private zip: its page asks the password for the online preview, which lists its entries; "全部解压"
     * to a chosen folder puts them there.
     */
    @Test
    public void privateCloudZipPreviewAndUnzip() throws Exception {
        Store.User me = CloudKit.login("13900000440");
        Store.Node albums = s.store().mkdir(me, "private", "0", "Albums");
        Activity preview = openLockedZipPreview(me, "k40");
        View entries = preview.getWindow().getDecorView();
        assertTrue(CloudKit.texts(entries).toString(), CloudKit.await(() -> CloudKit.find(entries, "a") != null && CloudKit.find(entries, "two.txt") != null));
        assertTrue("the entry's icon", CloudKit.await(() -> ((ImageView) CloudKit.row(entries, "two.txt").findViewById(R.id.iv_img)).getDrawable() != null));

        CloudKit.tap(preview.findViewById(R.id.ll_on_line));
        CloudKit.tapText(preview, true, "Albums");
        CloudKit.tap(CloudKit.front(preview).findViewById(R.id.tv_unzip));
        assertTrue(CloudKit.await(() -> s.store().children(me, "private", albums.id).stream().anyMatch(n -> n.dir && n.name.equals("pics")
                && s.store().children(me, "private", n.id).stream().anyMatch(c -> c.name.equals("two.txt")))));
    }

    /** Ticking one file of a private zip's online preview unzips that file alone into the chosen folder. */
    @Test
    public void privateCloudZipUnzipsTheTickedFile() throws Exception {
        Store.User me = CloudKit.login("13900000441");
        Store.Node albums = s.store().mkdir(me, "private", "0", "Albums");
        Activity preview = openLockedZipPreview(me, "k41");
        View entries = preview.getWindow().getDecorView();
        assertTrue(CloudKit.texts(entries).toString(), CloudKit.await(() -> CloudKit.row(entries, "two.txt") != null));
        CloudKit.tap(preview.findViewById(R.id.iv_more));
        CloudKit.tap(CloudKit.row(entries, "two.txt"));
        CloudKit.tap(preview.findViewById(R.id.ll_on_line));
        CloudKit.tapText(preview, true, "Albums");
        CloudKit.tap(CloudKit.front(preview).findViewById(R.id.tv_unzip));
        assertTrue(CloudKit.await(() -> s.store().children(me, "private", albums.id).stream().anyMatch(n -> n.dir && n.name.equals("pics")
                && s.store().children(me, "private", n.id).stream().map(c -> c.name).collect(java.util.stream.Collectors.toList()).equals(List.of("two.txt")))));
    }

    /** A crumb tapped while the unzip sheet still loads a folder is ignored: the sheet names the folder the files go to. */
    @Test
    public void privateCloudUnzipSheetNamesItsFolderAfterAQuickCrumbTap() throws Exception {
        Store.User me = CloudKit.login("13900000442");
        Store.Node albums = s.store().mkdir(me, "private", "0", "Albums");
        Store.Node trips = s.store().mkdir(me, "private", albums.id, "Trips");
        Activity preview = openLockedZipPreview(me, "k42");
        View entries = preview.getWindow().getDecorView();
        assertTrue(CloudKit.texts(entries).toString(), CloudKit.await(() -> CloudKit.row(entries, "two.txt") != null));
        CloudKit.tap(preview.findViewById(R.id.ll_on_line));
        CloudKit.tapText(preview, true, "Albums");
        View sheet = CloudKit.front(preview);
        assertTrue(CloudKit.texts(sheet).toString(), CloudKit.await(() -> CloudKit.row(sheet, "Trips") != null));
        View trip = CloudKit.row(sheet, "Trips");
        com.ixvador.Launch.usable(trip);
        trip.performClick(); // Trips' folders are asked for, and before they come the crumb is tapped
        View crumb = CloudKit.row(sheet, "Albums");
        com.ixvador.Launch.usable(crumb);
        crumb.performClick();
        CloudKit.tap(sheet.findViewById(R.id.tv_unzip));
        assertTrue(CloudKit.await(() -> s.store().children(me, "private", trips.id).stream().anyMatch(n -> n.dir && n.name.equals("pics"))));
        assertEquals("解压到 “Trips”", ((TextView) sheet.findViewById(R.id.tv_unzip_name)).getText().toString());
    }

    /** Logs in, puts the file in the phone's Download folder and opens the file manager there, once it shows the file. */
    private static Activity openFileManagerOn(String phone, String name, byte[] bytes) throws Exception {
        CloudKit.login(phone);
        CloudKit.allowAllFiles();
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), bytes);
        Activity files = Robolectric.buildActivity(FileManagementActivity.class,
                new Intent(CloudKit.app(), FileManagementActivity.class).putExtra(FileManagementActivity.EXTRA_START_PATH, dir.getPath())).setup().get();
        View list = files.getWindow().getDecorView();
        assertTrue(CloudKit.texts(list).toString(), CloudKit.await(() -> CloudKit.row(list, name) != null));
        return files;
    }

    /** Puts pics.zip, locked with the password, in my private cloud's root and opens its online preview with it. */
    private static Activity openLockedZipPreview(Store.User me, String password) throws Exception {
        s.store().addFile(me, "private", "0", "pics.zip", zip(password, "a/one.txt", "1", "two.txt", "22"));
        Activity details = openPrivateFile("pics.zip");
        CloudKit.tap(details.findViewById(R.id.ll_on_line));
        assertTrue(CloudKit.await(() -> CloudKit.front(details).findViewById(R.id.editText) != null));
        ((EditText) CloudKit.front(details).findViewById(R.id.editText)).setText(password);
        CloudKit.tap(CloudKit.front(details).findViewById(R.id.tv_confirm));
        return CloudKit.next(details);
    }

    /** Opens the private cloud and taps a file of its root; returns the page that opens. */
    private static Activity openPrivateFile(String name) {
        Activity pc = Robolectric.buildActivity(PrivateCloudActivity.class).setup().get();
        View screen = pc.getWindow().getDecorView();
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(screen, name) != null));
        CloudKit.tap(CloudKit.row(screen, name));
        return CloudKit.next(pc);
    }

    /** A zip of name/text pairs, its entries locked with the password when there is one. */
    private static byte[] zip(String password, String... entries) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out, password == null ? null : password.toCharArray())) {
            for (int i = 0; i < entries.length; i += 2) {
                ZipParameters p = new ZipParameters();
                p.setFileNameInZip(entries[i]);
                p.setEncryptFiles(password != null);
                p.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
                z.putNextEntry(p);
                z.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
