/*
 * Serves ConfigStore queries from a remote data source when it is available and from a local one
 * otherwise, building each source lazily on ThreadPool.executor. While preferLocal is true, query,
 * queryAsync, exists and release first block on the remote init future and use the remote source
 * if it reported itself available. A failed remote init, an unavailable remote source or a failed
 * synchronous remote query sets preferLocal to false, after which later calls use the local
 * source. initRemoteSource and initLocalSource check and set their futures without locking of
 * their own, so every caller wraps them in remoteLock or localLock respectively.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class FallbackDataLoader extends ConfigStore {

  public String name;
  public volatile boolean preferLocal;
  public volatile Future<Boolean> remoteInitFuture;
  public volatile Future<Boolean> localInitFuture;

  public Object remoteLock = new Object();
  public Object localLock = new Object();
  public volatile boolean remoteReady;
  public volatile boolean remoteAvailable;
  public volatile boolean initialized;
  public volatile RemoteDataSource remoteSource;
  public volatile LocalDataSource localSource;

  public FallbackDataLoader(String name) {
    AppMethodBeat.i(116912);
    // A new loader starts on the remote-first path.
    preferLocal = true;
    initialized = false;
    this.name = name;
    AppMethodBeat.o(116912);
  }

  @Override
  public void init(Listener listener) {
    AppMethodBeat.i(116941);
    // init starts only the remote build on this path; the local source is built later, when a call
    // needs it.
    if(preferLocal) {
      synchronized (remoteLock) {
        initRemoteSource();
      }
    } else {
      synchronized (localLock) {
        initLocalSource();
      }
    }
    AppMethodBeat.o(116941);
  }

  @Override
  public Result query(String key, Bundle params) {
    Result result;
    AppMethodBeat.i(116958);
    if(preferLocal) {
      awaitRemoteInit();
      // A single failed synchronous remote query switches the loader to the local source for this
      // call and all later ones.
      if (remoteAvailable) {
        result = remoteSource.query(key, params);
        if (result.isSuccess()) {
          AppMethodBeat.o(116958);
          return result;
        }
        preferLocal = false;
      }
    }
    // By this point preferLocal is normally false, so awaitLocalInit builds the local source if
    // needed and blocks until it exists.
    awaitLocalInit();
    result = localSource.query(key, params);
    AppMethodBeat.o(116958);
    return result;
  }

  @Override
  public void release() {
    AppMethodBeat.i(116947);
    // While the remote source is in use only it is released; otherwise the local one is, along
    // with the remote one if it became available.
    if (preferLocal) {
      awaitRemoteInit();
      if (remoteAvailable && remoteSource != null) {
        remoteSource.release();
        AppMethodBeat.o(116947);
        return;
      }
    }
    awaitLocalInit();
    // On the local path the remote source is also released if it had become available before the
    // switch.
    if (remoteAvailable && remoteSource != null) {
      remoteSource.release();
    }
    if (localSource != null) {
      localSource.release();
    }
    AppMethodBeat.o(116947);
  }

  @Override
  public void queryAsync(String key, Bundle params, Callback<String> callback) {
    AppMethodBeat.i(116965);
    if (preferLocal) {
      awaitRemoteInit();
      if (remoteAvailable) {
        remoteSource.queryAsync(key, params, callback);
      } else {
        awaitLocalInit();
        localSource.queryAsync(key, params, callback);
      }
    } else {
      awaitLocalInit();
      localSource.queryAsync(key, params, callback);
    }
    AppMethodBeat.o(116965);
  }

  @Override
  public boolean exists(String key) {
    AppMethodBeat.i(116970);
    boolean exists;
    if (preferLocal) {
      awaitRemoteInit();
      if(remoteAvailable) {
        exists = remoteSource.exists(key);
      }else {
        awaitLocalInit();
        exists = localSource.exists(key);
      }
    } else {
      awaitLocalInit();
      exists = localSource.exists(key);
    }
    AppMethodBeat.o(116970);
    return exists;
  }

  public final void awaitLocalInit() {
    AppMethodBeat.i(116916);
    // Returns without waiting while the remote path is active or once the local source is built.
    if (preferLocal || initialized) {
      AppMethodBeat.o(116916);
      return;
    }
    synchronized (localLock) {
      initLocalSource();
    }
    try {
      // Blocks until the local build task has finished; any exception from it is swallowed.
      localInitFuture.get();
    } catch (Exception ignored) {
    }
    AppMethodBeat.o(116916);
  }

  public final void initLocalSource() {
    AppMethodBeat.i(116922);
    // Idempotent: once the future exists, later calls return at once, so at most one local source
    // is built per loader.
    if (initialized || localInitFuture != null) {
      AppMethodBeat.o(116922);
      return;
    }
    localInitFuture =
        ThreadPool.executor.submit(
            new Callable<Boolean>() {
              @Override
              public Boolean call() {
                AppMethodBeat.i(116238);
                localSource = new LocalDataSource();
                localSource.setProvider(provider);
                localSource.setListener(listener);
                // initialized is written after localSource, so a caller that sees it true through
                // awaitLocalInit's early return also sees the assigned source.
                initialized = true;
                Boolean result = true;
                AppMethodBeat.o(116238);
                return result;
              }
            });
    AppMethodBeat.o(116922);
  }

  /**
   * Switches the loader to the local source straight away and starts building it; from then on
   * every call waits on the local build.
   */
  public void useRemoteFirst() {
    AppMethodBeat.i(116973);
    preferLocal = false;
    synchronized (localLock) {
      initLocalSource();
    }
    AppMethodBeat.o(116973);
  }

  public final void awaitRemoteInit() {
    AppMethodBeat.i(116927);
    if (!preferLocal) {
      AppMethodBeat.o(116927);
      return;
    }
    // remoteReady lets callers skip the lock once the build task has run; the future is still
    // awaited below either way.
    if (!remoteReady) {
      synchronized (remoteLock) {
        try {
          initRemoteSource();
        } catch (Throwable th) {
          throw th;
        }
      }
    }
    try {
      // An exception from the build task moves the loader to the local path, leaving
      // remoteAvailable false.
      remoteInitFuture.get();
    } catch (Exception ignored) {
      preferLocal = false;
    }
    AppMethodBeat.o(116927);
  }

  public final void initRemoteSource() {
    AppMethodBeat.i(116935);
    if (remoteReady || remoteInitFuture != null) {
      AppMethodBeat.o(116935);
      return;
    }
    remoteInitFuture =
        ThreadPool.executor.submit(
            new Callable<Boolean>() {
              @Override
              public Boolean call() {
                AppMethodBeat.i(116647);
                remoteSource =
                    new RemoteDataSource(FallbackDataLoader.this, name);
                remoteSource.setProvider(provider);
                remoteSource.setListener(listener);
                // Set before the availability check, so remoteReady true only means the remote
                // source was constructed, not that it can be used.
                remoteReady = true;
                boolean z;
                if (remoteSource.isAvailable()) {
                  z = true;
                  remoteAvailable = true;
                } else {
                  // An unavailable remote source switches to the local path and starts the local
                  // build from this pool thread, taking localLock like every other caller.
                  remoteAvailable = false;
                  preferLocal = false;
                  synchronized (localLock) {
                    initLocalSource();
                  }
                  z = false;
                }
                Boolean result = z;
                AppMethodBeat.o(116647);
                return result;
              }
            });
    AppMethodBeat.o(116935);
  }
}
