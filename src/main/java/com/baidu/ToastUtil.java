/*
 * Shows short messages either as system Toasts (SystemToast) or as PopupWindows anchored to a view
 * (PopupToast), both behind ToastDisplay's show and cancel. The text helpers build a SystemToast
 * and pass it to showOnUiThread. On the main looper that shows it directly; from any other thread
 * it posts a message to a lazily created main-thread handler, whose handleMessage reaches the same
 * showAndCancelPrevious. That method records each shown toast in currentToast and cancels the
 * previous one first only when the flags carry FLAG_SINGLE; every text helper here passes 0.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class ToastUtil {

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread; one shared instance serves
     * all callers.
     */
    public static final class MainThreadHandler extends Handler {
        public static volatile MainThreadHandler instance = null;

        public MainThreadHandler() {
            super(Looper.getMainLooper());
            AppMethodBeat.i(36201);
            AppMethodBeat.o(36201);
        }

        public static MainThreadHandler getInstance() {
            AppMethodBeat.i(36208);
            // Double-checked locking: the volatile field makes the fully built handler visible to
            // threads that skip the synchronized block.
            if (instance == null) {
                synchronized (MainThreadHandler.class) {
                    if (instance == null) {
                        instance = new MainThreadHandler();
                    }
                }
            }
            MainThreadHandler handler = instance;
            AppMethodBeat.o(36208);
            return handler;
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(36218);
            // The cast runs before what is checked, so any message sent to this handler must carry
            // a ToastDisplay or null in obj.
            ToastDisplay toast = (ToastDisplay) msg.obj;
            switch (msg.what) {
                case 0:
                    // Case 0 is the message showOnUiThread sends, with the display flags in arg1.
                    display(toast, msg.arg1);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
            AppMethodBeat.o(36218);
        }
    }

    /// 最近一次显示的提示，带 FLAG_SINGLE 显示新提示时会被取消
    /// Last shown toast, cancelled when a new one is shown with FLAG_SINGLE
    public static ToastDisplay currentToast;
    public static void display(ToastDisplay toast, int flags) {
        AppMethodBeat.i(38211);
        showAndCancelPrevious(toast, flags);
        AppMethodBeat.o(38211);
    }

    /**
     * Expects the main thread; both callers shown get there. Example: flags 1 cancels the last
     * toast before showing; flags 0 leaves it, so both may be visible. currentToast is replaced in
     * both cases.
     */
    public static void showAndCancelPrevious(ToastDisplay toast, int flags) {
        AppMethodBeat.i(38190);
        if ((flags & FLAG_SINGLE) != 0) {
            if (currentToast != null) {
                currentToast.cancel();
            }
        }
        toast.show();
        currentToast = toast;
        AppMethodBeat.o(38190);
    }

    public static void showOnUiThread(ToastDisplay toast, int flags) {
        AppMethodBeat.i(38195);
        if (toast == null) {
            AppMethodBeat.o(38195);
            return;
        }
        // Any other thread, including one with no looper where myLooper returns null, takes the
        // message path.
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (looper == mainLooper) {
            showAndCancelPrevious(toast, flags);
        } else {
            MainThreadHandler handler = MainThreadHandler.getInstance();
            // what 0, arg1 the flags, arg2 0 and obj the toast, matching case 0 of handleMessage.
            Message message = handler.obtainMessage(0, flags, 0, toast);
            message.sendToTarget();
        }
        AppMethodBeat.o(38195);
    }

    /**
     * Passes flags 0, so a toast shown this way never cancels the previous one.
     */
    public static void showText(Context context, CharSequence text, int duration) {
        AppMethodBeat.i(38199);
        SystemToast.Builder builder = SystemToast.newBuilder(context);
        builder.setDuration(duration);
        builder.setText(text);
        showOnUiThread(builder.build(), 0);
        AppMethodBeat.o(38199);
    }

    public static void showTextRes(Context context, int textRes, int duration) {
        AppMethodBeat.i(38205);
        // The text is resolved from the given context's resources before the toast is built.
        Resources resources = context.getResources();
        CharSequence text = resources.getText(textRes);
        showText(context, text, duration);
        AppMethodBeat.o(38205);
    }

    /** Shows a short toast with the given text, cancelling none. */
    public static void show(Context context, CharSequence text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    /** Shows text as a toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void show(Context context, CharSequence text, int duration) {
        showText(context, text, duration);
    }

    /** Shows a short toast with the given string resource. */
    public static void show(Context context, int textRes) {
        showTextRes(context, textRes, Toast.LENGTH_SHORT);
    }

    /** Shows text as a toast through the input method service, long when isLong. */
    public static void showMessage(String text, boolean isLong) {
        AppMethodBeat.i(131940);
        // Uses ImeGlobal.imeService as the context; the Builder keeps only its application
        // context.
        showText(ImeGlobal.imeService, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        AppMethodBeat.o(131940);
    }

    public static void showMessage(int id, boolean isLong) {
        AppMethodBeat.i(131942);
        // The string is resolved through AppConfig3.getApplication().
        showMessage(AppConfig3.getApplication().getString(id), isLong);
        AppMethodBeat.o(131942);
    }

    public interface ToastDisplay {
        void cancel();

        void show();
    }

    /**
     * Shows contentView in a PopupWindow placed at the anchor view and dismisses it after duration
     * milliseconds.
     */
    public static final class PopupToast implements ToastDisplay {
        public final int duration;
        /**
         * The constructor overwrites this with the builder's gravity, whose default is 0, so this
         * initial value does not survive construction.
         */
        public int gravity = 80;
        public final int yOffset;
        public final View anchorView;
        public final View contentView;
        public PopupWindow popupWindow;
        public int animationStyle = 0;
        /**
         * Built once in the static block; show combines it with runtime arguments through
         * Factory.makeJP.
         */
        public static JoinPoint.StaticPart joinPoint = null;

        static {
            AppMethodBeat.i(35474);
            initJoinPoints();
            AppMethodBeat.o(35474);
        }

        public static final class Builder {
            public int duration;
            public int gravity;
            /**
             * Passed unchanged to showAtLocation as y, so the default of -1 is used as given.
             */
            public int yOffset = -1;
            public View anchorView;
            public View contentView;
            public int animationStyle = 0;

            public static int getDuration(Builder builder) {
                return builder.duration;
            }

            public static int getGravity(Builder builder) {
                return builder.gravity;
            }

            public static int getYOffset(Builder builder) {
                return builder.yOffset;
            }

            public static View getAnchorView(Builder builder) {
                return builder.anchorView;
            }

            public static View getContentView(Builder builder) {
                return builder.contentView;
            }

            public static int getAnimationStyle(Builder builder) {
                return builder.animationStyle;
            }

            public Builder setDuration(int duration) {
                this.duration = duration;
                return this;
            }

            public Builder setGravity(int gravity) {
                this.gravity = gravity;
                return this;
            }

            public Builder setAnimationStyle(int animationStyle) {
                this.animationStyle = animationStyle;
                return this;
            }

            public Builder setYOffset(int yOffset) {
                this.yOffset = yOffset;
                return this;
            }

            public Builder setAnchorView(View anchor) {
                this.anchorView = anchor;
                return this;
            }
            public Builder setContentView(View view) {
                this.contentView = view;
                return this;
            }
            public PopupToast build() {
                AppMethodBeat.i(40329);
                PopupToast toast = new PopupToast(this);
                AppMethodBeat.o(40329);
                return toast;
            }
        }

        public static Builder newBuilder() {
            AppMethodBeat.i(35437);
            Builder builder = new Builder();
            AppMethodBeat.o(35437);
            return builder;
        }

        @Override
        public void cancel() {
            AppMethodBeat.i(35443);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            AppMethodBeat.o(35443);
        }

        /**
         * Describes a call to PopupWindow.showAtLocation(View, int, int, int) with its parameter
         * names; the runtime JoinPoint in show is built from it.
         */
        public static void initJoinPoints() {
            AppMethodBeat.i(35483);
            Factory factory = new Factory("ToastUtil.java", PopupToast.class);
            joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 336);
            AppMethodBeat.o(35483);
        }

        /**
         * Copies the builder's fields, so changing the builder later does not alter this toast.
         */
        public PopupToast(Builder builder) {
            AppMethodBeat.i(35434);
            duration = Builder.getDuration(builder);
            gravity = Builder.getGravity(builder);
            yOffset = Builder.getYOffset(builder);
            anchorView = Builder.getAnchorView(builder);
            contentView = Builder.getContentView(builder);
            animationStyle = Builder.getAnimationStyle(builder);
            AppMethodBeat.o(35434);
        }

        @Override
        public void show() {
            AppMethodBeat.i(35457);
            // Without a shown, attached anchor (one that has a window token) nothing is shown and
            // no dismissal is scheduled.
            if (null == anchorView || !anchorView.isShown() || anchorView.getWindowToken() == null) {
                AppMethodBeat.o(35457);
                return;
            }
            // Created on the first show and reused afterwards, so cancel and later shows act on
            // the same window.
            if (popupWindow == null) {
                popupWindow = new PopupWindow(-2, -2);
            }

            if (animationStyle != 0) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.setContentView(contentView);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setFocusable(false);
            popupWindow.setClippingEnabled(false);
            // A style of 0 falls back to the platform Animation_Toast.
            popupWindow.setAnimationStyle(animationStyle != 0 ? animationStyle : android.R.style.Animation_Toast);
            // The show itself is posted even when called on the main thread, so it runs after the
            // current message finishes.
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());

            mainThreadHandler.post(() -> {
                AppMethodBeat.i(35468);
                // Checked again because the anchor may have been hidden or detached between show
                // and the posted run.
                if (anchorView.isShown() && anchorView.getWindowToken() != null) {
                    // The JoinPoint records this toast, the window and the same arguments
                    // showAtLocation receives (gravity, x 0, yOffset), and is handed to
                    // TraceManager2 before the call.
                    JoinPoint pointCut = Factory.makeJP(joinPoint,
                            PopupToast.this,
                            popupWindow,
                            new Object[]{anchorView, Conversions.intObject(gravity), Conversions.intObject(0), Conversions.intObject(yOffset)});
                    TraceManager2.getInstance().addListener(pointCut);
                    popupWindow.showAtLocation(anchorView, gravity, 0, yOffset);
                }
                AppMethodBeat.o(35468);
            });
            // Scheduled whether or not the posted show actually ran; the method reference binds
            // the current window. Example: duration 2000 dismisses it about two seconds after
            // posting.
            mainThreadHandler.postDelayed(popupWindow::dismiss, duration);
            AppMethodBeat.o(35457);
        }
    }

    /**
     * Holds one toast configuration; each show builds a fresh platform Toast from it.
     */
    public static final class SystemToast implements ToastDisplay {
        public final int duration;
        public final int gravity;
        public final int xOffset;
        public final int yOffset;
        public final float horizontalMargin;
        public final float verticalMargin;
        public final CharSequence text;
        /**
         * Set by show and cleared by cancel, so cancel reaches only the most recent Toast, and
         * only while it has not been collected.
         */
        public WeakReference<Toast> toastRef;
        public final View customView;
        public final Context context;


        public static final class Builder {
            public Context context;
            public int duration;
            public CharSequence text;
            public int gravity = 0;
            /**
             * With gravity 0 and offsets -1 by default, show skips setGravity unless all three are
             * set.
             */
            public int xOffset = -1;
            public int yOffset = -1;
            /**
             * The builder has no setters for the margins, so they stay 0 unless the fields are
             * assigned directly.
             */
            public float horizontalMargin;
            public float verticalMargin;
            public View customView;

            public Builder(Context context) {
                AppMethodBeat.i(38736);
                if (context != null) {
                    // Keeps the application context rather than the one passed in; a null context
                    // leaves the field null.
                    this.context = context.getApplicationContext();
                }
                AppMethodBeat.o(38736);
            }

            public static Context getContext(Builder builder) {
                return builder.context;
            }

            public static int getDuration(Builder builder) {
                return builder.duration;
            }

            public static CharSequence getText(Builder builder) {
                return builder.text;
            }

            public static int getGravity(Builder builder) {
                return builder.gravity;
            }

            public static int getXOffset(Builder builder) {
                return builder.xOffset;
            }

            public static int getYOffset(Builder builder) {
                return builder.yOffset;
            }

            public static float getHorizontalMargin(Builder builder) {
                return builder.horizontalMargin;
            }

            public static float getVerticalMargin(Builder builder) {
                return builder.verticalMargin;
            }

            public static View getCustomView(Builder builder) {
                return builder.customView;
            }

            public Builder setDuration(int duration) {
                this.duration = duration;
                return this;
            }

            public Builder setGravity(int gravity) {
                this.gravity = gravity;
                return this;
            }

            public Builder setXOffset(int xOffset) {
                this.xOffset = xOffset;
                return this;
            }

            public Builder setYOffset(int yOffset) {
                this.yOffset = yOffset;
                return this;
            }

            public Builder setText(CharSequence text) {
                this.text = text;
                return this;
            }

            public Builder setView(View view) {
                this.customView = view;
                return this;
            }

            public SystemToast build() {
                AppMethodBeat.i(38782);
                SystemToast toast = new SystemToast(this);
                AppMethodBeat.o(38782);
                return toast;
            }
        }

        public static Builder newBuilder(Context context) {
            AppMethodBeat.i(36431);
            Builder builder = new Builder(context);
            AppMethodBeat.o(36431);
            return builder;
        }

        public SystemToast(Builder builder) {
            AppMethodBeat.i(36427);
            this.context = Builder.getContext(builder);
            this.duration = Builder.getDuration(builder);
            this.text = Builder.getText(builder);
            this.gravity = Builder.getGravity(builder);
            this.xOffset = Builder.getXOffset(builder);
            this.yOffset = Builder.getYOffset(builder);
            this.horizontalMargin = Builder.getHorizontalMargin(builder);
            this.verticalMargin = Builder.getVerticalMargin(builder);
            this.customView = Builder.getCustomView(builder);
            AppMethodBeat.o(36427);
        }

        @Override
        public void cancel() {
            AppMethodBeat.i(36438);
            if (this.toastRef != null) {
                Toast toast = this.toastRef.get();
                if (toast != null) {
                    toast.cancel();
                }
                // Cleared even when the Toast is already gone, so a second cancel does nothing.
                toastRef = null;
            }
            AppMethodBeat.o(36438);
        }

        @Override
        public void show() {
            AppMethodBeat.i(36454);
            Toast toast = Toast.makeText(this.context, this.text, this.duration);
            // Example: gravity set with offsets 0 and 20 is applied; a default offset of -1 skips
            // it and the platform position is used.
            if (gravity != 0 && xOffset >= 0 && yOffset >= 0) {
                toast.setGravity(this.gravity, this.xOffset, this.yOffset);
            }
            if (customView != null) {
                toast.setView(customView);
            }
            // Margins are applied every time, 0 by default.
            toast.setMargin(this.horizontalMargin, this.verticalMargin);
            // PunctuationTypeface is applied to the Toast, with "default", before it is shown.
            PunctuationTypeface.getInstance().applyToToast(toast, "default");
            toast.show();

            // Only the newest Toast is tracked; earlier ones shown by this instance can no longer
            // be cancelled through it.
            this.toastRef = new WeakReference<Toast>(toast);
            AppMethodBeat.o(36454);
        }
    }

    /**
     * The bit showAndCancelPrevious tests to decide whether the previous toast is cancelled.
     */
    private static final int FLAG_SINGLE = 1;


}
