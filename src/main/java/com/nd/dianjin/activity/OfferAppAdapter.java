/*
 * Supplies the offer list rows, exposing as many rows as the count passed to setCount, read by
 * position from the shared app list. getView inflates or reuses a row, fills in title, version,
 * size and reward, sets the install button to installed or installable, and loads the icon.
 * Install taps go to InstallClickListener, which calls dialog, and the dialog's confirm button
 * goes to InstallConfirmListener. These listeners share the idle and installPending flags with
 * this class.
 */
package com.nd.dianjin.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.dianjin.r.R$drawable;
import com.nd.dianjin.r.R$id;
import com.nd.dianjin.r.R$layout;
import com.nd.dianjin.r.R$string;
import com.nd.dianjin.utility.AppInfo;
import com.nd.dianjin.utility.AppManager;
import com.nd.dianjin.utility.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 显示应用列表的适配器。 <br>
 * 
 */
public class OfferAppAdapter extends BaseAdapter {

    Context      context          = null;

    private List appInfos;

    /**
     * Number of rows shown, set apart from appInfos' size. getView calls appInfos.get by position,
     * so a count larger than the list makes get throw for the extra rows.
     */
    private int  count            = 0;

    /**
     * True while no install request is in progress. InstallClickListener clears it and
     * InstallConfirmListener sets it again.
     */
    boolean      idle             = true;

    /**
     * Set by InstallClickListener after the dialog opens; while true, a tap passes that listener's
     * check even if idle is false.
     */
    boolean      installPending   = false;

    /**
     * Id of the app whose download InstallConfirmListener last started.
     */
    public static int installed_App_Id;

    public OfferAppAdapter(Context context, List appInfoList) {
        this.context = context;
        this.appInfos = appInfoList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    public int getCount() {

        return count;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position) {

        // getView reads appInfos directly rather than going through items, so this returns null
        // and getItemId returns 0 for every position.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    public long getItemId(int position) {

        return 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        AppItemViewHolder itemViewHolder = null;

        // A recycled view with no holder tag is treated as new and inflated again.
        if (convertView == null || convertView.getTag() == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R$layout.dianjin_applistview_item, null);

            itemViewHolder = new AppItemViewHolder();

            itemViewHolder.reused = false;

            itemViewHolder.imageLoader = new ImageLoader(context);

            itemViewHolder.titleView = (TextView) convertView.findViewById(R$id.dianjin_itemTitle);

            itemViewHolder.detailView = (TextView) convertView.findViewById(R$id.dianjin_itemText);

            itemViewHolder.iconView = (ImageView) convertView.findViewById(R$id.dianjin_itemImage);

            itemViewHolder.installButton = (Button) convertView.findViewById(R$id.dianjin_install);

            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (AppItemViewHolder) convertView.getTag();

            // Marks the holder as reused so that the icon loader's earlier task is cancelled
            // below.
            itemViewHolder.reused = true;
        }

        AppInfo appInfo = (AppInfo) appInfos.get(position);

        itemViewHolder.titleView.setText(appInfo.getName());

        // Size in megabytes with two decimals; for example, 5242880 bytes gives 5.00, shown as
        // 5.00M.
        float fileSize = appInfo.getSize() / 1024 / 1024.00f;

        DecimalFormat df = new DecimalFormat("#0.00");

        // Builds an orange HTML block with version and size on the first line and the reward on
        // the second; a missing unit or money name adds nothing.
        itemViewHolder.detailView.setText(Html.fromHtml(new StringBuffer().append("<font color=\"#ff6600\">").append(context.getString(R$string.dianjin_offerapp_version)).append(appInfo.getVersion()).append(" | ").append(df.format(fileSize)).append("M").append("<br>").append(context.getString(R$string.dianjin_offerapp_notifymakeinfo)).append(appInfo.getMoney()).append(appInfo.getMoneyUnit() == null ? "" : appInfo.getMoneyUnit()).append(appInfo.getMoneyName() == null ? "" : appInfo.getMoneyName()).append("</font>").toString()));

        // A new listener is attached on every call because a reused row may now show a different
        // app.
        itemViewHolder.installButton.setOnClickListener(new InstallClickListener(this, appInfo));

        // Installed apps get a disabled installed label and others an enabled install button. Both
        // states are set every time, since the row may have shown another app.
        if (AppManager.isAppInstalled(context, appInfo.getKey())) {
            itemViewHolder.installButton.setText(context.getString(R$string.dianjin_offerapp_installed));
            itemViewHolder.installButton.setClickable(false);
            itemViewHolder.installButton.setEnabled(false);

        } else {
            itemViewHolder.installButton.setText(context.getString(R$string.dianjin_offerapp_install));
            itemViewHolder.installButton.setClickable(true);
            itemViewHolder.installButton.setEnabled(true);
        }

        // The default icon is set first, so a reused row drops the previous app's icon before the
        // new load starts.
        itemViewHolder.iconView.setImageResource(R$drawable.dianjin_defaulticon);

        if (itemViewHolder.imageLoader != null && appInfo.getIconUrl() != null) {
            if (itemViewHolder.reused) {
                itemViewHolder.imageLoader.cancelTask();

            }
            itemViewHolder.imageLoader.load(appInfo.getName(), itemViewHolder.iconView, appInfo.getIconUrl());
        }
        itemViewHolder.iconView.setDrawingCacheEnabled(true);
        return convertView;
    }

    public void setCount(int count) {
        this.count = count;
    }

    protected void dialog(AppInfo appInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title is the install text followed by the app name; the confirm button hands over to
        // InstallConfirmListener's space check and download.
        builder.setTitle(new StringBuilder(context.getString(R$string.dianjin_offerapp_install)).append(appInfo.getName()).toString());
        builder.setIcon(0);
        builder.setPositiveButton(context.getString(R$string.dianjin_offerapp_confirm), new InstallConfirmListener(this, appInfo));
        builder.setNegativeButton(context.getString(R$string.dianjin_offerapp_cancel), new InstallCancelListener(this));
        builder.show();
    }
}
