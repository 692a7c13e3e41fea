/*
 * Builds and fills one row of sticker pack cells. createView derives a column width from an
 * available span, the column count and fixed paddings, then adds that many cells side by side;
 * createItemView builds each cell as a square sticker area over a one-line name. bindView shows
 * one cell per StickerBean and hides the rest. bindItem finds each cell's parts by the IDs 1 to 4
 * set at creation, loads the image, applies colour and name, and logs a display event.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;
import com.baidu.input.emotion2.StickerBean;
import com.baidu.input.emotion2.StickerBgImageView;
import com.baidu.input.emotion2.StickerImageView;
import com.baidu.input.emotion2.StickerPacketHookView;
import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情2.0-表情集合
 *
 */
public class StickerPacketViewFactory implements ItemViewFactory {

    /**
     * About 5.6 dp in pixels; it enters only the column-width sum, not the cell margins.
     */
    public int gap;

    public StickerPacketViewFactory() {
        AppMethodBeat.i(138694);
        gap = DisplayUtils3.dpToPx(5.6f);
        AppMethodBeat.o(138694);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        AppMethodBeat.i(138696);
        // The span comes from one of two sources chosen by the debug and verbose flags. It is
        // reduced by 57.24 dp when the ROM check passes and the candidate bar shows outside debug
        // mode.
        int range = (FeatureFlags.isDebugMode() || FeatureFlags.isVerboseLog() ?
                ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape : (int) AppConfig3.minHeight)
                - DisplayUtils3.dpToPx(DeviceRomInfo.isVivo()
                && ModuleManager.get(ImeHost.class).isCandidateShown()
                && !FeatureFlags.isDebugMode() ? 57.24f : 0);
        int columnCount = DimenUtils.getColumnCount();
        // Example: span 1000 px, 30 px per 10 dp, gap 17 and 4 columns give (1000 - 60 - 51) / 4 =
        // 222 px, so itemHeight is 198. A column count of 0 divides by zero.
        int columnWidth = (range - DensityUtils.dpToPx(10) * 2 - gap * (columnCount - 1)) / columnCount;
        int itemHeight = (int) (columnWidth * 0.893f);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < columnCount; i++) {
            // The first cell has no left margin; later ones are spaced by 7% of the column width,
            // e.g. 15 px for 222.
            boolean disableGap = i == 0;
            View itemView = createItemView(context, columnWidth, itemHeight);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtils3.dpToPx(8);
            layoutParams.bottomMargin = DisplayUtils3.dpToPx(8);
            if (!disableGap) {
                layoutParams.leftMargin = (int) (columnWidth * 0.07);
            }
            layout.addView(itemView, layoutParams);
        }
        AppMethodBeat.o(138696);
        return layout;
    }

    /**
     * Builds a vertical cell. A columnWidth-square RelativeLayout stacks, in add order, the
     * background (ID 1), a rounded frame holding the sticker image (ID 2) and the small hook view
     * (ID 3); the name text (ID 4) sits below. bindItem finds the parts only by these IDs.
     */
    public final View createItemView(Context context, int columnWidth, int itemHeight) {
        AppMethodBeat.i(138698);
        LinearLayout parentLL = new LinearLayout(context);
        parentLL.setOrientation(LinearLayout.VERTICAL);
        parentLL.setGravity(Gravity.CENTER);
        RoundLayout iconLayout = new RoundLayout(context, 4);
        ImageView imageView = new StickerImageView(context);
        imageView.setBackgroundResource(FeatureFlags3.isCacheEnabled() ?
                DrawableResources2.emotion2_item_icon_night_bg_t : DrawableResources2.emotion2_item_icon_bg_t);
        imageView.setId(2);
        // The image frame is itemHeight square, about 89% of the column width, inset 6% from the
        // left and 13.6% from the top.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemHeight, itemHeight);
        lp.leftMargin = (int) (columnWidth * 0.06);
        lp.topMargin = (int) (columnWidth * 0.136);
        iconLayout.addView(imageView);
        RelativeLayout stickerLayout = new RelativeLayout(context);//组成图标内容
        RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(columnWidth, columnWidth);
        ImageView stickerPacketUpBgView = new StickerBgImageView(context);
        stickerPacketUpBgView.setId(1);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(columnWidth, columnWidth);
        ImageView stickerPacketUpView = new StickerPacketHookView(context);
        stickerPacketUpView.setId(3);
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams((int) (columnWidth * 0.124), (int) (columnWidth * 0.124));
        stickerPacketUpView.setLayoutParams(ll);
        // The margins are set after setLayoutParams but still apply, because addView below passes
        // the same params object.
        ll.topMargin = (int) (columnWidth * 0.09);
        ll.leftMargin = (int) (columnWidth * 0.02);
        stickerLayout.addView(stickerPacketUpBgView, layoutParams);
        stickerLayout.addView(iconLayout, lp);
        stickerLayout.addView(stickerPacketUpView, ll);
        parentLL.addView(stickerLayout, pp);
        TextView nameView = new ImeTextView(context);
        nameView.setId(4);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.topMargin = DensityUtils.dpToPx(5);
        nameView.setLayoutParams(textLp);
        // Black text only for a light theme with the flag off; otherwise the theme's default text
        // colour.
        if (SkinColors.isLightTheme() && !FeatureFlags3.isCacheEnabled()) {
            nameView.setTextColor(Color.parseColor("#000000"));
        } else {
            nameView.setTextColor(ThemeColors.getDefaultTextColor());
        }
        nameView.setTextSize(13.0f);
        nameView.setMaxLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLL.addView(nameView);
        AppMethodBeat.o(138698);
        return parentLL;
    }

    @Override
    public void bindView(StickerCategoryBean data, View view, AnchorBoundsCallback anchorBoundsCallback) {
        AppMethodBeat.i(138700);
        // Views that are not groups are left unchanged.
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(138700);
            return;
        }
        ViewGroup layout = (ViewGroup) view;
        String tabId = data.getTabId();
        List<StickerBean> list = data.getStickerBeans();
        // A null or empty list gives 0, so every cell is hidden.
        int dataSize = CollectionUtils2.isEmpty(list) ? 0 : list.size();
        int viewCount = layout.getChildCount();
        // Only the first min(beans, cells) are bound, e.g. 2 beans in 4 cells bind 2 and hide 2;
        // beans past the last cell are dropped.
        int delta = Math.min(dataSize, viewCount);
        int i = 0;
        for (; i < delta; i++) {
            layout.getChildAt(i).setVisibility(View.VISIBLE);
            View itemView = layout.getChildAt(i);
            StickerBean bean = list.get(i);
            bindItem(itemView, bean, tabId, anchorBoundsCallback);
        }
        while (i < viewCount) {
            // INVISIBLE, not GONE, so hidden cells keep their space and the row does not reflow.
            layout.getChildAt(i).setVisibility(View.INVISIBLE);
            i++;
        }
        AppMethodBeat.o(138700);
    }

    public final void bindItem(View itemView, StickerBean bean, String tabId, AnchorBoundsCallback anchorBoundsCallback) {
        AppMethodBeat.i(138703);
        // These lookups need a view from createItemView; any other view gives null and fails on
        // first use.
        StickerImageView imageView = itemView.findViewById(2);
        StickerBgImageView stickerPacketDownBgView = itemView.findViewById(1);
        StickerPacketHookView stickerPacketUpView = itemView.findViewById(3);
        TextView nameView = (ImeTextView) itemView.findViewById(4);
        imageView.setStickBean(bean);
        imageView.setPacket(true);
        imageView.setPresenter(anchorBoundsCallback);
        imageView.setLock(bean.isLock());
        imageView.setLockType(bean.getLockType());
        // onLoaded below clears this background, so it is set again on every bind, including cells
        // reused after a load.
        imageView.setBackgroundResource(FeatureFlags3.isCacheEnabled() ?
                DrawableResources2.emotion2_item_icon_night_bg_t : DrawableResources2.emotion2_item_icon_bg_t);
        imageView.setClickListeners(false);

        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setFitScaleType(ImageView.ScaleType.CENTER_CROP);
        builder.disableDiskCache();
        ImageLoadOptions options = builder.build();
        ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(itemView.getContext());
        requestBuilder.setTag(bean.getImageUrl());
        // After a load the callback removes the image's background; onFailed does nothing, so the
        // background stays.
        requestBuilder.setPlaceholder(new ImageCallback() {
            @Override
            public void onLoaded(Drawable drawable) {
                AppMethodBeat.i(124142);
                imageView.setBackground(null);
                AppMethodBeat.o(124142);
            }

            @Override
            public void onFailed(Drawable drawable) {

            }
        });
        requestBuilder.setOptions(options);
        requestBuilder.load(imageView);
        stickerPacketDownBgView.setBgColor(bean.getBgColor());
        stickerPacketUpView.setColor(bean.getBgColor());
        nameView.setText(bean.getName());
        // A display event is logged on every bind with a non-empty tab ID, so binding the same
        // cell again logs again.
        if (!TextUtils.isEmpty(tabId)) {
            Map<String, String> map = new HashMap<>();
            map.put("BISParamEmotionStickerTabID", tabId);
            map.put("BISParamViewLocationValue", "合集的显示");
            ServiceLocator.get(StreamStats.class).logWithMap("BIEPageEmotionSticker",
                    "BISEventDisplay", "BIEElementEmotionStickerPackageItem", map);
        }
        AppMethodBeat.o(138703);
    }
}
