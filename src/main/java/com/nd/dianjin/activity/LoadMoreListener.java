/*
 * Handles the see-more footer button: it disables the button so it cannot be tapped again until a
 * later load re-enables it, then asks the activity for the next page.
 */
package com.nd.dianjin.activity;

import android.view.View;

final class LoadMoreListener implements View.OnClickListener {

    private OfferAppActivity activity;

    LoadMoreListener(OfferAppActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.seeMoreButton.setEnabled(false);
        activity.loadMore();
    }


}
