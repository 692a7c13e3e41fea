/*
 * Opens the bundled help pages in the in-app browser. On the first successful click, the help.zip
 * asset is read into memory and every entry is written to the help directory, replacing existing
 * files. It then builds a file URL for index.htm. When user agreement is needed, it starts the
 * agreement action and stores a callback, so the browser opens only on confirm. Otherwise it opens
 * the browser at once.
 */
package com.baidu.input.pref;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.baidu.FileHelper;
import com.baidu.AssetReader;
import com.baidu.PathManager;
import com.baidu.AppContextHolder;
import com.baidu.NotiActions;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.common.utils.ZipLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 使用帮助解压并打开
 */
public final class HelpPref extends Preference {

    private AlertDialog helpDialog;
    /**
     * Stays false until one extraction pass writes every entry, so a failed pass is retried on the
     * next click.
     */
    private boolean helpExtracted;            // 使用帮助

    public HelpPref(Context context, AttributeSet attrs) {
        super(context, attrs);
        helpExtracted = false;
    }

    @Override
    protected final void onClick() {
        if (helpDialog == null || !helpDialog.isShowing()) {
            final Context context = getContext();
            // 仅第一次需解压，随后不再需
            if (!helpExtracted) {
                // The whole archive is loaded into memory before unzipping.
                byte[] buf = AssetReader.read(getContext(), "help.zip");
                ZipInputStream zin = new ZipInputStream(
                        new ByteArrayInputStream(buf));
                // Any exception during extraction is swallowed and leaves helpExtracted false; the
                // code then still goes on to open the browser with whatever files exist.
                try {
                    byte[] bb = new byte[4096];
                    while (true) {
                        ZipEntry ze = zin.getNextEntry();
                        if (ze == null) {
                            break;
                        }
                        String pnName = ze.getName();
                        pnName = ZipLoader
                                .zipLoaderRemoveTwoDotsInPath(pnName);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] content;
                        while (true) {
                            int length = zin.read(bb);

                            // A read returning -1 at the end of the entry, or 0, ends the loop and
                            // collects the buffered bytes.
                            if (length > 0) {
                                baos.write(bb, 0, length);
                            } else {
                                content = baos.toByteArray();
                                break;
                            }
                        }
                        zin.closeEntry();

                        // An existing file is deleted before being rewritten with the new content.
                        FileHelper.delete(PathManager.getInstance().getHelpPath(pnName));
                        FileOutputStream fos = new FileOutputStream(
                                PathManager.getInstance().getHelpPath(pnName));
                        // The stream is closed even when write throws; the exception then reaches
                        // the outer catch.
                        try {
                            fos.write(content);
                        } finally {
                            fos.close();
                        }
                    }
                    // Set only after every entry is written; later clicks on this instance skip
                    // extraction.
                    helpExtracted = true;
                } catch (Exception exe) {
                }
            }

            try {
                final String indexUrl
                        = "file://" + PathManager.getInstance().getHelpPath("index.htm");
                // Action 37 with "15" starts the agreement flow. The return stops the browser from
                // opening now, and it opens later only in onConfirm; onCancel does nothing.
                if (AppContextHolder.needsUserAgreement()) {
                    NotiActions.startAction(context,
                            (byte) 37,
                            "15");

                    ImeUserExperienceActivity.experienceCallback = new ImeUserExperienceActivity.ExperienceCallback() {

                        @Override
                        public void onConfirm(byte data) {
                            BrowseParam data1
                                    = new BrowseParam.Builder(1)
                                    .setUrl(indexUrl)
                                    .setSource(AppContextHolder.browseSource)
                                    .build();
                            NotiActions.openBrowser(context, data1);
                        }

                        @Override
                        public void onCancel(byte netError) {

                        }
                    };
                    return;
                }
                // The same browse request as in the callback, built directly when no agreement is
                // needed.
                BrowseParam BrowserDesc
                        = new BrowseParam.Builder(1)
                        .setUrl(indexUrl)
                        .setSource(AppContextHolder.browseSource)
                        .build();
                NotiActions.openBrowser(context, BrowserDesc);
            } catch (Exception exe) {
            }
        }
    }

}
