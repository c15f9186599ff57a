package com.pelverel.herocity.resources;

public final class R {
    private R() {
    }

    public static final class drawable {
        /**
         * 通知栏图标
         */
        public static final int notification = 2131165292;
        public static final int notification_large = 2131165301;
        public static final int zx_code_line = 2131165337;

        private drawable() {
        }
    }

    public static final class xml {
        public static final int snail_upgrade_paths = 2131689472;

        private xml() {
        }
    }
}
