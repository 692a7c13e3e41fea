/*
 * Supports the keyboard's OCR feature: it starts the camera screen after consent and permission
 * checks, turns a picked image into a letterboxed bitmap, then JPEG and Base64 text, and sends it
 * as an OCR request. It also merges the response's word segments into paragraph text and saves the
 * chosen translation languages. Static fields hold a snapshot of the last editor's action id,
 * input type, field id and package name. updateEditInfoSnapshot must run after preEditorInfo is
 * set, so that matchPreEditInfo and getPackageDisplayName compare against current values. Each
 * AppMethodBeat.i call is matched by an o call with the same number before every return or throw.
 */
package com.baidu.input.ime.ocr;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Logger5;
import com.baidu.PermissionManager;
import com.baidu.input.ime.ocr.bean.OCRBaseBean;
import com.baidu.input.ime.ocr.bean.OcrPackageInfoBean;
import com.baidu.input.ime.ocr.bean.OcrResponse;
import com.baidu.input.ime.ocr.ui.OcrCameraActivity;
import com.baidu.input.ime.ocr.ui.OcrMaskActivity;
import com.baidu.input.ime.ocr.ui.ocrresult.OcrResultActivity;
import com.baidu.input.ime.ocr.ui.ocrresult.OcrTranslateResultActivity;
import com.baidu.input.ime.searchservice.bean.WheelLangSelectedBean;
import com.baidu.input_vivo.R;
import com.baidu.ResponseCallback2;
import com.baidu.AssetUtils;
import com.baidu.CtaPermissionManager;
import com.baidu.PermissionUtils4;
import com.baidu.ImeGlobal;
import com.baidu.AppPrefs;
import com.baidu.NetworkApi;
import com.baidu.PermissionBase;
import com.baidu.Logger11;
import com.baidu.ThreadPool2;
import com.baidu.PermissionBaseImpl;
import com.baidu.PermissionCallback3;
import com.baidu.PermissionCheckStatus;
import com.baidu.AppConfig3;
import com.baidu.ActivityRouter2;
import com.baidu.IoUtils4;
import com.baidu.TranslateLanguageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OcrHelper {
    /**
     * Filled once in the static block with four resource ids; the double-brace initializer makes
     * it an anonymous ArrayList subclass, so the final reference can still be changed by add or
     * remove.
     */
    public static final List<Integer> disableResultIds;
    /**
     * Only read here: when true, hideKeymapPopup shows the floating popup instead of letting the
     * camera open.
     */
    public static boolean keymapPopupShowing;
    public static boolean popupEnabledFlag;
    public static int preActionId;
    /**
     * Source for updateEditInfoSnapshot; the four pre* fields below are copies of its values taken
     * at snapshot time.
     */
    public static EditorInfo preEditorInfo;
    public static int preFieldId;
    public static int preInputType;
    public static String prePackageName;
    public static String unusedString;

    static {
        AppMethodBeat.i(144778);
        disableResultIds = new ArrayList<Integer>() {
            {
                AppMethodBeat.i(136432);
                add(Integer.valueOf(R.id.ocr_disable_translate_temp_result));
                add(Integer.valueOf(R.id.ocr_disable_result));
                add(Integer.valueOf(R.id.ocr_disable_translate_raw_result));
                add(Integer.valueOf(R.id.ocr_disable_translate_result));
                AppMethodBeat.o(136432);
            }
        };
        AppMethodBeat.o(144778);
    }

    /**
     * Uses the language manager's stored selection; when loadSelected returns null it falls back
     * to a fresh "auto" to "zh" selection built by createSelected.
     */
    public static WheelLangSelectedBean getLangSelectedOrDefault(Context context) {
        TranslateLanguageManager translateLangManager;
        AppMethodBeat.i(144762);
        translateLangManager = new TranslateLanguageManager(context);
        WheelLangSelectedBean loadSelected = translateLangManager.loadSelected();
        if (loadSelected == null) {
            loadSelected = translateLangManager.createSelected("auto", "zh");
            AppMethodBeat.o(144762);
            return loadSelected;
        }
        AppMethodBeat.o(144762);
        return loadSelected;
    }

    /**
     * A null editor resets the ids to 0 and the package to null; since matchPreEditInfo rejects a
     * null package and equals(null) is false, nothing can match until a new snapshot is taken.
     */
    public static void updateEditInfoSnapshot() {
        EditorInfo editorInfo = preEditorInfo;
        if (editorInfo == null) {
            preActionId = 0;
            preInputType = 0;
            preFieldId = 0;
            prePackageName = null;
            return;
        }
        preActionId = editorInfo.actionId;
        preInputType = editorInfo.inputType;
        preFieldId = editorInfo.fieldId;
        prePackageName = editorInfo.packageName;
    }

    /**
     * Compresses through compressBitmapToJpeg, then Base64-encodes with flag 2. The result is
     * rejected when it reaches 10485760 bytes (10 MiB). Base64 output is ASCII, so the byte count
     * equals the string length.
     */
    public static String encodeBitmapToBase64(Context context, Bitmap scaledBitmap) throws Exception {
        AppMethodBeat.i(144755);
        String encodeToString = Base64.encodeToString(compressBitmapToJpeg(scaledBitmap), 2);
        if (encodeToString.getBytes().length < 10485760) {
            AppMethodBeat.o(144755);
            return encodeToString;
        }
        // The failure is reported as an Exception carrying a localized message, so callers can
        // show getMessage() directly.
        Exception exc = new Exception(context.getString(R.string.ocr_image_encode_error));
        AppMethodBeat.o(144755);
        throw exc;
    }

    /**
     * Returns true only when it took over by showing the popup; startOcrCameraWithType then stops
     * without opening the camera.
     */
    public static boolean hideKeymapPopup() {
        AppMethodBeat.i(144765);
        if (!keymapPopupShowing) {
            AppMethodBeat.o(144765);
            return false;
        }
        // Any visible global dialog is dismissed first so it does not stay over the popup anchored
        // to the current keymap view.
        if (ImeGlobal.activeDialog != null && ImeGlobal.activeDialog.isShowing()) {
            ImeGlobal.activeDialog.dismiss();
        }
        ImeGlobal.floatingWindowHolder.setPopupHandler((byte) 53);
        ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getCurrentView());
        AppMethodBeat.o(144765);
        return true;
    }

    /**
     * Produces a new width-by-height RGB_565 bitmap with the image fitted and centred on a
     * background colour. It returns null when the descriptor cannot be opened or the image fails
     * to decode. openFileDescriptor throws FileNotFoundException for a missing uri.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri uri, int width, int height, int rotation) throws FileNotFoundException {
        AppMethodBeat.i(144756);
        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        if (parcelFileDescriptor != null) {
            try {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the dimensions into outWidth and outHeight; no pixels are
            // allocated.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 1;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            Logger11.debug("ocrdev", "\u56fe\u7247\u5b9e\u9645\u5927\u5c0f\u4e3a\uff1a" + options.outWidth + ", " + options.outHeight);
            // Double the sample size until the decoded size fits within 4096 pixels
            while (true) {
                if (options.outWidth <= 4096 && options.outHeight <= 4096) {
                    break;
                }
                // Example: a 10000x6000 image needs sample size 2 (5000x3000) and then 4
                // (2500x1500), so the loop stops at 4. A failed bounds decode leaves negative
                // sizes, which pass the check at once.
                options.inSampleSize *= 2;
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            }
            // Second pass decodes real pixels at the sample size settled above.
            options.inJustDecodeBounds = false;
            Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            if (decodeFileDescriptor != null) {
                // Only angles that are not whole turns rotate: 90 and -90 rotate, while 0, 360 and
                // 720 keep the decoded bitmap as is.
                if (rotation % 360 != 0) {
                    Matrix matrix = new Matrix();
                    matrix.reset();
                    matrix.setRotate(rotation);
                    decodeFileDescriptor = Bitmap.createBitmap(decodeFileDescriptor, 0, 0, decodeFileDescriptor.getWidth(), decodeFileDescriptor.getHeight(), matrix, true);
                }
                // The fresh canvas is filled with the header colour, so the bands left around a
                // letterboxed image show that colour.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                canvas.drawColor(context.getResources().getColor(R.color.ocr_camera_header_bg));
                // Fit the image inside the target size, centered
                float max = Math.max((decodeFileDescriptor.getWidth() * 1.0f) / width, (decodeFileDescriptor.getHeight() * 1.0f) / height);
                // Example: a 2000x1000 source into 1000x1000 gives max(2, 1) = 2, so it is drawn
                // 1000x500 at top 250 and bottom 750.
                float scaledWidth = decodeFileDescriptor.getWidth() / max;
                float scaledHeight = decodeFileDescriptor.getHeight() / max;
                canvas.drawBitmap(decodeFileDescriptor, null, new RectF((width - scaledWidth) / 2.0f, (height - scaledHeight) / 2.0f, (width + scaledWidth) / 2.0f, (height + scaledHeight) / 2.0f), null);
                // The decoded source is recycled once drawn; only the new canvas bitmap is
                // returned.
                decodeFileDescriptor.recycle();
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(144756);
                return bitmap;
            }
            // Reached when the pixel decode returns null: the descriptor is closed and the method
            // falls through to return null.
            try {
                parcelFileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            } catch (Throwable t) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(144756);
                throw t;
            }
        }
        AppMethodBeat.o(144756);
        return null;
    }

    /**
     * The three startOcrCamera variants differ only in the "ocr_type" extra passed on: 0, 1 or 2.
     */
    public static void startOcrCameraType1(Context context, boolean hideKeymapFirst) {
        AppMethodBeat.i(144767);
        startOcrCameraWithType(context, hideKeymapFirst, 1);
        AppMethodBeat.o(144767);
    }

    public static void startOcrCameraType2(Context context, boolean hideKeymapFirst) {
        AppMethodBeat.i(144768);
        startOcrCameraWithType(context, hideKeymapFirst, 2);
        AppMethodBeat.o(144768);
    }

    /**
     * Asks for the permission group with request code 16. Only the first grant result is checked.
     * On a grant, PermissionBase is enabled if needed and the intent is started through
     * ActivityRouter2. On a denial nothing is started.
     */
    public static void openCameraWithPermission(Context context, Intent intent) {
        AppMethodBeat.i(144770);
        PermissionManager permissionHelper = PermissionManager.getInstance();
        permissionHelper.requestPermissions(permissionHelper.getPermissionNames(16), 16, (granted, requestCode) -> {
            AppMethodBeat.i(144776);
            if (granted[0]) {
                PermissionBase permissionBase = new PermissionBaseImpl();
                if (!permissionBase.isEnabled()) {
                    permissionBase.setEnabled(true);
                }
                ActivityRouter2.startIntent(context, intent, (byte) 93);
            }
            AppMethodBeat.o(144776);
        }, true);
        AppMethodBeat.o(144770);
    }

    /**
     * The recognised text travels to the result screen as the "ocr_result" extra;
     * startResultActivity does the same for the plain result screen.
     */
    public static void startTranslateResultActivity(Context context, String result) {
        AppMethodBeat.i(144774);
        Intent intent = new Intent(context, OcrTranslateResultActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("ocr_result", result);
        context.startActivity(intent);
        AppMethodBeat.o(144774);
    }

    public static byte[] compressBitmapToJpeg(Bitmap bitmap) {
        AppMethodBeat.i(144757);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 80 into an in-memory stream; the whole encoded image is held in the
        // returned array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        AppMethodBeat.o(144757);
        return byteArray;
    }

    /**
     * A null or empty segmentType selects the plain request; any other value selects the segmented
     * one. The request is subscribed on ThreadPool2's scheduler and the callback receives the
     * result.
     */
    public static void requestOcr(String image, String segmentType, ResponseCallback2<OCRBaseBean<OcrResponse>> responseCallback2) {
        AppMethodBeat.i(144758);
        (TextUtils.isEmpty(segmentType)
                ? NetworkApi.requestOcr(image)
                : NetworkApi.requestOcrSegmented(image, segmentType))
                .subscribeOn(ThreadPool2.getScheduler()).subscribe(responseCallback2);
        AppMethodBeat.o(144758);
    }

    /**
     * Writes into the external cache directory, named by the current millisecond, so two saves in
     * the same millisecond get the same file name. A missing cache directory and a failed write
     * each throw with their own localized message.
     */
    public static File saveTempImage(Context context, byte[] data) throws Exception {
        AppMethodBeat.i(144759);
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            Exception exc = new Exception(context.getString(R.string.ocr_camera_temp_dir_error));
            AppMethodBeat.o(144759);
            throw exc;
        }
        File file = new File(externalCacheDir, System.currentTimeMillis() + ".jpg");
        if (IoUtils4.writeBytes(file, data, false)) {
            AppMethodBeat.o(144759);
            return file;
        }
        Exception exc2 = new Exception(context.getString(R.string.ocr_camera_temp_image_save_error));
        AppMethodBeat.o(144759);
        throw exc2;
    }

    /**
     * True only when all four values equal the snapshot. For example (6, 1, 42, "pkg") matches a
     * snapshot of (6, 1, 42, "pkg") but not one whose fieldId is 43. A null packageName always
     * gives false.
     */
    public static boolean matchPreEditInfo(int actionId, int inputType, int fieldId, String packageName) {
        AppMethodBeat.i(144760);
        Logger5.log("bdimelog", "matchPreEditInfo---packageName:" + packageName);
        if (packageName == null) {
            AppMethodBeat.o(144760);
            return false;
        }
        Logger5.log("bdimelog", "actionId:" + actionId + "---preOption:" + preActionId + "---type:" + inputType + "---preType:" + preInputType + "---id:" + fieldId + "---preId:" + preFieldId);
        boolean z = actionId == preActionId && inputType == preInputType && fieldId == preFieldId && packageName.equals(prePackageName);
        AppMethodBeat.o(144760);
        return z;
    }

    public static String getPackageDisplayName() {
        AppMethodBeat.i(144761);
        // Reads and parses the bundled JSON asset on every call, then returns the display name of
        // the first entry whose package equals prePackageName, or null when none does.
        for (OcrPackageInfoBean ocrPackageInfoBean : (List<OcrPackageInfoBean>) new Gson().fromJson(new String(AssetUtils.readAssetBytes(AppConfig3.getApplication(), "ocr_package_name_to_name_json")), new TypeToken<List<OcrPackageInfoBean>>() {
        }.getType())) {
            if (ocrPackageInfoBean.getPackagename().equals(prePackageName)) {
                String name = ocrPackageInfoBean.getName();
                AppMethodBeat.o(144761);
                return name;
            }
        }
        AppMethodBeat.o(144761);
        return null;
    }

    /**
     * Reads the JSON that saveTranslateLang writes under the same preference key. An empty or
     * absent value yields a new "auto" to "zh" selection instead, and that default is not stored
     * here.
     */
    public static WheelLangSelectedBean getSavedTranslateLang(Context context) {
        AppMethodBeat.i(144763);
        String string = AppPrefs.defaultLog.getString("ocr_translate_lang_selected_info", "");
        if (TextUtils.isEmpty(string)) {
            WheelLangSelectedBean selected = new TranslateLanguageManager(context).createSelected("auto", "zh");
            AppMethodBeat.o(144763);
            return selected;
        }
        WheelLangSelectedBean wheelLangSelectedBean = new Gson().fromJson(string, WheelLangSelectedBean.class);
        AppMethodBeat.o(144763);
        return wheelLangSelectedBean;
    }

    public static void saveTranslateLang(WheelLangSelectedBean wheelLangSelectedBean) {
        AppMethodBeat.i(144764);
        // A null selection is ignored, so the last saved value stays in place.
        if (wheelLangSelectedBean == null) {
            AppMethodBeat.o(144764);
        } else {
            AppPrefs.defaultLog.putString("ocr_translate_lang_selected_info", new Gson().toJson(wheelLangSelectedBean)).apply();
            AppMethodBeat.o(144764);
        }
    }

    /**
     * Called from the consent callback so the runtime camera permission is still requested after
     * consent is given.
     */
    public static void launchCamera(Context context, Intent intent) {
        AppMethodBeat.i(144777);
        openCameraWithPermission(context, intent);
        AppMethodBeat.o(144777);
    }

    public static void startOcrCamera(Context context, boolean hideKeymapFirst) {
        AppMethodBeat.i(144766);
        startOcrCameraWithType(context, hideKeymapFirst, 0);
        AppMethodBeat.o(144766);
    }

    /**
     * Checks run in a fixed order. First, an optional popup takeover ends the call. Next, if
     * consent types 0 and 1 are not both clear, the consent flow for types 1 and 4 runs first.
     * Otherwise a missing CAMERA permission triggers a runtime request. Otherwise the camera
     * starts at once.
     */
    public static void startOcrCameraWithType(final Context context, boolean hideKeymapFirst, int ocrType) {
        AppMethodBeat.i(144769);
        if (hideKeymapFirst && hideKeymapPopup()) {
            AppMethodBeat.o(144769);
            return;
        }
        final Intent intent = new Intent(context, OcrCameraActivity.class);
        intent.putExtra("ocr_type", ocrType);
        intent.setFlags(268468224);
        if (!CtaPermissionManager.isNoneDenied(0, 1)) {
            CtaPermissionManager ctaPermissionManagerWith = CtaPermissionManager.with(context);
            ctaPermissionManagerWith.types(new int[]{1, 4});
            ctaPermissionManagerWith.callback(new PermissionCallback3() {
                @Override
                public void onResult(PermissionCheckStatus status) {
                    // The status is not inspected: any result moves on to the runtime permission
                    // request, which decides whether the camera opens.
                    AppMethodBeat.i(94627);
                    OcrHelper.launchCamera(context, intent);
                    AppMethodBeat.o(94627);
                }

                // Cancelling the consent flow leaves the camera closed and does nothing else.
                @Override
                public void onCancel() {
                }
            });
            ctaPermissionManagerWith.start();
        } else if (!PermissionUtils4.isPermissionGrantedChecked("android.permission.CAMERA")) {
            openCameraWithPermission(context, intent);
        } else {
            // Same enable-then-start steps as the granted branch of openCameraWithPermission,
            // without asking again.
            PermissionBase permissionBase = new PermissionBaseImpl();
            if (!permissionBase.isEnabled()) {
                permissionBase.setEnabled(true);
            }
            ActivityRouter2.startIntent(context, intent, (byte) 93);
        }
        AppMethodBeat.o(144769);
    }

    /**
     * Equivalent to startMaskActivityWithOrientation with orientation 0; the uri is passed as the
     * intent data.
     */
    public static void startMaskActivity(Context context, Uri uri, int ocrType) {
        AppMethodBeat.i(144771);
        Intent intent = new Intent(context, OcrMaskActivity.class);
        intent.setData(uri);
        intent.setFlags(268435456);
        intent.putExtra("ocr_type", ocrType);
        intent.putExtra("jpeg_orientation", 0);
        context.startActivity(intent);
        AppMethodBeat.o(144771);
    }

    public static void startMaskActivityWithOrientation(Context context, Uri uri, int ocrType, int orientation) {
        AppMethodBeat.i(144772);
        Intent intent = new Intent(context, OcrMaskActivity.class);
        intent.setData(uri);
        intent.setFlags(268435456);
        intent.putExtra("ocr_type", ocrType);
        intent.putExtra("jpeg_orientation", orientation);
        context.startActivity(intent);
        AppMethodBeat.o(144772);
    }

    public static void startResultActivity(Context context, String result) {
        AppMethodBeat.i(144773);
        Intent intent = new Intent(context, OcrResultActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("ocr_result", result);
        context.startActivity(intent);
        AppMethodBeat.o(144773);
    }

    /**
     * Needs a non-null bean.data. It first copies each word-segment list onto the matching
     * recognised line, then rebuilds each paragraph's text and segment list from the lines its
     * indexes name. When getRet() is null it returns before anything is changed.
     */
    public static void mergeWordSegments(OCRBaseBean<OcrResponse> bean) {
        AppMethodBeat.i(144775);
        if (bean.data.getRet() == null) {
            AppMethodBeat.o(144775);
            return;
        }
        if (bean.getWordSeg() != null) {
            List<OCRBaseBean.WordSegDTO> wordSeg = bean.getWordSeg();
            List<OcrResponse.RetDTO> ret = bean.data.getRet();
            int min = Math.min(wordSeg.size(), ret.size());
            for (int i = 0; i < min; i++) {
                ret.get(i).words = wordSeg.get(i).words;
            }
        }
        for (OcrResponse.ParagraphsDTO paragraphsDTO : bean.data.getParagraphs()) {
            List<Integer> idx = paragraphsDTO.getParaIdx().getIdx();
            StringBuilder sb = new StringBuilder();
            int size = bean.data.getRet().size();
            List<OcrResponse.RetDTO> ret2 = bean.data.getRet();
            ArrayList arrayList = new ArrayList();
            for (Integer num : idx) {
                if (num.intValue() < size) {
                    OcrResponse.RetDTO retDTO = ret2.get(num.intValue());
                    sb.append(retDTO.getWord());
                    List<String> list = retDTO.words;
                    if (list != null) {
                        arrayList.addAll(list);
                    }
                }
            }
            // Both values are replaced on each call, so running the merge again rebuilds them
            // instead of appending to the old ones.
            paragraphsDTO.setWordSegList(arrayList);
            paragraphsDTO.setParaWords(sb.toString());
        }
        AppMethodBeat.o(144775);
    }
}
