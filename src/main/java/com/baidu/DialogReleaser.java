/*
 * Cuts a dialog's links to its listeners when the activity it belongs to finishes, so messages
 * still queued for the dialog stop reaching those listeners. A DialogReleaser wraps one Dialog,
 * and registerLifecycle finds the owning Activity. It then either releases at once or, on Android
 * 10 and later, adds the releaser's lifecycleListener to an ActivityDestroyCallbacks shared
 * through a decor-view tag. Release runs callDestroy2: it dismisses the dialog, clears the
 * ListenerWrapper inside Dialog's stored messages and empties the listeners handler, using
 * reflection on Dialog fields looked up through the static fieldCache. Only listeners passed
 * through the wrap methods can have their references cleared this way.
 */
package com.baidu;

import com.torviria.widget.dialog.VController;
import com.baidu.input_vivo.R;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.dialog.VDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class DialogReleaser {
    /**
     * Field lookups on Dialog keyed by field name. A failed lookup is stored as null, which reads
     * the same as absent, so it is tried again on the next call. This is a plain HashMap with no
     * locking.
     */
    public static final Map<String, Field> fieldCache;
    public final Dialog dialog;
    /**
     * Held strongly here because ActivityDestroyCallbacks keeps its listeners only weakly, so the
     * listener stays registered as long as this releaser is reachable.
     */
    public final DestroyListener lifecycleListener;

    static {
        AppMethodBeat.i(43200);
        fieldCache = new HashMap<>();
        AppMethodBeat.o(43200);
    }

    public DialogReleaser(Dialog dialog) {
        AppMethodBeat.i(43082);
        // Forwards the activity's destruction to callDestroy2 through invokeDestroy.
        this.lifecycleListener = new DestroyListener() {
            @Override // com.baidu.DialogReleaser.DestroyListener
            public void onDestroy() {
                AppMethodBeat.i(41317);
                DialogReleaser.invokeDestroy(DialogReleaser.this);
                AppMethodBeat.o(41317);
            }
        };
        this.dialog = dialog;
        AppMethodBeat.o(43082);
    }

    public interface DestroyListener {
        void onDestroy();
    }

    /**
     * Registered on a single Activity through Activity.registerActivityLifecycleCallbacks, so
     * onActivityDestroyed fires when that activity is destroyed and fans out to every releaser
     * added for it. The other callbacks do nothing.
     */
    public static class ActivityDestroyCallbacks implements Application.ActivityLifecycleCallbacks {
        public final Set<DestroyListener> listeners;

        public ActivityDestroyCallbacks() {
            AppMethodBeat.i(40744);
            // Backed by a WeakHashMap, so a listener drops out once nothing else references it,
            // and adding the same listener twice keeps a single entry.
            this.listeners = Collections.newSetFromMap(new WeakHashMap<>());
            AppMethodBeat.o(40744);
        }

        public void addListener(DestroyListener listener) {
            AppMethodBeat.i(40753);
            this.listeners.add(listener);
            AppMethodBeat.o(40753);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityDestroyed(Activity activity) {
            AppMethodBeat.i(40780);
            // Each non-null listener runs its dialog's release; nulls are skipped.
            for (DestroyListener listener : this.listeners) {
                if (listener != null) {
                    listener.onDestroy();
                }
            }
            AppMethodBeat.o(40780);
        }
    }

    /**
     * Sits between Dialog and the real listener so the reference can be cut. Each callback
     * forwards to the held object if it implements the matching interface, and after clear() every
     * callback does nothing.
     */
    public static class ListenerWrapper implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener, DialogInterface.OnShowListener {
        public Object listener;

        public ListenerWrapper(Object listener2) {
            AppMethodBeat.i(40845);
            setListener(listener2);
            AppMethodBeat.o(40845);
        }

        public void setListener(Object listener2) {
            this.listener = listener2;
        }

        @Override // android.content.DialogInterface.OnDismissListener
        public void onDismiss(DialogInterface dialog) {
            AppMethodBeat.i(40856);
            Object obj = this.listener;
            if (obj instanceof DialogInterface.OnDismissListener) {
                ((DialogInterface.OnDismissListener) obj).onDismiss(dialog);
            }
            AppMethodBeat.o(40856);
        }

        @Override // android.content.DialogInterface.OnCancelListener
        public void onCancel(DialogInterface dialog) {
            AppMethodBeat.i(40861);
            Object obj = this.listener;
            if (obj instanceof DialogInterface.OnCancelListener) {
                ((DialogInterface.OnCancelListener) obj).onCancel(dialog);
            }
            AppMethodBeat.o(40861);
        }

        @Override // android.content.DialogInterface.OnShowListener
        public void onShow(DialogInterface dialog) {
            AppMethodBeat.i(40868);
            Object obj = this.listener;
            if (obj instanceof DialogInterface.OnShowListener) {
                ((DialogInterface.OnShowListener) obj).onShow(dialog);
            }
            AppMethodBeat.o(40868);
        }

        public void clear() {
            this.listener = null;
        }
    }

    /**
     * Returns null for a null listener, so the dialog gets no listener rather than an empty
     * wrapper. wrapCancelListener and wrapShowListener behave the same way.
     */
    public static DialogInterface.OnDismissListener wrapDismissListener(DialogInterface.OnDismissListener listener) {
        AppMethodBeat.i(43088);
        ListenerWrapper listenerWrapper = listener != null ? new ListenerWrapper(listener) : null;
        AppMethodBeat.o(43088);
        return listenerWrapper;
    }

    public static DialogInterface.OnCancelListener wrapCancelListener(DialogInterface.OnCancelListener listener) {
        AppMethodBeat.i(43092);
        ListenerWrapper listenerWrapper = listener != null ? new ListenerWrapper(listener) : null;
        AppMethodBeat.o(43092);
        return listenerWrapper;
    }

    public static DialogInterface.OnShowListener wrapShowListener(DialogInterface.OnShowListener listener) {
        AppMethodBeat.i(43096);
        ListenerWrapper listenerWrapper = listener != null ? new ListenerWrapper(listener) : null;
        AppMethodBeat.o(43096);
        return listenerWrapper;
    }

    /**
     * Looks up a declared field of android.app.Dialog by name, makes it accessible and caches it.
     * If Dialog has no such field, the failure is logged and the method returns null.
     */
    public static Field getDeclaredField(String fieldName) {
        AppMethodBeat.i(43107);
        Field field = fieldCache.get(fieldName);
        if (field == null) {
            try {
                field = Dialog.class.getDeclaredField(fieldName);
                field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                TorviRiaLog.logDebugWithException("DialogLifecycle", "getField(), failed.", e);
            }
            fieldCache.put(fieldName, field);
        }
        AppMethodBeat.o(43107);
        return field;
    }

    /**
     * Clears the wrapper held as obj by the named Dialog Message field. A missing message, or one
     * whose obj is not a ListenerWrapper, is left as it is.
     */
    public static void releaseMessage(Dialog dialog2, String name) {
        AppMethodBeat.i(43124);
        Message message = getMessage2(dialog2, name);
        if (message != null) {
            Object object = message.obj;
            if (object instanceof ListenerWrapper) {
                ((ListenerWrapper) object).clear();
                TorviRiaLog.logInfo("DialogLifecycle", "releaseMsg(), name:" + name);
            }
        }
        AppMethodBeat.o(43124);
    }

    /**
     * Decides how release is tied to the owning activity. If no activity is found, nothing is
     * registered. An activity that is already finishing or destroyed gets the release at once.
     * Below Android 10 (API 29), where Activity.registerActivityLifecycleCallbacks does not exist,
     * nothing is registered.
     */
    public void registerLifecycle() {
        AppMethodBeat.i(43165);
        Activity owner = findOwnerActivity();
        if (owner == null) {
            AppMethodBeat.o(43165);
        } else if (owner.isFinishing() || owner.isDestroyed()) {
            callDestroy2();
            AppMethodBeat.o(43165);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppMethodBeat.o(43165);
        } else {
            // One ActivityDestroyCallbacks per activity is kept as a decor-view tag. A second
            // dialog on the same activity reuses it instead of registering another callback
            // object.
            Object obj = owner.getWindow().getDecorView().getTag(R.id.torviria_dialog_lifecycle_listener);
            ActivityDestroyCallbacks callbacks = null;
            if (!(obj instanceof ActivityDestroyCallbacks)) {
                callbacks = new ActivityDestroyCallbacks();
                owner.getWindow().getDecorView().setTag(R.id.torviria_dialog_lifecycle_listener, callbacks);
                owner.registerActivityLifecycleCallbacks(callbacks);
            } else {
                callbacks = (ActivityDestroyCallbacks) obj;
            }
            callbacks.addListener(this.lifecycleListener);
            AppMethodBeat.o(43165);
        }
    }

    /**
     * Reads a Message field of Dialog by reflection. Returns null when the field is missing, the
     * dialog is null or access fails.
     */
    public static Message getMessage2(Dialog dialog2, String name) {
        AppMethodBeat.i(43116);
        Message message = null;
        try {
            Field field = getDeclaredField(name);
            if (!(field == null || dialog2 == null)) {
                message = (Message) field.get(dialog2);
            }
        } catch (IllegalAccessException e) {
            TorviRiaLog.logDebugWithException("DialogLifecycle", "getMessage(), failed.", e);
        }
        AppMethodBeat.o(43116);
        return message;
    }

    public static void invokeDestroy(DialogReleaser releaser) {
        AppMethodBeat.i(43197);
        releaser.callDestroy2();
        AppMethodBeat.o(43197);
    }

    /**
     * Dismisses before releasing, and empties the listeners handler last. Messages queued up to
     * that point, including any from the dismissal, are then removed from the queue rather than
     * delivered.
     */
    public final void callDestroy2() {
        AppMethodBeat.i(43128);
        TorviRiaLog.logInfo("DialogLifecycle", "callDestroy(), for-release");
        dismissDialog();
        releaseMessages();
        clearHandler2();
        AppMethodBeat.o(43128);
    }

    /**
     * Builds an identity string from the class name and hex hash code, such as
     * android.view.ContextThemeWrapper@1a2b3c. Returns an empty string for null.
     */
    public final String describeObject(Object obj) {
        String str;
        AppMethodBeat.i(43134);
        if (obj != null) {
            str = obj.getClass().getName() + "@" + Integer.toHexString(obj.hashCode());
        } else {
            str = "";
        }
        AppMethodBeat.o(43134);
        return str;
    }

    /**
     * Walks getBaseContext links until an Activity appears. objSet records each visited wrapper by
     * its describeObject string, so a chain that loops back returns null instead of recursing
     * forever. Example: a ContextThemeWrapper whose base is a plain ContextWrapper whose base is
     * the Activity yields the Activity on the second call. A base that is neither an Activity nor
     * a ContextWrapper ends the walk with null.
     */
    public final Activity findActivityInWrapper(ContextWrapper wrapper, Set<String> objSet) {
        AppMethodBeat.i(43145);
        Context ctx = wrapper.getBaseContext();
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            AppMethodBeat.o(43145);
            return activity;
        }
        String objStr = describeObject(wrapper);
        if (objSet.contains(objStr)) {
            AppMethodBeat.o(43145);
            return null;
        }
        objSet.add(objStr);
        if (ctx instanceof ContextWrapper) {
            Activity findActivityInWrapper = findActivityInWrapper((ContextWrapper) ctx, objSet);
            AppMethodBeat.o(43145);
            return findActivityInWrapper;
        }
        AppMethodBeat.o(43145);
        return null;
    }

    /**
     * Tries three sources in turn: the dialog's owner activity, then its context if that is an
     * Activity, then an unwrap of the context's wrapper chain starting from an empty visited set.
     */
    public final Activity findOwnerActivity() {
        AppMethodBeat.i(43153);
        Activity activity = this.dialog.getOwnerActivity();
        if (activity != null) {
            AppMethodBeat.o(43153);
            return activity;
        }
        Context context = this.dialog.getContext();
        if (context instanceof Activity) {
            Activity activity2 = (Activity) context;
            AppMethodBeat.o(43153);
            return activity2;
        } else if (!(context instanceof ContextWrapper)) {
            AppMethodBeat.o(43153);
            return null;
        } else {
            Activity findActivityInWrapper = findActivityInWrapper((ContextWrapper) context, new HashSet());
            AppMethodBeat.o(43153);
            return findActivityInWrapper;
        }
    }

    /**
     * Dismisses only if the dialog is showing, so an already dismissed dialog is not dismissed
     * again. For a VDialog it also asks the mAlert controller to release its own messages, whether
     * or not a dismiss happened.
     */
    public final void dismissDialog() {
        VController alert;
        AppMethodBeat.i(43173);
        Dialog dialog2 = this.dialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.dialog.dismiss();
            TorviRiaLog.logInfo("DialogLifecycle", "dismiss(), for-release");
        }
        Dialog dialog3 = this.dialog;
        if (dialog3 instanceof VDialog) {
            alert = ((VDialog) dialog3).mAlert;
        } else {
            alert = null;
        }
        if (alert != null) {
            alert.releaseMessages();
        }
        AppMethodBeat.o(43173);
    }

    /**
     * Runs only when DialogCompatUtils.isAnimationEnabled() returns true; otherwise the three
     * stored messages keep their listeners.
     */
    public final void releaseMessages() {
        AppMethodBeat.i(43182);
        if (!DialogCompatUtils.isAnimationEnabled()) {
            AppMethodBeat.o(43182);
            return;
        }
        // These are the private Message fields Dialog keeps for its dismiss, cancel and show
        // listeners.
        releaseMessage(this.dialog, "mDismissMessage");
        releaseMessage(this.dialog, "mCancelMessage");
        releaseMessage(this.dialog, "mShowMessage");
        TorviRiaLog.logInfo("DialogLifecycle", "releaseMsg(), for-release");
        AppMethodBeat.o(43182);
    }

    /**
     * Empties the dialog's private mListenersHandler; passing null to removeCallbacksAndMessages
     * removes every pending callback and message. When the field is missing or the dialog is null,
     * it returns early without the final log.
     */
    public final void clearHandler2() {
        AppMethodBeat.i(43192);
        try {
            Field field = getDeclaredField("mListenersHandler");
            if (field == null || this.dialog == null) {
                AppMethodBeat.o(43192);
                return;
            }
            field.setAccessible(true);
            Handler handler = (Handler) field.get(this.dialog);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (IllegalAccessException e) {
            TorviRiaLog.logDebugWithException("DialogLifecycle", "getListenerHandler(), failed.", e);
        }
        TorviRiaLog.logInfo("DialogLifecycle", "clearHandler(), for-release");
        AppMethodBeat.o(43192);
    }
}
