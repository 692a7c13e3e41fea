/*
 * Shows a dialog that previews the image at a Uri, with a share widget and a close button. Create
 * it through newInstance, which stores the Uri in the arguments; onCreateView reads it back and
 * throws if it is absent. Call setShareListener before the view is created, because the listener
 * is handed to the widget only once. The dismiss listener fires on cancel and on the close button.
 */
package com.baidu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.content.DialogInterface
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.widget.ShareOption

class ImagePreviewDialog: BaseDialogFragment() {

    private lateinit var binding: DialogSkinUploadDoneBinding
    private lateinit var imageUri: Uri

    private var shareListener: ShareListener? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissListener?.onDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogSkinUploadDoneBinding.inflate(layoutInflater)
        ModuleHolderManager.getInstance().getCustomizer().applyViewStyle(binding.root)
        // The !! throws if the fragment was created without PREVIEW_IMAGE_URI in its arguments.
        imageUri = requireArguments().getParcelable(PREVIEW_IMAGE_URI)!!

        // The listener value is read only here, so a setShareListener call after view creation
        // never reaches the widget.
        binding.shareWidget.setOnShareClickListener(shareListener)
        binding.closeBtnLayout.setOnClickListener { onCloseClicked(this, it) }
        binding.shareWidget.setOptions(
            listOf(
                ShareOption.WECHAT,
                ShareOption.MOMENTS,
                ShareOption.WEIBO,
                ShareOption.QQ,
                ShareOption.QZONE
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! on dialog and window requires the fragment to be shown as a dialog. A transparent
        // window lets only the layout's own background show, and the width is fixed at 300 dp.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setLayout(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT)

        ImageHelper.load(
            binding.previewImageView,
            imageUri.toString()
        )
    }

    fun setShareListener(listener: ShareListener) {
        shareListener = listener
    }

    fun setDismissListener(dismissListener: PopupWindow.OnDismissListener) {
        this.dismissListener = dismissListener
    }

    companion object {
        const val PREVIEW_IMAGE_URI = "previewImageUri"

        fun newInstance(imageUri: Uri): ImagePreviewDialog {
            AppMethodBeat.i(70036)
            val dialog = ImagePreviewDialog()
            val arguments = Bundle()
            arguments.putParcelable(PREVIEW_IMAGE_URI, imageUri)
            dialog.arguments = arguments
            AppMethodBeat.o(70036)
            return dialog
        }

        /**
         * Dismisses first, then notifies. Only the close button and cancel notify the listener;
         * other ways of dismissing do not.
         */
        private fun onCloseClicked(dialog: ImagePreviewDialog, view: View) {
            AppMethodBeat.i(85302)
            dialog.dismiss()
            dialog.dismissListener?.onDismiss()
            AppMethodBeat.o(85302)
        }
    }
}
