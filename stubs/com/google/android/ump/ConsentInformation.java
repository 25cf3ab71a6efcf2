// Stand-in for Google's User Messaging Platform SDK. System properties play the consent server:
// ump.status names the ConsentStatus an update answers (NOT_REQUIRED when unset), ump.updateError
// fails the update with its message.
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

    private int status = ConsentStatus.UNKNOWN;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        String error = System.getProperty("ump.updateError");
        if (error != null) {
            onFailure.onConsentInfoUpdateFailure(new FormError(error));
            return;
        }
        try {
            status = ConsentStatus.class.getField(System.getProperty("ump.status", "NOT_REQUIRED")).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("ump.status", e);
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return status != ConsentStatus.NOT_REQUIRED;
    }

    public int getConsentStatus() {
        return status;
    }

    public void reset() {
        status = ConsentStatus.UNKNOWN;
    }
}
