/*
 * Implements the ImeCallback2 editor callbacks by forwarding them to the global IME service in
 * ImeGlobal.imeService, and to its inputController, scene manager, event bus and system input
 * connection. Some methods null-check the service or controller first. setState, onEnd, onFocus,
 * getInputConnection, performEditorAction and setComposingText do not, so they throw
 * NullPointerException when the service is missing. setComposingText goes through AspectJ-woven
 * code: the static block builds the join point signature once, and each call creates a join point
 * and lets dispatchComposingText choose between the system wrapper and a direct call.
 */
package com.baidu;

import com.baidu.InputConnectionAspect;

import com.baidu.Boxing;

import org.aspectj.lang.JoinPoint;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.input.BaiduIMEInputType;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards editor callbacks to the shared ImeGlobal service. Each method brackets its body with
 * AppMethodBeat.i and AppMethodBeat.o using one id, so any new return path must call o with that
 * id before leaving.
 */
public class ImeDependency implements ImeCallback2 {
   /**
    * Stays null until the static block calls initTrace at class load, so it is set before any
    * instance method can run.
    */
   public static JoinPoint.JoinPointSignature composingTextJoinPoint = null;

   public ImeDependency() {
   }

   /**
    * The enabled argument is not read. The reset runs only when both the service and its
    * controller exist.
    */
   @Override
   public void setEnabled(boolean enabled) {
      AppMethodBeat.i(101081);
      if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputController != null) {
         ImeGlobal.imeService.inputController.onDeprecatedReset();
         LatinInputBridge.getInstance().clearComposing();
         ImeGlobal.imeService.resetSysState();
      }

