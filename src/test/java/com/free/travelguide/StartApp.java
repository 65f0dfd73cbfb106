/*
 * Prints the main screen's title, the three button labels in brackets and the URL the hotel web
 * view last loaded, using the same Robolectric setup as the tests.
 */
package com.free.travelguide;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: runs the app in its host, Android under Robolectric, and prints what its
 * screen shows. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println(activity.getTitle());
        for (int button : new int[] { R.id.buttonHotels, R.id.buttonFlights, R.id.buttonStreetView })
            System.out.println("[" + ((TextView) activity.findViewById(button)).getText() + "]");
        // The hotel fragment placed in onCreate has already started its load by now, as
        // opensOnTheHotelSearch also relies on.
        System.out.println(shadowOf((WebView) activity.findViewById(R.id.webViewHotel)).getLastLoadedUrl());
    }
}
