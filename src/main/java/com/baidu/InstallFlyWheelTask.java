package com.baidu;

/**
 * Runs the monitors' install (ImeApplicationLifecycleOwner.installMonitors) as the body of its timed join point: state[0] is
 * the owner and state[1] the join point; always returns null.
 */
public class InstallFlyWheelTask extends JoinPointBase {
    public InstallFlyWheelTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImeApplicationLifecycleOwner.installMonitors((ImeApplicationLifecycleOwner) state[0], (MethodInvocation) state[1]);
        return null;
    }
}
