/*
 * Contract for an avatar feature: a callback, a home view built from a Context, Fragment and long,
 * config, version, opening pages and showing avatar lists.
 */
package com.baidu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.aiavatar.api.IAIAvatarHomeView;

import java.util.List;
import java.util.Map;

public interface AiAvatarApi {
    // Loads Holder as soon as the interface is initialized
    boolean INITIALIZED = initialize();

    void setCallback(AvatarCallback avatarCallback);

    IAIAvatarHomeView createAvatarView(Context context, Fragment fragment, long j);

    AvatarConfig getConfig();

    long getVersion();

    void openPage(Context context, int i);

    void showAvatars(Context context, List<? extends Map<String, String>> list, int i);

    static final class Holder {
        public static final Holder INSTANCE;

        static {
            AppMethodBeat.i(472);
            INSTANCE = new Holder();
            AppMethodBeat.o(472);
        }
    }

    /**
     * Reading Holder.INSTANCE runs Holder's static block the first time. The method then returns
     * true, which INITIALIZED stores.
     */
    static boolean initialize() {
        Holder holder = Holder.INSTANCE;
        return true;
    }
}
