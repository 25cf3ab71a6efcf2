// Stand-in for Google's User Messaging Platform SDK. The system property ump.formError fails
// loadConsentForm with its message.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        String error = System.getProperty("ump.formError");
        if (error != null) {
            onFailure.onConsentFormLoadFailure(new FormError(error));
        } else {
            onSuccess.onConsentFormLoadSuccess(new ConsentForm());
        }
    }
}
