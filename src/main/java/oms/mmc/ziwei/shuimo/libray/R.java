package oms.mmc.ziwei.shuimo.libray;

public final class R {
    /**
     * Holds the view id constants for this package as plain ints. The class is final and has only
     * static fields, so it is never instantiated. Each field is a static final int set to a literal,
     * which makes it a compile-time constant. Java copies such values into every class that reads
     * them, so a changed number here reaches a caller only after that caller is recompiled. Because
     * they are constants, these fields can also serve as case labels in a switch on a view id. The
     * type is a bare int, so passing one of these where some other kind of int is expected still
     * compiles.
     */
    public static final class id
    {
      /**
       * Numbers in the field names do not follow the values. For example, TextView01 is 2131362009 and
       * TextView02 is 2131361999, which is 10 lower. Never derive one id from another by adding or
       * subtracting.
       */
      public static final int TextView01 = 2131362009;
      public static final int TextView02 = 2131361999;
      public static final int TextView07 = 2131362015;
      public static final int TextView09 = 2131362003;
      public static final int TextView10 = 2131362004;
      public static final int action_bar = 2131361853;
      public static final int action_bar_activity_content = 2131361841;
      public static final int action_bar_container = 2131361852;
      public static final int action_bar_overlay_layout = 2131361856;
      public static final int action_bar_root = 2131361851;
      public static final int action_bar_subtitle = 2131361860;
      public static final int action_bar_title = 2131361859;
      public static final int action_context_bar = 2131361854;
      public static final int action_menu_divider = 2131361842;
      public static final int action_menu_presenter = 2131361843;
      public static final int action_mode_close_button = 2131361861;
      /**
       * This is the largest value in the class, 2131362182. The smallest is normal at 2131361792, so
       * the span holds 391 values. There are only 372 fields, so the values have gaps and are not
       * contiguous.
       */
      public static final int action_settings = 2131362182;
      public static final int activity_chooser_view_content = 2131361862;
      public static final int add_person_date_btn = 2131361985;
      public static final int add_person_name_edit = 2131361981;
      /**
       * The values of never, ifRoom, always, withText and collapseActionView fill the run 2131361811
       * to 2131361815 in that order. That order differs from the alphabetical order of the fields, so
       * field position says nothing about value order.
       */
      public static final int always = 2131361813;
      public static final int analysis_info_data_txt = 2131362023;
      public static final int analysis_info_scrollview = 2131361995;
      public static final int analysis_info_title_view = 2131362154;
      public static final int analysis_info_titile_yindao_view = 2131362150;
      public static final int analysis_text_layout = 2131362153;
      /**
       * The values of beginning, middle, end, pullDownFromTop, pullUpFromBottom and both fill
       * 2131361802 to 2131361807 in that order. Field position here again says nothing about value
       * order.
       */
      public static final int beginning = 2131361802;
      public static final int both = 2131361807;
      public static final int bottom = 2131361819;
      public static final int bottom_add_layout = 2131362030;
      public static final int bottom_instruct_layout = 2131362027;
      public static final int bottom_market_layout = 2131362028;
      public static final int bottom_miaoxun_layout = 2131362029;
      public static final int bottom_xuetang_layout = 2131362026;
      /**
       * Callers refer to each field by its exact name. Renaming one, including a change of spelling,
       * means changing every place that uses it.
       */
      public static final int btn_colse = 2131361933;
      public static final int btn_goNewlingji = 2131361934;
      public static final int center_horizontal = 2131361823;
      public static final int center_layout = 2131361948;
      public static final int center_vertical = 2131361822;
      public static final int checkBox1 = 2131361932;
      public static final int checkbox = 2131361870;
      public static final int close_button = 2131361917;
      public static final int collapseActionView = 2131361815;
      public static final int container = 2131362046;
      public static final int contain_view = 2131361997;
      public static final int dashi_bg_img = 2131362019;
      public static final int data_txt = 2131362025;
      public static final int datePicker = 2131361909;
      public static final int date_text = 2131361919;
      public static final int day = 2131361908;
      public static final int day_all_layout = 2131362031;
      public static final int day_data_container = 2131362039;
      public static final int day_dressup_container = 2131362059;
      public static final int day_dressup_textview = 2131362060;
      public static final int day_fenxi_textview = 2131362061;
      public static final int day_item_icon = 2131362041;
      public static final int day_item_jixiong_text = 2131362044;
      public static final int day_item_progressBar = 2131362043;
      public static final int day_item_text = 2131362042;
      public static final int day_item_title = 2131362045;
      /**
       * The numbered day_jixiong_text fields alternate in value with the day_progressbar fields that
       * share a number. For example, day_progressbar1 is 2131362049 and day_jixiong_text1 is
       * 2131362050. A loop that walks them by a fixed step from a single base must use a step of 2,
       * not 1.
       */
      public static final int day_jixiong_text1 = 2131362050;
      public static final int day_jixiong_text2 = 2131362052;
      public static final int day_jixiong_text3 = 2131362054;
      public static final int day_jixiong_text4 = 2131362056;
      public static final int day_jixiong_text5 = 2131362058;
      public static final int day_liuri_paipan = 2131362048;
      public static final int day_lunar_today_date = 2131362036;
      public static final int day_minggong_info = 2131362037;
      public static final int day_person_icon = 2131362033;
      public static final int day_person_info = 2131362034;
      public static final int day_person_msg_layout = 2131362032;
      /**
       * The five day_progressbar values run 2131362049, 2131362051, 2131362053, 2131362055,
       * 2131362057, rising by 2 each time. The gaps between them are taken by the matching
       * day_jixiong_text fields.
       */
      public static final int day_progressbar1 = 2131362049;
      public static final int day_progressbar2 = 2131362051;
      public static final int day_progressbar3 = 2131362053;
      public static final int day_progressbar4 = 2131362055;
      public static final int day_progressbar5 = 2131362057;
      public static final int day_solar_today_date = 2131362035;
      public static final int day_tips_textview = 2131362062;
      public static final int day_tv_gomingpan = 2131362040;
      public static final int day_userinfo_layout = 2131362047;
      public static final int day_week = 2131362038;
      public static final int default_activity_button = 2131361865;
      public static final int diagrams_layout = 2131361949;
      public static final int dialog = 2131361824;
      public static final int dialog_checkbox = 2131361886;
      public static final int dialog_message_text = 2131361885;
      public static final int disableHome = 2131361800;
      public static final int dropdown = 2131361825;
      public static final int edit_query = 2131361873;
      public static final int end = 2131361804;
      public static final int expand_activities_button = 2131361863;
      public static final int expanded_menu = 2131361869;
      public static final int fill = 2131361817;
      public static final int fragment_main = 2131361992;
      public static final int g_alertdialog_content_layout = 2131361911;
      public static final int g_alertdialog_left_btn = 2131361913;
      public static final int g_alertdialog_message_text = 2131361912;
      public static final int g_alertdialog_neutral_btn = 2131361914;
      public static final int g_alertdialog_right_btn = 2131361915;
      public static final int g_alertdialog_title_text = 2131361910;
      public static final int gender_radio_group = 2131361982;
      public static final int guide_button = 2131362076;
      public static final int guide_img = 2131362075;
      public static final int guide_layout = 2131362072;
      public static final int home = 2131361844;
      public static final int homeAsUp = 2131361797;
      public static final int huangli_calendar_day_text = 2131362174;
      public static final int huangli_lunar_day_text = 2131362175;
      public static final int huangli_week_text = 2131362173;
      public static final int icon = 2131361867;
      public static final int ifRoom = 2131361812;
      public static final int image = 2131361864;
      public static final int imageView1 = 2131362131;
      public static final int item_analysis = 2131362143;
      public static final int item_bottom_layout = 2131362142;
      public static final int item_cancel = 2131362148;
      public static final int item_checkbox = 2131362176;
      public static final int item_day_text = 2131362141;
      public static final int item_delete = 2131362147;
      public static final int item_function_img = 2131362139;
      public static final int item_gender_img = 2131362138;
      public static final int item_liunian = 2131362145;
      public static final int item_liuri = 2131362146;
      public static final int item_mingpan = 2131362144;
      public static final int item_name_text = 2131362140;
      public static final int item_top_layout = 2131362137;
      public static final int layout_webview = 2131361967;
      public static final int left = 2131361820;
      public static final int linearLayout_bg = 2131361931;
      public static final int listMode = 2131361793;
      public static final int list_item = 2131361866;
      public static final int liunian_button_layout = 2131362077;
      public static final int liunian_contain = 2131362082;
      public static final int liunian_container_layout = 2131362088;
      public static final int liunian_content_text = 2131362086;
      public static final int liunian_minggong = 2131362084;
      public static final int liunian_right_text = 2131362085;
      public static final int liunian_top_title = 2131362083;
      public static final int liunian_vhscrollview = 2131362087;
      public static final int liunian_view = 2131362089;
      public static final int liuri_button_layout = 2131362092;
      public static final int liuri_container_layout = 2131362096;
      public static final int liuri_view = 2131362097;
      /**
       * The lunar_date fields do not cover one unbroken range. Most sit from 2131361897 to 2131361904,
       * but lunar_date_type is 2131361918. Code that checks membership in this group by a numeric
       * range would miss that one.
       */
      public static final int lunar_date_confirm_btn = 2131361900;
      public static final int lunar_date_day = 2131361903;
      public static final int lunar_date_lunar_radiobtn = 2131361898;
      public static final int lunar_date_month = 2131361902;
      public static final int lunar_date_radiogroup = 2131361897;
      public static final int lunar_date_solar_radiobtn = 2131361899;
      public static final int lunar_date_time = 2131361904;
      public static final int lunar_date_type = 2131361918;
      public static final int lunar_date_year = 2131361901;
      public static final int lundar_date_picker = 2131361920;
      public static final int luopan_imageview = 2131361947;
      public static final int main_cesuan_layout = 2131362098;
      public static final int main_container = 2131361845;
      public static final int main_item_cesuan_text = 2131362099;
      public static final int main_item_dashi_btn = 2131362108;
      public static final int main_item_miaoxun_btn = 2131362107;
      public static final int main_item_xuetang_btn = 2131362106;
      public static final int main_yuncheng_add = 2131362105;
      public static final int main_yuncheng_layout = 2131362100;
      public static final int main_yuncheng_progressbar = 2131362104;
      public static final int main_yuncheng_setting_img = 2131362103;
      public static final int main_yuncheng_share_img = 2131362102;
      public static final int main_yuncheng_text = 2131362101;
      public static final int menu_container = 2131362116;
      public static final int menu_container_main = 2131362117;
      public static final int menu_container_menu = 2131362118;
      public static final int menu_item_img = 2131362124;
      public static final int menu_item_new_img = 2131362127;
      public static final int menu_item_pay_img = 2131362126;
      public static final int menu_item_txt = 2131362125;
      public static final int menu_layout = 2131362123;
      public static final int menu_left_layout = 2131362128;
      public static final int menu_right_layout = 2131362129;
      public static final int middle = 2131361803;
      public static final int minggong_view = 2131362121;
      public static final int mingpan_analysis_btn = 2131362120;
      public static final int mingpan_group = 2131361987;
      public static final int mingpan_menu = 2131362122;
      public static final int mingpan_view = 2131362119;
      public static final int mm_ad_modul_bottom_item_button = 2131361896;
      public static final int mm_ad_modul_simple_icon = 2131361950;
      public static final int mm_ad_modul_simple_text = 2131361951;
      public static final int mmwidget_dialog_title_text = 2131361921;
      public static final int mmwidget_message_text = 2131361922;
      public static final int mmwidget_multi_pay_button = 2131361925;
      public static final int mmwidget_multi_pay_checkbox = 2131361930;
      public static final int mmwidget_multi_pay_discount_money_text = 2131361929;
      public static final int mmwidget_multi_pay_flag_img = 2131361926;
      public static final int mmwidget_multi_pay_list = 2131361923;
      public static final int mmwidget_multi_pay_money_text = 2131361928;
      public static final int mmwidget_multi_pay_title_text = 2131361927;
      public static final int month = 2131361907;
      public static final int never = 2131361811;
      public static final int next_day_btn = 2131362095;
      public static final int next_year_btn = 2131362081;
      public static final int none = 2131361801;
      /**
       * This is the smallest value in the class, 2131361792. The values of normal, listMode, tabMode,
       * useLogo, showHome, homeAsUp, showTitle, showCustom, disableHome and none fill 2131361792 to
       * 2131361801 in that order.
       */
      public static final int normal = 2131361792;
      public static final int notify_icon_img = 2131361938;
      public static final int notify_message_text = 2131361940;
      public static final int notify_percent_text = 2131361943;
      public static final int notify_progressbar = 2131361942;
      public static final int notify_title_text = 2131361939;
      public static final int notify_top_layout = 2131361941;
      public static final int oms_mmc_ads_size = 2131361894;
      public static final int oms_mmc_base_container_layout = 2131361888;
      public static final int oms_mmc_base_layout = 2131361887;
      public static final int oms_mmc_bottom_banner_layout = 2131361895;
      public static final int oms_mmc_bottom_layout = 2131361889;
      public static final int oms_mmc_bottom_mm_adview = 2131361892;
      public static final int oms_mmc_bottom_mmbottombarview = 2131361893;
      public static final int oms_mmc_bottom_mmtopbarview = 2131361890;
      /**
       * This field sits among the mmwidget_multi_pay fields by value, at 2131361924 between
       * mmwidget_multi_pay_list (2131361923) and mmwidget_multi_pay_button (2131361925). Its name
       * prefix, though, groups it with the oms_mmc fields.
       */
      public static final int oms_mmc_multi_pay_title_er = 2131361924;
      public static final int oms_mmc_pull_to_refresh_image = 2131361937;
      public static final int oms_mmc_pull_to_refresh_progress = 2131361936;
      public static final int oms_mmc_pull_to_refresh_text = 2131361935;
      public static final int oms_mmc_top_left_btn = 2131361954;
      public static final int oms_mmc_top_left_layout = 2131361953;
      public static final int oms_mmc_top_right_btn = 2131361958;
      public static final int oms_mmc_top_right_layout = 2131361957;
      public static final int oms_mmc_top_shadowview = 2131361891;
      public static final int oms_mmc_top_title_layout = 2131361955;
      public static final int oms_mmc_top_title_text = 2131361956;
      public static final int oms_mmc_top_view_layout = 2131361952;
      public static final int pager_sliding_layout = 2131361993;
      public static final int panlai_layout = 2131361986;
      public static final int person_list_view = 2131362149;
      public static final int person_listview = 2131362021;
      public static final int pic_imageview = 2131361916;
      public static final int pickers = 2131361905;
      /**
       * popup_2013_item and popup_2014_item are 2131362090 and 2131362091. The other popup fields sit
       * apart, at 2131362109 to 2131362115.
       */
      public static final int popup_2013_item = 2131362090;
      public static final int popup_2014_item = 2131362091;
      public static final int popup_advise_item = 2131362112;
      public static final int popup_mark_item = 2131362114;
      public static final int popup_notify_item = 2131362109;
      public static final int popup_order_item = 2131362110;
      public static final int popup_share_item = 2131362111;
      public static final int popup_update_item = 2131362115;
      public static final int popup_wechat_item = 2131362113;
      public static final int pre_day_btn = 2131362093;
      public static final int pre_year_btn = 2131362078;
      public static final int progressBar1 = 2131362020;
      public static final int progress_circular = 2131361847;
      public static final int progress_horizontal = 2131361848;
      public static final int pullDownFromTop = 2131361805;
      public static final int pullUpFromBottom = 2131361806;
      public static final int push_content = 2131362178;
      public static final int push_icon = 2131362177;
      public static final int push_remindImage = 2131361944;
      public static final int push_remindText1 = 2131361945;
      public static final int push_remindText2 = 2131361946;
      public static final int radio = 2131361872;
      public static final int radio_female = 2131361984;
      public static final int radio_liunianpan = 2131361989;
      public static final int radio_male = 2131361983;
      public static final int radio_tianpan = 2131361988;
      public static final int right = 2131361821;
      public static final int save_btn = 2131361990;
      public static final int scroll_view_layout = 2131361996;
      public static final int search_badge = 2131361875;
      public static final int search_bar = 2131361874;
      public static final int search_button = 2131361876;
      public static final int search_close_btn = 2131361881;
      public static final int search_edit_frame = 2131361877;
      public static final int search_go_btn = 2131361883;
      public static final int search_mag_icon = 2131361878;
      public static final int search_plate = 2131361879;
      public static final int search_src_text = 2131361880;
      public static final int search_voice_btn = 2131361884;
      public static final int shortcut = 2131361871;
      public static final int showCustom = 2131361799;
      public static final int showHome = 2131361796;
      public static final int showTitle = 2131361798;
      public static final int slide_view_layout = 2131362160;
      public static final int split_action_bar = 2131361855;
      public static final int stroke = 2131361816;
      public static final int submit_area = 2131361882;
      public static final int sm_scrollview = 2131362136;
      public static final int tabMode = 2131361794;
      public static final int tag_holder_default = 2131361849;
      public static final int textView1 = 2131362014;
      public static final int textView2 = 2131362151;
      public static final int title = 2131361868;
      public static final int title_txt = 2131362024;
      /**
       * The values of top, bottom, left, right, center_vertical and center_horizontal fill 2131361818
       * to 2131361823 in that order.
       */
      public static final int top = 2131361818;
      public static final int top_action_bar = 2131361857;
      public static final int umeng_common_icon_view = 2131361969;
      public static final int umeng_common_notification = 2131361973;
      public static final int umeng_common_notification_controller = 2131361970;
      public static final int umeng_common_progress_bar = 2131361976;
      public static final int umeng_common_progress_text = 2131361975;
      public static final int umeng_common_rich_notification_cancel = 2131361972;
      public static final int umeng_common_rich_notification_continue = 2131361971;
      public static final int umeng_common_title = 2131361974;
      public static final int umeng_update_content = 2131361960;
      public static final int umeng_update_id_cancel = 2131361965;
      public static final int umeng_update_id_check = 2131361979;
      public static final int umeng_update_id_close = 2131361978;
      public static final int umeng_update_id_ignore = 2131361980;
      public static final int umeng_update_id_ok = 2131361964;
      public static final int umeng_update_wifi_indicator = 2131361977;
      public static final int up = 2131361858;
      public static final int update_close_button = 2131361959;
      public static final int update_dialog_market_textview = 2131361966;
      public static final int update_market_container = 2131361962;
      public static final int update_market_layout = 2131361961;
      public static final int update_simple_layout = 2131361963;
      public static final int useLogo = 2131361795;
      /**
       * viewflow is 2131362073 and viewflowindic is 2131362074. The fields are listed in the opposite
       * order.
       */
      public static final int viewpager_layout = 2131361994;
      public static final int viewflowindic = 2131362074;
      public static final int viewflow = 2131362073;
      public static final int web_progressbar = 2131361968;
      public static final int webview = 2131361850;
      public static final int withText = 2131361814;
      public static final int xuetang_child_analysis_text = 2131362162;
      public static final int xuetang_child_title_text = 2131362161;
      public static final int xuetang_expandablelist_view = 2131362022;
      public static final int xuetang_group_title_text = 2131362163;
      public static final int xuetang_indicator_img = 2131362164;
      public static final int year = 2131361906;
      /**
       * The yueli button values run from yueli_prev_button at 2131362165 to yueli_yuncheng_button at
       * 2131362172. yueli_gridview (2131362169) and yueli_date_text (2131362170) sit inside that run.
       */
      public static final int yueli_next_button = 2131362168;
      public static final int yueli_date_select_button = 2131362166;
      public static final int yueli_date_text = 2131362170;
      public static final int yueli_gridview = 2131362169;
      public static final int yueli_paipan_button = 2131362171;
      public static final int yueli_prev_button = 2131362165;
      public static final int yueli_today_button = 2131362167;
      public static final int yueli_yuncheng_button = 2131362172;
      public static final int yuncheng_day_btn = 2131362094;
      public static final int yuncheng_item_checkbox = 2131362179;
      public static final int yuncheng_listview = 2131362181;
      public static final int yuncheng_time_text = 2131362180;
      public static final int yuncheng_year_btn = 2131362079;
      public static final int yuncheng_year_text = 2131362080;
      /**
       * The ziwei_plug fields are not one block. Their values are spread from
       * ziwei_plug_dashi_container at 2131361991 to ziwei_plug_tips_view at 2131362159, with other
       * groups in between.
       */
      public static final int ziwei_plug_analysis_pay = 2131362134;
      public static final int ziwei_plug_dashi_content = 2131362065;
      public static final int ziwei_plug_dashi_content_title = 2131362067;
      public static final int ziwei_plug_dashi_container = 2131361991;
      public static final int ziwei_plug_dashi_jianxi = 2131362070;
      public static final int ziwei_plug_dashi_jianyi_content = 2131362071;
      public static final int ziwei_plug_dashi_name = 2131362063;
      public static final int ziwei_plug_dashi_title = 2131362064;
      public static final int ziwei_plug_dashi_title_img = 2131362066;
      public static final int ziwei_plug_dashijianyi = 2131362069;
      public static final int ziwei_plug_dashitedian = 2131362068;
      public static final int ziwei_plug_geju = 2131361998;
      public static final int ziwei_plug_geju_contair = 2131362000;
      public static final int ziwei_plug_geju_jiju = 2131362016;
      public static final int ziwei_plug_geju_linelayout = 2131362013;
      public static final int ziwei_plug_geju_text = 2131362001;
      public static final int ziwei_plug_geju_tips = 2131362018;
      public static final int ziwei_plug_geju_xiongju = 2131362017;
      public static final int ziwei_plug_other_contair = 2131362002;
      public static final int ziwei_plug_pay_view_id = 2131362133;
      public static final int ziwei_plug_result_part2 = 2131362157;
      public static final int ziwei_plug_tiedian_content = 2131362007;
      public static final int ziwei_plug_tiedian_fenxi = 2131362006;
      public static final int ziwei_plug_tips_part2 = 2131362156;
      public static final int ziwei_plug_tips_view = 2131362159;
      public static final int ziwei_plug_title_1 = 2131362158;
      public static final int ziwei_plug_yingxiang_title = 2131362155;
      public static final int ziwei_pay_tip_container = 2131362135;
      public static final int ziwei_pay_tips_content = 2131362132;
      public static final int ziwei_pay_tips_title = 2131362130;
      public static final int ziwei_tv_analysis_gongwei = 2131362005;
      public static final int ziwei_tv_analysis_zuxing = 2131362008;
      public static final int ziwei_tv_plug_analysis_gongweijixong = 2131362012;
      public static final int ziwei_tv_plug_analysis_jixing = 2131362010;
      public static final int ziwei_tv_plug_analysis_xongxing = 2131362011;
      public static final int ziwei_tv_yindao = 2131362152;
    }

