package com.vivo.upgradelibrary.moduleui.res;

import android.util.SparseIntArray;

import com.vivo.upgradelibrary.R;

/**
 * The texts behind the library's message codes: the dialog's slots, its buttons, the toasts and
 * the size units. A code without a text gives 0.
 */
public final class ResourceMapper {
    private final SparseIntArray texts = new SparseIntArray();

    public ResourceMapper() {
        texts.put(1, R.string.vivo_upgrade_net_error);
        texts.put(2, R.string.vivo_upgrade_new_version);
        texts.put(3, R.string.vivo_upgrade_title);
        texts.put(4, R.string.vivo_upgrade_downloaded_title);
        texts.put(8, R.string.vivo_upgrade_file_missing);
        texts.put(9, R.string.vivo_upgrade_downloaded_message);
        texts.put(11, R.string.vivo_upgrade_retry);
        texts.put(14, R.string.vivo_upgrade_install_now);
        texts.put(18, R.string.vivo_upgrade_background_download);
        texts.put(19, R.string.vivo_upgrade_cancel_download);
        texts.put(20, R.string.vivo_upgrade_install_on_exit);
        texts.put(21, R.string.vivo_upgrade_size);
        texts.put(22, R.string.vivo_upgrade_patch_size);
        texts.put(23, R.string.vivo_upgrade_exit_app);
        texts.put(32, R.string.vivo_upgrade_latest_version);
        texts.put(51, R.string.vivo_upgrade_installing);
        texts.put(52, R.string.vivo_upgrade_appstore_message);
        texts.put(53, R.string.vivo_upgrade_no_remind);
        texts.put(54, R.string.vivo_upgrade_go_appstore);
        texts.put(55, R.string.vivo_upgrade_later);
        texts.put(57, R.string.vivo_upgrade_update_now);
        texts.put(58, R.string.vivo_upgrade_ignore_version);
        texts.put(59, R.string.vivo_upgrade_server_error);
        texts.put(60, R.string.vivo_upgrade_low_disk);
        texts.put(61, R.string.vivo_upgrade_invalid_file);
        texts.put(63, R.string.vivo_upgrade_no_network);
        texts.put(68, R.string.vivo_upgrade_checked);
        texts.put(69, R.string.vivo_upgrade_later);
        texts.put(70, R.string.vivo_upgrade_unchecked_now);
        texts.put(71, R.string.vivo_upgrade_install_on_exit);
        texts.put(72, R.string.vivo_upgrade_exit_app);
        texts.put(73, R.string.vivo_upgrade_download_start);
        texts.put(75, R.string.vivo_upgrade_downloaded_percent);
        texts.put(76, R.string.vivo_upgrade_background_download);
        texts.put(77, R.string.vivo_upgrade_cancel_download);
        texts.put(79, R.string.vivo_upgrade_unchecked);
        texts.put(80, R.string.vivo_upgrade_select);
        texts.put(81, R.string.vivo_upgrade_unselect);
        texts.put(83, R.string.vivo_upgrade_size_kb);
        texts.put(84, R.string.vivo_upgrade_size_mb);
        texts.put(85, R.string.vivo_upgrade_size_gb);
        texts.put(86, R.string.vivo_upgrade_size_b);
        texts.put(87, R.string.vivo_upgrade_size_kb);
        texts.put(88, R.string.vivo_upgrade_size_mb);
        texts.put(89, R.string.vivo_upgrade_size_gb);
        texts.put(91, R.string.vivo_upgrade_check_failed);
    }

    public int getResId(int code) {
        return texts.get(code);
    }
}
