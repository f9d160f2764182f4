package com.privetix.umenglibrary;

public final class R {
    private R() {
    }

    public static final class color {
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

        private color() {
        }
    }

    public static final class dimen {
        public static final int alphabet_size = 2131165271;
        public static final int umeng_socialize_pad_window_height = 2131165867;
        public static final int umeng_socialize_pad_window_width = 2131165868;

        private dimen() {
        }
    }

    public static final class drawable {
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

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131297220;
        public static final int root = 2131297322;
        public static final int socialize_image_view = 2131297410;
        public static final int socialize_text_view = 2131297411;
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
        public static final int webView = 2131297884;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493219;
        public static final int umeng_socialize_oauth_dialog = 2131493262;
        public static final int umeng_socialize_share = 2131493263;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755090;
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

        private string() {
        }
    }

    public static final class style {
        public static final int ACPLDialog = 2131820544;
        public static final int Theme_UMDefault = 2131821040;
        public static final int Theme_UMDialog = 2131821041;
        public static final int umeng_socialize_action_bar_item_im = 2131821362;
        public static final int umeng_socialize_action_bar_item_tv = 2131821363;
        public static final int umeng_socialize_action_bar_itemlayout = 2131821364;
        public static final int umeng_socialize_divider = 2131821365;
        public static final int umeng_socialize_edit_padding = 2131821366;
        public static final int umeng_socialize_list_item = 2131821367;
        public static final int umeng_socialize_popup_dialog = 2131821368;

        private style() {
        }
    }
}
