package com.baidu.input;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import updateserver.UpdateServer;

/**
 * The app's first start tells the update server's replacement about the install (the version
 * step of the start, ImeConfig.handleVersionChange, through VersionReporter).
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReportTest {
    /** Up before the application starts, so that the start's report reaches it. */
    @BeforeClass
    public static void startServer() throws Exception {
        UpdateServer.start();
    }

    /** The next tests start their own server once they need it. */
    @AfterClass
    public static void stopServer() {
        UpdateServer.stop();
    }

    @Test
    public void firstStartReportsTheInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String report = "event=install&version="
                + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        List<String> reports = UpdateServer.start().getReports();
        for (int i = 0; i < 100 && !reports.contains(report); i++) {
            Thread.sleep(100);
            reports = UpdateServer.start().getReports();
        }
        assertTrue(reports.toString(), reports.contains(report));
    }
}