    /**
     * Each field is a compile-time constant, so classes compiled against it copy the value; changing a
     * number here needs every reader recompiled.
     */
    public static final class integer {
        public static final int abc_max_action_buttons = 2131492864;
        public static final int oms_mmc_lingji_category_blessing = 2131492866;
        public static final int oms_mmc_lingji_category_caiyun_guangyun = 2131492867;
        public static final int oms_mmc_lingji_category_divination = 2131492868;
        public static final int oms_mmc_lingji_category_hesperian_fate = 2131492869;
        public static final int oms_mmc_lingji_category_hexagramssign = 2131492870;
        public static final int oms_mmc_lingji_category_loverspair = 2131492871;
        public static final int oms_mmc_lingji_category_tools = 2131492872;
        public static final int oms_mmc_lingji_category_tradition_fate = 2131492873;
        public static final int oms_mmc_push_language = 2131492874;
        public static final int ziwei_xiao_xian = 2131492875;
    }

    /**
     * Every field is a static final int with a literal value, so Java inlines it into each class that
     * reads it. Editing a value here reaches other classes only when they are recompiled. Until then
     * they keep the old number.
     */
    public static final class layout {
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

    public static final class menu {
        /**
         * Compile-time constant; callers keep this number until recompiled.
         */
        public static final int oms_mmc_main = 2131689472;
    }

