package com.baidu;

/**
 * The candidate that a {@link CandidateDrawInfo} draw record belongs to; the record keeps it only to
 * hand it back to whoever draws or hit-tests the candidate.
 */
public class CandidateMeta {
}
