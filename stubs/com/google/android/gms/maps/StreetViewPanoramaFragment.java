// Stand-in for Google Play services' Street View fragment: its view is a text of the panorama's position.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StreetViewPanoramaFragment extends Fragment
{
    private StreetViewPanorama panorama;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        TextView view = new TextView(inflater.getContext());
        panorama = new StreetViewPanorama(view);
        return view;
    }

    /** Hands the panorama to the callback on the main thread, after this call has returned. */
    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback)
    {
        // Passes null if no view exists yet; Play services waits until the panorama is ready.
        new Handler(Looper.getMainLooper()).post(() -> callback.onStreetViewPanoramaReady(panorama));
    }
}
