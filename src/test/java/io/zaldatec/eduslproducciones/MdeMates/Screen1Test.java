package io.zaldatec.eduslproducciones.MdeMates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.youngandroid.runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private static final String HOME = "https://www.mathsapp.example/";

  private static Screen1 start(Intent intent) {
    return Robolectric.buildActivity(Screen1.class, intent).setup().get();
  }

  private static ViewGroup layout(Screen1 screen) {
    return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static WebView webView(Screen1 screen) {
    return (WebView) layout(screen).getChildAt(0);
  }

  private static ViewGroup navigation(Screen1 screen) {
    return (ViewGroup) layout(screen).getChildAt(1);
  }

  /** The navigation bar's titles in order, the selected one in brackets. */
  private static String items(Screen1 screen) {
    StringBuilder items = new StringBuilder();
    for (int i = 0; i < navigation(screen).getChildCount(); i++) {
      TextView item = (TextView) navigation(screen).getChildAt(i);
      items.append(item.isSelected() ? " [" + item.getText() + "]" : " " + item.getText());
    }
    return items.toString().trim();
  }

  private static void assertStartedOnline(Screen1 screen) {
    assertEquals("MathsApp", screen.getTitle());
    assertEquals(HOME, webView(screen).getUrl());
    assertFalse(webView(screen).getSettings().getBuiltInZoomControls());
    assertFalse(webView(screen).getSettings().getDisplayZoomControls());
    assertEquals(View.VISIBLE, navigation(screen).getVisibility());
    assertEquals("[Inicio] Cursos Login Perfil", items(screen));
    assertTrue(screen.Web_Viewer1.FollowLinks());
    assertTrue(screen.Clock1.TimerEnabled());
  }

  @Test
  public void startsOnlineOnHomeWithItsTabs() {
    assertStartedOnline(start(null));
  }

  @Test
  public void startsOfflineWithTheNoInternetNotice() {
    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(connectivity).setActiveNetworkInfo(null);
    Screen1 screen = start(null);
    ProgressDialog notice = (ProgressDialog) ShadowDialog.getLatestDialog();
    assertTrue(notice.isShowing());
    assertEquals("Sin internet", shadowOf(notice).getTitle());
    assertEquals("Esta APP necesita acceso a Internet. Comprueba tu conexi\u00f3n.", shadowOf(notice).getMessage().toString());
    assertTrue(shadowOf(notice).isCancelable());
    assertNotNull(((ImageView) notice.findViewById(android.R.id.icon)).getDrawable());
    assertFalse(screen.Clock1.TimerEnabled());
  }

  @Test
  public void startsWithTheStartValueNottabAsOnline() {
    assertStartedOnline(start(new Intent().putExtra(runtime.START_VALUE, "nottab")));
  }
}
