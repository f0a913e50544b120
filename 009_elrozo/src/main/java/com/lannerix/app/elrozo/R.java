package com.lannerix.app.elrozo;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int app_name;
    }

    public static final class xml {
        private xml() {}
        public static int app_metadata;
        public static int data_extraction_rules;
        public static int file_paths;
        public static int locales_config;
        public static int network_security_config;
    }
}
