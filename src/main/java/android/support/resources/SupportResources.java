/*
 * Collects int constants for attribute, dimension and view ID resources, plus styleable tables
 * that tie attribute IDs to array positions. No code runs here; callers read the fields
 * statically. The nested classes are linked only by repeated values, such as Attr entries that
 * reappear inside Styleable arrays. Those links are positional, so the arrays and the index
 * constants in Styleable have to be edited together.
 */
package android.support.resources;

public final class SupportResources {
    /**
     * Each value here also appears inside one of the Styleable arrays. For instance, alpha is the
     * last element of ColorStateListItem, and font, fontStyle, fontVariationSettings, fontWeight
     * and ttcIndex fill positions 5 to 9 of FontFamilyFont.
     */
    public static final class Attr {
        public static final int alpha = 2130968618;
        public static final int font = 2130968801;
        public static final int fontProviderAuthority = 2130968803;
        public static final int fontProviderCerts = 2130968804;
        public static final int fontProviderFetchStrategy = 2130968805;
        public static final int fontProviderFetchTimeout = 2130968806;
        public static final int fontProviderPackage = 2130968807;
        public static final int fontProviderQuery = 2130968808;
        public static final int fontStyle = 2130968809;
        public static final int fontVariationSettings = 2130968810;
        public static final int fontWeight = 2130968811;
        public static final int ttcIndex = 2130969109;
    }

    /**
     * Same names and values as BrowserResources.Dimen, so the two classes must stay in step.
     */
    public static final class Dimen {
        public static final int compat_button_inset_horizontal_material = 2131165264;
        public static final int compat_button_inset_vertical_material = 2131165265;
        public static final int compat_button_padding_horizontal_material = 2131165266;
        public static final int compat_button_padding_vertical_material = 2131165267;
        public static final int compat_control_corner_material = 2131165268;
        public static final int compat_notification_large_icon_max_height = 2131165269;
        public static final int compat_notification_large_icon_max_width = 2131165270;
        public static final int notification_action_icon_size = 2131165391;
        public static final int notification_action_text_size = 2131165392;
        public static final int notification_big_circle_margin = 2131165393;
        public static final int notification_content_margin_start = 2131165394;
        public static final int notification_large_icon_height = 2131165395;
        public static final int notification_large_icon_width = 2131165396;
        public static final int notification_main_column_padding_top = 2131165397;
        public static final int notification_media_narrow_margin = 2131165398;
        public static final int notification_right_icon_size = 2131165399;
        public static final int notification_right_side_padding_top = 2131165400;
        public static final int notification_small_icon_background_padding = 2131165401;
        public static final int notification_small_icon_size_as_large = 2131165402;
        public static final int notification_subtext_size = 2131165403;
        public static final int notification_top_pad = 2131165404;
        public static final int notification_top_pad_large_text = 2131165405;
    }

    /**
     * View and tag IDs; the values are distinct but not contiguous, so one ID cannot be derived
     * from another by an offset.
     */
    public static final class Id {
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296289;
        public static final int blocking = 2131296293;
        public static final int chronometer = 2131296308;
        public static final int forever = 2131296346;
        public static final int icon = 2131296356;
        public static final int icon_group = 2131296357;
        public static final int info = 2131296364;
        public static final int italic = 2131296366;
        public static final int line1 = 2131296373;
        public static final int line3 = 2131296374;
        public static final int normal = 2131296402;
        public static final int notification_background = 2131296404;
        public static final int notification_main_column = 2131296405;
        public static final int notification_main_column_container = 2131296406;
        public static final int right_icon = 2131296431;
        public static final int right_side = 2131296432;
        public static final int tag_transition_group = 2131296477;
        public static final int tag_unhandled_key_event_manager = 2131296478;
        public static final int tag_unhandled_key_listeners = 2131296479;
        public static final int text = 2131296480;
        public static final int text2 = 2131296481;
        public static final int time = 2131296489;
        public static final int title = 2131296490;
    }

    /**
     * Each int[] lists attribute IDs in ascending order. Each int constant named Array_attr is the
     * position of that attribute within the array of the same prefix, and a value read at that
     * position from a styled-attribute lookup belongs to that attribute. Inserting or reordering
     * an array entry shifts every later position, so the matching constants must be renumbered.
     */
    public static final class Styleable {
        /**
         * Worked example: ColorStateListItem_alpha is 2, and element 2 of ColorStateListItem is
         * 2130968618, the same value as Attr.alpha. The two android_ entries use positions 0 and
         * 1, whose IDs are not in Attr.
         */
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_alpha = 2;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * Positions 0 to 5 of FontFamily, which holds exactly the six fontProvider IDs from Attr
         * in the same order.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * GradientColorItem has two elements, so only positions 0 and 1 are valid here.
         */
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        /**
         * GradientColor has twelve elements, and these twelve constants cover positions 0 to 11
         * once each, listed by name rather than by position.
         */
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 2130968618};
        public static final int[] FontFamily = new int[]{2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808};
        /**
         * Ten elements: the first five are IDs outside Attr, paired with the
         * FontFamilyFont_android_ constants 0 to 4. The last five are Attr values, paired with the
         * constants 5 to 9.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968801, 2130968809, 2130968810, 2130968811, 2130969109};
        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};
    }

}
