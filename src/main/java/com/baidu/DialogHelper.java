/*
 * Two independent jobs share these statics. Dialog display goes through the single currentDialog
 * slot: show() waits for a visible predecessor to be dismissed and then 400 ms more, while
 * showDirect() and showDialog() display at once. Font selection resolves a name through createFont
 * to the system font, the built-in ACG font, or a font file under the external .font/ directory.
 * After a load attempt the code saves the name, sets systemFontActive, hands the Typeface to
 * PunctuationTypeface, rebuilds the offset table through applyOffsets and reports a result code to
 * the listener.
 */
package com.baidu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import com.baidu.input.dialog.ImeAlertDialog;
import com.baidu.input_vivo.R;
import com.baidu.speech.dcs.connection.Util;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * @description: Dialog帮助类（新）
 * Shows the app's dialogs one after the other, and loads and switches the keyboard font: it
 * stores the chosen name under preference key 357 and a display name under key 358, and keeps
 * systemFontActive, the PunctuationTypeface instance and the stored offset table in step with it.
 */
public final class DialogHelper {

    public static final DialogHelper instance; // 采用单例模式构造
    public static Dialog currentDialog; // 当前的Dialog
    /**
     * Built in the static initializer with the no-argument constructor, so it posts to the Looper
     * of the thread that first loads this class.
     */
    public static final Handler handler; // Handler

    /**
     * 功 能：显示Dialog
     * 说 明：需要先隐藏之前的Dialog并等待400ms，再显示当前的Dialog
     *
     * @param dialog Dialog
     */
    public final static void show(Dialog dialog , boolean root) {
        AppMethodBeat.i(146008);
        AppConfig3.currentDialog = dialog;
        // A showing predecessor is dismissed and the new dialog is chained onto its dismissal. A
        // predecessor that exists but is not showing, or no predecessor at all, lets the new
        // dialog show immediately.
        if (currentDialog != null) {
            Preconditions4.checkNotNull(currentDialog);
            if (currentDialog.isShowing()) {
                // This replaces whatever dismiss listener the previous dialog had, so its
                // dismissal now only schedules the new dialog.
                currentDialog.setOnDismissListener( dialogInterface -> showAfterDismiss(dialog , root , dialogInterface));
                currentDialog.dismiss();
            } else {
                ImeGlobal.showDialogConditional(dialog , root);
                currentDialog = dialog;
            }
        } else {
            ImeGlobal.showDialogConditional(dialog , root);
            currentDialog = dialog;
        }
        AppMethodBeat.o(146008);
    }

    /**
     * 功 能：显示Dialog
     *
     * @param dialog Dialog
     */
    public final static void showDirect( Dialog dialog , boolean root) {
        AppMethodBeat.i(146010);
        ImeGlobal.showDialogConditional(dialog , root);
        AppMethodBeat.o(146010);
    }

    /**
     * 功 能：显示 并 Dialog等待消失
     *
     * @param dialog Dialog
     */
    public final static void showAfterDismiss( Dialog dialog , boolean root , DialogInterface dialogInterface) {
        AppMethodBeat.i(146011);
        // The 400 ms delay runs from the predecessor's dismissal callback, not from the show()
        // call; currentDialog already points at the new dialog before it is on screen.
        handler.postDelayed(() -> showDirect( dialog , root), 400L); // 等待消失400ms，显示当前的Dialog
        currentDialog = dialog;
        AppMethodBeat.o(146011);
    }

    /**
     * 功 能：消失当前Dialog
     */
    public final static void dismiss() {
        AppMethodBeat.i(146009);
        // currentDialog is not cleared, so a later show() finds it not showing and displays its
        // dialog right away.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        AppMethodBeat.o(146009);
    }

    static {
        AppMethodBeat.i(146012);
        instance = new DialogHelper();
        handler = new Handler();
        AppMethodBeat.o(146012);
    }


    // ---- The keyboard font: loading, switching and the stored choice (preference keys 357, 358) ----

    private static final String ALIAS_FONT_NAME_ACG = "acgfont";
    /**
     * createFont routes only this alias to setSystemFont. isSystemFontToken also accepts "system",
     * which is the name actually stored for the system font.
     */
    private static final String ALIAS_FONT_NAME_SYSTEM = "systemfontoken";
    /**
     * Saved under key 357 when the ACG font loads. isAcgFont treats it and "acgfont" alike, and
     * getCurrentFontName maps either one back to this value.
     */
    private static final String DEFAULT_FONT_ACG_TOKEN = "a5179cb86268f52db43fa23166d2451c";
    /**
     * Lazily created from the keymap.ttf asset and reset to null when a file or ACG load begins,
     * so the next lookup recreates it.
     */
    public static Typeface keymapTypeface;
    /**
     * Set true by setSystemFont and by any load that fails to create a Typeface; set false after a
     * successful file or ACG load.
     */
    public static boolean systemFontActive;

