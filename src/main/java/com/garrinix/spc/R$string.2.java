package com.garrinix.spc;

/**
 * Identifiers for Android string resources, one per field, passed to calls such as
 * Resources.getString or Context.getString to get the text. Each field is a static final int set
 * to a literal, so it is a compile-time constant. The Java compiler copies the number into every
 * class that reads it. If a value here changes, classes built against the old value keep using the
 * old number until they are recompiled too. Across the whole class the values run from 2132017915
 * to 2132018326, which is 412 numbers for 412 fields, and no two fields share a value. Because
 * they are distinct constants, any set of them can serve as case labels in one switch without a
 * duplicate-label error.
 */
public final class R$string {
    /**
     * In this block the values are a shuffled run from 2132017915 to 2132017964, not in field
     * order. The title is 2132017933 but the field after it is 2132017932, so an id must never be
     * worked out from a neighbouring field by adding or subtracting. Always name the field itself.
     */
    public static final int m3c_date_picker_title = 2132017933;
    public static final int m3c_date_picker_switch_to_year_selection = 2132017932;
    public static final int m3c_date_picker_switch_to_calendar_mode = 2132017927;
    public static final int m3c_date_picker_switch_to_previous_month = 2132017931;
    public static final int m3c_date_picker_switch_to_next_month = 2132017930;
    public static final int m3c_date_picker_switch_to_day_selection = 2132017928;
    public static final int m3c_date_picker_switch_to_input_mode = 2132017929;
    public static final int m3c_date_picker_today_description = 2132017934;
    public static final int m3c_date_picker_no_selection_description = 2132017924;
    public static final int m3c_date_picker_headline_description = 2132017922;
    public static final int m3c_date_picker_headline = 2132017921;
    public static final int m3c_date_picker_navigate_to_year_description = 2132017923;
    public static final int m3c_date_picker_year_picker_pane_title = 2132017935;
    public static final int m3c_date_picker_scroll_to_earlier_years = 2132017925;
    public static final int m3c_date_picker_scroll_to_later_years = 2132017926;
    /**
     * The date range fields here also run against field order. The title is 2132017943 and the
     * start headline is 2132017942, while the end headline is lower at 2132017939. Code that
     * treats these ids as ordered start and end pairs would pick the wrong text.
     */
    public static final int m3c_date_range_picker_title = 2132017943;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132017941;
    public static final int m3c_date_range_picker_scroll_to_next_month = 2132017940;
    public static final int m3c_date_range_picker_start_headline = 2132017942;
    public static final int m3c_date_range_picker_end_headline = 2132017939;
    public static final int m3c_date_range_picker_day_in_range = 2132017938;
    public static final int m3c_date_range_input_title = 2132017937;
    public static final int m3c_date_range_input_invalid_range_input = 2132017936;
    /**
     * The m3c_date_input group sits at the bottom of the block, from 2132017915 to 2132017920.
     * That is below every m3c_date_picker value, even though it comes after them here. Sorting by
     * id would not give the order shown in this file.
     */
    public static final int m3c_date_input_title = 2132017920;
    public static final int m3c_date_input_label = 2132017918;
    public static final int m3c_date_input_no_input_description = 2132017919;
    public static final int m3c_date_input_invalid_not_allowed = 2132017916;
    public static final int m3c_date_input_invalid_year_range = 2132017917;
    public static final int m3c_date_input_invalid_for_pattern = 2132017915;
    public static final int m3c_time_picker_period_toggle_description = 2132017961;
    /**
     * The AM and PM labels are not adjacent ids: m3c_time_picker_am is 2132017951 and
     * m3c_time_picker_pm is 2132017962. Picking the period label by am + isPm, or by any other
     * fixed offset, would load an unrelated string.
     */
    public static final int m3c_time_picker_am = 2132017951;
    public static final int m3c_time_picker_pm = 2132017962;
    public static final int m3c_time_picker_hour = 2132017952;
    public static final int m3c_time_picker_minute = 2132017957;
    public static final int m3c_time_picker_hour_suffix = 2132017955;
    public static final int m3c_time_picker_minute_suffix = 2132017959;
    public static final int m3c_time_picker_hour_24h_suffix = 2132017953;
    public static final int m3c_time_picker_hour_text_field = 2132017956;
    public static final int m3c_time_picker_hour_selection = 2132017954;
    public static final int m3c_time_picker_minute_text_field = 2132017960;
    public static final int m3c_time_picker_minute_selection = 2132017958;
    public static final int m3c_tooltip_long_press_label = 2132017963;
    public static final int m3c_tooltip_pane_description = 2132017964;
    /**
     * The three dropdown menu states are consecutive (2132017945, 2132017946 and 2132017947), but
     * m3c_dialog at 2132017944 sits just before them and m3c_snackbar_dismiss at 2132017949 comes
     * after a gap. Contiguity inside one group does not carry over to the next.
     */
    public static final int m3c_dropdown_menu_collapsed = 2132017945;
    public static final int m3c_dropdown_menu_expanded = 2132017946;
    public static final int m3c_dropdown_menu_toggle = 2132017947;
    public static final int m3c_search_bar_search = 2132017948;
    public static final int m3c_suggestions_available = 2132017950;
    public static final int m3c_dialog = 2132017944;
    public static final int m3c_snackbar_dismiss = 2132017949;
    /**
     * From here to the end of the class, each value is exactly one more than the value on the
     * field before it. For example, major is 2132017965, manage_devices is 2132017966 and
     * res_admin_small is 2132018326. That is a fact about these literals only, and no code should
     * depend on it. Inserting or removing a field changes every later number.
     */
    public static final int major = 2132017965;
    public static final int manage_devices = 2132017966;
    public static final int mandatory_class = 2132017967;
    public static final int mandatory_fields_missing = 2132017968;
    public static final int mark_as_absent = 2132017969;
    public static final int mark_as_present = 2132017970;
    public static final int mark_as_present_question = 2132017971;
    public static final int mark_this_learner_as_present = 2132017972;
    public static final int marked_learners = 2132017973;
    /**
     * The material_ fields here and the m3c_time_picker_ fields above have overlapping names, such
     * as material_hour_suffix and m3c_time_picker_hour_suffix. They are separate resources with
     * different ids (2132017978 and 2132017955), so swapping one for the other can show different
     * text.
     */
    public static final int material_clock_display_divider = 2132017974;
    public static final int material_clock_toggle_content_description = 2132017975;
    public static final int material_hour_24h_suffix = 2132017976;
    public static final int material_hour_selection = 2132017977;
    public static final int material_hour_suffix = 2132017978;
    public static final int material_minute_selection = 2132017979;
    public static final int material_minute_suffix = 2132017980;
    /**
     * These easing fields are string resources like every other field in this class. Looking one
     * up returns text, and any caller that needs a curve or number must parse that text itself.
     */
    public static final int material_motion_easing_accelerated = 2132017981;
    public static final int material_motion_easing_decelerated = 2132017982;
    public static final int material_motion_easing_emphasized = 2132017983;
    public static final int material_motion_easing_linear = 2132017984;
    public static final int material_motion_easing_standard = 2132017985;
    public static final int material_slider_range_end = 2132017986;
    public static final int material_slider_range_start = 2132017987;
    public static final int material_slider_value = 2132017988;
    public static final int material_timepicker_am = 2132017989;
    public static final int material_timepicker_clock_mode_description = 2132017990;
    public static final int material_timepicker_hour = 2132017991;
    public static final int material_timepicker_minute = 2132017992;
    public static final int material_timepicker_pm = 2132017993;
    public static final int material_timepicker_select_time = 2132017994;
    public static final int material_timepicker_text_input_mode_description = 2132017995;
    public static final int maximum_device_limit_string = 2132017996;
    public static final int medium_dot = 2132017997;
    public static final int meetingConfirmationMessage = 2132017998;
    /**
     * Despite the Weights name, this field is a string resource id. getString returns text, so a
     * caller that wants a numeric weight has to convert it and handle text that does not parse.
     */
    public static final int meetingTabWeights = 2132017999;
    public static final int meeting_capacity = 2132018000;
    public static final int meeting_details = 2132018001;
    public static final int message_crashlogs = 2132018002;
    public static final int min = 2132018003;
    public static final int miniature = 2132018004;
    public static final int mobi_question_comment_hint = 2132018005;
    public static final int more_details = 2132018006;
    public static final int most_commented = 2132018007;
    public static final int move_and_scale = 2132018008;
    public static final int mtrl_badge_numberless_content_description = 2132018009;
    /**
     * The path and group_name fields in the mtrl_checkbox and mtrl_switch groups below are also
     * plain string ids. They resolve to text through the same calls as the user-facing labels.
     */
    public static final int mtrl_checkbox_button_icon_path_checked = 2132018010;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018011;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018012;
    public static final int mtrl_checkbox_button_icon_path_name = 2132018013;
    public static final int mtrl_checkbox_button_path_checked = 2132018014;
    public static final int mtrl_checkbox_button_path_group_name = 2132018015;
    public static final int mtrl_checkbox_button_path_name = 2132018016;
    public static final int mtrl_checkbox_button_path_unchecked = 2132018017;
    public static final int mtrl_checkbox_state_description_checked = 2132018018;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132018019;
    public static final int mtrl_checkbox_state_description_unchecked = 2132018020;
    public static final int mtrl_chip_close_icon_content_description = 2132018021;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018022;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018023;
    public static final int mtrl_picker_a11y_next_month = 2132018024;
    public static final int mtrl_picker_a11y_prev_month = 2132018025;
    public static final int mtrl_picker_announce_current_range_selection = 2132018026;
    public static final int mtrl_picker_announce_current_selection = 2132018027;
    public static final int mtrl_picker_announce_current_selection_none = 2132018028;
    public static final int mtrl_picker_cancel = 2132018029;
    public static final int mtrl_picker_confirm = 2132018030;
    public static final int mtrl_picker_date_header_selected = 2132018031;
    public static final int mtrl_picker_date_header_title = 2132018032;
    public static final int mtrl_picker_date_header_unselected = 2132018033;
    public static final int mtrl_picker_day_of_week_column_header = 2132018034;
    public static final int mtrl_picker_end_date_description = 2132018035;
    public static final int mtrl_picker_invalid_format = 2132018036;
    public static final int mtrl_picker_invalid_format_example = 2132018037;
    public static final int mtrl_picker_invalid_format_use = 2132018038;
    public static final int mtrl_picker_invalid_range = 2132018039;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132018040;
    public static final int mtrl_picker_navigate_to_year_description = 2132018041;
    public static final int mtrl_picker_out_of_range = 2132018042;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018043;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018044;
    public static final int mtrl_picker_range_header_selected = 2132018045;
    public static final int mtrl_picker_range_header_title = 2132018046;
    public static final int mtrl_picker_range_header_unselected = 2132018047;
    public static final int mtrl_picker_save = 2132018048;
    public static final int mtrl_picker_start_date_description = 2132018049;
    public static final int mtrl_picker_text_input_date_hint = 2132018050;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018051;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018052;
    public static final int mtrl_picker_text_input_day_abbr = 2132018053;
    public static final int mtrl_picker_text_input_month_abbr = 2132018054;
    public static final int mtrl_picker_text_input_year_abbr = 2132018055;
    public static final int mtrl_picker_today_description = 2132018056;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018057;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018058;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018059;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018060;
    public static final int mtrl_switch_thumb_group_name = 2132018061;
    public static final int mtrl_switch_thumb_path_checked = 2132018062;
    public static final int mtrl_switch_thumb_path_morphing = 2132018063;
    public static final int mtrl_switch_thumb_path_name = 2132018064;
    public static final int mtrl_switch_thumb_path_pressed = 2132018065;
    public static final int mtrl_switch_thumb_path_unchecked = 2132018066;
    public static final int mtrl_switch_track_decoration_path = 2132018067;
    public static final int mtrl_switch_track_path = 2132018068;
    public static final int mtrl_timepicker_cancel = 2132018069;
    public static final int mtrl_timepicker_confirm = 2132018070;
    public static final int multiple_locales_associated_with_lang = 2132018071;
    public static final int my_interest = 2132018072;
    public static final int my_interests = 2132018073;
    public static final int my_team_approval_count_label = 2132018074;
    public static final int my_team_upcoming_count_label = 2132018075;
    public static final int navigation_menu = 2132018076;
    public static final int next_button = 2132018077;
    public static final int next_item_review_cont_desc = 2132018078;
    public static final int no = 2132018079;
    public static final int noActivities = 2132018080;
    public static final int noActivityFound = 2132018081;
    public static final int noAppsFound = 2132018082;
    public static final int noRatingReview = 2132018083;
    public static final int noVideos = 2132018084;
    public static final int noVideosNoChannel = 2132018085;
    public static final int no_answer_added = 2132018086;
    public static final int no_class = 2132018087;
    public static final int no_comment_added = 2132018088;
    public static final int no_device_can_be_registered_string = 2132018089;
    public static final int no_downloads = 2132018090;
    public static final int no_email_mail_based = 2132018091;
    public static final int no_email_regenerate_mobile_based = 2132018092;
    public static final int no_information_available = 2132018093;
    public static final int no_item_to_register = 2132018094;
    public static final int no_items_in_this_section_generic_text = 2132018095;
    public static final int no_items_in_this_section_sub_message_text = 2132018096;
    public static final int no_learners_registered = 2132018097;
    public static final int no_playlists_found = 2132018098;
    public static final int no_program = 2132018099;
    public static final int no_session_message = 2132018100;
    public static final int no_users_found_matching_the_search_string = 2132018101;
    public static final int none = 2132018102;
    public static final int none_dot = 2132018103;
    public static final int notEvaluatedNotFound = 2132018104;
    public static final int not_ratings_commnets = 2132018105;
    public static final int not_selected = 2132018106;
    public static final int offered_as = 2132018107;
    public static final int one_ratings = 2132018108;
    public static final int onlineLearning = 2132018109;
    public static final int openWith = 2132018110;
    public static final int open_camera = 2132018111;
    public static final int open_google_msg = 2132018112;
    public static final int open_normal = 2132018113;
    public static final int order_discount = 2132018114;
    public static final int order_number = 2132018115;
    public static final int other_course_information_label = 2132018116;
    public static final int other_recommendations = 2132018117;
    public static final int other_transcript_information_label = 2132018118;
    public static final int overview = 2132018119;
    /**
     * The path_password_ fields that follow are string resources too. Their values continue the
     * one-step run, 2132018121 to 2132018124.
     */
    public static final int password_toggle_content_description = 2132018120;
    public static final int path_password_eye = 2132018121;
    public static final int path_password_eye_mask_strike_through = 2132018122;
    public static final int path_password_eye_mask_visible = 2132018123;
    public static final int path_password_strike_through = 2132018124;
    public static final int payment_not_supported_for_external_user = 2132018125;
    /**
     * Like meetingTabWeights, this and the other names ending in Weight further down identify
     * strings, not numbers. Reading them gives text that the caller must convert.
     */
    public static final int peopleFollowWeight = 2132018126;
    public static final int percent_completed = 2132018127;
    public static final int permission_description = 2132018128;
    public static final int permission_description_permanently = 2132018129;
    public static final int permission_message = 2132018130;
    public static final int permission_title = 2132018131;
    public static final int personActivityListWeight = 2132018132;
    public static final int personDetailPhoneNoWeight = 2132018133;
    public static final int personGroupListWeight = 2132018134;
    public static final int person_no = 2132018135;
    public static final int personal_information = 2132018136;
    public static final int pick_image_camera = 2132018137;
    public static final int pick_image_chooser_title = 2132018138;
    public static final int pick_image_gallery = 2132018139;
    /**
     * This is a string resource id like the rest, so its text comes from the app's resources
     * through getString. Every lookup with this id returns whatever text the resources hold for
     * it.
     */
    public static final int playIntegrityNonce = 2132018140;
    public static final int playOrPause = 2132018141;
    public static final int playlist = 2132018142;
    public static final int playlist_detail = 2132018143;
    public static final int playlists = 2132018144;
    public static final int pleaseSelectAValue = 2132018145;
    public static final int please_check_again_later = 2132018146;
    public static final int please_select_langauge = 2132018147;
    public static final int please_select_lesson_from_toc = 2132018148;
    public static final int please_select_locale = 2132018149;
    public static final int please_try_reloading_the_page = 2132018150;
    public static final int please_wait = 2132018151;
    public static final int plsSelectGrpStartConv = 2132018152;
    public static final int powered_by_ai = 2132018153;
    public static final int preferred = 2132018154;
    public static final int previous_button = 2132018155;
    public static final int previous_item_review_cont_desc = 2132018156;
    public static final int professional_interest = 2132018157;
    public static final int profile_details = 2132018158;
    public static final int profile_photo = 2132018159;
    public static final int profile_quotient = 2132018160;
    public static final int profile_search_message = 2132018161;
    public static final int profile_update_success = 2132018162;
    public static final int qr_code = 2132018163;
    public static final int questions_unanswered_tooltip = 2132018164;
    public static final int range_end = 2132018165;
    public static final int range_start = 2132018166;
    public static final int ratingReview = 2132018167;
    /**
     * rating_h_l and rating_l_h are separate resources with consecutive ids (2132018168 and
     * 2132018169). Code must name each field and not step from one to the other.
     */
    public static final int rating_h_l = 2132018168;
    public static final int rating_l_h = 2132018169;
    public static final int re_gen_que_with_ai = 2132018170;
    public static final int re_generate_security_key = 2132018171;
    public static final int read_media_files = 2132018172;
    public static final int read_media_images = 2132018173;
    public static final int readingDot = 2132018174;
    public static final int reading_level_high = 2132018175;
    public static final int reading_level_low = 2132018176;
    public static final int reading_level_medium = 2132018177;
    public static final int recentlyViewed = 2132018178;
    public static final int recommendations = 2132018179;
    public static final int recommendations_are_temporarily_unavailable = 2132018180;
    public static final int recommendations_are_unavailable = 2132018181;
    public static final int recommended_class = 2132018182;
    public static final int register = 2132018183;
    public static final int register_btn_title = 2132018184;
    public static final int register_launch_confirmation_msg = 2132018185;
    public static final int register_this_device = 2132018186;
    public static final int registered_devices = 2132018187;
    public static final int registration = 2132018188;
    public static final int registration_date_asc = 2132018189;
    public static final int registration_date_desc = 2132018190;
    public static final int registration_error_message = 2132018191;
    public static final int registration_warning_message = 2132018192;
    public static final int relaunch = 2132018193;
    public static final int relevance = 2132018194;
    public static final int religion = 2132018195;
    public static final int remove_photo = 2132018196;
    public static final int remove_profile_picture = 2132018197;
    public static final int replay = 2132018198;
    public static final int reply_label = 2132018199;
    public static final int required_text = 2132018200;
    public static final int resCourse_details = 2132018201;
    public static final int resGoal_details = 2132018202;
    public static final int resGroup_details = 2132018203;
    public static final int resOffer_details = 2132018204;
    public static final int resRequisition_details = 2132018205;
    public static final int resTask_details = 2132018206;
    /**
     * The res_ fields run in this file's order, with mixed case and leading digits such as
     * res_404NotFound. Field names are case-sensitive in Java, so res_Answer and a lowercase
     * spelling would be different identifiers. Only the name spelled exactly as declared here
     * compiles.
     */
    public static final int res_404NotFound = 2132018207;
    public static final int res_Accept = 2132018208;
    public static final int res_Acquired = 2132018209;
    public static final int res_AcquiredOn = 2132018210;
    public static final int res_AdHoc_transcript_not_supported = 2132018211;
    public static final int res_Answer = 2132018212;
    public static final int res_Assigned = 2132018213;
    public static final int res_AtoZ = 2132018214;
    public static final int res_Author = 2132018215;
    public static final int res_ByCompatibility = 2132018216;
    public static final int res_BySort = 2132018217;
    public static final int res_ByStatus = 2132018218;
    public static final int res_ByType = 2132018219;
    public static final int res_Co_Owner = 2132018220;
    public static final int res_CompletedEval = 2132018221;
    public static final int res_Contributor = 2132018222;
    public static final int res_Decline = 2132018223;
    public static final int res_Discontinued = 2132018224;
    public static final int res_Editor = 2132018225;
    public static final int res_ErrorSearchRegStatus = 2132018226;
    public static final int res_Expired = 2132018227;
    public static final int res_FCM = 2132018228;
    public static final int res_InstructorDesktop = 2132018229;
    public static final int res_InvalidSiteName = 2132018230;
    public static final int res_NA = 2132018231;
    public static final int res_NoActivitiesMessage = 2132018232;
    public static final int res_NoActivitiesTitle = 2132018233;
    public static final int res_NoAttendanceInfo = 2132018234;
    public static final int res_OR = 2132018235;
    public static final int res_Offline = 2132018236;
    public static final int res_OfflineTitle = 2132018237;
    public static final int res_Overdue = 2132018238;
    public static final int res_Page_Info = 2132018239;
    public static final int res_Recently_Modified = 2132018240;
    public static final int res_RegistrationNotSupported = 2132018241;
    public static final int res_ReviewProgressText = 2132018242;
    public static final int res_TalentBenchmark = 2132018243;
    public static final int res_ThisRatingWillNotBeShared = 2132018244;
    public static final int res_UserCanBeEvenBetter = 2132018245;
    public static final int res_UsernameOrEmail = 2132018246;
    public static final int res_Viewer = 2132018247;
    public static final int res_Workspace_Info = 2132018248;
    public static final int res_ZtoA = 2132018249;
    /**
     * This name has a double underscore after res. A reference with a single underscore does not
     * match any field here and fails to compile.
     */
    public static final int res__lxp_avg_score = 2132018250;
    public static final int res__lxp_failed = 2132018251;
    public static final int res_about = 2132018252;
    public static final int res_about_this_task = 2132018253;
    public static final int res_access = 2132018254;
    public static final int res_accessCode = 2132018255;
    public static final int res_access_denied = 2132018256;
    public static final int res_achieved_target = 2132018257;
    public static final int res_acknowledge = 2132018258;
    public static final int res_acknowledged = 2132018259;
    public static final int res_acs_login_sceen = 2132018260;
    public static final int res_actionFailed = 2132018261;
    public static final int res_actionSuccessful = 2132018262;
    public static final int res_action_items = 2132018263;
    public static final int res_actions = 2132018264;
    public static final int res_activate = 2132018265;
    public static final int res_activated = 2132018266;
    public static final int res_active = 2132018267;
    public static final int res_activeYear = 2132018268;
    public static final int res_active_goals = 2132018269;
    public static final int res_activity = 2132018270;
    public static final int res_activityOnYourActivity = 2132018271;
    public static final int res_activityStream = 2132018272;
    public static final int res_add = 2132018273;
    public static final int res_addANewGoal = 2132018274;
    public static final int res_addAttachment = 2132018275;
    public static final int res_addCheckInAttachment = 2132018276;
    public static final int res_addCheckInTaskAttachment = 2132018277;
    public static final int res_addCheckInTaskAttachmentFileName = 2132018278;
    public static final int res_addComment = 2132018279;
    public static final int res_addCommentInRequisition = 2132018280;
    public static final int res_addContributors = 2132018281;
    public static final int res_addDueDate = 2132018282;
    public static final int res_addGoal = 2132018283;
    public static final int res_addGoalWeight = 2132018284;
    public static final int res_addInfoToComplete = 2132018285;
    public static final int res_addLearning = 2132018286;
    public static final int res_addNewGoal = 2132018287;
    public static final int res_addOverallComment = 2132018288;
    public static final int res_addPeople = 2132018289;
    public static final int res_addPrivateMsg = 2132018290;
    public static final int res_addPrivateMsg_share = 2132018291;
    public static final int res_addToCalender = 2132018292;
    public static final int res_addToPlan = 2132018293;
    public static final int res_addToPlanDateInPast = 2132018294;
    public static final int res_addToPlanFailure = 2132018295;
    public static final int res_addToPlanSuccess = 2132018296;
    public static final int res_addYourCalendar = 2132018297;
    public static final int res_add_a_private_message_hint = 2132018298;
    public static final int res_add_attachment = 2132018299;
    public static final int res_add_attachments = 2132018300;
    public static final int res_add_comment_success = 2132018301;
    public static final int res_add_completed_course = 2132018302;
    public static final int res_add_goal_to_review = 2132018303;
    public static final int res_add_goal_to_review_error = 2132018304;
    public static final int res_add_interests = 2132018305;
    public static final int res_add_new_button_text = 2132018306;
    public static final int res_add_new_course = 2132018307;
    public static final int res_add_only = 2132018308;
    public static final int res_add_person = 2132018309;
    public static final int res_add_remove_interest_description = 2132018310;
    public static final int res_add_skill = 2132018311;
    public static final int res_add_skills_you_already_have = 2132018312;
    public static final int res_add_to_profile = 2132018313;
    public static final int res_add_value = 2132018314;
    public static final int res_added_successfully_cd = 2132018315;
    public static final int res_addingToPlan = 2132018316;
    public static final int res_additionalInfo = 2132018317;
    /**
     * res_address, res_address2 and the res_addressLine fields are separate resources with
     * consecutive ids, 2132018318 to 2132018322. Choosing a line by adding an index to
     * res_addressLine1 only works while this exact run is unchanged.
     */
    public static final int res_address = 2132018318;
    public static final int res_address2 = 2132018319;
    public static final int res_addressLine1 = 2132018320;
    public static final int res_addressLine2 = 2132018321;
    public static final int res_addressLine3 = 2132018322;
    public static final int res_addressWithoutColon = 2132018323;
    public static final int res_admin = 2132018324;
    public static final int res_admin_attachment = 2132018325;
    public static final int res_admin_small = 2132018326;
}
