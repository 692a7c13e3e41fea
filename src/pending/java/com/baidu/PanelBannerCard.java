/*
 * Builds and shows a scrolling banner of ad card templates. bindCard stores the ad info and
 * position id and calls loadTemplates. That method parses the ad's template JSON into items, asks
 * TemplateManager for templates, and keeps only the items whose name appears in the returned map.
 * When any remain, addTemplateViews runs on the main thread. It builds a RelativeLayout holding a
 * Banner and a close button, registers the card with AdSwitch and reports it as shown. getView
 * returns that container, which stays null until templates are shown.
 */
package com.baidu;

import com.google.gson.JsonElement;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imebusiness.card.TemplateWrapper;
import com.baidu.input.imebusiness.cardad.CardAdInfo;
import com.baidu.input.imebusiness.cardad.panelbanner.widget.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PanelBannerCard
        implements DestroyableView {
    public CardAdInfo cardAdInfo;
    public String positionId;
    public RelativeLayout container;
    public Banner banner;
    public CardTemplateAdapter adapter;

    /**
     * Static entry point used by the Runnable that loadTemplates posts.
     */
    public static void showTemplates(PanelBannerCard card, List list) {
        AppMethodBeat.i(8229);
        card.addTemplateViews(list);
        AppMethodBeat.o(8229);
    }

    /**
     * Reports the close to the tracker and removes this ad's registration by its id. cardAdInfo
     * must already be bound.
     */
    public final void closeBanner() {
        AppMethodBeat.i(8169);
        AdSwitch.getTracker().onClosed();
        AdSwitch.getRegistry().remove(this.cardAdInfo.getId(), true);
        AppMethodBeat.o(8169);
    }

    public final List<JsonMessage> buildTemplateItems() {
        AppMethodBeat.i(8203);
        List<JsonMessage> items = new ArrayList<>();
        // Each element is serialised again and parsed with org.json. One without an integer
        // "tplid" is printed and skipped, so the result can be shorter than the template list. The
        // id is passed on as a string, so 12 becomes "12".
        for (JsonElement jsonMsg : this.cardAdInfo.getTemplates()) {
            try {
                JSONObject object = new JSONObject(jsonMsg.toString());
                String tplId = String.valueOf(object.getInt("tplid"));
                items.add(new JsonMessage(tplId, object));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(8203);
        return items;
    }

    public final void loadTemplates() {
        AppMethodBeat.i(8121);
        final List<JsonMessage> items = buildTemplateItems();
        TemplateManager.getInstance().requestTemplates(new TemplateLoadCallback2() {
            @Override
            public void onTemplatesLoaded(Map<String, TemplateWrapper> map) {
                AppMethodBeat.i(8693);
                final List<JsonMessage> list = new ArrayList<>();
                // A null map leaves the list empty, so nothing is shown. Items whose name is not a
                // key are dropped, and the remaining items keep their order.
                if (map != null) {
                    for (JsonMessage item : items) {
                        if (map.containsKey(item.getName())) {
                            list.add(item);
                        }
                    }
                }
                if (!CollectionUtils2.isEmpty(list)) {
                    // The view work goes through runOnMainThread, which handles either calling
                    // thread.
                    PanelBannerCard.postToMainThread(PanelBannerCard.this, new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(3922);
                            PanelBannerCard.showTemplates(PanelBannerCard.this, list);
                            AppMethodBeat.o(3922);
                        }
                    });
                }
                AppMethodBeat.o(8693);
            }
        });
        AppMethodBeat.o(8121);
    }

    public static void postToMainThread(PanelBannerCard card, Runnable runnable) {
        AppMethodBeat.i(8233);
        card.runOnMainThread(runnable);
        AppMethodBeat.o(8233);
    }

    public final void runOnMainThread(Runnable runnable) {
        AppMethodBeat.i(8130);
        // Off the main thread, the runnable is posted to the main handler and runs later. On the
        // main thread, it runs at once, before this method returns.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadPool2.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(4694);
                    runnable.run();
                    AppMethodBeat.o(4694);
                }
            });
        } else {
            runnable.run();
        }
        AppMethodBeat.o(8130);
    }

    public final void addTemplateViews(List<JsonMessage> list) {
        AppMethodBeat.i(8152);
        // Each call creates a new container and banner, replacing earlier ones, using the
        // application context.
        this.container = new RelativeLayout(AppConfig3.getApplication());
        this.banner = new Banner(AppConfig3.getApplication());
        // -1 means MATCH_PARENT for both sizes. As a colour int, -1 is opaque white.
        this.banner.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        this.banner.setBackgroundColor(-1);
        // minHeight serves as the width w, and the banner height is derived from it.
        short w = AppConfig3.minHeight;
        int bh = calculateBannerHeight(w);
        this.adapter = new CardTemplateAdapter(this.cardAdInfo, list, bh, this.positionId);
        this.banner.setAdapter(this.adapter, true);
        this.banner.setmAutoPlayInterval(this.cardAdInfo.getAutoPlayInterval());
        this.banner.startScroll();
        this.container.addView(this.banner, w, bh);
        addCloseButton();
        // Registers under the same ad id that closeBanner later removes.
        AdSwitch.getRegistry().register(this.cardAdInfo.getId(), this, this.positionId);
        AdSwitch.getTracker().onShown(this.cardAdInfo.getId());
        AppMethodBeat.o(8152);
    }

    public final void addCloseButton() {
        AppMethodBeat.i(8165);
        ImageView close = new ImageView(AppConfig3.getApplication());
        close.setImageResource(DrawableRes8.icon_close_panel_banner);
        // The padding of 10 dp horizontally and 8 dp vertically enlarges the tappable area around
        // the icon.
        int hpaddding = DensityUtils2.dpToPx(10.0f);
        int vpadding = DensityUtils2.dpToPx(8.0f);
        close.setPadding(hpaddding, vpadding, hpaddding, vpadding);
        // -2 means WRAP_CONTENT. Rules 10 and 11 are ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT,
        // which place the button in the top-right corner.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(10);
        lp.addRule(11);
        close.setOnClickListener(view -> {
            AppMethodBeat.i(8226);
            AdSwitch.getTracker().onCloseClicked(this.cardAdInfo);
            closeBanner();
            AppMethodBeat.o(8226);
        });
        this.container.addView(close, lp);
        AppMethodBeat.o(8165);
    }

    // Uses the configured height (absolute, or a percentage of w); falls back to 35% of w when out of range.
    public final int calculateBannerHeight(int w) {
        float height;
        AppMethodBeat.i(8190);
        if (this.cardAdInfo == null || TextUtils.isEmpty(this.cardAdInfo.getHeightSpec())) {
            height = 0.0f;
        } else {
            try {
                DimensionParser.DimensionValue dp = DimensionParser.parse(this.cardAdInfo.getHeightSpec());
                if (!DimensionParser.DimensionValue.UNDEFINED.equals(dp)) {
                    if (dp.getUnit() == 1) {
                        height = dp.getValue();
                    } else if (dp.getUnit() == 2) {
                        height = w * dp.getValue() / 100.0f;
                    } else {
                        height = 0.0f;
                    }
                } else {
                    height = 0.0f;
                }
            } catch (Exception e) {
                Logger11.log(e);
                height = 0.0f;
            }
        }
        // Example with w = 1080: a spec of 50 percent gives 540, which is kept. A result of 0, or
        // of 1080 or more, falls back to (int)(1080 * 0.35) = 378.
        if (height > 0.0f && height < w) {
            // The cast truncates, so 300.7 becomes 300.
            int result = (int) height;
            AppMethodBeat.o(8190);
            return result;
        }
        int fallbackHeight = (int) (w * 0.35);
        AppMethodBeat.o(8190);
        return fallbackHeight;
    }

    @Override
    public void destroy() {
        AppMethodBeat.i(8221);
        // Each reference is cleared after release, so a second destroy call skips both steps. The
        // container is left as it is.
        if (this.banner != null) {
            this.banner.destroy();
            this.banner = null;
        }
        if (this.adapter != null) {
            this.adapter.notifyChanged();
            this.adapter = null;
        }
        AppMethodBeat.o(8221);
    }

    @Override
    public View getView() {
        return this.container;
    }

    public void bindCard(CardAdInfo cardAdInfo, String positionId) {
        AppMethodBeat.i(8119);
        // The fields are set before loadTemplates starts, because its later steps read both of
        // them.
        this.cardAdInfo = cardAdInfo;
        this.positionId = positionId;
        loadTemplates();
        AppMethodBeat.o(8119);
    }
}
