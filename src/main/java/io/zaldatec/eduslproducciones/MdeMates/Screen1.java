/*
 * Builds the app's only screen as a runtime form that hosts a web viewer, a bottom navigation bar,
 * two notifiers, a network checker, a clock and a push-notification component. Startup has two
 * phases. run(CallContext) either applies each property and handler at once when the runtime's
 * REPL flag is set, or queues components, events, globals and after-creation promises in lists on
 * the instance. $define then replays those queues in declaration order, creating components,
 * binding globals, forcing deferred setters and finally firing Initialize. At run time
 * dispatchEvent finds a handler by its "Component$Event" symbol in formEnvironment, and the
 * handlers keep the selected navigation item, the viewer's URL and the exit confirmation in step.
 */
package io.zaldatec.eduslproducciones.MdeMates;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.KodularBottomNavigation;
import com.google.appinventor.components.runtime.Network;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.PushNotifications;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import gnu.mapping.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.kawa.istrings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Runnable is implemented so that run() can drive the first startup phase with a Kawa CallContext.
 * The Form base class calls $define and dispatchEvent.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Symbols used as names by the runtime. Components, properties, methods and handlers are all
   * looked up by these names, so each string must match the field, property or handler it refers
   * to exactly. Every symbol is built once in the static block below.
   */
  static final SimpleSymbol SYM_ANY;
  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  static final SimpleSymbol SYM_GET_SIMPLE_NAME;
  /**
   * Each FString holds a fully qualified component class name. $define passes it to Invoke.make as
   * the component type. The *_REPL twins hold the same names and are used only on the REPL path in
   * run.
   */
  static final FString TYPE_PUSH_NOTIFICATIONS;
  static final SimpleSymbol SYM_ONE_SIGNAL_APP_ID;
  static final SimpleSymbol SYM_PUSH_NOTIFICATIONS1;
  static final FString TYPE_PUSH_NOTIFICATIONS_REPL;
  static final FString TYPE_NOTIFIER2;
  /**
   * This color constant holds the same two words as COLOR_SELECTED, COLOR_NAVIGATION_BAR,
   * COLOR_ACCENT and COLOR_ABOUT_SCREEN_BACKGROUND, so all of those properties get one shared
   * color. Changing one of them alone breaks that match.
   */
  static final IntNum COLOR_NOTIFIER_BACKGROUND;
  static final SimpleSymbol SYM_BACKGROUND_COLOR;
  static final FString TYPE_NOTIFIER2_REPL;
  static final FString TYPE_CLOCK;
  /**
   * Clock1's TimerInterval, in milliseconds under the runtime's Clock component. It is set by both
   * clock setters.
   */
  static final IntNum NUM_TIMER_INTERVAL;
  static final SimpleSymbol SYM_TIMER_INTERVAL;
  static final SimpleSymbol SYM_TIMER_ALWAYS_FIRES;
  static final FString TYPE_CLOCK_REPL;
  static final FString TYPE_NETWORK;
  static final FString TYPE_NETWORK_REPL;
  static final SimpleSymbol SYM_AFTER_CHOOSING;
  static final SimpleSymbol SYM_NOTIFIER1_AFTER_CHOOSING;
  /**
   * Type list (any any) passed with the "=" primitive when AfterChoosing compares the chosen
   * button text. The runtime uses a type list to coerce arguments. The file name and position
   * stored in each pair only tag where the call came from.
   */
  static final PairWithPosition POS_CHOICE_EQUAL;
  static final SimpleSymbol SYM_CHOICE;
  static final FString TYPE_NOTIFIER1;
  static final FString TYPE_NOTIFIER1_REPL;
  static final SimpleSymbol SYM_ITEM_SELECTED;
  static final SimpleSymbol SYM_BOTTOM_NAVIGATION1_ITEM_SELECTED;
  static final SimpleSymbol SYM_TEXT;
  /**
   * One-element (text) type lists, one for each GoToUrl call in ItemSelected. The POS_ID_EQUAL_*
   * lists that follow are (any any) lists for comparing the selected item id with 1 to 4.
   */
  static final PairWithPosition POS_GO_TO_PROFILE;
  static final PairWithPosition POS_ID_EQUAL_4;
  static final PairWithPosition POS_GO_TO_LOGIN;
  static final PairWithPosition POS_ID_EQUAL_3;
  static final PairWithPosition POS_GO_TO_COURSES;
  static final PairWithPosition POS_ID_EQUAL_2;
  static final PairWithPosition POS_GO_TO_HOME;
  static final SimpleSymbol SYM_GO_TO_URL;
  static final PairWithPosition POS_ID_EQUAL_1;
  static final SimpleSymbol SYM_ID;
  static final FString TYPE_BOTTOM_NAVIGATION;
  static final IntNum COLOR_UNSELECTED;
  static final SimpleSymbol SYM_UNSELECTED_COLOR;
  static final IntNum COLOR_SELECTED;
  static final SimpleSymbol SYM_SELECTED_COLOR;
  static final FString TYPE_BOTTOM_NAVIGATION_REPL;
  static final SimpleSymbol SYM_PROGRESS_CHANGED;
  static final SimpleSymbol SYM_WEB_VIEWER1_PROGRESS_CHANGED;
  static final SimpleSymbol SYM_USE_EXTERNAL_BROWSER;
  /**
   * Type list (text text) for the "contains" primitive in ProgressChanged. The first argument is
   * the current URL and the second is the substring searched for.
   */
  static final PairWithPosition POS_URL_CONTAINS;
  static final FString TYPE_WEB_VIEWER;
  static final SimpleSymbol SYM_ZOOM_ENABLED;
  static final SimpleSymbol SYM_ZOOM_DISPLAY;
  static final FString TYPE_WEB_VIEWER_REPL;
  static final SimpleSymbol SYM_BACK_PRESSED;
  static final SimpleSymbol SYM_SCREEN1_BACK_PRESSED;
  static final SimpleSymbol SYM_BOOLEAN;
  /**
   * Five-element type list (text text text text boolean). It must line up one-to-one with the five
   * arguments that BackPressed builds for ShowChooseDialog.
   */
  static final PairWithPosition POS_SHOW_CHOOSE_DIALOG;
  static final SimpleSymbol SYM_SHOW_CHOOSE_DIALOG;
  static final SimpleSymbol SYM_NOTIFIER1;
  static final PairWithPosition POS_BACK_AT_HOME;
  static final SimpleSymbol SYM_GO_BACK;
  static final PairWithPosition POS_BACK_NOT_HOME;
  static final SimpleSymbol SYM_HOME_URL;
  static final SimpleSymbol SYM_INITIALIZE;
  static final SimpleSymbol SYM_SCREEN1_INITIALIZE;
  static final SimpleSymbol SYM_NUMBER;
  /**
   * The (number) type lists go with SelectItem calls. The *_URL_EQUAL lists are (any any) lists
   * for comparing CurrentUrl with a fixed page address in Initialize.
   */
  static final PairWithPosition POS_SELECT_HOME;
  static final PairWithPosition POS_HOME_URL_EQUAL;
  static final PairWithPosition POS_SELECT_PROFILE;
  static final PairWithPosition POS_PROFILE_URL_EQUAL;
  static final PairWithPosition POS_SELECT_COURSES;
  static final PairWithPosition POS_COURSES_URL_EQUAL;
  static final PairWithPosition POS_SELECT_LOGIN;
  static final PairWithPosition POS_LOGIN_URL_EQUAL;
  static final SimpleSymbol SYM_CURRENT_URL;
  /**
   * Four-element type list (text text boolean text). It matches the message, title, flag and icon
   * passed to ShowSpinningProgress when there is no connection.
   */
  static final PairWithPosition POS_SHOW_SPINNING_PROGRESS;
  static final SimpleSymbol SYM_SHOW_SPINNING_PROGRESS;
  static final SimpleSymbol SYM_NOTIFIER2;
  static final SimpleSymbol SYM_TIMER_ENABLED;
  static final SimpleSymbol SYM_CLOCK1;
  static final SimpleSymbol SYM_IS_CONNECTED;
  static final SimpleSymbol SYM_NETWORK1;
  /**
   * Type lists (number text text) for AddItem(id, title, icon). There is one list for each of the
   * four items added in Initialize.
   */
  static final PairWithPosition POS_ADD_ITEM_4;
  static final IntNum NUM_FOUR;
  static final PairWithPosition POS_ADD_ITEM_3;
  static final IntNum NUM_THREE;
  static final PairWithPosition POS_ADD_ITEM_2;
  static final PairWithPosition POS_ADD_ITEM_1;
  static final IntNum NUM_ONE;
  static final SimpleSymbol SYM_ADD_ITEM;
  static final PairWithPosition POS_SELECT_ITEM_START;
  static final IntNum NUM_TWO;
  static final SimpleSymbol SYM_SELECT_ITEM;
  static final SimpleSymbol SYM_VISIBLE;
  static final SimpleSymbol SYM_BOTTOM_NAVIGATION1;
  static final PairWithPosition POS_START_VALUE_EQUAL;
  static final SimpleSymbol SYM_FOLLOW_LINKS;
  static final SimpleSymbol SYM_WEB_VIEWER1;
  static final SimpleSymbol SYM_VERSION_NAME;
  /**
   * VersionCode given to the form. It is set next to the VersionName string in both the REPL
   * branch of run and appPropertiesThunk.
   */
  static final IntNum NUM_VERSION_CODE;
  static final SimpleSymbol SYM_VERSION_CODE;
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_THEME;
  static final SimpleSymbol SYM_SPLASH_ICON;
  static final SimpleSymbol SYM_SHOW_OPTIONS_MENU;
  static final IntNum COLOR_PRIMARY_DARK;
  static final SimpleSymbol SYM_PRIMARY_COLOR_DARK;
  static final IntNum COLOR_PRIMARY;
  static final SimpleSymbol SYM_PRIMARY_COLOR;
  static final SimpleSymbol SYM_PACKAGE_NAME;
  static final IntNum COLOR_NAVIGATION_BAR;
  static final SimpleSymbol SYM_NAVIGATION_BAR_COLOR;
  static final SimpleSymbol SYM_ICON;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_APP_ID;
  static final IntNum COLOR_ACCENT;
  static final SimpleSymbol SYM_ACCENT_COLOR;
  static final SimpleSymbol SYM_ABOUT_SCREEN_TITLE;
  static final IntNum COLOR_ABOUT_SCREEN_BACKGROUND;
  static final SimpleSymbol SYM_ABOUT_SCREEN_BACKGROUND_COLOR;
  static final SimpleSymbol SYM_ABOUT_SCREEN;
  /**
   * Name under which $define binds the null global. nullValueThunk supplies its value.
   */
  static final SimpleSymbol SYM_THE_NULL_VALUE;
  static final SimpleSymbol SYM_GET_MESSAGE;
  static final SimpleSymbol SYM_SCREEN1;

  static {
    // A failure while building any constant is rethrown unchecked through rethrow. Java then
    // surfaces it as a class-initialization error, and the class becomes unusable.
    try {
      // readResolve swaps the new symbol for its interned instance. This lets lookups by name from
      // other code match these symbols.
      SYM_ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      TYPE_PUSH_NOTIFICATIONS = new FString("com.google.appinventor.components.runtime.PushNotifications");
      SYM_ONE_SIGNAL_APP_ID = (SimpleSymbol) new SimpleSymbol("OneSignalAppId").readResolve();
      SYM_PUSH_NOTIFICATIONS1 = (SimpleSymbol) new SimpleSymbol("Push_Notifications1").readResolve();
      TYPE_PUSH_NOTIFICATIONS_REPL = new FString("com.google.appinventor.components.runtime.PushNotifications");
      TYPE_NOTIFIER2 = new FString("com.google.appinventor.components.runtime.Notifier");
      COLOR_NOTIFIER_BACKGROUND = IntNum.make(new int[] {-19920380, 0});
      SYM_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      TYPE_NOTIFIER2_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
      TYPE_CLOCK = new FString("com.google.appinventor.components.runtime.Clock");
      NUM_TIMER_INTERVAL = IntNum.make(300);
      SYM_TIMER_INTERVAL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
      SYM_TIMER_ALWAYS_FIRES = (SimpleSymbol) new SimpleSymbol("TimerAlwaysFires").readResolve();
      TYPE_CLOCK_REPL = new FString("com.google.appinventor.components.runtime.Clock");
      TYPE_NETWORK = new FString("com.google.appinventor.components.runtime.Network");
      TYPE_NETWORK_REPL = new FString("com.google.appinventor.components.runtime.Network");
      SYM_AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
      SYM_NOTIFIER1_AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
      // Lists are built from the tail inward. The inner call makes the last element over
      // LList.Empty, and the outer call prepends the first element, which gives the two-element
      // list (any any).
      POS_CHOICE_EQUAL = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          262247),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          262242);
      SYM_CHOICE = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
      TYPE_NOTIFIER1 = new FString("com.google.appinventor.components.runtime.Notifier");
      TYPE_NOTIFIER1_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
      SYM_ITEM_SELECTED = (SimpleSymbol) new SimpleSymbol("ItemSelected").readResolve();
      SYM_BOTTOM_NAVIGATION1_ITEM_SELECTED = (SimpleSymbol) new SimpleSymbol("Bottom_Navigation1$ItemSelected").readResolve();
      SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      POS_GO_TO_PROFILE = PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          234375);
      POS_ID_EQUAL_4 = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          234226),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          234221);
      POS_GO_TO_LOGIN = PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          234124);
      POS_ID_EQUAL_3 = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          234003),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          233998);
      POS_GO_TO_COURSES = PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          233901);
      POS_ID_EQUAL_2 = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          233779),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          233774);
      POS_GO_TO_HOME = PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          233677);
      SYM_GO_TO_URL = (SimpleSymbol) new SimpleSymbol("GoToUrl").readResolve();
      POS_ID_EQUAL_1 = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          233563),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          233558);
      SYM_ID = (SimpleSymbol) new SimpleSymbol("$id").readResolve();
      TYPE_BOTTOM_NAVIGATION = new FString("com.google.appinventor.components.runtime.KodularBottomNavigation");
      COLOR_UNSELECTED = IntNum.make(new int[] {-6381922, 0});
      SYM_UNSELECTED_COLOR = (SimpleSymbol) new SimpleSymbol("UnselectedColor").readResolve();
      COLOR_SELECTED = IntNum.make(new int[] {-19920380, 0});
      SYM_SELECTED_COLOR = (SimpleSymbol) new SimpleSymbol("SelectedColor").readResolve();
      TYPE_BOTTOM_NAVIGATION_REPL = new FString("com.google.appinventor.components.runtime.KodularBottomNavigation");
      SYM_PROGRESS_CHANGED = (SimpleSymbol) new SimpleSymbol("ProgressChanged").readResolve();
      SYM_WEB_VIEWER1_PROGRESS_CHANGED = (SimpleSymbol) new SimpleSymbol("Web_Viewer1$ProgressChanged").readResolve();
      SYM_USE_EXTERNAL_BROWSER = (SimpleSymbol) new SimpleSymbol("UseExternalBrowser").readResolve();
      POS_URL_CONTAINS = PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          188557),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          188551);
      TYPE_WEB_VIEWER = new FString("com.google.appinventor.components.runtime.WebViewer");
      SYM_ZOOM_ENABLED = (SimpleSymbol) new SimpleSymbol("ZoomEnabled").readResolve();
      SYM_ZOOM_DISPLAY = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
      TYPE_WEB_VIEWER_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      SYM_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      SYM_SCREEN1_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("Screen1$BackPressed").readResolve();
      SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      // Five levels of nesting produce (text text text text boolean). The innermost call makes the
      // final boolean element.
      POS_SHOW_CHOOSE_DIALOG = PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_BOOLEAN, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          135862),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          135857),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          135852),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          135847),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          135841);
      SYM_SHOW_CHOOSE_DIALOG = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
      SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      POS_BACK_AT_HOME = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          135622),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          135617);
      SYM_GO_BACK = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
      POS_BACK_NOT_HOME = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          135318),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          135313);
      SYM_HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SYM_SCREEN1_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
      SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      POS_SELECT_HOME = PairWithPosition.make(SYM_NUMBER, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          129294);
      POS_HOME_URL_EQUAL = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          129196),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          129191);
      POS_SELECT_PROFILE = PairWithPosition.make(SYM_NUMBER, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          129053);
      POS_PROFILE_URL_EQUAL = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128955),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128950);
      POS_SELECT_COURSES = PairWithPosition.make(SYM_NUMBER, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128777);
      POS_COURSES_URL_EQUAL = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128679),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128674);
      POS_SELECT_LOGIN = PairWithPosition.make(SYM_NUMBER, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128528);
      POS_LOGIN_URL_EQUAL = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128430),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128425);
      SYM_CURRENT_URL = (SimpleSymbol) new SimpleSymbol("CurrentUrl").readResolve();
      // The nesting yields (text text boolean text): the message, the title, a flag, and the icon
      // file name last.
      POS_SHOW_SPINNING_PROGRESS = PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_BOOLEAN,
          PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128283),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128275),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128270),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          128264);
      SYM_SHOW_SPINNING_PROGRESS = (SimpleSymbol) new SimpleSymbol("ShowSpinningProgress").readResolve();
      SYM_NOTIFIER2 = (SimpleSymbol) new SimpleSymbol("Notifier2").readResolve();
      SYM_TIMER_ENABLED = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
      SYM_CLOCK1 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      SYM_IS_CONNECTED = (SimpleSymbol) new SimpleSymbol("IsConnected").readResolve();
      SYM_NETWORK1 = (SimpleSymbol) new SimpleSymbol("Network1").readResolve();
      // The tail-first nesting yields (number text text) for the id, title and icon of an AddItem
      // call.
      POS_ADD_ITEM_4 = PairWithPosition.make(SYM_NUMBER,
          PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127921),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127916),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127908);
      NUM_FOUR = IntNum.make(4);
      POS_ADD_ITEM_3 = PairWithPosition.make(SYM_NUMBER,
          PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127801),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127796),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127788);
      NUM_THREE = IntNum.make(3);
      POS_ADD_ITEM_2 = PairWithPosition.make(SYM_NUMBER,
          PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127685),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127680),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127672);
      POS_ADD_ITEM_1 = PairWithPosition.make(SYM_NUMBER,
          PairWithPosition.make(SYM_TEXT,
          PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127565),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127560),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127552);
      NUM_ONE = IntNum.make(1);
      SYM_ADD_ITEM = (SimpleSymbol) new SimpleSymbol("AddItem").readResolve();
      POS_SELECT_ITEM_START = PairWithPosition.make(SYM_NUMBER, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127365);
      NUM_TWO = IntNum.make(2);
      SYM_SELECT_ITEM = (SimpleSymbol) new SimpleSymbol("SelectItem").readResolve();
      SYM_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      SYM_BOTTOM_NAVIGATION1 = (SimpleSymbol) new SimpleSymbol("Bottom_Navigation1").readResolve();
      POS_START_VALUE_EQUAL = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty,
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127200),
          "/tmp/1604262433243_0.6720857265105854-0/youngandroidproject/../src/io/zaldatec/exampleproducer/MathsApp/Screen1.yail",
          127195);
      SYM_FOLLOW_LINKS = (SimpleSymbol) new SimpleSymbol("FollowLinks").readResolve();
      SYM_WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      SYM_VERSION_NAME = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
      NUM_VERSION_CODE = IntNum.make(305);
      SYM_VERSION_CODE = (SimpleSymbol) new SimpleSymbol("VersionCode").readResolve();
      SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SYM_THEME = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
      SYM_SPLASH_ICON = (SimpleSymbol) new SimpleSymbol("SplashIcon").readResolve();
      SYM_SHOW_OPTIONS_MENU = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
      COLOR_PRIMARY_DARK = IntNum.make(new int[] {-18866926, 0});
      SYM_PRIMARY_COLOR_DARK = (SimpleSymbol) new SimpleSymbol("PrimaryColorDark").readResolve();
      COLOR_PRIMARY = IntNum.make(new int[] {-18866926, 0});
      SYM_PRIMARY_COLOR = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
      SYM_PACKAGE_NAME = (SimpleSymbol) new SimpleSymbol("PackageName").readResolve();
      COLOR_NAVIGATION_BAR = IntNum.make(new int[] {-19920380, 0});
      SYM_NAVIGATION_BAR_COLOR = (SimpleSymbol) new SimpleSymbol("NavigationBarColor").readResolve();
      SYM_ICON = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
      SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      SYM_APP_ID = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      COLOR_ACCENT = IntNum.make(new int[] {-19920380, 0});
      SYM_ACCENT_COLOR = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
      SYM_ABOUT_SCREEN_TITLE = (SimpleSymbol) new SimpleSymbol("AboutScreenTitle").readResolve();
      COLOR_ABOUT_SCREEN_BACKGROUND = IntNum.make(new int[] {-19920380, 0});
      SYM_ABOUT_SCREEN_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("AboutScreenBackgroundColor").readResolve();
      SYM_ABOUT_SCREEN = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
      SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SYM_SCREEN1 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Static handle to the form. run sets it to null and $define sets it to this, so it is non-null
   * only after the second phase has begun.
   */
  public static Screen1 Screen1;
  /**
   * Set to FALSE in run. Nothing in this class reads it.
   */
  public Boolean debugForm;
  /**
   * Environment that maps symbols to components and handler procedures. It is created in run.
   * dispatchEvent, lookupHandler and the container lookup in $define all read it, so run must come
   * before any of them.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  /**
   * Environment of global variables, named "Screen1-global-vars". $define fills it from
   * globalVarsToCreate.
   */
  public Environment globalVarEnvironment;
  /**
   * Component fields. run sets each one to null, and $define assigns each one by field name
   * through SlotSet. Every field name must therefore equal the component's symbol exactly, for
   * example Web_Viewer1.
   */
  public KodularBottomNavigation Bottom_Navigation1;
  public Clock Clock1;
  public Network Network1;
  public Notifier Notifier1;
  public Notifier Notifier2;
  public PushNotifications Push_Notifications1;
  public WebViewer Web_Viewer1;
  /**
   * Static procedure handles. The constructor assigns them, so constructing a second Screen1
   * replaces the handles seen by the first.
   */
  static ModuleMethod nullValueThunk;
  static ModuleMethod appPropertiesThunk;
  /**
   * These queues are built with cons, so the newest entry comes first. $define reverses
   * componentsToCreate, globalVarsToCreate and formDoAfterCreation to restore declaration order,
   * but walks eventsToRegister as it stands.
   */
  public LList componentsToCreate;
  public LList eventsToRegister;
  public LList formDoAfterCreation;
  /**
   * Each public final ModuleMethod wraps the Java method of the same name, so that Scheme code can
   * call it as a procedure. All of them are created in the constructor over one shared frame.
   */
  public final ModuleMethod getSimpleName;

  /**
   * Returns the runtime class name without its package. For example, a WebViewer component gives
   * "WebViewer". dispatchGenericEvent uses this to build handler names. A null argument throws
   * NullPointerException.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public final ModuleMethod androidLogForm;

  /**
   * The body is empty, so log messages are discarded. Callers such as addToFormEnvironment still
   * build the formatted string before calling it.
   */
  public void androidLogForm(Object message) {
  }

  public final ModuleMethod addToFormEnvironment;

  /**
   * Each "~A" directive prints one of the three arguments in order: the name, the environment and
   * the value. The binding is made after the message is built.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, new Object[] {"Adding ~A to env ~A with value ~A", name, this.formEnvironment, object}));
    this.formEnvironment.put(name, object);
  }

  public final ModuleMethod lookupInFormEnvironment;

  /**
   * Falls back to defaultValue when the environment has not been created yet or when the name is
   * unbound. For example, looking up an unregistered "Foo" returns whatever default was passed.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return (this.formEnvironment != null && this.formEnvironment.isBound(name)) ? this.formEnvironment.get(name) : defaultValue;
  }

  public final ModuleMethod isBoundInFormEnvironment;

  /**
   * Unlike lookupInFormEnvironment, this does not check formEnvironment for null, so it may be
   * called only after run has created the environment.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.formEnvironment.isBound(name);
  }

  /**
   * The single-argument form uses Boolean.FALSE as the "not found" value. Callers then test the
   * result with != Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public final ModuleMethod addToGlobalVarEnvironment;

  /**
   * Same logging and binding as addToFormEnvironment, but it targets the global-variable
   * environment.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, new Object[] {"Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, object}));
    this.globalVarEnvironment.put(name, object);
  }

  public final ModuleMethod addToEvents;

  /**
   * Prepends the pair (componentName . eventName). After Initialize and then BackPressed are
   * queued, the list is ((Screen1 . BackPressed) (Screen1 . Initialize)). $define registers in
   * that order, which is the reverse of declaration order.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }

  public final ModuleMethod addToComponents;

  /**
   * Queues the four-element list (container type name initThunk). $define reads these fields with
   * car, cadr, caddr and cadddr. An initThunk of Boolean.FALSE means the component has no property
   * setter; Notifier1 and Network1 use this.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }

  public final ModuleMethod addToGlobalVars;

  /**
   * Queues the pair (var thunk). $define calls the thunk and binds its result under var in
   * globalVarEnvironment.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(var, valThunk), this.globalVarsToCreate);
  }

  /**
   * Declared after the method that uses it. Field order has no effect, and run sets it to the
   * empty list before anything is queued.
   */
  public LList globalVarsToCreate;
  public final ModuleMethod addToFormDoAfterCreation;

  /**
   * The entries are Promises. $define forces each one, in declaration order, after components and
   * globals exist.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  public final ModuleMethod sendError;

  /**
   * A null error is passed on as null; otherwise its toString text is sent.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public final ModuleMethod processException;

  /**
   * Calls getMessage on the exception through a named-part lookup. It then shows an alert whose
   * title is the error type for a YailRuntimeError or "Runtime Error" for anything else, with a
   * button labelled "End Application". A failure inside the alert is rethrown unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public final ModuleMethod dispatchEvent;

  /**
   * Converts the registered name to a symbol. It runs the handler only if that name is bound to
   * this very component object, compared by identity. The handler gets the event arguments as a
   * list. The method returns true only when the handler finishes without throwing. Permission and
   * other failures are reported and return false, and an unbound name removes the delegation.
   */
  @Override
  public boolean dispatchEvent(Component component, String registeredComponentName, String eventName, Object[] args) {
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (isBoundInFormEnvironment(registeredObject)) {
      // The identity check stops a handler from running for a component object other than the one
      // bound under this name.
      if (lookupInFormEnvironment(registeredObject) == component) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try {
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        } catch (PermissionException e) {
          e.printStackTrace();
          // Only a permission failure in the form's own PermissionNeeded event is shown as an
          // alert. Every other permission failure goes to the form's PermissionDenied with the
          // permission that was needed.
          if (this == component && Scheme.isEqual.apply(eventName, "PermissionNeeded")) {
            processException(e);
          } else {
            PermissionDenied(component, eventName, e.getPermissionNeeded());
          }
          return false;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
        }
      }
    } else {
      // No handler can be found for a name that is not bound, so the delegation is dropped and
      // later events of that kind skip this form.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return false;
  }

  public final ModuleMethod dispatchGenericEvent;

  /**
   * Looks up a handler named "any$<Class>$<Event>". For example, a ProgressChanged event from a
   * WebViewer gives the symbol any$WebViewer$ProgressChanged. If that name is unbound, the lookup
   * yields Boolean.FALSE and the event is ignored.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(istrings.stringAppend(new CharSequence[] {"any$", getSimpleName(component), "$", eventName}));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE) {
      try {
        // A generic handler receives the component and the notAlreadyHandled flag, as a boolean
        // object, in front of the event's own arguments.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException e) {
        e.printStackTrace();
        if (this == component && Scheme.isEqual.apply(eventName, "PermissionNeeded")) {
          processException(e);
        } else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
      } catch (Throwable exception) {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  public final ModuleMethod lookupHandler;

  /**
   * Builds the full event name from the two parts and looks it up with the FALSE default. For
   * example, "Web_Viewer1" and "ProgressChanged" resolve to the handler bound as
   * Web_Viewer1$ProgressChanged. A null part is passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  public final ModuleMethod defineMethod;

  /**
   * Second startup phase, and the order of its steps matters. run fills the queues. The form binds
   * itself so that components can find their container. Events are registered. Components are
   * created, globals are bound and after-creation promises are forced. Then property thunks run,
   * and finally each component's Initialize is called. A YailRuntimeError during creation is shown
   * as an alert; anything else is rethrown.
   */
  @Override
  public void $define() {
    try {
      // Makes Scheme the current Kawa language before run uses Scheme procedures.
      Language.setDefaults(Scheme.getInstance());

      try {
        // A failure in run is reported, but creation continues with whatever was queued before the
        // failure.
        this.run();
      } catch (Exception exception) {
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }

      Screen1 = this;
      // Must happen before the component loop. Every queued component names Screen1 as its
      // container, and that container is looked up in formEnvironment.
      this.addToFormEnvironment(SYM_SCREEN1, this);

      // Each entry is a (component . event) pair. The symbols are turned into strings for
      // EventDispatcher, which then delivers those events to dispatchEvent.
      for (Object events = this.eventsToRegister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }

      try {
        // Reversed once so components are created in declaration order: Web_Viewer1,
        // Bottom_Navigation1, Notifier1, Network1, Clock1, Notifier2, Push_Notifications1. The
        // same list is reused by the two later loops.
        LList componentDescriptors = lists.reverse(this.componentsToCreate);
        // This is queued after any globals from run(), so once the globals are reversed below, the
        // null value is bound last. For example, globals a then b give (null b a), which is created
        // in the order a, b, null.
        this.addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);

        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          // The container must already be in the form environment. Screen1 is added above for
          // this reason. An unbound container name yields Boolean.FALSE, which would then be
          // passed to the constructor as the container.
          Object componentContainer = this.lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // Invoke.make builds an instance of the named class and passes the container to its
          // constructor.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the new component in the Java field named by the symbol, then binds the same
          // object in formEnvironment. Both places must agree, because dispatchEvent compares the
          // bound object with the event source by identity.
          SlotSet.setField.apply3(this, componentName, componentObject);
          this.addToFormEnvironment((Symbol) componentName, componentObject);
        }

        for (Object vars = lists.reverse(this.globalVarsToCreate); vars != LList.Empty; vars = ((Pair) vars).getCdr()) {
          Object varVal = ((Pair) vars).getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          // Each value thunk is called once and its result is bound. The queued null-value entry
          // binds *the-null-value* to the null returned by nullValue.
          this.addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
        }

        for (Object thunks = lists.reverse(this.formDoAfterCreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
          // Forcing the Promise runs appPropertiesThunk here. The form's own properties are
          // therefore applied after every component exists but before any component's property
          // thunk runs.
          misc.force(((Pair) thunks).getCar());
        }

        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // Boolean.FALSE marks a component with no property setter, so it is skipped.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }

        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Reads each component back from its field and fires its initialization in creation
          // order. This happens only after all properties have been applied.
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError exception) {
        this.processException(exception);
      }
    } catch (Throwable t) {
      // Any throwable other than the YailRuntimeError handled above leaves $define unchecked.
      throw rethrow(t);
    }
  }

  /**
   * Applies the form-level properties as a deferred thunk. The values are the same as in the REPL
   * branch of run, so the two lists must be changed together. The result of the last setter is
   * returned.
   */
  static Object appPropertiesThunk() {
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ABOUT_SCREEN, "Hola", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ABOUT_SCREEN_BACKGROUND_COLOR, COLOR_ABOUT_SCREEN_BACKGROUND, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ABOUT_SCREEN_TITLE, "", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ACCENT_COLOR, COLOR_ACCENT, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_NAME, "MathsApp", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ICON, "icon.png", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_NAVIGATION_BAR_COLOR, COLOR_NAVIGATION_BAR, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_PACKAGE_NAME, "com.example.mathsapp", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_PRIMARY_COLOR, COLOR_PRIMARY, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_PRIMARY_COLOR_DARK, COLOR_PRIMARY_DARK, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SPLASH_ICON, "iPiccy-Design.jpg", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_THEME, "AppTheme.Light", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE, "MathsApp", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_VERSION_CODE, NUM_VERSION_CODE, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_VERSION_NAME, "3.0.5", SYM_TEXT);
  }

  /**
   * Handler for the form's Initialize event. It sets up the navigation bar and the connection
   * check, then picks the selected item that matches the page the viewer is already showing.
   */
  public Object Screen1$Initialize() throws Throwable {
    runtime.setThisForm();
    // Lets the viewer follow links inside the page. BackPressed and AfterChoosing also switch this
    // flag.
    runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_FOLLOW_LINKS, Boolean.TRUE, SYM_BOOLEAN);

    // The start value "nottab" hides the navigation bar and preselects item 2; any other start
    // value shows it.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"), "nottab"), POS_START_VALUE_EQUAL, "=") != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_BOTTOM_NAVIGATION1, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      runtime.callComponentMethod(SYM_BOTTOM_NAVIGATION1, SYM_SELECT_ITEM, LList.list1(NUM_TWO), POS_SELECT_ITEM_START);
    } else {
      runtime.setAndCoerceProperty$Ex(SYM_BOTTOM_NAVIGATION1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
    }

    // Adds items with ids 1 to 4. These ids are what ItemSelected compares against, and what the
    // SelectItem calls below refer to.
    runtime.callComponentMethod(SYM_BOTTOM_NAVIGATION1, SYM_ADD_ITEM, LList.list3(NUM_ONE, "Inicio", "home.png"), POS_ADD_ITEM_1);

    runtime.callComponentMethod(SYM_BOTTOM_NAVIGATION1, SYM_ADD_ITEM, LList.list3(NUM_TWO, "Cursos", "courses.png"), POS_ADD_ITEM_2);

    runtime.callComponentMethod(SYM_BOTTOM_NAVIGATION1, SYM_ADD_ITEM, LList.list3(NUM_THREE, "Login", "lock.png"), POS_ADD_ITEM_3);

    runtime.callComponentMethod(SYM_BOTTOM_NAVIGATION1, SYM_ADD_ITEM, LList.list3(NUM_FOUR, "Perfil", "profile.png"), POS_ADD_ITEM_4);

    // With a connection, the clock timer is turned on. Without one, a spinning progress dialog is
    // shown with the message, the title "Sin internet", a true flag and an icon.
    if (runtime.callComponentMethod(SYM_NETWORK1, SYM_IS_CONNECTED, LList.Empty, LList.Empty) != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_ENABLED, Boolean.TRUE, SYM_BOOLEAN);
    } else {
      runtime.callComponentMethod(SYM_NOTIFIER2, SYM_SHOW_SPINNING_PROGRESS,
          LList.list4("Esta APP necesita acceso a Internet. Comprueba tu conexi\u00f3n.", "Sin internet", Boolean.TRUE, "Icon-192.png"), POS_SHOW_SPINNING_PROGRESS);
    }

    // Each URL check reads CurrentUrl again and uses exact "=" equality. A page address that
    // differs only by a trailing slash selects no item. More than one check can fire only if
    // CurrentUrl changes between reads.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_CURRENT_URL), "https://www.mathsapp.example/acceso/"), POS_LOGIN_URL_EQUAL, "=") != Boolean.FALSE) {
      runtime.callComponentMethod(SYM_BOTTOM_NAVIGATION1, SYM_SELECT_ITEM, LList.list1(NUM_THREE), POS_SELECT_LOGIN);
    }

    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_CURRENT_URL), "https://www.mathsapp.example/courses/"), POS_COURSES_URL_EQUAL, "=") != Boolean.FALSE) {
      runtime.callComponentMethod(SYM_BOTTOM_NAVIGATION1, SYM_SELECT_ITEM, LList.list1(NUM_TWO), POS_SELECT_COURSES);
    }

    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_CURRENT_URL), "https://www.mathsapp.example/profile/settings/basic-information/"), POS_PROFILE_URL_EQUAL, "=") != Boolean.FALSE) {
      runtime.callComponentMethod(SYM_BOTTOM_NAVIGATION1, SYM_SELECT_ITEM, LList.list1(NUM_FOUR), POS_SELECT_PROFILE);
    }

    // The home check is the last step. Its SelectItem result, or Values.empty when nothing
    // matches, becomes the handler's result.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_CURRENT_URL), "https://www.mathsapp.example/"), POS_HOME_URL_EQUAL, "=") != Boolean.FALSE ? runtime.callComponentMethod(SYM_BOTTOM_NAVIGATION1, SYM_SELECT_ITEM, LList.list1(NUM_ONE), POS_SELECT_HOME) : Values.empty;
  }

  public final ModuleMethod Screen1$Initialize;

  /**
   * Away from the home URL, Back re-enables link following and goes back one page in the viewer.
   * At the home URL, it turns link following off and asks for confirmation; the answer arrives in
   * Notifier1$AfterChoosing.
   */
  public Object Screen1$BackPressed() throws Throwable {
    runtime.setThisForm();
    if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_CURRENT_URL), runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_HOME_URL)), POS_BACK_NOT_HOME, "=") != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_FOLLOW_LINKS, Boolean.TRUE, SYM_BOOLEAN);
      return runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_BACK, LList.Empty, LList.Empty);
    } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_CURRENT_URL), runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_HOME_URL)), POS_BACK_AT_HOME, "=") != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_FOLLOW_LINKS, Boolean.FALSE, SYM_BOOLEAN);
      // The list starts with the message, and chain4 appends title "Salir", first button "Sí", an
      // empty second button and a true cancelable flag. That gives five arguments, matching
      // POS_SHOW_CHOOSE_DIALOG. The "Sí" text must equal the string that AfterChoosing tests for.
      Pair dialogArgs = LList.list1("\u00bfSeguro que quieres salir?");
      LList.chain4(dialogArgs, "Salir", "S\u00ed", "", Boolean.TRUE);
      return runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_CHOOSE_DIALOG, dialogArgs, POS_SHOW_CHOOSE_DIALOG);
    } else {
      return Values.empty;
    }
  }

  public final ModuleMethod Screen1$BackPressed;
  /**
   * REPL-path setter for Web_Viewer1. It sets the same properties as the non-REPL setter, so keep
   * the two in step.
   */
  static ModuleMethod webViewerReplThunk;

  /**
   * The HomeUrl set here is the address BackPressed compares CurrentUrl with to decide between
   * going back and asking to exit.
   */
  static Object setWebViewerPropertiesRepl() {
    runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://www.mathsapp.example/", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_ZOOM_DISPLAY, Boolean.FALSE, SYM_BOOLEAN);
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_ZOOM_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
  }

  static ModuleMethod webViewerThunk;

  /**
   * Non-REPL setter, run by $define after the component is created. It sets the HomeUrl,
   * ZoomDisplay and ZoomEnabled values as the REPL setter does.
   */
  static Object setWebViewerProperties() {
    runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://www.mathsapp.example/", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_ZOOM_DISPLAY, Boolean.FALSE, SYM_BOOLEAN);
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_ZOOM_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
  }

  /**
   * On each progress change, a CurrentUrl that contains the site's base address as a substring
   * keeps pages inside the viewer. Any other URL turns UseExternalBrowser on. For example, the
   * courses page contains the base address and stays inside. The progress value is sanitized but
   * does not affect the choice.
   */
  public Object Web_Viewer1$ProgressChanged(Object progress) throws Throwable {
    runtime.sanitizeComponentData(progress);
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(runtime.getProperty$1(SYM_WEB_VIEWER1, SYM_CURRENT_URL), "https://www.mathsapp.example"), POS_URL_CONTAINS, "contains") != Boolean.FALSE ? runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_USE_EXTERNAL_BROWSER, Boolean.FALSE, SYM_BOOLEAN) : runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_USE_EXTERNAL_BROWSER, Boolean.TRUE, SYM_BOOLEAN);
  }

  public final ModuleMethod Web_Viewer1$ProgressChanged;
  static ModuleMethod bottomNavigationReplThunk;

  /**
   * Sets the selected and unselected item colors on Bottom_Navigation1. The REPL and non-REPL
   * setters are identical.
   */
  static Object setBottomNavigationColorsRepl() {
    runtime.setAndCoerceProperty$Ex(SYM_BOTTOM_NAVIGATION1, SYM_SELECTED_COLOR, COLOR_SELECTED, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_BOTTOM_NAVIGATION1, SYM_UNSELECTED_COLOR, COLOR_UNSELECTED, SYM_NUMBER);
  }

  static ModuleMethod bottomNavigationThunk;

  static Object setBottomNavigationColors() {
    runtime.setAndCoerceProperty$Ex(SYM_BOTTOM_NAVIGATION1, SYM_SELECTED_COLOR, COLOR_SELECTED, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_BOTTOM_NAVIGATION1, SYM_UNSELECTED_COLOR, COLOR_UNSELECTED, SYM_NUMBER);
  }

  /**
   * Maps the selected item id to a page. The mapping is 1 to home, 2 to courses, 3 to login and 4
   * to profile, which mirrors the URL-to-item checks in Initialize. Any other id returns
   * Values.empty. The title is sanitized but is not used.
   */
  public Object Bottom_Navigation1$ItemSelected(Object id, Object title) throws Throwable {
    Object itemId = runtime.sanitizeComponentData(id);
    runtime.sanitizeComponentData(title);
    runtime.setThisForm();
    // An unbound block variable shows up as a Package instance
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(itemId instanceof Package
        ? runtime.signalRuntimeError(istrings.stringAppend(new CharSequence[] {"The variable ", runtime.getDisplayRepresentation(SYM_ID), " is not bound in the current context"}), "Unbound Variable")
        : itemId, NUM_ONE), POS_ID_EQUAL_1, "=") != Boolean.FALSE) {
      // The comparison uses "=" with an (any any) type list, so an id that arrives as the number 1
      // matches NUM_ONE.
      return runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_TO_URL, LList.list1("https://www.mathsapp.example/"), POS_GO_TO_HOME);
    } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(itemId instanceof Package
        ? runtime.signalRuntimeError(istrings.stringAppend(new CharSequence[] {"The variable ", runtime.getDisplayRepresentation(SYM_ID), " is not bound in the current context"}), "Unbound Variable")
        : itemId, NUM_TWO), POS_ID_EQUAL_2, "=") != Boolean.FALSE) {
      return runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_TO_URL, LList.list1("https://www.mathsapp.example/courses/"), POS_GO_TO_COURSES);
    } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(itemId instanceof Package
        ? runtime.signalRuntimeError(istrings.stringAppend(new CharSequence[] {"The variable ", runtime.getDisplayRepresentation(SYM_ID), " is not bound in the current context"}), "Unbound Variable")
        : itemId, NUM_THREE), POS_ID_EQUAL_3, "=") != Boolean.FALSE) {
      return runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_TO_URL, LList.list1("https://www.mathsapp.example/acceso/"), POS_GO_TO_LOGIN);
    } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(itemId instanceof Package
        ? runtime.signalRuntimeError(istrings.stringAppend(new CharSequence[] {"The variable ", runtime.getDisplayRepresentation(SYM_ID), " is not bound in the current context"}), "Unbound Variable")
        : itemId, NUM_FOUR), POS_ID_EQUAL_4, "=") != Boolean.FALSE) {
      return runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_TO_URL, LList.list1("https://www.mathsapp.example/profile/settings/basic-information/"), POS_GO_TO_PROFILE);
    }
    // Reached only when the id matched none of 1 to 4.
    return Values.empty;
  }

  public final ModuleMethod Bottom_Navigation1$ItemSelected;
  static ModuleMethod clockReplThunk;

  /**
   * TimerAlwaysFires is false, so under the runtime's Clock the timer does not fire while the app
   * is in the background. The interval comes from NUM_TIMER_INTERVAL.
   */
  static Object setClockPropertiesRepl() {
    runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_ALWAYS_FIRES, Boolean.FALSE, SYM_BOOLEAN);
    return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_INTERVAL, NUM_TIMER_INTERVAL, SYM_NUMBER);
  }

  static ModuleMethod clockThunk;

  static Object setClockProperties() {
    runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_ALWAYS_FIRES, Boolean.FALSE, SYM_BOOLEAN);
    return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_INTERVAL, NUM_TIMER_INTERVAL, SYM_NUMBER);
  }

  static ModuleMethod notifierReplThunk;

  /**
   * Gives Notifier2, the no-connection dialog, its background color. The REPL and non-REPL
   * versions are identical.
   */
  static Object setNotifierColorRepl() {
    return runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER2, SYM_BACKGROUND_COLOR, COLOR_NOTIFIER_BACKGROUND, SYM_NUMBER);
  }

  static ModuleMethod notifierThunk;

  static Object setNotifierColor() {
    return runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER2, SYM_BACKGROUND_COLOR, COLOR_NOTIFIER_BACKGROUND, SYM_NUMBER);
  }

  public final ModuleMethod Notifier1$AfterChoosing;

  /**
   * Choosing "Sí" closes the application. Any other result turns link following back on, undoing
   * what BackPressed switched off at the home URL.
   */
  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    Object selected = runtime.sanitizeComponentData(choice);

    runtime.setThisForm();
    // An unbound choice is turned into a runtime error before the comparison, so the comparison
    // never sees it.
    if (selected instanceof Package) {
      selected = runtime.signalRuntimeError(istrings.stringAppend(new CharSequence[] {"The variable ", runtime.getDisplayRepresentation(SYM_CHOICE), " is not bound in the current context"}), "Unbound Variable");
    }
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(selected, "S\u00ed"), POS_CHOICE_EQUAL, "=") != Boolean.FALSE
        ? runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application")
        : runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_FOLLOW_LINKS, Boolean.TRUE, SYM_BOOLEAN);
  }

  static ModuleMethod pushNotificationsReplThunk;

  /**
   * Sets the push service's app id property on Push_Notifications1. The REPL and non-REPL versions
   * set the same value.
   */
  static Object setPushNotificationsAppIdRepl() {
    return runtime.setAndCoerceProperty$Ex(SYM_PUSH_NOTIFICATIONS1, SYM_ONE_SIGNAL_APP_ID, "YOUR_ONESIGNAL_APP_ID", SYM_TEXT);
  }

  static ModuleMethod pushNotificationsThunk;

  static Object setPushNotificationsAppId() {
    return runtime.setAndCoerceProperty$Ex(SYM_PUSH_NOTIFICATIONS1, SYM_ONE_SIGNAL_APP_ID, "YOUR_ONESIGNAL_APP_ID", SYM_TEXT);
  }

  /**
   * Registers the module and creates one frame whose $main points back to this form. Each
   * procedure gets its own index on that frame and a name symbol. Handlers and thunks must exist
   * before run binds them, so construction comes before run.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    this.getSimpleName = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
    this.androidLogForm = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
    this.addToFormEnvironment = new ModuleMethod(frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookupInFormEnvironment = new ModuleMethod(frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.isBoundInFormEnvironment = new ModuleMethod(frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.addToGlobalVarEnvironment = new ModuleMethod(frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.addToEvents = new ModuleMethod(frame, 8, SYM_ADD_TO_EVENTS, 8194);
    this.addToComponents = new ModuleMethod(frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
    this.addToGlobalVars = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
    this.addToFormDoAfterCreation = new ModuleMethod(frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.sendError = new ModuleMethod(frame, 12, SYM_SEND_ERROR, 4097);
    this.processException = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 14, SYM_DISPATCH_EVENT, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_GENERIC_EVENT, 16388);
    this.lookupHandler = new ModuleMethod(frame, 16, SYM_LOOKUP_HANDLER, 8194);
    // The null-value thunk has no name. Its source-location property only labels it for error
    // reports.
    nullValueThunk = new ModuleMethod(frame, 17, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime7791418189785646463.scm:615");
    this.defineMethod = new ModuleMethod(frame, 18, "$define", 0);
    appPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 20, SYM_SCREEN1_INITIALIZE, 0);
    this.Screen1$BackPressed = new ModuleMethod(frame, 21, SYM_SCREEN1_BACK_PRESSED, 0);
    webViewerReplThunk = new ModuleMethod(frame, 22, null, 0);
    webViewerThunk = new ModuleMethod(frame, 23, null, 0);
    this.Web_Viewer1$ProgressChanged = new ModuleMethod(frame, 24, SYM_WEB_VIEWER1_PROGRESS_CHANGED, 4097);
    bottomNavigationReplThunk = new ModuleMethod(frame, 25, null, 0);
    bottomNavigationThunk = new ModuleMethod(frame, 26, null, 0);
    this.Bottom_Navigation1$ItemSelected = new ModuleMethod(frame, 27, SYM_BOTTOM_NAVIGATION1_ITEM_SELECTED, 8194);
    this.Notifier1$AfterChoosing = new ModuleMethod(frame, 28, SYM_NOTIFIER1_AFTER_CHOOSING, 4097);
    clockReplThunk = new ModuleMethod(frame, 29, null, 0);
    clockThunk = new ModuleMethod(frame, 30, null, 0);
    notifierReplThunk = new ModuleMethod(frame, 31, null, 0);
    notifierThunk = new ModuleMethod(frame, 32, null, 0);
    pushNotificationsReplThunk = new ModuleMethod(frame, 33, null, 0);
    pushNotificationsThunk = new ModuleMethod(frame, 34, null, 0);
  }

  /**
   * Converts each symbol to its string, collects the strings in reverse with cons, restores their
   * order with reverseInPlace and interns the joined text. For example, [a, b] becomes the symbol
   * ab. A non-symbol element raises a ClassCastException, which is rethrown unchecked.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) {
    try {
      LList symbols = LList.makeList(argsArray, 0);
      LList names = LList.Empty;
      Object rest = symbols;
      while (rest != LList.Empty) {
        Pair pair = (Pair) rest;
        rest = pair.getCdr();
        names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      }
      return misc.string$To$Symbol(istrings.stringAppend(LList.reverseInPlace(names).toArray(new CharSequence[symbols.size()])));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Supplies the value bound to *the-null-value* during $define.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Sends output to VoidConsumer while run(ctx) executes, so values written there are discarded.
   * It then hands the saved consumer and any caught error to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext ctx = CallContext.getInstance();
    Consumer consumer = ctx.consumer;
    ctx.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      this.run(ctx);
      error = null;
    } catch (Throwable ex) {
      error = ex;
    }
    ModuleBody.runCleanup(ctx, error, consumer);
  }

  /**
   * First startup phase. It resets the form's state and, for each component and handler, either
   * applies it directly in REPL mode or queues it for $define. The order of addToComponents calls
   * here fixes the order in which components are created.
   */
  public final void run(CallContext ctx) {
    // When this is reached through run(), the result consumer is VoidConsumer, so the
    // Values.writeValues calls below produce no output.
    Consumer result = ctx.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    debugForm = Boolean.FALSE;
    // The form environment is named after the form symbol, "Screen1". The globals environment gets
    // the same name with "-global-vars" appended.
    formEnvironment = Environment.make(misc.symbol$To$String(SYM_SCREEN1).toString());
    globalVarEnvironment = Environment.make(istrings.stringAppend(new CharSequence[] {misc.symbol$To$String(SYM_SCREEN1), "-global-vars"}).toString());
    // Cleared here; $define sets it to this form.
    Screen1 = null;
    formNameSymbol = SYM_SCREEN1;
    // All four queues start empty, so an earlier run's entries are not replayed.
    eventsToRegister = LList.Empty;
    componentsToCreate = LList.Empty;
    globalVarsToCreate = LList.Empty;
    formDoAfterCreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();

    // In the REPL everything is applied at once; otherwise it is queued for $define
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ABOUT_SCREEN, "Hola", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ABOUT_SCREEN_BACKGROUND_COLOR, COLOR_ABOUT_SCREEN_BACKGROUND, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ABOUT_SCREEN_TITLE, "", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ACCENT_COLOR, COLOR_ACCENT, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_NAME, "MathsApp", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ICON, "icon.png", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_NAVIGATION_BAR_COLOR, COLOR_NAVIGATION_BAR, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_PACKAGE_NAME, "com.example.mathsapp", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_PRIMARY_COLOR, COLOR_PRIMARY, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_PRIMARY_COLOR_DARK, COLOR_PRIMARY_DARK, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SPLASH_ICON, "iPiccy-Design.jpg", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_THEME, "AppTheme.Light", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE, "MathsApp", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_VERSION_CODE, NUM_VERSION_CODE, SYM_NUMBER);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_VERSION_NAME, "3.0.5", SYM_TEXT), result);
    } else {
      // Wrapping the thunk in a Promise lets $define force it, which runs appPropertiesThunk once,
      // after the components exist.
      addToFormDoAfterCreation(new Promise(appPropertiesThunk));
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In both branches the handler is bound under the full symbol Screen1$Initialize, which is
      // the name lookupHandler builds for the form's Initialize event.
      runtime.addToCurrentFormEnvironment(SYM_SCREEN1_INITIALIZE, Screen1$Initialize);
    } else {
      addToFormEnvironment(SYM_SCREEN1_INITIALIZE, Screen1$Initialize);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
    } else {
      // Queued as (Screen1 . Initialize). $define registers it after binding the form itself.
      addToEvents(SYM_SCREEN1, SYM_INITIALIZE);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_SCREEN1_BACK_PRESSED, Screen1$BackPressed);
    } else {
      addToFormEnvironment(SYM_SCREEN1_BACK_PRESSED, Screen1$BackPressed);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "BackPressed");
    } else {
      addToEvents(SYM_SCREEN1, SYM_BACK_PRESSED);
    }

    // Cleared so the field stays null until $define creates the viewer and stores it there.
    Web_Viewer1 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the component is added at once with its REPL setter, and the result is
      // written to the (discarded) consumer.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, TYPE_WEB_VIEWER_REPL, SYM_WEB_VIEWER1, webViewerReplThunk), result);
    } else {
      // The first component queued, so it is created first. Its container, Screen1, is bound
      // before the creation loop runs.
      addToComponents(SYM_SCREEN1, TYPE_WEB_VIEWER, SYM_WEB_VIEWER1, webViewerThunk);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_WEB_VIEWER1_PROGRESS_CHANGED, Web_Viewer1$ProgressChanged);
    } else {
      addToFormEnvironment(SYM_WEB_VIEWER1_PROGRESS_CHANGED, Web_Viewer1$ProgressChanged);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Web_Viewer1", "ProgressChanged");
    } else {
      addToEvents(SYM_WEB_VIEWER1, SYM_PROGRESS_CHANGED);
    }

    Bottom_Navigation1 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, TYPE_BOTTOM_NAVIGATION_REPL, SYM_BOTTOM_NAVIGATION1, bottomNavigationReplThunk), result);
    } else {
      addToComponents(SYM_SCREEN1, TYPE_BOTTOM_NAVIGATION, SYM_BOTTOM_NAVIGATION1, bottomNavigationThunk);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BOTTOM_NAVIGATION1_ITEM_SELECTED, Bottom_Navigation1$ItemSelected);
    } else {
      addToFormEnvironment(SYM_BOTTOM_NAVIGATION1_ITEM_SELECTED, Bottom_Navigation1$ItemSelected);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Bottom_Navigation1", "ItemSelected");
    } else {
      addToEvents(SYM_BOTTOM_NAVIGATION1, SYM_ITEM_SELECTED);
    }

    Notifier1 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Boolean.FALSE in place of a setter means Notifier1 keeps its default properties.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, TYPE_NOTIFIER1_REPL, SYM_NOTIFIER1, Boolean.FALSE), result);
    } else {
      addToComponents(SYM_SCREEN1, TYPE_NOTIFIER1, SYM_NOTIFIER1, Boolean.FALSE);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_NOTIFIER1_AFTER_CHOOSING, Notifier1$AfterChoosing);
    } else {
      addToFormEnvironment(SYM_NOTIFIER1_AFTER_CHOOSING, Notifier1$AfterChoosing);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
    } else {
      addToEvents(SYM_NOTIFIER1, SYM_AFTER_CHOOSING);
    }

    Network1 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, TYPE_NETWORK_REPL, SYM_NETWORK1, Boolean.FALSE), result);
    } else {
      // Network1 also has no setter. Initialize calls its IsConnected method.
      addToComponents(SYM_SCREEN1, TYPE_NETWORK, SYM_NETWORK1, Boolean.FALSE);
    }

    Clock1 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, TYPE_CLOCK_REPL, SYM_CLOCK1, clockReplThunk), result);
    } else {
      // Clock1 is created with its timer settings, but its timer is turned on only when Initialize
      // finds a connection.
      addToComponents(SYM_SCREEN1, TYPE_CLOCK, SYM_CLOCK1, clockThunk);
    }

    Notifier2 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, TYPE_NOTIFIER2_REPL, SYM_NOTIFIER2, notifierReplThunk), result);
    } else {
      addToComponents(SYM_SCREEN1, TYPE_NOTIFIER2, SYM_NOTIFIER2, notifierThunk);
    }

    Push_Notifications1 = null;

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, TYPE_PUSH_NOTIFICATIONS_REPL, SYM_PUSH_NOTIFICATIONS1, pushNotificationsReplThunk), result);
    } else {
      // The last component queued, so it is created last.
      addToComponents(SYM_SCREEN1, TYPE_PUSH_NOTIFICATIONS, SYM_PUSH_NOTIFICATIONS1, pushNotificationsThunk);
    }

    // Runs after every component and handler has been queued or added.
    runtime.initRuntime();
  }

  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at run time, so the original throwable is thrown
    // unchanged. The RuntimeException return type only lets callers write "throw rethrow(t)" so
    // that the compiler sees the path end.
    throw (T) thrown;
  }
}
