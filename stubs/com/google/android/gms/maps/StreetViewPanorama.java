// Stand-in for Google Play services' Street View panorama: it shows as text the position it was last set to.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

public class StreetViewPanorama
{
    private final TextView view;

    StreetViewPanorama(TextView view)
    {
        this.view = view;
    }

    public void setPosition(LatLng position)
    {
        view.setText(position.latitude + ", " + position.longitude);
    }
}
