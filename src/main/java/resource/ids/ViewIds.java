/*
 * Holds named int constants for views, each a static final literal and so a compile-time constant
 * copied into the code that reads it; changing a number needs those users recompiled. Names are in
 * case-sensitive alphabetical order and values rise along with them, sometimes by one and
 * sometimes with gaps. Every value here lies between 2131361805 and 2131362468, well below the
 * values in LayoutIds, but both are plain ints, so the type system won't catch one used in place
 * of the other.
 */
package resource.ids;

public final class ViewIds {
    /**
     * Starts the lowest run: this constant and the 32 custom action constants after it take 33
     * consecutive values, ending at 2131361837.
     */
    public static final int accessibility_action_clickable_span = 2131361805;
    public static final int accessibility_custom_action_0 = 2131361806;
    public static final int accessibility_custom_action_1 = 2131361807;
    /**
     * Names sort as text, not by number, so _10 follows _1: _1 is 2131361807 and _10 is
     * 2131361808, while _2 is 2131361818. The digit suffix can't be used to compute a value.
     */
    public static final int accessibility_custom_action_10 = 2131361808;
    public static final int accessibility_custom_action_11 = 2131361809;
    public static final int accessibility_custom_action_12 = 2131361810;
    public static final int accessibility_custom_action_13 = 2131361811;
    public static final int accessibility_custom_action_14 = 2131361812;
    public static final int accessibility_custom_action_15 = 2131361813;
    public static final int accessibility_custom_action_16 = 2131361814;
    public static final int accessibility_custom_action_17 = 2131361815;
    public static final int accessibility_custom_action_18 = 2131361816;
    public static final int accessibility_custom_action_19 = 2131361817;
    public static final int accessibility_custom_action_2 = 2131361818;
    public static final int accessibility_custom_action_20 = 2131361819;
    public static final int accessibility_custom_action_21 = 2131361820;
    public static final int accessibility_custom_action_22 = 2131361821;
    public static final int accessibility_custom_action_23 = 2131361822;
    public static final int accessibility_custom_action_24 = 2131361823;
    public static final int accessibility_custom_action_25 = 2131361824;
    public static final int accessibility_custom_action_26 = 2131361825;
    public static final int accessibility_custom_action_27 = 2131361826;
    public static final int accessibility_custom_action_28 = 2131361827;
    public static final int accessibility_custom_action_29 = 2131361828;
    public static final int accessibility_custom_action_3 = 2131361829;
    public static final int accessibility_custom_action_30 = 2131361830;
    public static final int accessibility_custom_action_31 = 2131361831;
    public static final int accessibility_custom_action_4 = 2131361832;
    public static final int accessibility_custom_action_5 = 2131361833;
    public static final int accessibility_custom_action_6 = 2131361834;
    public static final int accessibility_custom_action_7 = 2131361835;
    public static final int accessibility_custom_action_8 = 2131361836;
    public static final int accessibility_custom_action_9 = 2131361837;
    /**
     * Two above accessibility_custom_action_9 (2131361837), so one value in between has no name in
     * this class.
     */
    public static final int action_bar = 2131361839;
    public static final int action_bar_activity_content = 2131361840;
    public static final int action_bar_container = 2131361841;
    public static final int action_bar_root = 2131361842;
    public static final int action_bar_spinner = 2131361843;
    public static final int action_bar_subtitle = 2131361844;
    public static final int action_bar_title = 2131361845;
    public static final int action_container = 2131361846;
    public static final int action_context_bar = 2131361847;
    public static final int action_divider = 2131361848;
    public static final int action_image = 2131361849;
    public static final int action_menu_divider = 2131361850;
    public static final int action_menu_presenter = 2131361851;
    public static final int action_mode_bar = 2131361852;
    public static final int action_mode_bar_stub = 2131361853;
    public static final int action_mode_close_button = 2131361854;
    public static final int action_text = 2131361855;
    public static final int actions = 2131361856;
    public static final int activity_chooser_view_content = 2131361857;
    public static final int add = 2131361858;
    /**
     * Gaps can be wide: add is 2131361858 and alertTitle is 2131361870, twelve apart.
     */
    public static final int alertTitle = 2131361870;
    public static final int async = 2131361878;
    public static final int blocking = 2131361884;
    public static final int bottom = 2131361885;
    public static final int buttonPanel = 2131361899;
    public static final int checkbox = 2131361926;
    public static final int chronometer = 2131361933;
    public static final int content = 2131361977;
    public static final int contentPanel = 2131361978;
    public static final int custom = 2131361984;
    public static final int customPanel = 2131361985;
    public static final int decor_content_parent = 2131361990;
    public static final int default_activity_button = 2131361991;
    public static final int dialog_button = 2131361997;
    public static final int dot = 2131362011;
    public static final int edit_query = 2131362013;
    public static final int end = 2131362015;
    public static final int expand_activities_button = 2131362043;
    public static final int expanded_menu = 2131362044;
    public static final int forever = 2131362059;
    public static final int group_divider = 2131362069;
    public static final int home = 2131362077;
    public static final int icon = 2131362081;
    public static final int icon_group = 2131362082;
    public static final int image = 2131362085;
    public static final int info = 2131362092;
    public static final int italic = 2131362099;
    public static final int item_touch_helper_previous_elevation = 2131362133;
    public static final int left = 2131362146;
    /**
     * line1 and line3 are adjacent at 2131362149 and 2131362150; no line2 constant sits between
     * them.
     */
    public static final int line1 = 2131362149;
    public static final int line3 = 2131362150;
    public static final int listMode = 2131362155;
    public static final int list_item = 2131362156;
    public static final int message = 2131362191;
    public static final int multiply = 2131362221;
    public static final int none = 2131362244;
    public static final int normal = 2131362245;
    public static final int notification_background = 2131362246;
    public static final int notification_main_column = 2131362247;
    public static final int notification_main_column_container = 2131362248;
    public static final int parentPanel = 2131362277;
    public static final int progress_circular = 2131362298;
    public static final int progress_horizontal = 2131362299;
    public static final int radio = 2131362301;
    public static final int right = 2131362309;
    public static final int right_icon = 2131362311;
    public static final int right_side = 2131362312;
    public static final int screen = 2131362318;
    public static final int scrollIndicatorDown = 2131362320;
    public static final int scrollIndicatorUp = 2131362321;
    public static final int scrollView = 2131362322;
    /**
     * The ten search_ names from search_badge to search_voice_btn take ten consecutive values,
     * 2131362325 through 2131362334.
     */
    public static final int search_badge = 2131362325;
    public static final int search_bar = 2131362326;
    public static final int search_button = 2131362327;
    public static final int search_close_btn = 2131362328;
    public static final int search_edit_frame = 2131362329;
    public static final int search_go_btn = 2131362330;
    public static final int search_mag_icon = 2131362331;
    public static final int search_plate = 2131362332;
    public static final int search_src_text = 2131362333;
    public static final int search_voice_btn = 2131362334;
    public static final int select_dialog_listview = 2131362335;
    public static final int shortcut = 2131362347;
    public static final int spacer = 2131362361;
    public static final int split_action_bar = 2131362363;
    public static final int spring_dot = 2131362366;
    public static final int src_atop = 2131362367;
    public static final int src_in = 2131362368;
    public static final int src_over = 2131362369;
    public static final int start = 2131362371;
    public static final int submenuarrow = 2131362376;
    public static final int submit_area = 2131362377;
    public static final int tabMode = 2131362380;
    /**
     * The eight tag_ names here run without a gap from 2131362381 to 2131362388.
     */
    public static final int tag_accessibility_actions = 2131362381;
    public static final int tag_accessibility_clickable_spans = 2131362382;
    public static final int tag_accessibility_heading = 2131362383;
    public static final int tag_accessibility_pane_title = 2131362384;
    public static final int tag_screen_reader_focusable = 2131362385;
    public static final int tag_transition_group = 2131362386;
    public static final int tag_unhandled_key_event_manager = 2131362387;
    public static final int tag_unhandled_key_listeners = 2131362388;
    /**
     * text2 is 2131362394 and textSpacerNoButtons is 2131362396, so even neighbouring names may
     * skip a value.
     */
    public static final int text = 2131362393;
    public static final int text2 = 2131362394;
    public static final int textSpacerNoButtons = 2131362396;
    public static final int textSpacerNoTitle = 2131362397;
    public static final int time = 2131362412;
    public static final int title = 2131362413;
    public static final int titleDividerNoCustom = 2131362414;
    public static final int title_template = 2131362415;
    public static final int top = 2131362416;
    public static final int topPanel = 2131362417;
    public static final int uniform = 2131362429;
    public static final int up = 2131362432;
    public static final int worm_dot = 2131362465;
    /**
     * The highest value in the class, 2131362468, three above worm_dot at 2131362465.
     */
    public static final int wrap_content = 2131362468;
}
