package com.velralio.framework.trip;

public final class R {
    public static final class anim {
        public static final int framework_base_slide_in_from_bottom = 2130968579;
        public static final int framework_base_slide_in_from_top = 2130968580;
        public static final int framework_base_slide_out_to_bottom = 2130968581;
        public static final int framework_base_slide_out_to_top = 2130968582;
        public static final int framework_dialog_loading = 2130968583;
        public static final int framework_push_left_in = 2130968584;
        public static final int framework_push_left_out = 2130968585;
        public static final int framework_push_right_out = 2130968586;
    }

    public static final class attr {
        public static final int border_color = 2130771970;
        public static final int border_width = 2130771969;
        public static final int corner_radius = 2130771968;
        public static final int cover_border_color = 2130771972;
        public static final int cover_border_width = 2130771971;
        public static final int header = 2130771997;
        public static final int headerHeight = 2130771998;
        public static final int headerVisibleHeight = 2130771999;
        public static final int msv_emptyView = 2130771975;
        public static final int msv_errorView = 2130771976;
        public static final int msv_loadingView = 2130771974;
        public static final int msv_viewState = 2130771977;
        public static final int ptrAdapterViewBackground = 2130771994;
        public static final int ptrAnimationStyle = 2130771990;
        public static final int ptrDrawable = 2130771984;
        public static final int ptrDrawableBottom = 2130771996;
        public static final int ptrDrawableEnd = 2130771986;
        public static final int ptrDrawableStart = 2130771985;
        public static final int ptrDrawableTop = 2130771995;
        public static final int ptrHeaderBackground = 2130771979;
        public static final int ptrHeaderSubTextColor = 2130771981;
        public static final int ptrHeaderTextAppearance = 2130771988;
        public static final int ptrHeaderTextColor = 2130771980;
        public static final int ptrListViewExtrasEnabled = 2130771992;
        public static final int ptrMode = 2130771982;
        public static final int ptrOverScroll = 2130771987;
        public static final int ptrRefreshableViewBackground = 2130771978;
        public static final int ptrRotateDrawableWhilePulling = 2130771993;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771991;
        public static final int ptrShowIndicator = 2130771983;
        public static final int ptrSubHeaderTextAppearance = 2130771989;
        public static final int round_background = 2130771973;
        public static final int swi_textColor = 2130772009;
        public static final int swi_textSize = 2130772010;
        public static final int swi_textStyle = 2130772011;
        public static final int switchMinWidth = 2130772007;
        public static final int switchPadding = 2130772008;
        public static final int switchStyle = 2130772000;
        public static final int switchTextAppearance = 2130772006;
        public static final int textAllCaps = 2130772016;
        public static final int textColorHighlight = 2130772013;
        public static final int textColorHint = 2130772014;
        public static final int textColorLink = 2130772015;
        public static final int textOff = 2130772004;
        public static final int textOn = 2130772003;
        public static final int thumb = 2130772001;
        public static final int thumbTextPadding = 2130772005;
        public static final int track = 2130772002;
        public static final int typeface = 2130772012;
    }

    public static final class color {
        public static final int background_color = 2131099651;
        public static final int black = 2131099649;
        public static final int theme_color = 2131099652;
        public static final int theme_color_dark = 2131099653;
        public static final int theme_color_yellow = 2131099654;
        public static final int title_text_color = 2131099655;
        public static final int toast_background = 2131099656;
        public static final int transparent = 2131099648;
        public static final int white = 2131099650;
    }

    public static final class dimen {
        public static final int header_footer_left_right_padding = 2131165187;
        public static final int header_footer_top_bottom_padding = 2131165188;
        public static final int indicator_corner_radius = 2131165185;
        public static final int indicator_internal_padding = 2131165186;
        public static final int indicator_right_padding = 2131165184;
    }

