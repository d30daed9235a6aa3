// Stand-in for Google Mobile Ads' AdView (Google's Maven repository is out of reach here; no ad
// service is rebuilt): an empty banner view that keeps the request it is given and reaches no
// ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the request and never loads an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
