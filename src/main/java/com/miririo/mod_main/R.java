package com.miririo.mod_main;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int dialog_slide_in_bottom = 2130771997;

    public static int dialog_slide_out_bottom = 2130771998;
  }

  public static final class attr {
    private attr() {}

    public static int astv_autoText = 2130903105;

    public static int astv_outerBorderWidth = 2130903106;

    public static int astv_strokeColor = 2130903107;

    public static int astv_switchInterval = 2130903108;

    public static int btv_colorBlink = 2130903168;

    public static int btv_isMirror = 2130903169;

    public static int btv_scrollDirection = 2130903170;

    public static int btv_scrollSpeedLevel = 2130903171;

    public static int btv_text = 2130903172;

    public static int btv_textBold = 2130903173;

    public static int btv_textColor = 2130903174;

    public static int btv_textFont = 2130903175;

    public static int btv_textSize = 2130903176;

    public static int csbv_barHeight = 2130903364;

    public static int csbv_thumbColor = 2130903365;

    public static int csbv_thumbRadius = 2130903366;

    public static int dragEdge = 2130903410;

    public static int enableInput = 2130903436;

    public static int flingVelocity = 2130903485;

    public static int hintStr = 2130903539;

    public static int in_circle_color = 2130903577;

    public static int itemType = 2130903615;

    public static int minDistRequestDisallowParent = 2130903801;

    public static int mine_iconRes = 2130903807;

    public static int mine_titleStr = 2130903808;

    public static int mode = 2130903815;

    public static int ngtv_enableMirror = 2130903848;

    public static int ngtv_flashInterval = 2130903849;

    public static int ngtv_flashMode = 2130903850;

    public static int ngtv_glowColor = 2130903851;

    public static int ngtv_glowRadius = 2130903852;

    public static int ngtv_screenDirection = 2130903853;

    public static int ntv_enableFlash = 2130903854;

    public static int ntv_flashInterval = 2130903855;

    public static int ntv_flashMode = 2130903856;

    public static int ntv_glowRadius = 2130903857;

    public static int ntv_isGradient = 2130903858;

    public static int ntv_isMirror = 2130903859;

    public static int ntv_textDirection = 2130903860;

    public static int scv_imageSrc = 2130903966;

    public static int scv_leftText = 2130903967;

    public static int scv_mainColor = 2130903968;

    public static int scv_max = 2130903969;

    public static int scv_progress = 2130903970;

    public static int scv_rightText = 2130903971;

    public static int scv_selected = 2130903972;

    public static int scv_selectedRingColor = 2130903973;

    public static int scv_unselectedRingColor = 2130903974;

    public static int scv_useImage = 2130903975;

    public static int stv_backgroundColor = 2130904109;

    public static int stv_mirrorHorizontal = 2130904110;

    public static int stv_orientation = 2130904111;

    public static int stv_scrollSpeed = 2130904112;

    public static int stv_text = 2130904113;

    public static int stv_textColor = 2130904114;

    public static int stv_textFont = 2130904115;

    public static int stv_textSize = 2130904116;

    public static int titleStr = 2130904251;

    public static int twtv_loop = 2130904284;

    public static int twtv_speed = 2130904285;
  }

  public static final class color {
    private color() {}

    public static int color_main_tab_text = 2131034186;

    public static int default_bg = 2131034189;

    public static int dialog_bg = 2131034228;

    public static int main_tab_color_default = 2131034240;

    public static int main_tab_color_select = 2131034241;

    public static int primary_color = 2131034338;

    public static int text_color1 = 2131034367;

    public static int text_color2 = 2131034368;

    public static int text_color3 = 2131034369;

    public static int text_color4 = 2131034370;

    public static int text_color5 = 2131034371;

    public static int transparent = 2131034372;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_add_img = 2131165287;

    public static int ic_agree_device = 2131165288;

    public static int ic_agree_storage = 2131165289;

    public static int ic_agree_top = 2131165290;

    public static int ic_avatar_default = 2131165292;

    public static int ic_bg_round = 2131165293;

    public static int ic_bottom_btn_bg3 = 2131165294;

    public static int ic_close = 2131165296;

    public static int ic_color_mul = 2131165297;

    public static int ic_customer_avatar = 2131165298;

    public static int ic_dialog_close = 2131165299;

    public static int ic_dialog_notice = 2131165300;

    public static int ic_export_video = 2131165301;

    public static int ic_image_delete = 2131165302;

    public static int ic_kf_online = 2131165304;

    public static int ic_main_item_vip = 2131165307;

    public static int ic_main_more = 2131165308;

    public static int ic_main_top = 2131165309;

    public static int ic_main_top_vip = 2131165310;

    public static int ic_message_delete = 2131165311;

    public static int ic_message_icon = 2131165312;

    public static int ic_nav_back = 2131165317;

    public static int ic_no_vip = 2131165318;

    public static int ic_open = 2131165319;

    public static int ic_small_select_tag = 2131165320;

    public static int ic_stick_blue = 2131165321;

    public static int ic_stick_blue_small = 2131165322;

    public static int ic_stick_green = 2131165323;

    public static int ic_stick_green_small = 2131165324;

    public static int ic_stick_off = 2131165325;

    public static int ic_stick_pink = 2131165326;

    public static int ic_stick_pink_small = 2131165327;

    public static int ic_stick_purple = 2131165328;

    public static int ic_stick_purple_small = 2131165329;

    public static int ic_stick_red = 2131165330;

    public static int ic_stick_red_small = 2131165331;

    public static int ic_stick_start = 2131165332;

    public static int ic_stick_stop = 2131165333;

    public static int ic_stick_white = 2131165334;

    public static int ic_stick_white_small = 2131165335;

    public static int ic_stick_yellow = 2131165336;

    public static int ic_stick_yellow_small = 2131165337;

    public static int ic_tab1_default = 2131165338;

    public static int ic_tab1_select = 2131165339;

    public static int ic_tab2_closed = 2131165340;

    public static int ic_tab2_default = 2131165341;

    public static int ic_tab2_select = 2131165342;

    public static int ic_tab3_default = 2131165343;

    public static int ic_tab3_more = 2131165344;

    public static int ic_tab3_select = 2131165345;

    public static int ic_tag_discount = 2131165346;

    public static int ic_text_bold_default = 2131165347;

    public static int ic_text_bold_select = 2131165348;

    public static int ic_text_flash_default = 2131165349;

    public static int ic_text_flash_select = 2131165350;

    public static int ic_text_horizonta_default = 2131165351;

    public static int ic_text_horizonta_select = 2131165352;

    public static int ic_text_mirror_default = 2131165353;

    public static int ic_text_mirror_select = 2131165354;

    public static int ic_text_stop_default = 2131165355;

    public static int ic_text_stop_select = 2131165356;

    public static int ic_text_vertical_default = 2131165357;

    public static int ic_text_vertical_select = 2131165358;

    public static int ic_vip_bottom = 2131165359;

    public static int ic_vip_bottom2 = 2131165360;

    public static int ic_vip_gz_bg = 2131165361;

    public static int ic_vip_icon_default = 2131165362;

    public static int ic_vip_logo = 2131165363;

    public static int ic_vip_recommend_bg = 2131165364;

    public static int ic_vip_text_info = 2131165365;

    public static int ic_vip_top_bg = 2131165366;

    public static int ic_vip_tq1 = 2131165367;

    public static int ic_vip_tq2 = 2131165368;

    public static int ic_yes_vip = 2131165369;

    public static int icon_wx = 2131165370;

    public static int icon_wxz = 2131165371;

    public static int icon_xz = 2131165372;

    public static int icon_zfb = 2131165373;

    public static int main_tab1_image = 2131165374;

    public static int main_tab2_image = 2131165375;

    public static int main_tab3_image = 2131165376;

    public static int scrollbar_thumb = 2131165424;

    public static int seek_bar_progress = 2131165425;

    public static int seek_bar_thumb = 2131165426;

    public static int select_feedback_btn = 2131165427;

    public static int select_text_bold = 2131165428;

    public static int select_text_flash = 2131165429;

    public static int select_text_horizontal = 2131165430;

    public static int select_text_mirror = 2131165431;

    public static int select_text_stop = 2131165432;

    public static int select_text_vertical = 2131165433;

    public static int shape_agree_circle = 2131165434;

    public static int shape_bg_btn_pay = 2131165435;

    public static int shape_bg_trans_primary = 2131165436;

    public static int shape_btn_vip_button1 = 2131165437;

    public static int shape_chat_customer = 2131165438;

    public static int shape_chat_user = 2131165439;

    public static int shape_common_circle = 2131165440;

    public static int shape_common_dialog_bg = 2131165441;

    public static int shape_dialog_pay_bg = 2131165442;

    public static int shape_feedback_et_bg = 2131165443;

    public static int shape_font_default_bg = 2131165444;

    public static int shape_font_select_bg = 2131165445;

    public static int shape_main_item_bg = 2131165446;

    public static int shape_message_delete_bg = 2131165447;

    public static int shape_neon_item_default_bg = 2131165448;

    public static int shape_neon_item_select_bg = 2131165449;

    public static int shape_primary_circle = 2131165450;

    public static int shape_primary_round = 2131165451;

    public static int shape_tab3_item_bg = 2131165452;

    public static int shape_white_round = 2131165453;

    public static int stroke_circle = 2131165455;

    public static int stroke_color_picker_circle = 2131165456;
  }

  public static final class font {
    private font() {}

    public static int font10 = 2131230720;

    public static int font11 = 2131230721;

    public static int font2 = 2131230722;

    public static int font3 = 2131230723;

    public static int font4 = 2131230724;

    public static int font5 = 2131230725;

    public static int font6 = 2131230726;

    public static int font7 = 2131230727;

    public static int font8 = 2131230728;

    public static int lk_font = 2131230729;
  }

  public static final class id {
    private id() {}

    public static int alpha = 2131296341;

    public static int autoChangeColor = 2131296351;

    public static int bottomView = 2131296363;

    public static int clClearCache = 2131296387;

    public static int clCustomer = 2131296388;

    public static int clDownload = 2131296389;

    public static int clMain = 2131296390;

    public static int clNeonText = 2131296391;

    public static int clParent = 2131296392;

    public static int clRecommend = 2131296393;

    public static int clSetting = 2131296394;

    public static int clUser = 2131296395;

    public static int colorSeekBar = 2131296402;

    public static int csvBackground = 2131296413;

    public static int csvBgColor = 2131296414;

    public static int csvTextColor = 2131296415;

    public static int cvAvatar = 2131296420;

    public static int cvColorPicker = 2131296421;

    public static int cvCustomerAvatar = 2131296422;

    public static int cvProgress = 2131296423;

    public static int etContact = 2131296467;

    public static int etContent = 2131296468;

    public static int etMessage = 2131296469;

    public static int etTextContent = 2131296470;

    public static int flContent = 2131296481;

    public static int flDelete = 2131296482;

    public static int fontRecycler = 2131296487;

    public static int horizontal = 2131296507;

    public static int ivAdd = 2131296524;

    public static int ivAvatar = 2131296525;

    public static int ivBold = 2131296526;

    public static int ivChangeTextMore = 2131296527;

    public static int ivClose = 2131296528;

    public static int ivControllerClose = 2131296529;

    public static int ivCustomerAvatar = 2131296530;

    public static int ivDelete = 2131296531;

    public static int ivDownloadImage = 2131296532;

    public static int ivFlash = 2131296533;

    public static int ivGz = 2131296534;

    public static int ivHorizontal = 2131296535;

    public static int ivImage = 2131296536;

    public static int ivMainVip = 2131296537;

    public static int ivMirror = 2131296538;

    public static int ivNavBack = 2131296539;

    public static int ivNeonMore = 2131296540;

    public static int ivNormalMore = 2131296541;

    public static int ivOpenSetting = 2131296542;

    public static int ivRecommendBg = 2131296543;

    public static int ivScrollTextMore = 2131296544;

    public static int ivSelectTag = 2131296545;

    public static int ivStart = 2131296546;

    public static int ivStop = 2131296547;

    public static int ivTab1 = 2131296548;

    public static int ivTab2 = 2131296549;

    public static int ivTab3 = 2131296550;

    public static int ivTabClose = 2131296551;

    public static int ivToggleVisibility = 2131296552;

    public static int ivTop = 2131296553;

    public static int ivTypewriterMore = 2131296554;

    public static int ivVertical = 2131296555;

    public static int ivVipInfo = 2131296556;

    public static int ivVipLogo = 2131296557;

    public static int ivVipTag1 = 2131296558;

    public static int ivVipTag2 = 2131296559;

    public static int ivVipTag3 = 2131296560;

    public static int ivVipTag4 = 2131296561;

    public static int ivVipText = 2131296562;

    public static int left = 2131296966;

    public static int ll1 = 2131296582;

    public static int ll_common_choose = 2131296961;

    public static int llBottom = 2131296583;

    public static int llControllerView = 2131296584;

    public static int llDownload = 2131296585;

    public static int llEdit = 2131296586;

    public static int llParent = 2131296587;

    public static int llTab1 = 2131296588;

    public static int llTab2 = 2131296589;

    public static int llTab3 = 2131296590;

    public static int main = 2131296602;

    public static int multiColor = 2131296675;

    public static int none = 2131296685;

    public static int normal = 2131296686;

    public static int recycler = 2131296717;

    public static int refresh = 2131296719;

    public static int right = 2131296967;

    public static int same_level = 2131296731;

    public static int sbView = 2131296735;

    public static int scroll_view = 2131296742;

    public static int scvSpeed = 2131296744;

    public static int scvSpeedSize = 2131296745;

    public static int scvTextSize = 2131296746;

    public static int scvTextSpeed = 2131296747;

    public static int seekbar = 2131296758;

    public static int seekbarController = 2131296759;

    public static int spaceTab1 = 2131296783;

    public static int spaceTab2 = 2131296784;

    public static int spaceTab3 = 2131296785;

    public static int srl_refresh = 2131296803;

    public static int svNoticeContent = 2131296818;

    public static int swipeRevealLayout = 2131296819;

    public static int title = 2131296857;

    public static int title_bar = 2131296859;

    public static int tv_content = 2131296960;

    public static int tv_know = 2131296964;

    public static int tv_negative = 2131296962;

    public static int tv_positive = 2131296963;

    public static int tv_tips = 2131296959;

    public static int tvAgree = 2131296874;

    public static int tvAutoChangeColor = 2131296875;

    public static int tvAutoSwitchText = 2131296876;

    public static int tvBarrageText = 2131296877;

    public static int tvBuyNow = 2131296878;

    public static int tvCacheInfo = 2131296879;

    public static int tvCacheText1 = 2131296880;

    public static int tvCacheText2 = 2131296881;

    public static int tvCancel = 2131296882;

    public static int tvChangeText = 2131296883;

    public static int tvChangeTextTag = 2131296884;

    public static int tvColorText = 2131296885;

    public static int tvColorValue = 2131296886;

    public static int tvCommit = 2131296887;

    public static int tvConfirm = 2131296888;

    public static int tvConfirmPay = 2131296889;

    public static int tvContent = 2131296890;

    public static int tvCount = 2131296891;

    public static int tvCustomerMessage = 2131296892;

    public static int tvDate = 2131296893;

    public static int tvDownCancel = 2131296894;

    public static int tvFastFlash = 2131296895;

    public static int tvFeedback = 2131296896;

    public static int tvFont = 2131296897;

    public static int tvIntro = 2131296898;

    public static int tvKfOnline = 2131296899;

    public static int tvLeftText = 2131296900;

    public static int tvMessageContent = 2131296901;

    public static int tvMessageNotice = 2131296902;

    public static int tvMessageTitle = 2131296903;

    public static int tvMoveLeft = 2131296957;

    public static int tvMoveRight = 2131296958;

    public static int tvNeonTag = 2131296904;

    public static int tvNeonText = 2131296905;

    public static int tvNickName = 2131296906;

    public static int tvNoFlash = 2131296907;

    public static int tvNormalTag = 2131296908;

    public static int tvNoticeContent = 2131296909;

    public static int tvNoticeTitle = 2131296910;

    public static int tvOrigenPrice = 2131296911;

    public static int tvPayWx = 2131296912;

    public static int tvPayZfb = 2131296913;

    public static int tvPrice = 2131296914;

    public static int tvPrivate = 2131296915;

    public static int tvRecommendPrice = 2131296916;

    public static int tvRightText = 2131296917;

    public static int tvScrollText = 2131296918;

    public static int tvScrollTextTag = 2131296919;

    public static int tvSend = 2131296920;

    public static int tvSetting = 2131296921;

    public static int tvSlowFlash = 2131296922;

    public static int tvTab1 = 2131296923;

    public static int tvTab2 = 2131296924;

    public static int tvTab3 = 2131296925;

    public static int tvTag = 2131296926;

    public static int tvText1 = 2131296927;

    public static int tvText2 = 2131296928;

    public static int tvText3 = 2131296929;

    public static int tvText4 = 2131296930;

    public static int tvTextCount = 2131296931;

    public static int tvTips = 2131296932;

    public static int tvTitle = 2131296933;

    public static int tvTypeNormal = 2131296934;

    public static int tvTypewriter = 2131296935;

    public static int tvTypewriterTag = 2131296936;

    public static int tvUnAgree = 2131296937;

    public static int tvUser = 2131296938;

    public static int tvUserMessage = 2131296939;

    public static int tvVersion = 2131296940;

    public static int vertical = 2131296954;

    public static int viewMask = 2131296965;

    public static int viewPager2 = 2131296956;
  }

  public static final class layout {
    private layout() {}

    public static int activity_auto_switch = 2131492892;

    public static int activity_barrage = 2131492893;

    public static int activity_feedback = 2131492894;

    public static int activity_main = 2131492896;

    public static int activity_message = 2131492897;

    public static int activity_message_detail = 2131492898;

    public static int activity_neon = 2131492899;

    public static int activity_online_customer = 2131492900;

    public static int activity_scroll_text = 2131492901;

    public static int activity_setting = 2131492902;

    public static int activity_splash = 2131492903;

    public static int activity_type_writer = 2131492904;

    public static int activity_vip_center = 2131492905;

    public static int custom_color_select = 2131492907;

    public static int custom_layout_main_bottom_tab = 2131492909;

    public static int custom_seekbar_controller = 2131492910;

    public static int dialog_agree = 2131492926;

    public static int dialog_color_picker = 2131492927;

    public static int dialog_common = 2131492943;

    public static int dialog_pay_type = 2131492930;

    public static int dialog_progress = 2131492931;

    public static int fragment_main_tab1 = 2131492933;

    public static int fragment_main_tab2 = 2131492934;

    public static int fragment_main_tab3 = 2131492935;

    public static int item_chat = 2131492937;

    public static int item_font = 2131492938;

    public static int item_image = 2131492939;

    public static int item_message = 2131492940;

    public static int item_stick_small = 2131492941;

    public static int layout_title_bar = 2131492942;
  }

  public static final class string {
    private string() {}

    public static int agree_info = 2131689499;

    public static int app_name = 2131689639;

    public static int disagree_notice_text = 2131689524;

    public static int error_handler_server = 2131689640;

    public static int hello_blank_fragment = 2131689532;

    public static int vip_notice = 2131689638;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131755353;

    public static int DialogStyle = 2131755354;

    public static int MainTab3Text = 2131755257;

    public static int SlideDialogAnimation = 2131755352;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AutoSwitchTextView = new int[] {2130903105, 2130903106, 2130903107, 2130903108};

    public static int[] BarrageTextView = new int[] {2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176};

    public static int[] CircleTextProgressbar = new int[] {2130903577};

    public static int[] ColorSeekBarView = new int[] {2130903364, 2130903365, 2130903366};

    public static int[] MedicalItemView = new int[] {2130903436, 2130903539, 2130903615, 2130904251};

    public static int[] MineItemView = new int[] {2130903807, 2130903808};

    public static int[] NeonGlowTextView = new int[] {2130903848, 2130903849, 2130903850, 2130903851, 2130903852, 2130903853};

    public static int[] NeonTextView = new int[] {2130903854, 2130903855, 2130903856, 2130903857, 2130903858, 2130903859, 2130903860};

    public static int[] ScrollTextView = new int[] {2130904109, 2130904110, 2130904111, 2130904112, 2130904113, 2130904114, 2130904115, 2130904116};

    public static int[] SeekbarControllerView = new int[] {2130903967, 2130903969, 2130903970, 2130903971};

    public static int[] SelectableCircleView = new int[] {2130903966, 2130903968, 2130903972, 2130903973, 2130903974, 2130903975};

    public static int[] SwipeRevealLayout = new int[] {2130903410, 2130903485, 2130903801, 2130903815};

    public static int[] TypeWriterTextView = new int[] {2130904284, 2130904285};

    public static int AutoSwitchTextView_astv_autoText = 0;

    public static int AutoSwitchTextView_astv_outerBorderWidth = 1;

    public static int AutoSwitchTextView_astv_strokeColor = 2;

    public static int AutoSwitchTextView_astv_switchInterval = 3;

    public static int BarrageTextView_btv_colorBlink = 0;

    public static int BarrageTextView_btv_isMirror = 1;

    public static int BarrageTextView_btv_scrollDirection = 2;

    public static int BarrageTextView_btv_scrollSpeedLevel = 3;

    public static int BarrageTextView_btv_text = 4;

    public static int BarrageTextView_btv_textBold = 5;

    public static int BarrageTextView_btv_textColor = 6;

    public static int BarrageTextView_btv_textFont = 7;

    public static int BarrageTextView_btv_textSize = 8;

    public static int CircleTextProgressbar_in_circle_color = 0;

    public static int ColorSeekBarView_csbv_barHeight = 0;

    public static int ColorSeekBarView_csbv_thumbColor = 1;

    public static int ColorSeekBarView_csbv_thumbRadius = 2;

    public static int MedicalItemView_enableInput = 0;

    public static int MedicalItemView_hintStr = 1;

    public static int MedicalItemView_itemType = 2;

    public static int MedicalItemView_titleStr = 3;

    public static int MineItemView_mine_iconRes = 0;

    public static int MineItemView_mine_titleStr = 1;

    public static int NeonGlowTextView_ngtv_enableMirror = 0;

    public static int NeonGlowTextView_ngtv_flashInterval = 1;

    public static int NeonGlowTextView_ngtv_flashMode = 2;

    public static int NeonGlowTextView_ngtv_glowColor = 3;

    public static int NeonGlowTextView_ngtv_glowRadius = 4;

    public static int NeonGlowTextView_ngtv_screenDirection = 5;

    public static int NeonTextView_ntv_enableFlash = 0;

    public static int NeonTextView_ntv_flashInterval = 1;

    public static int NeonTextView_ntv_flashMode = 2;

    public static int NeonTextView_ntv_glowRadius = 3;

    public static int NeonTextView_ntv_isGradient = 4;

    public static int NeonTextView_ntv_isMirror = 5;

    public static int NeonTextView_ntv_textDirection = 6;

    public static int ScrollTextView_stv_backgroundColor = 0;

    public static int ScrollTextView_stv_mirrorHorizontal = 1;

    public static int ScrollTextView_stv_orientation = 2;

    public static int ScrollTextView_stv_scrollSpeed = 3;

    public static int ScrollTextView_stv_text = 4;

    public static int ScrollTextView_stv_textColor = 5;

    public static int ScrollTextView_stv_textFont = 6;

    public static int ScrollTextView_stv_textSize = 7;

    public static int SeekbarControllerView_scv_leftText = 0;

    public static int SeekbarControllerView_scv_max = 1;

    public static int SeekbarControllerView_scv_progress = 2;

    public static int SeekbarControllerView_scv_rightText = 3;

    public static int SelectableCircleView_scv_imageSrc = 0;

    public static int SelectableCircleView_scv_mainColor = 1;

    public static int SelectableCircleView_scv_selected = 2;

    public static int SelectableCircleView_scv_selectedRingColor = 3;

    public static int SelectableCircleView_scv_unselectedRingColor = 4;

    public static int SelectableCircleView_scv_useImage = 5;

    public static int SwipeRevealLayout_dragEdge = 0;

    public static int SwipeRevealLayout_flingVelocity = 1;

    public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;

    public static int SwipeRevealLayout_mode = 3;

    public static int TypeWriterTextView_twtv_loop = 0;

    public static int TypeWriterTextView_twtv_speed = 1;
  }

  public static final class xml {
    private xml() {}

    public static int base_file_paths = 2131886081;
  }
}