    public static void handleFlag(boolean z) {
    }

    /**
     * Result of prepareFontFile. path stays null when no usable file was found, and converted is
     * true only when a .btf was decrypted into the .ttf path.
     */
    public static class FontFileInfo {
        public String path;
        public boolean converted = false;
    }

    /**
     * An ImeAlertDialog is shown through ImeGlobal instead of its own show(). A null dialog is
     * ignored.
     */
    public static void showDialog(Dialog dialog) {
        AppMethodBeat.i(136503);
        if (dialog instanceof ImeAlertDialog) {
            ImeGlobal.showDialogDefault((ImeAlertDialog) dialog);
        } else if (dialog != null) {
            dialog.show();
        }
        AppMethodBeat.o(136503);
    }

    public static void setSystemFont(Context context, FontLoadListener<Typeface> fontLoadListener) {
        // Always succeeds: the system choice is saved under keys 357 and 358, its offset table is
        // applied, and the listener receives code 0 with Typeface.DEFAULT. keymapTypeface is left
        // as is.
        AppMethodBeat.i(136518);
        PunctuationTypeface.getInstance().setTypeface(Typeface.DEFAULT);
        saveFontName("system", context.getString(R.string.system_font_name));
        Logger5.info("FontUtils", "createSystemFont:system");
        systemFontActive = true;
        applyOffsets("system");
        if (fontLoadListener != null) {
            fontLoadListener.onFontLoaded(0, Typeface.DEFAULT);
        }
        AppMethodBeat.o(136518);
    }

    public static Typeface getCurrentTypeface() {
        AppMethodBeat.i(136505);
        Typeface keymapTypeface2;
        // A stored system name picks the keymap.ttf typeface, except when the Simeji font flag is
        // on and the current language is not a Bo locale; that case gives Typeface.DEFAULT. Any
        // other stored name uses whatever PunctuationTypeface holds.
        if (isSystemFontToken(getCurrentFontName())) {
            if (ImeGlobal.isSimejiFontEnabled()) {
                if (LanguageUtils2.isBoLocale(LanguageManager.getInstance().currentLanguage())) {
                    keymapTypeface2 = getKeymapTypeface(ImeGlobal.imeService);
                } else {
                    keymapTypeface2 = Typeface.DEFAULT;
                }
            } else {
                keymapTypeface2 = getKeymapTypeface(ImeGlobal.imeService);
            }
        } else {
            keymapTypeface2 = PunctuationTypeface.getInstance().getTypeface();
        }
        AppMethodBeat.o(136505);
        return keymapTypeface2;
    }

    public static boolean isSystemFontToken(String str) {
        AppMethodBeat.i(136529);
        boolean z;
        // True for exactly "system" or "systemfontoken". Null or any other string gives false,
        // because equals is called on the literal.
        if (!"system".equals(str)) {
            if (!"systemfontoken".equals(str)) {
                z = false;
                AppMethodBeat.o(136529);
                return z;
            }
        }
        z = true;
        AppMethodBeat.o(136529);
        return z;
    }

    public static boolean isSystemFontActive() {
        return systemFontActive;
    }

    public static void applyOffsetsIfNeeded() {
        AppMethodBeat.i(136514);
        // The stored table is read back from "keyboard_ttf_offsets" with an empty default. Only
        // when it cannot be parsed is the table rebuilt for the current font and stored again.
        if (!PunctuationTypeface.parseOffsetTable(AppPrefs.legacyLog.getString("keyboard_ttf_offsets", ""))) {
            applyCurrentOffsets();
        }
        AppMethodBeat.o(136514);
    }

    public static void updateAcgFontTime() {
        AppMethodBeat.i(136536);
        PreferenceStore defaultLog = AppPrefs.defaultLog;
        if (defaultLog != null) {
            defaultLog.putLong("key_acg_font_update_time", System.currentTimeMillis());
            defaultLog.apply();
        }
        AppMethodBeat.o(136536);
    }

    public static SlotCodec createFontAdapter() {
        AppMethodBeat.i(136530);
        SlotCodec skinConfig;
        // The A/B test flag wins over the device check, and SkinConfigOld is the fallback when
        // neither applies.
        if (ImeGlobal.isAbTestEnabled()) {
            skinConfig = new SkinConfigNew();
        } else if (DeviceRomInfo.isSpecialDevice()) {
            skinConfig = new SlotCodecImpl();
        } else {
            skinConfig = new SkinConfigOld();
        }
        AppMethodBeat.o(136530);
        return skinConfig;
    }

