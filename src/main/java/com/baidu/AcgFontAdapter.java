/*
 * Feeds a font-picker list that, after a full setFonts, starts with a system-font entry and the
 * built-in font entry, followed by the fonts the caller passes in. setFonts builds the list, and
 * refreshInstallStatus then marks each supplied font installed or not by looking for its zip file.
 * getView picks each row's layout by position and gives the row's button its font info and one
 * shared click handler that holds this adapter. currentFontName decides which row shows the
 * current-font label instead of its button, and fontPath is copied onto the built-in entry.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.AcgFontButton;
import com.baidu.input.acgfont.AcgFontInfo;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AcgFontAdapter extends BaseAdapter {
    public AcgFontClickHandler clickHandler;
    public Context context;
    /**
     * Key of the font in use, read once in the constructor and replaced only through
     * setCurrentFontName.
     */
    public String currentFontName;
    /**
     * Path given to the built-in entry: set it before setFonts so the new entry picks it up, or
     * later through setFontPath, which patches the existing entry.
     */
    public String fontPath;
    public ImageLoadOptions imageOptions;
    public List<AcgFontInfo> fonts = new ArrayList();

    public AcgFontAdapter(Context context) {
        AppMethodBeat.i(75096);
        this.context = context;
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        // Error and placeholder share one drawable, and FIT_XY stretches it to the icon bounds.
        builder.setErrorResId(R.drawable.loading_bg_big);
        builder.setPlaceholderResId(R.drawable.loading_bg_big);
        builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        this.imageOptions = builder.build();
        this.clickHandler = new AcgFontClickHandler(this.context, this);
        this.currentFontName = DialogHelper.getCurrentFontName();
        AppPrefs.legacyLog.putInt(223, 0).apply();
        AppMethodBeat.o(75096);
    }

    /**
     * With requestRemove false the list is cleared and rebuilt with the system and built-in
     * entries ahead of the given fonts. With true the given fonts are appended to what is already
     * there. Given items are added as the same objects, and refreshInstallStatus then overwrites
     * the status of every entry from position 2 on.
     */
    public void setFonts(List<AcgFontInfo> fonts, boolean requestRemove) {
        AppMethodBeat.i(75113);
        AcgFontInfo acgFontInfo;
        if (!requestRemove) {
            this.fonts.clear();
            acgFontInfo = new AcgFontInfo();
            acgFontInfo.name = this.context.getString(R.string.system_font_name);
            acgFontInfo.key = "system";
            this.fonts.add(acgFontInfo);
            AcgFontInfo acgFontInfo2 = new AcgFontInfo();
            acgFontInfo2.name = this.context.getString(R.string.acgfont_default_name);
            acgFontInfo2.key = "acgfont";
            // The built-in entry's status comes from ThemeFileUtils.hasAcgFontFile, not from the
            // zip check used for later entries.
            if (ThemeFileUtils.hasAcgFontFile()) {
                acgFontInfo2.setInstallStatus(AcgFontInfo.InstallStatus.INSTALL);
            } else {
                acgFontInfo2.setInstallStatus(AcgFontInfo.InstallStatus.NO_INSTALL);
            }
            acgFontInfo2.zipPath = FilePathManager.getInstance().getInternalFilesDir() + "acgfont.zip";
            acgFontInfo2.fontPath = this.fontPath;
            this.fonts.add(acgFontInfo2);
        }
        for (int i = 0; i < fonts.size(); i++) {
            this.fonts.add(fonts.get(i));
        }
        refreshInstallStatus();
        notifyDataSetChanged();
        AppMethodBeat.o(75113);
    }

    /**
     * Only the first entry whose key isAcgFont accepts gets the path, because the loop breaks
     * there; with an empty list only the field changes.
     */
    public void setFontPath(String fontPath) {
        AppMethodBeat.i(75197);
        this.fontPath = fontPath;
        if (!this.fonts.isEmpty()) {
            for (AcgFontInfo acgFontInfo : this.fonts) {
                if (acgFontInfo != null && DialogHelper.isAcgFont(acgFontInfo.key)) {
                    acgFontInfo.fontPath = this.fontPath;
                    break;
                }
            }
        }
        AppMethodBeat.o(75197);
    }

    public int getCount() {
        AppMethodBeat.i(75120);
        int size = this.fonts.size();
        AppMethodBeat.o(75120);
        return size;
    }

    public Object getItem(int i) {
        AppMethodBeat.i(75122);
        Object obj = this.fonts.get(i);
        AppMethodBeat.o(75122);
        return obj;
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        FontViewHolder fontViewHolder;
        AppMethodBeat.i(75191);
        // A convertView without a holder tag is not reused; a new row is inflated and its views
        // cached in a FontViewHolder.
        if (view == null || view.getTag() == null) {
            fontViewHolder = new FontViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.acg_font_item, null);
            fontViewHolder.icon = (ImageView) view.findViewById(R.id.fontimg);
            fontViewHolder.nameText = (TextView) view.findViewById(R.id.fontname);
            fontViewHolder.sysFontText = (TextView) view.findViewById(R.id.sysfont_tv);
            fontViewHolder.curFontText = (TextView) view.findViewById(R.id.cur_font_tv);
            fontViewHolder.downloadButton = (AcgFontButton) view.findViewById(R.id.fontdlbtn);
            view.setTag(fontViewHolder);
        } else {
            fontViewHolder = (FontViewHolder) view.getTag();
        }
        // The button type is reset on every bind so a value set for a previous row does not stay.
        fontViewHolder.downloadButton.setType((byte) 0);
        AcgFontInfo fontInfo = getFontInfo(i);
        // Layout goes by position, not key: row 0 shows the system-font text and puts the button
        // in state 5, row 1 shows the bundled image, and later rows load imageUrl.
        if (i == 0) {
            fontViewHolder.icon.setVisibility(View.GONE);
            fontViewHolder.sysFontText.setVisibility(View.VISIBLE);
            fontViewHolder.downloadButton.setState(5);
        } else if (i == 1) {
            fontViewHolder.icon.setVisibility(View.VISIBLE);
            fontViewHolder.icon.setImageResource(R.drawable.acg_font_img);
            fontViewHolder.sysFontText.setVisibility(View.GONE);
        } else {
            fontViewHolder.sysFontText.setVisibility(View.GONE);
            fontViewHolder.icon.setVisibility(View.VISIBLE);
            ImageLoader.RequestBuilder with = ImageLoader.with(this.context);
            with.setTag(fontInfo.imageUrl);
            with.setOptions(this.imageOptions);
            with.load(fontViewHolder.icon);
        }
        // With currentFontName null every row shows its button.
        if (this.currentFontName == null || !this.currentFontName.equals(fontInfo.key)) {
            fontViewHolder.curFontText.setVisibility(View.GONE);
            fontViewHolder.downloadButton.setVisibility(View.VISIBLE);
        } else {
            fontViewHolder.curFontText.setVisibility(View.VISIBLE);
            fontViewHolder.downloadButton.setVisibility(View.GONE);
        }
        fontViewHolder.downloadButton.setFontInfo(fontInfo);
        fontViewHolder.downloadButton.setOnClickListener(this.clickHandler);
        fontViewHolder.downloadButton.recoveryState();
        fontViewHolder.nameText.setText(fontInfo.name);
        AppMethodBeat.o(75191);
        return view;
    }

    /**
     * Empties the list without calling notifyDataSetChanged.
     */
    public void clearFonts() {
        AppMethodBeat.i(75201);
        if (this.fonts != null) {
            this.fonts.clear();
        }
        AppMethodBeat.o(75201);
    }

    public void setCurrentFontName(String str) {
        this.currentFontName = str;
    }

    /**
     * Returns null for an index outside 0 to size minus 1, where getItem would throw.
     */
    public final AcgFontInfo getFontInfo(int i) {
        AppMethodBeat.i(75130);
        if (i < 0 || i >= this.fonts.size()) {
            AppMethodBeat.o(75130);
            return null;
        }
        AcgFontInfo acgFontInfo = this.fonts.get(i);
        AppMethodBeat.o(75130);
        return acgFontInfo;
    }

    /**
     * A font keyed "abc" counts as installed only if "abc.zip" exists under
     * getExternalFilesPath(".font/").
     */
    public void refreshInstallStatus() {
        AppMethodBeat.i(75147);
        // The first two entries are the system font and the built-in font.
        for (int i = 2; i < this.fonts.size(); i++) {
            AcgFontInfo acgFontInfo = this.fonts.get(i);
            if (new File(FilePathManager.getInstance().getExternalFilesPath(".font/") + acgFontInfo.key + ".zip").exists()) {
                acgFontInfo.setInstallStatus(AcgFontInfo.InstallStatus.INSTALL);
            } else {
                acgFontInfo.setInstallStatus(AcgFontInfo.InstallStatus.NO_INSTALL);
            }
        }
        AppMethodBeat.o(75147);
    }

    /**
     * Kept as the row's tag so a recycled row skips the findViewById calls.
     */
    public static class FontViewHolder {
        public ImageView icon;
        public TextView nameText;
        public TextView sysFontText;
        public TextView curFontText;
        public AcgFontButton downloadButton;
    }
}
