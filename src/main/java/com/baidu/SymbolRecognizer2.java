/*
 * Runs a fixed set of symbol recognizers over a text and gathers their matches into a
 * RecognitionResult that also carries one best match. A process-wide instance comes from
 * getInstance, which keeps the application context. recognize builds the recognizer array on first
 * use, sorted by the recognizers' natural order, then merges each recognizer's SymbolData while
 * dropping equal or overlapping entries. pickBest sorts the merged list and names a single winner
 * only for express or verification types.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.front.recognition.SymbolData;
import com.baidu.input.ime.front.recognition.WebUrlRecognition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SymbolRecognizer2 {
    public static volatile SymbolRecognizer2 instance;
    public Context context;
    public SymbolRecognizer[] recognizers;

    public SymbolRecognizer2(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy creation: the volatile field makes the finished instance visible to
     * other threads once set. Only the first caller's context is used, reduced to its application
     * context; later calls ignore their argument.
     */
    public static SymbolRecognizer2 getInstance(Context context) {
        AppMethodBeat.i(127021);
        if (instance == null) {
            synchronized (SymbolRecognizer2.class) {
                try {
                    if (instance == null) {
                        instance = new SymbolRecognizer2(context.getApplicationContext());
                    }
                } catch (Throwable th) {
                    // Ends the AppMethodBeat bracket before rethrowing, so every i call is matched
                    // by an o call on the error path too.
                    AppMethodBeat.o(127021);
                    throw th;
                }
            }
        }
        SymbolRecognizer2 symbolRecognizer2 = instance;
        AppMethodBeat.o(127021);
        return symbolRecognizer2;
    }

    public RecognitionResult recognize(String str) {
        AppMethodBeat.i(127027);
        // Null or empty text returns null rather than an empty result, so callers must check for
        // null.
        if (str != null && !"".equals(str)) {
            // Recognizers are built on first use; initRecognizers throws IllegalStateException
            // when the context is null.
            if (this.recognizers == null) {
                initRecognizers();
            }
            ArrayList<SymbolData> arrayList = new ArrayList<>();
            for (SymbolRecognizer symbolRecognizer : this.recognizers) {
                // A NumberSymbolRecognizer is skipped when its matches2 accepts the text; every
                // other recognizer always runs.
                if (!(symbolRecognizer instanceof NumberSymbolRecognizer) || !symbolRecognizer.matches2(str)) {
                    SymbolData[] recognize = symbolRecognizer.recognize(str);
                    if (recognize != null && recognize.length != 0) {
                        for (SymbolData symbolData : recognize) {
                            if (symbolData != null) {
                                // drop an entry equal to or overlapping an earlier one, unless an entry
                                // with the same source is met first
                                boolean duplicate = false;
                                // Entries are checked in insertion order, and sources are compared
                                // with ==. For example, with [A from url, B from phone] and a new
                                // phone entry C: if C overlaps A it is dropped at A; if it
                                // overlaps only B, the scan reaches B, sees the same source,
                                // stops, and keeps C.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    SymbolData symbolData2 = arrayList.get(i);
                                    if (symbolData.getSource() == symbolData2.getSource()) {
                                        break;
                                    }
                                    if (symbolData.equals(symbolData2) || symbolData.overlaps(symbolData2)) {
                                        duplicate = true;
                                        break;
                                    }
                                }
                                if (!duplicate) {
                                    arrayList.add(symbolData);
                                }
                            }
                        }
                    }
                }
            }
            // The list reference is passed before pickBest runs, but pickBest sorts that same list
            // in place, so for two or more entries the result holds them in comparator order, not
            // recognizer order.
            RecognitionResult recognitionResult = new RecognitionResult(arrayList, pickBest(arrayList));
            AppMethodBeat.o(127027);
            return recognitionResult;
        }
        AppMethodBeat.o(127027);
        return null;
    }

    /**
     * Returns the only element of a one-element list. For longer lists it sorts and returns the
     * first element only when that element is EXPRESS or VERIFICATION and the second has a
     * different type. For example, sorted [EXPRESS, other] gives the EXPRESS entry, [EXPRESS,
     * EXPRESS] gives null, and a list led by any other type gives null. A null or empty list gives
     * null.
     */
    public final SymbolData pickBest(List<SymbolData> list) {
        AppMethodBeat.i(127031);
        if (list != null && list.size() > 0) {
            if (1 == list.size()) {
                SymbolData symbolData = list.get(0);
                AppMethodBeat.o(127031);
                return symbolData;
            }
            Collections.sort(list, SymbolData.COMPARATOR);
            SymbolData symbolData2 = list.get(0);
            if (SymbolData.SymbolType.EXPRESS == symbolData2.getType() || SymbolData.SymbolType.VERIFICATION == symbolData2.getType()) {
                if (symbolData2.getType() != list.get(1).getType()) {
                    AppMethodBeat.o(127031);
                    return symbolData2;
                }
                AppMethodBeat.o(127031);
                return null;
            }
            AppMethodBeat.o(127031);
            return null;
        }
        AppMethodBeat.o(127031);
        return null;
    }

    /**
     * Builds the six recognizers once and sorts them with Arrays.sort, which needs
     * SymbolRecognizer to be Comparable; recognize runs them in this sorted order, not the listed
     * one. A null context throws IllegalStateException instead.
     */
    public final void initRecognizers() {
        AppMethodBeat.i(127033);
        Context context = this.context;
        if (context != null) {
            if (this.recognizers == null) {
                this.recognizers = new SymbolRecognizer[]{new VerificationSymbolProcessor(context), new WebUrlRecognition(this.context), new EmailSymbolPanel(this.context), new PhoneNumberRecognizer(this.context), new NumberSymbolRecognizer(this.context), new ExpressNumberRecognizer(this.context)};
                Arrays.sort(this.recognizers);
            }
            AppMethodBeat.o(127033);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("mContext = null");
        AppMethodBeat.o(127033);
        throw illegalStateException;
    }
}
