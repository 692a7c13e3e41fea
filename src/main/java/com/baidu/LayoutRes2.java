package com.baidu;

/**
 * 定义使用的所有的layout
 */
public final class LayoutRes2 {
	/** layout of activity_image_crop. */
	public static final int activity_image_crop;
	/** layout of ai_permission_image_text_layout. */
	public static final int ai_permission_image_text_layout = 2131558553;

	/** layout of ai_permission_reason_dialog. */
	public static final int ai_permission_reason_dialog = 2131558554;

	/** layout of abc_action_bar_title_item. */
	public static final int abc_action_bar_title_item = 2131558422;

	/** layout of common_share_view. */
	public static final int common_share_view = 2131558680;

	/** layout of custom_dialog. */
	public static final int custom_dialog = 2131558693;

	/** layout of ime_alert_dialog. */
	public static final int ime_alert_dialog = 2131558913;

	/** layout of ime_alert_dialog_button_panel. */
	public static final int ime_alert_dialog_button_panel = 2131558914;

	/** layout of ime_alert_dialog_list_item. */
	public static final int ime_alert_dialog_list_item = 2131558915;

	/** layout of ime_alert_dialog_list_view. */
	public static final int ime_alert_dialog_list_view = 2131558916;

	/** layout of ime_alert_dialog_multi_choice. */
	public static final int ime_alert_dialog_multi_choice = 2131558917;

	/** layout of ime_alert_dialog_single_choice. */
	public static final int ime_alert_dialog_single_choice = 2131558919;

	/** layout of layout_image_crop_view. */
	public static final int layout_image_crop_view;

	/** layout of permission_cloud_input_define_title. */
	public static final int permission_cloud_input_define_title = 2131559292;

	/** layout of permission_cloud_input_extension. */
	public static final int permission_cloud_input_extension = 2131559293;

	/** layout of permission_cloud_input_second_confirm_extension. */
	public static final int permission_cloud_input_second_confirm_extension = 2131559294;

	/** layout of permission_image_text_layout. */
	public static final int permission_image_text_layout = 2131559295;

	/** layout of permission_reason_dialog. */
	public static final int permission_reason_dialog = 2131559296;

	/** layout of select_dialog_item_material. */
	public static final int select_dialog_item_material = 2131559393;

	/** layout of select_dialog_multichoice_material. */
	public static final int select_dialog_multichoice_material = 2131559394;

	/** layout of select_dialog_singlechoice_material. */
	public static final int select_dialog_singlechoice_material = 2131559395;

	/** layout of ucrop_activity_photobox. */
	public static final int ucrop_activity_photobox = 2131559486;

	/** layout of ucrop_aspect_ratio. */
	public static final int ucrop_aspect_ratio = 2131559487;

	/** layout of ucrop_controls. */
	public static final int ucrop_controls = 2131559488;

	/** layout of ucrop_fragment_photobox. */
	public static final int ucrop_fragment_photobox = 2131559489;

	/** layout of ucrop_layout_rotate_wheel. */
	public static final int ucrop_layout_rotate_wheel = 2131559490;

	/** layout of ucrop_layout_scale_wheel. */
	public static final int ucrop_layout_scale_wheel = 2131559491;

	/** layout of ucrop_view. */
	public static final int ucrop_view;

	/** layout of abc_action_mode_bar. */
	public static final int abc_action_mode_bar = 2131558426;

	/** layout of abc_action_mode_close_item_material. */
	public static final int abc_action_mode_close_item_material = 2131558427;

	/** layout of abc_activity_chooser_view. */
	public static final int abc_activity_chooser_view = 2131558428;

	/** layout of abc_activity_chooser_view_list_item. */
	public static final int abc_activity_chooser_view_list_item = 2131558429;

	/** layout of abc_alert_dialog_button_bar_material. */
	public static final int abc_alert_dialog_button_bar_material = 2131558430;

	/** layout of abc_alert_dialog_material. */
	public static final int abc_alert_dialog_material = 2131558431;

	/** layout of abc_alert_dialog_title_material. */
	public static final int abc_alert_dialog_title_material = 2131558432;

	/** layout of abc_cascading_menu_item_layout. */
	public static final int abc_cascading_menu_item_layout = 2131558433;

	/** layout of abc_dialog_title_material. */
	public static final int abc_dialog_title_material = 2131558434;

