package caltetra.com.coinparty;

public final class R {

    public static final class xml {
        private xml() {}

        public static int network_config = 0x7f140001;

        public static int provider_paths = 0x7f140003;

        public static int update_path = 0x7f140009;
    }

    public static final class styleable {
        private styleable() {}

        public static int MarqueeViewStyle_mvTextSize = 6;

        public static int MomentsGridView_mgv_gridSpacing = 0;

        public static int MomentsGridView_mgv_maxImageSize = 1;

        public static int MomentsGridView_mgv_showStyle = 2;

        public static int MomentsGridView_mgv_singleImageRatio = 3;

        public static int MomentsGridView_mgv_singleImageWidth = 4;

        public static int MoreLayerTextView_layer_bottomH = 0;

        public static int MoreLayerTextView_layer_corner_radius = 1;

        public static int MoreLayerTextView_layer_style = 2;

        public static int MoreLayerTextView_layer_text = 3;

        public static int MoreLayerTextView_layer_textColor = 4;

        public static int MoreLayerTextView_layer_textSize = 5;

        public static int MoreLayerTextView_layer_text_content_color = 6;

        public static int MoreLayerTextView_layer_text_in_color = 7;

        public static int MoreLayerTextView_layer_text_out_color = 8;

        public static int MsgView_mv_backgroundColor = 0;

        public static int MsgView_mv_cornerRadius = 1;

        public static int MsgView_mv_isRadiusHalfHeight = 2;

        public static int MsgView_mv_isWidthHeightEqual = 3;

        public static int MsgView_mv_strokeColor = 4;

        public static int MsgView_mv_strokeWidth = 5;

        public static int NoPaddingTextView_text = 0;

        public static int NoPaddingTextView_textColor = 1;

        public static int NoPaddingTextView_textSize = 2;

        public static int ProgressWheel_matProg_barColor = 0;

        public static int ProgressWheel_matProg_barSpinCycleTime = 1;

        public static int ProgressWheel_matProg_barWidth = 2;

        public static int ProgressWheel_matProg_circleRadius = 3;

        public static int ProgressWheel_matProg_fillRadius = 4;

        public static int ProgressWheel_matProg_linearProgress = 5;

        public static int ProgressWheel_matProg_progressIndeterminate = 6;

        public static int ProgressWheel_matProg_rimColor = 7;

        public static int ProgressWheel_matProg_rimWidth = 8;

        public static int ProgressWheel_matProg_spinSpeed = 9;

        public static int RatioImage_ri_ratio_height = 0;

        public static int RatioImage_ri_ratio_width = 1;

        public static int RatioImage_ri_standard = 2;

        public static int RockerView_areaBackground = 0;

        public static int RockerView_rockerBackground = 1;

        public static int RockerView_rockerRadius = 2;

        public static int RoundImageView_ri_borderColor = 0;

        public static int RoundImageView_ri_borderExtraCorner = 1;

        public static int RoundImageView_ri_borderWidth = 2;

        public static int RoundImageView_ri_cornerRadius = 3;

        public static int RoundImageView_ri_fillColor = 4;

        public static int RoundImageView_ri_leftBottomCorner = 5;

        public static int RoundImageView_ri_leftTopCorner = 6;

        public static int RoundImageView_ri_rightBottomCorner = 7;

        public static int RoundImageView_ri_rightTopCorner = 8;

        public static int RoundImageView_ri_shapeMode = 9;

        public static int SegmentTabLayout_tl_bar_color = 0;

        public static int SegmentTabLayout_tl_bar_stroke_color = 1;

        public static int SegmentTabLayout_tl_bar_stroke_width = 2;

        public static int SegmentTabLayout_tl_divider_color = 3;

        public static int SegmentTabLayout_tl_divider_padding = 4;

        public static int SegmentTabLayout_tl_divider_width = 5;

        public static int SegmentTabLayout_tl_indicator_anim_duration = 6;

        public static int SegmentTabLayout_tl_indicator_anim_enable = 7;

