package com.midetro.u_pho;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f050000;
        public static final int ga_reportUncaughtExceptions=0x7f050001;
    }
    public static final class color {
        public static final int YellowGreen=0x7f060003;
        public static final int black=0x7f060006;
        public static final int blue_bg=0x7f060000;
        public static final int blue_header=0x7f060013;
        public static final int blue_text_sel=0x7f060014;
        public static final int clear=0x7f060002;
        public static final int darker_grey=0x7f060007;
        public static final int follow_blue=0x7f06000b;
        public static final int following_green=0x7f06000d;
        public static final int green=0x7f060012;
        public static final int grey=0x7f060008;
        public static final int lt_blue=0x7f06000e;
        public static final int lt_green=0x7f060010;
        public static final int lt_grey=0x7f060009;
        public static final int lt_white=0x7f060004;
        public static final int ltst_blue=0x7f06000f;
        public static final int ltst_grey=0x7f06000a;
        public static final int ltst_white=0x7f060005;
        public static final int mezy_blue=0x7f060016;
        public static final int mezy_grey=0x7f060017;
        public static final int mezy_lightgrey=0x7f060018;
        public static final int mezy_vanishing_red=0x7f060019;
        public static final int owner_comment_grey=0x7f06001a;
        public static final int pending_yellow=0x7f06000c;
        public static final int red_error=0x7f060015;
        public static final int seperator_hori=0x7f060011;
        public static final int white=0x7f060001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int bottom_img_hight=0x7f07000d;
        public static final int create_group_img=0x7f070007;
        public static final int footer_height=0x7f070002;
        public static final int header_height=0x7f070003;
        public static final int navigation_drawer_width=0x7f070008;
        public static final int profile_h_w_height=0x7f07000b;
        public static final int profile_header_height=0x7f07000a;
        public static final int profile_project_image_height=0x7f07000c;
        public static final int skip_button_hight=0x7f070004;
        public static final int skip_button_widht=0x7f070005;
        public static final int support_project_img=0x7f070006;
        public static final int text_size=0x7f070009;
    }
    public static final class drawable {
        public static final int autograph=0x7f020000;
        public static final int autograph_hover=0x7f020001;
        public static final int background=0x7f020002;
        public static final int bg_selector=0x7f020003;
        public static final int blur_image=0x7f020004;
        public static final int bottom_nav=0x7f020005;
        public static final int brightness_image=0x7f020006;
        public static final int brush=0x7f020007;
        public static final int brush_hover=0x7f020008;
        public static final int brush_selector=0x7f020009;
        public static final int camera=0x7f02000a;
        public static final int camera_hover=0x7f02000b;
        public static final int camera_selector=0x7f02000c;
        public static final int carve_selector=0x7f02000d;
        public static final int color=0x7f02000e;
        public static final int color_hover=0x7f02000f;
        public static final int color_selector=0x7f020010;
        public static final int confirm_selector=0x7f020011;
        public static final int conform=0x7f020012;
        public static final int conform_hover=0x7f020013;
        public static final int contrast_image=0x7f020014;
        public static final int crop_image=0x7f020015;
        public static final int custom_manu=0x7f020016;
        public static final int delete=0x7f020017;
        public static final int delete_hover=0x7f020018;
        public static final int delete_selector=0x7f020019;
        public static final int effect_selector=0x7f02001a;
        public static final int effects=0x7f02001b;
        public static final int effects_hover=0x7f02001c;
        public static final int emboss_image=0x7f02001d;
        public static final int eraser=0x7f02001e;
        public static final int eraser_hover=0x7f02001f;
        public static final int eraser_selector=0x7f020020;
        public static final int home=0x7f020021;
        public static final int home_hover=0x7f020022;
        public static final int home_selector=0x7f020023;
        public static final int hue_image=0x7f020024;
        public static final int invert_image=0x7f020025;
        public static final int logos=0x7f020026;
        public static final int nagative_image=0x7f020027;
        public static final int none=0x7f020028;
        public static final int overscroll_edge=0x7f020029;
        public static final int overscroll_glow=0x7f02002a;
        public static final int photo=0x7f02002b;
        public static final int photo_hover=0x7f02002c;
        public static final int rotation_image=0x7f02002d;
        public static final int saturation_image=0x7f02002e;
        public static final int save=0x7f02002f;
        public static final int save_hover=0x7f020030;
        public static final int save_selector=0x7f020031;
        public static final int selfie=0x7f020032;
        public static final int selfie_hover=0x7f020033;
        public static final int selfie_selector=0x7f020034;
        public static final int shadow_image=0x7f020035;
        public static final int share=0x7f020036;
        public static final int share_hover=0x7f020037;
        public static final int share_selector=0x7f020038;
        public static final int sharpe_image=0x7f020039;
        public static final int snow_image=0x7f02003a;
        public static final int splash=0x7f02003b;
        public static final int tint_image=0x7f02003c;
        public static final int top_nav=0x7f02003d;
        public static final int u_photo_selector=0x7f02003e;
    }
    public static final class id {
        public static final int adlyt=0x7f090025;
        public static final int auto_graf_btn=0x7f090023;
        public static final int back_cm_ib=0x7f090002;
        public static final int brush_img_btn=0x7f090016;
        public static final int brush_lst=0x7f090027;
        public static final int btn_no=0x7f09002b;
        public static final int btn_yes=0x7f09002a;
        public static final int cancel_tv=0x7f090003;
        public static final int carve_txt=0x7f090024;
        public static final int cnfm_img_btn=0x7f090009;
        public static final int cnfm_lyt=0x7f090008;
        public static final int cnfm_lyt_img=0x7f090004;
        public static final int color_img_btn=0x7f090017;
        public static final int color_lst=0x7f090028;
        public static final int delete_img_btn=0x7f09000a;
        public static final int editable_img=0x7f090006;
        public static final int effect_hz_lst=0x7f09000c;
        public static final int effect_img=0x7f09002c;
        public static final int effect_img_btn=0x7f090013;
        public static final int effect_lyt=0x7f09000b;
        public static final int effect_txt=0x7f09002d;
        public static final int eraser_img_btn=0x7f090018;
        public static final int frnt_cm_ib=0x7f09001b;
        public static final int home_img_btn=0x7f09001c;
        public static final int layout=0x7f090019;
        public static final int linearLayout1=0x7f090005;
        public static final int linearLayout2=0x7f09002e;
        public static final int main=0x7f09001e;
        public static final int menu_lyt=0x7f090015;
        public static final int photo_graf_btn=0x7f090021;
        public static final int photo_txt=0x7f090022;
        public static final int priview_bck=0x7f090000;
        public static final int priview_frnt=0x7f09001a;
        public static final int progress_bar=0x7f090007;
        public static final int save_img_btn=0x7f090012;
        public static final int second=0x7f09000d;
        public static final int seekBar=0x7f09000e;
        public static final int seekBar1=0x7f090010;
        public static final int seek_txt=0x7f09000f;
        public static final int selector_container_rl=0x7f090001;
        public static final int self_graf_btn=0x7f09001f;
        public static final int selfie_txt=0x7f090020;
        public static final int share_img_btn=0x7f090014;
        public static final int third=0x7f090011;
        public static final int title_tv=0x7f09001d;
        public static final int title_txt=0x7f090026;
        public static final int txt_dia=0x7f090029;
    }
    public static final class layout {
        public static final int activity_back_camera=0x7f030000;
        public static final int activity_confirm_img=0x7f030001;
        public static final int activity_footer_confirm=0x7f030002;
        public static final int activity_footer_effect=0x7f030003;
        public static final int activity_footer_menu=0x7f030004;
        public static final int activity_front_camera=0x7f030005;
        public static final int activity_header=0x7f030006;
        public static final int activity_main=0x7f030007;
        public static final int custom_brush_dialog=0x7f030008;
        public static final int custom_color_dialog=0x7f030009;
        public static final int custom_dialog=0x7f03000a;
        public static final int custom_effect=0x7f03000b;
        public static final int custom_manu=0x7f03000c;
        public static final int main=0x7f03000d;
        public static final int splash=0x7f03000e;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int auto_graf=0x7f040004;
        public static final int brush=0x7f040010;
        public static final int camera_not_available=0x7f04000c;
        public static final int choose_brush=0x7f040011;
        public static final int choose_color=0x7f040013;
        public static final int cnfm_dialog=0x7f04000e;
        public static final int color=0x7f040012;
        public static final int flash_off=0x7f04000a;
        public static final int flash_on=0x7f040009;
        public static final int ga_trackingId=0x7f040000;
        public static final int image_description=0x7f04000b;
        public static final int img_delete=0x7f04000d;
        public static final int no_way_to_share=0x7f040008;
        public static final int photo_graf=0x7f040003;
        public static final int prograss_loading=0x7f04000f;
        public static final int save_img=0x7f040014;
        public static final int self_graf=0x7f040002;
        public static final int share_text_template=0x7f040006;
        public static final int share_title=0x7f040007;
        public static final int share_title_template=0x7f040005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int DefaultButtonText=0x7f080004;
        public static final int MainFont=0x7f080009;
        public static final int footer_layout=0x7f080008;
        public static final int img_IMDONE=0x7f080002;
        public static final int img_support_detail=0x7f080007;
        public static final int style_drawer_list_header=0x7f080006;
        public static final int style_drawer_list_item=0x7f080005;
        public static final int txt_style=0x7f080003;
    }
}
