/*
 * Routes calls from the Scheme side into Screen1: Kawa applies a ModuleMethod, and applyN switches
 * on its selector number to pick the Screen1 method. It passes the arguments by position from the
 * array, with the casts each method needs. Instance methods go through $main and static ones
 * through the Screen1 class. Boolean results come back as the shared Boolean.TRUE or Boolean.FALSE
 * objects.
 */
package io.zaldatec.eduslproducciones.MdeMates;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Answers the procedures that Screen1's constructor numbers: each selector calls the Screen1 method
 * of that number on $main, and a void method answers Values.empty.
 */
public class Screen1$frame implements ModuleMethod.Module {
  /**
   * Must be set before any case that calls an instance method runs; the cases that call static
   * Screen1 methods, such as 17 and 19, never read it.
   */
  Screen1 $main;

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    // Nothing checks args.length against the chosen method, so too few arguments end in
    // ArrayIndexOutOfBoundsException and a wrong type ends in ClassCastException from the casts.
    switch (method.selector) {
      case 1:
        return $main.getSimpleName(args[0]);
      case 2:
        $main.androidLogForm(args[0]);
        return Values.empty;
      case 3:
        $main.addToFormEnvironment((Symbol) args[0], args[1]);
        return Values.empty;
      case 4:
        // Exactly one argument picks the one-parameter overload; any other count, say three, goes
        // to the two-parameter one and ignores everything past the second.
        return args.length == 1 ? $main.lookupInFormEnvironment((Symbol) args[0])
            : $main.lookupInFormEnvironment((Symbol) args[0], args[1]);
      // No case handles selector 5, so it falls to the default and throws.
      case 6:
        return $main.isBoundInFormEnvironment((Symbol) args[0]) ? Boolean.TRUE : Boolean.FALSE;
      case 7:
        $main.addToGlobalVarEnvironment((Symbol) args[0], args[1]);
        return Values.empty;
      case 8:
        $main.addToEvents(args[0], args[1]);
        return Values.empty;
      case 9:
        $main.addToComponents(args[0], args[1], args[2], args[3]);
        return Values.empty;
      case 10:
        $main.addToGlobalVars(args[0], args[1]);
        return Values.empty;
      case 11:
        $main.addToFormDoAfterCreation(args[0]);
        return Values.empty;
      case 12:
        $main.sendError(args[0]);
        return Values.empty;
      case 13:
        $main.processException(args[0]);
        return Values.empty;
      case 14:
        return $main.dispatchEvent((Component) args[0], (String) args[1], (String) args[2], (Object[]) args[3])
            ? Boolean.TRUE : Boolean.FALSE;
      case 15:
        // The flag is compared by reference with Boolean.FALSE, so null, any other object or even
        // a separately allocated false Boolean counts as true.
        $main.dispatchGenericEvent((Component) args[0], (String) args[1], args[2] != Boolean.FALSE, (Object[]) args[3]);
        return Values.empty;
      case 16:
        return $main.lookupHandler(args[0], args[1]);
      case 17:
        return Screen1.nullValue();
      case 18:
        $main.$define();
        return Values.empty;
      case 19:
        return Screen1.appPropertiesThunk();
      case 20:
        return $main.Screen1$Initialize();
      case 21:
        return $main.Screen1$BackPressed();
      case 22:
        return Screen1.setWebViewerPropertiesRepl();
      case 23:
        return Screen1.setWebViewerProperties();
      case 24:
        return $main.Web_Viewer1$ProgressChanged(args[0]);
      case 25:
        return Screen1.setBottomNavigationColorsRepl();
      case 26:
        return Screen1.setBottomNavigationColors();
      case 27:
        return $main.Bottom_Navigation1$ItemSelected(args[0], args[1]);
      case 28:
        return $main.Notifier1$AfterChoosing(args[0]);
      case 29:
        return Screen1.setClockPropertiesRepl();
      case 30:
        return Screen1.setClockProperties();
      case 31:
        return Screen1.setNotifierColorRepl();
      case 32:
        return Screen1.setNotifierColor();
      case 33:
        return Screen1.setPushNotificationsAppIdRepl();
      case 34:
        return Screen1.setPushNotificationsAppId();
      default:
        throw new IllegalArgumentException("Screen1 has no method numbered " + method.selector);
    }
  }
}
