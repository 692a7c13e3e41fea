/*
 * Maps each DynamicModuleType to the BaseDynamicModule that handles it. The map is built once when
 * the companion object is created, so every lookup of a mapped type returns the same shared
 * instance. getModule logs an error for an unmapped type and returns a new ModuleTypeItem, the
 * same class UNKNOWN maps to.
 */
package com.baidu

import android.util.Log

import com.baidu.input.shopbase.dynamic.module.DynamicModuleType

class ShopModuleGetter {
    companion object {
        val logTag = "ShopModuleGetter"
        /**
         * This is a public var, so assigning a new map changes what getModule returns for every
         * caller. Types left out of the new map then fall back to ModuleTypeItem.
         */
        var moduleMap: Map<DynamicModuleType, BaseDynamicModule> = createModuleMap()

        /**
         * Each type here gets one instance, which all lookups of that type share.
         */
        fun createModuleMap(): Map<DynamicModuleType, BaseDynamicModule> = mapOf(
            DynamicModuleType.UNKNOWN to ModuleTypeItem(),
            DynamicModuleType.SPACING to SpacingModule(),
            DynamicModuleType.TITLE to TitleDynamicModule(),
            DynamicModuleType.V2_GRID2 to V2Grid2Module(),
            DynamicModuleType.V2_GRID5 to GridFiveModuleItem(),
            DynamicModuleType.V4_GRID2 to DynamicGridModule2(),
            DynamicModuleType.H1_LIST4 to DynamicListModule(),
            DynamicModuleType.V2_GRID6 to Grid6ModuleType(),
            DynamicModuleType.V3_GRID to V3GridModule(),
            DynamicModuleType.V4_GRID to DynamicGridModule3(),
            DynamicModuleType.V3_GRID3 to Grid3Module(),
            DynamicModuleType.V3_GRID2 to GridModule(),
            DynamicModuleType.H1_LIST3 to DynamicH1ListModule(),
            DynamicModuleType.H2_LIST to DynamicHorizontalModule(),
            DynamicModuleType.SWIPER to DynamicSwiperModule(),
            DynamicModuleType.V2_GRID4 to GridModuleItem(),
            DynamicModuleType.V2_EMOTICON_GRID to EmoticonLargeModule(),
            DynamicModuleType.TOOLBAR to ToolbarModule(),
            DynamicModuleType.SINGLE_IMAGE to SingleImageDynamicModule()
        )

        fun getModule(type: DynamicModuleType): BaseDynamicModule {
            var module: BaseDynamicModule? = moduleMap[type]
            if (module == null) {
                val msg = "no module to type: %s"
                // The message names the type through getTypeName.
                Log.e(logTag, String.format(msg, type.getTypeName()))
                // Unlike mapped types, the fallback is a fresh instance on every call.
                module = ModuleTypeItem()
            }
            return module
        }
    }
}
