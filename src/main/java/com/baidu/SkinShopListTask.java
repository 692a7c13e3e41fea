/*
 * Wraps a call to SkinHomeShopFragment.getRunningProcesses as a join-point closure, passing it the
 * inherited state values.
 */
package com.baidu;

import android.app.ActivityManager;

import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.skin.SkinHomeShopFragment;

import java.util.List;

public class SkinShopListTask extends JoinPointBase {
    public SkinShopListTask(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(47960);
        Object[] state = this.state;
        // state must hold the fragment, the ActivityManager and the JoinPoint at indices 0 to 2;
        // any other types throw ClassCastException.
        List list = SkinHomeShopFragment.getRunningProcesses((SkinHomeShopFragment) state[0], (ActivityManager) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(47960);
        return list;
    }
}
