package com.velralio.android.journey;

public final class R {

	public static final class anim {
		/** 淡入的动画文件
		 */
		public static final int elongshare_fadein=0x7f040000;
		/** 淡出的动画文件
		 */
		public static final int elongshare_fadeout=0x7f040001;
		public static final int framework_base_slide_in_from_bottom=0x7f040002;
		public static final int framework_base_slide_in_from_top=0x7f040003;
		public static final int framework_base_slide_out_to_bottom=0x7f040004;
		public static final int framework_base_slide_out_to_top=0x7f040005;
		public static final int framework_dialog_loading=0x7f040006;
		public static final int framework_push_left_in=0x7f040007;
		public static final int framework_push_left_out=0x7f040008;
		public static final int framework_push_right_out=0x7f040009;
	}
	public static final class attr {
		/** CircleImageView resources
	         */
		public static final int corner_radius=0x7f010000;
		public static final int border_width=0x7f010001;
		public static final int border_color=0x7f010002;
		public static final int cover_border_width=0x7f010003;
		public static final int cover_border_color=0x7f010004;
		public static final int round_background=0x7f010005;
		public static final int msv_loadingView=0x7f010006;
		public static final int msv_emptyView=0x7f010007;
		public static final int msv_errorView=0x7f010008;
		public static final int msv_viewState=0x7f010009;
		public static final int ptrRefreshableViewBackground=0x7f01000a;
		public static final int ptrHeaderBackground=0x7f01000b;
		public static final int ptrHeaderTextColor=0x7f01000c;
		public static final int ptrHeaderSubTextColor=0x7f01000d;
		public static final int ptrMode=0x7f01000e;
		public static final int ptrShowIndicator=0x7f01000f;
		public static final int ptrDrawable=0x7f010010;
		public static final int ptrDrawableStart=0x7f010011;
		public static final int ptrDrawableEnd=0x7f010012;
		public static final int ptrOverScroll=0x7f010013;
		public static final int ptrHeaderTextAppearance=0x7f010014;
		public static final int ptrSubHeaderTextAppearance=0x7f010015;
		public static final int ptrAnimationStyle=0x7f010016;
		public static final int ptrScrollingWhileRefreshingEnabled=0x7f010017;
		public static final int ptrListViewExtrasEnabled=0x7f010018;
		public static final int ptrRotateDrawableWhilePulling=0x7f010019;
		public static final int ptrAdapterViewBackground=0x7f01001a;
		public static final int ptrDrawableTop=0x7f01001b;
		public static final int ptrDrawableBottom=0x7f01001c;
		public static final int header=0x7f01001d;
		public static final int headerHeight=0x7f01001e;
		public static final int headerVisibleHeight=0x7f01001f;
		public static final int switchStyle=0x7f010020;
		public static final int thumb=0x7f010021;
		public static final int track=0x7f010022;
		public static final int textOn=0x7f010023;
		public static final int textOff=0x7f010024;
		public static final int thumbTextPadding=0x7f010025;
		public static final int switchTextAppearance=0x7f010026;
		public static final int switchMinWidth=0x7f010027;
		public static final int switchPadding=0x7f010028;
		public static final int swi_textColor=0x7f010029;
		public static final int swi_textSize=0x7f01002a;
		public static final int swi_textStyle=0x7f01002b;
		public static final int typeface=0x7f01002c;
		public static final int textColorHighlight=0x7f01002d;
		public static final int textColorHint=0x7f01002e;
		public static final int textColorLink=0x7f01002f;
		public static final int textAllCaps=0x7f010030;
	}
	public static final class color {
		public static final int transparent=0x7f050000;
		public static final int black=0x7f050001;
		public static final int white=0x7f050002;
		public static final int background_color=0x7f050003;
		public static final int theme_color=0x7f050004;
		public static final int theme_color_dark=0x7f050005;
		public static final int theme_color_yellow=0x7f050006;
		public static final int title_text_color=0x7f050007; 
		public static final int toast_background=0x7f050008;
		public static final int background=0x7f050009;
		public static final int btn_yellow=0x7f05000a;
		public static final int app_main_color=0x7f05000b;
		public static final int half_transparent=0x7f05000c;
		public static final int txt_color=0x7f05000d;
		public static final int common_white=0x7f05000e;
		public static final int dialog_transparent_bg=0x7f050010;
		public static final int txt_dark_color=0x7f05000f;
	}
	public static final class dimen {
		/** 指示器右侧填充值
		 */
		public static final int indicator_right_padding=0x7f060000;
		/** 指示器圆角半径
		 */
		public static final int indicator_corner_radius=0x7f060001;
		/** 指示器内边距
		 */
		public static final int indicator_internal_padding=0x7f060002;
		public static final int header_footer_left_right_padding=0x7f060003;
		public static final int header_footer_top_bottom_padding=0x7f060004;
		public static final int seek_margin=0x7f060005;
	}
	public static final class drawable {
		
