package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.PrivacyCallback;
import com.baidu.ServiceLocator2;
import com.baidu.input.privacy.api.data.PrivacyRecord;
import com.baidu.input.privacy.impl.ui.PrivacyCategoryListActivity;
import com.baidu.input.privacy.impl.ui.PrivacyDeviceInfoActivity;
import com.baidu.input.privacy.impl.ui.PrivacyInfoDownloadActivity;
import com.baidu.input.privacy.impl.ui.PrivacyInfoDownloadSubmitSuccessActivity;
import com.baidu.input.privacy.impl.ui.PrivacyUsageInfoActivity;
import com.baidu.input_vivo.R;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The personal data collection list opens the device's and the features' data pages and saves a copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class PrivacyCategoryPagesTest {

    @Test
    public void theListOpensTheDeviceAndUsagePages() throws Exception {
        // A feature has used the position twice, then the contacts.
        PrivacyCallback privacy = ServiceLocator2.get(PrivacyCallback.class);
        privacy.recordPrivacy(new PrivacyRecord("position", 100));
        privacy.recordPrivacy(new PrivacyRecord("position", 200));
        privacy.recordPrivacy(new PrivacyRecord("contacts", 300));
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        privacy.openCategoryList(settings);
        PrivacyCategoryListActivity list = Robolectric.buildActivity(PrivacyCategoryListActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ListView listView = ImeOnField.find(list.getWindow().getDecorView(), ListView.class);
        ImeOnField.layout(list.getWindow().getDecorView(), 1080, 2340);

        View device = listView.getChildAt(1);
        assertEquals(list.getString(R.string.privacy_category_device_info), ((TextView) device).getText().toString());
        listView.performItemClick(device, 1, 1);
        Intent deviceIntent = shadowOf(list).getNextStartedActivity();
        PrivacyDeviceInfoActivity devicePage = Robolectric.buildActivity(PrivacyDeviceInfoActivity.class, deviceIntent).setup().get();
        RecyclerView rows = ImeOnField.find(devicePage.getWindow().getDecorView(), RecyclerView.class);
        // The heading row, then model, system, app version and screen.
        assertEquals(5, rows.getAdapter().getItemCount());
        ImeOnField.layout(devicePage.getWindow().getDecorView(), 1080, 2340);
        ImeOnField.draw(devicePage.getWindow().getDecorView(), 1080, 2340, "screen-privacy-device-info");
        assertEquals(View.VISIBLE, findText(devicePage.getWindow().getDecorView(), Build.MANUFACTURER + " " + Build.MODEL).getVisibility());

        View usage = listView.getChildAt(2);
        listView.performItemClick(usage, 2, 2);
        Intent usageIntent = shadowOf(list).getNextStartedActivity();
        PrivacyUsageInfoActivity usagePage = Robolectric.buildActivity(PrivacyUsageInfoActivity.class, usageIntent).setup().get();
        ImeOnField.layout(usagePage.getWindow().getDecorView(), 1080, 2340);
        ImeOnField.draw(usagePage.getWindow().getDecorView(), 1080, 2340, "screen-privacy-usage-info");
        // The heading, then one row a kind of data, with how often it was used.
        RecyclerView usageRows = ImeOnField.find(usagePage.getWindow().getDecorView(), RecyclerView.class);
        long kinds = com.baidu.input.privacy.impl.repo.PrivacyRepo.INSTANCE.getRecords().stream().map(r -> r.type).distinct().count();
        assertEquals(1 + kinds, usageRows.getAdapter().getItemCount());
        findText(usagePage.getWindow().getDecorView(), "contacts");
        findText(usagePage.getWindow().getDecorView(), usagePage.getString(R.string.privacy_usage_count, 2));
    }

    @Test
    public void theDownloadRowSavesACopyOfThePersonalData() throws Exception {
        PrivacyCallback privacy = ServiceLocator2.get(PrivacyCallback.class);
        privacy.recordPrivacy(new PrivacyRecord("location", 100));
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        privacy.openCategoryList(settings);
        PrivacyCategoryListActivity list = Robolectric.buildActivity(PrivacyCategoryListActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ListView listView = ImeOnField.find(list.getWindow().getDecorView(), ListView.class);
        ImeOnField.layout(list.getWindow().getDecorView(), 1080, 2340);
        View download = listView.getChildAt(3);
        assertEquals(list.getString(R.string.privacy_info_list_download_title), ((TextView) download).getText().toString());
        listView.performItemClick(download, 3, 3);

        PrivacyInfoDownloadActivity page = Robolectric.buildActivity(PrivacyInfoDownloadActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.privacy_download_submit).performClick();
        PrivacyInfoDownloadSubmitSuccessActivity done = Robolectric.buildActivity(PrivacyInfoDownloadSubmitSuccessActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ImeOnField.layout(done.getWindow().getDecorView(), 1080, 2340);
        ImeOnField.draw(done.getWindow().getDecorView(), 1080, 2340, "screen-privacy-download-done");
        String path = done.getIntent().getStringExtra(PrivacyInfoDownloadSubmitSuccessActivity.EXTRA_PATH);
        findText(done.getWindow().getDecorView(), done.getString(R.string.privacy_info_download_saved, path));
        // The copy holds the device's facts and the features' uses.
        JSONObject copy = new JSONObject(new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), "UTF-8"));
        assertEquals(4, copy.getJSONArray("device").length());
        org.json.JSONArray usage = copy.getJSONArray("usage");
        assertEquals("location", usage.getJSONObject(usage.length() - 1).getString("type"));
    }

    private static TextView findText(View view, String text) {
        TextView found = find(view, text);
        if (found == null) {
            throw new AssertionError("no text " + text);
        }
        return found;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
