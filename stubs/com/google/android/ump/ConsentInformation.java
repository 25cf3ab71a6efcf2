// Stand-in for Google's User Messaging Platform SDK: ump.status and ump.updateError play the server.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    int status = ConsentStatus.UNKNOWN;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        String error = System.getProperty("ump.updateError");
        if (error != null) {
            onFailure.onConsentInfoUpdateFailure(new FormError(error));
            return;
        }
        try {
            // Unlike the real SDK, which asks the server, the status is read from ump.status,
            // NOT_REQUIRED when unset, and an unknown name throws.
            status = ConsentStatus.class.getField(System.getProperty("ump.status", "NOT_REQUIRED")).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("ump.status", e);
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        // Unlike the real SDK, a form counts as available for every status except NOT_REQUIRED.
        return status != ConsentStatus.NOT_REQUIRED;
    }

    public int getConsentStatus() {
        return status;
    }

    public void reset() {
        status = ConsentStatus.UNKNOWN;
    }
}
