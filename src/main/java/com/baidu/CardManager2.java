/*
 * Implements CardDataSource with a fixed list of four card modules, a template-load listener, and
 * two resources. The listener exists from construction. The card data manager and the disk cache
 * exist only between init and release. getConfig and getStore return whatever those two fields
 * hold at the time, so they are null before init and again after release.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.card.module.AppTools;
import com.baidu.input.ime.searchservice.card.module.InputMethod;
import com.baidu.input.ime.searchservice.card.module.PasteBoard;
import com.baidu.input.ime.searchservice.card.module.Sharer;

import java.util.ArrayList;
import java.util.List;

public class CardManager2 implements CardDataSource {
    public DiskResourceCache videoCard;
    public CardDataManager cardDataManager;
    public TemplateLoadCallback eventListener;

    public CardManager2() {
        AppMethodBeat.i(107237);
        // Created in the constructor, so getPanel returns a listener even before init. onSuccess
        // turns each finished template load into a debug line and, when a query is present, a
        // statistics count.
        this.eventListener = new TemplateLoadCallback() {

            @Override
            public void onSuccess(ParamBundle bundle, ModuleGroup moduleGroup) {
                AppMethodBeat.i(144312);
                String label = moduleGroup.getLabel();
                // Each bundle value is optional: a missing TemplateId or Query stays null and a
                // missing Index becomes -1. A present value of another type makes the cast throw
                // ClassCastException.
                Object templateIdValue = bundle.get("TemplateId");
                String query = null;
                String templateId;
                if (templateIdValue != null) {
                    templateId = (String) templateIdValue;
                } else {
                    templateId = null;
                }
                Object queryValue = bundle.get("Query");
                if (queryValue != null) {
                    query = (String) queryValue;
                }
                Object indexValue = bundle.get("Index");
                int index = indexValue != null ? ((Integer) indexValue).intValue() : -1;
                Logger11.debug("Card", label + ", " + templateId + ", " + query + ", " + index);
                if (query != null) {
                    // The key joins mode name, template id, label, index and query with
                    // underscores. For example, mode name X, template t7, label L, index 2 and
                    // query cat give X_t7_L_2_cat, and a null template id appears as the text
                    // null. The input mode indexes TYPE_NAMES directly, so it must be within that
                    // array.
                    StatisticsManager.getInstance().addCount(50125, TypeTabItem.TYPE_NAMES[InputState.getInputMode()] + "_" + templateId + "_" + label + "_" + index + "_" + query);
                }
                AppMethodBeat.o(144312);
            }

            // The start of a call is ignored.
            @Override
            public void onStart(ParamBundle bundle, ModuleGroup moduleGroup) {
            }
        };
        AppMethodBeat.o(107237);
    }

    @Override // com.baidu.CardDataSource
    public TemplateLoadCallback getPanel() {
        return this.eventListener;
    }

    @Override // com.baidu.CardDataSource
    public List<NamedItem5> loadItems(Context context) {
        AppMethodBeat.i(107249);
        // A new list is built on every call, always in the order AppTools, InputMethod,
        // PasteBoard, Sharer, each bound to the given context.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new AppTools(context));
        arrayList.add(new InputMethod(context));
        arrayList.add(new PasteBoard(context));
        arrayList.add(new Sharer(context));
        AppMethodBeat.o(107249);
        return arrayList;
    }

    @Override // com.baidu.CardDataSource
    public ImageLoader3 getConfig() {
        return this.cardDataManager;
    }

    @Override // com.baidu.CardDataSource
    public DiskCache getStore() {
        return this.videoCard;
    }

    @Override // com.baidu.CardDataSource
    public void notifyStatus(int i, String str) {
        AppMethodBeat.i(107260);
        // Status is reported only while logging is on.
        if (ServiceHolder3.getInstance().getEditService().isLogEnabled()) {
            StatLogger.report(i, str);
        }
        AppMethodBeat.o(107260);
    }

    @Override // com.baidu.CardDataSource
    public void init(Context context) {
        AppMethodBeat.i(107265);
        // The application context is kept so the manager does not hold on to a shorter-lived
        // context such as an activity.
        this.cardDataManager = new CardDataManager(context.getApplicationContext());
        // The disk cache lives in the card_video entry of the external cache location.
        this.videoCard = new DiskResourceCache(FilePathManager.getInstance().getExternalCacheFile("card_video"));
        AppMethodBeat.o(107265);
    }

    @Override // com.baidu.CardDataSource
    public void release() {
        AppMethodBeat.i(107267);
        // Both fields are dereferenced without checks, so release before init, or a second
        // release, throws NullPointerException. Nulling the fields makes the getters report null
        // afterwards.
        this.cardDataManager.release();
        this.cardDataManager = null;
        this.videoCard.close();
        this.videoCard = null;
        AppMethodBeat.o(107267);
    }
}
