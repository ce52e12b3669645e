/*
 * Checks BlogActivity's page walk twice in a row. The next button steps through R.array.title, and
 * pages 1 and 3 show choice buttons that vanish once one is tapped. The last page's button then
 * restarts the walk at page 0.
 */
package com.selmebex.remaster;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.master.gdz.klass.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BlogActivityTest extends AppTest {

    /**
     * Counts only the children that are VISIBLE; GONE and INVISIBLE ones are left out.
     */
    private static int visibleButtons(LinearLayout container) {
        int visible = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                visible++;
            }
        }
        return visible;
    }

    @Test
    public void theNextButtonWalksThroughEveryPageAndStartsOver() {
        BlogActivity activity = Robolectric.buildActivity(BlogActivity.class).setup().get();
        String[] titles = activity.getResources().getStringArray(R.array.title);
        TextView title = activity.findViewById(R.id.title);
        LinearLayout container = activity.findViewById(R.id.linearLayout);
        Button next = activity.findViewById(R.id.button2);

        for (int round = 0; round < 2; round++) {
            assertEquals(titles[0], title.getText().toString());
            next.performClick();
            assertEquals(titles[1], title.getText().toString());
            assertEquals(11, visibleButtons(container));
            assertEquals("1 класс", ((Button) container.getChildAt(0)).getText().toString());
            container.getChildAt(4).performClick();
            assertEquals(titles[2], title.getText().toString());
            assertEquals(0, visibleButtons(container));
            next.performClick();
            assertEquals(12, visibleButtons(container));
            assertEquals("Алгебра", ((Button) container.getChildAt(0)).getText().toString());
            container.getChildAt(11).performClick();
            assertEquals(0, visibleButtons(container));
            // Pages 0 to 4 have been reached by now, since the pick above moved on to page 4, so
            // titles.length - 5 clicks land on the last page. With 8 titles, 3 clicks go from
            // index 4 to 7.
            for (int page = 5; page < titles.length; page++) {
                next.performClick();
            }
            assertEquals(titles[titles.length - 1], title.getText().toString());
            assertEquals("Попробовать еще раз", next.getText().toString());
            // Tapping "try again" resets the button text. The next round's first assertion then
            // checks that the title is back at page 0.
            next.performClick();
            assertEquals("Далее", next.getText().toString());
        }
    }
}
