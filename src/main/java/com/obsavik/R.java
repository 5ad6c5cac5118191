package com.obsavik;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs=0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev=0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod=0x7f030002;

    public static final int preloaded_fonts=0x7f030003;

    private array() {}
  }

  public static final class bool {
    public static final int capitalize=0x7f050002;

    private bool() {}
  }

  public static final class color {
    public static final int activate_label_text=0x7f06001b;

    public static final int active=0x7f06001c;

    public static final int bg=0x7f060023;

    public static final int blue=0x7f060024;

    public static final int button_label=0x7f06002f;

    public static final int colorAccent=0x7f060038;

    public static final int colorMenuItem=0x7f060039;

    public static final int colorMenuItemSelected=0x7f06003a;

    public static final int colorNavigationBar=0x7f06003b;

    public static final int colorPrimaryDark=0x7f06003d;

    public static final int colorTextDark=0x7f06003e;

    public static final int dark_blue=0x7f06004a;

    public static final int divider=0x7f060075;

    public static final int gray=0x7f06007a;

    public static final int green=0x7f06007b;

    public static final int info=0x7f06007e;

    public static final int info_90=0x7f06007f;

    public static final int launcher_bg=0x7f060081;

    public static final int listItemHeaderColor=0x7f060082;

    public static final int listItemTextColor=0x7f060083;

    public static final int listTitleTextColor=0x7f060084;

    public static final int orange=0x7f0602f7;

    public static final int primary=0x7f0602fe;

    public static final int red=0x7f060307;

    public static final int state_free=0x7f06030e;

    public static final int state_maintenance=0x7f06030f;

    public static final int state_not_active=0x7f060310;

    public static final int state_occupied=0x7f060311;

    public static final int state_preparing=0x7f060312;

    public static final int state_reserved=0x7f060313;

    public static final int state_unknonwn=0x7f060314;

    public static final int stroke=0x7f06035f;

    public static final int white=0x7f060377;

    private color() {}
  }

  public static final class dimen {
    public static final int app_bar_height=0x7f070051;

    public static final int big_space=0x7f070053;

    public static final int bottom_navigation_height=0x7f070054;

    public static final int expanded_toolbar_height=0x7f070097;

    public static final int listItemPadding=0x7f0700a5;

    public static final int listItemRowSpacer=0x7f0700a6;

    public static final int listItemTextSize=0x7f0700a7;

    public static final int listTitleTextSize=0x7f0700a8;

    public static final int medium_space=0x7f070238;

    public static final int small_space=0x7f070311;

    public static final int space=0x7f070312;

    public static final int tiny_space=0x7f070374;

    public static final int toolbar_collapsed_top_padding=0x7f070375;

    public static final int z_card=0x7f07037e;

    public static final int z_fab=0x7f07037f;

    private dimen() {}
  }

  public static final class drawable {
    public static final int abg_info_bg=0x7f080084;

    public static final int background_splash=0x7f080089;

    public static final int connector_bg_selector=0x7f0800a5;

    public static final int connector_row_bg=0x7f0800a6;

    public static final int connector_row_bg_checked=0x7f0800a7;

    public static final int echarge_small=0x7f0800ad;

    public static final int empty=0x7f0800ae;

    public static final int filters_sheet_background=0x7f0800af;

    public static final int g_bg_to_darkbg=0x7f0801ae;

    public static final int g_transparent_to_primary_dark=0x7f0801af;

    public static final int ic_add=0x7f0801b4;

    public static final int ic_add_a_photo=0x7f0801b5;

    public static final int ic_arrow_back=0x7f0801b6;

    public static final int ic_attach_money=0x7f0801b8;

    public static final int ic_baseline_car_24=0x7f0801b9;

    public static final int ic_close=0x7f0801c3;

    public static final int ic_cloud_off=0x7f0801c4;

    public static final int ic_directions=0x7f0801c6;

    public static final int ic_edit=0x7f0801c7;

    public static final int ic_edit_location=0x7f0801c8;

    public static final int ic_ev_station=0x7f0801c9;

    public static final int ic_filter=0x7f0801ca;

    public static final int ic_filter_active=0x7f0801cb;

    public static final int ic_flash=0x7f0801cc;

    public static final int ic_flash_off=0x7f0801cd;

    public static final int ic_info=0x7f0801ce;

    public static final int ic_info_outline=0x7f0801cf;

    public static final int ic_location_city=0x7f0801d1;

    public static final int ic_location_disabled=0x7f0801d2;

    public static final int ic_lock=0x7f0801d3;

    public static final int ic_map=0x7f0801d7;

    public static final int ic_my_location=0x7f0801dc;

    public static final int ic_near_me=0x7f0801dd;

    public static final int ic_nfc_black_24dp=0x7f0801de;

    public static final int ic_outline_account_circle_24=0x7f0801df;

    public static final int ic_outline_near_me_24=0x7f0801e0;

    public static final int ic_payment=0x7f0801e1;

    public static final int ic_plug_ccs=0x7f0801e2;

    public static final int ic_plug_chademo=0x7f0801e3;

    public static final int ic_plug_schuko=0x7f0801e4;

    public static final int ic_plug_swiss=0x7f0801e5;

    public static final int ic_plug_type2=0x7f0801e6;

    public static final int ic_plug_uk=0x7f0801e7;

    public static final int ic_plug_unknown=0x7f0801e8;

    public static final int ic_profile=0x7f0801e9;

    public static final int ic_qr_code=0x7f0801ea;

    public static final int ic_save=0x7f0801eb;

    public static final int ic_search=0x7f0801ec;

    public static final int ic_timeline=0x7f0801ee;

    public static final int nav_badge=0x7f080229;

    public static final int nav_colors=0x7f08022a;

    public static final int splash_logo=0x7f08023d;

    public static final int state_bg=0x7f08023e;

    public static final int toggle_outline=0x7f0802e2;

    public static final int toggle_widget_background=0x7f0802e3;

    public static final int toggle_widget_text_color=0x7f0802e4;

    private drawable() {}
  }

  public static final class font {
    public static final int lato=0x7f090000;

    public static final int lato_bold=0x7f090001;

    public static final int raleway=0x7f090002;

    public static final int raleway_bold=0x7f090003;

    private font() {}
  }

  public static final class id {
    public static final int ac_connector = 2131361806;

    public static final int ac_consumption = 2131361807;

    public static final int ac_consumption_title = 2131361808;

    public static final int ac_costs = 2131361809;

    public static final int ac_current_power = 2131361810;

    public static final int ac_deactivate = 2131361811;

    public static final int ac_duration = 2131361812;

    public static final int ac_duration_title = 2131361813;

    public static final int ac_power_title = 2131361814;

    public static final int ac_state_ic = 2131361815;

    public static final int accept = 2131361817;

    public static final int accept_terms_loading = 2131361818;

    public static final int action_main_show_news = 2131361870;

    public static final int action_nav_profile_to_carIdsScreen = 2131361876;

    public static final int action_profile_show_faq = 2131361877;

    public static final int action_profile_show_news = 2131361878;

    public static final int action_profile_to_rfid_cards = 2131361879;

    public static final int action_signInScreen_to_resetPasswordScreen = 2131361881;

    public static final int action_signInScreen_to_signUpScreen = 2131361882;

    public static final int action_signUpBack = 2131361883;

    public static final int action_signUpScreen_to_signInScreen = 2131361884;

    public static final int actions_container = 2131361887;

    public static final int activate_loading = 2131361888;

    public static final int active_charging_container = 2131361889;

    public static final int add_card = 2131361892;

    public static final int add_payment = 2131361893;

    public static final int add_rfid_card = 2131361895;

    public static final int add_warning = 2131361896;

    public static final int address = 2131361897;

    public static final int agb = 2131361900;

    public static final int agb_text = 2131361901;

    public static final int app_version = 2131361918;

    public static final int appbar = 2131361919;

    public static final int assign_car_id = 2131361922;

    public static final int assign_car_loader = 2131361923;

    public static final int assign_car_name = 2131361924;

    public static final int assign_car_name_inner = 2131361925;

    public static final int assign_car_submit = 2131361926;

    public static final int assign_subtitle = 2131361927;

    public static final int available_only = 2131361933;

    public static final int carIdsScreen = 2131361971;

    public static final int car_assignment = 2131361972;

    public static final int car_id_id = 2131361973;

    public static final int car_id_name = 2131361974;

    public static final int car_ids = 2131361975;

    public static final int car_ids_loader = 2131361976;

    public static final int car_ids_more = 2131361977;

    public static final int car_ids_title = 2131361978;

    public static final int card_container = 2131361980;

    public static final int card_info = 2131361981;

    public static final int card_number = 2131361985;

    public static final int cards = 2131361988;

    public static final int cards_container = 2131361989;

    public static final int cards_more = 2131361990;

    public static final int city_name = 2131362005;

    public static final int connector = 2131362018;

    public static final int connector_active_state = 2131362019;

    public static final int connector_desc = 2131362020;

    public static final int connector_energy_price = 2131362021;

    public static final int connector_energy_price_title = 2131362022;

    public static final int connector_energy_price_unit = 2131362023;

    public static final int connector_max_power = 2131362024;

    public static final int connector_max_power_title = 2131362025;

    public static final int connector_max_power_unit = 2131362026;

    public static final int connector_name = 2131362027;

    public static final int connector_others_price = 2131362028;

    public static final int connector_parking_price = 2131362029;

    public static final int connector_parking_price_title = 2131362030;

    public static final int connector_parking_price_unit = 2131362031;

    public static final int connector_plug = 2131362032;

    public static final int connector_state_ic = 2131362033;

    public static final int connectors = 2131362034;

    public static final int consumption = 2131362037;

    public static final int contact_us = 2131362038;

    public static final int container = 2131362039;

    public static final int costs = 2131362046;

    public static final int costs_divider = 2131362047;

    public static final int country = 2131362050;

    public static final int deactivate_loading = 2131362075;

    public static final int delete = 2131362080;

    public static final int desc = 2131362083;

    public static final int details = 2131362090;

    public static final int details_terms_container = 2131362091;

    public static final int driver_faq = 2131362110;

    public static final int duration = 2131362112;

    public static final int email = 2131362121;

    public static final int email_container = 2131362122;

    public static final int empty_placeholder = 2131362126;

    public static final int end_offset = 2131362129;

    public static final int failed_payments_container = 2131362155;

    public static final int failed_transactions_container = 2131362156;

    public static final int filter = 2131362161;

    public static final int filter_plug_ccs = 2131362162;

    public static final int filter_plug_chademo = 2131362163;

    public static final int filter_plug_type2 = 2131362164;

    public static final int filter_plug_unknown = 2131362165;

    public static final int filter_toolbar = 2131362166;

    public static final int filters = 2131362167;

    public static final int filters_max_power = 2131362168;

    public static final int filters_max_power_selected_values = 2131362169;

    public static final int forgot_pwd = 2131362180;

    public static final int handle = 2131362202;

    public static final int header = 2131362203;

    public static final int header_left = 2131362204;

    public static final int header_right = 2131362205;

    public static final int images = 2131362224;

    public static final int inputs = 2131362229;

    public static final int loader = 2131362251;

    public static final int loading = 2131362252;

    public static final int login = 2131362255;

    public static final int login_container = 2131362256;

    public static final int login_nav_graph = 2131362257;

    public static final int login_navigation_host = 2131362258;

    public static final int login_subtitle = 2131362259;

    public static final int login_title = 2131362260;

    public static final int logout = 2131362262;

    public static final int main_container = 2131362265;

    public static final int main_nav_graph = 2131362266;

    public static final int main_nav_view = 2131362267;

    public static final int main_navigation_host = 2131362268;

    public static final int map = 2131362270;

    public static final int map_parent = 2131362271;

    public static final int missing_location = 2131362303;

    public static final int missing_payment_method_container = 2131362304;

    public static final int my_location = 2131362337;

    public static final int name = 2131362338;

    public static final int name_container = 2131362339;

    public static final int nav_map = 2131362344;

    public static final int nav_profile = 2131362345;

    public static final int nav_stations = 2131362346;

    public static final int nav_timeline = 2131362347;

    public static final int nearby_container = 2131362355;

    public static final int nearby_stations_parent = 2131362356;

    public static final int nearby_toolbar = 2131362357;

    public static final int news = 2131362361;

    public static final int newsScreen = 2131362362;

    public static final int news_container = 2131362363;

    public static final int news_dismiss = 2131362364;

    public static final int news_read = 2131362365;

    public static final int offline_indicator = 2131362375;

    public static final int offset = 2131362376;

    public static final int offset_middle = 2131362377;

    public static final int offset_right = 2131362378;

    public static final int operator = 2131362381;

    public static final int operator_row = 2131362382;

    public static final int password = 2131362392;

    public static final int password2 = 2131362393;

    public static final int password2_container = 2131362394;

    public static final int password_container = 2131362395;

    public static final int payment_amount = 2131362401;

    public static final int payment_desc = 2131362402;

    public static final int payment_error = 2131362403;

    public static final int payment_resolve = 2131362405;

    public static final int payments = 2131362408;

    public static final int primary_action = 2131362421;

    public static final int profile_cardids_container_clickable = 2131362424;

    public static final int profile_container = 2131362425;

    public static final int profile_delete_account_container = 2131362426;

    public static final int profile_faq = 2131362427;

    public static final int profile_login = 2131362428;

    public static final int profile_payments_container_clickable = 2131362429;

    public static final int profile_rfid_cards_container_clickable = 2131362430;

    public static final int profile_terms_container = 2131362431;

    public static final int profile_terms_subtitle = 2131362432;

    public static final int read_terms = 2131362439;

    public static final int remove = 2131362442;

    public static final int resetPasswordScreen = 2131362444;

    public static final int resolve = 2131362445;

    public static final int results = 2131362446;

    public static final int rfidCardsScreen = 2131362448;

    public static final int rfid_card_id = 2131362449;

    public static final int rfid_card_name = 2131362450;

    public static final int rfid_loader = 2131362451;

    public static final int scan_qr_code = 2131362467;

    public static final int scan_rfid_card = 2131362468;

    public static final int scrim = 2131362470;

    public static final int scrolling = 2131362476;

    public static final int search = 2131362477;

    public static final int search_back = 2131362478;

    public static final int search_clear = 2131362483;

    public static final int search_container = 2131362485;

    public static final int search_go = 2131362487;

    public static final int secondary_action = 2131362507;

    public static final int selected_row = 2131362513;

    public static final int selected_station_active_state = 2131362514;

    public static final int selected_station_address = 2131362515;

    public static final int selected_station_description = 2131362516;

    public static final int selected_station_ic = 2131362517;

    public static final int selected_station_name = 2131362518;

    public static final int selected_station_state_ic = 2131362519;

    public static final int selected_station_title = 2131362520;

    public static final int settings_api_endpoint = 2131362523;

    public static final int settings_apply = 2131362524;

    public static final int settings_prod = 2131362525;

    public static final int settings_stripe = 2131362526;

    public static final int settings_test = 2131362527;

    public static final int show_on_map = 2131362537;

    public static final int signInScreen = 2131362538;

    public static final int signUpScreen = 2131362539;

    public static final int signin = 2131362540;

    public static final int signup = 2131362541;

    public static final int spacer = 2131362553;

    public static final int spacer1 = 2131362554;

    public static final int spacer_bottom = 2131362555;

    public static final int start_offset = 2131362571;

    public static final int station_activate = 2131362574;

    public static final int station_active_state = 2131362575;

    public static final int station_address = 2131362576;

    public static final int station_connectors = 2131362577;

    public static final int station_contact_description = 2131362578;

    public static final int station_contact_details = 2131362579;

    public static final int station_contact_email = 2131362580;

    public static final int station_contact_operator_name = 2131362581;

    public static final int station_contact_phone = 2131362582;

    public static final int station_details_connectors = 2131362583;

    public static final int station_distance = 2131362584;

    public static final int station_images = 2131362585;

    public static final int station_img = 2131362586;

    public static final int station_loader = 2131362587;

    public static final int station_name = 2131362588;

    public static final int station_overview = 2131362589;

    public static final int station_state_ic = 2131362590;

    public static final int stations = 2131362591;

    public static final int stripe_card_form = 2131362599;

    public static final int stripe_container = 2131362600;

    public static final int stripe_save = 2131362606;

    public static final int subtitle = 2131362609;

    public static final int switch_flashlight = 2131362611;

    public static final int tag = 2131362613;

    public static final int tag_container = 2131362618;

    public static final int terms_of_service = 2131362628;

    public static final int textView = 2131362638;

    public static final int time = 2131362652;

    public static final int timeline = 2131362653;

    public static final int timeline_active_charging = 2131362654;

    public static final int timeline_active_charging_container = 2131362655;

    public static final int timeline_active_charging_empty_placeholder = 2131362656;

    public static final int timeline_container = 2131362657;

    public static final int timeline_too_much_items_infobox = 2131362658;

    public static final int title = 2131362659;

    public static final int title_container = 2131362661;

    public static final int toolbar = 2131362675;

    public static final int webScreen = 2131362702;

    public static final int web_content = 2131362703;

    public static final int web_loader = 2131362704;

    public static final int welcome_title = 2131362708;

    public static final int zxing_barcode_scanner = 2131362726;

    public static final int zxing_barcode_surface = 2131362727;

    public static final int zxing_status_view = 2131362736;

    public static final int zxing_viewfinder_view = 2131362737;

    private id() {}
  }

  public static final class layout {
    public static final int active_charging=0x7f0d001c;

    public static final int activity_main=0x7f0d001d;

    public static final int add_rfid_card_screen=0x7f0d001e;

    public static final int capture_qr_code_screen=0x7f0d0024;

    public static final int car_assignment_screen=0x7f0d0025;

    public static final int car_ids_row=0x7f0d0026;

    public static final int car_ids_screen=0x7f0d0027;

    public static final int connector=0x7f0d0028;

    public static final int connector_details=0x7f0d0029;

    public static final int connector_row=0x7f0d002a;

    public static final int connector_selector=0x7f0d002b;

    public static final int custom_barcode_scanner=0x7f0d002d;

    public static final int details_screen=0x7f0d003e;

    public static final int expandable_toolbar=0x7f0d003f;

    public static final int failed_payments=0x7f0d0040;

    public static final int failed_payments_content=0x7f0d0041;

    public static final int failed_payments_screen=0x7f0d0042;

    public static final int failed_transaction_row=0x7f0d0043;

    public static final int history_row=0x7f0d0044;

    public static final int login=0x7f0d0048;

    public static final int login_screen=0x7f0d0049;

    public static final int map_screen=0x7f0d004f;

    public static final int map_station_row=0x7f0d0050;

    public static final int map_stations_sheet=0x7f0d0051;

    public static final int missing_payment_method=0x7f0d0060;

    public static final int nearby_header_row=0x7f0d0081;

    public static final int news_screen=0x7f0d0082;

    public static final int news_sheet=0x7f0d0083;

    public static final int profile_agb_sheet=0x7f0d0094;

    public static final int profile_carids_container=0x7f0d0095;

    public static final int profile_content=0x7f0d0096;

    public static final int profile_delete_account_card=0x7f0d0097;

    public static final int profile_faq_container=0x7f0d0098;

    public static final int profile_payment_container=0x7f0d0099;

    public static final int profile_rfid_cards_container=0x7f0d009a;

    public static final int profile_screen=0x7f0d009b;

    public static final int reset_password_screen=0x7f0d009c;

    public static final int rfid_card_row=0x7f0d009d;

    public static final int rfid_cards_content=0x7f0d009e;

    public static final int rfid_cards_screen=0x7f0d009f;

    public static final int search_result_city_row=0x7f0d00a0;

    public static final int search_result_station_row=0x7f0d00a1;

    public static final int search_screen=0x7f0d00a2;

    public static final int settings_activity=0x7f0d00a6;

    public static final int sign_in_screen=0x7f0d00a7;

    public static final int sign_up_screen=0x7f0d00a8;

    public static final int station_connectors=0x7f0d00a9;

    public static final int station_details_overview=0x7f0d00aa;

    public static final int station_filters=0x7f0d00ab;

    public static final int station_image=0x7f0d00ac;

    public static final int station_images=0x7f0d00ad;

    public static final int station_overview=0x7f0d00ae;

    public static final int station_row=0x7f0d00af;

    public static final int stations_screen=0x7f0d00b0;

    public static final int stripe_card_screen=0x7f0d00c2;

    public static final int timeline_row=0x7f0d00e2;

    public static final int timeline_screen=0x7f0d00e3;

    public static final int web_screen=0x7f0d00e5;

    private layout() {}
  }

  public static final class menu {
    public static final int add_rfid_card_menu=0x7f0f0000;

    public static final int login_menu=0x7f0f0001;

    public static final int main_nav_menu=0x7f0f0002;

    public static final int rfid_cards_menu=0x7f0f0003;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f100000;

    public static final int ic_launcher_foreground=0x7f100001;

    public static final int ic_launcher_round=0x7f100002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int login_nav_graph=0x7f110000;

    public static final int main_nav_graph=0x7f110001;

    private navigation() {}
  }

  public static final class string {
    public static final int Resolve=0x7f140000;

    public static final int accept=0x7f14001c;

    public static final int account_deleted_confirmation_message=0x7f14001d;

    public static final int account_deleted_failed_message=0x7f14001e;

    public static final int activate=0x7f14001f;

    public static final int active_power=0x7f140020;

    public static final int add=0x7f140021;

    public static final int agb_note=0x7f140022;

    public static final int already_used=0x7f140023;

    public static final int app_name=0x7f140025;

    public static final int camera_permission_settings_explanation=0x7f140035;

    public static final int car_assignment_id=0x7f140036;

    public static final int car_assignment_submit=0x7f140037;

    public static final int car_assignment_subtitle=0x7f140038;

    public static final int car_assignment_title=0x7f140039;

    public static final int car_ids_empty_placeholder=0x7f14003a;

    public static final int car_ids_subtitle=0x7f14003b;

    public static final int car_ids_title=0x7f14003c;

    public static final int car_name=0x7f14003d;

    public static final int charging_empty_placeholder=0x7f140041;

    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f140045;

    public static final int connector=0x7f140058;

    public static final int connector_others_price=0x7f140059;

    public static final int consumption=0x7f14005a;

    public static final int contact_email=0x7f14005b;

    public static final int contact_email_subject=0x7f14005c;

    public static final int contact_us=0x7f14005d;

    public static final int create_cc_title=0x7f140060;

    public static final int credit_card=0x7f140061;

    public static final int current_month=0x7f140062;

    public static final int deactivate=0x7f140063;

    public static final int default_web_client_id=0x7f140066;

    public static final int delete_account_confirmation_delete_button_title=0x7f140068;

    public static final int delete_account_confirmation_message=0x7f140069;

    public static final int delete_account_title=0x7f14006a;

    public static final int delete_account_warning=0x7f14006b;

    public static final int duration=0x7f14006e;

    public static final int energy_price=0x7f14006f;

    public static final int error_400=0x7f140070;

    public static final int error_401=0x7f140071;

    public static final int error_404=0x7f140072;

    public static final int error_500=0x7f140073;

    public static final int error_connection=0x7f140075;

    public static final int error_invalid=0x7f140077;

    public static final int error_invalid_email=0x7f140078;

    public static final int error_invalid_pwd=0x7f140079;

    public static final int error_invalid_qrcode=0x7f14007a;

    public static final int error_invalid_stripe_card=0x7f14007b;

    public static final int error_mandatory_field=0x7f14007d;

    public static final int error_missing_payment_method=0x7f14007e;

    public static final int failed_payments_blocked_until=0x7f140083;

    public static final int failed_payments_empty_placeholder=0x7f140084;

    public static final int failed_payments_payment_canceled=0x7f140085;

    public static final int failed_payments_resolved=0x7f140086;

    public static final int failed_payments_text=0x7f140087;

    public static final int failed_payments_title=0x7f140088;

    public static final int faq_for_driver=0x7f14008c;

    public static final int filters=0x7f14008d;

    public static final int firebase_database_url=0x7f14008e;

    public static final int from_to=0x7f14008f;

    public static final int gcm_defaultSenderId=0x7f140090;

    public static final int google_api_key=0x7f140091;

    public static final int google_app_id=0x7f140092;

    public static final int google_crash_reporting_api_key=0x7f140093;

    public static final int google_maps_key=0x7f140094;

    public static final int google_storage_bucket=0x7f140095;

    public static final int header_values=0x7f140097;

    public static final int help=0x7f140098;

    public static final int history_empty_placeholder=0x7f14009a;

    public static final int i_forgot_my_password=0x7f14009b;

    public static final int invalid_cc_hint=0x7f14009f;

    public static final int kwh=0x7f1400a1;

    public static final int location_permission__settings_explanation=0x7f1400ab;

    public static final int location_permission_explanation=0x7f1400ac;

    public static final int logout=0x7f1400ad;

    public static final int logout_confirmation=0x7f1400ae;

    public static final int masked_cc=0x7f1400be;

    public static final int max_power=0x7f1400d5;

    public static final int missing_permissions=0x7f1400d6;

    public static final int navigate=0x7f140117;

    public static final int nearby=0x7f140119;

    public static final int nearby_empty_placeholder=0x7f14011a;

    public static final int news=0x7f14011b;

    public static final int news_popup_dismiss=0x7f14011c;

    public static final int news_popup_read=0x7f14011d;

    public static final int news_popup_subtitle=0x7f14011e;

    public static final int news_url=0x7f14011f;

    public static final int now_charging=0x7f140122;

    public static final int offline_mode=0x7f140124;

    public static final int parking_price=0x7f140126;

    public static final int password=0x7f140127;

    public static final int password_no_match=0x7f140128;

    public static final int payment_account_verification_body=0x7f14012e;

    public static final int payment_account_verification_title=0x7f14012f;

    public static final int per_hour=0x7f140130;

    public static final int per_kw=0x7f140131;

    public static final int plug=0x7f140132;

    public static final int plug_ccs=0x7f140133;

    public static final int plug_chademo=0x7f140134;

    public static final int plug_schuko=0x7f140135;

    public static final int plug_swiss=0x7f140136;

    public static final int plug_type2=0x7f140137;

    public static final int plug_uk=0x7f140138;

    public static final int plug_unknown=0x7f140139;

    public static final int plug_with_type=0x7f14013a;

    public static final int profile_add_payment_hint=0x7f14013b;

    public static final int profile_edit_payment_hint=0x7f14013c;

    public static final int profile_login_info=0x7f14013d;

    public static final int profile_section_payment=0x7f14013e;

    public static final int profile_welcome_title=0x7f14013f;

    public static final int project_id=0x7f140140;

    public static final int read_more=0x7f140145;

    public static final int recent_stations_title=0x7f140146;

    public static final int remaining_time=0x7f140147;

    public static final int repeat_password=0x7f140148;

    public static final int reset=0x7f140149;

    public static final int reset_pwd_success=0x7f14014a;

    public static final int rfid_card_added=0x7f14014b;

    public static final int rfid_card_name=0x7f14014c;

    public static final int rfid_card_tag=0x7f14014d;

    public static final int rfid_cards_add_already_exist=0x7f14014e;

    public static final int rfid_cards_add_warning=0x7f14014f;

    public static final int rfid_cards_hint=0x7f140150;

    public static final int rfid_cards_title=0x7f140151;

    public static final int rfid_empty_placeholder=0x7f140152;

    public static final int save=0x7f140153;

    public static final int saved=0x7f140154;

    public static final int search_hint=0x7f140156;

    public static final int selected_connector=0x7f14015c;

    public static final int send_email_title=0x7f14015d;

    public static final int show_more=0x7f14015e;

    public static final int sign_up=0x7f140161;

    public static final int state_free=0x7f140162;

    public static final int state_maintenance=0x7f140163;

    public static final int state_not_active=0x7f140164;

    public static final int state_occupied=0x7f140165;

    public static final int state_preparing=0x7f140166;

    public static final int state_reserved=0x7f140167;

    public static final int state_unknown=0x7f140168;

    public static final int station_contact=0x7f140169;

    public static final int station_contact_operator=0x7f14016a;

    public static final int station_filter_only_available=0x7f14016b;

    public static final int stations=0x7f14016c;

    public static final int stripe_cc_title=0x7f1401fc;

    public static final int terms=0x7f140310;

    public static final int terms_changed_activation_info=0x7f140311;

    public static final int terms_title=0x7f140312;

    public static final int timeline_too_much_items=0x7f140313;

    public static final int title_login=0x7f140314;

    public static final int title_map=0x7f140315;

    public static final int title_profile=0x7f140316;

    public static final int title_reset=0x7f140317;

    public static final int title_stations=0x7f140319;

    public static final int title_timeline=0x7f14031a;

    public static final int total=0x7f14031b;

    public static final int url_faq_driver=0x7f14031c;

    public static final int url_terms=0x7f14031d;

    public static final int username=0x7f14031e;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme=0x7f15000a;

    public static final int AppTheme_AppBarOverlay=0x7f15000b;

    public static final int AppTheme_DialogLikeActivity=0x7f15000c;

    public static final int AppTheme_Main=0x7f15000d;

    public static final int AppTheme_PopupOverlay=0x7f15000e;

    public static final int AppTheme_PopupTheme=0x7f15000f;

    public static final int AppTheme_Splash=0x7f150010;

    public static final int AppTheme_TransparentBackground=0x7f150011;

    public static final int TextAppearance_DialogTitle=0x7f150215;

    public static final int TextAppearance_ECU_BottomNavigationView=0x7f150216;

    public static final int TextAppearance_ECU_BottomNavigationView_Active=0x7f150217;

    public static final int TextAppearance_ECU_Label=0x7f150218;

    public static final int TextAppearance_ECU_List_Text=0x7f150219;

    public static final int TextAppearance_ECU_List_Text_Header=0x7f15021a;

    public static final int TextAppearance_ECU_Subtitle=0x7f15021b;

    public static final int TextAppearance_ECU_Title=0x7f15021c;

    public static final int TextAppearance_ECU_ToolbarTitle=0x7f15021d;

    public static final int TextAppearance_ECU_ToolbarTitle_Collapsed=0x7f15021e;

    public static final int ThemeOverlay_App_Button=0x7f1502bd;

    public static final int Widget_AppBar=0x7f150333;

    public static final int Widget_App_Button=0x7f150331;

    public static final int Widget_App_TextButton=0x7f150332;

    public static final int Widget_ECU=0x7f15038a;

    public static final int Widget_ECU_BottomNavigation=0x7f15038b;

    private style() {}
  }

  public static final class xml {
    public static final int data_extraction_rules=0x7f170000;

    public static final int file_paths=0x7f170001;

    public static final int network_security_config=0x7f170003;

    private xml() {}
  }
}
