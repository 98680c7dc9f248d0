/*
 * Gives each attribute name a fixed int id through public static final fields, with no methods and
 * no other state. Two kinds of field sit side by side: most get their value in the declaration and
 * are compile-time constants, while the rest are declared blank and get their value in the static
 * initializer at the end. A read of a constant field is compiled into the caller as a literal and
 * does not initialize the class. The first read of a blank field does initialize it, which runs
 * the static block once.
 */
package app.lorranor.attrs;

/**
 * Resource ids of the AppCompat theme attributes.
 */
public final class Attr {
    /**
     * Compile-time constant: a class compiled against this one carries the literal 2130903041 in
     * its own bytecode, so a changed value here reaches only callers that are recompiled.
     */
    public static final int actionBarDivider = 2130903041;
    public static final int actionBarItemBackground = 2130903042;
    /**
     * Blank final, given 2130903043 by the static block. It is not a constant expression, so
     * unlike actionBarDivider above it cannot serve as a switch case label or an annotation value,
     * and each read fetches the field at run time.
     */
    public static final int actionBarPopupTheme;
    public static final int actionBarSize;
    /**
     * Values from the declarations and from the static block interleave, so a new or changed id
     * must be checked for clashes against both: actionBarSize gets 2130903044 below, right before
     * this 2130903045.
     */
    public static final int actionBarSplitStyle = 2130903045;
    public static final int actionBarStyle;
    public static final int actionBarTabBarStyle = 2130903047;
    public static final int actionBarTabStyle;
    public static final int actionBarTabTextStyle;
    public static final int actionBarTheme;
    public static final int actionBarWidgetTheme;
    public static final int actionButtonStyle = 2130903052;
    public static final int actionDropDownStyle;
    public static final int actionLayout = 2130903054;
    public static final int actionMenuTextAppearance = 2130903055;
    public static final int actionMenuTextColor = 2130903056;
    public static final int actionModeBackground = 2130903057;
    public static final int actionModeCloseButtonStyle = 2130903058;
    public static final int actionModeCloseContentDescription = 2130903059;
    public static final int actionModeCloseDrawable = 2130903060;
    public static final int actionModeCopyDrawable = 2130903061;
    public static final int actionModeCutDrawable = 2130903062;
    public static final int actionModeFindDrawable = 2130903063;
    public static final int actionModePasteDrawable = 2130903064;
    public static final int actionModePopupWindowStyle;
    public static final int actionModeSelectAllDrawable = 2130903066;
    public static final int actionModeShareDrawable = 2130903067;
    public static final int actionModeSplitBackground = 2130903068;
    public static final int actionModeStyle;
    public static final int actionModeTheme = 2130903070;
    public static final int actionModeWebSearchDrawable = 2130903071;
    public static final int actionOverflowButtonStyle;
    public static final int actionOverflowMenuStyle;
    public static final int actionProviderClass = 2130903074;
    /**
     * Ids are not consecutive: actionProviderClass is 2130903074 and this is 2130903076, and no
     * field holds 2130903075, so code must not reach a neighbouring attribute by adding 1 to an
     * id.
     */
    public static final int actionViewClass = 2130903076;
    public static final int activityChooserViewStyle = 2130903078;
    public static final int alertDialogButtonGroupStyle = 2130903081;
    public static final int alertDialogCenterButtons;
    public static final int alertDialogStyle;
    public static final int alertDialogTheme;
    /**
     * Gaps can be wider than one: alertDialogTheme is 2130903084 and this is 2130903088, so
     * 2130903085 to 2130903087 are held by no field here.
     */
    public static final int allowStacking = 2130903088;
    public static final int alphabeticModifiers = 2130903090;
    public static final int arrowHeadLength = 2130903099;
    public static final int arrowShaftLength = 2130903100;
    public static final int autoCompleteTextViewStyle;
    public static final int autoSizeMaxTextSize = 2130903103;
    public static final int autoSizeMinTextSize = 2130903104;
    public static final int autoSizePresetSizes = 2130903105;
    public static final int autoSizeStepGranularity = 2130903106;
    public static final int autoSizeTextType = 2130903107;
    public static final int background = 2130903109;
    public static final int backgroundSplit = 2130903116;
    public static final int backgroundStacked = 2130903117;
    public static final int backgroundTint = 2130903118;
    /**
     * Every tint and tint-mode pair in this class has adjacent ids, here 2130903118 and
     * 2130903119, but nothing in the code links them; look each one up by its own field rather
     * than as tint + 1.
     */
    public static final int backgroundTintMode = 2130903119;
    public static final int barLength = 2130903126;
    public static final int borderlessButtonStyle = 2130903142;
    public static final int buttonBarButtonStyle = 2130903161;
    public static final int buttonBarNegativeButtonStyle = 2130903162;
    public static final int buttonBarNeutralButtonStyle = 2130903163;
    public static final int buttonBarPositiveButtonStyle = 2130903164;
    public static final int buttonBarStyle = 2130903165;
    public static final int buttonCompat = 2130903166;
    public static final int buttonGravity = 2130903167;
    public static final int buttonIconDimen = 2130903169;
    public static final int buttonPanelSideLayout = 2130903172;
    /**
     * buttonStyle gets 2130903174 in the static block, between buttonPanelSideLayout at 2130903172
     * and buttonStyleSmall at 2130903175, so 2130903173 is held by no field even in this busy run.
     */
    public static final int buttonStyle;
    public static final int buttonStyleSmall = 2130903175;
    public static final int buttonTint = 2130903176;
    public static final int buttonTintMode = 2130903177;
    public static final int checkMarkCompat = 2130903189;
    public static final int checkMarkTint = 2130903190;
    public static final int checkMarkTintMode = 2130903191;
    public static final int checkboxStyle;
    public static final int checkedTextViewStyle;
    public static final int closeIcon = 2130903233;
    public static final int closeItemLayout = 2130903240;
    public static final int collapseContentDescription = 2130903241;
    public static final int collapseIcon = 2130903242;
    public static final int color = 2130903252;
    /**
     * colorAccent is set in the static block to 2130903253, one above color (2130903252) and one
     * below colorBackgroundFloating (2130903254). Reading it from another class initializes this
     * class; reading color does not.
     */
    public static final int colorAccent;
    public static final int colorBackgroundFloating = 2130903254;
    public static final int colorButtonNormal;
    public static final int colorControlActivated;
    public static final int colorControlHighlight;
    public static final int colorControlNormal;
    public static final int colorError = 2130903260;
    public static final int colorPrimary;
    public static final int colorPrimaryDark = 2130903280;
    public static final int colorSwitchThumbNormal;
    public static final int commitIcon = 2130903294;
    public static final int contentDescription = 2130903301;
    public static final int contentInsetEnd = 2130903302;
    public static final int contentInsetEndWithActions = 2130903303;
    public static final int contentInsetLeft = 2130903304;
    public static final int contentInsetRight = 2130903305;
    public static final int contentInsetStart = 2130903306;
    public static final int contentInsetStartWithNavigation = 2130903307;
    public static final int controlBackground = 2130903317;
    public static final int customNavigationLayout = 2130903345;
    public static final int defaultQueryHint = 2130903355;
    public static final int dialogCornerRadius = 2130903363;
    public static final int dialogPreferredPadding = 2130903368;
    /**
     * dialogTheme gets 2130903369 from the static block, one above dialogPreferredPadding at
     * 2130903368, and displayOptions then jumps to 2130903372.
     */
    public static final int dialogTheme;
    public static final int displayOptions = 2130903372;
    public static final int divider = 2130903373;
    public static final int dividerHorizontal = 2130903375;
    public static final int dividerPadding = 2130903378;
    public static final int dividerVertical = 2130903380;
    public static final int drawableBottomCompat = 2130903385;
    public static final int drawableEndCompat = 2130903386;
    public static final int drawableLeftCompat = 2130903387;
    public static final int drawableRightCompat = 2130903388;
    public static final int drawableSize = 2130903389;
    public static final int drawableStartCompat = 2130903390;
    public static final int drawableTint = 2130903391;
    public static final int drawableTintMode = 2130903392;
    public static final int drawableTopCompat = 2130903393;
    public static final int drawerArrowStyle = 2130903394;
    public static final int dropDownListViewStyle;
    public static final int dropdownListPreferredItemHeight = 2130903398;
    public static final int editTextBackground = 2130903402;
    public static final int editTextColor = 2130903403;
    public static final int editTextStyle;
    public static final int elevation = 2130903406;
    public static final int emojiCompatEnabled = 2130903410;
    public static final int expandActivityOverflowButtonDrawable = 2130903436;
    public static final int firstBaselineToTopHeight = 2130903470;
    public static final int fontFamily = 2130903506;
    public static final int fontVariationSettings = 2130903515;
    public static final int gapBetweenBars = 2130903521;
    public static final int goIcon = 2130903523;
    public static final int height = 2130903528;
    public static final int hideOnContentScroll = 2130903535;
    public static final int homeAsUpIndicator = 2130903541;
    public static final int homeLayout = 2130903542;
    public static final int icon = 2130903546;
    public static final int iconTint = 2130903553;
    public static final int iconTintMode = 2130903554;
    public static final int iconifiedByDefault = 2130903555;
    public static final int imageButtonStyle;
    public static final int indeterminateProgressStyle = 2130903560;
    public static final int initialActivityCount = 2130903566;
    public static final int isLightTheme = 2130903569;
    public static final int itemPadding = 2130903584;
    public static final int lastBaselineToBottomHeight = 2130903611;
    public static final int layout = 2130903614;
    public static final int lineHeight = 2130903683;
    public static final int listChoiceBackgroundIndicator = 2130903686;
    public static final int listChoiceIndicatorMultipleAnimated = 2130903687;
    public static final int listChoiceIndicatorSingleAnimated = 2130903688;
    public static final int listDividerAlertDialog = 2130903689;
    public static final int listItemLayout = 2130903690;
    public static final int listLayout = 2130903691;
    /**
     * listMenuViewStyle and listPopupWindowStyle get 2130903692 and 2130903693 in the static
     * block, which fills the run from listLayout at 2130903691 to listPreferredItemHeight at
     * 2130903694 with no gap.
     */
    public static final int listMenuViewStyle;
    public static final int listPopupWindowStyle;
    public static final int listPreferredItemHeight = 2130903694;
    public static final int listPreferredItemHeightLarge = 2130903695;
    public static final int listPreferredItemHeightSmall = 2130903696;
    public static final int listPreferredItemPaddingEnd = 2130903697;
    public static final int listPreferredItemPaddingLeft = 2130903698;
    public static final int listPreferredItemPaddingRight = 2130903699;
    public static final int listPreferredItemPaddingStart = 2130903700;
    public static final int logo = 2130903701;
    public static final int logoDescription = 2130903703;
    public static final int maxButtonHeight = 2130903753;
    public static final int measureWithLargestChild = 2130903760;
    public static final int menu = 2130903761;
    public static final int multiChoiceItemLayout = 2130903815;
    public static final int navigationContentDescription = 2130903817;
    public static final int navigationIcon = 2130903818;
    public static final int navigationMode = 2130903820;
    public static final int numericModifiers = 2130903829;
    public static final int overlapAnchor = 2130903838;
    public static final int paddingBottomNoButtons = 2130903840;
    public static final int paddingEnd = 2130903842;
    public static final int paddingStart = 2130903845;
    public static final int paddingTopNoTitle = 2130903846;
    public static final int panelBackground = 2130903848;
    public static final int panelMenuListTheme;
    public static final int panelMenuListWidth = 2130903850;
    public static final int popupMenuStyle = 2130903876;
    public static final int popupTheme = 2130903877;
    public static final int popupWindowStyle = 2130903878;
    public static final int preserveIconSpacing = 2130903893;
    public static final int progressBarPadding = 2130903896;
    public static final int progressBarStyle = 2130903897;
    public static final int queryBackground = 2130903898;
    public static final int queryHint = 2130903899;
    /**
     * radioButtonStyle (2130903901) and ratingBarStyle (2130903903) are both set in the static
     * block, and no field holds the 2130903902 between them, so gaps appear among blank fields
     * too.
     */
    public static final int radioButtonStyle;
    public static final int ratingBarStyle;
    public static final int ratingBarStyleIndicator = 2130903904;
    public static final int ratingBarStyleSmall = 2130903905;
    public static final int searchHintIcon = 2130903923;
    public static final int searchIcon = 2130903924;
    public static final int searchViewStyle;
    public static final int seekBarStyle;
    public static final int selectableItemBackground = 2130903932;
    public static final int selectableItemBackgroundBorderless = 2130903933;
    public static final int showAsAction = 2130903950;
    public static final int showDividers = 2130903952;
    public static final int showText = 2130903956;
    public static final int showTitle = 2130903957;
    public static final int singleChoiceItemLayout = 2130903963;
    public static final int spinBars = 2130903973;
    public static final int spinnerDropDownItemStyle = 2130903974;
    /**
     * spinnerStyle gets 2130903975 in the static block, and splitTrack follows at 2130903980,
     * which leaves 2130903976 to 2130903979 unused here.
     */
    public static final int spinnerStyle;
    public static final int splitTrack = 2130903980;
    public static final int srcCompat = 2130903981;
    public static final int state_above_anchor = 2130903990;
    public static final int subMenuArrow = 2130904004;
    public static final int submitBackground = 2130904009;
    public static final int subtitle = 2130904010;
    public static final int subtitleTextAppearance = 2130904012;
    public static final int subtitleTextColor = 2130904013;
    public static final int subtitleTextStyle = 2130904014;
    public static final int suggestionRowLayout = 2130904018;
    public static final int switchMinWidth = 2130904022;
    public static final int switchPadding = 2130904023;
    /**
     * switchStyle (2130904026, from the static block) sits beside switchTextAppearance at
     * 2130904027. Both kinds of field have the same int type, so callers can mix them freely; only
     * how the compiler treats a read differs.
     */
    public static final int switchStyle;
    public static final int switchTextAppearance = 2130904027;
    public static final int textAllCaps = 2130904063;
    public static final int textAppearanceLargePopupMenu = 2130904086;
    public static final int textAppearanceListItem = 2130904088;
    public static final int textAppearanceListItemSecondary = 2130904089;
    public static final int textAppearanceListItemSmall = 2130904090;
    public static final int textAppearancePopupMenuHeader = 2130904092;
    public static final int textAppearanceSearchResultSubtitle = 2130904093;
    public static final int textAppearanceSearchResultTitle = 2130904094;
    public static final int textAppearanceSmallPopupMenu = 2130904095;
    public static final int textColorAlertDialogListItem = 2130904101;
    /**
     * textColorSearchUrl is the only blank field among the text entries. It gets 2130904102, one
     * above textColorAlertDialogListItem at 2130904101.
     */
    public static final int textColorSearchUrl;
    public static final int textLocale = 2130904112;
    public static final int theme = 2130904114;
    public static final int thickness = 2130904115;
    public static final int thumbTextPadding = 2130904124;
    public static final int thumbTint = 2130904125;
    public static final int thumbTintMode = 2130904126;
    public static final int tickMark = 2130904130;
    public static final int tickMarkTint = 2130904131;
    public static final int tickMarkTintMode = 2130904132;
    public static final int tint = 2130904134;
    public static final int tintMode = 2130904135;
    public static final int title = 2130904136;
    public static final int titleMargin = 2130904140;
    public static final int titleMarginBottom = 2130904141;
    public static final int titleMarginEnd = 2130904142;
    public static final int titleMarginStart = 2130904143;
    public static final int titleMarginTop = 2130904144;
    public static final int titleMargins = 2130904145;
    public static final int titleTextAppearance = 2130904147;
    public static final int titleTextColor = 2130904148;
    public static final int titleTextStyle = 2130904150;
    /**
     * toolbarNavigationButtonStyle and toolbarStyle are the last blank fields; they get 2130904153
     * and 2130904154 at the end of the static block, and tooltipForegroundColor follows at
     * 2130904156.
     */
    public static final int toolbarNavigationButtonStyle;
    public static final int toolbarStyle;
    public static final int tooltipForegroundColor = 2130904156;
    public static final int tooltipFrameBackground = 2130904157;
    public static final int tooltipText = 2130904159;
    public static final int track = 2130904164;
    public static final int trackTint = 2130904174;
    public static final int trackTintMode = 2130904175;
    public static final int viewInflaterClass = 2130904193;
    public static final int voiceIcon = 2130904195;
    public static final int windowActionBar = 2130904203;
    public static final int windowActionBarOverlay = 2130904204;
    public static final int windowActionModeOverlay = 2130904205;
    public static final int windowFixedHeightMajor = 2130904206;
    public static final int windowFixedHeightMinor = 2130904207;
    public static final int windowFixedWidthMajor = 2130904208;
    public static final int windowFixedWidthMinor = 2130904209;
    public static final int windowMinWidthMajor = 2130904210;
    public static final int windowMinWidthMinor = 2130904211;
    /**
     * The largest id here, 2130904212, still fits in a signed int with 2147483647 - 2130904212 =
     * 16579435 to spare. The smallest, actionBarDivider at 2130903041, lies 1171 below it.
     */
    public static final int windowNoTitle = 2130904212;

