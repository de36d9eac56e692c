/*
 * Shows the offer app list with a see-more footer and pages through DataModel.appInfoList six
 * items at a time. onCreate sets the orientation and layout, builds the footer button, binds an
 * OfferAppAdapter to the shared list and calls loadMore. When the cached list is used up, loadMore
 * asks RequestAppListGateway for more apps, and AppListResponseListener completes the page. It
 * shares loadedCount, totalCount, the adapter and the footer with this class.
 */
package com.nd.dianjin.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nd.dianjin.r.R$id;
import com.nd.dianjin.r.R$layout;
import com.nd.dianjin.r.R$string;
import com.nd.dianjin.webservice.DataModel;
import com.nd.dianjin.webservice.RequestAppListGateway;

/**
 * 显示应用列表的Activity。如果应用未安装，则显示应用的主要信息，点击可下载。 <br>
 * 
 */
public class OfferAppActivity extends Activity {

    ListView listView;

    public OfferAppAdapter listAppAdapter;

    /**
     * Number of rows the adapter currently exposes; it grows in steps of up to 6.
     */
    int loadedCount       = 0;

    /**
     * Total app count reported by the server. It is static so that AppListResponseListener can
     * write it and loadMore can compare against it.
     */
    static int totalCount;

    LinearLayout footerLayout;

    Button seeMoreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "oriention" extra picks portrait for 0, landscape for 1 and sensor rotation for any
        // other value. With no extra it defaults to 0.
        int orientation = getIntent().getIntExtra("oriention", 0);

        if (orientation == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R$layout.dianjin_showlistapp);

        listView = (ListView) findViewById(R$id.dianjin_applist);

        Button backButton = (Button) findViewById(R$id.dianjin_offerappback);
        backButton.setOnClickListener(new BackButtonListener(this));

        footerLayout = new LinearLayout(this);

        seeMoreButton = new Button(this);
        // The footer starts disabled with the progress text until a page is shown.
        seeMoreButton.setText(getString(R$string.dianjin_normal_progress));
        seeMoreButton.setGravity(Gravity.CENTER);
        seeMoreButton.setEnabled(false);

        footerLayout.addView(seeMoreButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
        footerLayout.setGravity(Gravity.CENTER);

        listView.addFooterView(footerLayout);

        seeMoreButton.setOnClickListener(new LoadMoreListener(this));

        listAppAdapter = new OfferAppAdapter(this, DataModel.appInfoList);
        loadedCount = 0;

        listView.setAdapter(listAppAdapter);
        loadMore();
    }

    // Shows the next page of 6 apps, requesting more from the server once the cached list is exhausted.
    final void loadMore() {
        int allCount = DataModel.appInfoList.size();
        // An empty cache resets the counter, so the server request below starts at offset 0.
        if (allCount == 0) {
            loadedCount = 0;
        }

        if (loadedCount < allCount) {

            // For example, with 10 cached apps the first call shows 6, the second shows 10, and
            // the third goes to the server with offset 10 and size 6.
            loadedCount = (loadedCount + 6) > allCount ? allCount : (loadedCount + 6);

            if (loadedCount == totalCount) {
                listView.removeFooterView(footerLayout);
            }

            listAppAdapter.setCount(loadedCount);
            listAppAdapter.notifyDataSetChanged();

            seeMoreButton.setVisibility(View.VISIBLE);
            seeMoreButton.setEnabled(true);
            seeMoreButton.setText(getString(R$string.dianjin_normal_seemore));
        } else {
            RequestAppListGateway.getAppList(this, loadedCount, 6, new AppListResponseListener(this));
        }

    }

    @Override
    protected void onDestroy() {
        this.loadedCount = 0;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the adapter again makes the list rebuild its rows, so getView checks the
        // installed state again.
        this.listView.setAdapter(listAppAdapter);
    }

}
