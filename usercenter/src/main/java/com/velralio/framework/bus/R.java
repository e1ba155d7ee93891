package com.velralio.framework.bus;

public final class R {
    public static final class anim {
        /** 从底部向上推入 */
        public static final int framework_base_slide_in_from_bottom = 0x7f040003;
        /** 从顶部向下滑入 */
        public static final int framework_base_slide_in_from_top = 0x7f040004;
        /** 向下滑出 */
        public static final int framework_base_slide_out_to_bottom = 0x7f040005;
        /** 从底部向上滑出 */
        public static final int framework_base_slide_out_to_top = 0x7f040006;
        public static final int framework_dialog_loading = 0x7f040007;
        /** 从右边推入 */
        public static final int framework_push_left_in = 0x7f040008;
        /** 向左边推出 */
        public static final int framework_push_left_out = 0x7f040009;
        /** 由左边向右边推出 */
        public static final int framework_push_right_out = 0x7f04000a;
    }

    public static final class attr {
        public static final int border_color = 0x7f010002;
        public static final int border_width = 0x7f010001;
        public static final int corner_radius = 0x7f010000;
        public static final int cover_border_color = 0x7f010004;
        public static final int cover_border_width = 0x7f010003;
        public static final int header = 0x7f01001d;
        public static final int headerHeight = 0x7f01001e;
        public static final int headerVisibleHeight = 0x7f01001f;
        public static final int msv_emptyView = 0x7f010007;
        public static final int msv_errorView = 0x7f010008;
        public static final int msv_loadingView = 0x7f010006;
        public static final int msv_viewState = 0x7f010009;
        public static final int ptrAdapterViewBackground = 0x7f01001a;
        public static final int ptrAnimationStyle = 0x7f010016;
        public static final int ptrDrawable = 0x7f010010;
        public static final int ptrDrawableBottom = 0x7f01001c;
        public static final int ptrDrawableEnd = 0x7f010012;
        public static final int ptrDrawableStart = 0x7f010011;
        public static final int ptrDrawableTop = 0x7f01001b;
        public static final int ptrHeaderBackground = 0x7f01000b;
        public static final int ptrHeaderSubTextColor = 0x7f01000d;
        public static final int ptrHeaderTextAppearance = 0x7f010014;
        public static final int ptrHeaderTextColor = 0x7f01000c;
        public static final int ptrListViewExtrasEnabled = 0x7f010018;
        public static final int ptrMode = 0x7f01000e;
        public static final int ptrOverScroll = 0x7f010013;
        public static final int ptrRefreshableViewBackground = 0x7f01000a;
        public static final int ptrRotateDrawableWhilePulling = 0x7f010019;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010017;
        public static final int ptrShowIndicator = 0x7f01000f;
        public static final int ptrSubHeaderTextAppearance = 0x7f010015;
        public static final int round_background = 0x7f010005;
        public static final int swi_textColor = 0x7f010029;
        public static final int swi_textSize = 0x7f01002a;
        public static final int swi_textStyle = 0x7f01002b;
        public static final int switchMinWidth = 0x7f010027;
        public static final int switchPadding = 0x7f010028;
        public static final int switchStyle = 0x7f010020;
        public static final int switchTextAppearance = 0x7f010026;
        public static final int textAllCaps = 0x7f010030;
        public static final int textColorHighlight = 0x7f01002d;
        public static final int textColorHint = 0x7f01002e;
        public static final int textColorLink = 0x7f01002f;
        public static final int textOff = 0x7f010024;
        public static final int textOn = 0x7f010023;
        public static final int thumb = 0x7f010021;
        public static final int thumbTextPadding = 0x7f010025;
        public static final int track = 0x7f010022;
        public static final int typeface = 0x7f01002c;
    }

    public static final class color {
        /** 透明 */
        public static final int transparent = 0x7f060000;
        /** 黑 */
        public static final int black = 0x7f060001;
        /** 白 */
        public static final int white = 0x7f060002;
        public static final int background_color = 0x7f060003;
        public static final int theme_color = 0x7f060004;
        /** 深主题色 */
        public static final int theme_color_dark = 0x7f060005;
        /** 黄主题色 */
        public static final int theme_color_yellow = 0x7f060006;
        /** 标题文字颜色 */
        public static final int title_text_color = 0x7f060007;
        /** Toast背景色 */
        public static final int toast_background = 0x7f060008;
    }

