/*
 * Tracks the host's lifecycle as a state string and holds a queue of text-keyed tasks, which run
 * only once the host has stayed resumed for 300 ms. Callers queue work with addTask. onResume then
 * posts a delayed runPendingTasks call to the main-thread handler, which runs and removes each
 * queued task in order. A task with the order-check text shows loading, starts a payment result
 * query and reports the outcome through the AuthCallback that was passed to onResume. The single
 * shared instance holds both the state and the queue.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PayQueryManager implements PayLifecycleObserver{

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    public static volatile PayQueryManager instance;
    public volatile List<StringKey> pendingTasks;
    /**
     * Holds the last lifecycle state written by the observer callbacks. It starts empty, and the
     * delayed run in onResume reads it to decide whether to proceed.
     */
    public String state;
    public Handler handler;

    public PayQueryManager(){
        AppMethodBeat.i(726);
        state = "";
        // Bound to the main looper, so the delayed task runs happen on the main thread.
        handler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(726);
    }

    public static PayQueryManager getInstance(){
        AppMethodBeat.i(734);
        if(instance == null){
            synchronized (PayQueryManager.class){
                if(instance == null){
                    instance = new PayQueryManager();
                }
            }
        }
        PayQueryManager result = instance;
        AppMethodBeat.o(734);
        return result;
    }

    public final void setState(String state){
        this.state = state;
    }

    @Override
    public void onStart(AuthCallback callback) {
        AppMethodBeat.i(737);
        setState("ON_START");
        AppMethodBeat.o(737);
    }

    @Override
    public void onStop(AuthCallback callback) {
        AppMethodBeat.i(753);
        setState("ON_STOP");
        AppMethodBeat.o(753);
    }

    @Override
    public void onResume(final AuthCallback callback) {
        AppMethodBeat.i(744);
        setState("ON_RESUME");
        if(handler != null){
            // Run pending tasks only if the state is still ON_RESUME after the delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(699);
                    // Example: resume at 0 ms and pause at 100 ms leave the state at ON_PAUSE when
                    // the check runs at 300 ms, so nothing runs and the tasks stay queued for the
                    // next resume.
                    if(TextUtils.equals("ON_RESUME",state)){
                        runPendingTasks(callback);
                    }
                    AppMethodBeat.o(699);
                }
            },300);
        }
        AppMethodBeat.o(744);
    }

    @Override
    public void onPause(AuthCallback callback) {
        AppMethodBeat.i(751);
        setState("ON_PAUSE");
        AppMethodBeat.o(751);
    }

    public void addTask(StringKey task){
        AppMethodBeat.i(758);
        getTasks().add(task);
        AppMethodBeat.o(758);
    }

    public void removeTask(String task){
        AppMethodBeat.i(763);
        // Matching relies on StringKey equality, and List.remove drops only the first equal entry.
        getTasks().remove(new StringKey(task));
        AppMethodBeat.o(763);
    }

    public final void runPendingTasks(AuthCallback callback){
        AppMethodBeat.i(774);
        // Each task is removed after runTask returns, even one it skipped for a null or empty
        // value, so a full pass leaves the queue empty.
        final Iterator<StringKey> iterator = getTasks().iterator();
        while (iterator.hasNext()){
            runTask(iterator.next(),callback);
            iterator.remove();
        }
        AppMethodBeat.o(774);
    }

    public List<StringKey> getTasks(){
        AppMethodBeat.i(779);
        // Created on first use, so addTask, removeTask and runPendingTasks never get null.
        if(pendingTasks == null){
            pendingTasks = new ArrayList<>();
        }
        List<StringKey> tasks = pendingTasks;
        AppMethodBeat.o(779);
        return tasks;
    }


    public static void runTask(StringKey task, final AuthCallback callback){
        AppMethodBeat.i(788);
        // AppMethodBeat.o is called before this early return so the tracing call opened at entry
        // is still closed.
        if(task == null || TextUtils.isEmpty(task.getText()) || callback == null){
            AppMethodBeat.o(788);
            return;
        }
        final String content = task.getText();
        callback.showLoading("支付结果查询中");
        if("CHECK_PAY_ORDER_RESULT".equals(content)){
            PayTaskScheduler.checkPayOrderResult(new VisibilityListener() {
                @Override
                public void show() {
                    AppMethodBeat.i(718);
                    // A half panel gets onHalfPanelResult, and any other panel gets onPayResult
                    // with code 3 and the stats channel. The hide path reports code 0 instead.
                    boolean isHalfPanel = TextUtils.equals("HALF",PayParams.getInstance().getPanelType());
                    callback.hideLoading();
                    if(isHalfPanel){
                        callback.onHalfPanelResult();
                    }else {
                        callback.onPayResult(3,"","","",null,StatsConfig.getInstance().getChannel());
                    }
                    AppMethodBeat.o(718);
                }

                @Override
                public void hide() {
                    AppMethodBeat.i(710);
                    callback.hideLoading();
                    callback.onPayResult(0,"","","",null,StatsConfig.getInstance().getChannel());
                    AppMethodBeat.o(710);
                }
            });
        }
        AppMethodBeat.o(788);
    }

    public boolean isWeChatChannel(String code){
        AppMethodBeat.i(795);
        // Returns true for an empty code or that exact channel text. A null code matches neither,
        // so it returns false.
        boolean result = TextUtils.equals("",code) || TextUtils.equals("BAIDU-CHINAPAY-WECHAT",code);
        AppMethodBeat.o(795);
        return result;
    }
}
