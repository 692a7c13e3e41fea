/*
 * Shows a guide that lets the user turn the AI illustration mode back on, either inline in a
 * floating holder or inside a dialog built by showGuideDialog. showGuideDialog creates an
 * Announcement, builds this popup into it and links the two both ways, then records the shown
 * dialog in the shared AppConfig3.currentDialog. dismissGuideDialog and the dialog's dismiss
 * listener keep that field in step. Confirming, from the inline button or from the dialog's
 * negative button, runs onConfirm, which switches mode, updates settings and then closes the
 * dialog. Traced bodies are bracketed by AppMethodBeat.i and AppMethodBeat.o calls that share one
 * number per method.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public class AiIllustrationReopenGuide extends FloatPopupBase implements View.OnClickListener {
    /**
     * Filled once by the static initializer at class load; the constructor reads it, so it must be
     * set before any instance is built.
     */
    public static JoinPoint.StaticPart _tb = null;
    /**
     * Set only when the inline layout is inflated; it stays null for the dialog layout.
     */
    public ImeTextView button;

    static {
        AppMethodBeat.i(114496);
        initJoinPoints();
        AppMethodBeat.o(114496);
    }

    // Static join point for the traced removeAllViews call in the constructor
    public static void initJoinPoints() {
        AppMethodBeat.i(114500);
        JoinPointFactory _tmpJPF = new JoinPointFactory("AiPeituReopenGuideDelegate.java",
                AiIllustrationReopenGuide.class);
        _tb = _tmpJPF.createMethodId("method-call",
                _tmpJPF.parseMethod("1", "removeAllViews",
                                "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"),
                84);
        AppMethodBeat.o(114500);
    }

    public AiIllustrationReopenGuide(Announcement popupHandler) {
        super(popupHandler);
        AppMethodBeat.i(114442);
        // The trace event for removeAllViews is dispatched just before the real call, with this
        // guide as caller and contentView as target.
        JoinPoint _cl = JoinPointFactory.newInvoker(_tb, this, this.contentView);
        TraceDispatcher.getInstance().dispatch(_cl);
        this.contentView.removeAllViews();
        // Inline mode is chosen only when the inherited contentView is the very same object as the
        // global floating window holder; otherwise the dialog layout is used.
        boolean isFold = this.contentView == ImeGlobal.floatingWindowHolder;
        // With attachToRoot true, inflate adds the layout to popupHandler and returns popupHandler
        // itself, so the lookups below search the whole holder.
        View root = LayoutInflater.from(popupHandler.getContext()).inflate(isFold ?
                        R.layout.view_ai_peitu_reopen_guide :
                        R.layout.view_ai_peitu_reopen_guide_dialog,
                popupHandler, true);
        // Only the inline layout gets click listeners; in the dialog layout, confirming goes
        // through the dialog's own negative button.
        if (isFold) {
            root.findViewById(R.id.close_hint).setOnClickListener(this);
            this.button = root.findViewById(R.id.aces_confirm);
            this.button.setOnClickListener(this);
        }
        AppMethodBeat.o(114442);
    }

    @Override
    public void initPaints() {
    }

    @Override
    public void updateLayout() {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean canHide() {
        return true;
    }

    /**
     * Returns 0 whatever the frame height; drawContent paints nothing, and the visible content is
     * the inflated layout.
     */
    @Override
    public int getContentHeight(int frameHeight) {
        return 0;
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent event) {
    }

    @Override
    public void onDown(int x, int y) {
    }

    /**
     * Any touch release on this popup closes the shared dialog, wherever the release lands.
     */
    @Override
    public void onUp(int x, int y) {
        AppMethodBeat.i(114471);
        dismissGuideDialog();
        AppMethodBeat.o(114471);
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void release() {
    }

    @Override
    public void onPointerDown(MotionEvent event) {
    }

    @Override
    public void onPointerUp(MotionEvent event) {
    }

    @Override
    public int getScreenWidth() {
        AppMethodBeat.i(114463);
        int _super = super.getScreenWidth();
        AppMethodBeat.o(114463);
        return _super;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(114449);
        // Clicks from views other than the confirm and close ids are ignored.
        int id = v.getId();
        if (id == R.id.aces_confirm) {
            onConfirm();
        } else if (id == R.id.close_hint) {
            dismissGuideDialog();
        }
        AppMethodBeat.o(114449);
    }

    /**
     * Dismisses whatever dialog is stored in AppConfig3.currentDialog, even one not made for this
     * guide; the field is not cleared here but by the dismiss listener that showGuideDialog
     * attaches.
     */
    public static void dismissGuideDialog() {
        AppMethodBeat.i(114444);
        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }
        AppMethodBeat.o(114444);
    }

    public static void showGuideDialog() {
        AppMethodBeat.i(114434);
        // Any dialog still showing is closed first, so only one dialog is tracked at a time.
        if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
            AppConfig3.currentDialog.dismiss();
        }
        Announcement announcement = new Announcement(ImeGlobal.imeService);
        // The guide must be built before setPopupHandler, because its constructor inflates into
        // the announcement; afterwards the two reference each other.
        AiIllustrationReopenGuide guide = new AiIllustrationReopenGuide(announcement);
        announcement.setPopupHandler(guide);
        DialogBuilder builder = new DialogBuilder(ImeGlobal.imeService, -1);
        builder.setTitleRes(R.string.ai_Illustration_open_title);
        // Here the negative button is the confirm action, so pressing it switches mode rather than
        // merely closing the dialog.
        builder.setNegativeButton(R.string.bt_i_kown, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppMethodBeat.i(127155);
                AiIllustrationReopenGuide.confirmFromDialog(guide);
                AppMethodBeat.o(127155);
            }
        });
        builder.setCustomViewHolder(announcement);
        Dialog dialog = builder.create();
        ImeGlobal.showDialogDefault(dialog);
        // Stored after showing; from here on, any call to dismissGuideDialog closes this dialog.
        AppConfig3.currentDialog = dialog;
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) dialogInterface -> {
            // Clear the field only if it still holds this dialog, so dismissing an older dialog
            // after a newer one was stored does not drop the newer reference.
            if (AppConfig3.currentDialog == dialogInterface) {
                AppConfig3.currentDialog = null;
            }
        });
        AppMethodBeat.o(114434);
    }

    /**
     * Static bridge that lets the dialog button's anonymous listener reach the captured guide's
     * onConfirm.
     */
    public static void confirmFromDialog(AiIllustrationReopenGuide guide) {
        AppMethodBeat.i(114493);
        guide.onConfirm();
        AppMethodBeat.o(114493);
    }

    /**
     * Shared by the inline confirm button and the dialog's negative button; the dialog is closed
     * last, after the mode switch and the settings update.
     */
    public final void onConfirm() {
        AppMethodBeat.i(114456);
        ImeGlobal.imeService.getSceneManager().setModeWithData(ModeIds.AI_PEITU, null);
        ImeGlobal.imeService.imeController.onIllustrationReopened();
        new IllustrationSettings().apply(false);
        SearchPresenter.refreshAiPeituItem();
        dismissGuideDialog();
        AppMethodBeat.o(114456);
    }
}