        public static int SegmentTabLayout_tl_indicator_bounce_enable = 8;

        public static int SegmentTabLayout_tl_indicator_color = 9;

        public static int SegmentTabLayout_tl_indicator_corner_radius = 10;

        public static int SegmentTabLayout_tl_indicator_drawable = 11;

        public static int SegmentTabLayout_tl_indicator_height = 12;

        public static int SegmentTabLayout_tl_indicator_margin_bottom = 13;

        public static int SegmentTabLayout_tl_indicator_margin_left = 14;

        public static int SegmentTabLayout_tl_indicator_margin_right = 15;

        public static int SegmentTabLayout_tl_indicator_margin_top = 16;

        public static int SegmentTabLayout_tl_tab_padding = 17;

        public static int SegmentTabLayout_tl_tab_space_equal = 18;

        public static int SegmentTabLayout_tl_tab_width = 19;

        public static int SegmentTabLayout_tl_textAllCaps = 20;

        public static int SegmentTabLayout_tl_textBold = 21;

        public static int SegmentTabLayout_tl_textSelectColor = 22;

        public static int SegmentTabLayout_tl_textUnselectColor = 23;

        public static int SegmentTabLayout_tl_textsize = 24;

        public static int ShadowTextView_st_bold = 0;

        public static int ShadowTextView_st_shadowColor = 1;

        public static int ShadowTextView_st_shadowHeight = 2;

        public static int ShadowTextView_st_shadowRadius = 3;

        public static int ShadowTextView_st_shadowTopMargin = 4;

        public static int ShadowTextView_st_text = 5;

        public static int ShadowTextView_st_textColor = 6;

        public static int ShadowTextView_st_textLimit = 7;

        public static int ShadowTextView_st_textSize = 8;

        public static int SlidingTabLayout_tl_divider_color = 0;

        public static int SlidingTabLayout_tl_divider_padding = 1;

        public static int SlidingTabLayout_tl_divider_width = 2;

        public static int SlidingTabLayout_tl_indicator_color = 3;

        public static int SlidingTabLayout_tl_indicator_corner_radius = 4;

        public static int SlidingTabLayout_tl_indicator_drawable = 5;

        public static int SlidingTabLayout_tl_indicator_gravity = 6;

        public static int SlidingTabLayout_tl_indicator_height = 7;

        public static int SlidingTabLayout_tl_indicator_margin_bottom = 8;

        public static int SlidingTabLayout_tl_indicator_margin_left = 9;

        public static int SlidingTabLayout_tl_indicator_margin_right = 10;

        public static int SlidingTabLayout_tl_indicator_margin_top = 11;

        public static int SlidingTabLayout_tl_indicator_style = 12;

        public static int SlidingTabLayout_tl_indicator_width = 13;

        public static int SlidingTabLayout_tl_indicator_width_equal_title = 14;

        public static int SlidingTabLayout_tl_tab_padding = 15;

        public static int SlidingTabLayout_tl_tab_space_equal = 16;

        public static int SlidingTabLayout_tl_tab_width = 17;

        public static int SlidingTabLayout_tl_textAllCaps = 18;

        public static int SlidingTabLayout_tl_textBold = 19;

        public static int SlidingTabLayout_tl_textSelectColor = 20;

        public static int SlidingTabLayout_tl_textUnselectColor = 21;

        public static int SlidingTabLayout_tl_textsize = 22;

        public static int SlidingTabLayout_tl_textsize_select = 23;

        public static int SlidingTabLayout_tl_underline_color = 24;

        public static int SlidingTabLayout_tl_underline_gravity = 25;

        public static int SlidingTabLayout_tl_underline_height = 26;

        public static int StateButton_sb_animationDuration = 0;

        public static int StateButton_sb_normalBackgroundColor = 1;

        public static int StateButton_sb_normalStrokeColor = 2;

        public static int StateButton_sb_normalStrokeWidth = 3;

        public static int StateButton_sb_normalTextColor = 4;

        public static int StateButton_sb_pressedBackgroundColor = 5;

