package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.AppConfig3;
import com.baidu.ImeConfig;
import com.baidu.ImeGlobal;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.VoicePunctuationBlacklist;
import com.baidu.input.runner.update.factory.NotificationUpdateCommandFactory;
import com.baidu.input.runner.update.factory.SyncDnUpdateCommandFactory;
import com.baidu.input.runner.update.factory.UploadLogUpdateCommandFactory;
import com.baidu.input.runner.update.factory.UploadWaterflowUpdateCommandFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/**
 * The update steps run when the keyboard shows (ImeService.onWindowShown starts the NewUpdateRunner):
 * each step whose condition holds is queued, runs on the queue's thread, and the last one clears
 * the running flag.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateRunnerTest {

    @Test
    public void showingTheKeyboardRunsTheDueUpdateSteps() throws Exception {
        ImeOnField ime = ImeOnField.start();
        ImeGlobal.abTestConfig.setBoolOption(2439, true);
        ImeGlobal.lastUpdateTime = 0;
        ime.showWindow();
        ime.service.showWindow(true);

        // The daily step (DefaultUpdateCommand) stamps its day; the trailing step clears the flag.
        for (int i = 0; i < 100 && (ImeGlobal.lastUpdateTime == 0 || ImeGlobal.isCacheLocked()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ImeGlobal.lastUpdateTime > System.currentTimeMillis() - 60_000);
        assertFalse(ImeGlobal.isCacheLocked());
    }

    /** The log upload is due once the whole days since its stamp reach the threshold; being due restarts the count. */
    @Test
    public void logStepIsDueOnceEveryThresholdDays() {
        UploadLogUpdateCommandFactory command = new UploadLogUpdateCommandFactory(RuntimeEnvironment.getApplication());
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        ImeGlobal.abTestConfig.setShortOption(1808, 2);
        ImeGlobal.abTestConfig.setShortOption(1806, 2);
        long day = 86_400_000L;
        ImeGlobal.abTestConfig.setLong((short) 1916, System.currentTimeMillis() - day - day / 2);
        assertFalse(command.checkUploadInterval((short) 1916));
        ImeGlobal.abTestConfig.setLong((short) 1916, System.currentTimeMillis() - 2 * day - 1000);
        assertTrue(command.checkUploadInterval((short) 1916));
        assertFalse(command.checkUploadInterval((short) 1916));
    }

    /** The notices step is due only while the keyboard shows, and 30 minutes after its last run. */
    @Test
    public void noticesStepWaitsHalfAnHour() {
        NotificationUpdateCommandFactory step = new NotificationUpdateCommandFactory(RuntimeEnvironment.getApplication());
        ImeGlobal.abTestConfig.setBoolOption(2439, true);
        AppConfig3.keyboardVisible = true;
        AppConfig3.lockState = 3;
        ImeGlobal.timestampArray[1] = System.currentTimeMillis() - 29 * 60_000L;
        assertFalse(step.isEnabled());
        ImeGlobal.timestampArray[1] = System.currentTimeMillis() - 31 * 60_000L;
        assertTrue(step.isEnabled());
        AppConfig3.keyboardVisible = false;
        assertFalse(step.isEnabled());
    }

    /** The notices step (NotificationUpdateCommand) asks the update server and hands on what changed. */
    @Test
    public void showingTheKeyboardFetchesTheNotices() throws Exception {
        UpdateServer server = UpdateServer.start();
        ImeOnField ime = ImeOnField.start();
        try {
            ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
            server.setNotice("punctuation_blacklist", 11, "/v5/blacklist/punctuation",
                    "[\"" + ime.notes.getPackageName() + "\"]");
            ImeGlobal.abTestConfig.setBoolOption(2439, true);
            ImeGlobal.timestampArray[1] = 0;
            ime.showWindow();
            ime.service.showWindow(true);

            for (int i = 0; i < 100 && (ImeGlobal.timestampArray[1] == 0 || ImeGlobal.isCacheLocked()); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(ImeGlobal.timestampArray[1] > System.currentTimeMillis() - 60_000);
            assertFalse(ImeGlobal.isCacheLocked());
            // the server's notice reached its handler: the editor's app gets voice results unpunctuated
            assertFalse(VoicePunctuationBlacklist.getInstance().isCurrentWordAllowed());
        } finally {
            server.setNotice("punctuation_blacklist", 0, "/v5/blacklist/punctuation", "[]");
            VoicePunctuationBlacklist.getInstance().setPackages(null);
        }
    }

    /** The usage step (WaterflowUpdateCommand) uploads the day's usage data; once the server kept it, its stamp moves. */
    @Test
    public void showingTheKeyboardUploadsTheUsage() throws Exception {
        UpdateServer server = UpdateServer.start();
        ImeOnField ime = ImeOnField.start();
        ImeGlobal.abTestConfig.setBoolOption(2439, true);
        ImeGlobal.abTestConfig.setBoolOption(1839, true);
        ImeGlobal.abTestConfig.setBoolOption(1942, true);
        ImeGlobal.abTestConfig.setInt(2000, 0);
        long stamp = System.currentTimeMillis() - 25 * 3_600_000L;
        ImeGlobal.abTestConfig.setLong((short) 2008, stamp);
        byte network = AppConfig3.mode;
        try {
            AppConfig3.mode = 4;
            ImeGlobal.lastUpdateTime = 0;
            ime.showWindow();
            ime.service.showWindow(true);
            for (int i = 0; i < 100 && (ImeGlobal.abTestConfig.getLong((short) 2008) == stamp || ImeGlobal.isCacheLocked()); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(ImeGlobal.abTestConfig.getLong((short) 2008) > System.currentTimeMillis() - 60_000);
            assertTrue(server.getUploadedPart("an3").length > 0);
        } finally {
            AppConfig3.mode = network;
        }
    }

    /** The split-layout file syncs only while its option asks for it, on a network, with the steps on. */
    @Test
    public void splitLayoutSyncWaitsForItsOption() {
        SyncDnUpdateCommandFactory step = new SyncDnUpdateCommandFactory(RuntimeEnvironment.getApplication());
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        ImeGlobal.abTestConfig.setBoolOption(2439, true);
        AppConfig3.lockState = 1;
        ImeGlobal.abTestConfig.setBoolOption(1882, false);
        assertFalse(step.isEnabled());
        ImeGlobal.abTestConfig.setBoolOption(1882, true);
        assertTrue(step.isEnabled());
        AppConfig3.lockState = 0;
        assertFalse(step.isEnabled());
        AppConfig3.lockState = 1;
        ImeGlobal.abTestConfig.setBoolOption(2439, false);
        assertFalse(step.isEnabled());
    }

    /** The usage upload waits for a network and for its hours (per network type, 24 when unset) since its stamp. */
    @Test
    public void usageUploadIsDueOnANetworkOnceItsHoursPass() {
        UploadWaterflowUpdateCommandFactory step = new UploadWaterflowUpdateCommandFactory(RuntimeEnvironment.getApplication());
        if (ImeGlobal.abTestConfig == null) {
            ImeGlobal.abTestConfig = ImeConfig.getInstance();
        }
        ImeGlobal.abTestConfig.setBoolOption(2439, true);
        ImeGlobal.abTestConfig.setBoolOption(1839, true);
        ImeGlobal.abTestConfig.setBoolOption(1942, true);
        ImeGlobal.abTestConfig.setInt(2000, 0);
        ImeGlobal.abTestConfig.setLong((short) 2008, System.currentTimeMillis() - 25 * 3_600_000L);
        byte network = AppConfig3.mode;
        try {
            AppConfig3.mode = 4;
            assertTrue(step.isEnabled());
            AppConfig3.mode = 0;
            assertFalse(step.isEnabled());
            AppConfig3.mode = 4;
            ImeGlobal.abTestConfig.setLong((short) 2008, System.currentTimeMillis() - 23 * 3_600_000L);
            assertFalse(step.isEnabled());
        } finally {
            AppConfig3.mode = network;
        }
    }
}
