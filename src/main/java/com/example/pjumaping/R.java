package com.example.pjumaping;

public final class R {
    private R() {
    }

    public static final class array {
        public static int jenis_kwh_meter = 0x7f030000;
        public static int jenis_kwh_options = 0x7f030001;
        public static int jenis_lampu_options = 0x7f030002;
        public static int jenis_meteran_options = 0x7f030003;
        public static int jenis_pju_options = 0x7f030004;
        public static int kondisi_pju_options = 0x7f030005;
        public static int map_modes_array = 0x7f030006;
        public static int status_kwh_pararel_options = 0x7f030007;
        public static int tipe_tiang_options = 0x7f030008;

        private array() {
        }
    }

    public static final class attr {
        public static int fullscreenBackgroundColor = 0x7f040214;
        public static int fullscreenTextColor = 0x7f040215;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int black_overlay = 0x7f060022;
        public static int bottom_nav_item_color_selector = 0x7f060023;
        public static int chip_green_bg = 0x7f060032;
        public static int chip_green_text = 0x7f060033;
        public static int chip_grey_bg = 0x7f060034;
        public static int chip_grey_text = 0x7f060035;
        public static int chip_orange_bg = 0x7f060036;
        public static int chip_orange_text = 0x7f060037;
        public static int chip_red_bg = 0x7f060038;
        public static int chip_red_text = 0x7f060039;
        public static int chip_yellow_bg = 0x7f06003a;
        public static int chip_yellow_text = 0x7f06003b;
        public static int colorBackground = 0x7f06003c;
        public static int colorError = 0x7f06003d;
        public static int colorOnPrimary = 0x7f06003e;
        public static int colorOnSecondary = 0x7f06003f;
        public static int colorOnSurface = 0x7f060040;
        public static int colorOnSurfaceVariant = 0x7f060041;
        public static int colorPrimary = 0x7f060042;
        public static int colorPrimaryLight = 0x7f060043;
        public static int colorPrimaryVariant = 0x7f060044;
        public static int colorSecondary = 0x7f060045;
        public static int colorSecondaryVariant = 0x7f060046;
        public static int colorSuccess = 0x7f060047;
        public static int colorSurface = 0x7f060048;
        public static int gradient_end = 0x7f060082;
        public static int gradient_start = 0x7f060083;
        public static int light_blue_600 = 0x7f060086;
        public static int light_blue_900 = 0x7f060087;
        public static int light_blue_A200 = 0x7f060088;
        public static int light_blue_A400 = 0x7f060089;
        public static int purple_200 = 0x7f060308;
        public static int purple_500 = 0x7f060309;
        public static int purple_700 = 0x7f06030a;
        public static int teal_200 = 0x7f060317;
        public static int teal_700 = 0x7f060318;
        public static int text_input_selector = 0x7f060319;
        public static int white = 0x7f06031e;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_danger_rad15dp = 0x7f08007a;
        public static int bg_primary_rad15dp = 0x7f08007b;
        public static int bg_role_chip = 0x7f08007c;
        public static int bg_rounded_border = 0x7f08007d;
        public static int bg_rounded_corners = 0x7f08007e;
        public static int border_dashed_1dp_rad15dp = 0x7f08007f;
        public static int border_error_dashed_1dp_rad15dp = 0x7f080080;
        public static int border_regular_1dp_rad15dp = 0x7f080081;
        public static int border_regular_1dp_rad25dp = 0x7f080082;
        public static int border_regular_1dp_rad45dp = 0x7f080083;
        public static int btn_default = 0x7f080088;
        public static int btn_default_no_border = 0x7f080089;
        public static int btn_default_primary = 0x7f08008a;
        public static int btn_default_rounded = 0x7f08008b;
        public static int btn_pressed = 0x7f08008c;
        public static int btn_pressed_no_border = 0x7f08008d;
        public static int btn_pressed_primary = 0x7f08008e;
        public static int btn_pressed_rounded = 0x7f08008f;
        public static int btn_selector = 0x7f080094;
        public static int btn_selector_no_border = 0x7f080095;
        public static int btn_selector_primary = 0x7f080096;
        public static int btn_selector_rounded = 0x7f080097;
        public static int chevron_right = 0x7f080098;
        public static int circle = 0x7f080099;
        public static int edit_contact = 0x7f0800b2;
        public static int edittext_background_default = 0x7f0800b3;
        public static int edittext_background_error = 0x7f0800b4;
        public static int edittext_background_focused = 0x7f0800b5;
        public static int edittext_background_focused1dp = 0x7f0800b6;
        public static int edittext_background_focused_1dp = 0x7f0800b7;
        public static int edittext_background_selector = 0x7f0800b8;
        public static int globe_plus = 0x7f0800b9;
        public static int gradient_background = 0x7f0800bc;
        public static int ic_add = 0x7f0800bd;
        public static int ic_arrow_left = 0x7f0800bf;
        public static int ic_avatar_default = 0x7f0800c0;
        public static int ic_beranda = 0x7f0800c1;
        public static int ic_broken_image = 0x7f0800c2;
        public static int ic_camera_plus = 0x7f0800c9;
        public static int ic_cancel = 0x7f0800ca;
        public static int ic_chart = 0x7f0800cb;
        public static int ic_check_bold = 0x7f0800cc;
        public static int ic_check_circle = 0x7f0800cd;
        public static int ic_check_circle_fill = 0x7f0800ce;
        public static int ic_chevron_circle_right = 0x7f0800cf;
        public static int ic_close = 0x7f0800d2;
        public static int ic_close_white = 0x7f0800d3;
        public static int ic_dashboard_black_24dp = 0x7f0800d4;
        public static int ic_eye_closed = 0x7f0800d5;
        public static int ic_eye_open = 0x7f0800d6;
        public static int ic_filter = 0x7f0800d7;
        public static int ic_highlight_off = 0x7f0800d8;
        public static int ic_home_black_24dp = 0x7f0800d9;
        public static int ic_id_card = 0x7f0800da;
        public static int ic_launcher_background = 0x7f0800dc;
        public static int ic_launcher_foreground = 0x7f0800dd;
        public static int ic_logout = 0x7f0800de;
        public static int ic_map_bold = 0x7f0800e2;
        public static int ic_map_bold_warning = 0x7f0800e3;
        public static int ic_map_point = 0x7f0800e4;
        public static int ic_mapped = 0x7f0800e5;
        public static int ic_my_location = 0x7f0800ea;
        public static int ic_notifications_black_24dp = 0x7f0800eb;
        public static int ic_password = 0x7f0800ec;
        public static int ic_progress_check = 0x7f0800ed;
        public static int ic_question = 0x7f0800ee;
        public static int ic_refresh = 0x7f0800ef;
        public static int ic_save_to_folder = 0x7f0800f0;
        public static int ic_show = 0x7f0800f2;
        public static int ic_todo = 0x7f0800f3;
        public static int ic_trash = 0x7f0800f4;
        public static int ic_user = 0x7f0800f5;
        public static int ic_user_circle = 0x7f0800f6;
        public static int ic_usergear = 0x7f0800f7;
        public static int ic_wb_sunny = 0x7f0800f8;
        public static int ic_zoom_in = 0x7f0800f9;
        public static int icon_fitting_lampu = 0x7f0800fa;
        public static int icon_kabel = 0x7f0800fb;
        public static int icon_lampu = 0x7f0800fc;
        public static int icon_map_terpilih = 0x7f0800fd;
        public static int icon_mcb = 0x7f0800fe;
        public static int icon_my_marker = 0x7f0800ff;
        public static int icon_others_marker = 0x7f080100;
        public static int icon_pembumian = 0x7f080101;
        public static int icon_pju_maping_full = 0x7f080102;
        public static int icon_saklar = 0x7f080103;
        public static int icon_search = 0x7f080104;
        public static int icon_stop_kontak = 0x7f080105;
        public static int icon_tdos = 0x7f080106;
        public static int image_broken_bold = 0x7f080107;
        public static int image_question_mark = 0x7f080108;
        public static int item_pju_background = 0x7f080109;
        public static int logo_pju_maping_header = 0x7f08010a;
        public static int m3_split_button_chevron_avd = 0x7f080112;
        public static int map = 0x7f080117;
        public static int map_aiming = 0x7f080118;
        public static int map_pin_line = 0x7f080119;
        public static int phone_update_checkmark_24_regular = 0x7f08016b;
        public static int radius_top_25 = 0x7f08016c;
        public static int regular_1dp_rad15dp = 0x7f08016d;
        public static int rounded25dp_1dp = 0x7f08016e;
        public static int spinner_background = 0x7f08016f;
        public static int spinner_background_default = 0x7f080170;
        public static int thumb_map_style = 0x7f080172;
        public static int track_map_style = 0x7f080175;