    public static final class raw {
        /**
         * Compile-time constant; callers keep this number until recompiled.
         */
        public static final int ziwei_plug_share = 2131099648;
    }

    /**
     * The IDs of the string resources in this package's R.string table. Each value is a packed Android
     * resource ID. The top byte is the package (0x7F is the app itself), the next byte is the resource
     * type, and the low 16 bits are the entry index within that type. Every field here shares the
     * prefix 0x7F0D, so 0x0D is the string type's slot in this package's resource table. The values
     * must match the compiled resource table in the packaged APK. If they drift apart,
     * Resources.getString returns a different entry's text or throws Resources.NotFoundException.
     */
    public static final class string {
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

    public static final class drawable {
        public static final int ziwei_plug_button2 = 0x7f020000;
        public static final int ziwei_plug_day_item_color_icon = 0x7f020001;
        public static final int ziwei_plug_day_item_food_icon = 0x7f020002;
        public static final int ziwei_plug_day_item_ji_icon = 0x7f020003;
        public static final int ziwei_plug_day_item_number_icon = 0x7f020004;
        public static final int ziwei_plug_day_item_yi_icon = 0x7f020005;
        public static final int ziwei_plug_down = 0x7f020006;
        public static final int ziwei_plug_female_avatar = 0x7f020007;
        public static final int ziwei_plug_guide_01 = 0x7f020008;
        public static final int ziwei_plug_guide_02 = 0x7f020009;
        public static final int ziwei_plug_guide_03 = 0x7f02000a;
        public static final int ziwei_plug_guide_04 = 0x7f02000b;
        public static final int ziwei_plug_guide_05 = 0x7f02000c;
        public static final int ziwei_plug_guide_06 = 0x7f02000d;
        public static final int ziwei_plug_guide_07 = 0x7f02000e;
        public static final int ziwei_plug_hui = 0x7f02000f;
        public static final int ziwei_plug_ic_launcher = 0x7f020010;
        public static final int ziwei_plug_icon_huahua = 0x7f020011;
        public static final int ziwei_plug_lingji_share_logo = 0x7f020012;
        public static final int ziwei_plug_male_avatar = 0x7f020013;
        public static final int ziwei_plug_menu_00 = 0x7f020014;
        public static final int ziwei_plug_menu_01 = 0x7f020015;
        public static final int ziwei_plug_menu_02 = 0x7f020016;
        public static final int ziwei_plug_menu_03 = 0x7f020017;
        public static final int ziwei_plug_menu_04 = 0x7f020018;
        public static final int ziwei_plug_menu_05 = 0x7f020019;
        public static final int ziwei_plug_menu_06 = 0x7f02001a;
        public static final int ziwei_plug_menu_07 = 0x7f02001b;
        public static final int ziwei_plug_menu_08 = 0x7f02001c;
        public static final int ziwei_plug_menu_09 = 0x7f02001d;
        public static final int ziwei_plug_menu_10 = 0x7f02001e;
        public static final int ziwei_plug_menu_11 = 0x7f02001f;
        public static final int ziwei_plug_menu_12 = 0x7f020020;
        public static final int ziwei_plug_menu_13 = 0x7f020021;
        public static final int ziwei_plug_mingpan_center_bg = 0x7f020022;
        public static final int ziwei_plug_new_guide_01 = 0x7f020023;
        public static final int ziwei_plug_new_guide_02 = 0x7f020024;
        public static final int ziwei_plug_new_guide_03 = 0x7f020025;
        public static final int ziwei_plug_new_guide_04 = 0x7f020026;
        public static final int ziwei_plug_new_guide_05 = 0x7f020027;
        public static final int ziwei_plug_next = 0x7f020028;
        public static final int ziwei_plug_pay_lock = 0x7f020029;
        public static final int ziwei_plug_pay_unlock = 0x7f02002a;
        public static final int ziwei_plug_point_off = 0x7f02002b;
        public static final int ziwei_plug_point_on = 0x7f02002c;
        public static final int ziwei_plug_sample_flag = 0x7f02002d;
        public static final int ziwei_plug_top_item_indicator = 0x7f02002e;
        public static final int ziwei_plug_watermark_logo = 0x7f02002f;
        public static final int ziwei_plug_yueli_select_item = 0x7f020030;
        public static final int ziwei_plug_yueli_today_bg = 0x7f020031;
        public static final int ziwei_plug_zhao = 0x7f020032;
    }

