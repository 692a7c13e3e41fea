/*
 * Declares 377 named int constants and no behaviour: the class has no methods, and every field is
 * public, static and final with a literal value. The values run consecutively from 2131166268 to
 * 2131166644, one higher per field in declaration order, so no two fields share a value. Most
 * names are a base plus optional suffixes such as _4_flip, _4_fold and _4_pad, but the suffix sets
 * differ from base to base. There is no lookup here that falls back from a missing suffix to the
 * base name, so a caller must name the exact field it wants. Each initializer is a constant
 * expression, so the compiler copies the value into every class that reads it, and a changed value
 * only reaches those classes when they are recompiled.
 */
package com.baidu;

/**
 * Being final, the class cannot be subclassed, so no subclass can add fields under these names. It
 * declares no constructor, so Java supplies a public no-argument one, but an instance would hold
 * nothing because every member is static. Because the fields are compile-time constants, they can
 * serve as case labels in a switch or as annotation element values, which a non-constant field
 * could not.
 */
public final class TorviriaDialogResources {
  /**
   * Holds the lowest value, 2131166268. Each later field adds one per position, so the 377th and
   * last field is 2131166268 + 376 = 2131166644. That is below Integer.MAX_VALUE (2147483647), so
   * every value stays a positive int. This field has no suffixed variants.
   */
  public static final int torviria_dialog_500dp = 2131166268;

  /**
   * Has only the _4_fold variant that follows, with no _4_flip or _4_pad form. A reference written
   * with one of those suffixes on this base fails to compile, because field names are resolved at
   * compile time.
   */
  public static final int torviria_dialog_bounds_height = 2131166269;

  public static final int torviria_dialog_bounds_height_4_fold = 2131166270;

  /**
   * Its only variant is the _fos field that follows, 2131166272, one above this field's
   * 2131166271. There are no _4_ forms of this divider height, so a caller has just these two to
   * choose between.
   */
  public static final int torviria_dialog_button_divider_height = 2131166271;

  public static final int torviria_dialog_button_divider_height_fos = 2131166272;

  /**
   * Stands alone with no _4_ variants, as does every other field ending in _fos15 (button max
   * width, button two-line min width, corner radius and title minHeight with icon). A caller that
   * selects by suffix has only this one value to reach.
   */
  public static final int torviria_dialog_button_gutter_fos15 = 2131166273;

  /**
   * Has _4_flip and _4_fold forms but no _4_pad form. The min height and min width families that
   * follow carry all three.
   */
  public static final int torviria_dialog_button_mark_stroke_width = 2131166274;

  public static final int torviria_dialog_button_mark_stroke_width_4_flip = 2131166275;

  public static final int torviria_dialog_button_mark_stroke_width_4_fold = 2131166276;

  /**
   * Has no variants. It sits between the stroke width and min height families, so its value,
   * 2131166277, falls just after the stroke width's _4_fold form at 2131166276.
   */
  public static final int torviria_dialog_button_max_width_fos15 = 2131166277;

  /**
   * Starts a full family: this field's 2131166278 is followed by _4_flip 2131166279, _4_fold
   * 2131166280 and _4_pad 2131166281. Every four-member family in the class uses the same order
   * (base, flip, fold, pad) and the same one-step increase.
   */
  public static final int torviria_dialog_button_min_height = 2131166278;

  public static final int torviria_dialog_button_min_height_4_flip = 2131166279;

  public static final int torviria_dialog_button_min_height_4_fold = 2131166280;

  public static final int torviria_dialog_button_min_height_4_pad = 2131166281;

  /**
   * The _mark family is separate from the plain min height above, and both carry all three _4_
   * variants. Code that switches between the marked and unmarked forms can therefore keep the same
   * suffix for both.
   */
  public static final int torviria_dialog_button_min_height_mark = 2131166282;

  public static final int torviria_dialog_button_min_height_mark_4_flip = 2131166283;

  public static final int torviria_dialog_button_min_height_mark_4_fold = 2131166284;

  public static final int torviria_dialog_button_min_height_mark_4_pad = 2131166285;

  /**
   * Has all three _4_ variants. The _m, _m_vos, _pad_rom16_0 and _vos fields after them are
   * distinct siblings, not suffixes that combine with the _4_ forms, so names such as _m_4_fold do
   * not exist.
   */
  public static final int torviria_dialog_button_min_width = 2131166286;

  public static final int torviria_dialog_button_min_width_4_flip = 2131166287;

  public static final int torviria_dialog_button_min_width_4_fold = 2131166288;

  public static final int torviria_dialog_button_min_width_4_pad = 2131166289;

  /**
   * The _m, _m_vos, _pad_rom16_0 and _vos fields run from 2131166290 to 2131166293, and none has a
   * _4_ form. The same four suffixes appear again on the width fields at the end of the class.
   */
  public static final int torviria_dialog_button_min_width_m = 2131166290;

  public static final int torviria_dialog_button_min_width_m_vos = 2131166291;

  public static final int torviria_dialog_button_min_width_pad_rom16_0 = 2131166292;

  public static final int torviria_dialog_button_min_width_vos = 2131166293;

  /**
   * Button panel margins come in three placements (bottom here, then plain, then top), each with
   * the full flip, fold and pad set. Together the twelve fields cover 2131166294 through
   * 2131166305.
   */
  public static final int torviria_dialog_button_panel_bottom_margin = 2131166294;

