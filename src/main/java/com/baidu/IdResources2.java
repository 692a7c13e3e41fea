/*
 * Holds integer ids for views and attribute values as public static final int fields, with no
 * methods and no instance state. Most fields get their value inline; the rest are blank finals
 * that the static initializer at the end assigns when the class is first initialized. Across the
 * whole listing the values rise in the same order as the names sort by character code, so digits
 * come before capitals, capitals before underscore, and underscore before lowercase letters.
 */
package com.baidu;

/**
 * Final class with a public constructor but only static fields, so an instance carries no data and
 * every read goes through the class name.
 */
public final class IdResources2 {
    /**
     * An inline constant initializer makes a field a compile-time constant, so javac copies the
     * number into each class that reads it; changing a value here does not reach those readers
     * until they are recompiled too.
     */
    public static final int accessibility_action_clickable_span = 2131361839;
    /**
     * Ids follow the string order of the names, not the numeric order of the suffixes: _0 is
     * 2131361840 and _1 is 2131361841, then _10 through _19 take 2131361842 to 2131361851 before
     * _2 gets 2131361852.
     */
    public static final int accessibility_custom_action_0 = 2131361840;
    public static final int accessibility_custom_action_1 = 2131361841;
    public static final int accessibility_custom_action_10 = 2131361842;
    public static final int accessibility_custom_action_11 = 2131361843;
    public static final int accessibility_custom_action_12 = 2131361844;
    public static final int accessibility_custom_action_13 = 2131361845;
    public static final int accessibility_custom_action_14 = 2131361846;
    public static final int accessibility_custom_action_15 = 2131361847;
    public static final int accessibility_custom_action_16 = 2131361848;
    public static final int accessibility_custom_action_17 = 2131361849;
    public static final int accessibility_custom_action_18 = 2131361850;
    public static final int accessibility_custom_action_19 = 2131361851;
    /**
     * Because _2 lands after all of _1x, and _20 to _29 follow it, an id cannot be computed from
     * _0 by adding the suffix number as an offset.
     */
    public static final int accessibility_custom_action_2 = 2131361852;
    public static final int accessibility_custom_action_20 = 2131361853;
    public static final int accessibility_custom_action_21 = 2131361854;
    public static final int accessibility_custom_action_22 = 2131361855;
    public static final int accessibility_custom_action_23 = 2131361856;
    public static final int accessibility_custom_action_24 = 2131361857;
    public static final int accessibility_custom_action_25 = 2131361858;
    public static final int accessibility_custom_action_26 = 2131361859;
    public static final int accessibility_custom_action_27 = 2131361860;
    public static final int accessibility_custom_action_28 = 2131361861;
    public static final int accessibility_custom_action_29 = 2131361862;
    public static final int accessibility_custom_action_3 = 2131361863;
    public static final int accessibility_custom_action_30 = 2131361864;
    public static final int accessibility_custom_action_31 = 2131361865;
    /**
     * _30 and _31 sit between _3 and _4. The run from 2131361839 to 2131361871 has no gap: 33 ids,
     * one for the clickable-span entry plus _0 to _31.
     */
    public static final int accessibility_custom_action_4 = 2131361866;
    public static final int accessibility_custom_action_5 = 2131361867;
    public static final int accessibility_custom_action_6 = 2131361868;
    public static final int accessibility_custom_action_7 = 2131361869;
    public static final int accessibility_custom_action_8 = 2131361870;
    public static final int accessibility_custom_action_9 = 2131361871;
    /**
     * The value jumps from 2131361871 to 2131361878 here, so ids are not contiguous across
     * neighbouring names; each id has to be read from its own field rather than derived from
     * another.
     */
    public static final int action0 = 2131361878;
    public static final int action_bar = 2131361891;
    public static final int action_bar_activity_content = 2131361892;
    public static final int action_bar_container = 2131361893;
    public static final int action_bar_root = 2131361894;
    public static final int action_bar_spinner = 2131361895;
    public static final int action_bar_subtitle = 2131361896;
    public static final int action_bar_title = 2131361897;
    public static final int action_container = 2131361901;
    public static final int action_context_bar = 2131361902;
    public static final int action_divider = 2131361903;
    public static final int action_image = 2131361904;
    public static final int action_menu_divider = 2131361906;
    public static final int action_menu_presenter = 2131361907;
    public static final int action_mode_bar = 2131361908;
    public static final int action_mode_bar_stub = 2131361909;
    public static final int action_mode_close_button = 2131361910;
    public static final int action_text = 2131361911;
    public static final int actions = 2131361912;
    public static final int activity_chooser_view_content = 2131361916;
    /**
     * Declared without an initializer, this blank final is set to 2131361917 by the static block.
     * Such a field is not a constant variable, so readers load it at run time instead of inlining
     * it, and it cannot be used as a case label in a switch statement.
     */
    public static final int adContainer;
    public static final int ad_anim;
    public static final int ad_anim_bg;
    /**
     * The sort order holds across both styles of field: ad_anim_bg (2131361919, set in the static
     * block) comes before this inline 2131361925, which comes before ad_image (2131361927).
     */
    public static final int ad_feedback_dialog_content = 2131361925;
    public static final int ad_image;
    public static final int ad_logo_group;
    public static final int add = 2131361939;
    public static final int alertTitle = 2131361957;
    public static final int async = 2131362075;
    public static final int automatic = 2131362087;
    public static final int backupContainer;
    public static final int beiziOn;
    public static final int blocking = 2131362152;
    public static final int bottom = 2131362162;
    public static final int buttonPanel = 2131362297;
    public static final int buttonToBottomSpace = 2131362298;
    public static final int button_cancel = 2131362301;
    public static final int cancelBtn;
    public static final int cancelButton = 2131362317;
    public static final int cancel_action = 2131362318;
    public static final int cancel_btn = 2131362319;
    public static final int center = 2131362376;
    public static final int centerCrop = 2131362377;
    public static final int centerInside = 2131362378;
    public static final int checkbox = 2131362403;
    public static final int checked = 2131362415;
    public static final int chronometer = 2131362423;
    /**
     * cjsCpm1 to cjsCpm3 and cjscode1 to cjscode3 form one consecutive run, 2131362431 to
     * 2131362436, because capital C sorts before lowercase c.
     */
    public static final int cjsCpm1 = 2131362431;
    public static final int cjsCpm2 = 2131362432;
    public static final int cjsCpm3 = 2131362433;
    public static final int cjscode1 = 2131362434;
    public static final int cjscode2 = 2131362435;
    public static final int cjscode3 = 2131362436;
    public static final int clickType = 2131362454;
    public static final int clickTypeGroup = 2131362455;
    public static final int close_btn;
    public static final int contact_permission = 2131362516;
    public static final int container_view = 2131362529;
    public static final int content = 2131362530;
    public static final int contentPanel = 2131362534;
    public static final int contentToButtonSpace = 2131362536;
    public static final int contentToTitleSpace = 2131362537;
    public static final int corpus_error_view_des_tv;
    public static final int corpus_error_view_ic;
    public static final int corpus_error_view_refresh_btn;
    /**
     * csj1 to csj3 take 2131362599 to 2131362601. The blank finals csjCodeEv to csjCodeEv3 below
     * fill 2131362602 to 2131362605, so the run stays unbroken up to csjCodeTv at 2131362606.
     */
    public static final int csj1 = 2131362599;
    public static final int csj2 = 2131362600;
    public static final int csj3 = 2131362601;
    public static final int csjCodeEv;
    public static final int csjCodeEv1;
    public static final int csjCodeEv2;
    public static final int csjCodeEv3;
    public static final int csjCodeTv = 2131362606;
    public static final int csjCpmEv1;
    public static final int csjCpmEv2;
    public static final int csjCpmEv3;
    /**
     * csjEdittextnumber has no suffix and sorts first at 2131362610. The numbered ones skip 1, yet
     * their values 2131362611 to 2131362616 have no gap, so the digit in a name is not an offset.
     */
    public static final int csjEdittextnumber;
    public static final int csjEdittextnumber0;
    public static final int csjEdittextnumber2;
    public static final int csjEdittextnumber3;
    public static final int csjEdittextnumber4;
    public static final int csjEdittextnumber5;
    public static final int csjEdittextnumber6;
    public static final int csjOn;
    public static final int csjRadiobutton0;
    public static final int csjRadiobutton1;
    public static final int csjRadiobutton2;
    public static final int csjRadiobutton3;
    public static final int csjRadiobutton4;
    public static final int csjTe = 2131362623;
    public static final int csjTextvi = 2131362624;
    /**
     * csjTextview numbering skips 1 and 5, while the values 2131362625 to 2131362632 run without a
     * hole, so the digit in the name and the id do not line up.
     */
    public static final int csjTextview0 = 2131362625;
    public static final int csjTextview2 = 2131362626;
    public static final int csjTextview3 = 2131362627;
    public static final int csjTextview4 = 2131362628;
    public static final int csjTextview6 = 2131362629;
    public static final int csjTextview7 = 2131362630;
    public static final int csjTextview8 = 2131362631;
    public static final int csjTextview9 = 2131362632;
    public static final int custom = 2131362642;
    public static final int customPanel = 2131362643;
    public static final int decor_content_parent = 2131362662;
    public static final int default_activity_button = 2131362666;
    public static final int device_permission = 2131362698;
    public static final int dialog_button = 2131362699;
    public static final int edit_query = 2131362760;
    public static final int end = 2131362806;
    public static final int end_padder = 2131362809;
    /**
     * This blank final is set to 2131362825 in the static block, which keeps it below
     * expand_activities_button (2131362835), the next name in sort order.
     */
    public static final int error_text;
    public static final int expand_activities_button = 2131362835;
    /**
     * expanded_menu (2131362838) comes after expand_activities_button (2131362835) because
     * underscore sorts before lowercase e.
     */
    public static final int expanded_menu = 2131362838;
    public static final int feedbackView = 2131362852;
    public static final int feedback_view = 2131362855;
    public static final int fitBottomStart = 2131362868;
    public static final int fitCenter = 2131362869;
    public static final int fitEnd = 2131362870;
    public static final int fitStart = 2131362871;
    public static final int fitXY = 2131362873;
    public static final int focusCrop = 2131362905;
    public static final int forever = 2131362936;
    public static final int glide_custom_view_target_tag = 2131362972;
    public static final int glide_tag = 2131362973;
    public static final int gone = 2131362977;
    public static final int gotoMall;
    public static final int group_divider = 2131362984;
    public static final int hardware = 2131363009;
    public static final int home = 2131363041;
    public static final int ic_ad_logo = 2131363056;
    public static final int icon = 2131363060;
    public static final int icon_group = 2131363069;
    public static final int image = 2131363091;
    public static final int info = 2131363136;
    /**
     * inputAdLabel (2131363142), inputSplashOn (2131363143) and input_ad_image_id (2131363144)
     * show the ordering rule: capital A, then capital S, then underscore.
     */
    public static final int inputAdLabel = 2131363142;
    public static final int inputSplashOn;
    public static final int input_ad_image_id;
    public static final int invisible = 2131363163;
    public static final int italic = 2131363168;
    public static final int itemContent = 2131363172;
    public static final int item_touch_helper_previous_elevation = 2131363182;
    public static final int iv_ad_click;
    public static final int iv_close = 2131363207;
    public static final int left = 2131363378;
    public static final int left_icon = 2131363387;
    public static final int levelEdit;
    public static final int line1 = 2131363398;
    public static final int line3 = 2131363400;
    public static final int listMode = 2131363417;
    public static final int listPanel = 2131363418;
    public static final int list_item = 2131363422;
    public static final int loading_layout;
    public static final int loading_view;
    /**
     * location_permission (2131363534) comes before log (2131363535) because loc sorts before log.
     * The blank finals log and logTv continue the run at 2131363535 and 2131363536.
     */
    public static final int location_permission = 2131363534;
    public static final int log;
    public static final int logTv;
    public static final int lottie_layer_name = 2131363544;
    public static final int mallCode;
    public static final int media_actions = 2131363607;
    public static final int message = 2131363651;
    public static final int message_extension = 2131363655;
    /**
     * mob1 to mobcode3 span 2131363665 to 2131363683, mixing inline values with the Ev and On
     * fields set in the static block. 2131363680, between mobOn and mobcode1, is not declared in
     * this class.
     */
    public static final int mob1 = 2131363665;
    public static final int mob2 = 2131363666;
    public static final int mob3 = 2131363667;
    public static final int mobCodeEv;
    public static final int mobCodeEv1;
    public static final int mobCodeEv2;
    public static final int mobCodeEv3;
    public static final int mobCodeTv = 2131363672;
    public static final int mobCpm1 = 2131363673;
    public static final int mobCpm2 = 2131363674;
    public static final int mobCpm3 = 2131363675;
    public static final int mobCpmEv1;
    public static final int mobCpmEv2;
    public static final int mobCpmEv3;
    public static final int mobOn;
    public static final int mobcode1 = 2131363681;
    public static final int mobcode2 = 2131363682;
    public static final int mobcode3 = 2131363683;
    public static final int multi_permission_layout = 2131363725;
    public static final int multiply = 2131363728;
    /**
     * natvieOn is spelled as shown and gets 2131363753 in the static block, so any lookup by name
     * must use this exact spelling.
     */
    public static final int natvieOn;
    public static final int nightMask = 2131363775;
    public static final int none = 2131363785;
    public static final int normal = 2131363792;
    public static final int notification_background = 2131363804;
    public static final int notification_main_column = 2131363806;
    public static final int notification_main_column_container = 2131363807;
    public static final int notification_permission = 2131363808;
    public static final int off = 2131363826;
    public static final int ok_btn = 2131363830;
    public static final int on = 2131363831;
    public static final int packed = 2131363917;
    public static final int parent = 2131363925;
    public static final int parentPanel = 2131363926;
    public static final int pdSetting;
    public static final int percent = 2131363950;
    public static final int permission_image_view = 2131363958;
    public static final int permission_text_view = 2131363959;
    public static final int progress_circular = 2131364077;
    public static final int progress_horizontal = 2131364079;
    /**
     * The qq group runs from 2131364112 to 2131364131. 2131364126 and 2131364127, between
     * qqUnionOn and qqcode1, are not declared in this class.
     */
    public static final int qq1 = 2131364112;
    public static final int qq2 = 2131364113;
    public static final int qq3 = 2131364114;
    public static final int qqCodeEv1;
    public static final int qqCodeEv2;
    public static final int qqCodeEv3;
    public static final int qqCpm1 = 2131364118;
    public static final int qqCpm2 = 2131364119;
    public static final int qqCpm3 = 2131364120;
    public static final int qqCpmEv1;
    public static final int qqCpmEv2;
    public static final int qqCpmEv3;
    public static final int qqUnionCodeEv;
    public static final int qqUnionOn;
    public static final int qqcode1 = 2131364128;
    public static final int qqcode2 = 2131364129;
    public static final int qqcode3 = 2131364130;
    public static final int qqunionTv = 2131364131;
    public static final int radio = 2131364139;
    /**
     * radiobutton2 through radiobutton44 take 2131364151 to 2131364156 in string order, so
     * radiobutton22 sits between radiobutton2 and radiobutton3.
     */
    public static final int radiobutton2;
    public static final int radiobutton22;
    public static final int radiobutton3;
    public static final int radiobutton33;
    public static final int radiobutton4;
    public static final int radiobutton44;
    public static final int reportContentRecycler = 2131364213;
    /**
     * resetButton (2131364216) sorts before restart (2131364217) because e precedes t, although
     * one field is set in the static block and the other inline.
     */
    public static final int resetButton;
    public static final int restart = 2131364217;
    public static final int reverse = 2131364223;
    public static final int rewardVideoTime;
    public static final int right = 2131364228;
    public static final int right_icon = 2131364240;
    public static final int right_side = 2131364243;
    public static final int rl_root = 2131364264;
    public static final int saveBtn;
    public static final int screen = 2131364604;
    public static final int scrollIndicatorDown = 2131364607;
    public static final int scrollIndicatorUp = 2131364608;
    public static final int scrollView = 2131364610;
    public static final int search_badge = 2131364620;
    public static final int search_bar = 2131364621;
    public static final int search_button = 2131364629;
    public static final int search_close_btn = 2131364632;
    public static final int search_edit_frame = 2131364634;
    public static final int search_go_btn = 2131364642;
    public static final int search_mag_icon = 2131364646;
    public static final int search_plate = 2131364647;
    public static final int search_src_text = 2131364653;
    public static final int search_voice_btn = 2131364654;
    public static final int select_dialog_listview = 2131364666;
    public static final int shakeSetting;
    public static final int share_list = 2131364722;
    public static final int shortcut = 2131364732;
    public static final int singleChoiceRadio = 2131364743;
    public static final int software = 2131364786;
    public static final int space1 = 2131364803;
    public static final int space2 = 2131364804;
    public static final int space3 = 2131364805;
    public static final int spacer = 2131364811;
    public static final int split_action_bar = 2131364817;
    public static final int spread = 2131364821;
    public static final int spread_inside = 2131364822;
    public static final int src_atop = 2131364825;
    public static final int src_in = 2131364826;
    public static final int src_over = 2131364827;
    public static final int start = 2131364830;
    public static final int status_bar_latest_event_content = 2131364843;
    public static final int storage_permission = 2131364853;
    public static final int submenuarrow = 2131364861;
    public static final int submit_area = 2131364862;
    public static final int tabMode = 2131364909;
    public static final int tag_accessibility_actions = 2131364928;
    public static final int tag_accessibility_clickable_spans = 2131364929;
    public static final int tag_accessibility_heading = 2131364930;
    public static final int tag_accessibility_pane_title = 2131364931;
    /**
     * The tag_ fields span 2131364928 to 2131364953 with holes; for example, nothing here is
     * declared between 2131364931 and 2131364938.
     */
    public static final int tag_key_identity = 2131364938;
    public static final int tag_screen_reader_focusable = 2131364948;
    public static final int tag_transition_group = 2131364950;
    public static final int tag_unhandled_key_event_manager = 2131364952;
    public static final int tag_unhandled_key_listeners = 2131364953;
    public static final int text = 2131364963;
    public static final int text1 = 2131364965;
    public static final int text2 = 2131364966;
    public static final int textSpacerNoButtons = 2131364968;
    public static final int textSpacerNoTitle = 2131364969;
    public static final int time = 2131365024;
    /**
     * This blank final is set to 2131365046 in the static block and still fits between time
     * (2131365024) and titleDividerNoCustom (2131365050) in sorted order.
     */
    public static final int title;
    public static final int titleDividerNoCustom = 2131365050;
    public static final int titleToTopSpace = 2131365057;
    public static final int title_template = 2131365070;
    public static final int top = 2131365087;
    public static final int topPanel = 2131365089;
    public static final int tv_input_ad_action;
    public static final int tv_permission_description = 2131365269;
    public static final int tv_remind;
    public static final int tv_view_splash_ad_jump;
    public static final int unchecked = 2131365346;
    public static final int uniform = 2131365347;
    public static final int uninterestedRecycler = 2131365350;
    public static final int up = 2131365352;
    public static final int view_anim;
    public static final int voice_permission = 2131365553;
    /**
     * watchRewardText (2131365570) comes before watchedCountText (2131365572) because capital R
     * sorts before lowercase e; 2131365571 is not declared here.
     */
    public static final int watchRewardText;
    public static final int watchedCountText;
    /**
     * The last two fields, wrap and wrap_content, hold the largest values, 2131365603 and
     * 2131365604, as the sort order requires.
     */
    public static final int wrap = 2131365603;
    public static final int wrap_content = 2131365604;

