/*
 * Declares no members of its own and only carries BaseCallback2's contract under another type.
 */
package com.baidu;

public interface CandidateViewCallback extends BaseCallback2 {
}
