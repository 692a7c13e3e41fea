/*
 * Routes each DutyListenerDispatcher operation through the IptCoreDispatcher in dispatcher instead
 * of running it directly on the caller. Operations without a result are handed off with post,
 * postKeyEvent or postInternal. Queries go through runIfOpened, and a null from it becomes a fixed
 * fallback such as 0, -1 or false, or is passed on as null for object results. Most user actions
 * call notifyStart on the caller before handing off and notifyEnd inside the queued task, so the
 * callback set by setCallback gets onReset when the action is accepted and onShow just before the
 * superclass handles it. The stateFlag field, set by sendPadEvent, decides whether switchKeyboard
 * uses runIfOpened or post. Every method and lambda body is bracketed by AppMethodBeat.i and
 * AppMethodBeat.o calls with the same number, and this includes every early return.
 */
package com.baidu;

import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.support.state.AppAdTrigger;
import com.baidu.iptcore.info.IptContactItem;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.iptcore.info.IptCoreListInfo;
import com.baidu.iptcore.info.IptCoreShowInfo;
import com.baidu.iptcore.info.IptCoreSugAdAction;
import com.baidu.iptcore.info.IptCoreSugAdInfo;
import com.baidu.iptcore.info.IptCoreSugCardInfo;
import com.baidu.iptcore.info.IptTriggerWordItem;

import java.util.Arrays;

/**
 * Each override wraps the superclass method in a lambda given to dispatcher. A super call inside
 * such a lambda still reaches the DutyListenerDispatcher version and not the override, so a queued
 * task never queues itself again.
 */
public class QueuedInputConnection extends DutyListenerDispatcher {
    /**
     * Read by notifyStart and notifyEnd each time they run, and may be null, in which case both do
     * nothing. setCallback also passes the value to the dispatcher, while assigning this public
     * field directly skips that step.
     */
    public ImeCallback3 callback;
    /**
     * Fixed at construction and used by every queued or guarded call. A null here fails at once,
     * because the constructor calls setSender on it.
     */
    public final IptCoreDispatcher dispatcher;
    /**
     * Written by sendPadEvent and read by switchKeyboard, both outside the queued tasks.
     */
    public boolean stateFlag;

    /**
     * Links the two objects both ways: this object keeps the dispatcher, and the dispatcher
     * receives this object through setSender before the constructor returns.
     */
    public QueuedInputConnection(IptCoreDispatcher dispatcher) {
        AppMethodBeat.i(30386);
        this.dispatcher = dispatcher;
        this.dispatcher.setSender(this);
        AppMethodBeat.o(30386);
    }

    /**
     * Calls the superclass directly on the calling thread, without runIfOpened, so it needs no
     * null fallback. Compare getPadId, which goes through the dispatcher.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getCachedPadId() {
        AppMethodBeat.i(30651);
        int padId = super.getCachedPadId();
        AppMethodBeat.o(30651);
        return padId;
    }

    /**
     * Hands the superclass call to post and returns without waiting for it. No onReset or onShow
     * is sent for this change.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void setDefaultPad(int id) {
        AppMethodBeat.i(30673);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31388);
            super.setDefaultPad(id);
            AppMethodBeat.o(31388);
        });
        AppMethodBeat.o(30673);
    }

    /**
     * Takes its route from stateFlag: when it is true the switch goes through runIfOpened, and
     * when it is false it goes through post. Either way notifyStart runs first on the caller and
     * notifyEnd runs inside the task just before super.switchKeyboard, so onShow follows onReset
     * only if the task actually runs.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void switchKeyboard(final int id) {
        AppMethodBeat.i(30597);
        if (this.stateFlag) {
            notifyStart();
            this.dispatcher.runIfOpened(() -> {
                AppMethodBeat.i(31432);
                notifyEnd();
                super.switchKeyboard(id);
                // runIfOpened takes a lambda that returns a value. switchKeyboard discards this 0.
                Integer result = 0;
                AppMethodBeat.o(31432);
                return result;
            });
        } else {
            notifyStart();
            this.dispatcher.post(() -> {
                AppMethodBeat.i(31431);
                notifyEnd();
                super.switchKeyboard(id);
                AppMethodBeat.o(31431);
            });
        }
        AppMethodBeat.o(30597);
    }

    /**
     * The lambda boxes an int from the superclass, so its own result is never null. A null
     * therefore comes only from runIfOpened itself, and in that case this returns -1.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getSugSelect() {
        AppMethodBeat.i(30788);
        Integer sugSelect = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31326);
            Integer result = super.getSugSelect();
            AppMethodBeat.o(31326);
            return result;
        });
        // Using -1 instead of 0 lets a real 0 from the superclass stay distinct from the fallback.
        // getSugCardSelect, by contrast, falls back to 0.
        if (sugSelect == null) {
            AppMethodBeat.o(30788);
            return -1;
        }
        int intValue = sugSelect.intValue();
        AppMethodBeat.o(30788);
        return intValue;
    }

    /**
     * Sends onShow to the callback as it is when the queued task runs, not when the action was
     * issued. If setCallback replaces the callback between notifyStart and notifyEnd, each
     * callback receives only one of the pair. Being final, the pairing cannot be changed by a
     * subclass.
     */
    public final void notifyEnd() {
        AppMethodBeat.i(30395);
        ImeCallback3 imeCallback3 = this.callback;
        if (imeCallback3 != null) {
            imeCallback3.onShow();
        }
        AppMethodBeat.o(30395);
    }

    /**
     * Sends onReset on the calling thread, before any work is queued. Most actions pair it with
     * notifyEnd inside their task, but the key-event overloads of actKeyClick call only this one
     * in this class.
     */
    public final void notifyStart() {
        AppMethodBeat.i(30392);
        ImeCallback3 imeCallback3 = this.callback;
        if (imeCallback3 != null) {
            imeCallback3.onReset();
        }
        AppMethodBeat.o(30392);
    }

