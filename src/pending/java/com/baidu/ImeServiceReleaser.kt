/*
 * Tears down one input method service. It dismisses the floating window, removes the keyboard,
 * destroys helper managers, detaches and drops view containers and view references, and releases
 * the delegate, scene manager and lifecycle listeners. It then releases the state holder, may open
 * the guider activity while finishing the alive activities, and posts a check that clears global
 * references 3 seconds later. That check matches the service only by hash code, so it holds no
 * reference to the released service. detachService only forwards to the state holder.
 */
package com.baidu

import android.app.Activity
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.view.ViewGroup
import com.baidu.input.ImeGuiderActivity
import com.baidu.input.ImeService
import com.baidu.input.ImeSkinTryActivity
import com.baidu.input.ime.scene.SceneManagerWrapper

class ImeServiceReleaser {
    /**
     * Holds per-service state; it is released at the end of release and detached through
     * detachService.
     */
    private val agent: ServiceStateHolder = ServiceStateHolder()

    fun release(service: ImeService) {
        run {
            val floatingWindow = ImeGlobal.floatingWindowHolder
            if (floatingWindow != null) {
                floatingWindow.dismissPopupSafe()
                ImeGlobal.floatingWindowHolder = null
            }
        }

        KeyboardContainer.getInstance(service).removeKeyboard()

        val manager = service.extraManager
        if (manager != null) {
            manager.destroy()
        }
        service.pendingCallback = null
        service.setInterceptor(null)

        releaseViews(service)

        val renderer = AbstractImeTouchView.trailRenderer
        if (renderer != null) {
            renderer.clearListeners()
        }

        val handler = service.taskHandler
        if (handler != null) {
            handler.clearPendingTask()
            service.taskHandler = null
        }

        service.keyboardView = null
        service.candidatesView = null
        service.composingView = null

        service.toolbarView = null
        service.panelView = null

        val delegate = service.delegate
        if (delegate != null) {
            delegate.release()
            service.delegate = null
        }

        service.delegateView = null
        // Only a SceneManagerWrapper offers releaseAll; other scene managers are left as they are.
        if (service.getSceneManager() is SceneManagerWrapper) {
            val listener =
                service.getSceneManager() as SceneManagerWrapper
            listener.releaseAll()
        }

        val list = service.lifecycleListeners
        list?.clear()

        agent.release(service)


        // Runs only after all service state above has been released.
        openGuiderIfNeeded()

        scheduleRecheck(service)
    }

    private fun releaseViews(service: ImeService) {
        var keymapViewManager: KeymapViewManager? = null
        // Lookup failures are swallowed so the remaining views are still released.
        try {
            keymapViewManager = service.getKeymapViewManager()
        } catch (e: Exception) {
            // ignore
        }
        if (keymapViewManager != null) {
            keymapViewManager.releaseAll()
        }

        val layout = service.candFrameAgent
        if (layout != null) {
            // Children are removed first, then the agent view is detached from its parent if that
            // parent is a ViewGroup, and only then is the field cleared.
            layout.removeAllViews()

            val parent = service.candFrameAgent.parent
            if (parent is ViewGroup) {
                val group = parent
                val agentView = service.candFrameAgent
                group.removeView(agentView)
            }
            service.candFrameAgent = null
        }

        if (service.mainContainer != null) {
            // Each container drops its input and loading views before its own release; the main,
            // float and extra containers all follow these same steps.
            service.mainContainer.setInputView(null)
            service.mainContainer.setLoadingView(null)
            service.mainContainer.release()
            service.mainContainer = null
        }
        if (service.floatContainer != null) {
            service.floatContainer.setInputView(null)
            service.floatContainer.setLoadingView(null)
            service.floatContainer.release()
            service.floatContainer = null
        }
        if (service.extraContainer != null) {
            service.extraContainer.setInputView(null)
            service.extraContainer.setLoadingView(null)
            service.extraContainer.release()
            service.extraContainer = null
        }
        service.inputRoot = null
        if (service.keyboardView != null) {
            service.keyboardView.onAttached()
        }
        service.keyboardView = null
        service.hostView = null
        service.inputFrame = null
    }

    private fun scheduleRecheck(service: ImeService) {
        // Only the hash code is captured, so the posted lambda keeps no reference to the released
        // service.
        val hashCode = service.hashCode()
        ThreadPool2.getUiHandler().postDelayed(
            {
                clearServiceIfMatch(
                    hashCode
                )
            }, 3000
        )
    }


    fun detachService(service: ImeService) {
        agent.detach(service)
    }

    private fun openGuiderIfNeeded() {
        val activity = ActivityStack.getTopActivity()

        // The alive activities are read before the guider may start, and all of them are passed to
        // finishAll afterward.
        val taskList: MutableList<Activity?> = ActivityStack.getAliveActivities()
        // A top activity that is finishing still qualifies when it is an ImeSkinTryActivity.
        if (activity != null && (!activity.isFinishing || activity is ImeSkinTryActivity)) {
            // The guider opens only when isVivoImeDefault holds for the global service.
            if (CommonUtils.isVivoImeDefault(ImeGlobal.imeService)) {
                val it = Intent(activity, ImeGuiderActivity::class.java)
                // The extras carry the launch state found for the top activity and a fixed key
                // value.
                it.putExtra("state", ImeGlobal.findImeLaunchState(activity))
                it.putExtra("key", 48424)
                activity?.startActivity(it)
            }
        }

        ActivityStack.finishAll(taskList)
        taskList.clear()
    }

    companion object {
        @JvmStatic
        fun clearServiceIfMatch(hash: Int) {
            //判断和当前的HashCode值中
            val service = ImeGlobal.imeService
            // The global service is cleared only if its hash matches, so a newer service that has
            // replaced it in the meantime is kept.
            if (service != null) {
                if (service.hashCode() == hash) {
                    ImeGlobal.imeService = null
                }
            }
            var current: InputMethodService? = null
            try {
                // Lookup errors are ignored and leave current null, which skips the reset.
                current = AppContext.getInputMethodService()
            } catch (e: Exception) {
                //ignore
            }
            // Singletons are reset only while the current input method service still has the
            // released hash.
            if (current != null && current.hashCode() == hash) {
                SingletonReset.reset()
            }
        }
    }
}
