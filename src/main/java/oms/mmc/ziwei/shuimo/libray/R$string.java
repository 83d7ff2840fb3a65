package oms.mmc.ziwei.shuimo.libray;

/**
 * The IDs of the string resources in this package's R.string table. Each value is a packed Android
 * resource ID. The top byte is the package (0x7F is the app itself), the next byte is the resource
 * type, and the low 16 bits are the entry index within that type. Every field here shares the
 * prefix 0x7F0D, so 0x0D is the string type's slot in this package's resource table. The values
 * must match the compiled resource table in the packaged APK. If they drift apart,
 * Resources.getString returns a different entry's text or throws Resources.NotFoundException.
 */
public final class R$string {
    /**
     * This is the lowest ID in the table: 2131558400 is 0x7F0D0000, entry index 0. A field's entry
     * index is its value minus 2131558400. For example, abc_action_bar_home_description at
     * 2131558422 is entry 22.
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
    public static final int oms_mmc_day = 2131558474;
    public static final int oms_mmc_month = 2131558504;
    public static final int oms_mmc_year = 2131558547;
    public static final int ziwei_plug_add_person_confirm = 2131558584;
    public static final int ziwei_plug_add_person_tips_date = 2131558592;
    public static final int ziwei_plug_add_person_tips_name = 2131558593;
    public static final int ziwei_plug_add_person_title = 2131558594;
    public static final int ziwei_plug_addperson_no_name = 2131558596;
    public static final int ziwei_plug_addperson_title = 2131558597;
    public static final int ziwei_plug_analysis_btn = 2131558598;
    public static final int ziwei_plug_analysis_duizhao = 2131558599;
    public static final int ziwei_plug_analysis_gongwei_jixong = 2131558601;
    public static final int ziwei_plug_analysis_info_data_dot = 2131558602;
    public static final int ziwei_plug_analysis_info_data_minggong_title = 2131558603;
    public static final int ziwei_plug_analysis_info_data_title = 2131558604;
    public static final int ziwei_plug_analysis_info_tip = 2131558606;
    public static final int ziwei_plug_analysis_info_tips = 2131558607;
    public static final int ziwei_plug_analysis_info_title_advantage = 2131558609;
    public static final int ziwei_plug_analysis_info_title_aiqingguan = 2131558610;
    public static final int ziwei_plug_analysis_info_title_disadvantage = 2131558611;
    public static final int ziwei_plug_analysis_info_title_duixiang = 2131558612;
    public static final int ziwei_plug_analysis_info_title_gongwei = 2131558614;
    public static final int ziwei_plug_analysis_info_title_in_minggong = 2131558615;
    public static final int ziwei_plug_analysis_info_title_jianyi = 2131558616;
    public static final int ziwei_plug_analysis_info_title_juese = 2131558617;
    public static final int ziwei_plug_analysis_info_title_zhiye = 2131558618;
    public static final int ziwei_plug_analysis_info_title_zongping = 2131558619;
    public static final int ziwei_plug_analysis_info_warning = 2131558620;
    public static final int ziwei_plug_analysis_jiahui = 2131558622;
    public static final int ziwei_plug_analysis_jiexing = 2131558623;
    public static final int ziwei_plug_analysis_jixing = 2131558624;
    public static final int ziwei_plug_analysis_mainstar = 2131558626;
    public static final int ziwei_plug_analysis_mijui = 2131558627;
    public static final int ziwei_plug_analysis_push_words = 2131558629;
    public static final int ziwei_plug_analysis_tips_goLiuRi = 2131558631;
    public static final int ziwei_plug_analysis_tips_in_caibo = 2131558633;
    public static final int ziwei_plug_analysis_tips_in_minggong = 2131558634;
    public static final int ziwei_plug_analysis_tips_time = 2131558635;
    public static final int ziwei_plug_analysis_titile_sheng_caibo = 2131558636;
    public static final int ziwei_plug_analysis_titile_sheng_tianzai = 2131558637;
    public static final int ziwei_plug_analysis_top_right_btn_title = 2131558644;
    public static final int ziwei_plug_analysis_wu_mainstar = 2131558645;
    public static final int ziwei_plug_analysis_wu_shaxing = 2131558646;
    public static final int ziwei_plug_analysis_xongxing = 2131558648;
    public static final int ziwei_plug_app_mingpan_share_text = 2131558652;
    public static final int ziwei_plug_app_name = 2131558653;
    public static final int ziwei_plug_app_share_text = 2131558654;
    public static final int ziwei_plug_app_share_tips = 2131558655;
    public static final int ziwei_plug_app_share_title = 2131558656;
    public static final int ziwei_plug_button_shanchu = 2131558668;
    public static final int ziwei_plug_dashi_fuxing = 2131558670;
    public static final int ziwei_plug_dashi_info = 2131558671;
    public static final int ziwei_plug_dashi_zhenyan_title = 2131558676;
    public static final int ziwei_plug_dashi_zhuxing = 2131558677;
    public static final int ziwei_plug_day_adantage_factor = 2131558683;
    public static final int ziwei_plug_day_career_analysis = 2131558684;
    public static final int ziwei_plug_day_color_analysis = 2131558685;
    public static final int ziwei_plug_day_complex_analysis = 2131558686;
    public static final int ziwei_plug_day_disadantage_factor = 2131558688;
    public static final int ziwei_plug_day_food_analysis = 2131558689;
    public static final int ziwei_plug_day_health_analysis = 2131558694;
    public static final int ziwei_plug_day_info = 2131558695;
    public static final int ziwei_plug_day_marriage_analysis = 2131558697;
    public static final int ziwei_plug_day_number_analysis = 2131558699;
    public static final int ziwei_plug_day_solar_day_date = 2131558701;
    public static final int ziwei_plug_day_title = 2131558702;
    public static final int ziwei_plug_day_wealth_analysis = 2131558703;
    /**
     * These five IDs are consecutive, entries 304 to 308. An index of 0 to 4 can only be turned
     * into one of them by adding it to ziwei_plug_day_xingxiang_0 as long as that run stays
     * unbroken. An index outside 0 to 4 would step into ziwei_plug_dialog_alert_message1 (entry
     * 309) or beyond.
     */
    public static final int ziwei_plug_day_xingxiang_0 = 2131558704;
    public static final int ziwei_plug_day_xingxiang_1 = 2131558705;
    public static final int ziwei_plug_day_xingxiang_2 = 2131558706;
    public static final int ziwei_plug_day_xingxiang_3 = 2131558707;
    public static final int ziwei_plug_day_xingxiang_4 = 2131558708;
    public static final int ziwei_plug_dialog_alert_message2 = 2131558710;
    public static final int ziwei_plug_dialog_cancel = 2131558711;
    public static final int ziwei_plug_dialog_confirm = 2131558712;
    public static final int ziwei_plug_fuqi_fenxi = 2131558713;
    public static final int ziwei_plug_geju_jiju = 2131558716;
    public static final int ziwei_plug_geju_wu = 2131558717;
    public static final int ziwei_plug_geju_xiong = 2131558718;
    public static final int ziwei_plug_gender_female = 2131558719;
    public static final int ziwei_plug_gender_male = 2131558720;
    public static final int ziwei_plug_kong_gong = 2131558723;
    public static final int ziwei_plug_liunian_boshi = 2131558726;
    public static final int ziwei_plug_liunian_detail_title = 2131558728;
    public static final int ziwei_plug_liunian_error_message = 2131558729;
    public static final int ziwei_plug_liunian_guide_caiyun_text = 2131558730;
    public static final int ziwei_plug_liunian_guide_hunyin_text = 2131558731;
    public static final int ziwei_plug_liunian_guide_jiankang_text = 2131558732;
    public static final int ziwei_plug_liunian_guide_shiye_text = 2131558733;
    public static final int ziwei_plug_liunian_minggong = 2131558734;
    public static final int ziwei_plug_liunian_shihua = 2131558737;
    public static final int ziwei_plug_liunian_suiqian = 2131558738;
    public static final int ziwei_plug_liunian_title = 2131558739;
    public static final int ziwei_plug_liunian_xingdi = 2131558740;
    public static final int ziwei_plug_liunian_year_yuncheng = 2131558741;
    public static final int ziwei_plug_liunian_years = 2131558742;
    public static final int ziwei_plug_liuri_yuncheng = 2131558745;
    public static final int ziwei_plug_main_item_dashi = 2131558749;
    public static final int ziwei_plug_main_item_xuetang = 2131558752;
    public static final int ziwei_plug_main_minggong_info = 2131558753;
    public static final int ziwei_plug_order_recover_fail = 2131558794;
    public static final int ziwei_plug_order_recover_success = 2131558796;
    public static final int ziwei_plug_order_recover_tips = 2131558797;
    public static final int ziwei_plug_order_recovering = 2131558798;
    public static final int ziwei_plug_pay_button_multi_text = 2131558799;
    public static final int ziwei_plug_pay_button_single_text = 2131558800;
    public static final int ziwei_plug_pay_dialog_hidead = 2131558803;
    public static final int ziwei_plug_pay_dialog_message = 2131558804;
    public static final int ziwei_plug_pay_dialog_title = 2131558805;
    public static final int ziwei_plug_pay_failture_text = 2131558806;
    public static final int ziwei_plug_pay_liunian_dialog_message = 2131558807;
    public static final int ziwei_plug_pay_liunian_dialog_title = 2131558808;
    public static final int ziwei_plug_pay_liunian_shop = 2131558809;
    public static final int ziwei_plug_pay_liunian_shopName = 2131558810;
    public static final int ziwei_plug_pay_money_item = 2131558811;
    public static final int ziwei_plug_pay_success_text = 2131558812;
    public static final int ziwei_plug_pay_title1 = 2131558814;
    public static final int ziwei_plug_pay_title2 = 2131558815;
    public static final int ziwei_plug_pay_title3 = 2131558816;
    public static final int ziwei_plug_person_list_calendar_date_format = 2131558817;
    public static final int ziwei_plug_person_list_lunar_date_format = 2131558818;
    public static final int ziwei_plug_select_person_title = 2131558819;
    public static final int ziwei_plug_shiyue_fenxi = 2131558821;
    public static final int ziwei_plug_tips = 2131558826;
    public static final int ziwei_plug_top_title = 2131558828;
    public static final int ziwei_plug_xiantian_view_text = 2131558830;
    public static final int ziwei_plug_yueli_date_format = 2131558833;
    public static final int ziwei_plug_yueli_liuri_paipan = 2131558834;
    public static final int ziwei_plug_yueli_title = 2131558835;
    /**
     * These five IDs are consecutive, entries 438 to 442, followed by the title at entry 443.
     * Adding an offset of 5 or more to content1 reaches the title instead of a content string.
     */
    public static final int ziwei_plug_yuncheng_notify_content1 = 2131558838;
    public static final int ziwei_plug_yuncheng_notify_content2 = 2131558839;
    public static final int ziwei_plug_yuncheng_notify_content3 = 2131558840;
    public static final int ziwei_plug_yuncheng_notify_content4 = 2131558841;
    public static final int ziwei_plug_yuncheng_notify_content5 = 2131558842;
    public static final int ziwei_plug_yuncheng_notify_title = 2131558843;
    public static final int ziwei_plug_yuncheng_setting_notify_title = 2131558847;
    public static final int ziwei_plug_yuncheng_tips = 2131558848;
    public static final int ziwei_plug_yuncheng_zhuyi = 2131558849;
    public static final int ziwei_plug_zhonghe_fen = 2131558851;
    /**
     * The second run of declarations starts here. Its values restart lower, at entry 60
     * (2131558460), and interleave with the first run instead of following it. A new field must
     * take an ID that neither run already uses. Two names with the same value would resolve to the
     * same string, and the resource table would have no entry for one of them.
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
    public static final int oms_mmc_facebook_dialogtext = 2131558475;
    public static final int oms_mmc_gm_pay_cannot_connect_message = 2131558476;
    public static final int oms_mmc_gm_pay_cannot_connect_title = 2131558477;
    public static final int oms_mmc_gm_pay_cannot_pay_error = 2131558478;
    /**
     * The error-code names end in 3 to 8 and m1001 to m1010, but their IDs are simply consecutive
     * entries 79 to 94. The digits in a name are not related to its ID. Mapping a code to one of
     * these strings has to go through the field names, not arithmetic on the code.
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
     * These fields fill entries 185 to 191, the gap between ziwei_plug_add_person_confirm (entry
     * 184) and ziwei_plug_add_person_tips_date (entry 192) in the first run.
     */
    public static final int ziwei_plug_add_person_day_hit = 2131558585;
    public static final int ziwei_plug_add_person_gender = 2131558586;
    public static final int ziwei_plug_add_person_liunianpan = 2131558587;
    public static final int ziwei_plug_add_person_name = 2131558588;
    public static final int ziwei_plug_add_person_name_hit = 2131558589;
    public static final int ziwei_plug_add_person_panlei = 2131558590;
    public static final int ziwei_plug_add_person_tianpan = 2131558591;
    /**
     * Entry 195 sits between ziwei_plug_add_person_title (entry 194) and
     * ziwei_plug_addperson_no_name (entry 196), which are declared in the first run. Names
     * differing only by an underscore, such as add_person and addperson, are separate resources
     * with separate IDs.
     */
    public static final int ziwei_plug_addperson_confirm = 2131558595;
    public static final int ziwei_plug_analysis_gongwei = 2131558600;
    public static final int ziwei_plug_analysis_info_star_title = 2131558605;
    public static final int ziwei_plug_analysis_info_title = 2131558608;
    public static final int ziwei_plug_analysis_info_title_fude = 2131558613;
    public static final int ziwei_plug_analysis_intonggong = 2131558621;
    public static final int ziwei_plug_analysis_locked_btn = 2131558625;
    public static final int ziwei_plug_analysis_payed = 2131558628;
    public static final int ziwei_plug_analysis_tips_caibo = 2131558630;
    public static final int ziwei_plug_analysis_tips_goMinpan = 2131558632;
    public static final int ziwei_plug_analysis_title = 2131558638;
    public static final int ziwei_plug_analysis_titlie_duizhao = 2131558639;
    public static final int ziwei_plug_analysis_titlie_intonggong = 2131558640;
    public static final int ziwei_plug_analysis_titlie_jiahui = 2131558641;
    public static final int ziwei_plug_analysis_titlie_tonggong = 2131558642;
    public static final int ziwei_plug_analysis_tonggong = 2131558643;
    public static final int ziwei_plug_analysis_xingxiang = 2131558647;
    public static final int ziwei_plug_analysis_yindaofuxing = 2131558649;
    public static final int ziwei_plug_analysis_zuocaibo = 2131558650;
    public static final int ziwei_plug_analysis_zuxing = 2131558651;
    public static final int ziwei_plug_back_button = 2131558657;
    public static final int ziwei_plug_bottom_add_person = 2131558658;
    public static final int ziwei_plug_bottom_baoku = 2131558659;
    public static final int ziwei_plug_bottom_market = 2131558660;
    public static final int ziwei_plug_bottom_use = 2131558661;
    public static final int ziwei_plug_bottom_ziwei = 2131558662;
    public static final int ziwei_plug_button_analysis = 2131558663;
    public static final int ziwei_plug_button_analysis_detail = 2131558664;
    public static final int ziwei_plug_button_liunian = 2131558665;
    public static final int ziwei_plug_button_liuri = 2131558666;
    public static final int ziwei_plug_button_mingpan = 2131558667;
    public static final int ziwei_plug_button_xiugai = 2131558669;
    public static final int ziwei_plug_dashi_jianyi = 2131558672;
    public static final int ziwei_plug_dashi_jixiong_state = 2131558673;
    public static final int ziwei_plug_dashi_kaiyun_fangfa = 2131558674;
    public static final int ziwei_plug_dashi_tiedianfenxi = 2131558675;
    public static final int ziwei_plug_date_calendar = 2131558678;
    public static final int ziwei_plug_date_calendar_format = 2131558679;
    public static final int ziwei_plug_date_confirm = 2131558680;
    public static final int ziwei_plug_date_lunar = 2131558681;
    public static final int ziwei_plug_date_lunar_format = 2131558682;
    public static final int ziwei_plug_day_dingzhi = 2131558687;
    public static final int ziwei_plug_day_fortune_title = 2131558690;
    public static final int ziwei_plug_day_fortune_title1 = 2131558691;
    public static final int ziwei_plug_day_fortune_title2 = 2131558692;
    public static final int ziwei_plug_day_fortune_title3 = 2131558693;
    public static final int ziwei_plug_day_liuri_paipan = 2131558696;
    public static final int ziwei_plug_day_minggong_info = 2131558698;
    public static final int ziwei_plug_day_paipan = 2131558700;
    public static final int ziwei_plug_dialog_alert_message1 = 2131558709;
    public static final int ziwei_plug_geju = 2131558714;
    public static final int ziwei_plug_geju_fenxi = 2131558715;
    public static final int ziwei_plug_give_a_mark = 2131558721;
    public static final int ziwei_plug_kexuansetting = 2131558722;
    /**
     * The years in these names are part of the resource names only. The IDs are entries 324 and
     * 325 and carry no year. Picking one of them for a given year has to go through the field
     * names, not arithmetic on the year.
     */
    public static final int ziwei_plug_liunian_2013_item = 2131558724;
    public static final int ziwei_plug_liunian_2014_item = 2131558725;
    public static final int ziwei_plug_liunian_btn = 2131558727;
    public static final int ziwei_plug_liunian_next_year = 2131558735;
    public static final int ziwei_plug_liunian_pre_year = 2131558736;
    public static final int ziwei_plug_liuri_next_day = 2131558743;
    public static final int ziwei_plug_liuri_prev_day = 2131558744;
    public static final int ziwei_plug_look_fenxi = 2131558746;
    public static final int ziwei_plug_main_item_baoku = 2131558747;
    public static final int ziwei_plug_main_item_cesuan = 2131558748;
    public static final int ziwei_plug_main_item_market = 2131558750;
    public static final int ziwei_plug_main_item_miaoxun = 2131558751;
    public static final int ziwei_plug_main_top_item_advise = 2131558754;
    public static final int ziwei_plug_main_top_item_mark = 2131558755;
    public static final int ziwei_plug_main_top_item_notify = 2131558756;
    public static final int ziwei_plug_main_top_item_share = 2131558757;
    public static final int ziwei_plug_main_top_item_update = 2131558758;
    public static final int ziwei_plug_main_top_item_wechat = 2131558759;
    public static final int ziwei_plug_main_yuncheng_add = 2131558760;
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
    public static final int ziwei_plug_mingpan_fenxi = 2131558790;
    public static final int ziwei_plug_mingpan_look_liunian = 2131558791;
    public static final int ziwei_plug_mingpan_look_liunri = 2131558792;
    public static final int ziwei_plug_order_recover = 2131558793;
    public static final int ziwei_plug_order_recover_new = 2131558795;
    public static final int ziwei_plug_pay_button_text = 2131558801;
    public static final int ziwei_plug_pay_cancel = 2131558802;
    public static final int ziwei_plug_pay_tips = 2131558813;
    public static final int ziwei_plug_sheng_gong = 2131558820;
    public static final int ziwei_plug_start_now = 2131558822;
    public static final int ziwei_plug_tianfu = 2131558823;
    public static final int ziwei_plug_tianshang = 2131558824;
    public static final int ziwei_plug_tianshi = 2131558825;
    public static final int ziwei_plug_top_right_more = 2131558827;
    public static final int ziwei_plug_watting = 2131558829;
    public static final int ziwei_plug_xunkong = 2131558831;
    public static final int ziwei_plug_yingxiang = 2131558832;
    public static final int ziwei_plug_yueli_today = 2131558836;
    public static final int ziwei_plug_yueli_yuncheng = 2131558837;
    public static final int ziwei_plug_yuncheng_setting_notify_choose = 2131558844;
    public static final int ziwei_plug_yuncheng_setting_notify_enable = 2131558845;
    public static final int ziwei_plug_yuncheng_setting_notify_time = 2131558846;
    public static final int ziwei_plug_ziwei = 2131558852;
}
