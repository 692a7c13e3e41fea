/*
 * A ConstraintLayout whose constructors all funnel into the four-argument one. That constructor
 * replaces the given context with the result of ContextUtils2.createDefaultConfigContext, after
 * Preconditions4.checkNotNull rejects a null result, before the layout is built.
 */
package com.baidu.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.ContextUtils2;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Preconditions4;

public final class SystemDisplayLayout extends ConstraintLayout {
  public SystemDisplayLayout(Context context) {
    // Each shorter constructor fills the missing arguments with null or 0 and delegates one step
    // down the chain.
    this(context, null);
  }

  public SystemDisplayLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SystemDisplayLayout(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  public SystemDisplayLayout(
      Context context, AttributeSet attrs, int defStyle, int defStyleResource) {
    super(
        Preconditions4.checkNotNull(ContextUtils2.createDefaultConfigContext(context)),
        attrs,
        defStyle);
    AppMethodBeat.i(141392);
    AppMethodBeat.o(141392);
  }
}
