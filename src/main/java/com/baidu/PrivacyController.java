/*
 * Implements PrivacyCallback with two entry points: one starts the privacy category list activity
 * from the given context, the other stores a PrivacyRecord in the shared PrivacyRepo singleton.
 * Each rejects a null argument through Preconditions before doing anything else.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.privacy.api.data.PrivacyRecord;
import com.baidu.input.privacy.impl.repo.PrivacyRepo;
import com.baidu.input.privacy.impl.ui.PrivacyCategoryListActivity;

public final class PrivacyController extends AppStateHolder implements PrivacyCallback {
    @Override
    public void openCategoryList(Context context) {
        AppMethodBeat.i(80776);
        Preconditions.checkNotNullParameter(context, "context");
        context.startActivity(PrivacyCategoryListActivity.Companion.createIntent(context));
        AppMethodBeat.o(80776);
    }

    @Override
    public void recordPrivacy(PrivacyRecord record) {
        AppMethodBeat.i(80783);
        Preconditions.checkNotNullParameter(record, "record");
        PrivacyRepo.INSTANCE.addRecord(record);
        AppMethodBeat.o(80783);
    }
}