	/** layout of abc_expanded_menu_layout. */
	public static final int abc_expanded_menu_layout = 2131558435;

	/** layout of abc_list_menu_item_checkbox. */
	public static final int abc_list_menu_item_checkbox = 2131558436;

	/** layout of abc_list_menu_item_icon. */
	public static final int abc_list_menu_item_icon = 2131558437;

	/** layout of abc_list_menu_item_layout. */
	public static final int abc_list_menu_item_layout = 2131558438;

	/** layout of abc_list_menu_item_radio. */
	public static final int abc_list_menu_item_radio = 2131558439;

	/** layout of abc_popup_menu_header_item_layout. */
	public static final int abc_popup_menu_header_item_layout = 2131558440;

	/** layout of abc_popup_menu_item_layout. */
	public static final int abc_popup_menu_item_layout = 2131558441;

	/** layout of abc_screen_content_include. */
	public static final int abc_screen_content_include = 2131558442;

	/** layout of abc_screen_toolbar. */
	public static final int abc_screen_toolbar = 2131558445;

	/** layout of abc_search_dropdown_item_icons_2line. */
	public static final int abc_search_dropdown_item_icons_2line = 2131558446;

	/** layout of abc_search_view. */
	public static final int abc_search_view = 2131558447;

	/** layout of abc_select_dialog_material. */
	public static final int abc_select_dialog_material = 2131558448;

	/** layout of abc_tooltip. */
	public static final int abc_tooltip = 2131558449;

	/** layout of notification_action. */
	public static final int notification_action = 2131559222;

	/** layout of notification_action_tombstone. */
	public static final int notification_action_tombstone = 2131559223;

	/** layout of notification_media_action. */
	public static final int notification_media_action = 2131559224;

	/** layout of notification_media_cancel_action. */
	public static final int notification_media_cancel_action = 2131559225;

	/** layout of notification_template_big_media. */
	public static final int notification_template_big_media = 2131559226;

	/** layout of notification_template_big_media_custom. */
	public static final int notification_template_big_media_custom = 2131559227;

	/** layout of notification_template_big_media_narrow. */
	public static final int notification_template_big_media_narrow = 2131559228;

	/** layout of notification_template_big_media_narrow_custom. */
	public static final int notification_template_big_media_narrow_custom = 2131559229;

	/** layout of notification_template_custom_big. */
	public static final int notification_template_custom_big = 2131559230;

	/** layout of notification_template_icon_group. */
	public static final int notification_template_icon_group = 2131559231;

	/** layout of notification_template_lines_media. */
	public static final int notification_template_lines_media = 2131559232;

	/** layout of notification_template_media. */
	public static final int notification_template_media = 2131559233;

	/** layout of notification_template_media_custom. */
	public static final int notification_template_media_custom = 2131559234;

	/** layout of notification_template_part_chronometer. */
	public static final int notification_template_part_chronometer = 2131559235;

	/** layout of notification_template_part_time. */
	public static final int notification_template_part_time = 2131559236;

	/** layout of support_simple_spinner_dropdown_item. */
	public static final int support_simple_spinner_dropdown_item = 2131559438;

	/** layout of abc_action_bar_up_container. */
	public static final int abc_action_bar_up_container = 2131558423;

	/** layout of abc_action_menu_item_layout. */
	public static final int abc_action_menu_item_layout = 2131558424;

	/** layout of abc_action_menu_layout. */
	public static final int abc_action_menu_layout = 2131558425;

	/** layout of abc_screen_simple. */
	public static final int abc_screen_simple = 2131558443;

	/** layout of abc_screen_simple_overlay_action_mode. */
	public static final int abc_screen_simple_overlay_action_mode = 2131558444;

	static {
		// These three are assigned in the static initializer, not in their declarations, so they
		// are not compile-time constants. Callers read them at runtime when the class initialises,
		// and they cannot be used as switch case labels. The other fields are constants that javac
		// copies into the classes using them. Changing one of those values means recompiling every
		// user.
		activity_image_crop = 2131558486;
		// Same rule as above: read at runtime and not usable as a case label.
		layout_image_crop_view = 2131558999;
		// Same rule as above: read at runtime and not usable as a case label.
		ucrop_view = 2131559492;
	}
}
