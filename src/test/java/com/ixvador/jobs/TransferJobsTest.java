package com.ixvador.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.module_fmp.activity.FmpWithoutUploadActivity;
import com.ixvador.module_transfer.fragment.TransferDownloadChildFragment;
import com.ixvador.library_fileselect.activity.FileManagementActivity;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Upload local files, upload from the share sheet, the transfer list (delete, pause and resume), download a cloud file. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = CloudKit.server();
    }

    /** Upload sheet, "upload file", pick a phone file, upload: the file with its bytes lands in my cloud root. */
    @Test
    public void uploadAPhoneFileFromTheCloudTab() throws Exception {
        Store.User me = CloudKit.login("13900000030");
        CloudKit.allowAllFiles();
        byte[] bytes = "day 1: lake, day 2: hills".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(Environment.getExternalStorageDirectory(), "trip-plan.txt").toPath(), bytes);
        Activity main = CloudKit.cloudTab();
        CloudKit.tap(CloudKit.page(main, com.ixvador.module_main.fragment.CloudFragment.class).findViewById(R.id.iv_upload));
        CloudKit.tapText(main, true, "上传文件");
        Activity picker = CloudKit.next(main);
        assertEquals(FileManagementActivity.class, picker.getClass());
        View list = picker.getWindow().getDecorView();
        assertTrue(CloudKit.texts(list).toString(), CloudKit.await(() -> CloudKit.row(list, "trip-plan.txt") != null));
        CloudKit.longPress(CloudKit.row(list, "trip-plan.txt"));
        CloudKit.tap(picker.findViewById(R.id.ll_upload));
        assertTrue(CloudKit.await(() -> s.store().children(me, "cloud", "0").stream().anyMatch(n -> n.name.equals("trip-plan.txt"))));
        Store.Node up = s.store().children(me, "cloud", "0").stream().filter(n -> n.name.equals("trip-plan.txt")).findFirst().get();
        assertArrayEquals(bytes, Files.readAllBytes(up.blob));
        // the open list shows it, and the used space (the upload sheet's figure, which the quota checks read too) counts it
        View files = CloudKit.page(main, com.ixvador.module_fmp.fragment.CloudFileListFragment.class);
        JobUi.until("the upload in the open list", () -> CloudKit.row(files, "trip-plan.txt") != null);
        JobUi.until("the used space", () -> "25B".equals(com.ixvador.UserManager.getInstance().getCloudSpace().getValue().getSelf_size_full()));
    }

    /** Upload sheet, "upload images" without storage access: agreeing in the app's explanation asks the system, before any gallery opens. */
    @Test
    public void uploadImagesAsksTheSystemForStorageFirst() throws Exception {
        CloudKit.login("13900000130");
        Activity main = CloudKit.cloudTab();
        CloudKit.tap(CloudKit.page(main, com.ixvador.module_main.fragment.CloudFragment.class).findViewById(R.id.iv_upload));
        CloudKit.tapText(main, true, "上传图片");
        CloudKit.tapText(main, true, "同意开启");
        JobUi.settle();
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction()); // the system's permission prompt
        assertTrue(java.util.Arrays.asList(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(android.Manifest.permission.READ_EXTERNAL_STORAGE));
        // the user allows it: then the gallery opens
        shadowOf(CloudKit.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent());
        JobUi.settle();
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(com.luck.picture.lib.PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
    }

    /** Another app shares a file to us; "upload" puts it in my cloud root and the app moves on to its main screen. */
    @Test
    public void uploadAFileSharedFromAnotherApp() throws Exception {
        Store.User me = CloudKit.login("13900000031");
        CloudKit.allowAllFiles();
        byte[] bytes = "shared by a notes app".getBytes(StandardCharsets.UTF_8);
        File f = new File(Environment.getExternalStorageDirectory(), "shared-note.txt");
        Files.write(f.toPath(), bytes);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f))
                .setClass(CloudKit.app(), FmpWithoutUploadActivity.class);
        Activity sheet = Robolectric.buildActivity(FmpWithoutUploadActivity.class, send).setup().get();
        CloudKit.tap(sheet.findViewById(R.id.tv_upload));
        assertTrue(CloudKit.await(() -> s.store().children(me, "cloud", "0").stream().anyMatch(n -> n.name.equals("shared-note.txt"))));
        Store.Node up = s.store().children(me, "cloud", "0").stream().filter(n -> n.name.equals("shared-note.txt")).findFirst().get();
        assertArrayEquals(bytes, Files.readAllBytes(up.blob));
        assertEquals(MainActivity.class, CloudKit.next(sheet).getClass());
    }

    /** A transfer notification's tap opens the Transfer tab; after the user picks another tab, turning the phone keeps it. */
    @Test
    public void aTransferNotificationOpensTheTransferTabOnce() throws Exception {
        CloudKit.login("13900000127");
        com.ixvador.Launch.newProcess();
        Intent tap = new Intent(CloudKit.app(), MainActivity.class).putExtra("extra_open_main_transfer", true);
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, tap).setup();
        JobUi.until("the Transfer tab", () -> c.get().findViewById(R.id.ib_transfer).isSelected());
        CloudKit.tap(c.get().findViewById(R.id.ll_sub));
        assertFalse(c.get().findViewById(R.id.ib_transfer).isSelected());
        c.recreate();
        JobUi.settle();
        assertTrue(c.get().findViewById(R.id.ll_cloud).isSelected());
        assertFalse(c.get().findViewById(R.id.ib_transfer).isSelected());
    }

    /**
     * Six files of the same content shared from another app all upload into my cloud root (several merges run at
     * once), and closing the app just after does not crash it.
     */
    @Test
    public void closeTheAppJustAfterSharedUploadsFinish() throws Exception {
        Store.User me = CloudKit.login("13900000126");
        CloudKit.allowAllFiles();
        CloudKit.launch(); // the app is open on its main screen
        java.util.ArrayList<Uri> files = new java.util.ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            File f = new File(Environment.getExternalStorageDirectory(), "page-" + i + ".txt");
            Files.write(f.toPath(), "the same page".getBytes(StandardCharsets.UTF_8));
            files.add(Uri.fromFile(f));
        }
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain").putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
                .setClass(CloudKit.app(), FmpWithoutUploadActivity.class);
        Activity sheet = Robolectric.buildActivity(FmpWithoutUploadActivity.class, send).setup().get();
        int mark = s.requests().size();
        CloudKit.tap(sheet.findViewById(R.id.tv_upload));
        assertTrue(CloudKit.await(() -> !JobUi.calls(s, mark, "getDirectUploadLink").isEmpty()));
        // the user closes the screens as the last upload ends, before the app has shown that (its main thread waits)
        for (long end = System.currentTimeMillis() + 20_000; uploaded(me, "page-") < 6 && System.currentTimeMillis() < end; ) Thread.sleep(20);
        assertEquals(6, uploaded(me, "page-"));
        Thread.sleep(300);
        com.ixvador.Launch.newProcess();
    }

    /** A file's "more" sheet, "download": the file with its bytes lands in the phone's storage. */
    @Test
    public void downloadACloudFileToThePhone() throws Exception {
        byte[] bytes = randomBytes(300_000);
        download("13900000032", "lecture.mp3", bytes);
        assertArrayEquals(bytes, Files.readAllBytes(CloudKit.localFile("lecture.mp3").toPath()));
    }

    /** The Transfer tab lists the finished download with its file icon (drawn as a device draws it); selecting it and "delete" removes the record and the local file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void transferListShowsAndDeletesADownload() throws Exception {
        Activity main = download("13900000033", "slides.pdf", randomBytes(50_000));
        CloudKit.tap(main.findViewById(R.id.ib_transfer));
        View downloads = CloudKit.page(main, TransferDownloadChildFragment.class);
        assertTrue(CloudKit.texts(downloads).toString(), CloudKit.await(() -> CloudKit.row(downloads, "slides.pdf") != null));
        assertTrue("the row's file icon", CloudKit.await(() -> ((android.widget.ImageView) CloudKit.row(downloads, "slides.pdf").findViewById(R.id.iv_download_icon)).getDrawable() != null));
        CloudKit.longPress(CloudKit.row(downloads, "slides.pdf"));
        TextView all = downloads.findViewById(R.id.tv_all_select);
        assertTrue(CloudKit.looksChecked(all));
        CloudKit.tap(CloudKit.row(downloads, "slides.pdf")); // unpicked: select-all no longer looks checked
        assertFalse(CloudKit.looksChecked(all));
        CloudKit.tap(CloudKit.row(downloads, "slides.pdf"));
        assertTrue(CloudKit.looksChecked(all));
        CloudKit.tap(downloads.findViewById(R.id.ll_delete));
        CloudKit.tapText(main, true, "确定");
        assertTrue(CloudKit.await(() -> CloudKit.localFile("slides.pdf") == null));
        assertTrue(CloudKit.texts(downloads).toString(), CloudKit.await(() -> CloudKit.row(downloads, "slides.pdf") == null));
    }

    /** A running download's row opens its menu: "暂停" stops it part-way, "开始" goes on to the whole file. */
    @Test
    public void pauseAndResumeADownloadFromItsRow() throws Exception {
        byte[] bytes = randomBytes(3_000_000);
        s.store().config.put("download_chunk_pause_ms", "150"); // a slow line, about 0.4 MB/s
        try {
            Activity main = startDownload("13900000034", "holiday.mp4", bytes);
            CloudKit.tap(main.findViewById(R.id.ib_transfer));
            View downloads = CloudKit.page(main, TransferDownloadChildFragment.class);
            assertTrue(CloudKit.texts(downloads).toString(), CloudKit.await(() -> CloudKit.row(downloads, "holiday.mp4") != null));
            CloudKit.tap(CloudKit.row(downloads, "holiday.mp4"));
            CloudKit.tapText(main, true, "暂停");
            s.store().config.remove("download_chunk_pause_ms");
            long part = CloudKit.localFile("holiday.mp4").length();
            JobUi.settle();
            assertTrue(part < bytes.length);
            assertEquals(part, CloudKit.localFile("holiday.mp4").length());

            CloudKit.tap(CloudKit.row(downloads, "holiday.mp4"));
            CloudKit.tapText(main, true, "开始");
            assertTrue(CloudKit.await(() -> CloudKit.localFile("holiday.mp4").length() == bytes.length));
            assertArrayEquals(bytes, Files.readAllBytes(CloudKit.localFile("holiday.mp4").toPath()));
        } finally {
            s.store().config.remove("download_chunk_pause_ms");
        }
    }

    /** A running download's row, scrolled out of sight and back, goes on showing how much has come. */
    @Test
    public void aDownloadScrolledAwayAndBackKeepsShowingItsProgress() throws Exception {
        Store.User me = CloudKit.login("13900000327");
        CloudKit.allowAllFiles();
        for (int i = 1; i <= 4; i++) s.store().addFile(me, "cloud", "0", "part-" + i + ".txt", randomBytes(1000 + i));
        s.store().addFile(me, "cloud", "0", "concert.mp4", randomBytes(8_000_000));
        s.store().config.put("download_chunk_pause_ms", "150"); // a slow line, about 0.4 MB/s
        try {
            Activity main = CloudKit.cloudTab();
            View screen = main.getWindow().getDecorView();
            for (int i = 1; i <= 4; i++) {
                String name = "part-" + i + ".txt";
                int length = 1000 + i;
                assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(screen, name) != null));
                CloudKit.tap(CloudKit.row(screen, name).findViewById(R.id.iv_more));
                CloudKit.tap(CloudKit.front(main).findViewById(R.id.ll_download));
                assertTrue(CloudKit.await(() -> CloudKit.localFile(name) != null && CloudKit.localFile(name).length() == length));
            }
            assertTrue(CloudKit.await(() -> CloudKit.row(screen, "concert.mp4") != null));
            CloudKit.tap(CloudKit.row(screen, "concert.mp4").findViewById(R.id.iv_more));
            CloudKit.tap(CloudKit.front(main).findViewById(R.id.ll_download));
            CloudKit.tap(main.findViewById(R.id.ib_transfer));
            View downloads = CloudKit.page(main, TransferDownloadChildFragment.class);
            androidx.recyclerview.widget.RecyclerView list = downloads.findViewById(R.id.rc_data);
            assertTrue(CloudKit.texts(downloads).toString(), CloudKit.await(() -> CloudKit.row(downloads, "concert.mp4") != null));
            list.scrollBy(0, list.getHeight()); // the running download (the newest, on top) leaves the screen
            assertTrue(CloudKit.await(() -> CloudKit.row(downloads, "concert.mp4") == null));
            list.scrollBy(0, -list.getHeight());
            assertTrue(CloudKit.await(() -> CloudKit.row(downloads, "concert.mp4") != null));
            TextView size = CloudKit.row(downloads, "concert.mp4").findViewById(R.id.tv_download_size);
            String before = String.valueOf(size.getText());
            assertTrue(before, CloudKit.await(() -> !before.equals(String.valueOf(size.getText()))));
        } finally {
            s.store().config.remove("download_chunk_pause_ms");
        }
    }

    /** Signs in, puts a file in the cloud root and downloads it from its "more" sheet; returns the main screen once it is on the phone. */
    private Activity download(String phone, String name, byte[] bytes) throws Exception {
        Activity main = startDownload(phone, name, bytes);
        assertTrue(CloudKit.await(() -> CloudKit.localFile(name) != null && CloudKit.localFile(name).length() == bytes.length));
        return main;
    }

    /** Signs in, puts a file in the cloud root and taps "download" in its "more" sheet; returns the main screen. */
    private Activity startDownload(String phone, String name, byte[] bytes) throws Exception {
        Store.User me = CloudKit.login(phone);
        CloudKit.allowAllFiles();
        s.store().addFile(me, "cloud", "0", name, bytes);
        Activity main = CloudKit.cloudTab();
        View screen = main.getWindow().getDecorView();
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(screen, name) != null));
        CloudKit.tap(CloudKit.row(screen, name).findViewById(R.id.iv_more));
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.ll_download));
        return main;
    }

    private static long uploaded(Store.User me, String prefix) {
        return s.store().children(me, "cloud", "0").stream().filter(n -> n.name.startsWith(prefix)).count();
    }

    private static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        new java.util.Random(n).nextBytes(b);
        return b;
    }

}
