/*
 * Walks the browsing path screen by screen: class, textbook, sections, exercises, answer. Each
 * test starts one activity with a LinkItem in item_extra and reads the pages SiteStandIn serves. A
 * test waits for the screen's progress bar to go and reads the LinkItem rows its list or grid
 * adapter holds. It then taps one and checks both the activity the tap started and the LinkItem
 * passed on to it. Ads are checked only through the StartAppAd log lines.
 */
package com.selmebex.remaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.master.gdz.klass.R;
import com.selmebex.remaster.model.LinkItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrowsingTest extends AppTest {

    private static <T extends Activity> ActivityController<T> start(Class<T> type, LinkItem item) {
        Intent intent = new Intent().putExtra("item_extra", item).putExtra("category_extra", "");
        // setup runs create, start and resume, so loading has begun by the time this returns.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static List<String> titles(AdapterView<?> view) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Assumes the adapter holds LinkItem objects; any other item type throws
            // ClassCastException here.
            titles.add(((LinkItem) view.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** Taps a row or cell and returns the intent it started, which must open the given screen. */
    private static Intent tap(AdapterView<?> view, int position, Class<?> opens) {
        // The row view is passed as null, and the position also serves as the id.
        view.performItemClick(null, position, position);
        // getNextStartedActivity takes the intent off Robolectric's list of started activities, so
        // no intent is read twice.
        Intent intent = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertItem(String title, String url, LinkItem item) {
        assertEquals(title, item.getTitle());
        assertEquals(url, item.getUrl());
    }

    @Test
    public void aClassListsItsTextbooks() throws Exception {
        LessonActivity activity = start(LessonActivity.class, new LinkItem("5 класс", "/klass-5.html")).get();
        waitForLoad(activity, R.id.progresLesson);

        assertEquals("5 класс", ((TextView) activity.findViewById(R.id.tvBookName)).getText().toString());
        AdapterView<?> list = activity.findViewById(R.id.listLesson);
        assertEquals(Arrays.asList("Русский язык", "Математика"), titles(list));
        // A StartAppAd log line shows that the lesson screen asked for an ad before any tap.
        assertFalse(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
        // The textbook's URL is passed on relative, with its leading slash.
        assertItem("Математика", "/matematika-5.html", tap(list, 1, BookActivity.class).getParcelableExtra("item_extra"));
    }

    @Test
    public void aTextbookListsItsSections() throws Exception {
        BookActivity activity = start(BookActivity.class, new LinkItem("Математика", "/matematika-5.html")).get();
        waitForLoad(activity, R.id.progresLesson);

        assertEquals("Математика", ((TextView) activity.findViewById(R.id.tvBookName)).getText().toString());
        AdapterView<?> list = activity.findViewById(R.id.listLesson);
        assertEquals(Arrays.asList("Виленкин", "Мерзляк"), titles(list));
        Intent intent = tap(list, 1, CategoryActivity.class);
        // The section URL arrives without a leading slash, and the empty category_extra is passed
        // on unchanged.
        assertItem("Мерзляк", "matematika-5-merzlyak.html", intent.getParcelableExtra("item_extra"));
        assertEquals("", intent.getStringExtra("category_extra"));
    }

    @Test
    public void exercisesAreFilteredLevelByLevel() throws Exception {
        ActivityController<CategoryActivity> controller = start(CategoryActivity.class, new LinkItem("Мерзляк", "matematika-5-merzlyak.html"));
        CategoryActivity activity = controller.get();
        waitForLoad(activity, R.id.progresLesson);
        AdapterView<?> list = activity.findViewById(R.id.listLesson);
        AdapterView<?> grid = activity.findViewById(R.id.gridViewCategory);
        assertEquals(Arrays.asList("Глава 1", "Глава 2"), titles(list));
        // At the top level only chapters are listed; the grid of exercises stays empty until a
        // chapter is picked.
        assertEquals(0, grid.getAdapter().getCount());

        // Picking chapter 0 replaces the list with its paragraphs and fills the grid with the
        // exercises directly under it.
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("§ 1"), titles(list));
        assertEquals(Arrays.asList("1", "2"), titles(grid));
        int ads = ShadowLog.getLogsForTag("StartAppAd").size();
        // The exercise link comes out absolute on the site's host, although the page was opened
        // with a relative URL.
        assertItem("2", "https://plusgdz.ru/otvet.html?n=2", tap(grid, 1, AnswerActivity.class).getParcelableExtra("item_extra"));
        assertEquals(ads, ShadowLog.getLogsForTag("StartAppAd").size());
        // Of these two taps, only the one on position 0 logged an ad.
        tap(grid, 0, AnswerActivity.class);
        assertEquals(ads + 1, ShadowLog.getLogsForTag("StartAppAd").size());

        // Coming back from an answer reloads the page and replays the path to the level it was opened from.
        controller.pause().resume();
        waitForLoad(activity, R.id.progresLesson);
        assertEquals(Arrays.asList("§ 1"), titles(list));
        assertEquals(Arrays.asList("1", "2"), titles(grid));

        // Tapping paragraph 0 opens TaskActivity with its exercises as a serializable list in
        // task_path, read here through an unchecked cast.
        List<LinkItem> tasks = (List<LinkItem>) tap(list, 0, TaskActivity.class).getSerializableExtra("task_path");
        assertEquals(2, tasks.size());
        assertItem("4", "https://plusgdz.ru/otvet.html?n=4", tasks.get(1));

        // Coming back reloads the page and replays the path to the level the tasks were opened from.
        controller.pause().resume();
        // Waits for the list to shrink back to the single paragraph row, the level the replay has
        // to reach.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("§ 1"), titles(list));
        assertEquals(Arrays.asList("1", "2"), titles(grid));
    }

    @Test
    public void linksOutsideAnyGroupMakeTheirOwnOption() throws Exception {
        // Builds a page with one link loose in the exercise container and one inside a titled
        // group. It is written as UTF-8 because the group title is Cyrillic.
        Files.write(otherSite.newFile("page.html").toPath(), ("<div class=\"content-exercises-number JSslideDiv\">"
                + "<span><a href=\"/a\">A</a></span>"
                + "<div><span class=\"title\">Глава</span><span><a href=\"/b\">B</a></span></div></div>").getBytes("UTF-8"));
        // Makes SiteStandIn serve the temporary folder; AppTest clears the property after the
        // test.
        System.setProperty("site.dir", otherSite.getRoot().toString());
        CategoryActivity activity = start(CategoryActivity.class, new LinkItem("Тест", "page.html")).get();
        waitForLoad(activity, R.id.progresLesson);
        AdapterView<?> list = activity.findViewById(R.id.listLesson);
        // The loose link gets an option of its own, listed before the titled group.
        assertEquals(Arrays.asList("Все задания", "Глава"), titles(list));
        List<LinkItem> tasks = (List<LinkItem>) tap(list, 0, TaskActivity.class).getSerializableExtra("task_path");
        assertEquals(1, tasks.size());
        // The href /a is made absolute on the site's host.
        assertItem("A", "https://plusgdz.ru/a", tasks.get(0));
    }

    @Test
    public void aTaskOpensItsAnswer() {
        ArrayList<LinkItem> tasks = new ArrayList<>(Arrays.asList(new LinkItem("3", "https://plusgdz.ru/otvet.html?n=3"),
                new LinkItem("4", "https://plusgdz.ru/otvet.html?n=4")));
        // The grid is read right after setup without waiting for a load, since the exercises come
        // from the task_path extra.
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("task_path", tasks)).setup().get();
        AdapterView<?> grid = activity.findViewById(R.id.gridView);

        assertEquals(Arrays.asList("3", "4"), titles(grid));
        assertItem("4", "https://plusgdz.ru/otvet.html?n=4", tap(grid, 1, AnswerActivity.class).getParcelableExtra("item_extra"));
    }

    @Test
    public void theAnswerShowsItsImage() throws Exception {
        AnswerActivity activity = start(AnswerActivity.class, new LinkItem("1", "https://plusgdz.ru/otvet.html?n=1")).get();
        waitForLoad(activity, R.id.progresAnswer);

        ImageView image = activity.findViewById(R.id.imgAnswer);
        // An intrinsic width of 60 shows that the image fetched for this answer was decoded and
        // set on imgAnswer.
        assertEquals(60, image.getDrawable().getIntrinsicWidth());
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").size() > 0);
    }
}
