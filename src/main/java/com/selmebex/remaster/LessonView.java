/*
 * Callbacks a load task uses to deliver link items and show loading.
 */
package com.selmebex.remaster;

import com.selmebex.remaster.model.LinkItem;

import java.util.ArrayList;

public interface LessonView {
    void showLessons(ArrayList<LinkItem> items);
    void showProgress();
}
