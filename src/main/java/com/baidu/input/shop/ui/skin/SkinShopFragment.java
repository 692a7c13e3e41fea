package com.baidu.input.shop.ui.skin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.baidu.FragmentSkinShopBinding;
import com.baidu.input.shopbase.constants.SearchType;
import com.baidu.input.shopbase.search.ShopSearchActivity;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;
import com.baidu.input.shop.ui.skin.rank.SkinRankItemFragment;
import com.baidu.input_vivo.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The skin tab of the shop's home: the search bar and the entry to the user's skins over the
 * skins of the shop, the hottest first (the skin ranking's first list); a skin opens its detail.
 */
public class SkinShopFragment extends Fragment {
    /** The ranking list that the tab shows: the most downloaded skins. */
    private static final int HOT_RANK_ID = 1;

    private FragmentSkinShopBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSkinShopBinding.inflate(inflater, container, false);
        FrameLayout list = new FrameLayout(requireContext());
        list.setId(R.id.skin_shop_list);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
        // The list stays below the app bar as the bar scrolls away.
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        binding.contentContainer.addView(list, params);
        binding.searchEditText.setOnClickListener(v -> ShopSearchActivity.startSearch(requireContext(),
                getString(R.string.skin_shop_search_hint), SearchType.SKIN).start(requireContext()));
        binding.imageSettings.setOnClickListener(v ->
                SkinMineActivity.Companion.buildRoute(requireContext(), null).start(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.skin_shop_list) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.skin_shop_list, SkinRankItemFragment.Companion.newInstance(HOT_RANK_ID))
                    .commit();
        }
    }
}
