/*
 * Shows the pictures of one picture set, PHOTO_ID, under its PHOTO_TITLE, in PhotosActivity's
 * layout with PictureTypeAdapter tiles, one picture to a row.
 */
package com.obririo.flower.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obririo.flower.R;
import com.obririo.flower.adapter.PictureTypeAdapter;
import com.obririo.flower.base.BaseActivity;
import com.obririo.flower.entity.VideoBeans;
import com.obririo.flower.http.HttpCallback;
import com.obririo.flower.http.HttpClient;
import com.blankj.utilcode.util.ToastUtils;

/**
 * One request in initData fills the list, with the progress dialog shown from onBefore until
 * success or failure. Only a status of 1 fills the adapter. There is no paging: pull-to-refresh is
 * switched off and no load-more listener is set.
 */
public class GalleryActivity extends BaseActivity {
    private Toolbar mToolbar;
    private PictureTypeAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photos;
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        // Blanks the toolbar's own title so that only the bar_title text shows.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.icon_nav_back);
        ((TextView) findViewById(R.id.bar_title)).setText(getIntent().getStringExtra("PHOTO_TITLE"));
        // Pulling does nothing here, since the whole set comes in one request.
        findViewById(R.id.photos_swipe_refresh_layout).setEnabled(false);
        RecyclerView rvPhotos = findViewById(R.id.rv_photos);
        rvPhotos.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setList fills it when the answer arrives.
        mAdapter = new PictureTypeAdapter(this, R.layout.item_picture_type, null);
        rvPhotos.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // A missing PHOTO_ID extra reads as 0 and is still requested.
        HttpClient.getGallery(getIntent().getIntExtra("PHOTO_ID", 0), new HttpCallback<VideoBeans>() {
            @Override
            public void onBefore() {
                super.onBefore();
                showProgressDialog();
            }

            @Override
            public void onSuccess(VideoBeans videoBeans) {
                hideProgressDialog();
                // A null answer or any other status leaves the list empty, with no toast.
                if (videoBeans != null && videoBeans.getStatus() == 1) {
                    mAdapter.setList(videoBeans.getVideoBeans());
                }
            }

            @Override
            public void onFail(Exception e) {
                hideProgressDialog();
                // Shows the exception's text, for example java.io.IOException: HTTP 500 for a
                // server error.
                ToastUtils.showShort(e.toString());
            }
        });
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
