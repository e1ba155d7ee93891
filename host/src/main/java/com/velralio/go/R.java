package com.velralio.go;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
        public static final int payment_fadein=0x7f040002;
        public static final int payment_fadeout=0x7f040003;
        public static final int payment_pay_loading=0x7f040004;
        public static final int payment_push_left_in=0x7f040005;
        public static final int payment_push_left_out=0x7f040006;
        public static final int payment_push_right_out=0x7f040007;
        public static final int sdk_dialog_loading=0x7f040008;
        public static final int slide_down_in=0x7f040009;
        public static final int slide_down_out=0x7f04000a;
        public static final int slide_left_in=0x7f04000b;
        public static final int slide_right_out=0x7f04000c;
        public static final int slide_up_in=0x7f04000d;
        public static final int slide_up_out=0x7f04000e;
        public static final int welcome_bt_start=0x7f04000f;
    }
    public static final class array {
        public static final int aircompanies_code=0x7f0b0005;
        public static final int aircompanies_completename=0x7f0b0006;
        public static final int payment_bank_type_forcreditcard=0x7f0b0002;
        public static final int payment_calendar_text=0x7f0b0000;
        public static final int payment_month_text=0x7f0b0003;
        public static final int payment_monthmode_text=0x7f0b0001;
        public static final int payment_papers_type_forcreditcard=0x7f0b0004;
    }
    public static final class attr {
        public static final int activeDot=0x7f01003c;
        public static final int circleColor=0x7f010012;
        public static final int contentText=0x7f010025;
        public static final int defaultValue=0x7f010003;
        public static final int dotCount=0x7f01003b;
        public static final int dotDrawable=0x7f01003d;
        public static final int dotSpacing=0x7f01003e;
        public static final int dotType=0x7f010040;
        public static final int editable=0x7f010007;
        public static final int fstTitle=0x7f01000e;
        public static final int gdPageIndicatorStyle=0x7f01003a;
        public static final int gravity=0x7f01003f;
        public static final int hasDividingLine=0x7f010027;
        public static final int home_big_module_view_content=0x7f010034;
        public static final int home_big_module_view_detail=0x7f010035;
        public static final int home_big_module_view_icon=0x7f010032;
        public static final int home_big_module_view_title=0x7f010033;
        public static final int home_small_module_view_icon=0x7f010030;
        public static final int home_small_module_view_title=0x7f010031;
        public static final int iconDrawable=0x7f010026;
        public static final int isChangeHeight=0x7f010028;
        public static final int isResizeOnce=0x7f01002b;
        public static final int layoutAscend=0x7f010002;
        public static final int layoutBody=0x7f010001;
        public static final int layoutDescend=0x7f010000;
        public static final int mHasOrderNum=0x7f010023;
        public static final int mHasThemeLine=0x7f01001f;
        public static final int mHasThemeNum=0x7f010020;
        public static final int mOrderIconDrawable=0x7f010024;
        public static final int mThemeDescText=0x7f01001e;
        public static final int mThemeIconDrawable=0x7f010021;
        public static final int mThemeInfoText=0x7f01001c;
        public static final int mThemeNumText=0x7f01001d;
        public static final int mThemeOrderContentText=0x7f010022;
        public static final int max=0x7f010019;
        public static final int maxTextSize=0x7f01002a;
        public static final int maxValue=0x7f010005;
        public static final int minTextSize=0x7f010029;
        public static final int minValue=0x7f010004;
        public static final int offset=0x7f01000d;
        public static final int optionContent=0x7f01002d;
        public static final int optionHint=0x7f01002e;
        public static final int optionIcon=0x7f01002f;
        public static final int optionName=0x7f01002c;
        public static final int payment_padding=0x7f010039;
        public static final int payment_switch_default_attr=0x7f010036;
        public static final int payment_thumb=0x7f010037;
        public static final int payment_track=0x7f010038;
        public static final int progressIndicator=0x7f010008;
        public static final int progressTextColor=0x7f010017;
        public static final int progressTextSize=0x7f010018;
        public static final int radius=0x7f010010;
        public static final int ringColor=0x7f010013;
        public static final int roundColor=0x7f010014;
        public static final int roundProgressColor=0x7f010015;
        public static final int roundWidth=0x7f010016;
        public static final int sndTitle=0x7f01000f;
        public static final int stepValue=0x7f010006;
        public static final int strokeWidth=0x7f010011;
        public static final int style=0x7f01001b;
        public static final int textAlign=0x7f01000c;
        public static final int textColor=0x7f01000a;
        public static final int textIsDisplayable=0x7f01001a;
        public static final int textSize=0x7f010009;
        public static final int textStyle=0x7f01000b;
    }
    public static final class color {
        public static final int alert_dialog_botton_text_selecter=0x7f060048;
        public static final int app_main_color=0x7f060022;
        public static final int back_pressed=0x7f06003a;
        public static final int background_color=0x7f060044;
        public static final int black=0x7f060027;
        public static final int button_pressed=0x7f060040;
        public static final int button_unpressed=0x7f06003f;
        public static final int color_album_description=0x7f060041;
        public static final int color_daodao=0x7f06003c;
        public static final int color_text_register=0x7f060042;
        public static final int color_yellow=0x7f060023;
        public static final int common_black=0x7f060026;
        public static final int common_blue=0x7f06002b;
        public static final int common_content=0x7f06003e;
        public static final int common_dark_gray=0x7f060029;
        public static final int common_gray=0x7f060028;
        public static final int common_headbuttom_textcolor=0x7f06002d;
        public static final int common_red=0x7f06002a;
        public static final int common_split_line=0x7f06003b;
        public static final int common_transparent=0x7f060034;
        public static final int common_white=0x7f060025;
        public static final int dark_blue=0x7f06002f;
        public static final int dark_red=0x7f060030;
        public static final int dialog_button_text=0x7f060035;
        public static final int dynamiccode_back_pressed=0x7f060039;
        public static final int flight_list_bg=0x7f060036;
        public static final int flight_list_block_pressed=0x7f060037;
        public static final int gray_text_color=0x7f060047;
        public static final int halfwhite_color=0x7f060024;
        public static final int hongbao_order_tab_text=0x7f060049;
        public static final int linktext=0x7f060032;
        public static final int modify_phoneno_text_blue=0x7f06002c;
        public static final int myelong_tablist_pressed=0x7f060043;
        public static final int payment_add_new_bankcard_info_color=0x7f060021;
        public static final int payment_add_new_bankcard_support_color=0x7f060020;
        public static final int payment_add_new_bankcard_txt_color=0x7f06001f;
        public static final int payment_alert_dialog_botton_text_selecter=0x7f06004a;
        public static final int payment_banktype_hint_color=0x7f060010;
        public static final int payment_black=0x7f06000a;
        public static final int payment_buttom_text_selecter_red=0x7f06004b;
        public static final int payment_calendar_datecell_text=0x7f06004c;
        public static final int payment_common_black=0x7f060009;
        public static final int payment_common_gray=0x7f060007;
        public static final int payment_common_headbuttom_textcolor=0x7f060014;
        public static final int payment_common_orange=0x7f060008;
        public static final int payment_common_pink=0x7f06001e;
        public static final int payment_common_red=0x7f06000c;
        public static final int payment_common_transparent=0x7f060012;
        public static final int payment_common_white=0x7f06000b;
        public static final int payment_creditcard_edit_hint_color=0x7f060018;
        public static final int payment_dynamiccode_back_pressed=0x7f060016;
        public static final int payment_flight_background=0x7f060006;
        public static final int payment_flight_list_block_pressed=0x7f060017;
        public static final int payment_gray_transparent=0x7f060019;
        public static final int payment_gray_white=0x7f06001a;
        public static final int payment_guidance_confirm_blue_color=0x7f06001c;
        public static final int payment_header_bg_color=0x7f060003;
        public static final int payment_header_bg_color_red=0x7f060004;
        public static final int payment_line_gray=0x7f06001b;
        public static final int payment_pay_price_show_color=0x7f06001d;
        public static final int payment_quickpay_card_background_color=0x7f06000f;
        public static final int payment_quickpay_card_frame_color=0x7f06000e;
        public static final int payment_quickpay_card_number_color=0x7f06000d;
        public static final int payment_sea_red=0x7f060015;
        public static final int payment_title_back_pressed=0x7f060005;
        public static final int payment_transparent=0x7f060011;
        public static final int payment_white=0x7f060013;
        public static final int price=0x7f060031;
        public static final int sdk_theme_color=0x7f060001;
        public static final int sdk_theme_color_yellow=0x7f060002;
        public static final int sdk_title_text_color=0x7f060000;
        public static final int sea_red=0x7f06002e;
        public static final int sub_tab_selector=0x7f06004d;
        public static final int tab_list_choose_selector=0x7f06004e;
        public static final int tab_selector=0x7f06004f;
        public static final int tab_text=0x7f060050;
        public static final int theme_color=0x7f060045;
        public static final int theme_color_dark=0x7f060046;
        public static final int title_back_pressed=0x7f060038;
        public static final int transparent=0x7f060033;
        public static final int white=0x7f06003d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070004;
        public static final int activity_vertical_margin=0x7f070005;
        public static final int font_medium=0x7f070003;
        public static final int payment_common_head_height=0x7f070001;
        public static final int sdk_cut_off_line=0x7f070000;
        public static final int title_height=0x7f070002;
    }
    public static final class drawable {
        public static final int alert_dialog_bg=0x7f020000;
        public static final int arrow_button_normal=0x7f020001;
        public static final int arrow_button_right_blue=0x7f020002;
        public static final int arrow_button_right_light=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int bgd_relatly_line=0x7f020005;
        public static final int blockbg=0x7f020006;
        public static final int blockbg_hotel_detail=0x7f020007;
        public static final int blockbg_hotel_detail_pressed=0x7f020008;
        public static final int blockbg_no_eage=0x7f020009;
        public static final int blockbtm=0x7f02000a;
        public static final int blockbtm_bg=0x7f02000b;
        public static final int blockbtm_bottom=0x7f02000c;
        public static final int blockbtm_bottom_bg=0x7f02000d;
        public static final int blockbtm_bottom_pressed=0x7f02000e;
        public static final int blockbtm_center=0x7f02000f;
        public static final int blockbtm_center_bg=0x7f020010;
        public static final int blockbtm_center_pressed=0x7f020011;
        public static final int blockbtm_pressed=0x7f020012;
        public static final int bottom_bar=0x7f020013;
        public static final int btn_choice=0x7f020014;
        public static final int btn_choice_checked=0x7f020015;
        public static final int btn_orange_bg_highlight=0x7f020016;
        public static final int btn_orange_bg_normal=0x7f020017;
        public static final int bus_highlight=0x7f020018;
        public static final int button_bg=0x7f020019;
        public static final int button_bg_login_cancel_gray=0x7f02001a;
        public static final int button_bg_login_cancel_gray_press=0x7f02001b;
        public static final int button_bg_login_cancel_selecter=0x7f02001c;
        public static final int button_disabled=0x7f02001d;
        public static final int button_mainprocess_disabled=0x7f02001e;
        public static final int button_normal=0x7f02001f;
        public static final int button_pressed=0x7f020020;
        public static final int channel_item_checkbox_style=0x7f020021;
        public static final int checkbox_bg=0x7f020022;
        public static final int checkbox_checked=0x7f020023;
        public static final int checkbox_login_bg=0x7f020024;
        public static final int checkbox_overdue=0x7f020025;
        public static final int checkbox_unchecked=0x7f020026;
        public static final int choose_color_item_checkbox_style=0x7f020027;
        public static final int common_button_bg_sel=0x7f020028;
        public static final int common_header_bg_sel=0x7f020029;
        public static final int daodao_list_0=0x7f02002a;
        public static final int daodao_list_1=0x7f02002b;
        public static final int daodao_list_2=0x7f02002c;
        public static final int dialog_button_bg=0x7f02002d;
        public static final int dialog_button_normal=0x7f02002e;
        public static final int dialog_button_pressed=0x7f02002f;
        public static final int dot_normal=0x7f020030;
        public static final int dot_select=0x7f020031;
        public static final int downpopbtn=0x7f020032;
        public static final int edittext_bg=0x7f020033;
        public static final int edittext_pressed=0x7f020034;
        public static final int elong=0x7f020035;
        public static final int eye_close=0x7f020036;
        public static final int eye_close_pressed=0x7f020037;
        public static final int eye_open=0x7f020038;
        public static final int eye_open_pressed=0x7f020039;
        public static final int flight_search=0x7f02003a;
        public static final int flight_search_tab_left_bg=0x7f02003b;
        public static final int flight_search_tab_right_bg=0x7f02003c;
        public static final int flights_tab_btn_left_background=0x7f02003d;
        public static final int flights_tab_btn_right_background=0x7f02003e;
        public static final int framework_base_icon_back_selector=0x7f02003f;
        public static final int framework_base_title_back=0x7f020040;
        public static final int framework_orange_bg_selector=0x7f020041;
        public static final int g_hotel_detail_pop_cancel=0x7f020042;
        public static final int gd_page_indicator_dot=0x7f020043;
        public static final int getdynamiccode_button_selector=0x7f020044;
        public static final int groupon_city_indicator=0x7f020045;
        public static final int groupon_general_cityselector=0x7f020046;
        public static final int groupon_order_fillin_background=0x7f020047;
        public static final int groupon_order_fillin_confirm=0x7f020048;
        public static final int groupon_order_fillin_confirm_normal=0x7f020049;
        public static final int groupon_order_fillin_confirm_pressed=0x7f02004a;
        public static final int hk_aokai=0x7f02004b;
        public static final int hk_chuanhang=0x7f02004c;
        public static final int hk_default=0x7f02004d;
        public static final int hk_donghang=0x7f02004e;
        public static final int hk_guohang=0x7f02004f;
        public static final int hk_haihang=0x7f020050;
        public static final int hk_hebei=0x7f020051;
        public static final int hk_huaxia=0x7f020052;
        public static final int hk_jixiang=0x7f020053;
        public static final int hk_lianhe=0x7f020054;
        public static final int hk_nanhang=0x7f020055;
        public static final int hk_shanghang=0x7f020056;
        public static final int hk_shanhang=0x7f020057;
        public static final int hk_shenhang=0x7f020058;
        public static final int hk_shouhang=0x7f020059;
        public static final int hk_tianjin=0x7f02005a;
        public static final int hk_xiahang=0x7f02005b;
        public static final int hk_xiangpeng=0x7f02005c;
        public static final int hk_yinglian=0x7f02005d;
        public static final int home_bottom_bg=0x7f02005e;
        public static final int hotel_description_bg=0x7f02005f;
        public static final int hotel_detail_menu_con_sel=0x7f020060;
        public static final int hotel_detail_tab_left_focus=0x7f020061;
        public static final int hotel_detail_tab_left_normal=0x7f020062;
        public static final int hotel_detail_tab_mid_focus=0x7f020063;
        public static final int hotel_detail_tab_mid_normal=0x7f020064;
        public static final int hotel_detail_tab_right_focus=0x7f020065;
        public static final int hotel_detail_tab_right_normal=0x7f020066;
        public static final int hotel_fucous_button_disabled=0x7f020067;
        public static final int hotel_list_bottom_bar=0x7f020068;
        public static final int hotel_list_hearbar_clear_icon=0x7f020069;
        public static final int hotel_listeitem_bargain_bg=0x7f02006a;
        public static final int hotel_search_item_normal=0x7f02006b;
        public static final int hotel_search_item_pressed=0x7f02006c;
        public static final int hotel_search_tab_bg=0x7f02006d;
        public static final int ic_launcher=0x7f02006e;
        public static final int icon=0x7f02006f;
        public static final int icon_data_select=0x7f020070;
        public static final int loading=0x7f020071;
        public static final int loading_style_pb_small=0x7f020072;
        public static final int login_item_bg_sel=0x7f020073;
        public static final int menuitem_bg=0x7f020074;
        public static final int menuitem_pressed=0x7f020075;
        public static final int navbg=0x7f020076;
        public static final int no_hotelpic=0x7f020077;
        public static final int no_verify_code=0x7f020078;
        public static final int payment_alert_dialog_bg=0x7f020079;
        public static final int payment_arrow_button_normal=0x7f02007a;
        public static final int payment_arrow_button_right_light=0x7f02007b;
        public static final int payment_arrow_down=0x7f02007c;
        public static final int payment_arrow_down_red_pic=0x7f02007d;
        public static final int payment_bank_beijing=0x7f02007e;
        public static final int payment_bank_default=0x7f02007f;
        public static final int payment_bank_gongshang=0x7f020080;
        public static final int payment_bank_guangda=0x7f020081;
        public static final int payment_bank_guangfa=0x7f020082;
        public static final int payment_bank_huaqi=0x7f020083;
        public static final int payment_bank_huaxia=0x7f020084;
        public static final int payment_bank_jianshe=0x7f020085;
        public static final int payment_bank_jiaotong=0x7f020086;
        public static final int payment_bank_minsheng=0x7f020087;
        public static final int payment_bank_ningbo=0x7f020088;
        public static final int payment_bank_nongye=0x7f020089;
        public static final int payment_bank_pingan=0x7f02008a;
        public static final int payment_bank_shanghai=0x7f02008b;
        public static final int payment_bank_shanghaipudong=0x7f02008c;
        public static final int payment_bank_shenfazhan=0x7f02008d;
        public static final int payment_bank_xingye=0x7f02008e;
        public static final int payment_bank_youzheng=0x7f02008f;
        public static final int payment_bank_zhaoshang=0x7f020090;
        public static final int payment_bank_zhongguo=0x7f020091;
        public static final int payment_bank_zhongxin=0x7f020092;
        public static final int payment_bg=0x7f020093;
        public static final int payment_bg_shadow=0x7f020094;
        public static final int payment_blockbg=0x7f020095;
        public static final int payment_blockbg_creditcard_list=0x7f020096;
        public static final int payment_blockbg_hotel_detail=0x7f020097;
        public static final int payment_blockbg_hotel_detail_pressed_with_eage=0x7f020098;
        public static final int payment_blockbg_width_eage=0x7f020099;
        public static final int payment_blockbtm_bottom=0x7f02009a;
        public static final int payment_blockbtm_bottom_bg=0x7f02009b;
        public static final int payment_blockbtm_bottom_pressed=0x7f02009c;
        public static final int payment_brokenline=0x7f02009d;
        public static final int payment_button_bg_def=0x7f02009e;
        public static final int payment_button_bg_red=0x7f02009f;
        public static final int payment_button_bg_selecter=0x7f0200a0;
        public static final int payment_calendar_arrowleft=0x7f0200a1;
        public static final int payment_calendar_arrowleft_disabled=0x7f0200a2;
        public static final int payment_calendar_arrowleft_normal=0x7f0200a3;
        public static final int payment_calendar_arrowleft_pressed=0x7f0200a4;
        public static final int payment_calendar_arrowright=0x7f0200a5;
        public static final int payment_calendar_arrowright_disabled=0x7f0200a6;
        public static final int payment_calendar_arrowright_normal=0x7f0200a7;
        public static final int payment_calendar_arrowright_pressed=0x7f0200a8;
        public static final int payment_calendar_datecell_bg=0x7f0200a9;
        public static final int payment_calendar_datecell_normal=0x7f0200aa;
        public static final int payment_calendar_datecell_selected=0x7f0200ab;
        public static final int payment_card_bg=0x7f0200ac;
        public static final int payment_cash_bg=0x7f0200ad;
        public static final int payment_checkbox=0x7f0200ae;
        public static final int payment_checkbox_outline=0x7f0200af;
        public static final int payment_common_header_bg_sel=0x7f0200b0;
        public static final int payment_counter_emergency_head_switch_normal=0x7f0200b1;
        public static final int payment_creditcart_errbg=0x7f0200b2;
        public static final int payment_delete=0x7f0200b3;
        public static final int payment_detail_guidance=0x7f0200b4;
        public static final int payment_detail_guidance_backgroud=0x7f0200b5;
        public static final int payment_dialog_botton_text_selecter=0x7f0200b6;
        public static final int payment_dialog_cancel=0x7f0200b7;
        public static final int payment_dialog_cancel_bt=0x7f0200b8;
        public static final int payment_dialog_cancel_press=0x7f0200b9;
        public static final int payment_edit_card_pic=0x7f0200ba;
        public static final int payment_g_hotel_detail_pop_cancel=0x7f0200bb;
        public static final int payment_getdynamiccode_button_selector=0x7f0200bc;
        public static final int payment_groupon_order_fillin_confirm=0x7f0200bd;
        public static final int payment_groupon_order_fillin_confirm_normal=0x7f0200be;
        public static final int payment_groupon_order_fillin_confirm_pressed=0x7f0200bf;
        public static final int payment_guidance_cvv_pic=0x7f0200c0;
        public static final int payment_guidance_expire_pic=0x7f0200c1;
        public static final int payment_hotel_city_tab_left_def=0x7f0200c2;
        public static final int payment_hotel_city_tab_left_select=0x7f0200c3;
        public static final int payment_hotel_city_tab_left_selector=0x7f0200c4;
        public static final int payment_hotel_city_tab_right_def=0x7f0200c5;
        public static final int payment_hotel_city_tab_right_select=0x7f0200c6;
        public static final int payment_hotel_city_tab_rigth_selector=0x7f0200c7;
        public static final int payment_hotel_fucous_button_disabled=0x7f0200c8;
        public static final int payment_hotel_list_hearbar_clear_icon=0x7f0200c9;
        public static final int payment_ic_personal_bank_card=0x7f0200ca;
        public static final int payment_infoicon=0x7f0200cb;
        public static final int payment_line=0x7f0200cc;
        public static final int payment_logo_loading1=0x7f0200cd;
        public static final int payment_logo_loading10=0x7f0200ce;
        public static final int payment_logo_loading11=0x7f0200cf;
        public static final int payment_logo_loading12=0x7f0200d0;
        public static final int payment_logo_loading13=0x7f0200d1;
        public static final int payment_logo_loading14=0x7f0200d2;
        public static final int payment_logo_loading15=0x7f0200d3;
        public static final int payment_logo_loading16=0x7f0200d4;
        public static final int payment_logo_loading17=0x7f0200d5;
        public static final int payment_logo_loading18=0x7f0200d6;
        public static final int payment_logo_loading19=0x7f0200d7;
        public static final int payment_logo_loading2=0x7f0200d8;
        public static final int payment_logo_loading20=0x7f0200d9;
        public static final int payment_logo_loading21=0x7f0200da;
        public static final int payment_logo_loading22=0x7f0200db;
        public static final int payment_logo_loading23=0x7f0200dc;
        public static final int payment_logo_loading24=0x7f0200dd;
        public static final int payment_logo_loading3=0x7f0200de;
        public static final int payment_logo_loading4=0x7f0200df;
        public static final int payment_logo_loading5=0x7f0200e0;
        public static final int payment_logo_loading6=0x7f0200e1;
        public static final int payment_logo_loading7=0x7f0200e2;
        public static final int payment_logo_loading8=0x7f0200e3;
        public static final int payment_logo_loading9=0x7f0200e4;
        public static final int payment_mul_checkbox_bg=0x7f0200e5;
        public static final int payment_navbg=0x7f0200e6;
        public static final int payment_normal_bg=0x7f0200e7;
        public static final int payment_pay_ali_client=0x7f0200e8;
        public static final int payment_pay_credit_card=0x7f0200e9;
        public static final int payment_pay_quick=0x7f0200ea;
        public static final int payment_pay_weixin=0x7f0200eb;
        public static final int payment_quickpay_history_item_bg=0x7f0200ec;
        public static final int payment_radio_bg=0x7f0200ed;
        public static final int payment_radio_normal=0x7f0200ee;
        public static final int payment_radio_selected=0x7f0200ef;
        public static final int payment_share_pay=0x7f0200f0;
        public static final int payment_split_line=0x7f0200f1;
        public static final int payment_switch_inner=0x7f0200f2;
        public static final int payment_switch_thumb_off=0x7f0200f3;
        public static final int payment_switch_thumb_on=0x7f0200f4;
        public static final int payment_switch_track=0x7f0200f5;
        public static final int payment_switch_track_off=0x7f0200f6;
        public static final int payment_switch_track_on=0x7f0200f7;
        public static final int payment_waveline=0x7f0200f8;
        public static final int payment_wxshare_pay_image=0x7f0200f9;
        public static final int progressbar_mini=0x7f0200fa;
        public static final int progressbar_mini_graybar=0x7f0200fb;
        public static final int pull_arrow_down=0x7f0200fc;
        public static final int radio_bg=0x7f0200fd;
        public static final int radio_normal=0x7f0200fe;
        public static final int radio_selected=0x7f0200ff;
        public static final int railway_highlight=0x7f020100;
        public static final int ratingbar=0x7f020101;
        public static final int ratingbar_bg=0x7f020102;
        public static final int ratingbar_daodao=0x7f020103;
        public static final int ratingbar_elong=0x7f020104;
        public static final int ratingbar_elong_bg=0x7f020105;
        public static final int ratingbar_elong_fg=0x7f020106;
        public static final int ratingbar_fg=0x7f020107;
        public static final int refresh_button_normal=0x7f020108;
        public static final int refresh_button_yellow=0x7f020109;
        public static final int register_eye_close_bg=0x7f02010a;
        public static final int register_eye_open_bg=0x7f02010b;
        public static final int right_arrow=0x7f02010c;
        public static final int sdk_button_dialog_confirm_pressed=0x7f02010d;
        public static final int sdk_button_dialog_confirm_white_normal=0x7f02010e;
        public static final int sdk_button_dialog_confirm_white_selecter=0x7f02010f;
        public static final int sdk_button_dialog_loading_cancel_narmal=0x7f020110;
        public static final int sdk_button_dialog_loading_cancel_selector=0x7f020111;
        public static final int sdk_button_dialog_text_selecter=0x7f020112;
        public static final int sdk_dialog_bg=0x7f020113;
        public static final int sdk_framework_dialog_button_gray=0x7f020114;
        public static final int sdk_framework_dialog_loading_bg=0x7f020115;
        public static final int sdk_logo_loading1=0x7f020116;
        public static final int sdk_logo_loading2=0x7f020117;
        public static final int seekbar_drawable=0x7f020118;
        public static final int seekbar_thumb=0x7f020119;
        public static final int splash_copyright=0x7f02011a;
        public static final int splash_slogan=0x7f02011b;
        public static final int split_line=0x7f02011c;
        public static final int split_line_black=0x7f02011d;
        public static final int sub_tab_bus_background_selector=0x7f02011e;
        public static final int sub_tab_railway_background_selector=0x7f02011f;
        public static final int tab_details_left=0x7f020120;
        public static final int tab_details_middle=0x7f020121;
        public static final int tab_details_right=0x7f020122;
        public static final int tab_groupon_detail_middle_normal=0x7f020123;
        public static final int tab_left=0x7f020124;
        public static final int tab_left_normal=0x7f020125;
        public static final int tab_left_selected=0x7f020126;
        public static final int tab_me=0x7f020127;
        public static final int tab_me_highlight=0x7f020128;
        public static final int tab_me_selector=0x7f020129;
        public static final int tab_middle=0x7f02012a;
        public static final int tab_middle_selected=0x7f02012b;
        public static final int tab_reserve=0x7f02012c;
        public static final int tab_reserve_highlight=0x7f02012d;
        public static final int tab_reserve_selector=0x7f02012e;
        public static final int tab_right=0x7f02012f;
        public static final int tab_right_normal=0x7f020130;
        public static final int tab_right_selected=0x7f020131;
        public static final int tab_trip=0x7f020132;
        public static final int tab_trip_highlight=0x7f020133;
        public static final int tab_trip_selector=0x7f020134;
        public static final int text_view_bg=0x7f020135;
        public static final int vertical_progress_bar=0x7f020136;
        public static final int vupbook_button_bg_selecter=0x7f020137;
        public static final int weixin_button_normal=0x7f020138;
        public static final int weixin_button_pressed=0x7f020139;
        public static final int weixin_login_bg=0x7f02013a;
        public static final int welcome_button_bg=0x7f02013b;
        public static final int xialakuang_bg=0x7f02013c;
        public static final int yellow_troke_bg=0x7f02013d;
    }
    public static final class id {
        public static final int FILL=0x7f0a0023;
        public static final int STROKE=0x7f0a0024;
        public static final int add_creditcard=0x7f0a0123;
        public static final int add_creditcard_save=0x7f0a011f;
        public static final int alipay_container=0x7f0a017d;
        public static final int back_to_select_card=0x7f0a016f;
        public static final int bank_icon=0x7f0a015d;
        public static final int bank_name=0x7f0a0140;
        public static final int bank_use_cvv_splitline=0x7f0a011a;
        public static final int biztype_container=0x7f0a0139;
        public static final int body=0x7f0a01a0;
        public static final int bold=0x7f0a001d;
        public static final int bottom=0x7f0a0025;
        public static final int bottom_popup_auto_select_close=0x7f0a0184;
        public static final int bottom_popup_cancel=0x7f0a0039;
        public static final int bottom_popup_confirm=0x7f0a003a;
        public static final int bottom_popup_layout=0x7f0a0038;
        public static final int bottom_popup_title=0x7f0a0037;
        public static final int bt_payment_get_msgCode=0x7f0a010a;
        public static final int btn_bind_phone_verify_code=0x7f0a0091;
        public static final int btn_cleartxt=0x7f0a0169;
        public static final int btn_get_register_dynamic_code=0x7f0a009f;
        public static final int btn_get_wxbind_dynamic_code=0x7f0a01a7;
        public static final int btn_getvercode=0x7f0a0167;
        public static final int btn_next=0x7f0a015f;
        public static final int btn_pay=0x7f0a016c;
        public static final int ca_pay_button=0x7f0a00c6;
        public static final int ca_proAmount=0x7f0a0113;
        public static final int ca_proAmount_con=0x7f0a0111;
        public static final int ca_proAmount_tag=0x7f0a0112;
        public static final int ca_pwd=0x7f0a00bc;
        public static final int ca_pwd_tag=0x7f0a00bb;
        public static final int ca_remainingamount=0x7f0a00b9;
        public static final int ca_remainingamount_con=0x7f0a00b7;
        public static final int ca_remainingamount_text=0x7f0a00b8;
        public static final int ca_remainingpay=0x7f0a00c4;
        public static final int ca_remainingpay_container=0x7f0a00c2;
        public static final int ca_remainingpay_splite=0x7f0a00c5;
        public static final int ca_remainingpay_text=0x7f0a00c3;
        public static final int ca_reset_pwd_container=0x7f0a00ba;
        public static final int ca_set_pwd_container=0x7f0a00be;
        public static final int ca_support_tips=0x7f0a00c9;
        public static final int ca_switch=0x7f0a00d7;
        public static final int ca_switch_con=0x7f0a00d5;
        public static final int ca_switch_splite=0x7f0a00d8;
        public static final int ca_tips=0x7f0a0142;
        public static final int calendar_ascend_year=0x7f0a00b0;
        public static final int calendar_descend_year=0x7f0a00ae;
        public static final int calendar_monthcell=0x7f0a00ad;
        public static final int calendar_months=0x7f0a00b1;
        public static final int calendar_title=0x7f0a00af;
        public static final int card_name_num=0x7f0a016d;
        public static final int card_num=0x7f0a016e;
        public static final int center=0x7f0a0020;
        public static final int center_horizontal=0x7f0a0026;
        public static final int center_vertical=0x7f0a0027;
        public static final int certificate_number=0x7f0a0107;
        public static final int certificate_number_select=0x7f0a0104;
        public static final int certificate_type=0x7f0a011d;
        public static final int certificate_type_select=0x7f0a0105;
        public static final int certificate_type_split=0x7f0a011e;
        public static final int check_box=0x7f0a010e;
        public static final int checklist_item_icon=0x7f0a00c8;
        public static final int checklist_item_text=0x7f0a00c7;
        public static final int close_progressbar=0x7f0a0181;
        public static final int clr_confirm_password=0x7f0a005d;
        public static final int clr_current_password=0x7f0a005b;
        public static final int clr_password=0x7f0a005c;
        public static final int common_head_back=0x7f0a00cc;
        public static final int common_newcreditcard_container=0x7f0a0115;
        public static final int common_newcreditcard_expire_time=0x7f0a00fd;
        public static final int confirm_button=0x7f0a019b;
        public static final int content_layout=0x7f0a0031;
        public static final int credit_type=0x7f0a0117;
        public static final int creditcard_bankselect=0x7f0a0116;
        public static final int creditcard_expiretime_container=0x7f0a00fb;
        public static final int creditcard_expiretime_select=0x7f0a00fc;
        public static final int creditcard_history_split_view=0x7f0a0128;
        public static final int creditcard_lastno=0x7f0a0146;
        public static final int creditcard_list=0x7f0a0136;
        public static final int creditcard_new_container=0x7f0a0121;
        public static final int creditcard_no=0x7f0a0145;
        public static final int creditcard_noinfo=0x7f0a0143;
        public static final int creditcard_noinfo_cardno=0x7f0a0144;
        public static final int creditcard_noinfo_verifycode=0x7f0a0148;
        public static final int creditcard_number=0x7f0a0010;
        public static final int creditcard_old_container=0x7f0a0135;
        public static final int creditcard_pay_next=0x7f0a013e;
        public static final int creditcard_verifycode=0x7f0a0149;
        public static final int crl_creditcard_number=0x7f0a0119;
        public static final int customrelativelayout_editview=0x7f0a0041;
        public static final int decode=0x7f0a0009;
        public static final int decode_failed=0x7f0a000a;
        public static final int decode_succeeded=0x7f0a000b;
        public static final int dialog_body=0x7f0a018b;
        public static final int dialog_button_container=0x7f0a018d;
        public static final int dialog_close_button=0x7f0a0011;
        public static final int dialog_contentview=0x7f0a003e;
        public static final int dialog_line2_button=0x7f0a018f;
        public static final int dialog_line_button=0x7f0a018e;
        public static final int dialog_loading=0x7f0a0193;
        public static final int dialog_loading_container=0x7f0a0192;
        public static final int dialog_message=0x7f0a003d;
        public static final int dialog_message_container=0x7f0a018c;
        public static final int dialog_negative_button=0x7f0a0040;
        public static final int dialog_neutral_button=0x7f0a0190;
        public static final int dialog_positive_button=0x7f0a003f;
        public static final int dialog_title=0x7f0a003c;
        public static final int dialog_title_container=0x7f0a003b;
        public static final int dynamic_login=0x7f0a006e;
        public static final int dynamic_phone_edittext=0x7f0a0074;
        public static final int et_cvv=0x7f0a0132;
        public static final int et_last_four_number=0x7f0a012f;
        public static final int et_payment_show_msgcode=0x7f0a0109;
        public static final int et_register_dynamic_code=0x7f0a009e;
        public static final int et_wxbind_dynamic_code=0x7f0a01a6;
        public static final int eye_close=0x7f0a01a3;
        public static final int eye_open=0x7f0a01a4;
        public static final int fillin_creditcard_hit=0x7f0a0137;
        public static final int filter_bottom_popup_titlecancel=0x7f0a0042;
        public static final int footer_loadmore_text=0x7f0a004c;
        public static final int footer_progressbar=0x7f0a004b;
        public static final int forgetpwd_area=0x7f0a0081;
        public static final int forgetpwd_area_select=0x7f0a0080;
        public static final int forgetpwd_areacode_progress=0x7f0a007f;
        public static final int forgetpwd_checkcode=0x7f0a0083;
        public static final int forgetpwd_checkcode_image=0x7f0a0085;
        public static final int forgetpwd_checkcode_progress=0x7f0a0084;
        public static final int forgetpwd_checkcode_refresh=0x7f0a0086;
        public static final int forgetpwd_confirm_pwd=0x7f0a008b;
        public static final int forgetpwd_dynamic_code=0x7f0a0088;
        public static final int forgetpwd_new_pwd=0x7f0a008a;
        public static final int forgetpwd_phone=0x7f0a0082;
        public static final int forgetpwd_phone_code=0x7f0a0087;
        public static final int forgetpwd_submit=0x7f0a008c;
        public static final int forgetpwd_tip_tel=0x7f0a007e;
        public static final int get_dynamic_code=0x7f0a0075;
        public static final int get_dynamic_code_textview=0x7f0a0077;
        public static final int getdynamic_checkcode=0x7f0a0079;
        public static final int getdynamic_checkcode_image=0x7f0a007b;
        public static final int getdynamic_checkcode_progress=0x7f0a007a;
        public static final int gloal_dial_dialog=0x7f0a0196;
        public static final int head_arrowImageView=0x7f0a004e;
        public static final int head_contentLayout=0x7f0a004d;
        public static final int head_lastUpdatedTextView=0x7f0a0051;
        public static final int head_progressBar=0x7f0a004f;
        public static final int head_tipsTextView=0x7f0a0050;
        public static final int holder_checkbox=0x7f0a013f;
        public static final int holder_name=0x7f0a011b;
        public static final int holder_name_select=0x7f0a0101;
        public static final int holder_name_split=0x7f0a011c;
        public static final int hotel_comment_item_count=0x7f0a0047;
        public static final int hotel_comment_item_grid_image=0x7f0a0049;
        public static final int hotel_comment_item_grid_isselected=0x7f0a004a;
        public static final int hotel_comment_item_grid_text=0x7f0a0048;
        public static final int hotel_comment_item_image=0x7f0a0044;
        public static final int hotel_comment_item_isselected=0x7f0a0045;
        public static final int hotel_comment_item_name=0x7f0a0046;
        public static final int hotel_order_room_price_banner=0x7f0a013d;
        public static final int hotel_order_room_pricetv_banner=0x7f0a013c;
        public static final int identifier=0x7f0a0197;
        public static final int indicater=0x7f0a002f;
        public static final int input_value_text=0x7f0a0185;
        public static final int italic=0x7f0a001e;
        public static final int iv_area_code_arrow=0x7f0a008d;
        public static final int iv_arrow=0x7f0a00cb;
        public static final int iv_bank_icon=0x7f0a0129;
        public static final int iv_bankcard_icon=0x7f0a00ee;
        public static final int iv_card_edit=0x7f0a012c;
        public static final int iv_closs=0x7f0a0191;
        public static final int iv_detail=0x7f0a0133;
        public static final int iv_history_bankcard_icon=0x7f0a00d9;
        public static final int iv_select_banktype_arrow=0x7f0a0118;
        public static final int launch_product_query=0x7f0a000c;
        public static final int left=0x7f0a0021;
        public static final int leftText=0x7f0a0034;
        public static final int line=0x7f0a0056;
        public static final int list_creditcard=0x7f0a0163;
        public static final int ll__history_blankinfo=0x7f0a00da;
        public static final int ll_blankinfo=0x7f0a00ef;
        public static final int ll_card_history_info=0x7f0a0138;
        public static final int ll_checkcode=0x7f0a0078;
        public static final int ll_four_number_layout=0x7f0a012e;
        public static final int ll_progressbar_container=0x7f0a0180;
        public static final int ll_register_dynamic_checkcode=0x7f0a00a1;
        public static final int ll_verifycode_layout=0x7f0a0131;
        public static final int ll_wxbind_dynamic_checkcode=0x7f0a01a9;
        public static final int ll_wxbind_verify_code=0x7f0a01a5;
        public static final int login_areacode=0x7f0a0072;
        public static final int login_areacode_container=0x7f0a0070;
        public static final int login_autologin=0x7f0a006a;
        public static final int login_by_international_mobileno=0x7f0a006d;
        public static final int login_checkcode_container=0x7f0a0064;
        public static final int login_checkcode_image=0x7f0a0066;
        public static final int login_checkcode_input=0x7f0a0065;
        public static final int login_checkcode_refresh=0x7f0a0067;
        public static final int login_checkcode_separator=0x7f0a0063;
        public static final int login_dynamic_submit=0x7f0a007d;
        public static final int login_password=0x7f0a0062;
        public static final int login_phone=0x7f0a0061;
        public static final int login_saveaccount=0x7f0a0068;
        public static final int login_savepassword=0x7f0a0069;
        public static final int login_signup=0x7f0a006c;
        public static final int login_submit=0x7f0a006b;
        public static final int login_vupbook=0x7f0a006f;
        public static final int lv_creditcard_available=0x7f0a0122;
        public static final int lv_creditcard_overdue=0x7f0a0125;
        public static final int lv_creditcard_unavailable=0x7f0a0127;
        public static final int lv_quickpay_card_available=0x7f0a0176;
        public static final int lv_quickpay_card_overdue=0x7f0a0178;
        public static final int lv_quickpay_card_unavailable=0x7f0a0179;
        public static final int me=0x7f0a0055;
        public static final int menu_container=0x7f0a0058;
        public static final int menuitem_icon=0x7f0a0059;
        public static final int menuitem_title=0x7f0a005a;
        public static final int multiple=0x7f0a0029;
        public static final int normal=0x7f0a001f;
        public static final int order_totalprice=0x7f0a00b5;
        public static final int order_totalprice_tag=0x7f0a00b4;
        public static final int order_totalprice_tip=0x7f0a00b6;
        public static final int password=0x7f0a01a2;
        public static final int pay_method_icon=0x7f0a00ea;
        public static final int pay_method_name=0x7f0a00eb;
        public static final int pay_method_promotion=0x7f0a00ec;
        public static final int payemnt_card_last_four_number=0x7f0a00e8;
        public static final int payemnt_total_price=0x7f0a015b;
        public static final int payment_add_new_bankcard_edit_number=0x7f0a0008;
        public static final int payment_add_new_bankcard_info=0x7f0a00a7;
        public static final int payment_add_new_bankcard_nextBtn=0x7f0a00aa;
        public static final int payment_add_new_bankcard_number=0x7f0a00a9;
        public static final int payment_add_new_bankcard_support=0x7f0a00ab;
        public static final int payment_add_new_bankcard_tag=0x7f0a00a8;
        public static final int payment_add_pay_price_button=0x7f0a0120;
        public static final int payment_bankcardhistory_container=0x7f0a00ac;
        public static final int payment_btn_pay=0x7f0a015c;
        public static final int payment_ca_switch_container=0x7f0a00d4;
        public static final int payment_change_paymethod=0x7f0a00f4;
        public static final int payment_counter_desc=0x7f0a00d2;
        public static final int payment_counter_desc_info=0x7f0a00e1;
        public static final int payment_counter_desc_subhead=0x7f0a00e0;
        public static final int payment_counter_desc_title=0x7f0a00df;
        public static final int payment_counter_description=0x7f0a00d0;
        public static final int payment_counter_emergency_head_tips=0x7f0a00d1;
        public static final int payment_counter_emergency_info=0x7f0a00e3;
        public static final int payment_counter_emergency_info_switch=0x7f0a00e2;
        public static final int payment_counter_foot=0x7f0a00d3;
        public static final int payment_counter_foot_1=0x7f0a00e4;
        public static final int payment_counter_foot_2=0x7f0a00e5;
        public static final int payment_counter_header=0x7f0a00ce;
        public static final int payment_counter_last4number_container=0x7f0a00e6;
        public static final int payment_counter_method_container=0x7f0a00e9;
        public static final int payment_counter_newcard_bankinfo_container=0x7f0a00ed;
        public static final int payment_counter_newcard_cvv_container=0x7f0a00f6;
        public static final int payment_counter_newcard_expiretime_container=0x7f0a00fa;
        public static final int payment_counter_newcard_holdername_container=0x7f0a0100;
        public static final int payment_counter_newcard_idinfo_container=0x7f0a0103;
        public static final int payment_counter_newcard_msgcode_container=0x7f0a0108;
        public static final int payment_counter_newcard_phone_container=0x7f0a010b;
        public static final int payment_counter_newcard_protocol_container=0x7f0a010d;
        public static final int payment_counter_next=0x7f0a00cf;
        public static final int payment_creditcard_number=0x7f0a0007;
        public static final int payment_decode=0x7f0a0000;
        public static final int payment_decode_failed=0x7f0a0001;
        public static final int payment_decode_succeeded=0x7f0a0002;
        public static final int payment_exchange_paymethod_container=0x7f0a014f;
        public static final int payment_guidance_iv_picture=0x7f0a014d;
        public static final int payment_guidance_tv_confirm=0x7f0a014e;
        public static final int payment_guidance_tv_msg=0x7f0a014c;
        public static final int payment_guidance_tv_title=0x7f0a014b;
        public static final int payment_head_title=0x7f0a00cd;
        public static final int payment_holder_name=0x7f0a0102;
        public static final int payment_iv_cvv_detail=0x7f0a00f9;
        public static final int payment_iv_expire_detail=0x7f0a00fe;
        public static final int payment_launch_product_query=0x7f0a0003;
        public static final int payment_newcardinfo_container=0x7f0a00f5;
        public static final int payment_popup_paymethods_container=0x7f0a0151;
        public static final int payment_popup_paymethods_title=0x7f0a0150;
        public static final int payment_popupwindow_bankcard_icon=0x7f0a0158;
        public static final int payment_popupwindow_bankcard_name=0x7f0a0159;
        public static final int payment_popupwindow_support_confirm=0x7f0a0157;
        public static final int payment_popupwindow_support_creditcard=0x7f0a0154;
        public static final int payment_popupwindow_support_gridview=0x7f0a0156;
        public static final int payment_popupwindow_title=0x7f0a0155;
        public static final int payment_price_label=0x7f0a015a;
        public static final int payment_quick_repay_certificate_number=0x7f0a0174;
        public static final int payment_quick_repay_cvv=0x7f0a0170;
        public static final int payment_quick_repay_pay=0x7f0a0175;
        public static final int payment_quick_repay_phone=0x7f0a0172;
        public static final int payment_quick_reppay_certificate_type=0x7f0a0173;
        public static final int payment_quit=0x7f0a0004;
        public static final int payment_restart_preview=0x7f0a0005;
        public static final int payment_return_scan_result=0x7f0a0006;
        public static final int payment_stillneedpay_container=0x7f0a0110;
        public static final int payment_useca_tip_container=0x7f0a0114;
        public static final int pb_areacode_progress=0x7f0a0071;
        public static final int pb_webview_loading=0x7f0a019e;
        public static final int phone=0x7f0a01a1;
        public static final int phone_number=0x7f0a010c;
        public static final int phone_number_select=0x7f0a00e7;
        public static final int phone_type_split=0x7f0a015e;
        public static final int pop_dialog_close_button=0x7f0a019c;
        public static final int popup_bottom_multicheck_list_auto_selectlayout=0x7f0a0183;
        public static final int popup_bottom_multicheck_list_auto_selectlayoutblank=0x7f0a0182;
        public static final int popup_multicheck_close=0x7f0a0153;
        public static final int popup_multicheck_list=0x7f0a0152;
        public static final int popup_multicheck_list_window=0x7f0a014a;
        public static final int quick_pay_instruction=0x7f0a010f;
        public static final int quickpay_rl_addcard=0x7f0a0177;
        public static final int quickpay_tv_bankname=0x7f0a017a;
        public static final int quickpay_tv_cardnumber=0x7f0a017b;
        public static final int quickpay_tv_holdername=0x7f0a017c;
        public static final int quit=0x7f0a000d;
        public static final int register_dynamic_checkcode=0x7f0a00a2;
        public static final int register_dynamic_checkcode_image=0x7f0a00a4;
        public static final int register_dynamic_checkcode_progress=0x7f0a00a3;
        public static final int register_dynamic_eye_close=0x7f0a009c;
        public static final int register_dynamic_eye_open=0x7f0a009d;
        public static final int register_dynamic_password=0x7f0a009b;
        public static final int register_dynamic_phone=0x7f0a009a;
        public static final int register_dynamic_submit=0x7f0a00a6;
        public static final int register_eye_close=0x7f0a0097;
        public static final int register_eye_open=0x7f0a0098;
        public static final int register_password=0x7f0a0096;
        public static final int register_phone=0x7f0a0095;
        public static final int register_submit=0x7f0a0099;
        public static final int reserve=0x7f0a0053;
        public static final int reset_ca_pwd=0x7f0a00bd;
        public static final int restart_preview=0x7f0a000e;
        public static final int return_scan_result=0x7f0a000f;
        public static final int rice_label=0x7f0a016a;
        public static final int right=0x7f0a0022;
        public static final int rightText=0x7f0a0035;
        public static final int right_arrow=0x7f0a0141;
        public static final int set_ca_pwd=0x7f0a00c0;
        public static final int set_ca_pwd_tag=0x7f0a00bf;
        public static final int set_ca_reset_pwt=0x7f0a00c1;
        public static final int setting_autologin=0x7f0a0018;
        public static final int setting_checkupdate_onlaunch=0x7f0a0017;
        public static final int setting_departcity=0x7f0a0015;
        public static final int setting_flightlist_num=0x7f0a0013;
        public static final int setting_hotelimage_enabled=0x7f0a0014;
        public static final int setting_hotellist_num=0x7f0a0012;
        public static final int setting_seattype=0x7f0a0016;
        public static final int single=0x7f0a002a;
        public static final int splash_copyright=0x7f0a0195;
        public static final int splash_img=0x7f0a0194;
        public static final int sub1=0x7f0a0186;
        public static final int sub2=0x7f0a0187;
        public static final int subText1=0x7f0a0188;
        public static final int subText2=0x7f0a0189;
        public static final int submitPwdTextView=0x7f0a005e;
        public static final int sun_weixin_login_submit=0x7f0a005f;
        public static final int switcher=0x7f0a0160;
        public static final int tabContent=0x7f0a0057;
        public static final int tabContent2=0x7f0a018a;
        public static final int tabHost=0x7f0a0052;
        public static final int tab_creditcard=0x7f0a0161;
        public static final int tab_unicard=0x7f0a0162;
        public static final int tag_flag=0x7f0a0019;
        public static final int tag_latenight=0x7f0a001c;
        public static final int tag_order=0x7f0a001a;
        public static final int tag_state=0x7f0a001b;
        public static final int tips=0x7f0a0165;
        public static final int tips_con=0x7f0a0164;
        public static final int title=0x7f0a0036;
        public static final int top=0x7f0a0028;
        public static final int topBar=0x7f0a0033;
        public static final int total_price=0x7f0a016b;
        public static final int trip=0x7f0a0054;
        public static final int tv_add_card_tip=0x7f0a00ca;
        public static final int tv_all_account=0x7f0a002b;
        public static final int tv_areacode=0x7f0a0073;
        public static final int tv_areacode_desc=0x7f0a0043;
        public static final int tv_bankcard_holdername=0x7f0a00f3;
        public static final int tv_bankcard_name=0x7f0a00f0;
        public static final int tv_bankcard_number=0x7f0a00f2;
        public static final int tv_bankcard_type=0x7f0a00f1;
        public static final int tv_bankname=0x7f0a012a;
        public static final int tv_bind_phone=0x7f0a008f;
        public static final int tv_bind_phone_title=0x7f0a008e;
        public static final int tv_bind_phone_verify_code=0x7f0a0090;
        public static final int tv_bind_phone_verify_code_text=0x7f0a0092;
        public static final int tv_ca_balance=0x7f0a00d6;
        public static final int tv_cardnumber=0x7f0a012b;
        public static final int tv_cash_pay_tips=0x7f0a00b2;
        public static final int tv_cash_pay_tips_splite=0x7f0a00b3;
        public static final int tv_check_code_refresh_hint=0x7f0a00a5;
        public static final int tv_dynamic_login_check_code_refresh_hint=0x7f0a007c;
        public static final int tv_expenses_account=0x7f0a002d;
        public static final int tv_forgetpwd_dynamic_code=0x7f0a0089;
        public static final int tv_get_dynamic_code=0x7f0a0076;
        public static final int tv_get_register_dynamic_code=0x7f0a00a0;
        public static final int tv_get_wxbind_dynamic_code=0x7f0a01a8;
        public static final int tv_history_bankcard_holdername=0x7f0a00de;
        public static final int tv_history_bankcard_name=0x7f0a00db;
        public static final int tv_history_bankcard_number=0x7f0a00dd;
        public static final int tv_history_bankcard_type=0x7f0a00dc;
        public static final int tv_idtype_tip=0x7f0a0106;
        public static final int tv_income_account=0x7f0a002c;
        public static final int tv_modify_phoneno_by_call=0x7f0a0093;
        public static final int tv_modify_phoneno_submit=0x7f0a0094;
        public static final int tv_no_support_tip=0x7f0a0126;
        public static final int tv_overdue_tip=0x7f0a0124;
        public static final int tv_wxbind_check_code_refresh_hint=0x7f0a01ad;
        public static final int v_cardinfo_line=0x7f0a012d;
        public static final int v_cvv_line=0x7f0a0134;
        public static final int v_four_number_line=0x7f0a0130;
        public static final int verify_code=0x7f0a00f8;
        public static final int verify_code_image=0x7f0a0198;
        public static final int verify_code_input=0x7f0a019a;
        public static final int verify_code_refresh=0x7f0a0199;
        public static final int verify_label=0x7f0a0166;
        public static final int verifycode_layout=0x7f0a00f7;
        public static final int verifycode_line=0x7f0a0171;
        public static final int verity_txt=0x7f0a0168;
        public static final int view_cvv_separator=0x7f0a0147;
        public static final int view_quickpay_expire_line=0x7f0a00ff;
        public static final int view_title_bar=0x7f0a017e;
        public static final int vs_new_container=0x7f0a013b;
        public static final int vs_old_container=0x7f0a013a;
        public static final int webview_content=0x7f0a017f;
        public static final int webview_error=0x7f0a019f;
        public static final int webview_view=0x7f0a019d;
        public static final int weinxin_bind_progress=0x7f0a01b3;
        public static final int weinxin_bind_progress_con=0x7f0a01b2;
        public static final int weixin_bind_newuser_checkbox=0x7f0a01af;
        public static final int weixin_bind_newuser_con=0x7f0a01ae;
        public static final int weixin_bind_olduser_checkbox=0x7f0a01b1;
        public static final int weixin_bind_olduser_con=0x7f0a01b0;
        public static final int weixin_login_submit=0x7f0a0060;
        public static final int welcome_inter=0x7f0a0030;
        public static final int welcome_viewpager=0x7f0a002e;
        public static final int wrapper=0x7f0a0032;
        public static final int wxbind_dynamic_checkcode=0x7f0a01aa;
        public static final int wxbind_dynamic_checkcode_image=0x7f0a01ac;
        public static final int wxbind_dynamic_checkcode_progress=0x7f0a01ab;
    }
    public static final class layout {
        public static final int account_detail_tablist_popupwindow=0x7f030000;
        public static final int activity_welcome_layout=0x7f030001;
        public static final int auth_activity_base_layout=0x7f030002;
        public static final int auth_widget_top_bar_layout=0x7f030003;
        public static final int bottom_popup_auto_select_header=0x7f030004;
        public static final int bottom_popup_header=0x7f030005;
        public static final int dialog=0x7f030006;
        public static final int edit_text_input=0x7f030007;
        public static final int filter_bottom_popup_auto_select_header=0x7f030008;
        public static final int item_area_code_select=0x7f030009;
        public static final int item_image_bucket=0x7f03000a;
        public static final int item_image_grid=0x7f03000b;
        public static final int listview_footer=0x7f03000c;
        public static final int listview_header=0x7f03000d;
        public static final int main_tab_radiogroup=0x7f03000e;
        public static final int menu=0x7f03000f;
        public static final int menuitem=0x7f030010;
        public static final int myelong_act_elong_change_password=0x7f030011;
        public static final int myelong_login=0x7f030012;
        public static final int myelong_login_by_international_mobile=0x7f030013;
        public static final int myelong_login_dynamic=0x7f030014;
        public static final int myelong_login_forgetpassword_new=0x7f030015;
        public static final int myelong_login_modify_phoneno=0x7f030016;
        public static final int myelong_login_register=0x7f030017;
        public static final int myelong_login_register_dynamic=0x7f030018;
        public static final int payment_add_new_bankcard=0x7f030019;
        public static final int payment_bankcardhistory_container=0x7f03001a;
        public static final int payment_bottom_popup_header=0x7f03001b;
        public static final int payment_calendar_monthcell=0x7f03001c;
        public static final int payment_calendar_monthmode=0x7f03001d;
        public static final int payment_calendar_selectedmonth=0x7f03001e;
        public static final int payment_cashpay_activity=0x7f03001f;
        public static final int payment_checklist_item=0x7f030020;
        public static final int payment_checklist_item_banklist=0x7f030021;
        public static final int payment_common_add_new_card=0x7f030022;
        public static final int payment_common_head=0x7f030023;
        public static final int payment_counter=0x7f030024;
        public static final int payment_counter_ca=0x7f030025;
        public static final int payment_counter_cardhistory_bankinfo_item=0x7f030026;
        public static final int payment_counter_desc=0x7f030027;
        public static final int payment_counter_emergency_head_tips=0x7f030028;
        public static final int payment_counter_foot=0x7f030029;
        public static final int payment_counter_last4number_container=0x7f03002a;
        public static final int payment_counter_method_container=0x7f03002b;
        public static final int payment_counter_method_item=0x7f03002c;
        public static final int payment_counter_newcard_bankinfo_container=0x7f03002d;
        public static final int payment_counter_newcard_container=0x7f03002e;
        public static final int payment_counter_newcard_cvv_container=0x7f03002f;
        public static final int payment_counter_newcard_expiretime_container=0x7f030030;
        public static final int payment_counter_newcard_holdername_container=0x7f030031;
        public static final int payment_counter_newcard_idinfo_container=0x7f030032;
        public static final int payment_counter_newcard_msgcode_container=0x7f030033;
        public static final int payment_counter_newcard_phone_container=0x7f030034;
        public static final int payment_counter_newcard_protocol_container=0x7f030035;
        public static final int payment_counter_stillneedpay=0x7f030036;
        public static final int payment_counter_tip_useca=0x7f030037;
        public static final int payment_counter_totalprice=0x7f030038;
        public static final int payment_creditcard_add_newcard=0x7f030039;
        public static final int payment_creditcard_history_new_container=0x7f03003a;
        public static final int payment_creditcard_history_new_item=0x7f03003b;
        public static final int payment_creditcard_history_old_container=0x7f03003c;
        public static final int payment_creditcard_pay=0x7f03003d;
        public static final int payment_creditcardinfo_item=0x7f03003e;
        public static final int payment_dialog=0x7f03003f;
        public static final int payment_dialog_loading=0x7f030040;
        public static final int payment_dialog_normal=0x7f030041;
        public static final int payment_edit_text_input=0x7f030042;
        public static final int payment_popup_detail_guidance=0x7f030043;
        public static final int payment_popup_exchange_paymethod=0x7f030044;
        public static final int payment_popup_multicheck_list=0x7f030045;
        public static final int payment_popupwindow_support_bankcard=0x7f030046;
        public static final int payment_popupwindow_support_bankcard_item=0x7f030047;
        public static final int payment_price_pay_bottom_tag=0x7f030048;
        public static final int payment_quick_pay_addcard=0x7f030049;
        public static final int payment_quick_pay_card_item=0x7f03004a;
        public static final int payment_quick_pay_select_bank=0x7f03004b;
        public static final int payment_quick_pay_smsverify=0x7f03004c;
        public static final int payment_quick_verify=0x7f03004d;
        public static final int payment_quickpay_cardhistory=0x7f03004e;
        public static final int payment_quickpay_cardhistory_item=0x7f03004f;
        public static final int payment_remotepay_alipay=0x7f030050;
        public static final int payment_webview_activity=0x7f030051;
        public static final int popup_bottom_multicheck_list_auto_select=0x7f030052;
        public static final int popup_bottom_multicheck_list_auto_select_alphabg=0x7f030053;
        public static final int popup_multicheck_list=0x7f030054;
        public static final int popup_multicheck_list_auto_select=0x7f030055;
        public static final int popup_multicheck_list_auto_select_withtips=0x7f030056;
        public static final int popup_multicheck_list_global_hotel_order_special_needs_auto_select=0x7f030057;
        public static final int popup_value_input=0x7f030058;
        public static final int reserve_tab_radiogroup=0x7f030059;
        public static final int sdk_dialog_confirm=0x7f03005a;
        public static final int sdk_dialog_loading=0x7f03005b;
        public static final int splash=0x7f03005c;
        public static final int verify_code_input_dialog=0x7f03005d;
        public static final int webview=0x7f03005e;
        public static final int weixin_bind=0x7f03005f;
    }
    public static final class raw {
        public static final int account=0x7f050000;
        public static final int apartment_cities_data=0x7f050001;
        public static final int channelid=0x7f050002;
        public static final int datepicker_holidaynames=0x7f050003;
        public static final int flight_cities_data=0x7f050004;
        public static final int flight_demostic_city_data=0x7f050005;
        public static final int flight_global_city_data=0x7f050006;
        public static final int groupon_cities=0x7f050007;
        public static final int hotel_cities_data=0x7f050008;
        public static final int input_validators=0x7f050009;
        public static final int preferences=0x7f05000a;
        public static final int railway_cities_data=0x7f05000b;
        public static final int railway_cities_data_new=0x7f05000c;
        public static final int railway_preferential_city_data=0x7f05000d;
        public static final int sdk_hotel_cities_data=0x7f05000e;
        public static final int stringtable=0x7f05000f;
        public static final int stringtablecitylimit=0x7f050010;
        public static final int taxi_airport_data=0x7f050011;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int area_from_title=0x7f0800d1;
        public static final int cancel=0x7f080007;
        public static final int cancel_popup=0x7f0800fe;
        public static final int cash_account_auth_code_send=0x7f080105;
        public static final int change_password=0x7f0800ff;
        public static final int confirm=0x7f080006;
        public static final int confirm_pay=0x7f080140;
        public static final int confirm_pwd=0x7f080139;
        public static final int customer_name=0x7f080101;
        public static final int dial=0x7f080009;
        public static final int dialog_cancel=0x7f0800c4;
        public static final int dialog_confirm=0x7f0800c3;
        public static final int diff_warning=0x7f080126;
        public static final int discount=0x7f080104;
        public static final int entirely=0x7f080103;
        public static final int errcode_cancel=0x7f080133;
        public static final int errcode_deny=0x7f080134;
        public static final int errcode_success=0x7f080132;
        public static final int errcode_unknown=0x7f080135;
        public static final int field_password=0x7f0800d2;
        public static final int forget_password_nospace=0x7f0800c8;
        public static final int get_checkcode_failed=0x7f0800fd;
        public static final int get_password=0x7f0800d4;
        public static final int get_password_tip=0x7f0800d8;
        public static final int global_hotel_order_special_needs_hint=0x7f080110;
        public static final int go_on=0x7f080008;
        public static final int identifier=0x7f080122;
        public static final int input_check_code=0x7f0800d7;
        public static final int input_current_password=0x7f080106;
        public static final int input_verify_code=0x7f080114;
        public static final int last_update_time=0x7f08011e;
        public static final int lengthlimit_warning=0x7f080125;
        public static final int loading=0x7f08010d;
        public static final int loading_text=0x7f08000a;
        public static final int login=0x7f0800ce;
        public static final int login_account_hint2=0x7f0800d9;
        public static final int login_account_warning=0x7f0800db;
        public static final int login_auto_login=0x7f0800d3;
        public static final int login_by_international_mobile_title=0x7f0800fa;
        public static final int login_dynamic_checkcode_warning=0x7f0800e3;
        public static final int login_dynamic_code_hint=0x7f0800e4;
        public static final int login_dynamic_code_title=0x7f0800e0;
        public static final int login_dynamic_get_code=0x7f0800e5;
        public static final int login_dynamic_phone_hint=0x7f0800e1;
        public static final int login_dynamic_phone_warning=0x7f0800e2;
        public static final int login_dynamic_reget_code=0x7f0800e6;
        public static final int login_forgetpassword_area=0x7f0800ea;
        public static final int login_forgetpassword_code_empty_tip=0x7f0800eb;
        public static final int login_forgetpassword_code_hint=0x7f0800f6;
        public static final int login_forgetpassword_code_length_tip=0x7f0800ec;
        public static final int login_forgetpassword_confirm_pwd_empty_tip=0x7f0800f2;
        public static final int login_forgetpassword_confirmpassword_hint=0x7f0800f9;
        public static final int login_forgetpassword_modify_success=0x7f0800f4;
        public static final int login_forgetpassword_new_pwd_empty_tip=0x7f0800f1;
        public static final int login_forgetpassword_password_hint=0x7f0800f8;
        public static final int login_forgetpassword_phone_code_empty_tip=0x7f0800ef;
        public static final int login_forgetpassword_phone_code_hint=0x7f0800f7;
        public static final int login_forgetpassword_phone_code_length_tip=0x7f0800f0;
        public static final int login_forgetpassword_phone_empty_tip=0x7f0800ed;
        public static final int login_forgetpassword_phone_hint=0x7f0800f5;
        public static final int login_forgetpassword_phone_useless_tip=0x7f0800ee;
        public static final int login_forgetpassword_pwd_not_same_tip=0x7f0800f3;
        public static final int login_forgetpassword_tip=0x7f0800e9;
        public static final int login_international_warning=0x7f0800da;
        public static final int login_modify_phoneno_success_hint=0x7f0800fb;
        public static final int login_pwd_warning=0x7f080136;
        public static final int login_register=0x7f0800c7;
        public static final int login_register_dynamic_code_hint=0x7f0800e7;
        public static final int login_register_refresh_check_code_hint=0x7f0800e8;
        public static final int login_vupbook=0x7f08012c;
        public static final int loginregister_password_hint=0x7f0800df;
        public static final int loginregister_phone_hint2=0x7f0800dc;
        public static final int loginregister_phone_hint3=0x7f0800dd;
        public static final int loginregister_phone_hint_code=0x7f0800de;
        public static final int me=0x7f08013d;
        public static final int memorize_account=0x7f0800d5;
        public static final int memorize_password=0x7f0800d6;
        public static final int min_length_warning=0x7f080127;
        public static final int modify_phone_no_by_call_info=0x7f080109;
        public static final int modify_phoneno_phone_hint=0x7f0800ca;
        public static final int modify_phoneno_title=0x7f0800c9;
        public static final int myelong_account_list_nodata=0x7f08010f;
        public static final int network_error=0x7f080115;
        public static final int network_setting=0x7f080005;
        public static final int network_unavailable=0x7f080003;
        public static final int network_unavailable_prompt=0x7f080004;
        public static final int new_pwd=0x7f080138;
        public static final int nonempty_warning=0x7f08012a;
        public static final int nonselect_warning=0x7f08012b;
        public static final int old_pwd=0x7f080137;
        public static final int password_error_character=0x7f08011c;
        public static final int password_error_email=0x7f08011b;
        public static final int password_error_length=0x7f080119;
        public static final int password_error_null=0x7f080118;
        public static final int password_error_phone=0x7f08011a;
        public static final int payemnt_add_new_bankcard_errmsg=0x7f08008f;
        public static final int payemnt_add_new_bankcard_internationalCard=0x7f080090;
        public static final int payemnt_add_new_bankcard_txt_hint=0x7f08008e;
        public static final int payment_add_creditcard=0x7f080031;
        public static final int payment_add_new_bankcard_next_btn=0x7f08008c;
        public static final int payment_add_new_bankcard_txt_supportcard=0x7f08008d;
        public static final int payment_add_new_bankcard_txt_tag=0x7f08008b;
        public static final int payment_add_new_creditcard_title=0x7f080089;
        public static final int payment_add_new_debitcard_title=0x7f08008a;
        public static final int payment_add_new_quickpaycark=0x7f080046;
        public static final int payment_alidity=0x7f080060;
        public static final int payment_alipay_pay=0x7f08002f;
        public static final int payment_alipay_status_account_binderror=0x7f080010;
        public static final int payment_alipay_status_account_invalid=0x7f08000e;
        public static final int payment_alipay_status_account_unbind=0x7f08000f;
        public static final int payment_alipay_status_dataformate_error=0x7f08000d;
        public static final int payment_alipay_status_network_error=0x7f080015;
        public static final int payment_alipay_status_pay_failure=0x7f080011;
        public static final int payment_alipay_status_payment_interrupt=0x7f080014;
        public static final int payment_alipay_status_rebind_account=0x7f080012;
        public static final int payment_alipay_status_success=0x7f08000b;
        public static final int payment_alipay_status_system_error=0x7f08000c;
        public static final int payment_alipay_status_system_updating=0x7f080013;
        public static final int payment_bank_no=0x7f080068;
        public static final int payment_bank_phone=0x7f08004d;
        public static final int payment_ca_cant_support=0x7f08005a;
        public static final int payment_ca_cant_use_curr_creditcard=0x7f08003e;
        public static final int payment_ca_cant_use_curr_paymethod=0x7f08002a;
        public static final int payment_cancel=0x7f08001a;
        public static final int payment_cannot_get_myelong_resetpassword=0x7f0800a9;
        public static final int payment_cannot_mix_ca_and_alipay=0x7f080093;
        public static final int payment_cannot_mix_ca_and_qqpay=0x7f080095;
        public static final int payment_cannot_mix_ca_and_weixin=0x7f080092;
        public static final int payment_cannot_mix_ca_and_wxsharepay=0x7f080094;
        public static final int payment_cant_get_paymentpage=0x7f080021;
        public static final int payment_card_id=0x7f08005f;
        public static final int payment_card_in_blacklist=0x7f08004e;
        public static final int payment_card_is_not_valid=0x7f08004f;
        public static final int payment_card_issuer=0x7f08005c;
        public static final int payment_card_last_fourno_hint=0x7f080052;
        public static final int payment_card_last_fourno_tip=0x7f080051;
        public static final int payment_card_safe_verify_code_hint=0x7f080054;
        public static final int payment_card_safe_verify_code_tip=0x7f080053;
        public static final int payment_cardholder=0x7f080065;
        public static final int payment_cardnum_error=0x7f0800ac;
        public static final int payment_cardnum_illegal=0x7f0800ad;
        public static final int payment_cardnum_null=0x7f0800ab;
        public static final int payment_cash_pay=0x7f080088;
        public static final int payment_cash_set_pwd_error=0x7f080028;
        public static final int payment_cash_set_pwd_noinput=0x7f080029;
        public static final int payment_check_quick_pay_Agreement=0x7f0800a5;
        public static final int payment_choose_validity=0x7f0800a1;
        public static final int payment_chose_other_paymethod=0x7f080050;
        public static final int payment_confirm=0x7f080017;
        public static final int payment_confirm_pay=0x7f080034;
        public static final int payment_confirm_use_ca=0x7f0800a8;
        public static final int payment_credit_card=0x7f080049;
        public static final int payment_credit_pay_error=0x7f080043;
        public static final int payment_credit_type_hint=0x7f080039;
        public static final int payment_creditcard_can_not_use=0x7f080037;
        public static final int payment_creditcard_expire_tip=0x7f080061;
        public static final int payment_creditcard_holder_cardno_tip=0x7f080063;
        public static final int payment_creditcard_holdername_tip=0x7f080062;
        public static final int payment_creditcard_last=0x7f080057;
        public static final int payment_creditcard_no_tip=0x7f080030;
        public static final int payment_creditcard_pay=0x7f080033;
        public static final int payment_creditcard_security=0x7f080059;
        public static final int payment_creditcard_unselect=0x7f08003d;
        public static final int payment_creditcard_verifycode_warning=0x7f080036;
        public static final int payment_creditcard_verifyno_tip=0x7f080064;
        public static final int payment_creditcardfail=0x7f080044;
        public static final int payment_creditcardlastnumberfail=0x7f080040;
        public static final int payment_creditcardlist_is_empty=0x7f080045;
        public static final int payment_debit_card=0x7f08004a;
        public static final int payment_detail_guidance_confirm=0x7f080080;
        public static final int payment_detail_guidance_cvv_msg=0x7f08007e;
        public static final int payment_detail_guidance_cvv_title=0x7f08007c;
        public static final int payment_detail_guidance_expire_msg=0x7f08007f;
        public static final int payment_detail_guidance_expire_title=0x7f08007d;
        public static final int payment_dial=0x7f08001b;
        public static final int payment_dialog_confirm=0x7f08003f;
        public static final int payment_edit_creditcard=0x7f080032;
        public static final int payment_fillin_creditcard=0x7f08003c;
        public static final int payment_get_addcard_error=0x7f080083;
        public static final int payment_get_banklist_error=0x7f080082;
        public static final int payment_get_ca_count_error=0x7f080096;
        public static final int payment_get_cardlist_error=0x7f080081;
        public static final int payment_get_editcard_error=0x7f080084;
        public static final int payment_get_paymethod_error=0x7f080020;
        public static final int payment_get_payprod_error=0x7f080087;
        public static final int payment_get_paytype_error=0x7f08001f;
        public static final int payment_get_verifycard_error=0x7f080085;
        public static final int payment_get_verifycode_error=0x7f080086;
        public static final int payment_go_on=0x7f080019;
        public static final int payment_goon_fillin=0x7f080018;
        public static final int payment_goon_pay=0x7f08002d;
        public static final int payment_holdername_format=0x7f080098;
        public static final int payment_holdername_illegal=0x7f08009f;
        public static final int payment_hotel_search_midnight_tips=0x7f080067;
        public static final int payment_idcard=0x7f08009a;
        public static final int payment_idcard_format_error=0x7f080099;
        public static final int payment_identifier=0x7f08005d;
        public static final int payment_identifying_code_liiegal=0x7f0800a4;
        public static final int payment_idnum_error=0x7f0800a0;
        public static final int payment_input_identifying_code=0x7f0800a3;
        public static final int payment_limitwords=0x7f08003a;
        public static final int payment_msg_code_empty=0x7f080079;
        public static final int payment_name_warning_addcreditcard=0x7f08003b;
        public static final int payment_network_error=0x7f080074;
        public static final int payment_network_link_error=0x7f080075;
        public static final int payment_no=0x7f08001d;
        public static final int payment_no_support_bankcard=0x7f0800af;
        public static final int payment_no_support_the_order=0x7f08004c;
        public static final int payment_nosupport_ca_with_credit=0x7f0800a6;
        public static final int payment_nosupport_ca_with_debit=0x7f0800a7;
        public static final int payment_order_pay=0x7f08001e;
        public static final int payment_other_id=0x7f08009c;
        public static final int payment_paper_num=0x7f080066;
        public static final int payment_paper_type=0x7f08005e;
        public static final int payment_passport=0x7f08009b;
        public static final int payment_pay_fillin_order_back=0x7f08002b;
        public static final int payment_pay_verify=0x7f080073;
        public static final int payment_phone_num=0x7f080069;
        public static final int payment_pl_input_holder_name=0x7f08009e;
        public static final int payment_pls_enter_last_fournum=0x7f080041;
        public static final int payment_pls_enter_safe_verify_code=0x7f080042;
        public static final int payment_pls_get_msgcode_again=0x7f0800b2;
        public static final int payment_pls_get_msgcode_first=0x7f0800b1;
        public static final int payment_pls_input_idcode=0x7f0800a2;
        public static final int payment_pls_use_available_card=0x7f080055;
        public static final int payment_pls_use_un_overdue_card=0x7f080056;
        public static final int payment_price_pattern=0x7f080077;
        public static final int payment_price_pattern_str=0x7f08007a;
        public static final int payment_price_symbol=0x7f080078;
        public static final int payment_qq_pay_error=0x7f0800c1;
        public static final int payment_qq_pay_exception=0x7f0800c0;
        public static final int payment_qq_pay_freeze=0x7f0800be;
        public static final int payment_qq_pay_giveup=0x7f0800ba;
        public static final int payment_qq_pay_inconsistent=0x7f0800bd;
        public static final int payment_qq_pay_redundance=0x7f0800bf;
        public static final int payment_qq_pay_repeat=0x7f0800bc;
        public static final int payment_qq_pay_success=0x7f0800b9;
        public static final int payment_qq_pay_timeout=0x7f0800bb;
        public static final int payment_qq_pay_unknow=0x7f0800c2;
        public static final int payment_qqclient_install_warning=0x7f080025;
        public static final int payment_qqclient_version_warning=0x7f080026;
        public static final int payment_quick_card_input_tip=0x7f08006e;
        public static final int payment_quick_pay_add_creditcard=0x7f08006f;
        public static final int payment_quick_pay_creditcard_unsupport_tips=0x7f080070;
        public static final int payment_quick_pay_debitcard_unsupport_tips=0x7f080071;
        public static final int payment_quick_pay_fill_creditcard=0x7f08006a;
        public static final int payment_quick_pay_fill_unicard=0x7f08006b;
        public static final int payment_quick_pay_unicard_will_use_tips=0x7f080072;
        public static final int payment_quick_repay_title=0x7f08006d;
        public static final int payment_quickpay_card_invalid=0x7f08007b;
        public static final int payment_reget_identifying_code=0x7f08009d;
        public static final int payment_same_card_eror=0x7f080038;
        public static final int payment_select_paper_type=0x7f080035;
        public static final int payment_select_quickpay_card=0x7f080048;
        public static final int payment_server_link_error=0x7f080076;
        public static final int payment_still_need_pay=0x7f080097;
        public static final int payment_support_bankcard=0x7f0800ae;
        public static final int payment_tel_null=0x7f0800b8;
        public static final int payment_tel_warning=0x7f08006c;
        public static final int payment_tip=0x7f080022;
        public static final int payment_try_get_paymethod=0x7f080027;
        public static final int payment_try_get_trade_token=0x7f08002e;
        public static final int payment_unknow_error=0x7f0800b0;
        public static final int payment_unknown_error=0x7f080016;
        public static final int payment_use_new_card_pay=0x7f080047;
        public static final int payment_validate_ca_password_error=0x7f0800aa;
        public static final int payment_validity_expired=0x7f08004b;
        public static final int payment_verify_code=0x7f080058;
        public static final int payment_view_order=0x7f08002c;
        public static final int payment_vup_commit=0x7f08005b;
        public static final int payment_weinxin_share_pay_description=0x7f0800b4;
        public static final int payment_weinxin_share_pay_result_cancel=0x7f0800b6;
        public static final int payment_weinxin_share_pay_result_fail=0x7f0800b7;
        public static final int payment_weinxin_share_pay_result_success=0x7f0800b5;
        public static final int payment_weinxin_share_pay_title=0x7f0800b3;
        public static final int payment_weixin_install_warning=0x7f080023;
        public static final int payment_weixin_version_warning=0x7f080024;
        public static final int payment_yes=0x7f08001c;
        public static final int personal_center_my_cash_detail_all=0x7f080111;
        public static final int personal_center_my_cash_detail_expenses=0x7f080113;
        public static final int personal_center_my_cash_detail_income=0x7f080112;
        public static final int price_pattern=0x7f0800cc;
        public static final int price_symbol=0x7f0800cb;
        public static final int pull_down=0x7f08011d;
        public static final int pull_to_refresh_refreshing_label=0x7f0800c6;
        public static final int pull_to_refresh_release_label=0x7f0800c5;
        public static final int rangelimit_warning=0x7f080124;
        public static final int reflash_done=0x7f080121;
        public static final int reflasing=0x7f080120;
        public static final int regetcodeaftertips=0x7f080091;
        public static final int registe_profit=0x7f080116;
        public static final int register_and_login=0x7f0800d0;
        public static final int register_title=0x7f0800cf;
        public static final int remind_pull=0x7f08011f;
        public static final int reserve=0x7f08013b;
        public static final int sale=0x7f080102;
        public static final int same_warning=0x7f080128;
        public static final int select_bedtype_tips=0x7f080100;
        public static final int server_error=0x7f08010c;
        public static final int sort=0x7f0800cd;
        public static final int split_flag=0x7f080123;
        public static final int submit_pwd=0x7f08013a;
        public static final int switch_off=0x7f080002;
        public static final int switch_on=0x7f080001;
        public static final int tab_bus=0x7f08013f;
        public static final int tab_railway=0x7f08013e;
        public static final int tel_warning=0x7f080117;
        public static final int teltype_warning=0x7f080129;
        public static final int trip=0x7f08013c;
        public static final int unknown_error=0x7f08010e;
        public static final int userinfo_confirm_update_password_hint=0x7f080108;
        public static final int userinfo_update_password_hint=0x7f080107;
        public static final int userinfo_update_phone_call=0x7f08010a;
        public static final int userinfo_update_phone_cancel=0x7f08010b;
        public static final int verify=0x7f0800fc;
        public static final int weixin_bind_header=0x7f08012f;
        public static final int weixin_code_warning=0x7f08012d;
        public static final int weixin_install_login_warning=0x7f080130;
        public static final int weixin_login_header=0x7f08012e;
        public static final int weixin_send_bounds_promote=0x7f080131;
    }
    public static final class style {
        public static final int ActivityDefaultAnimation=0x7f0900ec;
        public static final int AppBaseTheme=0x7f0900ea;
        public static final int AppTheme=0x7f0900eb;
        public static final int ChannelItemCustomCheckboxTheme=0x7f0900dc;
        public static final int ChooseColorCustomCheckboxTheme=0x7f0900dd;
        public static final int CustomProgressStyle=0x7f090046;
        public static final int LaunchActivityTheme=0x7f090045;
        public static final int ProgressBar_Mini=0x7f0900da;
        public static final int ProgressBar_Mini_Gray=0x7f0900db;
        public static final int Theme_Transparent=0x7f090044;
        public static final int WhiteHugeText=0x7f0900d1;
        public static final int Widget=0x7f0900c1;
        public static final int Widget_ProgressBar=0x7f0900c2;
        public static final int Widget_ProgressBar_Vertical=0x7f0900c3;
        public static final int accountTablistItemTextStyle=0x7f0900e8;
        public static final int apartment_details_facility_icon=0x7f09006d;
        public static final int arrCon_arr=0x7f0900d4;
        public static final int arrCon_txt=0x7f0900d3;
        public static final int auth_widget_top_text_style=0x7f090042;
        public static final int block=0x7f09007c;
        public static final int block_all=0x7f09007e;
        public static final int block_bottom=0x7f090082;
        public static final int block_center=0x7f090081;
        public static final int block_no_margin=0x7f09007d;
        public static final int block_normal=0x7f09007f;
        public static final int block_top=0x7f090080;
        public static final int blue_separator=0x7f090076;
        public static final int bottom_banner_buttom=0x7f0900e2;
        public static final int button2_left=0x7f090091;
        public static final int button2_middle=0x7f090092;
        public static final int button2_right=0x7f090093;
        public static final int button3_left=0x7f090097;
        public static final int button3_middle=0x7f090098;
        public static final int button3_right=0x7f09009a;
        public static final int button_style_login_gray=0x7f0900e4;
        public static final int button_style_yellow=0x7f0900e3;
        public static final int checkbox=0x7f090083;
        public static final int common_alter_title_con=0x7f0900de;
        public static final int common_alter_title_line=0x7f0900e0;
        public static final int common_back_buttom=0x7f09009f;
        public static final int common_bg=0x7f090085;
        public static final int common_big_button=0x7f09009e;
        public static final int common_blocklist=0x7f09007b;
        public static final int common_button=0x7f09008d;
        public static final int common_button_banping=0x7f0900e5;
        public static final int common_button_sigle_banping=0x7f0900e1;
        public static final int common_down_arrow=0x7f0900a5;
        public static final int common_edittext=0x7f09008b;
        public static final int common_edittext_nobg=0x7f09008c;
        public static final int common_head_bg=0x7f090086;
        public static final int common_hotelsearchbar_bg=0x7f090089;
        public static final int common_item_bg=0x7f09008a;
        public static final int common_list=0x7f09007a;
        public static final int common_photo_head_bg=0x7f090087;
        public static final int common_price=0x7f0900ad;
        public static final int common_refresh_buttom=0x7f0900a0;
        public static final int common_right_arraw=0x7f09005d;
        public static final int common_right_arrow=0x7f0900a1;
        public static final int common_secondbar_bg=0x7f090088;
        public static final int common_separator=0x7f090067;
        public static final int common_separator_gray=0x7f090073;
        public static final int common_separator_gray_horizon_withspace=0x7f090071;
        public static final int common_separator_gray_vertical=0x7f09006f;
        public static final int common_separator_gray_vertical_withspace_updown=0x7f090070;
        public static final int common_separator_small=0x7f090068;
        public static final int common_separator_vertical_header=0x7f090072;
        public static final int common_separator_white_gray=0x7f090074;
        public static final int common_separator_white_gray_2=0x7f090075;
        public static final int common_separatorblack=0x7f090069;
        public static final int common_separatorgray=0x7f09006a;
        public static final int common_text_black=0x7f09004a;
        public static final int common_text_black_normal=0x7f090056;
        public static final int common_text_blackbold=0x7f09004b;
        public static final int common_text_blackbold_normal=0x7f09004d;
        public static final int common_text_blackboldbig=0x7f09004c;
        public static final int common_text_blacknormal=0x7f090051;
        public static final int common_text_blacksmall=0x7f090055;
        public static final int common_text_graybig=0x7f090054;
        public static final int common_text_graynormal=0x7f090053;
        public static final int common_text_graysmall=0x7f090052;
        public static final int common_text_lab=0x7f090058;
        public static final int common_text_large=0x7f09005a;
        public static final int common_text_redsmall=0x7f090050;
        public static final int common_text_title=0x7f090059;
        public static final int common_text_white=0x7f090047;
        public static final int common_text_whitebold=0x7f090048;
        public static final int confirm_button_text=0x7f09008f;
        public static final int confirm_button_text_normal=0x7f090090;
        public static final int coupon_rule_text=0x7f090057;
        public static final int creditcard_field_text=0x7f0900c9;
        public static final int detail_tab_left=0x7f09009b;
        public static final int detail_tab_middle=0x7f09009c;
        public static final int detail_tab_right=0x7f09009d;
        public static final int dialog=0x7f0900c4;
        public static final int dialog_button=0x7f09008e;
        public static final int field_key=0x7f0900ab;
        public static final int flight_right_arrow=0x7f0900a2;
        public static final int flight_search_bottom_bg=0x7f090096;
        public static final int flight_title=0x7f090043;
        public static final int flights_tab_btn_left=0x7f090094;
        public static final int flights_tab_btn_right=0x7f090095;
        public static final int flights_text_listitem=0x7f09005b;
        public static final int g_hotel_comment_rating=0x7f0900d7;
        public static final int global_hotel_order_detail_confirm_field=0x7f0900d8;
        public static final int global_hotel_order_detail_confirm_value=0x7f0900d9;
        public static final int global_hotel_order_fillin_customer_name=0x7f0900ce;
        public static final int global_hotel_order_fillin_customer_name_tvleft=0x7f0900cf;
        public static final int global_hotel_order_fillin_customer_name_tvright=0x7f0900d0;
        public static final int global_hotel_order_text_hint_blackbold_normal=0x7f09004e;
        public static final int groupon_city_title=0x7f090049;
        public static final int groupon_cityselector=0x7f0900a4;
        public static final int groupon_coupon_message_style=0x7f09004f;
        public static final int groupon_general_cityselector=0x7f0900b7;
        public static final int groupon_hotel_detail_hotelname=0x7f0900b6;
        public static final int groupon_pagemodle_price=0x7f0900b0;
        public static final int groupon_table_splite_h=0x7f0900b1;
        public static final int groupon_table_splite_h_train=0x7f0900b3;
        public static final int groupon_table_splite_v=0x7f0900b4;
        public static final int grouponlist_price_whitebold=0x7f0900af;
        public static final int hotel_detail_info_content=0x7f0900d6;
        public static final int hotel_detail_info_title=0x7f0900d5;
        public static final int hotel_detail_list_content=0x7f0900d2;
        public static final int hotel_details_facility_icon=0x7f09006c;
        public static final int hotel_item_tip=0x7f0900a7;
        public static final int hotel_list_facility_icon=0x7f09006b;
        public static final int hotel_order_fillin_customer_item=0x7f0900ca;
        public static final int hotel_order_fillin_customer_name=0x7f0900cc;
        public static final int hotel_order_list_splite_h=0x7f0900b2;
        public static final int hotel_room_description=0x7f0900bb;
        public static final int hotel_room_description_logo=0x7f0900bd;
        public static final int hotel_room_description_normal=0x7f0900bc;
        public static final int hotel_room_details_facility_icon=0x7f09006e;
        public static final int hotel_room_item=0x7f0900be;
        public static final int hotel_search_bottom_bg=0x7f0900ba;
        public static final int hotel_search_keyword_logo=0x7f0900bf;
        public static final int hotel_search_keyword_text=0x7f0900c0;
        public static final int hotel_search_logo_img=0x7f0900b8;
        public static final int hotel_search_tabview_item=0x7f090099;
        public static final int hotel_search_today_counter_num=0x7f0900b9;
        public static final int hotelsearch_popup_item=0x7f0900c5;
        public static final int hotelsearch_popup_item_groupon=0x7f0900c6;
        public static final int iflight_cutting_line=0x7f0900e9;
        public static final int link_arraw_right=0x7f09005e;
        public static final int link_text=0x7f0900b5;
        public static final int no_results_nobg_tip=0x7f0900a9;
        public static final int no_results_tip=0x7f0900a8;
        public static final int no_results_tip_nobg=0x7f0900aa;
        public static final int payment_CustomProgressStyle=0x7f090002;
        public static final int payment_LaunchActivityTheme=0x7f090001;
        public static final int payment_apartment_details_facility_icon=0x7f09001e;
        public static final int payment_arrCon_txt=0x7f090037;
        public static final int payment_blue_separator=0x7f090028;
        public static final int payment_bottom_banner_buttom=0x7f090039;
        public static final int payment_button_style_red=0x7f09003b;
        public static final int payment_common_bg=0x7f09002e;
        public static final int payment_common_edittext_nobg=0x7f090033;
        public static final int payment_common_head_bg=0x7f09002f;
        public static final int payment_common_item_bg=0x7f090032;
        public static final int payment_common_list=0x7f09002c;
        public static final int payment_common_photo_head_bg=0x7f090030;
        public static final int payment_common_secondbar_bg=0x7f090031;
        public static final int payment_common_separator_gray=0x7f090024;
        public static final int payment_common_separator_gray_horizon_withspace=0x7f090022;
        public static final int payment_common_separator_gray_vertical=0x7f090020;
        public static final int payment_common_separator_gray_vertical_withspace_updown=0x7f090021;
        public static final int payment_common_separator_small=0x7f090019;
        public static final int payment_common_separator_vertical_header=0x7f090023;
        public static final int payment_common_separator_white_gray=0x7f090025;
        public static final int payment_common_separator_white_gray_2=0x7f090026;
        public static final int payment_common_separatorblack=0x7f09001b;
        public static final int payment_common_text_black=0x7f090007;
        public static final int payment_common_text_black_normal=0x7f090012;
        public static final int payment_common_text_blackbold=0x7f090008;
        public static final int payment_common_text_blackbold_normal=0x7f09000a;
        public static final int payment_common_text_blackboldbig=0x7f090009;
        public static final int payment_common_text_blacknormal=0x7f09000d;
        public static final int payment_common_text_blacksmall=0x7f090011;
        public static final int payment_common_text_graybig=0x7f090010;
        public static final int payment_common_text_graynormal=0x7f09000f;
        public static final int payment_common_text_graysmall=0x7f09000e;
        public static final int payment_common_text_lab=0x7f090014;
        public static final int payment_common_text_large=0x7f090016;
        public static final int payment_common_text_padding=0x7f090041;
        public static final int payment_common_text_redsmall=0x7f09000c;
        public static final int payment_common_text_title=0x7f090015;
        public static final int payment_common_text_white=0x7f090004;
        public static final int payment_common_text_whitebold=0x7f090005;
        public static final int payment_confirm_button_text=0x7f090034;
        public static final int payment_confirm_button_text_normal=0x7f090035;
        public static final int payment_coupon_rule_text=0x7f090013;
        public static final int payment_creditcard_field_text=0x7f09003a;
        public static final int payment_creditcard_field_text_tip=0x7f090038;
        public static final int payment_field_key=0x7f090036;
        public static final int payment_flights_text_listitem=0x7f090017;
        public static final int payment_global_hotel_order_text_hint_blackbold_normal=0x7f09000b;
        public static final int payment_groupon_city_title=0x7f090006;
        public static final int payment_groupon_table_splite_h=0x7f09003d;
        public static final int payment_hotel_details_facility_icon=0x7f09001d;
        public static final int payment_hotel_list_facility_icon=0x7f09001c;
        public static final int payment_hotel_room_details_facility_icon=0x7f09001f;
        public static final int payment_paymethod_promotion_text=0x7f090040;
        public static final int payment_paymethod_text=0x7f09003f;
        public static final int payment_popoutwindow_animation=0x7f09003c;
        public static final int payment_progress_loading=0x7f090003;
        public static final int payment_radio=0x7f09002d;
        public static final int payment_railway_login_seperator=0x7f09001a;
        public static final int payment_railway_text_listitem=0x7f090018;
        public static final int payment_switch=0x7f09003e;
        public static final int payment_table_splite_h=0x7f090027;
        public static final int payment_vertical_seprator=0x7f090029;
        public static final int payment_vertical_seprator2=0x7f09002a;
        public static final int payment_vertical_seprator3=0x7f09002b;
        public static final int personalcenter_coupon_cash_tv=0x7f0900c8;
        public static final int popdownwindow_animation=0x7f090063;
        public static final int popoutwindow_animation=0x7f090065;
        public static final int popupmenu_animation=0x7f090064;
        public static final int popupwindow_animation=0x7f090062;
        public static final int price_whitebold=0x7f0900ae;
        public static final int radio=0x7f090084;
        public static final int railway_order_fillin_customer_item=0x7f0900cb;
        public static final int railway_order_fillin_customer_name=0x7f0900cd;
        public static final int railway_text_listitem=0x7f09005c;
        public static final int ratingbar=0x7f09005f;
        public static final int ratingbar_daodao=0x7f090061;
        public static final int ratingbar_elong=0x7f090060;
        public static final int sdk_progress_loading=0x7f090000;
        public static final int search_chose_date_title_info=0x7f0900df;
        public static final int seekbar=0x7f090066;
        public static final int small_right_arrow=0x7f0900a3;
        public static final int style_hotel_listeitem_bargain=0x7f0900ac;
        public static final int text_tip=0x7f0900a6;
        public static final int transparent=0x7f0900c7;
        public static final int transparentActivityStyle=0x7f0900e7;
        public static final int transparentBGDialog=0x7f0900e6;
        public static final int vertical_seprator=0x7f090077;
        public static final int vertical_seprator2=0x7f090078;
        public static final int vertical_seprator3=0x7f090079;
        public static final int widget_top_text_style=0x7f0900ed;
    }
    public static final class styleable {
        public static final int[] AutoTextView = {
            0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b
        };
        /**
          * @attr ref :isChangeHeight 
         */
        public static final int AutoTextView_isChangeHeight = 0;
        /**
          * @attr ref :isResizeOnce 
         */
        public static final int AutoTextView_isResizeOnce = 3;
        /**
          * @attr ref :maxTextSize 
         */
        public static final int AutoTextView_maxTextSize = 2;
        /**
          * @attr ref :minTextSize 
         */
        public static final int AutoTextView_minTextSize = 1;
        /** Attributes that can be used with a CustomerSerivceCommonItem.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CustomerSerivceCommonItem_contentText com.velralio.go:contentText}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomerSerivceCommonItem_iconDrawable com.velralio.go:iconDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomerSerivceCommonItem_hasDividingLine com.velralio.go:hasDividingLine}</code></td><td></td></tr>
           </table>
           @see #CustomerSerivceCommonItem_contentText
           @see #CustomerSerivceCommonItem_iconDrawable
           @see #CustomerSerivceCommonItem_hasDividingLine
         */
        public static final int[] CustomerSerivceCommonItem = {
            0x7f010025, 0x7f010026, 0x7f010027
        };
        /**
          * @attr ref :contentText 
         */
        public static final int CustomerSerivceCommonItem_contentText = 0;
        /**
          * @attr ref :hasDividingLine 
         */
        public static final int CustomerSerivceCommonItem_hasDividingLine = 2;
        /**
          * @attr ref :iconDrawable 
         */
        public static final int CustomerSerivceCommonItem_iconDrawable = 1;
        /** Attributes that can be used with a DatepickTabView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #DatepickTabView_fstTitle com.velralio.go:fstTitle}</code></td><td></td></tr>
           <tr><td><code>{@link #DatepickTabView_sndTitle com.velralio.go:sndTitle}</code></td><td></td></tr>
           </table>
           @see #DatepickTabView_fstTitle
           @see #DatepickTabView_sndTitle
         */
        public static final int[] DatepickTabView = {
            0x7f01000e, 0x7f01000f
        };
        /**
          * @attr ref :fstTitle 
         */
        public static final int DatepickTabView_fstTitle = 0;
        /**
          * @attr ref :sndTitle 
         */
        public static final int DatepickTabView_sndTitle = 1;
        /** Attributes that can be used with a HomeBigModuleView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #HomeBigModuleView_home_big_module_view_icon com.velralio.go:home_big_module_view_icon}</code></td><td></td></tr>
           <tr><td><code>{@link #HomeBigModuleView_home_big_module_view_title com.velralio.go:home_big_module_view_title}</code></td><td></td></tr>
           <tr><td><code>{@link #HomeBigModuleView_home_big_module_view_content com.velralio.go:home_big_module_view_content}</code></td><td></td></tr>
           <tr><td><code>{@link #HomeBigModuleView_home_big_module_view_detail com.velralio.go:home_big_module_view_detail}</code></td><td></td></tr>
           </table>
           @see #HomeBigModuleView_home_big_module_view_icon
           @see #HomeBigModuleView_home_big_module_view_title
           @see #HomeBigModuleView_home_big_module_view_content
           @see #HomeBigModuleView_home_big_module_view_detail
         */
        public static final int[] HomeBigModuleView = {
            0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035
        };
        /**
          * @attr ref :home_big_module_view_content 
         */
        public static final int HomeBigModuleView_home_big_module_view_content = 2;
        /**
          * @attr ref :home_big_module_view_detail 
         */
        public static final int HomeBigModuleView_home_big_module_view_detail = 3;
        /**
          * @attr ref :home_big_module_view_icon 
         */
        public static final int HomeBigModuleView_home_big_module_view_icon = 0;
        /**
          * @attr ref :home_big_module_view_title 
         */
        public static final int HomeBigModuleView_home_big_module_view_title = 1;
        /** Attributes that can be used with a HomeSmallModuleView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #HomeSmallModuleView_home_small_module_view_icon com.velralio.go:home_small_module_view_icon}</code></td><td></td></tr>
           <tr><td><code>{@link #HomeSmallModuleView_home_small_module_view_title com.velralio.go:home_small_module_view_title}</code></td><td></td></tr>
           </table>
           @see #HomeSmallModuleView_home_small_module_view_icon
           @see #HomeSmallModuleView_home_small_module_view_title
         */
        public static final int[] HomeSmallModuleView = {
            0x7f010030, 0x7f010031
        };
        /**
          * @attr ref :home_small_module_view_icon 
         */
        public static final int HomeSmallModuleView_home_small_module_view_icon = 0;
        /**
          * @attr ref :home_small_module_view_title 
         */
        public static final int HomeSmallModuleView_home_small_module_view_title = 1;
        /** Attributes that can be used with a IntValueEditor.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #IntValueEditor_layoutDescend com.velralio.go:layoutDescend}</code></td><td></td></tr>
           <tr><td><code>{@link #IntValueEditor_layoutBody com.velralio.go:layoutBody}</code></td><td></td></tr>
           <tr><td><code>{@link #IntValueEditor_layoutAscend com.velralio.go:layoutAscend}</code></td><td></td></tr>
           <tr><td><code>{@link #IntValueEditor_defaultValue com.velralio.go:defaultValue}</code></td><td></td></tr>
           <tr><td><code>{@link #IntValueEditor_minValue com.velralio.go:minValue}</code></td><td></td></tr>
           <tr><td><code>{@link #IntValueEditor_maxValue com.velralio.go:maxValue}</code></td><td></td></tr>
           <tr><td><code>{@link #IntValueEditor_stepValue com.velralio.go:stepValue}</code></td><td></td></tr>
           <tr><td><code>{@link #IntValueEditor_editable com.velralio.go:editable}</code></td><td></td></tr>
           </table>
           @see #IntValueEditor_layoutDescend
           @see #IntValueEditor_layoutBody
           @see #IntValueEditor_layoutAscend
           @see #IntValueEditor_defaultValue
           @see #IntValueEditor_minValue
           @see #IntValueEditor_maxValue
           @see #IntValueEditor_stepValue
           @see #IntValueEditor_editable
         */
        public static final int[] IntValueEditor = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
        };
        /**
          * @attr ref :defaultValue 
         */
        public static final int IntValueEditor_defaultValue = 3;
        /**
          * @attr ref :editable 
         */
        public static final int IntValueEditor_editable = 7;
        /**
          * @attr ref :layoutAscend 
         */
        public static final int IntValueEditor_layoutAscend = 2;
        /**
          * @attr ref :layoutBody 
         */
        public static final int IntValueEditor_layoutBody = 1;
        /**
          * @attr ref :layoutDescend 
         */
        public static final int IntValueEditor_layoutDescend = 0;
        /**
          * @attr ref :maxValue 
         */
        public static final int IntValueEditor_maxValue = 5;
        /**
          * @attr ref :minValue 
         */
        public static final int IntValueEditor_minValue = 4;
        /**
          * @attr ref :stepValue 
         */
        public static final int IntValueEditor_stepValue = 6;
        /** Attributes that can be used with a PaymentDefineSwitch.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PaymentDefineSwitch_payment_switch_default_attr com.velralio.go:payment_switch_default_attr}</code></td><td></td></tr>
           <tr><td><code>{@link #PaymentDefineSwitch_payment_thumb com.velralio.go:payment_thumb}</code></td><td></td></tr>
           <tr><td><code>{@link #PaymentDefineSwitch_payment_track com.velralio.go:payment_track}</code></td><td></td></tr>
           <tr><td><code>{@link #PaymentDefineSwitch_payment_padding com.velralio.go:payment_padding}</code></td><td></td></tr>
           </table>
           @see #PaymentDefineSwitch_payment_switch_default_attr
           @see #PaymentDefineSwitch_payment_thumb
           @see #PaymentDefineSwitch_payment_track
           @see #PaymentDefineSwitch_payment_padding
         */
        public static final int[] PaymentDefineSwitch = {
            0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039
        };
        /**
          * @attr ref :payment_padding 
         */
        public static final int PaymentDefineSwitch_payment_padding = 3;
        /**
          * @attr ref :payment_switch_default_attr 
         */
        public static final int PaymentDefineSwitch_payment_switch_default_attr = 0;
        /**
          * @attr ref :payment_thumb 
         */
        public static final int PaymentDefineSwitch_payment_thumb = 1;
        /**
          * @attr ref :payment_track 
         */
        public static final int PaymentDefineSwitch_payment_track = 2;
        /** Attributes that can be used with a RailwayCustomer.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RailwayCustomer_optionName com.velralio.go:optionName}</code></td><td></td></tr>
           <tr><td><code>{@link #RailwayCustomer_optionContent com.velralio.go:optionContent}</code></td><td></td></tr>
           <tr><td><code>{@link #RailwayCustomer_optionHint com.velralio.go:optionHint}</code></td><td></td></tr>
           <tr><td><code>{@link #RailwayCustomer_optionIcon com.velralio.go:optionIcon}</code></td><td></td></tr>
           </table>
           @see #RailwayCustomer_optionName
           @see #RailwayCustomer_optionContent
           @see #RailwayCustomer_optionHint
           @see #RailwayCustomer_optionIcon
         */
        public static final int[] RailwayCustomer = {
            0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f
        };
        /**
          * @attr ref :optionContent 
         */
        public static final int RailwayCustomer_optionContent = 1;
        /**
          * @attr ref :optionHint 
         */
        public static final int RailwayCustomer_optionHint = 2;
        /**
          * @attr ref :optionIcon 
         */
        public static final int RailwayCustomer_optionIcon = 3;
        /**
          * @attr ref :optionName 
         */
        public static final int RailwayCustomer_optionName = 0;
        /** Attributes that can be used with a RoundProgressBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundProgressBar_roundColor com.velralio.go:roundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_roundProgressColor com.velralio.go:roundProgressColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_roundWidth com.velralio.go:roundWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_progressTextColor com.velralio.go:progressTextColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_progressTextSize com.velralio.go:progressTextSize}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_max com.velralio.go:max}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_textIsDisplayable com.velralio.go:textIsDisplayable}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_style com.velralio.go:style}</code></td><td></td></tr>
           </table>
           @see #RoundProgressBar_roundColor
           @see #RoundProgressBar_roundProgressColor
           @see #RoundProgressBar_roundWidth
           @see #RoundProgressBar_progressTextColor
           @see #RoundProgressBar_progressTextSize
           @see #RoundProgressBar_max
           @see #RoundProgressBar_textIsDisplayable
           @see #RoundProgressBar_style
         */
        public static final int[] RoundProgressBar = {
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b
        };
        /**
          * @attr ref :max 
         */
        public static final int RoundProgressBar_max = 5;
        /**
          * @attr ref :progressTextColor 
         */
        public static final int RoundProgressBar_progressTextColor = 3;
        /**
          * @attr ref :progressTextSize 
         */
        public static final int RoundProgressBar_progressTextSize = 4;
        /**
          * @attr ref :roundColor 
         */
        public static final int RoundProgressBar_roundColor = 0;
        /**
          * @attr ref :roundProgressColor 
         */
        public static final int RoundProgressBar_roundProgressColor = 1;
        /**
          * @attr ref :roundWidth 
         */
        public static final int RoundProgressBar_roundWidth = 2;
        /**
          * @attr ref :style 
         */
        public static final int RoundProgressBar_style = 7;
        /**
          * @attr ref :textIsDisplayable 
         */
        public static final int RoundProgressBar_textIsDisplayable = 6;
        /** Attributes that can be used with a SaundProgressBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SaundProgressBar_progressIndicator com.velralio.go:progressIndicator}</code></td><td></td></tr>
           <tr><td><code>{@link #SaundProgressBar_textSize com.velralio.go:textSize}</code></td><td></td></tr>
           <tr><td><code>{@link #SaundProgressBar_textColor com.velralio.go:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #SaundProgressBar_textStyle com.velralio.go:textStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #SaundProgressBar_textAlign com.velralio.go:textAlign}</code></td><td></td></tr>
           <tr><td><code>{@link #SaundProgressBar_offset com.velralio.go:offset}</code></td><td></td></tr>
           </table>
           @see #SaundProgressBar_progressIndicator
           @see #SaundProgressBar_textSize
           @see #SaundProgressBar_textColor
           @see #SaundProgressBar_textStyle
           @see #SaundProgressBar_textAlign
           @see #SaundProgressBar_offset
         */
        public static final int[] SaundProgressBar = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**
          * @attr ref :offset 
         */
        public static final int SaundProgressBar_offset = 5;
        /**
          * @attr ref :progressIndicator 
         */
        public static final int SaundProgressBar_progressIndicator = 0;
        /**
          * @attr ref :textAlign 
         */
        public static final int SaundProgressBar_textAlign = 4;
        /**
          * @attr ref :textColor 
         */
        public static final int SaundProgressBar_textColor = 2;
        /**
          * @attr ref :textSize 
         */
        public static final int SaundProgressBar_textSize = 1;
        /**
          * @attr ref :textStyle 
         */
        public static final int SaundProgressBar_textStyle = 3;
        /** Attributes that can be used with a TasksCompletedView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TasksCompletedView_radius com.velralio.go:radius}</code></td><td></td></tr>
           <tr><td><code>{@link #TasksCompletedView_strokeWidth com.velralio.go:strokeWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #TasksCompletedView_circleColor com.velralio.go:circleColor}</code></td><td></td></tr>
           <tr><td><code>{@link #TasksCompletedView_ringColor com.velralio.go:ringColor}</code></td><td></td></tr>
           </table>
           @see #TasksCompletedView_radius
           @see #TasksCompletedView_strokeWidth
           @see #TasksCompletedView_circleColor
           @see #TasksCompletedView_ringColor
         */
        public static final int[] TasksCompletedView = {
            0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013
        };
        /**
          * @attr ref :circleColor 
         */
        public static final int TasksCompletedView_circleColor = 2;
        /**
          * @attr ref :radius 
         */
        public static final int TasksCompletedView_radius = 0;
        /**
          * @attr ref :ringColor 
         */
        public static final int TasksCompletedView_ringColor = 3;
        /**
          * @attr ref :strokeWidth 
         */
        public static final int TasksCompletedView_strokeWidth = 1;
        /** Attributes that can be used with a UserPersonalCenterItemView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #UserPersonalCenterItemView_mThemeInfoText com.velralio.go:mThemeInfoText}</code></td><td></td></tr>
           <tr><td><code>{@link #UserPersonalCenterItemView_mThemeNumText com.velralio.go:mThemeNumText}</code></td><td></td></tr>
           <tr><td><code>{@link #UserPersonalCenterItemView_mThemeDescText com.velralio.go:mThemeDescText}</code></td><td></td></tr>
           <tr><td><code>{@link #UserPersonalCenterItemView_mHasThemeLine com.velralio.go:mHasThemeLine}</code></td><td></td></tr>
           <tr><td><code>{@link #UserPersonalCenterItemView_mHasThemeNum com.velralio.go:mHasThemeNum}</code></td><td></td></tr>
           <tr><td><code>{@link #UserPersonalCenterItemView_mThemeIconDrawable com.velralio.go:mThemeIconDrawable}</code></td><td></td></tr>
           </table>
           @see #UserPersonalCenterItemView_mThemeInfoText
           @see #UserPersonalCenterItemView_mThemeNumText
           @see #UserPersonalCenterItemView_mThemeDescText
           @see #UserPersonalCenterItemView_mHasThemeLine
           @see #UserPersonalCenterItemView_mHasThemeNum
           @see #UserPersonalCenterItemView_mThemeIconDrawable
         */
        public static final int[] UserPersonalCenterItemView = {
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
            0x7f010020, 0x7f010021
        };
        /**
          * @attr ref :mHasThemeLine 
         */
        public static final int UserPersonalCenterItemView_mHasThemeLine = 3;
        /**
          * @attr ref :mHasThemeNum 
         */
        public static final int UserPersonalCenterItemView_mHasThemeNum = 4;
        /**
          * @attr ref :mThemeDescText 
         */
        public static final int UserPersonalCenterItemView_mThemeDescText = 2;
        /**
          * @attr ref :mThemeIconDrawable 
         */
        public static final int UserPersonalCenterItemView_mThemeIconDrawable = 5;
        /**
          * @attr ref :mThemeInfoText 
         */
        public static final int UserPersonalCenterItemView_mThemeInfoText = 0;
        /**
          * @attr ref :mThemeNumText 
         */
        public static final int UserPersonalCenterItemView_mThemeNumText = 1;
        /** Attributes that can be used with a UserPersonalCenterOrderItemView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #UserPersonalCenterOrderItemView_mThemeOrderContentText com.velralio.go:mThemeOrderContentText}</code></td><td></td></tr>
           <tr><td><code>{@link #UserPersonalCenterOrderItemView_mHasOrderNum com.velralio.go:mHasOrderNum}</code></td><td></td></tr>
           <tr><td><code>{@link #UserPersonalCenterOrderItemView_mOrderIconDrawable com.velralio.go:mOrderIconDrawable}</code></td><td></td></tr>
           </table>
           @see #UserPersonalCenterOrderItemView_mThemeOrderContentText
           @see #UserPersonalCenterOrderItemView_mHasOrderNum
           @see #UserPersonalCenterOrderItemView_mOrderIconDrawable
         */
        public static final int[] UserPersonalCenterOrderItemView = {
            0x7f010022, 0x7f010023, 0x7f010024
        };
        /**
          * @attr ref :mHasOrderNum 
         */
        public static final int UserPersonalCenterOrderItemView_mHasOrderNum = 1;
        /**
          * @attr ref :mOrderIconDrawable 
         */
        public static final int UserPersonalCenterOrderItemView_mOrderIconDrawable = 2;
        /**
          * @attr ref :mThemeOrderContentText 
         */
        public static final int UserPersonalCenterOrderItemView_mThemeOrderContentText = 0;
        /** Attributes that can be used with a ViewPagerPageIndicator.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ViewPagerPageIndicator_dotCount com.velralio.go:dotCount}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerPageIndicator_activeDot com.velralio.go:activeDot}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerPageIndicator_dotDrawable com.velralio.go:dotDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerPageIndicator_dotSpacing com.velralio.go:dotSpacing}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerPageIndicator_gravity com.velralio.go:gravity}</code></td><td></td></tr>
           <tr><td><code>{@link #ViewPagerPageIndicator_dotType com.velralio.go:dotType}</code></td><td></td></tr>
           </table>
           @see #ViewPagerPageIndicator_dotCount
           @see #ViewPagerPageIndicator_activeDot
           @see #ViewPagerPageIndicator_dotDrawable
           @see #ViewPagerPageIndicator_dotSpacing
           @see #ViewPagerPageIndicator_gravity
           @see #ViewPagerPageIndicator_dotType
         */
        public static final int[] ViewPagerPageIndicator = {
            0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e,
            0x7f01003f, 0x7f010040
        };
        /**
          * @attr ref :activeDot 
         */
        public static final int ViewPagerPageIndicator_activeDot = 1;
        /**
          * @attr ref :dotCount 
         */
        public static final int ViewPagerPageIndicator_dotCount = 0;
        /**
          * @attr ref :dotDrawable 
         */
        public static final int ViewPagerPageIndicator_dotDrawable = 2;
        /**
          * @attr ref :dotSpacing 
         */
        public static final int ViewPagerPageIndicator_dotSpacing = 3;
        /**
          * @attr ref :dotType 
         */
        public static final int ViewPagerPageIndicator_dotType = 5;
        /**
          * @attr ref :gravity 
         */
        public static final int ViewPagerPageIndicator_gravity = 4;
    }
}
