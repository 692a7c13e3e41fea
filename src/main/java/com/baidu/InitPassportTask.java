package com.baidu;

/**
 * Runs the account setup's process check (ImeApplicationLifecycleOwner.checkProcessName) as the body of its timed join point: state[0] is
 * the owner and state[1] the join point; always returns null.
 */
public class InitPassportTask extends JoinPointBase {
    public InitPassportTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImeApplicationLifecycleOwner.checkProcessName((ImeApplicationLifecycleOwner) state[0], (MethodInvocation) state[1]);
        return null;
    }
}
