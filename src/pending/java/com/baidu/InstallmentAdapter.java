/*
 * List adapter that shows installment entities, each in an inflated row with a title and a
 * subtitle. setInstallments swaps the backing list and notifies attached views. getView reuses
 * convertView and its ViewHolder, then styles the row as checked or unchecked from the entity.
 */
package com.baidu;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.entitiy.InstallmentEntity;

import java.util.List;

/**
 * 分期数据适配器
 *
 */

public class InstallmentAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; null until setInstallments is called, and getCount reports 0
     * while it is null.
     */
    public List<InstallmentEntity> installments;
    public Context context;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public InstallmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据源
     *
     * @param installments 数据源
     */
    public void setInstallments(List<InstallmentEntity> installments) {
        AppMethodBeat.i(9813);
        this.installments = installments;
        // Tells attached list views to query the count and rows again.
        notifyDataSetChanged();
        AppMethodBeat.o(9813);
    }


    @Override
    public int getCount() {
        AppMethodBeat.i(9817);
        int size = installments == null ? 0 : installments.size();
        AppMethodBeat.o(9817);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(9850);
        InstallmentEntity entity = getInstallment(position);
        AppMethodBeat.o(9850);
        return entity;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not distinguish rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(9845);
        InstallmentEntity installment = getInstallment(position);
        // Positions past the end give null, and the given convertView, possibly null, is returned
        // unchanged.
        if (installment == null) {
            AppMethodBeat.o(9845);
            return convertView;
        }
        if (convertView == null) {
            // Inflated without attaching to a parent; the holder caches the three child views in
            // the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R3.layout.period_list_item, null, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        // A recycled view whose tag is not a ViewHolder is returned without being bound.
        if (convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.titleView.setText(installment.getTitle());
            holder.subTitleView.setText(installment.getSubTitle());
            // Both states use the same text sizes (14 and 10 dip) and differ only in colors and
            // background; each branch sets every property, so a recycled row never keeps the other
            // state's look.
            if (installment.isChecked()) {
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                holder.titleView.setTextColor(context.getResources().getColor(
                        R3.color.period_item_checked_color));
                holder.subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                holder.subTitleView.setTextColor(context.getResources().getColor(
                        R3.color.period_item_checked_color));
                holder.itemView.setBackground(
                        context.getResources().getDrawable(R3.drawable.period_item_checked_background_shape));
            } else {
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                holder.titleView.setTextColor(context.getResources().getColor(R3.color.title_color));
                holder.subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                holder.subTitleView.setTextColor(context.getResources().getColor(
                        R3.color.period_item_sub_title_color));
                holder.itemView.setBackground(
                        context.getResources().getDrawable(R3.drawable.period_background_shape));
            }
        }
        AppMethodBeat.o(9845);
        return convertView;
    }

    /**
     * 根据位置获取分期数据
     *
     * @param position 当前获取的位置
     * @return 分期数据项
     */
    public InstallmentEntity getInstallment(int position) {
        AppMethodBeat.i(9822);
        // Expects a non-null list and checks only the upper bound; for example, with size 3,
        // position 3 returns null.
        if (position < installments.size()) {
            InstallmentEntity installmentEntity = installments.get(position);
            AppMethodBeat.o(9822);
            return installmentEntity;
        }
        AppMethodBeat.o(9822);
        return null;
    }

    /**
     * 分期列表项视图的缓存持有者
     */
    public static class ViewHolder {
        /**
         * 分期列表项视图
         */
        public View itemView;
        /**
         * 列表项标题视图
         */
        public TextView titleView;

        /**
         * 列表项子标题视图
         */
        public TextView subTitleView;

        /**
         * 构造方法
         * @param view 列表项视图
         */
        public ViewHolder(View view) {
            AppMethodBeat.i(9798);
            // The row root, title and subtitle are looked up once per inflated view.
            itemView = view.findViewById(R3.id.period_item_view);
            titleView = view.findViewById(R3.id.period_title);
            subTitleView = view.findViewById(R3.id.period_sub_title);
            AppMethodBeat.o(9798);
        }
    }
}
