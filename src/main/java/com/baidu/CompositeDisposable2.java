/*
 * Collects RxJava Disposables so they can be released together, and disposes anything added after
 * the container itself has been disposed. add, delete, dispose and clear share the disposables set
 * and the volatile disposed flag. Each of them checks the flag before taking the lock and again
 * inside synchronized(this), so the common path avoids locking and a concurrent dispose cannot
 * slip in between the check and the change. dispose and clear detach the set under the lock and
 * then call disposeAll outside it, so child dispose calls never run while the monitor is held.
 */
package com.baidu;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable2 implements Disposable, DisposableContainer {

    /**
     * Created lazily on the first add and set back to null by dispose or clear; it is only read or
     * replaced while holding this object's monitor.
     */
    public ObjectHashSet<Disposable> disposables;

    /**
     * Volatile so the unlocked fast-path checks see a dispose made on another thread; it is only
     * ever set to true.
     */
    public volatile boolean disposed;

    /**
     * Disposes d only when delete actually found and removed it, so a disposable this container
     * does not hold keeps running.
     */
    @Override
    public boolean remove(Disposable d) {
        AppMethodBeat.i(93805);
        if (delete(d)) {
            d.dispose();
            AppMethodBeat.o(93805);
            return true;
        }
        AppMethodBeat.o(93805);
        return false;
    }

    /**
     * When the container is already disposed, d is disposed at once and false is returned, so a
     * late add does not leave a live subscription behind.
     */
    @Override
    public boolean add(Disposable d) {
        AppMethodBeat.i(93782);
        ObjectHelper.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new ObjectHashSet<Disposable>();
                        disposables = set;
                    }
                    set.add(d);
                    AppMethodBeat.o(93782);
                    return true;
                }
            }
        }
        d.dispose();
        boolean flag = false;
        AppMethodBeat.o(93782);
        return flag;
    }

    @Override
    public boolean delete(Disposable d) {
        AppMethodBeat.i(93818);
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            AppMethodBeat.o(93818);
            return false;
        }
        synchronized (this) {
            if (disposed) {
                AppMethodBeat.o(93818);
                return false;
            }

            ObjectHashSet<Disposable> set = disposables;
            if (set != null) {
                if (set.remove(d)) {
                    AppMethodBeat.o(93818);
                    return true;
                }
            }
        }
        AppMethodBeat.o(93818);
        return false;
    }

    @Override
    public void dispose() {
        AppMethodBeat.i(93763);
        if (disposed) {
            AppMethodBeat.o(93763);
            return;
        }
        ObjectHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                AppMethodBeat.o(93763);
                return;
            }
            // The flag is set inside the lock before the set is detached, so any add that gets the
            // lock afterwards sees disposed and disposes its own argument.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
        AppMethodBeat.o(93763);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Disposes the current children like dispose but leaves disposed false, so later adds go into
     * a freshly created set.
     */
    public void clear() {
        AppMethodBeat.i(93827);
        if (disposed) {
            AppMethodBeat.o(93827);
            return;
        }

        ObjectHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                AppMethodBeat.o(93827);
                return;
            }

            set = disposables;
            disposables = null;
        }

        disposeAll(set);
        AppMethodBeat.o(93827);
    }

    /**
     * Walks the detached set's raw hash table, and the instanceof check skips empty slots. Every
     * child is disposed even when an earlier one throws; fatal errors, as judged by
     * Exceptions.throwIfFatal, escape at once, and the rest are collected.
     */
    public void disposeAll(ObjectHashSet<Disposable> set) {
        AppMethodBeat.i(93915);
        if (set == null) {
            AppMethodBeat.o(93915);
            return;
        }
        List<Throwable> errors = null;

        Object[] array = set.getTable();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(e);
                }
            }
        }

        if (errors != null) {
            // A single error goes through ExceptionHelper.wrapOrThrow, which returns
            // RuntimeExceptions as they are, throws Errors and wraps other throwables. Two or more
            // errors are bundled, so three failing children give one CompositeException holding
            // three causes.
            if (errors.size() == 1) {
                RuntimeException e = ExceptionHelper.wrapOrThrow(errors.get(0));
                AppMethodBeat.o(93915);
                throw e;
            }
            CompositeException e = new CompositeException(errors);
            AppMethodBeat.o(93915);
            throw e;
        }

        AppMethodBeat.o(93915);
    }

}