    static {
        // Runs once when the class is initialized, which the first read of any blank field above
        // triggers. The JVM serializes class initialization, so a thread racing that first read
        // waits and then sees the assigned values. Each blank final must be assigned exactly once
        // in this block or javac rejects the class. No assignment reads another field, so their
        // order does not matter.
        actionBarPopupTheme = 2130903043;
        actionBarSize = 2130903044;
        actionBarStyle = 2130903046;
        actionBarTabStyle = 2130903048;
        actionBarTabTextStyle = 2130903049;
        actionBarTheme = 2130903050;
        actionBarWidgetTheme = 2130903051;
        actionDropDownStyle = 2130903053;
        actionModePopupWindowStyle = 2130903065;
        actionModeStyle = 2130903069;
        actionOverflowButtonStyle = 2130903072;
        actionOverflowMenuStyle = 2130903073;
        alertDialogCenterButtons = 2130903082;
        alertDialogStyle = 2130903083;
        alertDialogTheme = 2130903084;
        autoCompleteTextViewStyle = 2130903102;
        buttonStyle = 2130903174;
        checkboxStyle = 2130903192;
        checkedTextViewStyle = 2130903203;
        colorAccent = 2130903253;
        colorButtonNormal = 2130903255;
        colorControlActivated = 2130903257;
        colorControlHighlight = 2130903258;
        colorControlNormal = 2130903259;
        colorPrimary = 2130903278;
        colorSwitchThumbNormal = 2130903291;
        dialogTheme = 2130903369;
        dropDownListViewStyle = 2130903397;
        editTextStyle = 2130903405;
        imageButtonStyle = 2130903558;
        listMenuViewStyle = 2130903692;
        listPopupWindowStyle = 2130903693;
        panelMenuListTheme = 2130903849;
        radioButtonStyle = 2130903901;
        ratingBarStyle = 2130903903;
        searchViewStyle = 2130903925;
        seekBarStyle = 2130903930;
        spinnerStyle = 2130903975;
        switchStyle = 2130904026;
        textColorSearchUrl = 2130904102;
        toolbarNavigationButtonStyle = 2130904153;
        // A new blank final needs its one assignment in this block too. Moving a value from here
        // into its declaration turns the field into an inlined compile-time constant, so dependent
        // classes must then be recompiled to see any later change.
        toolbarStyle = 2130904154;
    }
}
