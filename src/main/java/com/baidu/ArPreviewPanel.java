/*
 * Holds an AR preview view and a SoundMagicManager created with the panel, and reacts to preview
 * clicks. createPreview builds the ImeARPreviewView from a context and an ArPreviewSwitchBean,
 * getPreviewView hands it out, and removePreview detaches it from a container and drops the
 * reference. onPreviewClick works on the cached AREmotionPanelContainer instead of this view, then
 * posts a fab state change.
 */
package com.baidu;

import android.Manifest.permission;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.ImeARPreviewView;

public class ArPreviewPanel {

    public ImeARPreviewView previewView;

    public SoundMagicManager previewState;

    public static final String[] PERMISSIONS;

    static {
        AppMethodBeat.i(132651);
        PERMISSIONS = new String[]{permission.CAMERA, permission.RECORD_AUDIO, permission.WRITE_EXTERNAL_STORAGE};
        AppMethodBeat.o(132651);
    }

    /**
     * Passes all three entries of PERMISSIONS (camera, audio recording, external storage writing)
     * to EmojiSwitch.arePermissionsGranted and returns its answer unchanged.
     */
    public static boolean hasPermissions() {
        AppMethodBeat.i(132650);
        boolean granted = EmojiSwitch.arePermissionsGranted(PERMISSIONS);
        AppMethodBeat.o(132650);
        return granted;
    }

    public ArPreviewPanel() {
        AppMethodBeat.i(132646);
        previewState = new SoundMagicManager();
        AppMethodBeat.o(132646);
    }

    public void createPreview(Context ctx, ArPreviewSwitchBean result, int width, int height) {
        AppMethodBeat.i(132647);
        previewView = new ImeARPreviewView(ctx, result);
        AppMethodBeat.o(132647);
    }

    public ImeARPreviewView getPreviewView() {
        return previewView;
    }

    public void onPreviewClick(ArPreviewSwitchBean result) {
        AppMethodBeat.i(132648);
        Logger5.info("ARLOG", "PanelSwitchManager:clickToPreviewView");
        if (result != null) {
            AREmotionPanelContainer arEmotionRoot = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
            if (arEmotionRoot != null) {
                arEmotionRoot.setContainerState((byte) 2);
                arEmotionRoot.setViewListener(result);
                arEmotionRoot.recreatePreview(AppConfig3.getApplication(), null);
                arEmotionRoot.updateLayoutHeight(true);
            }
        }
        // Runs on every click, even when result is null or no container is cached, so the fab
        // state change is always posted with both flags false.
        EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, false));
        AppMethodBeat.o(132648);
    }

    public void removePreview(ViewGroup container) {
        AppMethodBeat.i(132649);
        if (previewView != null) {
            container.removeView(previewView);
        }

        // Cleared even when no view was set, so getPreviewView returns null until createPreview
        // runs again; container must be non-null whenever previewView is set.
        previewView = null;
        AppMethodBeat.o(132649);
    }

    public SoundMagicManager getPreviewState() {
        return previewState;
    }
}