    /**
     * Falls back to 0 when runIfOpened gives null, unlike getSugSelect, which returns -1 in the
     * same case.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getSugSourceId() {
        AppMethodBeat.i(30798);
        Integer sugSourceMsg = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31322);
            Integer result = super.getSugSourceId();
            AppMethodBeat.o(31322);
            return result;
        });
        if (sugSourceMsg == null) {
            AppMethodBeat.o(30798);
            return 0;
        }
        int intValue = sugSourceMsg.intValue();
        AppMethodBeat.o(30798);
        return intValue;
    }

    /**
     * Returns the superclass array as runIfOpened gives it. The caller gets null whenever
     * runIfOpened returns null, because no empty-array fallback is applied.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public byte[] getTabs() {
        AppMethodBeat.i(30508);
        byte[] tabs = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31484);
            byte[] result = super.getTabs();
            AppMethodBeat.o(31484);
            return result;
        });
        AppMethodBeat.o(30508);
        return tabs;
    }

    /**
     * With a null from runIfOpened this returns 0, so a loop from 0 to this count over
     * getTriggerWordItem makes no calls in that case.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getTriggerWordCount() {
        AppMethodBeat.i(30840);
        Integer triggerWordCount = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31304);
            Integer result = super.getTriggerWordCount();
            AppMethodBeat.o(31304);
            return result;
        });
        int intValue = triggerWordCount == null ? 0 : triggerWordCount.intValue();
        AppMethodBeat.o(30840);
        return intValue;
    }

    /**
     * Queued through post with no onReset or onShow, in the same way as keymapAddChar.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void cleanKeymap() {
        AppMethodBeat.i(30399);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31532);
            super.cleanKeymap();
            AppMethodBeat.o(31532);
        });
        AppMethodBeat.o(30399);
    }

    /**
     * Sends no callback notifications, whereas startPadKeyLayoutTrace wraps its queued call in
     * notifyStart and notifyEnd.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void finishPadKeyLayoutTrace() {
        AppMethodBeat.i(30821);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31313);
            super.finishPadKeyLayoutTrace();
            AppMethodBeat.o(31313);
        });
        AppMethodBeat.o(30821);
    }

    /**
     * Stores the callback for notifyStart and notifyEnd and also hands it to the dispatcher
     * through setTraceCallback. Passing null turns off both notifications sent from this class.
     */
    public void setCallback(ImeCallback3 callback) {
        AppMethodBeat.i(30389);
        this.callback = callback;
        this.dispatcher.setTraceCallback(callback);
        AppMethodBeat.o(30389);
    }

