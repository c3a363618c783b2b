package com.ixvador.jobs;

import static com.ixvador.jobs.JobUi.until;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvador.module_main.fragment.HomeFragment;
import com.ixvador.server.StandInServer;
import com.ixvador.server.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home dashboard. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    static StandInServer s;

    @BeforeClass
    public static void backend() throws Exception {
        s = StandInServer.shared();
    }

    /** The app sets its crash guard when it starts (each test): an error fails the test instead of looping the main looper. */
    @Before
    public void failOnCrash() {
        JobUi.failOnCrash();
    }

    // From the launcher, the Home tab shows the space my files use of my quota and the file I opened last.
    @Test
    public void homeShowsSpaceAndRecentFiles() throws Exception {
        Store.User me = CloudKit.login("13900000019");
        Store.Node f = s.store().addFile(me, "cloud", "0", "home-notes.txt", new byte[2048]);
        s.store().record(me, "history", "node", f.id); // opened earlier (addRecentlyFileLog)
        Activity main = CloudKit.launch();
        until("the home page", () -> CloudKit.page(main, HomeFragment.class) != null
                && CloudKit.texts(CloudKit.page(main, HomeFragment.class)).contains("home-notes.txt"));
        assertTrue(CloudKit.texts(CloudKit.page(main, HomeFragment.class)).contains("2.00KB/10.00GB"));
    }
}
