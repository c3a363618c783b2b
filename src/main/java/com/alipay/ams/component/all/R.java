package com.alipay.ams.component.all;

public final class R {

    public static final class anim {
        public static final int alipay_bottom_enter_anim = 0x7f01000c;
        public static final int alipay_bottom_enter_anim_2 = 0x7f01000d;
        public static final int alipay_bottom_exit_anim = 0x7f01000e;
        public static final int interpolator_path = 0x7f010029;

        private anim() {
        }
    }

    public static final class array {
        public static final int alipay_reply_entries = 0x7f030000;
        public static final int alipay_reply_values = 0x7f030001;

        private array() {
        }
    }

    public static final class color {

        public static final int alipay_ams_common_dialog_btncolor = 0x7f060023;
        public static final int alipay_ams_common_dialog_content_color = 0x7f060024;
        public static final int alipay_ams_common_dialog_title_color = 0x7f060025;
        public static final int alipay_color_black = 0x7f060026;
        public static final int alipay_h5_card_background = 0x7f060027;
        public static final int alipay_h5_card_shadow = 0x7f060028;
        public static final int alipay_h5_lite_blue = 0x7f060029;
        public static final int alipay_h5_nav_bar = 0x7f06002a;
        public static final int alipay_h5_nav_bar_bottomline = 0x7f06002b;
        public static final int alipay_h5_nav_bar_divider = 0x7f06002c;
        public static final int alipay_h5_nav_menu_divider = 0x7f06002d;
        public static final int alipay_h5_nav_title_color = 0x7f06002e;
        public static final int alipay_h5_provider = 0x7f06002f;
        public static final int alipay_h5_provider_text = 0x7f060030;
        public static final int alipay_h5_transparent = 0x7f060031;
        public static final int alipay_h5_web_bg_default = 0x7f060032;
        public static final int alipay_h5_web_loading_default_bg = 0x7f060033;
        public static final int alipay_h5_web_loading_dot_dark = 0x7f060034;
        public static final int alipay_h5_web_loading_dot_light = 0x7f060035;
        public static final int alipay_h5_web_loading_progress = 0x7f060036;
        public static final int alipay_h5_web_loading_text = 0x7f060037;
        public static final int alipay_h5_white = 0x7f060038;
        public static final int alipay_network_check_split = 0x7f060039;

        public static final int alipay_network_check_title = 0x7f06003a;
        public static final int alipay_network_check_value = 0x7f06003b;
        public static final int ams_background_black = 0x7f06003c;
        public static final int ams_background_progressbar = 0x7f06003d;
        public static final int ams_background_white = 0x7f06003e;
        public static final int ams_common_background_blue = 0x7f06003f;
        public static final int ams_transparent_black_50 = 0x7f060040;
        public static final int ams_transparent_white_50 = 0x7f060041;

        private color() {
        }
    }

    public static final class dimen {
        public static final int alipay_ams_common_dialog_btn_corner = 0x7f070054;
        public static final int alipay_ams_common_dialog_btn_textsize = 0x7f070055;
        public static final int alipay_ams_common_dialog_content_margin_btn = 0x7f070056;
        public static final int alipay_ams_common_dialog_content_textsize = 0x7f070057;
        public static final int alipay_ams_common_dialog_padding = 0x7f070058;
        public static final int alipay_ams_common_dialog_title_margin_content = 0x7f070059;
        public static final int alipay_ams_common_dialog_title_textsize = 0x7f07005a;
        public static final int alipay_h5_nav_button_text = 0x7f07005b;
        public static final int alipay_h5_nav_menu_font = 0x7f07005c;
        public static final int alipay_h5_nav_menu_icon = 0x7f07005d;
        public static final int alipay_h5_nav_options_selector_margin_right = 0x7f07005e;
        public static final int alipay_h5_nav_options_selector_padding = 0x7f07005f;
        public static final int alipay_h5_nav_subtitle_text = 0x7f070060;
        public static final int alipay_h5_nav_title_text = 0x7f070061;
        public static final int alipay_h5_title_height = 0x7f070062;
        public static final int alipay_nav_options_selector_width = 0x7f070063;


        private dimen() {
        }
    }

    public static final class drawable {

        public static final int alipay_ac_dialog_top_shape = 0x7f080083;
        public static final int alipay_activity_halfland_bg_shape = 0x7f080084;

        public static final int alipay_antom_ic_close = 0x7f080085;
        public static final int alipay_bg_dropin = 0x7f080086;
        public static final int alipay_h5_title_bar_back_bt = 0x7f080087;
        public static final int alipay_h5_title_bar_back_btn_bg_selector = 0x7f080088;
        public static final int alipay_shape_circle1 = 0x7f080089;
        public static final int alipay_shape_circle2 = 0x7f08008a;
        public static final int alipay_shape_circle3 = 0x7f08008b;
        public static final int alipay_web_loading_progress_bar = 0x7f08008c;

