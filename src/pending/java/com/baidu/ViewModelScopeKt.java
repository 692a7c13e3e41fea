/*
 * Gives each BaseViewModel one coroutine scope, stored as a tag. The first call builds a
 * CloseableScope over a new job combined with the main immediate dispatcher.
 */
package com.baidu;

public final class ViewModelScopeKt {
    public static final CoroutineScopeCompat getViewModelScope(BaseViewModel $this$viewModelScope) {
        Preconditions4.checkParameterNotNull($this$viewModelScope, "<this>");
        CoroutineScopeCompat scope = (CoroutineScopeCompat) $this$viewModelScope.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null) {
            return scope;
        }
        // The value returned is the one setTagIfAbsent hands back, which is checked for null and
        // then cast.
        Object result = $this$viewModelScope.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new CloseableScope(SourceWrapperFactory.createJob(null, 1, null).plus(DispatcherHolder.getMain().getImmediate())));
        Preconditions4.checkExpressionNotNull(result, "setTagIfAbsent(\n        …Main.immediate)\n        )");
        return (CoroutineScopeCompat) result;
    }
}
