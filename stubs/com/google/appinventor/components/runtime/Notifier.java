// Stand-in for the components runtime's Notifier: a choose dialog that raises AfterChoosing with
// the chosen button's text, and a spinning progress dialog.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class Notifier implements Component {
  private final Form form;
  private Integer backgroundColor;

  public Notifier(Form form) {
    this.form = form;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void BackgroundColor(int argb) {
    backgroundColor = argb;
  }

  /** An empty second button text leaves that button out; a cancelable dialog adds "Cancel". */
  public void ShowChooseDialog(String message, String title, String button1Text, String button2Text, boolean cancelable) {
    AlertDialog.Builder builder = new AlertDialog.Builder(form).setMessage(message).setTitle(title)
        .setPositiveButton(button1Text, (dialog, which) -> AfterChoosing(button1Text));
    if (!button2Text.isEmpty()) {
      builder.setNegativeButton(button2Text, (dialog, which) -> AfterChoosing(button2Text));
    }
    if (cancelable) {
      // In this stub the cancel button's text is always "Cancel" and choosing it raises only
      // AfterChoosing, unlike App Inventor, which uses the device's own cancel text and also
      // raises ChoosingCanceled.
      builder.setNeutralButton("Cancel", (dialog, which) -> AfterChoosing("Cancel"));
    }
    show(builder.create());
  }

  public void AfterChoosing(String choice) {
    EventDispatcher.dispatchEvent(this, "AfterChoosing", choice);
  }

  public void ShowSpinningProgress(String message, String title, boolean cancelable, String icon) throws IOException {
    ProgressDialog dialog = new ProgressDialog(form);
    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    dialog.setMessage(message);
    dialog.setTitle(title);
    dialog.setCancelable(cancelable);
    try (InputStream in = form.getAssets().open(icon)) {
      dialog.setIcon(Drawable.createFromStream(in, icon));
    }
    show(dialog);
  }

  private void show(Dialog dialog) {
    dialog.show();
    if (backgroundColor != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
    }
  }
}
