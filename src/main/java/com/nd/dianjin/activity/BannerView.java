/*
 * Shows one app as a banner built from the dianjin_bannerview layout. The constructor inflates the
 * layout, finds the icon, name, reward and description views, and adds the inflated view to this
 * layout. setAppInfo then fills those views from an AppInfo, with colors taken from a
 * BannerColorConfig, and starts an icon download through the banner's own ImageLoader. The appInfo
 * and colorConfig passed to setAppInfo are used without null checks.
 */
package com.nd.dianjin.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.dianjin.r.R$drawable;
import com.nd.dianjin.r.R$id;
import com.nd.dianjin.r.R$layout;
import com.nd.dianjin.r.R$string;
import com.nd.dianjin.utility.AppInfo;
import com.nd.dianjin.utility.BannerColorConfig;
import com.nd.dianjin.utility.ImageLoader;

/**
 * 
 * 我的应用广告条 <br>
 * 
 */
public class BannerView extends RelativeLayout {

    private ImageLoader   imageLoader;

    private AppInfo   appInfo;

    public ImageView  iconImageView;

    public TextView   nameTextView;

    public TextView   rewardTextView;

    public TextView   detailTextView;

    public View       view;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R$layout.dianjin_bannerview, null);

        iconImageView = (ImageView) view.findViewById(R$id.dianjin_banner_app_icon);
        // The default icon shows until a download replaces it.
        iconImageView.setImageResource(R$drawable.dianjin_defaulticon);
        nameTextView = (TextView) view.findViewById(R$id.dianjin_banner_app_name);
        rewardTextView = (TextView) view.findViewById(R$id.dianjin_banner_reward);
        detailTextView = (TextView) view.findViewById(R$id.dianjin_banner_app_desc);

        addView(view);
        imageLoader = new ImageLoader(context);
    }

    /**
     * @return the appInfo
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * @param appInfo
     *            the appInfo to set
     */
    public void setAppInfo(AppInfo appInfo, BannerColorConfig colorConfig) {
        this.appInfo = appInfo;
        String name = appInfo.getName();
        // Stops the loader's task from an earlier call and resets the default icon before starting
        // a load for this app.
        imageLoader.cancelTask();
        iconImageView.setImageResource(R$drawable.dianjin_defaulticon);

        if (appInfo.getIconUrl() != null) {
            // No icon URL means the default icon stays.
            imageLoader.load(appInfo.getName(), iconImageView, appInfo.getIconUrl());

        }

        this.setBackgroundColor(colorConfig.getBackgroundColor());

        // Names longer than 10 characters are cut to their first 10, so a 14-character name shows
        // only its first 10 characters.
        nameTextView.setText(name.length() > 10 ? name.substring(0, 10) : name);

        nameTextView.setTextColor(colorConfig.getNameColor());

        String reward = "";
        // The reward line is filled only when a money unit or money name exists; otherwise it is
        // set to an empty string. A missing part adds nothing: with money 50 and only a unit, the
        // text is the tip string followed by 50 and the unit.
        if (appInfo.getMoneyUnit() != null || appInfo.getMoneyName() != null) {
        	 reward = getContext().getString(R$string.dianjin_banner_tip) + appInfo.getMoney() + (appInfo.getMoneyUnit() == null ? "" : appInfo.getMoneyUnit()) + (appInfo.getMoneyName() == null ? "" : appInfo.getMoneyName());
        }

        rewardTextView.setText(reward);
        rewardTextView.setTextColor(colorConfig.getRewardColor());

        detailTextView.setText(appInfo.getDesc());
        detailTextView.setTextColor(colorConfig.getDetailColor());
    }
}
