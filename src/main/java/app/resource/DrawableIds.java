/*
 * Maps named drawables to fixed int identifiers, one public static final field per drawable,
 * grouped by name prefix and declared in strictly ascending order of value. Every value shares the
 * upper half 0x7f06, and because the order never repeats or steps back, no two fields hold the
 * same number. Every field except bravonor_sdk_close has a constant initializer, so javac treats
 * it as a compile-time constant and copies the number into each class that reads it.
 * bravonor_sdk_close is left blank and is filled in by the static block when the class is
 * initialized. The class is final and declares no methods; it only holds these numbers.
 */
package app.resource;

/**
 * 
 * Drawable 资源IDs
 *
 */
public final class DrawableIds
{

    /**
     * The abc_ group runs from 0x7f060001 to 0x7f060056 but is not contiguous: no field here holds
     * 0x7f060005 or 0x7f06000b. Code that walks from one id to the next by adding 1 would
     * therefore land on a number this class does not name. Look each drawable up by its field
     * instead.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060001;
    public static final int abc_action_bar_item_background_material = 0x7f060002;
    public static final int abc_btn_borderless_material = 0x7f060003;
    public static final int abc_btn_check_material = 0x7f060004;
    /**
     * These values are compile-time constants, so a caller compiled against 0x7f060006 keeps that
     * literal even if this line later changes. After editing any value here, recompile every class
     * that reads it, or the old number stays in use.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060006;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060007;
    public static final int abc_btn_colored_material = 0x7f060008;
    public static final int abc_btn_default_mtrl_shape = 0x7f060009;
    public static final int abc_btn_radio_material = 0x7f06000a;
    /**
     * 0x7f06000c comes right after 0x7f06000a, skipping 0x7f06000b. The strictly rising sequence
     * keeps every value in the class distinct, so a number found at run time maps back to at most
     * one field name.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f06000c;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f06000d;
    /**
     * The two switch frames keep their five-digit suffixes as declared. Their values 0x7f06000e
     * and 0x7f06000f are adjacent, but nothing here ties the suffix digits to the id.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f06000e;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f06000f;
    public static final int abc_cab_background_internal_bg = 0x7f060010;
    public static final int abc_cab_background_top_material = 0x7f060011;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f060012;
    public static final int abc_control_background_material = 0x7f060013;
    public static final int abc_dialog_material_background = 0x7f060014;
    public static final int abc_edit_text_material = 0x7f060015;
    public static final int abc_ic_ab_back_material = 0x7f060016;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060017;
    public static final int abc_ic_clear_material = 0x7f060018;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060019;
    public static final int abc_ic_go_search_api_material = 0x7f06001a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f06001b;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f06001c;
    public static final int abc_ic_menu_overflow_material = 0x7f06001d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f06001e;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f06001f;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f060020;
    public static final int abc_ic_search_api_material = 0x7f060021;
    public static final int abc_ic_star_black_16dp = 0x7f060022;
    public static final int abc_ic_star_black_36dp = 0x7f060023;
    public static final int abc_ic_star_black_48dp = 0x7f060024;
    public static final int abc_ic_star_half_black_16dp = 0x7f060025;
    public static final int abc_ic_star_half_black_36dp = 0x7f060026;
    public static final int abc_ic_star_half_black_48dp = 0x7f060027;
    public static final int abc_ic_voice_search_api_material = 0x7f060028;
    public static final int abc_item_background_holo_dark = 0x7f060029;
    public static final int abc_item_background_holo_light = 0x7f06002a;
    public static final int abc_list_divider_material = 0x7f06002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f06002c;
    public static final int abc_list_focused_holo = 0x7f06002d;
    public static final int abc_list_longpressed_holo = 0x7f06002e;
    public static final int abc_list_pressed_holo_dark = 0x7f06002f;
    public static final int abc_list_pressed_holo_light = 0x7f060030;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f060031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f060032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f060033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f060034;
    public static final int abc_list_selector_holo_dark = 0x7f060035;
    public static final int abc_list_selector_holo_light = 0x7f060036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060037;
    public static final int abc_popup_background_mtrl_mult = 0x7f060038;
    public static final int abc_ratingbar_indicator_material = 0x7f060039;
    public static final int abc_ratingbar_material = 0x7f06003a;
    public static final int abc_ratingbar_small_material = 0x7f06003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f06003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f06003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f06003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f06003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f060040;
    public static final int abc_seekbar_thumb_material = 0x7f060041;
    public static final int abc_seekbar_tick_mark_material = 0x7f060042;
    public static final int abc_seekbar_track_material = 0x7f060043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f060044;
    public static final int abc_spinner_textfield_background_material = 0x7f060045;
    public static final int abc_switch_thumb_material = 0x7f060046;
    public static final int abc_switch_track_mtrl_alpha = 0x7f060047;
    public static final int abc_tab_indicator_material = 0x7f060048;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f060049;
    public static final int abc_text_cursor_material = 0x7f06004a;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f06004b;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f06004c;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f06004d;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f06004e;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f06004f;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f060050;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f060051;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f060052;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f060053;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f060054;
    public static final int abc_textfield_search_material = 0x7f060055;
    /**
     * This is the last abc_ field at 0x7f060056. The appdownloader_ group starts at the very next
     * value, 0x7f060057, with no gap between the groups.
     */
    public static final int abc_vector_test = 0x7f060056;
    /**
     * The appdownloader_ group is contiguous, six fields from 0x7f060057 to 0x7f06005c. The _night
     * progress bar has its own id rather than sharing the day value, so any switch between the two
     * has to pick one of the two fields.
     */
    public static final int appdownloader_action_bg = 0x7f060057;
    public static final int appdownloader_ad_detail_download_progress = 0x7f060058;
    public static final int appdownloader_detail_download_progress_bar_horizontal = 0x7f060059;
    public static final int appdownloader_detail_download_success_bg = 0x7f06005a;
    public static final int appdownloader_download_progress_bar_horizontal = 0x7f06005b;
    public static final int appdownloader_download_progress_bar_horizontal_night = 0x7f06005c;
    /**
     * The gdt_ group jumps from 0x7f06005c up to 0x7f060082 and then runs without a gap to
     * 0x7f060099. That gives 24 fields, counted as 0x99 - 0x82 + 1.
     */
    public static final int gdt_ic_back = 0x7f060082;
    public static final int gdt_ic_browse = 0x7f060083;
    public static final int gdt_ic_download = 0x7f060084;
    public static final int gdt_ic_enter_fullscreen = 0x7f060085;
    public static final int gdt_ic_exit_fullscreen = 0x7f060086;
    public static final int gdt_ic_express_back_to_port = 0x7f060087;
    public static final int gdt_ic_express_close = 0x7f060088;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f060089;
    /**
     * Paired states such as pause and play, or volume off and on, each get their own id. A toggle
     * must therefore switch between two named fields, because one value cannot be computed from
     * the other here.
     */
    public static final int gdt_ic_express_pause = 0x7f06008a;
    public static final int gdt_ic_express_play = 0x7f06008b;
    public static final int gdt_ic_express_volume_off = 0x7f06008c;
    public static final int gdt_ic_express_volume_on = 0x7f06008d;
    public static final int gdt_ic_native_back = 0x7f06008e;
    public static final int gdt_ic_native_download = 0x7f06008f;
    public static final int gdt_ic_native_volume_off = 0x7f060090;
    public static final int gdt_ic_native_volume_on = 0x7f060091;
    public static final int gdt_ic_pause = 0x7f060092;
    public static final int gdt_ic_play = 0x7f060093;
    public static final int gdt_ic_progress_thumb_normal = 0x7f060094;
    public static final int gdt_ic_replay = 0x7f060095;
    public static final int gdt_ic_seekbar_background = 0x7f060096;
    public static final int gdt_ic_seekbar_progress = 0x7f060097;
    public static final int gdt_ic_volume_off = 0x7f060098;
    public static final int gdt_ic_volume_on = 0x7f060099;
    /**
     * This field has no initializer; the static block at the end of the class gives it 0x7f0600b2.
     * That makes it the only field here that is not a compile-time constant. Unlike every other
     * field, it cannot be used as a case label in a switch statement.
     */
    public static final int bravonor_sdk_close;
    /**
     * This field has a constant initializer, unlike the field above. So 0x7f0600b3 is inlined into
     * callers, while bravonor_sdk_close is read when the class is initialized. The two stay one
     * apart only as long as this line and the static block are kept in step.
     */
    public static final int bravonor_sdk_close_web = 0x7f0600b3;
    /**
     * The notification group is contiguous from 0x7f0600ba to 0x7f0600c5, twelve fields (0xc5 -
     * 0xba + 1 = 12). It starts after a gap that follows bravonor_sdk_close_web at 0x7f0600b3.
     */
    public static final int notification_action_background = 0x7f0600ba;
    public static final int notification_bg = 0x7f0600bb;
    public static final int notification_bg_low = 0x7f0600bc;
    public static final int notification_bg_low_normal = 0x7f0600bd;
    public static final int notification_bg_low_pressed = 0x7f0600be;
    public static final int notification_bg_normal = 0x7f0600bf;
    /**
     * _normal and _normal_pressed are separate ids, so a caller showing a pressed look must choose
     * this field explicitly. It does not come from adding anything to notification_bg_normal.
     */
    public static final int notification_bg_normal_pressed = 0x7f0600c0;
    public static final int notification_icon_background = 0x7f0600c1;
    public static final int notification_template_icon_bg = 0x7f0600c2;
    public static final int notification_template_icon_low_bg = 0x7f0600c3;
    public static final int notification_tile_bg = 0x7f0600c4;
    public static final int notify_panel_notification_icon_bg = 0x7f0600c5;
    /**
     * This id stands alone between 0x7f0600c5 and 0x7f0600d9. No field here holds 0x7f0600c6, or
     * any value from 0x7f0600c8 through 0x7f0600d8.
     */
    public static final int recmd_blue_bidu = 0x7f0600c7;
    /**
     * The dark and light tooltip frames are adjacent, at 0x7f0600d9 and 0x7f0600da. The caller
     * picks the variant by name, since neither field points to the other.
     */
    public static final int tooltip_frame_dark = 0x7f0600d9;
    public static final int tooltip_frame_light = 0x7f0600da;
    /**
     * The tt_ group is the largest, one hundred fields from 0x7f0600db to 0x7f06013e (0x13e - 0xdb
     * + 1 = 100) with no gap. It continues directly after tooltip_frame_light at 0x7f0600da.
     */
    public static final int tt_ad_backup_bk = 0x7f0600db;
    public static final int tt_ad_backup_bk2 = 0x7f0600dc;
    public static final int tt_ad_cover_btn_begin_bg = 0x7f0600dd;
    public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0600de;
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f0600df;
    public static final int tt_ad_logo = 0x7f0600e0;
    public static final int tt_ad_logo_background = 0x7f0600e1;
    public static final int tt_ad_logo_reward_full = 0x7f0600e2;
    public static final int tt_ad_logo_small = 0x7f0600e3;
    public static final int tt_ad_skip_btn_bg = 0x7f0600e4;
    public static final int tt_back_video = 0x7f0600e5;
    public static final int tt_backup_btn_1 = 0x7f0600e6;
    public static final int tt_backup_btn_2 = 0x7f0600e7;
    public static final int tt_browser_download_selector = 0x7f0600e8;
    public static final int tt_browser_progress_style = 0x7f0600e9;
    public static final int tt_circle_solid_mian = 0x7f0600ea;
    public static final int tt_close_move_detail = 0x7f0600eb;
    /**
     * The _normal and _pressed pictures for the close control each have their own id, next to
     * tt_close_move_detail at 0x7f0600eb. The value 0x7f0600eb does not combine the other two.
     */
    public static final int tt_close_move_details_normal = 0x7f0600ec;
    public static final int tt_close_move_details_pressed = 0x7f0600ed;
    public static final int tt_comment_tv = 0x7f0600ee;
    public static final int tt_custom_dialog_bg = 0x7f0600ef;
    public static final int tt_detail_video_btn_bg = 0x7f0600f0;
    /**
     * Names such as tt_dislike_bottom_seletor and tt_dislike_cancle_bg_selector are spelled as
     * declared. Renaming a field breaks every caller that refers to it by name, even though the
     * number it holds would not change.
     */
    public static final int tt_dislike_bottom_seletor = 0x7f0600f1;
    public static final int tt_dislike_cancle_bg_selector = 0x7f0600f2;
    public static final int tt_dislike_dialog_bg = 0x7f0600f3;
    public static final int tt_dislike_icon = 0x7f0600f4;
    public static final int tt_dislike_icon2 = 0x7f0600f5;
    public static final int tt_dislike_middle_seletor = 0x7f0600f6;
    public static final int tt_dislike_son_tag = 0x7f0600f7;
    public static final int tt_dislike_top_bg = 0x7f0600f8;
    public static final int tt_dislike_top_seletor = 0x7f0600f9;
    public static final int tt_download_corner_bg = 0x7f0600fa;
    public static final int tt_draw_back_bg = 0x7f0600fb;
    public static final int tt_enlarge_video = 0x7f0600fc;
    public static final int tt_forward_video = 0x7f0600fd;
    public static final int tt_install_bk = 0x7f0600fe;
    public static final int tt_install_btn_bk = 0x7f0600ff;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f060100;
    public static final int tt_leftbackicon_selector = 0x7f060101;
    /**
     * Fields ending in _for_dark are separate ids from their unsuffixed partners. This one is
     * 0x7f060102 against 0x7f060101 for tt_leftbackicon_selector, so dark styling means reading a
     * different field, not changing a value.
     */
    public static final int tt_leftbackicon_selector_for_dark = 0x7f060102;
    public static final int tt_lefterbackicon_titlebar = 0x7f060103;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f060104;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f060105;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f060106;
    public static final int tt_mute = 0x7f060107;
    public static final int tt_mute_btn_bg = 0x7f060108;
    public static final int tt_new_pause_video = 0x7f060109;
    public static final int tt_new_pause_video_press = 0x7f06010a;
    public static final int tt_new_play_video = 0x7f06010b;
    public static final int tt_normalscreen_loading = 0x7f06010c;
    public static final int tt_play_movebar_textpage = 0x7f06010d;
    public static final int tt_playable_btn_bk = 0x7f06010e;
    public static final int tt_playable_l_logo = 0x7f06010f;
    public static final int tt_playable_progress_style = 0x7f060110;
    public static final int tt_refreshing_video_textpage = 0x7f060111;
    public static final int tt_refreshing_video_textpage_normal = 0x7f060112;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f060113;
    /**
     * The reward fields run without a gap from 0x7f060114 to 0x7f060119. Like the rest of the
     * group, each stays a literal inlined into its readers.
     */
    public static final int tt_reward_countdown_bg = 0x7f060114;
    public static final int tt_reward_dislike_icon = 0x7f060115;
    public static final int tt_reward_full_new_bar_bg = 0x7f060116;
    public static final int tt_reward_full_new_bar_btn_bg = 0x7f060117;
    public static final int tt_reward_full_video_backup_btn_bg = 0x7f060118;
    public static final int tt_reward_video_download_btn_bg = 0x7f060119;
    public static final int tt_seek_progress = 0x7f06011a;
    public static final int tt_seek_thumb = 0x7f06011b;
    public static final int tt_seek_thumb_fullscreen = 0x7f06011c;
    public static final int tt_seek_thumb_fullscreen_press = 0x7f06011d;
    public static final int tt_seek_thumb_fullscreen_selector = 0x7f06011e;
    public static final int tt_seek_thumb_normal = 0x7f06011f;
    public static final int tt_seek_thumb_press = 0x7f060120;
    public static final int tt_shadow_btn_back = 0x7f060121;
    /**
     * The _withoutnight fields pair with plain names as separate ids. Here 0x7f060122 sits right
     * after tt_shadow_btn_back at 0x7f060121, so each choice is made by picking a field.
     */
    public static final int tt_shadow_btn_back_withoutnight = 0x7f060122;
    public static final int tt_shadow_fullscreen_top = 0x7f060123;
    public static final int tt_shadow_lefterback_titlebar = 0x7f060124;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f060125;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f060126;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f060127;
    public static final int tt_shrink_fullscreen = 0x7f060128;
    public static final int tt_shrink_video = 0x7f060129;
    public static final int tt_skip_text_bg = 0x7f06012a;
    /**
     * Mute and unmute for the splash use adjacent values, 0x7f06012b and 0x7f06012c. tt_mute and
     * tt_unmute elsewhere in the group are different ids again, so the splash pair is not
     * interchangeable with them.
     */
    public static final int tt_splash_mute = 0x7f06012b;
    public static final int tt_splash_unmute = 0x7f06012c;
    public static final int tt_star_empty_bg = 0x7f06012d;
    public static final int tt_star_full_bg = 0x7f06012e;
    public static final int tt_stop_movebar_textpage = 0x7f06012f;
    public static final int tt_suggestion_logo = 0x7f060130;
    public static final int tt_titlebar_close_drawable = 0x7f060131;
    public static final int tt_titlebar_close_for_dark = 0x7f060132;
    public static final int tt_titlebar_close_press = 0x7f060133;
    public static final int tt_titlebar_close_press_for_dark = 0x7f060134;
    public static final int tt_titlebar_close_seletor = 0x7f060135;
    public static final int tt_titlebar_close_seletor_for_dark = 0x7f060136;
    public static final int tt_unmute = 0x7f060137;
    public static final int tt_video_black_desc_gradient = 0x7f060138;
    public static final int tt_video_close_drawable = 0x7f060139;
    /**
     * The loading bar and the progress drawable are neighbouring but distinct ids, 0x7f06013a and
     * 0x7f06013b. Code that shows both must name both fields.
     */
    public static final int tt_video_loading_progress_bar = 0x7f06013a;
    public static final int tt_video_progress_drawable = 0x7f06013b;
    public static final int tt_video_traffic_continue_play_bg = 0x7f06013c;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f06013d;
    /**
     * 0x7f06013e is the highest value in the class. A field added after it keeps the ascending
     * order only if its value is larger, and reusing a value already listed would make two names
     * refer to the same drawable.
     */
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f06013e;

    /**
     * This block runs once, when the class is initialized. It must assign bravonor_sdk_close exactly
     * once, because Java rejects a blank static final that is left unassigned or assigned twice.
     */
    static
    {
        // 0x7f0600b2 is one below bravonor_sdk_close_web (0x7f0600b3), so the two ids sit next to
        // each other. Callers read this field at run time, so a new value here reaches them
        // without recompiling them.
        bravonor_sdk_close = 0x7f0600b2;
    }

}
