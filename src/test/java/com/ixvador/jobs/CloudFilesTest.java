package com.ixvador.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvador.R;

import com.ixvador.activity.main.MainActivity;
import com.ixvador.library_fileselect.activity.FileManagementActivity;
import com.ixvador.module_fmp.fragment.CloudFolderFragment;
import com.ixvador.module_main.fragment.CloudFragment;
import com.ixvador.module_fmp.fragment.search.SearchRecordFragment;
import com.ixvador.module_fmp.fragment.search.SearchResultFragment;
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
import org.robolectric.android.controller.ActivityController;

/** My cloud files and folders: browse, create a folder, rename/move/delete, recycle bin, search. */
@RunWith(RobolectricTestRunner.class)
public class CloudFilesTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = CloudKit.server();
    }

    /** The Cloud tab lists my own files and folders (nobody else's), and a tapped folder opens on its contents. */
    @Test
    public void cloudTabListsMyFilesAndOpensAFolder() throws Exception {
        Store st = s.store();
        Store.User me = CloudKit.login("13900000020");
        Store.Node folder = st.mkdir(me, "cloud", "0", "Holiday photos");
        st.addFile(me, "cloud", folder.id, "beach.jpg", new byte[10]);
        st.addFile(me, "cloud", "0", "report-2024.pdf", new byte[3]);
        st.addFile(st.newUser("13900000021", "86"), "cloud", "0", "not-mine.txt", new byte[3]);
        Activity main = CloudKit.cloudTab();
        assertEquals(MainActivity.class, main.getClass());
        View screen = main.getWindow().getDecorView();
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "report-2024.pdf") != null));
        assertTrue(CloudKit.find(screen, "Holiday photos") != null);
        assertFalse(CloudKit.texts(screen).contains("not-mine.txt"));

        CloudKit.tap(CloudKit.find(screen, "Holiday photos"));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "beach.jpg") != null));
    }

    /** Upload sheet, "new folder", a name, confirm: the folder is made in my root and the list shows it. */
    @Test
    public void newFolderFromTheUploadSheet() throws Exception {
        Store.User me = CloudKit.login("13900000022");
        Activity main = CloudKit.cloudTab();
        View screen = main.getWindow().getDecorView();
        CloudKit.tap(CloudKit.page(main, com.ixvador.module_main.fragment.CloudFragment.class).findViewById(R.id.iv_upload));
        CloudKit.tap(CloudKit.find(CloudKit.front(main), "新建文件夹"));
        View dialog = CloudKit.front(main);
        EditText name = dialog.findViewById(R.id.editText);
        name.setText("   ");
        CloudKit.tap(dialog.findViewById(R.id.tv_confirm));
        name.setText("");
        CloudKit.tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue("an empty name is refused", CloudKit.find(dialog, "Taxes") == null && dialog.isShown());
        name.setText("Taxes");
        CloudKit.tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "Taxes") != null));
        assertTrue(s.store().children(me, "cloud", "0").stream().anyMatch(n -> n.dir && n.name.equals("Taxes")));
    }

    /** New folders and uploads in folders: inside "Projects" (its empty list's entries) and "Drafts" in it (the page's upload sheet) a file and a folder land there; back in the root, in the root. */
    @Test
    public void uploadAndNewFolderLandInTheOpenFolder() throws Exception {
        Store.User me = CloudKit.login("13900000121");
        CloudKit.allowAllFiles();
        Store.Node projects = s.store().mkdir(me, "cloud", "0", "Projects");
        Activity main = CloudKit.cloudTab();
        CloudKit.tapText(main, false, "Projects");
        uploadAndNewFolder(main, CloudFolderFragment.class, false, me, projects.id, "plan.txt", "Drafts");
        CloudKit.tap(CloudKit.row(CloudKit.page(main, CloudFolderFragment.class), "Drafts"));
        String drafts = s.store().children(me, "cloud", projects.id).stream().filter(n -> n.dir).findFirst().get().id;
        uploadAndNewFolder(main, CloudFolderFragment.class, true, me, drafts, "notes.txt", "Old");
        CloudKit.tap(CloudKit.page(main, CloudFolderFragment.class).findViewById(R.id.iv_back));
        CloudKit.tap(CloudKit.page(main, CloudFolderFragment.class).findViewById(R.id.iv_back));
        uploadAndNewFolder(main, CloudFragment.class, true, me, "0", "memo.txt", "Inbox");
    }

    /** In a folder, "upload file" when my info names no upload limit: the file picker opens (with the usual 4 GiB cap). */
    @Test
    public void uploadFileWithNoUploadLimitOpensThePicker() throws Exception {
        Store.User me = CloudKit.login("13900000122");
        CloudKit.allowAllFiles();
        s.store().mkdir(me, "cloud", "0", "Papers");
        Activity main = CloudKit.cloudTab();
        CloudKit.tapText(main, false, "Papers");
        View page = CloudKit.page(main, CloudFolderFragment.class);
        com.ixvador.UserManager.getInstance().getUserInfo().getValue().setUpload_max_limit(null);
        tapEntry(main, page, false, "上传文件");
        assertTrue(CloudKit.await(() -> shadowOf(main).getNextStartedActivity() != null));
    }

    /** On the page shown, through its empty list's entries or its upload sheet: a phone file uploaded and then, through the sheet, a folder made land in folder and show in the list. */
    private void uploadAndNewFolder(Activity main, Class<?> pageClass, boolean sheet, Store.User me, String folder, String file, String dir) throws Exception {
        Files.write(new File(Environment.getExternalStorageDirectory(), file).toPath(), file.getBytes(StandardCharsets.UTF_8));
        View page = CloudKit.page(main, pageClass);
        tapEntry(main, page, sheet, "上传文件");
        Intent[] pick = new Intent[1];
        assertTrue(CloudKit.await(() -> (pick[0] = shadowOf(main).getNextStartedActivity()) != null));
        ActivityController<FileManagementActivity> picker = Robolectric.buildActivity(FileManagementActivity.class, pick[0]).setup();
        View list = picker.get().getWindow().getDecorView();
        assertTrue(CloudKit.texts(list).toString(), CloudKit.await(() -> CloudKit.row(list, file) != null));
        CloudKit.longPress(CloudKit.row(list, file));
        CloudKit.tap(picker.get().findViewById(R.id.ll_upload));
        assertTrue(CloudKit.await(() -> s.store().children(me, "cloud", folder).stream().anyMatch(n -> n.name.equals(file))));
        picker.pause().stop().destroy(); // the user leaves the picker
        assertTrue(CloudKit.await(() -> CloudKit.row(page, file) != null)); // the list shows the upload, so no empty-list entries stay
        tapEntry(main, page, true, "新建文件夹");
        View dialog = CloudKit.front(main);
        ((EditText) dialog.findViewById(R.id.editText)).setText(dir);
        CloudKit.tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(CloudKit.texts(page).toString(), CloudKit.await(() -> CloudKit.row(page, dir) != null && CloudKit.row(page, file) != null));
        assertTrue(s.store().children(me, "cloud", folder).stream().anyMatch(n -> n.dir && n.name.equals(dir)));
    }

    private static void tapEntry(Activity main, View page, boolean sheet, String entry) {
        if (sheet) CloudKit.tap(page.findViewById(R.id.iv_upload));
        if (sheet) assertTrue("the sheet shows the space figures", ((android.widget.TextView) CloudKit.front(main).findViewById(R.id.tv_self_space)).length() > 0);
        View[] hit = new View[1];
        assertTrue(entry, CloudKit.await(() -> (hit[0] = CloudKit.find(sheet ? CloudKit.front(main) : page, entry)) != null));
        CloudKit.tap(hit[0]);
    }

    /** A file's "more" sheet, rename: the file gets the new name (its extension kept) and the list shows it. */
    @Test
    public void renameAFile() throws Exception {
        Store.User me = CloudKit.login("13900000023");
        Store.Node f = s.store().addFile(me, "cloud", "0", "draft.txt", new byte[4]);
        View screen = openRowMenu("draft.txt");
        assertTrue("no row marked before a tap", unmarked(CloudKit.front(main).findViewById(R.id.ll_rename)));
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.ll_rename));
        View dialog = CloudKit.front(main);
        ((EditText) dialog.findViewById(R.id.editText)).setText("final");
        CloudKit.tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "final.txt") != null));
        assertEquals("final.txt", s.store().node(f.id).name);
    }

    /** "move", pick a folder in the move sheet, confirm: the file goes into that folder and leaves the root list. */
    @Test
    public void moveAFileIntoAFolder() throws Exception {
        Store.User me = CloudKit.login("13900000024");
        Store.Node archive = s.store().mkdir(me, "cloud", "0", "Archive");
        Store.Node f = s.store().addFile(me, "cloud", "0", "notes.md", new byte[4]);
        View screen = openRowMenu("notes.md");
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.ll_move));
        CloudKit.tapText(main, true, "Archive");
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.tv_move));
        assertTrue(CloudKit.await(() -> archive.id.equals(s.store().node(f.id).parent)));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "notes.md") == null));
    }

    /** "delete", confirm: the file goes to the recycle bin (kept there, not erased) and leaves the list. */
    @Test
    public void deleteAFileToTheRecycleBin() throws Exception {
        Store.User me = CloudKit.login("13900000025");
        Store.Node f = s.store().addFile(me, "cloud", "0", "old.log", new byte[4]);
        View screen = openRowMenu("old.log");
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.tv_file_delete));
        CloudKit.tapText(main, true, "放入回收站");
        assertTrue(CloudKit.await(() -> s.store().node(f.id) != null && s.store().node(f.id).recycled > 0));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "old.log") == null));
    }

    /** The recycle-bin page lists what I deleted and says how long it keeps it; "restore" puts a file back in my files. */
    @Test
    public void restoreFromTheRecycleBin() throws Exception {
        Store.User me = CloudKit.login("13900000026");
        Store.Node f = s.store().addFile(me, "cloud", "0", "thesis.docx", new byte[4]);
        f.recycled = System.currentTimeMillis();
        View screen = openRecycleRowMenu("thesis.docx");
        assertTrue(CloudKit.texts(screen).contains(main.getString(R.string.fm_upload_recycle_Recycle_bin_contents_are_saved, "30")));
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.tv_restore));
        assertTrue(CloudKit.await(() -> s.store().node(f.id).recycled == 0));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "thesis.docx") == null));
    }

    /** "delete for good" asks first, then erases the file from the bin and the backend. */
    @Test
    public void deleteForGoodFromTheRecycleBin() throws Exception {
        Store.User me = CloudKit.login("13900000027");
        Store.Node f = s.store().addFile(me, "cloud", "0", "spam.eml", new byte[4]);
        f.recycled = System.currentTimeMillis();
        View screen = openRecycleRowMenu("spam.eml");
        CloudKit.tap(CloudKit.front(main).findViewById(R.id.tv_delete));
        assertTrue("nothing is erased before the confirmation", s.store().node(f.id) != null);
        CloudKit.tapText(main, true, main.getString(R.string.Delete_completely));
        assertTrue(CloudKit.await(() -> s.store().node(f.id) == null));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.find(screen, "spam.eml") == null));
    }

    /** Search "budget" from the Cloud tab: my matching files (in any folder) are listed, others not, and the word stays in the history. */
    @Test
    public void searchMyFilesAndKeepTheHistory() throws Exception {
        Store.User me = CloudKit.login("13900000028");
        s.store().addFile(me, "cloud", "0", "budget-2025.xlsx", new byte[4]);
        Store.Node sub = s.store().mkdir(me, "cloud", "0", "Home");
        s.store().addFile(me, "cloud", sub.id, "Budget notes.txt", new byte[4]);
        s.store().addFile(me, "cloud", "0", "holiday.jpg", new byte[4]);
        main = CloudKit.cloudTab();
        View screen = main.getWindow().getDecorView();
        CloudKit.tap(CloudKit.page(main, com.ixvador.module_main.fragment.CloudFragment.class).findViewById(R.id.iv_search));
        assertTrue(CloudKit.await(() -> JobUi.page((FragmentActivity) main) instanceof SearchRecordFragment));
        Fragment search = JobUi.page((FragmentActivity) main);
        JobUi.type(search, R.id.et_content, "budget"); // a user's pace: the app drops a page change within 200 ms of the last
        ((EditText) JobUi.view(search, R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.page(main, SearchResultFragment.class) != null
                && CloudKit.row(CloudKit.page(main, SearchResultFragment.class), "budget-2025.xlsx") != null));
        View results = CloudKit.page(main, SearchResultFragment.class);
        assertTrue(CloudKit.row(results, "Budget notes.txt") != null);
        assertTrue(CloudKit.row(results, "holiday.jpg") == null);

        CloudKit.tap(results.findViewById(R.id.tv_cancel));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.page(main, SearchRecordFragment.class) != null
                && CloudKit.find(CloudKit.page(main, SearchRecordFragment.class).findViewById(R.id.fl_search_records), "budget") != null));
    }

    /** The sort sheet marks no row before a choice; 按文件大小 then lists the smaller file first (before it, the app's default time=1 lists the older first). */
    @Test
    public void sortMyFilesBySize() throws Exception {
        Store.User me = CloudKit.login("13900000326");
        s.store().addFile(me, "cloud", "0", "big-26.txt", new byte[2000]);
        s.store().addFile(me, "cloud", "0", "small-26.txt", new byte[2]);
        main = CloudKit.cloudTab();
        View screen = main.getWindow().getDecorView();
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(screen, "small-26.txt") != null));
        JobUi.untilAnswered(s, "getCloudFileList");
        assertTrue(CloudKit.texts(screen).indexOf("big-26.txt") < CloudKit.texts(screen).indexOf("small-26.txt"));
        CloudKit.tap(main.findViewById(R.id.iv_sort));
        View bySize = CloudKit.front(main).findViewById(R.id.tv_file_size);
        assertTrue("no row marked before a choice", unmarked(bySize));
        CloudKit.tap(bySize);
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() ->
                CloudKit.texts(screen).indexOf("small-26.txt") < CloudKit.texts(screen).indexOf("big-26.txt")));
    }

    /** A sheet row's background as it shows now is clear: only a chosen or pressed row is marked. */
    private static boolean unmarked(View row) {
        return android.graphics.Color.alpha(((android.graphics.drawable.GradientDrawable) row.getBackground().getCurrent()).getColor().getDefaultColor()) == 0;
    }

    private Activity main;

    /** Opens the Cloud tab's recycle-bin page and the operation sheet of the row that shows name. */
    private View openRecycleRowMenu(String name) {
        main = CloudKit.cloudTab();
        View screen = main.getWindow().getDecorView();
        CloudKit.tap(main.findViewById(R.id.tv_recycle));
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(screen, name) != null));
        JobUi.untilAnswered(s, "getCloudFileList");
        CloudKit.tap(CloudKit.row(screen, name).findViewById(R.id.iv_more));
        return screen;
    }

    /** Opens the Cloud tab and the "more" sheet of the row that shows name; returns the screen's root. */
    private View openRowMenu(String name) {
        main = CloudKit.cloudTab();
        View screen = main.getWindow().getDecorView();
        assertTrue(CloudKit.texts(screen).toString(), CloudKit.await(() -> CloudKit.row(screen, name) != null));
        JobUi.untilAnswered(s, "getCloudFileList");
        CloudKit.tap(CloudKit.row(screen, name).findViewById(R.id.iv_more));
        return screen;
    }
}
