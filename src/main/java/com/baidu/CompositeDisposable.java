package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds child disposables. After dispose(), the list stays null, and add disposes whatever it is
 * given instead of storing it.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    public List<Disposable> disposables;

    public volatile boolean disposed;

    /**
     * remove takes d out through delete and disposes it only if d was present.
     * Otherwise d is left untouched and false is returned, including after this container is
     * disposed.
     */
    @Override // io.reactivex.internal.disposables.DisposableContainer
    public boolean remove(Disposable d) {
        AppMethodBeat.i(120807);
        if (delete(d)) {
            d.dispose();
            AppMethodBeat.o(120807);
            return true;
        }
        AppMethodBeat.o(120807);
        return false;
    }

    /**
     * add stores disposable and returns true. If this container is already disposed, it
     * disposes the argument at once and returns false, so nothing added late outlives the
     * container.
     */
    @Override // io.reactivex.internal.disposables.DisposableContainer
    public boolean add(Disposable disposable) {
        AppMethodBeat.i(120800);
        Preconditions.requireNonNull(disposable, "d is null");
        // The volatile read skips the lock on the disposed path. It is rechecked under the lock
        // because dispose() may run in between.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List<Disposable> list = this.disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        this.disposables = list;
                    }
                    list.add(disposable);
                    AppMethodBeat.o(120800);
                    return true;
                }
            }
        }
        disposable.dispose();
        AppMethodBeat.o(120800);
        return false;
    }

    /**
     * Removes without disposing. Returns false when disposed, when the list was never created, or
     * when the item is absent.
     */
    @Override // io.reactivex.internal.disposables.DisposableContainer
    public boolean delete(Disposable disposable) {
        AppMethodBeat.i(120809);
        Preconditions.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            AppMethodBeat.o(120809);
            return false;
        }
        synchronized (this) {
            if (!this.disposed) {
                List<Disposable> list = this.disposables;
                if (list != null && list.remove(disposable)) {
                    AppMethodBeat.o(120809);
                    return true;
                }
            }
            AppMethodBeat.o(120809);
        }
        return false;
    }

    @Override // io.reactivex.disposables.Disposable
    public void dispose() {
        AppMethodBeat.i(120797);
        if (!this.disposed) {
            List<Disposable> list;
            synchronized (this) {
                if (this.disposed) {
                    AppMethodBeat.o(120797);
                    return;
                }
                // The flag is set and the list detached inside one lock, so a concurrent add
                // either lands in the detached list or sees disposed and disposes its own
                // argument.
                this.disposed = true;
                list = this.disposables;
                this.disposables = null;
            }
            // dispose outside the lock
            disposeAll(list);
        }
        AppMethodBeat.o(120797);
    }

    @Override // io.reactivex.disposables.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }

    /**
     * Every entry is disposed even if earlier ones throw. A single failure is rethrown through
     * ExceptionHelper.wrapOrThrow, several as one CompositeException. A null list does nothing.
     */
    public void disposeAll(List<Disposable> list) {
        AppMethodBeat.i(120816);
        if (list == null) {
            AppMethodBeat.o(120816);
            return;
        }
        List<Throwable> errors = null;
        for (Disposable disposable : list) {
            try {
                disposable.dispose();
            } catch (Throwable th) {
                // A fatal error escapes here, and the remaining entries are not disposed.
                Exceptions.throwIfFatal(th);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(th);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                RuntimeException wrapped = ExceptionHelper.wrapOrThrow(errors.get(0));
                AppMethodBeat.o(120816);
                throw wrapped;
            }
            CompositeException compositeException = new CompositeException(errors);
            AppMethodBeat.o(120816);
            throw compositeException;
        }
        AppMethodBeat.o(120816);
    }
}
