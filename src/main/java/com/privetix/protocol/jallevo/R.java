package com.privetix.protocol.jallevo;

public final class R {

    private R() {
    }

    public static final class style {

        private style() {
        }

        public static final int AppBaseTheme = 0x7f11000c;
        public static final int AppTheme = 0x7f11000d;
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 0x7f100052;
    }


}