  public static final int torviria_dialog_button_panel_bottom_margin_4_flip = 2131166295;

  public static final int torviria_dialog_button_panel_bottom_margin_4_fold = 2131166296;

  public static final int torviria_dialog_button_panel_bottom_margin_4_pad = 2131166297;

  public static final int torviria_dialog_button_panel_margin = 2131166298;

  public static final int torviria_dialog_button_panel_margin_4_flip = 2131166299;

  public static final int torviria_dialog_button_panel_margin_4_fold = 2131166300;

  public static final int torviria_dialog_button_panel_margin_4_pad = 2131166301;

  public static final int torviria_dialog_button_panel_top_margin = 2131166302;

  public static final int torviria_dialog_button_panel_top_margin_4_flip = 2131166303;

  public static final int torviria_dialog_button_panel_top_margin_4_fold = 2131166304;

  public static final int torviria_dialog_button_panel_top_margin_4_pad = 2131166305;

  /**
   * The top margin has for_list, for_list_mark and for_mark forms, and each has all three _4_
   * variants. Counting the plain top margin above, a caller choosing by content kind and suffix
   * picks from sixteen fields.
   */
  public static final int torviria_dialog_button_panel_top_margin_for_list = 2131166306;

  public static final int torviria_dialog_button_panel_top_margin_for_list_4_flip = 2131166307;

  public static final int torviria_dialog_button_panel_top_margin_for_list_4_fold = 2131166308;

  public static final int torviria_dialog_button_panel_top_margin_for_list_4_pad = 2131166309;

  /**
   * for_list_mark is a separate field, not for_list and for_mark combined. Its four values,
   * 2131166310 to 2131166313, sit between those two families.
   */
  public static final int torviria_dialog_button_panel_top_margin_for_list_mark = 2131166310;

  public static final int torviria_dialog_button_panel_top_margin_for_list_mark_4_flip = 2131166311;

  public static final int torviria_dialog_button_panel_top_margin_for_list_mark_4_fold = 2131166312;

  public static final int torviria_dialog_button_panel_top_margin_for_list_mark_4_pad = 2131166313;

  public static final int torviria_dialog_button_panel_top_margin_for_mark = 2131166314;

  public static final int torviria_dialog_button_panel_top_margin_for_mark_4_flip = 2131166315;

  public static final int torviria_dialog_button_panel_top_margin_for_mark_4_fold = 2131166316;

  public static final int torviria_dialog_button_panel_top_margin_for_mark_4_pad = 2131166317;

  /**
   * The top stub fields repeat the four top margin forms and add has_icon and no_message. Six
   * forms with four suffixes each give twenty-four consecutive values, 2131166318 to 2131166341.
   */
  public static final int torviria_dialog_button_panel_top_stub = 2131166318;

  public static final int torviria_dialog_button_panel_top_stub_4_flip = 2131166319;

  public static final int torviria_dialog_button_panel_top_stub_4_fold = 2131166320;

  public static final int torviria_dialog_button_panel_top_stub_4_pad = 2131166321;

  public static final int torviria_dialog_button_panel_top_stub_for_list = 2131166322;

  public static final int torviria_dialog_button_panel_top_stub_for_list_4_flip = 2131166323;

  public static final int torviria_dialog_button_panel_top_stub_for_list_4_fold = 2131166324;

  public static final int torviria_dialog_button_panel_top_stub_for_list_4_pad = 2131166325;

  public static final int torviria_dialog_button_panel_top_stub_for_list_mark = 2131166326;

  public static final int torviria_dialog_button_panel_top_stub_for_list_mark_4_flip = 2131166327;

  public static final int torviria_dialog_button_panel_top_stub_for_list_mark_4_fold = 2131166328;

  public static final int torviria_dialog_button_panel_top_stub_for_list_mark_4_pad = 2131166329;

  public static final int torviria_dialog_button_panel_top_stub_for_mark = 2131166330;

  public static final int torviria_dialog_button_panel_top_stub_for_mark_4_flip = 2131166331;

  public static final int torviria_dialog_button_panel_top_stub_for_mark_4_fold = 2131166332;

  public static final int torviria_dialog_button_panel_top_stub_for_mark_4_pad = 2131166333;

  /**
   * has_icon and no_message appear only for the top stub. The top margin families above have no
   * such forms, so these two conditions have no margin counterpart to pair with.
   */
  public static final int torviria_dialog_button_panel_top_stub_has_icon = 2131166334;

  public static final int torviria_dialog_button_panel_top_stub_has_icon_4_flip = 2131166335;

  public static final int torviria_dialog_button_panel_top_stub_has_icon_4_fold = 2131166336;

  public static final int torviria_dialog_button_panel_top_stub_has_icon_4_pad = 2131166337;

  public static final int torviria_dialog_button_panel_top_stub_no_message = 2131166338;

  public static final int torviria_dialog_button_panel_top_stub_no_message_4_flip = 2131166339;

  public static final int torviria_dialog_button_panel_top_stub_no_message_4_fold = 2131166340;

  public static final int torviria_dialog_button_panel_top_stub_no_message_4_pad = 2131166341;

  /**
   * Button text size has all three _4_ variants, 2131166342 to 2131166345. The two-line min width
   * after it is a _fos15 field with none.
   */
  public static final int torviria_dialog_button_text_size = 2131166342;

  public static final int torviria_dialog_button_text_size_4_flip = 2131166343;

