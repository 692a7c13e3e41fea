package com.baidu.input;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.AppPrefs;
import com.baidu.ClickEventHub;
import com.baidu.LoopViewPager;
import com.baidu.TagKeys;
import com.baidu.UrlOpener;
import com.baidu.input.gamekeyboard.beans.GameCorpusBean;
import com.baidu.input.layout.store.emoji.EmojiStoreListMode;
import com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView;
import com.baidu.input.layout.widget.tabactionbar.TabActionBar;
import com.baidu.input.shop.ui.imageeditor.ImageEditorActivity;
import com.baidu.input.shop.ui.skin.upload.SkinUploadActivity;
import com.baidu.input.shop.ui.sticker.feedback.StickerFeedbackActivity;
import com.baidu.input.shop.ui.sticker.feedback.StickerFeedbackType;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import storeserver.StoreContentServer;

/**
 * Every activity that the manifest registers opens from an explicit intent (with the extras its
 * callers send where it needs them) and shows a view, and its loads don't fail; each is drawn to
 * target/screens/NAME.png.
 * A screen that closes itself at once (a transit that hands on to another screen) shows nothing
 * of its own and is not counted as empty.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class RegisteredScreensTest {
    /**
     * Drawn, but not counted: the screens that have no view of their own (the skin check after a
     * language switch and the shortcut host), and the
     * upgrade screen, whose prompt shows only for an upgrade that the update server offers
     * (UpdateEntriesTest opens it so).
     */
    private static final List<String> WITHOUT_CONTENT = Arrays.asList("ImeSkinCompatActivity",
            "ShortcutActivity", "VivoUpgradeActivity");

    /**
     * Shown with their load failure: the ad mall's backup page, which the ad SDK's stand-in gives
     * no mall, and the account's information page, with no account signed in.
     */
    private static final List<String> LOAD_FAILS = Arrays.asList("AdMallBackupActivity",
            "PrivacyAccountInfoActivity");

    @Test
    public void eachScreenOpensAndShowsAView() throws Exception {
        // The store pages load from the content server and the update servers; their replacements
        // run on this machine, and the phone's storage is mounted (Robolectric's starts "removed").
        StoreContentServer.start();
        updateserver.UpdateServer.start().trust();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // The network permissions, which a phone grants at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE");
        // The keyboard runs, as when the user opens its screens from it or from its settings.
        ImeOnField.start();
        // The AR maker's music is muted, as the user left it (the stand-in player plays no file).
        AppPrefs.defaultLog.putBoolean("aremotion_mute", true).apply();
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The intents that the code's router and its link opener send, with their extras, by screen.
        Map<String, Intent> routed = new HashMap<>();
        UrlOpener.openSystemBrowser("https://example.com/page");
        for (int code = 0; code < 128; code++) {
            try {
                ActivityRouter2.navigate(app, (byte) code, null);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            } catch (RuntimeException e) {
                // A route that needs an argument or a panel of the keyboard opens nothing here.
            }
            for (Intent sent; (sent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (sent.getComponent() != null) {
                    routed.putIfAbsent(sent.getComponent().getClassName(), sent);
                }
            }
        }
        openFromLists(app, routed);
        new File("target/screens").mkdirs();
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (info.name.equals(Activity.class.getName())) {
                continue; // the notes screen under the keyboard, not the program's
            }
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            try {
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                // Elsewhere the code's callers start a screen with their key (ActionTracker, the
                // custom skin dialog ...), without which a guarded screen closes at once.
                Intent intent = routed.containsKey(info.name) ? routed.get(info.name)
                        : new Intent(app, type).putExtra("key", 48424);
                if (type == SkinUploadActivity.class) {
                    intent = SkinUploadActivity.Companion.createIntent(app, "diy-1", "My skin").getIntent();
                } else if (type == ImeGameCorpusActivity.class) {
                    // GameCorpusPresenter.openCorpusActivity: the game keyboard's corpus, its name the title.
                    GameCorpusBean corpus = new GameCorpusBean();
                    corpus.setName("王者荣耀");
                    corpus.setCorpusList(Arrays.asList("集合", "进攻", "撤退"));
                    intent.putExtra("game_corpus_info", corpus).putExtra("title", corpus.getName());
                } else if (type == ImeUpdateActivity.class) {
                    // The local word library page's 导入词库 (SettingsPreferenceHandler): the file picker.
                    intent.putExtra("type", (byte) 8).putExtra("restype", (byte) 1);
                } else if (type == ImeSchemeActivity.class) {
                    intent.setData(Uri.parse("baiduinputoem://openskindetail?cate=Summer&cateId=7&skin_id=2&skin_type=2"));
                }
                Dialog before = ShadowDialog.getLatestDialog();
                Activity screen = Robolectric.buildActivity(type, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
                String tree = settle(screen.getWindow().getDecorView());
                // A screen whose content is a dialog (a loading dialog is gone once its page loaded).
                Dialog dialog = ShadowDialog.getLatestDialog();
                boolean inDialog = dialog != before && dialog != null && dialog.isShowing();
                View shown = inDialog ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
                if (inDialog) {
                    tree = settle(shown);
                }
                ScreenShots.draw(shown, "screens/" + name);
                // A screen that closes itself or hands on to another at once shows nothing of its own.
                boolean passesOn = screen.isFinishing() || shadowOf(app).getNextStartedActivity() != null;
                if (!passesOn && !showsView(shown) && !WITHOUT_CONTENT.contains(name)) {
                    failed.add(name + " (no visible view)");
                } else if ((tree.contains("加载失败") || tree.contains("网络不可用")) && !LOAD_FAILS.contains(name)) {
                    failed.add(name + " (its load failed)");
                }
            } catch (Throwable e) {
                failed.add(name + " (" + e + ")");
            }
            ShadowLooper.idleMainLooper();
            while (shadowOf(app).getNextStartedActivity() != null) {
                // what this screen started is not the next one's
            }
        }
        assertTrue("screens that fail: " + failed, failed.isEmpty());
    }

    /**
     * The intents that the store's lists send when the user touches an entry (the content server's
     * first ones), by the screen they open: the shop's clicks of a font, a skin, a sticker, a pack,
     * an emoticon pack, a custom page and a font's tag; a skin category's link; the emoji store's
     * banner set.
     */
    private static void openFromLists(Application app, Map<String, Intent> routed) throws Exception {
        ClickEventHub hub = ClickEventHub.Companion.getInstance();
        hub.getFontDetailClick().get().onMessage(app, "font-1");
        hub.getSkinDetailClick().get().onLoad(app, 1, "skin-1");
        hub.getStickerDetailClick().get().onDetailLoaded(app, "s1", null);
        hub.getStickerPackDetailClick().get().onPackClick(app, "p1", "Party");
        hub.getEmoticonPackDetailClick().get().onSceneEvent(app, 101, "Happy faces");
        hub.getCustomPageClick().get().onClick(app, "skin_shop", "Skins");
        // A font detail page's tag: the one that all the server's fonts carry.
        ARouter.getInstance().build("/shop_font/tag_search").withInt(TagKeys.INSTANCE.getTagIdKey().getKey(), 100)
                .withString(TagKeys.INSTANCE.getTitleKey().getKey(), "全部字体").navigation(app);
        for (Intent sent; (sent = shadowOf(app).getNextStartedActivity()) != null; ) {
            collect(sent, routed);
        }
        Activity link = Robolectric.buildActivity(ImeSchemeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("baiduinputoem://openskindetail?cate=Summer&cateId=7&skin_id=2&skin_type=2"))).setup().get();
        collect(shadowOf(link).getNextStartedActivity(), routed);
        ImeAppMainActivity main = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ((TabActionBar) main.findViewById(R.id.actionbar)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        OnBottomLoadGridView grid = ImeOnField.find(main.findViewById(R.id.container_linear), OnBottomLoadGridView.class);
        LoopViewPager banner = (LoopViewPager) grid.getAdapter().getView(0, null, grid);
        StoreTabsTest.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 0);
        ((EmojiStoreListMode.EmojiPreviewAdapter) banner.getAdapter()).onItemClick(0);
        collect(shadowOf(main).getNextStartedActivity(), routed);
        // The sticker detail page's feedback icon, on the server's first sticker.
        collect(StickerFeedbackActivity.Companion.buildArgs(app, StoreContentServer.base() + "img/sticker/0.png",
                StickerFeedbackType.STICKER, "s1", null, null).getIntent(), routed);
        // The skin maker's picture editor, on a picture that the picture search has downloaded.
        File picture = new File(app.getCacheDir(), "search-picture.png");
        try (InputStream in = new URL(StoreContentServer.base() + "img/skin/0.png").openStream()) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        collect(ImageEditorActivity.createContract().createIntent(app, Uri.fromFile(picture)), routed);
    }

    private static void collect(Intent sent, Map<String, Intent> routed) {
        if (sent != null && sent.getComponent() != null) {
            routed.put(sent.getComponent().getClassName(), sent);
        }
    }

    /**
     * Lets a screen's loads finish (its background work and what it posts back, a splash's delay):
     * the main looper runs in short steps of its clock until the view tree stays the same for a
     * second, for at most six.
     */
    private static String settle(View root) throws Exception {
        String last = null;
        int still = 0;
        for (int step = 0; step < 60 && still < 10; step++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            StoreTabsTest.layout(root);
            StringBuilder tree = new StringBuilder();
            describe(root, tree);
            String now = tree.toString();
            still = now.equals(last) ? still + 1 : 0;
            last = now;
        }
        // Pictures that arrived fade in from their placeholders once drawn: the fade runs its time.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return last;
    }

    /** What a view tree shows: its visible views, their texts and pictures. */
    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        out.append(view.getClass().getSimpleName()).append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof TextView) {
            out.append('"').append(((TextView) view).getText()).append('"');
        } else if (view instanceof ImageView) {
            out.append('@').append(System.identityHashCode(((ImageView) view).getDrawable()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            out.append('[');
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
            out.append(']');
        }
        out.append(';');
    }

    /**
     * Whether a visible view of some size shows: a view that draws (a list or page even while it
     * is empty), not an empty frame nor a bar's background.
     */
    private static boolean showsView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return true; // a page that the test's web view lays out without a size
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || view.getId() == android.R.id.statusBarBackground || view.getId() == android.R.id.navigationBarBackground) {
            return false;
        }
        if (!(view instanceof ViewGroup) || view instanceof AdapterView
                || view instanceof RecyclerView) {
            return true;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (showsView(group.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
