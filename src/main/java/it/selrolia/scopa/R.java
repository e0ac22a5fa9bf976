package it.selrolia.scopa;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int tipi_carte=0x7f060000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int players_left=0x7f040003;
        public static final int row_height=0x7f040002;
        public static final int text_big=0x7f040001;
        public static final int text_small=0x7f040000;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int check=0x7f020001;
        public static final int cpu_win=0x7f020002;
        public static final int hand_finger=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int loading=0x7f020005;
        public static final int nap_01_b=0x7f020006;
        public static final int nap_01_c=0x7f020007;
        public static final int nap_01_d=0x7f020008;
        public static final int nap_01_s=0x7f020009;
        public static final int nap_02_b=0x7f02000a;
        public static final int nap_02_c=0x7f02000b;
        public static final int nap_02_d=0x7f02000c;
        public static final int nap_02_s=0x7f02000d;
        public static final int nap_03_b=0x7f02000e;
        public static final int nap_03_c=0x7f02000f;
        public static final int nap_03_d=0x7f020010;
        public static final int nap_03_s=0x7f020011;
        public static final int nap_04_b=0x7f020012;
        public static final int nap_04_c=0x7f020013;
        public static final int nap_04_d=0x7f020014;
        public static final int nap_04_s=0x7f020015;
        public static final int nap_05_b=0x7f020016;
        public static final int nap_05_c=0x7f020017;
        public static final int nap_05_d=0x7f020018;
        public static final int nap_05_s=0x7f020019;
        public static final int nap_06_b=0x7f02001a;
        public static final int nap_06_c=0x7f02001b;
        public static final int nap_06_d=0x7f02001c;
        public static final int nap_06_s=0x7f02001d;
        public static final int nap_07_b=0x7f02001e;
        public static final int nap_07_c=0x7f02001f;
        public static final int nap_07_d=0x7f020020;
        public static final int nap_07_s=0x7f020021;
        public static final int nap_08_b=0x7f020022;
        public static final int nap_08_c=0x7f020023;
        public static final int nap_08_d=0x7f020024;
        public static final int nap_08_s=0x7f020025;
        public static final int nap_09_b=0x7f020026;
        public static final int nap_09_c=0x7f020027;
        public static final int nap_09_d=0x7f020028;
        public static final int nap_09_s=0x7f020029;
        public static final int nap_10_b=0x7f02002a;
        public static final int nap_10_c=0x7f02002b;
        public static final int nap_10_d=0x7f02002c;
        public static final int nap_10_s=0x7f02002d;
        public static final int nap_coperta=0x7f02002e;
        public static final int new_game=0x7f02002f;
        public static final int pia_01_b=0x7f020030;
        public static final int pia_01_c=0x7f020031;
        public static final int pia_01_d=0x7f020032;
        public static final int pia_01_s=0x7f020033;
        public static final int pia_02_b=0x7f020034;
        public static final int pia_02_c=0x7f020035;
        public static final int pia_02_d=0x7f020036;
        public static final int pia_02_s=0x7f020037;
        public static final int pia_03_b=0x7f020038;
        public static final int pia_03_c=0x7f020039;
        public static final int pia_03_d=0x7f02003a;
        public static final int pia_03_s=0x7f02003b;
        public static final int pia_04_b=0x7f02003c;
        public static final int pia_04_c=0x7f02003d;
        public static final int pia_04_d=0x7f02003e;
        public static final int pia_04_s=0x7f02003f;
        public static final int pia_05_b=0x7f020040;
        public static final int pia_05_c=0x7f020041;
        public static final int pia_05_d=0x7f020042;
        public static final int pia_05_s=0x7f020043;
        public static final int pia_06_b=0x7f020044;
        public static final int pia_06_c=0x7f020045;
        public static final int pia_06_d=0x7f020046;
        public static final int pia_06_s=0x7f020047;
        public static final int pia_07_b=0x7f020048;
        public static final int pia_07_c=0x7f020049;
        public static final int pia_07_d=0x7f02004a;
        public static final int pia_07_s=0x7f02004b;
        public static final int pia_08_b=0x7f02004c;
        public static final int pia_08_c=0x7f02004d;
        public static final int pia_08_d=0x7f02004e;
        public static final int pia_08_s=0x7f02004f;
        public static final int pia_09_b=0x7f020050;
        public static final int pia_09_c=0x7f020051;
        public static final int pia_09_d=0x7f020052;
        public static final int pia_09_s=0x7f020053;
        public static final int pia_10_b=0x7f020054;
        public static final int pia_10_c=0x7f020055;
        public static final int pia_10_d=0x7f020056;
        public static final int pia_10_s=0x7f020057;
        public static final int pia_coperta=0x7f020058;
        public static final int player_win=0x7f020059;
        public static final int scopa=0x7f02005a;
        public static final int score=0x7f02005b;
        public static final int sic_01_b=0x7f02005c;
        public static final int sic_01_c=0x7f02005d;
        public static final int sic_01_d=0x7f02005e;
        public static final int sic_01_s=0x7f02005f;
        public static final int sic_02_b=0x7f020060;
        public static final int sic_02_c=0x7f020061;
        public static final int sic_02_d=0x7f020062;
        public static final int sic_02_s=0x7f020063;
        public static final int sic_03_b=0x7f020064;
        public static final int sic_03_c=0x7f020065;
        public static final int sic_03_d=0x7f020066;
        public static final int sic_03_s=0x7f020067;
        public static final int sic_04_b=0x7f020068;
        public static final int sic_04_c=0x7f020069;
        public static final int sic_04_d=0x7f02006a;
        public static final int sic_04_s=0x7f02006b;
        public static final int sic_05_b=0x7f02006c;
        public static final int sic_05_c=0x7f02006d;
        public static final int sic_05_d=0x7f02006e;
        public static final int sic_05_s=0x7f02006f;
        public static final int sic_06_b=0x7f020070;
        public static final int sic_06_c=0x7f020071;
        public static final int sic_06_d=0x7f020072;
        public static final int sic_06_s=0x7f020073;
        public static final int sic_07_b=0x7f020074;
        public static final int sic_07_c=0x7f020075;
        public static final int sic_07_d=0x7f020076;
        public static final int sic_07_s=0x7f020077;
        public static final int sic_08_b=0x7f020078;
        public static final int sic_08_c=0x7f020079;
        public static final int sic_08_d=0x7f02007a;
        public static final int sic_08_s=0x7f02007b;
        public static final int sic_09_b=0x7f02007c;
        public static final int sic_09_c=0x7f02007d;
        public static final int sic_09_d=0x7f02007e;
        public static final int sic_09_s=0x7f02007f;
        public static final int sic_10_b=0x7f020080;
        public static final int sic_10_c=0x7f020081;
        public static final int sic_10_d=0x7f020082;
        public static final int sic_10_s=0x7f020083;
        public static final int sic_coperta=0x7f020084;
        public static final int splash=0x7f020085;
        public static final int table01=0x7f020086;
        public static final int user=0x7f020087;
        public static final int warning=0x7f020088;
    }
    public static final class id {
        public static final int adView=0x7f080001;
        public static final int button1=0x7f080004;
        public static final int imageView1=0x7f080002;
        public static final int linearLayout1=0x7f080006;
        public static final int menu_nome_giocatore=0x7f08000a;
        public static final int menu_opzioni=0x7f080009;
        public static final int menu_regole=0x7f080008;
        public static final int menu_restart=0x7f080007;
        public static final int scopa=0x7f080000;
        public static final int scrollView1=0x7f080005;
        public static final int textView1=0x7f080003;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int piu_prese_possibili=0x7f030001;
        public static final int textactivity=0x7f030002;
    }
    public static final class menu {
        public static final int menu=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int chiudi=0x7f050005;
        public static final int hai_perso=0x7f05000a;
        public static final int hai_vinto=0x7f050009;
        public static final int hello=0x7f050000;
        public static final int menu_imposta_nome_giocatore=0x7f050011;
        public static final int menu_nuova_partita=0x7f05000f;
        public static final int menu_opzioni=0x7f05000d;
        public static final int menu_regole=0x7f05000e;
        public static final int menu_scegli_tipo_carte=0x7f050010;
        public static final int no=0x7f050008;
        public static final int nome_giocatore_default=0x7f050003;
        public static final int per_continuare=0x7f050013;
        public static final int piu_di_una_presa=0x7f050004;
        public static final int punteggio=0x7f05000b;
        public static final int punteggio_partita=0x7f05000c;
        public static final int regole_file_name=0x7f050002;
        public static final int restart_game=0x7f050014;
        public static final int si=0x7f050007;
        public static final int sicuro_di_uscire=0x7f050006;
        public static final int tocca_il_display=0x7f050012;
        public static final int tocca_per_iniziare=0x7f050015;
    }
}