  public static final int torviria_dialog_button_text_size_4_fold = 2131166344;

  public static final int torviria_dialog_button_text_size_4_pad = 2131166345;

  public static final int torviria_dialog_button_two_line_min_width_fos15 = 2131166346;

  /**
   * Two divider families share the buttonbar prefix, plain and for_mark, and each has all three
   * _4_ variants. They are separate from button_divider_height near the top, whose only variant is
   * _fos.
   */
  public static final int torviria_dialog_buttonbar_divider_height = 2131166347;

  public static final int torviria_dialog_buttonbar_divider_height_4_flip = 2131166348;

  public static final int torviria_dialog_buttonbar_divider_height_4_fold = 2131166349;

  public static final int torviria_dialog_buttonbar_divider_height_4_pad = 2131166350;

  public static final int torviria_dialog_buttonbar_divider_height_for_mark = 2131166351;

  public static final int torviria_dialog_buttonbar_divider_height_for_mark_4_flip = 2131166352;

  public static final int torviria_dialog_buttonbar_divider_height_for_mark_4_fold = 2131166353;

  public static final int torviria_dialog_buttonbar_divider_height_for_mark_4_pad = 2131166354;

  /**
   * Bottom padding has three forms. The plain and no_button forms carry flip, fold and pad, while
   * the scrollable form below has no _4_flip.
   */
  public static final int torviria_dialog_center_content_padding_bottom = 2131166355;

  public static final int torviria_dialog_center_content_padding_bottom_4_flip = 2131166356;

  public static final int torviria_dialog_center_content_padding_bottom_4_fold = 2131166357;

  public static final int torviria_dialog_center_content_padding_bottom_4_pad = 2131166358;

  public static final int torviria_dialog_center_content_padding_bottom_no_button = 2131166359;

  public static final int torviria_dialog_center_content_padding_bottom_no_button_4_flip = 2131166360;

  public static final int torviria_dialog_center_content_padding_bottom_no_button_4_fold = 2131166361;

  public static final int torviria_dialog_center_content_padding_bottom_no_button_4_pad = 2131166362;

  /**
   * The scrollable forms of both bottom padding and top padding have only _4_fold and _4_pad. A
   * reference to a flip variant of either has no field to name.
   */
  public static final int torviria_dialog_center_content_padding_bottom_scrollable = 2131166363;

  public static final int torviria_dialog_center_content_padding_bottom_scrollable_4_fold = 2131166364;

  public static final int torviria_dialog_center_content_padding_bottom_scrollable_4_pad = 2131166365;

  /**
   * Horizontal padding, end here and start below, has _4_fold and _4_pad but no _4_flip form, so
   * these six fields run 2131166366 to 2131166371 without a gap for flip.
   */
  public static final int torviria_dialog_center_content_padding_end = 2131166366;

  public static final int torviria_dialog_center_content_padding_end_4_fold = 2131166367;

  public static final int torviria_dialog_center_content_padding_end_4_pad = 2131166368;

  public static final int torviria_dialog_center_content_padding_start = 2131166369;

  public static final int torviria_dialog_center_content_padding_start_4_fold = 2131166370;

  public static final int torviria_dialog_center_content_padding_start_4_pad = 2131166371;

  /**
   * Unlike the horizontal padding, top padding and its no_title form both have all three _4_
   * variants. Only the scrollable top padding drops _4_flip.
   */
  public static final int torviria_dialog_center_content_padding_top = 2131166372;

  public static final int torviria_dialog_center_content_padding_top_4_flip = 2131166373;

  public static final int torviria_dialog_center_content_padding_top_4_fold = 2131166374;

  public static final int torviria_dialog_center_content_padding_top_4_pad = 2131166375;

  public static final int torviria_dialog_center_content_padding_top_no_title = 2131166376;

  public static final int torviria_dialog_center_content_padding_top_no_title_4_flip = 2131166377;

  public static final int torviria_dialog_center_content_padding_top_no_title_4_fold = 2131166378;

  public static final int torviria_dialog_center_content_padding_top_no_title_4_pad = 2131166379;

  public static final int torviria_dialog_center_content_padding_top_scrollable = 2131166380;

  public static final int torviria_dialog_center_content_padding_top_scrollable_4_fold = 2131166381;

  public static final int torviria_dialog_center_content_padding_top_scrollable_4_pad = 2131166382;

  /**
   * Corner radius has the most scattered variant set: _fos and _fos15 stand alone, each
   * level_N_rom14_0 base and rom13_5 have only _4_flip and _4_fold, and no corner radius field has
   * _4_pad.
   */
  public static final int torviria_dialog_corner_radius_fos = 2131166383;

  public static final int torviria_dialog_corner_radius_fos15 = 2131166384;

  public static final int torviria_dialog_corner_radius_level_1_rom14_0 = 2131166385;

  /**
   * This field and every other _4_flip and _4_fold corner radius form begin with originui rather
   * than torviria, so references must use that prefix. Their values still follow the sequence,
   * with 2131166386 directly after 2131166385.
   */
  public static final int originui_dialog_corner_radius_level_1_rom14_0_4_flip = 2131166386;

  public static final int originui_dialog_corner_radius_level_1_rom14_0_4_fold = 2131166387;

  public static final int torviria_dialog_corner_radius_level_2_rom14_0 = 2131166388;

  public static final int originui_dialog_corner_radius_level_2_rom14_0_4_flip = 2131166389;

