/*
 * Holds the meeting star colour array, loaded from application resources when the interface is
 * initialised.
 */
package com.baidu;

import com.baidu.input_vivo.R;

public interface MeetingColors {
    public static final int[] meetingStarColors = AppConfig3.getApplication().getResources().getIntArray(R.array.meeting_all_star_color);
}
