// Stand-in for Google Play services' Street View API, which needs the Play services app and Google's servers.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback
{
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
