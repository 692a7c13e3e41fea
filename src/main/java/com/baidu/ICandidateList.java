package com.baidu;

/**
 * The list of candidates that a keymap panel shows in its list region (CandidateView3 and its
 * variants). The panel drives the list through the list's own class; nothing is called through
 * this type yet, so it declares no members.
 */
public interface ICandidateList {
}
