package oms.mmc.fortunetelling.gmpay.lingdongziwei.laiwanqing;

public final class R {
    public static final class color {
        public static final int abc_search_url_text_holo = 0x7f09005a;
        public static final int abc_search_url_text_normal = 0x7f090000;
        public static final int abc_search_url_text_pressed = 0x7f090001;
        public static final int abc_search_url_text_selected = 0x7f090002;
        public static final int common_action_bar_splitter = 0x7f090003;
        public static final int common_signin_btn_dark_text_default = 0x7f090004;
        public static final int common_signin_btn_dark_text_disabled = 0x7f090005;
        public static final int common_signin_btn_dark_text_focused = 0x7f090006;
        public static final int common_signin_btn_dark_text_pressed = 0x7f090007;
        public static final int common_signin_btn_default_background = 0x7f090008;
        public static final int common_signin_btn_light_text_default = 0x7f090009;
        public static final int common_signin_btn_light_text_disabled = 0x7f09000a;
        public static final int common_signin_btn_light_text_focused = 0x7f09000b;
        public static final int common_signin_btn_light_text_pressed = 0x7f09000c;
        public static final int common_signin_btn_text_dark = 0x7f09005b;
        public static final int common_signin_btn_text_light = 0x7f09005c;
        public static final int oms_mmc_alpha_gray = 0x7f09000d;
        public static final int oms_mmc_black = 0x7f09000e;
        public static final int oms_mmc_black_75_transparent = 0x7f09000f;
        public static final int oms_mmc_blue = 0x7f090010;
        public static final int oms_mmc_dark_gray = 0x7f090011;
        public static final int oms_mmc_dark_green = 0x7f090012;
        public static final int oms_mmc_gray = 0x7f090013;
        public static final int oms_mmc_green = 0x7f090014;
        public static final int oms_mmc_guide_background_color = 0x7f090015;
        public static final int oms_mmc_huise = 0x7f090016;
        public static final int oms_mmc_light_blue_color = 0x7f090017;
        public static final int oms_mmc_link_color = 0x7f090018;
        public static final int oms_mmc_list_divide_color = 0x7f090019;
        public static final int oms_mmc_ltgray = 0x7f09001a;
        public static final int oms_mmc_multidialog_title = 0x7f09001b;
        public static final int oms_mmc_orange = 0x7f09001c;
        public static final int oms_mmc_orange_light = 0x7f09001d;
        public static final int oms_mmc_pay_item_text = 0x7f09005d;
        public static final int oms_mmc_qianlan = 0x7f09001e;
        public static final int oms_mmc_red = 0x7f09001f;
        public static final int oms_mmc_search_hint = 0x7f090020;
        public static final int oms_mmc_transparent = 0x7f090021;
        public static final int oms_mmc_transparent_background = 0x7f090022;
        public static final int oms_mmc_white = 0x7f090023;
        public static final int oms_mmc_white_board_bg = 0x7f090024;
        public static final int wallet_bright_foreground_disabled_holo_light = 0x7f090025;
        public static final int wallet_bright_foreground_holo_dark = 0x7f090026;
        public static final int wallet_bright_foreground_holo_light = 0x7f090027;
        public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f090028;
        public static final int wallet_dim_foreground_holo_dark = 0x7f090029;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f09002a;
        public static final int wallet_dim_foreground_inverse_holo_dark = 0x7f09002b;
        public static final int wallet_highlighted_text_holo_dark = 0x7f09002c;
        public static final int wallet_highlighted_text_holo_light = 0x7f09002d;
        public static final int wallet_hint_foreground_holo_dark = 0x7f09002e;
        public static final int wallet_hint_foreground_holo_light = 0x7f09002f;
        public static final int wallet_holo_blue_light = 0x7f090030;
        public static final int wallet_link_text_light = 0x7f090031;
        public static final int wallet_primary_text_holo_light = 0x7f09005e;
        public static final int wallet_secondary_text_holo_dark = 0x7f09005f;
        public static final int ziwei_pay_font_color = 0x7f090032;
        public static final int ziwei_plug_all_pay_title = 0x7f090033;
        public static final int ziwei_plug_analysis_info_data_font = 0x7f090034;
        public static final int ziwei_plug_analysis_info_title_bg = 0x7f090035;
        public static final int ziwei_plug_analysis_info_title_font = 0x7f090036;
        public static final int ziwei_plug_day_color = 0x7f090037;
        public static final int ziwei_plug_day_color_0 = 0x7f090038;
        public static final int ziwei_plug_day_color_1 = 0x7f090039;
        public static final int ziwei_plug_day_color_2 = 0x7f09003a;
        public static final int ziwei_plug_day_color_3 = 0x7f09003b;
        public static final int ziwei_plug_day_color_4 = 0x7f09003c;
        public static final int ziwei_plug_day_progressbar_bg = 0x7f09003d;
        public static final int ziwei_plug_day_progressbar_color_1 = 0x7f09003e;
        public static final int ziwei_plug_day_progressbar_color_2 = 0x7f09003f;
        public static final int ziwei_plug_day_progressbar_color_3 = 0x7f090040;
        public static final int ziwei_plug_day_progressbar_color_4 = 0x7f090041;
        public static final int ziwei_plug_day_progressbar_color_5 = 0x7f090042;
        public static final int ziwei_plug_female_font = 0x7f090043;
        public static final int ziwei_plug_gong_bgfocus_color = 0x7f090044;
        public static final int ziwei_plug_gong_line_color = 0x7f090045;
        public static final int ziwei_plug_gong_name_bg_color = 0x7f090046;
        public static final int ziwei_plug_gong_sanfangsizheng_line_color = 0x7f090047;
        public static final int ziwei_plug_gong_sihua_bg_color = 0x7f090048;
        public static final int ziwei_plug_main_item_text = 0x7f090060;
        public static final int ziwei_plug_mainpan_analysis_gongwei = 0x7f090049;
        public static final int ziwei_plug_mainpan_analysis_xingxiang = 0x7f09004a;
        public static final int ziwei_plug_mainpan_analysis_zuxing = 0x7f09004b;
        public static final int ziwei_plug_male_font = 0x7f09004c;
        public static final int ziwei_plug_mingpan_analysis_bg = 0x7f09004d;
        public static final int ziwei_plug_mingpan_button_text = 0x7f09004e;
        public static final int ziwei_plug_person_list_item_font = 0x7f09004f;
        public static final int ziwei_plug_result_tips_color = 0x7f090050;
        public static final int ziwei_plug_result_title_font = 0x7f090051;
        public static final int ziwei_plug_single_pay_title = 0x7f090052;
        public static final int ziwei_plug_yueli_current_month_bg_color = 0x7f090053;
        public static final int ziwei_plug_yueli_current_month_day_color = 0x7f090054;
        public static final int ziwei_plug_yueli_header_bg_color = 0x7f090055;
        public static final int ziwei_plug_yueli_holiday_color = 0x7f090056;
        public static final int ziwei_plug_yueli_holiday_text = 0x7f090061;
        public static final int ziwei_plug_yueli_last_month_bg_color = 0x7f090057;
        public static final int ziwei_plug_yueli_last_month_day_color = 0x7f090058;
        public static final int ziwei_plug_yueli_last_text = 0x7f090062;
        public static final int ziwei_plug_yueli_normal_text = 0x7f090063;
        public static final int ziwei_plug_yueli_select_item_color = 0x7f090059;
        public static final int ziwei_plug_yueli_today_text = 0x7f090064;
    }

