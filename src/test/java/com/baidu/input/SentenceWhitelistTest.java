package com.baidu.input;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.baidu.FilePathManager;
import com.baidu.SentencePrediction;
import com.baidu.SentenceWhiteList;
import com.baidu.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The sentence prediction's whitelist (WL_SENTENCE_PREDICTION): once enabled, SentencePrediction's
 * list loads from its file, and the query that its predict sends finds a rule for the editors of
 * the apps that the list names and none for others.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SentenceWhitelistTest {
    private static SentenceWhiteList.MatchResult2 query(String packageName) {
        Map<String, Object> params = new HashMap<>();
        params.put("editor_info_type", 6);
        params.put("input_type", 1);
        params.put("hint_text", "");
        params.put("package", packageName);
        return (SentenceWhiteList.MatchResult2) ServiceLocator.query("WL_SENTENCE_PREDICTION", params);
    }

    @Test
    public void onlyTheListedAppsGetARule() throws Exception {
        ImeOnField.start();
        // the list as the app reads it where the native coding of its files is absent
        File list = new File(FilePathManager.getInstance().getInternalFilesPath("sentence_entry_new_whitelist"));
        list.getParentFile().mkdirs();
        Files.write(list.toPath(), "{\"6\":{\"com.example.mail\":[{\"ctrid\":[9]}]}}".getBytes(StandardCharsets.UTF_8));

        SentencePrediction prediction = SentencePrediction.getInstance();
        prediction.setEnabled(true);
        long end = System.currentTimeMillis() + 10000;
        while (prediction.predictor.getWhiteListMap() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }

        assertNotNull(query("com.example.mail").rule);
        assertNull(query("com.example.notes").rule);
    }
}
