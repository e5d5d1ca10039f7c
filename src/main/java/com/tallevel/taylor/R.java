package com.tallevel.taylor;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
        }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int dfcvx=0x7f020001;
        public static final int file=0x7f020002;
        public static final int folder=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int ic_left=0x7f020005;
        public static final int ic_right=0x7f020006;
        public static final int item_states=0x7f020007;
        public static final int list_states=0x7f020008;
        public static final int undo=0x7f020009;
        }
    public static final class id {
        public static final int BANNER=0x7f050000;
        public static final int IAB_BANNER=0x7f050002;
        public static final int IAB_LEADERBOARD=0x7f050003;
        public static final int IAB_MRECT=0x7f050001;
        public static final int adView=0x7f050008;
        public static final int btn_more_android_app=0x7f050010;
        public static final int btn_next=0x7f05000c;
        public static final int btn_photo_galary=0x7f05000e;
        public static final int btn_prev=0x7f05000b;
        public static final int btn_rate_app=0x7f05000f;
        public static final int btn_save=0x7f050006;
        public static final int gv_photo=0x7f050004;
        public static final int imageView1=0x7f050013;
        public static final int imgType=0x7f050012;
        public static final int img_content=0x7f050009;
        public static final int itemExit=0x7f050017;
        public static final int itemSave=0x7f050015;
        public static final int itemSetWallpaper=0x7f050016;
        public static final int itemSlide=0x7f050014;
        public static final int linearLayout1=0x7f05000a;
        public static final int mainLayout=0x7f050007;
        public static final int rlBodu=0x7f05000d;
        public static final int text1=0x7f050011;
        public static final int txtPath=0x7f050005;
        }
    public static final class layout {
        public static final int act_all=0x7f030000;
        public static final int act_file_manager=0x7f030001;
        public static final int act_main=0x7f030002;
        public static final int act_splashscreen=0x7f030003;
        public static final int ada_file=0x7f030004;
        public static final int kkk=0x7f030005;
        public static final int main=0x7f030006;
        }
    public static final class menu {
        public static final int main=0x7f080000;
        }
    public static final class raw {
        public static final int links=0x7f040000;
        }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int exit=0x7f060005;
        public static final int goto_root=0x7f060001;
        public static final int more_android_app=0x7f060009;
        public static final int photo_galary=0x7f060007;
        public static final int rate_app=0x7f060008;
        public static final int save=0x7f060002;
        public static final int set_wallpaper=0x7f060004;
        public static final int slideShow=0x7f060003;
        public static final int splash_screen=0x7f060006;
        }
    public static final class style {
        public static final int menu_btn=0x7f070000;
        }
    public static final class styleable {
        /** Attributes that can be used with a com_google_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_google_ads_AdView_adSize com:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #com_google_ads_AdView_adUnitId com:adUnitId}</code></td><td></td></tr>
           </table>
           @see #com_google_ads_AdView_adSize
           @see #com_google_ads_AdView_adUnitId
         */
        public static final int[] com_google_ads_AdView={
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.tallevel.taylor.R.attr#adSize}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.

          @attr name com:adSize
        */
        public static final int com_google_ads_AdView_adSize=0;
        /**
          <p>This symbol is the offset where the {@link com.tallevel.taylor.R.attr#adUnitId}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          @attr name com:adUnitId
        */
        public static final int com_google_ads_AdView_adUnitId=1;
        };
}
