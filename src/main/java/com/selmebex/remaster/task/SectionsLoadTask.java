/*
 * Downloads the page at a given site path in the background and collects one LinkItem per
 * sub-block in the content area, using that block's section link text and href. Progress is shown
 * through the LessonView context first. When the task finishes, the list is passed to showLessons,
 * even if it is empty.
 */
package com.selmebex.remaster.task;

import android.content.Context;
import android.os.AsyncTask;

import com.selmebex.remaster.LessonView;
import com.selmebex.remaster.model.LinkItem;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public class SectionsLoadTask extends AsyncTask<Void, Void, Void> {
    private LessonView callback;
    private String url;
    private ArrayList<LinkItem> sections;
    private Context context;

    public SectionsLoadTask(Context context, String url) {
        try {
            callback = (LessonView) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnItemLoad");
        }

        this.context = context;
        this.url = url;
        this.sections = new ArrayList<>();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.showProgress();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return loadSections(voids);
    }

    protected Void loadSections(Void... args) {
        // url is joined to the site root with no separator, so it must be a path starting with
        // "/"; for "/x" the request goes to the root followed by "/x".
        String baseUrl = "https://plusgdz.ru" + url;
        try {
            Document doc = Jsoup.connect(baseUrl).get();
            Elements sectionItems = doc.select("div.content").select("div.gdz-sub");

            Elements link;
            String sectionUrl;
            String sectionTitle;
            LinkItem item;
            for (Element div: sectionItems) {
                link = div.select("a.name-sub-link-a");
                // On a jsoup Elements, attr returns the first match's value and text joins the
                // text of all matches, so a block with no such link yields two empty strings.
                sectionUrl = link.attr("href");
                sectionTitle = link.text();
                item = new LinkItem(sectionTitle, sectionUrl);
                sections.add(item);
            }
        } catch (IOException e) {
            // If the download fails, sections stays empty and showLessons still receives it.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        deliverSections(aVoid);
    }

    protected void deliverSections(Void voids) {
        super.onPostExecute(voids);
        callback.showLessons(sections);
    }
}
