/*
 * Handles the server reply to a request for more apps and updates the OfferAppActivity that sent
 * it. A status of 0 shows another page, and a status of -1 shows a network-error toast. Either
 * way, the see-more button is enabled again.
 */
package com.nd.dianjin.activity;

import android.view.View;
import android.widget.Toast;

import com.nd.dianjin.r.R$string;
import com.nd.dianjin.webservice.WebServiceListener;

final class AppListResponseListener extends WebServiceListener {

    private OfferAppActivity activity;

    AppListResponseListener(OfferAppActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onResponse(int status, Object data) {
        if (status == 0) {
            // On success the data is the total number of available apps. It is stored in the
            // shared static so that loadMore can also tell when the footer must go.
            OfferAppActivity.totalCount = (Integer) data;
            // Adds one page of 6, capped at the total. For example, 12 shown with a total of 15
            // gives 15.
            activity.loadedCount = (activity.loadedCount + 6) > OfferAppActivity.totalCount ? OfferAppActivity.totalCount : (activity.loadedCount + 6);

            activity.listAppAdapter.setCount(activity.loadedCount);
            activity.listAppAdapter.notifyDataSetChanged();
            activity.seeMoreButton.setText(activity.getString(R$string.dianjin_normal_seemore));

            if (activity.loadedCount == OfferAppActivity.totalCount) {
                activity.listView.removeFooterView(activity.footerLayout);
            }
            
            if(null != activity.seeMoreButton){
                activity.seeMoreButton.setVisibility(View.VISIBLE);
            }
           activity.seeMoreButton.setEnabled(true);
           
        }
        else if(status == -1){
            Toast.makeText(activity, activity.getString(R$string.dianjin_exception_network), Toast.LENGTH_SHORT).show();
            // Enabled again so the user can retry.
            activity.seeMoreButton.setText(activity.getString(R$string.dianjin_normal_seemore));
            activity.seeMoreButton.setEnabled(true);
        }
    }
}
