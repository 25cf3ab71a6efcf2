// Stand-in for Google's User Messaging Platform SDK: ump.formError fails loadConsentForm.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        // The real SDK downloads the form; here only ump.formError decides failure, and the
        // context is ignored.
        String error = System.getProperty("ump.formError");
        if (error != null) {
            onFailure.onConsentFormLoadFailure(new FormError(error));
        } else {
            onSuccess.onConsentFormLoadSuccess(new ConsentForm());
        }
    }
}
