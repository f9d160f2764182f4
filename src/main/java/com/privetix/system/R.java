package com.privetix.system;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int header_duration = 2130968992;
        public static final int header_max_height = 2130968993;
        public static final int header_min_height = 2130968994;
        public static final int imageChecked = 2130969026;
        public static final int isChecked = 2130969048;
        public static final int progress_drawable = 2130969267;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131099703;
        public static final int dark_gray = 2131099876;
        public static final int light_gray = 2131100002;
        public static final int top_message_error = 2131100254;
        public static final int top_message_tip = 2131100255;
        public static final int umeng_socialize_color_group = 2131100310;
        public static final int umeng_socialize_comments_bg = 2131100311;
        public static final int umeng_socialize_divider = 2131100312;
        public static final int umeng_socialize_edit_bg = 2131100313;
        public static final int umeng_socialize_grid_divider_line = 2131100314;
        public static final int umeng_socialize_list_item_bgcolor = 2131100315;
        public static final int umeng_socialize_list_item_textcolor = 2131100316;
        public static final int umeng_socialize_shareactivity = 2131100317;
        public static final int umeng_socialize_shareactivitydefault = 2131100318;
        public static final int umeng_socialize_text_friends_list = 2131100319;
        public static final int umeng_socialize_text_share_content = 2131100320;
        public static final int umeng_socialize_text_time = 2131100321;
        public static final int umeng_socialize_text_title = 2131100322;
        public static final int umeng_socialize_text_ucenter = 2131100323;
        public static final int umeng_socialize_ucenter_bg = 2131100324;
        public static final int umeng_socialize_web_bg = 2131100325;
        public static final int white = 2131100372;
    }

    public static final class dimen {
        private dimen() {}

        public static final int privetix_height_padding = 2131165269;
        public static final int alphabet_size = 2131165271;
        public static final int buttontoast_hover = 2131165282;
        public static final int buttontoast_x_padding = 2131165283;
        public static final int cardtoast_margin = 2131165284;
        public static final int toast_hover = 2131165754;
        public static final int umeng_socialize_pad_window_height = 2131165867;
        public static final int umeng_socialize_pad_window_width = 2131165868;
    }

    public static final class drawable {
        private drawable() {}

        public static final int aplib_toast_green = 2131230824;
        public static final int aplib_toast_red = 2131230825;
        public static final int background_kitkat_black = 2131230833;
        public static final int background_kitkat_blue = 2131230834;
        public static final int background_kitkat_gray = 2131230835;
        public static final int background_kitkat_green = 2131230836;
        public static final int background_kitkat_orange = 2131230837;
        public static final int background_kitkat_purple = 2131230838;
        public static final int background_kitkat_red = 2131230839;
        public static final int background_kitkat_white = 2131230840;
        public static final int background_standard_black = 2131230841;
        public static final int background_standard_blue = 2131230842;
        public static final int background_standard_gray = 2131230843;
        public static final int background_standard_green = 2131230844;
        public static final int background_standard_orange = 2131230845;
        public static final int background_standard_purple = 2131230846;
        public static final int background_standard_red = 2131230847;
        public static final int background_standard_white = 2131230848;
        public static final int icon_dark_edit = 2131231471;
        public static final int icon_dark_exit = 2131231472;
        public static final int icon_dark_info = 2131231473;
        public static final int icon_dark_redo = 2131231474;
        public static final int icon_dark_refresh = 2131231475;
        public static final int icon_dark_save = 2131231476;
        public static final int icon_dark_share = 2131231477;
        public static final int icon_dark_undo = 2131231478;
        public static final int icon_light_edit = 2131231678;
        public static final int icon_light_exit = 2131231679;
        public static final int icon_light_info = 2131231680;
        public static final int icon_light_redo = 2131231681;
        public static final int icon_light_refresh = 2131231682;
        public static final int icon_light_save = 2131231683;
        public static final int icon_light_share = 2131231684;
        public static final int icon_light_undo = 2131231685;
        public static final int notify_icon = 2131232211;
        public static final int selector_kitkat_square_undobutton = 2131232340;
        public static final int selector_kitkat_undobutton = 2131232341;
        public static final int selector_undobutton = 2131232352;
        public static final int shape_kitkat_square_undobarfocused = 2131232368;
        public static final int shape_kitkat_square_undobarselected = 2131232369;
        public static final int shape_kitkat_undobarfocused = 2131232370;
        public static final int shape_kitkat_undobarselected = 2131232371;
        public static final int shape_undobarfocused = 2131232383;
        public static final int shape_undobarselected = 2131232384;
        public static final int titlebar_back_icon = 2131232421;
        public static final int titlebar_back_icon_down = 2131232422;
        public static final int titlebar_back_icon_up = 2131232423;
        public static final int umeng_socialize_back_icon = 2131232549;
        public static final int umeng_socialize_btn_bg = 2131232550;
        public static final int umeng_socialize_delete = 2131232551;
        public static final int umeng_socialize_edit_bg = 2131232552;
        public static final int umeng_socialize_fav = 2131232553;
        public static final int umeng_socialize_file_copy = 2131232554;
        public static final int umeng_socialize_menu_default = 2131232555;
        public static final int umeng_socialize_more = 2131232556;
        public static final int umeng_socialize_qq = 2131232557;
        public static final int umeng_socialize_qzone = 2131232558;
        public static final int umeng_socialize_share_music = 2131232559;
        public static final int umeng_socialize_share_video = 2131232560;
        public static final int umeng_socialize_share_web = 2131232561;
        public static final int umeng_socialize_sina = 2131232562;
        public static final int umeng_socialize_tx = 2131232563;
        public static final int umeng_socialize_wechat = 2131232564;
        public static final int umeng_socialize_wxcircle = 2131232565;
        public static final int video_player_pause_center = 2131232572;
        public static final int video_player_play_center = 2131232573;
        public static final int video_player_seekbar_style = 2131232574;
        public static final int video_player_thumb = 2131232575;
        public static final int video_seekbar_bg = 2131232576;
        public static final int video_seekbar_progress = 2131232577;
        public static final int video_seekbar_secondaryprogress = 2131232578;
    }

    public static final class id {
        private id() {}

        public static final int btn_cancel = 2131296438;
        public static final int btn_no = 2131296470;
        public static final int btn_pause_play = 2131296476;
        public static final int btn_yes = 2131296509;
        public static final int button = 2131296515;
        public static final int card_container = 2131296523;
        public static final int container = 2131296586;
        public static final int divider = 2131296623;
        public static final int durationLabel = 2131296629;
        public static final int headTimeLabel = 2131296753;
        public static final int layout_ctrlbar = 2131296962;
        public static final int layout_state = 2131296970;
        public static final int layout_titlebar = 2131296971;
        public static final int loading = 2131297089;
        public static final int messageLabel = 2131297104;
        public static final int message_textview = 2131297105;
        public static final int progressBar = 2131297215;
        public static final int progress_bar = 2131297218;
        public static final int progress_bar_parent = 2131297220;
        public static final int root = 2131297322;
        public static final int root_layout = 2131297325;
        public static final int socialize_image_view = 2131297410;
        public static final int socialize_text_view = 2131297411;
        public static final int title_button_back = 2131297517;
        public static final int txt_message = 2131297803;
        public static final int txt_title = 2131297808;
        public static final int umeng_back = 2131297811;
        public static final int umeng_del = 2131297812;
        public static final int umeng_image_edge = 2131297813;
        public static final int umeng_share_btn = 2131297814;
        public static final int umeng_share_icon = 2131297815;
        public static final int umeng_socialize_follow = 2131297816;
        public static final int umeng_socialize_follow_check = 2131297817;
        public static final int umeng_socialize_share_bottom_area = 2131297818;
        public static final int umeng_socialize_share_edittext = 2131297819;
        public static final int umeng_socialize_share_titlebar = 2131297820;
        public static final int umeng_socialize_share_word_num = 2131297821;
        public static final int umeng_socialize_titlebar = 2131297822;
        public static final int umeng_title = 2131297823;
        public static final int umeng_web_title = 2131297824;
        public static final int view_content = 2131297865;
        public static final int view_foot = 2131297866;
        public static final int webView = 2131297884;
    }

    public static final class layout {
        private layout() {}

        public static final int privetix_msgalert = 2131492959;
        public static final int privetix_viewalert = 2131492960;
        public static final int component_top_message = 2131492977;
        public static final int dummy_layout = 2131493004;
        public static final int media_player_controller = 2131493154;
        public static final int media_player_controller_green = 2131493155;
        public static final int socialize_share_menu_item = 2131493219;
        public static final int superactivitytoast_button = 2131493222;
        public static final int superactivitytoast_progresscircle = 2131493223;
        public static final int superactivitytoast_progresshorizontal = 2131493224;
        public static final int supercardtoast = 2131493225;
        public static final int supercardtoast_button = 2131493226;
        public static final int supercardtoast_progresscircle = 2131493227;
        public static final int supercardtoast_progresshorizontal = 2131493228;
        public static final int supertoast = 2131493229;
        public static final int umeng_socialize_oauth_dialog = 2131493262;
        public static final int umeng_socialize_share = 2131493263;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131755090;
        public static final int connect_server_fail = 2131755201;
        public static final int download_cancel = 2131755243;
        public static final int download_fail = 2131755244;
        public static final int download_success = 2131755248;
        public static final int downloading = 2131755250;
        public static final int page_not_found = 2131755483;
        public static final int pending_donwload = 2131755501;
        public static final int timeout = 2131755744;
        public static final int umeng_example_home_btn_plus = 2131755773;
        public static final int umeng_socialize_cancel_btn_str = 2131755774;
        public static final int umeng_socialize_content_hint = 2131755775;
        public static final int umeng_socialize_mail = 2131755777;
        public static final int umeng_socialize_send_btn_str = 2131755779;
        public static final int umeng_socialize_share = 2131755780;
        public static final int umeng_socialize_sharetodouban = 2131755781;
        public static final int umeng_socialize_sharetolinkin = 2131755782;
        public static final int umeng_socialize_sharetorenren = 2131755783;
        public static final int umeng_socialize_sharetosina = 2131755784;
        public static final int umeng_socialize_sharetotencent = 2131755785;
        public static final int umeng_socialize_sharetotwitter = 2131755786;
        public static final int umeng_socialize_sina = 2131755787;
        public static final int umeng_socialize_sms = 2131755788;
        public static final int umeng_socialize_text_add_custom_platform = 2131755789;
        public static final int umeng_socialize_text_alipay_key = 2131755790;
        public static final int umeng_socialize_text_dingding_key = 2131755791;
        public static final int umeng_socialize_text_douban_key = 2131755792;
        public static final int umeng_socialize_text_evernote_key = 2131755793;
        public static final int umeng_socialize_text_facebook_key = 2131755794;
        public static final int umeng_socialize_text_facebookmessager_key = 2131755795;
        public static final int umeng_socialize_text_flickr_key = 2131755796;
        public static final int umeng_socialize_text_foursquare_key = 2131755797;
        public static final int umeng_socialize_text_googleplus_key = 2131755798;
        public static final int umeng_socialize_text_instagram_key = 2131755799;
        public static final int umeng_socialize_text_kakao_key = 2131755800;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131755801;
        public static final int umeng_socialize_text_line_key = 2131755802;
        public static final int umeng_socialize_text_linkedin_key = 2131755803;
        public static final int umeng_socialize_text_more_key = 2131755804;
        public static final int umeng_socialize_text_pinterest_key = 2131755805;
        public static final int umeng_socialize_text_pocket_key = 2131755806;
        public static final int umeng_socialize_text_qq_key = 2131755807;
        public static final int umeng_socialize_text_qq_zone_key = 2131755808;
        public static final int umeng_socialize_text_renren_key = 2131755809;
        public static final int umeng_socialize_text_sina_key = 2131755810;
        public static final int umeng_socialize_text_tencent_key = 2131755811;
        public static final int umeng_socialize_text_tumblr_key = 2131755812;
        public static final int umeng_socialize_text_twitter_key = 2131755813;
        public static final int umeng_socialize_text_waitting_share = 2131755814;
        public static final int umeng_socialize_text_weixin_circle_key = 2131755815;
        public static final int umeng_socialize_text_weixin_fav_key = 2131755816;
        public static final int umeng_socialize_text_weixin_key = 2131755817;
        public static final int umeng_socialize_text_wenxin_fav = 2131755818;
        public static final int umeng_socialize_text_whatsapp_key = 2131755819;
        public static final int umeng_socialize_text_ydnote_key = 2131755820;
        public static final int umeng_socialize_text_yixin_key = 2131755821;
        public static final int umeng_socialize_text_yixincircle_key = 2131755822;
    }

    public static final class style {
        private style() {}

        public static final int ACPLDialog = 2131820544;
        public static final int AppBaseTheme = 2131820556;
        public static final int AppTheme = 2131820557;
        public static final int DefaultRootLayout = 2131820780;
        public static final int DefaultText = 2131820781;
        public static final int SuperActivityToast_Button_Button = 2131820857;
        public static final int SuperActivityToast_Button_Divider = 2131820858;
        public static final int SuperActivityToast_Button_RootLayout = 2131820859;
        public static final int SuperActivityToast_Button_TextView = 2131820860;
        public static final int SuperActivityToast_ProgressHorizontal_ProgressBar = 2131820861;
        public static final int SuperActivityToast_ProgressHorizontal_RootLayout = 2131820862;
        public static final int SuperActivityToast_ProgressHorizontal_TextView = 2131820863;
        public static final int SuperActivityToast_Progress_ProgressBar = 2131820864;
        public static final int SuperActivityToast_Progress_TextView = 2131820865;
        public static final int SuperCardToast_Button_RootLayout = 2131820866;
        public static final int Theme_UMDefault = 2131821040;
        public static final int Theme_UMDialog = 2131821041;
        public static final int popDialog = 2131821306;
        public static final int umeng_socialize_action_bar_item_im = 2131821362;
        public static final int umeng_socialize_action_bar_item_tv = 2131821363;
        public static final int umeng_socialize_action_bar_itemlayout = 2131821364;
        public static final int umeng_socialize_divider = 2131821365;
        public static final int umeng_socialize_edit_padding = 2131821366;
        public static final int umeng_socialize_list_item = 2131821367;
        public static final int umeng_socialize_popup_dialog = 2131821368;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] GravityButton = {
            com.privetix.system.R.attr.imageChecked, com.privetix.system.R.attr.isChecked
        };
        public static final int GravityButton_imageChecked = 0;
        public static final int GravityButton_isChecked = 1;
        public static final int[] HeaderScrollView = {
            com.privetix.system.R.attr.header_duration, com.privetix.system.R.attr.header_max_height, com.privetix.system.R.attr.header_min_height
        };
        public static final int HeaderScrollView_header_duration = 0;
        public static final int HeaderScrollView_header_max_height = 1;
        public static final int HeaderScrollView_header_min_height = 2;
        public static final int[] SimpleProgressBar = {
            com.privetix.system.R.attr.progress_drawable
        };
        public static final int SimpleProgressBar_progress_drawable = 0;
    }
}
