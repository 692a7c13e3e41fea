package com.baidu.input.shopbase.widget

import android.content.Context
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The shop's bottom-sheet dialog: a material BottomSheetDialog in the theme that the showing
 * fragment passes.
 */
class ShopBottomSheetDialog(context: Context, @StyleRes theme: Int) : BottomSheetDialog(context, theme)
