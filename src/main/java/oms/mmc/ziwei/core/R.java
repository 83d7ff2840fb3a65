package oms.mmc.ziwei.core;

public final class R {
    /**
     * Holds the integer IDs of the string resources, one public static final int per name, for calls
     * such as Context.getString(int). Each value is a compile-time constant, so javac copies it into
     * every class that reads it. Changing a value here has no effect on callers that were already
     * compiled until they are rebuilt. Each ID must also match the resource table packaged with the
     * app. A wrong ID makes the lookup throw Resources.NotFoundException or return a different string.
     * Within the class, names run in alphabetical order and IDs rise with them. Adding a name by hand
     * would mean shifting every later value, so the table and this class have to stay in step.
     */
    public static final class string {
        /**
         * Android resource IDs pack a package byte, a type byte and a 16-bit entry index. Here
         * 2131558400 is 0x7F0D0000: package 0x7F, type 0x0D, entry 0. Every constant in this class
         * shares the 0x7F0D prefix, so only the entry part differs.
         */
        public static final int UMAppUpdate = 2131558400;
        public static final int UMBreak_Network = 2131558401;
        public static final int UMCheck_noupdate = 2131558402;
        public static final int UMCheck_timeout = 2131558403;
        public static final int UMCheck_update = 2131558404;
        public static final int UMDialog_InstallAPK = 2131558405;
        public static final int UMGprsCondition = 2131558406;
        public static final int UMIgnore = 2131558407;
        public static final int UMNewVersion = 2131558408;
        public static final int UMNotNow = 2131558409;
        public static final int UMTargetSize = 2131558410;
        public static final int UMToast_IsUpdating = 2131558411;
        public static final int UMUpdateCheck = 2131558412;
        public static final int UMUpdateContent = 2131558413;
        public static final int UMUpdateNow = 2131558414;
        public static final int UMUpdateSize = 2131558415;
        public static final int UMUpdateTitle = 2131558416;
        public static final int UMUpdatedialog_choose_market = 2131558417;
        public static final int UMUpdatedialog_close = 2131558418;
        public static final int UMUpdatedialog_download = 2131558419;
        public static final int UMUpdatedialog_more = 2131558420;
        public static final int UMUpdatedialog_no_found_market = 2131558421;
        public static final int abc_action_bar_home_description = 2131558422;
        public static final int abc_action_bar_up_description = 2131558423;
        public static final int abc_action_menu_overflow_description = 2131558424;
        public static final int abc_action_mode_done = 2131558425;
        public static final int abc_activity_chooser_view_see_all = 2131558426;
        public static final int abc_activitychooserview_choose_application = 2131558427;
        public static final int abc_searchview_description_clear = 2131558428;
        public static final int abc_searchview_description_query = 2131558429;
        public static final int abc_searchview_description_search = 2131558430;
        public static final int abc_searchview_description_submit = 2131558431;
        public static final int abc_searchview_description_voice = 2131558432;
        public static final int abc_shareactionprovider_share_with = 2131558433;
        public static final int abc_shareactionprovider_share_with_application = 2131558434;
        /**
         * IDs are not contiguous across the class: this value jumps from 2131558434 to 2131558460.
         * Code must never find a neighbouring string by adding or subtracting from one constant. It
         * must always name the constant it needs.
         */
        public static final int oms_mmc_alipay_check_sign_failed = 2131558460;
        public static final int oms_mmc_alipay_confirm_install = 2131558461;
        public static final int oms_mmc_alipay_confirm_install_hint = 2131558462;
        public static final int oms_mmc_alipay_error_msg_confirm = 2131558463;
        public static final int oms_mmc_alipay_remote_call_failed = 2131558464;
        public static final int oms_mmc_back = 2131558465;
        public static final int oms_mmc_cancel = 2131558466;
        public static final int oms_mmc_confirm = 2131558467;
        public static final int oms_mmc_date_calendar_format = 2131558468;
        public static final int oms_mmc_date_calendar_format2 = 2131558469;
        public static final int oms_mmc_date_confirm = 2131558470;
        public static final int oms_mmc_date_lunar = 2131558471;
        public static final int oms_mmc_date_lunar_format = 2131558472;
        public static final int oms_mmc_date_solar = 2131558473;
        public static final int oms_mmc_day = 2131558474;
        public static final int oms_mmc_facebook_dialogtext = 2131558475;
        public static final int oms_mmc_gm_pay_cannot_connect_message = 2131558476;
        public static final int oms_mmc_gm_pay_cannot_connect_title = 2131558477;
        public static final int oms_mmc_gm_pay_cannot_pay_error = 2131558478;
        /**
         * The numbered error-code entries are consecutive only because their names sort next to each
         * other. Codes 3 to 8 run from 2131558479 to 2131558484, and m1001 to m1010 run from
         * 2131558485 to 2131558494. Mapping a numeric code to its string by offset would break as soon
         * as a name sorting between them is added. An explicit switch or map keeps working.
         */
        public static final int oms_mmc_gm_pay_error_code_3 = 2131558479;
        public static final int oms_mmc_gm_pay_error_code_4 = 2131558480;
        public static final int oms_mmc_gm_pay_error_code_5 = 2131558481;
        public static final int oms_mmc_gm_pay_error_code_6 = 2131558482;
        public static final int oms_mmc_gm_pay_error_code_7 = 2131558483;
        public static final int oms_mmc_gm_pay_error_code_8 = 2131558484;
        public static final int oms_mmc_gm_pay_error_code_m1001 = 2131558485;
        public static final int oms_mmc_gm_pay_error_code_m1002 = 2131558486;
        public static final int oms_mmc_gm_pay_error_code_m1003 = 2131558487;
        public static final int oms_mmc_gm_pay_error_code_m1004 = 2131558488;
        public static final int oms_mmc_gm_pay_error_code_m1005 = 2131558489;
        public static final int oms_mmc_gm_pay_error_code_m1006 = 2131558490;
        public static final int oms_mmc_gm_pay_error_code_m1007 = 2131558491;
        public static final int oms_mmc_gm_pay_error_code_m1008 = 2131558492;
        public static final int oms_mmc_gm_pay_error_code_m1009 = 2131558493;
        public static final int oms_mmc_gm_pay_error_code_m1010 = 2131558494;
        public static final int oms_mmc_gm_pay_success = 2131558495;
        public static final int oms_mmc_gm_pinfen_dialogtext = 2131558496;
        public static final int oms_mmc_gm_shareurl = 2131558497;
        public static final int oms_mmc_gm_subscription_not_support = 2131558498;
        public static final int oms_mmc_gm_weixin_dialogtext = 2131558499;
        public static final int oms_mmc_hour = 2131558500;
        public static final int oms_mmc_init = 2131558501;
        public static final int oms_mmc_lingji_gonewLingji = 2131558502;
        public static final int oms_mmc_lingji_noremenber = 2131558503;
        public static final int oms_mmc_month = 2131558504;
        public static final int oms_mmc_more_function = 2131558505;
        public static final int oms_mmc_network_error = 2131558506;
        public static final int oms_mmc_network_wait = 2131558507;
        public static final int oms_mmc_no_remind = 2131558508;
        public static final int oms_mmc_notfoundweixin = 2131558509;
        public static final int oms_mmc_order_async_fail = 2131558510;
        public static final int oms_mmc_order_async_ing = 2131558511;
        public static final int oms_mmc_order_async_success = 2131558512;
        public static final int oms_mmc_order_check = 2131558513;
        public static final int oms_mmc_order_check_success = 2131558514;
        public static final int oms_mmc_order_get_successed = 2131558515;
        public static final int oms_mmc_order_request = 2131558516;
        public static final int oms_mmc_order_retry_message = 2131558517;
        public static final int oms_mmc_order_send = 2131558518;
        public static final int oms_mmc_order_wx_support_not = 2131558519;
        public static final int oms_mmc_pay_dialog_confirm = 2131558520;
        public static final int oms_mmc_pay_dialog_item_pay = 2131558521;
        public static final int oms_mmc_pull_refresh_pull = 2131558522;
        public static final int oms_mmc_pull_refresh_refreshing = 2131558523;
        public static final int oms_mmc_pull_refresh_release = 2131558524;
        public static final int oms_mmc_pull_refresh_tap = 2131558525;
        public static final int oms_mmc_pull_refresh_text = 2131558526;
        public static final int oms_mmc_push_app_name = 2131558527;
        public static final int oms_mmc_push_cn_adapter = 2131558528;
        public static final int oms_mmc_push_default_cm_id = 2131558529;
        public static final int oms_mmc_push_default_cn_id = 2131558530;
        public static final int oms_mmc_push_download_install = 2131558531;
        public static final int oms_mmc_push_download_tip_task_added = 2131558532;
        public static final int oms_mmc_push_download_tip_task_exist = 2131558533;
        public static final int oms_mmc_push_download_tip_wait = 2131558534;
        public static final int oms_mmc_push_gm_adapter = 2131558535;
        public static final int oms_mmc_push_message_error_networkabort = 2131558536;
        public static final int oms_mmc_push_message_error_nonetwork = 2131558537;
        public static final int oms_mmc_push_message_error_nospace = 2131558538;
        public static final int oms_mmc_push_message_error_package = 2131558539;
        public static final int oms_mmc_push_message_error_timeout = 2131558540;
        public static final int oms_mmc_push_message_info_downloaded = 2131558541;
        public static final int oms_mmc_push_message_info_stoped = 2131558542;
        public static final int oms_mmc_push_message_info_stopping = 2131558543;
        public static final int oms_mmc_quit = 2131558544;
        public static final int oms_mmc_share_nofound = 2131558545;
        public static final int oms_mmc_tips = 2131558546;
        public static final int oms_mmc_year = 2131558547;
        public static final int pay_plugin_download_confirm = 2131558548;
        public static final int pay_plugin_download_message = 2131558549;
        public static final int pay_plugin_download_title = 2131558550;
        public static final int pay_plugin_no_google_play = 2131558551;
        public static final int pay_plugin_remote_error = 2131558552;
        public static final int pay_plugin_waitting_tip = 2131558553;
        public static final int pref_default_display_name = 2131558554;
        public static final int pref_description_social_recommendations = 2131558555;
        public static final int pref_header_data_sync = 2131558556;
        public static final int pref_header_general = 2131558557;
        public static final int pref_header_notifications = 2131558558;
        public static final int pref_ringtone_silent = 2131558559;
        public static final int pref_title_add_friends_to_messages = 2131558560;
        public static final int pref_title_display_name = 2131558561;
        public static final int pref_title_new_message_notifications = 2131558562;
        public static final int pref_title_ringtone = 2131558563;
        public static final int pref_title_social_recommendations = 2131558564;
        public static final int pref_title_sync_frequency = 2131558565;
        public static final int pref_title_system_sync_settings = 2131558566;
        public static final int pref_title_vibrate = 2131558567;
        public static final int umeng_common_action_cancel = 2131558568;
        public static final int umeng_common_action_continue = 2131558569;
        public static final int umeng_common_action_info_exist = 2131558570;
        public static final int umeng_common_action_pause = 2131558571;
        public static final int umeng_common_download_failed = 2131558572;
        public static final int umeng_common_download_finish = 2131558573;
        public static final int umeng_common_download_notification_prefix = 2131558574;
        public static final int umeng_common_icon = 2131558575;
        public static final int umeng_common_info_interrupt = 2131558576;
        public static final int umeng_common_network_break_alert = 2131558577;
        public static final int umeng_common_patch_finish = 2131558578;
        public static final int umeng_common_pause_notification_prefix = 2131558579;
        public static final int umeng_common_silent_download_finish = 2131558580;
        public static final int umeng_common_start_download_notification = 2131558581;
        public static final int umeng_common_start_patch_notification = 2131558582;
        /**
         * Another gap: 2131558582 to 2131558719. The female and male gender entries are adjacent
         * (2131558719, 2131558720), but only because of alphabetical order, not by any rule a caller
         * can rely on.
         */
        public static final int ziwei_plug_gender_female = 2131558719;
        public static final int ziwei_plug_gender_male = 2131558720;
        public static final int ziwei_plug_mingpan_detail_age = 2131558761;
        public static final int ziwei_plug_mingpan_detail_animal = 2131558762;
        public static final int ziwei_plug_mingpan_detail_bazi = 2131558763;
        public static final int ziwei_plug_mingpan_detail_bazi0 = 2131558764;
        public static final int ziwei_plug_mingpan_detail_bazi1 = 2131558765;
        public static final int ziwei_plug_mingpan_detail_bulunjieqi = 2131558766;
        public static final int ziwei_plug_mingpan_detail_calendar2 = 2131558767;
        public static final int ziwei_plug_mingpan_detail_daxian = 2131558768;
        public static final int ziwei_plug_mingpan_detail_jieqisizhu = 2131558769;
        public static final int ziwei_plug_mingpan_detail_kunzao = 2131558770;
        public static final int ziwei_plug_mingpan_detail_liunian = 2131558771;
        public static final int ziwei_plug_mingpan_detail_liuniandoujun = 2131558772;
        public static final int ziwei_plug_mingpan_detail_liuri = 2131558773;
        public static final int ziwei_plug_mingpan_detail_liuyue = 2131558774;
        public static final int ziwei_plug_mingpan_detail_lunar2 = 2131558775;
        public static final int ziwei_plug_mingpan_detail_minggong_in = 2131558776;
        public static final int ziwei_plug_mingpan_detail_mingju_tag = 2131558777;
        public static final int ziwei_plug_mingpan_detail_mingzhu_tag = 2131558778;
        public static final int ziwei_plug_mingpan_detail_name = 2131558779;
        public static final int ziwei_plug_mingpan_detail_nowyear = 2131558780;
        public static final int ziwei_plug_mingpan_detail_panlei = 2131558781;
        public static final int ziwei_plug_mingpan_detail_panlei_liunian = 2131558782;
        public static final int ziwei_plug_mingpan_detail_panlei_liuri = 2131558783;
        public static final int ziwei_plug_mingpan_detail_panlei_tag = 2131558784;
        public static final int ziwei_plug_mingpan_detail_qianzao = 2131558785;
        public static final int ziwei_plug_mingpan_detail_shenggong_in = 2131558786;
        public static final int ziwei_plug_mingpan_detail_shengzhu_tag = 2131558787;
        public static final int ziwei_plug_mingpan_detail_xiantian = 2131558788;
        public static final int ziwei_plug_mingpan_detail_ziniandoujun = 2131558789;
        public static final int ziwei_plug_sheng_gong = 2131558820;
        public static final int ziwei_plug_tianfu = 2131558823;
        public static final int ziwei_plug_tianshang = 2131558824;
        public static final int ziwei_plug_tianshi = 2131558825;
        public static final int ziwei_plug_xunkong = 2131558831;
        /**
         * This is the highest ID in the class: 2131558852 - 2131558400 = 452, which is entry 0x1C4,
         * giving 0x7F0D01C4. Because the values are inlined into callers, renaming or removing this
         * field breaks their compilation, while changing its value silently leaves old builds pointing
         * at 0x7F0D01C4.
         */
        public static final int ziwei_plug_ziwei = 2131558852;
    }

