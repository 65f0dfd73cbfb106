/*
 * Keeps one fragment at a time in the container: the hotel fragment goes in on first creation, two
 * buttons swap in the hotel or flight fragment, and the third starts the Street View activity.
 * Results of activities started from here are passed on to whichever fragment the container holds.
 */
package com.free.travelguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.free.travelguide.fragment.FragmentHotel;
import com.free.travelguide.fragment.FragmentTravel;
import com.free.travelguide.fragment.StreetViewClass;

/**
 * Launcher: opens on the hotel search; the buttons show the flight search or start Street View.
 */
public class MainActivity extends AppCompatActivity
{

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager restores the fragment that was shown, so placing
        // a new hotel fragment here would discard the user's choice.
        if (savedInstanceState == null)
            show(new FragmentHotel());
        findViewById(R.id.buttonHotels).setOnClickListener(view -> show(new FragmentHotel()));
        findViewById(R.id.buttonFlights).setOnClickListener(view -> show(new FragmentTravel()));
        findViewById(R.id.buttonStreetView).setOnClickListener(view -> startActivity(new Intent(this, StreetViewClass.class)));
    }

    private void show(Fragment fragment)
    {
        // replace removes whatever the container holds, so at most one fragment lives there;
        // commit only schedules the change on the main looper.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * A web view starts its pickers through this activity, so their results go on to the fragment shown.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        getSupportFragmentManager().findFragmentById(R.id.container).onActivityResult(requestCode, resultCode, intent);
    }
}
