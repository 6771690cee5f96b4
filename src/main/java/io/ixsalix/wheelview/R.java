package io.ixsalix.wheelview;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int pop_win_content_fade_in = 2130772025;
        public static int pop_win_content_fade_out = 2130772026;
    }

    public static final class attr {
        private attr() {
        }

        public static int datePickerWheelViewContentTextColor = 2130969032;
        public static int datePickerWheelViewInitialDate = 2130969033;
        public static int datePickerWheelViewLineColor = 2130969034;
        public static int datePickerWheelViewMaxYear = 2130969035;
        public static int datePickerWheelViewMinYear = 2130969036;
        public static int datePickerWheelViewOverflowTextColor = 2130969037;
        public static int datePickerWheelViewShowDayMonthYear = 2130969038;
        public static int datePickerWheelViewShowShortMonths = 2130969039;
        public static int datePickerWheelViewTextSize = 2130969040;
        public static int wheelViewContentTextColor = 2130970370;
        public static int wheelViewDrawItemCount = 2130970371;
        public static int wheelViewInitialPosition = 2130970372;
        public static int wheelViewIsLoopEnabled = 2130970373;
        public static int wheelViewLineColor = 2130970374;
        public static int wheelViewOverflowTextColor = 2130970375;
        public static int wheelViewTextSize = 2130970376;
    }

    public static final class color {
        private color() {
        }

        public static int btn_cancel_color = 2131099768;
        public static int btn_confirm_color = 2131099769;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int btn_text_size = 2131165987;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_dialog = 2131231367;
    }

    public static final class id {
        private id() {
        }

        public static int btn_cancel = 2131362151;
        public static int btn_confirm = 2131362152;
        public static int container_picker = 2131362405;
        public static int container_toolbar = 2131362406;
        public static int datePickerWheelView = 2131362493;
        public static int picker_day = 2131363630;
        public static int picker_month = 2131363633;
        public static int picker_year = 2131363637;
        public static int txt_selectDate = 2131364299;
        public static int view_bottom = 2131364338;
    }

    public static final class layout {
        private layout() {
        }

        public static int date_picker_inverted = 2131558623;
        public static int layout_date_picker = 2131558749;
        public static int layout_date_picker_inverted = 2131558750;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2132017420;
    }

    public static final class style {
        private style() {
        }

        public static int FadeInPopWin = 2132083053;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] DatePickerWheelView = new int[]{
                2130969032,
                2130969033,
                2130969034,
                2130969035,
                2130969036,
                2130969037,
                2130969038,
                2130969039,
                2130969040
        };
        public static int DatePickerWheelView_datePickerWheelViewContentTextColor = 0;
        public static int DatePickerWheelView_datePickerWheelViewInitialDate = 1;
        public static int DatePickerWheelView_datePickerWheelViewLineColor = 2;
        public static int DatePickerWheelView_datePickerWheelViewMaxYear = 3;
        public static int DatePickerWheelView_datePickerWheelViewMinYear = 4;
        public static int DatePickerWheelView_datePickerWheelViewOverflowTextColor = 5;
        public static int DatePickerWheelView_datePickerWheelViewShowDayMonthYear = 6;
        public static int DatePickerWheelView_datePickerWheelViewShowShortMonths = 7;
        public static int DatePickerWheelView_datePickerWheelViewTextSize = 8;
        public static int[] WheelView = new int[]{
                2130970370,
                2130970371,
                2130970372,
                2130970373,
                2130970374,
                2130970375,
                2130970376
        };
        public static int WheelView_wheelViewContentTextColor = 0;
        public static int WheelView_wheelViewDrawItemCount = 1;
        public static int WheelView_wheelViewInitialPosition = 2;
        public static int WheelView_wheelViewIsLoopEnabled = 3;
        public static int WheelView_wheelViewLineColor = 4;
        public static int WheelView_wheelViewOverflowTextColor = 5;
        public static int WheelView_wheelViewTextSize = 6;
    }
}
