package com.zendetor.citylist;

public final class R {
    public static final class anim {
        public static final int city_locating_anim=0x7f040013;
    }
    public static final class array {
        public static final int city_list=0x7f0e0000;
        public static final int city_list_letter=0x7f0e0001;
    }
    public static final class color {
        public static final int city_item_divider_color=0x7f0d0020;
        public static final int city_item_letter_color=0x7f0d0021;
        public static final int city_item_text_color=0x7f0d0022;
        public static final int city_search_bg=0x7f0d0023;
        public static final int click_gray=0x7f0d0024;
        public static final int deep_gray=0x7f0d0030;
        public static final int dialog_button_text_color=0x7f0d003e;
        public static final int inner_divider=0x7f0d0053;
        public static final int light_gray=0x7f0d0055;
        public static final int line_gray=0x7f0d0057;
        public static final int orange=0x7f0d0067;
        public static final int uniform_black=0x7f0d009b;
        public static final int uniform_light_gray=0x7f0d009c;
        public static final int white=0x7f0d00a0;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f09001d;
        public static final int activity_vertical_margin=0x7f09005c;
        public static final int city_hot_item_height=0x7f090069;
        public static final int city_letter_size=0x7f09006a;
        public static final int city_list_item_height=0x7f09006b;
        public static final int city_list_margin_left_dimen=0x7f09006c;
        public static final int city_list_margin_right_dimen=0x7f09006d;
        public static final int city_list_text_size=0x7f09006e;
        public static final int city_search_margin_landr_dimen=0x7f09006f;
        public static final int wb_city_search_ablum_height=0x7f0900ca;
    }
    public static final class drawable {
        public static final int bookingdetail_public_close=0x7f02006c;
        public static final int btn_choose_city_normal=0x7f020075;
        public static final int btn_gray_delete_selector=0x7f020078;
        public static final int city_hot_grid_item=0x7f020090;
        public static final int city_item_bg=0x7f020091;
        public static final int city_locate_failed=0x7f020092;
        public static final int city_locate_success=0x7f020093;
        public static final int city_locating_frame1=0x7f020094;
        public static final int city_locating_frame2=0x7f020095;
        public static final int city_locating_frame3=0x7f020096;
        public static final int city_search_bg=0x7f020097;
        public static final int city_selector=0x7f020098;
        public static final int clickable_white_to_gray=0x7f02009a;
        public static final int empty_page_search=0x7f020133;
        public static final int gradient=0x7f020137;
        public static final int ic_launcher=0x7f020146;
        public static final int popwin_tv_shape=0x7f020196;
        public static final int wb_back_btn=0x7f0201bd;
        public static final int wb_back_btn_normal=0x7f0201be;
        public static final int wb_back_btn_pressed=0x7f0201bf;
        public static final int wb_letter_search_normal=0x7f0201c0;
        public static final int wb_title_drawable=0x7f0201c1;
    }
    public static final class id {
        public static final int ListBackground=0x7f0f01e6;
        public static final int action_settings=0x7f0f02fb;
        public static final int area=0x7f0f01ea;
        public static final int city1=0x7f0f01f4;
        public static final int city2=0x7f0f01f5;
        public static final int city3=0x7f0f01f6;
        public static final int city_locate_failed=0x7f0f01f3;
        public static final int city_locate_success_img=0x7f0f01f1;
        public static final int city_locating=0x7f0f01ef;
        public static final int city_locating_progress=0x7f0f01f0;
        public static final int city_locating_state=0x7f0f01ee;
        public static final int city_search_edittext=0x7f0f00e0;
        public static final int citys_display=0x7f0f00dc;
        public static final int citys_myletterlistview=0x7f0f00de;
        public static final int clear=0x7f0f00e1;
        public static final int country=0x7f0f01eb;
        public static final int divider=0x7f0f01ec;
        public static final int friends_item=0x7f0f01e7;
        public static final int friends_item_header_parent=0x7f0f01e4;
        public static final int friends_item_header_text=0x7f0f01e5;
        public static final int friends_list_header_text=0x7f0f02a1;
        public static final int hot_citys=0x7f0f01f7;
        public static final int list_view_end_divider=0x7f0f01ed;
        public static final int list_view_start_divider=0x7f0f01e9;
        public static final int location_tv=0x7f0f01f2;
        public static final int relativeLayout1=0x7f0f00d9;
        public static final int rl_search=0x7f0f00dd;
        public static final int search_check=0x7f0f00df;
        public static final int search_list=0x7f0f00e2;
        public static final int title_left_btn=0x7f0f00da;
        public static final int title_tv=0x7f0f00db;
        public static final int tv_hotcity=0x7f0f01f8;
    }
    public static final class layout {
        public static final int activity_city=0x7f03001f;
        public static final int activity_main=0x7f03002a;
        public static final int city_header1=0x7f030046;
        public static final int city_header2=0x7f030047;
        public static final int city_header3=0x7f030048;
        public static final int city_item=0x7f030049;
        public static final int city_search_list_item=0x7f03004a;
        public static final int empty_search_city_item=0x7f030084;
        public static final int hot_city_layout=0x7f03008f;
        public static final int listview_head=0x7f0300a9;
        public static final int listview_item=0x7f0300aa;
    }
    public static final class menu {
        public static final int main=0x7f100000;
    }
    public static final class string {
        public static final int action_settings=0x7f08006c;
        public static final int app_name=0x7f08006e;
        public static final int city_hotcity_searchedittext_hint=0x7f080072;
        public static final int hello_world=0x7f08007e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a000c;
        public static final int cityLocatingProgressStyle=0x7f0a018f;
    }
}
