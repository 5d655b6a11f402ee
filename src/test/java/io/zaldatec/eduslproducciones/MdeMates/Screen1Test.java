/*
 * Drives Screen1 in Robolectric against the runtime stubs and checks its start, tabs, back
 * handling, link rules and error handling. Each test starts a fresh screen and finds views by
 * position. Event tests bind Handler procedures in the form environment under full event names,
 * then raise events through the stub EventDispatcher or the web viewer's shadow clients. Some
 * state is static and outlives a test: the repl flag is reset in a finally block, and only the
 * tail of sentErrors is read.
 */
package io.zaldatec.eduslproducciones.MdeMates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;

import gnu.mapping.ProcedureN;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.List;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private static final String HOME = "https://www.mathsapp.example/";

  private static Screen1 start(Intent intent) {
    // A null intent gives the activity a default one; setup runs create, start and resume, so
    // $define and Initialize have already run when the screen is returned.
    return Robolectric.buildActivity(Screen1.class, intent).setup().get();
  }

  private static ViewGroup layout(Screen1 screen) {
    // The form's layout keeps its children in the order they were added: the web viewer at 0, the
    // navigation row at 1, and later additions after them, as in the repl test.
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
    // Each title is preceded by a space, and trim drops the first one, giving "[Inicio] Cursos
    // Login Perfil".
    return items.toString().trim();
  }

  private static void assertStartedOnline(Screen1 screen, int navigationVisibility) {
    assertEquals("MathsApp", screen.getTitle());
    assertEquals(HOME, webView(screen).getUrl());
    assertFalse(webView(screen).getSettings().getBuiltInZoomControls());
    assertFalse(webView(screen).getSettings().getDisplayZoomControls());
    assertEquals(navigationVisibility, navigation(screen).getVisibility());
    assertEquals("[Inicio] Cursos Login Perfil", items(screen));
    assertTrue(screen.Web_Viewer1.FollowLinks());
    assertTrue(screen.Clock1.TimerEnabled());
  }

  @Test
  public void startsOnlineOnHomeWithItsTabs() {
    Screen1 screen = start(null);
    assertStartedOnline(screen, View.VISIBLE);
    assertFalse(screen.getActionBar().isShowing());
  }

  @Test
  public void startsOfflineWithTheNoInternetNotice() {
    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network the stub Network reports not connected, which sends the screen down
    // its offline path.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    Screen1 screen = start(null);
    // The cast requires the newest dialog to be the progress notice, so no other dialog may open
    // after it during start.
    ProgressDialog notice = (ProgressDialog) ShadowDialog.getLatestDialog();
    assertTrue(notice.isShowing());
    assertEquals("Sin internet", shadowOf(notice).getTitle());
    assertEquals("Esta APP necesita acceso a Internet. Comprueba tu conexi\u00f3n.", shadowOf(notice).getMessage().toString());
    assertTrue(shadowOf(notice).isCancelable());
    assertNotNull(((ImageView) notice.findViewById(android.R.id.icon)).getDrawable());
    assertFalse(screen.Clock1.TimerEnabled());
  }

  @Test
  public void startsWithTheStartValueNottabAsOnlineWithoutTheNavigationBar() {
    assertStartedOnline(start(new Intent().putExtra(runtime.START_VALUE, "nottab")), View.GONE);
  }

  @Test
  public void tabsOpenTheirPages() {
    Screen1 screen = start(null);
    String[] pages = {HOME, HOME + "courses/", HOME + "acceso/", HOME + "profile/settings/basic-information/"};
    // From the last tab back, so that opening the home page is a change too.
    for (int tab = 3; tab >= 0; tab--) {
      // A click selects the item and then raises ItemSelected, whose handler loads the page
      // checked next.
      navigation(screen).getChildAt(tab).performClick();
      assertEquals(pages[tab], webView(screen).getUrl());
      assertTrue(navigation(screen).getChildAt(tab).isSelected());
    }
  }

  @Test
  public void backAwayFromHomeGoesBackOnePage() {
    Screen1 screen = start(null);
    // The shadow WebView keeps its own history, so pushing HOME and then the Cursos page around
    // the click leaves one page to go back to.
    shadowOf(webView(screen)).pushEntryToHistory(HOME);
    navigation(screen).getChildAt(1).performClick();
    shadowOf(webView(screen)).pushEntryToHistory(HOME + "courses/");
    // Turned off first, so that the back press can be seen turning it on again.
    screen.Web_Viewer1.FollowLinks(false);
    screen.onBackPressed();
    assertEquals(HOME, webView(screen).getUrl());
    assertTrue(screen.Web_Viewer1.FollowLinks());
    // The Form stub finishes only when no handler took BackPressed, so this shows that Screen1's
    // handler handled it.
    assertFalse(screen.isFinishing());
  }

  /** Back on the home page, which asks before leaving. */
  private static AlertDialog backAtHome(Screen1 screen) {
    screen.onBackPressed();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void backAtHomeAsksBeforeLeaving() {
    Screen1 screen = start(null);
    AlertDialog dialog = backAtHome(screen);
    assertTrue(dialog.isShowing());
    assertEquals("Salir", shadowOf(dialog).getTitle());
    assertEquals("\u00bfSeguro que quieres salir?", shadowOf(dialog).getMessage());
    assertEquals("S\u00ed", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
    // The dialog has no second button, so Android keeps the negative one GONE; the neutral Cancel
    // comes from the dialog being cancelable.
    assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
    assertFalse(screen.Web_Viewer1.FollowLinks());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void choosingSiClosesTheApp() {
    Screen1 screen = start(null);
    backAtHome(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs what the click posted to the main looper before checking that the activity is
    // finishing.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void choosingCancelStaysAndFollowsLinksAgain() {
    Screen1 screen = start(null);
    backAtHome(screen).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(screen.isFinishing());
    assertTrue(screen.Web_Viewer1.FollowLinks());
  }

  @Test
  public void linksStayOnTheSiteAndOpenOtherSitesOutside() {
    Screen1 screen = start(null);
    WebView web = webView(screen);
    String link = "https://elsewhere.example/page";
    // Progress 100 on HOME makes the viewer keep the link: false lets the WebView load it itself,
    // and no outside activity starts.
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
    assertNull(shadowOf(screen).getNextStartedActivity());

    web.loadUrl("https://other.example/");
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    // Once a page of another site has reached 100, the same link is overridden and opened through
    // an ACTION_VIEW intent, while the viewer stays where it was.
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
    Intent browser = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(link, browser.getDataString());
    assertEquals("https://other.example/", web.getUrl());

    screen.Web_Viewer1.FollowLinks(false);
    // With FollowLinks off the link is still overridden, but nothing is opened.
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  /** A handler bound by a test: it records the arguments of each call, then throws thrown if given. */
  private static final class Handler extends ProcedureN {
    final List<Object[]> calls = new ArrayList<>();
    private final RuntimeException thrown;

    Handler(RuntimeException thrown) {
      this.thrown = thrown;
    }

    @Override
    public Object applyN(Object[] args) {
      calls.add(args);
      if (thrown != null) {
        throw thrown;
      }
      return Values.empty;
    }
  }

  private static Handler bind(Screen1 screen, String name, RuntimeException thrown) {
    Handler handler = new Handler(thrown);
    // Events reach this handler because Screen1 looks up the full event name, such as
    // Web_Viewer1$ProgressChanged, in the form environment.
    screen.addToFormEnvironment(misc.string$To$Symbol(name), handler);
    return handler;
  }

  private static void progress(Screen1 screen) {
    // The generic handler test expects this 42 among the arguments it records.
    shadowOf(webView(screen)).getWebChromeClient().onProgressChanged(webView(screen), 42);
  }

  private static void assertAlert(String title, String message) {
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(alert.isShowing());
    assertEquals(title, shadowOf(alert).getTitle());
    assertEquals(message, shadowOf(alert).getMessage());
  }

  // Errors in handlers

  @Test
  public void unboundChoiceShowsTheUnboundVariableAlertThatEndsTheApp() {
    Screen1 screen = start(null);
    // Raised with a java.lang.Package as the choice; the test expects this to end in the unbound
    // $choice alert checked below.
    EventDispatcher.dispatchEvent(screen.Notifier1, "AfterChoosing", Object.class.getPackage());
    assertAlert("Unbound Variable", "The variable $choice is not bound in the current context");
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
    // The neutral End Application button finishes the activity once the looper has run what the
    // click posted.
    alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void failingHandlerShowsTheRuntimeErrorAlert() {
    Screen1 screen = start(null);
    // Binding over the name makes the event run this throwing handler, whose message becomes the
    // alert's text.
    bind(screen, "Web_Viewer1$ProgressChanged", new IllegalStateException("boom"));
    progress(screen);
    assertAlert("Runtime Error", "boom");
  }

  @Test
  public void missingPermissionRaisesPermissionDenied() {
    Screen1 screen = start(null);
    bind(screen, "Web_Viewer1$ProgressChanged", new PermissionException("android.permission.CAMERA"));
    // Registering Screen1 for PermissionDenied lets the form's PermissionDenied call reach the
    // handler bound below.
    EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionDenied");
    Handler denied = bind(screen, "Screen1$PermissionDenied", null);
    progress(screen);
    // A PermissionException from a component's handler arrives as PermissionDenied(component,
    // event name, permission) instead of as an error alert.
    assertArrayEquals(new Object[] {screen.Web_Viewer1, "ProgressChanged", "android.permission.CAMERA"}, denied.calls.get(0));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void formsOwnPermissionNeededShowsTheAlert() {
    Screen1 screen = start(null);
    PermissionException needed = new PermissionException("android.permission.CAMERA");
    EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionNeeded");
    bind(screen, "Screen1$PermissionNeeded", needed);
    // The same exception from the form's own PermissionNeeded handler is shown as a Runtime Error
    // alert with its message.
    EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
    assertAlert("Runtime Error", needed.getMessage());
  }

  @Test
  public void nameNoLongerBoundIsUnregistered() {
    Screen1 screen = start(null);
    EventDispatcher.registerEventForDelegation(screen, "Web_Viewer2", "ProgressChanged");
    // This first progress finds no Web_Viewer2 bound and drops the registration, so the second
    // progress never reaches the handler bound afterwards.
    progress(screen);
    screen.addToFormEnvironment(misc.string$To$Symbol("Web_Viewer2"), screen.Web_Viewer1);
    Handler handler = bind(screen, "Web_Viewer2$ProgressChanged", null);
    progress(screen);
    assertTrue(handler.calls.isEmpty());
  }

  @Test
  public void genericHandlerGetsTheComponentAndArgumentsAfterTheSpecificOne() {
    Screen1 screen = start(null);
    Handler generic = bind(screen, "any$WebViewer$ProgressChanged", null);
    progress(screen);
    // The arguments are the component, then Boolean.FALSE because Screen1's own ProgressChanged
    // handler already ran, then the event's 42.
    assertArrayEquals(new Object[] {screen.Web_Viewer1, Boolean.FALSE, 42}, generic.calls.get(0));
  }

  @Test
  public void replRunAppliesItselfToTheRunningForm() {
    Screen1 running = start(null);
    running.setTitle("");
    // The repl flag is static runtime state; the finally resets it, so later tests start outside
    // the repl.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      // This Screen1 is never started; in repl mode its run() acts on the form that is already
      // running.
      new Screen1().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals("MathsApp", running.getTitle());
    Object webViewer = running.lookupInFormEnvironment(misc.string$To$Symbol("Web_Viewer1"));
    assertNotSame(running.Web_Viewer1, webViewer);
    // The new viewer is added to the running layout after the two existing children.
    WebView added = (WebView) layout(running).getChildAt(2);
    assertEquals(HOME, added.getUrl());
    // Its events reach the handlers that run() bound in the running form.
    Handler generic = bind(running, "any$WebViewer$ProgressChanged", null);
    shadowOf(added).getWebChromeClient().onProgressChanged(added, 42);
    assertSame(webViewer, generic.calls.get(0)[0]);
    assertEquals(Boolean.FALSE, generic.calls.get(0)[1]);
  }

  @Test
  public void sendErrorGoesToTheDevelopmentChannel() {
    Screen1 screen = start(null);
    screen.sendError(new IllegalStateException("boom"));
    screen.sendError(null);
    List<String> sent = RetValManager.sentErrors;
    assertEquals("java.lang.IllegalStateException: boom", sent.get(sent.size() - 2));
    // sentErrors is shared across tests, so only its last two entries are checked; a null error is
    // recorded as null.
    assertNull(sent.get(sent.size() - 1));
  }

  @Test
  public void symbolAppendJoinsSymbolNames() {
    // Compared by identity, so the joined name must come back as the same interned symbol abc that
    // string$To$Symbol returns.
    assertSame(misc.string$To$Symbol("abc"),
        Screen1.symbolAppend(new Object[] {misc.string$To$Symbol("a"), misc.string$To$Symbol("b"), misc.string$To$Symbol("c")}));
  }
}
