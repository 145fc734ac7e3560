/*
 * Drives the category screen against canned answers. The grid must group the served categories
 * under headers, and a tap must open the channel's video screen with tabs for the sibling
 * categories, the tapped one selected. A failed category load must leave the grid empty and the
 * loading dialog dismissed.
 */
package com.obririo.flower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obririo.flower.adapter.FragsPagerAdapter;
import com.obririo.flower.ui.NavVideosActivity;
import com.obririo.flower.ui.NavigationActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@Config(qualifiers = "h1000dp")
public class NavigationActivityTest extends AgainstServer {

    /**
     * parentid decides which header the category is listed under.
     */
    private static String category(int id, String title, int parentid) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"parentid\":" + parentid + "}";
    }

    @Test
    public void gridShowsEachHeaderFollowedByItsCategoriesAndATapOpensTheChannel() throws Exception {
        // Categories are served out of order, and the one with parentid 7 is missing from the
        // expected grid.
        answer("/classify", category(41, "风景", 4), category(21, "国产", 2), category(31, "有声小说", 3),
                category(127, "搞笑", 126), category(22, "欧美", 2), category(99, "其他", 7));
        answer("/videos?vtype=22&channelid=1&page=1&size=30", video(5, "欧美 一"), video(6, "欧美 二"));
        NavigationActivity activity = open(NavigationActivity.class, new Intent());
        RecyclerView grid = activity.findViewById(R.id.rv_navigation);
        waitFor(() -> grid.getChildCount() > 0);
        // Rows come out grouped under headers in a fixed header order, not in the served order.
        assertEquals(Arrays.asList("长片", "国产", "欧美", "短片", "搞笑", "小说", "有声小说", "图片", "风景"), rows(grid));

        // Child 2 is the second category under the first header, whose id 22 must arrive as VTYPE.
        grid.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(22, intent.getIntExtra("VTYPE", 0));
        NavVideosActivity videos = open(NavVideosActivity.class, intent);
        TabLayout tabs = videos.findViewById(R.id.tablayout_nav_list_video);
        assertEquals(2, tabs.getTabCount());
        assertEquals("国产", tabs.getTabAt(0).getText());
        // The tapped category is the second of its two siblings, so the second tab is selected.
        assertEquals(1, tabs.getSelectedTabPosition());
        ViewPager pager = videos.findViewById(R.id.vp_nav_list_videos);
        // The current page's fragment holds the list; requireView throws if that fragment has no
        // view yet.
        RecyclerView list = ((FragsPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .requireView().findViewById(R.id.rv_video_list);
        waitFor(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("欧美 一 2026-12-01", "欧美 二 2026-12-01"), rows(list));

        videos.findViewById(R.id.iv_nav_back).performClick();
        assertTrue(videos.isFinishing());
    }

    @Test
    public void failedLoadKeepsTheGridAndHidesTheDialog() throws Exception {
        answers.put("/classify", new MockResponse().setResponseCode(500));
        NavigationActivity activity = open(NavigationActivity.class, new Intent());
        // The dialog shown while loading must close even though the request failed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_navigation)).getAdapter().getItemCount());
    }
}