        public static int StateButton_sb_pressedStrokeColor = 6;

        public static int StateButton_sb_pressedStrokeWidth = 7;

        public static int StateButton_sb_pressedTextColor = 8;

        public static int StateButton_sb_radius = 9;

        public static int StateButton_sb_round = 10;

        public static int StateButton_sb_strokeDashGap = 11;

        public static int StateButton_sb_strokeDashWidth = 12;

        public static int StateButton_sb_unableBackgroundColor = 13;

        public static int StateButton_sb_unableStrokeColor = 14;

        public static int StateButton_sb_unableStrokeWidth = 15;

        public static int StateButton_sb_unableTextColor = 16;

        public static int StrokeTextView_stv_stroke_color = 0;

        public static int StrokeTextView_stv_stroke_width = 1;

        public static int SwitchButton_kswAnimationDuration = 0;

        public static int SwitchButton_kswAutoAdjustTextPosition = 1;

        public static int SwitchButton_kswBackColor = 2;

        public static int SwitchButton_kswBackDrawable = 3;

        public static int SwitchButton_kswBackMeasureRatio = 4;

        public static int SwitchButton_kswBackRadius = 5;

        public static int SwitchButton_kswFadeBack = 6;

        public static int SwitchButton_kswTextMarginH = 7;

        public static int SwitchButton_kswTextOff = 8;

        public static int SwitchButton_kswTextOn = 9;

        public static int SwitchButton_kswThumbColor = 10;

        public static int SwitchButton_kswThumbDrawable = 11;

        public static int SwitchButton_kswThumbHeight = 12;

        public static int SwitchButton_kswThumbMargin = 13;

        public static int SwitchButton_kswThumbMarginBottom = 14;

        public static int SwitchButton_kswThumbMarginLeft = 15;

        public static int SwitchButton_kswThumbMarginRight = 16;

        public static int SwitchButton_kswThumbMarginTop = 17;

        public static int SwitchButton_kswThumbRadius = 18;

        public static int SwitchButton_kswThumbWidth = 19;

        public static int SwitchButton_kswTintColor = 20;

        public static int TaskProgressView_task_color_fill = 0;

        public static int TitleBar_tb_isLeftActionIvShow = 0;

        public static int TitleBar_tb_isSeparatorLine = 1;

        public static int TitleBar_tb_left_action_img = 2;

        public static int TitleBar_tb_left_action_text = 3;

        public static int TitleBar_tb_left_action_textColor = 4;

        public static int TitleBar_tb_left_action_textPaddingLeft = 5;

        public static int TitleBar_tb_left_action_textPaddingRight = 6;

        public static int TitleBar_tb_left_action_textSize = 7;

        public static int TitleBar_tb_left_action_textStyle = 8;

        public static int TitleBar_tb_right_action_img = 9;

        public static int TitleBar_tb_right_action_text = 10;

        public static int TitleBar_tb_right_action_textColor = 11;

        public static int TitleBar_tb_right_action_textPaddingLeft = 12;

        public static int TitleBar_tb_right_action_textPaddingRight = 13;

        public static int TitleBar_tb_right_action_textSize = 14;

        public static int TitleBar_tb_right_action_textStyle = 15;

        public static int TitleBar_tb_separatorLineColor = 16;

        public static int TitleBar_tb_separatorLineSize = 17;

        public static int TitleBar_tb_title_text = 18;

        public static int TitleBar_tb_title_textColor = 19;

        public static int TitleBar_tb_title_textSize = 20;

        public static int TitleBar_tb_title_textStyle = 21;

        public static int UserCenterCommonLayout_common_background = 0;

        public static int UserCenterCommonLayout_common_image_end = 1;

        public static int UserCenterCommonLayout_common_image_start = 2;

        public static int UserCenterCommonLayout_common_text_end = 3;

        public static int UserCenterCommonLayout_common_text_end_color = 4;

        public static int UserCenterCommonLayout_common_text_end_size = 5;

        public static int UserCenterCommonLayout_common_text_end_visible = 6;