    public static final class dimen {
        public static final int abc_action_bar_default_height = 0x7f0b0000;
        public static final int abc_action_bar_icon_vertical_padding = 0x7f0b0001;
        public static final int abc_action_bar_progress_bar_size = 0x7f0b0002;
        public static final int abc_action_bar_stacked_max_height = 0x7f0b0003;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f0b0004;
        public static final int abc_action_bar_subtitle_bottom_margin = 0x7f0b0005;
        public static final int abc_action_bar_subtitle_text_size = 0x7f0b0006;
        public static final int abc_action_bar_subtitle_top_margin = 0x7f0b0007;
        public static final int abc_action_bar_title_text_size = 0x7f0b0008;
        public static final int abc_action_button_min_width = 0x7f0b0009;
        public static final int abc_config_prefDialogWidth = 0x7f0b000a;
        public static final int abc_dropdownitem_icon_width = 0x7f0b000b;
        public static final int abc_dropdownitem_text_padding_left = 0x7f0b000c;
        public static final int abc_dropdownitem_text_padding_right = 0x7f0b000d;
        public static final int abc_panel_menu_list_width = 0x7f0b000e;
        public static final int abc_search_view_preferred_width = 0x7f0b000f;
        public static final int abc_search_view_text_min_width = 0x7f0b0010;
        public static final int dialog_fixed_height_major = 0x7f0b0011;
        public static final int dialog_fixed_height_minor = 0x7f0b0012;
        public static final int dialog_fixed_width_major = 0x7f0b0013;
        public static final int dialog_fixed_width_minor = 0x7f0b0014;
        public static final int oms_mmc_ad_heigh = 0x7f0b0015;
        public static final int oms_mmc_dp0 = 0x7f0b0016;
        public static final int oms_mmc_dp1 = 0x7f0b0017;
        public static final int oms_mmc_dp20 = 0x7f0b0018;
        public static final int oms_mmc_dp25 = 0x7f0b0019;
        public static final int oms_mmc_dp30 = 0x7f0b001a;
        public static final int oms_mmc_dp35 = 0x7f0b001b;
        public static final int oms_mmc_dp40 = 0x7f0b001c;
        public static final int oms_mmc_dp45 = 0x7f0b001d;
        public static final int oms_mmc_dp50 = 0x7f0b001e;
        public static final int oms_mmc_index_text_size = 0x7f0b001f;
        public static final int oms_mmc_large = 0x7f0b0020;
        public static final int oms_mmc_lunar_date_font_size = 0x7f0b0021;
        public static final int oms_mmc_media = 0x7f0b0022;
        public static final int oms_mmc_multi_pay_dialog_margin_left = 0x7f0b0023;
        public static final int oms_mmc_multi_pay_dialog_margin_top = 0x7f0b0024;
        public static final int oms_mmc_small = 0x7f0b0025;
        public static final int oms_mmc_xlarge = 0x7f0b0026;
        public static final int oms_mmc_xxlarge = 0x7f0b0027;
        public static final int ziwei_plug_bottom_bar_height = 0x7f0b0028;
        public static final int ziwei_plug_bottom_button_size = 0x7f0b0029;
        public static final int ziwei_plug_daxian_fontsize = 0x7f0b002a;
        public static final int ziwei_plug_gong_fontsize = 0x7f0b002b;
        public static final int ziwei_plug_liuri_center_detail_font_margin = 0x7f0b002c;
        public static final int ziwei_plug_liuri_detail_fontsize = 0x7f0b002d;
        public static final int ziwei_plug_menu_item_height = 0x7f0b002e;
        public static final int ziwei_plug_menu_text_size = 0x7f0b002f;
        public static final int ziwei_plug_mingpan_bottom_daxian_margin_bottom = 0x7f0b0030;
        public static final int ziwei_plug_mingpan_center_detail_font_margin = 0x7f0b0031;
        public static final int ziwei_plug_mingpan_center_detail_info_padding_top = 0x7f0b0032;
        public static final int ziwei_plug_mingpan_center_detail_padding_bottom = 0x7f0b0033;
        public static final int ziwei_plug_mingpan_center_detail_padding_left = 0x7f0b0034;
        public static final int ziwei_plug_mingpan_center_detail_padding_right = 0x7f0b0035;
        public static final int ziwei_plug_mingpan_center_detail_padding_top = 0x7f0b0036;
        public static final int ziwei_plug_mingpan_detail_fontsize = 0x7f0b0037;
        public static final int ziwei_plug_mingpan_gong_padding_bottom = 0x7f0b0038;
        public static final int ziwei_plug_mingpan_shishen_fontsize = 0x7f0b0039;
        public static final int ziwei_plug_mingpan_xingdi_bottomleft_margin = 0x7f0b003a;
        public static final int ziwei_plug_multi_pay_dialog_margin_left = 0x7f0b003b;
        public static final int ziwei_plug_multi_pay_dialog_margin_top = 0x7f0b003c;
        public static final int ziwei_plug_share_button_minheight = 0x7f0b003d;
        public static final int ziwei_plug_top_bar_height = 0x7f0b003e;
        public static final int ziwei_plug_top_button_size = 0x7f0b003f;
        public static final int ziwei_plug_top_title_text_size = 0x7f0b0040;
        public static final int ziwei_plug_xiaoxian_fontsize = 0x7f0b0041;
        public static final int ziwei_plug_xingdi_fontsize = 0x7f0b0042;
        public static final int ziwei_plug_yueli_calendar_text_size = 0x7f0b0043;
        public static final int ziwei_plug_yueli_lunar_text_size = 0x7f0b0044;
        public static final int ziwei_plug_yuncheng_title_size = 0x7f0b0045;
    }

