package com.baidu.input_vivo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources that aapt linked reach the running app under the ids of the generated R. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesLinkTest {
    @Test
    public void appResourcesLoadUnderTheirIds() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Input", context.getString(R.string.app_name));
    }
}