  public static final int originui_dialog_corner_radius_level_2_rom14_0_4_fold = 2131166390;

  /**
   * Each level base and its two originui forms take three consecutive values. Level 1 starts at
   * 2131166385 and level 4 at 2131166394, three apart per level.
   */
  public static final int torviria_dialog_corner_radius_level_3_rom14_0 = 2131166391;

  public static final int originui_dialog_corner_radius_level_3_rom14_0_4_flip = 2131166392;

  public static final int originui_dialog_corner_radius_level_3_rom14_0_4_fold = 2131166393;

  public static final int torviria_dialog_corner_radius_level_4_rom14_0 = 2131166394;

  public static final int originui_dialog_corner_radius_level_4_rom14_0_4_flip = 2131166395;

  public static final int originui_dialog_corner_radius_level_4_rom14_0_4_fold = 2131166396;

  /**
   * rom13_5 follows the same three-field pattern as the level forms, 2131166397 to 2131166399, and
   * its flip and fold forms also carry the originui prefix.
   */
  public static final int torviria_dialog_corner_radius_rom13_5 = 2131166397;

  public static final int originui_dialog_corner_radius_rom13_5_4_flip = 2131166398;

  public static final int originui_dialog_corner_radius_rom13_5_4_fold = 2131166399;

  public static final int torviria_dialog_description_text_size = 2131166400;

  public static final int torviria_dialog_description_text_size_4_flip = 2131166401;

  public static final int torviria_dialog_description_text_size_4_fold = 2131166402;

  public static final int torviria_dialog_description_text_size_4_pad = 2131166403;

  /**
   * Divider height has a _4_fold form and a _rom15_0 form but no flip or pad. As with the corner
   * radii, the rom suffix is a sibling field, not a modifier of _4_fold.
   */
  public static final int torviria_dialog_divider_height = 2131166404;

  public static final int torviria_dialog_divider_height_4_fold = 2131166405;

  public static final int torviria_dialog_divider_height_rom15_0 = 2131166406;

  /**
   * Elevation has only a _4_fold variant, so there are just two values here, 2131166407 and
   * 2131166408.
   */
  public static final int torviria_dialog_elevation = 2131166407;

  public static final int torviria_dialog_elevation_4_fold = 2131166408;

  public static final int torviria_dialog_icon_title_bottom_margin = 2131166409;

  public static final int torviria_dialog_icon_title_bottom_margin_4_fold = 2131166410;

  public static final int torviria_dialog_icon_title_bottom_margin_4_pad = 2131166411;

  /**
   * The image message left margin has only _4_fold, while the image message text size that follows
   * has all three _4_ variants.
   */
  public static final int torviria_dialog_image_message_margin_left = 2131166412;

  public static final int torviria_dialog_image_message_margin_left_4_fold = 2131166413;

  public static final int torviria_dialog_image_message_text_size = 2131166414;

  public static final int torviria_dialog_image_message_text_size_4_flip = 2131166415;

  public static final int torviria_dialog_image_message_text_size_4_fold = 2131166416;

  public static final int torviria_dialog_image_message_text_size_4_pad = 2131166417;

  /**
   * Separate from message_line_space_extra further down, which is spelled differently, has its own
   * _4_pad form and uses values 2131166480 to 2131166482 rather than this field's 2131166418.
   */
  public static final int torviria_dialog_line_spacing_extra = 2131166418;

  public static final int torviria_dialog_line_spacing_extra_4_fold = 2131166419;

  /**
   * Every list field from here through the sub-item text size comes in a full four-member set.
   * Nine bases give thirty-six values, 2131166420 to 2131166455.
   */
  public static final int torviria_dialog_list_bottom_padding = 2131166420;

  public static final int torviria_dialog_list_bottom_padding_4_flip = 2131166421;

  public static final int torviria_dialog_list_bottom_padding_4_fold = 2131166422;

  public static final int torviria_dialog_list_bottom_padding_4_pad = 2131166423;

  public static final int torviria_dialog_list_item_bottom_padding = 2131166424;

  public static final int torviria_dialog_list_item_bottom_padding_4_flip = 2131166425;

  public static final int torviria_dialog_list_item_bottom_padding_4_fold = 2131166426;

  public static final int torviria_dialog_list_item_bottom_padding_4_pad = 2131166427;

  public static final int torviria_dialog_list_item_multiline_min_height = 2131166428;

  public static final int torviria_dialog_list_item_multiline_min_height_4_flip = 2131166429;

  public static final int torviria_dialog_list_item_multiline_min_height_4_fold = 2131166430;

  public static final int torviria_dialog_list_item_multiline_min_height_4_pad = 2131166431;

  public static final int torviria_dialog_list_item_padding_end = 2131166432;

  public static final int torviria_dialog_list_item_padding_end_4_flip = 2131166433;

  public static final int torviria_dialog_list_item_padding_end_4_fold = 2131166434;

  public static final int torviria_dialog_list_item_padding_end_4_pad = 2131166435;

  /**
   * Unlike the center content start padding, list item start padding does have a _4_flip form, at
   * 2131166437.
   */
  public static final int torviria_dialog_list_item_padding_start = 2131166436;

  public static final int torviria_dialog_list_item_padding_start_4_flip = 2131166437;

  public static final int torviria_dialog_list_item_padding_start_4_fold = 2131166438;