      AppMethodBeat.o(101081);
   }

   @Override
   public boolean isEnabled() {
      return false;
   }

   @Override
   public void setDialog(Dialog dialog) {
      AppMethodBeat.i(100765);
      // The dialog is stored in AppConfig3.currentDialog before it is shown.
      AppConfig3.currentDialog = dialog;
      ImeGlobal.showDialogDefault(dialog);
      AppMethodBeat.o(100765);
   }

   /**
    * active=true may turn the illustration setting off and switch to AI_PEITU; active=false turns
    * it back on only when allowRestore is set. Example: setState(false, true) with the setting off
    * enables it, calls setModeWithData(AI_PEITU, null), then calls setMode(103), posts ByteValue 0
    * and skips the search click.
    */
   @Override
   public void setState(boolean active, boolean allowRestore) {
      AppMethodBeat.i(100798);
      if (active) {
         IllustrationSettings settings = new IllustrationSettings();
         if (settings.isEnabled() && !SettingsManager2.getInstance().isActive()) {
            settings.setEnabled(false);
            ImeGlobal.imeService.getSceneManager().setMode(ModeIds.AI_PEITU);
         }
      } else {
         IllustrationSettings settings = new IllustrationSettings();
         if (allowRestore && !settings.isEnabled()) {
            settings.setEnabled(true);
            ImeGlobal.imeService.getSceneManager().setModeWithData(ModeIds.AI_PEITU, null);
         }
      }

      // Mode 103 uses setModeWithData when active and setMode when not, which is the reverse of
      // the AI_PEITU pairing above.
      if (active) {
         ImeGlobal.imeService.getSceneManager().setModeWithData(103, null);
      } else {
         ImeGlobal.imeService.getSceneManager().setMode(103);
      }

      // The posted byte carries the active flag as 1 or 0.
      EventBus3.getDefault().post(new ByteValue((byte)(active ? 1 : 0)));
      PrefsHolder.getInstance().resetIndex();
      if (active && ImeGlobal.imeService.isSearchServiceOn()) {
         ImeGlobal.imeService.clickSearch();
      }

      // Runs last, after every mode change and event above.
      ImeGlobal.imeService.viewStateTracker.update();
      AppMethodBeat.o(100798);
   }

   @Override
   public void reset() {
   }

   @Override
   public void setVisible(boolean visible) {
   }

   /**
    * finishComposing is evaluated before !handled, so it runs whenever a session exists, even when
    * handled is true. The result turns true only when composing was finished and the touch was not
    * already handled.
    */
   @Override
   public boolean handleTouch(View view, boolean handled) {
      AppMethodBeat.i(101072);
      AtomicBoolean result = new AtomicBoolean(handled);
      if (ImeGlobal.isSimejiFontEnabled() && ImeGlobal.imeService.inputController != null) {
         SuggestionSession session = ImeGlobal.imeService.inputController.getPanelManager();
         if (session != null) {
            if (session.finishComposing() && !handled) {
               result.set(true);
               // When this is called on the view's thread, the posted block runs after this method
               // has returned. Its set(false) therefore cannot change the value returned below; it
               // only clears composing afterwards.
               view.post(() -> {
                  AppMethodBeat.i(101098);
                  LatinInputBridge.getInstance().clearComposing();
                  result.set(false);
                  AppMethodBeat.o(101098);
               });
            }
         }
      }

      boolean consumed = result.get();
      AppMethodBeat.o(101072);
      return consumed;
   }

   @Override
   public void onStart() {
      AppMethodBeat.i(101056);
      if (ImeGlobal.imeService != null) {
         // Drops any connection that setInputConnection installed.
         ImeGlobal.imeService.setFakeInputConnection(null);
         if (ImeGlobal.imeService.inputController != null) {
            ImeGlobal.imeService.inputController.onDeprecatedReset();
         }

         EventBus3.getDefault().post(new IntEvent(0));
      }

      AppMethodBeat.o(101056);
   }

   /**
    * Neither text nor newCursorPosition is read. The only effect is switching the provider's input
    * type to NORMAL_INPUT.
    */
   @Override
   public void commitText(CharSequence text, int newCursorPosition) {
      AppMethodBeat.i(101083);
      ServiceLocator2.get(ImeInputProvider.class).setInputType(BaiduIMEInputType.NORMAL_INPUT);
      AppMethodBeat.o(101083);
   }

   @Override
   public void onEnd() {
      AppMethodBeat.i(100810);
      // The key code is passed before the panel is shown; onFocus follows the same order with 72.
      ImeGlobal.imeService.inputController.handleKeyPress2(4);
      ImeGlobal.imeService.inputController.showPanelNow();
      AppMethodBeat.o(100810);
   }

   @Override
   public void onPause() {
      AppMethodBeat.i(100821);
      FontSwitchView.getInstance().cancelHide();
      AppMethodBeat.o(100821);
   }

   @Override
   public void onResume() {
      AppMethodBeat.i(100761);
      if (ImeGlobal.activeDialog != null) {
         ImeGlobal.activeDialog.dismiss();
         // Clearing the field after dismiss turns a second onResume into a no-op.
         ImeGlobal.activeDialog = null;
      }

      AppMethodBeat.o(100761);
   }

   @Override
   public CharSequence getText() {
      AppMethodBeat.i(101076);
      // The text comes from ClipboardUtils.getClipboardText for the application context, not from
      // the editor.
      CharSequence text = ClipboardUtils.getClipboardText(AppConfig3.getApplication());
      AppMethodBeat.o(101076);
      return text;
   }

   @Override
   public InputConnection getInputConnection() {
      AppMethodBeat.i(101087);
      InputConnection connection = ImeGlobal.imeService.getSysConnection();
      AppMethodBeat.o(101087);
      return connection;
   }

   @Override
   public void onFocus() {
      AppMethodBeat.i(100817);
      ImeGlobal.imeService.inputController.handleKeyPress2(72);
      ImeGlobal.imeService.inputController.showPanelNow();
      AppMethodBeat.o(100817);
   }

   @Override
   public void onBlur() {
      AppMethodBeat.i(100840);
      if (ImeGlobal.floatingWindowHolder != null) {
         // The handler byte is set before the popup is shown at the current keymap view.
         ImeGlobal.floatingWindowHolder.setPopupHandler((byte)36);
         ImeGlobal.floatingWindowHolder.showPopup(ImeGlobal.imeService.getKeymapViewManager().getCurrentKeymapView(), false);
      }

      AppMethodBeat.o(100840);
   }

   @Override
   public void onCursorSelectionUpdate(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
      AppMethodBeat.i(101065);
      // Only one receiver gets the update. It is the smart predictor when the switch is on, with
      // no null check on the service; otherwise it is the controller, and only if both it and the
      // service exist.
      if (SmartPredictSwitch.isOn()) {
         ImeGlobal.imeService.getSmartPredictor().onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
      } else if (ImeGlobal.imeService != null && ImeGlobal.imeService.inputController != null) {
         ImeGlobal.imeService.inputController.updateCandidateRect(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
      }

      AppMethodBeat.o(101065);
   }

   @Override
   public boolean performEditorAction(int actionCode) {
      AppMethodBeat.i(100832);
      boolean performed = ImeGlobal.imeService.getSysConnection().performEditorAction(actionCode);
      AppMethodBeat.o(100832);
      return performed;
   }

   /**
    * newCursorPosition is not read, and the position passed on is always 1. Example:
    * setComposingText("ab", 5) ends in connection.setComposingText("ab", 1) on the direct path.
    */
   @Override
   public boolean setComposingText(CharSequence text, int newCursorPosition) {
      AppMethodBeat.i(100828);
      InputConnection connection = ImeGlobal.imeService.getSysConnection();
      // The same connection is passed as the call target and again as sysConnection, so both
      // dispatch paths act on the system connection or on its wrapper.
      JoinPoint joinPoint = JoinPointFactory.newInvoker(composingTextJoinPoint, this, connection, text, Boxing.boxInt(1));
      boolean composed = Boxing.unboxBoolean(
         dispatchComposingText(this, connection, text, 1, joinPoint, InputConnectionAspect.aspectOf(), (ProceedingCall)joinPoint, connection, text, 1)
      );
      AppMethodBeat.o(100828);
      return composed;
   }

   @Override
   public void setInputConnection(InputConnection connection) {
      AppMethodBeat.i(101060);
      if (ImeGlobal.imeService != null) {
         ImeGlobal.imeService.setFakeInputConnection(connection);
      }

      AppMethodBeat.o(101060);
   }

   public static void initTrace() {
      AppMethodBeat.i(101117);
      JoinPointFactory factory = new JoinPointFactory("ImeDependency.java", ImeDependency.class);
      // Describes a "method-call" join point for InputConnection.setComposingText(CharSequence,
      // int) returning boolean, with parameter names arg0 and arg1.
      composingTextJoinPoint = factory.createMethodId(
         "method-call",
         factory.parseMethod(
            "401",
            "setComposingText",
            "android.view.inputmethod.InputConnection",
            "java.lang.CharSequence:int",
            "arg0:arg1",
            "",
            "boolean"
         ),
         131
      );
      AppMethodBeat.o(101117);
   }

   static {
      AppMethodBeat.i(101103);
      initTrace();
      AppMethodBeat.o(101103);
   }

   // Woven advice around the setComposingText call.
   public static final Object dispatchComposingText(
      ImeDependency target,
      InputConnection connection,
      CharSequence text,
      int cursorPosition,
      JoinPoint joinPoint,
      InputConnectionAspect aspect,
      ProceedingCall proceedingCall,
      InputConnection sysConnection,
      CharSequence sysText,
      int sysCursorPosition
   ) {
      AppMethodBeat.i(101113);
      Object result;
      // If the aspect reports the system connection inactive, the call goes straight to the
      // connection. Otherwise it goes to the secondary wrapper from SysInputConnectionHelper, and
      // that wrapper's boolean is boxed into the result.
      if (!InputConnectionAspect.isSystemConnectionActive(aspect)) {
         result = Boxing.boxBoolean(setComposingTextDirect(target, connection, text, cursorPosition, proceedingCall));
      } else {
         result = SysInputConnectionHelper.getSecondaryWrapper(sysConnection).setComposingText(sysText, sysCursorPosition);
      }

      AppMethodBeat.o(101113);
      return result;
   }

   /**
    * proceedingCall arrives here as joinPoint and is not read; the result is the connection's own
    * return value.
    */
   public static final boolean setComposingTextDirect(ImeDependency target, InputConnection connection, CharSequence text, int cursorPosition, JoinPoint joinPoint) {
      AppMethodBeat.i(101105);
      boolean composed = connection.setComposingText(text, cursorPosition);
      AppMethodBeat.o(101105);
      return composed;
   }
}
