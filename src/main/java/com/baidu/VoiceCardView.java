/*
 * Card that shows one SpeechAdData item in a horizontal RecyclerView inside a BaseCard. Its height
 * follows the cached ad image, held between a third and a half of the anchor rectangle's height,
 * with optional padding added on top. A click logs a stats event, then either gives the ad URL to
 * the voice link handler or opens it through the browser launcher. After the recycler is set up, a
 * post to the main thread tells the host the card is ready unless it was released first.
 */
package com.baidu;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.ime.voicerecognize.base.External4Voice;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.stats.impl.InstantStreamStats;

public class VoiceCardView extends BaseCard {

    /**
     * When null, getRequiredHeight falls back to BaseCard; the click and close-click paths read it
     * directly.
     */
    public SpeechAdData adData;
    /**
     * The clamped image height from the last getRequiredHeight call made with ad data, before
     * padding; 0 until such a call.
     */
    public int lastRequiredHeight;

    public VoiceCardView(Rect bound, ViewGroup parent, CardHost.CardHostCallback listener, SpeechAdData adData) {
        super(bound, parent.getContext(), parent, listener);
        AppMethodBeat.i(27906);
        this.adData = null;
        this.lastRequiredHeight = 0;
        this.adData = adData;
        this.cardType = 256;
        AppMethodBeat.o(27906);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public int getCommandType() {
        return 0;
    }

    @Override
    public int getComposingTextOperationResult() {
        return 0;
    }

    @Override
    public void addBackgroundView() {
        AppMethodBeat.i(27916);
        // Outside card style, a plain view in the float colour spans the full width (-1 is
        // MATCH_PARENT) at getRequiredHeight, a call that also refreshes lastRequiredHeight.
        if (!isCardStyle()) {
            View view = new View(getContext());
            view.setBackgroundColor(ColorResolver2.computeFloatColor());
            addView(view, -1, getRequiredHeight());
        } else {
            setBackgroundResource(DrawableRes6.voice_bg_card_normal);
        }
        AppMethodBeat.o(27916);
    }

    @Override
    public void inflateActions() {
        AppMethodBeat.i(27917);
        RelativeLayout.inflate(this.container.getContext(), LayoutResourceIds.voice_card_operating_acts, this);
        AppMethodBeat.o(27917);
    }

    /**
     * Returns the cached unpadded height, so it is 0 unless getRequiredHeight has run with ad
     * data.
     */
    public int getRawRequiredHeight() {
        return this.lastRequiredHeight;
    }

    @Override
    public int getRequiredHeight() {
        AppMethodBeat.i(27948);
        SpeechAdData speechAdData = this.adData;
        if (speechAdData != null) {
            // The ad image is looked up in the voice image cache by URL, and index 1 of the size
            // BitmapTint.getSize returns is taken as its height.
            int[] imageSize = BitmapTint.getSize(External4Voice.getImageCache().get(speechAdData.getImageUrl()));
            int height = imageSize[1];
            // Clamp the height to between a third and a half of the available bounds
            int max = (int) (((float) (this.anchorRect.bottom - this.anchorRect.top)) * 0.33f);
            int max2 = (int) (((float) (this.anchorRect.bottom - this.anchorRect.top)) * 0.5f);
            // For example, an anchor 1000 high gives a range of 330 to 500, so an image 200 high
            // becomes 330 and one 800 high becomes 500.
            if (height < max) {
                height = max;
            } else if (height > max2) {
                height = max2;
            }
            this.lastRequiredHeight = height;
            // The padding is 8 dp (unit 1 is COMPLEX_UNIT_DIP) converted to pixels and truncated,
            // e.g. 22 at density 2.75. It is added after lastRequiredHeight is stored, so the
            // cached value excludes it.
            if (SettingsManager2.getInstance().isCardPaddingEnabled()) {
                float applyDimension = TypedValue.applyDimension(1, 8.0f, AppConfig3.getApplication().getResources().getDisplayMetrics());
                height = (int) (height + applyDimension);
            }
            AppMethodBeat.o(27948);
            return height;
        }
        int requiredHeight = super.getRequiredHeight();
        AppMethodBeat.o(27948);
        return requiredHeight;
    }

    @Override
    public void onCardClick() {
        AppMethodBeat.i(27956);
        // BaseCard's own click handling runs before the ad click is logged and opened.
        super.onCardClick();
        handleCardClick(this.adData);
        AppMethodBeat.o(27956);
    }

    /**
     * Logs a close-click stats event with the ad id; adData must be non-null here.
     */
    public void reportCloseClick() {
        AppMethodBeat.i(27960);
        ServiceLocator5.getService(InstantStreamStats.class).log("BIEPageSpeechAd", "BISEventClickClose", this.adData.getAdId(), "");
        AppMethodBeat.o(27960);
    }

    @Override
    public void setupRecycler() {
        AppMethodBeat.i(27922);
        super.setupRecycler();
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIdConstants2.iv_card_recycler);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        recyclerView.setAdapter(new VoiceCardAdapter(getContext(), this.adData, this));
        // notifyCardReady is deferred to a later message on the main looper; the checks skip it if
        // the card was released or lost its callback in the meantime.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(27644);
                if (!VoiceCardView.this.released && VoiceCardView.getListener(VoiceCardView.this) != null) {
                    VoiceCardView.this.notifyCardReady();
                }
                AppMethodBeat.o(27644);
            }
        });
        AppMethodBeat.o(27922);
    }

    /**
     * speechAdData must be non-null. The click event is logged before either way of opening the
     * ad.
     */
    public static void handleCardClick(SpeechAdData speechAdData) {
        AppMethodBeat.i(27970);
        ServiceLocator5.getService(InstantStreamStats.class).log("BIEPageSpeechAd", "BISEventClick", speechAdData.getAdId(), "");
        // URLs the link handler accepts go to it along with the ad id; any other URL opens through
        // a BrowseParam built with the URL, title and image URL.
        if (External4Voice.getLinkHandler().canHandle(speechAdData.getUrl())) {
            External4Voice.getLinkHandler().handle(speechAdData.getUrl(), speechAdData.getAdId());
        } else {
            BrowseParam.Builder cw = new BrowseParam.Builder(1);
            cw.setUrl(speechAdData.getUrl());
            cw.setTitle(speechAdData.getTitle());
            cw.setImageUrl(speechAdData.getImageUrl());
            VoiceGlobal.getBrowserLauncher().open(cw.build());
        }
        AppMethodBeat.o(27970);
    }

    /**
     * Static access to the inherited callback, used by the Runnable posted in setupRecycler.
     */
    public static CardHost.CardHostCallback getListener(VoiceCardView card) {
        return card.callback;
    }
}
