package com.baidu.input.shop.ui.emotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.baidu.ActivityRouter2;
import com.baidu.FragmentEmotionShopBinding;
import com.baidu.input.layout.store.emoji.EmojiStoreListMode;
import com.baidu.input.layout.store.search.EmojiStoreSrchActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The emotion tab of the shop's home: the search bar and the entry to the user's emotions over
 * the emoji packages of the store, as the store lists them; a package opens its detail.
 */
public class EmotionShopFragment extends Fragment {
    /** The router's "my emotions" item. */
    private static final byte MY_EMOTIONS = 72;

    private FragmentEmotionShopBinding binding;
    private EmojiStoreListMode listMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEmotionShopBinding.inflate(inflater, container, false);
        listMode = new EmojiStoreListMode(requireContext(), 0);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
        // The list stays below the app bar as the bar scrolls away.
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        View list = listMode.getView();
        if (list.getParent() instanceof ViewGroup) {
            ((ViewGroup) list.getParent()).removeView(list);
        }
        binding.getRoot().addView(list, params);
        binding.searchEditText.setOnClickListener(v -> startActivity(new Intent(requireContext(),
                EmojiStoreSrchActivity.class).putExtra("view_type", 1)));
        binding.settingsImage.setOnClickListener(v ->
                ActivityRouter2.navigate(requireContext(), MY_EMOTIONS, null));
        listMode.refresh();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listMode != null) {
            listMode.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (listMode != null) {
            listMode.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listMode != null) {
            listMode.onDestroy();
            listMode = null;
        }
    }
}
