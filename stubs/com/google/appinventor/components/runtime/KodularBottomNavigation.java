// Stand-in for the bottom navigation component: a row of items along the bottom of the form, each
// a title over its icon; a tap selects the item and raises ItemSelected(id, title).
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class KodularBottomNavigation implements Component {
  private final Form form;
  private final LinearLayout row;
  private int selectedId;
  private int selectedColor;
  private int unselectedColor;

  public KodularBottomNavigation(Form form) {
    this.form = form;
    row = new LinearLayout(form);
    form.layout.addView(row);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void AddItem(int id, String title, String icon) throws IOException {
    TextView item = new TextView(form);
    item.setTag(id);
    item.setText(title);
    item.setGravity(Gravity.CENTER);
    try (InputStream in = form.getAssets().open(icon)) {
      item.setCompoundDrawablesWithIntrinsicBounds(null, Drawable.createFromStream(in, icon), null, null);
    }
    item.setOnClickListener(view -> {
      SelectItem(id);
      EventDispatcher.dispatchEvent(this, "ItemSelected", id, title);
    });
    row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    SelectItem(selectedId);
  }

  /** Highlights the item with this id, if there is one, in SelectedColor and the rest in UnselectedColor. */
  public void SelectItem(int id) {
    selectedId = id;
    for (int i = 0; i < row.getChildCount(); i++) {
      TextView item = (TextView) row.getChildAt(i);
      item.setSelected(item.getTag().equals(id));
      item.setTextColor(item.isSelected() ? selectedColor : unselectedColor);
    }
  }

  public void SelectedColor(int color) {
    selectedColor = color;
    SelectItem(selectedId);
  }

  public void UnselectedColor(int color) {
    unselectedColor = color;
    SelectItem(selectedId);
  }

  public void Visible(boolean visible) {
    row.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