    public static final class dimen {
        public static final int header_footer_left_right_padding = 0x7f070003;
        public static final int header_footer_top_bottom_padding = 0x7f070004;
        public static final int indicator_corner_radius = 0x7f070001;
        public static final int indicator_internal_padding = 0x7f070002;
        public static final int indicator_right_padding = 0x7f070000;
    }

    public static final class drawable {
        public static final int elongshare_blockbtm_bottom_bg = 0x7f020051;
        public static final int framework_base_icon_back_selector = 0x7f020066;
        public static final int framework_base_title_back = 0x7f020067;
        public static final int framework_button_dialog_confirm_pressed = 0x7f020068;
        public static final int framework_button_dialog_confirm_white_normal = 0x7f020069;
        public static final int framework_button_dialog_confirm_white_selecter = 0x7f02006a;
        public static final int framework_button_dialog_loading_cancel_narmal = 0x7f02006b;
        public static final int framework_button_dialog_loading_cancel_selector = 0x7f02006c;
        public static final int framework_button_dialog_text_selecter = 0x7f02006d;
        public static final int framework_button_orange_bg_highlight = 0x7f02006e;
        public static final int framework_button_orange_bg_normal = 0x7f02006f;
        public static final int framework_default_ptr_flip = 0x7f020070;
        public static final int framework_default_ptr_rotate = 0x7f020071;
        public static final int framework_dialog_bg = 0x7f020072;
        public static final int framework_dialog_button_gray = 0x7f020073;
        public static final int framework_dialog_loading_bg = 0x7f020074;
        public static final int framework_elongshare_blockbtm_bottom = 0x7f020075;
        public static final int framework_elongshare_blockbtm_bottom_pressed = 0x7f020076;
        public static final int framework_elongshare_icon_sms = 0x7f020077;
        public static final int framework_elongshare_icon_weixin = 0x7f020078;
        public static final int framework_elongshare_icon_weixinfriendzone = 0x7f020079;
        public static final int framework_elongshare_navbg = 0x7f02007a;
        public static final int framework_elongshare_order_status_bg = 0x7f02007b;
        public static final int framework_elongshare_pop_cancel = 0x7f02007c;
        public static final int framework_elongshare_split_line = 0x7f02007d;
        public static final int framework_gray_bg = 0x7f02007e;
        public static final int framework_gray_troke_bg = 0x7f02007f;
        public static final int framework_indicator_arrow = 0x7f020080;
        public static final int framework_indicator_bg_bottom = 0x7f020081;
        public static final int framework_indicator_bg_top = 0x7f020082;
        public static final int framework_logo_loading1 = 0x7f020083;
        public static final int framework_logo_loading2 = 0x7f020084;
        public static final int framework_orange_bg_selector = 0x7f020085;
        public static final int framework_switch_inner = 0x7f020086;
        public static final int framework_switch_track = 0x7f020087;
        public static final int framework_theme_color_bg = 0x7f020088;
        public static final int framework_yellow_troke_bg = 0x7f020089;
        public static final int switch_thumb = 0x7f020161;
        public static final int switch_track_off = 0x7f020162;
        public static final int switch_track_on = 0x7f020163;
    }

