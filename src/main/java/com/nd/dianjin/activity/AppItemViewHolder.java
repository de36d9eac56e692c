/*
 * Holds one list row's child views and its own ImageLoader, stored as the row's tag so
 * OfferAppAdapter.getView can reuse them.
 */
package com.nd.dianjin.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.dianjin.utility.ImageLoader;

final class AppItemViewHolder {
    boolean     reused;

    ImageView   iconView;

    TextView    detailView;

    TextView    titleView;

    Button      installButton;

    ImageLoader imageLoader;
}