    public static Typeface getKeymapTypeface(Context context) {
        AppMethodBeat.i(136504);
        // The asset is loaded once and cached; the context is used only on the first call after
        // keymapTypeface was reset.
        if (keymapTypeface == null) {
            keymapTypeface = Typeface.createFromAsset(context.getAssets(), "keymap.ttf");
        }
        Typeface typeface = keymapTypeface;
        AppMethodBeat.o(136504);
        return typeface;
    }

    public static void createFont(Context context, String str, String str2, FontLoadListener<Typeface> fontLoadListener) {
        AppMethodBeat.i(136509);
        Logger5.info("FontUtils", "createFont start");
        // Only the exact alias selects the system font, and names matching isAcgFont select the
        // built-in ACG font. Anything else becomes a file path built as the external .font/ path
        // plus name plus .ttf, so "abc" becomes .font/abc.ttf. str2 is passed on as the display
        // name.
        if (ALIAS_FONT_NAME_SYSTEM.equals(str)) {
            setSystemFont(context, fontLoadListener);
        } else if (isAcgFont(str)) {
            loadAcgFont(context, fontLoadListener);
        } else {
            createFontFromFile(context, FilePathManager.getInstance().getExternalFilesPath(".font/") + str + ".ttf", str, str2, fontLoadListener);
        }
        AppMethodBeat.o(136509);
    }

    public static String getCurrentFontName() {
        AppMethodBeat.i(136525);
        PreferenceStore legacyLog = AppPrefs.legacyLog;
        String stringByKey;
        String str;
        if (legacyLog != null) {
            // Falls back to "system" when key 357 is absent or the store is missing. Either ACG
            // name is reported as the token, so callers compare against a single value.
            stringByKey = legacyLog.getStringByKey(357, "system");
            str = isAcgFont(stringByKey) ? DEFAULT_FONT_ACG_TOKEN : stringByKey;
            AppMethodBeat.o(136525);
            return str;
        }
        stringByKey = "system";
        AppMethodBeat.o(136525);
        return stringByKey;
    }

    public static boolean isAcgFont(String str) {
        AppMethodBeat.i(136527);
        boolean z;
        if (DEFAULT_FONT_ACG_TOKEN.equals(str)) {
            z = true;
        } else {
            z = ALIAS_FONT_NAME_ACG.equals(str);
        }
        AppMethodBeat.o(136527);
        return z;
    }

    public static void saveFontName(String str, String str2) {
        AppMethodBeat.i(136528);
        PreferenceStore legacyLog = AppPrefs.legacyLog;
        // Key 357 holds the internal font name and key 358 the display name; both are written in
        // one apply().
        legacyLog.putStringByKey(357, str);
        legacyLog.putStringByKey(358, str2);
        legacyLog.apply();
        AppMethodBeat.o(136528);
    }

    public static FontFileInfo prepareFontFile(String str) {
        AppMethodBeat.i(136531);
        FontFileInfo fontFileInfo = new FontFileInfo();
        String externalFilesPath = FilePathManager.getInstance().getExternalFilesPath(".font/");
        String ttfPath = externalFilesPath + str + ".ttf";
        File file = new File(ttfPath);
        // A .ttf counts only if it exists with nonzero length, so an empty .ttf is treated as
        // absent and overwritten from the .btf. For name "abc" the lookup is .font/abc.ttf, then
        // .font/abc.btf.
        if (file.exists() && file.length() > 0) {
            fontFileInfo.path = ttfPath;
            fontFileInfo.converted = false;
        } else {
            String btfPath = externalFilesPath + str + ".btf";
            if (new File(btfPath).exists()) {
                String targetPath = externalFilesPath + str + ".ttf";
                try {
                    decryptFontFile(btfPath, targetPath);
                    fontFileInfo.path = targetPath;
                    fontFileInfo.converted = true;
                } catch (Exception e) {
                    Logger11.logException(e);
                    Logger5.error("FontUtils", "FontUtils/getAvaliableFontPath:" + e.toString());
                    // A failed decryption deletes the partly written .ttf and leaves path null, so
                    // the next call retries from the .btf.
                    FileUtils8.forceDelete(targetPath);
                }
            } else {
                Logger5.error("FontUtils", "FontUtils/getAvaliableFontPath:btf not exist");
            }
        }
        AppMethodBeat.o(136531);
        return fontFileInfo;
    }

