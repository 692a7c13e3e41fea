package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.ActivityRouter2;
import com.baidu.ImeGlobal;
import com.baidu.ResourceStrings;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The router's contacts entry (code 15) opens the update screen with type 2, which reads the
 * phone's contacts into the input method's contact words and says how it went.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ContactImportTest {
    /** The phone's contacts: one person with a mobile number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String path = uri.getPath();
            if ("/contacts".equals(path) || "/data/phones".equals(path)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    row[i] = column.equals(ContactsContract.Contacts.DISPLAY_NAME) ? "王小明"
                            : column.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? "13800138000"
                            : column.equals(ContactsContract.CommonDataKinds.Phone.TYPE)
                            ? ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE : "1";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theContactsEntryImportsThePhonesContacts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImeOnField.start();
        ImeGlobal.abTestConfig.setBoolOption(2439, true);
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ImeGlobal.abTestConfig.setLong((short) 1826, 0L);

        assertTrue(ActivityRouter2.navigate(app, (byte) 15, null));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeUpdateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((byte) 2, next.getByteExtra("type", (byte) 0));

        ImeUpdateActivity screen = Robolectric.buildActivity(ImeUpdateActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The contacts are read off the main thread; their result comes back as a dialog.
        for (int i = 0; i < 200 && ImeGlobal.abTestConfig.getLong(1826) == 0L; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ImeGlobal.abTestConfig.getLong(1826) > 0L);
        Dialog result = null;
        for (int i = 0; i < 100 && !(result != null && result.isShowing() && !(result instanceof ProgressDialog)); i++) {
            SystemClock.sleep(20);
            ShadowLooper.idleMainLooper();
            result = ShadowDialog.getLatestDialog();
        }
        assertNotNull(result);
        assertTrue(result.isShowing());
        ScreenShots.draw(result.getWindow().getDecorView(), "contact-import-done");
        assertTrue(texts(result.getWindow().getDecorView()).contains(ResourceStrings.infos[60]));

        // Its button ends the work, and the update screen closes with it.
        ((AlertDialog) result).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
