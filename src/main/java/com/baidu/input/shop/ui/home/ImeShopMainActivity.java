package com.baidu.input.shop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.IntentExtraKeys;
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity;

/**
 * The shop's home screen. It opens on the tab named by the "tab" extra (empty for the first
 * tab); when the intent carries a redirect target ("redirect_intent", another shop screen's intent), that
 * screen is opened over the home at once, so that closing it lands on the home.
 */
@Route(path = "/shop/main")
public class ImeShopMainActivity extends ImeShopBaseActivity {
    /** The extra naming the tab to open (the router's tab key). */
    public static final String EXTRA_TAB_ID = IntentExtraKeys.tabKey.getKey();
    /** The extra holding the intent of a screen to open over the home (the router's redirect key). */
    public static final String EXTRA_REDIRECT = IntentExtraKeys.redirectIntentKey.getKey();

    /** The companion instance, for the callers that pass it to {@link Companion#newIntentBuilder}. */
    public static final Companion companion = new Companion();

    /** The tab the home shows. */
    public String tabId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        handleIntent(getIntent(), savedInstanceState == null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent, true);
    }

    private void handleIntent(Intent intent, boolean openRedirect) {
        if (intent == null) {
            return;
        }
        String tab = intent.getStringExtra(EXTRA_TAB_ID);
        this.tabId = tab == null ? "" : tab;
        Intent redirect = intent.getParcelableExtra(EXTRA_REDIRECT);
        if (openRedirect && redirect != null) {
            intent.removeExtra(EXTRA_REDIRECT);
            startActivity(redirect);
        }
    }

    /** The intent (as built) that opens the shop home. */
    public static final class Route {
        private final Intent intent;

        Route(Intent intent) {
            this.intent = intent;
        }

        public Intent build() {
            return intent;
        }

        public Intent toIntent() {
            return intent;
        }
    }

    /** Builds the intents that open the shop home. */
    public static final class Companion {
        Companion() {
        }

        /** The home on {@code tabId}, opening {@code redirect} (may be null) over it. */
        public static Route buildRoute(Context context, String tabId, Intent redirect) {
            Intent intent = new Intent(context, ImeShopMainActivity.class);
            intent.putExtra(EXTRA_TAB_ID, tabId == null ? "" : tabId);
            if (redirect != null) {
                intent.putExtra(EXTRA_REDIRECT, redirect);
            }
            return new Route(intent);
        }

        /**
         * The form with defaults: bit 4 of {@code mask} leaves out the redirect; the companion and
         * the marker are not read.
         */
        public static Route newIntentBuilder(Companion companion, Context context, String tabId,
                Intent redirect, int mask, Object marker) {
            return buildRoute(context, tabId, (mask & 4) != 0 ? null : redirect);
        }
    }
}
