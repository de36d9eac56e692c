/*
 * Handles the reply to the activation report sent after an install report succeeds: code 0 toasts
 * a reward message and then starts the stored launch intent, 4000 and 4001 toast their own
 * messages, and any other code is ignored without feedback.
 */
package com.nd.dianjin.broadcastreceiver;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nd.dianjin.r.R$string;
import com.nd.dianjin.webservice.WebServiceListener;

final class ActivationResponseListener extends WebServiceListener {
    private final Context context;
    private final Intent launchIntent;

    ActivationResponseListener(final InstallResponseListener installResponseListener, final Context context,
            final Intent launchIntent) {
        this.context = context;
        this.launchIntent = launchIntent;
    }

    @Override
    public final void onResponse(final int resultCode, final Object response) {
        if (resultCode == 0) {
            Toast.makeText(context, context.getString(R$string.dianjin_reward_success), Toast.LENGTH_SHORT).show();

            // The intent already carries FLAG_ACTIVITY_NEW_TASK from runApplication, so it can
            // start from a non-activity context.
            context.startActivity(launchIntent);
        } else if (resultCode == 4000) {
            Toast.makeText(context, context.getString(R$string.dianjin_duplication_activition), Toast.LENGTH_SHORT).show();
        } else if (resultCode == 4001) {
            Toast.makeText(context, context.getString(R$string.dianjin_activition_failure), Toast.LENGTH_SHORT).show();
        }
    }
}
