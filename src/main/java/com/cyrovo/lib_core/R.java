package com.cyrovo.lib_core;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialog_fragment_common_in = 2130771997;
        public static final int dialog_fragment_common_out = 2130771998;

        private anim() {
        }
    }

    public static final class attr {
        public static final int cyrovo_backgroundColor = 2130969249;
        public static final int cyrovo_banner_auto_loop = 2130969250;
        public static final int cyrovo_banner_infinite_loop = 2130969251;
        public static final int cyrovo_banner_loop_time = 2130969252;
        public static final int cyrovo_banner_scroll_time = 2130969253;
        public static final int cyrovo_borderColor = 2130969254;
        public static final int cyrovo_borderWidth = 2130969255;
        public static final int cyrovo_centerText = 2130969256;
        public static final int cyrovo_centerTextColor = 2130969257;
        public static final int cyrovo_centerTextSize = 2130969258;
        public static final int cyrovo_circle_background_progress_color = 2130969259;
        public static final int cyrovo_circle_foreground_progress_color = 2130969260;
        public static final int cyrovo_circle_progress_width = 2130969261;
        public static final int cyrovo_circle_text_color = 2130969262;
        public static final int cyrovo_circle_text_size = 2130969263;
        public static final int cyrovo_dot_radius = 2130969264;
        public static final int cyrovo_dot_selected_color = 2130969265;
        public static final int cyrovo_dot_span = 2130969266;
        public static final int cyrovo_dot_unselected_color = 2130969267;
        public static final int cyrovo_general_shadow_alpha = 2130969268;
        public static final int cyrovo_general_shadow_elevation = 2130969269;
        public static final int cyrovo_imageSrc = 2130969270;
        public static final int cyrovo_isRadiusAdjustBounds = 2130969272;
        public static final int cyrovo_leftImageView = 2130969273;
        public static final int cyrovo_max_height = 2130969274;
        public static final int cyrovo_msg_backgroundColor = 2130969276;
        public static final int cyrovo_msg_cornerRadius = 2130969277;
        public static final int cyrovo_msg_isRadiusHalfHeight = 2130969278;
        public static final int cyrovo_msg_isWidthHeightEqual = 2130969279;
        public static final int cyrovo_msg_strokeColor = 2130969280;
        public static final int cyrovo_msg_strokeWidth = 2130969281;
        public static final int cyrovo_radius = 2130969282;
        public static final int cyrovo_radiusBottomLeft = 2130969283;
        public static final int cyrovo_radiusBottomRight = 2130969284;
        public static final int cyrovo_radiusTopLeft = 2130969285;
        public static final int cyrovo_radiusTopRight = 2130969286;
        public static final int cyrovo_rightImageView = 2130969287;
        public static final int cyrovo_rightText = 2130969288;
        public static final int cyrovo_rightTextColor = 2130969289;
        public static final int cyrovo_rightTextSize = 2130969290;
        public static final int cyrovo_showBottomLine = 2130969291;
        public static final int cyrovo_tipText = 2130969292;

        private attr() {
        }
    }

    public static final class color {
        public static final int common_black_color = 2131099747;
        public static final int common_gray_color = 2131099759;
        public static final int common_pink_color = 2131099760;
        public static final int common_purple_color = 2131099761;
        public static final int common_red_color = 2131099762;
        public static final int common_tab_indicator_color = 2131099763;
        public static final int common_tabbar_color = 2131099764;
        public static final int common_tabbar_color_171721 = 2131099765;
        public static final int common_transparent_color = 2131099766;
        public static final int common_white_color = 2131099767;
        public static final int status_layout_background_color = 2131100563;
        public static final int status_layout_tip_text_color = 2131100564;

        private color() {
        }
    }

    public static final class dimen {
        public static final int common_toolbar_height = 2131165307;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int btn_bg_gradient = 2131230871;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom_line;
        public static final int fl_container;
        public static final int img_left;
        public static final int img_right;
        public static final int iv_status_image;
        public static final int linear_dialog_web;
        public static final int linear_web = 2131362366;
        public static final int ll_base_root;
        public static final int ll_content;
        public static final int lottie_loading;
        public static final int lottie_progress;
        public static final int progressbar;
        public static final int recyclerView;
        public static final int refreshLayout = 2131362613;
        public static final int rl_content;
        public static final int rtv_cancel;
        public static final int rtv_cur_select;
        public static final int rtv_left;
        public static final int rtv_refresh;
        public static final int rtv_right;
        public static final int status_empty_ll = 2131362762;
        public static final int status_error_ll = 2131362763;
        public static final int statusbar_view = 2131362765;
        public static final int toolBarView;
        public static final int translucent_view = 2131362846;
        public static final int tv_center;
        public static final int tv_content;
        public static final int tv_left;
        public static final int tv_right;
        public static final int tv_status_text;
        public static final int tv_text;
        public static final int tv_title;
        public static final int vs_toolbar;
        public static final int wheelView;
        public static final int wheelView_center;
        public static final int wheelView_left;
        public static final int wheelView_right;

        static {
            bottom_line = 2131361943;
            fl_container = 2131362191;
            img_left = 2131362246;
            img_right = 2131362253;
            iv_status_image = 2131362321;
            linear_dialog_web = 2131362357;
            ll_base_root = 2131362373;
            ll_content = 2131362374;
            lottie_loading = 2131362393;
            lottie_progress = 2131362394;
            progressbar = 2131362588;
            recyclerView = 2131362611;
            rl_content = 2131362624;
            rtv_cancel = 2131362637;
            rtv_cur_select = 2131362638;
            rtv_left = 2131362640;
            rtv_refresh = 2131362644;
            rtv_right = 2131362645;
            toolBarView = 2131362827;
            tv_center = 2131362873;
            tv_content = 2131362889;
            tv_left = 2131362937;
            tv_right = 2131362990;
            tv_status_text = 2131363002;
            tv_text = 2131363015;
            tv_title = 2131363017;
            vs_toolbar = 2131363090;
            wheelView = 2131363098;
            wheelView_center = 2131363099;
            wheelView_left = 2131363100;
            wheelView_right = 2131363101;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_base;
        public static final int activity_common_web;
        public static final int common_recyclerview_list;
        public static final int dialog_common_loading;
        public static final int dialog_common_progress;
        public static final int dialog_common_simple_list;
        public static final int dialog_common_web;
        public static final int dialog_fragment_base;
        public static final int dialog_menu_select;
        public static final int dialog_simple_confirm;
        public static final int fragment_base;
        public static final int include_common_black171721_toolbar;
        public static final int include_common_black_toolbar;
        public static final int include_common_white_toolbar;
        public static final int include_default_no_refresh_recyclerview_list;
        public static final int include_default_recyclerview_list;
        public static final int item_bottom_sheet;
        public static final int item_menu_select;
        public static final int layout_status_layout_manager_loading;
        public static final int popup_double_wheel;
        public static final int popup_single_wheel;
        public static final int popup_triple_wheel;
        public static final int status_layout_default_load_empty;
        public static final int status_layout_default_load_error;
        public static final int status_layout_default_net_disconnect;
        public static final int view_status_layout;
        public static final int view_toolbar;

        static {
            activity_base = 2131558428;
            activity_common_web = 2131558429;
            common_recyclerview_list = 2131558474;
            dialog_common_loading = 2131558492;
            dialog_common_progress = 2131558493;
            dialog_common_simple_list = 2131558494;
            dialog_common_web = 2131558495;
            dialog_fragment_base = 2131558497;
            dialog_menu_select = 2131558501;
            dialog_simple_confirm = 2131558506;
            fragment_base = 2131558522;
            include_common_black171721_toolbar = 2131558541;
            include_common_black_toolbar = 2131558542;
            include_common_white_toolbar = 2131558543;
            include_default_no_refresh_recyclerview_list = 2131558544;
            include_default_recyclerview_list = 2131558545;
            item_bottom_sheet = 2131558558;
            item_menu_select = 2131558577;
            layout_status_layout_manager_loading = 2131558601;
            popup_double_wheel = 2131558685;
            popup_single_wheel = 2131558686;
            popup_triple_wheel = 2131558687;
            status_layout_default_load_empty = 2131558716;
            status_layout_default_load_error = 2131558717;
            status_layout_default_net_disconnect = 2131558718;
            view_status_layout = 2131558750;
            view_toolbar = 2131558751;
        }

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_common_back_black = 2131755039;
        public static final int ic_common_back_white = 2131755040;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int status_layout_load_empty = 2131952292;
        public static final int status_layout_load_error = 2131952293;
        public static final int status_layout_manager_loading = 2131952294;
        public static final int status_layout_net_disconnect = 2131952295;

        private string() {
        }
    }

    public static final class style {
        public static final int BottomSheetDialog;
        public static final int CustomDialog;
        public static final int DefaultTranslucentTheme = 2132017445;
        public static final int bottomSheetStyleWrapper = 2132018349;
        public static final int dialogFragmentCommonAnim;
        public static final int shapeCircle = 2132018351;
        public static final int shapeRoundedCorner1 = 2132018352;
        public static final int shapeRoundedCorner10 = 2132018353;
        public static final int shapeRoundedCorner11 = 2132018354;
        public static final int shapeRoundedCorner12 = 2132018355;
        public static final int shapeRoundedCorner13 = 2132018356;
        public static final int shapeRoundedCorner14 = 2132018357;
        public static final int shapeRoundedCorner15 = 2132018358;
        public static final int shapeRoundedCorner16 = 2132018359;
        public static final int shapeRoundedCorner17 = 2132018360;
        public static final int shapeRoundedCorner18 = 2132018361;
        public static final int shapeRoundedCorner19 = 2132018362;
        public static final int shapeRoundedCorner2 = 2132018363;
        public static final int shapeRoundedCorner20 = 2132018364;
        public static final int shapeRoundedCorner21 = 2132018365;
        public static final int shapeRoundedCorner22 = 2132018366;
        public static final int shapeRoundedCorner23 = 2132018367;
        public static final int shapeRoundedCorner24 = 2132018368;
        public static final int shapeRoundedCorner25 = 2132018369;
        public static final int shapeRoundedCorner26 = 2132018370;
        public static final int shapeRoundedCorner27 = 2132018371;
        public static final int shapeRoundedCorner28 = 2132018372;
        public static final int shapeRoundedCorner29 = 2132018373;
        public static final int shapeRoundedCorner3 = 2132018374;
        public static final int shapeRoundedCorner30 = 2132018375;
        public static final int shapeRoundedCorner4 = 2132018376;
        public static final int shapeRoundedCorner5 = 2132018377;
        public static final int shapeRoundedCorner6 = 2132018378;
        public static final int shapeRoundedCorner7 = 2132018379;
        public static final int shapeRoundedCorner8 = 2132018380;
        public static final int shapeRoundedCorner9 = 2132018381;

        static {
            BottomSheetDialog = 2132017435;
            CustomDialog = 2132017444;
            dialogFragmentCommonAnim = 2132018350;
        }

        private style() {
        }
    }

    public static final class styleable {
        public static final int CyroVoBanner_cyrovo_banner_auto_loop = 0;
        public static final int CyroVoBanner_cyrovo_banner_infinite_loop = 1;
        public static final int CyroVoBanner_cyrovo_banner_loop_time = 2;
        public static final int CyroVoBanner_cyrovo_banner_scroll_time = 3;
        public static final int CyroVoCircleBar_cyrovo_circle_background_progress_color = 0;
        public static final int CyroVoCircleBar_cyrovo_circle_foreground_progress_color = 1;
        public static final int CyroVoCircleBar_cyrovo_circle_progress_width = 2;
        public static final int CyroVoCircleBar_cyrovo_circle_text_color = 3;
        public static final int CyroVoCircleBar_cyrovo_circle_text_size = 4;
        public static final int CyroVoDotView_cyrovo_dot_radius = 0;
        public static final int CyroVoDotView_cyrovo_dot_selected_color = 1;
        public static final int CyroVoDotView_cyrovo_dot_span = 2;
        public static final int CyroVoDotView_cyrovo_dot_unselected_color = 3;
        public static final int CyroVoMaxHeightRecyclerView_cyrovo_max_height = 0;
        public static final int CyroVoMsgView_cyrovo_msg_backgroundColor = 0;
        public static final int CyroVoMsgView_cyrovo_msg_cornerRadius = 1;
        public static final int CyroVoMsgView_cyrovo_msg_isRadiusHalfHeight = 2;
        public static final int CyroVoMsgView_cyrovo_msg_isWidthHeightEqual = 3;
        public static final int CyroVoMsgView_cyrovo_msg_strokeColor = 4;
        public static final int CyroVoMsgView_cyrovo_msg_strokeWidth = 5;
        public static final int CyroVoRoundButton_cyrovo_backgroundColor = 0;
        public static final int CyroVoRoundButton_cyrovo_borderColor = 1;
        public static final int CyroVoRoundButton_cyrovo_borderWidth = 2;
        public static final int CyroVoRoundButton_cyrovo_isRadiusAdjustBounds = 3;
        public static final int CyroVoRoundButton_cyrovo_radius = 4;
        public static final int CyroVoRoundButton_cyrovo_radiusBottomLeft = 5;
        public static final int CyroVoRoundButton_cyrovo_radiusBottomRight = 6;
        public static final int CyroVoRoundButton_cyrovo_radiusTopLeft = 7;
        public static final int CyroVoRoundButton_cyrovo_radiusTopRight = 8;
        public static final int CyroVoRoundFrameLayout_cyrovo_backgroundColor = 0;
        public static final int CyroVoRoundFrameLayout_cyrovo_borderColor = 1;
        public static final int CyroVoRoundFrameLayout_cyrovo_borderWidth = 2;
        public static final int CyroVoRoundFrameLayout_cyrovo_isRadiusAdjustBounds = 3;
        public static final int CyroVoRoundFrameLayout_cyrovo_radius = 4;
        public static final int CyroVoRoundFrameLayout_cyrovo_radiusBottomLeft = 5;
        public static final int CyroVoRoundFrameLayout_cyrovo_radiusBottomRight = 6;
        public static final int CyroVoRoundFrameLayout_cyrovo_radiusTopLeft = 7;
        public static final int CyroVoRoundFrameLayout_cyrovo_radiusTopRight = 8;
        public static final int CyroVoRoundLinearLayout_cyrovo_backgroundColor = 0;
        public static final int CyroVoRoundLinearLayout_cyrovo_borderColor = 1;
        public static final int CyroVoRoundLinearLayout_cyrovo_borderWidth = 2;
        public static final int CyroVoRoundLinearLayout_cyrovo_isRadiusAdjustBounds = 3;
        public static final int CyroVoRoundLinearLayout_cyrovo_radius = 4;
        public static final int CyroVoRoundLinearLayout_cyrovo_radiusBottomLeft = 5;
        public static final int CyroVoRoundLinearLayout_cyrovo_radiusBottomRight = 6;
        public static final int CyroVoRoundLinearLayout_cyrovo_radiusTopLeft = 7;
        public static final int CyroVoRoundLinearLayout_cyrovo_radiusTopRight = 8;
        public static final int CyroVoRoundRelativeLayout_cyrovo_backgroundColor = 0;
        public static final int CyroVoRoundRelativeLayout_cyrovo_borderColor = 1;
        public static final int CyroVoRoundRelativeLayout_cyrovo_borderWidth = 2;
        public static final int CyroVoRoundRelativeLayout_cyrovo_isRadiusAdjustBounds = 3;
        public static final int CyroVoRoundRelativeLayout_cyrovo_radius = 4;
        public static final int CyroVoRoundRelativeLayout_cyrovo_radiusBottomLeft = 5;
        public static final int CyroVoRoundRelativeLayout_cyrovo_radiusBottomRight = 6;
        public static final int CyroVoRoundRelativeLayout_cyrovo_radiusTopLeft = 7;
        public static final int CyroVoRoundRelativeLayout_cyrovo_radiusTopRight = 8;
        public static final int CyroVoStatusLayout_cyrovo_imageSrc = 0;
        public static final int CyroVoStatusLayout_cyrovo_tipText = 1;
        public static final int CyroVoToolbarView_cyrovo_centerText = 0;
        public static final int CyroVoToolbarView_cyrovo_centerTextColor = 1;
        public static final int CyroVoToolbarView_cyrovo_centerTextSize = 2;
        public static final int CyroVoToolbarView_cyrovo_leftImageView = 3;
        public static final int CyroVoToolbarView_cyrovo_rightImageView = 4;
        public static final int CyroVoToolbarView_cyrovo_rightText = 5;
        public static final int CyroVoToolbarView_cyrovo_rightTextColor = 6;
        public static final int CyroVoToolbarView_cyrovo_rightTextSize = 7;
        public static final int CyroVoToolbarView_cyrovo_showBottomLine = 8;
        public static final int[] CyroVoBanner;
        public static final int[] CyroVoCircleBar;
        public static final int[] CyroVoDotView;
        public static final int[] CyroVoMaxHeightRecyclerView;
        public static final int[] CyroVoMsgView;
        public static final int[] CyroVoRoundButton;
        public static final int[] CyroVoRoundFrameLayout;
        public static final int[] CyroVoRoundLinearLayout;
        public static final int[] CyroVoRoundRelativeLayout;
        public static final int[] CyroVoStatusLayout;
        public static final int[] CyroVoToolbarView;

        static {
            int[] bannerAttrs = new int[4];
            bannerAttrs[0] = 2130969250;
            bannerAttrs[1] = 2130969251;
            bannerAttrs[2] = 2130969252;
            bannerAttrs[3] = 2130969253;
            CyroVoBanner = bannerAttrs;
            int[] circleBarAttrs = new int[5];
            circleBarAttrs[0] = 2130969259;
            circleBarAttrs[1] = 2130969260;
            circleBarAttrs[2] = 2130969261;
            circleBarAttrs[3] = 2130969262;
            circleBarAttrs[4] = 2130969263;
            CyroVoCircleBar = circleBarAttrs;
            int[] dotViewAttrs = new int[4];
            dotViewAttrs[0] = 2130969264;
            dotViewAttrs[1] = 2130969265;
            dotViewAttrs[2] = 2130969266;
            dotViewAttrs[3] = 2130969267;
            CyroVoDotView = dotViewAttrs;
            CyroVoMaxHeightRecyclerView = new int[]{2130969274};
            int[] msgViewAttrs = new int[6];
            msgViewAttrs[0] = 2130969276;
            msgViewAttrs[1] = 2130969277;
            msgViewAttrs[2] = 2130969278;
            msgViewAttrs[3] = 2130969279;
            msgViewAttrs[4] = 2130969280;
            msgViewAttrs[5] = 2130969281;
            CyroVoMsgView = msgViewAttrs;
            int[] roundButtonAttrs = new int[9];
            roundButtonAttrs[0] = 2130969249;
            roundButtonAttrs[1] = 2130969254;
            roundButtonAttrs[2] = 2130969255;
            roundButtonAttrs[3] = 2130969272;
            roundButtonAttrs[4] = 2130969282;
            roundButtonAttrs[5] = 2130969283;
            roundButtonAttrs[6] = 2130969284;
            roundButtonAttrs[7] = 2130969285;
            roundButtonAttrs[8] = 2130969286;
            CyroVoRoundButton = roundButtonAttrs;
            int[] roundFrameLayoutAttrs = new int[9];
            roundFrameLayoutAttrs[0] = 2130969249;
            roundFrameLayoutAttrs[1] = 2130969254;
            roundFrameLayoutAttrs[2] = 2130969255;
            roundFrameLayoutAttrs[3] = 2130969272;
            roundFrameLayoutAttrs[4] = 2130969282;
            roundFrameLayoutAttrs[5] = 2130969283;
            roundFrameLayoutAttrs[6] = 2130969284;
            roundFrameLayoutAttrs[7] = 2130969285;
            roundFrameLayoutAttrs[8] = 2130969286;
            CyroVoRoundFrameLayout = roundFrameLayoutAttrs;
            int[] roundLinearLayoutAttrs = new int[9];
            roundLinearLayoutAttrs[0] = 2130969249;
            roundLinearLayoutAttrs[1] = 2130969254;
            roundLinearLayoutAttrs[2] = 2130969255;
            roundLinearLayoutAttrs[3] = 2130969272;
            roundLinearLayoutAttrs[4] = 2130969282;
            roundLinearLayoutAttrs[5] = 2130969283;
            roundLinearLayoutAttrs[6] = 2130969284;
            roundLinearLayoutAttrs[7] = 2130969285;
            roundLinearLayoutAttrs[8] = 2130969286;
            CyroVoRoundLinearLayout = roundLinearLayoutAttrs;
            int[] roundRelativeLayoutAttrs = new int[9];
            roundRelativeLayoutAttrs[0] = 2130969249;
            roundRelativeLayoutAttrs[1] = 2130969254;
            roundRelativeLayoutAttrs[2] = 2130969255;
            roundRelativeLayoutAttrs[3] = 2130969272;
            roundRelativeLayoutAttrs[4] = 2130969282;
            roundRelativeLayoutAttrs[5] = 2130969283;
            roundRelativeLayoutAttrs[6] = 2130969284;
            roundRelativeLayoutAttrs[7] = 2130969285;
            roundRelativeLayoutAttrs[8] = 2130969286;
            CyroVoRoundRelativeLayout = roundRelativeLayoutAttrs;
            CyroVoStatusLayout = new int[]{2130969270, 2130969292};
            int[] toolbarViewAttrs = new int[9];
            toolbarViewAttrs[0] = 2130969256;
            toolbarViewAttrs[1] = 2130969257;
            toolbarViewAttrs[2] = 2130969258;
            toolbarViewAttrs[3] = 2130969273;
            toolbarViewAttrs[4] = 2130969287;
            toolbarViewAttrs[5] = 2130969288;
            toolbarViewAttrs[6] = 2130969289;
            toolbarViewAttrs[7] = 2130969290;
            toolbarViewAttrs[8] = 2130969291;
            CyroVoToolbarView = toolbarViewAttrs;
        }

        private styleable() {
        }
    }
}
