/*
 * Forwards three kinds of events, byte-typed strings, mode-and-index strings and candidate hits,
 * to three handler objects that the constructor builds with this instance passed in. Each
 * forwarding method first checks that the inherited resources field is non-null and reports touch
 * exploration on; otherwise the event is dropped without any call. clear does not forward
 * anything: it lazily creates a NodeDelegate for the attached view.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;

@TargetApi(14)
public class DelegatingSearchListener extends AccessibilityHelper implements AccessibilityHelper.OnStringEventListener, AccessibilityHelper.OnCandidateSetListener, AccessibilityHelper.OnByteStringListener {
  public AccessibilityHelper.OnCandidateSetListener pageListener;
  public AccessibilityHelper.OnStringEventListener suggestListener;
  public AccessibilityHelper.OnByteStringListener textListener;

  public DelegatingSearchListener(Context context, AccessibilityTipManager manager){
    super(context, manager);
    AppMethodBeat.i(96620);
    // Each handler is given this instance; the three fields are public, so a caller can swap a
    // handler after construction and the forwarding methods will use the replacement.
    pageListener = new CandidateSetHandler(this);
    suggestListener = new StringEventHandler(this);
    textListener = new ByteStringHandler(this);
    AppMethodBeat.o(96620);
  }

  @Override
  public void clear() {
    AppMethodBeat.i(96628);
    // The delegate is built at most once and only while a view is attached; an existing delegate
    // is kept, and with no attached view nothing happens.
    if (getAttachedView() != null && delegate == null){
      delegate = new NodeDelegate(getAttachedView());
    }
    AppMethodBeat.o(96628);
  }

  @Override
  public void onEvent(byte type, CoreString str) {
    AppMethodBeat.i(96633);
    if (resources != null && resources.isTouchExploration()){
      textListener.onEvent(type, str);
    }
    AppMethodBeat.o(96633);
  }

  @Override
  public void onString(int mode, CoreString str, int index) {
    AppMethodBeat.i(96637);
    if (resources != null && resources.isTouchExploration()){
      suggestListener.onString(mode, str, index);
    }
    AppMethodBeat.o(96637);
  }

  @Override
  public void onCandidate(TextDrawer cv, TextDrawer.CandidateHit type, int index, AccessibilityHelper.Toggle toggle){
    AppMethodBeat.i(96643);
    if (resources != null && resources.isTouchExploration()){
      pageListener.onCandidate(cv, type, index, toggle);
    }
    AppMethodBeat.o(96643);
  }

}
