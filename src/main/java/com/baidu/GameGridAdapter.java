/*
 * Shows a grid of games in a RecyclerView. setItems replaces the backing list and refreshes,
 * onCreateViewHolder inflates one cell layout, and onBindViewHolder passes the item at the
 * position to GameViewHolder.bind. A holder draws either a placeholder cell (type code 0: fixed
 * image, no count, no click action) or a real game. A real game gets a Glide-loaded icon, an
 * online count kept in CmgamePrefs per game id, and a click that starts the game.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class GameGridAdapter extends RecyclerView.Adapter {
    /**
     * The list is owned by the adapter and only refilled by copying in setItems, so later changes
     * to a caller's list do not reach it.
     */
    public List<GameInfo> items;

    public GameGridAdapter() {
        AppMethodBeat.i(59688);
        items = new ArrayList<>();
        AppMethodBeat.o(59688);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(59695);
        int size = items.size();
        AppMethodBeat.o(59695);
        return size;
    }

    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AppMethodBeat.i(59692);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds8.cmgame_sdk_item_game_grid, viewGroup, false);

        GameViewHolder gameViewHolder = new GameViewHolder(view);
        AppMethodBeat.o(59692);
        return gameViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(59705);
        // There is only one view type and every holder comes from onCreateViewHolder, so the cast
        // holds.
        bindItem(((GameViewHolder) holder), position);
        AppMethodBeat.o(59705);
    }

    public void bindItem(GameViewHolder holder, int position) {
        AppMethodBeat.i(59698);
        holder.bind(items.get(position));
        AppMethodBeat.o(59698);
    }

    public void setItems(List<GameInfo> items) {
        AppMethodBeat.i(59701);
        // The same list object is cleared and then refilled. Callers must not pass this adapter's
        // own items list, since clear runs first and would leave nothing to copy.
        this.items.clear();
        this.items.addAll(items);
        // Full refresh: every visible row is bound again, with no per-item change animations.
        notifyDataSetChanged();
        AppMethodBeat.o(59701);
    }

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameView;
        public TextView onlineNumView;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(58926);
            icon = itemView.findViewById(ViewIds.gameIconIv);
            nameView = itemView.findViewById(ViewIds.gameNameTv);
            onlineNumView = itemView.findViewById(ViewIds.onlineNumTv);
            AppMethodBeat.o(58926);
        }

        public void bind(final GameInfo gameInfo) {
            AppMethodBeat.i(58938);
            if (gameInfo.getTypeCode() == 0) {//占位类型
                onlineNumView.setVisibility(View.GONE);
                nameView.setText(gameInfo.getGameName());
                // Cancels any Glide load still pending on a recycled view so that it cannot
                // overwrite the placeholder image set next.
                Glide.with(icon.getContext()).clear(icon);
                icon.setImageResource(DrawableIds.cmgame_sdk_stay_tuned_t);
                // Drops the listener a recycled real-game row may still carry, so placeholder
                // cells do nothing when clicked.
                itemView.setOnClickListener(null);
                AppMethodBeat.o(58938);
                return;
            }
            Glide.with(icon.getContext()).load(gameInfo.getGameIconUrl()).placeholder(DrawableIds.cmgame_sdk_default_loading_game_t).into(icon);
            nameView.setText(gameInfo.getGameName());

            // 获取存储在本地的在线人数
            int onlineNum = CmgamePrefs.getInt(gameInfo.getGameId(), RandomUtils.randomInRange(10000, 20000)) + RandomUtils.randomBelow(50);

            // 存储在线人数
            CmgamePrefs.putInt2(gameInfo.getGameId(), onlineNum);
            // The shown count grows on every bind because the stored value gets a random increment
            // from RandomUtils.randomBelow(50) before it is saved again. The first bind of a game
            // starts from a random default drawn from the 10000–20000 range. For example, a stored
            // 15000 plus an increment of 23 is displayed and saved as 15023.
            onlineNumView.setText(String.format(onlineNumView.getResources().getString(StringIds2.cmgame_sdk_format_online_num), onlineNum));

            // Made visible again because a recycled placeholder holder may have left it GONE.
            onlineNumView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(58958);
                    // A game with an empty name is not started when clicked.
                    if (!TextUtils.isEmpty(gameInfo.getGameName())) {
                        CmGameSdk.startGame(gameInfo);
                    }
                    AppMethodBeat.o(58958);
                }
            });
            AppMethodBeat.o(58938);
        }
    }
}
