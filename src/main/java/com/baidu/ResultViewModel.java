/*
 * View model exposing one AccountInfoState holder, read-only through getState and writable through
 * getMutableState.
 */
package com.baidu;

import androidx.lifecycle.LiveData;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ResultViewModel extends BaseViewModel {
  public final MutableLiveValue<AccountInfoState> mutableState;

  public ResultViewModel() {
    AppMethodBeat.i(80168);
    mutableState = new MutableLiveValue<>();
    new MutableLiveValue<>();
    AppMethodBeat.o(80168);
  }

  /**
   * Returns the same object as getMutableState, typed as LiveData so holders of this reference get
   * no public setter.
   */
  public final LiveData<AccountInfoState> getState() {
    return mutableState;
  }

  public final MutableLiveValue<AccountInfoState> getMutableState() {
    return mutableState;
  }
}
