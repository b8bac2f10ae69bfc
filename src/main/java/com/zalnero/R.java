package com.zalnero;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int header_icon = 0x7f0801fc;
        public static final int location_service = 0x7f08032f;
        public static final int no_internet_found = 0x7f080397;

        private drawable() {
        }
    }

    public static final class id {
        public static final int dialogButtonOK = 0x7f0a01ae;
        public static final int image = 0x7f0a025d;
        public static final int imageLogo = 0x7f0a025e;
        public static final int text = 0x7f0a04e2;
        public static final int textIn = 0x7f0a04e8;

        private id() {
        }
    }

    public static final class layout {
        public static final int my_helper_layout = 0x7f0d00ed;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f140022;
        public static final int can_t_connect = 0x7f14002e;
        public static final int check_your_internet_connectivity = 0x7f140032;

        private string() {
        }
    }
}
