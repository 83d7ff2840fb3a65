/*
 * Holds named int constants so that other code can refer to view and item ids by name rather than
 * by raw number. There is no behavior and no mutable state: every field is a public static final
 * int set from a hexadecimal literal, so nothing here depends on the order of calls.
 */
package oms.mmc.fortunetelling.gmpay.lingdongziwei.laiwanqing;

/**
 * Declared final, so it cannot be subclassed. Every field is static, so callers read a value as
 * R$id.name without creating an instance.
 */
public final class R$id {
    
    /**
     * The numeric order does not follow the names. TextView01 is 0x7f0a00d9 (2131362009 in
     * decimal), which is above TextView02 at 0x7f0a00cf (2131361999). Code must not assume that
     * neighbouring names have neighbouring values, and must not loop over a numeric range to visit
     * a named series.
     */
    public static final int TextView01=0x7f0a00d9;
    
    public static final int TextView02=0x7f0a00cf;
    
    public static final int TextView07=0x7f0a00df;
    
    public static final int TextView09=0x7f0a00d3;
    
    public static final int TextView10=0x7f0a00d4;
    
    /**
     * Each field is a static final int initialized with a literal, which makes it a compile-time
     * constant. Java copies the value into every class that uses it. If a number here changes,
     * already-compiled callers keep the old value until they are recompiled as well.
     */
    public static final int action_bar=0x7f0a003d;
    
    public static final int action_bar_activity_content=0x7f0a0031;
    
    public static final int action_bar_container=0x7f0a003c;
    
    public static final int action_bar_overlay_layout=0x7f0a0040;
    
    public static final int action_bar_root=0x7f0a003b;
    
    public static final int action_bar_subtitle=0x7f0a0044;
    
    public static final int action_bar_title=0x7f0a0043;
    
    public static final int action_context_bar=0x7f0a003e;
    
    public static final int action_menu_divider=0x7f0a0032;
    
    public static final int action_menu_presenter=0x7f0a0033;
    
    public static final int action_mode_close_button=0x7f0a0045;
    
    /**
     * Logs and debuggers show these ids as decimal ints. For example, 0x7f0a0186 here prints as
     * 2131362182, and that is the value to search for when matching a logged id back to its name.
     */
    public static final int action_settings=0x7f0a0186;
    
    public static final int activity_chooser_view_content=0x7f0a0046;
    
    public static final int add_person_date_btn=0x7f0a00c1;
    
    public static final int add_person_name_edit=0x7f0a00bd;
    
    public static final int always=0x7f0a0015;
    
    public static final int analysis_info_data_txt=0x7f0a00e7;
    
    public static final int analysis_info_scrollview=0x7f0a00cb;
    
    public static final int analysis_info_titile_yindao_view=0x7f0a0166;
    
    public static final int analysis_info_title_view=0x7f0a016a;
    
    public static final int analysis_text_layout=0x7f0a0169;
    
    public static final int beginning=0x7f0a000a;
    
    public static final int book_now=0x7f0a002d;
    
    public static final int both=0x7f0a000f;
    
    public static final int bottom=0x7f0a001b;
    
    public static final int bottom_add_layout=0x7f0a00ee;
    
    public static final int bottom_instruct_layout=0x7f0a00eb;
    
    public static final int bottom_market_layout=0x7f0a00ec;
    
    public static final int bottom_miaoxun_layout=0x7f0a00ed;
    
    public static final int bottom_xuetang_layout=0x7f0a00ea;
    
    public static final int btn_colse=0x7f0a008d;
    
    public static final int btn_goNewlingji=0x7f0a008e;
    
    public static final int buyButton=0x7f0a0027;
    
    public static final int buy_now=0x7f0a002c;
    
    public static final int buy_with_google=0x7f0a002b;
    
    public static final int center_horizontal=0x7f0a001f;
    
    public static final int center_layout=0x7f0a009c;
    
    public static final int center_vertical=0x7f0a001e;
    
    public static final int checkBox1=0x7f0a008c;
    