    public static final class drawable {
        public static final int elongshare_blockbtm_bottom_bg = 2130837585;
        public static final int framework_base_icon_back_selector = 2130837606;
        public static final int framework_base_title_back = 2130837607;
        public static final int framework_button_dialog_confirm_pressed = 2130837608;
        public static final int framework_button_dialog_confirm_white_normal = 2130837609;
        public static final int framework_button_dialog_confirm_white_selecter = 2130837610;
        public static final int framework_button_dialog_loading_cancel_narmal = 2130837611;
        public static final int framework_button_dialog_loading_cancel_selector = 2130837612;
        public static final int framework_button_dialog_text_selecter = 2130837613;
        public static final int framework_button_orange_bg_highlight = 2130837614;
        public static final int framework_button_orange_bg_normal = 2130837615;
        public static final int framework_default_ptr_flip = 2130837616;
        public static final int framework_default_ptr_rotate = 2130837617;
        public static final int framework_dialog_bg = 2130837618;
        public static final int framework_dialog_button_gray = 2130837619;
        public static final int framework_dialog_loading_bg = 2130837620;
        public static final int framework_elongshare_blockbtm_bottom = 2130837621;
        public static final int framework_elongshare_blockbtm_bottom_pressed = 2130837622;
        public static final int framework_elongshare_icon_sms = 2130837623;
        public static final int framework_elongshare_icon_weixin = 2130837624;
        public static final int framework_elongshare_icon_weixinfriendzone = 2130837625;
        public static final int framework_elongshare_navbg = 2130837626;
        public static final int framework_elongshare_order_status_bg = 2130837627;
        public static final int framework_elongshare_pop_cancel = 2130837628;
        public static final int framework_elongshare_split_line = 2130837629;
        public static final int framework_gray_bg = 2130837630;
        public static final int framework_gray_troke_bg = 2130837631;
        public static final int framework_indicator_arrow = 2130837632;
        public static final int framework_indicator_bg_bottom = 2130837633;
        public static final int framework_indicator_bg_top = 2130837634;
        public static final int framework_logo_loading1 = 2130837635;
        public static final int framework_logo_loading2 = 2130837636;
        public static final int framework_orange_bg_selector = 2130837637;
        public static final int framework_switch_inner = 2130837638;
        public static final int framework_switch_track = 2130837639;
        public static final int framework_theme_color_bg = 2130837640;
        public static final int framework_yellow_troke_bg = 2130837641;
        public static final int switch_thumb = 2130837857;
        public static final int switch_track_off = 2130837858;
        public static final int switch_track_on = 2130837859;
    }

    public static final class id {
        public static final int bold = 2131230748;
        public static final int both = 2131230739;
        public static final int bottom_popup_auto_select_close = 2131230861;
        public static final int bottom_popup_title = 2131230812;
        public static final int content = 2131230735;
        public static final int content_layout = 2131230847;
        public static final int dialog_body = 2131230850;
        public static final int dialog_button_container = 2131230852;
        public static final int dialog_close_button = 2131230859;
        public static final int dialog_line2_button = 2131230854;
        public static final int dialog_line_button = 2131230853;
        public static final int dialog_loading = 2131230858;
        public static final int dialog_loading_container = 2131230857;
        public static final int dialog_message = 2131230831;
        public static final int dialog_message_container = 2131230851;
        public static final int dialog_negative_button = 2131230834;
        public static final int dialog_neutral_button = 2131230855;
        public static final int dialog_positive_button = 2131230833;
        public static final int dialog_title = 2131230830;
        public static final int dialog_title_container = 2131230829;
        public static final int disabled = 2131230740;
        public static final int empty = 2131230736;
        public static final int error = 2131230737;
        public static final int fl_inner = 2131230864;
        public static final int flip = 2131230746;
        public static final int gridview = 2131230720;
        public static final int italic = 2131230749;
        public static final int iv_closs = 2131230856;
        public static final int leftText = 2131230871;
        public static final int loading = 2131230738;
        public static final int manualOnly = 2131230741;
        public static final int monospace = 2131230751;
        public static final int multiStateView = 2131230849;
        public static final int normal = 2131230750;
        public static final int popup_multicheck_list = 2131230860;
        public static final int pullDownFromTop = 2131230742;
        public static final int pullFromEnd = 2131230743;
        public static final int pullFromStart = 2131230744;
        public static final int pullUpFromBottom = 2131230745;
        public static final int pull_to_refresh_image = 2131230865;
        public static final int pull_to_refresh_progress = 2131230866;
        public static final int pull_to_refresh_sub_text = 2131230868;
        public static final int pull_to_refresh_text = 2131230867;
        public static final int rightText = 2131230872;
        public static final int rotate = 2131230747;
        public static final int sans = 2131230752;
        public static final int scrollview = 2131230722;
        public static final int serif = 2131230753;
        public static final int share_list_item_icon = 2131230862;
        public static final int share_list_item_textview = 2131230863;
        public static final int title = 2131230873;
        public static final int toast_text = 2131230869;
        public static final int topBar = 2131230870;
        public static final int webview = 2131230721;
        public static final int wrapper = 2131230848;
    }

    public static final class layout {
        public static final int framework_activity_base_layout = 2130903070;
        public static final int framework_activity_load_layout = 2130903071;
        public static final int framework_dialog_confirm = 2130903072;
        public static final int framework_dialog_loading = 2130903073;
        public static final int framework_elongshare_bottom_popup_auto_select_header = 2130903074;
        public static final int framework_elongshare_popup_multicheck_list_auto_select = 2130903075;
        public static final int framework_elongshare_share_list_item = 2130903076;
        public static final int framework_pull_to_refresh_header_horizontal = 2130903077;
        public static final int framework_pull_to_refresh_header_vertical = 2130903078;
        public static final int framework_toast_layout = 2130903079;
        public static final int framework_widget_top_bar_layout = 2130903080;
    }

