package com.baidu;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * One Live2D character of the AR scene (Live2DManager holds them, GlSceneRenderer updates and
 * draws them each frame). The model directory holds its background image and its texture images
 * (the parts of the character, drawn in name order); the character follows the face pose, the
 * drags and the taps, and plays short motions ("tap_body", the face tap).
 */
public class Live2DModel {
    /** The background image of a model directory. */
    public static final String BACKGROUND_FILE = "background.png";
    /** How long a motion plays, in ms. */
    private static final long MOTION_MS = 800L;
    /** The model's area in scene space: x and y in [-1, 1]; the head is the upper third. */
    private static final float HEAD_BOTTOM = 1f / 3f;

    private String modelDir;
    private final List<File> textureFiles = new ArrayList<>();
    private final List<Texture> textures = new ArrayList<>();
    private GL10 textureGl;
    private boolean prepared;
    private boolean paused;
    /** The drag offset (latitude, longitude), each in [-1, 1]. */
    private float dragX;
    private float dragY;
    /** The pose applied at the last update: turn and tilt in degrees, scale. */
    private float yaw;
    private float roll;
    private float scale = 1f;
    private String motion;
    private int motionPriority;
    private long motionStart;

    /** Reads the model directory: its texture images (every image but the background). */
    public void load(String dir) throws IOException {
        File folder = new File(dir);
        File[] files = folder.listFiles((d, name) -> name.endsWith(".png") && !name.equals(BACKGROUND_FILE));
        if (files == null || files.length == 0) {
            throw new IOException("no model images in " + dir);
        }
        Arrays.sort(files);
        modelDir = dir;
        textureFiles.clear();
        textureFiles.addAll(Arrays.asList(files));
        prepared = false;
        paused = false;
    }

    /** The background image's file name, relative to the model directory. */
    public String getBackgroundPath() {
        return BACKGROUND_FILE;
    }

    /** Resets the pose and motions before the first frame. */
    public void prepare() {
        dragX = 0f;
        dragY = 0f;
        yaw = 0f;
        roll = 0f;
        scale = 1f;
        motion = null;
        motionPriority = 0;
        prepared = modelDir != null;
    }

    /** Uploads the texture images on the GL thread. */
    public void loadTextures(GL10 gl) throws IOException {
        releaseTextures();
        textureGl = gl;
        for (File file : textureFiles) {
            textures.add(new Texture(gl, new FileInputStream(file)));
        }
    }

    /** The model is loaded, prepared and has its textures. */
    public boolean isReady() {
        return prepared && !textures.isEmpty();
    }

    /** The model was released and no longer moves. */
    public boolean isPaused() {
        return paused;
    }

    /** Whether (x, y) in scene space falls on the area ("head" or "body"). */
    public boolean hitTest(String area, float x, float y) {
        if (x < -1f || x > 1f || y < -1f || y > 1f) {
            return false;
        }
        if ("head".equals(area)) {
            return y >= HEAD_BOTTOM;
        }
        if ("body".equals(area)) {
            return y < HEAD_BOTTOM;
        }
        return false;
    }

    /** The face was tapped: the character nods. */
    public void onFaceTapped() {
        startMotion("tap_face", 2);
    }

    /** Plays the named motion unless one of a higher priority is playing. */
    public void startMotion(String name, int priority) {
        long now = System.currentTimeMillis();
        boolean playing = motion != null && now - motionStart < MOTION_MS;
        if (playing && priority < motionPriority) {
            return;
        }
        motion = name;
        motionPriority = priority;
        motionStart = now;
    }

    /** The drag of the scene, each axis in [-1, 1]. */
    public void setDrag(float latitude, float longitude) {
        dragX = clamp(latitude);
        dragY = clamp(longitude);
    }

    /** Takes the face pose (when face following is on) and the touch's pinch for this frame. */
    public void update(ToggleState pose, LocaleTag touch, Live2DManager scene) {
        if (pose != null && pose.isEnabled()) {
            yaw = pose.yawDegrees;
            roll = pose.rollDegrees;
        }
        if (touch != null) {
            scale = Math.max(0.5f, Math.min(2f, touch.scale));
        }
        if (motion != null && System.currentTimeMillis() - motionStart >= MOTION_MS) {
            motion = null;
            motionPriority = 0;
        }
    }

    /**
     * Draws the character's parts over the scene: turned and tilted by the pose, moved by the
     * drag, scaled by the pinch, with the motion's bob. The background and the overlay target are
     * the scene's; running tells whether the model moves this frame.
     */
    public void draw(GL10 gl, Texture background, GlSceneRenderer renderer, GlRenderTarget overlay,
            boolean sceneRunning, boolean running) {
        if (textures.isEmpty()) {
            return;
        }
        float bob = 0f;
        if (running && motion != null) {
            float t = (System.currentTimeMillis() - motionStart) / (float) MOTION_MS;
            bob = (float) Math.sin(Math.min(1f, t) * Math.PI) * 0.08f;
        }
        gl.glPushMatrix();
        gl.glTranslatef(dragX * 0.2f + yaw / 180f, dragY * 0.2f + bob, 0f);
        gl.glRotatef(roll, 0f, 0f, 1f);
        gl.glScalef(scale, scale, 1f);
        for (Texture part : textures) {
            part.draw(gl);
        }
        gl.glPopMatrix();
    }

    /** Frees the textures; the model stops moving. */
    public void release() {
        releaseTextures();
        prepared = false;
        paused = true;
    }

    private void releaseTextures() {
        if (textureGl != null) {
            for (Texture texture : textures) {
                texture.release(textureGl);
            }
        }
        textures.clear();
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }
}