        public static int UserCenterCommonLayout_common_text_start = 7;

        public static int UserCenterCommonLayout_common_text_start_color = 8;

        public static int UserCenterCommonLayout_common_text_start_size = 9;

        public static int UserExCoinCardView_land_ex_card = 0;

        public static int UserExCoinCardView_type_ex_card = 1;

        public static int VideoPlaceholder_vp_layout = 0;

        public static int VideoPlaceholder_vp_ratio_height = 1;

        public static int VideoPlaceholder_vp_ratio_width = 2;

        public static int VideoPlaceholder_vp_standard = 3;

        public static int stl_SmartTabLayout_stl_clickable = 0;

        public static int stl_SmartTabLayout_stl_customTabTextLayoutId = 1;

        public static int stl_SmartTabLayout_stl_customTabTextViewId = 2;

        public static int stl_SmartTabLayout_stl_defaultTabBackground = 3;

        public static int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 4;

        public static int stl_SmartTabLayout_stl_defaultTabTextColor = 5;

        public static int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 6;

        public static int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 7;

        public static int stl_SmartTabLayout_stl_defaultTabTextSize = 8;

        public static int stl_SmartTabLayout_stl_distributeEvenly = 9;

        public static int stl_SmartTabLayout_stl_dividerColor = 10;

        public static int stl_SmartTabLayout_stl_dividerColors = 11;

        public static int stl_SmartTabLayout_stl_dividerThickness = 12;

        public static int stl_SmartTabLayout_stl_drawDecorationAfterTab = 13;

        public static int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 14;

        public static int stl_SmartTabLayout_stl_indicatorColor = 15;

        public static int stl_SmartTabLayout_stl_indicatorColors = 16;

        public static int stl_SmartTabLayout_stl_indicatorCornerRadius = 17;

        public static int stl_SmartTabLayout_stl_indicatorGravity = 18;

        public static int stl_SmartTabLayout_stl_indicatorInFront = 19;

        public static int stl_SmartTabLayout_stl_indicatorInterpolation = 20;

        public static int stl_SmartTabLayout_stl_indicatorPosition = 21;

        public static int stl_SmartTabLayout_stl_indicatorThickness = 22;

        public static int stl_SmartTabLayout_stl_indicatorWidth = 23;

        public static int stl_SmartTabLayout_stl_indicatorWithoutPadding = 24;

        public static int stl_SmartTabLayout_stl_overlineColor = 25;

        public static int stl_SmartTabLayout_stl_overlineThickness = 26;

        public static int stl_SmartTabLayout_stl_titleOffset = 27;

        public static int stl_SmartTabLayout_stl_underlineColor = 28;

        public static int stl_SmartTabLayout_stl_underlineThickness = 29;

        public static int titleBar_actionImage = 0;

        public static int titleBar_actionText = 1;

        public static int titleBar_backImage = 2;

        public static int titleBar_isNoTitle = 3;

        public static int titleBar_titleBarTitle = 4;

        public static int[] Banner = {
                0x7f0402c7
        };

        public static int[] BezierPointIndicator = {
                0x7f0403f6, 0x7f0403f9, 0x7f040416, 0x7f04058f, 0x7f040590
        };

        public static int[] CircleImageView = {
                0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f0400d8, 0x7f0400d9, 0x7f0400da, 0x7f0400db
        };

        public static int[] CircleProgressbar = {
                0x7f040146, 0x7f0403d2, 0x7f040494, 0x7f040507
        };

        public static int[] CircleTextProgressbar = {
                0x7f040231, 0x7f04023f
        };

        public static int[] CoinAmountView = {
                0x7f0400ee, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1
        };

        public static int[] CommonInfoLayout = {
                0x7f04006d, 0x7f04006e, 0x7f0402cd, 0x7f0402ce, 0x7f0402cf, 0x7f0402d0, 0x7f0402d1, 0x7f0402d8, 0x7f040327, 0x7f040328, 0x7f040329, 0x7f04032a, 0x7f0403cb, 0x7f0403cd, 0x7f0403ce, 0x7f0403cf, 0x7f040566, 0x7f040567
        };