    public static final int checkbox=0x7f0a004e;
    
    public static final int classic=0x7f0a002e;
    
    public static final int close_button=0x7f0a007d;
    
    /**
     * Being constant expressions, these fields can serve as case labels in a switch on an int id.
     * If two labels in the same switch had equal values, the compiler would reject the switch as
     * having a duplicate case label.
     */
    public static final int collapseActionView=0x7f0a0017;
    
    public static final int contain_view=0x7f0a00cd;
    
    public static final int container=0x7f0a00fe;
    
    public static final int dashi_bg_img=0x7f0a00e3;
    
    public static final int data_txt=0x7f0a00e9;
    
    public static final int datePicker=0x7f0a0075;
    
    public static final int date_text=0x7f0a007f;
    
    public static final int day=0x7f0a0074;
    
    public static final int day_all_layout=0x7f0a00ef;
    
    public static final int day_data_container=0x7f0a00f7;
    
    public static final int day_dressup_container=0x7f0a010b;
    
    public static final int day_dressup_textview=0x7f0a010c;
    
    public static final int day_fenxi_textview=0x7f0a010d;
    
    public static final int day_item_icon=0x7f0a00f9;
    
    public static final int day_item_jixiong_text=0x7f0a00fc;
    
    public static final int day_item_progressBar=0x7f0a00fb;
    
    public static final int day_item_text=0x7f0a00fa;
    
    public static final int day_item_title=0x7f0a00fd;
    
    public static final int day_jixiong_text1=0x7f0a0102;
    
    public static final int day_jixiong_text2=0x7f0a0104;
    
    public static final int day_jixiong_text3=0x7f0a0106;
    
    public static final int day_jixiong_text4=0x7f0a0108;
    
    public static final int day_jixiong_text5=0x7f0a010a;
    
    public static final int day_liuri_paipan=0x7f0a0100;
    
    public static final int day_lunar_today_date=0x7f0a00f4;
    
    public static final int day_minggong_info=0x7f0a00f5;
    
    public static final int day_person_icon=0x7f0a00f1;
    
    public static final int day_person_info=0x7f0a00f2;
    
    public static final int day_person_msg_layout=0x7f0a00f0;
    
    public static final int day_progressbar1=0x7f0a0101;
    
    public static final int day_progressbar2=0x7f0a0103;
    
    public static final int day_progressbar3=0x7f0a0105;
    
    public static final int day_progressbar4=0x7f0a0107;
    
    public static final int day_progressbar5=0x7f0a0109;
    
    public static final int day_solar_today_date=0x7f0a00f3;
    
    public static final int day_tips_textview=0x7f0a010e;
    
    public static final int day_tv_gomingpan=0x7f0a00f8;
    
    public static final int day_userinfo_layout=0x7f0a00ff;
    
    public static final int day_week=0x7f0a00f6;
    
    public static final int default_activity_button=0x7f0a0049;
    
    public static final int diagrams_layout=0x7f0a009d;
    
    public static final int dialog=0x7f0a0020;
    
    public static final int dialog_checkbox=0x7f0a005e;
    
    public static final int dialog_message_text=0x7f0a005d;
    
    public static final int disableHome=0x7f0a0008;
    
    public static final int dropdown=0x7f0a0021;
    
    public static final int edit_query=0x7f0a0051;
    
    public static final int end=0x7f0a000c;
    
    public static final int expand_activities_button=0x7f0a0047;
    
    public static final int expanded_menu=0x7f0a004d;
    
    public static final int fill=0x7f0a0019;
    
    public static final int fragment_main=0x7f0a00c8;
    
    public static final int g_alertdialog_content_layout=0x7f0a0077;
    
    public static final int g_alertdialog_left_btn=0x7f0a0079;
    
    public static final int g_alertdialog_message_text=0x7f0a0078;
    
    public static final int g_alertdialog_neutral_btn=0x7f0a007a;
    
    public static final int g_alertdialog_right_btn=0x7f0a007b;
    
    public static final int g_alertdialog_title_text=0x7f0a0076;
    
