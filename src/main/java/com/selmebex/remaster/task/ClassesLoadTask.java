/*
 * Loads the site's front page in the background and turns every grade-button link into a LinkItem
 * made of its text and href. The LessonView context shows progress before the download starts and
 * receives the list on the UI thread when the task finishes.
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

public class ClassesLoadTask extends AsyncTask<Void, Void, Void> {
    private LessonView callback;
    private ArrayList<LinkItem> classes;

    public ClassesLoadTask(Context context) {
        try {
            // The context must implement LessonView; otherwise construction throws a
            // ClassCastException.
            callback = (LessonView) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnItemLoad");
        }

        this.classes = new ArrayList<>();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.showProgress();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return loadClasses(voids);
    }

    protected Void loadClasses(Void... args) {
        String baseUrl = "https://plusgdz.ru/";
        try {
            Document doc = Jsoup.connect(baseUrl).get();
            Elements classesUrls = doc.select("a.button-class");
            String grade, url;
            LinkItem item;

            for (Element classUrl : classesUrls) {
                // The href is stored exactly as written on the page, without adding the site root.
                url = classUrl.attr("href");
                grade = classUrl.text();
                item = new LinkItem(grade, url);
                classes.add(item);
            }
        } catch (IOException e) {
            // A failed download is only printed, so showLessons still runs and receives an empty
            // list.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
        deliverClasses(voids);
    }

    protected void deliverClasses(Void voids) {
        super.onPostExecute(voids);
        callback.showLessons(classes);
    }
}
