/*
 * Loads AR emoticon materials from the shared material repository and hands them to the task
 * listener as a list of ContentItem2 wrappers. start() triggers the load, and the callback reports
 * onStart and then onSuccess with the filled items list.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class AREmoticonShowLoader extends BaseTask3 {
    public List<ContentItem2> items;

    public AREmoticonShowLoader() {
        AppMethodBeat.i(120431);
        this.items = new ArrayList<>();
        AppMethodBeat.o(120431);
    }

    @Override
    public void start() {
        AppMethodBeat.i(120434);
        // Each delivery rebuilds items from scratch. If no listener is set, the result is dropped
        // and items keeps its old contents.
        MaterialRepository.getInstance(AppContext.getContext()).loadMaterials(list -> {
            AppMethodBeat.i(120438);
            Log.i("AREmoticonShowLog", "fetchData");
            if (this.listener == null) {
                AppMethodBeat.o(120438);
                return;
            }
            this.listener.onStart();
            Log.i("AREmoticonShowLog", "after onEnd");
            if (this.items == null) {
                this.items = new ArrayList<>(list.size());
            }
            this.items.clear();
            for (AREmojiInfo info : list) {
                this.items.add(new ContentItem2(info));
            }
            this.listener.onSuccess(this.items);
            AppMethodBeat.o(120438);
        });
        AppMethodBeat.o(120434);
    }
}
