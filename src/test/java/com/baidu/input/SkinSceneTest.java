package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.baidu.DrawableItem;
import com.baidu.EventBus3;
import com.baidu.FilePathManager;
import com.baidu.ImeGlobal;
import com.baidu.SceneClickEvent;
import com.baidu.OverlayController;
import com.baidu.SceneAnimHandler;
import com.baidu.ScenePositionCache;
import com.baidu.SettingToggle;
import com.baidu.SettingsManager2;
import com.baidu.input.ime.params.facade.model.data.FrameAnimationItem;
import com.baidu.input.ime.params.facade.model.data.SceneConfig;
import com.baidu.input.ime.params.facade.model.data.SceneItem;
import com.baidu.skinrender.SkinType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A skin whose scene config holds a scene for the keyboard's showing: when the keyboard shows, the
 * scene plays on the layers of the keyboard's window (its back layer, then its side layer). A text
 * scene, played by a click on it, shows its text once its fore animation has ended. The positions
 * kept for a scene are saved to that scene's file, even while another scene loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SkinSceneTest {
    private final SkinType skinType = com.baidu.AppConfig.getSkinSettings().getSkinType();

    @After
    public void tearDown() {
        // Later tests start with the skin type that this one found.
        com.baidu.AppConfig.getSkinSettings().setSkinType(skinType);
    }

    @Test
    public void sceneOfTheSkinPlaysWhenTheKeyboardShows() throws Exception {
        writeSkinScenes();

        KeyboardOnField.start();

        SceneAnimHandler layers = ImeGlobal.imeService.getAnimHandler();
        assertNotNull(layers);
        OverlayController scene = sceneNamed("welcome");
        DrawableItem back = scene.getBackLayer();
        DrawableItem side = scene.getSideLayer();
        // The back layer plays in the layer behind the keys, drawn by a view of the keyboard's window.
        assertTrue(layers.getBackView().items.contains(back));
        assertTrue(back.isRunning());
        assertNotNull(layers.getBackTransition().getContainer().getParent());
        // The side layer comes after it on the same layer.
        assertFalse(layers.getBackView().items.contains(side));

        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        drawLayers(layers);
        assertTrue(back.isFinished());
        assertTrue(layers.getBackView().items.contains(side));
        assertTrue(side.isRunning());

        // A second showing while the scene still plays is not played again.
        int shows = SettingsManager2.getInstance().getStats().showCount;
        SettingToggle shown = new SettingToggle();
        shown.setEnabled(true);
        EventBus3.getDefault().post(shown);
        assertEquals(shows, SettingsManager2.getInstance().getStats().showCount);
        assertSame(side, layers.getBackView().items.get(0));
    }

    @Test
    public void aTextSceneShowsItsTextAfterItsForeLayer() throws Exception {
        writeSkinScenes();
        KeyboardOnField.start();
        SceneAnimHandler layers = ImeGlobal.imeService.getAnimHandler();
        // The scene of the showing ends first.
        for (int i = 0; i < 3 && !layers.getBackView().items.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            drawLayers(layers);
        }

        SceneClickEvent click = new SceneClickEvent();
        click.name = "text";
        EventBus3.getDefault().post(click);

        OverlayController scene = sceneNamed("text");
        assertTrue(layers.getFrontView().items.contains(scene.getFrontLayer()));
        assertTrue(layers.getBackView().items.contains(scene.getBackLayer()));
        assertFalse(layers.getBackView().items.contains(scene.getCenterLayer()));
        assertEquals("text", SettingsManager2.getInstance().getStats().lastClicked);

        // When the fore animation has ended, the text and its closing play.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        drawLayers(layers);
        assertTrue(layers.getBackView().items.contains(scene.getCenterLayer()));
        assertTrue(scene.getCenterLayer().isRunning());
        assertTrue(scene.getSideLayer().isRunning());
    }

    @Test
    public void aSceneSavedWhileAnotherLoadsGoesToItsOwnFile() throws Exception {
        ScenePositionCache.recordPosition("welcome", 2);
        // The save starts on its thread while the load of another scene holds the positions.
        synchronized (ScenePositionCache.positionMap) {
            ScenePositionCache.saveScene("spring", false);
            Thread.sleep(300);
            ScenePositionCache.loadScene("autumn");
        }
        File saved = new File(FilePathManager.getInstance().getExternalFilesPath("/scene/spring/scene_display_max_position"));
        for (int i = 0; i < 30 && !saved.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(saved.exists());
    }

    /**
     * The skin in use ships a scene config in its folder: a scene on the keyboard's showing (back
     * and side layers), and a text scene on a click.
     */
    private static void writeSkinScenes() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "port");
        dir.mkdirs();
        FrameAnimationItem frames = FrameAnimationItem.newBuilder().addFrameDurations(100).addFrameDurations(100).build();
        FrameAnimationItem shortFrames = FrameAnimationItem.newBuilder().addFrameDurations(100).build();
        SceneConfig config = SceneConfig.newBuilder()
                .addItem(SceneItem.newBuilder().setName("welcome").setEvent(0).setBack(frames).setSide(frames))
                .addItem(SceneItem.newBuilder().setName("text").setEvent(1).setFront(shortFrames)
                        .setBack(shortFrames).setCenter(shortFrames).setSide(shortFrames))
                .build();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "sceneConfig"))) {
            config.writeTo(out);
        }
        com.baidu.AppConfig.getSkinSettings().setSkinType(SkinType.SKIN_APPEARANCE);
    }

    private static OverlayController sceneNamed(String name) {
        return (OverlayController) SettingsManager2.getInstance().getSceneConfig().skin.findElementByKey(name);
    }

    private static void drawLayers(SceneAnimHandler layers) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        layers.getBackTransition().getContainer().draw(canvas);
    }
}
