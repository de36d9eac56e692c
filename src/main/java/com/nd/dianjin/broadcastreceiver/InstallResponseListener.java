/*
 * Handles the reply to the install report made by PackagedChangedBroadcastReceiver.runApplication.
 * Code 0 sends a second request, act 4, and passes an ActivationResponseListener holding the same
 * context and launch intent as its listener. Codes 3000 and 3001 toast their own messages, and
 * every other code toasts a generic error.
 */
package com.nd.dianjin.broadcastreceiver;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nd.dianjin.r.R$string;
import com.nd.dianjin.webservice.RequestHelper;
import com.nd.dianjin.webservice.ServiceRequest;
import com.nd.dianjin.webservice.WebServiceListener;

final class InstallResponseListener extends WebServiceListener {
    private final Context context;
    private final Intent launchIntent;
    private final String packageName;

    InstallResponseListener(final Context context, final String packageName, final Intent launchIntent) {
        this.context = context;
        this.packageName = packageName;
        this.launchIntent = launchIntent;
    }

    @Override
    public final void onResponse(final int resultCode, final Object response) {
        if (resultCode == 0) {
            // This request uses the same package and encryption method 2 as the install report,
            // but act 4 instead of 3, and names the package again through setUniquePackage.
            final ServiceRequest request = new ServiceRequest(context, packageName);
            request.setEncryptionMethod((byte) 0x02);
            request.setAct((short) 4);
            request.setUniquePackage(packageName);
            new RequestHelper().conditionalMonitor(context, request, new ActivationResponseListener(this, context, launchIntent));
        } else if (resultCode == 3000) {
            Toast.makeText(context, context.getString(R$string.dianjin_duplication_install), Toast.LENGTH_SHORT).show();
        } else if (resultCode == 3001) {
            Toast.makeText(context, context.getString(R$string.dianjin_install_failure), Toast.LENGTH_SHORT).show();
        } else {
            // The raw code is appended after the message, so code 500 shows the error text
            // followed by 500.
            Toast.makeText(context, context.getString(R$string.dianjin_unknow_error) + resultCode, Toast.LENGTH_SHORT).show();
        }
    }
}