  public static final int torviria_dialog_list_item_padding_start_4_pad = 2131166439;

  public static final int torviria_dialog_list_item_singleline_min_height = 2131166440;

  public static final int torviria_dialog_list_item_singleline_min_height_4_flip = 2131166441;

  public static final int torviria_dialog_list_item_singleline_min_height_4_fold = 2131166442;

  public static final int torviria_dialog_list_item_singleline_min_height_4_pad = 2131166443;

  public static final int torviria_dialog_list_item_text_size = 2131166444;

  public static final int torviria_dialog_list_item_text_size_4_flip = 2131166445;

  public static final int torviria_dialog_list_item_text_size_4_fold = 2131166446;

  public static final int torviria_dialog_list_item_text_size_4_pad = 2131166447;

  public static final int torviria_dialog_list_item_top_padding = 2131166448;

  public static final int torviria_dialog_list_item_top_padding_4_flip = 2131166449;

  public static final int torviria_dialog_list_item_top_padding_4_fold = 2131166450;

  public static final int torviria_dialog_list_item_top_padding_4_pad = 2131166451;

  /**
   * Sub-item text size is separate from the list item text size above, at 2131166452 against
   * 2131166444, and both have all three variants.
   */
  public static final int torviria_dialog_list_sub_item_text_size = 2131166452;

  public static final int torviria_dialog_list_sub_item_text_size_4_flip = 2131166453;

  public static final int torviria_dialog_list_sub_item_text_size_4_fold = 2131166454;

  public static final int torviria_dialog_list_sub_item_text_size_4_pad = 2131166455;

  /**
   * The three loading fields have _4_fold and _4_pad but no _4_flip, giving nine values,
   * 2131166456 to 2131166464.
   */
  public static final int torviria_dialog_loading_content_padding_bottom_no_button = 2131166456;

  public static final int torviria_dialog_loading_content_padding_bottom_no_button_4_fold = 2131166457;

  public static final int torviria_dialog_loading_content_padding_bottom_no_button_4_pad = 2131166458;

  public static final int torviria_dialog_loading_padding_top_no_title = 2131166459;

  public static final int torviria_dialog_loading_padding_top_no_title_4_fold = 2131166460;

  public static final int torviria_dialog_loading_padding_top_no_title_4_pad = 2131166461;

  public static final int torviria_dialog_loading_text_margin_top = 2131166462;

  public static final int torviria_dialog_loading_text_margin_top_4_fold = 2131166463;

  public static final int torviria_dialog_loading_text_margin_top_4_pad = 2131166464;

  /**
   * The plain, bottom and top margins each have all three _4_ variants, twelve values from
   * 2131166465 to 2131166476.
   */
  public static final int torviria_dialog_margin = 2131166465;

  public static final int torviria_dialog_margin_4_flip = 2131166466;

  public static final int torviria_dialog_margin_4_fold = 2131166467;

  public static final int torviria_dialog_margin_4_pad = 2131166468;

  public static final int torviria_dialog_margin_bottom = 2131166469;

  public static final int torviria_dialog_margin_bottom_4_flip = 2131166470;

  public static final int torviria_dialog_margin_bottom_4_fold = 2131166471;

  public static final int torviria_dialog_margin_bottom_4_pad = 2131166472;

  public static final int torviria_dialog_margin_top = 2131166473;

  public static final int torviria_dialog_margin_top_4_flip = 2131166474;

  public static final int torviria_dialog_margin_top_4_fold = 2131166475;

  public static final int torviria_dialog_margin_top_4_pad = 2131166476;

  /**
   * Message icon size has only _4_fold and _4_pad. Title icon size and multi-type icon size
   * further down have the same two variants.
   */
  public static final int torviria_dialog_message_icon_size = 2131166477;

  public static final int torviria_dialog_message_icon_size_4_fold = 2131166478;

  public static final int torviria_dialog_message_icon_size_4_pad = 2131166479;

  public static final int torviria_dialog_message_line_space_extra = 2131166480;

  public static final int torviria_dialog_message_line_space_extra_4_fold = 2131166481;

  public static final int torviria_dialog_message_line_space_extra_4_pad = 2131166482;

  /**
   * Bottom padding without a title has _4_flip and _4_fold but no _4_pad, while the matching top
   * padding below has all three. Code that pairs the two cannot use _4_pad for both.
   */
  public static final int torviria_dialog_message_padding_bottom_no_title = 2131166483;

  public static final int torviria_dialog_message_padding_bottom_no_title_4_flip = 2131166484;

  public static final int torviria_dialog_message_padding_bottom_no_title_4_fold = 2131166485;

  public static final int torviria_dialog_message_padding_top_no_title = 2131166486;

  public static final int torviria_dialog_message_padding_top_no_title_4_flip = 2131166487;

  public static final int torviria_dialog_message_padding_top_no_title_4_fold = 2131166488;

  public static final int torviria_dialog_message_padding_top_no_title_4_pad = 2131166489;

  /**
   * Message text size has the full four-member set, 2131166490 to 2131166493, as do the title,
   * button, list item and description text sizes.
   */
  public static final int torviria_dialog_message_text_size = 2131166490;

  public static final int torviria_dialog_message_text_size_4_flip = 2131166491;

  public static final int torviria_dialog_message_text_size_4_fold = 2131166492;

  public static final int torviria_dialog_message_text_size_4_pad = 2131166493;

