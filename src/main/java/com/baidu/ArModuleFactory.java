/*
 * Chooses the views for the panel of type 4: each page index maps to a component taken from
 * ComponentCache, and landscape overrides the index entirely. Page 4 is gated: it needs the
 * external-storage write permission and a ready EmojiResourceModule. If the AR module is not yet
 * usable, the page is a loading view whose download controller switches the panel to type 4 again
 * when it succeeds. onCreate runs the base setup, then notifies a bitmap-load callback and records
 * a statistic.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;

public class ArModuleFactory extends EmotionSettingsBase {
    @Override
    public String getKey() {
        return "last_ar_index";
    }

    /**
     * Landscape always returns ArModule whatever the index. In portrait, 2 gives ArSquareCard, 3
     * gives ShareModule, 4 runs the checks below, and 5 or any other index gives ArEmojiPanel.
     */
    @Override
    public BottomDividerView createPage(int i) {
        BottomDividerView baseEmojiFragment;
        AppMethodBeat.i(130902);
        if (DisplayUtils3.isLandscape()) {
            baseEmojiFragment = ComponentCache.getInstance().get(ArModule.class);
            AppMethodBeat.o(130902);
            return baseEmojiFragment;
        } else if (i != 2) {
            if (i == 3) {
                baseEmojiFragment = ComponentCache.getInstance().get(ShareModule.class);
                AppMethodBeat.o(130902);
                return baseEmojiFragment;
            } else if (i == 4) {
                // Without the permission a request is issued and null is returned, so no page
                // appears until a later call; the same happens while EmojiResourceModule is not
                // ready.
                if (!EmojiSwitch.isPermissionGrantedChecked("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PermissionManager.getInstance().requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 2, null, true);
                    AppMethodBeat.o(130902);
                    return null;
                } else if (!EmojiResourceModule.isReady()) {
                    AppMethodBeat.o(130902);
                    return null;
                } else if (ArModuleManager.isModuleUsable()) {
                    baseEmojiFragment = ComponentCache.getInstance().get(EmojiResourceModule.class);
                    AppMethodBeat.o(130902);
                    return baseEmojiFragment;
                } else {
                    ArDownloadLoadingView arDownloadLoadingView = ComponentCache.getInstance().get(ArDownloadLoadingView.class);
                    DownloadController downloadController = new DownloadController(arDownloadLoadingView);
                    arDownloadLoadingView.setPresenter(downloadController);
                    // On success the panel is switched to type 4, the value getType returns, with
                    // the loading view's saved state; a false result does nothing here.
                    downloadController.setOnFinishListener(success -> {
                        AppMethodBeat.i(130907);
                        if (success) {
                            ServiceLocator2.get(IEmotion.class).getEmotionManager().switchEmotionFull(4, ActionCodes.of(3), false, arDownloadLoadingView.getSavedState());
                        }
                        AppMethodBeat.o(130907);
                    });
                    downloadController.start();
                    AppMethodBeat.o(130902);
                    return arDownloadLoadingView;
                }
            } else if (i != 5) {
                baseEmojiFragment = ComponentCache.getInstance().get(ArEmojiPanel.class);
                AppMethodBeat.o(130902);
                return baseEmojiFragment;
            } else {
                baseEmojiFragment = ComponentCache.getInstance().get(ArEmojiPanel.class);
                AppMethodBeat.o(130902);
                return baseEmojiFragment;
            }
        } else {
            baseEmojiFragment = ComponentCache.getInstance().get(ArSquareCard.class);
            AppMethodBeat.o(130902);
            return baseEmojiFragment;
        }
    }

    @Override
    public BaseModule createModule() {
        AppMethodBeat.i(130901);
        if (DisplayUtils3.isLandscape()) {
            BaseModule baseModule = ComponentCache.getInstance().get(ArInfoModule.class);
            AppMethodBeat.o(130901);
            return baseModule;
        }
        BaseModule baseModule2 = ComponentCache.getInstance().get(ArCandLinearView.class);
        AppMethodBeat.o(130901);
        return baseModule2;
    }

    @Override
    public void onCreate() {
        AppMethodBeat.i(130900);
        // The base onCreate runs before the callback and the statistic record.
        super.onCreate();
        ServiceLocator2.get(BitmapLoadCallback.class).onFinish();
        StatisticsManager.getInstance().record(828);
        AppMethodBeat.o(130900);
    }

    @Override
    public int getType() {
        return 4;
    }

    /** The sub type (page index) that the panel switched to last; see {@link #createPage(int)}. */
    public int subType;

    @Override
    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public int getSubType() {
        return subType;
    }
}
