package com.privetix.hostsdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_launcher = 2131231310;

        private drawable() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131820556;
        public static final int AppTheme = 2131820557;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755090;

        private string() {
        }
    }
}
