/*
 * Holds a flat table of named int constants, one public static final field per name, with no
 * methods and no mutable state. Callers read the fields directly, so no call order is needed:
 * every value is a compile-time constant, and Java copies it into each referencing class when that
 * class is compiled. The 749 values run without gaps from 0x7f090000 to 0x7f0902ec, rising by one
 * per name. The names are ordered by character code, so a name's place in the list fixes its
 * value.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but every member is static and callers read the fields as ResourceIds.NAME
 * without an instance.
 */
public final class ResourceIds {
    /**
     * ALT holds the lowest value, 0x7f090000, which is 2130706432 + 589824 = 2131296256 in
     * decimal. Subtracting it from any other constant gives that constant's zero-based position:
     * btnZero is 0x7f0900ae, and 0x7f0900ae minus 0x7f090000 is 0xae, or 174, so btnZero is the
     * 175th entry.
     */
    public static final int ALT = 0x7f090000;
    /**
     * Because the values are strictly increasing, no two constants share a value. Any of them can
     * therefore appear together as case labels in one switch without a duplicate-label compile
     * error.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    public static final int CTRL = 0x7f090003;
    public static final int FUNCTION = 0x7f090004;
    /**
     * Values follow list position and not meaning. Inserting a new name at its sorted place while
     * keeping the gap-free numbering would shift every later constant up by one. Code compiled
     * against the old numbers would then hold stale values until it is recompiled.
     */
    public static final int META = 0x7f090005;
    public static final int NO_DEBUG = 0x7f090006;
    /**
     * Uppercase-initial names come first because the ordering compares character codes. NO_DEBUG
     * precedes NoIncompleteLayout since 'O' (79) is below 'o' (111), which gives NO_DEBUG
     * 0x7f090006 and NoIncompleteLayout 0x7f090007.
     */
    public static final int NoIncompleteLayout = 0x7f090007;
    public static final int NoReviewLayout = 0x7f090008;
    public static final int NoSubjectsLayout = 0x7f090009;
    public static final int NoSummaryLayout = 0x7f09000a;
    public static final int NoTimetableLayout = 0x7f09000b;
    /**
     * SHIFT (0x7f09000c) sorts ahead of SHOW_ALL (0x7f09000d) because the third characters compare
     * 'I' (73) against 'O' (79). The SHOW_ names then run on to 0x7f09000f.
     */
    public static final int SHIFT = 0x7f09000c;
    public static final int SHOW_ALL = 0x7f09000d;
    public static final int SHOW_PATH = 0x7f09000e;
    public static final int SHOW_PROGRESS = 0x7f09000f;
    public static final int SYM = 0x7f090010;
    public static final int TOP_END = 0x7f090011;
    public static final int TOP_START = 0x7f090012;
    /**
     * accelerate, at 0x7f090013, directly follows TOP_START at 0x7f090012. It is the first
     * lowercase-initial name, and every name from here to the end starts with a lowercase letter,
     * so each of them has a higher value than all nineteen uppercase-initial names above.
     */
    public static final int accelerate = 0x7f090013;
    public static final int accessibility_action_clickable_span = 0x7f090014;
    /**
     * The accessibility_custom_action_ names form a contiguous block of 32 entries, from
     * 0x7f090015 to 0x7f090034. They are sorted as text, not by the number in the suffix.
     */
    public static final int accessibility_custom_action_0 = 0x7f090015;
    public static final int accessibility_custom_action_1 = 0x7f090016;
    /**
     * _10 lands between _1 and _2. _1 is a prefix of _10, so the shorter string sorts first, and
     * any suffix beginning with '1' sorts before one beginning with '2'. So _10 is 0x7f090017,
     * while _2 is reached only at 0x7f090021, after _19.
     */
    public static final int accessibility_custom_action_10 = 0x7f090017;
    public static final int accessibility_custom_action_11 = 0x7f090018;
    public static final int accessibility_custom_action_12 = 0x7f090019;
    public static final int accessibility_custom_action_13 = 0x7f09001a;
    public static final int accessibility_custom_action_14 = 0x7f09001b;
    public static final int accessibility_custom_action_15 = 0x7f09001c;
    public static final int accessibility_custom_action_16 = 0x7f09001d;
    public static final int accessibility_custom_action_17 = 0x7f09001e;
    public static final int accessibility_custom_action_18 = 0x7f09001f;
    public static final int accessibility_custom_action_19 = 0x7f090020;
    /**
     * The value for suffix N cannot be found by adding N to the value of _0. For _5 that sum is
     * 0x15 + 5 = 0x1a, which actually belongs to _13; _5 itself is 0x7f090030.
     */
    public static final int accessibility_custom_action_2 = 0x7f090021;
    public static final int accessibility_custom_action_20 = 0x7f090022;
    public static final int accessibility_custom_action_21 = 0x7f090023;
    public static final int accessibility_custom_action_22 = 0x7f090024;
    public static final int accessibility_custom_action_23 = 0x7f090025;
    public static final int accessibility_custom_action_24 = 0x7f090026;
    public static final int accessibility_custom_action_25 = 0x7f090027;
    public static final int accessibility_custom_action_26 = 0x7f090028;
    public static final int accessibility_custom_action_27 = 0x7f090029;
    public static final int accessibility_custom_action_28 = 0x7f09002a;
    public static final int accessibility_custom_action_29 = 0x7f09002b;
    public static final int accessibility_custom_action_3 = 0x7f09002c;
    public static final int accessibility_custom_action_30 = 0x7f09002d;
    public static final int accessibility_custom_action_31 = 0x7f09002e;
    public static final int accessibility_custom_action_4 = 0x7f09002f;
    public static final int accessibility_custom_action_5 = 0x7f090030;
    public static final int accessibility_custom_action_6 = 0x7f090031;
    public static final int accessibility_custom_action_7 = 0x7f090032;
    public static final int accessibility_custom_action_8 = 0x7f090033;
    public static final int accessibility_custom_action_9 = 0x7f090034;
    /**
     * action0 comes before every action_ name because '0' (48) sorts below '_' (95).
     */
    public static final int action0 = 0x7f090035;
    /**
     * These mixed-case names precede action_bar because 'H' (72) is below 'b' (98). They take
     * 0x7f090036 and 0x7f090037, and the lowercase action_ names follow from 0x7f090038.
     */
    public static final int action_HomeFragment_to_HomeSecondFragment = 0x7f090036;
    public static final int action_HomeSecondFragment_to_HomeFragment = 0x7f090037;
    public static final int action_bar = 0x7f090038;
    public static final int action_bar_activity_content = 0x7f090039;
    public static final int action_bar_container = 0x7f09003a;
    public static final int action_bar_root = 0x7f09003b;
    public static final int action_bar_spinner = 0x7f09003c;
    public static final int action_bar_subtitle = 0x7f09003d;
    public static final int action_bar_title = 0x7f09003e;
    public static final int action_container = 0x7f09003f;
    public static final int action_context_bar = 0x7f090040;
    public static final int action_divider = 0x7f090041;
    public static final int action_image = 0x7f090042;
    public static final int action_menu_divider = 0x7f090043;
    public static final int action_menu_presenter = 0x7f090044;
    public static final int action_mode_bar = 0x7f090045;
    public static final int action_mode_bar_stub = 0x7f090046;
    public static final int action_mode_close_button = 0x7f090047;
    /**
     * action_nav_ names fall between action_mode_close_button and action_text because 'm' < 'n' <
     * 't'. Within the pair, action_nav_subjects_self comes first since 's' (115) is below 't'
     * (116) at the first differing character.
     */
    public static final int action_nav_subjects_self = 0x7f090048;
    public static final int action_nav_subjects_to_addSubjectsActivity = 0x7f090049;
    public static final int action_text = 0x7f09004a;
    /**
     * actions follows action_text rather than action0, because at the seventh character '_' (95)
     * is below 's' (115).
     */
    public static final int actions = 0x7f09004b;
    public static final int activity_chooser_view_content = 0x7f09004c;
    public static final int add = 0x7f09004d;
    public static final int addSubjectsActivity = 0x7f09004e;
    public static final int addTimetableLayout = 0x7f09004f;
    public static final int addTimetableLayoutSubject = 0x7f090050;
    public static final int adjust_height = 0x7f090051;
    public static final int adjust_width = 0x7f090052;
    public static final int alertTitle = 0x7f090053;
    public static final int aligned = 0x7f090054;
    public static final int all = 0x7f090055;
    /**
     * always follows all because, after the shared "al", 'l' (108) is below 'w' (119). A name that
     * is a prefix of another, such as all against allX, would still sort first.
     */
    public static final int always = 0x7f090056;
    public static final int animateToEnd = 0x7f090057;
    public static final int animateToStart = 0x7f090058;
    public static final int appbar = 0x7f090059;
    public static final int appbarMonth = 0x7f09005a;
    public static final int asConfigured = 0x7f09005b;
    public static final int async = 0x7f09005c;
    public static final int auto = 0x7f09005d;
    public static final int autoComplete = 0x7f09005e;
    public static final int autoCompleteToEnd = 0x7f09005f;
    public static final int autoCompleteToStart = 0x7f090060;
    public static final int background = 0x7f090061;
    public static final int banner_container = 0x7f090062;
    public static final int barChartMonth = 0x7f090063;
    public static final int barrier = 0x7f090064;
    public static final int baseline = 0x7f090065;
    public static final int beginOnFirstDraw = 0x7f090066;
    public static final int beginning = 0x7f090067;
    public static final int blocking = 0x7f090068;
    public static final int bottom = 0x7f090069;
    public static final int bounce = 0x7f09006a;
    public static final int browser_actions_header_text = 0x7f09006b;
    public static final int browser_actions_menu_item_icon = 0x7f09006c;
    public static final int browser_actions_menu_item_text = 0x7f09006d;
    public static final int browser_actions_menu_items = 0x7f09006e;
    public static final int browser_actions_menu_view = 0x7f09006f;
    /**
     * The btn-prefixed names form one contiguous run from 0x7f090070 to 0x7f0900ae, 63 entries in
     * all.
     */
    public static final int btnAddSubjectSave = 0x7f090070;
    public static final int btnAddTask = 0x7f090071;
    /**
     * The suffix-less name sorts first, then the numbered ones in digit order. btnAddTime is
     * 0x7f090072, btnAddTime1 is 0x7f090073 and btnAddTime2 is 0x7f090074.
     */
    public static final int btnAddTime = 0x7f090072;
    public static final int btnAddTime1 = 0x7f090073;
    public static final int btnAddTime2 = 0x7f090074;
    public static final int btnAddTopic = 0x7f090075;
    public static final int btnBreak = 0x7f090076;
    public static final int btnClearTasks = 0x7f090077;
    public static final int btnDay = 0x7f090078;
    public static final int btnDone = 0x7f090079;
    public static final int btnDuration = 0x7f09007a;
    public static final int btnEditSubjectSave = 0x7f09007b;
    /**
     * The spelled-out digit names are sorted alphabetically, so their values do not follow the
     * digits. btnNine (0x7f090080) is below btnOne (0x7f090085), and btnZero is the highest at
     * 0x7f0900ae. Mapping a digit to its constant therefore needs an explicit lookup, not
     * arithmetic on these values.
     */
    public static final int btnEight = 0x7f09007c;
    public static final int btnFive = 0x7f09007d;
    public static final int btnFour = 0x7f09007e;
    public static final int btnIncomplete = 0x7f09007f;
    public static final int btnNine = 0x7f090080;
    public static final int btnNo = 0x7f090081;
    public static final int btnNotificationSound = 0x7f090082;
    public static final int btnNotificationSound1 = 0x7f090083;
    public static final int btnNotificationSound2 = 0x7f090084;
    public static final int btnOne = 0x7f090085;
    public static final int btnReminder1 = 0x7f090086;
    public static final int btnReminder2 = 0x7f090087;
    public static final int btnReminder3 = 0x7f090088;
    public static final int btnResume = 0x7f090089;
    public static final int btnSaveChanges = 0x7f09008a;
    public static final int btnSeven = 0x7f09008b;
    public static final int btnSignIn = 0x7f09008c;
    public static final int btnSix = 0x7f09008d;
    public static final int btnSkip = 0x7f09008e;
    public static final int btnStart = 0x7f09008f;
    public static final int btnStop = 0x7f090090;
    public static final int btnStop2 = 0x7f090091;
    public static final int btnSubject = 0x7f090092;
    public static final int btnSubjectColor = 0x7f090093;
    /**
     * The btnSubjectColorPicker names are a contiguous block of 16 entries, from 0x7f090094 to
     * 0x7f0900a3, sorted by suffix. Green, GreenDark and Greenish come in that order because
     * "Green" is a prefix of the other two, and 'D' (68) is below 'i' (105).
     */
    public static final int btnSubjectColorPickerAqualicious = 0x7f090094;
    public static final int btnSubjectColorPickerBlue = 0x7f090095;
    public static final int btnSubjectColorPickerGreen = 0x7f090096;
    public static final int btnSubjectColorPickerGreenDark = 0x7f090097;
    public static final int btnSubjectColorPickerGreenish = 0x7f090098;
    public static final int btnSubjectColorPickerJoomla = 0x7f090099;
    public static final int btnSubjectColorPickerOrangeDark = 0x7f09009a;
    public static final int btnSubjectColorPickerOrangeLight = 0x7f09009b;
    public static final int btnSubjectColorPickerPaleWood = 0x7f09009c;
    public static final int btnSubjectColorPickerPiglet = 0x7f09009d;
    public static final int btnSubjectColorPickerPotrait = 0x7f09009e;
    public static final int btnSubjectColorPickerPurple = 0x7f09009f;
    public static final int btnSubjectColorPickerPurpleDark = 0x7f0900a0;
    public static final int btnSubjectColorPickerRed = 0x7f0900a1;
    public static final int btnSubjectColorPickerShalala = 0x7f0900a2;
    public static final int btnSubjectColorPickerYellow = 0x7f0900a3;
    public static final int btnSync = 0x7f0900a4;
    public static final int btnTasks = 0x7f0900a5;
    public static final int btnThree = 0x7f0900a6;
    public static final int btnTime = 0x7f0900a7;
    public static final int btnTimeFormat = 0x7f0900a8;
    public static final int btnTimeFormat1 = 0x7f0900a9;
    public static final int btnTimeFormat2 = 0x7f0900aa;
    public static final int btnTopics = 0x7f0900ab;
    public static final int btnTwo = 0x7f0900ac;
    public static final int btnYes = 0x7f0900ad;
    public static final int btnZero = 0x7f0900ae;
    public static final int buttonPanel = 0x7f0900af;
    public static final int cache_measures = 0x7f0900b0;
    public static final int cancel_action = 0x7f0900b1;
    public static final int cancel_button = 0x7f0900b2;
    public static final int cardViewMonthSummary = 0x7f0900b3;
    public static final int cardViewReview = 0x7f0900b4;
    public static final int cardViewSummary = 0x7f0900b5;
    public static final int cbAttachSubject = 0x7f0900b6;
    public static final int cbComplete = 0x7f0900b7;
    public static final int cbTasks = 0x7f0900b8;
    public static final int cbTopics = 0x7f0900b9;
    public static final int center = 0x7f0900ba;
    public static final int center_horizontal = 0x7f0900bb;
    public static final int center_vertical = 0x7f0900bc;
    public static final int chain = 0x7f0900bd;
    public static final int chains = 0x7f0900be;
    public static final int checkbox = 0x7f0900bf;
    public static final int checked = 0x7f0900c0;
    public static final int chip = 0x7f0900c1;
    /**
     * chip, chip1, chip2 and chip3 run from 0x7f0900c1 to 0x7f0900c4. chip_group follows at
     * 0x7f0900c5 because '3' (51) is below '_' (95).
     */
    public static final int chip1 = 0x7f0900c2;
    public static final int chip2 = 0x7f0900c3;
    public static final int chip3 = 0x7f0900c4;
    public static final int chip_group = 0x7f0900c5;
    public static final int chronometer = 0x7f0900c6;
    public static final int circle_center = 0x7f0900c7;
    public static final int clear_text = 0x7f0900c8;
    public static final int clip_horizontal = 0x7f0900c9;
    public static final int clip_vertical = 0x7f0900ca;
    public static final int clockwise = 0x7f0900cb;
    public static final int collapseActionView = 0x7f0900cc;
    public static final int confirm_button = 0x7f0900cd;
    public static final int container = 0x7f0900ce;
    public static final int content = 0x7f0900cf;
    public static final int contentPanel = 0x7f0900d0;
    public static final int content_main = 0x7f0900d1;
    public static final int contiguous = 0x7f0900d2;
    public static final int coordinator = 0x7f0900d3;
    public static final int cos = 0x7f0900d4;
    public static final int counterclockwise = 0x7f0900d5;
    public static final int custom = 0x7f0900d6;
    public static final int customPanel = 0x7f0900d7;
    public static final int cut = 0x7f0900d8;
    /**
     * cvToday (0x7f0900d9) follows cut because 'u' (117) is below 'v' (118) at the second
     * character, and it precedes dark.
     */
    public static final int cvToday = 0x7f0900d9;
    public static final int dark = 0x7f0900da;
    public static final int date_picker_actions = 0x7f0900db;
    public static final int decelerate = 0x7f0900dc;
    public static final int decelerateAndComplete = 0x7f0900dd;
    public static final int decor_content_parent = 0x7f0900de;
    public static final int default_activity_button = 0x7f0900df;
    public static final int deltaRelative = 0x7f0900e0;
    public static final int dependency_ordering = 0x7f0900e1;
    public static final int design_bottom_sheet = 0x7f0900e2;
    public static final int design_menu_item_action_area = 0x7f0900e3;
    public static final int design_menu_item_action_area_stub = 0x7f0900e4;
    public static final int design_menu_item_text = 0x7f0900e5;
    public static final int design_navigation_view = 0x7f0900e6;
    public static final int dialog_button = 0x7f0900e7;
    public static final int dimensions = 0x7f0900e8;
    public static final int direct = 0x7f0900e9;
    public static final int disableHome = 0x7f0900ea;
    public static final int disablePostScroll = 0x7f0900eb;
    public static final int disableScroll = 0x7f0900ec;
    public static final int disjoint = 0x7f0900ed;
    public static final int dragDown = 0x7f0900ee;
    public static final int dragEnd = 0x7f0900ef;
    public static final int dragLeft = 0x7f0900f0;
    public static final int dragRight = 0x7f0900f1;
    public static final int dragStart = 0x7f0900f2;
    public static final int dragUp = 0x7f0900f3;
    public static final int drawer_layout = 0x7f0900f4;
    public static final int dropdown_menu = 0x7f0900f5;
    public static final int durationClose = 0x7f0900f6;
    public static final int durationDelete = 0x7f0900f7;
    public static final int easeIn = 0x7f0900f8;
    public static final int easeInOut = 0x7f0900f9;
    public static final int easeOut = 0x7f0900fa;
    /**
     * editSubjectToolbar (0x7f0900fb) sorts ahead of edit_query (0x7f0900fc) because 'S' (83) is
     * below '_' (95).
     */
    public static final int editSubjectToolbar = 0x7f0900fb;
    public static final int edit_query = 0x7f0900fc;
    public static final int elastic = 0x7f0900fd;
    public static final int end = 0x7f0900fe;
    public static final int endToStart = 0x7f0900ff;
    public static final int end_padder = 0x7f090100;
    public static final int enterAlways = 0x7f090101;
    public static final int enterAlwaysCollapsed = 0x7f090102;
    public static final int etAddSubjectName = 0x7f090103;
    public static final int etEditSubject = 0x7f090104;
    public static final int etTaskDescription = 0x7f090105;
    public static final int etTopic = 0x7f090106;
    public static final int exitUntilCollapsed = 0x7f090107;
    public static final int expand_activities_button = 0x7f090108;
    public static final int expanded_menu = 0x7f090109;
    public static final int fabAddTasks = 0x7f09010a;
    public static final int fabAddTopic = 0x7f09010b;
    /**
     * The fabNewTime names are sorted by the spelling of the day, not by calendar order: Friday
     * 0x7f09010c, Monday 0x7f09010d, Saturday, Sunday, Thursday, Tuesday and Wednesday 0x7f090112.
     * Walking days in week order means jumping around this range.
     */
    public static final int fabNewTimeFriday = 0x7f09010c;
    public static final int fabNewTimeMonday = 0x7f09010d;
    public static final int fabNewTimeSaturday = 0x7f09010e;
    public static final int fabNewTimeSunday = 0x7f09010f;
    public static final int fabNewTimeThursday = 0x7f090110;
    public static final int fabNewTimeTuesday = 0x7f090111;
    public static final int fabNewTimeWednesday = 0x7f090112;
    public static final int fab_add = 0x7f090113;
    public static final int fade = 0x7f090114;
    public static final int fill = 0x7f090115;
    public static final int fill_horizontal = 0x7f090116;
    public static final int fill_vertical = 0x7f090117;
    public static final int filled = 0x7f090118;
    public static final int fitToContents = 0x7f090119;
    public static final int fixed = 0x7f09011a;
    public static final int flTasksTopics = 0x7f09011b;
    public static final int flip = 0x7f09011c;
    public static final int floating = 0x7f09011d;
    public static final int forever = 0x7f09011e;
    public static final int fragment_container_view_tag = 0x7f09011f;
    public static final int ghost_view = 0x7f090120;
    public static final int ghost_view_holder = 0x7f090121;
    public static final int gone = 0x7f090122;
    public static final int graph = 0x7f090123;
    public static final int graph_wrap = 0x7f090124;
    public static final int group_divider = 0x7f090125;
    public static final int grouping = 0x7f090126;
    public static final int groups = 0x7f090127;
    public static final int guideline = 0x7f090128;
    public static final int header_title = 0x7f090129;
    public static final int hideable = 0x7f09012a;
    public static final int home = 0x7f09012b;
    public static final int homeAsUp = 0x7f09012c;
    public static final int honorRequest = 0x7f09012d;
    public static final int ibDelete = 0x7f09012e;
    public static final int ibEdit = 0x7f09012f;
    public static final int icon = 0x7f090130;
    public static final int icon_group = 0x7f090131;
    public static final int icon_only = 0x7f090132;
    public static final int ifRoom = 0x7f090133;
    public static final int ignore = 0x7f090134;
    public static final int ignoreRequest = 0x7f090135;
    public static final int image = 0x7f090136;
    public static final int imageView = 0x7f090137;
    public static final int imageViewBack = 0x7f090138;
    public static final int imageViewCancel = 0x7f090139;
    public static final int imageViewCancelTime = 0x7f09013a;
    public static final int imageViewDelete = 0x7f09013b;
    public static final int info = 0x7f09013c;
    public static final int invisible = 0x7f09013d;
    public static final int inward = 0x7f09013e;
    public static final int italic = 0x7f09013f;
    public static final int item_touch_helper_previous_elevation = 0x7f090140;
    /**
     * The iv-prefixed names are contiguous from 0x7f090141 to 0x7f09014f, 15 entries. The five
     * ivNo names inside the run take 0x7f090146 to 0x7f09014a.
     */
    public static final int ivColor = 0x7f090141;
    public static final int ivDay = 0x7f090142;
    public static final int ivDeleteReview = 0x7f090143;
    public static final int ivDuration = 0x7f090144;
    public static final int ivMonthSummary = 0x7f090145;
    public static final int ivNoIncomplete = 0x7f090146;
    public static final int ivNoReview = 0x7f090147;
    public static final int ivNoSubject = 0x7f090148;
    public static final int ivNoSummary = 0x7f090149;
    public static final int ivNoTimetable = 0x7f09014a;
    public static final int ivSubject = 0x7f09014b;
    public static final int ivTask = 0x7f09014c;
    public static final int ivTick = 0x7f09014d;
    public static final int ivTime = 0x7f09014e;
    public static final int ivTopic = 0x7f09014f;
    public static final int jumpToEnd = 0x7f090150;
    public static final int jumpToStart = 0x7f090151;
    public static final int labelGroup = 0x7f090152;
    public static final int labeled = 0x7f090153;
    public static final int largeLabel = 0x7f090154;
    public static final int layout = 0x7f090155;
    public static final int layoutBreakStop = 0x7f090156;
    public static final int layoutProgressBar = 0x7f090157;
    public static final int layoutResumeStop = 0x7f090158;
    public static final int layoutStart = 0x7f090159;
    public static final int left = 0x7f09015a;
    public static final int leftToRight = 0x7f09015b;
    public static final int light = 0x7f09015c;
    public static final int line1 = 0x7f09015d;
    public static final int line3 = 0x7f09015e;
    public static final int lineGraphReview = 0x7f09015f;
    public static final int linear = 0x7f090160;
    public static final int linearLayout1 = 0x7f090161;
    /**
     * linearLayout1 comes before linearLayoutFriday because '1' (49) is below 'F' (70).
     * linearLayoutMonth (0x7f090163) then falls between Friday (0x7f090162) and Saturday
     * (0x7f090164), and linearLayoutTomorrow sits between Thursday and Tuesday. The day names in
     * this group are therefore not contiguous.
     */
    public static final int linearLayoutFriday = 0x7f090162;
    public static final int linearLayoutMonth = 0x7f090163;
    public static final int linearLayoutSaturday = 0x7f090164;
    public static final int linearLayoutSunday = 0x7f090165;
    public static final int linearLayoutThursday = 0x7f090166;
    public static final int linearLayoutTomorrow = 0x7f090167;
    public static final int linearLayoutTuesday = 0x7f090168;
    public static final int linearLayoutWednesday = 0x7f090169;
    public static final int listMode = 0x7f09016a;
    public static final int list_item = 0x7f09016b;
    public static final int llTasksTopics = 0x7f09016c;
    public static final int masked = 0x7f09016d;
    public static final int material_clock_display = 0x7f09016e;
    public static final int material_clock_face = 0x7f09016f;
    public static final int material_clock_hand = 0x7f090170;
    public static final int material_clock_period_am_button = 0x7f090171;
    public static final int material_clock_period_pm_button = 0x7f090172;
    public static final int material_clock_period_toggle = 0x7f090173;
    public static final int material_hour_text_input = 0x7f090174;
    public static final int material_hour_tv = 0x7f090175;
    public static final int material_label = 0x7f090176;
    public static final int material_minute_text_input = 0x7f090177;
    public static final int material_minute_tv = 0x7f090178;
    public static final int material_textinput_timepicker = 0x7f090179;
    public static final int material_timepicker_cancel_button = 0x7f09017a;
    public static final int material_timepicker_container = 0x7f09017b;
    public static final int material_timepicker_edit_text = 0x7f09017c;
    public static final int material_timepicker_mode_button = 0x7f09017d;
    public static final int material_timepicker_ok_button = 0x7f09017e;
    public static final int material_timepicker_view = 0x7f09017f;
    public static final int material_value_index = 0x7f090180;
    public static final int media_actions = 0x7f090181;
    public static final int message = 0x7f090182;
    public static final int middle = 0x7f090183;
    public static final int mini = 0x7f090184;
    public static final int mobile_navigation = 0x7f090185;
    public static final int monthSummaryToolbar = 0x7f090186;
    public static final int month_grid = 0x7f090187;
    public static final int month_navigation_bar = 0x7f090188;
    public static final int month_navigation_fragment_toggle = 0x7f090189;
    public static final int month_navigation_next = 0x7f09018a;
    public static final int month_navigation_previous = 0x7f09018b;
    public static final int month_title = 0x7f09018c;
    public static final int motion_base = 0x7f09018d;
    /**
     * The mtrl_ names run contiguously from 0x7f09018e to 0x7f0901a4, 23 entries. They sit after
     * the material_ and month_ names because 'a' < 'o' < 't' at the second character.
     */
    public static final int mtrl_anchor_parent = 0x7f09018e;
    public static final int mtrl_calendar_day_selector_frame = 0x7f09018f;
    public static final int mtrl_calendar_days_of_week = 0x7f090190;
    public static final int mtrl_calendar_frame = 0x7f090191;
    public static final int mtrl_calendar_main_pane = 0x7f090192;
    public static final int mtrl_calendar_months = 0x7f090193;
    public static final int mtrl_calendar_selection_frame = 0x7f090194;
    public static final int mtrl_calendar_text_input_frame = 0x7f090195;
    public static final int mtrl_calendar_year_selector_frame = 0x7f090196;
    public static final int mtrl_card_checked_layer_id = 0x7f090197;
    public static final int mtrl_child_content_container = 0x7f090198;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090199;
    public static final int mtrl_motion_snapshot_view = 0x7f09019a;
    public static final int mtrl_picker_fullscreen = 0x7f09019b;
    public static final int mtrl_picker_header = 0x7f09019c;
    public static final int mtrl_picker_header_selection_text = 0x7f09019d;
    public static final int mtrl_picker_header_title_and_selection = 0x7f09019e;
    public static final int mtrl_picker_header_toggle = 0x7f09019f;
    public static final int mtrl_picker_text_input_date = 0x7f0901a0;
    public static final int mtrl_picker_text_input_range_end = 0x7f0901a1;
    public static final int mtrl_picker_text_input_range_start = 0x7f0901a2;
    public static final int mtrl_picker_title_text = 0x7f0901a3;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0901a4;
    public static final int multiply = 0x7f0901a5;
    /**
     * nav_controller_view_tag (0x7f0901a6) opens the nav_ names because 'c' sorts below 'h'.
     * nav_home and nav_home_second follow at 0x7f0901a7 and 0x7f0901a8, with the shorter name
     * first.
     */
    public static final int nav_controller_view_tag = 0x7f0901a6;
    public static final int nav_home = 0x7f0901a7;
    public static final int nav_home_second = 0x7f0901a8;
    public static final int nav_host_fragment = 0x7f0901a9;
    public static final int nav_host_fragment_container = 0x7f0901aa;
    public static final int nav_review = 0x7f0901ab;
    public static final int nav_settings = 0x7f0901ac;
    public static final int nav_subjects = 0x7f0901ad;
    public static final int nav_summary = 0x7f0901ae;
    public static final int nav_tasks = 0x7f0901af;
    public static final int nav_timetable = 0x7f0901b0;
    public static final int nav_view = 0x7f0901b1;
    public static final int navigation_header_container = 0x7f0901b2;
    public static final int never = 0x7f0901b3;
    public static final int newSubjectToolbar = 0x7f0901b4;
    public static final int newTimetableToolbar = 0x7f0901b5;
    public static final int noScroll = 0x7f0901b6;
    public static final int noTimeSetLayout = 0x7f0901b7;
    public static final int noTimetableLayout = 0x7f0901b8;
    public static final int noTomorrow = 0x7f0901b9;
    public static final int none = 0x7f0901ba;
    public static final int normal = 0x7f0901bb;
    public static final int notification_background = 0x7f0901bc;
    public static final int notification_main_column = 0x7f0901bd;
    public static final int notification_main_column_container = 0x7f0901be;
    public static final int npHours = 0x7f0901bf;
    public static final int npMinutes = 0x7f0901c0;
    /**
     * numTomorrowSubjects (0x7f0901c1) follows npMinutes because 'p' (112) is below 'u' (117) at
     * the second character.
     */
    public static final int numTomorrowSubjects = 0x7f0901c1;
    public static final int off = 0x7f0901c2;
    public static final int on = 0x7f0901c3;
    public static final int outline = 0x7f0901c4;
    public static final int outward = 0x7f0901c5;
    public static final int packed = 0x7f0901c6;
    public static final int parallax = 0x7f0901c7;
    public static final int parent = 0x7f0901c8;
    public static final int parentPanel = 0x7f0901c9;
    public static final int parentRelative = 0x7f0901ca;
    public static final int parent_matrix = 0x7f0901cb;
    public static final int password_toggle = 0x7f0901cc;
    public static final int path = 0x7f0901cd;
    public static final int pathRelative = 0x7f0901ce;
    public static final int peekHeight = 0x7f0901cf;
    public static final int percent = 0x7f0901d0;
    /**
     * The three pieChart names are consecutive, 0x7f0901d1 to 0x7f0901d3, ordered Incomplete,
     * Summary, Today by their first differing letter.
     */
    public static final int pieChartIncomplete = 0x7f0901d1;
    public static final int pieChartSummary = 0x7f0901d2;
    public static final int pieChartToday = 0x7f0901d3;
    public static final int pin = 0x7f0901d4;
    public static final int position = 0x7f0901d5;
    public static final int postLayout = 0x7f0901d6;
    public static final int progress = 0x7f0901d7;
    public static final int progressBar = 0x7f0901d8;
    public static final int progressBarLayout = 0x7f0901d9;
    public static final int progressBarMonth = 0x7f0901da;
    public static final int progressBarMonthSummary = 0x7f0901db;
    public static final int progressBarWeekSummary = 0x7f0901dc;
    public static final int progress_circular = 0x7f0901dd;
    public static final int progress_horizontal = 0x7f0901de;
    public static final int radio = 0x7f0901df;
    public static final int ratio = 0x7f0901e0;
    /**
     * The rb names form a contiguous block of seven, 0x7f0901e1 to 0x7f0901e7, again in
     * alphabetical day order: Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday.
     */
    public static final int rbFriday = 0x7f0901e1;
    public static final int rbMonday = 0x7f0901e2;
    public static final int rbSaturday = 0x7f0901e3;
    public static final int rbSunday = 0x7f0901e4;
    public static final int rbThursday = 0x7f0901e5;
    public static final int rbTuesday = 0x7f0901e6;
    public static final int rbWednesday = 0x7f0901e7;
    public static final int rectangles = 0x7f0901e8;
    /**
     * The recycler-prefixed names run contiguously from 0x7f0901e9 to 0x7f090209, 33 entries, with
     * recycler_topics last.
     */
    public static final int recyclerDashboardIncomplete = 0x7f0901e9;
    public static final int recyclerDashboardLayout = 0x7f0901ea;
    public static final int recyclerDashboardMainLayout = 0x7f0901eb;
    public static final int recyclerEditStudyTime = 0x7f0901ec;
    public static final int recyclerIncompleteDashboard = 0x7f0901ed;
    public static final int recyclerMonthSummary = 0x7f0901ee;
    public static final int recyclerNewStudyTime = 0x7f0901ef;
    public static final int recyclerReview = 0x7f0901f0;
    public static final int recyclerSubjectTopics = 0x7f0901f1;
    public static final int recyclerSubjects = 0x7f0901f2;
    public static final int recyclerSubjectsDialog = 0x7f0901f3;
    public static final int recyclerSummary = 0x7f0901f4;
    public static final int recyclerTaskTopics = 0x7f0901f5;
    public static final int recyclerTasks = 0x7f0901f6;
    public static final int recyclerTasksSubjects = 0x7f0901f7;
    /**
     * Day and non-day suffixes interleave here: Friday is 0x7f0901f8, Layout 0x7f0901f9,
     * MainLayout 0x7f0901fa and Monday 0x7f0901fb. Today (0x7f0901ff) sits between Thursday
     * (0x7f0901fe) and Tuesday (0x7f090200).
     */
    public static final int recyclerTimetableFriday = 0x7f0901f8;
    public static final int recyclerTimetableLayout = 0x7f0901f9;
    public static final int recyclerTimetableMainLayout = 0x7f0901fa;
    public static final int recyclerTimetableMonday = 0x7f0901fb;
    public static final int recyclerTimetableSaturday = 0x7f0901fc;
    public static final int recyclerTimetableSunday = 0x7f0901fd;
    public static final int recyclerTimetableThursday = 0x7f0901fe;
    public static final int recyclerTimetableToday = 0x7f0901ff;
    public static final int recyclerTimetableTuesday = 0x7f090200;
    public static final int recyclerTimetableWednesday = 0x7f090201;
    public static final int recyclerTodayDashboard = 0x7f090202;
    public static final int recyclerTomorrow = 0x7f090203;
    public static final int recyclerTomorrowDashboard = 0x7f090204;
    /**
     * The recyclerWeek names follow the spelling of the number word, not its value. Four is
     * 0x7f090205, One 0x7f090206, Three 0x7f090207 and Two 0x7f090208.
     */
    public static final int recyclerWeekFour = 0x7f090205;
    public static final int recyclerWeekOne = 0x7f090206;
    public static final int recyclerWeekThree = 0x7f090207;
    public static final int recyclerWeekTwo = 0x7f090208;
    /**
     * recycler_topics follows recyclerWeekTwo because '_' (95) sorts above every uppercase letter,
     * including 'W' (87). It still precedes relativeLayoutMonthSummary because 'c' is below 'l' at
     * the third character.
     */
    public static final int recycler_topics = 0x7f090209;
    public static final int relativeLayoutMonthSummary = 0x7f09020a;
    public static final int reverseSawtooth = 0x7f09020b;
    public static final int reviewToolbar = 0x7f09020c;
    public static final int rgDays = 0x7f09020d;
    public static final int right = 0x7f09020e;
    public static final int rightToLeft = 0x7f09020f;
    public static final int right_icon = 0x7f090210;
    public static final int right_side = 0x7f090211;
    /**
     * The rl names are contiguous from 0x7f090212 to 0x7f09021e, 13 entries.
     */
    public static final int rlAttachSubject = 0x7f090212;
    public static final int rlBar = 0x7f090213;
    public static final int rlButtons = 0x7f090214;
    public static final int rlCompleted = 0x7f090215;
    public static final int rlDuration = 0x7f090216;
    public static final int rlMainLayout = 0x7f090217;
    public static final int rlNoSubjectsLayout = 0x7f090218;
    public static final int rlNoTasks = 0x7f090219;
    public static final int rlSubject = 0x7f09021a;
    public static final int rlSubjectName = 0x7f09021b;
    public static final int rlTaskDescription = 0x7f09021c;
    public static final int rlTime = 0x7f09021d;
    public static final int rlTopic = 0x7f09021e;
    /**
     * rounded (0x7f09021f) comes before row_index_key (0x7f090220) because 'u' (117) is below 'w'
     * (119) at the third character.
     */
    public static final int rounded = 0x7f09021f;
    public static final int row_index_key = 0x7f090220;
    public static final int save_non_transition_alpha = 0x7f090221;
    public static final int save_overlay_view = 0x7f090222;
    public static final int sawtooth = 0x7f090223;
    public static final int scale = 0x7f090224;
    public static final int screen = 0x7f090225;
    public static final int scroll = 0x7f090226;
    public static final int scrollIndicatorDown = 0x7f090227;
    public static final int scrollIndicatorUp = 0x7f090228;
    public static final int scrollView = 0x7f090229;
    public static final int scrollable = 0x7f09022a;
    public static final int search_badge = 0x7f09022b;
    public static final int search_bar = 0x7f09022c;
    public static final int search_button = 0x7f09022d;
    public static final int search_close_btn = 0x7f09022e;
    public static final int search_edit_frame = 0x7f09022f;
    public static final int search_go_btn = 0x7f090230;
    public static final int search_mag_icon = 0x7f090231;
    public static final int search_plate = 0x7f090232;
    public static final int search_src_text = 0x7f090233;
    public static final int search_voice_btn = 0x7f090234;
    public static final int select_dialog_listview = 0x7f090235;
    public static final int selected = 0x7f090236;
    public static final int selection_type = 0x7f090237;
    public static final int shortcut = 0x7f090238;
    public static final int showCustom = 0x7f090239;
    public static final int showHome = 0x7f09023a;
    public static final int showTitle = 0x7f09023b;
    public static final int showingTomorrow = 0x7f09023c;
    public static final int sin = 0x7f09023d;
    public static final int skipCollapsed = 0x7f09023e;
    public static final int slide = 0x7f09023f;
    public static final int sliding_tabs = 0x7f090240;
    public static final int sliding_tabsReview = 0x7f090241;
    public static final int smallLabel = 0x7f090242;
    public static final int snackbar_action = 0x7f090243;
    public static final int snackbar_text = 0x7f090244;
    public static final int snap = 0x7f090245;
    public static final int snapMargins = 0x7f090246;
    public static final int spacer = 0x7f090247;
    public static final int spline = 0x7f090248;
    public static final int split_action_bar = 0x7f090249;
    public static final int spread = 0x7f09024a;
    public static final int spread_inside = 0x7f09024b;
    public static final int square = 0x7f09024c;
    public static final int src_atop = 0x7f09024d;
    public static final int src_in = 0x7f09024e;
    public static final int src_over = 0x7f09024f;
    public static final int standard = 0x7f090250;
    public static final int start = 0x7f090251;
    public static final int startHorizontal = 0x7f090252;
    /**
     * startStudyToolbar (0x7f090253) sits between startHorizontal and startToEnd because 'H' (72)
     * < 'S' (83) < 'T' (84).
     */
    public static final int startStudyToolbar = 0x7f090253;
    public static final int startToEnd = 0x7f090254;
    public static final int startVertical = 0x7f090255;
    public static final int staticLayout = 0x7f090256;
    public static final int staticPostLayout = 0x7f090257;
    public static final int status_bar_latest_event_content = 0x7f090258;
    public static final int stop = 0x7f090259;
    public static final int stretch = 0x7f09025a;
    public static final int subjectColor = 0x7f09025b;
    public static final int subjectCompleteIncompleteToolbar = 0x7f09025c;
    public static final int subjectName = 0x7f09025d;
    public static final int subjectNameStart = 0x7f09025e;
    public static final int submenuarrow = 0x7f09025f;
    public static final int submit_area = 0x7f090260;
    public static final int tabMode = 0x7f090261;
    /**
     * The tag_ names are consecutive from 0x7f090262 to 0x7f090269. They sit after tabMode because
     * 'b' is below 'g' at the third character.
     */
    public static final int tag_accessibility_actions = 0x7f090262;
    public static final int tag_accessibility_clickable_spans = 0x7f090263;
    public static final int tag_accessibility_heading = 0x7f090264;
    public static final int tag_accessibility_pane_title = 0x7f090265;
    public static final int tag_screen_reader_focusable = 0x7f090266;
    public static final int tag_transition_group = 0x7f090267;
    public static final int tag_unhandled_key_event_manager = 0x7f090268;
    public static final int tag_unhandled_key_listeners = 0x7f090269;
    public static final int taskDescription = 0x7f09026a;
    public static final int test_checkbox_android_button_tint = 0x7f09026b;
    public static final int test_checkbox_app_button_tint = 0x7f09026c;
    public static final int test_radiobutton_android_button_tint = 0x7f09026d;
    public static final int test_radiobutton_app_button_tint = 0x7f09026e;
    public static final int text = 0x7f09026f;
    public static final int text2 = 0x7f090270;
    public static final int textEnd = 0x7f090271;
    public static final int textSpacerNoButtons = 0x7f090272;
    public static final int textSpacerNoTitle = 0x7f090273;
    public static final int textStart = 0x7f090274;
    public static final int textTop = 0x7f090275;
    public static final int text_input_end_icon = 0x7f090276;
    public static final int text_input_error_icon = 0x7f090277;
    public static final int text_input_start_icon = 0x7f090278;
    public static final int textinput_counter = 0x7f090279;
    public static final int textinput_error = 0x7f09027a;
    public static final int textinput_helper_text = 0x7f09027b;
    public static final int textinput_placeholder = 0x7f09027c;
    public static final int textinput_prefix_text = 0x7f09027d;
    public static final int textinput_suffix_text = 0x7f09027e;
    /**
     * time (0x7f09027f) precedes timeLeft (0x7f090280) by the prefix rule. title follows at
     * 0x7f090281 because 'm' (109) is below 't' (116).
     */
    public static final int time = 0x7f09027f;
    public static final int timeLeft = 0x7f090280;
    public static final int title = 0x7f090281;
    public static final int titleDividerNoCustom = 0x7f090282;
    public static final int title_template = 0x7f090283;
    public static final int toggle = 0x7f090284;
    public static final int toolbar = 0x7f090285;
    public static final int top = 0x7f090286;
    public static final int topPanel = 0x7f090287;
    public static final int topicsToolbar = 0x7f090288;
    public static final int touch_outside = 0x7f090289;
    public static final int transitionToEnd = 0x7f09028a;
    public static final int transitionToStart = 0x7f09028b;
    public static final int transition_current_scene = 0x7f09028c;
    public static final int transition_layout_save = 0x7f09028d;
    public static final int transition_position = 0x7f09028e;
    public static final int transition_scene_layoutid_cache = 0x7f09028f;
    public static final int transition_transform = 0x7f090290;
    public static final int triangle = 0x7f090291;
    /**
     * The tv-prefixed names run contiguously from 0x7f090292 to 0x7f0902d4, 67 entries. This makes
     * them the largest same-prefix run after btn, which has 63.
     */
    public static final int tvAbout = 0x7f090292;
    public static final int tvAddTime = 0x7f090293;
    public static final int tvAddTimeHint = 0x7f090294;
    public static final int tvClearTasks = 0x7f090295;
    public static final int tvClearTasksHint = 0x7f090296;
    public static final int tvCompletePercent = 0x7f090297;
    public static final int tvCompleted = 0x7f090298;
    public static final int tvDay = 0x7f090299;
    public static final int tvDescription = 0x7f09029a;
    public static final int tvDeveloper = 0x7f09029b;
    public static final int tvDuration = 0x7f09029c;
    public static final int tvDurationCompleted = 0x7f09029d;
    public static final int tvDurationIncomplete = 0x7f09029e;
    public static final int tvDurationSummary = 0x7f09029f;
    public static final int tvEndTime = 0x7f0902a0;
    public static final int tvFinishedStudying = 0x7f0902a1;
    /**
     * The day-labelled tv names are scattered through the tv run rather than grouped:
     * tvFridayTimetable is 0x7f0902a2, tvMondayTimetable 0x7f0902a9 and tvWednesdayTimetable
     * 0x7f0902d3. Each takes its place by the full name.
     */
    public static final int tvFridayTimetable = 0x7f0902a2;
    public static final int tvHours = 0x7f0902a3;
    public static final int tvIncomplete = 0x7f0902a4;
    public static final int tvIncompleteTasks = 0x7f0902a5;
    public static final int tvIncompleteTopics = 0x7f0902a6;
    public static final int tvLogo = 0x7f0902a7;
    public static final int tvMinutes = 0x7f0902a8;
    public static final int tvMondayTimetable = 0x7f0902a9;
    public static final int tvMonth = 0x7f0902aa;
    public static final int tvMonthComplete = 0x7f0902ab;
    public static final int tvMonthCompletePercent = 0x7f0902ac;
    public static final int tvMonthIncomplete = 0x7f0902ad;
    public static final int tvMonthSubject = 0x7f0902ae;
    public static final int tvNewSubject = 0x7f0902af;
    public static final int tvNewTask = 0x7f0902b0;
    public static final int tvNoTopics = 0x7f0902b1;
    public static final int tvNotificationSound = 0x7f0902b2;
    public static final int tvNotificationSoundHint = 0x7f0902b3;
    public static final int tvSaturdayTimetable = 0x7f0902b4;
    public static final int tvSignIn = 0x7f0902b5;
    public static final int tvSignInInfo = 0x7f0902b6;
    public static final int tvSignInStatus = 0x7f0902b7;
    public static final int tvStartTime = 0x7f0902b8;
    public static final int tvSubject = 0x7f0902b9;
    public static final int tvSubjectName = 0x7f0902ba;
    public static final int tvSummarySubject = 0x7f0902bb;
    public static final int tvSundayTimetable = 0x7f0902bc;
    public static final int tvSync = 0x7f0902bd;
    public static final int tvSyncDetails = 0x7f0902be;
    public static final int tvThursdayTimetable = 0x7f0902bf;
    public static final int tvTime = 0x7f0902c0;
    public static final int tvTimeFormat = 0x7f0902c1;
    public static final int tvTimeFormatHint = 0x7f0902c2;
    public static final int tvToday = 0x7f0902c3;
    /**
     * tvTommorow (0x7f0902c4) lies between tvToday and tvToolbarComplete because, at the fifth
     * character, 'd' < 'm' < 'o'.
     */
    public static final int tvTommorow = 0x7f0902c4;
    /**
     * The tvToolbar names are consecutive from 0x7f0902c5 to 0x7f0902cc. tvToolbarMonth precedes
     * tvToolbarMonthReview, and tvToolbarYear precedes tvToolbarYearReview, by the prefix rule.
     */
    public static final int tvToolbarComplete = 0x7f0902c5;
    public static final int tvToolbarCompletePercent = 0x7f0902c6;
    public static final int tvToolbarIncomplete = 0x7f0902c7;
    public static final int tvToolbarMonth = 0x7f0902c8;
    public static final int tvToolbarMonthReview = 0x7f0902c9;
    public static final int tvToolbarSubject = 0x7f0902ca;
    public static final int tvToolbarYear = 0x7f0902cb;
    public static final int tvToolbarYearReview = 0x7f0902cc;
    public static final int tvTopics = 0x7f0902cd;
    public static final int tvTotal = 0x7f0902ce;
    public static final int tvTotalTitle = 0x7f0902cf;
    public static final int tvTuesdayTimetable = 0x7f0902d0;
    public static final int tvValue = 0x7f0902d1;
    public static final int tvVersion = 0x7f0902d2;
    public static final int tvWednesdayTimetable = 0x7f0902d3;
    public static final int tvYear = 0x7f0902d4;
    /**
     * unchecked (0x7f0902d5) follows tvYear because 'u' sorts after 't'. The remaining names rise
     * to the table's end without gaps.
     */
    public static final int unchecked = 0x7f0902d5;
    public static final int uniform = 0x7f0902d6;
    public static final int unlabeled = 0x7f0902d7;
    public static final int up = 0x7f0902d8;
    public static final int useLogo = 0x7f0902d9;
    /**
     * view, view1, view2, viewLine1, viewPager, viewPagerReview and view_offset_helper run from
     * 0x7f0902da to 0x7f0902e0. After the bare name, digits (48 to 57) sort below uppercase
     * letters (65 to 90), and those sort below '_' (95).
     */
    public static final int view = 0x7f0902da;
    public static final int view1 = 0x7f0902db;
    public static final int view2 = 0x7f0902dc;
    public static final int viewLine1 = 0x7f0902dd;
    public static final int viewPager = 0x7f0902de;
    public static final int viewPagerReview = 0x7f0902df;
    public static final int view_offset_helper = 0x7f0902e0;
    public static final int visible = 0x7f0902e1;
    public static final int visible_removing_fragment_view_tag = 0x7f0902e2;
    public static final int wide = 0x7f0902e3;
    public static final int withText = 0x7f0902e4;
    public static final int withinBounds = 0x7f0902e5;
    public static final int wrap = 0x7f0902e6;
    public static final int wrap_content = 0x7f0902e7;
    /**
     * The zero names follow the spelling of the number word: zeroFour (0x7f0902e8) is below
     * zeroOne (0x7f0902e9), zeroThree (0x7f0902ea) and zeroTwo (0x7f0902eb). zero_corner_chip
     * comes after all of them because '_' sorts above uppercase letters.
     */
    public static final int zeroFour = 0x7f0902e8;
    public static final int zeroOne = 0x7f0902e9;
    public static final int zeroThree = 0x7f0902ea;
    public static final int zeroTwo = 0x7f0902eb;
    /**
     * This is the highest value, 0x7f0902ec, which is 2131296256 + 748 = 2131297004. That is below
     * Integer.MAX_VALUE (2147483647), so every constant is a positive int. A new name that sorts
     * after this one could take 0x7f0902ed without changing any existing value.
     */
    public static final int zero_corner_chip = 0x7f0902ec;
}