    public static final class array {
        public static final int oms_mmc_di_zhi = 0x7f070000;
        public static final int oms_mmc_lunar_month = 0x7f070002;
        public static final int oms_mmc_tian_gan = 0x7f070003;
        public static final int ziwei_plug_daxian_gongname = 0x7f070011;
        public static final int ziwei_plug_liunian_gongname = 0x7f070017;
        public static final int ziwei_plug_liuri_gongname = 0x7f070018;
        public static final int ziwei_plug_liuyue_gongname = 0x7f070019;
        public static final int ziwei_plug_star_name = 0x7f070034;
        public static final int ziwei_plug_wangdu = 0x7f070022;
        public static final int ziwei_plug_wuxing = 0x7f070025;
        public static final int ziwei_plug_xiantian_gong_name = 0x7f070026;
        public static final int ziwei_plug_yinyang = 0x7f07002f;
    }

    public static final class dimen {
        public static final int ziwei_plug_daxian_fontsize = 0x7f0b002a;
        public static final int ziwei_plug_gong_fontsize = 0x7f0b002b;
        public static final int ziwei_plug_liuri_center_detail_font_margin = 0x7f0b002c;
        public static final int ziwei_plug_liuri_detail_fontsize = 0x7f0b002d;
        public static final int ziwei_plug_mingpan_center_detail_font_margin = 0x7f0b0031;
        public static final int ziwei_plug_mingpan_center_detail_padding_bottom = 0x7f0b0033;
        public static final int ziwei_plug_mingpan_center_detail_padding_right = 0x7f0b0035;
        public static final int ziwei_plug_mingpan_center_detail_padding_top = 0x7f0b0036;
        public static final int ziwei_plug_mingpan_detail_fontsize = 0x7f0b0037;
        public static final int ziwei_plug_mingpan_shishen_fontsize = 0x7f0b0039;
        public static final int ziwei_plug_xingdi_fontsize = 0x7f0b0042;
    }

    public static final class integer {
        public static final int ziwei_xiao_xian = 0x7f0c000b;
    }
}
