/*
 * Implements the keyboard router with stubs: most methods do nothing and return false, 0, null or
 * an empty string. deleteDownloadSkin hands the skin to DownloadedSkinUtils, and switchToView
 * writes a debug log line. getEmojiSceneIgnoredCheck creates an EmptyEmojiScene on first use and
 * returns that same object afterwards.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.Log;
import android.view.View;

import com.android.inputmethod.keyboard.Keyboard;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.share.IShareCompelete;
import com.baidu.simeji.common.share.IShareData;
import com.baidu.simeji.common.share.TaskListener;
import com.baidu.simeji.inputview.convenient.emoji.scene.IEmojiScene;
import com.baidu.simeji.inputview.convenient.emoji.style.IEmojiStyle;
import com.baidu.simeji.output.IKeyboardRouter;
import com.baidu.simeji.skins.entry.CustomNewSkin;
import com.baidu.simeji.skins.entry.DownloadedSkin;
import com.baidu.simeji.skins.entry.Skin;
import com.baidu.simeji.theme.FileTheme;
import com.baidu.simeji.voice.VoiceSDKContract;

public class NoOpKeyboardRouter implements IKeyboardRouter {

    /**
     * Set on the first getEmojiSceneIgnoredCheck call and never cleared.
     */
    public IEmojiScene emojiScene;

    /**
     * Each call builds a new router, so the cached emoji scene is not shared between instances.
     */
    public static NoOpKeyboardRouter create() {
        AppMethodBeat.i(44621);
        NoOpKeyboardRouter router = new NoOpKeyboardRouter();
        AppMethodBeat.o(44621);
        return router;
    }

    /**
     * Always false, so translation mode is never reported.
     */
    @Override
    public boolean isInEmojiTranslationMode() {
        return false;
    }

    @Override
    public void finishTranslate() {

    }

    @Override
    public void refreshRecentEmojiCache() {

    }

    @Override
    public void recordClickEmojiTime() {

    }

    /**
     * Reports no extra height for a GIF row.
     */
    @Override
    public int getAddGifHeight() {
        return 0;
    }

    /**
     * No login state is tracked; the result is always false.
     */
    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void refreshTheme() {

    }

    @Override
    public void showViewInDrawingLayer(View view, View topView, int offsetX, int offsetY) {

    }

    @Override
    public void closeDownloadBannerIfNecessary() {

    }

    @Override
    public void setNeutralSuggestionStrip() {

    }

    @Override
    public void setGifEntry(int defaultGifEntryResId) {

    }

    @Override
    public void setCandidateBackgroundDrawable(Drawable background) {

    }

    @Override
    public void hideSmartReply() {

    }

    @Override
    public void onClearCandidate() {

    }

    @Override
    public void performSearchGif(String keyword) {

    }

    @Override
    public void swithcToGifFromSug(String word) {

    }

    @Override
    public boolean isShowSuggestionGif() {
        return false;
    }

    @Override
    public boolean canInsertEmojiRow() {
        return false;
    }

    /**
     * addNumberRow and removeNumberRow leave the keyboard layout unchanged.
     */
    @Override
    public void addNumberRow() {

    }

    @Override
    public void removeNumberRow() {

    }

    /**
     * Returns false, so callers are told recent emojis exist even though this router keeps none.
     */
    @Override
    public boolean isRecentEmojisEmpty() {
        return false;
    }

    /**
     * Returns null for any text, so callers must handle a null Spannable.
     */
    @Override
    public Spannable createFromText(IEmojiScene emojiScene, String textAfterCursor) {
        return null;
    }

    @Override
    public void clearEmojiTranslationSuggestions() {

    }

    @Override
    public void resetDicKeyboardLayout() {

    }

    /**
     * Not a stub: the deletion is delegated to DownloadedSkinUtils.
     */
    @Override
    public void deleteDownloadSkin(DownloadedSkin skin) {
        AppMethodBeat.i(44764);
        DownloadedSkinUtils.deleteSkin(skin);
        AppMethodBeat.o(44764);
    }

    /**
     * Neither shareImage overload nor share calls iShareCompelete or taskListener, so code waiting
     * for a completion callback gets none.
     */
    @Override
    public void shareImage(Context context, String fileName, String fileNameForWeChat, String imagePath, boolean isWeChat, IShareCompelete iShareCompelete) {

    }

    @Override
    public void shareImage(Context context, String fileName, String fileNameForWeChat, String imagePath, boolean isWeChat, String target, IShareCompelete iShareCompelete) {

    }

    @Override
    public void share(Context context, String filePath, String type, IShareCompelete iShareCompelete, TaskListener taskListener) {

    }

    @Override
    public void customNewThemeShareTask(Context context, String imagePath, String filePath, IShareCompelete iShareCompelete, TaskListener taskListener, String originPath, int shareType, CustomNewSkin skin) {

    }

    /**
     * Returns false and leaves iShareCompelete uncalled.
     */
    @Override
    public boolean shareSDKUtilShare(Context context, IShareData shareData, String sharePlatform, IShareCompelete iShareCompelete) {
        return false;
    }

    @Override
    public void deleteCustomSkin(Skin skin) {

    }

    @Override
    public void showThemeErrorDialog(FileTheme fileTheme) {

    }

    @Override
    public void updateFileThemeTime(int theme) {

    }

    /**
     * createEmojiStyle and getEmojiIconByKeyCode return null for every input.
     */
    @Override
    public IEmojiStyle createEmojiStyle(int emojiType) {
        return null;
    }

    @Override
    public Drawable getEmojiIconByKeyCode(int keyCode) {
        return null;
    }

    @Override
    public void updateCandidateBackground(boolean isHide) {

    }

    /**
     * Logs the view id at debug level and switches nothing.
     */
    @Override
    public void switchToView(int viewResId) {
        AppMethodBeat.i(44849);
        Log.d("jsmith", "switchToView type = " + viewResId);
        AppMethodBeat.o(44849);

    }

    @Override
    public boolean isDialogShowing() {
        return false;
    }

    /**
     * Returns false, never calls the listener and ignores conversationId.
     */
    @Override
    public boolean showDialog(VoiceMessage.Listener listener, String conversationId) {
        return false;
    }

    @Override
    public void showDialog(Dialog dialog, boolean isNavBarDialog) {

    }

    @Override
    public boolean isCandidateControllerNotNull() {
        return false;
    }

    /**
     * Voice is never offered: isShouldShowVoice and canUseOwnVoice both return false, and
     * startVoiceService does nothing.
     */
    @Override
    public boolean isShouldShowVoice() {
        return false;
    }

    /**
     * Returns an empty string for both values of isMain.
     */
    @Override
    public String accountDirName(boolean isMain) {
        return "";
    }

    @Override
    public boolean isSDKInputViewShown() {
        return false;
    }

    /**
     * The game keyboard is never reported as shown, and its height, width and left margin below
     * are all 0.
     */
    @Override
    public boolean isGameKBDShow() {
        return false;
    }

    @Override
    public int getGameKBDInputViewHeight() {
        return 0;
    }

    @Override
    public int getGameKBDInputViewWidth() {
        return 0;
    }

    @Override
    public int getGameKBDLeftMargin() {
        return 0;
    }

    @Override
    public void updateEnterKeyHighlightState(Keyboard keyboard) {

    }

    @Override
    public boolean isShowHashTag() {
        return false;
    }

    @Override
    public boolean isInEdit() {
        return false;
    }

    @Override
    public void saveCommitEmojiHistory() {

    }

    @Override
    public void startVoiceService(VoiceSDKContract.View view, boolean flag, int mode) {

    }

    @Override
    public boolean isShowEmojiMenu() {
        return false;
    }

    /**
     * Reports that nothing was deleted.
     */
    @Override
    public boolean deleteCoolFont() {
        return false;
    }

    @Override
    public boolean canUseOwnVoice() {
        return false;
    }

    /**
     * Unlike getMockEmojiScene, which returns null, this never returns null: the first call stores
     * an EmptyEmojiScene and later calls return that object. context is not used.
     */
    @Override
    public IEmojiScene getEmojiSceneIgnoredCheck(Context context) {
        AppMethodBeat.i(44769);
        if (this.emojiScene == null) {
            this.emojiScene = new EmptyEmojiScene();
        }
        IEmojiScene emojiScene = this.emojiScene;
        AppMethodBeat.o(44769);
        return emojiScene;
    }

    @Override
    public IEmojiScene getMockEmojiScene(Context context) {
        return null;
    }

    @Override
    public boolean isAutoPunctuateEnableWithoutGoogleVoice() {
        return false;
    }

    /**
     * Does nothing, so the callback is never invoked.
     */
    @Override
    public void upLoadSupportAnonymous(CustomNewSkin customNewSkin, SkinUploader.UploadCallback callback) {

    }

    /**
     * No dialog is tracked, so there is nothing to dismiss.
     */
    @Override
    public void dismissAlertDialog() {

    }
}
