package com.baidu.input.shop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.ActivityImeShopBinding;
import com.baidu.BottomNavItem;
import com.baidu.IntentExtraKeys;
import com.baidu.MenuPagerAdapter;
import com.baidu.ModuleManager2;
import com.baidu.ResultCallback16;
import com.baidu.ShopLauncherHost;
import com.baidu.ShopTabViewModel;
import com.baidu.input.shop.launcher.api.ShopLauncherEvent;
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity;
import com.baidu.input.shopbase.ui.tab.ShopHomeTabHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's home screen: the store tabs of the bottom navigation (skins, emotions, fonts, the
 * user's page, as {@link ShopTabViewModel} lists them), each tab's page in a pager above it. It
 * opens on the tab named by the "tab" extra (empty for the view model's selected tab); when the intent carries a redirect target ("redirect_intent", another shop screen's intent), that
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

    private ActivityImeShopBinding binding;
    private ShopTabViewModel tabViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImeShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tabViewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopTabViewModel.class);
        List<BottomNavItem> tabs = tabViewModel.getTabs().getValue();
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        // The tabs switch the pages, not a swipe.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new MenuPagerAdapter(this, tabs));
        binding.bottomNav.setMenuItems(tabs, 0);
        binding.bottomNav.setCallback(new ResultCallback16() {
            @Override
            public void onResult(int from, int to, BottomNavItem item) {
                binding.viewPager.setCurrentItem(to, false);
                tabViewModel.getSelectedTab().setValue(String.valueOf(item.getTag()));
            }

            @Override
            public void onResult(int index, BottomNavItem item) {
                // The shown tab chosen again: its page hears it (the font page goes back to its top).
                Fragment page = getSupportFragmentManager().findFragmentByTag("f" + index);
                if (page != null) {
                    ShopHomeTabHelper.notifyReselected(String.valueOf(item.getTag()), page);
                }
            }
        });
        handleIntent(getIntent(), savedInstanceState == null);
        if (savedInstanceState == null) {
            // The home has no splash of its own: the launcher's after-splash dialogs run once it
            // shows, reading what the shop was opened with.
            ShopLauncherHost launcher = ModuleManager2.get(ShopLauncherHost.class);
            launcher.handleIntent(getIntent());
            launcher.attachView(binding.getRoot());
            launcher.dispatchEvent(this, ShopLauncherEvent.ShowDialogsAfterSplashDismissed);
        }
    }

    /** Shows the tab whose tag is {@code tab} (empty: the view model's selected tab). */
    public void selectTab(String tab) {
        List<BottomNavItem> tabs = binding.bottomNav.getMenuItems();
        String wanted = tab == null || tab.isEmpty() ? tabViewModel.getSelectedTab().getValue() : tab;
        for (int i = 0; i < tabs.size(); i++) {
            if (String.valueOf(tabs.get(i).getTag()).equals(wanted)) {
                binding.bottomNav.setSelectedIndex(i);
                binding.viewPager.setCurrentItem(i, false);
                return;
            }
        }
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
        if (openRedirect && !this.tabId.isEmpty()) {
            tabViewModel.getSelectedTab().setValue(this.tabId);
        }
        selectTab(openRedirect ? this.tabId : "");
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
