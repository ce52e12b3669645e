/*
 * Downloads a page of exercise links, builds option groups from its nested spans, and lets the
 * caller step down through them one choice at a time. parseGroups runs in the background and fills
 * groups; deliverResults then applies the initial filter through selectOption and hands the list
 * to the CategoryView context. Later selectOption calls add a choice, raise level and rebuild
 * results, so they rely on groups already being parsed and keep selections and level between
 * calls.
 */
package com.selmebex.remaster.task.exercise;

import android.content.Context;
import android.os.AsyncTask;

import com.selmebex.remaster.CategoryView;
import com.selmebex.remaster.model.LinkItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public class ExerciseLoadTask extends AsyncTask<Void, Void, Void> {

    private CategoryView callback;
    private String pageUrl; // URL of an entire page with all the links
    private String baseUrl; // Constant part of the url "https://plusgdz.ru"
    private int level; // The current level of filter
    /**
     * Each pair holds its option path from the outermost to the innermost group, together with the
     * exercise links of that group.
     */
    private List<Pair<List<String>, List<LinkItem>>> groups;
    private List<String> selections; // Holds all the selected options
    /**
     * The same list is returned by every selectOption call, so a list handed out earlier changes
     * on the next call.
     */
    private List<LinkItem> results;
    private String filter;
    private Element root;
    private Context context;

    public ExerciseLoadTask(Context context, String url, String filter) {
        try {
            callback = (CategoryView) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnDataLoad");
        }

        this.context = context;
        this.baseUrl = "https://plusgdz.ru";
        this.pageUrl = "https://plusgdz.ru/" + url;
        this.level = 0;
        this.filter = filter;

        selections = new ArrayList<>();
        results = new ArrayList<>();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.showProgress();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return parseGroups(voids);
    }

    protected Void parseGroups(Void... args) {
        Document doc;
        try {
            doc = Jsoup.connect(pageUrl).get();
        } catch (IOException e) {
            e.printStackTrace();
            doc = null;
        }
        // A failed download leaves groups empty, so every later selection produces an empty
        // result.
        if (doc == null) {
            groups = new ArrayList<>();
            return null;
        }
        root = doc.getElementsByClass("content-exercises-number JSslideDiv").first();

        groups = new ArrayList<>(); // List of groups (filter_option1, filter_option2, ..., link_item1, link_item2, ...)
        List<String> titles; // All the titles for one link_item (option1, option2, etc.)
        List<LinkItem> links; // All the links for one link_item (link_item1, link_item2, etc.)

        Elements titleTags;
        Element link;
        Element nextSpan;
        // Unclassed spans are the exercise entries; the loop below consumes them one parent block
        // at a time until none are left.
        Elements span = root.select("span").not("span[class]");

        String option, href, title;

        while (span.size() != 0) {
            nextSpan = span.get(0).parent();
            titleTags = nextSpan.children();

            // Entries sitting directly under root get a fixed label. Otherwise the label is the
            // first node of the block's first child, and "NO_NAME" remains if that child has no
            // nodes.
            option = "NO_NAME";
            try {
                if (nextSpan.equals(root))
                    option = "Все задания";
                else
                    option = titleTags.first().childNode(0).toString();
            } catch (IndexOutOfBoundsException e) {} // just in case
            // Inside a nested block the first child is the heading, not an entry, so it is dropped
            // before the links are collected.
            if (!nextSpan.equals(root))
                titleTags.remove(0);

            titles = new ArrayList<>();
            titles.add(option);

            links = new ArrayList<>();
            for (Element titleTag : titleTags) {
                if (titleTag.is("span")) {
                    link = titleTag.select("a").first();
                    href = baseUrl + link.attr("href");
                    title = link.childNode(0).toString();
                    try {
                        links.add(new LinkItem(title, href));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The pair keeps this same titles list, so the enclosing titles added and the reversal
            // below show up in the stored pair.
            groups.add(new Pair<>(titles, links));

            for (Element elem: titleTags)
                span.remove(elem);

            if (!nextSpan.equals(root))
                nextSpan = nextSpan.parent();

            // Walk up to the root and collect the titles of the enclosing groups
            while (!nextSpan.equals(root)) {
                if (nextSpan.child(0).tag().getName().equals("span"))
                    titles.add(nextSpan.children().first().childNode(0).toString());

                nextSpan = nextSpan.parent();
            }

            // Titles are gathered from the inside out, so reversing puts the outermost first. For
            // example, [inner, middle, outer] becomes [outer, middle, inner], which makes index i
            // match level i.
            Collections.reverse(titles);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
        deliverResults(voids);
    }

    protected void deliverResults(Void voids) {
        super.onPostExecute(voids);
        // The filter given to the constructor becomes the first choice; when it is empty, the
        // top-level options are shown instead.
        callback.showItems(selectOption(filter));
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * At level 0, results are the distinct first titles of all groups. Deeper down, only groups
     * whose titles match selections at every earlier index take part: each adds its title at this
     * level, or all of its links once its path is used up. Options come back as LinkItems with an
     * empty url.
     */
    public void updateResults() {
        List<String> alreadyShown = new ArrayList<>();
        results.clear();
        if (level == 0) {
            for (Pair<List<String>, List<LinkItem>> pair : groups) {
                if (!alreadyShown.contains(pair.getFirst().get(level))) {
                    alreadyShown.add(pair.getFirst().get(level));
                    results.add(new LinkItem(pair.getFirst().get(level), ""));
                }
            }

            return;
        }

        List<Pair<List<String>, List<LinkItem>>> tempList = new ArrayList<>();
        for (Pair<List<String>, List<LinkItem>> pair : groups) {
            tempList.add(pair);
        }

        // For example, take groups [A,X], [A,Y] and [B] with selections [A] at level 1: [B] is
        // dropped and the results are X and Y. After X is also selected at level 2, [A,X] has no
        // third title, so its links are returned.
        for (int i = 0; i < level; i++) {
            for (Pair<List<String>, List<LinkItem>> pair : groups) {
                try {
                    if (!pair.getFirst().get(i).equals(selections.get(i))) {
                        tempList.remove(pair);
                    }
                } catch (IndexOutOfBoundsException e) {
                    tempList.remove(pair);
                }
            }
        }

        for (Pair<List<String>, List<LinkItem>> pair : tempList) {
            try {
                if (!alreadyShown.contains(pair.getFirst().get(level))) {
                    alreadyShown.add(pair.getFirst().get(level));
                    results.add(new LinkItem(pair.getFirst().get(level), ""));
                }
            } catch (IndexOutOfBoundsException e) {
                for (LinkItem link : pair.getSecond()) {
                    results.add(link);
                }
            }
        }
    }

    /**
     * An empty option only recomputes the current level; any other option is appended to
     * selections and moves one level deeper.
     */
    public List<LinkItem> selectOption(String option) {
        results.clear();
        if (option.isEmpty()) {
            updateResults();
        } else {
            if (selections.isEmpty()) {
                selections.add(option);
                this.level++;
                updateResults();
            } else {
                selections.add(option);
                this.level++;
                updateResults();
            }
        }

        return results;
    }
}
