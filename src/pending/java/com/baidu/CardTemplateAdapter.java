/*
 * Pager adapter that shows one page per card message. instantiateItem adds an empty FrameLayout to
 * the container at once, asks ImageFetcher to load the card, and swaps the loaded view in when
 * loading succeeds. Each page stores its position as a tag, so a tap can find its card and report
 * an ad click with the ad id, the card's url and the adapter's url. The page count treats a null
 * card list as empty.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imebusiness.cardad.CardAdInfo;

import java.util.List;

public class CardTemplateAdapter extends ViewPagerAdapter {

    public List<JsonMessage> cards;

    public CardAdInfo cardAdInfo;

    public String url;

    public int cardStyle;

    public CardTemplateAdapter(CardAdInfo cardAdInfo, List<JsonMessage> cards, int cardStyle,
            String url) {
        this.cardAdInfo = cardAdInfo;
        this.cards = cards;
        this.url = url;
        this.cardStyle = cardStyle;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(3836);
        int cardCount = getCardCount();
        AppMethodBeat.o(3836);
        return cardCount;
    }

    public final int getCardCount() {
        AppMethodBeat.i(3837);
        int cardCount = cards == null ? 0 : cards.size();
        AppMethodBeat.o(3837);
        return cardCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object, so the test is identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        AppMethodBeat.i(3843);
        // The object is the FrameLayout that instantiateItem returned, so the cast holds.
        container.removeView((ViewGroup) object);
        AppMethodBeat.o(3843);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        AppMethodBeat.i(3849);

        getItemIndex(position);
        short height = AppConfig3.minHeight;
        int cardStyle = this.cardStyle;
        Context context = container.getContext();
        final JsonMessage jsonMessage = cards.get(position);
        // Created and added before loading finishes so the pager has a page at once; the page
        // stays empty if loading fails.
        final FrameLayout content = new FrameLayout(context);
        ImageFetcher.getInstance(context).load(jsonMessage.getName(), position, jsonMessage.getData(), height, cardStyle, new CardTemplateLoader.LoadCallback() {
            @Override
            public void onSuccess(final View view, String localJsonStr) {
                AppMethodBeat.i(4554);
                // post moves the swap onto the view's UI thread, and clearing the views first
                // keeps at most one card view in the page.
                content.post(() -> {
                    AppMethodBeat.i(4568);
                    content.removeAllViews();
                    content.addView(view);
                    AppMethodBeat.o(4568);
                });
                AppMethodBeat.o(4554);
            }

            @Override
            public void onFail(String str) {
            }
        });
        // The click listener reads this tag back as an Integer instead of capturing the position.
        content.setTag(position);
        content.setOnClickListener(v -> {
            AppMethodBeat.i(3900);
            onItemClick((Integer) v.getTag());
            AppMethodBeat.o(3900);
        });
        container.addView(content);
        AppMethodBeat.o(3849);
        return content;
    }

    public final void onItemClick(Integer position) {
        AppMethodBeat.i(3897);
        JsonMessage jsonMessage = cards.get(position);
        String targetUrl = jsonMessage.getData().optString("url");
        AdSwitch.getInstance().onClick(cardAdInfo.getAdId(), targetUrl, url);
        AppMethodBeat.o(3897);
    }

    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    public int getItemIndex(int position) {
        return position;
    }

    public void notifyChanged() {

    }

}
