/*
 * Lists the audio novels a page at a time, as PhotosActivity does with pictures: pull-to-refresh
 * reloads page 1, load-more asks for the next page, and a page shorter than pageSize ends paging.
 * A row's collect icon sends a favorite request. TextNovelActivity runs the same screen for the
 * text novels through getNovelTitle, createAdapter, collect and initData.
 */
package com.obririo.flower.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.obririo.flower.R;
import com.obririo.flower.adapter.Mp3NovelTypeAdapter;
import com.obririo.flower.base.BaseActivity;
import com.obririo.flower.entity.MP3TypeBean;
import com.obririo.flower.http.HttpCallback;
import com.obririo.flower.http.HttpClient;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MusicNovelActivity extends BaseActivity {
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_music_novel_list)
    RecyclerView mRvMusicNovelList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The one list shared with the adapter, refilled in place.
     */
    protected final List novelList = new ArrayList<>();
    private BaseQuickAdapter novelAdapter;
    protected int pageIndex = 1;
    protected final int pageSize = 30;

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_novel;
    }

    protected String getNovelTitle() {
        return "有声小说";
    }

    protected BaseQuickAdapter createAdapter() {
        return new Mp3NovelTypeAdapter(this, R.layout.item_mp3_novel_type, novelList);
    }

    @Override
    public void initView() {
        setAllowFullScreen(false);
        setSteepStatusBar(false);
        mToolbar.setTitle("");
        mBarTitle.setText(getNovelTitle());
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.icon_nav_back);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                initData();
            }
        });
        mRvMusicNovelList.setLayoutManager(new LinearLayoutManager(this));
        novelAdapter = createAdapter();
        novelAdapter.addChildClickViewIds(R.id.iv_collect_novel, R.id.iv_text_novel_collect);
        novelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                collect(novelList.get(position));
            }
        });
        mRvMusicNovelList.setAdapter(novelAdapter);
        novelAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                initData();
            }
        });
    }

    protected void collect(Object item) {
        MP3TypeBean.AudioBean audioBean = (MP3TypeBean.AudioBean) item;
        HttpClient.addFavorite(this, "3", String.valueOf(audioBean.getVtype()), String.valueOf(audioBean.getId()),
                audioBean.getTitle(), audioBean.getImageurl(), new PhotosActivity.FavoriteCallback());
    }

    @Override
    public void initData() {
        HttpClient.getAudioNovelList(pageIndex, pageSize, new NovelCallback<MP3TypeBean>() {
            @Override
            public void onSuccess(MP3TypeBean bean) {
                showPage(bean == null || bean.getStatus() != 1 ? null : bean.getData());
            }
        });
    }

    /**
     * Shows the dialog while a page loads, and on failure hides it and toasts the error; a failed
     * later page is asked for again on retry.
     */
    protected abstract class NovelCallback<T> extends HttpCallback<T> {
        @Override
        public void onBefore() {
            super.onBefore();
            showProgressDialog();
        }

        @Override
        public void onFail(Exception e) {
            hideProgressDialog();
            mSwipeRefreshLayout.setRefreshing(false);
            if (pageIndex > 1) {
                pageIndex--;
                novelAdapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.showShort(e.toString());
        }
    }

    /**
     * Puts one page into the list: page 1 replaces it, later pages extend it, and a page shorter
     * than pageSize ends paging. A null page (a failed status) leaves the list as it is.
     */
    protected void showPage(List page) {
        hideProgressDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        if (page == null) {
            return;
        }
        if (pageIndex == 1) {
            novelList.clear();
        }
        if (page.size() < pageSize) {
            novelAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            novelAdapter.getLoadMoreModule().loadMoreComplete();
        }
        novelList.addAll(page);
        novelAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEvent() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
