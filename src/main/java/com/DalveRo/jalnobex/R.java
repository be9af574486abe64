package com.DalveRo.jalnobex;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int abdominales = 2131165304;
        public static int calistenia = 2131165315;
        public static int ecasa = 2131165321;
        public static int espalda = 2131165322;
        public static int frutas = 2131165323;
        public static int frutometro = 2131165324;
        public static int havend = 2131165325;
        public static int hidrometro = 2131165326;
        public static int ic_launcher_background = 2131165331;
        public static int ic_launcher_foreground = 2131165332;
        public static int ic_logo_background = 2131165333;
        public static int logo = 2131165342;
        public static int main = 2131165354;
        public static int main2 = 2131165355;
        public static int main3 = 2131165356;
        public static int main4 = 2131165357;
        public static int main5 = 2131165358;
        public static int main6 = 2131165359;
        public static int main7 = 2131165360;
        public static int main8 = 2131165361;
        public static int notas = 2131165410;
        public static int pecho = 2131165423;
        public static int pesa = 2131165424;
        public static int pilates = 2131165425;
        public static int rutinas_icon = 2131165426;
        public static int rutinasactividad = 2131165427;
        public static int sentadilla = 2131165428;
        public static int tutorial = 2131165432;
        public static int vasoagua = 2131165433;
        public static int zapatillas = 2131165434;

        private drawable() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int blue = 2131034146;
        public static int darkyellow = 2131034159;
        public static int light_gray = 2131034208;
        public static int prettyBlue = 2131034862;
        public static int softGray = 2131034877;
        public static int white = 2131034886;

        private color() {
        }
    }

    public static final class id {
        public static int Eventos = 2131230724;
        public static int Frutas = 2131230726;
        public static int Pasos = 2131230729;
        public static int RutinasIcon = 2131230730;
        public static int Sol = 2131230736;
        public static int TRA = 2131230739;
        public static int TRA2 = 2131230740;
        public static int TRC = 2131230741;
        public static int TRC2 = 2131230742;
        public static int TREC = 2131230743;
        public static int TREC2 = 2131230744;
        public static int TREP = 2131230745;
        public static int TRES = 2131230746;
        public static int TRPE = 2131230747;
        public static int TRPE2 = 2131230748;
        public static int TRPi = 2131230749;
        public static int TextGAgua = 2131230750;
        public static int TextGFruta = 2131230751;
        public static int Vaso = 2131230752;
        public static int barChartView = 2131230826;
        public static int btnAbdominales = 2131230838;
        public static int btnCalistenia = 2131230839;
        public static int btnCancelar = 2131230840;
        public static int btnEcasa = 2131230841;
        public static int btnEspalda = 2131230842;
        public static int btnGuardar = 2131230843;
        public static int btnPecho = 2131230844;
        public static int btnPilates = 2131230845;
        public static int btnSFecha = 2131230846;
        public static int btnSentadilla = 2131230847;
        public static int btn_finish = 2131230848;
        public static int buttonAddFruit = 2131230849;
        public static int buttonAddWater = 2131230850;
        public static int buttonCrono = 2131230851;
        public static int buttonGraAgua = 2131230852;
        public static int buttonGraFruta = 2131230853;
        public static int buttonRegistro = 2131230855;
        public static int buttonReset = 2131230856;
        public static int buttonRutinas = 2131230857;
        public static int buttonSubtractFruit = 2131230858;
        public static int buttonSubtractWater = 2131230859;
        public static int calendarView = 2131230861;
        public static int edtAbdominales = 2131230934;
        public static int edtAnio = 2131230935;
        public static int edtCalistenia = 2131230936;
        public static int edtEjercicio1 = 2131230937;
        public static int edtEjercicio2 = 2131230938;
        public static int edtEspalda = 2131230939;
        public static int edtFecha = 2131230940;
        public static int edtHistorial = 2131230941;
        public static int edtIcasa = 2131230942;
        public static int edtNombreEvento = 2131230943;
        public static int edtPectoral = 2131230944;
        public static int edtPiernas = 2131230945;
        public static int edtPilates = 2131230946;
        public static int edtRutinasRecomendadas = 2131230947;
        public static int edtSentadilla = 2131230948;
        public static int edtSeries1 = 2131230949;
        public static int edtSeries2 = 2131230950;
        public static int edtTAbdominales = 2131230951;
        public static int edtTEcasa = 2131230952;
        public static int edtTEspalda = 2131230953;
        public static int edtTPecho = 2131230954;
        public static int edtTcalistenia = 2131230955;
        public static int edtTpilates = 2131230956;
        public static int imageView = 2131231003;
        public static int ltvListEvents = 2131231024;
        public static int ltvRegistroEventos = 2131231025;
        public static int mapIcon = 2131231027;
        public static int recyclerView = 2131231145;
        public static int resetButton = 2131231147;
        public static int startButton = 2131231206;
        public static int stopButton = 2131231213;
        public static int textView = 2131231239;
        public static int textViewFruitAmount = 2131231240;
        public static int textViewStepsAmount = 2131231241;
        public static int textViewWaterAmount = 2131231242;
        public static int timerTextView = 2131231253;
        public static int videoWebView = 2131231275;
        public static int view_pager = 2131231277;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add = 2131427356;
        public static int activity_crono = 2131427357;
        public static int activity_grafico_agua = 2131427358;
        public static int activity_grafico_fruta = 2131427359;
        public static int activity_main = 2131427360;
        public static int activity_registro = 2131427361;
        public static int activity_rutinas_abdomen = 2131427362;
        public static int activity_rutinas_calistenia = 2131427363;
        public static int activity_rutinas_ecasa = 2131427364;
        public static int activity_rutinas_espalda = 2131427365;
        public static int activity_rutinas_pecho = 2131427366;
        public static int activity_rutinas_piernas = 2131427367;
        public static int activity_rutinas_pilates = 2131427368;
        public static int activity_selector_entrenamiento = 2131427369;
        public static int activity_tutorial = 2131427370;
        public static int activity_tutorial_page_fragment = 2131427371;
        public static int activity_view_events = 2131427372;
        public static int video_view = 2131427450;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_logo = 2131558400;
        public static int ic_logo_foreground = 2131558401;
        public static int ic_logo_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_JalnoBex = 2131755097;
        public static int DialogTheme = 2131755299;
        public static int Theme_JalnoBex = 2131755561;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
