package com.google.android.gms.base;

/**
 * These are int resource ids looked up by name. Entries in drawable are named for sign-in and
 * branding images, and entries in string for Play services prompts and sign-in text.
 */
public final class R {

    public static final class drawable {
        /**
         * These are static final int literals, so callers inline the values at compile time.
         * Changing one here means recompiling every class that reads it.
         */
        public static final int common_full_open_on_phone = 2131230814;
        public static final int common_google_signin_btn_icon_dark = 2131230815;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230816;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230817;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230818;
        public static final int common_google_signin_btn_icon_disabled = 2131230819;
        public static final int common_google_signin_btn_icon_light = 2131230820;
        public static final int common_google_signin_btn_icon_light_focused = 2131230821;
        public static final int common_google_signin_btn_icon_light_normal = 2131230822;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230823;
        public static final int common_google_signin_btn_text_dark = 2131230824;
        public static final int common_google_signin_btn_text_dark_focused = 2131230825;
        public static final int common_google_signin_btn_text_dark_normal = 2131230826;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230827;
        public static final int common_google_signin_btn_text_disabled = 2131230828;
        public static final int common_google_signin_btn_text_light = 2131230829;
        public static final int common_google_signin_btn_text_light_focused = 2131230830;
        public static final int common_google_signin_btn_text_light_normal = 2131230831;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230832;
        /**
         * The ids rise but have gaps, for example from 2131230832 to 2131230842, so never derive
         * one id from another by arithmetic.
         */
        public static final int googleg_disabled_color_18 = 2131230842;
        public static final int googleg_standard_color_18 = 2131230843;
    }

    public static final class string {
        /**
         * Ids in string also skip values, for example 2131623988 to 2131623990, so never derive one
         * id from another by arithmetic.
         */
        public static final int common_google_play_services_enable_button = 2131623981;
        public static final int common_google_play_services_enable_text = 2131623982;
        public static final int common_google_play_services_enable_title = 2131623983;
        public static final int common_google_play_services_install_button = 2131623984;
        public static final int common_google_play_services_install_text = 2131623985;
        public static final int common_google_play_services_install_title = 2131623986;
        public static final int common_google_play_services_notification_channel_name = 2131623987;
        public static final int common_google_play_services_notification_ticker = 2131623988;
        public static final int common_google_play_services_unsupported_text = 2131623990;
        public static final int common_google_play_services_update_button = 2131623991;
        public static final int common_google_play_services_update_text = 2131623992;
        public static final int common_google_play_services_update_title = 2131623993;
        public static final int common_google_play_services_updating_text = 2131623994;
        public static final int common_google_play_services_wear_update_text = 2131623995;
        public static final int common_open_on_phone = 2131623996;
        public static final int common_signin_button_text = 2131623997;
        public static final int common_signin_button_text_long = 2131623998;
    }
}
