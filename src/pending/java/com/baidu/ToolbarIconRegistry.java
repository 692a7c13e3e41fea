/*
 * Process-wide registry of toolbar icons built on DrawableUtils4. Its constructor registers 51
 * icon slots, each with color type ICON_G2, symbol type VTOOLBAR_ICON_SLIDE and its own resource
 * id, and findByCode looks an entry back up by that resource id. getInstance creates the single
 * shared instance lazily with double-checked locking, so the registrations run on first use rather
 * than at class load. The registered entries live in the inherited iconInfos map, which findByCode
 * scans.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.vbaseres.token.ColorType;
import com.torviria.vbaseres.token.SymbolType;

/**
 * DrawableUtils4 supplies register, the icon slot fields and the iconInfos map used below.
 */
public class ToolbarIconRegistry extends DrawableUtils4 {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees the fully
     * constructed registry.
     */
    public static volatile ToolbarIconRegistry INSTANCE;

    /**
     * Each call hands register an inherited slot field, the color and symbol type, and a resource
     * id; the calls run in the order written.
     */
    public ToolbarIconRegistry() {
        AppMethodBeat.i(40851);
        // The registrations run inside this constructor, which getInstance invokes under its lock.
        register(iconEdit, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_edit_rom13_5);
        // Calls that end in true use the five-argument register; fifteen slots use the
        // four-argument form instead: edit, menu, share, timer, list, search, complete, message,
        // choose, email, help, history, listen off, listen on and close, while the other 36 pass
        // true.
        register(iconBack, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_toolbar_icon_back_rom13_5, true);
        register(iconAdd, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_add_rom13_5, true);
        register(iconSave, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_save_rom13_5, true);
        register(iconMenu, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_menu_rom13_5);
        register(iconShare, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_share_rom13_5);
        register(iconMore, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_more_rom13_5, true);
        register(iconTimer, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_timer_rom13_5);
        register(iconUnlock, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_unlock_rom13_5, true);
        register(iconContact, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_contact_rom13_5, true);
        register(iconList, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_list_rom13_5);
        register(iconSort, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_sort_rom13_5, true);
        register(iconScan, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_scan_rom13_5, true);
        register(iconDelete, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_delete_rom13_5, true);
        register(iconPrevious, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_previous_rom13_5, true);
        register(iconNext, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_next_rom13_5, true);
        register(iconSettings, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_settings_rom13_5, true);
        register(iconVideo, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_video_rom13_5, true);
        register(iconSearch, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_search_rom13_5);
        register(iconComplete, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_complete_rom13_5);
        register(iconMessage, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_message_rom13_5);
        register(iconOption, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_option_rom13_5, true);
        register(iconChoose, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_choose_rom13_5);
        register(iconEmail, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_email_rom13_5);
        register(iconVoice, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_voice_rom13_5, true);
        register(iconAdjustFont, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_adjust_font_rom13_5, true);
        register(iconCamera, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_camera_rom13_5, true);
        register(iconConvertDoc, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_convert_doc_rom13_5, true);
        register(iconDelivery, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_delivery_rom13_5, true);
        register(iconDetails, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_details_rom13_5, true);
        register(iconExport, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_export_rom13_5, true);
        register(iconFilter, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_filter_rom13_5, true);
        register(iconFunDescription, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_fun_description_rom13_5, true);
        register(iconGameData, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_game_data_rom13_5, true);
        register(iconHelp, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_help_rom13_5);
        register(iconHistory, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_history_rom13_5);
        register(iconHome, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_home_rom13_5, true);
        register(iconLabel, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_label_rom13_5, true);
        register(iconLike, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_like_rom13_5, true);
        // The off and on states are registered as two separate slots, each with its own resource
        // id.
        register(iconListenOff, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_listen_off_rom13_5);
        register(iconListenOn, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_listen_on_rom13_5);
        register(iconMusicRecognizer, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_music_recognizer_rom13_5, true);
        register(iconPalaceGrid, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_palace_grid_rom13_5, true);
        register(iconPicture, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_picture_rom13_5, true);
        register(iconProjectionScreen, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_projection_screen_rom13_5, true);
        register(iconScanCard, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_scan_card_rom13_5, true);
        register(iconSchedule, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_schedule_rom13_5, true);
        register(iconShopCart, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_shop_cart_rom13_5, true);
        register(iconTrafficSwitch, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_traffic_switch_rom13_5, true);
        register(iconRingBell, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_ring_bell_rom13_5, true);
        // A new icon needs an inherited slot field and a register call here, since findByCode can
        // only find what has been registered.
        register(iconCloseX, ColorType.ICON_G2, SymbolType.VTOOLBAR_ICON_SLIDE, TorviRiaIconIds.torviria_vtoolbar_icon_close_x_rom13_5);
        AppMethodBeat.o(40851);
    }

    /**
     * Returns the shared registry, building it on the first call; later calls return the same
     * instance without taking the lock.
     */
    public static ToolbarIconRegistry getInstance() {
        AppMethodBeat.i(40799);
        if (INSTANCE == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // building a registry.
            synchronized (ToolbarIconRegistry.class) {
                try {
                    if (INSTANCE == null) {
                        INSTANCE = new ToolbarIconRegistry();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(40799);
                    throw th;
                }
            }
        }
        // The volatile field is read once into a local, so the value returned is the one just
        // read.
        ToolbarIconRegistry toolbarIconRegistry = INSTANCE;
        AppMethodBeat.o(40799);
        return toolbarIconRegistry;
    }

    /**
     * Reverse lookup from a drawable resource id to its registered info, done by a linear scan
     * over every entry, so its cost grows with the number of entries.
     */
    public SymbolIconInfo findByCode(int i) {
        AppMethodBeat.i(40857);
        SymbolIconInfo symbolIconInfo = null;
        for (SymbolIconInfo symbolIconInfo2 : iconInfos.values()) {
            // The first match in the map's iteration order wins and ends the loop; if two entries
            // share a resource id, the later one is never returned.
            if (i == symbolIconInfo2.getIconResId()) {
                symbolIconInfo = symbolIconInfo2;
                break;
            }
        }
        // symbolIconInfo stays null when the loop finds nothing, for example with an empty map or
        // an unregistered id.
        AppMethodBeat.o(40857);
        return symbolIconInfo;
    }
}
