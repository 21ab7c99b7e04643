package com.jalnotra.loveplatform;

public final class R {
  private R() {}

  public static final class anim {
    public static final int notice_in = 0x7f01002d;

    public static final int notice_out = 0x7f01002e;

    private anim() {}
  }

  public static final class attr {
    public static final int charIncrease = 0x7f0400e3;

    public static final int cyrovo_img_gap = 0x7f0402b7;

    public static final int cyrovo_max_size = 0x7f0402bb;

    public static final int pic_max_count = 0x7f04040b;

    public static final int pic_span_count = 0x7f04040c;

    public static final int pic_span_padding = 0x7f04040d;

    public static final int typerSpeed = 0x7f0405af;

    private attr() {}
  }

  public static final class color {
    public static final int background_comment_F2F2F5 = 0x7f06001d;

    public static final int background_f5f6fa = 0x7f06001e;

    public static final int background_f5f6fa_line = 0x7f06001f;

    public static final int black = 0x7f060025;

    public static final int black_171721 = 0x7f060026;

    public static final int black_252525 = 0x7f060027;

    public static final int black_3 = 0x7f060028;

    public static final int black_333333 = 0x7f060029;

    public static final int black_666666 = 0x7f06002a;

    public static final int black_86868B = 0x7f06002b;

    public static final int black_B5B5B5 = 0x7f06002c;

    public static final int black_discover_hot_505050 = 0x7f06002d;

    public static final int black_tab_2c2c2e = 0x7f06002e;

    public static final int blue_50599f = 0x7f06002f;

    public static final int blue_747ec9 = 0x7f060030;

    public static final int blue_8280B2 = 0x7f060031;

    public static final int blue_A0A5D5 = 0x7f060032;

    public static final int blue_membership_438EFF = 0x7f060033;

    public static final int blue_tablayout_6DA3FD = 0x7f060034;

    public static final int blue_user_comment_6DA3FD = 0x7f060035;

    public static final int clr_50a4ff = 0x7f06005a;

    public static final int clr_50a4ff_pre = 0x7f06005b;

    public static final int colorPrimary = 0x7f06005e;

    public static final int colorPrimaryDark = 0x7f06005f;

    public static final int edit_text_color_c4cde5 = 0x7f0600a6;

    public static final int gray_2E2C37 = 0x7f0600b3;

    public static final int gray_3B3B3F = 0x7f0600b4;

    public static final int gray_818181 = 0x7f0600b5;

    public static final int gray_858585 = 0x7f0600b6;

    public static final int gray_85888C = 0x7f0600b7;

    public static final int gray_8FA3B5 = 0x7f0600b8;

    public static final int gray_999999 = 0x7f0600b9;

    public static final int gray_A1A4AA = 0x7f0600ba;

    public static final int gray_DEDEDE = 0x7f0600bb;

    public static final int gray_d8d8d8 = 0x7f0600bc;

    public static final int gray_e7e7e7 = 0x7f0600bd;

    public static final int gray_e8e8e8 = 0x7f0600be;

    public static final int gray_efefef = 0x7f0600bf;

    public static final int gray_f4f4f4 = 0x7f0600c0;

    public static final int gray_line_cdcdcd = 0x7f0600c1;

    public static final int gray_pic_default = 0x7f0600c2;

    public static final int gray_tablayout_6DA3FD = 0x7f0600c3;

    public static final int orange_rechage = 0x7f060349;

    public static final int pink_FBC2DE = 0x7f06034e;

    public static final int pink_FBC2DE_Trans = 0x7f06034f;

    public static final int pink_FBC2DE_Trans_2 = 0x7f060350;

    public static final int pink_FFA9C4 = 0x7f060351;

    public static final int pink_live = 0x7f060352;

    public static final int pink_sign_FF93B5 = 0x7f060353;

    public static final int rank_num = 0x7f060388;

    public static final int red_ff5e79 = 0x7f060389;

    public static final int red_point_FE5A6A = 0x7f06038a;

    public static final int selector_gender_text = 0x7f060392;

    public static final int tab_indicator_color = 0x7f06039d;

    public static final int tab_textcolor_focus = 0x7f06039e;

    public static final int tab_textcolor_unfocus = 0x7f06039f;

    public static final int text_color_9097aa = 0x7f0603a0;

    public static final int text_color_hint = 0x7f0603a1;

    public static final int transparent = 0x7f0603a4;

    public static final int wallet_bg = 0x7f0603c6;

    public static final int white = 0x7f0603c7;

    public static final int white_FEFEFE = 0x7f0603c8;

    public static final int white_f5f8fa = 0x7f0603c9;

    public static final int white_transparent_ffffff = 0x7f0603ca;

    private color() {}
  }

  public static final class dimen {
    public static final int dialog_commom_width = 0x7f0700b4;

    public static final int dialog_common_height = 0x7f0700b5;

    public static final int dp_0_5 = 0x7f0700b8;

    public static final int dp_1 = 0x7f0700b9;

    public static final int dp_10 = 0x7f0700ba;

    public static final int dp_12 = 0x7f0700bb;

    public static final int dp_14 = 0x7f0700bc;

    public static final int dp_18 = 0x7f0700bd;

    public static final int dp_4 = 0x7f0700be;

    public static final int dp_5 = 0x7f0700bf;

    public static final int dp_6 = 0x7f0700c0;

    public static final int dp_8 = 0x7f0700c1;

    public static final int dp_9 = 0x7f0700c2;

    public static final int immersion_padding_top = 0x7f0700f0;

    public static final int sp_10 = 0x7f07036d;

    public static final int sp_11 = 0x7f07036e;

    public static final int sp_12 = 0x7f07036f;

    public static final int sp_13 = 0x7f070370;

    public static final int sp_14 = 0x7f070371;

    public static final int sp_16 = 0x7f070372;

    public static final int sp_18 = 0x7f070373;

    public static final int sp_8 = 0x7f070374;

    public static final int sp_9 = 0x7f070375;

    public static final int story_top_bg = 0x7f070376;

    public static final int tab_padding_bottom = 0x7f070377;

    public static final int tab_padding_bottom_1 = 0x7f070378;

    public static final int tab_padding_top = 0x7f070379;

    public static final int tab_padding_top_1 = 0x7f07037a;

    public static final int text_discover_drawablePadding = 0x7f07037b;

    public static final int text_drawable_padding = 0x7f07037c;

    public static final int text_groud_round_padding_left = 0x7f07037d;

    public static final int text_groud_round_padding_top = 0x7f07037e;

    public static final int text_round_padding_left = 0x7f07037f;

    public static final int text_round_padding_top = 0x7f070380;

    public static final int title_bar_height = 0x7f070381;

    public static final int title_bar_margin_top = 0x7f070382;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_corner_gray_feedback = 0x7f080085;

    public static final int bg_corner_white = 0x7f080086;

    public static final int bg_daily_task_title = 0x7f080087;

    public static final int bg_round_1f1e29_8 = 0x7f080088;

    public static final int bg_round_44dfe3_8 = 0x7f080089;

    public static final int bg_round_858585_8 = 0x7f08008a;

    public static final int bg_round_blue = 0x7f08008b;

    public static final int bg_round_blue_pre = 0x7f08008c;

    public static final int bg_round_fff_15 = 0x7f08008d;

    public static final int bg_round_gray_bg = 0x7f08008e;

    public static final int bg_round_gray_fans = 0x7f08008f;

    public static final int bg_round_pink = 0x7f080090;

    public static final int bg_round_pink_2 = 0x7f080091;

    public static final int bg_round_pink_3 = 0x7f080092;

    public static final int bg_round_pink_shop = 0x7f080093;

    public static final int bg_round_white_login = 0x7f080094;

    public static final int bg_shop_unselect = 0x7f080095;

    public static final int bg_universal_collection = 0x7f080096;

    public static final int btn_bg_gradient = 0x7f080097;

    public static final int btn_box = 0x7f080098;

    public static final int btn_box_check = 0x7f080099;

    public static final int btn_collection = 0x7f08009e;

    public static final int btn_episode = 0x7f08009f;

    public static final int btn_follow_nomal = 0x7f0800a0;

    public static final int btn_follow_pressed = 0x7f0800a1;

    public static final int btn_like_nomal = 0x7f0800a2;