    public static final class id {
        /** 加粗 */
        public static final int bold = 0x7f08001c;
        public static final int both = 0x7f080013;
        /** 关闭 */
        public static final int bottom_popup_auto_select_close = 0x7f08008d;
        /** 标题 */
        public static final int bottom_popup_title = 0x7f08005c;
        public static final int content = 0x7f08000f;
        /** 框架界面的容器视图 */
        public static final int content_layout = 0x7f08007f;
        /** 对话框body */
        public static final int dialog_body = 0x7f080082;
        /** 底部按钮的根布局 */
        public static final int dialog_button_container = 0x7f080084;
        /** 关闭按钮 */
        public static final int dialog_close_button = 0x7f08008b;
        public static final int dialog_line2_button = 0x7f080086;
        public static final int dialog_line_button = 0x7f080085;
        /** 加载视图 */
        public static final int dialog_loading = 0x7f08008a;
        /** 加载视图的根布局 */
        public static final int dialog_loading_container = 0x7f080089;
        /** 主体信息 */
        public static final int dialog_message = 0x7f08006f;
        /** message消息的根布局 */
        public static final int dialog_message_container = 0x7f080083;
        /** 取消按钮 */
        public static final int dialog_negative_button = 0x7f080072;
        /** 中间按钮 */
        public static final int dialog_neutral_button = 0x7f080087;
        /** 确定按钮 */
        public static final int dialog_positive_button = 0x7f080071;
        /** 标题 */
        public static final int dialog_title = 0x7f08006e;
        /** 标题的根布局 */
        public static final int dialog_title_container = 0x7f08006d;
        public static final int disabled = 0x7f080014;
        /** 空视图 */
        public static final int empty = 0x7f080010;
        /** 错误视图 */
        public static final int error = 0x7f080011;
        public static final int fl_inner = 0x7f080090;
        public static final int flip = 0x7f08001a;
        public static final int gridview = 0x7f080000;
        /** 斜体 */
        public static final int italic = 0x7f08001d;
        public static final int iv_closs = 0x7f080088;
        public static final int leftText = 0x7f080097;
        /** 加载视图 */
        public static final int loading = 0x7f080012;
        public static final int manualOnly = 0x7f080015;
        /** 等长字体 */
        public static final int monospace = 0x7f08001f;
        /** 正常 */
        public static final int normal = 0x7f08001e;
        /** 多状态view的根view */
        public static final int multiStateView = 0x7f080081;
        public static final int popup_multicheck_list = 0x7f08008c;
        public static final int pullDownFromTop = 0x7f080016;
        public static final int pullFromEnd = 0x7f080017;
        public static final int pullFromStart = 0x7f080018;
        public static final int pullUpFromBottom = 0x7f080019;
        public static final int pull_to_refresh_image = 0x7f080091;
        public static final int pull_to_refresh_progress = 0x7f080092;
        public static final int pull_to_refresh_sub_text = 0x7f080094;
        public static final int pull_to_refresh_text = 0x7f080093;
        public static final int rightText = 0x7f080098;
        public static final int rotate = 0x7f08001b;
        public static final int scrollview = 0x7f080002;
        public static final int share_list_item_icon = 0x7f08008e;
        public static final int share_list_item_textview = 0x7f08008f;
        /** 无衬线字体 */
        public static final int sans = 0x7f080020;
        /** 带衬线字体 */
        public static final int serif = 0x7f080021;
        public static final int title = 0x7f080099;
        /** Toast文字 */
        public static final int toast_text = 0x7f080095;
        /** 头布局 */
        public static final int topBar = 0x7f080096;
        public static final int webview = 0x7f080001;
        public static final int wrapper = 0x7f080080;
    }

    public static final class layout {
        /** 框架界面的布局 */
        public static final int framework_activity_base_layout = 0x7f03001e;
        public static final int framework_activity_load_layout = 0x7f03001f;
        /** 框架的Dialog_layout */
        public static final int framework_dialog_confirm = 0x7f030020;
        public static final int framework_dialog_loading = 0x7f030021;
        public static final int framework_elongshare_bottom_popup_auto_select_header = 0x7f030022;
        public static final int framework_elongshare_popup_multicheck_list_auto_select = 0x7f030023;
        public static final int framework_elongshare_share_list_item = 0x7f030024;
        /** 水平的pull_to_refresh header */
        public static final int framework_pull_to_refresh_header_horizontal = 0x7f030025;
        /** 下拉刷新的页首和页尾的布局 */
        public static final int framework_pull_to_refresh_header_vertical = 0x7f030026;
        public static final int framework_toast_layout = 0x7f030027;
        public static final int framework_widget_top_bar_layout = 0x7f030028;
    }

    public static final class string {
        public static final int app_name = 0x7f090006;
        /** Dialog按钮 */
        public static final int cancel = 0x7f09000d;
        /** Dialog确定按钮文字 */
        public static final int confirm = 0x7f09000c;
        public static final int dial = 0x7f09000f;
        public static final int go_on = 0x7f09000e;
        /** 加载图标文字提示资源,默认 */
        public static final int loading_text = 0x7f090010;
        /** 没有网络连接标题文字 */
        public static final int network_unavailable = 0x7f090009;
        /** 当没有连接网络时提示 */
        public static final int network_unavailable_prompt = 0x7f09000a;
        /** Dailog设置按钮 */
        public static final int network_setting = 0x7f09000b;
        /** 使用至从底部上拉标签 */
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f090003;
        /** 使用直到页面刷新完成 */
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f090005;
        /** 使用至从底部上拉释放标签 */
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f090004;
        /** 使用至下拉刷新标签 */
        public static final int pull_to_refresh_pull_label = 0x7f090000;
        /** 使用直到页面刷新完成 */
        public static final int pull_to_refresh_refreshing_label = 0x7f090002;
        /** 使用至下拉释放标签 */
        public static final int pull_to_refresh_release_label = 0x7f090001;
        /** 开关的字符串 */
        public static final int switch_on = 0x7f090007;
        public static final int switch_off = 0x7f090008;
    }

