package com.calsano.mge;

public final class R {
    public static final class anim {
        public static final int bottom_slide_scale_in = 2131034125;
        public static final int bottom_slide_scale_out = 2131034126;
    }
    public static final class bool {
        public static final int spb_default_mirror_mode = 2131361799;
        public static final int spb_default_reversed = 2131361800;
    }
    public static final class color {
        public static final int black_translucent = 2131492903;
        public static final int blue_progressbar = 2131492904;
        public static final int dark_gray = 2131492949;
        public static final int discount_color = 2131492962;
        public static final int gray = 2131492975;
        public static final int green_progressbar = 2131492976;
        public static final int shortcut_activity_bg_color = 2131493150;
        public static final int shortcut_activity_title_color = 2131493151;
        public static final int spb_default_color = 2131493156;
        public static final int translut_color = 2131493184;
        public static final int white = 2131493199;
    }
    public static final class dimen {
        public static final int spb_default_stroke_separator_length = 2131231018;
        public static final int spb_default_stroke_width = 2131231019;
    }
    public static final class drawable {
        public static final int boder = 2130837793;
        public static final int icon = 2130838319;
        public static final int msp_demo_title = 2130838471;
        public static final int msp_demo_title_bg = 2130838472;
        public static final int rbg = 2130838566;
        public static final int round_corner_rect = 2130838653;
        public static final int round_corner_rect_solidgray = 2130838654;
        public static final int shortcut_add_img = 2130838721;
        public static final int shortcut_gamecenter_title_img = 2130838722;
        public static final int shortcut_gamelist_bg = 2130838723;
    }
    public static final class id {
        public static final int alipayBtn = 2131560325;
        public static final int container = 2131559501;
        public static final int copyRight = 2131558802;
        public static final int gameCenter = 2131558800;
        public static final int gamecenter_gridview = 2131560585;
        public static final int gamecenter_layout = 2131560584;
        public static final int loading = 2131558801;
        public static final int message_tv = 2131559860;
        public static final int msgpayBtn = 2131560327;
        public static final int pay = 2131560328;
        public static final int product_body = 2131560323;
        public static final int product_price = 2131560324;
        public static final int product_subject = 2131560322;
        public static final int progressBar = 2131559861;
        public static final int roundProgressBarBg = 2131558799;
        public static final int text = 2131559787;
        public static final int webview = 2131558493;
        public static final int wxpayBtn = 2131560326;
    }
    public static final class integer {
        public static final int spb_default_interpolator = 2131427335;
        public static final int spb_default_sections_count = 2131427336;
    }
    public static final class layout {
        public static final int activity_cricle_progress = 2130968648;
        public static final int activity_laya_game = 2130968666;
        public static final int activity_login = 2130968670;
        public static final int activity_mge_game_detail_page = 2130968672;
        public static final int init_layout = 2130968925;
        public static final int main = 2130969048;
        public static final int pay_external = 2130969099;
        public static final int pay_main = 2130969101;
        public static final int shortcut_layout = 2130969170;
    }
    public static final class string {
        public static final int app_init_message = 2131099933;
        public static final int app_name = 2131099934;
        public static final int bad_tf_card_state = 2131099935;
        public static final int copy_right = 2131099936;
        public static final int game_center = 2131099937;
        public static final int game_not_found = 2131099938;
        public static final int game_not_found_for_shortcut = 2131099939;
        public static final int init_failure_message = 2131099940;
        public static final int loading = 2131099941;
        public static final int no_network_connection = 2131099942;
        public static final int once_more_to_exit = 2131099943;
        public static final int once_more_to_exit_online = 2131099944;
        public static final int shortcut_gamecenter_addgame_title = 2131099945;
        public static final int shortcut_gamecenter_title = 2131099946;
        public static final int spb_default_speed = 2131100401;
        public static final int storage_permission = 2131099947;
    }
    public static final class style {
        public static final int Animation = 2131296382;
        public static final int AnimationBottomScaleInBottomScaleOut = 2131296385;
        public static final int ProgressBar_Horizontal = 2131296524;
        public static final int noAnimationTheme = 2131296722;
        public static final int shortcutTheme = 2131296724;
    }
}
