/*
 * Static helpers for theme entries and acg resource files, with no state of their own.
 * parseThemeInfo turns one JSON entry into a ThemeInfo with a local path, image addresses, size
 * and flags. The acg methods build paths under the internal acg/ directory and report which of its
 * two expected files exist. The remaining methods draw text or a bitmap centred in a rectangle,
 * read a whole file into bytes and show a network error toast.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ThemeFileUtils {
    public static ThemeInfo parseThemeInfo(JSONObject object, String prefix, String kw) {
        AppMethodBeat.i(153217);
        String baseName = FilePathManager.getInstance().getExternalFilesPath("theme/");
        String baseSkinName = FilePathManager.getInstance().getExternalFilesPath("skins/");
        String imeThemeNameSuffix = SkinResourcePaths.extensions[11];
        String skinThemeNameSuffix = SkinResourcePaths.extensions[1];
        ThemeInfo info = null;
        String overlayId = null;
        // optInt yields 0 when is_skin is missing or not a number, so such entries also take the
        // first branch: a type 2 ThemeInfo under theme/ with extension entry 11. Any other value
        // gives a type 4 ThemeInfo under skins/ with extension entry 1.
        boolean isSkin = object.optInt("is_skin") == 0;
        if (isSkin) {
            ThemeInfo themeInfo = new ThemeInfo((byte) 2);
            String token = object.optString("token");
            overlayId = token;
            themeInfo.path = baseName + token + imeThemeNameSuffix;
            info = themeInfo;
        } else {
            ThemeInfo themeInfo2 = new ThemeInfo((byte) 4);
            String token2 = object.optString("token");
            overlayId = token2;
            themeInfo2.path = baseSkinName + token2 + skinThemeNameSuffix;
            info = themeInfo2;
        }
        // Key, file name and type are all derived from the local path built above, so the path
        // must be set first.
        info.fileKey = ThemeInfo.getFileKey(info.path);
        info.fileName = ThemeInfo.getFileName(info.path);
        info.fileType = ThemeInfo.getFileType(info.path);
        info.token = overlayId;
        info.name = object.optString("name");
        info.author = object.optString("author");
        info.downloads = object.optString("down");
        info.description = object.optString("desc");
        String size = object.optString("size");
        // The size text is cut at the last occurrence of character code 75, parsed as a float and
        // scaled by 1000, so a prefix of 2.5 gives 2500. A size without that character, or with a
        // non-numeric prefix, throws here, because only the promote_type parse below is guarded.
        info.size = (int) (Float.parseFloat(size.substring(0, size.lastIndexOf(75))) * 1000.0f);
        info.url = object.optString("url");
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(kw);
        // Image keys carry the density size, for example imgt_150 at density 1.5. prefix and kw
        // are placed in front to form the thumbnailUrl value.
        sb.append(object.optString("imgt_" + getImageSizeForDensity()));
        info.thumbnailUrl = sb.toString();
        // Preview entries are comma separated and each gets the same prefix and kw. A missing key
        // still yields one entry, prefix plus kw alone, because splitting an empty string returns
        // one empty element.
        String[] imgUrl = object.optString("imgshd_" + getImageSizeForDensity()).split(",");
        info.previewUrls = new ArrayList<>();
        info.versionCode = object.optString("version_code");
        for (String str : imgUrl) {
            info.previewUrls.add(prefix + kw + str);
        }
        // Animation ORs in value 1 and Sound ORs in value 2; any other name is ignored.
        for (String ability : object.optString("abilities").split(",")) {
            if (ability.equals("Animation")) {
                info.abilityFlags = 1 | info.abilityFlags;
            } else if (ability.equals("Sound")) {
                info.abilityFlags |= 2;
            }
        }
        info.isActivity = object.optInt("is_activity") == 1;
        try {
            // An empty or non-integer promote_type falls back to 0 instead of failing the whole
            // parse.
            String promoteType = object.optString("promote_type");
            if (!TextUtils.isEmpty(promoteType)) {
                info.promoteType = Integer.parseInt(promoteType);
            } else {
                info.promoteType = 0;
            }
        } catch (Exception e) {
            info.promoteType = 0;
        }
        info.videoUrl = object.optString("tj_video");
        info.videoThumbUrl = object.optString("tj_video_thumb");
        AppMethodBeat.o(153217);
        return info;
    }

    /**
     * Returns the acg/ directory itself for an empty or null name, which getAcgResourceState uses
     * to list the directory.
     */
    public static String getAcgPath(String fileName) {
        AppMethodBeat.i(153224);
        String dir = FilePathManager.getInstance().getInternalFilesPath("acg/");
        if (!TextUtils.isEmpty(fileName)) {
            String filePath = dir + fileName;
            AppMethodBeat.o(153224);
            return filePath;
        }
        AppMethodBeat.o(153224);
        return dir;
    }

    /**
     * Fixed key string; getBdsFileName appends .bds to it to form the file name looked for in the
     * acg directory.
     */
    public static String getBdsKey() {
        return "aef13cdad73a5b480cb57076dd53a050";
    }

    public static String getBdsFileName() {
        AppMethodBeat.i(153223);
        String fileName = getBdsKey() + ".bds";
        AppMethodBeat.o(153223);
        return fileName;
    }

    public static String getFontFileName() {
        return "acgfont.ttf";
    }

    /**
     * Density buckets: 2.0 and above map to 300, 1.0 and below map to 100, and anything in between
     * maps to 150.
     */
    public static int getImageSizeForDensity() {
        float density = AppConfig3.density;
        if (density >= 2.0f) {
            return 300;
        }
        if (density <= 1.0f) {
            return 100;
        }
        return 150;
    }

    /**
     * States 1 and 2 both mean the .bds file is not listed in the acg directory, or the directory
     * is missing or empty. So this is true exactly when that file is absent, whether or not the
     * font file is there.
     */
    public static boolean isAcgFontAvailable() {
        AppMethodBeat.i(153231);
        int state = getAcgResourceState();
        boolean isAvailable = state == 1 || state == 2;
        AppMethodBeat.o(153231);
        return isAvailable;
    }

    public static boolean hasAcgFontFile() {
        AppMethodBeat.i(153229);
        // Checks the internal files root, not the acg/ directory that getAcgResourceState lists,
        // so the two methods can disagree.
        if (new File(FilePathManager.getInstance().getInternalFilesPath(getFontFileName())).exists()) {
            AppMethodBeat.o(153229);
            return true;
        }
        AppMethodBeat.o(153229);
        return false;
    }

    public static void drawTextCentered(Canvas canvas, String strDrawText, Rect rc, Paint p) {
        AppMethodBeat.i(153218);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // Centres the text's extent from fm.top to fm.bottom inside rc. Example: rc from 0 to 100
        // with fm.top -40 and fm.bottom 10 gives (100 - 10 - 40) / 2 = 25, so the baseline is 65
        // and the glyphs span 25 to 75.
        int baseline = (((rc.top + ((((rc.bottom - rc.top) - fm.bottom) + fm.top) / 2)) - fm.top) + 0) - 0;
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(strDrawText, (float) rc.centerX(), (float) baseline, p);
        AppMethodBeat.o(153218);
    }

    public static void drawBitmapFitCenter(Canvas canvas, BitmapDrawable drawable, Rect rc) {
        float dh;
        float dw;
        AppMethodBeat.i(153221);
        if (drawable == null || rc == null) {
            AppMethodBeat.o(153221);
            return;
        }
        Bitmap bmp = drawable.getBitmap();
        float w = bmp == null ? (float) rc.width() : (float) bmp.getWidth();
        float h = bmp == null ? (float) rc.height() : (float) bmp.getHeight();
        float boxWidth = (float) rc.width();
        float boxHeight = (float) rc.height();
        // Fits the bitmap inside rc while keeping its aspect ratio: a source wider than the box
        // fills the width, otherwise it fills the height. Example: a 200x100 bitmap in a 100x100
        // box is drawn 100x50, offset 25 down. Without a bitmap the box size is used, so the
        // drawable fills rc.
        if (w / h > boxWidth / boxHeight) {
            dh = (h * boxWidth) / w;
            dw = boxWidth;
        } else {
            dw = (w * boxHeight) / h;
            dh = boxHeight;
        }
        // Shifting right by one halves the leftover space, which centres the drawn area.
        int l = rc.left + (((int) (boxWidth - dw)) >> 1);
        int t = rc.top + (((int) (boxHeight - dh)) >> 1);
        drawable.setBounds(new Rect(l, t, (int) (((float) l) + dw), (int) (((float) t) + dh)));
        drawable.draw(canvas);
        AppMethodBeat.o(153221);
    }

    /**
     * Returns 1 when the acg directory is missing, empty or holds neither file, 2 when only the
     * .bds file is absent, 3 when only the font is absent, and -1 when both are present.
     */
    public static int getAcgResourceState() {
        AppMethodBeat.i(153230);
        File dir = new File(getAcgPath(""));
        if (!dir.exists() || !dir.isDirectory()) {
            AppMethodBeat.o(153230);
            return 1;
        }
        List<String> fileList = Arrays.asList(dir.list());
        if (fileList == null || fileList.isEmpty()) {
            AppMethodBeat.o(153230);
            return 1;
        } else if (!fileList.contains(getBdsFileName()) && !fileList.contains(getFontFileName())) {
            AppMethodBeat.o(153230);
            return 1;
        } else if (!fileList.contains(getBdsFileName())) {
            AppMethodBeat.o(153230);
            return 2;
        } else if (!fileList.contains(getFontFileName())) {
            AppMethodBeat.o(153230);
            return 3;
        }
        AppMethodBeat.o(153230);
        return -1;
    }

    public static byte[] readFileBytes(String filePath) {
        AppMethodBeat.i(153232);
        if (TextUtils.isEmpty(filePath)) {
            AppMethodBeat.o(153232);
            return null;
        }
        byte[] bts = null;
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = new FileInputStream(filePath);
            bos = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1. Any exception leaves bts null, so
            // callers get null for an empty path and for a failed read alike.
            byte[] buf = new byte[1024];
            while (true) {
                int read = is.read(buf);
                int n = read;
                if (read == -1) {
                    break;
                }
                bos.write(buf, 0, n);
            }
            bts = bos.toByteArray();
        } catch (Exception e) {
        } finally {
            // Both streams are closed in finally, after success and failure alike.
            IoUtils4.closeQuietly((Closeable) is);
            IoUtils4.closeQuietly(bos);
            AppMethodBeat.o(153232);
        }
        return bts;
    }

    public static void showNetworkErrorToast(Context context) {
        AppMethodBeat.i(153233);
        // A null context does nothing; otherwise a short toast with the network error string is
        // shown.
        if (context == null) {
            AppMethodBeat.o(153233);
            return;
        }
        ToastUtil.showText(context, context.getResources().getString(R.string.usermode_guide_network_error_toast), Toast.LENGTH_SHORT);
        AppMethodBeat.o(153233);
    }
}
