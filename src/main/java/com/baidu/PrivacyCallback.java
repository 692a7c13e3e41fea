package com.baidu;

import android.content.Context;

import com.baidu.input.privacy.api.data.PrivacyRecord;

/** The privacy service: shows the list of privacy categories and keeps records of personal data that was used. */
public interface PrivacyCallback {
    /** Opens the list of privacy categories from the given context. */
    void openCategoryList(Context context);

    /** Keeps a record that personal data was used. */
    void recordPrivacy(PrivacyRecord record);
}
