/*
 * Shows one theme category as a brand title above a horizontal row of skins. Construction inflates
 * the item layout, wires a RecyclerView to a SkinExteriorAdapter and fills it through bindData.
 * Clicks on a skin go to whichever OnSkinApplyListener is set at that moment. selectBrand marks
 * one group of the constructor's category as selected and refreshes the whole list.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.mechanicalkb.MlKbActivity;
import com.baidu.input_vivo.R;

@SuppressLint("ViewConstructor")
public class MlKbExteriorView extends RelativeLayout {
    public ThemeCategory data;
    /**
     * Handed to the adapter on each bindData together with the category.
     */
    public boolean selectable;
    public SkinExteriorAdapter adapter;
    public SimulationSkinController presenter;
    public TextView brandText;
    public MlKbActivity.OnSkinApplyListener skinApplyListener;

    /**
     * 构造
     */
    public MlKbExteriorView(Context context, ThemeCategory data, boolean selectable, SimulationSkinController presenter) {
        super(context);
        AppMethodBeat.i(132115);
        this.data = data;
        this.selectable = selectable;
        this.presenter = presenter;
        initView(context, data);
        AppMethodBeat.o(132115);
    }

    /**
     * 加载布局
     */
    public final void initView(Context context, ThemeCategory data) {
        AppMethodBeat.i(132116);
        LayoutInflater infalter = LayoutInflater.from(context);
        // Inflated without a root, so the root layout parameters in the layout file are not
        // applied when the view is added here.
        View view = infalter.inflate(R.layout.ml_kb_exterior_item, null);
        initViews(view, data);
        addView(view);
        AppMethodBeat.o(132116);
    }

    public void setOnSkinApplyListener(MlKbActivity.OnSkinApplyListener skinApplyListener) {
        this.skinApplyListener = skinApplyListener;
    }

    /**
     * Only replaces the field; the adapter keeps the presenter given at construction as its
     * listener.
     */
    public void setPresenter(SimulationSkinController presenter) {
        this.presenter = presenter;
    }

    /**
     * 初始化主体布局，并设置对应数据
     */
    public final void initViews(View view, ThemeCategory data) {
        AppMethodBeat.i(132117);
        brandText = view.findViewById(R.id.brand_text);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                AppMethodBeat.i(145701);
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets a 20dp left inset, and every item gets a 16dp gap on its
                // right.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = DensityUtils.dpToPx(20f);
                }
                outRect.right = DensityUtils.dpToPx(16f);
                AppMethodBeat.o(145701);
            }
        });

        adapter = new SkinExteriorAdapter(view.getContext());
        adapter.setListener(presenter);
        recyclerView.setAdapter(adapter);
        // The listener field is read on each click, so setOnSkinApplyListener works even after
        // construction. With no listener set, clicks are ignored.
        adapter.setClickListener((pos, data1) -> {
            AppMethodBeat.i(132121);
            if (skinApplyListener != null) {
                skinApplyListener.onSkinApply(pos, data1);
            }
            AppMethodBeat.o(132121);
        });
        bindData(data);
        AppMethodBeat.o(132117);
    }

    /**
     * A null name leaves the current brand text unchanged, but the themes are always handed to the
     * adapter.
     */
    public void bindData(ThemeCategory data) {
        AppMethodBeat.i(132118);
        String name = data.getName();
        if (null != name) {
            brandText.setText(name);
        }
        adapter.setThemes(data, selectable);
        AppMethodBeat.o(132118);
    }

    /**
     * 设置被选择的品牌
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectBrand(String value) {
        // Selection is exclusive: the group whose theme id equals value is marked and every other
        // group is cleared. With no match, or a null value against non-null ids, no group stays
        // selected. It walks the category given to the constructor, not one passed later to
        // bindData.
        AppMethodBeat.i(132119);
        for (int i = 0; i < data.getGroups().size(); i++) {
            if (TextUtils.equals(value,data.getGroups().get(i).theme.id)) {
                data.getGroups().get(i).selected = true;
            } else {
                data.getGroups().get(i).selected = false;
            }
        }
        // Uses a full refresh, since any number of rows may have changed selection.
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(132119);
    }

    /**
     * Callback taking an item position and its category.
     */
    public interface ItemSelectListener {
        void onItemSelected(int position, ThemeCategory data);
    }
}