    public static final int gender_radio_group=0x7f0a00be;
    
    public static final int grayscale=0x7f0a002f;
    
    public static final int guide_button=0x7f0a011c;
    
    public static final int guide_img=0x7f0a011b;
    
    public static final int guide_layout=0x7f0a0118;
    
    public static final int holo_dark=0x7f0a0022;
    
    public static final int holo_light=0x7f0a0023;
    
    public static final int home=0x7f0a0034;
    
    public static final int homeAsUp=0x7f0a0005;
    
    public static final int huangli_calendar_day_text=0x7f0a017e;
    
    public static final int huangli_lunar_day_text=0x7f0a017f;
    
    public static final int huangli_week_text=0x7f0a017d;
    
    public static final int hybrid=0x7f0a0012;
    
    public static final int icon=0x7f0a004b;
    
    public static final int ifRoom=0x7f0a0014;
    
    public static final int image=0x7f0a0048;
    
    public static final int imageView1=0x7f0a0153;
    
    public static final int item_analysis=0x7f0a015f;
    
    public static final int item_bottom_layout=0x7f0a015e;
    
    public static final int item_cancel=0x7f0a0164;
    
    public static final int item_checkbox=0x7f0a0180;
    
    public static final int item_day_text=0x7f0a015d;
    
    public static final int item_delete=0x7f0a0163;
    
    public static final int item_function_img=0x7f0a015b;
    
    public static final int item_gender_img=0x7f0a015a;
    
    public static final int item_liunian=0x7f0a0161;
    
    public static final int item_liuri=0x7f0a0162;
    
    public static final int item_mingpan=0x7f0a0160;
    
    public static final int item_name_text=0x7f0a015c;
    
    public static final int item_top_layout=0x7f0a0159;
    
    public static final int layout_webview=0x7f0a00af;
    
    public static final int left=0x7f0a001c;
    
    public static final int linearLayout_bg=0x7f0a008b;
    
    public static final int listMode=0x7f0a0001;
    
    public static final int list_item=0x7f0a004a;
    
    public static final int liunian_button_layout=0x7f0a011d;
    
    public static final int liunian_contain=0x7f0a0122;
    
    public static final int liunian_container_layout=0x7f0a0128;
    
    public static final int liunian_content_text=0x7f0a0126;
    
    public static final int liunian_minggong=0x7f0a0124;
    
    public static final int liunian_right_text=0x7f0a0125;
    
    public static final int liunian_top_title=0x7f0a0123;
    
    public static final int liunian_vhscrollview=0x7f0a0127;
    
    public static final int liunian_view=0x7f0a0129;
    
    public static final int liuri_button_layout=0x7f0a012c;
    
    public static final int liuri_container_layout=0x7f0a0130;
    
    public static final int liuri_view=0x7f0a0131;
    
    public static final int lunar_date_confirm_btn=0x7f0a006c;
    
    public static final int lunar_date_day=0x7f0a006f;
    
    public static final int lunar_date_lunar_radiobtn=0x7f0a006a;
    
    public static final int lunar_date_month=0x7f0a006e;
    
    public static final int lunar_date_radiogroup=0x7f0a0069;
    
    public static final int lunar_date_solar_radiobtn=0x7f0a006b;
    
    public static final int lunar_date_time=0x7f0a0070;
    
    public static final int lunar_date_type=0x7f0a007e;
    
    public static final int lunar_date_year=0x7f0a006d;
    
    public static final int lundar_date_picker=0x7f0a0080;
    
    public static final int luopan_imageview=0x7f0a009b;
    
    public static final int main_cesuan_layout=0x7f0a0132;
    
    public static final int main_container=0x7f0a0035;
    
    public static final int main_item_cesuan_text=0x7f0a0133;
    
    public static final int main_item_dashi_btn=0x7f0a013c;
    
    public static final int main_item_miaoxun_btn=0x7f0a013b;
    
    public static final int main_item_xuetang_btn=0x7f0a013a;
    
