/*
 * Scheme handler identified by the token opensubmitTextWithClear, whose commit type is Submit.
 */
package com.baidu;

import com.baidu.input.business.imescheme.handlers.CommitType;

public final class SubmitTextWithClearAction extends ImeSchemeHandler {
   @Override
   public CommitType getCommitType() {
      return CommitType.Submit;
   }

   @Override
   public String getToken() {
      return "opensubmitTextWithClear";
   }
}
