/*
 * Base class for sharing a theme, with the platform-specific steps left to subclasses. It picks
 * the image or the without-image path from shareType and launches the share activity with a
 * ShareInfo array. It also writes bitmaps to JPEG files and maps platform codes to names.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.layout.share.ShareInfo;
import com.baidu.input.theme.ThemeInfo;

import java.io.File;
import java.io.FileOutputStream;

public abstract class ThemeShareTask extends BaseTask2 {
    public byte shareType;
    public Context context;
    public ThemeInfo themeInfo;
    public Bitmap thumbnail;

    public abstract void onPlatformSelected(byte b);

    public abstract void prepareShare();

    public abstract void shareWithImage();

    public abstract void shareWithoutImage();

    public ThemeShareTask(Context context, ThemeInfo themeInfo) {
        this.context = context;
        this.themeInfo = themeInfo;
    }

    public void setListener(ShareUtils.ShareCallback shareCallback) {
        this.listener = shareCallback;
    }

    /**
     * Only code 6, which platformName maps to "system", takes the image path; every other value,
     * including the default 0, takes the without-image path.
     */
    public void share() {
        if (this.shareType == 6) {
            shareWithImage();
        } else {
            shareWithoutImage();
        }
    }

    /**
     * A null array launches nothing. Otherwise the array goes under common_share_param along with
     * fixed key, wx_stay_text and action extras.
     */
    public void startShare(ShareInfo[] shareInfoArr) {
        if (shareInfoArr != null) {
            Intent intent = new Intent();
            intent.setClass(this.context, ImeUserExperienceActivity.class);
            intent.putExtra("key", 9);
            intent.putExtra("wx_stay_text", false);
            intent.putExtra("action", (byte) 8);
            intent.putExtra("common_share_param", shareInfoArr);
            this.context.startActivity(intent);
        }
    }

    /**
     * Replaces any existing file and writes a JPEG at quality 100. Any exception, such as a
     * missing directory or a null bitmap, returns false. The stream is closed even when
     * compression fails.
     */
    public boolean saveBitmap(Bitmap bitmap, String str) {
        try {
            File file = new File(str);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void setThumbnail(Bitmap bitmap) {
        this.thumbnail = bitmap;
    }

    /**
     * Maps codes 1 to 6 to platform name strings and returns null for any other value.
     */
    @Override
    public String platformName(byte b) {
        if (b == 1) {
            return "weixin";
        }
        if (b == 2) {
            return "weixincircle";
        }
        if (b == 3) {
            return "qq";
        }
        if (b == 4) {
            return "qzone";
        }
        if (b == 5) {
            return "weibo";
        }
        if (b != 6) {
            return null;
        }
        return "system";
    }
}
