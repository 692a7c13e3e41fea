/*
 * Attaches a fixed, ordered list of module classes to an ObservableImeService and detaches them
 * again. bindModules binds each class from front to back. unbindModules unbinds them from back to
 * front and then calls removeModules, which removes only the classes flagged true from
 * ModuleManager2, also in reverse order. The list is built once in the companion object and is
 * shared by every instance.
 */
package com.baidu

import com.baidu.ImeLifecycleBinder.bindModule
import com.baidu.ImeLifecycleBinder.unbindModule
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.emotion.cocomodule.IEmotion
import com.baidu.input.modular.ObservableImeService

class ImeModuleRegistry {
    fun bindModules(service: ObservableImeService) {
        AppMethodBeat.i(148391)
        for (module in modules) {
            bindModule(service, module.first)
        }
        AppMethodBeat.o(148391)
    }

    fun unbindModules(service: ObservableImeService) {
        AppMethodBeat.i(148392)
        // Walking the list reversed releases modules in the opposite order to bindModules, so the
        // last one bound is the first one unbound.
        for (module in modules.reversed()) {
            unbindModule(service, module.first)
        }
        // Removal starts only after every module has been unbound.
        removeModules()
        AppMethodBeat.o(148392)
    }

    fun removeModules() {
        AppMethodBeat.i(148393)
        for (module in modules.reversed()) {
            // Classes flagged false (ExtensionCallback, IEmotion, TranslateService2) are skipped
            // here and left to ModuleManager2 as they are.
            if (module.second)
                ModuleManager2.remove(module.first)
        }
        AppMethodBeat.o(148393)
    }

    companion object {
        // Module classes; the flag marks the ones that are also removed after unbinding
        @JvmField
        val modules: List<Pair<Class<out Any>, Boolean>>

        init {
            AppMethodBeat.i(148394)
            // Binding follows this order and unbinding and removal follow it reversed, so moving
            // an entry changes both sequences.
            modules = listOf(
                ImeInputProvider::class.java to true,
                RemoteConfig::class.java to true,
                ConfigService::class.java to true,
                RectUpdateListener::class.java to true,
                ImeCoreApi::class.java to true,
                ImeHost::class.java to true,
                ExtensionCallback::class.java to false,
                ModuleInterface::class.java to true,
                IEmotion::class.java to false,
                TranslateService2::class.java to false,
                ImeModuleService::class.java to true,
                PackageNameSource::class.java to true,
                FeedbackVipChecker::class.java to true,
                ViewModelFactoryProvider::class.java to true,
                PresenterFactory::class.java to true,
                ImeModuleListener::class.java to true,
                ActivityListener::class.java to true
            )
            AppMethodBeat.o(148394)
        }
    }
}
