/*
 * Adapts a retrofit2.Call into an RxJava type chosen by constructor flags. a(call) wraps the call
 * in kxc when async is set and in lxc otherwise. It then wraps that in nxc when result is set, or
 * in jxc when body is set. When a scheduler is given, the observable is passed through b. The
 * first true flag among flowable, single, maybe and completable picks the return type, and with
 * none set the Observable itself is returned.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.BackpressureStrategy;

import java.lang.reflect.Type;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Scheduler;

public final class oxc<R> implements qwc<R, Object> {
    public final Type a;
    public final Scheduler b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final boolean g;
    public final boolean h;
    public final boolean i;

    public oxc(Type responseType, Scheduler scheduler, boolean async, boolean result, boolean body, boolean flowable, boolean single, boolean maybe, boolean completable) {
        this.a = responseType;
        this.b = scheduler;
        this.c = async;
        this.d = result;
        this.e = body;
        this.f = flowable;
        this.g = single;
        this.h = maybe;
        this.i = completable;
    }

    @Override
    public Type a() {
        return this.a;
    }

    @Override
    public Object a(retrofit2.Call<R> call) {
        AppMethodBeat.i(55902);
        Observable observable;
        if (this.c) {
            observable = new kxc<>(call);
        } else {
            observable = new lxc<>(call);
        }
        // Result takes precedence over body when both flags are set.
        if (this.d) {
            observable = new nxc<>(observable);
        } else if (this.e) {
            observable = new jxc<>(observable);
        }
        Scheduler scheduler = this.b;
        if (scheduler != null) {
            observable = observable.b(scheduler);
        }
        if (this.f) {
            // LATEST keeps only the newest item when the downstream falls behind.
            axb flowable = observable.a(BackpressureStrategy.LATEST);
            AppMethodBeat.o(55902);
            return flowable;
        }
        if (this.g) {
            Single single = observable.d();
            AppMethodBeat.o(55902);
            return single;
        }
        if (this.h) {
            bxb maybe = observable.c();
            AppMethodBeat.o(55902);
            return maybe;
        }
        if (this.i) {
            Completable completable = observable.b();
            AppMethodBeat.o(55902);
            return completable;
        }
        AppMethodBeat.o(55902);
        return observable;
    }
}
