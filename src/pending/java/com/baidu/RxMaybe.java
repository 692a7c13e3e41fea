/*
 * Base for a source that subscribes observers through a fixed path: null checks, the plugin
 * subscribe hook, then the subclass's subscribeActual. A NullPointerException from subscribeActual
 * is rethrown as is; any other failure is reported, then rethrown wrapped in a
 * NullPointerException. toObservable returns a provider's own observable when there is one, else
 * wraps this in RxJava's MaybeToObservable through the assembly hook.
 */
package com.baidu;

import io.reactivex.internal.operators.maybe.MaybeToObservable;

public abstract class RxMaybe<T> implements ObservableSource<T> {


    @Override
    public final void subscribe(Observer2<? super T> observer) {
        ObjectChecks.requireNonNull(observer, "observer is null");

        observer = RxPlugins.applySubscribeHook(this, observer);

        ObjectChecks.requireNonNull(observer, "observer returned by the RxJavaPlugins hook is null");

        try {

            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {

            ErrorLogger.report(ex);

            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }


    public abstract void subscribeActual(Observer2<? super T> observer);


    public final Observable3<T> toObservable() {
        if (this instanceof ObservableProvider) {
            return ((ObservableProvider<T>)this).getObservable();
        }
        return RxPlugins.applyAssemblyHook(new MaybeToObservable<T>(this));
    }
}
