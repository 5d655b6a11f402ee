// Plain stand-in for the push notification component: there is no push service here, so it only
// keeps the app id the screen gives it.
package com.google.appinventor.components.runtime;

public class PushNotifications implements Component {
  private final Form form;
  private String appId;

  public PushNotifications(Form form) {
    this.form = form;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void OneSignalAppId(String appId) {
    this.appId = appId;
  }
}