    /**
     * Holds ids of integer resources, not the integers themselves. Read the actual value with
     * Resources.getInteger(id). An id with no matching resource throws Resources.NotFoundException.
     */
    public static final class integer {
    
        public static final int abc_max_action_buttons=0x7f0c0000;
    
        public static final int google_play_services_version=0x7f0c0001;
    
        public static final int oms_mmc_lingji_category_blessing=0x7f0c0002;
    
        public static final int oms_mmc_lingji_category_caiyun_guangyun=0x7f0c0003;
    
        public static final int oms_mmc_lingji_category_divination=0x7f0c0004;
    
        public static final int oms_mmc_lingji_category_hesperian_fate=0x7f0c0005;
    
        public static final int oms_mmc_lingji_category_hexagramssign=0x7f0c0006;
    
        public static final int oms_mmc_lingji_category_loverspair=0x7f0c0007;
    
        public static final int oms_mmc_lingji_category_tools=0x7f0c0008;
    
        public static final int oms_mmc_lingji_category_tradition_fate=0x7f0c0009;
    
        public static final int oms_mmc_push_language=0x7f0c000a;
    
        public static final int ziwei_xiao_xian=0x7f0c000b;
    
        public integer() {
        }
    }

    /**
     * Layout resource IDs for this package. Each value packs three fields as 0xPPTTEEEE: package byte
     * 0x7f for the app's own resources, type byte 0x03 for layouts in this build, and a 16-bit entry
     * index. For example, 0x7f03003a splits into package 0x7f, type 3 and entry 58.
     */
    public static final class layout {
        /**
         * Entry indexes start at 0x0000 and rise by one per line with no gap, following the sorted
         * order of the names. The last entry, 0x0074, makes 117 layouts in all. A new layout name
         * sorts into place and pushes every later index up by one, so the values must be regenerated
         * together rather than edited one at a time.
         */
        public static final int abc_action_bar_decor = 0x7f030000;
        public static final int abc_action_bar_decor_include = 0x7f030001;
        public static final int abc_action_bar_decor_overlay = 0x7f030002;
        public static final int abc_action_bar_home = 0x7f030003;
        public static final int abc_action_bar_tab = 0x7f030004;
        public static final int abc_action_bar_tabbar = 0x7f030005;
        public static final int abc_action_bar_title_item = 0x7f030006;
        public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
        public static final int abc_action_menu_item_layout = 0x7f030008;
        public static final int abc_action_menu_layout = 0x7f030009;
        public static final int abc_action_mode_bar = 0x7f03000a;
        public static final int abc_action_mode_close_item = 0x7f03000b;
        public static final int abc_activity_chooser_view = 0x7f03000c;
        public static final int abc_activity_chooser_view_include = 0x7f03000d;
        public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
        public static final int abc_expanded_menu_layout = 0x7f03000f;
        public static final int abc_list_menu_item_checkbox = 0x7f030010;
        public static final int abc_list_menu_item_icon = 0x7f030011;
        public static final int abc_list_menu_item_layout = 0x7f030012;
        public static final int abc_list_menu_item_radio = 0x7f030013;
        public static final int abc_popup_menu_item_layout = 0x7f030014;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
        public static final int abc_search_view = 0x7f030016;
        public static final int abc_simple_decor = 0x7f030017;
        /**
         * This is the first entry after the abc_ group, at index 0x18 (24), so the abc_ names fill
         * entries 0 through 23.
         */
        public static final int oms_mmc_back_dialog = 0x7f030018;
        public static final int oms_mmc_base_layout = 0x7f030019;
        public static final int oms_mmc_base_layout_float_top = 0x7f03001a;
        public static final int oms_mmc_bottom_bar_view = 0x7f03001b;
        public static final int oms_mmc_bottom_item_button = 0x7f03001c;
        public static final int oms_mmc_bottom_item_layout = 0x7f03001d;
        public static final int oms_mmc_bottom_item_more_button = 0x7f03001e;
        public static final int oms_mmc_bottom_more_layout = 0x7f03001f;
        public static final int oms_mmc_date_time_layout = 0x7f030020;
        public static final int oms_mmc_date_wheel = 0x7f030021;
        public static final int oms_mmc_date_wheel_picker_dialog = 0x7f030022;
        public static final int oms_mmc_dialog_alert = 0x7f030023;
        public static final int oms_mmc_interstitiaad_layout = 0x7f030024;
        public static final int oms_mmc_lunar_date_layout = 0x7f030025;
        public static final int oms_mmc_lunar_date_layout_item = 0x7f030026;
        public static final int oms_mmc_lunar_date_picker_dialog = 0x7f030027;
        public static final int oms_mmc_multi_pay_layout = 0x7f030028;
        public static final int oms_mmc_multi_pay_layout_item = 0x7f030029;
        public static final int oms_mmc_new_lingji_ad = 0x7f03002a;
        public static final int oms_mmc_pull_refresh_header = 0x7f03002b;
        public static final int oms_mmc_push_download_notify_layout = 0x7f03002c;
        public static final int oms_mmc_push_remind_info = 0x7f03002d;
        public static final int oms_mmc_rotation_layout = 0x7f03002e;
        public static final int oms_mmc_simple_top_popup_item = 0x7f03002f;
        public static final int oms_mmc_single_pay_layout = 0x7f030030;
        public static final int oms_mmc_top_popup_layout = 0x7f030031;
        public static final int oms_mmc_top_view = 0x7f030032;
        public static final int oms_mmc_update_dialog = 0x7f030033;
        public static final int oms_mmc_update_dialog_item_layout = 0x7f030034;
        public static final int oms_mmc_webbrowser = 0x7f030035;
        public static final int support_simple_spinner_dropdown_item = 0x7f030036;
        public static final int umeng_common_download_notification = 0x7f030037;
        public static final int umeng_update_dialog = 0x7f030038;
        /**
         * The ziwei_plug_ group begins at index 0x39 (57) and runs to 0x74 (116), which is 60 layouts.
         */
        public static final int ziwei_plug_activity_add_person = 0x7f030039;
        public static final int ziwei_plug_activity_dashi = 0x7f03003a;
        public static final int ziwei_plug_activity_liunian_detail = 0x7f03003b;
        public static final int ziwei_plug_activity_minggong = 0x7f03003c;
        public static final int ziwei_plug_activity_mingpan_analysis = 0x7f03003d;
        public static final int ziwei_plug_activity_mingpan_analysis_parttwo = 0x7f03003e;
        public static final int ziwei_plug_activity_mingpan_dashi = 0x7f03003f;
        public static final int ziwei_plug_activity_person_select = 0x7f030040;
        public static final int ziwei_plug_activity_welcome = 0x7f030041;
        public static final int ziwei_plug_activity_xuetang = 0x7f030042;
        public static final int ziwei_plug_activity_xuetang_deatail = 0x7f030043;
        public static final int ziwei_plug_analysis_bar_layout = 0x7f030044;
        public static final int ziwei_plug_bottom_bar_layout = 0x7f030045;
        public static final int ziwei_plug_daily_paipan_button = 0x7f030046;
        public static final int ziwei_plug_daily_yuncheng_fragment = 0x7f030047;
        public static final int ziwei_plug_daily_yuncheng_item = 0x7f030048;
        public static final int ziwei_plug_daily_yuncheng_item2 = 0x7f030049;
        public static final int ziwei_plug_dailyyuncheng_fragment = 0x7f03004a;
        public static final int ziwei_plug_dashi_info = 0x7f03004b;
        public static final int ziwei_plug_dashi_kaiyun_item = 0x7f03004c;
        public static final int ziwei_plug_dashi_zhenyan_item = 0x7f03004d;
        public static final int ziwei_plug_date_day_item = 0x7f03004e;
        public static final int ziwei_plug_day_dressup_imageview = 0x7f03004f;
        public static final int ziwei_plug_dialog_wait_layout = 0x7f030050;
        public static final int ziwei_plug_gender_check_box = 0x7f030051;
        public static final int ziwei_plug_guide_instruction = 0x7f030052;
        public static final int ziwei_plug_guide_layout = 0x7f030053;
        public static final int ziwei_plug_liunian_button_layout = 0x7f030054;
        public static final int ziwei_plug_liunian_detail_item_container = 0x7f030055;
        public static final int ziwei_plug_liunian_detail_item_layout = 0x7f030056;
        public static final int ziwei_plug_liunian_item_icon_layout = 0x7f030057;
        public static final int ziwei_plug_liunian_layout = 0x7f030058;
        public static final int ziwei_plug_liunian_popup_layout = 0x7f030059;
        public static final int ziwei_plug_liuri_button_layout = 0x7f03005a;
        public static final int ziwei_plug_liuri_fragment = 0x7f03005b;
        public static final int ziwei_plug_main_fragment = 0x7f03005c;
        public static final int ziwei_plug_main_popup_layout = 0x7f03005d;
        public static final int ziwei_plug_menu_container_layout = 0x7f03005e;
        public static final int ziwei_plug_mingpan_app = 0x7f03005f;
        public static final int ziwei_plug_mingpan_layout = 0x7f030060;
        public static final int ziwei_plug_mingpan_menu = 0x7f030061;
        public static final int ziwei_plug_mingpan_menu_item = 0x7f030062;
        public static final int ziwei_plug_mingpan_menu_layout = 0x7f030063;
        public static final int ziwei_plug_pay_tips_item = 0x7f030064;
        public static final int ziwei_plug_pay_view = 0x7f030065;
        public static final int ziwei_plug_person_list_fragment = 0x7f030066;
        public static final int ziwei_plug_person_list_item = 0x7f030067;
        public static final int ziwei_plug_person_list_main_fragment = 0x7f030068;
        /**
         * The name is used exactly as spelled here. It sorts before ziwei_plug_result_item_one because
         * 'l' comes before 'u', which is why it takes the lower index 0x69.
         */
        public static final int ziwei_plug_reslut_item = 0x7f030069;
        public static final int ziwei_plug_result_item_one = 0x7f03006a;
        public static final int ziwei_plug_share_image_button = 0x7f03006b;
        public static final int ziwei_plug_slide_person_list_layout = 0x7f03006c;
        public static final int ziwei_plug_xuetang_child_item = 0x7f03006d;
        public static final int ziwei_plug_xuetang_group_item = 0x7f03006e;
        public static final int ziwei_plug_yueli_fragment = 0x7f03006f;
        public static final int ziwei_plug_yueli_header_item = 0x7f030070;
        public static final int ziwei_plug_yueli_item_layout = 0x7f030071;
        public static final int ziwei_plug_yuncheng_item_layout = 0x7f030072;
        public static final int ziwei_plug_yuncheng_notify_layout = 0x7f030073;
        /**
         * All of these fields are compile-time constants, so javac copies the numbers into every class
         * that reads them. If a value changes, any class not recompiled keeps the old number and
         * resolves to whatever entry now sits at that index.
         */
        public static final int ziwei_plug_yuncheng_setting_fragment = 0x7f030074;
    }

    /**
     * Menu resource IDs. Type byte 0x0f marks menus in this build.
     */
    public static final class menu {
        /**
         * Entry 0 is the only menu.
         */
        public static final int oms_mmc_main = 0x7f0f0000;
    }

    /**
     * Raw resource IDs. Type byte 0x06 marks raw files here.
     */
    public static final class raw {
        /**
         * Entry 0 is the only raw file.
         */
        public static final int ziwei_plug_share = 0x7f060000;
    }
}
