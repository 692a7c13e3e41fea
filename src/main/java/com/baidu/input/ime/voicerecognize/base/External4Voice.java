package com.baidu.input.ime.voicerecognize.base;

import android.graphics.Bitmap;

import com.baidu.AppConfig3;
import com.baidu.FloatSource;
import com.baidu.RequestCallback;
import com.baidu.SpeechAdData;
import com.baidu.StatusListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * What voice input asks of the rest of the IME: the sizes its views scale by, the AR materials and
 * search it hands over to, the speech ads, the offline engine's status, auto send, the sounds it
 * plays and the images and links of its cards. The IME registers the parts it has (setters); a part
 * not registered answers "off" or "nothing", so voice input runs without it.
 */
public final class External4Voice {

    private static final External4Voice INSTANCE = new External4Voice();

    private static volatile AutoSend autoSend = new AutoSend() {
    };
    private static volatile Feedback feedback = new Feedback() {
    };
    private static volatile ImageCache imageCache = url -> null;
    private static volatile LinkHandler linkHandler = new LinkHandler() {
    };
    private static volatile SpeechAds speechAds = new SpeechAds() {
    };
    private static volatile StatusListener offlineStatus = new StatusListener() {
        @Override
        public boolean handle(byte code) {
            return false;
        }

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void reset() {
        }
    };
    private static volatile FloatSource floatSource;
    private static volatile boolean correctionBlocked;
    private static volatile Runnable globalVoiceCloser;

    private volatile Host host = new Host() {
    };
    private volatile String whitelistPath;
    private volatile Map<?, ?> params = Collections.emptyMap();
    private final Map<String, String> localPaths = new HashMap<>();

    private External4Voice() {
    }

    public static External4Voice getInstance() {
        return INSTANCE;
    }

    // ---- the parts the IME registers ----

    public void setHost(Host newHost) {
        host = newHost;
    }

    public static AutoSend getAutoSend() {
        return autoSend;
    }

    public static void setAutoSend(AutoSend part) {
        autoSend = part;
    }

    /** The sounds and vibration that mark the end, stop and failure of a recognition. */
    public static Feedback getFeedback() {
        return feedback;
    }

    public static void setFeedback(Feedback part) {
        feedback = part;
    }

    /** The images the voice cards show, by url. */
    public static ImageCache getImageCache() {
        return imageCache;
    }

    public static void setImageCache(ImageCache part) {
        imageCache = part;
    }

    /** Opens the links of voice cards (in-app pages, deep links). */
    public static LinkHandler getLinkHandler() {
        return linkHandler;
    }

    public static void setLinkHandler(LinkHandler part) {
        linkHandler = part;
    }

    /** The speech ads that recognised text may bring up. */
    public static SpeechAds getSpeechAds() {
        return speechAds;
    }

    public static void setSpeechAds(SpeechAds part) {
        speechAds = part;
    }

    /** The state of the offline speech engine (downloaded, ready). */
    public static StatusListener getOfflineStatus() {
        return offlineStatus;
    }

    public static void setOfflineStatus(StatusListener part) {
        offlineStatus = part;
    }

    /** The progress of the floating voice panel's inset animation, or null while none runs. */
    public static FloatSource getFloatSource() {
        return floatSource;
    }

    public static void setFloatSource(FloatSource source) {
        floatSource = source;
    }

    /** Spoken corrections are off in the current scene (the editor or app forbids them). */
    public static boolean isCorrectionBlocked() {
        return correctionBlocked;
    }

    public static void setCorrectionBlocked(boolean blocked) {
        correctionBlocked = blocked;
    }

    /** Closes the global voice window, when one is shown. */
    public static void closeGlobalVoice() {
        Runnable closer = globalVoiceCloser;
        if (closer != null) {
            closer.run();
        }
    }

    public static void setGlobalVoiceCloser(Runnable closer) {
        globalVoiceCloser = closer;
    }

    // ---- sizes ----