    public static final class array {
        public static final int oms_mmc_di_zhi = 0x7f070000;
        public static final int oms_mmc_lunar_day = 0x7f070001;
        public static final int zeiwei_yindao = 0x7f070004;
        public static final int ziwei_pay_content_caiyun = 0x7f070005;
        public static final int ziwei_pay_content_dashi = 0x7f070006;
        public static final int ziwei_pay_content_hunyin = 0x7f070007;
        public static final int ziwei_pay_content_jiankang = 0x7f070008;
        public static final int ziwei_pay_content_shiyue = 0x7f070009;
        public static final int ziwei_pay_tip_dashi = 0x7f07000a;
        public static final int ziwei_pay_tips_caiyun = 0x7f07000b;
        public static final int ziwei_pay_tips_hunyin = 0x7f07000c;
        public static final int ziwei_pay_tips_jiankang = 0x7f07000d;
        public static final int ziwei_pay_tips_shiyue = 0x7f07000e;
        public static final int ziwei_plug_base_detail = 0x7f07000f;
        public static final int ziwei_plug_dashi_jianyi = 0x7f070010;
        public static final int ziwei_plug_fugui_detail = 0x7f070012;
        public static final int ziwei_plug_fuxing_detail = 0x7f070013;
        public static final int ziwei_plug_geju = 0x7f070014;
        public static final int ziwei_plug_greetings = 0x7f070015;
        public static final int ziwei_plug_liu_nian_xiang_pi = 0x7f070016;
        public static final int ziwei_plug_mingpan_menu = 0x7f07001a;
        public static final int ziwei_plug_mingpan_menu_analysis = 0x7f07001b;
        public static final int ziwei_plug_mingpan_menu_analysis_shuimo = 0x7f07001c;
        public static final int ziwei_plug_mingpan_menu_gong_position = 0x7f07001d;
        public static final int ziwei_plug_mingpan_pos = 0x7f07001e;
        public static final int ziwei_plug_pay_item_title = 0x7f07001f;
        public static final int ziwei_plug_pinjian_detail = 0x7f070020;
        public static final int ziwei_plug_result_title = 0x7f070021;
        public static final int ziwei_plug_week = 0x7f070023;
        public static final int ziwei_plug_week2 = 0x7f070024;
        public static final int ziwei_plug_xiantian_gong_name = 0x7f070026;
        public static final int ziwei_plug_xingxiang = 0x7f070027;
        public static final int ziwei_plug_xuetang_child_base = 0x7f070028;
        public static final int ziwei_plug_xuetang_child_fugui = 0x7f070029;
        public static final int ziwei_plug_xuetang_child_fuxing = 0x7f07002a;
        public static final int ziwei_plug_xuetang_child_pinjian = 0x7f07002b;
        public static final int ziwei_plug_xuetang_child_yixing = 0x7f07002c;
        public static final int ziwei_plug_xuetang_child_zhuxing = 0x7f07002d;
        public static final int ziwei_plug_xuetang_group_title = 0x7f07002e;
        public static final int ziwei_plug_yixing_detail = 0x7f070030;
        public static final int ziwei_plug_zhuxing_detail = 0x7f070031;
        public static final int ziwei_push_words_part1 = 0x7f070032;
        public static final int ziwei_push_words_part2 = 0x7f070033;
    }