        public static int[] CommonMoveTitleView = {
                0x7f040525, 0x7f040532
        };

        public static int[] CommonShapeTextView = {
                0x7f04014e, 0x7f04014f, 0x7f040150, 0x7f040151, 0x7f040152, 0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156, 0x7f040157, 0x7f040158, 0x7f040159, 0x7f04015a, 0x7f04015b, 0x7f04015c, 0x7f04015d, 0x7f04015e, 0x7f04015f, 0x7f040160, 0x7f040161, 0x7f040162, 0x7f040163, 0x7f040164, 0x7f040165, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169
        };

        public static int[] CommonTabLayout = {
                0x7f040536, 0x7f040537, 0x7f040538, 0x7f040539, 0x7f04053a, 0x7f04053b, 0x7f04053c, 0x7f04053d, 0x7f04053e, 0x7f04053f, 0x7f040540, 0x7f040541, 0x7f040542, 0x7f040543, 0x7f040544, 0x7f040545, 0x7f040546, 0x7f040547, 0x7f040548, 0x7f040549, 0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054e, 0x7f04054f, 0x7f040550, 0x7f040551, 0x7f040552, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f040556, 0x7f040557, 0x7f040558, 0x7f040559, 0x7f04055b, 0x7f04055c, 0x7f04055d
        };

        public static int[] CommonTitle = {
                0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0402cd, 0x7f0402ce, 0x7f0402cf, 0x7f0402d0, 0x7f0402d1, 0x7f0402d2, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f040330, 0x7f040331, 0x7f04035c, 0x7f0403cb, 0x7f0403cc, 0x7f0403cd, 0x7f0403ce, 0x7f0403cf, 0x7f0403d0, 0x7f040405, 0x7f040526
        };

        public static int[] CropImageView = {
                0x7f040147, 0x7f040148, 0x7f040149, 0x7f04014a, 0x7f04014b, 0x7f04014c
        };

        public static int[] DecorationAvatarImageView = {
                0x7f040176, 0x7f040177
        };

        public static int[] DragScrollLayout = {
                0x7f04017f, 0x7f0401aa, 0x7f040385
        };

        public static int[] DrawableTextView = {
                0x7f04019c, 0x7f04019e, 0x7f0401a1, 0x7f0401a6
        };

        public static int[] GalleryIndicator = {
                0x7f04013f, 0x7f040207, 0x7f040366, 0x7f040394, 0x7f040395, 0x7f040396, 0x7f040397, 0x7f0403f3, 0x7f040415
        };

        public static int[] HomeGameContentView = {
                0x7f0401ff, 0x7f040200, 0x7f040201, 0x7f040202
        };

        public static int[] HomeTabView = {
                0x7f0404c1
        };

        public static int[] InvitationCodeView = {
                0x7f0404fa, 0x7f0404fd, 0x7f040500, 0x7f040504, 0x7f04050a, 0x7f04050c
        };

        public static int[] LoadStatusLayout = {
                0x7f0402ea, 0x7f0402eb, 0x7f0402ec
        };

        public static int[] MNViderPlayer = {
        };

        public static int[] MarqueeViewStyle = {
                0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354, 0x7f040355
        };

        public static int[] MomentsGridView = {
                0x7f040322, 0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326
        };

        public static int[] MoreLayerTextView = {
                0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281
        };

        public static int[] MsgView = {
                0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a, 0x7f04035b
        };

        public static int[] NoPaddingTextView = {
                0x7f0404dd, 0x7f0404fa, 0x7f04050a
        };

        public static int[] ProgressWheel = {
                0x7f0402f0, 0x7f0402f1, 0x7f0402f2, 0x7f0402f3, 0x7f0402f4, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f0402f8, 0x7f0402f9
        };

        public static int[] RatioImage = {
                0x7f0403c5, 0x7f0403c6, 0x7f0403ca
        };

        public static int[] RockerView = {
                0x7f04003d, 0x7f0403d4, 0x7f0403d5
        };