    /** The factor voice views scale their sizes by (the keyboard's scale). */
    public float getScale() {
        return AppConfig3.scale > 0 ? AppConfig3.scale : 1.0f;
    }

    /** The factor voice texts scale by (the user's text size setting). */
    public float getTextScale() {
        return AppConfig3.textSize > 0 ? AppConfig3.textSize : getScale();
    }

    // ---- handed over to the IME ----

    /** Whether an association card of this type is an AR material. */
    public boolean isArMaterial(int type) {
        return host.isArMaterial(type);
    }

    /** Opens the AR material for this keyword; from says where the request came from. */
    public void openArMaterial(String keyword, int from) {
        host.openArMaterial(keyword, from);
    }

    /** Searches for the text; type: 1 web, 2 pictures, 3 emoji. */
    public void startSearch(String text, int type) {
        host.startSearch(text, type);
    }

    /** Stops the recognition that runs now. */
    public void stop() {
        VoiceGlobal.stopAll();
        host.stopVoice();
    }

    /** The local file a voice card's image was saved to, or null when it is not saved. */
    public String getLocalPath(String url) {
        synchronized (localPaths) {
            return url == null ? null : localPaths.get(url);
        }
    }

    /** Notes that the image at this url is saved at this path. */
    public void putLocalPath(String url, String path) {
        synchronized (localPaths) {
            localPaths.put(url, path);
        }
    }

    /** The path of the scene voice whitelist. */
    public String getWhitelistPath() {
        return whitelistPath;
    }

    public void setWhitelistPath(String path) {
        whitelistPath = path;
    }

    /** The parameters the scene voice entrance was configured with. */
    public Map<?, ?> getParams() {
        return params;
    }

    public void setParams(Map<?, ?> args) {
        params = args == null ? Collections.emptyMap() : args;
    }

    /** The IME actions that voice input hands over; each does nothing until the IME registers them. */
    public interface Host {
        default boolean isArMaterial(int type) {
            return false;
        }

        default void openArMaterial(String keyword, int from) {
        }

        default void startSearch(String text, int type) {
        }

        default void stopVoice() {
        }
    }

    /** Sends the recognised text at once when the user stops speaking. */
    public interface AutoSend {
        /** Auto send is switched on. */
        default boolean isEnabled() {
            return false;
        }

        /** Auto send works only when the voice key is held (press mode). */
        default boolean isPressModeOnly() {
            return false;
        }

        /** Gets auto send ready for this session; the callback hears whether it can send. */
        default void prepare(RequestCallback<Boolean> callback) {
            if (callback != null) {
                callback.onSuc(Boolean.FALSE);
            }
        }

        /** Forgets the session's auto send state. */
        default void reset() {
        }
    }

    /** Plays the sounds that mark a recognition's end, stop and failure. */
    public interface Feedback {
        /** The recognition ended; autoStop: it ended by itself (silence). */
        default void playEnd(boolean autoStop) {
        }

        /** The user stopped the recognition. */
        default void playStop(boolean autoStop) {
        }

        default void playError() {
        }

        /** Stops any sound that plays. */
        default void stop() {
        }
    }

    /** The images of voice cards, by url. */
    public interface ImageCache {
        /** The image loaded from this url, or null when it is not loaded. */
        Bitmap get(String url);
    }

    /** Opens the links of voice cards. */
    public interface LinkHandler {
        default boolean canHandle(String url) {
            return false;
        }

        /** Opens the link; adId names the ad it came from, for the report. */
        default void handle(String url, String adId) {
        }
    }

    /** The speech ads. */
    public interface SpeechAds {
        /** The ad to show now, or null. */
        default SpeechAdData getAd() {
            return null;
        }

        /** The ad that this recognised text brings up, or null. */
        default SpeechAdData findAd(String text) {
            return null;
        }

        /**
         * Hears each text that voice input puts in the editor (not while translating), so that the
         * ads can match what was said; does nothing until the IME registers its speech ads.
         */
        default void onRecognized(String text) {
        }
    }
}
