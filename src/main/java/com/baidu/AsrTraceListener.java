/*
 * Traces one speech recognition session by recording per-sentence timing from recognizer callbacks
 * and handing the finished records to a LocalCacheManager. onReady starts a session: it resets the
 * PCM byte count and the segment list and creates the AudioInfo. onBegin opens a segment for each
 * sentence name, onResult and onEnd fill it in, and onFinish pops the oldest segment and passes it
 * on as a Sentence. The running byte count from onPcmData sets both the segment times and the
 * audio duration. onEnd and onExit write that duration before handing the AudioInfo to the sink.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public class AsrTraceListener implements SpeechRecognitionListener {
    /**
     * Holds open segments in begin order; onFinish removes from the front, so sentences leave
     * first in, first out.
     */
    public ArrayList<StatsRecord2> segments = new ArrayList<>();
    public LocalCacheManager sink;
    public String traceId;
    public AudioInfo currentRecord = null;
    /**
     * Total PCM bytes received since onReady; every time computed here comes from this count.
     */
    public long pcmByteCount = 0;

    public AsrTraceListener(LocalCacheManager localCacheManager, String str) {
        AppMethodBeat.i(150885);
        this.sink = localCacheManager;
        this.traceId = str;
        AppMethodBeat.o(150885);
    }

    @Override
    public void onVolume(int i, int i2) {
    }

    @Override
    public void onUpdateASRType(int i) {
    }

    @Override
    public void onReady() {
        AppMethodBeat.i(150886);
        this.pcmByteCount = 0L;
        this.segments.clear();
        this.currentRecord = new AudioInfo() {
            {
                AppMethodBeat.i(146628);
                // The random id keeps each session's record distinct, and the trace id is stored
                // as its path.
                setAudioId(UUID.randomUUID().toString());
                setAudioPath(AsrTraceListener.this.traceId);
                setStartTime(AsrTraceListener.this.sink.getTimestamp(0));
                AppMethodBeat.o(146628);
            }
        };
        AppMethodBeat.o(150886);
    }

    @Override
    public void onBegin(String str) {
        AppMethodBeat.i(150887);
        this.segments.add(new StatsRecord2() {
            {
                AppMethodBeat.i(152811);
                setName(str);
                // The begin time is computeDuration over the bytes received so far; the field
                // named sent bytes holds the sink's timestamp.
                setBeginTime(AsrTraceListener.this.computeDuration());
                setSentBytes(AsrTraceListener.this.sink.getTimestamp(0));
                AppMethodBeat.o(152811);
            }
        });
        AppMethodBeat.o(150887);
    }

    @Override
    public void onPcmData(byte[] bArr, int i, int i2) {
        this.pcmByteCount += i2;
    }

    @Override
    public void onResult(String str, String str2, int i) {
        AppMethodBeat.i(150889);
        // Only result type 1 is kept, and only on the first segment with the same name; later
        // duplicates stay untouched.
        if (i == 1) {
            for (int i2 = 0; i2 < this.segments.size(); i2++) {
                StatsRecord2 statsRecord2 = this.segments.get(i2);
                if (statsRecord2.getName() != null && statsRecord2.getName().equals(str)) {
                    statsRecord2.setUrl(str2);
                    AppMethodBeat.o(150889);
                    return;
                }
            }
        }
        AppMethodBeat.o(150889);
    }

    @Override
    public void onEnd(final String str) {
        AppMethodBeat.i(150888);
        Iterator<StatsRecord2> it = this.segments.iterator();
        while (true) {
            if (it.hasNext()) {
                StatsRecord2 next = it.next();
                String name = next.getName();
                // Only the first segment with this non-empty name is closed; the AudioInfo is
                // still updated when no segment matches.
                if (!TextUtils.isEmpty(name) && name.equals(str)) {
                    next.setEndTime(computeDuration());
                    next.setReceivedBytes(this.sink.getTimestamp(0));
                    break;
                }
            } else {
                break;
            }
        }
        AudioInfo audioInfo = this.currentRecord;
        if (audioInfo != null) {
            audioInfo.setDuration(NoteLauncher.toFrameCount(this.pcmByteCount));
            LocalCacheManager localCacheManager = this.sink;
            if (localCacheManager != null) {
                localCacheManager.setCallback(this.currentRecord);
            }
        }
        AppMethodBeat.o(150888);
    }

    @Override
    public void onExit() {
        AppMethodBeat.i(150891);
        AudioInfo audioInfo = this.currentRecord;
        if (audioInfo != null) {
            audioInfo.setDuration(NoteLauncher.toFrameCount(this.pcmByteCount));
            LocalCacheManager localCacheManager = this.sink;
            if (localCacheManager != null) {
                localCacheManager.setCallback(this.currentRecord);
            }
        }
        AppMethodBeat.o(150891);
    }

    @Override
    public void onFinish(String str, SemanticResult semanticResult, String str2, String str3, IntPair intPair, int i) {
        AppMethodBeat.i(150890);
        // A pair whose first value is set is ignored entirely.
        if (intPair != null && intPair.isFirstSet()) {
            AppMethodBeat.o(150890);
            return;
        }
        // Type 16 takes the oldest segment off the list whether or not it has text; only a segment
        // with a URL becomes a Sentence.
        if (i == 16 && this.segments.size() > 0) {
            StatsRecord2 remove = this.segments.remove(0);
            if (!TextUtils.isEmpty(remove.getUrl())) {
                Sentence sentence = new Sentence();
                sentence.setSentenceId(remove.getName());
                sentence.setStartTime(remove.getBeginTime());
                sentence.setEndTime(remove.getEndTime());
                sentence.setServerStartTime(remove.getSentBytes());
                sentence.setServerEndTime(remove.getReceivedBytes());
                sentence.setContent(remove.getUrl());
                this.sink.removeObserver(sentence);
                String debugInfo = remove.getUrl() + "\n" + remove.getSentBytes() + "\n" + remove.getReceivedBytes() + "\n" + remove.getBeginTime() + "\n" + remove.getEndTime() + "\n";
            }
        }
        AppMethodBeat.o(150890);
    }

    public final long computeDuration() {
        AppMethodBeat.i(150892);
        int i = 0;
        if (this.sink != null && this.sink.getSnapshot() != null) {
            i = this.sink.getSnapshot().getNoteType() == 0 ? 800 : 150;
        }
        // Subtracts half of a lead-in of 800 (note type 0) or 150 (other note types), or of 0 when
        // there is no snapshot, then clamps at 0. Example: a toFrameCount of 1000 with note type 0
        // gives 1000 - 400 = 600; a count of 300 gives -100, clamped to 0.
        long frameCount = (long) (NoteLauncher.toFrameCount(this.pcmByteCount) - (i / 2.0f));
        long j = frameCount >= 0 ? frameCount : 0L;
        AppMethodBeat.o(150892);
        return j;
    }
}
