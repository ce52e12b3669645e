/*
 * Callbacks a loader uses to deliver category items and show loading.
 */
package com.selmebex.remaster;

import com.selmebex.remaster.model.LinkItem;

import java.util.List;

public interface CategoryView {
    void showItems(List<LinkItem> items);
    void showProgress();
}