    /**
     * Keys for which InputUtils.isImmediateKey is true go through runIfOpened with the onReset and
     * onShow pair, the same route switchKeyboard takes when stateFlag is set. Every other key goes
     * to the three-argument overload with null text, which wraps it in a TextStyle2 for
     * postKeyEvent.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actKeyClick(final int keyId, final int value) {
        AppMethodBeat.i(30442);
        if (InputUtils.isImmediateKey(keyId)) {
            notifyStart();
            this.dispatcher.runIfOpened(() -> {
                AppMethodBeat.i(31517);
                notifyEnd();
                super.actKeyClick(keyId, value);
                // Present only because runIfOpened expects a returned value; actKeyClick ignores
                // it.
                Integer result = 0;
                AppMethodBeat.o(31517);
                return result;
            });
        } else {
            // No notifyStart here, because the three-argument overload calls it. onReset is
            // therefore sent exactly once on either branch.
            actKeyClick(keyId, value, (String) null);
        }
        AppMethodBeat.o(30442);
    }

    /**
     * This is the common action pattern: onReset on the caller before queuing, then onShow at the
     * start of the task, right before the superclass handles the click. If the task never runs,
     * the callback gets onReset with no matching onShow.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCandClick(int id) {
        AppMethodBeat.i(30493);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31502);
            notifyEnd();
            super.actCandClick(id);
            AppMethodBeat.o(31502);
        });
        AppMethodBeat.o(30493);
    }

    /**
     * Uses the same notification pair as actCandClick. The id is captured by the lambda as a
     * primitive, so the caller cannot change it after this returns.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actSugClick(int id) {
        AppMethodBeat.i(30448);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31514);
            notifyEnd();
            super.actSugClick(id);
            AppMethodBeat.o(31514);
        });
        AppMethodBeat.o(30448);
    }

    /**
     * Takes no arguments, so the queued task depends only on the superclass state at the moment it
     * runs.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actEditCursorChange() {
        AppMethodBeat.i(30551);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31454);
            notifyEnd();
            super.actEditCursorChange();
            AppMethodBeat.o(31454);
        });
        AppMethodBeat.o(30551);
    }

    /**
     * Follows the same queued pattern as actInputCursorRight, with one onReset and one onShow for
     * each call.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actInputCursorLeft() {
        AppMethodBeat.i(30546);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31457);
            notifyEnd();
            super.actInputCursorLeft();
            AppMethodBeat.o(31457);
        });
        AppMethodBeat.o(30546);
    }

    /**
     * Queued like actSugCardClick but with only the id. Each call produces its own notification
     * pair.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actSugCardSelect(int id) {
        AppMethodBeat.i(30573);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31441);
            notifyEnd();
            super.actSugCardSelect(id);
            AppMethodBeat.o(31441);
        });
        AppMethodBeat.o(30573);
    }

    /**
     * Goes the same route as actCandInfoCancel, so a click and a cancel issued one after the other
     * give two separate onReset and onShow pairs.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCandInfoClick(int id) {
        AppMethodBeat.i(30504);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31490);
            notifyEnd();
            super.actCandInfoClick(id);
            AppMethodBeat.o(31490);
        });
        AppMethodBeat.o(30504);
    }

    @Override // com.baidu.DutyListenerDispatcher
    public void actToolbarClick() {
        AppMethodBeat.i(30946);
        // Queued without callbacks, unlike startPadKeyLayoutTrace and actInputCursorRight, which send onReset and onShow.
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31227);
            super.actToolbarClick();
            AppMethodBeat.o(31227);
        });
        AppMethodBeat.o(30946);
    }

    /**
     * The result passes through unchanged. Null can come from runIfOpened or from the superclass
     * for this index, and the caller cannot tell which.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public String getCandInfo(int index) {
        AppMethodBeat.i(30860);
        String candText = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31288);
            String result = super.getCandInfo(index);
            AppMethodBeat.o(31288);
            return result;
        });
        AppMethodBeat.o(30860);
        return candText;
    }

    /**
     * No default string is substituted, so the caller must handle a null global id.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public String getSugAdGlobalId(int index) {
        AppMethodBeat.i(30779);
        String listText = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31328);
            String result = super.getSugAdGlobalId(index);
            AppMethodBeat.o(31328);
            return result;
        });
        AppMethodBeat.o(30779);
        return listText;
    }

    /**
     * A null from runIfOpened is returned as is. When getCandCount falls back to 0, a loop from 0
     * to that count calls this zero times.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public IptCoreCandInfo getCandItem(int index) {
        AppMethodBeat.i(30696);
        IptCoreCandInfo candInfo = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31379);
            IptCoreCandInfo result = super.getCandItem(index);
            AppMethodBeat.o(31379);
            return result;
        });
        AppMethodBeat.o(30696);
        return candInfo;
    }

    /**
     * Reads one contact by index through runIfOpened and returns null whenever that call does.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public IptContactItem getContactItem(int index) {
        AppMethodBeat.i(30834);
        IptContactItem contactItem = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31307);
            IptContactItem result = super.getContactItem(index);
            AppMethodBeat.o(31307);
            return result;
        });
        AppMethodBeat.o(30834);
        return contactItem;
    }

    /**
     * Returns the IptCoreListInfo from the superclass, or null whenever runIfOpened yields null.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public IptCoreListInfo getListItem(int index) {
        AppMethodBeat.i(30746);
        IptCoreListInfo listInfo = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31347);
            IptCoreListInfo result = super.getListItem(index);
            AppMethodBeat.o(31347);
            return result;
        });
        AppMethodBeat.o(30746);
        return listInfo;
    }

    /**
     * Same IptCoreCandInfo type as getCandItem, but read through super.getRareCandItem. Null
     * passes straight to the caller.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public IptCoreCandInfo getRareCandItem(int index) {
        AppMethodBeat.i(30709);
        IptCoreCandInfo candInfo = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31371);
            IptCoreCandInfo result = super.getRareCandItem(index);
            AppMethodBeat.o(31371);
            return result;
        });
        AppMethodBeat.o(30709);
        return candInfo;
    }

    /**
     * Like getCachedPadId, this calls the superclass directly on the caller's thread. The
     * primitive result needs no null fallback.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public boolean isPadFlagSet(int index) {
        AppMethodBeat.i(30684);
        boolean hasCand = super.isPadFlagSet(index);
        AppMethodBeat.o(30684);
        return hasCand;
    }

    /**
     * Maps a null from runIfOpened to 0, the same fallback most int getters in this class use.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getSugActionTypeByIndex(int index) {
        AppMethodBeat.i(30889);
        Integer candFlag = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31270);
            Integer result = super.getSugActionTypeByIndex(index);
            AppMethodBeat.o(31270);
            return result;
        });
        int intValue = candFlag == null ? 0 : candFlag.intValue();
        AppMethodBeat.o(30889);
        return intValue;
    }

    /**
     * Worked case: if runIfOpened returns null, candCount is null and this returns 0; if it
     * returns 5, this returns 5.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getCandCount() {
        AppMethodBeat.i(30690);
        Integer candCount = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31382);
            Integer result = super.getCandCount();
            AppMethodBeat.o(31382);
            return result;
        });
        int intValue = candCount == null ? 0 : candCount.intValue();
        AppMethodBeat.o(30690);
        return intValue;
    }

    /**
     * Returns IptCoreCandInfo like getCandItem but through super.getSugItem. A null result is not
     * replaced.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public IptCoreCandInfo getSugItem(int index) {
        AppMethodBeat.i(30757);
        IptCoreCandInfo candInfo = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31342);
            IptCoreCandInfo result = super.getSugItem(index);
            AppMethodBeat.o(31342);
            return result;
        });
        AppMethodBeat.o(30757);
        return candInfo;
    }

    /**
     * The index is captured by the lambda. A null from runIfOpened or from the superclass reaches
     * the caller unchanged.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public IptCoreSugCardInfo getSugCardItem(int index) {
        AppMethodBeat.i(30768);
        IptCoreSugCardInfo sugCardInfo = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31333);
            IptCoreSugCardInfo result = super.getSugCardItem(index);
            AppMethodBeat.o(31333);
            return result;
        });
        AppMethodBeat.o(30768);
        return sugCardInfo;
    }

    /**
     * Returns 0 when runIfOpened gives null, which a caller cannot tell apart from an empty list
     * reported by the superclass.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getListCount() {
        AppMethodBeat.i(30783);
        Integer listCount = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31327);
            Integer result = super.getListCount();
            AppMethodBeat.o(31327);
            return result;
        });
        int intValue = listCount == null ? 0 : listCount.intValue();
        AppMethodBeat.o(30783);
        return intValue;
    }

    /**
     * Passes the IptTriggerWordItem through without a fallback. getTriggerWordCount returns 0 in
     * the same null case.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public IptTriggerWordItem getTriggerWordItem(int index) {
        AppMethodBeat.i(30844);
        IptTriggerWordItem triggerWordItem = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31303);
            IptTriggerWordItem result = super.getTriggerWordItem(index);
            AppMethodBeat.o(31303);
            return result;
        });
        AppMethodBeat.o(30844);
        return triggerWordItem;
    }

    /**
     * Returns 0 on a null from runIfOpened, so a loop over getContactItem up to this count does
     * nothing.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getContactCount() {
        AppMethodBeat.i(30899);
        Integer contactCount = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31264);
            Integer result = super.getContactCount();
            AppMethodBeat.o(31264);
            return result;
        });
        int intValue = contactCount == null ? 0 : contactCount.intValue();
        AppMethodBeat.o(30899);
        return intValue;
    }

    /**
     * No empty-string fallback: a null from runIfOpened is returned as null, so callers must check
     * it before using the text.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public String getInlineShow() {
        AppMethodBeat.i(30903);
        String composingText = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31259);
            String result = super.getInlineShow();
            AppMethodBeat.o(31259);
            return result;
        });
        AppMethodBeat.o(30903);
        return composingText;
    }

    /**
     * Maps a null to 0. The int lambda result itself cannot be null.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getSugCardCount() {
        AppMethodBeat.i(30879);
        Integer sugCardCount = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31278);
            Integer result = super.getSugCardCount();
            AppMethodBeat.o(31278);
            return result;
        });
        int intValue = sugCardCount == null ? 0 : sugCardCount.intValue();
        AppMethodBeat.o(30879);
        return intValue;
    }

    /**
     * Boxes the superclass long in a Long so runIfOpened can report null separately from a real
     * value.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public long getTriggerWordItemsId() {
        AppMethodBeat.i(30853);
        Long stateFlags = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31298);
            Long result = super.getTriggerWordItemsId();
            AppMethodBeat.o(31298);
            return result;
        });
        // 0L when runIfOpened yields null.
        long longValue = stateFlags == null ? 0L : stateFlags.longValue();
        AppMethodBeat.o(30853);
        return longValue;
    }

    /**
     * Queued with no notification pair, unlike actSugClick and actSugCardClick, which send onReset
     * and onShow.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCurSugClose() {
        AppMethodBeat.i(30817);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31315);
            super.actCurSugClose();
            AppMethodBeat.o(31315);
        });
        AppMethodBeat.o(30817);
    }

    /**
     * Returns 0 for a null from runIfOpened, matching the other count getters except
     * getCandInfoCount.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getSugCount() {
        AppMethodBeat.i(30774);
        Integer sugCount = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31329);
            Integer result = super.getSugCount();
            AppMethodBeat.o(31329);
            return result;
        });
        int intValue = sugCount == null ? 0 : sugCount.intValue();
        AppMethodBeat.o(30774);
        return intValue;
    }

    /**
     * Returns the char array as runIfOpened gives it, and that may be null.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public char[] getEgg() {
        AppMethodBeat.i(30868);
        char[] inputChars = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31283);
            char[] result = super.getEgg();
            AppMethodBeat.o(31283);
            return result;
        });
        AppMethodBeat.o(30868);
        return inputChars;
    }

    /**
     * The index is captured by the lambda, and a null string is passed through to the caller.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public String getCandContext(int index) {
        AppMethodBeat.i(30892);
        String sugText = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31267);
            String result = super.getCandContext(index);
            AppMethodBeat.o(31267);
            return result;
        });
        AppMethodBeat.o(30892);
        return sugText;
    }

    /**
     * Falls back to 0 on a null from runIfOpened.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getRareCandCount() {
        AppMethodBeat.i(30742);
        Integer rareCandCount = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31350);
            Integer result = super.getRareCandCount();
            AppMethodBeat.o(31350);
            return result;
        });
        int intValue = rareCandCount == null ? 0 : rareCandCount.intValue();
        AppMethodBeat.o(30742);
        return intValue;
    }

    /**
     * Unlike getCachedPadId, this goes through runIfOpened and returns 0 when it yields null. A 0
     * here can therefore mean either pad 0 or no answer.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getPadId() {
        AppMethodBeat.i(30659);
        Integer tabCount = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31398);
            Integer result = super.getPadId();
            AppMethodBeat.o(31398);
            return result;
        });
        int intValue = tabCount == null ? 0 : tabCount.intValue();
        AppMethodBeat.o(30659);
        return intValue;
    }

    /**
     * Returns 0 when runIfOpened gives null.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getAiCandIconState() {
        AppMethodBeat.i(30718);
        Integer pageCount = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31365);
            Integer result = super.getAiCandIconState();
            AppMethodBeat.o(31365);
            return result;
        });
        int intValue = pageCount == null ? 0 : pageCount.intValue();
        AppMethodBeat.o(30718);
        return intValue;
    }

    /**
     * A null from runIfOpened gives 0, so the result is never negative through the fallback alone.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getMapTriggerWordCount() {
        AppMethodBeat.i(30872);
        Integer cursorPos = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31281);
            Integer result = super.getMapTriggerWordCount();
            AppMethodBeat.o(31281);
            return result;
        });
        int intValue = cursorPos == null ? 0 : cursorPos.intValue();
        AppMethodBeat.o(30872);
        return intValue;
    }

    /**
     * Falls back to 0, not -1 as getSugSelect does. A null here therefore looks the same as a
     * selection value of 0 from the superclass.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getSugCardSelect() {
        AppMethodBeat.i(30883);
        Integer inputLength = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31274);
            Integer result = super.getSugCardSelect();
            AppMethodBeat.o(31274);
            return result;
        });
        int intValue = inputLength == null ? 0 : inputLength.intValue();
        AppMethodBeat.o(30883);
        return intValue;
    }

    /**
     * Returns 0 when runIfOpened yields null.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getAiPadCnt() {
        AppMethodBeat.i(30754);
        Integer candPageIndex = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31344);
            Integer result = super.getAiPadCnt();
            AppMethodBeat.o(31344);
            return result;
        });
        int intValue = candPageIndex == null ? 0 : candPageIndex.intValue();
        AppMethodBeat.o(30754);
        return intValue;
    }

    /**
     * Returns 0 when runIfOpened yields null, with no separate signal for a missing value.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getSrvCloudWhiteVer() {
        AppMethodBeat.i(30764);
        Integer listPageIndex = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31335);
            Integer result = super.getSrvCloudWhiteVer();
            AppMethodBeat.o(31335);
            return result;
        });
        int intValue = listPageIndex == null ? 0 : listPageIndex.intValue();
        AppMethodBeat.o(30764);
        return intValue;
    }

    /**
     * One of the few getters whose fallback is -1: when runIfOpened returns null this gives -1,
     * while getCandCount in the same case gives 0.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getCandInfoCount() {
        AppMethodBeat.i(30793);
        Integer selectedIndex = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31323);
            Integer result = super.getCandInfoCount();
            AppMethodBeat.o(31323);
            return result;
        });
        if (selectedIndex == null) {
            AppMethodBeat.o(30793);
            return -1;
        }
        int intValue = selectedIndex.intValue();
        AppMethodBeat.o(30793);
        return intValue;
    }

    /**
     * With a null from runIfOpened this returns 0, so a caller using the value as a timeout gets
     * zero milliseconds in that case.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getSugAdTimeoutMs() {
        AppMethodBeat.i(30751);
        Integer highlightIndex = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31346);
            Integer result = super.getSugAdTimeoutMs();
            AppMethodBeat.o(31346);
            return result;
        });
        int intValue = highlightIndex == null ? 0 : highlightIndex.intValue();
        AppMethodBeat.o(30751);
        return intValue;
    }

    /**
     * Maps a null from runIfOpened to 0.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getSugState() {
        AppMethodBeat.i(30902);
        Integer sugState = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31261);
            Integer result = super.getSugState();
            AppMethodBeat.o(31261);
            return result;
        });
        int intValue = sugState == null ? 0 : sugState.intValue();
        AppMethodBeat.o(30902);
        return intValue;
    }

    /**
     * Queued with no notifications. id, ch and value are primitives captured by the lambda, so
     * later changes by the caller cannot reach the task.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void keymapAddChar(int id, char ch, int value) {
        AppMethodBeat.i(30404);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31530);
            super.keymapAddChar(id, ch, value);
            AppMethodBeat.o(31530);
        });
        AppMethodBeat.o(30404);
    }

    /**
     * Sends onReset now and onShow when the task starts, as actCandClick does.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCandSelect(int id) {
        AppMethodBeat.i(30536);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31465);
            notifyEnd();
            super.actCandSelect(id);
            AppMethodBeat.o(31465);
        });
        AppMethodBeat.o(30536);
    }

    /**
     * The id is captured at call time, and the same notification pair as the other cursor actions
     * surrounds it.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actInputCursor(int id) {
        AppMethodBeat.i(30501);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31492);
            notifyEnd();
            super.actInputCursor(id);
            AppMethodBeat.o(31492);
        });
        AppMethodBeat.o(30501);
    }

    /**
     * Queued with notifyStart before and notifyEnd inside the task.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCnEnKey(int id) {
        AppMethodBeat.i(30580);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31436);
            notifyEnd();
            super.actCnEnKey(id);
            AppMethodBeat.o(31436);
        });
        AppMethodBeat.o(30580);
    }

    /**
     * The up and down variants each produce their own full notification pair, so calling both
     * gives two onReset and two onShow.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actShiftLongUp() {
        AppMethodBeat.i(30627);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31416);
            notifyEnd();
            super.actShiftLongUp();
            AppMethodBeat.o(31416);
        });
        AppMethodBeat.o(30627);
    }

    /**
     * Mirrors actShiftLongUp with the same queued pattern.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actShiftLongDown() {
        AppMethodBeat.i(30631);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31412);
            notifyEnd();
            super.actShiftLongDown();
            AppMethodBeat.o(31412);
        });
        AppMethodBeat.o(30631);
    }

    /**
     * Both id and arg are captured by the lambda. The notification pair surrounds the queued call.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCandAction(int id, int arg) {
        AppMethodBeat.i(30427);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31522);
            notifyEnd();
            super.actCandAction(id, arg);
            AppMethodBeat.o(31522);
        });
        AppMethodBeat.o(30427);
    }

    /**
     * Sends onReset on the caller and onShow inside the task, before super.actTabClick.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actTabClick(int id) {
        AppMethodBeat.i(30665);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31396);
            notifyEnd();
            super.actTabClick(id);
            AppMethodBeat.o(31396);
        });
        AppMethodBeat.o(30665);
    }

    /**
     * The text reference is captured as given. Because String is immutable, the queued task sees
     * the same content the caller passed.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCustomInputAction(int id, String text) {
        AppMethodBeat.i(30425);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31523);
            notifyEnd();
            super.actCustomInputAction(id, text);
            AppMethodBeat.o(31523);
        });
        AppMethodBeat.o(30425);
    }

    /**
     * Same queued pattern with the notification pair as actCandClick.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCandLongPress(int id) {
        AppMethodBeat.i(30496);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31494);
            notifyEnd();
            super.actCandLongPress(id);
            AppMethodBeat.o(31494);
        });
        AppMethodBeat.o(30496);
    }

    /**
     * Returns the string from runIfOpened unchanged, and it may be null.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public String getSugSourceMsg() {
        AppMethodBeat.i(30950);
        String statusText = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31221);
            String result = super.getSugSourceMsg();
            AppMethodBeat.o(31221);
            return result;
        });
        AppMethodBeat.o(30950);
        return statusText;
    }

    /**
     * Sends the notification pair, while finishPadKeyLayoutTrace sends none.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void startPadKeyLayoutTrace() {
        AppMethodBeat.i(30814);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31316);
            notifyEnd();
            super.startPadKeyLayoutTrace();
            AppMethodBeat.o(31316);
        });
        AppMethodBeat.o(30814);
    }

    /**
     * Queued with notifyStart before and notifyEnd inside the task.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actInputPop() {
        AppMethodBeat.i(30540);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31462);
            notifyEnd();
            super.actInputPop();
            AppMethodBeat.o(31462);
        });
        AppMethodBeat.o(30540);
    }

    /**
     * Same route as actContactCancel, and each call sends its own onReset and onShow.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actContactInsert() {
        AppMethodBeat.i(30544);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31461);
            notifyEnd();
            super.actContactInsert();
            AppMethodBeat.o(31461);
        });
        AppMethodBeat.o(30544);
    }

    /**
     * Ad outcome reports such as this one go through post with no notifications. appAdTrigger is
     * captured as a reference, so the task sees its state as of when it runs.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void coreSugAdDplFailed(int id, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(30986);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31186);
            super.coreSugAdDplFailed(id, appAdTrigger);
            AppMethodBeat.o(31186);
        });
        AppMethodBeat.o(30986);
    }

    /**
     * Rect and Point are mutable, and the lambda keeps the caller's objects rather than copies, so
     * any change made to them before the task runs is what the superclass sees.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCandActionWithPoints(int id, int arg, Rect rect, Point firstPoint, Point secondPoint) {
        AppMethodBeat.i(30432);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31520);
            notifyEnd();
            super.actCandActionWithPoints(id, arg, rect, firstPoint, secondPoint);
            AppMethodBeat.o(31520);
        });
        AppMethodBeat.o(30432);
    }

    /**
     * Queued with the notification pair, like actCandInfoClick.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCandInfoCancel() {
        AppMethodBeat.i(30522);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31474);
            notifyEnd();
            super.actCandInfoCancel();
            AppMethodBeat.o(31474);
        });
        AppMethodBeat.o(30522);
    }

    /**
     * Queued with no onReset or onShow. Both ints are captured at call time.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void sendWmSugAdAction(int id, int value) {
        AppMethodBeat.i(30954);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31218);
            super.sendWmSugAdAction(id, value);
            AppMethodBeat.o(31218);
        });
        AppMethodBeat.o(30954);
    }

    /**
     * Same post-only route as the other coreSugAd reports.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void coreSugAdWin(int id, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(30990);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31183);
            super.coreSugAdWin(id, appAdTrigger);
            AppMethodBeat.o(31183);
        });
        AppMethodBeat.o(30990);
    }

    /**
     * Returns the ad info or null, with no fallback object. getCoreSugAdCount returns 0 in the
     * same null case.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public IptCoreSugAdInfo getCoreSugAdAt(int index, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(30973);
        IptCoreSugAdInfo sugAdInfo = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31200);
            IptCoreSugAdInfo result = super.getCoreSugAdAt(index, appAdTrigger);
            AppMethodBeat.o(31200);
            return result;
        });
        AppMethodBeat.o(30973);
        return sugAdInfo;
    }

    /**
     * Builds a TextStyle2 from the arguments now, on the caller, and hands it to postKeyEvent
     * instead of post. Only notifyStart is called here; no notifyEnd is sent from this class for
     * key events.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actKeyClick(int id, int arg, int x, int y, String text) {
        AppMethodBeat.i(30461);
        notifyStart();
        this.dispatcher.postKeyEvent(new TextStyle2(id, arg, x, y, text));
        AppMethodBeat.o(30461);
    }

    @Override // com.baidu.DutyListenerDispatcher
    public int actCorrectVoiceSend() {
        AppMethodBeat.i(30642);
        notifyStart();
        // Unlike the other actions, this is queued with postInternal and true instead of post. The
        // method returns 0 at once, whatever super.actCorrectVoiceSend returns when the task runs.
        this.dispatcher.postInternal(() -> {
            AppMethodBeat.i(31403);
            notifyEnd();
            super.actCorrectVoiceSend();
            AppMethodBeat.o(31403);
        }, true);
        AppMethodBeat.o(30642);
        return 0;
    }

    /**
     * Not an override. The two-argument actKeyClick calls it for keys that are not immediate,
     * passing null text, and it builds a TextStyle2 from id, arg and text only.
     */
    public void actKeyClick(int id, int arg, String text) {
        AppMethodBeat.i(30454);
        notifyStart();
        this.dispatcher.postKeyEvent(new TextStyle2(id, arg, text));
        AppMethodBeat.o(30454);
    }

