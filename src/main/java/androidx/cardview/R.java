package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cardBackgroundColor = 2130968750;
        public static int cardCornerRadius = 2130968751;
        public static int cardElevation = 2130968752;
        public static int cardMaxElevation = 2130968754;
        public static int cardPreventCornerOverlap = 2130968755;
        public static int cardUseCompatPadding = 2130968756;
        public static int cardViewStyle = 2130968757;
        public static int contentPadding = 2130968895;
        public static int contentPaddingBottom = 2130968896;
        public static int contentPaddingLeft = 2130968898;
        public static int contentPaddingRight = 2130968899;
        public static int contentPaddingTop = 2130968901;

        private attr() {
        }
    }

    public static final class color {
        public static int cardview_dark_background = 2131099697;
        public static int cardview_light_background = 2131099698;
        public static int cardview_shadow_end_color = 2131099699;
        public static int cardview_shadow_start_color = 2131099700;

        private color() {
        }
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow = 2131165269;
        public static int cardview_default_elevation = 2131165270;
        public static int cardview_default_radius = 2131165271;

        private dimen() {
        }
    }

    public static final class style {
        public static int Base_CardView = 2131951631;
        public static int CardView = 2131951888;
        public static int CardView_Dark = 2131951889;
        public static int CardView_Light = 2131951890;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CardView = {android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;

        private styleable() {
        }
    }
}
