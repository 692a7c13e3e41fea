/*
 * Holds one DIY keyboard background as a set of paths, a colour and flags; only ambiguityValue can
 * change after construction, and equality and copy come from the data class.
 */
package com.baidu

data class DiyBackgroundConfig(
    val id: String,
    val groupId: String,
    val clipPath: String = "",//原图区域剪切相关路径
    val maskPath: String = "",//蒙版相关路径
    val iconPath: String = "",//图标相关路径
    val keyboardColor: Int = 0,//键盘颜色
    var ambiguityValue: Int = 0,//模糊度
    val isUser: Boolean = false,//是否是用户自定义皮肤
    val isLocal: Boolean = false,//数据是否存在本地
    val isGif: Boolean = false,//是否是GIF
    val customClipCoordinatesFlag: Boolean = false,//剪切区域是否按键盘坐标
    val customDrawTransparentKeyboardBg: Boolean = false//是否绘制透明键盘背景
) {
    /**
     * The text is labelled DiyBackgroundConfigInfo and leaves out the two custom flags.
     */
    override fun toString(): String {
        return "DiyBackgroundConfigInfo(id=$id, groupId=$groupId, clipPath=$clipPath, maskPath=$maskPath, iconPath=$iconPath, keyboardColor=$keyboardColor, ambiguityValue=$ambiguityValue, isUser=$isUser, isLocal=$isLocal, isGif=$isGif)"
    }
}
