/*
 * Runs a SuperListView inside a Robolectric activity and counts its onLoadMore calls through a
 * listener. Each test adds rows to an adapter that starts empty, then idles the main looper so
 * that layout runs and the list can see whether its last row is on screen.
 */
package com.velralio.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuperListViewTest {

    private Activity activity;
    private SuperListView list;
    private ArrayAdapter<String> adapter;
    /**
     * Counts onLoadMore calls; JUnit makes a new instance for each test, so it starts at 0.
     */
    private int asked;

    @Before
    public void showList() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new SuperListView(activity);
        list.setOnLoadMoreListener(new SuperListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                asked++;
            }
        });
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    private void addRowsAndLayOut(int count) {
        adapter.addAll(rows(count));
        // Runs the pending layout so any load-more request has happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> rows(int count) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            rows.add("row " + i);
        }
        return rows;
    }

    @Test
    public void asksOnceWhenTheEndShowsAgainOnlyWhenTheListGrewAndNeverAfterTheLastPage() {
        addRowsAndLayOut(3);
        assertEquals(1, asked);

        // A relayout that adds no rows must not ask again.
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, asked);

        addRowsAndLayOut(2);
        assertEquals(2, asked);

        // After setLastPage, adding rows no longer triggers a request.
        list.setLastPage();
        addRowsAndLayOut(2);
        assertEquals(2, asked);
    }

    @Test
    public void asksNothingWhileTheEndIsOutOfSight() {
        // Two hundred rows fill more than the screen, so the end stays out of sight.
        addRowsAndLayOut(200);
        assertEquals(0, asked);
    }
}
