/*
 * Builds a preference screen from the pref_local_ciku XML and binds listeners for four preference
 * keys given as string resources.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class LocalDataPrefFragment
  extends BasePreferenceFragment
{
  @Override
  public void onCreatePreferences(Bundle paramBundle, String paramString)
  {
    // The AppMethodBeat.i and o calls share the number 118767 and bracket the whole body.
    AppMethodBeat.i(118767);
    super.onCreatePreferences(paramBundle, paramString);
    setPreferencesFromResource(R.xml.pref_local_ciku, paramString);
    bindPreferenceListenersById(R.string.pref_key_CIKUBACKUPRECOVER);
    bindPreferenceListenersById(R.string.pref_key_PHONEDN);
    bindPreferenceListenersById(R.string.pref_key_impt1);
    bindPreferenceListenersById(R.string.pref_key_BDPHONE);
    AppMethodBeat.o(118767);
  }
}
