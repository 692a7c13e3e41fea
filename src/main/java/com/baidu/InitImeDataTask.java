package com.baidu;

/**
 * Runs the app modules' setup (ImeApplicationLifecycleOwner.initAppModules) as the body of its timed join point: state[0] is
 * the owner and state[1] the join point; always returns null.
 */
public class InitImeDataTask extends JoinPointBase {
    public InitImeDataTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImeApplicationLifecycleOwner.initAppModules((ImeApplicationLifecycleOwner) state[0], (MethodInvocation) state[1]);
        return null;
    }
}