    public static void createFontFromFile(Context context, String str, String str2, String str3, FontLoadListener<Typeface> fontLoadListener) {
        String str4 = str;
        Context context2 = context;
        String str5 = str2;
        FontLoadListener<Typeface> fontLoadListener2 = fontLoadListener;
        AppMethodBeat.i(136511);
        // str is the font file path, str2 the internal name and str3 the display name. An empty
        // path reports code 4 and returns without touching any state.
        if (TextUtils.isEmpty(str)) {
            if (fontLoadListener2 != null) {
                fontLoadListener2.onFontLoaded(4, null);
            }
            AppMethodBeat.o(136511);
            return;
        }
        Typeface typeface;
        File file = new File(str);
        int lastIndexOf = str4.lastIndexOf(".");
        int lastIndexOf2 = str4.lastIndexOf("/");
        // Without a given name, the name is cut from the path between its last '/' and its last
        // '.'.
        String substringRange = TextUtils.isEmpty(str2) ? StringUtils6.substringRange(str4, lastIndexOf2, lastIndexOf) : str5;
        keymapTypeface = null;
        if (!file.exists()) {
            // fall back to the zipped font next to the expected .ttf
            String basePath = StringUtils6.substringRange(str4, 0, lastIndexOf);
            // A missing .ttf is replaced by the first entry of the same-named .zip, so
            // .font/abc.ttf is extracted from .font/abc.zip. Only a missing .zip aborts, with code
            // 1. Extraction errors are logged inside unzipFontFile, and the load is still
            // attempted.
            File file2 = new File(basePath + ".zip");
            try {
                unzipFontFile(new FileInputStream(file2), basePath + ".ttf");
            } catch (FileNotFoundException e) {
                Logger11.logException(e);
                if (fontLoadListener2 != null) {
                    fontLoadListener2.onFontLoaded(1, null);
                }
                AppMethodBeat.o(136511);
                return;
            }
        }
        int i;
        try {
            Logger5.info("FontUtils", "createFromFile  start");
            // A creation failure becomes code 8 with a null typeface instead of an exception.
            typeface = Typeface.createFromFile(file);
            i = 0;
        } catch (Exception e2) {
            Logger11.logException(e2);
            i = 8;
            typeface = null;
        }
        Logger5.info("FontUtils", "createFont end");
        // On failure the stored choice falls back to the system font, but PunctuationTypeface
        // still receives the null typeface and the listener gets code 8 with null.
        if (typeface != null) {
            systemFontActive = false;
            saveFontName(substringRange, str3);
        } else {
            systemFontActive = true;
            substringRange = "system";
            saveFontName(substringRange, context2.getString(R.string.system_font_name));
        }
        PunctuationTypeface.getInstance().setTypeface(typeface);
        // Offsets are rebuilt for the name actually saved, so a failed load applies the system
        // table.
        applyOffsets(substringRange);
        if (fontLoadListener2 != null) {
            fontLoadListener2.onFontLoaded(i, typeface);
        }
        AppMethodBeat.o(136511);
    }

