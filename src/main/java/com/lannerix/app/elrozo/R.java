package com.lannerix.app.elrozo;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int app_name = 0x7f110023;
    }

    public static final class xml {
        private xml() {}

        public static int app_metadata = 0x7f140000;
        public static int data_extraction_rules = 0x7f140002;
        public static int file_paths = 0x7f140003;
        public static int locales_config = 0x7f140004;
        public static int network_security_config = 0x7f14000a;
    }
}
