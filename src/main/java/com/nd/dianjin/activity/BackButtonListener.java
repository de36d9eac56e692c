/*
 * Closes the offer list screen by finishing the activity it was given when the back button is
 * tapped.
 */
package com.nd.dianjin.activity;

import android.view.View;

final class BackButtonListener implements View.OnClickListener{

    private OfferAppActivity activity;
    
    BackButtonListener(OfferAppActivity activity){
        super();
        this.activity = activity;
    }
    
    public final void onClick(View v) {

        activity.finish();
    }

}
