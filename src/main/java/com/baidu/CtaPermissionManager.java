/*
 * Gathers permission panel states for requested cta types, shows them through a loader, and
 * reports the outcome. A caller chains with(context), types or addPermissions, and callback, then
 * calls start. start keeps only enabled states and reports an immediate grant when none remain;
 * otherwise it hands the states to launch with a RequestCallback. RequestCallback receives the
 * panel's agree, cancel, dismiss and destroy events, asks a PermissionRequester2 for the
 * permissions of states still hidden, and forwards results to the PermissionCallback3 and the
 * config's PermissionListener. The static checks and start all look states up through findState.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CtaPermissionManager {
    /**
     * Passed to launch and to RequestCallback, which hands it on to the requester.
     */
    public Context context;
    /**
     * Captured once in the constructor; start reads the listener, the requester and the cta loader
     * from it.
     */
    public PermissionConfig config;
    /**
     * Set by types or addPermissions; must be non-empty by the time start runs.
     */
    public int[] types;
    public PermissionCallback3 callback;
    /**
     * When false, start passes a null requester, so onAgree reports a null-map status without
     * asking for any permission.
     */
    public boolean promptEnabled;

    public CtaPermissionManager(Context context) {
        AppMethodBeat.i(149725);
        this.context = context;
        this.config = PermissionConfig.getInstance();
        this.promptEnabled = true;
        AppMethodBeat.o(149725);
    }

    /**
     * Raw-list wrapper over collectTypes, used by RequestCallback to report the types of its
     * states.
     */
    public static int[] typesOf(ArrayList arrayList) {
        AppMethodBeat.i(149732);
        int[] iArr = collectTypes(arrayList);
        AppMethodBeat.o(149732);
        return iArr;
    }

    public static boolean isAllVisible(int... iArr) {
        AppMethodBeat.i(149724);
        // Null or empty types throw. isAllReady, hasAnyValid, start and launch follow the same
        // rule.
        if (iArr == null || iArr.length == 0) {
            RuntimeException runtimeException = new RuntimeException("cta type cannot be null or empty!");
            AppMethodBeat.o(149724);
            throw runtimeException;
        }
        // A type with no state counts as not visible: for types {1, 2} where 2 has no state, the
        // result is false.
        for (int i : iArr) {
            PanelState state = findState(PermissionConfig.getInstance().getProvider(), i);
            if (state == null || !state.isVisible()) {
                AppMethodBeat.o(149724);
                return false;
            }
        }
        AppMethodBeat.o(149724);
        return true;
    }

    public static boolean isAllReady(int... iArr) {
        AppMethodBeat.i(149723);
        if (iArr == null || iArr.length == 0) {
            RuntimeException runtimeException = new RuntimeException("cta type cannot be null or empty!");
            AppMethodBeat.o(149723);
            throw runtimeException;
        }
        for (int i : iArr) {
            PanelState state = findState(PermissionConfig.getInstance().getProvider(), i);
            // Unlike isAllVisible, a type with no state is skipped, so only a found state that is
            // not ready makes the result false.
            if (state != null && !state.isReady()) {
                AppMethodBeat.o(149723);
                return false;
            }
        }
        AppMethodBeat.o(149723);
        return true;
    }

    /**
     * Needs a non-null array because iArr.length is read first. Keeps input order, and repeated
     * types give repeated entries.
     */
    public static ArrayList<PanelState> getEnabledStates(int[] iArr) {
        AppMethodBeat.i(149729);
        ArrayList<PanelState> arrayList = new ArrayList<>(iArr.length);
        for (int i : iArr) {
            // The provider is read from the config again for each type.
            PanelState state = findState(PermissionConfig.getInstance().getProvider(), i);
            if (state != null && state.isEnabled()) {
                arrayList.add(state);
            }
        }
        AppMethodBeat.o(149729);
        return arrayList;
    }

    public static boolean hasAnyValid(int... iArr) {
        AppMethodBeat.i(149722);
        if (iArr == null || iArr.length == 0) {
            RuntimeException runtimeException = new RuntimeException("cta type cannot be null or empty!");
            AppMethodBeat.o(149722);
            throw runtimeException;
        }
        // True as soon as one type maps to an enabled state; isNoneDenied returns the negation.
        boolean z = getEnabledStates(iArr).size() > 0;
        AppMethodBeat.o(149722);
        return z;
    }

    public static CtaPermissionManager with(Context context) {
        AppMethodBeat.i(149721);
        CtaPermissionManager ctaPermissionManager = new CtaPermissionManager(context);
        AppMethodBeat.o(149721);
        return ctaPermissionManager;
    }

    /**
     * Replaces any earlier types. The array is kept by reference, so later edits by the caller
     * show up in start.
     */
    public CtaPermissionManager types(int... iArr) {
        this.types = iArr;
        return this;
    }

    /** Adds these permission types to the ones already asked for (types replaces them). */
    public CtaPermissionManager addPermissions(int[] added) {
        if (added == null || added.length == 0) {
            return this;
        }
        int[] current = this.types == null ? new int[0] : this.types;
        // Sized for the case where every added type is new, then trimmed to count at the end.
        int[] merged = java.util.Arrays.copyOf(current, current.length + added.length);
        int count = current.length;
        for (int type : added) {
            boolean present = false;
            // Checks against existing types and against those added earlier in this loop, so {1,2}
            // plus {2,3,3} gives {1,2,3}. Duplicates already in current are left as they are.
            for (int i = 0; i < count; i++) {
                if (merged[i] == type) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                merged[count++] = type;
            }
        }
        this.types = java.util.Arrays.copyOf(merged, count);
        return this;
    }

    public CtaPermissionManager callback(PermissionCallback3 permissionCallback3) {
        this.callback = permissionCallback3;
        return this;
    }

    /**
     * Uses the config's cta loader, or EmptyMessageDispatcher when none is set; the ctaCallback
     * goes to whichever loader is used.
     */
    public final void launch(Context context, ArrayList<PanelState> arrayList, CtaCallback ctaCallback) {
        AppMethodBeat.i(149727);
        if (arrayList == null || arrayList.size() == 0) {
            RuntimeException runtimeException = new RuntimeException("cta type cannot be null or empty!");
            AppMethodBeat.o(149727);
            throw runtimeException;
        }
        if (this.config.getCtaLoader() != null) {
            this.config.getCtaLoader().load(context, arrayList, ctaCallback);
        } else {
            new EmptyMessageDispatcher().load(context, arrayList, ctaCallback);
        }
        AppMethodBeat.o(149727);
    }

    /**
     * promptEnabled already starts true in the constructor, so this matters only after the field
     * was set false directly.
     */
    public CtaPermissionManager enablePrompt() {
        this.promptEnabled = true;
        return this;
    }

    public void start() {
        AppMethodBeat.i(149726);
        int[] iArr = this.types;
        if (iArr == null || iArr.length == 0) {
            RuntimeException runtimeException = new RuntimeException("cta type cannot be null or empty!");
            AppMethodBeat.o(149726);
            throw runtimeException;
        }
        // Only enabled states go on; if none are enabled, no panel is launched.
        ArrayList<PanelState> states = getEnabledStates(iArr);
        if (states.size() == 0) {
            if (this.config.getListener() != null) {
                // states is empty here, so the listener gets an empty int array.
                this.config.getListener().onGranted(collectTypes(states));
            }
            PermissionCallback3 permissionCallback3 = this.callback;
            if (permissionCallback3 != null) {
                // This is the same null-map status that RequestCallback sends when it makes no
                // request or gets unusable results.
                permissionCallback3.onResult(new PermissionCheckStatus(null));
            }
        } else {
            // The requester is chosen here and stays fixed for this request.
            PermissionRequester2 requester = this.promptEnabled ? resolveRequester() : null;
            RequestCallback requestCallback = new RequestCallback(this.context, states, this.callback, requester, this.config.getListener());
            launch(this.context, states, requestCallback);
        }
        AppMethodBeat.o(149726);
    }

    /**
     * Maps each state to its getCount value in list order; an empty list gives an empty array.
     */
    public static int[] collectTypes(ArrayList<PanelState> arrayList) {
        AppMethodBeat.i(149731);
        int[] iArr = new int[arrayList.size()];
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            iArr[i] = arrayList.get(i).getCount();
        }
        AppMethodBeat.o(149731);
        return iArr;
    }

    /**
     * Prefers the config's requester; otherwise a new DefaultPermissionDialog is created on each
     * call.
     */
    public final PermissionRequester2 resolveRequester() {
        AppMethodBeat.i(149728);
        if (this.config.getRequester() != null) {
            PermissionRequester2 requester = this.config.getRequester();
            AppMethodBeat.o(149728);
            return requester;
        }
        DefaultPermissionDialog defaultPermissionDialog = new DefaultPermissionDialog();
        AppMethodBeat.o(149728);
        return defaultPermissionDialog;
    }

    // the configured provider wins; otherwise falls back to the built-in one
    public static PanelState findState(IndexedProvider indexedProvider, int i) {
        AppMethodBeat.i(149730);
        PanelState panelState;
        // A null provider goes straight to ProviderFactory4, which may also return null; callers
        // handle a null state.
        if (indexedProvider != null) {
            panelState = indexedProvider.get(i);
        } else {
            panelState = null;
        }
        if (panelState != null) {
            AppMethodBeat.o(149730);
            return panelState;
        }
        PanelState fallback = ProviderFactory4.getProvider(i);
        AppMethodBeat.o(149730);
        return fallback;
    }

    /**
     * Receives panel events for one start call. It shares the states list that start built and may
     * insert into it, so after onAgree the list can hold one extra SMS entry.
     */
    public static class RequestCallback extends CtaCallback {
        public Context context;
        public final PermissionCallback3 callback;
        public final PermissionListener listener;
        public final ArrayList<PanelState> states;
        public final PermissionRequester2 requester;

        public RequestCallback(Context context, ArrayList<PanelState> arrayList, PermissionCallback3 permissionCallback3, PermissionRequester2 permissionRequester2, PermissionListener permissionListener) {
            this.context = context;
            this.callback = permissionCallback3;
            this.listener = permissionListener;
            this.states = arrayList;
            this.requester = permissionRequester2;
        }

        /**
         * Converts the names to an array and asks the requester; the lambda turns the answer into
         * a name-to-granted map for notifyResult.
         */
        public final void request(PermissionRequester2 permissionRequester2, List<String> list) {
            AppMethodBeat.i(150346);
            String[] permissions = list.toArray(new String[list.size()]);
            permissionRequester2.requestPermissions(this.context, permissions, (strArr, zArr) -> {
                AppMethodBeat.i(150352);
                // Null or empty names, null or empty grants, and unequal lengths all end in a
                // null-map status, so each path of this lambda sends exactly one result.
                if (strArr != null && strArr.length != 0) {
                    if (zArr == null || zArr.length == 0) {
                        notifyResult(new PermissionCheckStatus(null));
                        AppMethodBeat.o(150352);
                        return;
                    } else if (strArr.length != zArr.length) {
                        notifyResult(new PermissionCheckStatus(null));
                        AppMethodBeat.o(150352);
                        return;
                    } else {
                        Map<String, Boolean> hashMap = new HashMap<>(strArr.length);
                        // Pairs by index: names {android.permission.READ_SMS, X} with grants
                        // {true, false} give {READ_SMS=true, X=false}, and the granted READ_SMS
                        // turns on the SMS feature.
                        for (int i = 0; i < strArr.length; i++) {
                            hashMap.put(strArr[i], zArr[i]);
                            if ("android.permission.READ_SMS".equals(strArr[i]) && zArr[i]) {
                                SoftKeyboardView.enableSmsFeature();
                            }
                        }
                        notifyResult(new PermissionCheckStatus(hashMap));
                        AppMethodBeat.o(150352);
                        return;
                    }
                }
                notifyResult(new PermissionCheckStatus(null));
                AppMethodBeat.o(150352);
            });
            AppMethodBeat.o(150346);
        }

        @Override
        public void onAgree(boolean z) {
            AppMethodBeat.i(150345);
            // With no states nothing is reported, not even to the callback.
            if (this.states == null) {
                AppMethodBeat.o(150345);
                return;
            }
            if (this.states.size() > 0) {
                // Only the first state is marked active.
                this.states.get(0).setActive(true);
            }
            if (this.listener != null) {
                this.listener.onGranted(CtaPermissionManager.typesOf(this.states));
            }
            ArrayList arrayList = new ArrayList(this.states.size());
            if (z) {
                // add the SMS cta in front unless it is already there
                Iterator<PanelState> it = this.states.iterator();
                boolean z2 = false;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next() instanceof SmsPermissionCta) {
                        z2 = true;
                        break;
                    }
                }
                if (!z2) {
                    this.states.add(0, new SmsPermissionCta());
                }
            }
            // Only states that are not yet visible contribute their tags, which go to request as
            // permission names.
            Iterator<PanelState> it2 = this.states.iterator();
            while (it2.hasNext()) {
                PanelState next = it2.next();
                if (!next.isVisible()) {
                    String[] tags = next.getTags();
                    if (tags != null && tags.length > 0) {
                        arrayList.addAll(Arrays.asList(tags));
                    }
                }
            }
            // When there is no requester (prompt off) or nothing left to ask, the flow still
            // completes with a null-map status.
            if (this.requester == null || arrayList.size() == 0) {
                notifyResult(new PermissionCheckStatus(null));
                AppMethodBeat.o(150345);
                return;
            }
            request(this.requester, arrayList);
            AppMethodBeat.o(150345);
        }

        @Override
        public void onCancel() {
            AppMethodBeat.i(150348);
            ArrayList<PanelState> arrayList = this.states;
            if (arrayList == null) {
                AppMethodBeat.o(150348);
                return;
            }
            if (arrayList.size() > 0) {
                this.states.get(0).setActive(false);
            }
            PermissionCallback3 permissionCallback3 = this.callback;
            if (permissionCallback3 != null) {
                permissionCallback3.onCancel();
            }
            if (this.listener != null) {
                this.listener.onDenied(CtaPermissionManager.typesOf(this.states));
            }
            AppMethodBeat.o(150348);
        }

        /**
         * All results in this class pass through here; with no callback they are dropped.
         */
        public final void notifyResult(PermissionCheckStatus permissionCheckStatus) {
            AppMethodBeat.i(150347);
            PermissionCallback3 permissionCallback3 = this.callback;
            if (permissionCallback3 != null) {
                permissionCallback3.onResult(permissionCheckStatus);
            }
            AppMethodBeat.o(150347);
        }

        @Override
        public void onDestroy() {
            AppMethodBeat.i(150349);
            Iterator<PanelState> it = this.states.iterator();
            while (it.hasNext()) {
                it.next().reset();
            }
            AppMethodBeat.o(150349);
        }

        @Override
        public void onDismiss(boolean z) {
            AppMethodBeat.i(150350);
            if (!z) {
                PermissionCallback3 permissionCallback3 = this.callback;
                if (permissionCallback3 != null) {
                    permissionCallback3.onDeclined();
                }
                if (this.listener != null) {
                    this.listener.onDenied(CtaPermissionManager.typesOf(this.states));
                }
            }
            AppMethodBeat.o(150350);
        }

        @Override
        public void onDisagree() {
            AppMethodBeat.i(150351);
            // A disagree is reported exactly like a cancel.
            onCancel();
            AppMethodBeat.o(150351);
        }
    }

    /** Whether every given type is granted (nothing left to ask for): same as isAllVisible. */
    public static boolean isAllGranted(int... types) {
        // Throws on null or empty input, as isAllVisible does.
        return isAllVisible(types);
    }

    /** Whether none of the given types still has to be asked for. */
    public static boolean isNoneDenied(int... types) {
        // Also throws on null or empty input, through hasAnyValid.
        return !hasAnyValid(types);
    }
}
