package com.design.tattoo.maker.tattoodesign.tattoomaker;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int borderAlpha = 2130968677;
        public static final int borderColor = 2130968678;
        public static final int bringToFrontCurrentSticker = 2130968700;
        public static final int showBorder = 2130969492;
        public static final int showIcons = 2130969495;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int add = 2131230806;
        public static final int animaleight = 2131230807;
        public static final int animaleighteen = 2131230808;
        public static final int animaleleven = 2131230809;
        public static final int animalfifteen = 2131230810;
        public static final int animalfive = 2131230811;
        public static final int animalfour = 2131230812;
        public static final int animalfourteen = 2131230813;
        public static final int animalnine = 2131230814;
        public static final int animalnineteen = 2131230815;
        public static final int animalone = 2131230816;
        public static final int animalseven = 2131230817;
        public static final int animalseventeen = 2131230818;
        public static final int animalsix = 2131230819;
        public static final int animalsixteen = 2131230820;
        public static final int animalten = 2131230821;
        public static final int animalthirteen = 2131230822;
        public static final int animalthree = 2131230823;
        public static final int animaltwelve = 2131230824;
        public static final int animaltwo = 2131230825;
        public static final int arrow_back = 2131230826;
        public static final int back_btn = 2131230829;
        public static final int background = 2131230830;
        public static final int bgeight = 2131230831;
        public static final int bgeighteen = 2131230832;
        public static final int bgeleven = 2131230833;
        public static final int bgfifteen = 2131230834;
        public static final int bgfive = 2131230835;
        public static final int bgfour = 2131230836;
        public static final int bgfourteen = 2131230837;
        public static final int bgnine = 2131230838;
        public static final int bgnineteen = 2131230839;
        public static final int bgone = 2131230840;
        public static final int bgseven = 2131230841;
        public static final int bgseventeen = 2131230842;
        public static final int bgsix = 2131230843;
        public static final int bgsixteen = 2131230844;
        public static final int bgten = 2131230845;
        public static final int bgthirteen = 2131230846;
        public static final int bgthree = 2131230847;
        public static final int bgtwelve = 2131230848;
        public static final int bgtwenty = 2131230849;
        public static final int bgtwentyfive = 2131230850;
        public static final int bgtwentyfour = 2131230851;
        public static final int bgtwentyone = 2131230852;
        public static final int bgtwentythree = 2131230853;
        public static final int bgtwentytwo = 2131230854;
        public static final int bgtwo = 2131230855;
        public static final int birdeighteen = 2131230856;
        public static final int birdfifteen = 2131230857;
        public static final int birdnineteen = 2131230858;
        public static final int birdseight = 2131230859;
        public static final int birdseighteen = 2131230860;
        public static final int birdseleven = 2131230861;
        public static final int birdseveneteen = 2131230862;
        public static final int birdsfive = 2131230863;
        public static final int birdsfour = 2131230864;
        public static final int birdsfourteen = 2131230865;
        public static final int birdsnine = 2131230866;
        public static final int birdsone = 2131230867;
        public static final int birdsseven = 2131230868;
        public static final int birdssix = 2131230869;
        public static final int birdsten = 2131230870;
        public static final int birdsthirteen = 2131230871;
        public static final int birdsthree = 2131230872;
        public static final int birdstwelve = 2131230873;
        public static final int birdstwo = 2131230874;
        public static final int birdthirty = 2131230875;
        public static final int birdthirtyone = 2131230876;
        public static final int birdthirtythree = 2131230877;
        public static final int birdthirtytwo = 2131230878;
        public static final int birdtwenty = 2131230879;
        public static final int birdtwentyeight = 2131230880;
        public static final int birdtwentyfive = 2131230881;
        public static final int birdtwentyfour = 2131230882;
        public static final int birdtwentynine = 2131230883;
        public static final int birdtwentyseven = 2131230884;
        public static final int birdtwentysix = 2131230885;
        public static final int birdtwentythree = 2131230886;
        public static final int birdtwentytwo = 2131230887;
        public static final int blur_brush = 2131230888;
        public static final int butterflyeight = 2131230897;
        public static final int butterflyeighteen = 2131230898;
        public static final int butterflyeleven = 2131230899;
        public static final int butterflyfifteen = 2131230900;
        public static final int butterflyfive = 2131230901;
        public static final int butterflyfour = 2131230902;
        public static final int butterflyfourteen = 2131230903;
        public static final int butterflynine = 2131230904;
        public static final int butterflynineteen = 2131230905;
        public static final int butterflyone = 2131230906;
        public static final int butterflyseven = 2131230907;
        public static final int butterflyseventeen = 2131230908;
        public static final int butterflysix = 2131230909;
        public static final int butterflysixteen = 2131230910;
        public static final int butterflyten = 2131230911;
        public static final int butterflythirteen = 2131230912;
        public static final int butterflythirty = 2131230913;
        public static final int butterflythirtyfive = 2131230914;
        public static final int butterflythirtyfour = 2131230915;
        public static final int butterflythirtyone = 2131230916;
        public static final int butterflythirtysix = 2131230917;
        public static final int butterflythirtythree = 2131230918;
        public static final int butterflythirtytwo = 2131230919;
        public static final int butterflythree = 2131230920;
        public static final int butterflytwelve = 2131230921;
        public static final int butterflytwenty = 2131230922;
        public static final int butterflytwentyeight = 2131230923;
        public static final int butterflytwentyfive = 2131230924;
        public static final int butterflytwentyfour = 2131230925;
        public static final int butterflytwentynine = 2131230926;
        public static final int butterflytwentyone = 2131230927;
        public static final int butterflytwentyseven = 2131230928;
        public static final int butterflytwentysix = 2131230929;
        public static final int butterflytwentythree = 2131230930;
        public static final int butterflytwentytwo = 2131230931;
        public static final int butterflytwo = 2131230932;
        public static final int christmaseight = 2131230933;
        public static final int christmaseighteen = 2131230934;
        public static final int christmaseleven = 2131230935;
        public static final int christmasfifteen = 2131230936;
        public static final int christmasfive = 2131230937;
        public static final int christmasfour = 2131230938;
        public static final int christmasfourteen = 2131230939;
        public static final int christmasnine = 2131230940;
        public static final int christmasnineteen = 2131230941;
        public static final int christmasone = 2131230942;
        public static final int christmasseven = 2131230943;
        public static final int christmasseventeen = 2131230944;
        public static final int christmassix = 2131230945;
        public static final int christmassixteen = 2131230946;
        public static final int christmasten = 2131230947;
        public static final int christmasthirteen = 2131230948;
        public static final int christmasthree = 2131230949;
        public static final int christmastwelve = 2131230950;
        public static final int christmastwenty = 2131230951;
        public static final int christmastwo = 2131230952;
        public static final int clickedcolor = 2131230953;
        public static final int clickedfonts = 2131230954;
        public static final int clickedopacity = 2131230955;
        public static final int color = 2131230956;
        public static final int color_circle = 2131230957;
        public static final int create_tattoo = 2131230963;
        public static final int dragoneight = 2131230969;
        public static final int dragoneighteen = 2131230970;
        public static final int dragoneleven = 2131230971;
        public static final int dragonfifteen = 2131230972;
        public static final int dragonfive = 2131230973;
        public static final int dragonfour = 2131230974;
        public static final int dragonfourteen = 2131230975;
        public static final int dragonnine = 2131230976;
        public static final int dragonnineteen = 2131230977;
        public static final int dragonone = 2131230978;
        public static final int dragonseven = 2131230979;
        public static final int dragonseventeen = 2131230980;
        public static final int dragonsix = 2131230981;
        public static final int dragonsixteen = 2131230982;
        public static final int dragonten = 2131230983;
        public static final int dragonthirteen = 2131230984;
        public static final int dragonthirty = 2131230985;
        public static final int dragonthirtyone = 2131230986;
        public static final int dragonthirtythree = 2131230987;
        public static final int dragonthirtytwo = 2131230988;
        public static final int dragonthree = 2131230989;
        public static final int dragontwelve = 2131230990;
        public static final int dragontwenty = 2131230991;
        public static final int dragontwentyeight = 2131230992;
        public static final int dragontwentyfive = 2131230993;
        public static final int dragontwentyfour = 2131230994;
        public static final int dragontwentynine = 2131230995;
        public static final int dragontwentyone = 2131230996;
        public static final int dragontwentyseven = 2131230997;
        public static final int dragontwentysix = 2131230998;
        public static final int dragontwentythree = 2131230999;
        public static final int dragontwentytwo = 2131231000;
        public static final int dragontwo = 2131231001;
        public static final int editing_view = 2131231002;
        public static final int eight = 2131231003;
        public static final int eleven = 2131231004;
        public static final int extra_back_btn = 2131231005;
        public static final int fantasyeight = 2131231006;
        public static final int fantasyeighteen = 2131231007;
        public static final int fantasyeleven = 2131231008;
        public static final int fantasyfifteen = 2131231009;
        public static final int fantasyfive = 2131231010;
        public static final int fantasyfour = 2131231011;
        public static final int fantasyfourteen = 2131231012;
        public static final int fantasynine = 2131231013;
        public static final int fantasynineteen = 2131231014;
        public static final int fantasyone = 2131231015;
        public static final int fantasyseven = 2131231016;
        public static final int fantasyseventeen = 2131231017;
        public static final int fantasysix = 2131231018;
        public static final int fantasysixteen = 2131231019;
        public static final int fantasyten = 2131231020;
        public static final int fantasythirteen = 2131231021;
        public static final int fantasythree = 2131231022;
        public static final int fantasytwelve = 2131231023;
        public static final int fantasytwenty = 2131231024;
        public static final int fantasytwentyfour = 2131231025;
        public static final int fantasytwentyone = 2131231026;
        public static final int fantasytwentythree = 2131231027;
        public static final int fantasytwentytwo = 2131231028;
        public static final int fantasytwo = 2131231029;
        public static final int fifteen = 2131231030;
        public static final int five = 2131231031;
        public static final int flowereight = 2131231032;
        public static final int flowereighteen = 2131231033;
        public static final int flowereleven = 2131231034;
        public static final int flowerfifteen = 2131231035;
        public static final int flowerfive = 2131231036;
        public static final int flowerfour = 2131231037;
        public static final int flowerfourteen = 2131231038;
        public static final int flowernine = 2131231039;
        public static final int flowernineteen = 2131231040;
        public static final int flowerone = 2131231041;
        public static final int flowerseven = 2131231042;
        public static final int flowerseventeen = 2131231043;
        public static final int flowersix = 2131231044;
        public static final int flowersixteen = 2131231045;
        public static final int flowerten = 2131231046;
        public static final int flowerthirteen = 2131231047;
        public static final int flowerthree = 2131231048;
        public static final int flowertwelve = 2131231049;
        public static final int flowertwenty = 2131231050;
        public static final int flowertwentyfour = 2131231051;
        public static final int flowertwentyone = 2131231052;
        public static final int flowertwentythree = 2131231053;
        public static final int flowertwentytwo = 2131231054;
        public static final int flowertwo = 2131231055;
        public static final int fonts = 2131231056;
        public static final int four = 2131231057;
        public static final int fourteen = 2131231058;
        public static final int from_camera = 2131231059;
        public static final int from_gallery = 2131231060;
        public static final int geometriceight = 2131231061;
        public static final int geometriceighteen = 2131231062;
        public static final int geometriceleven = 2131231063;
        public static final int geometricfifteen = 2131231064;
        public static final int geometricfive = 2131231065;
        public static final int geometricfour = 2131231066;
        public static final int geometricfourteen = 2131231067;
        public static final int geometricnine = 2131231068;
        public static final int geometricnineteen = 2131231069;
        public static final int geometricone = 2131231070;
        public static final int geometricseven = 2131231071;
        public static final int geometricseventeen = 2131231072;
        public static final int geometricsix = 2131231073;
        public static final int geometricsixteen = 2131231074;
        public static final int geometricten = 2131231075;
        public static final int geometricthirteen = 2131231076;
        public static final int geometricthree = 2131231077;
        public static final int geometrictwelve = 2131231078;
        public static final int geometrictwenty = 2131231079;
        public static final int geometrictwentyone = 2131231080;
        public static final int geometrictwentytwo = 2131231081;
        public static final int geometrictwo = 2131231082;
        public static final int got_s = 2131231083;
        public static final int ic_back_icon = 2131231085;
        public static final int ic_baseline_check_24 = 2131231086;
        public static final int ic_baseline_check_box_24 = 2131231087;
        public static final int ic_baseline_close_24 = 2131231088;
        public static final int ic_baseline_code_24 = 2131231089;
        public static final int ic_baseline_flip_24 = 2131231090;
        public static final int ic_bg = 2131231091;
        public static final int ic_brush = 2131231092;
        public static final int ic_camera = 2131231093;
        public static final int ic_delete = 2131231095;
        public static final int ic_effect = 2131231096;
        public static final int ic_launcher_background = 2131231098;
        public static final int ic_launcher_foreground = 2131231099;
        public static final int ic_layer_2 = 2131231100;
        public static final int ic_save = 2131231108;
        public static final int ic_share = 2131231109;
        public static final int ic_tattoo = 2131231110;
        public static final int ic_text = 2131231111;
        public static final int main_screen_bg = 2131231120;
        public static final int mandalaeight = 2131231121;
        public static final int mandalaeighteen = 2131231122;
        public static final int mandalaeleven = 2131231123;
        public static final int mandalafifteen = 2131231124;
        public static final int mandalafive = 2131231125;
        public static final int mandalafour = 2131231126;
        public static final int mandalafourteen = 2131231127;
        public static final int mandalanine = 2131231128;
        public static final int mandalanineteen = 2131231129;
        public static final int mandalaone = 2131231130;
        public static final int mandalaseven = 2131231131;
        public static final int mandalaseventeen = 2131231132;
        public static final int mandalasix = 2131231133;
        public static final int mandalasixteen = 2131231134;
        public static final int mandalaten = 2131231135;
        public static final int mandalathirteen = 2131231136;
        public static final int mandalathirty = 2131231137;
        public static final int mandalathirtyfive = 2131231138;
        public static final int mandalathirtyfour = 2131231139;
        public static final int mandalathirtyone = 2131231140;
        public static final int mandalathirtyseven = 2131231141;
        public static final int mandalathirtysix = 2131231142;
        public static final int mandalathirtythree = 2131231143;
        public static final int mandalathirtytwo = 2131231144;
        public static final int mandalathree = 2131231145;
        public static final int mandalatwelve = 2131231146;
        public static final int mandalatwenty = 2131231147;
        public static final int mandalatwentyeight = 2131231148;
        public static final int mandalatwentyfive = 2131231149;
        public static final int mandalatwentyfour = 2131231150;
        public static final int mandalatwentyone = 2131231151;
        public static final int mandalatwentyseven = 2131231152;
        public static final int mandalatwentysix = 2131231153;
        public static final int mandalatwentythree = 2131231154;
        public static final int mandalatwentytwo = 2131231155;
        public static final int mandalatwo = 2131231156;
        public static final int multiply_effect = 2131231177;
        public static final int my_creation = 2131231178;
        public static final int nav = 2131231179;
        public static final int nine = 2131231181;
        public static final int none = 2131231182;
        public static final int normal_brush = 2131231183;
        public static final int normal_effect = 2131231184;
        public static final int one = 2131231197;
        public static final int opacity = 2131231198;
        public static final int overlay_effect = 2131231199;
        public static final int redo = 2131231201;
        public static final int rotate_right = 2131231202;
        public static final int seven = 2131231203;
        public static final int seventeen = 2131231204;
        public static final int six = 2131231205;
        public static final int sixteen = 2131231206;
        public static final int skulleight = 2131231207;
        public static final int skulleighteen = 2131231208;
        public static final int skulleleven = 2131231209;
        public static final int skullfifteen = 2131231210;
        public static final int skullfive = 2131231211;
        public static final int skullfour = 2131231212;
        public static final int skullfourteen = 2131231213;
        public static final int skullnine = 2131231214;
        public static final int skullnineteen = 2131231215;
        public static final int skullone = 2131231216;
        public static final int skullseven = 2131231217;
        public static final int skullseventeen = 2131231218;
        public static final int skullsix = 2131231219;
        public static final int skullsixteen = 2131231220;
        public static final int skullten = 2131231221;
        public static final int skullthirteen = 2131231222;
        public static final int skullthree = 2131231223;
        public static final int skulltwelve = 2131231224;
        public static final int skulltwenty = 2131231225;
        public static final int skulltwentyone = 2131231226;
        public static final int skulltwo = 2131231227;
        public static final int smooth_brush = 2131231228;
        public static final int splash_screen_logo = 2131231229;
        public static final int sticker_transparent_background = 2131231230;
        public static final int tattoo_cat_bg = 2131231231;
        public static final int tattoo_cat_bg_clicked = 2131231232;
        public static final int tattoo_icon = 2131231233;
        public static final int templates = 2131231234;
        public static final int ten = 2131231235;
        public static final int text = 2131231238;
        public static final int text_bg = 2131231239;
        public static final int thirteen = 2131231240;
        public static final int three = 2131231241;
        public static final int title_bg = 2131231242;
        public static final int tra = 2131231245;
        public static final int transparency_effect = 2131231246;
        public static final int twelve = 2131231247;
        public static final int twenty = 2131231248;
        public static final int twentyfour = 2131231249;
        public static final int twentyone = 2131231250;
        public static final int twentythree = 2131231251;
        public static final int twentytwo = 2131231252;
        public static final int two = 2131231253;
        public static final int undo = 2131231254;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Clicked_Color_Button = 2131361796;
        public static final int Clicked_Font_Button = 2131361797;
        public static final int Clicked_Opacity_Button = 2131361798;
        public static final int Color_Button = 2131361799;
        public static final int Font_Button = 2131361801;
        public static final int Opacity_Button = 2131361804;
        public static final int Text_stickerView = 2131361812;
        public static final int add_button = 2131361870;
        public static final int add_text_btn = 2131361871;
        public static final int all_fonts = 2131361876;
        public static final int back_toMain_navBar = 2131361889;
        public static final int back_to_create = 2131361890;
        public static final int back_to_main = 2131361891;
        public static final int back_to_mycreation = 2131361892;
        public static final int background_main_card = 2131361894;
        public static final int background_image = 2131361893;
        public static final int bg_recyclerView = 2131361901;
        public static final int bg = 2131361900;
        public static final int bnv_Main = 2131361904;
        public static final int bnv_brush = 2131361905;
        public static final int blur_brush = 2131361903;
        public static final int brush = 2131361911;
        public static final int brush_color_btn = 2131361912;
        public static final int brush_color_section = 2131361913;
        public static final int brush_color_slider = 2131361914;
        public static final int brush_opacity = 2131361915;
        public static final int brush_opacity_slider = 2131361916;
        public static final int brush_opacity_txt_slider = 2131361917;
        public static final int brush_relativeLayout = 2131361918;
        public static final int brush_size_slider = 2131361919;
        public static final int brush_size_txt_slider = 2131361920;
        public static final int camera1 = 2131361925;
        public static final int camera = 2131361924;
        public static final int color_section = 2131361952;
        public static final int color_slider = 2131361953;
        public static final int create = 2131361973;
        public static final int delete_button = 2131361983;
        public static final int done = 2131361999;
        public static final int drawingView = 2131362008;
        public static final int edit_text = 2131362017;
        public static final int effect = 2131362020;
        public static final int effect_main_card = 2131362021;
        public static final int end = 2131362023;
        public static final int final_display = 2131362035;
        public static final int final_image = 2131362036;
        public static final int font_card = 2131362045;
        public static final int fonts = 2131362046;
        public static final int fonts_recyclerView = 2131362047;
        public static final int from_camera = 2131362050;
        public static final int from_gallery = 2131362051;
        public static final int fullView = 2131362053;
        public static final int heading = 2131362071;
        public static final int imageView = 2131362084;
        public static final int imageView1 = 2131362085;
        public static final int main_card2 = 2131362110;
        public static final int main_heading = 2131362111;
        public static final int main_heading_text = 2131362112;
        public static final int multiply_button = 2131362170;
        public static final int myCreationrecyclerView = 2131362171;
        public static final int my_creation = 2131362172;
        public static final int no_button = 2131362185;
        public static final int none_bg = 2131362187;
        public static final int normal_brush = 2131362189;
        public static final int normal_button = 2131362190;
        public static final int opacity_section = 2131362198;
        public static final int opacity_slider = 2131362199;
        public static final int opacity_txt_slider = 2131362200;
        public static final int overlay_button = 2131362203;
        public static final int recyclerView = 2131362225;
        public static final int redo_button = 2131362227;
        public static final int relativeLayout = 2131362229;
        public static final int rotate_image = 2131362235;
        public static final int save_button = 2131362238;
        public static final int share_button = 2131362266;
        public static final int smooth_brush = 2131362277;
        public static final int start = 2131362296;
        public static final int stickerView = 2131362302;
        public static final int tabs = 2131362310;
        public static final int tattoo = 2131362324;
        public static final int tattoo_cat_img = 2131362325;
        public static final int tattoo_main_card = 2131362326;
        public static final int template_recyclerView = 2131362328;
        public static final int templates = 2131362329;
        public static final int text_card2 = 2131362341;
        public static final int text = 2131362334;
        public static final int template_images = 2131362327;
        public static final int transparent_button = 2131362370;
        public static final int undo_button = 2131362373;
        public static final int view_display = 2131362379;
        public static final int view_image = 2131362380;
        public static final int yes_button = 2131362396;

        private id() {
        }
    }

    public static final class array {
        public static final int tattoo_categories = 2130903041;

        private array() {
        }
    }

    public static final class font {
        public static final int cocomatpro_extrabold = 2131296256;
        public static final int cocomatpro_medium = 2131296257;
        public static final int cocomatpro_regular = 2131296258;

        private font() {
        }
    }

    public static final class layout {
        public static final int activity_create = 2131558428;
        public static final int activity_delete_and_share = 2131558429;
        public static final int activity_main = 2131558430;
        public static final int activity_my_creation = 2131558431;
        public static final int activity_save_and_share = 2131558432;
        public static final int activity_splash_screen = 2131558433;
        public static final int activity_templates = 2131558434;
        public static final int back_dialog_box = 2131558435;
        public static final int bg_icons = 2131558436;
        public static final int entertext_dialogbox = 2131558462;
        public static final int fonts_section = 2131558464;
        public static final int tattoo_cat_img = 2131558540;
        public static final int templates_blocks = 2131558541;

        private layout() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int gray = 2131099741;
        public static final int light_gray = 2131099744;
        public static final int main_black = 2131100063;
        public static final int main_theme_color = 2131100064;
        public static final int purple_200 = 2131100231;
        public static final int purple_500 = 2131100232;
        public static final int purple_700 = 2131100233;
        public static final int teal_200 = 2131100247;
        public static final int teal_700 = 2131100248;
        public static final int white = 2131100254;

        private color() {
        }
    }

    public static final class menu {
        public static final int brush_menu = 2131623936;
        public static final int main = 2131623939;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Tattoo_desc = 2131820544;
        public static final int aa = 2131820545;
        public static final int add_text = 2131820573;
        public static final int app_name = 2131820575;
        public static final int are_you_sure_to_discard = 2131820577;
        public static final int back = 2131820578;
        public static final int background = 2131820579;
        public static final int bg = 2131820580;
        public static final int blur = 2131820581;
        public static final int brush = 2131820584;
        public static final int camera = 2131820585;
        public static final int color = 2131820591;
        public static final int delete = 2131820597;
        public static final int effect = 2131820598;
        public static final int effects = 2131820599;
        public static final int enter_your_text = 2131820600;
        public static final int fonts = 2131820606;
        public static final int gallery = 2131820607;
        public static final int multiply = 2131820683;
        public static final int my_creation = 2131820684;
        public static final int no = 2131820685;
        public static final int normal = 2131820686;
        public static final int opacity = 2131820687;
        public static final int overlay = 2131820688;
        public static final int select_one_from_album = 2131820695;
        public static final int share = 2131820696;
        public static final int size = 2131820697;
        public static final int smooth = 2131820698;
        public static final int tattoo = 2131820701;
        public static final int tattoos = 2131820702;
        public static final int text = 2131820703;
        public static final int transparency = 2131820704;
        public static final int yes = 2131820707;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_TattooMaker = 2131886717;
        public static final int Widget_BottomNavigationView = 2131886891;
        public static final int roundworm = 2131887168;
        public static final int slider_label = 2131887169;
        public static final int tab_text = 2131887170;

        private style() {
        }
    }

    public static final class styleable {
        public static final int StickerView_borderAlpha = 0;
        public static final int StickerView_borderColor = 1;
        public static final int StickerView_bringToFrontCurrentSticker = 2;
        public static final int StickerView_showBorder = 3;
        public static final int StickerView_showIcons = 4;
        public static final int[] StickerView = {R.attr.borderAlpha, R.attr.borderColor, R.attr.bringToFrontCurrentSticker, R.attr.showBorder, R.attr.showIcons};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int activity_splash_screen_scene = 2132017152;
        public static final int file_path = 2132017153;

        private xml() {
        }
    }
}
