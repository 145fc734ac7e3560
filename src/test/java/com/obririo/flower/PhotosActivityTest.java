/*
 * Checks the photo grid's paging and links, each page requested with size 30. A full page leaves
 * load-more ready, a shorter one ends it, and a refresh reloads page one and replaces the data. A
 * failed next page is retried by tapping the footer. A picture tap opens its gallery, and the
 * collect icon toasts success, the server's message, or the error text.
 */
package com.obririo.flower;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.obririo.flower.entity.VideoBean;
import com.obririo.flower.ui.GalleryActivity;
import com.obririo.flower.ui.PhotosActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

import java.lang.reflect.Field;

public class PhotosActivityTest extends AgainstServer {
    /**
     * The page number and size are appended per answer, so PAGE + "2&size=30" is the second page.
     */
    private static final String PAGE = "/photos?vtype=41&page=";

    private PhotosActivity open() {
        return open(PhotosActivity.class, new Intent().putExtra("VTYPE", 41).putExtra("NAV_TITLE", "风景"));
    }

    /**
     * videos(31, 5) gives ids 31 to 35, each named after its id, so page contents can be told
     * apart.
     */
    private static String[] videos(int from, int count) {
        String[] videos = new String[count];
        for (int i = 0; i < count; i++) {
            videos[i] = video(from + i, "图 " + (from + i));
        }
        return videos;
    }

    @Test
    public void fullPageKeepsLoadMoreShortPageEndsItAndRefreshReplacesTheList() throws Exception {
        answer(PAGE + "1&size=30", videos(1, 30));
        answer(PAGE + "2&size=30", videos(31, 5));
        PhotosActivity activity = open();
        assertEquals("风景", ((TextView) activity.findViewById(R.id.bar_title)).getText());
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        waitFor(() -> adapter.getData().size() == 30);
        // Thirty items fill the page, so loading is complete but not ended.
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());

        // Scrolling to the last position, the footer, makes the load-more module request page 2.
        grid.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 35);
        // Page 2 holds five items, fewer than 30, so load-more ends.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        // Page one's new answer, ids 50 and 51, tells the refresh apart from the first load.
        answer(PAGE + "1&size=30", videos(50, 2));
        // setRefreshing does not call the listener, so the private listener is read and called
        // directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.photos_swipe_refresh_layout))).onRefresh();
        // A size of 2 rather than 37 shows the data was replaced, not appended.
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals(50, ((VideoBean) adapter.getData().get(0)).getVideo_id());
    }

    @Test
    public void failedLoadMoreCanBeRetriedForTheSamePage() throws Exception {
        answer(PAGE + "1&size=30", videos(1, 30));
        answers.put(PAGE + "2&size=30", new MockResponse().setResponseCode(500));
        PhotosActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        waitFor(() -> adapter.getData().size() == 30);
        grid.scrollToPosition(adapter.getItemCount() - 1);
        // The toast shows the exception's toString, and the footer turns to the failed state.
        assertEquals("java.io.IOException: HTTP 500", toast());
        assertEquals(LoadMoreStatus.Fail, adapter.getLoadMoreModule().getLoadMoreStatus());

        answer(PAGE + "2&size=30", videos(31, 5));
        // The last laid-out child is the failed footer; clicking it asks for page 2 again, now
        // answered.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        waitFor(() -> adapter.getData().size() == 35);
        // The retried items follow the first 30, so the first of them is at index 30.
        assertEquals(31, ((VideoBean) adapter.getData().get(30)).getVideo_id());
    }

    @Test
    public void pictureTapOpensItsGalleryAndCollectToastsTheAnswer() throws Exception {
        answer(PAGE + "1&size=30", videos(7, 2));
        answer(PAGE + "2&size=30");
        PhotosActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        // Two pictures plus the load-more footer make three children.
        waitFor(() -> grid.getChildCount() == 3);

        grid.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        answer("/gallery?id=7", "{\"video_thumb\":\"img/7-1.jpg\"}", "{\"video_thumb\":\"img/7-2.jpg\"}");
        GalleryActivity gallery = open(GalleryActivity.class, intent);
        // The gallery's title is the tapped item's name.
        assertEquals("图 7", ((TextView) gallery.findViewById(R.id.bar_title)).getText());
        BaseQuickAdapter<?, ?> pictures = (BaseQuickAdapter<?, ?>) ((RecyclerView) gallery.findViewById(R.id.rv_photos)).getAdapter();
        waitFor(() -> pictures.getData().size() == 2);
        assertEquals("img/7-2.jpg", ((VideoBean) pictures.getData().get(1)).getVideo_thumb());

        // The photo screen's grid stays usable after the gallery opens, so its collect icon is
        // tapped next.
        View icon = grid.getChildAt(0).findViewById(R.id.iv_collect_picture);
        // Each answer replaces the last: status 1 toasts the fixed success text, status 0 toasts
        // the server's msg, and HTTP 500 toasts the exception text.
        answers.put("/favorite", new MockResponse().setBody("{\"status\":1}"));
        assertEquals("收藏成功", collect(icon));
        // Pictures are sent with type 5, unlike the 3 of novels, and the space in the name is
        // encoded as %20.
        assertEquals("type=5&vtype=41&id=7&name=%E5%9B%BE%207&img=", favorite().getBody().readUtf8());
        answers.put("/favorite", new MockResponse().setBody("{\"status\":0,\"msg\":\"已经收藏过了\"}"));
        assertEquals("已经收藏过了", collect(icon));
        answers.put("/favorite", new MockResponse().setResponseCode(500));
        assertEquals("java.io.IOException: HTTP 500", collect(icon));
    }
}