        private drawable() {
        }
    }

    public static final class id {
        public static int DetailbtnFotoPju1 = 0x7f090004;
        public static int DetailbtnFotoPju2 = 0x7f090005;
        public static int DetailbtnFotoPju3 = 0x7f090006;
        public static int DetailbtnHapusPju1 = 0x7f090007;
        public static int DetailbtnHapusPju2 = 0x7f090008;
        public static int DetailbtnHapusPju3 = 0x7f090009;
        public static int DetailimgPreviewPju1 = 0x7f09000a;
        public static int DetailimgPreviewPju2 = 0x7f09000b;
        public static int DetailimgPreviewPju3 = 0x7f09000c;
        public static int DetailinputLayoutJenisKwhMeter = 0x7f09000d;
        public static int DetailinputLayoutJenisLampu = 0x7f09000e;
        public static int DetailinputLayoutJenisPju = 0x7f09000f;
        public static int DetailinputLayoutKondisiPju = 0x7f090010;
        public static int DetailinputLayoutNoIdpel = 0x7f090011;
        public static int DetailinputLayoutStatusKwhPararel = 0x7f090012;
        public static int DetailinputLayouttxtAlamat = 0x7f090013;
        public static int DetailinputLayouttxtDayaKwh = 0x7f090014;
        public static int DetailinputLayouttxtDayaLampu = 0x7f090015;
        public static int DetailinputLayouttxtLatPendataan = 0x7f090016;
        public static int DetailinputLayouttxtLongPendataan = 0x7f090017;
        public static int DetailinputLayouttxtNoIdpelTerdekat = 0x7f090018;
        public static int DetailjmlKarakterCatatan = 0x7f090019;
        public static int DetaillayoutTipeTiang = 0x7f09001a;
        public static int DetailspnJenisKwhMeter = 0x7f09001b;
        public static int DetailspnJenisLampu = 0x7f09001c;
        public static int DetailspnJenisPju = 0x7f09001d;
        public static int DetailspnKondisiPju = 0x7f09001e;
        public static int DetailspnStatusKwhPararel = 0x7f09001f;
        public static int DetailspnTipeTiangKonvensional = 0x7f090020;
        public static int DetailtxtAlamat = 0x7f090021;
        public static int DetailtxtCatatan = 0x7f090022;
        public static int DetailtxtDayaKwh = 0x7f090023;
        public static int DetailtxtDayaLampu = 0x7f090024;
        public static int DetailtxtLatPendataan = 0x7f090025;
        public static int DetailtxtLongPendataan = 0x7f090026;
        public static int DetailtxtNoIdpel = 0x7f090027;
        public static int DetailtxtNoIdpelTerdekat = 0x7f090028;
        public static int background_layout = 0x7f090081;
        public static int bottomNavView = 0x7f090089;
        public static int btnAddPendataan = 0x7f09008e;
        public static int btnCekUpdate = 0x7f09008f;
        public static int btnCloseTag = 0x7f090090;
        public static int btnDownload = 0x7f090091;
        public static int btnEditProfil = 0x7f090092;
        public static int btnFilterPendataan = 0x7f090093;
        public static int btnFilterPendataan2 = 0x7f090094;
        public static int btnFotoPju1 = 0x7f090095;
        public static int btnFotoPju2 = 0x7f090096;
        public static int btnFotoPju3 = 0x7f090097;
        public static int btnHapusPendataan = 0x7f090098;
        public static int btnHapusPju1 = 0x7f090099;
        public static int btnHapusPju2 = 0x7f09009a;
        public static int btnHapusPju3 = 0x7f09009b;
        public static int btnLogin = 0x7f09009c;
        public static int btnLogout = 0x7f09009d;
        public static int btnSimpanPendataan = 0x7f09009e;
        public static int btnTerapkan = 0x7f09009f;
        public static int btnUpdatePendataan = 0x7f0900a0;
        public static int btnUpdatePetugas = 0x7f0900a1;
        public static int btn_goto_detail = 0x7f0900a2;
        public static int cardMainFilterPendataan = 0x7f0900a7;
        public static int chipKondisi = 0x7f0900b3;
        public static int close_button = 0x7f0900ba;
        public static int containerLayout = 0x7f0900c4;
        public static int detail_alamat = 0x7f0900e0;
        public static int detail_koordinat = 0x7f0900e1;
        public static int etDariMulai = 0x7f090101;
        public static int etIdpelSpesifik = 0x7f090102;
        public static int etSampai = 0x7f090103;
        public static int fabMyLocation = 0x7f090107;
        public static int fullscreen_image = 0x7f09011a;
        public static int iconCekUpdate = 0x7f090132;
        public static int iconEditProfil = 0x7f090133;
        public static int iconLogout = 0x7f090134;
        public static int imageLogo = 0x7f09013c;
        public static int imageView = 0x7f09013d;
        public static int imageViewFoto1 = 0x7f09013e;
        public static int imgAvatar = 0x7f09013f;
        public static int imgPreviewPju1 = 0x7f090140;
        public static int imgPreviewPju2 = 0x7f090141;
        public static int imgPreviewPju3 = 0x7f090142;
        public static int inputLayoutJenisLampu = 0x7f090147;
        public static int inputLayoutJenisPju = 0x7f090148;
        public static int inputLayoutKondisiPju = 0x7f090149;
        public static int inputLayoutKwhMeter = 0x7f09014a;
        public static int inputLayoutNoIdpel = 0x7f09014b;
        public static int inputLayoutPassword = 0x7f09014c;
        public static int inputLayoutStatusKwhPararel = 0x7f09014d;
        public static int inputLayoutUsername = 0x7f09014e;
        public static int inputLayouttxtAlamat = 0x7f09014f;
        public static int inputLayouttxtCatatan = 0x7f090150;
        public static int inputLayouttxtDayaKwh = 0x7f090151;
        public static int inputLayouttxtDayaLampu = 0x7f090152;
        public static int inputLayouttxtLatPendataan = 0x7f090153;
        public static int inputLayouttxtLongPendataan = 0x7f090154;
        public static int inputLayouttxtNoIdpelTerdekat = 0x7f090155;
        public static int jmlKarakterCatatan = 0x7f09015c;
        public static int labelLogin = 0x7f09015f;
        public static int layoutButtonDetail = 0x7f090162;
        public static int layoutCatatan = 0x7f090163;
        public static int layoutCatatanDetail = 0x7f090164;
        public static int layoutDetailPju = 0x7f090165;
        public static int layoutDetailPjuDetail = 0x7f090166;
        public static int layoutDownloadInfo = 0x7f090167;
        public static int layoutFoto = 0x7f090168;
        public static int layoutFotoDetail = 0x7f090169;
        public static int layoutItemPju = 0x7f09016a;
        public static int layoutLokasi = 0x7f09016b;
        public static int layoutLokasiDetail = 0x7f09016c;
        public static int layoutMainFilterPendataan = 0x7f09016d;
        public static int layoutMapDetail = 0x7f09016e;
        public static int layoutMenuPengguna = 0x7f09016f;
        public static int layoutMeteran = 0x7f090170;
        public static int layoutMeteranDetail = 0x7f090171;
        public static int layoutTipeTiang = 0x7f090172;
        public static int lblAlamatTemp = 0x7f090173;
        public static int lblMessage = 0x7f090174;
        public static int locationInfoCard = 0x7f090180;
        public static int loginLayout = 0x7f090183;
        public static int main = 0x7f090186;
        public static int main_container = 0x7f090187;
        public static int mapProgressBar = 0x7f090188;
        public static int mapView = 0x7f090189;
        public static int markerTagLayout = 0x7f09018a;
        public static int menuContentLayout = 0x7f0901a4;
        public static int mobile_navigation = 0x7f0901a8;
        public static int nav_host_fragment = 0x7f0901c9;
        public static int navigation_beranda = 0x7f0901d1;
        public static int navigation_menu = 0x7f0901d3;
        public static int navigation_pengguna = 0x7f0901d4;
        public static int nestedScrollViewPendataan = 0x7f0901d5;
        public static int other_detail_alamat = 0x7f0901e5;
        public static int other_detail_foto = 0x7f0901e6;
        public static int other_detail_koordinat = 0x7f0901e7;
        public static int other_detail_petugas = 0x7f0901e8;
        public static int progressBar = 0x7f0901fc;
        public static int radioGroupFilter = 0x7f090200;
        public static int radioHariIni = 0x7f090201;
        public static int radioIdpelKosong = 0x7f090202;
        public static int radioKeseluruhan = 0x7f090203;
        public static int recyclerViewPju = 0x7f090206;
        public static int searchCard = 0x7f09021b;
        public static int searchView = 0x7f09021c;
        public static int spnJenisKwhMeter = 0x7f09024e;
        public static int spnJenisLampu = 0x7f09024f;
        public static int spnJenisPju = 0x7f090250;
        public static int spnKondisiPju = 0x7f090251;
        public static int spnStatusKwhPararel = 0x7f090252;
        public static int spnTipeTiangKonvensional = 0x7f090253;
        public static int switchMapStyle = 0x7f090268;
        public static int switchTampilLain = 0x7f090269;
        public static int tag_alamat = 0x7f09026f;
        public static int tag_detail_link = 0x7f090270;
        public static int tag_foto = 0x7f090271;
        public static int tag_idpel = 0x7f090272;
        public static int tag_kondisi = 0x7f090273;
        public static int textView3 = 0x7f090284;
        public static int textViewAlamat = 0x7f090285;
        public static int textViewIdpel = 0x7f090286;
        public static int textViewNoData = 0x7f090287;
        public static int tilDariMulai = 0x7f090292;
        public static int tilIdpelSpesifik = 0x7f090293;
        public static int tilSampai = 0x7f090294;
        public static int toggleMapStyle = 0x7f09029b;
        public static int toolbar = 0x7f09029c;
        public static int toolbarDetailPendataan = 0x7f09029d;
        public static int toolbarEditProfile = 0x7f09029e;
        public static int toolbarPendataan = 0x7f09029f;
        public static int tvIdpelSpesifik = 0x7f0902ab;
        public static int tvTanggalSpesifik = 0x7f0902ac;
        public static int txtAlamat = 0x7f0902ad;
        public static int txtCatatan = 0x7f0902ae;
        public static int txtDayaKwh = 0x7f0902af;
        public static int txtDayaLampu = 0x7f0902b0;
        public static int txtIdPetugasEdit = 0x7f0902b1;
        public static int txtJmlPendataan = 0x7f0902b2;
        public static int txtLat = 0x7f0902b3;
        public static int txtLatPendataan = 0x7f0902b4;
        public static int txtLon = 0x7f0902b5;
        public static int txtLongPendataan = 0x7f0902b6;
        public static int txtNamaPengguna = 0x7f0902b7;
        public static int txtNamaPenggunaEdit = 0x7f0902b8;
        public static int txtNoIdpel = 0x7f0902b9;
        public static int txtNoIdpelTerdekat = 0x7f0902ba;
        public static int txtPassword = 0x7f0902bb;
        public static int txtPasswordEdit = 0x7f0902bc;
        public static int txtPersenKontribusi = 0x7f0902bd;
        public static int txtRolePengguna = 0x7f0902be;
        public static int txtRolePetugasEdit = 0x7f0902bf;
        public static int txtUsername = 0x7f0902c0;
        public static int txtViewKoordinat = 0x7f0902c1;

