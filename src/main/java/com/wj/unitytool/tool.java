/*
 * Bridges a Unity game to Android for toasts, vibration and GDPR consent through Google's User
 * Messaging Platform. gdpr hops onto the UI thread, checkGDPR refreshes consent info, and on
 * success loadForm reads the consent status and shows the form when consent is still required.
 * Each consent path reports one result to SDKMgr.GDPRCallBack as OBTAINED, REQUIRED, NOTREQUIRED
 * or UNKNOWN; the REQUIRED path reports only once the form is dismissed. sendMessageUnity sends
 * diagnostic text to SDKMgr.AdnroidMessage. checkGDPR sets the shared consentInformation field and
 * the loadForm listeners read it, so loadForm must run after checkGDPR.
 */
package com.wj.unitytool;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.unity3d.player.UnityPlayer;

public class tool {
    /**
     * Set on the first setVibrator call so the system service is looked up only once; the Vibrator
     * found then, possibly null, is reused by every later call.
     */
    boolean requestVibrate;
    Vibrator vibrator;
    boolean isChecking = false;

    /**
     * 显示Toast
     *
     * @param activity
     * @param str
     */
    public void showToast(Activity activity, String str) {
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();

    }

    /**
     * C#端传过来时间振动时间
     *
     * @param activity
     * @param time
     */
    public void setVibrator(Activity activity, int time) {
        // The time goes straight to vibrate as milliseconds, so time 200 gives a 200 ms buzz. Both
        // branches vibrate the same way and differ only in whether the service is fetched first.
        if (!requestVibrate) {
            requestVibrate = true;
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(time);
        } else {
            if (vibrator != null) vibrator.vibrate(time);
        }
    }


    //        OBTAINED  NOTREQUIRED   REQUIRED   UNKNOWN
    public void gdpr(Activity activity, boolean isDebug) {

        // The consent requests and form display are posted to the UI thread, since the caller,
        // such as Unity, may be on another thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                checkGDPR(activity, isDebug);
            }
        });

    }

    ConsentInformation consentInformation;

    void checkGDPR(Activity activity, boolean isDebug) {
        // Marks the user as not under the age of consent for this request.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        // In debug, reset clears the stored consent state so the flow runs as on a first launch
        // and the form can appear again.
        if (isDebug)
            consentInformation.reset();
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        sendMessageUnity("onConsentInfoUpdateSuccess");

                        // The consent information state was updated.
                        // You are now ready to check if a form is available.

                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm(activity);
                        } else {
                            // With no form available there is nothing to ask, so Unity is told
                            // NOTREQUIRED.
                            callUnity("NOTREQUIRED");
                        }

                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        sendMessageUnity("onConsentInfoUpdateFailure  " + formError.getMessage());
                        // A failed update still answers GDPRCallBack with NOTREQUIRED, so the game
                        // is not left waiting for a result.
                        callUnity("NOTREQUIRED");
                    }
                });
    }

    void loadForm(Activity activity) {
        UserMessagingPlatform.loadConsentForm(
                activity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // Each case returns after its callback, so the fallback below runs only
                        // for a status none of the four cases match.
                        switch (consentInformation.getConsentStatus()) {
                            case ConsentInformation.ConsentStatus.OBTAINED:
                                // 用户已同意

                                sendMessageUnity("OBTAINED");
                                callUnity("OBTAINED");
                                return;
                            case ConsentInformation.ConsentStatus.REQUIRED:
                                // The user has not yet responded to the consent form or consent has expired.
                                // 需要用户同意但尚未获得

                                sendMessageUnity("需要用户同意但尚未获得");
                                consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        // The status is read again after the form closes. Anything
                                        // other than OBTAINED is reported as REQUIRED, including a
                                        // dismissal that carries a formError, since formError is
                                        // not consulted.
                                        callUnity(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED ? "OBTAINED" : "REQUIRED");
                                    }
                                });

                                return;
                            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                                // The user does not need to be requested for consent.
                                // 不需要用户同意。例如，用户不在欧洲经济区或英国
                                sendMessageUnity("不需要用户同意。例如，用户不在欧洲经济区或英国");

                                callUnity("NOTREQUIRED");
                                return;
                            case ConsentInformation.ConsentStatus.UNKNOWN:
                                sendMessageUnity("未知的同意状态");
                                callUnity("UNKNOWN");
                                return;

                        }
                        sendMessageUnity("default。NOTREQUIRED");
                        callUnity("NOTREQUIRED");

                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // Like a failed update, reported as NOTREQUIRED so Unity still gets a GDPRCallBack.
                        sendMessageUnity("onConsentFormLoadFailure_2" + formError.getMessage());
                        callUnity("NOTREQUIRED");
                    }
                });

    }


    void sendMessageUnity(String str) {
        // Prefixes the class name, giving for example "com.wj.unitytool.tool: OBTAINED", so the
        // Unity log shows where the text came from. The method name AdnroidMessage must match the
        // receiving method on SDKMgr exactly.
        UnityPlayer.UnitySendMessage("SDKMgr", "AdnroidMessage", tool.class.getName() + ": " + str);
    }

    void callUnity(String str) {

        // str is one of OBTAINED, REQUIRED, NOTREQUIRED or UNKNOWN, as sent by the consent flow
        // above.
        UnityPlayer.UnitySendMessage("SDKMgr", "GDPRCallBack", str);
    }

    void callUnityCheckSku(String str) {

        // Sends str unchanged to SDKMgr.CheckSkuCallBack, using the same UnitySendMessage route as
        // the GDPR result.
        UnityPlayer.UnitySendMessage("SDKMgr", "CheckSkuCallBack", str);
    }



}
