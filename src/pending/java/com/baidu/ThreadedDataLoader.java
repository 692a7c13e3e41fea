/*
 * Loads media item records on worker threads and reports to a Handler through message codes: 0
 * when a load finishes, and 1 or 2 for the success or failure of a delete. startWorker runs
 * NameLoadTask, which reads cached records for the session id; submitSelected then fetches the
 * chosen items over the network. The response is Base64-decoded, parsed with Gson, inserted into
 * the store and re-read into results. startLoading runs ListLoadTask, which deletes records by
 * name. Both starters share workerThread, so a new task starts only when no worker exists or the
 * last one has ended.
 */
package com.baidu;

import okhttp3.ResponseBody;

import com.google.gson.Gson;

import android.os.Handler;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

import java.util.ArrayList;
import java.util.List;

public class ThreadedDataLoader {
    /**
     * Null until a load reads from the store; each findByName replaces it rather than merging.
     */
    public List<MediaItemInfo> results;
    public Thread workerThread;
    public Handler handler;
    /**
     * Created in the constructor as a DictionaryStore.
     */
    public EntryDao cacheStore;

    public ThreadedDataLoader(Handler handler) {
        AppMethodBeat.i(106999);
        this.handler = handler;
        cacheStore = new DictionaryStore();
        AppMethodBeat.o(106999);
    }

    /**
     * what is 1 for true and 2 for false; nothing is sent while handler is null.
     */
    public final void sendResult(boolean result) {
        AppMethodBeat.i(107036);
        if (handler != null) {
            Message message = handler.obtainMessage();
            if (result) {
                message.what = 1;
            } else {
                message.what = 2;
            }
            handler.sendMessage(message);
        }
        AppMethodBeat.o(107036);
    }

    /**
     * Sends what 0; nothing is sent while handler is null.
     */
    public final void notifyFinished() {
        AppMethodBeat.i(107029);
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 0;
            handler.sendMessage(message);
        }
        AppMethodBeat.o(107029);
    }

    public List<MediaItemInfo> getResults() {
        return results;
    }

    public boolean isResultsEmpty() {
        AppMethodBeat.i(107001);
        boolean ret = results == null || results.size() == 0;
        AppMethodBeat.o(107001);
        return ret;
    }

    public boolean isWorkerAlive() {
        AppMethodBeat.i(107009);
        // True only while the thread has started and not yet ended.
        boolean ret = workerThread != null && workerThread.isAlive() && workerThread.getState() != Thread.State.TERMINATED && workerThread.getState() != Thread.State.NEW;
        AppMethodBeat.o(107009);
        return ret;
    }

    public void startWorker() {
        AppMethodBeat.i(107017);
        // A call while a worker is still running is ignored, not queued.
        if (workerThread == null || workerThread.getState() == Thread.State.TERMINATED) {
            workerThread = new Thread(new NameLoadTask(NoteLauncher.getSessionId()));
            workerThread.setPriority(Thread.MIN_PRIORITY);
            workerThread.start();
        }
        AppMethodBeat.o(107017);
    }

    /**
     * Picks the names of results whose index and count are both 1, joins them with commas (e.g.
     * a,b,c) and fetches them for userId. Returns true only when at least one matched and a fetch
     * was started; null results or no match give false.
     */
    public boolean submitSelected(String userId) {
        AppMethodBeat.i(107050);
        if (results != null) {
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).getIndex() == 1 && results.get(i).getCount() == 1) {
                    ids.add(results.get(i).getName());
                }
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                builder.append(ids.get(i));
                if (i != ids.size() - 1) {
                    builder.append(",");
                }
            }
            if (ids.size() > 0) {
                fetchPage(userId, builder.toString());
                AppMethodBeat.o(107050);
                return true;
            }
        }
        AppMethodBeat.o(107050);
        return false;
    }

    public void fetchPage(final String userId, String mediaIds) {
        AppMethodBeat.i(107019);
        UserProfile userProfile = new UserProfile();
        userProfile.setUserId(userId);
        userProfile.setMediaIds(mediaIds);
        // onSuc hands the body to parseResponse; onFail only reports the load as finished.
        NetworkApi.fetchPackList(userProfile).execute(new ResponseCallback2() {
            @Override
            public void onSuc(Object obj) {
                AppMethodBeat.i(143216);
                parseResponse((ResponseBody) obj);
                AppMethodBeat.o(143216);
            }

            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(143214);
                ThreadedDataLoader.this.notifyFinished();
                AppMethodBeat.o(143214);
            }

            public void parseResponse(ResponseBody responseBody) {
                AppMethodBeat.i(143215);
                try {
                    String b64 = responseBody.string();
                    // The body is Base64 text, decoded as UTF-8 before Gson parses it; status 0
                    // means the data is stored.
                    String rawContent = Base64Encoder.B64Decode(b64, "UTF-8");
                    Gson jsonParser2 = new Gson();
                    PackResponse packResponse = jsonParser2.fromJson(rawContent, PackResponse.class);
                    if (packResponse.getStatus() == 0) {
                        PackResponse.PackListData data = packResponse.getData();
                        // Results are reloaded from the store by userId after the insert, so they
                        // hold the stored rows and not only those in this response.
                        ThreadedDataLoader.this.cacheStore.insertAll(data.getPackInfos());
                        if (ThreadedDataLoader.this.cacheStore != null) {
                            ThreadedDataLoader.this.results = ThreadedDataLoader.this.cacheStore.findByName(userId);
                        }
                    }
                } catch (Exception e) {
                    // ignored; the task is reported as finished either way
                }
                // Reached after success, after a non-zero status or after any exception, so the
                // handler hears 0 in each case.
                ThreadedDataLoader.this.notifyFinished();
                AppMethodBeat.o(143215);
            }
        });
        AppMethodBeat.o(107019);
    }

    public void startLoading(List<String> names) {
        AppMethodBeat.i(107026);
        if (workerThread == null || workerThread.getState() == Thread.State.TERMINATED) {
            workerThread = new Thread(new ListLoadTask(names));
            workerThread.setPriority(Thread.MIN_PRIORITY);
            workerThread.start();
        }
        AppMethodBeat.o(107026);
    }

    /**
     * Setting null silences all messages.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public class NameLoadTask implements Runnable {
        public String name;

        public NameLoadTask(String name) {
            this.name = name;
        }

        /**
         * Results are read first so submitSelected sees them. If a fetch starts, its callback
         * sends another 0 later, so one run can report finish twice.
         */
        @Override
        public void run() {
            AppMethodBeat.i(80195);
            if (ThreadedDataLoader.this.cacheStore != null) {
                ThreadedDataLoader.this.results = ThreadedDataLoader.this.cacheStore.findByName(name);
            }
            ThreadedDataLoader.this.submitSelected(name);
            ThreadedDataLoader.this.notifyFinished();
            AppMethodBeat.o(80195);
        }
    }

    public class ListLoadTask implements Runnable {
        public List<String> names;

        public ListLoadTask(List<String> names) {
            this.names = names;
        }

        /**
         * The delete result goes out as 1 or 2; without a store the result is 2.
         */
        @Override
        public void run() {
            boolean success;
            AppMethodBeat.i(128397);
            if (ThreadedDataLoader.this.cacheStore != null) {
                success = ThreadedDataLoader.this.cacheStore.deleteByNames(names);
            } else {
                success = false;
            }
            ThreadedDataLoader.this.sendResult(success);
            AppMethodBeat.o(128397);
        }
    }
}
