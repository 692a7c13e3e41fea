/*
 * Abstract operator that requires dispatch, a result, sink subscription and scoped token creation;
 * onReset does nothing by default.
 */
package com.baidu;

public abstract class SourceOperator extends BaseOperator {
    public abstract void dispatch();

    public abstract Object getResult();

    public abstract void subscribe(EventSink<?> sink);

    public abstract StateToken createToken(BaseOperator.Scope scope);

    public void onReset() {
    }
}