    public static final int btn_like_pressed = 0x7f0800a3;

    public static final int btn_pink_radius6_c1b4bc = 0x7f0800a4;

    public static final int btn_pink_radius6_f276bc = 0x7f0800a5;

    public static final int btn_share = 0x7f0800aa;

    public static final int chongwen_icon = 0x7f0800e3;

    public static final int chongwen_icon_pre = 0x7f0800e4;

    public static final int colour_btn = 0x7f0800e5;

    public static final int colour_btn1 = 0x7f0800e6;

    public static final int colour_long_btn_1 = 0x7f0800e7;

    public static final int colour_long_btn_2 = 0x7f0800e8;

    public static final int dialog_pay_episode_bg = 0x7f080101;

    public static final int dialog_pay_episode_btn_gradient = 0x7f080102;

    public static final int drawer_task = 0x7f080103;

    public static final int episode_vieo = 0x7f080105;

    public static final int exchange_bg = 0x7f080106;

    public static final int feedback_bg = 0x7f080156;

    public static final int feedback_collec_bg = 0x7f080157;

    public static final int frame_wallet = 0x7f080158;

    public static final int gray_gift_close = 0x7f08015b;

    public static final int gray_gift_open = 0x7f08015c;

    public static final int gray_light_round_bg = 0x7f08015d;

    public static final int gray_round_bg = 0x7f08015e;

    public static final int ico_edit = 0x7f080226;

    public static final int ico_return_down = 0x7f080227;

    public static final int ico_right = 0x7f080228;

    public static final int ico_setup = 0x7f080229;

    public static final int ico_star = 0x7f08022a;

    public static final int ico_unlock = 0x7f08022b;

    public static final int img_bg_head = 0x7f08022c;

    public static final int img_bg_home = 0x7f08022d;

    public static final int img_bg_list = 0x7f08022e;

    public static final int img_bg_star = 0x7f08022f;

    public static final int img_bg_tab = 0x7f080230;

    public static final int img_bg_top_wallet = 0x7f080231;

    public static final int img_mine_empty = 0x7f080232;

    public static final int img_wallet_label = 0x7f080233;

    public static final int logo_bg = 0x7f080235;

    public static final int msg_fans = 0x7f080270;

    public static final int msg_like = 0x7f080271;

    public static final int msg_notice = 0x7f080272;

    public static final int msg_reply = 0x7f080273;

    public static final int my_user_top_bg = 0x7f080299;

    public static final int page_bg_gradient = 0x7f0802a7;

    public static final int perfect_clear = 0x7f0802a8;

    public static final int pink_gift = 0x7f0802ae;

    public static final int point_round_red = 0x7f0802af;

    public static final int recommend_refresh = 0x7f080317;

    public static final int recommend_watch = 0x7f080318;

    public static final int role_top1 = 0x7f080319;

    public static final int role_top2 = 0x7f08031a;

    public static final int role_top3 = 0x7f08031b;

    public static final int select_bg_round_blue = 0x7f08031c;

    public static final int selector_episode_item_bg = 0x7f08031d;

    public static final int selector_episode_pay = 0x7f08031e;

    public static final int selector_fan = 0x7f08031f;

    public static final int selector_like = 0x7f080320;

    public static final int selector_pay = 0x7f080321;

    public static final int shape_common_radius50_yellow = 0x7f080322;

    public static final int shape_gallery_footer_gradient = 0x7f080323;

    public static final int shape_gallery_header_gradient = 0x7f080324;

    public static final int share = 0x7f080325;

    public static final int share_video = 0x7f080326;

    public static final int sign_in_bg = 0x7f080327;

    public static final int splash = 0x7f080328;

    public static final int splash_background = 0x7f080329;

    public static final int story_actor_dialog_love = 0x7f08032a;

    public static final int story_memory = 0x7f08032b;

    public static final int story_memory_video = 0x7f08032c;

    public static final int story_ticket_white = 0x7f08032d;

    public static final int user_top1 = 0x7f080357;

    public static final int user_top2 = 0x7f080358;

    public static final int user_top3 = 0x7f080359;

    public static final int wallet_yq = 0x7f080377;

    public static final int yellow_corner_bg = 0x7f080378;

    public static final int yq_white = 0x7f080379;

    private drawable() {}
  }

  public static final class id {
    public static final int app_bar = 0x7f0a0067;

    public static final int appbar_detail = 0x7f0a006b;

    public static final int avatar_right = 0x7f0a0087;

    public static final int back = 0x7f0a0088;

    public static final int back_tiny = 0x7f0a0089;

    public static final int banner = 0x7f0a008c;

    public static final int banner_operational = 0x7f0a008d;

    public static final int bottom_line = 0x7f0a0097;

    public static final int bottom_progressbar = 0x7f0a0099;

    public static final int btn_episode = 0x7f0a00a2;

    public static final int btn_follow_pressed = 0x7f0a00a3;

    public static final int btn_like_pressed = 0x7f0a00a4;

    public static final int btn_refresh = 0x7f0a00a5;

    public static final int btn_share = 0x7f0a00a6;

    public static final int cb_agree = 0x7f0a00cb;

    public static final int cb_pay = 0x7f0a00cd;

    public static final int cl_actor = 0x7f0a00da;

    public static final int cl_area = 0x7f0a00db;

    public static final int cl_avatar = 0x7f0a00dc;

    public static final int cl_birth = 0x7f0a00dd;

    public static final int cl_clear = 0x7f0a00de;

    public static final int cl_content = 0x7f0a00df;

    public static final int cl_coupon = 0x7f0a00e0;

    public static final int cl_diamond = 0x7f0a00e1;

    public static final int cl_fans = 0x7f0a00e2;

    public static final int cl_gender = 0x7f0a00e3;

    public static final int cl_header = 0x7f0a00e4;

    public static final int cl_like = 0x7f0a00e5;

    public static final int cl_logout = 0x7f0a00e6;

    public static final int cl_nickname = 0x7f0a00e7;

    public static final int cl_notice = 0x7f0a00e8;

    public static final int cl_notification = 0x7f0a00e9;

    public static final int cl_play = 0x7f0a00ea;

    public static final int cl_private_agreement = 0x7f0a00eb;

    public static final int cl_profile = 0x7f0a00ec;

    public static final int cl_reply = 0x7f0a00ed;

    public static final int cl_text = 0x7f0a00ee;

    public static final int cl_upgrade = 0x7f0a00ef;

    public static final int cl_user_agreement = 0x7f0a00f0;

    public static final int coin = 0x7f0a00f7;

    public static final int collapsingToolbarLayout = 0x7f0a00f9;

    public static final int container = 0x7f0a00fd;

    public static final int coordinator = 0x7f0a0107;

    public static final int current = 0x7f0a010b;

    public static final int dot_view = 0x7f0a0127;

    public static final int dot_view_operational = 0x7f0a0128;

    public static final int drawer_layout = 0x7f0a0131;

    public static final int ed_barrage = 0x7f0a0139;

    public static final int ed_code = 0x7f0a013a;

    public static final int et_code = 0x7f0a0146;

    public static final int et_contact = 0x7f0a0147;

    public static final int et_content = 0x7f0a0148;

    public static final int et_nickname = 0x7f0a0149;

    public static final int et_phone = 0x7f0a014a;

    public static final int gl_extra = 0x7f0a019d;

    public static final int gsy_player = 0x7f0a01a4;

    public static final int ico_return_down = 0x7f0a01ac;

    public static final int ico_unlock = 0x7f0a01ad;

    public static final int icon = 0x7f0a01ae;

    public static final int icon_edit = 0x7f0a01af;

    public static final int icon_setup = 0x7f0a01b2;

    public static final int icon_star = 0x7f0a01b3;

    public static final int img_back = 0x7f0a01be;

    public static final int img_back_btn = 0x7f0a01bf;

    public static final int img_bg = 0x7f0a01c0;

    public static final int img_close = 0x7f0a01c1;

    public static final int img_fans_arrow = 0x7f0a01c2;

    public static final int img_icon = 0x7f0a01c3;

    public static final int img_image = 0x7f0a01c4;

    public static final int img_label = 0x7f0a01c5;

    public static final int img_left = 0x7f0a01c6;

    public static final int img_like_arrow = 0x7f0a01c7;