    public static final class style {
        /** 包含有进度条和文字提示view样式 */
        public static final int framework_progress_loading = 0x7f0a0000;
        /** 标题文字样式 */
        public static final int widget_top_text_style = 0x7f0a0001;
        public static final int Switch_style = 0x7f0a0002;
    }

    public static final class styleable {
        /** CircleImageView的属性 */
        public static final int[] CircleImageView = { 0x0101011d, 0x7f010000, 0x7f010001,
                0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005 };

        /** CircleImageView的属性,扩展的圆角图片 */
        public static final int CircleImageView_android_scaleType = 0;
        public static final int CircleImageView_corner_radius = 1;
        public static final int CircleImageView_border_width = 2;
        public static final int CircleImageView_border_color = 3;
        public static final int CircleImageView_cover_border_width = 4;
        public static final int CircleImageView_cover_border_color = 5;
        public static final int CircleImageView_round_background = 6;
        /** 多状态View的属性 */
        public static final int[] MultiStateView = { 0x7f010006, 0x7f010007, 0x7f010008,
                0x7f010009 };

        public static final int MultiStateView_msv_loadingView = 0;
        public static final int MultiStateView_msv_emptyView = 1;
        public static final int MultiStateView_msv_errorView = 2;
        public static final int MultiStateView_msv_viewState = 3;
        public static final int[] PullScrollView = { 0x7f01001d, 0x7f01001e, 0x7f01001f };

        public static final int PullScrollView_header = 0;
        public static final int PullScrollView_headerHeight = 1;
        public static final int PullScrollView_headerVisibleHeight = 2;
        public static final int[] PullToRefresh = { 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
                0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
                0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
                0x7f01001c };

        /** 可滑动视图的默认背景 */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /** 头部布局的默认背景 */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /** 头部布局的文本颜色 */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /** 次要头部布局文本颜色 */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /** 刷新的模式 */
        public static final int PullToRefresh_ptrMode = 4;
        /** 是否显示方向标志，true为显示 */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /** 下拉时要经过的Drawable */
        public static final int PullToRefresh_ptrDrawable = 6;
        /** 从开始位置下拉的Drawable (i.e. Top, Left) */
        public static final int PullToRefresh_ptrDrawableStart = 7;
        /** 从结束位置下拉的Drawable (i.e. Bottom, Right) */
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        /** 是否允许过度滚动 */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /** 头部文字的格式 */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /** 低于header的文本格式 */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /** 下拉加载的动画样式 */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /** 刷新的时候是否可以滚动 */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        /** 是否使listview加载页脚机制 */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /** 拉动时是否旋转 */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        /** 指定listview上的滚动手势的背景可绘制 */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /** 从上面下拉 */
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /** 从下面下拉 */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        /** Attributes that can be used with Switch root tag. */
        public static final int[] Switch_Style = { 0x7f010020 };
        /** Attributes that can be used with a Switch. */
        public static final int[] Switch = { 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
                0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028 };
        public static final int Switch_Style_switchStyle = 0;
        public static final int Switch_thumb = 0;
        public static final int Switch_track = 1;
        public static final int Switch_textOn = 2;
        public static final int Switch_textOff = 3;
        public static final int Switch_thumbTextPadding = 4;
        public static final int Switch_switchTextAppearance = 5;
        public static final int Switch_switchMinWidth = 6;
        public static final int Switch_switchPadding = 7;
        /** Attributes that can be used with a TextAppearance. */
        public static final int[] TextAppearance = { 0x7f010029, 0x7f01002a, 0x7f01002b,
                0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030 };

        public static final int TextAppearance_swi_textColor = 0;
        public static final int TextAppearance_swi_textSize = 1;
        public static final int TextAppearance_swi_textStyle = 2;
        public static final int TextAppearance_typeface = 3;
        public static final int TextAppearance_textColorHighlight = 4;
        public static final int TextAppearance_textColorHint = 5;
        public static final int TextAppearance_textColorLink = 6;
        public static final int TextAppearance_textAllCaps = 7;
    }
}