		public static final int elongshare_blockbtm_bottom_bg=0x7f020005;
		
		public static final int framework_base_icon_back_selector=0x7f020006;
		public static final int framework_base_title_back=0x7f020007;
		public static final int framework_button_dialog_confirm_pressed=0x7f020008;
		public static final int framework_button_dialog_confirm_white_normal=0x7f020009;
		public static final int framework_button_dialog_confirm_white_selecter=0x7f02000a;
		public static final int framework_button_dialog_loading_cancel_narmal=0x7f02000b;
		public static final int framework_button_dialog_loading_cancel_selector=0x7f02000c;
		public static final int framework_button_dialog_text_selecter=0x7f02000d;
		public static final int framework_button_orange_bg_highlight=0x7f02000e;
		public static final int framework_button_orange_bg_normal=0x7f02000f;
		public static final int framework_default_ptr_flip=0x7f020010;
		public static final int framework_default_ptr_rotate=0x7f020011;
		public static final int framework_dialog_bg=0x7f020012;
		public static final int framework_dialog_button_gray=0x7f020013;
		public static final int framework_dialog_loading_bg=0x7f020014;
		public static final int framework_elongshare_blockbtm_bottom=0x7f020015;
		public static final int framework_elongshare_blockbtm_bottom_pressed=0x7f020016;
		public static final int framework_elongshare_icon_sms=0x7f020017;
		public static final int framework_elongshare_icon_weixin=0x7f020018;
		public static final int framework_elongshare_icon_weixinfriendzone=0x7f020019;
		/** 分享页顶部的navigationBar
		 */ 
		public static final int framework_elongshare_navbg=0x7f02001a;
		/*订单状态的底色*/
		public static final int framework_elongshare_order_status_bg=0x7f02001b;
		