    public static final int img_logo = 0x7f0a01c8;

    public static final int img_more = 0x7f0a01c9;

    public static final int img_notice_arrow = 0x7f0a01ca;

    public static final int img_publish = 0x7f0a01cb;

    public static final int img_reply_arrow = 0x7f0a01cc;

    public static final int img_send = 0x7f0a01ce;

    public static final int img_top_1 = 0x7f0a01cf;

    public static final int img_top_2 = 0x7f0a01d0;

    public static final int img_top_3 = 0x7f0a01d1;

    public static final int img_top_bg = 0x7f0a01d2;

    public static final int img_video_bg = 0x7f0a01d3;

    public static final int include_default_list = 0x7f0a01d8;

    public static final int ivVideo = 0x7f0a01e5;

    public static final int iv_actor = 0x7f0a01e6;

    public static final int iv_actor_main = 0x7f0a01e7;

    public static final int iv_avatar = 0x7f0a01e8;

    public static final int iv_back = 0x7f0a01e9;

    public static final int iv_bg = 0x7f0a01ea;

    public static final int iv_click_hint = 0x7f0a01eb;

    public static final int iv_close = 0x7f0a01ec;

    public static final int iv_content = 0x7f0a01ed;

    public static final int iv_coupon_bg = 0x7f0a01ee;

    public static final int iv_cover = 0x7f0a01ef;

    public static final int iv_dialog_bg = 0x7f0a01f0;

    public static final int iv_dialog_buy = 0x7f0a01f1;

    public static final int iv_dialog_cancel = 0x7f0a01f2;

    public static final int iv_dialog_title = 0x7f0a01f3;

    public static final int iv_diamond = 0x7f0a01f4;

    public static final int iv_diamond_add = 0x7f0a01f5;

    public static final int iv_diamond_bg = 0x7f0a01f6;

    public static final int iv_egg = 0x7f0a01f7;

    public static final int iv_fall_in = 0x7f0a01f8;

    public static final int iv_film = 0x7f0a01f9;

    public static final int iv_gif = 0x7f0a01fa;

    public static final int iv_gzh = 0x7f0a01fb;

    public static final int iv_image = 0x7f0a01fc;

    public static final int iv_item_bg = 0x7f0a01fd;

    public static final int iv_line = 0x7f0a01fe;

    public static final int iv_lock = 0x7f0a01ff;

    public static final int iv_login_qq = 0x7f0a0200;

    public static final int iv_login_wechat = 0x7f0a0201;

    public static final int iv_love_list = 0x7f0a0202;

    public static final int iv_main = 0x7f0a0203;

    public static final int iv_msg_list = 0x7f0a0204;

    public static final int iv_pic = 0x7f0a0206;

    public static final int iv_progress = 0x7f0a020a;

    public static final int iv_qq = 0x7f0a020b;

    public static final int iv_selelct = 0x7f0a020c;

    public static final int iv_setting = 0x7f0a020d;

    public static final int iv_share = 0x7f0a020e;

    public static final int iv_sign_receive = 0x7f0a020f;

    public static final int iv_star = 0x7f0a0210;

    public static final int iv_story_role = 0x7f0a0212;

    public static final int iv_task = 0x7f0a0213;

    public static final int iv_task_list = 0x7f0a0214;

    public static final int iv_top_1 = 0x7f0a0215;

    public static final int iv_top_2 = 0x7f0a0216;

    public static final int iv_top_3 = 0x7f0a0217;

    public static final int iv_user_icon = 0x7f0a0218;

    public static final int iv_user_one = 0x7f0a0219;

    public static final int iv_video = 0x7f0a021a;

    public static final int iv_wallet = 0x7f0a021b;

    public static final int layout_bottom = 0x7f0a0222;

    public static final int layout_top = 0x7f0a0225;

    public static final int linear_banner = 0x7f0a022d;

    public static final int linear_bless = 0x7f0a022e;

    public static final int linear_bottom = 0x7f0a022f;

    public static final int linear_channel_code = 0x7f0a0230;

    public static final int linear_code = 0x7f0a0231;

    public static final int linear_contact = 0x7f0a0232;

    public static final int linear_content = 0x7f0a0233;

    public static final int linear_conversion_code = 0x7f0a0234;

    public static final int linear_empty = 0x7f0a0236;

    public static final int linear_error = 0x7f0a0237;

    public static final int linear_feedback = 0x7f0a0238;

    public static final int linear_info = 0x7f0a0239;

    public static final int linear_phone = 0x7f0a023a;

    public static final int linear_shop = 0x7f0a023b;

    public static final int linear_task = 0x7f0a023c;

    public static final int linear_wallet = 0x7f0a023d;

    public static final int linear_weekly_monthly_card = 0x7f0a023f;

    public static final int ll_left_action = 0x7f0a0247;

    public static final int ll_play_flag = 0x7f0a0248;

    public static final int ll_process = 0x7f0a024a;

    public static final int ll_right_action = 0x7f0a024b;

    public static final int ll_star_coin = 0x7f0a024c;

    public static final int ll_star_warp = 0x7f0a024d;

    public static final int ll_username = 0x7f0a024e;

    public static final int loading = 0x7f0a0253;

    public static final int lock_screen = 0x7f0a0257;

    public static final int main_qd_bottom = 0x7f0a025d;

    public static final int msgView = 0x7f0a02bd;

    public static final int msg_view_fans = 0x7f0a02be;

    public static final int msg_view_like = 0x7f0a02bf;

    public static final int msg_view_notice = 0x7f0a02c0;

    public static final int msg_view_reply = 0x7f0a02c1;

    public static final int name = 0x7f0a02db;

    public static final int nine_image_view = 0x7f0a02e8;

    public static final int photo_view = 0x7f0a0306;

    public static final int picture_add_view = 0x7f0a0307;

    public static final int process = 0x7f0a0316;

    public static final int progress = 0x7f0a0317;

    public static final int progressbar = 0x7f0a031c;

    public static final int rb_ailipay = 0x7f0a032f;

    public static final int rb_wechatpay = 0x7f0a0330;

    public static final int recyclerView = 0x7f0a0333;

    public static final int refreshLayout = 0x7f0a0335;

    public static final int relative_daily_recharge = 0x7f0a0336;

    public static final int relative_value_package = 0x7f0a0337;

    public static final int rg_pay = 0x7f0a033b;

    public static final int rl_content = 0x7f0a0340;

    public static final int rl_reply = 0x7f0a0341;

    public static final int rl_tab = 0x7f0a0342;

    public static final int rl_tab_pic = 0x7f0a0343;

    public static final int rl_tab_video = 0x7f0a0344;

    public static final int rtv_exit = 0x7f0a034f;

    public static final int rtv_login = 0x7f0a0351;

    public static final int rtv_ok = 0x7f0a0352;

    public static final int rtv_publish = 0x7f0a0353;

    public static final int rtv_refresh = 0x7f0a0354;

    public static final int rtv_save = 0x7f0a0356;

    public static final int rtv_send = 0x7f0a0357;

    public static final int rtv_sms = 0x7f0a0358;

    public static final int rv_actor = 0x7f0a0359;

    public static final int rv_detail = 0x7f0a035a;

    public static final int rv_gift = 0x7f0a035b;

    public static final int rv_hot = 0x7f0a035c;

    public static final int rv_list = 0x7f0a035d;

    public static final int rv_more_recommend = 0x7f0a035e;

    public static final int rv_rank = 0x7f0a035f;

    public static final int rv_recent_update = 0x7f0a0360;

    public static final int rv_reply = 0x7f0a0361;

    public static final int rv_reward_list = 0x7f0a0362;

    public static final int rv_super = 0x7f0a0363;

    public static final int shape_avatar = 0x7f0a038d;

    public static final int shape_avatar_1 = 0x7f0a038e;

    public static final int shape_avatar_2 = 0x7f0a038f;

    public static final int shape_avatar_3 = 0x7f0a0390;

    public static final int shape_banner = 0x7f0a0391;

    public static final int shape_image = 0x7f0a0392;

    public static final int shape_top_1 = 0x7f0a0393;

    public static final int shape_top_2 = 0x7f0a0394;

    public static final int shape_top_3 = 0x7f0a0395;

    public static final int small_close = 0x7f0a03a0;