  /**
   * The vigour top padding has _4_flip and _4_fold only. It does not share values with the plain
   * top padding without a title above.
   */
  public static final int torviria_dialog_message_vigour_padding_top_no_title = 2131166494;

  public static final int torviria_dialog_message_vigour_padding_top_no_title_4_flip = 2131166495;

  public static final int torviria_dialog_message_vigour_padding_top_no_title_4_fold = 2131166496;

  /**
   * Multi-type fields vary most in their suffix sets. Check and radio panel margins, item paddings
   * and select min heights have all three variants. Icon size has fold and pad, and main item
   * padding has fold only. The two margin fields, select container size and select view padding
   * have flip and fold, and select container padding has none.
   */
  public static final int torviria_dialog_multi_type_check_btn_panel_margin_top = 2131166497;

  public static final int torviria_dialog_multi_type_check_btn_panel_margin_top_4_flip = 2131166498;

  public static final int torviria_dialog_multi_type_check_btn_panel_margin_top_4_fold = 2131166499;

  public static final int torviria_dialog_multi_type_check_btn_panel_margin_top_4_pad = 2131166500;

  public static final int torviria_dialog_multi_type_icon_size = 2131166501;

  public static final int torviria_dialog_multi_type_icon_size_4_fold = 2131166502;

  public static final int torviria_dialog_multi_type_icon_size_4_pad = 2131166503;

  public static final int torviria_dialog_multi_type_main_item_padding_bottom = 2131166504;

  public static final int torviria_dialog_multi_type_main_item_padding_bottom_4_fold = 2131166505;

  public static final int torviria_dialog_multi_type_margin_icon_item = 2131166506;

  public static final int torviria_dialog_multi_type_margin_icon_item_4_flip = 2131166507;

  public static final int torviria_dialog_multi_type_margin_icon_item_4_fold = 2131166508;

  public static final int torviria_dialog_multi_type_margin_item_select = 2131166509;

  public static final int torviria_dialog_multi_type_margin_item_select_4_flip = 2131166510;

  public static final int torviria_dialog_multi_type_margin_item_select_4_fold = 2131166511;

  /**
   * Multi-line and single-line item paddings are separate four-member families, starting at
   * 2131166512 and 2131166531. Their min heights follow the same split.
   */
  public static final int torviria_dialog_multi_type_multi_line_item_padding_top_bottom = 2131166512;

  public static final int torviria_dialog_multi_type_multi_line_item_padding_top_bottom_4_flip = 2131166513;

  public static final int torviria_dialog_multi_type_multi_line_item_padding_top_bottom_4_fold = 2131166514;

  public static final int torviria_dialog_multi_type_multi_line_item_padding_top_bottom_4_pad = 2131166515;

  public static final int torviria_dialog_multi_type_multi_line_select_min_height = 2131166516;

  public static final int torviria_dialog_multi_type_multi_line_select_min_height_4_flip = 2131166517;

  public static final int torviria_dialog_multi_type_multi_line_select_min_height_4_fold = 2131166518;

  public static final int torviria_dialog_multi_type_multi_line_select_min_height_4_pad = 2131166519;

  public static final int torviria_dialog_multi_type_radio_btn_panel_margin_top = 2131166520;

  public static final int torviria_dialog_multi_type_radio_btn_panel_margin_top_4_flip = 2131166521;

  public static final int torviria_dialog_multi_type_radio_btn_panel_margin_top_4_fold = 2131166522;

  public static final int torviria_dialog_multi_type_radio_btn_panel_margin_top_4_pad = 2131166523;

  /**
   * The only multi-type field with no variant at all. The select container size that follows has
   * _4_flip and _4_fold.
   */
  public static final int torviria_dialog_multi_type_select_container_padding = 2131166524;

  public static final int torviria_dialog_multi_type_select_container_size = 2131166525;

  public static final int torviria_dialog_multi_type_select_container_size_4_flip = 2131166526;

  public static final int torviria_dialog_multi_type_select_container_size_4_fold = 2131166527;

  public static final int torviria_dialog_multi_type_select_view_padding = 2131166528;

  public static final int torviria_dialog_multi_type_select_view_padding_4_flip = 2131166529;

  public static final int torviria_dialog_multi_type_select_view_padding_4_fold = 2131166530;

  public static final int torviria_dialog_multi_type_single_line_item_padding_top_bottom = 2131166531;

  public static final int torviria_dialog_multi_type_single_line_item_padding_top_bottom_4_flip = 2131166532;

  public static final int torviria_dialog_multi_type_single_line_item_padding_top_bottom_4_fold = 2131166533;

  public static final int torviria_dialog_multi_type_single_line_item_padding_top_bottom_4_pad = 2131166534;

  public static final int torviria_dialog_multi_type_single_line_select_min_height = 2131166535;

  public static final int torviria_dialog_multi_type_single_line_select_min_height_4_flip = 2131166536;

  public static final int torviria_dialog_multi_type_single_line_select_min_height_4_fold = 2131166537;

  public static final int torviria_dialog_multi_type_single_line_select_min_height_4_pad = 2131166538;

  /**
   * Has only a _4_fold form, at 2131166540. Together with the first field of the class, which has
   * no form at all, it lies outside the usual four-member families.
   */
  public static final int torviria_dialog_no_dp = 2131166539;

  public static final int torviria_dialog_no_dp_4_fold = 2131166540;

