/*
 * Robolectric tests drive MainActivity through its buttons and check each screen. Web view events
 * are raised by calling the clients Robolectric's shadow holds, and activity results are replayed
 * with receiveResult. Fragment swaps and the panorama callback run later on the main looper, so
 * tests idle it before looking.
 */
package com.free.travelguide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.free.travelguide.fragment.StreetViewClass;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already
     * created, started and resumed.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private WebView showFlights()
    {
        activity.findViewById(R.id.buttonFlights).performClick();
        // The click's fragment transaction is committed on the main looper; without idling,
        // webViewTravel would not be in the layout yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.webViewTravel);
    }

    /** Back steps back through the page history, and at the first page is left to the activity. */
    private static void assertBackSteps(WebView web)
    {
        // Robolectric's WebView hands no key to its listener, so Back goes to the listener directly.
        View.OnKeyListener onKey = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A fresh shadow reports no page to go back to, so the listener returns false and leaves
        // Back to the activity; once setCanGoBack is true it consumes the key and calls goBack
        // exactly once.
        assertFalse(onKey.onKey(web, KeyEvent.KEYCODE_BACK, back));
        shadowOf(web).setCanGoBack(true);
        assertTrue(onKey.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void opensOnTheHotelSearch()
    {
        WebView web = activity.findViewById(R.id.webViewHotel);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.booking.com/searchresults"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertBackSteps(web);
    }

    @Test
    public void flightSearchHidesThePageWhileItLoads()
    {
        WebView web = showFlights();
        View progress = activity.findViewById(R.id.progressBarTravel);
        // The header kept by addHttpHeader reaches the load because AdvancedWebView.loadUrl passes
        // its header map along.
        assertEquals("", shadowOf(web).getLastAdditionalHttpHeaders().get("X-Requested-With"));
        assertEquals(View.VISIBLE, progress.getVisibility());
        // getWebViewClient gives the wrapper AdvancedWebView installs in its constructor, which
        // tells the fragment's listener and then its own client.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://a.example/", null);
        assertEquals(View.INVISIBLE, web.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://a.example/");
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        assertBackSteps(web);
    }

    @Test
    public void flightPageGetsTheFilePickedOrNone()
    {
        WebView web = showFlights();
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        Uri file = Uri.parse("content://files/ticket.pdf");
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::set, null);
        // receiveResult answers the picker start with its request code, so the result travels
        // through MainActivity.onActivityResult to the fragment.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] { file }, picked.get());
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::set, null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // A cancelled pick with no intent delivers null, not an empty array; the first callback
        // was cleared, so only this second chooser's callback is answered.
        assertNull(picked.get());
    }

    @Test
    public void streetViewMovesToThePlaceChosen()
    {
        activity.findViewById(R.id.buttonStreetView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        StreetViewClass streetView = Robolectric.buildActivity(StreetViewClass.class, intent).setup().get();
        // Runs the panorama callback the stub posts; the position text is set only after it.
        shadowOf(Looper.getMainLooper()).idle();
        Spinner spinner = streetView.findViewById(R.id.spinner_streetView);
        assertEquals("Palau National Congress", spinner.getSelectedItem());
        TextView panorama = (TextView) streetView.getFragmentManager().findFragmentById(R.id.g_map_street).getView();
        // The stub shows latitude, a comma and a space, then longitude, each in Java's double text
        // form.
        assertEquals("7.500568, 134.6243191", panorama.getText().toString());
    }
}