    public static final int star_coin_balance_title = 0x7f0a03bd;

    public static final int start = 0x7f0a03be;

    public static final int surface_container = 0x7f0a03d5;

    public static final int tab_layout = 0x7f0a03d9;

    public static final int tab_mine = 0x7f0a03da;

    public static final int tab_recommend = 0x7f0a03db;

    public static final int tab_theater = 0x7f0a03dc;

    public static final int thumb = 0x7f0a0401;

    public static final int thumbImage = 0x7f0a0402;

    public static final int title = 0x7f0a0404;

    public static final int top_info = 0x7f0a0412;

    public static final int total = 0x7f0a0415;

    public static final int tvAppName = 0x7f0a0420;

    public static final int tvChannelCode = 0x7f0a0422;

    public static final int tvVersionCode = 0x7f0a0425;

    public static final int tvVersionName = 0x7f0a0426;

    public static final int tv_acquisition = 0x7f0a0427;

    public static final int tv_actor = 0x7f0a0428;

    public static final int tv_actor_hot = 0x7f0a0429;

    public static final int tv_actor_title = 0x7f0a042a;

    public static final int tv_agreement = 0x7f0a042b;

    public static final int tv_and = 0x7f0a042c;

    public static final int tv_area = 0x7f0a042d;

    public static final int tv_auto_pay = 0x7f0a042f;

    public static final int tv_birth = 0x7f0a0430;

    public static final int tv_box_office = 0x7f0a0431;

    public static final int tv_branch_name1 = 0x7f0a0432;

    public static final int tv_branch_name2 = 0x7f0a0433;

    public static final int tv_branch_name3 = 0x7f0a0434;

    public static final int tv_buy = 0x7f0a0435;

    public static final int tv_cache = 0x7f0a0436;

    public static final int tv_call = 0x7f0a0437;

    public static final int tv_cancel = 0x7f0a0438;

    public static final int tv_center = 0x7f0a0439;

    public static final int tv_change = 0x7f0a043a;

    public static final int tv_chanter_name = 0x7f0a043b;

    public static final int tv_chanter_num = 0x7f0a043c;

    public static final int tv_chaper_num = 0x7f0a043d;

    public static final int tv_chapter = 0x7f0a043e;

    public static final int tv_chapter_id = 0x7f0a043f;

    public static final int tv_chapter_name = 0x7f0a0440;

    public static final int tv_chapter_num = 0x7f0a0441;

    public static final int tv_chapter_title = 0x7f0a0442;

    public static final int tv_coin = 0x7f0a0443;

    public static final int tv_comment = 0x7f0a0444;

    public static final int tv_comment0 = 0x7f0a0445;

    public static final int tv_comment1 = 0x7f0a0446;

    public static final int tv_comment_count = 0x7f0a0447;

    public static final int tv_confirm = 0x7f0a0448;

    public static final int tv_content = 0x7f0a0449;

    public static final int tv_content0 = 0x7f0a044a;

    public static final int tv_content1 = 0x7f0a044b;

    public static final int tv_conversion_code = 0x7f0a044c;

    public static final int tv_corner = 0x7f0a044d;

    public static final int tv_cost = 0x7f0a044e;

    public static final int tv_count = 0x7f0a044f;

    public static final int tv_coupon = 0x7f0a0450;

    public static final int tv_day = 0x7f0a0455;

    public static final int tv_day_num = 0x7f0a0456;

    public static final int tv_desc = 0x7f0a0457;

    public static final int tv_diamond = 0x7f0a0458;

    public static final int tv_diamond_num = 0x7f0a0459;

    public static final int tv_dynamic_fans = 0x7f0a045b;

    public static final int tv_dynamic_fans_num = 0x7f0a045c;

    public static final int tv_dynamic_follow = 0x7f0a045d;

    public static final int tv_dynamic_follow_num = 0x7f0a045e;

    public static final int tv_dynamic_rank = 0x7f0a045f;

    public static final int tv_dynamic_rank_num = 0x7f0a0460;

    public static final int tv_edit_info = 0x7f0a0461;

    public static final int tv_episodes_size = 0x7f0a0462;

    public static final int tv_exchange = 0x7f0a0463;

    public static final int tv_fans_num = 0x7f0a0464;

    public static final int tv_fans_rank = 0x7f0a0465;

    public static final int tv_fans_title = 0x7f0a0466;

    public static final int tv_finish = 0x7f0a0467;

    public static final int tv_focus = 0x7f0a0468;

    public static final int tv_follow = 0x7f0a046a;

    public static final int tv_follow_num = 0x7f0a046b;

    public static final int tv_follow_title = 0x7f0a046c;

    public static final int tv_forward = 0x7f0a046d;

    public static final int tv_gender = 0x7f0a046e;

    public static final int tv_get = 0x7f0a046f;

    public static final int tv_gzh_copy = 0x7f0a0470;

    public static final int tv_hot = 0x7f0a0471;

    public static final int tv_icon = 0x7f0a0472;

    public static final int tv_index = 0x7f0a0473;

    public static final int tv_introduce = 0x7f0a0474;

    public static final int tv_job = 0x7f0a0475;

    public static final int tv_join = 0x7f0a0476;

    public static final int tv_kefu_copy = 0x7f0a0477;

    public static final int tv_label = 0x7f0a0478;

    public static final int tv_left = 0x7f0a0479;

    public static final int tv_like = 0x7f0a047a;

    public static final int tv_like_num = 0x7f0a047b;

    public static final int tv_like_title = 0x7f0a047c;

    public static final int tv_love_last_time = 0x7f0a047d;

    public static final int tv_members = 0x7f0a047f;

    public static final int tv_memory = 0x7f0a0480;

    public static final int tv_money = 0x7f0a0481;

    public static final int tv_money_num = 0x7f0a0482;

    public static final int tv_month_content = 0x7f0a0483;

    public static final int tv_month_title = 0x7f0a0484;

    public static final int tv_ms = 0x7f0a0485;

    public static final int tv_msg_content = 0x7f0a0486;

    public static final int tv_msg_name = 0x7f0a0487;

    public static final int tv_msg_title = 0x7f0a0488;

    public static final int tv_msg_type = 0x7f0a0489;

    public static final int tv_my_name = 0x7f0a048a;

    public static final int tv_name = 0x7f0a048b;

    public static final int tv_name_top_1 = 0x7f0a048c;

    public static final int tv_name_top_2 = 0x7f0a048d;

    public static final int tv_name_top_3 = 0x7f0a048e;

    public static final int tv_nickname = 0x7f0a048f;

    public static final int tv_notification = 0x7f0a0490;

    public static final int tv_num = 0x7f0a0491;

    public static final int tv_pay = 0x7f0a0492;

    public static final int tv_pay_btn = 0x7f0a0493;

    public static final int tv_performer = 0x7f0a0494;

    public static final int tv_pick_chapter = 0x7f0a0495;

    public static final int tv_pink = 0x7f0a0496;

    public static final int tv_play_list = 0x7f0a0497;

    public static final int tv_point_daily_recharge = 0x7f0a0498;

    public static final int tv_point_monthly_card = 0x7f0a0499;

    public static final int tv_point_value_package = 0x7f0a049a;

    public static final int tv_policy = 0x7f0a049b;

    public static final int tv_policy_before = 0x7f0a049c;

    public static final int tv_price = 0x7f0a049d;

    public static final int tv_profile = 0x7f0a049e;

    public static final int tv_profile_title = 0x7f0a049f;

    public static final int tv_prop_num = 0x7f0a04a1;

    public static final int tv_rank = 0x7f0a04a2;

    public static final int tv_rank_num = 0x7f0a04a3;

    public static final int tv_real_name = 0x7f0a04a4;

    public static final int tv_receive = 0x7f0a04a5;

    public static final int tv_recharge = 0x7f0a04a6;

    public static final int tv_recharge_btn = 0x7f0a04a7;

    public static final int tv_record = 0x7f0a04a8;

    public static final int tv_remark = 0x7f0a04a9;

    public static final int tv_reward = 0x7f0a04aa;

    public static final int tv_reward_1 = 0x7f0a04ab;

    public static final int tv_reward_2 = 0x7f0a04ac;

    public static final int tv_reward_3 = 0x7f0a04ad;

