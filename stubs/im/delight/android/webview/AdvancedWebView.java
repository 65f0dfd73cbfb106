// Stand-in for the AdvancedWebView library (served by no registry here): a WebView with the members
// that FragmentTravel calls, doing their work on the WebView, its settings and the CookieManager.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class AdvancedWebView extends WebView
{
    public interface Listener
    {
        void onPageStarted(String url, Bitmap favicon);
        void onPageFinished(String url);
        void onPageError(int errorCode, String description, String failingUrl);
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);
        void onExternalPageRequest(String url);
    }

    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    private final Map<String, String> httpHeaders = new HashMap<>();
    private Activity activity;
    private Listener listener;
    private WebViewClient webViewClient = new WebViewClient();
    private WebChromeClient webChromeClient = new WebChromeClient();
    private ValueCallback<Uri[]> fileCallback;

    public AdvancedWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The view keeps these clients; they tell the listener of each page and pass their calls on.
        super.setWebViewClient(new WebViewClient() {
            // Only page start and finish reach the listener; the other listener methods are never
            // called, unlike the library, which reports page errors and downloads to it.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(url, favicon);
                webViewClient.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(url);
                webViewClient.onPageFinished(view, url);
            }
        });
        super.setWebChromeClient(new WebChromeClient() {
            // Only the title reaches the client given to setWebChromeClient; the library passes on
            // its other calls, such as progress, as well.
            public void onReceivedTitle(WebView view, String title) {
                webChromeClient.onReceivedTitle(view, title);
            }

            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                fileCallback = callback;
                Intent picker = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
                activity.startActivityForResult(picker, REQUEST_CODE_FILE_PICKER);
                return true;
            }
        });
    }

    public void setListener(Activity activity, Listener listener)
    {
        this.activity = activity;
        this.listener = listener;
    }

    public void setWebViewClient(WebViewClient client)
    {
        webViewClient = client;
    }

    public void setWebChromeClient(WebChromeClient client)
    {
        webChromeClient = client;
    }

    public void setGeolocationEnabled(boolean enabled)
    {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed)
    {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled)
    {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled)
    {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void addHttpHeader(String name, String value)
    {
        httpHeaders.put(name, value);
    }

    /** Loads the page with the headers kept by addHttpHeader. */
    public void loadUrl(String url)
    {
        loadUrl(url, httpHeaders);
    }

    /** Hands the file picked for the page's chooser to the page, or none when the pick was cancelled. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null)
            return;
        Uri picked = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        fileCallback.onReceiveValue(picked == null ? null : new Uri[] { picked });
        fileCallback = null;
    }
}
