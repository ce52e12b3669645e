/*
 * Downloads the page at a given site path in the background and builds one LinkItem per subtitle
 * span in the content area. Each item pairs the span's visible text with the href of its subtitle
 * link. The task reports progress to the LessonView context first and then passes the list,
 * possibly empty, to showLessons.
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

public class SubtitleLoadTask extends AsyncTask<Void, Void, Void> {
    private LessonView callback;
    private String url;
    private ArrayList<LinkItem> subtitles;
    private Context context;

    public SubtitleLoadTask(Context context, String url) {
        try {
            callback = (LessonView) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnItemLoad");
        }

        this.context = context;
        this.url = url;
        subtitles = new ArrayList<>();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.showProgress();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return loadSubtitles(voids);
    }

    protected Void loadSubtitles(Void... args) {
        // url is appended to the site root without a separator, so it must begin with "/".
        String baseUrl = "https://plusgdz.ru" + url;
        try {
            Document doc = Jsoup.connect(baseUrl).get();
            Elements subtitleUrls = doc.select("div.content").select("span.title-sub");

            String subUrl, subTitle;
            LinkItem sub;

            for (Element subtitleSpan : subtitleUrls) {
                // attr on this selection gives the first matching link's href, or an empty string
                // when the span has no such link.
                subUrl = subtitleSpan.select("a.title-sub-link").attr("href");
                // The title is the whole span text, so any text around the link is included as
                // well.
                subTitle = subtitleSpan.text();
                sub = new LinkItem(subTitle, subUrl);
                subtitles.add(sub);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
        deliverSubtitles(voids);
    }

    protected void deliverSubtitles(Void voids) {
        super.onPostExecute(voids);
        callback.showLessons(subtitles);
    }
}
