// Stand-in for Google Play services, which is not served here: called members only.
package com.google.android.gms.common;

/**
 * Unlike the Play services exception, this one has no errorCode field and no constructor taking an
 * int.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
}