    public static final int main_yuncheng_add=0x7f0a0139;
    
    public static final int main_yuncheng_layout=0x7f0a0134;
    
    public static final int main_yuncheng_progressbar=0x7f0a0138;
    
    public static final int main_yuncheng_setting_img=0x7f0a0137;
    
    public static final int main_yuncheng_share_img=0x7f0a0136;
    
    public static final int main_yuncheng_text=0x7f0a0135;
    
    public static final int match_parent=0x7f0a0029;
    
    public static final int menu_container=0x7f0a0144;
    
    public static final int menu_container_main=0x7f0a0145;
    
    public static final int menu_container_menu=0x7f0a0146;
    
    public static final int menu_item_img=0x7f0a014c;
    
    public static final int menu_item_new_img=0x7f0a014f;
    
    public static final int menu_item_pay_img=0x7f0a014e;
    
    public static final int menu_item_txt=0x7f0a014d;
    
    public static final int menu_layout=0x7f0a014b;
    
    public static final int menu_left_layout=0x7f0a0150;
    
    public static final int menu_right_layout=0x7f0a0151;
    
    public static final int middle=0x7f0a000b;
    
    public static final int minggong_view=0x7f0a0149;
    
    public static final int mingpan_analysis_btn=0x7f0a0148;
    
    public static final int mingpan_group=0x7f0a00c3;
    
    public static final int mingpan_menu=0x7f0a014a;
    
    public static final int mingpan_view=0x7f0a0147;
    
    public static final int mm_ad_modul_bottom_item_button=0x7f0a0068;
    
    public static final int mm_ad_modul_simple_icon=0x7f0a009e;
    
    public static final int mm_ad_modul_simple_text=0x7f0a009f;
    
    public static final int mmc_ads_delete=0x7f0a0036;
    
    public static final int mmwidget_dialog_title_text=0x7f0a0081;
    
    public static final int mmwidget_message_text=0x7f0a0082;
    
    public static final int mmwidget_multi_pay_button=0x7f0a0085;
    
    public static final int mmwidget_multi_pay_checkbox=0x7f0a008a;
    
    public static final int mmwidget_multi_pay_discount_money_text=0x7f0a0089;
    
    public static final int mmwidget_multi_pay_flag_img=0x7f0a0086;
    
    public static final int mmwidget_multi_pay_list=0x7f0a0083;
    
    public static final int mmwidget_multi_pay_money_text=0x7f0a0088;
    
    public static final int mmwidget_multi_pay_title_text=0x7f0a0087;
    
    public static final int monochrome=0x7f0a0030;
    
    public static final int month=0x7f0a0073;
    
    public static final int never=0x7f0a0013;
    
    public static final int next_day_btn=0x7f0a012f;
    
    public static final int next_year_btn=0x7f0a0121;
    
    public static final int none=0x7f0a0009;
    
    /**
     * The values shown share the upper half 0x7f0a, and the top byte 0x7f is below 0x80, so the
     * ints are positive. This one is the smallest that prefix allows: 0x7f0a0000 = 2131361792.
     * Adding an entry's low 16 bits gives its decimal value, for example 0x7f0a0009 = 2131361801.
     */
    public static final int normal=0x7f0a0000;
    
    public static final int notify_icon_img=0x7f0a0092;
    
    public static final int notify_message_text=0x7f0a0094;
    
    public static final int notify_percent_text=0x7f0a0097;
    
    public static final int notify_progressbar=0x7f0a0096;
    
    public static final int notify_title_text=0x7f0a0093;
    
    public static final int notify_top_layout=0x7f0a0095;
    
    public static final int oms_mmc_ads_size=0x7f0a0066;
    
    public static final int oms_mmc_base_container_layout=0x7f0a0060;
    
    public static final int oms_mmc_base_layout=0x7f0a005f;
    
    public static final int oms_mmc_bottom_banner_layout=0x7f0a0067;
    
    public static final int oms_mmc_bottom_layout=0x7f0a0061;
    
    public static final int oms_mmc_bottom_mm_adview=0x7f0a0064;
    
