package com.baidu.input;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.baidu.AppConfig3;
import com.baidu.simeji.CommomApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Started as the system starts it, the application is the one that the program reads back. */
@RunWith(RobolectricTestRunner.class)
public class NewImeApplicationStartTest {
    @Test
    public void startHandsTheApplicationToItsReaders() {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(application, CommomApplication.getInstance());
        assertSame(application, AppConfig3.getApplication());
    }
}