        public static int[] RoundImageView = {
                0x7f0403be, 0x7f0403bf, 0x7f0403c0, 0x7f0403c1, 0x7f0403c2, 0x7f0403c3, 0x7f0403c4, 0x7f0403c7, 0x7f0403c8, 0x7f0403c9
        };

        public static int[] SegmentTabLayout = {
                0x7f040533, 0x7f040534, 0x7f040535, 0x7f040536, 0x7f040537, 0x7f040538, 0x7f04053e, 0x7f04053f, 0x7f040540, 0x7f040541, 0x7f040542, 0x7f040543, 0x7f040545, 0x7f040546, 0x7f040547, 0x7f040548, 0x7f040549, 0x7f040551, 0x7f040552, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f040556, 0x7f040557, 0x7f040559
        };

        public static int[] ShadowTextView = {
                0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 0x7f040460, 0x7f040461, 0x7f040462, 0x7f040463, 0x7f040464
        };

        public static int[] SlidingTabLayout = {
                0x7f040536, 0x7f040537, 0x7f040538, 0x7f040541, 0x7f040542, 0x7f040543, 0x7f040544, 0x7f040545, 0x7f040546, 0x7f040547, 0x7f040548, 0x7f040549, 0x7f04054b, 0x7f04054c, 0x7f04054d, 0x7f040551, 0x7f040552, 0x7f040553, 0x7f040554, 0x7f040555, 0x7f040556, 0x7f040557, 0x7f040559, 0x7f04055a, 0x7f04055b, 0x7f04055c, 0x7f04055d
        };

        public static int[] StateButton = {
                0x7f0403da, 0x7f0403db, 0x7f0403dc, 0x7f0403dd, 0x7f0403de, 0x7f0403df, 0x7f0403e0, 0x7f0403e1, 0x7f0403e2, 0x7f0403e3, 0x7f0403e4, 0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9, 0x7f0403ea
        };

        public static int[] StrokeTextView = {
                0x7f040495, 0x7f040496
        };

        public static int[] SwitchButton = {
                0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272
        };

        public static int[] TaskProgressView = {
                0x7f0404c3
        };

        public static int[] TitleBar = {
                0x7f0404c4, 0x7f0404c5, 0x7f0404c6, 0x7f0404c7, 0x7f0404c8, 0x7f0404c9, 0x7f0404ca, 0x7f0404cb, 0x7f0404cc, 0x7f0404cd, 0x7f0404ce, 0x7f0404cf, 0x7f0404d0, 0x7f0404d1, 0x7f0404d2, 0x7f0404d3, 0x7f0404d4, 0x7f0404d5, 0x7f0404d6, 0x7f0404d7, 0x7f0404d8, 0x7f0404d9
        };

        public static int[] UserCenterCommonLayout = {
                0x7f04010f, 0x7f040110, 0x7f040111, 0x7f040112, 0x7f040113, 0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118
        };

        public static int[] UserExCoinCardView = {
                0x7f040277, 0x7f04057e
        };

        public static int[] VideoPlaceholder = {
                0x7f0405a2, 0x7f0405a3, 0x7f0405a4, 0x7f0405a5
        };

        public static int[] stl_SmartTabLayout = {
                0x7f040475, 0x7f040476, 0x7f040477, 0x7f040478, 0x7f040479, 0x7f04047a, 0x7f04047b, 0x7f04047c, 0x7f04047d, 0x7f04047e, 0x7f04047f, 0x7f040480, 0x7f040481, 0x7f040482, 0x7f040483, 0x7f040484, 0x7f040485, 0x7f040486, 0x7f040487, 0x7f040488, 0x7f040489, 0x7f04048a, 0x7f04048b, 0x7f04048c, 0x7f04048d, 0x7f04048e, 0x7f04048f, 0x7f040490, 0x7f040491, 0x7f040492
        };

        public static int[] titleBar = {
                0x7f04000f, 0x7f040025, 0x7f040049, 0x7f04023d, 0x7f040527
        };
    }
}
