package com.baidu;

/**
 * Runs the share SDK's setup (ImeApplicationLifecycleOwner.initShareSdk) as the body of its timed join point: state[0] is
 * the owner and state[1] the join point; always returns null.
 */
public class InitSharerTask extends JoinPointBase {
    public InitSharerTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImeApplicationLifecycleOwner.initShareSdk((ImeApplicationLifecycleOwner) state[0], (MethodInvocation) state[1]);
        return null;
    }
}
