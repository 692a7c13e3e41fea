/*
 * Preference screen that, after the base setup, loads pref_game_board under the given root key and
 * binds listeners for the game board setting and game keyboard state keys.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class GameBoardSettingsFragment extends BasePreferenceFragment {
    @Override // com.baidu.BasePreferenceFragment
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        AppMethodBeat.i(142185);
        super.onCreatePreferences(bundle, rootKey);
        setPreferencesFromResource(R.xml.pref_game_board, rootKey);
        bindPreferenceListenersById(R.string.pref_key_game_board_setting);
        bindPreferenceListenersById(R.string.pref_key_game_keyboard_state);
        AppMethodBeat.o(142185);
    }
}
