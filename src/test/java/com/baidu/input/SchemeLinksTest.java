package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.baidu.ImeGlobal;
import com.baidu.UrlOpener;
import com.baidu.input.imebusiness.scheme.ImeInnerSchemeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scheme links that open another app or the system browser reach their handlers. */
@RunWith(RobolectricTestRunner.class)
public class SchemeLinksTest {
    @Before
    public void agree() {
        ImeGlobal.abTestConfig.setByteOption(1802, 1);
    }

    /** Runs the scheme activity that {@code intent} names and gives what it started. */
    private static Intent runScheme(Intent intent) {
        assertEquals(ImeInnerSchemeActivity.class.getName(), intent.getComponent().getClassName());
        Activity scheme = Robolectric.buildActivity(ImeInnerSchemeActivity.class, intent).setup().get();
        return shadowOf(scheme).getNextStartedActivity();
    }

    @Test
    public void systemBrowserAndPackageLinksOpenTheirApps() {
        Application app = RuntimeEnvironment.getApplication();
        // An ad's download dialog hands its page to the system browser.
        UrlOpener.openSystemBrowser("https://example.com/page?a=1&b=2");
        Intent view = runScheme(shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/page?a=1&b=2"), view.getData());
        assertNull(view.getPackage());

        // A page's link that opens an address in another app.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.baidu.ImeSchemeRouter.openUrl(from, "openpackageurl?package=com.example.reader&url="
                + Uri.encode("reader://book/7"));
        view = runScheme(shadowOf(from).getNextStartedActivity());
        assertEquals(Uri.parse("reader://book/7"), view.getData());
        assertEquals("com.example.reader", view.getPackage());

        // The misspelt scheme link still opens the scheme it carries.
        com.baidu.ImeSchemeRouter.openUrl(from, "openshcema?scheme=" + Uri.encode("market://details?id=x"));
        view = runScheme(shadowOf(from).getNextStartedActivity());
        assertEquals(Uri.parse("market://details?id=x"), view.getData());

        // An operation's link opens its page in the app's browser.
        com.baidu.ImeSchemeRouter.openUrl(from, "operationactivity?url=" + Uri.encode("https://example.com/act"));
        view = runScheme(shadowOf(from).getNextStartedActivity());
        Intent page = view.getParcelableExtra("redirect_intent");
        assertEquals(ImeSearchActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void operationLinkToALocalFileOpensNoPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The operation's handler opens no local file, whatever the case of its scheme.
        com.baidu.SchemeHandlerFactory.dispatch(from,
                Uri.parse("baiduinputoem://operationactivity?url=" + Uri.encode("FILE:///sdcard/act.html")), false);
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
