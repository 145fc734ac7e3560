/*
 * Shows a paged, two-column staggered grid of pictures for the category id passed as VTYPE.
 * Pull-to-refresh resets to page 1 and load-more advances the page. Both call initData, which
 * requests one page of 30 items and either replaces or extends the shared list the adapter
 * displays. Tapping an item opens GalleryActivity, and tapping its collect icon sends a favorite
 * request. getPhotoList relies on the adapter and category id that initView sets up.
 */
package com.obririo.flower.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.obririo.flower.R;
import com.obririo.flower.adapter.PictureTypeAdapter;
import com.obririo.flower.base.BaseActivity;
import com.obririo.flower.base.BaseBean;
import com.obririo.flower.entity.VideoBean;
import com.obririo.flower.entity.VideoBeans;
import com.obririo.flower.http.HttpCallback;
import com.obririo.flower.http.HttpClient;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PhotosActivity extends BaseActivity {
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhotos;
    @BindView(R.id.photos_swipe_refresh_layout)
    SwipeRefreshLayout mPhotosSwipeRefreshLayout;

    /**
     * The one list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private final List<VideoBean> photoBeanList = new ArrayList<>();
    private BaseQuickAdapter pictureTypeAdapter;
    /**
     * pageIndex counts from 1 and is the page the next request asks for; id is the category sent
     * to the server.
     */
    private int pageIndex = 1, id;
    private final int pageSize = 30;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photos;
    }

    @Override
    public void initView() {
        setAllowFullScreen(false);
        setSteepStatusBar(false);
        // A missing title is replaced in initToolbar; a missing VTYPE gives category 11.
        title = getIntent().getStringExtra("NAV_TITLE");
        id = getIntent().getIntExtra("VTYPE", 11);
        initToolbar();
        initRefresh();
        initPhotos();
    }

    private void initToolbar() {
        if (TextUtils.isEmpty(title)) {
            title = "图片";
        }
        setTitleText(title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.icon_nav_back);
    }

    private void initRefresh() {
        // Makes sure the spinner is not shown before any refresh gesture.
        mPhotosSwipeRefreshLayout.setRefreshing(false);
        mPhotosSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        mPhotosSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(
                android.R.color.white);
        mPhotosSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page, and getPhotoList then clears the list
                // before adding the new results.
                pageIndex = 1;
                initData();
            }
        });
    }

    private void initPhotos() {
        mRvPhotos.setLayoutManager(new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL));
        mRvPhotos.setHasFixedSize(true);
        pictureTypeAdapter = new PictureTypeAdapter(this, R.layout.item_picture_type, photoBeanList);
        pictureTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PhotosActivity.this, GalleryActivity.class);
                // The position indexes photoBeanList directly, which works because the adapter was
                // built over that same list.
                intent.putExtra("PHOTO_ID", photoBeanList.get(position).getVideo_id());
                intent.putExtra("PHOTO_TITLE", photoBeanList.get(position).getVideo_name());
                startActivity(intent);
            }
        });
        pictureTypeAdapter.addChildClickViewIds(R.id.iv_collect_picture);
        pictureTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_collect_picture) {
                    VideoBean videoBean = photoBeanList.get(position);
                    // Sends the fixed type "5" together with the item's type, id, name and image.
                    // A response status of 1 counts as success; otherwise the server's message is
                    // shown.
                    HttpClient.addFavorite(PhotosActivity.this, "5", String.valueOf(videoBean.getVtype()),
                            String.valueOf(videoBean.getVideo_id()), videoBean.getVideo_name(), videoBean.getFimg(),
                            new FavoriteCallback());
                }
            }
        });
        mRvPhotos.setAdapter(pictureTypeAdapter);
        pictureTypeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increments before requesting, so the request asks for the next page.
                pageIndex++;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        getPhotoList();
    }

    private void getPhotoList() {
        HttpClient.getPhotoList(String.valueOf(id), pageIndex, pageSize, new HttpCallback<VideoBeans>() {
            @Override
            public void onBefore() {
                super.onBefore();
                showProgressDialog();
            }

            @Override
            public void onSuccess(VideoBeans videoBeans) {
                hideProgressDialog();
                // Stops the refresh spinner whichever gesture started the load.
                mPhotosSwipeRefreshLayout.setRefreshing(false);
                if (videoBeans != null) {
                    // A null response or any status other than 1 leaves the list unchanged.
                    if (videoBeans.getStatus() == 1) {
                        List<VideoBean> pictureTypeBeans = videoBeans.getVideoBeans();
                        // A null list ends paging without clearing anything, even on page 1.
                        if (pictureTypeBeans == null) {
                            pictureTypeAdapter.getLoadMoreModule().loadMoreEnd();
                            return;
                        }
                        if (pageIndex == 1) {
                            photoBeanList.clear();
                        }
                        // A short page means the server has nothing more. Example: with pageSize
                        // 30, a page of 30 keeps load-more enabled, while a page of 12 ends it, so
                        // paging continues until a page comes back with fewer than 30.
                        if (pictureTypeBeans.size() < pageSize) {
                            pictureTypeAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            pictureTypeAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        photoBeanList.addAll(pictureTypeBeans);

                        // Redraws the whole grid, which covers both the clear-and-refill case and
                        // the append case.
                        pictureTypeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure the dialog and spinner are hidden and the error is shown and logged;
                // the list is left unchanged, and a failed later page is asked for again on retry.
                hideProgressDialog();
                mPhotosSwipeRefreshLayout.setRefreshing(false);
                if (pageIndex > 1) {
                    pageIndex--;
                    pictureTypeAdapter.getLoadMoreModule().loadMoreFail();
                }
                ToastUtils.showShort(e.toString());
                LogUtils.dTag("ErrString", "error info:" + e.toString());
            }
        });
    }

    @Override
    public void setEvent() {
        // The toolbar's navigation icon, set in initToolbar, closes the screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * When the layout has a separate title view, the toolbar's own title is blanked so the text
     * does not appear twice; otherwise the toolbar shows it.
     */
    private void setTitleText(CharSequence title) {
        if (mBarTitle != null) {
            mToolbar.setTitle("");
            mBarTitle.setText(title);
        } else {
            mToolbar.setTitle(title);
        }
    }

    /**
     * Toasts the answer to a favorite request: 收藏成功 for status 1, else the server's message,
     * or the error when the request fails. The novel screens send theirs through it too.
     */
    static class FavoriteCallback extends HttpCallback<BaseBean> {
        @Override
        public void onSuccess(BaseBean baseBean) {
            if (baseBean != null) {
                if (baseBean.getStatus() == 1) {
                    ToastUtils.showShort("收藏成功");
                } else {
                    ToastUtils.showShort(baseBean.getMsg());
                }
            }
        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.showShort(e.toString());
            LogUtils.dTag("ErrString", "error info:" + e.toString());
        }
    }
}