    public static final int oms_mmc_bottom_mmbottombarview=0x7f0a0065;
    
    public static final int oms_mmc_bottom_mmtopbarview=0x7f0a0062;
    
    public static final int oms_mmc_multi_pay_title_er=0x7f0a0084;
    
    public static final int oms_mmc_pull_to_refresh_image=0x7f0a0091;
    
    public static final int oms_mmc_pull_to_refresh_progress=0x7f0a0090;
    
    public static final int oms_mmc_pull_to_refresh_text=0x7f0a008f;
    
    public static final int oms_mmc_top_left_btn=0x7f0a00a2;
    
    public static final int oms_mmc_top_left_layout=0x7f0a00a1;
    
    public static final int oms_mmc_top_right_btn=0x7f0a00a6;
    
    public static final int oms_mmc_top_right_layout=0x7f0a00a5;
    
    public static final int oms_mmc_top_shadowview=0x7f0a0063;
    
    public static final int oms_mmc_top_title_layout=0x7f0a00a3;
    
    public static final int oms_mmc_top_title_text=0x7f0a00a4;
    
    public static final int oms_mmc_top_view_layout=0x7f0a00a0;
    
    public static final int pager_sliding_layout=0x7f0a00c9;
    
    public static final int panlai_layout=0x7f0a00c2;
    
    public static final int person_list_view=0x7f0a0165;
    
    public static final int person_listview=0x7f0a00e5;
    
    public static final int pic_imageview=0x7f0a007c;
    
    public static final int pickers=0x7f0a0071;
    
    public static final int popup_2013_item=0x7f0a012a;
    
    public static final int popup_2014_item=0x7f0a012b;
    
    public static final int popup_advise_item=0x7f0a0140;
    
    public static final int popup_mark_item=0x7f0a0142;
    
    public static final int popup_notify_item=0x7f0a013d;
    
    public static final int popup_order_item=0x7f0a013e;
    
    public static final int popup_share_item=0x7f0a013f;
    
    public static final int popup_update_item=0x7f0a0143;
    
    public static final int popup_wechat_item=0x7f0a0141;
    
    public static final int pre_day_btn=0x7f0a012d;
    
    public static final int pre_year_btn=0x7f0a011e;
    
    public static final int production=0x7f0a0024;
    
    public static final int progressBar1=0x7f0a00e4;
    
    public static final int progress_circular=0x7f0a0037;
    
    public static final int progress_horizontal=0x7f0a0038;
    
    public static final int pullDownFromTop=0x7f0a000d;
    
    public static final int pullUpFromBottom=0x7f0a000e;
    
    public static final int push_content=0x7f0a0182;
    
    public static final int push_icon=0x7f0a0181;
    
    public static final int push_remindImage=0x7f0a0098;
    
    public static final int push_remindText1=0x7f0a0099;
    
    public static final int push_remindText2=0x7f0a009a;
    
    public static final int radio=0x7f0a0050;
    
    public static final int radio_female=0x7f0a00c0;
    
    public static final int radio_liunianpan=0x7f0a00c5;
    
    public static final int radio_male=0x7f0a00bf;
    
    public static final int radio_tianpan=0x7f0a00c4;
    
    public static final int right=0x7f0a001d;
    
    public static final int sandbox=0x7f0a0025;
    
    public static final int satellite=0x7f0a0010;
    
    public static final int save_btn=0x7f0a00c6;
    
    public static final int scroll_view_layout=0x7f0a00cc;
    
    public static final int search_badge=0x7f0a0053;
    
    public static final int search_bar=0x7f0a0052;
    
    public static final int search_button=0x7f0a0054;
    
    public static final int search_close_btn=0x7f0a0059;
    
    public static final int search_edit_frame=0x7f0a0055;
    
    public static final int search_go_btn=0x7f0a005b;
    
    public static final int search_mag_icon=0x7f0a0056;
    
    public static final int search_plate=0x7f0a0057;
    
    public static final int search_src_text=0x7f0a0058;
    
