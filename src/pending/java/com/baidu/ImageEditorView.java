/*
 * Shows a horizontal list of image editor items and keeps it filled from an ImageEditorViewModel.
 * The constructor inflates the layout and sets up the RecyclerView. The view model, the adapter
 * binding and the item-list observer are set up only in onAttachedToWindow. That method then
 * either shows a no-network toast or asks the view model to load items. notifyItemById redraws one
 * row by finding its id in the adapter's data.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.imageeditor.ImageEditorViewModel;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;
import com.baidu.input.shopbase.widget.ImeShopToast;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class ImageEditorView extends FrameLayout {
    public final FilterTabBinding binding;
    public ImageEditorAdapter adapter;
    public LifecycleOwner lifecycleOwner;
    public ImageEditorViewModel viewModel;
    /**
     * Kept across attaches together with the owner it was created for.
     */
    private sh itemListObserver;
    private LifecycleOwner itemListObserverOwner;

    public ImageEditorView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        AppMethodBeat.i(34453);
        // Attached to this FrameLayout, so the binding's views become its children.
        FilterTabBinding inflate = FilterTabBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        // The layout manager and spacing are set here. The adapter is put on the RecyclerView only
        // in onAttachedToWindow, once it has a view model.
        setupRecyclerView();
        this.adapter = new ImageEditorAdapter();
        AppMethodBeat.o(34453);
    }

    /**
     * Static accessor through which the observer reaches the adapter.
     */
    public static final ImageEditorAdapter getAdapter(ImageEditorView view) {
        return view.adapter;
    }

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(34655);
        super.onAttachedToWindow();
        LifecycleOwner owner = ai.a(this);
        // Attaching throws unless a lifecycle owner is found for this view; the store owner below
        // has the same requirement.
        Intrinsics.checkNotNull(owner);
        this.lifecycleOwner = owner;
        gi storeOwner = ii.a(this);
        Intrinsics.checkNotNull(storeOwner);
        this.viewModel = (ImageEditorViewModel) new ei(storeOwner).a(ImageEditorViewModel.class);
        ImageEditorViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The adapter gets its view model before the RecyclerView starts using it.
        this.adapter.setViewModel(currentViewModel);
        this.binding.recyclerView.setAdapter(this.adapter);
        ImageEditorViewModel imageEditorViewModel = this.viewModel;
        if (imageEditorViewModel != null) {
            LiveData m = imageEditorViewModel.getItemList();
            LifecycleOwner lifecycleHolder = this.lifecycleOwner;
            if (lifecycleHolder != null) {
                // Updates reach the adapter only while the owner is active; one observer is kept
                // per owner, so re-attaching under the same owner does not add another.
                if (this.itemListObserver == null || this.itemListObserverOwner != lifecycleHolder) {
                    this.itemListObserverOwner = lifecycleHolder;
                    this.itemListObserver = new sh() {
                        @Override
                        public final void a(Object o) {
                            AppMethodBeat.i(70684);
                            // Each emitted list replaces the adapter's data as a whole.
                            List detailFilterList = (List) o;
                            ImageEditorAdapter imageEditorAdapter = ImageEditorView.getAdapter(ImageEditorView.this);
                            Intrinsics.checkNotNullExpressionValue(detailFilterList, "it");
                            imageEditorAdapter.setData(detailFilterList);
                            AppMethodBeat.o(70684);
                        }
                    };
                }
                m.a(lifecycleHolder, this.itemListObserver);
                // When offline, only the toast is shown and loadItems is skipped. The observer is
                // already registered, so later data still reaches the adapter.
                if (!NetworkUtil.isNetworkConnected(getContext())) {
                    ImeShopToast imeShopToast = ImeShopToast.INSTANCE;
                    Context context3 = getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    String network_not_available = getContext().getString(R.string.network_not_available);
                    Intrinsics.checkNotNullExpressionValue(network_not_available, "context.getString(R.string.network_not_available)");
                    ImeShopToast.showDefault(imeShopToast, context3, network_not_available, 0, 17, 0, 0, 52, null);
                    AppMethodBeat.o(34655);
                    return;
                }
                ImageEditorViewModel imageEditorViewModel2 = this.viewModel;
                if (imageEditorViewModel2 != null) {
                    // The load is requested only after the observer has been registered.
                    imageEditorViewModel2.loadItems();
                    AppMethodBeat.o(34655);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("lifecycleOwner");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Before the first attach the RecyclerView has no adapter, and nothing happens. Otherwise the
     * data is scanned in order for the first matching id; for example, ids [a, b, c] and "b" give
     * index 1, and notifyItemChanged(1) is called. No match leaves i at -1 and notifies nothing.
     */
    public final void notifyItemById(String id) {
        AppMethodBeat.i(34668);
        Intrinsics.checkNotNullParameter(id, "id");
        RecyclerView.Adapter adapter2 = this.binding.recyclerView.getAdapter();
        if (adapter2 != null) {
            Iterator it = ((ImageEditorAdapter) adapter2).getData().iterator();
            int i = 0;
            while (true) {
                if (it.hasNext()) {
                    if (Intrinsics.areEqual((Object) ((DetailFilterInfo) it.next()).getDetail().getId(), (Object) id)) {
                        break;
                    }
                    i++;
                } else {
                    i = -1;
                    break;
                }
            }
            if (i != -1) {
                adapter2.notifyItemChanged(i);
            }
        }
        AppMethodBeat.o(34668);
    }

    public final void setupRecyclerView() {
        AppMethodBeat.i(34674);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout in the
        // normal, unreversed order.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(ViewExtensionKt.dpToPx(8), ViewExtensionKt.dpToPx(16)));
        AppMethodBeat.o(34674);
    }
}