    public static final int tv_role = 0x7f0a04af;

    public static final int tv_rule = 0x7f0a04b0;

    public static final int tv_share = 0x7f0a04b2;

    public static final int tv_shopping = 0x7f0a04b3;

    public static final int tv_show = 0x7f0a04b4;

    public static final int tv_sign = 0x7f0a04b5;

    public static final int tv_sign_in_day = 0x7f0a04b6;

    public static final int tv_star_coin_balance = 0x7f0a04b7;

    public static final int tv_star_coin_total = 0x7f0a04b8;

    public static final int tv_star_num = 0x7f0a04b9;

    public static final int tv_story = 0x7f0a04bb;

    public static final int tv_story_name = 0x7f0a04bc;

    public static final int tv_story_text = 0x7f0a04bd;

    public static final int tv_su_she = 0x7f0a04be;

    public static final int tv_subscribe = 0x7f0a04bf;

    public static final int tv_super_bag = 0x7f0a04c0;

    public static final int tv_sure = 0x7f0a04c1;

    public static final int tv_synopsis = 0x7f0a04c2;

    public static final int tv_task = 0x7f0a04c3;

    public static final int tv_task_list_title = 0x7f0a04c4;

    public static final int tv_task_num = 0x7f0a04c5;

    public static final int tv_task_progress_title = 0x7f0a04c6;

    public static final int tv_text = 0x7f0a04c7;

    public static final int tv_time = 0x7f0a04c8;

    public static final int tv_title = 0x7f0a04c9;

    public static final int tv_today_progress = 0x7f0a04ca;

    public static final int tv_topic = 0x7f0a04cb;

    public static final int tv_total_hot = 0x7f0a04cd;

    public static final int tv_type_name = 0x7f0a04ce;

    public static final int tv_update = 0x7f0a04cf;

    public static final int tv_upgrade = 0x7f0a04d0;

    public static final int tv_user_one = 0x7f0a04d1;

    public static final int tv_username = 0x7f0a04d2;

    public static final int tv_video_episodes = 0x7f0a04d3;

    public static final int tv_video_name = 0x7f0a04d4;

    public static final int tv_wallet = 0x7f0a04d5;

    public static final int tv_wallet_num = 0x7f0a04d6;

    public static final int tv_watch = 0x7f0a04d7;

    public static final int tv_watch_progress = 0x7f0a04d8;

    public static final int tv_weekly_monthly_card = 0x7f0a04d9;

    public static final int v_1 = 0x7f0a04f1;

    public static final int v_2 = 0x7f0a04f2;

    public static final int v_3 = 0x7f0a04f3;

    public static final int v_barrage_bg = 0x7f0a04f4;

    public static final int v_bottom_bar = 0x7f0a04f5;

    public static final int v_coupon_bg = 0x7f0a04f6;

    public static final int v_diamond_bg = 0x7f0a04f7;

    public static final int v_top_bg = 0x7f0a04f8;

    public static final int v_video = 0x7f0a04f9;

    public static final int video_fall_in = 0x7f0a04fc;

    public static final int viewPager = 0x7f0a04ff;

    public static final int view_bg = 0x7f0a0500;

    public static final int view_immersion = 0x7f0a0502;

    public static final int view_pager2 = 0x7f0a0505;

    public static final int view_space = 0x7f0a0506;

    public static final int view_trans = 0x7f0a0507;

    public static final int viewpager = 0x7f0a050d;

    public static final int vt_story_name = 0x7f0a0513;

    public static final int wallet_title = 0x7f0a0514;

    public static final int warp = 0x7f0a0515;

    public static final int wrap_image = 0x7f0a0527;

    private id() {}
  }

  public static final class layout {
    public static final int activity_conversion_code = 0x7f0d001e;

    public static final int activity_debug = 0x7f0d001f;

    public static final int activity_dynamic_detail = 0x7f0d0020;

    public static final int activity_edit_nickname = 0x7f0d0021;

    public static final int activity_edit_profile = 0x7f0d0022;

    public static final int activity_event = 0x7f0d0023;

    public static final int activity_feedback = 0x7f0d0024;

    public static final int activity_group_detail = 0x7f0d0025;

    public static final int activity_home = 0x7f0d0026;

    public static final int activity_image_gallery = 0x7f0d0027;

    public static final int activity_login = 0x7f0d0028;

    public static final int activity_notice_detail = 0x7f0d0029;

    public static final int activity_personal_dynamic = 0x7f0d002a;

    public static final int activity_personal_info = 0x7f0d002b;

    public static final int activity_playlet = 0x7f0d002c;

    public static final int activity_publish_dynamic = 0x7f0d002d;

    public static final int activity_setting = 0x7f0d002e;

    public static final int activity_side_story_video = 0x7f0d002f;

    public static final int activity_splash = 0x7f0d0031;

    public static final int activity_story = 0x7f0d0032;

    public static final int activity_story_comment = 0x7f0d0033;

    public static final int activity_task = 0x7f0d0034;

    public static final int activity_user_call_actor_history = 0x7f0d0036;

    public static final int activity_video_gallery = 0x7f0d0037;

    public static final int activity_wallet = 0x7f0d0038;

    public static final int activity_wallet_dark = 0x7f0d0039;

    public static final int bottom_sheet_actor_cheer = 0x7f0d003e;

    public static final int bottom_sheet_select_actor = 0x7f0d003f;

    public static final int bottom_sheet_select_paylet_episodes = 0x7f0d0040;

    public static final int bottom_sheet_select_story = 0x7f0d0041;

    public static final int dialog_ad = 0x7f0d005b;

    public static final int dialog_coupon_info = 0x7f0d0060;

    public static final int dialog_group_introduce = 0x7f0d0062;

    public static final int dialog_cyrovo_agreement = 0x7f0d0063;

    public static final int dialog_memory = 0x7f0d0064;

    public static final int dialog_pay = 0x7f0d0066;

    public static final int dialog_pay_chapter = 0x7f0d0067;

    public static final int dialog_pay_episode = 0x7f0d0068;

    public static final int dialog_sign = 0x7f0d0069;

    public static final int dialog_story_text = 0x7f0d006b;

    public static final int dialog_universal_collection = 0x7f0d006c;

    public static final int dialog_upgrade = 0x7f0d006d;

    public static final int fragment_actor_call_follow = 0x7f0d0078;

    public static final int fragment_actor_reward = 0x7f0d0079;

    public static final int fragment_center = 0x7f0d007b;

    public static final int fragment_coupon_recharge = 0x7f0d007c;

    public static final int fragment_daily_recharge = 0x7f0d007d;

    public static final int fragment_discover = 0x7f0d007e;

    public static final int fragment_dynamic_list = 0x7f0d007f;

    public static final int fragment_episodes_list = 0x7f0d0080;

    public static final int fragment_group_list = 0x7f0d0081;

    public static final int fragment_love = 0x7f0d0082;

    public static final int fragment_message = 0x7f0d0083;

    public static final int fragment_mine = 0x7f0d0084;

    public static final int fragment_my_asset = 0x7f0d0085;

    public static final int fragment_rank_info = 0x7f0d0086;

    public static final int fragment_recommend = 0x7f0d0087;

    public static final int fragment_recommend_list = 0x7f0d0088;

    public static final int fragment_star_recharge = 0x7f0d0089;

    public static final int fragment_super_bag = 0x7f0d008a;

    public static final int fragment_theater = 0x7f0d008b;

    public static final int fragment_weekly_card = 0x7f0d008c;

    public static final int include_dynamic_list_footer = 0x7f0d0092;

    public static final int include_dynamic_list_header = 0x7f0d0093;

    public static final int item_actor_call_follow = 0x7f0d0096;

    public static final int item_actor_list = 0x7f0d0097;

    public static final int item_actor_reward = 0x7f0d0098;

    public static final int item_addpic_view = 0x7f0d0099;

    public static final int item_asset_gift_list = 0x7f0d009a;

    public static final int item_asset_movie_list = 0x7f0d009b;

    public static final int item_asset_props_list = 0x7f0d009c;

    public static final int item_binge_watching_list = 0x7f0d009d;

    public static final int item_box_office_rank = 0x7f0d009f;

    public static final int item_collection_pic_list = 0x7f0d00a0;

