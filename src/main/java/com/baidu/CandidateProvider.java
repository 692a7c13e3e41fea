/*
 * Builds LogoMenuItem lists from icon and bitmap lists plus an int, and returns a candidate list.
 */
package com.baidu;

import android.graphics.Bitmap;

import java.util.List;

public interface CandidateProvider {
    List<LogoMenuItem> buildCandidates(List<CandDistributeIcon> list, List<Bitmap> list2, int i);

    List<LogoMenuItem> getCandidates();
}
