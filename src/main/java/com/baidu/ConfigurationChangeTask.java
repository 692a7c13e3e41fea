/*
 * Adapts an intercepted configuration change to an AspectJ around closure: run unpacks the
 * captured state and invokes the activity's onConfigurationChangedAroundBody.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import android.content.res.Configuration;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.style.style.activity.ImmersiveBaseActivity;

public class ConfigurationChangeTask extends AroundClosure {
    public ConfigurationChangeTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(27108);
        // state must hold the activity, the new Configuration and the join point in that order;
        // any other layout fails these casts with ClassCastException.
        ImmersiveBaseActivity.onConfigurationChangedAroundBody((ImmersiveBaseActivity) this.state[0], (Configuration) this.state[1], (JoinPoint) this.state[2]);
        AppMethodBeat.o(27108);
        return null;
    }
}