        public static final int ams_arrow_back = 0x7f08008d;
        public static final int ams_background_loading_progressbar = 0x7f08008e;
        public static final int ams_background_payment_loading = 0x7f08008f;
        public static final int ams_common_dialog_confirm_bg = 0x7f080090;
        public static final int ams_dismiss_dialog_bg = 0x7f080091;
        public static final int ams_loading_background_spinner = 0x7f080092;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottomLine = 0x7f0a0105;
        public static final int btnconfirm = 0x7f0a013f;
        public static final int circle1 = 0x7f0a0177;
        public static final int circle2 = 0x7f0a0178;
        public static final int circle3 = 0x7f0a0179;
        public static final int dialog_cancel = 0x7f0a01f4;
        public static final int dialog_confirm = 0x7f0a01f5;
        public static final int dialog_layout = 0x7f0a01f6;
        public static final int dialog_message = 0x7f0a01f7;
        public static final int dialog_title = 0x7f0a01f8;
        public static final int h5NaviBarIcClose = 0x7f0a02db;
        public static final int h5_ll_lv_nav_title = 0x7f0a02dc;
        public static final int h5_ll_lv_title_loading = 0x7f0a02dd;
        public static final int h5_lv_nav_back_loading = 0x7f0a02de;
        public static final int h5_v_divider_loading = 0x7f0a02df;
        public static final int halfland_root_view = 0x7f0a02e0;
        public static final int loadingProgressBar = 0x7f0a04fe;
        public static final int loading_layout = 0x7f0a04ff;
        public static final int mainTitle = 0x7f0a0519;
        public static final int root_activity = 0x7f0a0633;
        public static final int root_activity_wrapper = 0x7f0a0634;
        public static final int splash_icon = 0x7f0a06ca;
        public static final int splash_name = 0x7f0a06cb;
        public static final int subtitle = 0x7f0a0705;

        public static final int tab_page_container = 0x7f0a071c;
        public static final int title_layout = 0x7f0a0754;
        public static final int viewHolder = 0x7f0a0a27;
        public static final int web_progress = 0x7f0a0a63;
        public static final int web_view_container = 0x7f0a0a66;

        private id() {
        }
    }

    public static final class integer {
        public static final int alipay_int_bottom_activity_anim_duration = 0x7f0b0002;

        private integer() {
        }
    }

    public static final class layout {
        public static final int alipay_activity_fullscreen_land_popup_layout = 0x7f0d0049;
        public static final int alipay_activity_fullscreen_popup_layout = 0x7f0d004a;
        public static final int alipay_activity_h5_transparent = 0x7f0d004b;
        public static final int alipay_activity_halfland_popup_layout = 0x7f0d004c;
        public static final int alipay_activity_standard_web = 0x7f0d004d;
        public static final int alipay_h5_container_fragment = 0x7f0d004e;
        public static final int alipay_layout_webview_item = 0x7f0d004f;

        public static final int alipay_payment_loading = 0x7f0d0050;
        public static final int alipay_popup_container_fragment = 0x7f0d0051;
        public static final int alipay_shadow_loading = 0x7f0d0052;
        public static final int alipay_splash_view = 0x7f0d0053;
        public static final int alipay_transparent_h5_container_fragment = 0x7f0d0054;

        public static final int ams_common_dialog_tip = 0x7f0d0055;
        public static final int ams_dismiss_dialog_layout = 0x7f0d0056;

        private layout() {
        }
    }

    public static final class raw {
        public static final int h5_bridge = 0x7f130002;

        private raw() {
        }
    }

    public static final class string {

        public static final int alipay_h5_backward = 0x7f14012f;
        public static final int alipay_h5_close = 0x7f140130;
        public static final int alipay_h5_loading_failed = 0x7f140131;
        public static final int alipay_h5_menu_refresh = 0x7f140132;
        public static final int alipay_h5_network_check = 0x7f140133;
        public static final int alipay_h5_unknown_error = 0x7f140134;
        public static final int alipay_h5_url_error = 0x7f140135;


        public static final int ams_dialog_but_cancel = 0x7f140137;
        public static final int ams_dialog_but_ok = 0x7f140138;


        private string() {
        }
    }

    public static final class style {

        public static final int AMSDismissDialogStyle = 0x7f150000;
        public static final int AMSLoadingDialogStyle = 0x7f150001;
        public static final int AlipayDialogBottomAnim = 0x7f150006;
        public static final int alipay_h5_fullscreen = 0x7f1504d8;
        public static final int alipay_h5_halfland_transparent = 0x7f1504d9;
        public static final int alipay_h5_transparent = 0x7f1504da;

        private style() {
        }
    }
}
