package oms.mmc.ziwei.shuimo.libray;

/**
 * Every field is a static final int with a literal value, so Java inlines it into each class that
 * reads it. Editing a value here reaches other classes only when they are recompiled. Until then
 * they keep the old number.
 */
public final class R$layout {
    /**
     * The values run consecutively from 2130903040, one per name, in ascending name order. For
     * example, abc_action_bar_decor_include is 2130903041 and abc_action_bar_home is 2130903043.
     * Inserting a name while keeping this pattern shifts every later value up by one.
     */
    public static final int abc_action_bar_decor = 2130903040;
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout = 2130903047;
    public static final int abc_action_menu_item_layout = 2130903048;
    public static final int abc_action_menu_layout = 2130903049;
    public static final int abc_action_mode_bar = 2130903050;
    public static final int abc_action_mode_close_item = 2130903051;
    public static final int abc_activity_chooser_view = 2130903052;
    public static final int abc_activity_chooser_view_include = 2130903053;
    public static final int abc_activity_chooser_view_list_item = 2130903054;
    public static final int abc_expanded_menu_layout = 2130903055;
    public static final int abc_list_menu_item_checkbox = 2130903056;
    public static final int abc_list_menu_item_icon = 2130903057;
    public static final int abc_list_menu_item_layout = 2130903058;
    public static final int abc_list_menu_item_radio = 2130903059;
    public static final int abc_popup_menu_item_layout = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_simple_decor = 2130903063;
    /**
     * The sequence continues with no gap where the oms_mmc names begin, so the last abc name and
     * the first oms_mmc name differ by exactly one.
     */
    public static final int oms_mmc_back_dialog = 2130903064;
    public static final int oms_mmc_base_layout = 2130903065;
    public static final int oms_mmc_base_layout_float_top = 2130903066;
    public static final int oms_mmc_bottom_bar_view = 2130903067;
    public static final int oms_mmc_bottom_item_button = 2130903068;
    public static final int oms_mmc_bottom_item_layout = 2130903069;
    public static final int oms_mmc_bottom_item_more_button = 2130903070;
    public static final int oms_mmc_bottom_more_layout = 2130903071;
    public static final int oms_mmc_date_time_layout = 2130903072;
    public static final int oms_mmc_date_wheel = 2130903073;
    public static final int oms_mmc_date_wheel_picker_dialog = 2130903074;
    public static final int oms_mmc_dialog_alert = 2130903075;
    public static final int oms_mmc_interstitiaad_layout = 2130903076;
    public static final int oms_mmc_lunar_date_layout = 2130903077;
    public static final int oms_mmc_lunar_date_layout_item = 2130903078;
    public static final int oms_mmc_lunar_date_picker_dialog = 2130903079;
    public static final int oms_mmc_multi_pay_layout = 2130903080;
    public static final int oms_mmc_multi_pay_layout_item = 2130903081;
    public static final int oms_mmc_new_lingji_ad = 2130903082;
    public static final int oms_mmc_pull_refresh_header = 2130903083;
    public static final int oms_mmc_push_download_notify_layout = 2130903084;
    public static final int oms_mmc_push_remind_info = 2130903085;
    public static final int oms_mmc_rotation_layout = 2130903086;
    public static final int oms_mmc_simple_top_popup_item = 2130903087;
    public static final int oms_mmc_single_pay_layout = 2130903088;
    public static final int oms_mmc_top_popup_layout = 2130903089;
    public static final int oms_mmc_top_view = 2130903090;
    public static final int oms_mmc_update_dialog = 2130903091;
    public static final int oms_mmc_update_dialog_item_layout = 2130903092;
    public static final int oms_mmc_webbrowser = 2130903093;
    public static final int support_simple_spinner_dropdown_item = 2130903094;
    public static final int umeng_common_download_notification = 2130903095;
    public static final int umeng_update_dialog = 2130903096;
    /**
     * The ziwei_plug names follow the umeng names directly, again one apart, and keep the same
     * ascending name order.
     */
    public static final int ziwei_plug_activity_add_person = 2130903097;
    public static final int ziwei_plug_activity_dashi = 2130903098;
    public static final int ziwei_plug_activity_liunian_detail = 2130903099;
    public static final int ziwei_plug_activity_minggong = 2130903100;
    public static final int ziwei_plug_activity_mingpan_analysis = 2130903101;
    public static final int ziwei_plug_activity_mingpan_analysis_parttwo = 2130903102;
    public static final int ziwei_plug_activity_mingpan_dashi = 2130903103;
    public static final int ziwei_plug_activity_person_select = 2130903104;
    public static final int ziwei_plug_activity_welcome = 2130903105;
    public static final int ziwei_plug_activity_xuetang = 2130903106;
    public static final int ziwei_plug_activity_xuetang_deatail = 2130903107;
    public static final int ziwei_plug_analysis_bar_layout = 2130903108;
    public static final int ziwei_plug_bottom_bar_layout = 2130903109;
    public static final int ziwei_plug_daily_paipan_button = 2130903110;
    public static final int ziwei_plug_daily_yuncheng_fragment = 2130903111;
    public static final int ziwei_plug_daily_yuncheng_item = 2130903112;
    public static final int ziwei_plug_daily_yuncheng_item2 = 2130903113;
    public static final int ziwei_plug_dailyyuncheng_fragment = 2130903114;
    public static final int ziwei_plug_dashi_info = 2130903115;
    public static final int ziwei_plug_dashi_kaiyun_item = 2130903116;
    public static final int ziwei_plug_dashi_zhenyan_item = 2130903117;
    public static final int ziwei_plug_date_day_item = 2130903118;
    public static final int ziwei_plug_day_dressup_imageview = 2130903119;
    public static final int ziwei_plug_dialog_wait_layout = 2130903120;
    public static final int ziwei_plug_gender_check_box = 2130903121;
    public static final int ziwei_plug_guide_instruction = 2130903122;
    public static final int ziwei_plug_guide_layout = 2130903123;
    public static final int ziwei_plug_liunian_button_layout = 2130903124;
    public static final int ziwei_plug_liunian_detail_item_container = 2130903125;
    public static final int ziwei_plug_liunian_detail_item_layout = 2130903126;
    public static final int ziwei_plug_liunian_item_icon_layout = 2130903127;
    public static final int ziwei_plug_liunian_layout = 2130903128;
    public static final int ziwei_plug_liunian_popup_layout = 2130903129;
    public static final int ziwei_plug_liuri_button_layout = 2130903130;
    public static final int ziwei_plug_liuri_fragment = 2130903131;
    public static final int ziwei_plug_main_fragment = 2130903132;
    public static final int ziwei_plug_main_popup_layout = 2130903133;
    public static final int ziwei_plug_menu_container_layout = 2130903134;
    public static final int ziwei_plug_mingpan_app = 2130903135;
    public static final int ziwei_plug_mingpan_layout = 2130903136;
    public static final int ziwei_plug_mingpan_menu = 2130903137;
    public static final int ziwei_plug_mingpan_menu_item = 2130903138;
    public static final int ziwei_plug_mingpan_menu_layout = 2130903139;
    public static final int ziwei_plug_pay_tips_item = 2130903140;
    public static final int ziwei_plug_pay_view = 2130903141;
    public static final int ziwei_plug_person_list_fragment = 2130903142;
    public static final int ziwei_plug_person_list_item = 2130903143;
    public static final int ziwei_plug_person_list_main_fragment = 2130903144;
    public static final int ziwei_plug_reslut_item = 2130903145;
    public static final int ziwei_plug_result_item_one = 2130903146;
    public static final int ziwei_plug_share_image_button = 2130903147;
    public static final int ziwei_plug_slide_person_list_layout = 2130903148;
    public static final int ziwei_plug_xuetang_child_item = 2130903149;
    public static final int ziwei_plug_xuetang_group_item = 2130903150;
    public static final int ziwei_plug_yueli_fragment = 2130903151;
    public static final int ziwei_plug_yueli_header_item = 2130903152;
    public static final int ziwei_plug_yueli_item_layout = 2130903153;
    public static final int ziwei_plug_yuncheng_item_layout = 2130903154;
    public static final int ziwei_plug_yuncheng_notify_layout = 2130903155;
    /**
     * This is the highest layout value. 2130903156 minus 2130903040 is 116, so the class holds 117
     * distinct values with no gaps or repeats.
     */
    public static final int ziwei_plug_yuncheng_setting_fragment = 2130903156;
}