    public static final class color {
        public static final int oms_mmc_link_color = 0x7f090018;
        public static final int oms_mmc_red = 0x7f09001f;
        public static final int ziwei_plug_gong_bgfocus_color = 0x7f090044;
        public static final int ziwei_plug_gong_line_color = 0x7f090045;
        public static final int ziwei_plug_gong_name_bg_color = 0x7f090046;
        public static final int ziwei_plug_gong_sanfangsizheng_line_color = 0x7f090047;
        public static final int ziwei_plug_gong_sihua_bg_color = 0x7f090048;
        public static final int ziwei_plug_result_tips_color = 0x7f090050;
        public static final int ziwei_plug_result_title_font = 0x7f090051;
        public static final int ziwei_plug_yueli_current_month_bg_color = 0x7f090053;
        public static final int ziwei_plug_yueli_holiday_text = 0x7f090061;
        public static final int ziwei_plug_yueli_last_month_bg_color = 0x7f090057;
        public static final int ziwei_plug_yueli_last_text = 0x7f090062;
        public static final int ziwei_plug_yueli_normal_text = 0x7f090063;
        public static final int ziwei_plug_yueli_today_text = 0x7f090064;
    }

    public static final class anim {
        public static final int oms_mmc_popup_in = 0x7f040000;
        public static final int ziwei_plug_alpha = 0x7f040001;
        public static final int ziwei_plug_right_in = 0x7f040002;
        public static final int ziwei_plug_right_out = 0x7f040003;
    }

    public static final class style {
        public static final int OMSMMCGuideDialog = 0x7f0e0000;
    }
}