    public static final int search_voice_btn=0x7f0a005c;
    
    public static final int selectionDetails=0x7f0a0028;
    
    public static final int shortcut=0x7f0a004f;
    
    public static final int showCustom=0x7f0a0007;
    
    public static final int showHome=0x7f0a0004;
    
    public static final int showTitle=0x7f0a0006;
    
    public static final int slide_view_layout=0x7f0a0170;
    
    public static final int sm_scrollview=0x7f0a0158;
    
    public static final int split_action_bar=0x7f0a003f;
    
    public static final int strict_sandbox=0x7f0a0026;
    
    public static final int stroke=0x7f0a0018;
    
    public static final int submit_area=0x7f0a005a;
    
    public static final int tabMode=0x7f0a0002;
    
    public static final int tag_holder_default=0x7f0a0039;
    
    public static final int terrain=0x7f0a0011;
    
    public static final int textView1=0x7f0a00de;
    
    public static final int textView2=0x7f0a0167;
    
    public static final int title=0x7f0a004c;
    
    public static final int title_txt=0x7f0a00e8;
    
    public static final int top=0x7f0a001a;
    
    public static final int top_action_bar=0x7f0a0041;
    
    public static final int umeng_common_icon_view=0x7f0a00b1;
    
    public static final int umeng_common_notification=0x7f0a00b5;
    
    public static final int umeng_common_notification_controller=0x7f0a00b2;
    
    public static final int umeng_common_progress_bar=0x7f0a00b8;
    
    public static final int umeng_common_progress_text=0x7f0a00b7;
    
    public static final int umeng_common_rich_notification_cancel=0x7f0a00b4;
    
    public static final int umeng_common_rich_notification_continue=0x7f0a00b3;
    
    public static final int umeng_common_title=0x7f0a00b6;
    
    public static final int umeng_update_content=0x7f0a00a8;
    
    public static final int umeng_update_id_cancel=0x7f0a00ad;
    
    public static final int umeng_update_id_check=0x7f0a00bb;
    
    public static final int umeng_update_id_close=0x7f0a00ba;
    
    public static final int umeng_update_id_ignore=0x7f0a00bc;
    
    public static final int umeng_update_id_ok=0x7f0a00ac;
    
    public static final int umeng_update_wifi_indicator=0x7f0a00b9;
    
    public static final int up=0x7f0a0042;
    
    public static final int update_close_button=0x7f0a00a7;
    
    public static final int update_dialog_market_textview=0x7f0a00ae;
    
    public static final int update_market_container=0x7f0a00aa;
    
    public static final int update_market_layout=0x7f0a00a9;
    
    public static final int update_simple_layout=0x7f0a00ab;
    
    public static final int useLogo=0x7f0a0003;
    
    public static final int viewflow=0x7f0a0119;
    
    public static final int viewflowindic=0x7f0a011a;
    
    public static final int viewpager_layout=0x7f0a00ca;
    
    public static final int web_progressbar=0x7f0a00b0;
    
    public static final int webview=0x7f0a003a;
    
    public static final int withText=0x7f0a0016;
    
    public static final int wrap_content=0x7f0a002a;
    
    public static final int xuetang_child_analysis_text=0x7f0a0172;
    
    public static final int xuetang_child_title_text=0x7f0a0171;
    
    public static final int xuetang_expandablelist_view=0x7f0a00e6;
    
    public static final int xuetang_group_title_text=0x7f0a0173;
    
    public static final int xuetang_indicator_img=0x7f0a0174;
    
    public static final int year=0x7f0a0072;
    
    public static final int yueli_date_select_button=0x7f0a0176;
    
    public static final int yueli_date_text=0x7f0a017a;
    
    public static final int yueli_gridview=0x7f0a0179;
    
    public static final int yueli_next_button=0x7f0a0178;
    
    public static final int yueli_paipan_button=0x7f0a017b;
    
    public static final int yueli_prev_button=0x7f0a0175;
    
    public static final int yueli_today_button=0x7f0a0177;
    
