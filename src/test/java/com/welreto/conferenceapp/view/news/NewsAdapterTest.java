/*
 * Checks that the news list keeps exactly one row expanded. The first row starts open, a tap on
 * another row shows its description and hides the open one, and a tap on the open row leaves it
 * open. Descriptions are read per adapter position after every tap.
 */
package com.welreto.conferenceapp.view.news;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsAdapterTest {

    @Rule
    public final ExternalResource api = Host.apiServer();

    @Test
    public void tappingARowExpandsItAndCollapsesThePreviousOne() {
        MainActivity activity = Host.launch().get();
        Host.select(activity, R.id.news);
        RecyclerView list = activity.findViewById(R.id.newsListView);
        Host.waitFor(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), descriptions(list));

        tap(list, 1);
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), descriptions(list));
        // A second tap on the row that is already open keeps it visible, so a tap never leaves
        // every row collapsed.
        tap(list, 1);
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), descriptions(list));
        tap(list, 0);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), descriptions(list));
    }

    private static void tap(RecyclerView list, int row) {
        // The click goes to news_item_wrapper inside the row. The wait holds until the change
        // animation has ended and both rows are laid out, because findViewHolderForAdapterPosition
        // can return null for a row that is not bound.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.news_item_wrapper).performClick();
        Host.waitFor(() -> !list.isAnimating() && list.getChildCount() == 2);
    }

    /** Visibility of the description of each row, in adapter order. */
    private static List<Integer> descriptions(RecyclerView list) {
        List<Integer> visibilities = new ArrayList<>();
        // Only positions 0 and 1 are read, matching the two rows the test waits for. A missing
        // view holder would throw a NullPointerException.
        for (int row = 0; row < 2; row++) {
            visibilities.add(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.news_description).getVisibility());
        }
        return visibilities;
    }
}
