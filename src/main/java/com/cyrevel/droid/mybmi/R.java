package com.cyrevel.droid.mybmi;

/** Auto-generated: DO NOT EDIT */




public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int css_banner=0x7f020001;
        public static final int dtke_banner=0x7f020002;
        public static final int fvtfree_banner=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int imperial=0x7f020005;
        public static final int pattern_creamy_dots=0x7f020006;
        public static final int reflex_banner=0x7f020007;
        public static final int si=0x7f020008;
        public static final int table_bg=0x7f020009;
        public static final int tiled_creamy_dots=0x7f02000a;
    }
    public static final class id {
        public static final int about=0x7f06000b;
        public static final int about_text=0x7f060000;
        public static final int bmi_table=0x7f060008;
        public static final int calculate=0x7f060006;
        public static final int height=0x7f060005;
        public static final int house_ads=0x7f060007;
        public static final int imperial_units=0x7f06000a;
        public static final int rl_main=0x7f060001;
        public static final int screen_center=0x7f060002;
        public static final int si_units=0x7f060009;
        public static final int spacer=0x7f060003;
        public static final int weight=0x7f060004;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class menu {
        public static final int menu=0x7f050000;
    }
    public static final class string {
        public static final int about_text=0x7f040011;
        public static final int about_title=0x7f040010;
        public static final int adwhirl_key=0x7f040018;
        public static final int app_name=0x7f04000f;
        public static final int app_version=0x7f040012;
        public static final int css_url=0x7f040013;
        public static final int dtke_url=0x7f040014;
        public static final int enter_height=0x7f040001;
        public static final int enter_weight=0x7f040000;
        public static final int flurry_key=0x7f040017;
        public static final int fvt_free_url=0x7f040015;
        public static final int height_f=0x7f04000e;
        public static final int height_m=0x7f04000c;
        public static final int mass_kg=0x7f04000b;
        public static final int mass_lb=0x7f04000d;
        public static final int nl=0x7f040006;
        public static final int oc1=0x7f040008;
        public static final int oc2=0x7f040009;
        public static final int oc3=0x7f04000a;
        public static final int ok=0x7f040002;
        public static final int ow=0x7f040007;
        public static final int reflex_lite_url=0x7f040016;
        public static final int result=0x7f040003;
        public static final int su=0x7f040004;
        public static final int uw=0x7f040005;
    }
}
