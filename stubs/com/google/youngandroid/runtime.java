// Stand-in for the YAIL runtime that generated screens call: the current form, components looked up
// by name in its environment, property and method calls with their arguments coerced by type, and
// the primitives Screen1 uses.
package com.google.youngandroid;

import android.app.Activity;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.functions.NumberCompare;
import gnu.kawa.lispexpr.LispReader;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Procedure0;
import gnu.mapping.Procedure2;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import gnu.math.Numeric;

import kawa.standard.Scheme;

public class runtime implements Runnable {
  /** The Intent extra that holds the text a screen is started with. */
  public static final String START_VALUE = "startValue";

  /** TRUE only where a live-development host runs the screens; the built app leaves it FALSE. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The form whose environment names the components. */
  public static Object $Stthis$Mnform$St;

  public static final Procedure yail$Mnequal$Qu = new Procedure2("yail-equal?") {
    @Override
    public Object apply2(Object x1, Object x2) {
      return isYailEqual(x1, x2) ? Boolean.TRUE : Boolean.FALSE;
    }
  };

  public static final Procedure yail$Mnnot$Mnequal$Qu = new Procedure2("yail-not-equal?") {
    @Override
    public Object apply2(Object x1, Object x2) {
      return isYailEqual(x1, x2) ? Boolean.FALSE : Boolean.TRUE;
    }
  };

  public static final Procedure string$Mncontains = new Procedure2("string-contains") {
    @Override
    public Object apply2(Object text, Object piece) {
      return text.toString().contains(piece.toString()) ? Boolean.TRUE : Boolean.FALSE;
    }
  };

  public static final Procedure close$Mnapplication = new Procedure0("close-application") {
    @Override
    public Object apply0() {
      ((Activity) $Stthis$Mnform$St).finish();
      return Values.empty;
    }
  };

  public static final Procedure get$Mnstart$Mnvalue = new Procedure0("get-start-value") {
    @Override
    public Object apply0() {
      String startValue = ((Activity) $Stthis$Mnform$St).getIntent().getStringExtra(START_VALUE);
      return startValue == null ? "" : startValue;
    }
  };

  /** The runtime's definitions are the statics above, so running the module has nothing left to do. */
  @Override
  public void run() {
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object propName, Object value, Object type) {
    return invoke(lookupComponent(component), propName.toString(), coerce(value, type));
  }

  public static Object getProperty$1(Object component, Object propName) {
    return sanitizeComponentData(invoke(lookupComponent(component), propName.toString()));
  }

  public static Object callComponentMethod(Object component, Object methodName, LList args, LList types) {
    Object[] coerced = coerceArgs(args, types);
    Object[] call = new Object[coerced.length + 2];
    call[0] = lookupComponent(component);
    call[1] = methodName.toString();
    System.arraycopy(coerced, 0, call, 2, coerced.length);
    return sanitizeComponentData(invoke(call));
  }

  /**
   * The name argument is unused here, while the YAIL runtime uses it to name the primitive in the
   * error it signals when the arguments cannot be coerced.
   */
  public static Object callYailPrimitive(Object procedure, LList args, LList types, String name) {
    try {
      return ((Procedure) procedure).applyN(coerceArgs(args, types));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /** Numbers from components become Kawa numbers; anything else is passed as it is. */
  public static Object sanitizeComponentData(Object data) {
    // Only numbers change here, while the YAIL runtime also turns collections and other component
    // data into its own lists and dictionaries.
    if (data instanceof Integer || data instanceof Long || data instanceof Short || data instanceof Byte) {
      return IntNum.make(((Number) data).longValue());
    }
    if (data instanceof Float || data instanceof Double) {
      return DFloNum.make(((Number) data).doubleValue());
    }
    return data;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(message.toString(), errorType.toString());
  }

  public static String getDisplayRepresentation(Object object) {
    return object instanceof Symbol ? ((Symbol) object).getName() : String.valueOf(object);
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object object) {
    invoke($Stthis$Mnform$St, "addToFormEnvironment", name, object);
  }

  /** Live development: creates the component in its container on the current form at once. */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) {
    try {
      Object component = Invoke.make.apply2(componentType, lookupComponent(containerName));
      addToCurrentFormEnvironment((Symbol) componentName, component);
      if (initThunk != Boolean.FALSE) {
        Scheme.applyToArgs.apply1(initThunk);
      }
      return component;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static Object lookupComponent(Object component) {
    return component instanceof Symbol ? invoke($Stthis$Mnform$St, "lookupInFormEnvironment", component) : component;
  }

  /** Calls the named member of the object given first, through Kawa's Invoke. */
  private static Object invoke(Object... objectNameAndArgs) {
    try {
      return Invoke.invoke.applyN(objectNameAndArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /** Numbers, or text that reads as a number, compare by value; anything else compares as text. */
  private static boolean isYailEqual(Object x1, Object x2) {
    Object n1 = asNumber(x1);
    Object n2 = asNumber(x2);
    return n1 != null && n2 != null ? NumberCompare.$Eq(n1, n2) : String.valueOf(x1).equals(String.valueOf(x2));
  }

  private static Object asNumber(Object value) {
    Object number = value instanceof CharSequence ? LispReader.parseNumber(value.toString().trim(), 10) : sanitizeComponentData(value);
    return number instanceof Numeric ? number : null;
  }

  private static Object[] coerceArgs(LList args, LList types) {
    Object[] coerced = args.toArray();
    Object type = types;
    for (int i = 0; i < coerced.length && type instanceof Pair; i++, type = ((Pair) type).getCdr()) {
      coerced[i] = coerce(coerced[i], ((Pair) type).getCar());
    }
    return coerced;
  }

  /** Coerces to text, number or boolean as the type symbol says; "any" takes the value as it is. */
  private static Object coerce(Object value, Object type) {
    Object coerced;
    switch (type.toString()) {
      case "text":
        // Only text, numbers and booleans become text here, while the YAIL runtime turns any
        // value, lists included, into its text form.
        coerced = value instanceof CharSequence || value instanceof Number || value instanceof Boolean ? value.toString() : null;
        break;
      case "number":
        coerced = asNumber(value);
        break;
      case "boolean":
        coerced = value instanceof Boolean ? value : null;
        break;
      // Other type names, such as component or list, pass the value unchanged here, while the YAIL
      // runtime coerces to those kinds too.
      default:
        return value;
    }
    if (coerced == null) {
      throw new YailRuntimeError("The value " + value + " cannot be coerced to " + type, "Invalid type");
    }
    return coerced;
  }
}
