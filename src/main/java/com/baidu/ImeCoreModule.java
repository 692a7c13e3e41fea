/*
 * Gives other modules access to the input method: committing a character, adding a pair of keyword
 * entries, and a shared state object through which a caller takes over and later hands back the
 * keyboard. SettingsSnapshot works on the global service in ImeGlobal. refresh saves the input
 * mode and three settings, marks a session in progress and switches to the default locale's
 * layout. setSticky writes the saved settings back, removes the mode listener and action filter,
 * and can restore the saved mode. The setters change those same globals in between, so refresh
 * must come first.
 */
package com.baidu;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.modular.ObservableImeService;

public class ImeCoreModule extends ObserverPresenter implements ImeCoreApi {
    /**
     * State for one take-over session. The saved fields hold what saveState captured and mean
     * something only after refresh. savedMode stays 0 unless the type group was 48.
     */
    public static class SettingsSnapshot implements CandidateViewContract {
        public byte savedMode;
        public byte savedAux;
        public boolean savedCandVisible;
        public boolean savedSoftKb;
        public boolean savedAutoSpace;
        /**
         * True from refresh until setSticky; isVisible reports it.
         */
        public boolean inProgress = false;

        @Override
        public boolean isVisible() {
            return this.inProgress;
        }

        @Override
        public View getContentView() {
            AppMethodBeat.i(133384);
            KeyboardContainerView j = ImeGlobal.imeService.keyboardView.getKeymapContainer();
            AppMethodBeat.o(133384);
            return j;
        }

        @Override
        public View getBarView() {
            AppMethodBeat.i(133383);
            View b = ImeGlobal.imeService.getCandViewWrapper().getCandidateView();
            AppMethodBeat.o(133383);
            return b;
        }

        @Override
        public boolean isCandMode() {
            AppMethodBeat.i(133407);
            // Requires SettingsManager2 enabled, no skin mode, no landscape candidate and a
            // keyboard mode other than 2. Offline voice on a keymap that CardUtilsKt.isKindG
            // accepts then turns it off, and so does a VoicePanel that is showing.
            boolean z = SettingsManager2.getInstance().isEnabled() && !ImeGlobal.isInSkinMode() && !ImeGlobal.isLandscapeCandidate() && ImeGlobal.keyboardMode != 2;
            if (z) {
                z = (ImeSettingsLoader.enableOfflineVoice && CardUtilsKt.isKindG(ImeGlobal.imeService.keyboardView.currentKeymap)) ? false : true;
            }
            ImeComponent voicePanel = VoiceGlobal.getVoicePanel();
            if (z && voicePanel instanceof VoicePanel && SettingsManager2.getInstance().isEnabled()) {
                z = !((VoicePanel) voicePanel).isShowing();
            }
            AppMethodBeat.o(133407);
            return z;
        }

        @Override
        public void setCandMode(boolean state) {
            AppMethodBeat.i(133389);
            // Writes the auto-space setting, the one saveState records in savedAutoSpace and
            // setSticky puts back through this method.
            ImeSettings2.autoSpaceEnabled = state;
            AppMethodBeat.o(133389);
        }

        @Override
        public void refresh() {
            AppMethodBeat.i(133385);
            this.inProgress = true;
            // Saves before the layout switch below, so the stored mode and settings are the ones
            // in use before the session.
            saveState();
            KeymapSet keymapSet = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
            // Looks up the record for the default locale. If the switcher has layout info for it,
            // selection goes through ScheduledTaskHandle, otherwise through SelectableRecord
            // wrapping the record itself.
            InputType installLanguage = keymapSet.findRecord(LanguageUtils2.getDefaultLocale());
            LayoutItem2 recordInfo = keymapSet.getRecordInfo(installLanguage);
            if (recordInfo != null) {
                new ScheduledTaskHandle(recordInfo, keymapSet).setSelected(true);
            } else {
                new SelectableRecord(installLanguage, keymapSet).setSelected(true);
            }
            AppMethodBeat.o(133385);
        }

        public final void saveState() {
            AppMethodBeat.i(133386);
            InputModeController inputModeController = ImeGlobal.imeService.inputModeController;
            // The mode pair is saved only for type group 48. Otherwise the fields keep what they
            // held, 0 at first or an earlier session's values.
            if (inputModeController.typeGroup == 48) {
                this.savedMode = inputModeController.currentType;
                this.savedAux = inputModeController.lastType;
            }
            // keepLabelPref, predictEnabled and autoSpaceEnabled are what setCompact, setVisible
            // and setCandMode write, and setSticky restores them through those setters.
            this.savedCandVisible = ImeSettingsLoader.keepLabelPref;
            this.savedSoftKb = ImeSettings2.predictEnabled;
            this.savedAutoSpace = ImeSettings2.autoSpaceEnabled;
            AppMethodBeat.o(133386);
        }

        @Override
        public void setVisible(boolean keyboard) {
            // Writes the prediction setting, which saveState records as savedSoftKb.
            ImeSettings2.predictEnabled = keyboard;
        }

        @Override
        public void show() {
            AppMethodBeat.i(133394);
            // Resets the current input first, so refreshCandidates starts from the cleared state.
            ImeGlobal.imeService.inputHandler.resetInput();
            ImeGlobal.imeService.inputHandler.refreshCandidates();
            AppMethodBeat.o(133394);
        }

        @Override
        public void dismiss() {
            AppMethodBeat.i(133395);
            ImeGlobal.imeService.keyboardPopup.hide();
            AppMethodBeat.o(133395);
        }