    /**
     * actTrackStart, actTrackMove and actTrackEnd each queue separately, so every step of a track
     * produces its own notification pair. time is captured as given.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actTrackMove(int id, int arg, long time) {
        AppMethodBeat.i(30554);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31451);
            notifyEnd();
            super.actTrackMove(id, arg, time);
            AppMethodBeat.o(31451);
        });
        AppMethodBeat.o(30554);
    }

    /**
     * Same post-only route as the other coreSugAd reports, without notifications.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void coreSugAdDplSuccess(int id, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(31010);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31162);
            super.coreSugAdDplSuccess(id, appAdTrigger);
            AppMethodBeat.o(31162);
        });
        AppMethodBeat.o(31010);
    }

    /**
     * The fullest key overload: all eight values go into one TextStyle2 built on the caller before
     * postKeyEvent, and only onReset is sent here.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actKeyClick(int id, int arg, int x, byte type, byte subType, int y, String text, boolean flag) {
        AppMethodBeat.i(30469);
        notifyStart();
        this.dispatcher.postKeyEvent(new TextStyle2(id, arg, x, type, subType, y, text, flag));
        AppMethodBeat.o(30469);
    }

    /**
     * Queued through post with no notifications; appAdTrigger is captured by reference.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void coreSugAdOpenFallbackUrl(int id, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(31013);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31158);
            super.coreSugAdOpenFallbackUrl(id, appAdTrigger);
            AppMethodBeat.o(31158);
        });
        AppMethodBeat.o(31013);
    }

    /**
     * Sends onReset on the caller and onShow at the start of the queued task.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actListClick(int id) {
        AppMethodBeat.i(30513);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31481);
            notifyEnd();
            super.actListClick(id);
            AppMethodBeat.o(31481);
        });
        AppMethodBeat.o(30513);
    }

    /**
     * The id is captured and the notification pair surrounds the queued call.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actChangeShift(int id) {
        AppMethodBeat.i(30474);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31512);
            notifyEnd();
            super.actChangeShift(id);
            AppMethodBeat.o(31512);
        });
        AppMethodBeat.o(30474);
    }

    /**
     * Same queued pattern as actContactInsert.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actContactCancel() {
        AppMethodBeat.i(30529);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31471);
            notifyEnd();
            super.actContactCancel();
            AppMethodBeat.o(31471);
        });
        AppMethodBeat.o(30529);
    }

    /**
     * Like actCandActionWithPoints without arg. The rect and points are kept as the caller's
     * objects and are not copied.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actCandClickWithPoints(int id, Rect rect, Point firstPoint, Point secondPoint) {
        AppMethodBeat.i(30481);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31510);
            notifyEnd();
            super.actCandClickWithPoints(id, rect, firstPoint, secondPoint);
            AppMethodBeat.o(31510);
        });
        AppMethodBeat.o(30481);
    }

    /**
     * Queued with no onReset or onShow, like the other ad reports.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void coreSugAdOpenUrlApp(int id, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(31017);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31154);
            super.coreSugAdOpenUrlApp(id, appAdTrigger);
            AppMethodBeat.o(31154);
        });
        AppMethodBeat.o(31017);
    }

    /**
     * Counterpart of actInputCursorLeft, with the same notification pair around the queued call.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actInputCursorRight() {
        AppMethodBeat.i(30519);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31479);
            notifyEnd();
            super.actInputCursorRight();
            AppMethodBeat.o(31479);
        });
        AppMethodBeat.o(30519);
    }

    /**
     * Begins the track sequence. time is captured as a primitive, and each call sends its own
     * pair.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actTrackStart(int id, int arg, long time) {
        AppMethodBeat.i(30559);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31448);
            notifyEnd();
            super.actTrackStart(id, arg, time);
            AppMethodBeat.o(31448);
        });
        AppMethodBeat.o(30559);
    }

    /**
     * All three arguments are captured by the lambda. The notification pair surrounds the queued
     * call.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actContactInfoSelect(int id, int arg, boolean flag) {
        AppMethodBeat.i(30533);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31469);
            notifyEnd();
            super.actContactInfoSelect(id, arg, flag);
            AppMethodBeat.o(31469);
        });
        AppMethodBeat.o(30533);
    }

    @Override // com.baidu.DutyListenerDispatcher
    public void actTrackEnd(int id, int arg, long time) {
        AppMethodBeat.i(30561);
        // Delegates with flag false. The single notifyStart/notifyEnd pair comes from
        // the four-argument actTrackEnd, so it is not sent twice.
        actTrackEnd(id, arg, time, false);
        AppMethodBeat.o(30561);
    }

    /**
     * Does the queuing for both actTrackEnd overloads; flag reaches the superclass as given.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actTrackEnd(int id, int arg, long time, boolean flag) {
        AppMethodBeat.i(30568);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31445);
            notifyEnd();
            super.actTrackEnd(id, arg, time, flag);
            AppMethodBeat.o(31445);
        });
        AppMethodBeat.o(30568);
    }

    @Override // com.baidu.DutyListenerDispatcher
    public void sendPadEvent(int state, boolean flag) {
        AppMethodBeat.i(30590);
        // state 1 turns the flag on, state 2 turns it off; switchKeyboard reads it
        if (state == 1) {
            this.stateFlag = true;
        } else if (state == 2) {
            this.stateFlag = false;
        }
        // The flag changes before the state change is queued. A switchKeyboard called right after
        // this already takes the new path, even though super.sendPadEvent has not run yet.
        // States other than 1 and 2 leave the flag as it was.
        notifyStart();
        // flag is passed to the superclass untouched; only state decides stateFlag.
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31434);
            notifyEnd();
            super.sendPadEvent(state, flag);
            AppMethodBeat.o(31434);
        });
        AppMethodBeat.o(30590);
    }

    /**
     * Sends onReset now and onShow when the task starts, before super.actSugCardClick.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void actSugCardClick(int id, boolean flag) {
        AppMethodBeat.i(30578);
        notifyStart();
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31440);
            notifyEnd();
            super.actSugCardClick(id, flag);
            AppMethodBeat.o(31440);
        });
        AppMethodBeat.o(30578);
    }

    /**
     * keys and values are captured as references and not copied, so the task reads whatever the
     * arrays hold when it runs. setPadLayout, by contrast, copies its array first.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void importSymList(String[] keys, String[] values) {
        AppMethodBeat.i(30603);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31429);
            super.importSymList(keys, values);
            AppMethodBeat.o(31429);
        });
        AppMethodBeat.o(30603);
    }

    /**
     * Both arrays are captured by reference, so changes the caller makes before the task runs are
     * seen by it.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void padSetLock(int[] first, int[] second) {
        AppMethodBeat.i(30609);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31425);
            super.padSetLock(first, second);
            AppMethodBeat.o(31425);
        });
        AppMethodBeat.o(30609);
    }

    /**
     * Worked case: if runIfOpened gives null this returns -1, while a superclass result of 0 is
     * returned as 0 and stays distinct from the fallback.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int padGetLock(int[] first, int[] second) {
        AppMethodBeat.i(30616);
        Integer matched = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31424);
            Integer result = super.padGetLock(first, second);
            AppMethodBeat.o(31424);
            return result;
        });
        if (matched == null) {
            AppMethodBeat.o(30616);
            return -1;
        }
        int intValue = matched.intValue();
        AppMethodBeat.o(30616);
        return intValue;
    }

    /**
     * table and count are passed as given. The outer array and its inner arrays are not copied
     * before the task runs.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void padSetSymFilter(char[][] table, int count) {
        AppMethodBeat.i(30621);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31421);
            super.padSetSymFilter(table, count);
            AppMethodBeat.o(31421);
        });
        AppMethodBeat.o(30621);
    }

    /**
     * Unlike most actions, this one returns a value, so it uses runIfOpened with notifyEnd inside
     * the lambda. The output may be null and is returned without a fallback. If runIfOpened
     * returns null without running the lambda, onReset was sent with no onShow.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public String actCorrectVoiceData(final String text) {
        AppMethodBeat.i(30634);
        notifyStart();
        String output = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31409);
            notifyEnd();
            String result = super.actCorrectVoiceData(text);
            AppMethodBeat.o(31409);
            return result;
        });
        AppMethodBeat.o(30634);
        return output;
    }

    /**
     * candInfoCallback is handed to the superclass inside the lambda. A null from runIfOpened
     * returns 0.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getCandItems(int id, int arg, CandInfoCallback candInfoCallback) {
        AppMethodBeat.i(30714);
        Integer candItems = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31368);
            Integer result = super.getCandItems(id, arg, candInfoCallback);
            AppMethodBeat.o(31368);
            return result;
        });
        int intValue = candItems == null ? 0 : candItems.intValue();
        AppMethodBeat.o(30714);
        return intValue;
    }

    /**
     * chars is passed by reference into the lambda. A null from runIfOpened gives 0.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int actCheckClip(char[] chars, int keyCode) {
        AppMethodBeat.i(30638);
        Integer found = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31405);
            Integer result = super.actCheckClip(chars, keyCode);
            AppMethodBeat.o(31405);
            return result;
        });
        int intValue = found == null ? 0 : found.intValue();
        AppMethodBeat.o(30638);
        return intValue;
    }

    /**
     * Returns -1 when runIfOpened gives null, so a real 0 from the superclass stays distinct from
     * the fallback.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int actAdjustEmojiRelation(int id, int arg) {
        AppMethodBeat.i(30649);
        Integer itemIndex = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31401);
            Integer result = super.actAdjustEmojiRelation(id, arg);
            AppMethodBeat.o(31401);
            return result;
        });
        if (itemIndex == null) {
            AppMethodBeat.o(30649);
            return -1;
        }
        int intValue = itemIndex.intValue();
        AppMethodBeat.o(30649);
        return intValue;
    }

    /**
     * Both arguments are primitives captured by the lambda. The returned string may be null.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public String getHwPinyin(char ch, boolean flag) {
        AppMethodBeat.i(30677);
        String charText = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31384);
            String result = super.getHwPinyin(ch, flag);
            AppMethodBeat.o(31384);
            return result;
        });
        AppMethodBeat.o(30677);
        return charText;
    }

    /**
     * Same shape as getCandItems but through super.getRareCandItems, with 0 on a null result.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getRareCandItems(int id, int arg, CandInfoCallback candInfoCallback) {
        AppMethodBeat.i(30706);
        Integer rareCandItems = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31372);
            Integer result = super.getRareCandItems(id, arg, candInfoCallback);
            AppMethodBeat.o(31372);
            return result;
        });
        int intValue = rareCandItems == null ? 0 : rareCandItems.intValue();
        AppMethodBeat.o(30706);
        return intValue;
    }

    /**
     * iptCoreShowInfo is passed to the superclass as is. A null from runIfOpened returns false.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public boolean getInputShow(IptCoreShowInfo iptCoreShowInfo) {
        AppMethodBeat.i(30736);
        Boolean bool = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31355);
            Boolean result = super.getInputShow(iptCoreShowInfo);
            AppMethodBeat.o(31355);
            return result;
        });
        boolean booleanValue = bool == null ? false : bool.booleanValue();
        AppMethodBeat.o(30736);
        return booleanValue;
    }

    /**
     * Queued with no notifications; appAdTrigger is captured by reference.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void loadCoreSugAd(AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(30964);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31207);
            super.loadCoreSugAd(appAdTrigger);
            AppMethodBeat.o(31207);
        });
        AppMethodBeat.o(30964);
    }

    /**
     * data is passed by reference into the lambda. Returns -1 when runIfOpened gives null.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getPyHotLetter(final byte[] data) {
        AppMethodBeat.i(30808);
        Integer loaded = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31320);
            Integer result = super.getPyHotLetter(data);
            AppMethodBeat.o(31320);
            return result;
        });
        if (loaded == null) {
            AppMethodBeat.o(30808);
            return -1;
        }
        int intValue = loaded.intValue();
        AppMethodBeat.o(30808);
        return intValue;
    }

    /**
     * data is captured by reference and not copied, so the task writes whatever the array holds
     * when it runs.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void userTraceWrite(int id, int arg, byte[] data) {
        AppMethodBeat.i(30823);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31311);
            super.userTraceWrite(id, arg, data);
            AppMethodBeat.o(31311);
        });
        AppMethodBeat.o(30823);
    }

    @Override // com.baidu.DutyListenerDispatcher
    public void setPadLayout(int[] ids, boolean flag) {
        AppMethodBeat.i(30907);
        // Copies ids now, so changes the caller makes after this returns cannot reach the queued
        // task. A null ids throws NullPointerException here on the caller, because ids.length is
        // read first.
        int[] copyOf = Arrays.copyOf(ids, ids.length);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31256);
            super.setPadLayout(copyOf, flag);
            AppMethodBeat.o(31256);
        });
        AppMethodBeat.o(30907);
    }

    @Override // com.baidu.DutyListenerDispatcher
    public void coreSugAdDownloadStart(int id, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(31020);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31152);
            super.coreSugAdDownloadStart(id, appAdTrigger);
            AppMethodBeat.o(31152);
        });
        AppMethodBeat.o(31020);
    }

    @Override // com.baidu.DutyListenerDispatcher
    public void setPadKeyPos(byte type, int[] first, int[] second) {
        AppMethodBeat.i(30912);
        // Each array is copied at its own length before queuing, so a first of length 4 yields a
        // four-element copy the caller can no longer change. A null for either array throws here
        // on the caller.
        int[] copyOf = Arrays.copyOf(first, first.length);
        int[] copyOf2 = Arrays.copyOf(second, second.length);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31253);
            super.setPadKeyPos(type, copyOf, copyOf2);
            AppMethodBeat.o(31253);
        });
        AppMethodBeat.o(30912);
    }

    /**
     * Queued with no notifications. id and time are primitives captured at call time.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void execCallback(int id, long time) {
        AppMethodBeat.i(30916);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31250);
            super.execCallback(id, time);
            AppMethodBeat.o(31250);
        });
        AppMethodBeat.o(30916);
    }

    /**
     * Returns 0 when runIfOpened yields null, so a loop over getCoreSugAdAt up to this count does
     * nothing.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public int getCoreSugAdCount(AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(30970);
        Integer sugAdCount = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31204);
            Integer result = super.getCoreSugAdCount(appAdTrigger);
            AppMethodBeat.o(31204);
            return result;
        });
        int intValue = sugAdCount == null ? 0 : sugAdCount.intValue();
        AppMethodBeat.o(30970);
        return intValue;
    }

    /**
     * Unlike actCandClickWithPoints, this returns a value through runIfOpened and sends no
     * notification pair. The rect and points go to the superclass uncopied, and a null result is
     * passed on.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public IptCoreSugAdAction coreSugAdClick(int id, AppAdTrigger appAdTrigger, Rect rect, Point firstPoint, Point secondPoint) {
        AppMethodBeat.i(30980);
        IptCoreSugAdAction sugAdAction = this.dispatcher.runIfOpened(() -> {
            AppMethodBeat.i(31197);
            IptCoreSugAdAction result = super.coreSugAdClick(id, appAdTrigger, rect, firstPoint, secondPoint);
            AppMethodBeat.o(31197);
            return result;
        });
        AppMethodBeat.o(30980);
        return sugAdAction;
    }

    /**
     * Queued through post. rect and appAdTrigger are captured by reference.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void coreSugAdShow(int id, Rect rect, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(30984);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31192);
            super.coreSugAdShow(id, rect, appAdTrigger);
            AppMethodBeat.o(31192);
        });
        AppMethodBeat.o(30984);
    }

    /**
     * All four arguments are captured by the lambda, and no notifications are sent.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void coreSugAdFail(int id, int arg, long time, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(30995);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31180);
            super.coreSugAdFail(id, arg, time, appAdTrigger);
            AppMethodBeat.o(31180);
        });
        AppMethodBeat.o(30995);
    }

    /**
     * Same post-only route as the other ad reports.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void coreSugAdTimeout(int id, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(30999);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31177);
            super.coreSugAdTimeout(id, appAdTrigger);
            AppMethodBeat.o(31177);
        });
        AppMethodBeat.o(30999);
    }

    /**
     * Queued with no notifications. text, time and flag reach the superclass when the task runs.
     */
    @Override // com.baidu.DutyListenerDispatcher
    public void dctSetNameByBuff(String text, long time, boolean flag) {
        AppMethodBeat.i(31090);
        this.dispatcher.post(() -> {
            AppMethodBeat.i(31092);
            super.dctSetNameByBuff(text, time, flag);
            AppMethodBeat.o(31092);
        });
        AppMethodBeat.o(31090);
    }
}
