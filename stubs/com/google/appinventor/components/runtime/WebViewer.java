// Stand-in for the components runtime's WebViewer: an android.webkit.WebView in the form that
// raises ProgressChanged and follows links as FollowLinks and UseExternalBrowser say.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class WebViewer implements Component {
  private final Form form;
  private final WebView webView;
  private String homeUrl = "";
  private boolean followLinks = true;
  private boolean useExternalBrowser;

  public WebViewer(Form form) {
    this.form = form;
    webView = new WebView(form);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (followLinks && useExternalBrowser) {
          form.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        return !followLinks || useExternalBrowser;
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int progress) {
        EventDispatcher.dispatchEvent(WebViewer.this, "ProgressChanged", progress);
      }
    });
    form.layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public String HomeUrl() {
    return homeUrl;
  }

  public void HomeUrl(String url) {
    // Back history is kept here when the home page changes, while App Inventor's WebViewer clears
    // it before loading the new home page.
    homeUrl = url;
    webView.loadUrl(url);
  }

  public String CurrentUrl() {
    return webView.getUrl() == null ? "" : webView.getUrl();
  }

  public void GoToUrl(String url) {
    webView.loadUrl(url);
  }

  public void GoBack() {
    if (webView.canGoBack()) {
      webView.goBack();
    }
  }

  public boolean FollowLinks() {
    return followLinks;
  }

  public void FollowLinks(boolean follow) {
    followLinks = follow;
  }

  public void UseExternalBrowser(boolean external) {
    useExternalBrowser = external;
  }

  public void ZoomDisplay(boolean display) {
    webView.getSettings().setDisplayZoomControls(display);
  }

  public void ZoomEnabled(boolean enabled) {
    webView.getSettings().setBuiltInZoomControls(enabled);
  }
}