    static {
        // Runs once during class initialization, before any code can read these fields. Each blank
        // final declared above must be assigned exactly once here or the class fails to compile.
        // The block reads none of them, so the order of the assignments does not matter.
        adContainer = 2131361917;
        ad_anim = 2131361918;
        ad_anim_bg = 2131361919;
        ad_image = 2131361927;
        ad_logo_group = 2131361933;
        backupContainer = 2131362096;
        beiziOn = 2131362130;
        cancelBtn = 2131362316;
        close_btn = 2131362461;
        corpus_error_view_des_tv = 2131362576;
        corpus_error_view_ic = 2131362577;
        corpus_error_view_refresh_btn = 2131362578;
        csjCodeEv = 2131362602;
        csjCodeEv1 = 2131362603;
        csjCodeEv2 = 2131362604;
        csjCodeEv3 = 2131362605;
        csjCpmEv1 = 2131362607;
        csjCpmEv2 = 2131362608;
        csjCpmEv3 = 2131362609;
        csjEdittextnumber = 2131362610;
        csjEdittextnumber0 = 2131362611;
        csjEdittextnumber2 = 2131362612;
        csjEdittextnumber3 = 2131362613;
        csjEdittextnumber4 = 2131362614;
        csjEdittextnumber5 = 2131362615;
        csjEdittextnumber6 = 2131362616;
        csjOn = 2131362617;
        csjRadiobutton0 = 2131362618;
        csjRadiobutton1 = 2131362619;
        csjRadiobutton2 = 2131362620;
        csjRadiobutton3 = 2131362621;
        csjRadiobutton4 = 2131362622;
        error_text = 2131362825;
        gotoMall = 2131362979;
        inputSplashOn = 2131363143;
        input_ad_image_id = 2131363144;
        iv_ad_click = 2131363189;
        levelEdit = 2131363392;
        loading_layout = 2131363524;
        loading_view = 2131363531;
        log = 2131363535;
        logTv = 2131363536;
        mallCode = 2131363565;
        mobCodeEv = 2131363668;
        mobCodeEv1 = 2131363669;
        mobCodeEv2 = 2131363670;
        mobCodeEv3 = 2131363671;
        mobCpmEv1 = 2131363676;
        mobCpmEv2 = 2131363677;
        mobCpmEv3 = 2131363678;
        mobOn = 2131363679;
        natvieOn = 2131363753;
        pdSetting = 2131363948;
        qqCodeEv1 = 2131364115;
        qqCodeEv2 = 2131364116;
        qqCodeEv3 = 2131364117;
        qqCpmEv1 = 2131364121;
        qqCpmEv2 = 2131364122;
        qqCpmEv3 = 2131364123;
        qqUnionCodeEv = 2131364124;
        qqUnionOn = 2131364125;
        radiobutton2 = 2131364151;
        radiobutton22 = 2131364152;
        radiobutton3 = 2131364153;
        radiobutton33 = 2131364154;
        radiobutton4 = 2131364155;
        radiobutton44 = 2131364156;
        resetButton = 2131364216;
        rewardVideoTime = 2131364225;
        saveBtn = 2131364584;
        shakeSetting = 2131364696;
        title = 2131365046;
        tv_input_ad_action = 2131365222;
        tv_remind = 2131365275;
        tv_view_splash_ad_jump = 2131365307;
        view_anim = 2131365442;
        watchRewardText = 2131365570;
        watchedCountText = 2131365572;
    }

    /**
     * Takes no arguments and sets nothing; nothing in the class needs an instance.
     */
    public IdResources2() {
    }
}
