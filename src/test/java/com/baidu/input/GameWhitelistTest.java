package com.baidu.input;

import static org.junit.Assert.assertEquals;

import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.baidu.FilePathManager;
import com.baidu.KvStoreRegistry;
import com.baidu.ModuleManager2;
import com.baidu.NotiCenterApi;
import com.baidu.WhitelistManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import updateserver.UpdateServer;

/**
 * The game keyboard's app whitelist (wl_game_keyboard): the notice centre hands the server's list
 * to its loader, and the game keyboard's text correction applies the harmony corpus only in the
 * editors of the apps that the list names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameWhitelistTest {
    private UpdateServer server;
    private ImeOnField ime;

    @Before
    public void setUp() throws Exception {
        server = UpdateServer.start();
        ime = ImeOnField.start();
        ModuleManager2.get(NotiCenterApi.class).clearVersionCacheAll();
        ModuleManager2.get(NotiCenterApi.class).clearMd5CacheAll();
    }

    @After
    public void tearDown() {
        server.setNotice("game_keyboard_words", 0, "/v5/wordlib/gkw_std", "[]");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private void startInput(String packageName) throws Exception {
        EditorInfo editor = new EditorInfo();
        InputConnection connection = ime.field.onCreateInputConnection(editor);
        editor.packageName = packageName;
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(ime.service, connection, editor, true);
    }

    private static String correct(String text) throws InterruptedException {
        String[] result = new String[1];
        WhitelistManager.getInstance().correctSelectionAsync(text, corrected -> result[0] = corrected);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /** Writes the harmony corpus, lets the notice centre whitelist sgame and starts input in it. */
    private void startSgameWithCorpus(String entries) throws Exception {
        File corpus = new File(FilePathManager.getInstance().getExternalFilesPath("game/") + "harmony_corpus");
        corpus.getParentFile().mkdirs();
        Files.write(corpus.toPath(), ("[{\"entries\":" + entries + "}]").getBytes(StandardCharsets.UTF_8));
        server.setNotice("game_keyboard_words", 7, "/v5/wordlib/gkw_std",
                "[{\"packageName\":\"com.tencent.tmgp.sgame\",\"name\":\"sgame\",\"prefix\":\"com.tencent.tmgp\"}]");
        CountDownLatch done = new CountDownLatch(1);
        ModuleManager2.get(NotiCenterApi.class).requestNoti(done::countDown);
        waitFor(() -> KvStoreRegistry.manager.getPreference("noti_center_version")
                .getLong("game_keyboard_words", 0L) == 7L);

        startInput("com.tencent.tmgp.sgame");
    }

    @Test
    public void onlyWhitelistedGamesGetTheirTextCorrected() throws Exception {
        startSgameWithCorpus("[[\"gg\",\"good game\"]]");
        correct("gg wp");
        Thread.sleep(300);
        assertEquals("good game wp", correct("gg wp"));

        startInput("com.example.notes");
        assertEquals("an app that the list does not name keeps its text", "", correct("gg wp"));
    }

    @Test
    public void aCorpusWordWithADotReplacesOnlyThatWord() throws Exception {
        // The corpus is read once per process; a new process reads the file anew.
        WhitelistManager.getInstance().clearReplacements();
        startSgameWithCorpus("[[\"gg\",\"good game\"],[\"o.k\",\"okay\"]]");
        correct("o.k oak");
        Thread.sleep(300);
        assertEquals("okay oak", correct("o.k oak"));
    }
}
