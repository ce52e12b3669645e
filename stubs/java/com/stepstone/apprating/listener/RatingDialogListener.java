package com.stepstone.apprating.listener;

/**
 * Replacement for the app-rating dialog library (stubs/): the three buttons of the dialog.
 */
public interface RatingDialogListener {
    /** Send: the chosen star count and the comment. */
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
