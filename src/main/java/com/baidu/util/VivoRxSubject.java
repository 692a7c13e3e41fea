/*
 * Provides one shared set of three RxJava PublishSubjects. Progress changes go out as (type,
 * (first, second)) pairs, key touches as (key, skin bean) pairs, and soft keyboard show or hide as
 * a Boolean. Each emit method pushes one item with onNext, and subscribers get only the items
 * emitted after they subscribe. The shared object is built in VivoRxSubjectHolder's static block,
 * copied into instance while VivoRxSubject initializes, and returned by both getInstance methods.
 */
package com.baidu.util;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.simulation.SimulationSkinBean;

import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VivoRxSubject {
    public static final Companion Companion;
    public static final VivoRxSubject instance;
    public final PublishSubject<Pair<Integer, Pair<Integer, Integer>>> progressChangeSubject;
    public final PublishSubject<Pair<String, SimulationSkinBean>> notifyKeyTouchSubject;
    public final PublishSubject<Boolean> softKBShowHidden;

    static {
        AppMethodBeat.i(53909);
        Companion = new Companion((DefaultConstructorMarker) null);
        // Reading the holder here runs its static block, which constructs the shared
        // VivoRxSubject.
        instance = VivoRxSubjectHolder.INSTANCE.getSubject();
        AppMethodBeat.o(53909);
    }

    public static final class VivoRxSubjectHolder {
        public static final VivoRxSubjectHolder INSTANCE;
        public static final VivoRxSubject subject;

        static {
            AppMethodBeat.i(75583);
            INSTANCE = new VivoRxSubjectHolder();
            subject = new VivoRxSubject((DefaultConstructorMarker) null);
            AppMethodBeat.o(75583);
        }

        public final VivoRxSubject getSubject() {
            return subject;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VivoRxSubject getInstance() {
            AppMethodBeat.i(26780);
            VivoRxSubject subject = VivoRxSubject.instance;
            AppMethodBeat.o(26780);
            return subject;
        }

        public static /* synthetic */ void getInstance$annotations() {
        }
    }

    /**
     * Each construction makes new subjects, so a subscriber receives items only from the same
     * object, such as the one from getInstance.
     */
    public VivoRxSubject() {
        AppMethodBeat.i(53885);
        progressChangeSubject = PublishSubject.create();
        notifyKeyTouchSubject = PublishSubject.create();
        softKBShowHidden = PublishSubject.create();
        AppMethodBeat.o(53885);
    }

    public /* synthetic */ VivoRxSubject(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final PublishSubject<Pair<Integer, Pair<Integer, Integer>>> getProgressChangeSubject() {
        return this.progressChangeSubject;
    }

    public final void progressChange(int type, int first, int second) {
        AppMethodBeat.i(53893);
        this.progressChangeSubject.onNext(new Pair(Integer.valueOf(type), new Pair(Integer.valueOf(first), Integer.valueOf(second))));
        AppMethodBeat.o(53893);
    }

    /**
     * Emits on the same subject, and in the same shape, as progressChange, so subscribers receive
     * both as one stream.
     */
    public final void MechanicalAixChange(int type, int first, int second) {
        AppMethodBeat.i(53897);
        this.progressChangeSubject.onNext(new Pair(Integer.valueOf(type), new Pair(Integer.valueOf(first), Integer.valueOf(second))));
        AppMethodBeat.o(53897);
    }

    public final void notifyKeyTouch(String key, SimulationSkinBean simulationSkinBean) {
        AppMethodBeat.i(53899);
        this.notifyKeyTouchSubject.onNext(new Pair(key, simulationSkinBean));
        AppMethodBeat.o(53899);
    }

    public final void notifySoftKBShowHidden(boolean shown) {
        AppMethodBeat.i(53901);
        this.softKBShowHidden.onNext(Boolean.valueOf(shown));
        AppMethodBeat.o(53901);
    }

    /**
     * Delegates to Companion, which returns the instance field set during class initialization.
     */
    public static final VivoRxSubject getInstance() {
        AppMethodBeat.i(53902);
        VivoRxSubject instance = Companion.getInstance();
        AppMethodBeat.o(53902);
        return instance;
    }
}