  /**
   * Progress number and percent text sizes have all four members. Of the other progress fields,
   * every one has _4_fold, all but progress_top_margin also have _4_pad, and none has _4_flip.
   */
  public static final int torviria_dialog_progress_number_text_size = 2131166541;

  public static final int torviria_dialog_progress_number_text_size_4_flip = 2131166542;

  public static final int torviria_dialog_progress_number_text_size_4_fold = 2131166543;

  public static final int torviria_dialog_progress_number_text_size_4_pad = 2131166544;

  public static final int torviria_dialog_progress_percent_text_size = 2131166545;

  public static final int torviria_dialog_progress_percent_text_size_4_flip = 2131166546;

  public static final int torviria_dialog_progress_percent_text_size_4_fold = 2131166547;

  public static final int torviria_dialog_progress_percent_text_size_4_pad = 2131166548;

  public static final int torviria_dialog_progress_top_margin = 2131166549;

  public static final int torviria_dialog_progress_top_margin_4_fold = 2131166550;

  /**
   * The six without_text fields come in three-member sets (base, fold, pad), covering the eighteen
   * values 2131166551 to 2131166568.
   */
  public static final int torviria_dialog_progress_without_text_content_end_padding = 2131166551;

  public static final int torviria_dialog_progress_without_text_content_end_padding_4_fold = 2131166552;

  public static final int torviria_dialog_progress_without_text_content_end_padding_4_pad = 2131166553;

  public static final int torviria_dialog_progress_without_text_content_start_padding = 2131166554;

  public static final int torviria_dialog_progress_without_text_content_start_padding_4_fold = 2131166555;

  public static final int torviria_dialog_progress_without_text_content_start_padding_4_pad = 2131166556;

  public static final int torviria_dialog_progress_without_text_title_bottom_margin = 2131166557;

  public static final int torviria_dialog_progress_without_text_title_bottom_margin_4_fold = 2131166558;

  public static final int torviria_dialog_progress_without_text_title_bottom_margin_4_pad = 2131166559;

  public static final int torviria_dialog_progress_without_text_title_top_margin = 2131166560;

  public static final int torviria_dialog_progress_without_text_title_top_margin_4_fold = 2131166561;

  public static final int torviria_dialog_progress_without_text_title_top_margin_4_pad = 2131166562;

  public static final int torviria_dialog_progress_without_text_top_margin = 2131166563;

  public static final int torviria_dialog_progress_without_text_top_margin_4_fold = 2131166564;

  public static final int torviria_dialog_progress_without_text_top_margin_4_pad = 2131166565;

  public static final int torviria_dialog_progress_without_text_top_stub = 2131166566;

  public static final int torviria_dialog_progress_without_text_top_stub_4_fold = 2131166567;

  public static final int torviria_dialog_progress_without_text_top_stub_4_pad = 2131166568;

  /**
   * Main item text size has all three _4_ variants and is separate from the list item text size,
   * which has its own four values.
   */
  public static final int torviria_dialog_text_main_item_text_size = 2131166569;

  public static final int torviria_dialog_text_main_item_text_size_4_flip = 2131166570;

  public static final int torviria_dialog_text_main_item_text_size_4_fold = 2131166571;

  public static final int torviria_dialog_text_main_item_text_size_4_pad = 2131166572;

  /**
   * Title bottom margin has plain, no_content and no_content_with_icon forms, each with all three
   * _4_ variants, twelve values from 2131166573 to 2131166584.
   */
  public static final int torviria_dialog_title_bottom_margin = 2131166573;

  public static final int torviria_dialog_title_bottom_margin_4_flip = 2131166574;

  public static final int torviria_dialog_title_bottom_margin_4_fold = 2131166575;

  public static final int torviria_dialog_title_bottom_margin_4_pad = 2131166576;

  public static final int torviria_dialog_title_bottom_margin_no_content = 2131166577;

  public static final int torviria_dialog_title_bottom_margin_no_content_4_flip = 2131166578;

  public static final int torviria_dialog_title_bottom_margin_no_content_4_fold = 2131166579;

  public static final int torviria_dialog_title_bottom_margin_no_content_4_pad = 2131166580;

  public static final int torviria_dialog_title_bottom_margin_no_content_with_icon = 2131166581;

  public static final int torviria_dialog_title_bottom_margin_no_content_with_icon_4_flip = 2131166582;

  public static final int torviria_dialog_title_bottom_margin_no_content_with_icon_4_fold = 2131166583;

  public static final int torviria_dialog_title_bottom_margin_no_content_with_icon_4_pad = 2131166584;

  /**
   * From here through title_margin, the title spacing and icon fields have _4_fold and _4_pad but
   * no _4_flip. Five bases give fifteen values.
   */
  public static final int torviria_dialog_title_description_top_margin = 2131166585;

  public static final int torviria_dialog_title_description_top_margin_4_fold = 2131166586;

  public static final int torviria_dialog_title_description_top_margin_4_pad = 2131166587;

  /**
   * title_icon_bottom_margin and icon_title_bottom_margin near the middle of the class are
   * different fields with different values, 2131166588 against 2131166409, even though they use
   * the same words.
   */
  public static final int torviria_dialog_title_icon_bottom_margin = 2131166588;

  public static final int torviria_dialog_title_icon_bottom_margin_4_fold = 2131166589;

  public static final int torviria_dialog_title_icon_bottom_margin_4_pad = 2131166590;

