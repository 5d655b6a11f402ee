/*
 * Builds the launcher intent and drives Screen1 through Robolectric's full create, start and
 * resume setup, so its components and Initialize have run. It then reads the view tree and the
 * latest dialog into one printed summary.
 */
package io.zaldatec.eduslproducciones.MdeMates;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.youngandroid.runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches Screen1 in its Android host, Robolectric, as Android's
 * launcher does, with -DstartValue as its start value if given, and prints what the screen shows.
 * It is the app's start, not a test: it asserts nothing and the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("com.example.mathsapp", Screen1.class.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Without the property no start value extra is added, so the screen starts as a plain launch.
    if (System.getProperty("startValue") != null) {
      intent.putExtra(runtime.START_VALUE, System.getProperty("startValue"));
    }
    Screen1 screen = Robolectric.buildActivity(Screen1.class, intent).setup().get();
    // The content view's first child is the form's vertical layout; its children follow the order
    // the components were created in, with the web viewer first and the navigation row second.
    ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    StringBuilder shown = new StringBuilder("Screen1: " + screen.getTitle() + "\n");
    ViewGroup navigation = (ViewGroup) layout.getChildAt(1);
    shown.append("Web viewer: ").append(((WebView) layout.getChildAt(0)).getUrl())
        .append(navigation.getVisibility() == View.VISIBLE ? "\nNavigation:" : "\nNavigation (hidden):");
    for (int i = 0; i < navigation.getChildCount(); i++) {
      TextView item = (TextView) navigation.getChildAt(i);
      // The selected item is bracketed, which gives a line such as "Navigation:  [Inicio]
      // Cursos".
      shown.append(item.isSelected() ? "  [" + item.getText() + "]" : "  " + item.getText());
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      // ProgressDialog extends AlertDialog, so this cast also accepts a spinning progress notice.
      ShadowAlertDialog alert = (ShadowAlertDialog) org.robolectric.Shadows.shadowOf((AlertDialog) dialog);
      shown.append("\nDialog: ").append(alert.getTitle()).append(": ").append(alert.getMessage());
    }
    System.out.println(shown);
  }
}
