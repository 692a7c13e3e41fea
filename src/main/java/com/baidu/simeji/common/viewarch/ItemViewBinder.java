package com.baidu.simeji.common.viewarch;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Used to render {@link VH} items within a {@link androidx.recyclerview.widget.RecyclerView}.
 *
 * @param <T> Type of class to show
 * @param <VH> Type of view holder to show it with
 */
abstract public class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

  /**
   * Stays null until set.
   */
  public MultiTypeAdapter adapter;

  /**
   * Creates a {@link VH} for the given parent.
   *
   * @param inflater {@link LayoutInflater} to allow you to setup your {@link VH}
   * @param parent the parent {@link ViewGroup} of the {@link VH}
   * @return {@link VH} that can render your items
   */
  public abstract VH onCreateViewHolder(
      LayoutInflater inflater, ViewGroup parent);

  /**
   * Render a {@link VH} for the given {@link T} item
   *
   * @param holder {@link VH} that you need to update to represent your item
   * @param item {@link T} object to be rendered by your {@link VH}
   */
  public abstract void onBindViewHolder(VH holder, T item);

  /**
   * Render a {@link VH} for the given {@link T} item
   *
   * @param holder {@link VH} that you need to update to represent your item
   * @param item {@link T} object to be rendered by your {@link VH}
   * @param payloads payloads for the update
   */
  public void onBindViewHolder(
      VH holder, T item, List<Object> payloads) {
    onBindViewHolder(holder, item);
  }

  public final MultiTypeAdapter getAdapter() {
    return adapter;
  }

  /**
   * Returns RecyclerView.NO_POSITION (-1) when the holder has no current adapter position.
   */
  public final int getPosition(RecyclerView.ViewHolder holder) {
    return holder.getAdapterPosition();
  }
}
