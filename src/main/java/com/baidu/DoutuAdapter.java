/*
 * Shows one image tile per sticker tab in a RecyclerView. The item count comes from the shared
 * callback, and binding a position is handed to that callback with the holder. A tap on a tile
 * picks a random sticker from all of the tab's categories and sends it through a new DoutuSender,
 * cancelling the previous sender first. A long press opens a preview popup built from share data
 * covering all of the tab's stickers. The popup and the sender are kept in fields so that
 * dismissPreview and release can close them later.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion2.StickerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DoutuAdapter extends BaseEmotionAdapter<RecyclerView.ViewHolder> {

    /**
     * Replaced on every long press; a preview that is still showing is dismissed before the new
     * one is assigned.
     */
    public DoutuPreviewPopup previewPopup;
    public ShareHelper.Listener shareListener;
    /**
     * At most one sender is held: shareSticker cancels the old one before creating another, and
     * release cancels it and sets the field to null.
     */
    public DoutuSender shareHelper;

    public DoutuAdapter(Context context, FlowListener flowListener, FontCacheHolder fontCacheHolder) {
        super(context, flowListener, fontCacheHolder, false);
        AppMethodBeat.i(121219);
        // One listener is created here and passed to every DoutuSender that shareSticker builds; a
        // finished send resets the callback, and a started send is forwarded to it.
        this.shareListener = new ShareHelper.Listener() {
            @Override
            public void onShareFinish() {
                AppMethodBeat.i(132595);
                DoutuAdapter.this.callback.reset();
                AppMethodBeat.o(132595);
            }

            @Override
            public void onShareStart() {
                AppMethodBeat.i(132594);
                DoutuAdapter.this.callback.onShareStart();
                AppMethodBeat.o(132594);
            }
        };
        AppMethodBeat.o(121219);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(121234);
        // The item count is the callback's selected index, not the size of any list held here, so
        // the number of tiles follows that value.
        int selectedIndex = this.callback.getSelectedIndex();
        AppMethodBeat.o(121234);
        return selectedIndex;
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 0 exists, which is why onCreateViewHolder returns null for any other type.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AppMethodBeat.i(121227);
        if (viewType != 0) {
            AppMethodBeat.o(121227);
            return null;
        }
        ImageView imageView = new ImageView(this.context);
        imageView.setSoundEffectsEnabled(false);
        // Width left after the side paddings, shared between the columns
        int availableWidth = getItemWidth() - DimenUtils.getPadding() * 2;
        int columnCount = DimenUtils.getColumnCount();
        int margin = DimenUtils.getItemMargin();
        int itemMarginPx = getItemMarginPx();
        // Integer division spreads the width over the columns; for example, a width of 1000 with
        // margin 10 and 4 columns gives (990 / 4) - 10 = 247 - 10 = 237.
        int itemSize = (availableWidth - margin) / columnCount - margin;
        // The height keeps a fixed 2.64 ratio, so a width of 237 gives (int) 89.77 = 89.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemSize, (int) (itemSize / 2.64f));
        // Left and right margins come from DimenUtils; top and bottom use the 4dp value from
        // getItemMarginPx.
        layoutParams.setMargins(margin, itemMarginPx, margin, itemMarginPx);
        imageView.setLayoutParams(layoutParams);
        StickerViewHolder stickerViewHolder = new StickerViewHolder(imageView);
        AppMethodBeat.o(121227);
        return stickerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(121232);
        // Only StickerViewHolder is passed on; the cast holds because that class implements
        // GroupViewHolder.
        if (viewHolder instanceof StickerViewHolder) {
            this.callback.bindGroupItem((GroupViewHolder) viewHolder, position);
        }
        AppMethodBeat.o(121232);
    }

    public void dismissPreview() {
        AppMethodBeat.i(121236);
        DoutuPreviewPopup doutuPreviewPopup = this.previewPopup;
        if (doutuPreviewPopup != null) {
            doutuPreviewPopup.dismiss();
        }
        AppMethodBeat.o(121236);
    }

    /** Lets go of what the adapter holds: the preview popup is closed and a send in progress stops. */
    public void release() {
        dismissPreview();
        if (this.shareHelper != null) {
            this.shareHelper.cancel();
            this.shareHelper = null;
        }
    }

    /**
     * With debug mode or verbose logging on, the width is the span between the global bounds.
     * Otherwise the short AppConfig3.minHeight is widened to int.
     */
    public final int getItemWidth() {
        AppMethodBeat.i(121248);
        if (FeatureFlags.isDebugMode() || FeatureFlags.isVerboseLog()) {
            int width = ImeEventHub.counterD - ImeEventHub.counterC;
            AppMethodBeat.o(121248);
            return width;
        }
        short s = AppConfig3.minHeight;
        AppMethodBeat.o(121248);
        return s;
    }

    public final int getItemMarginPx() {
        AppMethodBeat.i(121250);
        // 4dp is converted to pixels for the current screen density.
        int dpToPx = DensityUtils.dp2px(this.context, 4.0f);
        AppMethodBeat.o(121250);
        return dpToPx;
    }

    public final List<StickerBean> collectStickers(StickerTabBean stickerTabBean) {
        AppMethodBeat.i(121240);
        List<StickerBean> stickers = new ArrayList<>();
        // Categories are appended in list order, so indexes into the result run across every
        // category of the tab; an empty category list gives an empty result.
        for (StickerCategoryBean stickerCategoryBean : stickerTabBean.getStickerCategoryList()) {
            stickers.addAll(stickerCategoryBean.getStickerBeans());
        }
        AppMethodBeat.o(121240);
        return stickers;
    }

    public final DoutuShareData createShareData(StickerTabBean stickerTabBean, List<StickerBean> list) {
        AppMethodBeat.i(121243);
        DoutuShareData doutuShareData = new DoutuShareData();
        doutuShareData.setName(stickerTabBean.getTitle());
        ArrayList<ChoiceGroup> groups = new ArrayList<>();
        // Each sticker becomes its own group holding one 140x140 item, in the same order as the
        // input list.
        for (StickerBean stickerBean : list) {
            ChoiceGroup choiceGroup = new ChoiceGroup();
            ChoiceItem choiceItem = new ChoiceItem();
            choiceItem.setUrl(stickerBean.getUrl());
            choiceItem.setHeight(140);
            choiceItem.setWidth(140);
            choiceGroup.setSingle(choiceItem);
            groups.add(choiceGroup);
        }
        doutuShareData.setSendType("1");
        doutuShareData.setResources(groups);
        AppMethodBeat.o(121243);
        return doutuShareData;
    }

    public final void shareSticker(ChoiceGroup choiceGroup) {
        AppMethodBeat.i(121257);
        // Cancelling the earlier sender before replacing the field means the adapter never holds
        // two senders.
        DoutuSender previousHelper = this.shareHelper;
        if (previousHelper != null) {
            previousHelper.cancel();
        }
        this.shareHelper = new DoutuSender(this.context, this.shareListener);
        this.shareHelper.share(choiceGroup);
        AppMethodBeat.o(121257);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder implements GroupViewHolder {
        public final ImageView imageView;
        /**
         * Each holder has its own Random, used to choose which sticker a tap sends.
         */
        public final Random random;

        public StickerViewHolder(View view) {
            super(view);
            AppMethodBeat.i(120608);
            this.imageView = (ImageView) view;
            this.random = new Random();
            AppMethodBeat.o(120608);
        }

        @Override
        public void bind(StickerTabBean stickerTabBean) {
            AppMethodBeat.i(120615);
            ImageLoader.RequestBuilder request = ImageLoader.with(DoutuAdapter.this.context);
            // The tab's cover image is the request tag, and loading uses the adapter's shared
            // loadOptions.
            request.setTag(stickerTabBean.getCoverImg());
            request.setOptions(DoutuAdapter.this.loadOptions);
            request.load(this.imageView);
            // The sticker list and share data are built once per bind and captured by both
            // listeners, so binding another tab replaces what a tap or long press uses.
            final List<StickerBean> collectStickers = DoutuAdapter.this.collectStickers(stickerTabBean);
            final DoutuShareData createShareData = DoutuAdapter.this.createShareData(stickerTabBean, collectStickers);
            // Tap shares a random sticker of this tab
            this.imageView.setOnClickListener(view -> {
                AppMethodBeat.i(120628);
                int size = collectStickers.size();
                // A tab without stickers shows a short toast and sends nothing, which also keeps
                // nextInt away from a zero bound.
                if (size <= 0) {
                    ToastUtil.showText(DoutuAdapter.this.context, "暂无可用表情", Toast.LENGTH_SHORT);
                    AppMethodBeat.o(120628);
                    return;
                }
                // nextInt(size) returns 0 to size - 1, so with 3 stickers each is chosen with
                // equal chance.
                StickerBean stickerBean = collectStickers.get(random.nextInt(size));
                // The chosen sticker is wrapped the same way createShareData wraps each one: a
                // single 140x140 item in its own group.
                ChoiceGroup choiceGroup = new ChoiceGroup();
                ChoiceItem choiceItem = new ChoiceItem();
                choiceItem.setUrl(stickerBean.getUrl());
                choiceItem.setHeight(140);
                choiceItem.setWidth(140);
                choiceGroup.setSingle(choiceItem);
                DoutuAdapter.this.shareSticker(choiceGroup);
                // The used flag is written only when it is not yet true.
                if (!AppPrefs.defaultLog.getBoolean(PrefKeys2.doutuUsedKey, false)) {
                    AppPrefs.defaultLog.putBoolean(PrefKeys2.doutuUsedKey, true).apply();
                }
                AppMethodBeat.o(120628);
            });
            // Long press opens the preview of the whole tab
            this.imageView.setOnLongClickListener(view -> {
                AppMethodBeat.i(120622);
                if (DoutuAdapter.this.previewPopup != null && DoutuAdapter.this.previewPopup.isShowing()) {
                    DoutuAdapter.this.previewPopup.dismiss();
                }
                DoutuAdapter doutuAdapter = DoutuAdapter.this;
                doutuAdapter.previewPopup = new DoutuPreviewPopup(doutuAdapter.context);
                DoutuAdapter.this.previewPopup.show(createShareData);
                // Each long press stores a fixed value under the show-time key in the log_emotion
                // preferences.
                AppState.instance.getPrefs("log_emotion").putInt("pref_key_doutu_show_time", 4).apply();
                AppMethodBeat.o(120622);
                // Returning true consumes the long press, so the tap listener does not fire as
                // well.
                return true;
            });
            AppMethodBeat.o(120615);
        }
    }
}
