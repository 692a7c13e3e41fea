package com.baidu;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Reports of the AI illustration (AI 配图) panel: results shown, the list shown, how far it was
 * seen, and clicks on a picture. Each report is written to the log and kept (the last 50) for
 * the next upload.
 */
public class AiPeituStats {
    private static final String TAG = "AiPeituStats";
    private static final int MAX_KEPT = 50;

    private final ArrayDeque<String> pending = new ArrayDeque<>();

    private synchronized void add(String line) {
        if (pending.size() == MAX_KEPT) {
            pending.removeFirst();
        }
        pending.addLast(line);
        Log.d(TAG, line);
    }

    /** Results were shown for a query (recommended ones or not, from a source). */
    public void reportAiPeituDisplay(boolean recommended, String source, String query, boolean fromCache, int type, boolean firstLoad) {
        add("display rec=" + recommended + " src=" + source + " q=" + query + " cache=" + fromCache + " type=" + type + " first=" + firstLoad);
    }

    /** The list (or its error) was shown for a query. */
    public void reportListViewDisplay(String query, boolean firstLoad) {
        add("list q=" + query + " first=" + firstLoad);
    }

    /** The list was seen down to a position. */
    public void reportListViewAppear(String query, int lastVisiblePosition) {
        add("appear q=" + query + " last=" + lastVisiblePosition);
    }

    /** A picture was clicked. */
    public void reportAiPeituClick(boolean recommended, String source, String picture, String extra, String query,
                                   int position, int type, String contsign, long timeSeconds, String tag, String tag2) {
        add("click rec=" + recommended + " src=" + source + " pic=" + picture + " q=" + query + " pos=" + position
                + " type=" + type + " cs=" + contsign + " t=" + timeSeconds);
    }

    /** The reports kept since the last call, oldest first; the list is emptied. */
    public synchronized List<String> drain() {
        List<String> out = new ArrayList<>(pending);
        pending.clear();
        return out;
    }
}