        @Override
        public void setSticky(boolean restore) {
            AppMethodBeat.i(133387);
            // Settings go back first, then the mode listener and action filter are removed.
            // setKeyFilter is not called here, so key filters added during the session stay in
            // place.
            setCompact(this.savedCandVisible);
            setVisible(this.savedSoftKb);
            setCandMode(this.savedAutoSpace);
            setModeListener(null);
            setActionFilter(null);
            // Restoring needs a nonzero savedMode. The aux type is switched to and set by command
            // first, then the main mode is reset and the mode refreshed.
            if (restore && this.savedMode != 0) {
                ImeGlobal.imeService.inputModeController.switchType(this.savedAux, false);
                ImeGlobal.imeService.inputModeController.setTypeByCommand((int) this.savedAux);
                ImeGlobal.imeService.inputModeController.resetAndSwitch(this.savedMode, false);
                ImeGlobal.imeService.inputModeController.refreshMode();
            }
            this.inProgress = false;
            // Posted to the keyboard view, so the handwriting view, if there is one when the task
            // runs, is paused after the current work.
            ImeGlobal.imeService.keyboardView.post(() -> {
                AppMethodBeat.i(133413);
                TouchTrackView touchTrackView = ImeGlobal.imeService.keyboardView.handwritingView;
                if (touchTrackView != null) {
                    touchTrackView.onPause();
                }
                AppMethodBeat.o(133413);
            });
            AppMethodBeat.o(133387);
        }

        @Override
        public void setCompact(boolean s) {
            AppMethodBeat.i(133388);
            // Only a change triggers refreshLayout; setting the same value again does nothing.
            if (ImeSettingsLoader.keepLabelPref != s) {
                ImeSettingsLoader.keepLabelPref = s;
                ImeGlobal.imeService.keyboardView.refreshLayout();
            }
            AppMethodBeat.o(133388);
        }

        @Override
        public void setModeListener(CandidateViewContract.CandModeListener listener) {
            AppMethodBeat.i(133390);
            ImeGlobal.imeService.getCandViewWrapper().setListener(listener);
            AppMethodBeat.o(133390);
        }

        @Override
        public void setActionFilter(final CandidateViewContract.ActionFilter filter) {
            AppMethodBeat.i(133391);
            // Wraps the filter so that an allowed action also hides the candidate popup
            CandidateViewContract.ActionFilter wrapped = filter != null ? new CandidateViewContract.ActionFilter() {
                @Override
                public boolean allow() {
                    AppMethodBeat.i(104195);
                    boolean allow = filter.allow();
                    if (allow) {
                        ImeGlobal.imeService.keyboardPopup.hide();
                    }
                    AppMethodBeat.o(104195);
                    return allow;
                }
            } : null;
            ImeGlobal.imeService.keyboardView.setActionFilter(wrapped);
            AppMethodBeat.o(133391);
        }

        @Override
        public void setKeyFilter(CandidateViewContract.KeyFilter filter) {
            AppMethodBeat.i(133392);
            // The filter takes the place of every filter set or added before.
            ImeGlobal.imeService.inputController.listeners.clear();
            // A null filter leaves the list empty.
            addKeyFilter(filter);
            AppMethodBeat.o(133392);
        }

        @Override
        public void addKeyFilter(CandidateViewContract.KeyFilter filter) {
            AppMethodBeat.i(133393);
            // A null filter is skipped, so addKeyFilter(null) changes nothing.
            if (filter != null) {
                ImeGlobal.imeService.inputController.listeners.add(filter);
            }
            AppMethodBeat.o(133393);
        }
    }

    public ImeCoreApi.FlagSource callbacks;
    /**
     * Created on the first getState call and kept, so every caller shares one snapshot and its
     * saved values.
     */
    public CandidateViewContract stateHolder;

    public ImeCoreModule() {
        AppMethodBeat.i(145797);
        this.callbacks = new FlagProvider2();
        new EmptyAlipayCallback();
        AppMethodBeat.o(145797);
    }

    @Override
    public ImeCoreApi.FlagSource getFeatureSwitch() {
        return this.callbacks;
    }

    @Override
    public void commitChar(char ch, int i) {
        AppMethodBeat.i(145798);
        ImeGlobal.imeService.inputHandler.insertChar(ch, i);
        AppMethodBeat.o(145798);
    }

    @Override
    public boolean installKeywords(String str, String str2) {
        AppMethodBeat.i(145806);
        // Both entries are added before either result is checked. A negative result from either
        // makes the call log both values and return false.
        int j = ImeGlobal.getEntryCache().addEmojiCell(str);
        int e = ImeGlobal.getEntryCache().addEmojiVoiceCell(str2);
        if (j >= 0 && e >= 0) {
            AppMethodBeat.o(145806);
            return true;
        }
        Logger5.log("InputCoreModule", "installEmoji installKwd:" + j + "_installVoiceKwd:" + e);
        AppMethodBeat.o(145806);
        return false;
    }

    @Override
    public CandidateViewContract getState() {
        AppMethodBeat.i(145804);
        if (this.stateHolder == null) {
            this.stateHolder = new SettingsSnapshot();
        }
        CandidateViewContract candidateViewContract = this.stateHolder;
        AppMethodBeat.o(145804);
        return candidateViewContract;
    }

    public ImeCoreObserver newCandidateView(ObservableImeService observableImeService) {
        AppMethodBeat.i(145805);
        ImeCoreObserver candidateView = new ImeCoreObserver(observableImeService);
        AppMethodBeat.o(145805);
        return candidateView;
    }

    @Override
    public ImeServiceBase buildObserver(ObservableImeService observableImeService) {
        AppMethodBeat.i(145809);
        // The observer handed to the service is the one newCandidateView builds, so a subclass can
        // override that method to supply another.
        ImeCoreObserver newCandidateView = newCandidateView(observableImeService);
        AppMethodBeat.o(145809);
        return newCandidateView;
    }
}
