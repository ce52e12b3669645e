package com.stepstone.apprating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the app-rating dialog library (stubs/), written from its callers: a dialog with a
 * title, a description, a row of stars (one per note), the note of the chosen star count, a
 * comment field and three buttons, reporting to the activity that creates it.
 */
public class AppRatingDialog {
    private final AlertDialog dialog;

    /**
     * This builds a plain AlertDialog right away, while the library shows its own dialog fragment
     * when show is called.
     */
    private AppRatingDialog(Activity activity, final Builder builder) {
        final RatingDialogListener listener = (RatingDialogListener) activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 0);

        layout.addView(text(activity, builder.title, builder.titleColor));
        layout.addView(text(activity, builder.description, builder.descriptionColor));
        final RatingBar stars = new RatingBar(activity);
        stars.setNumStars(builder.notes.size());
        stars.setStepSize(1);
        stars.setRating(builder.rating);
        stars.setProgressTintList(ColorStateList.valueOf(color(activity, builder.starColor)));
        stars.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(stars);
        final TextView note = text(activity, note(builder, builder.rating), builder.noteColor);
        layout.addView(note);
        stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                note.setText(note(builder, (int) rating));
            }
        });
        final EditText comment = new EditText(activity);
        comment.setText(builder.comment);
        comment.setHint(builder.hint);
        comment.setTextColor(color(activity, builder.commentColor));
        comment.setHintTextColor(color(activity, builder.hintColor));
        comment.setBackgroundColor(color(activity, builder.commentBackgroundColor));
        comment.setVisibility(builder.commentInput ? EditText.VISIBLE : EditText.GONE);
        layout.addView(comment);

        dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(builder.positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString());
                    }
                })
                .setNegativeButton(builder.negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onNegativeButtonClicked();
                    }
                })
                .setNeutralButton(builder.neutralText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onNeutralButtonClicked();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.cancelOnTouchOutside);
        dialog.setCancelable(builder.cancelable);
    }

    private static TextView text(Activity activity, String text, int colorId) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color(activity, colorId));
        return view;
    }

    private static String note(Builder builder, int rating) {
        return rating > 0 ? builder.notes.get(rating - 1) : "";
    }

    private static int color(Activity activity, int colorId) {
        return activity.getResources().getColor(colorId);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private List<String> notes = new ArrayList<>();
        private int rating;
        private String title;
        private String description;
        private boolean commentInput;
        private String comment;
        private String hint;
        private int starColor;
        private int noteColor;
        private int titleColor;
        private int descriptionColor;
        private int commentColor;
        private int commentBackgroundColor;
        private int hintColor;
        private boolean cancelOnTouchOutside;
        private boolean cancelable;

        public Builder setPositiveButtonText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setNeutralButtonText(String text) {
            neutralText = text;
            return this;
        }

        /** One label per star. */
        public Builder setNoteDescriptions(List<String> notes) {
            this.notes = notes;
            return this;
        }

        public Builder setDefaultRating(int rating) {
            this.rating = rating;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCommentInputEnabled(boolean commentInput) {
            this.commentInput = commentInput;
            return this;
        }

        public Builder setDefaultComment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setStarColor(int colorId) {
            starColor = colorId;
            return this;
        }

        public Builder setNoteDescriptionTextColor(int colorId) {
            noteColor = colorId;
            return this;
        }

        public Builder setTitleTextColor(int colorId) {
            titleColor = colorId;
            return this;
        }

        public Builder setDescriptionTextColor(int colorId) {
            descriptionColor = colorId;
            return this;
        }

        public Builder setHintTextColor(int colorId) {
            hintColor = colorId;
            return this;
        }

        public Builder setCommentTextColor(int colorId) {
            commentColor = colorId;
            return this;
        }

        public Builder setCommentBackgroundColor(int colorId) {
            commentBackgroundColor = colorId;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            cancelable = cancel;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            cancelOnTouchOutside = cancel;
            return this;
        }

        public AppRatingDialog create(Activity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