    public static final int item_coupon_recharge = 0x7f0d00a1;

    public static final int item_daily_recharge = 0x7f0d00a2;

    public static final int item_daily_recharge_gift = 0x7f0d00a3;

    public static final int item_dynamic_comment = 0x7f0d00a4;

    public static final int item_dynamic_img_grid = 0x7f0d00a5;

    public static final int item_dynamic_img_one = 0x7f0d00a6;

    public static final int item_dynamic_null = 0x7f0d00a7;

    public static final int item_dynamic_reply = 0x7f0d00a8;

    public static final int item_dynamic_video = 0x7f0d00a9;

    public static final int item_episodes_list = 0x7f0d00aa;

    public static final int item_fans_list = 0x7f0d00ab;

    public static final int item_film_list = 0x7f0d00ac;

    public static final int item_group_hot = 0x7f0d00ad;

    public static final int item_group_list = 0x7f0d00ae;

    public static final int item_image_gallery = 0x7f0d00af;

    public static final int item_like_list = 0x7f0d00b0;

    public static final int item_notice_list = 0x7f0d00b2;

    public static final int item_production_list = 0x7f0d00b3;

    public static final int item_recommend_actor = 0x7f0d00b4;

    public static final int item_recommend_list = 0x7f0d00b5;

    public static final int item_recommend_more = 0x7f0d00b6;

    public static final int item_recommend_video_list = 0x7f0d00b7;

    public static final int item_reply_list = 0x7f0d00b8;

    public static final int item_reward_list = 0x7f0d00b9;

    public static final int item_role_rank = 0x7f0d00ba;

    public static final int item_script_list = 0x7f0d00bb;

    public static final int item_select_actor = 0x7f0d00bc;

    public static final int item_side_story_list = 0x7f0d00bd;

    public static final int item_sign = 0x7f0d00be;

    public static final int item_star_recharge = 0x7f0d00bf;

    public static final int item_story_main_actor = 0x7f0d00c0;

    public static final int item_story_text = 0x7f0d00c1;

    public static final int item_super_bag = 0x7f0d00c2;

    public static final int item_super_bag_list_gift = 0x7f0d00c3;

    public static final int item_task_list = 0x7f0d00c4;

    public static final int item_theater_category_list = 0x7f0d00c5;

    public static final int item_universal_collection = 0x7f0d00c6;

    public static final int item_user_call_actor_history = 0x7f0d00c7;

    public static final int item_weekly_month_card = 0x7f0d00c8;

    public static final int status_layout_disconnect_net_scroll = 0x7f0d013f;

    public static final int status_layout_load_empty_scroll = 0x7f0d0140;

    public static final int status_layout_load_error_scroll = 0x7f0d0141;

    public static final int story_loading_layout = 0x7f0d0142;

    public static final int tab_index_center_item = 0x7f0d0144;

    public static final int tab_index_item = 0x7f0d0145;

    public static final int video_default_layout = 0x7f0d0152;

    public static final int video_layout_cover = 0x7f0d0154;

    public static final int video_layout_cover_playlet = 0x7f0d0155;

    public static final int video_layout_cover_process = 0x7f0d0156;

    public static final int view_home_tab = 0x7f0d015d;

    private layout() {}
  }

  public static final class mipmap {
    public static final int add = 0x7f100000;

    public static final int back2 = 0x7f100001;

    public static final int bg_agreement = 0x7f100002;

    public static final int bg_upgrade_top = 0x7f100003;

    public static final int blue_round_long_bg = 0x7f100004;

    public static final int btn_close = 0x7f100005;

    public static final int butter2 = 0x7f100006;

    public static final int collection_bg_select = 0x7f100007;

    public static final int dhk1 = 0x7f100008;

    public static final int dhk2 = 0x7f100009;

    public static final int dhk3 = 0x7f10000a;

    public static final int diamond = 0x7f10000b;

    public static final int diamond1 = 0x7f10000c;

    public static final int dianhua = 0x7f10000d;

    public static final int drawer_czlb = 0x7f10000e;

    public static final int drawer_fllbdh = 0x7f10000f;

    public static final int drawer_lxkf = 0x7f100010;

    public static final int drawer_mrth = 0x7f100011;

    public static final int drawer_qiandao = 0x7f100012;

    public static final int drawer_wdqb = 0x7f100013;

    public static final int drawer_wtfk = 0x7f100014;

    public static final int drawer_zkyk = 0x7f100015;

    public static final int ewaineirong_bxy = 0x7f100016;

    public static final int ewm_kefu = 0x7f100017;

    public static final int fbfc = 0x7f100018;

    public static final int finish_checked = 0x7f100019;

    public static final int fire = 0x7f10001a;

    public static final int gzh = 0x7f10001b;

    public static final int home_wallet = 0x7f10001c;

    public static final int ht = 0x7f10001d;

    public static final int hybg = 0x7f10001e;

    public static final int ic_default_avatar = 0x7f100021;

    public static final int ic_holder = 0x7f100022;

    public static final int ic_launcher = 0x7f100023;

    public static final int ic_status_layout_load_empty = 0x7f100024;

    public static final int ic_status_layout_load_failure = 0x7f100025;

    public static final int ic_status_layout_net_disconnect = 0x7f100026;

    public static final int icon_add = 0x7f100027;

    public static final int icon_arrow = 0x7f100028;

    public static final int icon_close = 0x7f100029;

    public static final int icon_dialog_close = 0x7f10002a;

    public static final int icon_video_play = 0x7f10002c;

    public static final int icon_zanting = 0x7f10002d;

    public static final int jqnr = 0x7f10002e;

    public static final int jr = 0x7f10002f;

    public static final int jt = 0x7f100030;

    public static final int line1 = 0x7f100031;

    public static final int login_qq = 0x7f100032;

    public static final int login_wx = 0x7f100033;

    public static final int pl = 0x7f100034;

    public static final int rank_bg = 0x7f100035;

    public static final int rock = 0x7f100036;

    public static final int setting_white = 0x7f100037;

    public static final int sign_received = 0x7f100038;

    public static final int sp = 0x7f100039;

    public static final int sp1 = 0x7f10003a;

    public static final int sp2 = 0x7f10003b;

    public static final int story_bg = 0x7f10003c;

    public static final int tab_bg = 0x7f10003d;

    public static final int tab_discover = 0x7f10003e;

    public static final int tab_discover_pre = 0x7f10003f;

    public static final int tab_home = 0x7f100040;

    public static final int tab_home_pre = 0x7f100041;

    public static final int tab_ico_mine_nomal = 0x7f100042;

    public static final int tab_ico_mine_pressed = 0x7f100043;

    public static final int tab_ico_recommend_nomal = 0x7f100044;

    public static final int tab_ico_recommend_pressed = 0x7f100045;

    public static final int tab_ico_theater = 0x7f100046;

    public static final int tab_live = 0x7f100047;

    public static final int tab_live_pre = 0x7f100048;

    public static final int tab_msg = 0x7f100049;

    public static final int tab_msg_pre = 0x7f10004a;

    public static final int tab_my = 0x7f10004b;

    public static final int tab_my_pre = 0x7f10004c;

    public static final int transparent_icon = 0x7f10004d;

    public static final int wallet_bg = 0x7f10004e;

    public static final int wallet_bg_select = 0x7f10004f;

    public static final int wd_icon_wx = 0x7f100050;

    public static final int wd_icon_zfb = 0x7f100051;

    public static final int wdz = 0x7f100052;

    public static final int xz1 = 0x7f100053;

    public static final int xz2 = 0x7f100054;

    public static final int xz_select = 0x7f100055;

    public static final int xz_unselect = 0x7f100056;

    public static final int ydz = 0x7f100057;

    public static final int yjh = 0x7f100058;

    public static final int yq = 0x7f100059;

    public static final int yzm = 0x7f10005a;

    public static final int zj = 0x7f10005b;

    public static final int zjbg = 0x7f10005c;

    private mipmap() {}
  }

  public static final class string {
    public static final int activity_acquisition = 0x7f13001b;

    public static final int actor_list = 0x7f13001c;

    public static final int agree = 0x7f130038;

    public static final int all_chapter_num = 0x7f130039;

    public static final int and = 0x7f13003a;

    public static final int app_agreement_title = 0x7f13003c;