    public static final int yueli_yuncheng_button=0x7f0a017c;
    
    public static final int yuncheng_day_btn=0x7f0a012e;
    
    public static final int yuncheng_item_checkbox=0x7f0a0183;
    
    public static final int yuncheng_listview=0x7f0a0185;
    
    public static final int yuncheng_time_text=0x7f0a0184;
    
    public static final int yuncheng_year_btn=0x7f0a011f;
    
    public static final int yuncheng_year_text=0x7f0a0120;
    
    /**
     * Ids whose names share a prefix are not grouped in one numeric block. ziwei_pay_tips_title is
     * 0x7f0a0152, ziwei_pay_tips_content is 0x7f0a0154 and ziwei_pay_tip_container is 0x7f0a0157,
     * while imageView1 takes 0x7f0a0153 between them. Group membership therefore cannot be
     * inferred from a value's range.
     */
    public static final int ziwei_pay_tip_container=0x7f0a0157;
    
    public static final int ziwei_pay_tips_content=0x7f0a0154;
    
    public static final int ziwei_pay_tips_title=0x7f0a0152;
    
    public static final int ziwei_plug_analysis_pay=0x7f0a0156;
    
    public static final int ziwei_plug_dashi_container=0x7f0a00c7;
    
    public static final int ziwei_plug_dashi_content=0x7f0a0111;
    
    public static final int ziwei_plug_dashi_content_title=0x7f0a0113;
    
    public static final int ziwei_plug_dashi_jianxi=0x7f0a0116;
    
    public static final int ziwei_plug_dashi_jianyi_content=0x7f0a0117;
    
    public static final int ziwei_plug_dashi_name=0x7f0a010f;
    
    public static final int ziwei_plug_dashi_title=0x7f0a0110;
    
    public static final int ziwei_plug_dashi_title_img=0x7f0a0112;
    
    public static final int ziwei_plug_dashijianyi=0x7f0a0115;
    
    public static final int ziwei_plug_dashitedian=0x7f0a0114;
    
    public static final int ziwei_plug_geju=0x7f0a00ce;
    
    public static final int ziwei_plug_geju_contair=0x7f0a00d0;
    
    public static final int ziwei_plug_geju_jiju=0x7f0a00e0;
    
    public static final int ziwei_plug_geju_linelayout=0x7f0a00dd;
    
    public static final int ziwei_plug_geju_text=0x7f0a00d1;
    
    public static final int ziwei_plug_geju_tips=0x7f0a00e2;
    
    public static final int ziwei_plug_geju_xiongju=0x7f0a00e1;
    
    public static final int ziwei_plug_other_contair=0x7f0a00d2;
    
    public static final int ziwei_plug_pay_view_id=0x7f0a0155;
    
    public static final int ziwei_plug_result_part2=0x7f0a016d;
    
    public static final int ziwei_plug_tiedian_content=0x7f0a00d7;
    
    public static final int ziwei_plug_tiedian_fenxi=0x7f0a00d6;
    
    public static final int ziwei_plug_tips_part2=0x7f0a016c;
    
    public static final int ziwei_plug_tips_view=0x7f0a016f;
    
    public static final int ziwei_plug_title_1=0x7f0a016e;
    
    public static final int ziwei_plug_yingxiang_title=0x7f0a016b;
    
    public static final int ziwei_tv_analysis_gongwei=0x7f0a00d5;
    
    public static final int ziwei_tv_analysis_zuxing=0x7f0a00d8;
    
    public static final int ziwei_tv_plug_analysis_gongweijixong=0x7f0a00dc;
    
    public static final int ziwei_tv_plug_analysis_jixing=0x7f0a00da;
    
    public static final int ziwei_tv_plug_analysis_xongxing=0x7f0a00db;
    
    public static final int ziwei_tv_yindao=0x7f0a0168;
    
    /**
     * The public no-argument constructor sets no state. All the data is static, so an instance
     * created with it holds nothing beyond what R$id.name already gives.
     */
    public R$id() {
    }
}
