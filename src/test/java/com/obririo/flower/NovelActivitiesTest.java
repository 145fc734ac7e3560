/*
 * Opens the audio and text novel lists against served pages and checks the bar title and row
 * texts. It then taps a row's collect icon, expecting the success toast and a favorite form naming
 * that item. listOf waits for both rows and registers the /favorite answer before any collect tap.
 */
package com.obririo.flower;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obririo.flower.ui.MusicNovelActivity;
import com.obririo.flower.ui.TextNovelActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

import java.util.Arrays;

public class NovelActivitiesTest extends AgainstServer {

    private RecyclerView listOf(Class<? extends Activity> clazz, String title) throws InterruptedException {
        Activity activity = open(clazz, new Intent());
        assertEquals(title, ((TextView) activity.findViewById(R.id.bar_title)).getText());
        RecyclerView list = activity.findViewById(R.id.rv_music_novel_list);
        waitFor(() -> rows(list).size() == 2);
        answers.put("/favorite", new MockResponse().setBody("{\"status\":1}"));
        return list;
    }

    @Test
    public void audioNovelsShowWhatWasServedAndCollect() throws Exception {
        answer("/audio_novels?page=1&size=30", "{\"id\":1,\"vtype\":31,\"title\":\"夜雨\"}", "{\"id\":2,\"vtype\":31,\"title\":\"山行\"}");
        // An empty second page is there for any load-more request the list makes.
        answer("/audio_novels?page=2&size=30");
        RecyclerView list = listOf(MusicNovelActivity.class, "有声小说");
        assertEquals(Arrays.asList("夜雨", "山行"), rows(list));
        assertEquals("收藏成功", collect(list.getChildAt(1).findViewById(R.id.iv_collect_novel)));
        // The form carries type 3, the item's vtype and id, and its name URL-encoded; img is empty
        // because the served item has no image.
        assertEquals("type=3&vtype=31&id=2&name=%E5%B1%B1%E8%A1%8C&img=", favorite().getBody().readUtf8());
    }

    @Test
    public void textNovelsShowWhatWasServedAndCollect() throws Exception {
        answer("/text_novels?page=1&size=30", video(1, "江湖"), video(2, "春水"));
        answer("/text_novels?page=2&size=30");
        RecyclerView list = listOf(TextNovelActivity.class, "文字小说");
        // Text novel rows add the time value from video() after the name, while audio rows show
        // only the title.
        assertEquals(Arrays.asList("江湖 2026-12-01", "春水 2026-12-01"), rows(list));
        assertEquals("收藏成功", collect(list.getChildAt(0).findViewById(R.id.iv_text_novel_collect)));
        assertEquals("type=3&vtype=41&id=1&name=%E6%B1%9F%E6%B9%96&img=", favorite().getBody().readUtf8());
    }
}
