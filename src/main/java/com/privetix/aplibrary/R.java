package com.privetix.aplibrary;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int header_duration = 0x7f0401a0;
        public static final int header_max_height = 0x7f0401a1;
        public static final int header_min_height = 0x7f0401a2;
        public static final int imageChecked = 0x7f0401c2;
        public static final int isChecked = 0x7f0401d8;
        public static final int progress_drawable = 0x7f0402b3;
    }
    public static final class color {
        private color() {}

        public static final int black = 0x7f060037;
        public static final int dark_gray = 0x7f0600e4;
        public static final int light_gray = 0x7f060162;
        public static final int top_message_error = 0x7f06025e;
        public static final int top_message_tip = 0x7f06025f;
        public static final int white = 0x7f0602d4;
    }
    public static final class dimen {
        private dimen() {}

        public static final int privetix_height_padding = 0x7f070055;
        public static final int buttontoast_hover = 0x7f070062;
        public static final int buttontoast_x_padding = 0x7f070063;
        public static final int cardtoast_margin = 0x7f070064;
        public static final int toast_hover = 0x7f07023a;
    }
    public static final class drawable {
        private drawable() {}

        public static final int background_kitkat_black = 0x7f080071;
        public static final int background_kitkat_blue = 0x7f080072;
        public static final int background_kitkat_gray = 0x7f080073;
        public static final int background_kitkat_green = 0x7f080074;
        public static final int background_kitkat_orange = 0x7f080075;
        public static final int background_kitkat_purple = 0x7f080076;
        public static final int background_kitkat_red = 0x7f080077;
        public static final int background_kitkat_white = 0x7f080078;
        public static final int background_standard_black = 0x7f080079;
        public static final int background_standard_blue = 0x7f08007a;
        public static final int background_standard_gray = 0x7f08007b;
        public static final int background_standard_green = 0x7f08007c;
        public static final int background_standard_orange = 0x7f08007d;
        public static final int background_standard_purple = 0x7f08007e;
        public static final int background_standard_red = 0x7f08007f;
        public static final int background_standard_white = 0x7f080080;
        public static final int aplib_toast_green = 0x7f080068;
        public static final int aplib_toast_red = 0x7f080069;
        public static final int icon_dark_edit = 0x7f0802ef;
        public static final int icon_dark_exit = 0x7f0802f0;
        public static final int icon_dark_info = 0x7f0802f1;
        public static final int icon_dark_redo = 0x7f0802f2;
        public static final int icon_dark_refresh = 0x7f0802f3;
        public static final int icon_dark_save = 0x7f0802f4;
        public static final int icon_dark_share = 0x7f0802f5;
        public static final int icon_dark_undo = 0x7f0802f6;
        public static final int icon_light_edit = 0x7f0803be;
        public static final int icon_light_exit = 0x7f0803bf;
        public static final int icon_light_info = 0x7f0803c0;
        public static final int icon_light_redo = 0x7f0803c1;
        public static final int icon_light_refresh = 0x7f0803c2;
        public static final int icon_light_save = 0x7f0803c3;
        public static final int icon_light_share = 0x7f0803c4;
        public static final int icon_light_undo = 0x7f0803c5;
        public static final int notify_icon = 0x7f0805d3;
        public static final int selector_kitkat_square_undobutton = 0x7f080654;
        public static final int selector_kitkat_undobutton = 0x7f080655;
        public static final int selector_undobutton = 0x7f080660;
        public static final int shape_kitkat_square_undobarfocused = 0x7f080670;
        public static final int shape_kitkat_square_undobarselected = 0x7f080671;
        public static final int shape_kitkat_undobarfocused = 0x7f080672;
        public static final int shape_kitkat_undobarselected = 0x7f080673;
        public static final int shape_undobarfocused = 0x7f08067f;
        public static final int shape_undobarselected = 0x7f080680;
    }
    public static final class id {
        private id() {}

        public static final int btn_cancel = 0x7f0900b6;
        public static final int btn_no = 0x7f0900d6;
        public static final int btn_yes = 0x7f0900fd;
        public static final int button = 0x7f090103;
        public static final int card_container = 0x7f09010b;
        public static final int container = 0x7f09014a;
        public static final int divider = 0x7f09016f;
        public static final int message_textview = 0x7f090351;
        public static final int progress_bar = 0x7f0903c2;
        public static final int root_layout = 0x7f09042d;
        public static final int messageLabel = 0x7f090350;
        public static final int txt_title = 0x7f090610;
        public static final int txt_message = 0x7f09060b;
        public static final int view_content = 0x7f090649;
        public static final int view_foot = 0x7f09064a;
    }
    public static final class layout {
        private layout() {}

        public static final int dummy_layout = 0x7f0c008c;
        public static final int superactivitytoast_button = 0x7f0c0166;
        public static final int superactivitytoast_progresscircle = 0x7f0c0167;
        public static final int superactivitytoast_progresshorizontal = 0x7f0c0168;
        public static final int supercardtoast = 0x7f0c0169;
        public static final int supercardtoast_button = 0x7f0c016a;
        public static final int supercardtoast_progresscircle = 0x7f0c016b;
        public static final int supercardtoast_progresshorizontal = 0x7f0c016c;
        public static final int supertoast = 0x7f0c016d;
        public static final int component_top_message = 0x7f0c0071;
        public static final int privetix_msgalert = 0x7f0c005f;
        public static final int privetix_viewalert = 0x7f0c0060;
    }
    public static final class string {
        private string() {}

        public static final int connect_server_fail = 0x7f1000c1;
        public static final int download_cancel = 0x7f1000eb;
        public static final int download_fail = 0x7f1000ec;
        public static final int download_success = 0x7f1000f0;
        public static final int downloading = 0x7f1000f2;
        public static final int pending_donwload = 0x7f1001ed;
        public static final int timeout = 0x7f1002e0;
        public static final int app_name = 0x7f100052;
        public static final int page_not_found = 0x7f1001db;
    }
    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 0x7f11000c;
        public static final int AppTheme = 0x7f11000d;
        public static final int DefaultRootLayout = 0x7f1100ec;
        public static final int DefaultText = 0x7f1100ed;
        public static final int SuperActivityToast_Button_Button = 0x7f110139;
        public static final int SuperActivityToast_Button_Divider = 0x7f11013a;
        public static final int SuperActivityToast_Button_RootLayout = 0x7f11013b;
        public static final int SuperActivityToast_Button_TextView = 0x7f11013c;
        public static final int SuperActivityToast_ProgressHorizontal_ProgressBar = 0x7f11013d;
        public static final int SuperActivityToast_ProgressHorizontal_RootLayout = 0x7f11013e;
        public static final int SuperActivityToast_ProgressHorizontal_TextView = 0x7f11013f;
        public static final int SuperActivityToast_Progress_ProgressBar = 0x7f110140;
        public static final int SuperActivityToast_Progress_TextView = 0x7f110141;
        public static final int SuperCardToast_Button_RootLayout = 0x7f110142;
        public static final int popDialog = 0x7f1102fa;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] GravityButton = { 0x7f0401c2, 0x7f0401d8 };
        public static final int GravityButton_imageChecked = 0;
        public static final int GravityButton_isChecked = 1;

        public static final int[] HeaderScrollView = { 0x7f0401a0, 0x7f0401a1, 0x7f0401a2 };
        public static final int HeaderScrollView_header_duration = 0;
        public static final int HeaderScrollView_header_max_height = 1;
        public static final int HeaderScrollView_header_min_height = 2;

        public static final int[] SimpleProgressBar = { 0x7f0402b3 };
        public static final int SimpleProgressBar_progress_drawable = 0;
    }
}
