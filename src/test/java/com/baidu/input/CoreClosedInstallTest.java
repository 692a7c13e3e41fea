package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.ImeGlobal;
import com.baidu.iptcore.IptCoreInterface;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dictionary calls go to the input core only while it is open: with the core closed, a
 * dictionary install fails and leaves its downloaded file in place for a later try.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreClosedInstallTest {
    @Test
    public void anInstallWhileTheCoreIsClosedFailsAndKeepsTheFile() throws Exception {
        assertFalse(IptCoreInterface.get().isCoreOpened());
        File cell = new File(RuntimeEnvironment.getApplication().getFilesDir(), "words.bcd");
        Files.write(cell.toPath(), new byte[] {1, 2, 3, 4});

        assertEquals(-1, ImeGlobal.getCacheManager().installCell(cell.getPath()));
        assertTrue(cell.exists());
    }
}
