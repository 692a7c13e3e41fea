/*
 * Builds game skin resource paths under a game root and adds a voice_panel segment while the IME's
 * current state equals its tiny voice float candidate state. That state is read on every call, so
 * the paths follow it. Lookups fall back to fallback through getParent.
 */
package com.baidu

import java.io.File

/**
 * 游戏皮肤路径解析器
 */
open class GameSkinPathResolver(skinToken: String = "") : ResourcePathBuilder() {
    companion object {

    }

    override fun getType(): Byte = 0

    /**
     * 回退的游戏资源解析路径
     */
    override fun getParent(): InputLookup? = fallback

    open var fallback: FallbackPathResolver? = null

    /**
     * With getType returning 0, the else branch runs: game/1080/, then voice_panel/ when active,
     * then resDir.
     */
    override fun getBaseDir(): String =
        rootDir+when(type){
            1.toByte()->orientationDir
            else ->densityDir+voicePanelDir
        }+resDir+File.separator

    override fun getDensityDir(): String = "1080"+File.separator

    override fun getOrientationDir(): String = "land"+File.separator

    override fun getRootDir(): String = "game"+File.separator

    override fun getExtra(): String = voicePanelDir

    override fun getSuffix(): String =
        buildPath((-1).toByte())

    /**
     * Type 0 keys drop voice_panel/ while it is active; getSuffix uses type -1 and keeps it.
     */
    override fun buildPath(type: Byte): String {
        val key = super.buildPath(type)
        return if(isVoicePanelActive&&type== 0.toByte()){
            key.replace("voice_panel"+File.separator,"")
        }else key
    }

    val voicePanelDir: String
        get() = if(isVoicePanelActive) "voice_panel"+File.separator else ""
    val isVoicePanelActive get() = ImeGlobal.imeService.curentState == ImeGlobal.imeService.tinyVoiceFloatCandState

    abstract class FallbackPathResolver : ResourcePathBuilder()


}
