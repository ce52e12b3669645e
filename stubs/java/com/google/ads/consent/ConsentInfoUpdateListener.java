package com.google.ads.consent;

/**
 * Stand-in for the consent SDK (stubs/): the answer to a consent update.
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
