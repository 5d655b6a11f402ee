// Stand-in for the components runtime's Form: the activity behind a screen. It lays out its
// components one below the other, builds them with $define and raises the screen's events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
  private static Form activeForm;

  /**
   * The screen's designer properties that take no effect here, as set; Title is the activity's
   * own title and TitleVisible shows or hides its title bar.
   */
  final Map<String, Object> designerProperties = new HashMap<>();
  LinearLayout layout;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Creates the screen's components and applies their properties. */
  public abstract void $define();

  /** Called for each component once all properties are set; these components need no more. */
  public void callInitialize(Object component) {
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /** Back raises BackPressed; only when no handler takes it does the activity finish. */
  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void AboutScreen(String value) {
    designerProperties.put("AboutScreen", value);
  }

  public void AboutScreenBackgroundColor(int value) {
    designerProperties.put("AboutScreenBackgroundColor", value);
  }

  public void AboutScreenTitle(String value) {
    designerProperties.put("AboutScreenTitle", value);
  }

  public void AccentColor(int value) {
    designerProperties.put("AccentColor", value);
  }

  public void AppId(String value) {
    designerProperties.put("AppId", value);
  }

  public void AppName(String value) {
    designerProperties.put("AppName", value);
  }

  public void Icon(String value) {
    designerProperties.put("Icon", value);
  }

  public void NavigationBarColor(int value) {
    designerProperties.put("NavigationBarColor", value);
  }

  public void PackageName(String value) {
    designerProperties.put("PackageName", value);
  }

  public void PrimaryColor(int value) {
    designerProperties.put("PrimaryColor", value);
  }

  public void PrimaryColorDark(int value) {
    designerProperties.put("PrimaryColorDark", value);
  }

  public void ShowOptionsMenu(boolean value) {
    designerProperties.put("ShowOptionsMenu", value);
  }

  public void SplashIcon(String value) {
    designerProperties.put("SplashIcon", value);
  }

  public void Theme(String value) {
    designerProperties.put("Theme", value);
  }

  public void TitleVisible(boolean value) {
    if (value) {
      getActionBar().show();
    } else {
      getActionBar().hide();
    }
  }

  public void VersionCode(int value) {
    designerProperties.put("VersionCode", value);
  }

  public void VersionName(String value) {
    designerProperties.put("VersionName", value);
  }
}
