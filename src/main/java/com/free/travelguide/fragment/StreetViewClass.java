/*
 * An activity that shows a Street View panorama placed by a spinner choice. onCreate fills the
 * spinner with one place name and asks the panorama fragment for its panorama asynchronously. The
 * selection callback and the ready callback both write or read the shared lat/lng fields and both
 * call setPosition. The view therefore ends at the selected place, whichever callback arrives
 * first.
 */
package com.free.travelguide.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.free.travelguide.R;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class StreetViewClass extends AppCompatActivity implements OnStreetViewPanoramaReadyCallback, AdapterView.OnItemSelectedListener
{

    StreetViewPanorama streetView;
    /**
     * These starting coordinates are used only if the panorama is ready before the spinner reports
     * a selection. A spinner normally reports its initial selection of item 0 once laid out, and
     * that overwrites these values.
     */
    double lat = -9.434315, lng = 159.9032495;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streetview);
        List<String> spinnerArray = new ArrayList<>();
        spinnerArray.add("Palau National Congress");


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = findViewById(R.id.spinner_streetView);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

        StreetViewPanoramaFragment streetViewPanoramaFragment =
                (StreetViewPanoramaFragment) getFragmentManager()
                        .findFragmentById(R.id.g_map_street);
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this);
    }
    public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama)
    {
        // The panorama is stored so onItemSelected can move it later; until this runs the field is
        // null.
        streetView = streetViewPanorama;
        streetView.setPosition(new LatLng(lat, lng));
    }

    public void onNothingSelected(AdapterView<?> parent)
    {

    }


    public void onPointerCaptureChanged(boolean hasCapture)
    {

    }
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
    {
        String country = parent.getItemAtPosition(pos).toString();
        Log.i("Value spinner", country);
        // The name must match the spinner entry exactly; for that entry, lat/lng become 7.500568,
        // 134.6243191. Any other name keeps the previous coordinates, so the panorama is set again
        // to where it already is.
        if(country.equals("Palau National Congress"))
        {
            lat = 7.500568;
            lng = 134.6243191;
        }
        // The panorama may not be ready yet; it then picks up lat/lng when it is
        if (streetView != null)
        {
            streetView.setPosition(new LatLng(lat, lng));
        }
    }
}
