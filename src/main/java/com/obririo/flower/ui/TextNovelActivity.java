/*
 * The text-novel list: MusicNovelActivity's screen and paging, with TextNovelAdapter rows and the
 * text novels from the server.
 */
package com.obririo.flower.ui;

import com.obririo.flower.R;
import com.obririo.flower.adapter.TextNovelAdapter;
import com.obririo.flower.entity.VideoBean;
import com.obririo.flower.entity.VideoBeans;
import com.obririo.flower.http.HttpClient;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Overrides the four hooks that MusicNovelActivity calls, while paging, refresh, the dialog and
 * error handling stay in the parent. As a result, novelList here holds VideoBean items.
 */
public class TextNovelActivity extends MusicNovelActivity {

    @Override
    protected String getNovelTitle() {
        return "文字小说";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new TextNovelAdapter(this, R.layout.item_text_novel, novelList);
    }

    @Override
    protected void collect(Object item) {
        // The cast holds because novelList is filled only from getVideoBeans in initData.
        VideoBean videoBean = (VideoBean) item;
        // Sends type "3", the same as the audio novels, with fimg as the image.
        HttpClient.addFavorite(this, "3", String.valueOf(videoBean.getVtype()), String.valueOf(videoBean.getVideo_id()),
                videoBean.getVideo_name(), videoBean.getFimg(), new PhotosActivity.FavoriteCallback());
    }

    @Override
    public void initData() {
        HttpClient.getTextNovelList(pageIndex, pageSize, new NovelCallback<VideoBeans>() {
            @Override
            public void onSuccess(VideoBeans bean) {
                // A null answer or any status other than 1 passes null, which leaves the list as
                // it is.
                showPage(bean == null || bean.getStatus() != 1 ? null : bean.getVideoBeans());
            }
        });
    }
}
