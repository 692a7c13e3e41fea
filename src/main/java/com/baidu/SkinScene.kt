/*
 * Builds voice-panel resource paths. isDarkSkin chooses the root and density folders, and scale
 * chooses whether sceneSub becomes the extra segment. buildPath sends type 0 to a SceneSubTask
 * under normal/ and other types to the base builder. Each method pairs AppMethodBeat i and o calls
 * with one number.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import java.io.File

class SkinScene(
    private var sceneSub: String,
    private var scale: Float
) : ResourcePathBuilder() {
    override fun getType(): Byte = 0

    override fun getSuffix(): String {
        AppMethodBeat.i(83093)
        // Passing -1 skips the type-0 branch, so the suffix always comes from the base builder.
        return buildPath((-1).toByte()).also {
            AppMethodBeat.o(83093)
        }
    }

    override fun buildPath(@ResourceType resType: Byte): String {
        AppMethodBeat.i(83107)
        if (resType == 0.toByte()) {
            val buildPath = "" + SceneSubTask("normal/").buildPath(resType) + "gen".also {
                AppMethodBeat.o(83107)
            }
            return buildPath
        }
        return super.buildPath(resType).also {
            AppMethodBeat.o(83107)
        }
    }

    /**
     * 获取密度桶目录
     */
    override fun getDensityDir(): String {
        AppMethodBeat.i(83113)
        val densityDir: String
        // Dark skin uses a fixed 1080 folder whatever the scale.
        if (isDarkSkin()) {
            densityDir = "1080" + File.separator
        } else {
            densityDir = densityBucket(scale)
        }
        return densityDir.also {
            AppMethodBeat.o(83113)
        }
    }

    /**
     * 返回根目录。
     */
    override fun getRootDir(): String {
        AppMethodBeat.i(83099)
        val rootDir = (if (isDarkSkin()) "voice_panel/skin/dark" else "voice_panel") + File.separator
        return rootDir.also {
            AppMethodBeat.o(83099)
        }
    }

    override fun getExtra(): String {
        AppMethodBeat.i(83120)
        // For example, a scale of 3.0 gives sceneSub, while 2.75 falls back to the base extra.
        val extra = if (scale >= 3) sceneSub else super.extra
        return extra.also {
            AppMethodBeat.o(83120)
        }
    }

    fun isDarkSkin(): Boolean {
        AppMethodBeat.i(83124)
        // Both must hold; dark mode alone keeps the plain voice_panel root and the scale-based
        // density folder.
        val isDarkSkin = ScaleConfigProvider.isCompactMode() && DarkModeChecker.isDarkMode()
        return isDarkSkin.also {
            AppMethodBeat.o(83124)
        }
    }

    companion object {
    }
}