    public static final int app_agreement_title_login = 0x7f13003d;

    public static final int app_main_tab_bar_discover = 0x7f13003e;

    public static final int app_main_tab_bar_follow = 0x7f13003f;

    public static final int app_main_tab_bar_live = 0x7f130040;

    public static final int app_main_tab_bar_love = 0x7f130041;

    public static final int app_main_tab_bar_msg = 0x7f130042;

    public static final int app_main_tab_bar_recommend = 0x7f130043;

    public static final int app_main_tab_bar_theatre = 0x7f130044;

    public static final int app_main_tab_bar_user = 0x7f130045;

    public static final int app_name = 0x7f130046;

    public static final int app_policy = 0x7f130047;

    public static final int app_policy_title = 0x7f130048;

    public static final int app_policy_title_login = 0x7f130049;

    public static final int auto_pay_chapter = 0x7f13004d;

    public static final int back_fans = 0x7f13004e;

    public static final int bad_thing = 0x7f13004f;

    public static final int box_office = 0x7f130060;

    public static final int box_office_rank = 0x7f130061;

    public static final int calculate_reply = 0x7f130066;

    public static final int call_success = 0x7f13006e;

    public static final int call_value = 0x7f13006f;

    public static final int call_value_2 = 0x7f130070;

    public static final int cancel = 0x7f130071;

    public static final int cancel_account_hint = 0x7f130072;

    public static final int cancel_account_title = 0x7f130073;

    public static final int change = 0x7f1300a8;

    public static final int characters_list = 0x7f1300ac;

    public static final int choose_pay_way = 0x7f1300ad;

    public static final int clear_unread = 0x7f1300af;

    public static final int code_reward = 0x7f1300b0;

    public static final int code_reward_2 = 0x7f1300b1;

    public static final int coin_exchange_title = 0x7f1300b2;

    public static final int confirm = 0x7f1300c5;

    public static final int contact = 0x7f1300c6;

    public static final int content_illegal = 0x7f1300c7;

    public static final int content_is_empty = 0x7f1300c8;

    public static final int conversion_code = 0x7f1300c9;

    public static final int conversion_code_empty_tip = 0x7f1300ca;

    public static final int daily_task = 0x7f1300cb;

    public static final int daily_task_list_hint = 0x7f1300cc;

    public static final int daily_task_list_title = 0x7f1300cd;

    public static final int daily_task_num_line = 0x7f1300ce;

    public static final int daily_task_progress_title = 0x7f1300cf;

    public static final int daily_task_ss_coin = 0x7f1300d0;

    public static final int daily_task_state_wlq = 0x7f1300d1;

    public static final int daily_task_state_wwc = 0x7f1300d2;

    public static final int daily_task_state_ylq = 0x7f1300d3;

    public static final int daily_task_today_progress = 0x7f1300d4;

    public static final int day_num = 0x7f1300d5;

    public static final int ddfd = 0x7f1300d6;

    public static final int dialog_pay_episode_btn = 0x7f1300d8;

    public static final int dialog_pay_episode_num_title = 0x7f1300d9;

    public static final int dialog_pay_episode_recharge = 0x7f1300da;

    public static final int dialog_pay_episode_title = 0x7f1300db;

    public static final int diamond = 0x7f1300dc;

    public static final int disagree = 0x7f1300dd;

    public static final int discover_content_hint = 0x7f1300de;

    public static final int discover_forward = 0x7f1300df;

    public static final int discover_group_birthday = 0x7f1300e0;

    public static final int discover_group_constellation = 0x7f1300e1;

    public static final int discover_group_job = 0x7f1300e2;

    public static final int discover_group_members = 0x7f1300e3;

    public static final int discover_group_topic = 0x7f1300e4;

    public static final int discover_like = 0x7f1300e5;

    public static final int discover_moments = 0x7f1300e6;

    public static final int discover_post = 0x7f1300e7;

    public static final int discover_send = 0x7f1300e8;

    public static final int empty_group_tip = 0x7f1300e9;

    public static final int errcode_cancel = 0x7f1300ea;

    public static final int errcode_deny = 0x7f1300eb;

    public static final int errcode_success = 0x7f1300ec;

    public static final int errcode_unknown = 0x7f1300ed;

    public static final int et_code_hint = 0x7f1300f0;

    public static final int et_phone_hint = 0x7f1300f1;

    public static final int event = 0x7f1300f2;

    public static final int event_daily_recharge = 0x7f1300f3;

    public static final int exclusive_movie_vouchers = 0x7f1300f4;

    public static final int exit = 0x7f1300f5;

    public static final int fall_in = 0x7f13012e;

    public static final int fans_rank = 0x7f13012f;

    public static final int feedback = 0x7f130130;

    public static final int feedback_empty_tip = 0x7f130131;

    public static final int feedback_tip = 0x7f130132;

    public static final int flirt = 0x7f130133;

    public static final int followed_fail = 0x7f130134;

    public static final int followed_success = 0x7f130135;

    public static final int gave_rank = 0x7f130136;

    public static final int gift = 0x7f130137;

    public static final int girl = 0x7f130138;

    public static final int go_open = 0x7f130139;

    public static final int go_to_redeem = 0x7f13013a;

    public static final int go_to_topic = 0x7f13013b;

    public static final int group_hot = 0x7f13013c;

    public static final int group_hottest = 0x7f13013d;

    public static final int group_join = 0x7f13013e;

    public static final int group_joined = 0x7f13013f;

    public static final int group_newest = 0x7f130140;

    public static final int group_profile = 0x7f130141;

    public static final int group_profile_title = 0x7f130142;

    public static final int group_publish = 0x7f130143;

    public static final int group_refresh = 0x7f130144;

    public static final int holiday_wishes = 0x7f130146;

    public static final int is_sign_in = 0x7f13014a;

    public static final int lack_diamond = 0x7f13014e;

    public static final int large_text = 0x7f13014f;

    public static final int like_your_comment = 0x7f130150;

    public static final int liked_your_activity = 0x7f130151;

    public static final int login_agreement = 0x7f130152;

    public static final int login_in = 0x7f130153;

    public static final int login_out = 0x7f130154;

    public static final int login_video_url = 0x7f130155;

    public static final int love_enter_name = 0x7f130156;

    public static final int man = 0x7f130166;

    public static final int member = 0x7f130184;

    public static final int memory = 0x7f130185;

    public static final int money = 0x7f130187;

    public static final int money_tip = 0x7f130188;

    public static final int month_card = 0x7f130189;

    public static final int more_commend = 0x7f13018a;

    public static final int movie_coupon_recharge = 0x7f13018b;

    public static final int msg_readed = 0x7f1301a5;

    public static final int msg_title = 0x7f1301a6;

    public static final int msg_unread = 0x7f1301a7;

    public static final int mutual_concern = 0x7f1301e6;

    public static final int my_assets = 0x7f1301e7;

    public static final int new_fans = 0x7f1301e8;

    public static final int new_reply = 0x7f1301e9;

    public static final int no_money_tip = 0x7f1301ea;

    public static final int none_personal_signature = 0x7f1301ed;

    public static final int not_logged_in = 0x7f1301ee;

    public static final int not_open_yet = 0x7f1301ef;

    public static final int notice = 0x7f1301f0;

    public static final int notification_permission_content = 0x7f1301f2;

    public static final int notification_permission_title = 0x7f1301f3;

    public static final int pay_chapter_fail_content = 0x7f1301f9;

    public static final int pay_chapter_fail_title = 0x7f1301fa;

    public static final int payment_method_ali = 0x7f1301fb;

    public static final int payment_method_wechat = 0x7f1301fc;

    public static final int permission_all_desc = 0x7f1301fd;

    public static final int permission_camera = 0x7f1301fe;

    public static final int permission_camera_desc = 0x7f1301ff;

    public static final int permission_camera_refuse = 0x7f130200;

    public static final int permission_cancel_tip = 0x7f130201;

    public static final int permission_desc = 0x7f130202;

    public static final int permission_know = 0x7f130203;

    public static final int permission_refuse = 0x7f130204;

    public static final int permission_setting = 0x7f130205;

    public static final int permission_storage = 0x7f130206;

    public static final int permission_storage_desc = 0x7f130207;

    public static final int permission_title = 0x7f130208;

