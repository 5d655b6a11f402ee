// Stand-in for the live-development channel's RetValManager: there is no development host here, so
// it keeps and logs the errors it is sent.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class RetValManager {
  /** Every error sent, oldest first. */
  public static final List<String> sentErrors = new ArrayList<>();

  private RetValManager() {
  }

  public static void sendError(String error) {
    sentErrors.add(error);
    Log.e("RetValManager", String.valueOf(error));
  }
}
