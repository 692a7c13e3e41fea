package com.baidu;

/**
 * The candidate text drawer's renderer slot; the drawing itself runs through the drawer's layout
 * manager and, while the scene popup shows, through {@link CandidateRenderer2}.
 */
public class CandidateRenderer {
}