        private id() {
        }
    }

    public static final class layout {
        public static int action_bar_logo = 0x7f0c001c;
        public static int activity_detail_pendataan = 0x7f0c001d;
        public static int activity_edit_profile = 0x7f0c001f;
        public static int activity_login = 0x7f0c0020;
        public static int activity_main = 0x7f0c0021;
        public static int activity_pendataan = 0x7f0c0022;
        public static int activity_splash = 0x7f0c0023;
        public static int bottom_sheet_filter_pendataan = 0x7f0c0024;
        public static int bottom_sheet_other_pju_detail = 0x7f0c0025;
        public static int bottom_sheet_pju_detail = 0x7f0c0026;
        public static int dialog_image_preview = 0x7f0c0037;
        public static int fragment_beranda = 0x7f0c0038;
        public static int fragment_menu = 0x7f0c0039;
        public static int fragment_pengguna = 0x7f0c003a;
        public static int item_pju = 0x7f0c003d;
        public static int layout_marker_tag = 0x7f0c003e;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 0x7f0e0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;
        public static int icon_pju = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 0x7f100000;

        private navigation() {
        }
    }

    public static final class string {
        public static int action_sign_in = 0x7f12001b;
        public static int action_sign_in_short = 0x7f12001c;
        public static int app_name = 0x7f12001e;
        public static int avatar_pengguna = 0x7f120021;
        public static int dummy_button = 0x7f12004b;
        public static int dummy_content = 0x7f12004c;
        public static int hello_blank_fragment = 0x7f120052;
        public static int invalid_password = 0x7f120057;
        public static int invalid_username = 0x7f120058;
        public static int login_failed = 0x7f12005a;
        public static int logout = 0x7f12005b;
        public static int mapbox_access_token = 0x7f12006b;
        public static int mapbox_style_mapbox_streets = 0x7f120076;
        public static int mapbox_style_streets = 0x7f120077;
        public static int prompt_email = 0x7f1200da;
        public static int prompt_password = 0x7f1200db;
        public static int title_activity_fragment_beranda = 0x7f1200ed;
        public static int title_activity_login = 0x7f1200ee;
        public static int title_beranda = 0x7f1200ef;
        public static int title_menu = 0x7f1200f0;
        public static int title_pengguna = 0x7f1200f1;
        public static int welcome = 0x7f1200f2;

        private string() {
        }
    }

    public static final class style {
        public static int App_Widget_SearchView = 0x7f130009;
        public static int FabShape = 0x7f13011e;
        public static int ShapeAppearance_App_CornerRadius15 = 0x7f130153;
        public static int ThemeOverlay_PJUMaping_FullscreenContainer = 0x7f1302df;
        public static int Theme_PJUMaping = 0x7f13026d;
        public static int Theme_PJUMaping_NoActionBar = 0x7f13026e;
        public static int Theme_PJUMaping_primaryActionBar = 0x7f13026f;
        public static int ToolbarTitleStyle = 0x7f1302e0;
        public static int Widget_PJUMaping_ActionBar = 0x7f130456;
        public static int Widget_PJUMaping_Toolbar_Night = 0x7f130457;
        public static int Widget_Theme_PJUMaping_ButtonBar_Fullscreen = 0x7f130459;

        private style() {
        }
    }

    public static final class styleable {
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] FullscreenAttrs = {0x7f040214, 0x7f040215};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
        public static int file_paths = 0x7f150002;

        private xml() {
        }
    }
}
