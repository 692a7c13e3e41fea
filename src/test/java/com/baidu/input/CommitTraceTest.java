package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.AppPrefs;
import com.baidu.CommitSubmitHandler;
import com.baidu.EditorTextSubmitter;
import com.baidu.ImeSettings2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Typed text reaches the field through the input controller's trace handler (CommitSubmitHandler),
 * which the service makes with its input objects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CommitTraceTest extends KeyboardTour {
    private static final String TRADITIONAL_FLAG = "pref_key_vivo_traditional_commit_text";

    @Test
    public void typedWordIsCommittedThroughTheTraceHandler() throws Exception {
        start();
        assertTrue(service.inputController.traceHandler instanceof CommitSubmitHandler);
        touch('h');
        touch('i');
        touch(SPACE);
        assertEquals("hi", field.getText().toString());
        assertFalse(service.inputController.pendingCommit);
        EditorTextSubmitter submitter = (EditorTextSubmitter) service.inputController.getTextSubmitter();
        assertTrue(submitter.submitted.toString().contains("hi"));
    }

    /** In a Chinese type with spell on, a traditional commit is remembered; a simplified one is not. */
    @Test
    public void traditionalCommitSetsTheFlagOnlyForTraditionalText() throws Exception {
        start();
        ImeSettings2.enableSpell = true;
        service.inputModeController.currentType = 33;
        AppPrefs.defaultLog.putBoolean(TRADITIONAL_FLAG, false);

        service.inputController.commit("这个");
        assertFalse(AppPrefs.defaultLog.getBoolean(TRADITIONAL_FLAG, false));
        service.inputController.commit("這個");
        assertTrue(AppPrefs.defaultLog.getBoolean(TRADITIONAL_FLAG, false));
        assertEquals("这个這個", field.getText().toString());
    }
}