  public static final int torviria_dialog_title_icon_size = 2131166591;

  public static final int torviria_dialog_title_icon_size_4_fold = 2131166592;

  public static final int torviria_dialog_title_icon_size_4_pad = 2131166593;

  public static final int torviria_dialog_title_icon_top_margin = 2131166594;

  public static final int torviria_dialog_title_icon_top_margin_4_fold = 2131166595;

  public static final int torviria_dialog_title_icon_top_margin_4_pad = 2131166596;

  public static final int torviria_dialog_title_margin = 2131166597;

  public static final int torviria_dialog_title_margin_4_fold = 2131166598;

  public static final int torviria_dialog_title_margin_4_pad = 2131166599;

  /**
   * Differs from title_min_height below only in spelling and suffix: a reference must keep the
   * capital H, and this field has no _4_ variants.
   */
  public static final int torviria_dialog_title_minHeight_icon_fos15 = 2131166600;

  public static final int torviria_dialog_title_min_height = 2131166601;

  public static final int torviria_dialog_title_min_height_4_flip = 2131166602;

  public static final int torviria_dialog_title_min_height_4_fold = 2131166603;

  public static final int torviria_dialog_title_min_height_4_pad = 2131166604;

  /**
   * The plain bottom stub has fold and pad forms, but its for_list form has only _4_fold, so there
   * is no pad field for the list form.
   */
  public static final int torviria_dialog_title_panel_bottom_stub = 2131166605;

  public static final int torviria_dialog_title_panel_bottom_stub_4_fold = 2131166606;

  public static final int torviria_dialog_title_panel_bottom_stub_4_pad = 2131166607;

  public static final int torviria_dialog_title_panel_bottom_stub_for_list = 2131166608;

  public static final int torviria_dialog_title_panel_bottom_stub_for_list_4_fold = 2131166609;

  public static final int torviria_dialog_title_text_size = 2131166610;

  public static final int torviria_dialog_title_text_size_4_flip = 2131166611;

  public static final int torviria_dialog_title_text_size_4_fold = 2131166612;

  public static final int torviria_dialog_title_text_size_4_pad = 2131166613;

  /**
   * Title top margin and its scrollable form have all three variants, while scrollable_icon has
   * none. The three forms span 2131166614 to 2131166622.
   */
  public static final int torviria_dialog_title_top_margin = 2131166614;

  public static final int torviria_dialog_title_top_margin_4_flip = 2131166615;

  public static final int torviria_dialog_title_top_margin_4_fold = 2131166616;

  public static final int torviria_dialog_title_top_margin_4_pad = 2131166617;

  public static final int torviria_dialog_title_top_margin_scrollable = 2131166618;

  public static final int torviria_dialog_title_top_margin_scrollable_4_flip = 2131166619;

  public static final int torviria_dialog_title_top_margin_scrollable_4_fold = 2131166620;

  public static final int torviria_dialog_title_top_margin_scrollable_4_pad = 2131166621;

  public static final int torviria_dialog_title_top_margin_scrollable_icon = 2131166622;

  /**
   * The three transport text fields (padding bottom, padding top and size) each have _4_flip and
   * _4_fold but no _4_pad.
   */
  public static final int torviria_dialog_transport_text_padding_bottom = 2131166623;

  public static final int torviria_dialog_transport_text_padding_bottom_4_flip = 2131166624;

  public static final int torviria_dialog_transport_text_padding_bottom_4_fold = 2131166625;

  public static final int torviria_dialog_transport_text_padding_top = 2131166626;

  public static final int torviria_dialog_transport_text_padding_top_4_flip = 2131166627;

  public static final int torviria_dialog_transport_text_padding_top_4_fold = 2131166628;

  public static final int torviria_dialog_transport_text_size = 2131166629;

  public static final int torviria_dialog_transport_text_size_4_flip = 2131166630;

  public static final int torviria_dialog_transport_text_size_4_fold = 2131166631;

  /**
   * Vigour item divider height has all three _4_ variants, unlike the vigour message padding
   * above, which lacks _4_pad.
   */
  public static final int torviria_dialog_vigour_item_divider_height = 2131166632;

  public static final int torviria_dialog_vigour_item_divider_height_4_flip = 2131166633;

  public static final int torviria_dialog_vigour_item_divider_height_4_fold = 2131166634;

  public static final int torviria_dialog_vigour_item_divider_height_4_pad = 2131166635;

  /**
   * Width has all three _4_ variants, followed by the standalone _fos, _m, _m_vos, _pad_rom16_0
   * and _vos forms. Of those, only _fos has no counterpart among the button min width fields.
   */
  public static final int torviria_dialog_width = 2131166636;

  public static final int torviria_dialog_width_4_flip = 2131166637;

  public static final int torviria_dialog_width_4_fold = 2131166638;

  public static final int torviria_dialog_width_4_pad = 2131166639;

  public static final int torviria_dialog_width_fos = 2131166640;

  public static final int torviria_dialog_width_m = 2131166641;

  public static final int torviria_dialog_width_m_vos = 2131166642;

  public static final int torviria_dialog_width_pad_rom16_0 = 2131166643;

  /**
   * Holds the highest value, 2131166644. A constant appended after it with 2131166645 keeps all
   * values distinct. Reusing an earlier value would make two names equal, and a switch listing
   * both as case labels would then fail to compile.
   */
  public static final int torviria_dialog_width_vos = 2131166644;
}
