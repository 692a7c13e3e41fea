/*
 * Turns candidate-bar touches into accessibility announcements for the input method. onCandidate
 * picks an AccessibilityEvent type from the action, asks getKeyDescription for spoken text and
 * hands both to the AccessibilityHelper. getKeyDescription branches on the hit type and key-code
 * bits and passes function keys to getFunctionDescription. Both describers may switch off the
 * caller's Toggle for certain keys, a side effect onCandidate passes through.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input_vivo.R;

@TargetApi(14)
public class KeyAccessibilityDelegate implements AccessibilityHelper.OnCandidateSetListener {
   public AccessibilityHelper keyHandler;

   public KeyAccessibilityDelegate(AccessibilityHelper keyHandler) {
      this.keyHandler = keyHandler;
   }

   public final String getKeyDescription(CandidateView5 view, CandidateView5.CandidateHit hit, AccessibilityHelper.Toggle toggle) {
      AppMethodBeat.i(141077);
      // Only three hit types produce text; any other type yields null, which onCandidate
      // dispatches as an event without text.
      byte hitType = hit.getHitType();
      String description;
      if (hitType != 1) {
         if (hitType != 16) {
            if (hitType != 26) {
               description = null;
            } else {
               description = AppConfig3.getApplication().getString(R.string.accessibility_word_clear);
            }
         } else {
            CandidateWord word = hit.getWord();
            // A redirecting word is swapped for the candidate at its target index, when that index
            // is from 1 to the candidate total inclusive, so the announcement describes the
            // target.
            if (word != null && word.isRedirect) {
               short target = word.getTargetIndex();
               if (target > 0 && target <= view.getLayout().getEngineState().candidateList.getStats().total) {
                  hit = CandidateView5.CandidateHit.fromWordData(view.getLayout().getEngineState().candidateList.getWord(target));
               }
            }

            // The key code splits into a type in bits 16 to 23 and a value in the low 16 bits;
            // 0x0B0005 gives type 720896 and value 5.
            int keyType = hit.getKeyCode() & 0xff0000;
            int keyValue = hit.getKeyCode() & 0xffff;
            if (keyType != 65536) {
               if (keyType != 131072) {
                  if (keyType != 720896) {
                     if (keyType != 983040) {
                        // Any unlisted type speaks the low 16 bits as a single UTF-16 character.
                        description = String.valueOf((char) keyValue);
                     } else if (keyValue == 14) {
                        description = this.getFunctionDescription(view, hit.getFunctionIndex(), toggle);
                     } else {
                        description = this.keyHandler.getStringAt(keyValue);
                        if (keyValue == 31 && toggle != null) {
                           toggle.setEnabled(false);
                        }
                     }
                  } else {
                     // Only the low four bits pick the name, so values 3 and 19 give the same
                     // name.
                     description = this.keyHandler.getNameAt(keyValue & 0xf);
                  }
               } else {
                  description = hit.getText();
                  // The first two characters are dropped, so text of exactly two characters
                  // becomes empty and onCandidate adds no text.
                  if (description != null && description.length() > 1) {
                     description = description.substring(2);
                  }
               }
            } else {
               description = hit.getText();
            }
         }
      } else {
         description = this.keyHandler.getStringAt(9);
      }

      AppMethodBeat.o(141077);
      return description;
   }

   @Override
   public void onCandidate(CandidateView5 view, CandidateView5.CandidateHit hit, int action, AccessibilityHelper.Toggle toggle) {
      AppMethodBeat.i(141078);
      // A null hit dispatches nothing.
      if (hit == null) {
         AppMethodBeat.o(141078);
      } else {
         // Only actions 9 and 10 obtain an event, each with its own type; action 7 and every other
         // value dispatch nothing.
         if (action != 7) {
            AccessibilityEvent event = null;
            if (action != 9) {
               if (action == 10) {
                  event = AccessibilityEvent.obtain(256);
               }
            } else {
               event = AccessibilityEvent.obtain(128);
            }

            String description;
            if (event != null) {
               description = this.getKeyDescription(view, hit, toggle);
               // A null or empty description still dispatches the event, only without text.
               if (!TextUtils.isEmpty(description)) {
                  event.getText().add(description);
               }

               this.keyHandler.dispatchEvent(hit, event);
            }
         }

         AppMethodBeat.o(141078);
      }
   }

   /**
    * Maps the function code at the given slot to text: the fixed codes use keymap names, helper
    * strings or app resources, and codes 3843 to 3847 and 3849 also switch the toggle off. Other
    * codes go through MenuFunctionCodes. A negative index, an unknown code or a missing resource
    * yields null.
    */
   public final String getFunctionDescription(CandidateView5 view, int index, AccessibilityHelper.Toggle toggle) {
      AppMethodBeat.i(141079);
      String description;
      if (index >= 0) {
         short code = view.getFunctionCode(index);
         switch (code) {
            case 3841:
               description = KeymapSwitcher.getKeymapName(0, view.getLayout().getEngineState().candidateList.keymapData);
               AppMethodBeat.o(141079);
               return description;
            case 3842:
               description = KeymapSwitcher.getKeymapName(1, view.getLayout().getEngineState().candidateList.keymapData);
               AppMethodBeat.o(141079);
               return description;
            case 3843:
               if (toggle != null) {
                  toggle.setEnabled(false);
               }
               description = this.keyHandler.getStringAt(72);
               AppMethodBeat.o(141079);
               return description;
            case 3844:
               if (toggle != null) {
                  toggle.setEnabled(false);
               }
               description = this.keyHandler.getStringAt(73);
               AppMethodBeat.o(141079);
               return description;
            case 3845:
               if (toggle != null) {
                  toggle.setEnabled(false);
               }
               description = this.keyHandler.getValueAt(2);
               AppMethodBeat.o(141079);
               return description;
            case 3846:
               if (toggle != null) {
                  toggle.setEnabled(false);
               }
               description = this.keyHandler.getStringAt(7);
               AppMethodBeat.o(141079);
               return description;
            case 3847:
               if (toggle != null) {
                  toggle.setEnabled(false);
               }
               description = this.keyHandler.getValueAt(3);
               AppMethodBeat.o(141079);
               return description;
            // These two codes share one label.
            case 3848:
            case 3851:
               description = ImeGlobal.imeService.getString(R.string.cand_input_type);
               AppMethodBeat.o(141079);
               return description;
            case 3849:
               if (toggle != null) {
                  toggle.setEnabled(false);
               }
               description = this.keyHandler.getValueAt(4);
               AppMethodBeat.o(141079);
               return description;
            case 3850:
               description = ImeGlobal.imeService.getString(R.string.cand_mi_ope);
               AppMethodBeat.o(141079);
               return description;
            default:
               // A non-zero title resource takes precedence over getTitle; if that resource is
               // missing, the stack trace is printed and null is returned without falling back to
               // getTitle.
               MenuFunction function = MenuFunctionCodes.functionFromCode((short) code);
               if (function != null) {
                  try {
                     int titleRes = function.getTitleRes();
                     if (titleRes != 0) {
                        description = AppConfig3.getApplication().getString(titleRes);
                        AppMethodBeat.o(141079);
                        return description;
                     }
                     description = function.getTitle();
                     AppMethodBeat.o(141079);
                     return description;
                  } catch (Resources.NotFoundException e) {
                     e.printStackTrace();
                  }
               }
               break;
         }
      }

      AppMethodBeat.o(141079);
      return null;
   }
}
