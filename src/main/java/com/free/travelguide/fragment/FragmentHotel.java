/*
 * Shows a hotel search page in an embedded WebView. The fragment inflates its layout, configures
 * the view, loads one fixed search URL and returns the root view. Navigation stays inside the
 * view, and a key listener lets the back key step through the page history before the host handles
 * it.
 */
package com.free.travelguide.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.free.travelguide.R;

public class FragmentHotel extends Fragment
{

    @Override
    public View onCreateView (LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and a view that already has a parent cannot be added again.
        View rootView = inflater.inflate(R.layout.fragment_hotel, container, false);

            WebView webViewHotel = rootView.findViewById(R.id.webViewHotel);
            WebSettings webSettings = webViewHotel.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A wide viewport lets the page's viewport meta tag set its layout width instead of
            // using the view's own width.
            webSettings.setUseWideViewPort(true);
            // Setting a plain WebViewClient keeps clicked links inside this view; with no client
            // set, the WebView passes navigation to another app such as a browser.
            webViewHotel.setWebViewClient(new WebViewClient());
            webViewHotel.getSettings().setJavaScriptEnabled(true);
            // The query string is fixed, so every visit loads the same search; changing the
            // destination or the stay means editing this URL.
            webViewHotel.loadUrl("https://www.booking.com/searchresults.en-us.html?aid=YOUR_AFFILIATE_ID&sb=1&src=searchresults&src_elem=sb&error_url=https%3A%2F%2Fwww.booking.com%2Fsearchresults.en-us.html%3Faid%3DYOUR_AFFILIATE_ID%3Bcheckin_month%3D8%3Bcheckin_monthday%3D16%3Bcheckin_year%3D2018%3Bcheckout_month%3D8%3Bcheckout_monthday%3D17%3Bcheckout_year%3D2018%3Bclass_interval%3D1%3Bdest_id%3D-3738109%3Bdest_type%3Dcity%3Bdtdisc%3D0%3Bfrom_sf%3D1%3Bgroup_adults%3D2%3Bgroup_children%3D0%3Binac%3D0%3Bindex_postcard%3D0%3Blabel_click%3Dundef%3Bnflt%3Dsth%25253D1%3Bno_rooms%3D1%3Boffset%3D0%3Bpostcard%3D0%3Braw_dest_type%3Dcity%3Broom1%3DA%252CA%3Bsb_price_type%3Dtotal%3Bsb_travel_purpose%3Dleisure%3Bsearch_selected%3D1%3Bsrc%3Dindex%3Bsrc_elem%3Dsb%3Bss%3DMelekeok%252C%2520Palau%3Bss_all%3D0%3Bss_raw%3DMelekeok%3Bssb%3Dempty%3Bsshis%3D0%26%3B&ss=Honiara%2C+Guadalcanal%2C+Solomon+Islands&ssne=Melekeok&ssne_untouched=Melekeok&city=-3738109&checkin_year=2018&checkin_month=8&checkin_monthday=16&checkout_year=2018&checkout_month=8&checkout_monthday=17&group_adults=2&group_children=0&no_rooms=1&from_sf=1&ss_raw=Honiara&ac_position=0&ac_langcode=en&dest_id=-1546211&dest_type=city&iata=HIR&place_id_lat=-9.4313&place_id_lon=159.95528&search_pageview_id=12195003a5fc0003&search_selected=true&search_pageview_id=12195003a5fc0003&ac_suggestion_list_length=3&ac_suggestion_theme_list_length=0");

            webViewHotel.setOnKeyListener(new View.OnKeyListener()
            {
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    // Returning true consumes the back key after moving back one page. Returning
                    // false, when there is no history or for any other key, lets the activity
                    // handle the key as usual, for example by leaving the screen.
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                        if (webViewHotel.canGoBack())
                        {
                            webViewHotel.goBack();
                            return true;
                        }
                    return false;
                }
            });

        return rootView;
    }

}
