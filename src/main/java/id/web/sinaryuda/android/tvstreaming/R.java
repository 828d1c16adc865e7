package id.web.sinaryuda.android.tvstreaming;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int gradient_bg=0x7f020001;
        public static final int gradient_bg_hover=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int image_bg=0x7f020004;
        public static final int list_selector=0x7f020005;
        public static final int logos=0x7f020006;
        public static final int mediacontroller_bg=0x7f020007;
        public static final int mediacontroller_pause01=0x7f020008;
        public static final int mediacontroller_pause02=0x7f020009;
        public static final int mediacontroller_pause_button=0x7f02000a;
        public static final int mediacontroller_play01=0x7f02000b;
        public static final int mediacontroller_play02=0x7f02000c;
        public static final int mediacontroller_play_button=0x7f02000d;
        public static final int mediacontroller_seekbar=0x7f02000e;
        public static final int mediacontroller_seekbar01=0x7f02000f;
        public static final int mediacontroller_seekbar02=0x7f020010;
        public static final int mediacontroller_seekbar_thumb=0x7f020011;
        public static final int play=0x7f020012;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int activity_tvviewer=0x7f030003;
        public static final int list_row=0x7f030004;
        public static final int mediacontroller=0x7f030005;
    }
    public static final class menu {
        public static final int activity_detail=0x7f070000;
        public static final int activity_main=0x7f070001;
    }
    public static final class raw {
        public static final int libarm=0x7f040000;
    }
    public static final class string {
        public static final int AD_UNIT_ID=0x7f050008;
        public static final int aboutcontent=0x7f050012;
        public static final int aboutustitle=0x7f05000e;
        public static final int app_name=0x7f050007;
        public static final int close=0x7f050009;
        public static final int mediacontroller_play_pause=0x7f050006;
        public static final int menu_info=0x7f05000b;
        public static final int menu_share=0x7f05000c;
        public static final int menu_update=0x7f05000d;
        public static final int share_text1=0x7f05000f;
        public static final int share_text2=0x7f050010;
        public static final int share_text3=0x7f050011;
        public static final int textinfo=0x7f05000a;
        public static final int vitamio_init_decoders=0x7f050001;
        public static final int vitamio_name=0x7f050000;
        public static final int vitamio_videoview_error_button=0x7f050005;
        public static final int vitamio_videoview_error_text_invalid_progressive_playback=0x7f050003;
        public static final int vitamio_videoview_error_text_unknown=0x7f050004;
        public static final int vitamio_videoview_error_title=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060002;
        public static final int AppTheme=0x7f060003;
        public static final int MediaController_SeekBar=0x7f060000;
        public static final int MediaController_Text=0x7f060001;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f080004;
        public static final int aboutcontent=0x7f080002;
        public static final int adView=0x7f080006;
        public static final int imageView1=0x7f080009;
        public static final int infotext=0x7f080008;
        public static final int judul=0x7f080000;
        public static final int list_image=0x7f08000d;
        public static final int listlagu=0x7f080005;
        public static final int mediacontroller_file_name=0x7f080015;
        public static final int mediacontroller_play_pause=0x7f080011;
        public static final int mediacontroller_seekbar=0x7f080014;
        public static final int mediacontroller_time_current=0x7f080012;
        public static final int mediacontroller_time_total=0x7f080013;
        public static final int menu_info=0x7f080016;
        public static final int menu_share=0x7f080017;
        public static final int menu_update=0x7f080018;
        public static final int progressBar1=0x7f080007;
        public static final int ratingtitle=0x7f080010;
        public static final int scrollView1=0x7f080001;
        public static final int surface_view=0x7f08000a;
        public static final int textInfo=0x7f08000b;
        public static final int tglposting=0x7f08000f;
        public static final int thumbnail=0x7f08000c;
        public static final int title=0x7f08000e;
        public static final int tombolclose=0x7f080003;
    }
}
