/*
 * A DIY skin preview that checks each changed skin config for an entry of type 4. If it finds one
 * and the ringer mode is 0 or 1, or soundEnabled is set, it shows a centred long toast asking for
 * sound. soundEnabled is true exactly when the config's volume reads 0. onSkinChanged updates it
 * whenever a volume is present, while onSkinChangedWithContext updates it only for header-only
 * configs.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class DiySkinCommon extends AbstractSkinDiyPreview implements DiySkinListener {
    public boolean soundEnabled;

    public DiySkinCommon(Context context) {
        super(context, new PackageConfigProcessor(context));
        AppMethodBeat.i(149714);
        soundEnabled = false;
        AppMethodBeat.o(149714);
    }

    @Override
    public Bitmap createPreviewBitmap(int width, int height) {
        AppMethodBeat.i(149715);
        Bitmap bitmap = super.createPreviewBitmap(width, height);
        AppMethodBeat.o(149715);
        return bitmap;
    }

    @Override
    public String getDiyType() {
        return "DiyCommon";
    }

    /**
     * Returns false for a null config or a null or empty list, so the type check never runs on a
     * missing list.
     */
    public final boolean hasSoundEffect(UserConfig y) {
        AppMethodBeat.i(149718);
        boolean z = y != null && y.configList != null && !y.configList.isEmpty() &&
                y.configList.stream().anyMatch(keyboardSkinInfo -> keyboardSkinInfo.getType() == 4);
        AppMethodBeat.o(149718);
        return z;
    }

    public final boolean hasOnlyHeader(UserConfig y) {
        return y != null && y.configList == null && y.volume != null;
    }

    @Override
    public void onSkinChangedWithContext(UserConfig y, Context context) {
        AppMethodBeat.i(149716);
        int ringerMode ;
        // A header-only config has a null list, so hasSoundEffect is false for it and no toast
        // follows in this call; the updated flag only affects later calls.
        if (hasOnlyHeader(y)) {
            soundEnabled = y.volume.getVolume() == 0;
        }

        if (hasSoundEffect(y)) {
            ringerMode = SkinFileUtils.getRingerMode2(context);
            // With any other ringer mode and soundEnabled false, no toast is shown.
            if (ringerMode == 0 || ringerMode == 1 || soundEnabled) {
                Toast soundToast = Toast.makeText(context, R.string.skin_need_sound, Toast.LENGTH_LONG);
                soundToast.setGravity(Gravity.CENTER, 0, 0);
                PunctuationTypeface.getInstance().applyToToast(soundToast, "default");
                soundToast.show();
            }
        }
        AppMethodBeat.o(149716);
    }

    @Override
    public void onSkinChanged(UserConfig y) {
        AppMethodBeat.i(149717);
        if (y != null && y.volume != null) {
            soundEnabled = y.volume.getVolume() == 0;
        }
        AppMethodBeat.o(149717);
    }

    @Override
    public boolean needsDiyReload() {
        return true;
    }
}
