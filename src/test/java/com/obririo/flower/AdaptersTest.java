/*
 * Binds each list adapter to a RecyclerView inside a bare Robolectric activity and checks what its
 * rows show. The checks cover the joined visible texts, icon visibility, drawable resources, the
 * address handed to Glide, and the intent a tap starts. Items are parsed from JSON by beans, laid
 * out by attach, and read back through AgainstServer.rows and view. No server runs here: image
 * addresses are compared with BASE, or with a host preference one case stores before binding.
 */
package com.obririo.flower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.obririo.flower.adapter.AppAdapter;
import com.obririo.flower.adapter.ClassifyLevel2Adapter;
import com.obririo.flower.adapter.CollectAdapter;
import com.obririo.flower.adapter.MessageAdapter;
import com.obririo.flower.adapter.MusicAdapter;
import com.obririo.flower.adapter.NvYouAdapter;
import com.obririo.flower.adapter.SearchAdapter;
import com.obririo.flower.adapter.TextAdAdapter;
import com.obririo.flower.adapter.TikTokZTMultiItemAdapter;
import com.obririo.flower.entity.AppBeans;
import com.obririo.flower.entity.CollectBeans;
import com.obririo.flower.entity.MusicBeans;
import com.obririo.flower.entity.NavTypeEntity;
import com.obririo.flower.entity.NvYouBean;
import com.obririo.flower.entity.SearchBeans;
import com.obririo.flower.entity.TextAds;
import com.obririo.flower.entity.VideoChatBean;
import com.obririo.flower.ui.tiktok.TiktokVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Prefix the tests expect relative image paths to gain; this class puts no BASE_URL into
     * SPUtils itself.
     */
    private static final String BASE = "http://127.0.0.1:8765/";
    /**
     * JUnit builds one instance per test, so each test gets a fresh activity that hosts its lists
     * and records the intents they start.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Wraps the JSON objects in brackets and parses the result as a List of clazz, so
     * beans(A.class, "{a:1}", "{a:2}") parses "[{a:1},{a:2}]" into two A objects; the unquoted
     * keys and single quotes in the tests rely on Gson's lenient reading.
     */
    private static <T> List<T> beans(Class<T> clazz, String... json) {
        return GsonUtils.fromJson("[" + String.join(",", json) + "]", TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * Each call replaces the activity's content view, so only the latest list is attached.
     */
    private RecyclerView attach(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling runs the layout pass so the visible rows are bound before the caller inspects
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * The child index equals the adapter position only while the list is unscrolled, as it is
     * right after attach.
     */
    private static View view(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    /** The address Glide was asked to load into the image view. */
    private static Object loaded(View image) throws Exception {
        // Glide stores its current request under this tag on the target view; a view that never
        // started a load has no tag, and the next line then throws.
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The request's private model field holds what was passed to load(), so reading it gives
        // the address actually requested.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void appRowTapOpensTheDownloadUrlAndAnEmptyUrlNothing() {
        // The first item has a download URL and the second has none, so only the first tap may
        // start an activity.
        RecyclerView list = attach(new AppAdapter(activity, R.layout.item_app, beans(AppBeans.AppBean.class,
                "{app_name:'甲',app_download_url:'http://apps.example/a.apk'}", "{app_name:'乙'}")));
        assertEquals(Arrays.asList("甲", "乙"), AgainstServer.rows(list));
        view(list, 0, R.id.app_item_layout).performClick();
        // getNextStartedActivity also removes the intent it returns, so the later null check sees
        // only what the second tap started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://apps.example/a.apk", intent.getDataString());
        view(list, 1, R.id.app_item_layout).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void collectRowShowsViewsForVideoTypesVipForVip1AndPrefixesRelativeImages() throws Exception {
        String json = "{title:'收藏',createtime:'2026-12-01 10:00:00',video_view_count:9,vip:1,imgsrc:'img/c.jpg'}";
        // The last argument selects the row mode: with 126 the view count is shown, vip 1 shows
        // the icon, and the relative imgsrc gains BASE.
        RecyclerView videos = attach(new CollectAdapter(activity, R.layout.item_collect, beans(CollectBeans.CollectBean.class, json), 126));
        // The creation time is cut to its date part in the row text.
        assertEquals(Collections.singletonList("收藏 2026-12-01 9"), AgainstServer.rows(videos));
        assertEquals(View.VISIBLE, view(videos, 0, R.id.iv_collect_vip_icon).getVisibility());
        assertEquals(BASE + "img/c.jpg", loaded(view(videos, 0, R.id.iv_collect_thumb)));

        // With mode 6 the thumbnail host comes from the NVYOU_IMG_HOST preference instead of BASE,
        // so it must be stored before the adapter binds.
        SPUtils.getInstance().put("NVYOU_IMG_HOST", "http://nvyou.example/");
        RecyclerView nvyou = attach(new CollectAdapter(activity, R.layout.item_collect,
                beans(CollectBeans.CollectBean.class, json.replace("vip:1", "vip:0")), 6));
        // In this mode the row ends after the date with no count, and vip 0 hides the icon.
        assertEquals(Collections.singletonList("收藏 2026-12-01"), AgainstServer.rows(nvyou));
        assertEquals(View.GONE, view(nvyou, 0, R.id.iv_collect_vip_icon).getVisibility());
        assertEquals("http://nvyou.example/img/c.jpg", loaded(view(nvyou, 0, R.id.iv_collect_thumb)));
    }

    @Test
    public void musicRowShowsPauseWhilePlayingElsePlay() {
        RecyclerView list = attach(new MusicAdapter(activity, R.layout.item_music,
                beans(MusicBeans.MusicBean.class, "{title:'一',isPlaying:true}", "{title:'二'}")));
        assertEquals(Arrays.asList("一", "二"), AgainstServer.rows(list));
        // getCreatedFromResId tells which mipmap the drawable came from: the first item has
        // isPlaying true and gets pause, while the second leaves it unset and gets play.
        assertEquals(R.mipmap.music_pause, shadowOf(((ImageView) view(list, 0, R.id.iv_music_play)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.music_play, shadowOf(((ImageView) view(list, 1, R.id.iv_music_play)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tiktokRowsAreAHeaderAVideoAndAnImageAd() throws Exception {
        // itemType picks the row layout: 1 is a header showing its tags plus a fixed label, 2 is a
        // video whose thumb is joined to its own firsturl, and 3 is an image ad whose relative URL
        // gains BASE and whose row has no visible text, hence the empty string.
        RecyclerView list = attach(new TikTokZTMultiItemAdapter(activity, beans(TiktokVideoBean.class, "{itemType:1,tags:'热门'}",
                "{itemType:2,video_name:'视频',video_thumb:'v.jpg',firsturl:'http://cdn.example/'}", "{itemType:3,img_ad_thumb_url:'ad.gif'}")));
        assertEquals(Arrays.asList("热门 更多", "视频", ""), AgainstServer.rows(list));
        assertEquals("http://cdn.example/v.jpg", loaded(view(list, 1, R.id.iv_video_thumb)));
        assertEquals(BASE + "ad.gif", loaded(view(list, 2, R.id.image_ad_show)));
    }

    @Test
    public void messageRowShowsNameMessageAndDate() {
        assertEquals(Collections.singletonList("甲 你好 2026-12-01"), AgainstServer.rows(attach(new MessageAdapter(activity, R.layout.item_chat,
                beans(VideoChatBean.ChatBean.class, "{nickname:'甲',liuyan:'你好',createdate:'2026-12-01'}")))));
    }

    @Test
    public void nvYouRowShowsShortDateClicksAndPrefixedHeader() throws Exception {
        // NvYouAdapter and SearchAdapter take no list in the constructor, so the data is set
        // before attach binds it.
        NvYouAdapter adapter = new NvYouAdapter(activity, R.layout.item_video);
        adapter.setList(beans(NvYouBean.class, "{video_name:'女优',video_update:'2026-12-01 10:00:00',video_click_count:5,headerimg:'h.jpg'}"));
        RecyclerView list = attach(adapter);
        assertEquals(Collections.singletonList("女优 2026-12-01 5"), AgainstServer.rows(list));
        assertEquals(BASE + "h.jpg", loaded(view(list, 0, R.id.iv_video_thumb)));
    }

    @Test
    public void searchRowShowsVipOnlyForVip1() {
        SearchAdapter adapter = new SearchAdapter(activity, R.layout.item_video);
        adapter.setList(beans(SearchBeans.SearchBean.class, "{title:'搜',times:'2026-12-01 10:00:00',video_view_count:3,vip:1}", "{title:'索'}"));
        RecyclerView list = attach(adapter);
        // The second item has no times, count or vip, so its row has an empty date, which gives
        // the double space, a count of 0 and a hidden icon.
        assertEquals(Arrays.asList("搜 2026-12-01 3", "索  0"), AgainstServer.rows(list));
        assertEquals(View.VISIBLE, view(list, 0, R.id.iv_vip_icon).getVisibility());
        assertEquals(View.GONE, view(list, 1, R.id.iv_vip_icon).getVisibility());
    }

    @Test
    public void textAdAndLevel2RowsShowTheirTitles() {
        assertEquals(Collections.singletonList("广告"), AgainstServer.rows(attach(new TextAdAdapter(activity,
                R.layout.item_video_type_content, beans(TextAds.TextAdBean.class, "{title:'广告'}")))));
        assertEquals(Collections.singletonList("国产"), AgainstServer.rows(attach(new ClassifyLevel2Adapter(activity,
                R.layout.item_video_type_content, beans(NavTypeEntity.class, "{content:'国产'}")))));
    }
}
