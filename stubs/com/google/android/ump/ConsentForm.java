// Stand-in for Google's User Messaging Platform SDK: a loaded consent form.
package com.google.android.ump;

public class ConsentForm {
}
