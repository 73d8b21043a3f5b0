package cn.qqtheme.framework.filepicker;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int file_picker_file = 2131230845;
        public static final int file_picker_folder = 2131230846;
        public static final int file_picker_home = 2131230847;
        public static final int file_picker_updir = 2131230848;

        private drawable() {
        }
    }

    public static final class id {
        public static final int file_icon = 2131296433;
        public static final int file_name = 2131296434;

        private id() {
        }
    }

    public static final class layout {
        public static final int file_item = 2131492938;

        private layout() {
        }
    }

    public static final class style {
        public static final int Animation_Popup = 2131886089;

        private style() {
        }
    }
}
