package oms.mmc.fortunetelling.gmpay.lingdongziwei.laiwanqing;

/**
 * Layout resource IDs for this package. Each value packs three fields as 0xPPTTEEEE: package byte
 * 0x7f for the app's own resources, type byte 0x03 for layouts in this build, and a 16-bit entry
 * index. For example, 0x7f03003a splits into package 0x7f, type 3 and entry 58.
 */
public final class R$layout {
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
