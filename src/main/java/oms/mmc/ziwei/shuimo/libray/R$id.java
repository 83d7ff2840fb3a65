package oms.mmc.ziwei.shuimo.libray;

/**
 * Holds the view id constants for this package as plain ints. The class is final and has only
 * static fields, so it is never instantiated. Each field is a static final int set to a literal,
 * which makes it a compile-time constant. Java copies such values into every class that reads
 * them, so a changed number here reaches a caller only after that caller is recompiled. Because
 * they are constants, these fields can also serve as case labels in a switch on a view id. The
 * type is a bare int, so passing one of these where some other kind of int is expected still
 * compiles.
 */
public final class R$id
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