    public static final int personal_income = 0x7f130210;

    public static final int please_fill_in_the_redemption_code = 0x7f130211;

    public static final int policy_check_hint = 0x7f130212;

    public static final int props = 0x7f130213;

    public static final int quick_login = 0x7f130260;

    public static final int rank_actor = 0x7f130261;

    public static final int rank_story = 0x7f130262;

    public static final int receive = 0x7f130263;

    public static final int receive_like = 0x7f130264;

    public static final int received = 0x7f130265;

    public static final int received_ok = 0x7f130266;

    public static final int received_successfully = 0x7f130267;

    public static final int recently = 0x7f130268;

    public static final int recharge = 0x7f130269;

    public static final int recharged = 0x7f13026a;

    public static final int redemption_code_welcome = 0x7f13026b;

    public static final int remain_gif = 0x7f13026c;

    public static final int remind_later = 0x7f13026d;

    public static final int reply_name = 0x7f13026e;

    public static final int request_permissions = 0x7f13026f;

    public static final int review_none = 0x7f130270;

    public static final int reward_list = 0x7f130271;

    public static final int rule = 0x7f130272;

    public static final int sele_made = 0x7f130277;

    public static final int select_chapter = 0x7f130278;

    public static final int select_extra = 0x7f130279;

    public static final int send_remain_num = 0x7f13027a;

    public static final int service_connect_fail = 0x7f13027b;

    public static final int setting_cancel_account = 0x7f13027c;

    public static final int setting_clear = 0x7f13027d;

    public static final int setting_pick_date = 0x7f13027e;

    public static final int setting_pick_gender = 0x7f13027f;

    public static final int setting_push = 0x7f130280;

    public static final int setting_suggest = 0x7f130281;

    public static final int setting_update = 0x7f130282;

    public static final int sex_man = 0x7f130283;

    public static final int sex_woman = 0x7f130284;

    public static final int share = 0x7f130285;

    public static final int shop = 0x7f130286;

    public static final int shop_diamond_title = 0x7f130287;

    public static final int sign_congratulations = 0x7f13028a;

    public static final int sign_in_day = 0x7f13028b;

    public static final int sign_in_reward = 0x7f13028c;

    public static final int sign_success = 0x7f13028d;

    public static final int skit = 0x7f13028e;

    public static final int slogan = 0x7f13028f;

    public static final int star_coin_balance_title = 0x7f1302a1;

    public static final int star_coin_title = 0x7f1302a2;

    public static final int story_barrage_hint = 0x7f1302a8;

    public static final int story_chapter = 0x7f1302a9;

    public static final int story_chapter_finish = 0x7f1302aa;

    public static final int story_continue = 0x7f1302ab;

    public static final int story_data_null = 0x7f1302ac;

    public static final int story_extra_buy = 0x7f1302ad;

    public static final int story_follow_ta = 0x7f1302ae;

    public static final int story_intro_look = 0x7f1302af;

    public static final int story_pick_chapter = 0x7f1302b0;

    public static final int story_review_title = 0x7f1302b1;

    public static final int submit_now = 0x7f1302b2;

    public static final int super_bag = 0x7f1302b3;

    public static final int sushe_notice = 0x7f1302b4;

    public static final int sushe_number = 0x7f1302b5;

    public static final int synopsis = 0x7f1302b6;

    public static final int theatre_choice = 0x7f1302b7;

    public static final int theatre_command = 0x7f1302b8;

    public static final int theatre_follow = 0x7f1302b9;

    public static final int theatre_followed = 0x7f1302ba;

    public static final int theatre_rank = 0x7f1302bb;

    public static final int title_hint = 0x7f1302bf;

    public static final int to_call = 0x7f1302c0;

    public static final int true_love_list = 0x7f1302c1;

    public static final int tv_branch = 0x7f1302c2;

    public static final int tv_comment = 0x7f1302c3;

    public static final int uesr_membership = 0x7f1302ce;

    public static final int un_sign_in = 0x7f1302d5;

    public static final int unopened = 0x7f1302d6;

    public static final int update_immediately = 0x7f1302d7;

    public static final int use_confirm = 0x7f1302d8;

    public static final int user_birthday = 0x7f1302d9;

    public static final int user_birthday_hint = 0x7f1302da;

    public static final int user_call = 0x7f1302db;

    public static final int user_call_history = 0x7f1302dc;

    public static final int user_call_service = 0x7f1302dd;

    public static final int user_city = 0x7f1302de;

    public static final int user_city_hint = 0x7f1302df;

    public static final int user_dynamic = 0x7f1302e0;

    public static final int user_fans = 0x7f1302e1;

    public static final int user_follow = 0x7f1302e2;

    public static final int user_history = 0x7f1302e3;

    public static final int user_home_signature = 0x7f1302e4;

    public static final int user_hot_value = 0x7f1302e5;

    public static final int user_icon = 0x7f1302e6;

    public static final int user_info = 0x7f1302e7;

    public static final int user_like = 0x7f1302e8;

    public static final int user_month_rank = 0x7f1302e9;

    public static final int user_my_call = 0x7f1302ea;

    public static final int user_my_dynamic = 0x7f1302eb;

    public static final int user_my_follow = 0x7f1302ec;

    public static final int user_my_works = 0x7f1302ed;

    public static final int user_myself_hot = 0x7f1302ee;

    public static final int user_name = 0x7f1302ef;

    public static final int user_name_hint = 0x7f1302f0;

    public static final int user_rank = 0x7f1302f1;

    public static final int user_save = 0x7f1302f2;

    public static final int user_script_rank = 0x7f1302f3;

    public static final int user_setting = 0x7f1302f4;

    public static final int user_sex = 0x7f1302f5;

    public static final int user_signature = 0x7f1302f6;

    public static final int user_signature_hint = 0x7f1302f7;

    public static final int user_this_month = 0x7f1302f8;

    public static final int user_total = 0x7f1302f9;

    public static final int user_week_rank = 0x7f1302fa;

    public static final int user_works = 0x7f1302fb;

    public static final int vacant = 0x7f1302fc;

    public static final int video_episodes = 0x7f1302fd;

    public static final int video_episodes_num = 0x7f1302fe;

    public static final int video_episodes_size = 0x7f1302ff;

    public static final int wallet = 0x7f130300;

    public static final int wallet_title = 0x7f130301;

    public static final int watch = 0x7f130302;

    public static final int watched_chapter_num = 0x7f130303;

    public static final int weekly_monthly_card = 0x7f130304;

    public static final int welcome_sushe = 0x7f130305;

    public static final int welfare_package_exchange = 0x7f130306;

    public static final int withdraw_personal_information_collection = 0x7f130307;

    public static final int work_actor = 0x7f130308;

    public static final int work_reply = 0x7f130309;

    public static final int work_script = 0x7f13030a;

    public static final int yuan = 0x7f13030b;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f140009;

    public static final int EpisodePayRadioButton = 0x7f140126;

    public static final int HomePageTypeTextStyle = 0x7f140147;

    public static final int PayRadioButton = 0x7f14015c;

    public static final int SplashTheme = 0x7f1401c1;

    public static final int TabLayoutTextSize14 = 0x7f1401c2;

    public static final int TabLayoutTextSize16 = 0x7f1401c3;

    public static final int UserMainTextBarWhiteStyle = 0x7f14032e;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CyroVoNineImageView = { 0x7f0402b7, 0x7f0402bb };

    public static final int CyroVoNineImageView_cyrovo_img_gap = 0;

    public static final int CyroVoNineImageView_cyrovo_max_size = 1;

    public static final int[] TyperTextView = { 0x7f0400e3, 0x7f0405af };

    public static final int TyperTextView_charIncrease = 0;

    public static final int TyperTextView_typerSpeed = 1;

    public static final int[] pictureAddView = { 0x7f04040b, 0x7f04040c, 0x7f04040d };

    public static final int pictureAddView_pic_max_count = 0;

    public static final int pictureAddView_pic_span_count = 1;

    public static final int pictureAddView_pic_span_padding = 2;

    private styleable() {}
  }

  public static final class xml {
    public static final int filepaths = 0x7f160000;

    public static final int network_security_config = 0x7f160001;

    public static final int provider_paths = 0x7f160002;

    private xml() {}
  }
}
