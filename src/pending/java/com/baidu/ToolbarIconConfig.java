/*
 * Maps toolbar icon ids to drawable resources, with entries kept per float version value. A lazily
 * created singleton registers its default table in the constructor through the inherited
 * getOrCreate. getIconResId first runs loadIcons, a one-time step that can add three drawables
 * from another package. It then searches the inherited cache for an entry whose version equals the
 * caller's, falling back to the highest version. The first loadIcons call fixes what gets added,
 * because the initialized flag is set before any work.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Iterator;

public class ToolbarIconConfig extends DrawCache implements ToolbarIconProvider {
    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static volatile ToolbarIconConfig instance;
    /**
     * Written false by the constructor, then set true only once by loadIcons.
     */
    public boolean initialized;

    public static ToolbarIconConfig getInstance() {
        AppMethodBeat.i(40485);
        if (instance == null) {
            synchronized (ToolbarIconConfig.class) {
                if (instance == null) {
                    instance = new ToolbarIconConfig();
                }
            }
        }
        ToolbarIconConfig toolbarIconConfig = instance;
        AppMethodBeat.o(40485);
        return toolbarIconConfig;
    }

    public ToolbarIconConfig() {
        AppMethodBeat.i(40477);
        this.initialized = false;
        // The first three ids get entries at 14.0, and the next three reuse the same three
        // drawables at 14.0. The rest use 13.5.
        getOrCreate(3907, 14.0f, TorviRiaIconIds.torviria_vtoolbar_icon_edit_rom13_5);
        getOrCreate(3909, 14.0f, TorviRiaIconIds.torviria_toolbar_icon_back_rom13_5);
        getOrCreate(3908, 14.0f, TorviRiaIconIds.torviria_vtoolbar_icon_add_rom13_5);
        getOrCreate(3857, 14.0f, TorviRiaIconIds.torviria_vtoolbar_icon_edit_rom13_5);
        getOrCreate(3859, 14.0f, TorviRiaIconIds.torviria_toolbar_icon_back_rom13_5);
        getOrCreate(3874, 14.0f, TorviRiaIconIds.torviria_vtoolbar_icon_add_rom13_5);
        getOrCreate(3856, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_save_rom13_5);
        getOrCreate(3858, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_menu_rom13_5);
        getOrCreate(3860, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_share_rom13_5);
        getOrCreate(3861, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_more_rom13_5);
        getOrCreate(3862, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_timer_rom13_5);
        getOrCreate(3863, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_unlock_rom13_5);
        getOrCreate(3864, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_contact_rom13_5);
        getOrCreate(3865, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_list_rom13_5);
        getOrCreate(3866, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_sort_rom13_5);
        getOrCreate(3867, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_scan_rom13_5);
        getOrCreate(3868, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_delete_rom13_5);
        getOrCreate(3869, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_previous_rom13_5);
        getOrCreate(3870, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_next_rom13_5);
        getOrCreate(3871, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_settings_rom13_5);
        getOrCreate(3872, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_video_rom13_5);
        getOrCreate(3873, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_search_rom13_5);
        getOrCreate(3875, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_complete_rom13_5);
        getOrCreate(3876, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_message_rom13_5);
        getOrCreate(3877, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_option_rom13_5);
        getOrCreate(3878, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_choose_rom13_5);
        getOrCreate(3879, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_email_rom13_5);
        getOrCreate(3880, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_voice_rom13_5);
        getOrCreate(3881, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_adjust_font_rom13_5);
        getOrCreate(3884, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_camera_rom13_5);
        getOrCreate(3885, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_convert_doc_rom13_5);
        getOrCreate(3886, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_delivery_rom13_5);
        getOrCreate(3887, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_details_rom13_5);
        getOrCreate(3888, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_export_rom13_5);
        getOrCreate(3889, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_filter_rom13_5);
        getOrCreate(3890, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_fun_description_rom13_5);
        getOrCreate(3891, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_game_data_rom13_5);
        getOrCreate(3892, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_help_rom13_5);
        getOrCreate(3893, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_history_rom13_5);
        getOrCreate(3894, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_home_rom13_5);
        getOrCreate(3895, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_label_rom13_5);
        getOrCreate(3896, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_like_rom13_5);
        getOrCreate(3897, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_listen_off_rom13_5);
        getOrCreate(3898, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_listen_on_rom13_5);
        getOrCreate(3899, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_music_recognizer_rom13_5);
        getOrCreate(3900, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_palace_grid_rom13_5);
        getOrCreate(3901, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_picture_rom13_5);
        getOrCreate(3902, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_projection_screen_rom13_5);
        getOrCreate(3903, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_scan_card_rom13_5);
        getOrCreate(3904, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_schedule_rom13_5);
        getOrCreate(3905, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_shop_cart_rom13_5);
        getOrCreate(3906, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_traffic_switch_rom13_5);
        getOrCreate(3910, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_ring_bell_rom13_5);
        getOrCreate(3913, 13.5f, TorviRiaIconIds.torviria_vtoolbar_icon_close_x_rom13_5);
        // These seven ids are passed resource 0 instead of a bundled drawable.
        getOrCreate(3882, 13.5f, 0);
        getOrCreate(3883, 13.5f, 0);
        getOrCreate(3920, 13.5f, 0);
        getOrCreate(3921, 13.5f, 0);
        getOrCreate(3922, 13.5f, 0);
        getOrCreate(3911, 13.5f, 0);
        getOrCreate(3912, 13.5f, 0);
        AppMethodBeat.o(40477);
    }

    /**
     * Matches i against either the icon id or the resource id of each entry. An entry whose
     * version equals f stops the search. Otherwise the candidate with the highest version is kept,
     * and on equal versions the later one in iteration order wins. For example, f = 13.0 with i =
     * 3856, whose only entry is at 13.5, returns that entry's resource through the fallback. No
     * matching entry gives 0.
     */
    public int getIconResId(int i, Context context, float f) {
        DrawCacheEntry drawCacheEntry;
        AppMethodBeat.i(40498);
        // The one-time registration runs before the search so its entries can match.
        loadIcons(context, f);
        Iterator<DrawCacheEntry> it = this.cache.values().iterator();
        DrawCacheEntry drawCacheEntry3 = null;
        while (true) {
            if (!it.hasNext()) {
                drawCacheEntry = null;
                break;
            }
            drawCacheEntry = it.next();
            // Versions are compared as floats with ==, so 13.5 matches only exactly 13.5.
            if (i == drawCacheEntry.getIconId() || i == drawCacheEntry.getResId()) {
                if (drawCacheEntry.getRomVersion() == f) {
                    break;
                }
                if (drawCacheEntry3 == null || drawCacheEntry.getRomVersion() >= drawCacheEntry3.getRomVersion()) {
                    drawCacheEntry3 = drawCacheEntry;
                }
            }
        }
        if (drawCacheEntry != null) {
            int a = drawCacheEntry.getResId();
            AppMethodBeat.o(40498);
            return a;
        } else if (drawCacheEntry3 != null) {
            int a2 = drawCacheEntry3.getResId();
            AppMethodBeat.o(40498);
            return a2;
        } else {
            AppMethodBeat.o(40498);
            return 0;
        }
    }

    /**
     * Synchronized on the instance it is called on, while the flag and new entries go to
     * getInstance(); the two coincide when called through the singleton. The flag is set before
     * the version check. So a first call with f above 13.5 adds nothing, and later calls with a
     * lower f add nothing either.
     */
    public final synchronized void loadIcons(Context context, float f) {
        AppMethodBeat.i(40514);
        if (getInstance().initialized) {
            AppMethodBeat.o(40514);
            return;
        }
        getInstance().initialized = true;
        if (f > 13.5f) {
            AppMethodBeat.o(40514);
        } else {
            // Looks up three drawables by name, with type drawable, in another package. Each id
            // that ResourceUtils rejects falls back to the bundled icon the constructor uses for
            // the same slot.
            int resourceId = ColorResolver2.getResourceId(context, "vigour_btn_title_create_center_internet_light", "drawable", "vivo");
            int resourceId2 = ColorResolver2.getResourceId(context, "vigour_btn_title_back_center_internet_light", "drawable", "vivo");
            int resourceId3 = ColorResolver2.getResourceId(context, "vigour_btn_title_new_center_internet_light", "drawable", "vivo");
            if (!ResourceUtils.isValidResourceId(resourceId)) {
                resourceId = TorviRiaIconIds.torviria_vtoolbar_icon_edit_rom13_5;
            }
            if (!ResourceUtils.isValidResourceId(resourceId2)) {
                resourceId2 = TorviRiaIconIds.torviria_toolbar_icon_back_rom13_5;
            }
            if (!ResourceUtils.isValidResourceId(resourceId3)) {
                resourceId3 = TorviRiaIconIds.torviria_vtoolbar_icon_add_rom13_5;
            }
            // The same three ids are passed again at version f, so an entry at the caller's own
            // version can match exactly in getIconResId instead of the 14.0 default.
            getInstance().getOrCreate(3907, f, resourceId);
            getInstance().getOrCreate(3909, f, resourceId2);
            getInstance().getOrCreate(3908, f, resourceId3);
            AppMethodBeat.o(40514);
        }
    }
}
