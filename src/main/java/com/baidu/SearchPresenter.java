/*
 * Drives a card search panel over the current editor text. Text reaches search either from the
 * debounced inputSubject or from onAttach, is re-read through InputMonitor, and is sent to the
 * recommend source when empty or the local provider otherwise. Non-empty results go to the view
 * through showCards, while empty results or errors ask for the network state and show a matching
 * error on the main thread. The loading, lastInput and noResult fields, shared across threads,
 * decide whether a search runs again. Every subscription goes into disposables, which onDetach
 * disposes; search2 selects the whole editor text through the AspectJ advice path before running
 * an edit action.
 */
package com.baidu;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.searchservice.bean.CardBean;
import com.baidu.input.network.util.NetworkStateReceiver;
import com.baidu.input_vivo.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class SearchPresenter implements PanelPresenter {
    /**
     * Filled by initJoinPoints from the static initializer, so it is set before any instance
     * exists; search2 passes it to JoinPointFactory.makeJP.
     */
    public static JoinPoint.StaticPart setSelectionJoinPoint = null;
    public final IllustrationSettings aiSwitch;
    public final ContainerView view;
    public final CardSearchService cloudSource;
    public final CardSearchService localSource;
    public final RecommendLoader recommendLoader;
    public final Scheduler worker;
    public CompositeDisposable disposables;
    /**
     * Each value that survives the debounce calls search on the io worker.
     */
    public PublishSubject<String> inputSubject;
    /**
     * Trimmed text of the last dispatched search; while loading is false, an equal input skips the
     * query.
     */
    public String lastInput;
    /**
     * Forces the next search to run even when the input equals lastInput; cleared after each
     * dispatch.
     */
    public boolean loading;
    /**
     * Set true once non-empty recommendations have been shown; while true, the reload in onAttach
     * after recommendLoader.update is skipped.
     */
    public boolean noResult;

    static {
        AppMethodBeat.i(135043);
        initJoinPoints();
        AppMethodBeat.o(135043);
    }

    public SearchPresenter(ContainerView containerView) {
        AppMethodBeat.i(135011);
        this.view = containerView;
        containerView.setPresenter(this);
        this.aiSwitch = new IllustrationSettings();
        // One repository backs all three sources, and the recommend source and the loader also
        // share the same internal files path.
        CardDataRepository cardDataRepository = new CardDataRepository();
        String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath("ai_peitu_recommend");
        this.cloudSource = new MergedCardSource(cardDataRepository, internalFilesPath);
        this.localSource = new CardSearchProvider(cardDataRepository);
        this.recommendLoader = new ResponseToFileTask(cardDataRepository, internalFilesPath);
        this.worker = Schedulers.io();
        this.disposables = new CompositeDisposable();
        this.inputSubject = PublishSubject.create();
        // The delay is read from aiSwitch once, here, and a burst of values yields one search
        // after that quiet period. Keeping the subscription in disposables lets onDetach end it.
        addDisposable(this.inputSubject.debounce(this.aiSwitch.getSearchDelay(), TimeUnit.MILLISECONDS).observeOn(this.worker).doOnNext((Consumer<String>) this::search).subscribe());
        AppMethodBeat.o(135011);
    }

    public static void notifyNetError(SearchPresenter presenter) {
        AppMethodBeat.i(135039);
        presenter.showNetError();
        AppMethodBeat.o(135039);
    }

    public static void notifyNoResult(SearchPresenter presenter) {
        AppMethodBeat.i(135040);
        presenter.showNoResult();
        AppMethodBeat.o(135040);
    }

    public final String getTrimmedText() {
        String str;
        AppMethodBeat.i(135029);
        String editorText = getEditorText();
        if (editorText != null) {
            str = editorText.trim();
        } else {
            str = "";
        }
        AppMethodBeat.o(135029);
        return str;
    }

    public void emitEmptyInput() {
        AppMethodBeat.i(135012);
        // Wakes the debounced pipeline; the search it triggers reads the live editor text through
        // createTextObservable.
        this.inputSubject.onNext("");
        AppMethodBeat.o(135012);
    }

    @Override
    public void onAttach() {
        AppMethodBeat.i(135019);
        // On the io worker, loading is set so the first search bypasses the lastInput check. After
        // recommendLoader.update completes, the forced search runs again only if no
        // recommendations were shown and the editor is still empty.
        addDisposable(this.worker.scheduleDirect(() -> {
            AppMethodBeat.i(135032);
            this.loading = true;
            search("");
            this.recommendLoader.update().subscribe(() -> {
                AppMethodBeat.i(135033);
                if (!this.noResult && TextUtils.isEmpty(getTrimmedText())) {
                    this.loading = true;
                    search("");
                }
                AppMethodBeat.o(135033);
            });
            AppMethodBeat.o(135032);
        }));
        AppMethodBeat.o(135019);
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(135020);
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
        AppMethodBeat.o(135020);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onReset() {
    }

    public void onStart() {
    }

    public static void refreshAiPeituItem() {
        AppMethodBeat.i(135023);
        int indexInActive = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_AI_PEITU));
        // Falls back to the other menu code when the first is not in the active list and the
        // lookup is negative.
        if (indexInActive < 0) {
            indexInActive = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_AI_PEITU_OPEN));
        }
        // Icons are reloaded and the candidate view refreshed only when the index is below the
        // candidate switch count and the service, wrapper and toolbar are all present.
        if (indexInActive < CandIconManager.getCandSwitchCount() && !(ImeGlobal.imeService == null || ImeGlobal.imeService.getCandViewWrapper() == null || ImeGlobal.imeService.getCandViewWrapper().getToolbar() == null)) {
            ToolbarIndexManager.getInstance().resetIndex();
            ImeGlobal.imeService.getCandViewWrapper().getToolbar().reloadIcons();
            ImeGlobal.imeService.getCandViewWrapper().refresh();
        }
        AppMethodBeat.o(135023);
    }

    public void onAiPeituClick() {
        AppMethodBeat.i(135022);
        // Both branches clear the reopen-guide flag, so the dismiss-and-guide path runs once until
        // something sets the flag again.
        if (this.aiSwitch.shouldShowReopenGuide()) {
            dismissAiPeitu();
            this.aiSwitch.setShowReopenGuide(false);
        } else {
            // Switches the scene to the AI_PEITU mode and resets composing before the hint toast
            // and toolbar refresh.
            ImeGlobal.imeService.getSceneManager().setModeWithData(ModeIds.AI_PEITU, null);
            ImeGlobal.imeService.inputController.resetComposing();
            this.aiSwitch.setShowReopenGuide(false);
            ToastUtil.show(ImeGlobal.imeService, R.string.ai_peitu_open_hint);
            refreshAiPeituItem();
        }
        AppMethodBeat.o(135022);
    }

    public final String getEditorText() {
        AppMethodBeat.i(135030);
        ExtractedText extracted = InputMonitor.getInstance().getExtractedText(new ExtractedTextRequest(), 0);
        // A missing extract or a null text field both give an empty string, so this method never
        // returns null.
        if (extracted == null || extracted.text == null) {
            AppMethodBeat.o(135030);
            return "";
        }
        String charSequence = extracted.text.toString();
        AppMethodBeat.o(135030);
        return charSequence;
    }

    public final Observable<String> createTextObservable() {
        AppMethodBeat.i(135028);
        // The editor is read when subscribed, not when created; one trimmed value is emitted, then
        // completion. With no subscribeOn it runs on the thread that subscribes.
        Observable<String> observable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
            AppMethodBeat.i(135031);
            emitter.onNext(getTrimmedText());
            emitter.onComplete();
            AppMethodBeat.o(135031);
        });
        AppMethodBeat.o(135028);
        return observable;
    }

    public final void fetchNetworkState() {
        AppMethodBeat.i(135015);
        // Turns an empty or failed query into a message: an unavailable network shows the network
        // error and an available one shows no result. Both callbacks move to the main thread
        // before touching the view.
        NetworkStateReceiver.requestNetworkState(new NetworkCallback() {
            @Override
            public void onUnavailable() {
                AppMethodBeat.i(64409);
                Scheduler mainThread = AndroidSchedulers.mainThread();
                SearchPresenter presenter = SearchPresenter.this;
                mainThread.scheduleDirect(() -> {
                    AppMethodBeat.i(64414);
                    SearchPresenter.notifyNetError(presenter);
                    AppMethodBeat.o(64414);
                });
                AppMethodBeat.o(64409);
            }

            @Override
            public void onAvailable() {
                AppMethodBeat.i(64404);
                Scheduler mainThread = AndroidSchedulers.mainThread();
                SearchPresenter presenter = SearchPresenter.this;
                mainThread.scheduleDirect(() -> {
                    AppMethodBeat.i(64417);
                    SearchPresenter.notifyNoResult(presenter);
                    AppMethodBeat.o(64417);
                });
                AppMethodBeat.o(64404);
            }
        });
        AppMethodBeat.o(135015);
    }

    public final void showNetError() {
        AppMethodBeat.i(135018);
        ((AipeituSearchPanel) this.view).showError(R.string.search_net_error);
        AppMethodBeat.o(135018);
    }

    public final void showNoResult() {
        AppMethodBeat.i(135017);
        ((AipeituSearchPanel) this.view).showError(R.string.search_no_result);
        AppMethodBeat.o(135017);
    }

    public final void dismissAiPeitu() {
        AppMethodBeat.i(135026);
        ImeGlobal.floatingWindowHolder.dismiss();
        AiIllustrationReopenGuide.showGuideDialog();
        AppMethodBeat.o(135026);
    }

    public final void search(String str) {
        AppMethodBeat.i(135013);
        addDisposable(createTextObservable().subscribe(input -> {
            AppMethodBeat.i(135035);
            // Skips a repeat of the previous input unless loading forces it; typing "cat" and then
            // a debounced event with the editor still "cat" does nothing.
            if (!this.loading && TextUtils.equals(input, this.lastInput)) {
                AppMethodBeat.o(135035);
                return;
            }
            if (TextUtils.isEmpty(input)) {
                // Empty input asks the recommend source. Non-empty results are shown as
                // recommendations and set noResult, while an empty array or an error falls back to
                // fetchNetworkState.
                addDisposable(this.cloudSource.getRecommend().observeOn(AndroidSchedulers.mainThread()).subscribe(beans -> {
                    AppMethodBeat.i(135038);
                    if (!CollectionUtils2.isEmpty(beans)) {
                        this.noResult = true;
                        showCards(beans, "");
                        AppMethodBeat.o(135038);
                        return;
                    }
                    fetchNetworkState();
                    AppMethodBeat.o(135038);
                }, (Consumer<Throwable>) throwable -> {
                    fetchNetworkState();
                }));
            } else {
                // Non-empty input queries the local provider, with the same fallback for an empty
                // array or an error.
                addDisposable(this.localSource.query(input).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<CardBean[]>) beans -> {
                    AppMethodBeat.i(135037);
                    if (!CollectionUtils2.isEmpty(beans)) {
                        showCards(beans, input);
                        AppMethodBeat.o(135037);
                        return;
                    }
                    fetchNetworkState();
                    AppMethodBeat.o(135037);
                }, (Consumer<Throwable>) throwable -> {
                    AppMethodBeat.i(135036);
                    fetchNetworkState();
                    AppMethodBeat.o(135036);
                }));
            }
            // These update as soon as the query is subscribed, not when results arrive, so a later
            // identical input is skipped even if this query is still running or fails.
            this.loading = false;
            this.lastInput = input;
            AppMethodBeat.o(135035);
        }));
        AppMethodBeat.o(135013);
    }

    public final void addDisposable(Disposable disposable) {
        AppMethodBeat.i(135014);
        this.disposables.add(disposable);
        AppMethodBeat.o(135014);
    }

    public final void showCards(CardBean[] cardBeanArr, String str) {
        AppMethodBeat.i(135016);
        // Only an empty query string marks cards as recommended; a null array reaches the view
        // unchanged.
        if (TextUtils.isEmpty(str) && cardBeanArr != null) {
            for (CardBean cardBean : cardBeanArr) {
                cardBean.setRecommend(true);
            }
        }
        ((AipeituSearchPanel) this.view).showResult(new AipeituSearchPanel.SearchResultData(str, cardBeanArr));
        AppMethodBeat.o(135016);
    }

    public void commitAiPeitu() {
        AppMethodBeat.i(135024);
        search2();
        AppMethodBeat.o(135024);
    }

    public final void search2() {
        AppMethodBeat.i(135025);
        // Needs a live input connection and non-empty editor text; otherwise nothing is selected
        // and no edit action runs.
        if (ImeGlobal.imeService.getCurrentInputConnection() != null) {
            String editorText = getEditorText();
            if (!TextUtils.isEmpty(editorText)) {
                InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
                int length = editorText.length();
                // Builds the runtime join point from the static part, carrying the connection and
                // the boxed bounds 0 and length, and the advice receives it.
                JoinPoint joinPoint = JoinPointFactory.makeJP(setSelectionJoinPoint, this, currentInputConnection, Conversions.intObject(0), Conversions.intObject(length));
                // Selects the whole text through the input connection aspect.
                Conversions.booleanValue(setSelectionAdvice(this, currentInputConnection, 0, length, joinPoint, InputConnectionAspect.aspectOf(), (Invocable) joinPoint, currentInputConnection, 0, length));
                ImeGlobal.imeService.inputController.handleEditAction(37);
            }
        }
        AppMethodBeat.o(135025);
    }

    public static final Object setSelectionAdvice(SearchPresenter searchPresenter, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint, InputConnectionAspect inputConnectionAspect, Invocable invocable, InputConnection inputConnection2, int i3, int i4) {
        AppMethodBeat.i(135047);
        // When the aspect reports no active system connection, setSelection goes straight to the
        // original connection. Otherwise it goes to the secondary wrapper cached for the duplicate
        // connection argument, with the duplicate bounds.
        if (!InputConnectionAspect.isSystemConnectionActive(inputConnectionAspect)) {
            Object result = Conversions.booleanObject(setSelectionDirect(searchPresenter, inputConnection, i, i2, joinPoint));
            AppMethodBeat.o(135047);
            return result;
        }
        Boolean valueOf = ConnectionWrapperCache.getSecondaryWrapper(inputConnection2).setSelection(i3, i4);
        AppMethodBeat.o(135047);
        return valueOf;
    }

    public static final boolean setSelectionDirect(SearchPresenter searchPresenter, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        AppMethodBeat.i(135045);
        boolean selected = inputConnection.setSelection(i, i2);
        AppMethodBeat.o(135045);
        return selected;
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(135048);
        JoinPointFactory joinPointFactory;
        // Describes a call to InputConnection.setSelection with two int arguments and a boolean
        // result. The static block runs this, so the static part is ready before search2 uses it.
        setSelectionJoinPoint = (joinPointFactory = new JoinPointFactory("AIPeituPresenter.java", SearchPresenter.class))
                .makeSJP("method-call",
                joinPointFactory.makeMethodSig("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "",
                "boolean"), 327);
        AppMethodBeat.o(135048);
    }
}
