package com.app.informationdelivery;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886109;
        public static final int bind_phone = 2131886112;
        public static final int btn_register = 2131886115;
        public static final int code = 2131886122;
        public static final int code_login = 2131886123;
        public static final int confirm = 2131886124;
        public static final int forget_pwd = 2131886187;
        public static final int invite_code = 2131886195;
        public static final int new_pwd = 2131886298;
        public static final int other_login_type = 2131886302;
        public static final int phone = 2131886308;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689476;
        public static final int ic_launcher_round = 2131689477;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int act_complete_infomation = 2131558428;
        public static final int act_dynamic_detail = 2131558429;
        public static final int act_feedback = 2131558430;
        public static final int act_location = 2131558431;
        public static final int act_mine_dynamic = 2131558432;
        public static final int act_publish = 2131558433;
        public static final int act_report = 2131558434;
        public static final int act_search = 2131558435;
        public static final int act_search_result = 2131558436;
        public static final int act_set = 2131558437;
        public static final int act_special = 2131558438;
        public static final int act_special_detail = 2131558439;
        public static final int act_update = 2131558440;
        public static final int act_user_detail = 2131558441;
        public static final int act_welcome = 2131558442;
        public static final int activity_bind_phone = 2131558443;
        public static final int activity_forget_password = 2131558445;
        public static final int activity_login = 2131558448;
        public static final int activity_login_pwd = 2131558449;
        public static final int activity_main = 2131558450;
        public static final int activity_register = 2131558451;
        public static final int comment_item = 2131558464;
        public static final int custom_info_window = 2131558478;
        public static final int dialog_customer = 2131558495;
        public static final int dialog_pay = 2131558496;
        public static final int dialog_pay_day = 2131558497;
        public static final int dialog_recycler = 2131558498;
        public static final int dialog_share = 2131558499;
        public static final int dialog_textsize_change = 2131558500;
        public static final int flow_report = 2131558513;
        public static final int flow_textview = 2131558514;
        public static final int fragment_special = 2131558517;
        public static final int fragment_tab1 = 2131558518;
        public static final int fragment_tab2 = 2131558519;
        public static final int fragment_tab3 = 2131558520;
        public static final int fragment_tab4 = 2131558521;
        public static final int item_category = 2131558523;
        public static final int item_collect = 2131558524;
        public static final int item_comment = 2131558525;
        public static final int item_dynamic = 2131558526;
        public static final int item_dynamic_home = 2131558527;
        public static final int item_dynamic_old = 2131558528;
        public static final int item_dynamic_text = 2131558529;
        public static final int item_follow = 2131558530;
        public static final int item_function = 2131558531;
        public static final int item_help_title = 2131558532;
        public static final int item_home_category = 2131558533;
        public static final int item_img = 2131558534;
        public static final int item_img_list = 2131558535;
        public static final int item_location = 2131558536;
        public static final int item_message_audit = 2131558537;
        public static final int item_message_dynamic = 2131558538;
        public static final int item_message_system = 2131558539;
        public static final int item_pay = 2131558540;
        public static final int item_report_record = 2131558541;
        public static final int item_search = 2131558542;
        public static final int item_specail = 2131558543;
        public static final int item_specail_dynamic = 2131558544;
        public static final int layout_custom_recycler = 2131558556;
        public static final int layout_empty = 2131558557;
        public static final int layout_mymarker = 2131558558;
        public static final int picker = 2131558627;
        public static final int select_image_item = 2131558674;
        public static final int tab_bar_layout = 2131558678;

        private layout() {
        }
    }

    public static final class id {
        public static final int app_tab_bar = 2131361915;
        public static final int black_image = 2131361940;
        public static final int btnBack = 2131361954;
        public static final int btnBind = 2131361955;
        public static final int btnCall = 2131361956;
        public static final int btnCancel = 2131361957;
        public static final int btnCategory = 2131361958;
        public static final int btnClose = 2131361960;
        public static final int btnConfirm = 2131361961;
        public static final int btnDate = 2131361962;
        public static final int btnDelete = 2131361963;
        public static final int btnDeleteRecord = 2131361964;
        public static final int btnEdit = 2131361965;
        public static final int btnFollow = 2131361966;
        public static final int btnLoginPwd = 2131361967;
        public static final int btnRegister = 2131361969;
        public static final int btnSearch = 2131361970;
        public static final int btnSubmit = 2131361971;
        public static final int btn_cancel = 2131361973;
        public static final int btn_commit = 2131361974;
        public static final int btn_confirm = 2131361975;
        public static final int btn_reply = 2131361979;
        public static final int container = 2131362020;
        public static final int custom_select = 2131362057;
        public static final int divider = 2131362081;
        public static final int errorText = 2131362104;
        public static final int etCode = 2131362105;
        public static final int etContent = 2131362106;
        public static final int etName = 2131362107;
        public static final int etPhone = 2131362108;
        public static final int etPsw = 2131362109;
        public static final int etPsw2 = 2131362110;
        public static final int etSearch = 2131362111;
        public static final int etTitle = 2131362112;
        public static final int et_search = 2131362113;
        public static final int givImg = 2131362198;
        public static final int image = 2131362222;
        public static final int imageView1 = 2131362223;
        public static final int image_menu = 2131362226;
        public static final int img = 2131362235;
        public static final int img1 = 2131362236;
        public static final int img2 = 2131362237;
        public static final int img3 = 2131362238;
        public static final int imgCheck = 2131362239;
        public static final int imgCollect = 2131362240;
        public static final int imgEyes = 2131362241;
        public static final int imgEyes2 = 2131362242;
        public static final int imgHead = 2131362243;
        public static final int imgLogo = 2131362244;
        public static final int imgSelect = 2131362246;
        public static final int imgShare = 2131362247;
        public static final int imgZan = 2131362249;
        public static final int input_code = 2131362256;
        public static final int input_phone = 2131362257;
        public static final int ivCheck = 2131362263;
        public static final int ivLogo = 2131362266;
        public static final int ivSelect = 2131362269;
        public static final int ivVideo = 2131362270;
        public static final int iv_logo = 2131362274;
        public static final int ll = 2131362299;
        public static final int llDynamic = 2131362300;
        public static final int llExit = 2131362301;
        public static final int llFeedback = 2131362302;
        public static final int llMenu = 2131362303;
        public static final int llProgress = 2131362304;
        public static final int llQuestion = 2131362305;
        public static final int llReportRecord = 2131362306;
        public static final int llSearch = 2131362307;
        public static final int llTitle = 2131362308;
        public static final int llTop = 2131362309;
        public static final int llUnregister = 2131362310;
        public static final int llUpdate = 2131362311;
        public static final int llYHXY = 2131362312;
        public static final int llYSXY = 2131362313;
        public static final int ll_no_data = 2131362314;
        public static final int loginJg = 2131362319;
        public static final int loginWx = 2131362320;
        public static final int login_btn = 2131362321;
        public static final int mDivider = 2131362332;
        public static final int mMap = 2131362337;
        public static final int map = 2131362361;
        public static final int marker_tv_val = 2131362363;
        public static final int oneContent = 2131362457;
        public static final int oneHead = 2131362458;
        public static final int oneName = 2131362459;
        public static final int oneTime = 2131362460;
        public static final int oneZan = 2131362461;
        public static final int oneZanNum = 2131362462;
        public static final int options1 = 2131362463;
        public static final int options2 = 2131362464;
        public static final int options3 = 2131362465;
        public static final int optionspicker = 2131362466;
        public static final int privacy_and_user = 2131362490;
        public static final int rcvImg = 2131362513;
        public static final int recycler = 2131362515;
        public static final int recycler1 = 2131362516;
        public static final int recycler2 = 2131362517;
        public static final int refresh = 2131362519;
        public static final int remove_image = 2131362520;
        public static final int rl = 2131362528;
        public static final int rlAuditMessage = 2131362529;
        public static final int rlBottom = 2131362530;
        public static final int rlCategory = 2131362531;
        public static final int rlDynamicMessage = 2131362532;
        public static final int rlExchange = 2131362533;
        public static final int rlLabel = 2131362534;
        public static final int rlSearch = 2131362536;
        public static final int rlSearchHistory = 2131362537;
        public static final int rlSearchRecommend = 2131362538;
        public static final int rlSystemNotice = 2131362539;
        public static final int rlTop = 2131362540;
        public static final int rl_menu = 2131362541;
        public static final int rootView = 2131362543;
        public static final int seekBar = 2131362592;
        public static final int seekBarFontSize = 2131362593;
        public static final int send_code = 2131362598;
        public static final int smartRefreshLayout = 2131362612;
        public static final int stateLayout = 2131362646;
        public static final int tabLayout = 2131362662;
        public static final int tab_find_count = 2131362664;
        public static final int tab_home = 2131362665;
        public static final int tab_message = 2131362666;
        public static final int tab_message_count = 2131362667;
        public static final int tab_mine = 2131362668;
        public static final int tab_mine_count = 2131362669;
        public static final int tab_release = 2131362670;
        public static final int tab_square = 2131362671;
        public static final int tab_square_count = 2131362672;
        public static final int tagFlowLayout = 2131362673;
        public static final int time = 2131362719;
        public static final int title = 2131362721;
        public static final int top_bar = 2131362735;
        public static final int tv = 2131362748;
        public static final int tvAddress = 2131362749;
        public static final int tvBig = 2131362750;
        public static final int tvBigMost = 2131362751;
        public static final int tvCategory = 2131362753;
        public static final int tvCheckVersion = 2131362755;
        public static final int tvCity = 2131362756;
        public static final int tvCollectCounts = 2131362757;
        public static final int tvCommentsNum = 2131362758;
        public static final int tvCommentsNumTop = 2131362759;
        public static final int tvContent = 2131362760;
        public static final int tvContent2 = 2131362761;
        public static final int tvContent3 = 2131362762;
        public static final int tvCount = 2131362763;
        public static final int tvDelete = 2131362764;
        public static final int tvDqsj = 2131362765;
        public static final int tvDynamicSender = 2131362766;
        public static final int tvFollow = 2131362767;
        public static final int tvFollowFans = 2131362768;
        public static final int tvForget = 2131362858;
        public static final int tvGetCode = 2131362769;
        public static final int tvJump = 2131362770;
        public static final int tvLocation = 2131362771;
        public static final int tvLocationAddress = 2131362772;
        public static final int tvLocationName = 2131362773;
        public static final int tvMapDescribe = 2131362774;
        public static final int tvMessage = 2131362775;
        public static final int tvMoney = 2131362776;
        public static final int tvMore = 2131362777;
        public static final int tvMzsm = 2131362778;
        public static final int tvName = 2131362779;
        public static final int tvNormal = 2131362780;
        public static final int tvNum2 = 2131362781;
        public static final int tvNum3 = 2131362782;
        public static final int tvPayWay = 2131362783;
        public static final int tvPhone = 2131362784;
        public static final int tvProgress = 2131362785;
        public static final int tvPyq = 2131362786;
        public static final int tvRegister = 2131362787;
        public static final int tvSearch = 2131362789;
        public static final int tvSpecial = 2131362859;
        public static final int tvState = 2131362790;
        public static final int tvSystemContent = 2131362791;
        public static final int tvSystemNum = 2131362792;
        public static final int tvTime = 2131362793;
        public static final int tvTime2 = 2131362794;
        public static final int tvTime3 = 2131362795;
        public static final int tvTitle = 2131362796;
        public static final int tvType = 2131362797;
        public static final int tvVersion = 2131362798;
        public static final int tvWx = 2131362799;
        public static final int tvZanCounts = 2131362800;
        public static final int tv_area_no = 2131362801;
        public static final int tv_name = 2131362812;
        public static final int twoName = 2131362820;
        public static final int two_comment = 2131362821;
        public static final int two_comment_list = 2131362822;
        public static final int videoFlag = 2131362838;
        public static final int viewPager = 2131362844;
        public static final int web_view = 2131362857;

        private id() {
        }
    }

    public static final class dimen {
        public static final int dp38 = 2131165400;
        public static final int dp90 = 2131165419;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arrow_right = 2131230808;
        public static final int bg_home_top = 2131230812;
        public static final int bg_marker = 2131230813;
        public static final int bg_mine_top = 2131230814;
        public static final int bg_rect_f7f8fa_25dp = 2131230815;
        public static final int bg_rect_f7f8fa_50dp = 2131230816;
        public static final int bg_rect_f7f8fa_7dp = 2131230817;
        public static final int bg_user_home = 2131230820;
        public static final int btn_login = 2131230827;
        public static final int btn_transparent_999_65 = 2131230832;
        public static final int circle_gray = 2131230834;
        public static final int circle_red = 2131230835;
        public static final int divider_horizontal = 2131230845;
        public static final int divider_horizontal_20dp = 2131230846;
        public static final int divider_horizontal_white = 2131230847;
        public static final int divider_line = 2131230848;
        public static final int eye_no = 2131230930;
        public static final int eye_yes = 2131230931;
        public static final int ic_launcher_background = 2131230940;
        public static final int ic_launcher_foreground = 2131230941;
        public static final int icon_arrow_right = 2131230952;
        public static final int icon_bg_login = 2131230953;
        public static final int icon_btn_login = 2131230954;
        public static final int icon_call = 2131230955;
        public static final int icon_category_no = 2131230956;
        public static final int icon_category_yes = 2131230957;
        public static final int icon_close = 2131230958;
        public static final int icon_close_black = 2131230959;
        public static final int icon_close_publish = 2131230960;
        public static final int icon_code = 2131230961;
        public static final int icon_collect_no = 2131230962;
        public static final int icon_collect_yes = 2131230963;
        public static final int icon_default_head = 2131230964;
        public static final int icon_delete_record = 2131230965;
        public static final int icon_dsj_gray = 2131230966;
        public static final int icon_dsj_white = 2131230967;
        public static final int icon_edit_user = 2131230968;
        public static final int icon_exchange = 2131230969;
        public static final int icon_image_add = 2131230971;
        public static final int icon_marka = 2131230972;
        public static final int icon_menu_1 = 2131230973;
        public static final int icon_menu_2 = 2131230974;
        public static final int icon_menu_3 = 2131230975;
        public static final int icon_menu_4 = 2131230976;
        public static final int icon_menu_5 = 2131230977;
        public static final int icon_menu_6 = 2131230978;
        public static final int icon_menu_7 = 2131230979;
        public static final int icon_menu_8 = 2131230980;
        public static final int icon_message = 2131230981;
        public static final int icon_message_audit = 2131230982;
        public static final int icon_message_dynamic = 2131230983;
        public static final int icon_pay_ali = 2131230984;
        public static final int icon_pay_wx = 2131230985;
        public static final int icon_phone = 2131230986;
        public static final int icon_plat_notice = 2131230987;
        public static final int icon_publish = 2131230988;
        public static final int icon_right = 2131230989;
        public static final int icon_rigister = 2131230990;
        public static final int icon_rigister_code = 2131230991;
        public static final int icon_rigister_invite_code = 2131230992;
        public static final int icon_rigister_phone = 2131230993;
        public static final int icon_rigister_pwd = 2131230994;
        public static final int icon_search = 2131230995;
        public static final int icon_share = 2131230996;
        public static final int icon_share_pyq = 2131230997;
        public static final int icon_share_wx = 2131230998;
        public static final int icon_splash = 2131230999;
        public static final int icon_upload_image = 2131231002;
        public static final int icon_upload_video = 2131231003;
        public static final int icon_wx = 2131231004;
        public static final int icon_yjdl = 2131231005;
        public static final int icon_zan_no = 2131231006;
        public static final int icon_zan_yes = 2131231007;
        public static final int left_icon = 2131231019;
        public static final int logo = 2131231022;
        public static final int more_black = 2131231041;
        public static final int select_category = 2131231138;
        public static final int select_collects = 2131231139;
        public static final int select_zan = 2131231143;
        public static final int shape_border_333333_15dp = 2131231146;
        public static final int shape_border_e1e1e1_15dp = 2131231147;
        public static final int shape_border_main_15dp = 2131231148;
        public static final int shape_rect_00c260_5dp = 2131231150;
        public static final int shape_rect_323232_10dp_70per = 2131231151;
        public static final int shape_rect_333333_1dp = 2131231152;
        public static final int shape_rect_e52a3b_2dp = 2131231153;
        public static final int shape_rect_ededed_15dp = 2131231154;
        public static final int shape_rect_ededed_22dp = 2131231155;
        public static final int shape_rect_f1f1f1_6dp = 2131231156;
        public static final int shape_rect_f2f2f2_5dp = 2131231157;
        public static final int shape_rect_f5f6fa_10dp = 2131231158;
        public static final int shape_rect_f9f9f9_10dp = 2131231159;
        public static final int shape_rect_f9f9f9_20dp = 2131231160;
        public static final int shape_rect_main_15dp = 2131231161;
        public static final int shape_rect_main_7dp = 2131231162;
        public static final int shape_rect_white_10dp = 2131231163;
        public static final int shape_rect_white_15dp = 2131231164;
        public static final int tab_1 = 2131231165;
        public static final int tab_1_no = 2131231166;
        public static final int tab_1_yes = 2131231167;
        public static final int tab_2 = 2131231168;
        public static final int tab_2_no = 2131231169;
        public static final int tab_2_yes = 2131231170;
        public static final int tab_3 = 2131231171;
        public static final int tab_3_no = 2131231172;
        public static final int tab_3_yes = 2131231173;
        public static final int tab_4 = 2131231174;
        public static final int tab_4_no = 2131231175;
        public static final int tab_4_yes = 2131231176;

        private drawable() {
        }
    }

    public static final class color {
        public static final int black = 2131099694;
        public static final int color_divider = 2131099713;
        public static final int dialog_bg = 2131099768;
        public static final int main_color = 2131100112;
        public static final int purple_200 = 2131100328;
        public static final int purple_500 = 2131100329;
        public static final int purple_700 = 2131100330;
        public static final int teal_200 = 2131100348;
        public static final int teal_700 = 2131100349;
        public static final int text_01e6a5 = 2131100354;
        public static final int text_222 = 2131100357;
        public static final int text_333 = 2131100359;
        public static final int text_9f9e9e = 2131100371;
        public static final int text_aaa = 2131100372;
        public static final int text_flow_xqah_select = 2131100384;
        public static final int white = 2131100416;

        private color() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951626;
        public static final int CustomTheme = 2131951899;
        public static final int Theme_MyBaseProject = 2131952248;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
