package com.baidu;

/**
 * The voice controller of a scene's voice bar (a search box, for one): a
 * {@link BasicVoiceController} that knows its scene and the scene's hint. Each recognition it
 * starts is marked with the scene, and the scene's hint is what the bar shows when idle.
 */
public class VoiceSceneParams extends BasicVoiceController {
    /** The scene the bar belongs to (VoiceSceneConfig's int parameter). */
    public final int sceneType;
    /** The scene's hint text, or null for none. */
    public final String sceneText;

    public VoiceSceneParams(int sceneType, String sceneText) {
        super();
        this.sceneType = sceneType;
        this.sceneText = sceneText;
        if (sceneText != null && !sceneText.isEmpty()) {
            VoiceHintProvider.getInstance().setHint(sceneText);
        }
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getSceneText() {
        return sceneText;
    }

    /** Marks the recognition with this scene before it starts. */
    @Override
    public void startVoice() {
        VoiceStateHelper.setScene(sceneType);
        super.startVoice();
    }
}
