/*
 * Builds the emoji settings screen: after the base class's setup it loads the preferences from an
 * XML resource, then binds listeners to two preferences identified by string-resource keys.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class EmojiPreferenceFragment extends BasePreferenceFragment {
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        AppMethodBeat.i(79876);
        super.onCreatePreferences(bundle, rootKey);
        this.setPreferencesFromResource(R.xml.pref_emoji, rootKey);
        this.bindPreferenceListenersById(R.string.pref_key_emoji_on_input);
        this.bindPreferenceListenersById(R.string.pref_key_emoji_on_lx);
        AppMethodBeat.o(79876);
    }
}