		public static final int framework_elongshare_pop_cancel=0x7f02001c;
		/** 分割线
		 */
		public static final int framework_elongshare_split_line=0x7f02001d;
		public static final int framework_gray_bg=0x7f02001e;
		public static final int framework_gray_troke_bg=0x7f02001f;
		public static final int framework_indicator_arrow=0x7f020020;
		public static final int framework_indicator_bg_bottom=0x7f020021;
		public static final int framework_indicator_bg_top=0x7f020022;
		public static final int framework_logo_loading1=0x7f020023;
		public static final int framework_logo_loading2=0x7f020024;
		public static final int framework_orange_bg_selector=0x7f020025;
		public static final int framework_switch_inner=0x7f020026;
		public static final int framework_switch_track=0x7f020027;
		public static final int framework_theme_color_bg=0x7f020028;
		public static final int framework_yellow_troke_bg=0x7f020029;
		public static final int add_journey_bg=0x7f020000;
		public static final int journey_bus_bg=0x7f02002a;
		public static final int arrow_down=0x7f020001;
		public static final int arrow_up=0x7f020002;
		public static final int bus=0x7f020003;
		public static final int check_journey_bg=0x7f020004;
		public static final int journey_train_bg=0x7f02002b;
		public static final int notify_bar=0x7f02002c;
		public static final int notify_btn=0x7f02002d;
		public static final int notify_time_setting_dialog_bg=0x7f02002e;
		public static final int person=0x7f02002f;
		public static final int rabbit=0x7f020030;
		public static final int seekbar=0x7f020031;
		public static final int seekbar_bg=0x7f020032;
		public static final int seekbar_progress=0x7f020033;
		public static final int share_btn=0x7f020034;
		public static final int start_date=0x7f020035;
		public static final int switch_thumb=0x7f020036;
		public static final int switch_track_off=0x7f020037;
		public static final int switch_track_on=0x7f020038;
		public static final int time_table_bg=0x7f020039;
		public static final int train=0x7f02003a;
	}
	public static final class id {
		public static final int gridview=0x7f070000;
		public static final int webview=0x7f070001;
		public static final int scrollview=0x7f070002;
		public static final int tag_bus=0x7f070003;
		public static final int tag_train=0x7f070004;
		public static final int content=0x7f070005;
		public static final int empty=0x7f070006;
		public static final int error=0x7f070007;
		public static final int loading=0x7f070008;
		public static final int both=0x7f070009;
		public static final int disabled=0x7f07000a;
		public static final int manualOnly=0x7f07000b;
		public static final int pullDownFromTop=0x7f07000c;
		public static final int pullFromEnd=0x7f07000d;
		public static final int pullFromStart=0x7f07000e;
		public static final int pullUpFromBottom=0x7f07000f;
		public static final int flip=0x7f070010;
		public static final int rotate=0x7f070011;
		public static final int bold=0x7f070012;
		public static final int italic=0x7f070013;
		public static final int normal=0x7f070014;
		public static final int monospace=0x7f070015;
		public static final int sans=0x7f070016;
		public static final int serif=0x7f070017;
		public static final int layoutListItem=0x7f070018;
		public static final int imageViewBus=0x7f070019;
		public static final int textViewBusNumber=0x7f07001a;
		public static final int textViewStartCity=0x7f07001b;
		public static final int textViewStartTime=0x7f07001c;
		public static final int textViewArriveCity=0x7f07001d;
		public static final int textViewTimeTable=0x7f07001e;
		public static final int textViewStartStation=0x7f07001f;
		public static final int textViewStartDate=0x7f070020;
		public static final int textViewArriveStation=0x7f070021;
		public static final int textViewPassenger1=0x7f070022;
		public static final int textViewPassenger2=0x7f070023;
		public static final int textViewPassenger3=0x7f070024;
		public static final int layoutNotify=0x7f070025;
		public static final int layoutShare=0x7f070026;
		public static final int textViewNotify=0x7f070027;
		public static final int emptyLayout=0x7f070028;
		public static final int textViewAddJourney=0x7f070029;
		public static final int errorLayout=0x7f07002c;
		public static final int textViewLogin=0x7f07002b;
		public static final int textViewViewJourney=0x7f07002a;
		public static final int textViewRetry=0x7f07002d;
		public static final int content_layout=0x7f07002e;
		public static final int wrapper=0x7f07002f;
		public static final int multiStateView=0x7f070030;
		public static final int dialog_title_container=0x7f070032;
		public static final int dialog_title=0x7f070033;
		public static final int dialog_message_container=0x7f070034;
		public static final int dialog_message=0x7f070035;
		public static final int dialog_body=0x7f070031;
		public static final int dialog_button_container=0x7f070036;
		public static final int dialog_line_button=0x7f070038;
		public static final int dialog_positive_button=0x7f070037;
		public static final int dialog_negative_button=0x7f070039;
		public static final int dialog_line2_button=0x7f07003a;
		public static final int dialog_neutral_button=0x7f07003b;
		public static final int iv_closs=0x7f07003c;
		public static final int dialog_loading_container=0x7f07003d;
		public static final int dialog_loading=0x7f07003e;
		public static final int dialog_close_button=0x7f07003f;
		public static final int bottom_popup_title=0x7f070040;
		public static final int bottom_popup_auto_select_close=0x7f070042;
		public static final int popup_multicheck_list=0x7f070041;
		public static final int share_list_item_icon=0x7f070043;
		public static final int share_list_item_textview=0x7f070044;
		public static final int fl_inner=0x7f070045;
		public static final int pull_to_refresh_image=0x7f070046;
		public static final int pull_to_refresh_progress=0x7f070047;
		public static final int pull_to_refresh_text=0x7f070048;
		public static final int pull_to_refresh_sub_text=0x7f070049;
		public static final int toast_text=0x7f07004a;
		public static final int topBar=0x7f07004b;
		public static final int leftText=0x7f07004c;
		public static final int rightText=0x7f07004d;
		public static final int title=0x7f07004e;
		public static final int expandableListView=0x7f07004f;
		public static final int textViewLogout=0x7f070050;
		public static final int info_tx=0x7f070052;
		public static final int button_layout=0x7f070051;
		public static final int ok=0x7f070057;
		public static final int cancel=0x7f070056;
		public static final int imageView=0x7f070058;
		public static final int textView4=0x7f070055;
		public static final int textViewNone=0x7f070054;
		public static final int seekBar=0x7f070053;
		public static final int imageViewIndicate=0x7f07005b;
		public static final int textViewTrainNumber=0x7f070060;
		public static final int textViewArriveTime=0x7f07005f;
		public static final int textViewDurationTime=0x7f07005e;
		public static final int textViewTicketNumber=0x7f07005d;
		public static final int imageViewTrain=0x7f07005c;
		public static final int textViewNameType=0x7f070059;
		public static final int textViewSeatNo=0x7f07005a;
		public static final int textViewArriveDate=0x7f070061;
		public static final int listViewPassenger=0x7f070062;
	}
	public static final class layout {
		public static final int bus_item=0x7f030000;
		public static final int empty=0x7f030001;
		public static final int error=0x7f030002;
		public static final int framework_activity_base_layout=0x7f030003;
		public static final int framework_activity_load_layout=0x7f030004;
		public static final int framework_dialog_confirm=0x7f030005;
		public static final int framework_dialog_loading=0x7f030006;
		public static final int framework_elongshare_bottom_popup_auto_select_header=0x7f030007;
		public static final int framework_elongshare_popup_multicheck_list_auto_select=0x7f030008;
		public static final int framework_elongshare_share_list_item=0x7f030009;
		public static final int framework_pull_to_refresh_header_horizontal=0x7f03000a;
		public static final int framework_pull_to_refresh_header_vertical=0x7f03000b;
		public static final int framework_toast_layout=0x7f03000c;
		public static final int framework_widget_top_bar_layout=0x7f03000d;
		public static final int main=0x7f03000e;
		public static final int notify_time_setting_dialog=0x7f03000f;
		public static final int passenger_item=0x7f030010;
		public static final int start_date=0x7f030011;
		public static final int train_item=0x7f030012;
	}
	public static final class string {
		public static final int pull_to_refresh_pull_label=0x7f080000;
		public static final int pull_to_refresh_release_label=0x7f080001;
		public static final int pull_to_refresh_refreshing_label=0x7f080002;
		public static final int pull_to_refresh_from_bottom_pull_label=0x7f080003;
		public static final int pull_to_refresh_from_bottom_release_label=0x7f080004;
		public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f080005;
		public static final int app_name=0x7f080006;
		public static final int switch_on=0x7f080007;
		public static final int switch_off=0x7f080008;
		public static final int network_unavailable=0x7f080009;
		public static final int network_unavailable_prompt=0x7f08000a;
		public static final int network_setting=0x7f08000b;
		public static final int confirm=0x7f08000c;
		public static final int cancel=0x7f08000d;
		public static final int go_on=0x7f08000e;
		public static final int dial=0x7f08000f;
		public static final int loading_text=0x7f080010;
		public static final int fromid=0x7f080011;
		public static final int build_info=0x7f080012;
		public static final int none_journey_tips=0x7f080013;
		public static final int view_old_journey=0x7f080015;
		public static final int train_ticket=0x7f080017;
		public static final int bus_ticket=0x7f080016;
		public static final int time_table=0x7f080018;
		public static final int share_text=0x7f080019;
		public static final int notify_text=0x7f08001a;
		public static final int loading_waiting_alert=0x7f08001b;
		public static final int net_error=0x7f08001d;
		public static final int your_net_error=0x7f08001c;
		public static final int retry=0x7f080020;
		public static final int notify_setting_successfully=0x7f08001e;
		public static final int time_not_enough_to_set=0x7f08001f;
		public static final int notify_time=0x7f080021;
		public static final int notify_none=0x7f080022;
		public static final int ok=0x7f080023;
		public static final int none_notify=0x7f080024;
		public static final int month_day=0x7f080025;
		public static final int month_day_time_start=0x7f080026;
		public static final int month_day_time_arrive=0x7f080027;
		public static final int add_journey_now=0x7f080014;
		public static final int app_order_share_text=0x7f080028;
		public static final int merchant_order_id=0x7f08002b;
		public static final int logout_success=0x7f08002a;
		public static final int login=0x7f080029;
	}
	public static final class style {
		public static final int framework_progress_loading=0x7f090000;
		public static final int widget_top_text_style=0x7f090001;
		public static final int Switch_style=0x7f090002;
		public static final int BaseFrameNoTitle=0x7f090003;  
		public static final int BaseFrameTitleStyle=0x7f090004;
		public static final int CustomizedWindowTitleBackground=0x7f090005;
		/** 分享自定义Popoutwindow的动画
		 */
		public static final int elongshare_popoutwindow_animation=0x7f090006;
		public static final int setting_dialog_style=0x7f090007;
	}
	public static final class styleable {
		/** 
	           Attributes that can be used with a CircleImageView.
		     */
		public static final int[] CircleImageView={
			0x0101011d, 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 
			0x7f010005
		};
		public static final int CircleImageView_android_scaleType=0;
		public static final int CircleImageView_border_color=3;
		public static final int CircleImageView_border_width=2;
		public static final int CircleImageView_corner_radius=1;
		public static final int CircleImageView_cover_border_color=5;
		public static final int CircleImageView_cover_border_width=4;
		public static final int CircleImageView_round_background=6;
		public static final int[] MultiStateView={
			0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
		};
		public static final int MultiStateView_msv_emptyView=1;
		public static final int MultiStateView_msv_errorView=2;
		public static final int MultiStateView_msv_loadingView=0;
		public static final int MultiStateView_msv_viewState=3;
		public static final int[] PullScrollView={
			0x7f01001d, 0x7f01001e, 0x7f01001f
		};
		public static final int PullScrollView_header=0;
		public static final int PullScrollView_headerHeight=1;
		public static final int PullScrollView_headerVisibleHeight=2;
		public static final int[] PullToRefresh={
			0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 
			0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 
			0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 
			0x7f01001c
		};
		public static final int PullToRefresh_ptrAdapterViewBackground=16;
		public static final int PullToRefresh_ptrAnimationStyle=12;
		public static final int PullToRefresh_ptrDrawable=6;
		public static final int PullToRefresh_ptrDrawableBottom=18;
		public static final int PullToRefresh_ptrDrawableEnd=8;
		public static final int PullToRefresh_ptrDrawableStart=7;
		public static final int PullToRefresh_ptrDrawableTop=17;
		public static final int PullToRefresh_ptrHeaderBackground=1;
		public static final int PullToRefresh_ptrHeaderSubTextColor=3;
		public static final int PullToRefresh_ptrHeaderTextAppearance=10;
		public static final int PullToRefresh_ptrHeaderTextColor=2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
		public static final int PullToRefresh_ptrMode=4;
		public static final int PullToRefresh_ptrOverScroll=9;
		public static final int PullToRefresh_ptrRefreshableViewBackground=0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
		public static final int PullToRefresh_ptrShowIndicator=5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
		public static final int[] Switch={
			0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 
			0x7f010027, 0x7f010028
		};
		public static final int[] Switch_Style={
			0x7f010020
		};
		public static final int Switch_Style_switchStyle=0;
		public static final int Switch_switchMinWidth=6;
		public static final int Switch_switchPadding=7;
		public static final int Switch_switchTextAppearance=5;
		public static final int Switch_textOff=3;
		public static final int Switch_textOn=2;
		public static final int Switch_thumb=0;
		public static final int Switch_thumbTextPadding=4;
		public static final int Switch_track=1;
		public static final int[] TextAppearance={
			0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 
			0x7f01002f, 0x7f010030
		};
		public static final int TextAppearance_swi_textColor=0;
		public static final int TextAppearance_swi_textSize=1;
		public static final int TextAppearance_swi_textStyle=2;
		public static final int TextAppearance_textAllCaps=7;
		public static final int TextAppearance_textColorHighlight=4;
		public static final int TextAppearance_textColorHint=5;
		public static final int TextAppearance_textColorLink=6;
		public static final int TextAppearance_typeface=3;
	}
}