    public static final class string {
        public static final int app_name = 2131296262;
        public static final int cancel = 2131296269;
        public static final int confirm = 2131296268;
        public static final int dial = 2131296271;
        public static final int go_on = 2131296270;
        public static final int loading_text = 2131296272;
        public static final int network_setting = 2131296267;
        public static final int network_unavailable = 2131296265;
        public static final int network_unavailable_prompt = 2131296266;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131296259;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131296261;
        public static final int pull_to_refresh_from_bottom_release_label = 2131296260;
        public static final int pull_to_refresh_pull_label = 2131296256;
        public static final int pull_to_refresh_refreshing_label = 2131296258;
        public static final int pull_to_refresh_release_label = 2131296257;
        public static final int switch_off = 2131296264;
        public static final int switch_on = 2131296263;
    }

    public static final class style {
        public static final int Switch_style = 2131361794;
        public static final int framework_progress_loading = 2131361792;
        public static final int widget_top_text_style = 2131361793;
    }

    public static final class styleable {
        public static final int CircleImageView_android_scaleType = 0;
        public static final int CircleImageView_border_color = 3;
        public static final int CircleImageView_border_width = 2;
        public static final int CircleImageView_corner_radius = 1;
        public static final int CircleImageView_cover_border_color = 5;
        public static final int CircleImageView_cover_border_width = 4;
        public static final int CircleImageView_round_background = 6;
        public static final int MultiStateView_msv_emptyView = 1;
        public static final int MultiStateView_msv_errorView = 2;
        public static final int MultiStateView_msv_loadingView = 0;
        public static final int MultiStateView_msv_viewState = 3;
        public static final int PullScrollView_header = 0;
        public static final int PullScrollView_headerHeight = 1;
        public static final int PullScrollView_headerVisibleHeight = 2;
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int Switch_Style_switchStyle = 0;
        public static final int Switch_switchMinWidth = 6;
        public static final int Switch_switchPadding = 7;
        public static final int Switch_switchTextAppearance = 5;
        public static final int Switch_textOff = 3;
        public static final int Switch_textOn = 2;
        public static final int Switch_thumb = 0;
        public static final int Switch_thumbTextPadding = 4;
        public static final int Switch_track = 1;
        public static final int TextAppearance_swi_textColor = 0;
        public static final int TextAppearance_swi_textSize = 1;
        public static final int TextAppearance_swi_textStyle = 2;
        public static final int TextAppearance_textAllCaps = 7;
        public static final int TextAppearance_textColorHighlight = 4;
        public static final int TextAppearance_textColorHint = 5;
        public static final int TextAppearance_textColorLink = 6;
        public static final int TextAppearance_typeface = 3;
        public static final int[] CircleImageView = new int[]{16843037, R.attr.corner_radius, R.attr.border_width, R.attr.border_color, R.attr.cover_border_width, R.attr.cover_border_color, R.attr.round_background};
        public static final int[] MultiStateView = new int[]{R.attr.msv_loadingView, R.attr.msv_emptyView, R.attr.msv_errorView, R.attr.msv_viewState};
        public static final int[] PullScrollView = new int[]{R.attr.header, R.attr.headerHeight, R.attr.headerVisibleHeight};
        public static final int[] PullToRefresh = new int[]{R.attr.ptrRefreshableViewBackground, R.attr.ptrHeaderBackground, R.attr.ptrHeaderTextColor, R.attr.ptrHeaderSubTextColor, R.attr.ptrMode, R.attr.ptrShowIndicator, R.attr.ptrDrawable, R.attr.ptrDrawableStart, R.attr.ptrDrawableEnd, R.attr.ptrOverScroll, R.attr.ptrHeaderTextAppearance, R.attr.ptrSubHeaderTextAppearance, R.attr.ptrAnimationStyle, R.attr.ptrScrollingWhileRefreshingEnabled, R.attr.ptrListViewExtrasEnabled, R.attr.ptrRotateDrawableWhilePulling, R.attr.ptrAdapterViewBackground, R.attr.ptrDrawableTop, R.attr.ptrDrawableBottom};
        public static final int[] Switch = new int[]{R.attr.thumb, R.attr.track, R.attr.textOn, R.attr.textOff, R.attr.thumbTextPadding, R.attr.switchTextAppearance, R.attr.switchMinWidth, R.attr.switchPadding};
        public static final int[] Switch_Style = new int[]{R.attr.switchStyle};
        public static final int[] TextAppearance = new int[]{R.attr.swi_textColor, R.attr.swi_textSize, R.attr.swi_textStyle, R.attr.typeface, R.attr.textColorHighlight, R.attr.textColorHint, R.attr.textColorLink, R.attr.textAllCaps};
    }
}
