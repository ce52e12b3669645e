package com.google.ads.consent;

/**
 * Stand-in for the consent SDK (stubs/): the user's consent to ads.
 */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