    // .btf layout: 4-byte length, an AES-encrypted block of that length, then the plain rest of the font
    public static void decryptFontFile(String str, String str2) throws IOException {
        AppMethodBeat.i(136534);
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(str);
            byte[] bArr = new byte[4];
            for (int i = 0; i < 4; i++) {
                bArr[i] = (byte) inputStream.read();
            }
            // The four header bytes are read one at a time and converted to the length of the
            // encrypted block. That block is then read byte by byte into an array of that size.
            int length = Util.byteArrayToInt(bArr);
            byte[] bArr2 = new byte[length];
            for (int i = 0; i < length; i++) {
                bArr2[i] = (byte) inputStream.read();
            }
            // Only this block passes through AESDecrypt; the cipher comes from AppConfig3.
            byte[] AESDecrypt = AppConfig3.cipher.AESDecrypt(bArr2);
            File file = new File(str2);
            if (file.exists()) {
                FileUtils8.forceDelete(file);
            }
            outputStream = new FileOutputStream(file);
            outputStream.write(AESDecrypt);
            byte[] buffer = new byte[4096];
            // After the decrypted block, the rest of the source is copied unchanged in 4 KB chunks
            // until read returns -1.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed quietly even when an exception propagates to the caller;
            // prepareFontFile turns such an exception into deleting the target.
            IoUtils4.closeQuietly((Closeable) inputStream);
            IoUtils4.closeQuietly(outputStream);
            AppMethodBeat.o(136534);
        }
    }

    // extracts only the first entry of the archive
    public static void unzipFontFile(InputStream inputStream, String str) {
        AppMethodBeat.i(136513);
        ZipInputStream zipInputStream = null;
        FileOutputStream outputStream = null;
        try {
            zipInputStream = new ZipInputStream(inputStream);
            byte[] bArr = new byte[1024];
            // An empty archive writes nothing. A null stream from openOutputStream skips the copy
            // but still closes the entry.
            if (zipInputStream.getNextEntry() != null) {
                outputStream = FileUtils8.openOutputStream(str, false);
                if (outputStream != null) {
                    while (true) {
                        int read = zipInputStream.read(bArr);
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(bArr, 0, read);
                    }
                }
                zipInputStream.closeEntry();
            }
        } catch (Exception e) {
            // Any failure is only logged, so callers learn of it solely through the target file
            // being absent or short.
            Logger11.logException(e);
        } finally {
            IoUtils4.closeQuietly(zipInputStream);
            IoUtils4.closeQuietly(outputStream);
            AppMethodBeat.o(136513);
        }
    }

    public static void copyFile(String str, String str2) {
        AppMethodBeat.i(136517);
        try {
            FileUtils8.copyFileByPath(str, str2);
        } catch (Exception e) {
            Logger11.logException(e);
        }
        AppMethodBeat.o(136517);
    }

    public static void applyCurrentOffsets() {
        AppMethodBeat.i(136519);
        applyOffsets(getCurrentFontName());
        AppMethodBeat.o(136519);
    }

    public static void applyOffsets(String str) {
        AppMethodBeat.i(136520);
        // ACG and system names first try their built-in table from string resources and fall back
        // to refreshOffsets if it does not parse. Any other font always uses refreshOffsets.
        if (isAcgFont(str)) {
            if (!PunctuationTypeface.parseOffsetTable(AppConfig3.getApplication().getString(R.string.acgfont_default_offsets))) {
                PunctuationTypeface.refreshOffsets();
            }
        } else if (isSystemFontToken(str)) {
            if (!PunctuationTypeface.parseOffsetTable(AppConfig3.getApplication().getString(R.string.system_default_offsets))) {
                PunctuationTypeface.refreshOffsets();
            }
        } else {
            PunctuationTypeface.refreshOffsets();
        }
        // The resulting table is persisted under "keyboard_ttf_offsets", which
        // applyOffsetsIfNeeded reads back.
        String serializeOffsetTable = PunctuationTypeface.serializeOffsetTable();
        AppPrefs.legacyLog.putString("keyboard_ttf_offsets", serializeOffsetTable).apply();
        AppMethodBeat.o(136520);
    }

    public static void loadAcgFont(Context context, FontLoadListener<Typeface> fontLoadListener) {
        AppMethodBeat.i(136523);
        String stringBuilder = FilePathManager.getInstance().getExternalFilesPath(".font/" + DEFAULT_FONT_ACG_TOKEN + ".ttf");
        File file = new File(stringBuilder);
        // Searches the external .font/ token file first, then the internal files copy. When
        // neither exists, the listener gets code 4 and no state changes.
        if (!file.exists()) {
            // The font list installs the built-in font's file in the internal files.
            file = new File(FilePathManager.getInstance().getInternalFilesPath(ThemeFileUtils.getFontFileName()));
        }
        if (file.exists()) {
            keymapTypeface = null;
            int i;
            Typeface createFromFile = null;
            try {
                createFromFile = Typeface.createFromFile(file);
                i = 0;
            } catch (Exception e) {
                // A file that fails to load is deleted, so the next attempt falls back to the
                // other location or reports code 4.
                FileUtils8.forceDelete(file);
                Logger11.logException(e);
                i = 8;
            }
            String fontName = DEFAULT_FONT_ACG_TOKEN;
            if (createFromFile != null) {
                systemFontActive = false;
                saveFontName(DEFAULT_FONT_ACG_TOKEN, context.getString(R.string.acgfont_default_name));
            } else {
                systemFontActive = true;
                saveFontName("system", context.getString(R.string.system_font_name));
                fontName = "system";
            }
            PunctuationTypeface.getInstance().setTypeface(createFromFile);
            applyOffsets(fontName);
            if (fontLoadListener != null) {
                fontLoadListener.onFontLoaded(i, createFromFile);
            }
            AppMethodBeat.o(136523);
            return;
        }
        if (fontLoadListener != null) {
            fontLoadListener.onFontLoaded(4, null);
        }
        AppMethodBeat.o(136523);
    }
}
