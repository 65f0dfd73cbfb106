/*
 * Shows a flight search page in an AdvancedWebView with a progress bar over the first load. The
 * fragment registers itself as the view's listener, so the library calls back into it: page start
 * hides the web view and page finish shows it again. A separate WebViewClient hides the progress
 * bar when a page finishes. Activity results are passed on to the view, and the back key walks the
 * page history before the host handles it.
 */
package com.free.travelguide.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.free.travelguide.R;

import im.delight.android.webview.AdvancedWebView;

public class FragmentTravel extends Fragment implements AdvancedWebView.Listener
{
    private static final String FLIGHT_SEARCH_URL = "https://flights.tripfinder.example/flights/HIR0910BOM1";

    private ProgressBar progressBarTravel;
    /**
     * Both views are kept as fields because the listener callbacks and onActivityResult use them
     * after onCreateView returns. They stay null until onCreateView runs.
     */
    private AdvancedWebView webViewTravel;

    @Override
    public View onCreateView (LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_travel, container, false);

                progressBarTravel = rootView.findViewById(R.id.progressBarTravel);
                webViewTravel = rootView.findViewById(R.id.webViewTravel);
                WebSettings webSettings = webViewTravel.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setUseWideViewPort(true);
                // Registering with the activity and this fragment sends page events to the
                // Listener methods below.
                webViewTravel.setListener(getActivity(), this);
                webViewTravel.setGeolocationEnabled(false);
                // Allowing mixed content lets the HTTPS page load HTTP resources. Enabling first-
                // and third-party cookies lets the site and any services it embeds keep their
                // cookies.
                webViewTravel.setMixedContentAllowed(true);
                webViewTravel.setCookiesEnabled(true);
                webViewTravel.setThirdPartyCookiesEnabled(true);
                webViewTravel.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // GONE removes the bar from the layout. No code here makes it visible
                        // again, so it only covers the first page load.
                        progressBarTravel.setVisibility(View.GONE);
                    }
                });
                webViewTravel.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }
                });

                // An empty value keeps the app's package name out of the request header
                webViewTravel.addHttpHeader("X-Requested-With", "");
                webViewTravel.loadUrl(FLIGHT_SEARCH_URL);

                webViewTravel.setOnKeyListener(new View.OnKeyListener()
                {
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        if (keyCode == KeyEvent.KEYCODE_BACK)
                            if (webViewTravel.canGoBack())
                            {
                                webViewTravel.goBack();
                                return true;
                            }
                        return false;
                    }
                });

        return rootView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarding the result lets the web view receive the results of activities it started for
        // the page, such as a file chooser.
        webViewTravel.onActivityResult(requestCode, resultCode, intent);
    }



    /**
     * Downloads requested by the page are ignored, as are the external-page and error callbacks
     * below.
     */
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    public void onPageFinished(String url){
        webViewTravel.setVisibility(View.VISIBLE);
    }

    public void onExternalPageRequest(String url) {

    }

    public void onPageError(int errorCode,String description,String failingUrl) {

    }
    @Override
    public void onPageStarted(String url, Bitmap favicon){
        // INVISIBLE keeps the view's layout space, so the view returns at the same size when
        // onPageFinished makes it VISIBLE. Each navigation repeats this hide-then-show cycle.
        webViewTravel.setVisibility(View.INVISIBLE);
    }

}
