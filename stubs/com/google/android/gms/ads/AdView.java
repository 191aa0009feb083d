// A stand-in for the ads SDK's banner AdView: a plain view that keeps the last request it was
// given and shows no ad; no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK's AdView, this only stores the request and loads or shows no ad.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    /**
     * The SDK's AdView has no getLastRequest; here it lets tests see that a load was asked for.
     */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
