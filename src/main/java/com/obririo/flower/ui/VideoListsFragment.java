/*
 * One tab of NavVideosActivity: the videos of one category of a channel, a page at a time, in
 * TextNovelAdapter rows. Pull-to-refresh reloads page 1, load-more asks for the next page, and a
 * page shorter than pageSize ends paging, as in PhotosActivity.
 */
package com.obririo.flower.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obririo.flower.R;
import com.obririo.flower.adapter.TextNovelAdapter;
import com.obririo.flower.entity.VideoBean;
import com.obririo.flower.entity.VideoBeans;
import com.obririo.flower.http.HttpCallback;
import com.obririo.flower.http.HttpClient;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * newInstance stores VTYPE and CHANNEL_ID as arguments, and every request reads them back with
 * requireArguments, so the fragment needs the arguments newInstance sets. onCreateView builds the
 * list and fires the first request. Later requests come from the refresh and load-more listeners,
 * which set pageIndex before calling getVideoList. No progress dialog is shown.
 */
public class VideoListsFragment extends Fragment {
    /**
     * The adapter reads this list directly, so it is refilled in place and never replaced.
     */
    private final List<VideoBean> videoList = new ArrayList<>();
    private TextNovelAdapter videoAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page numbers start at 1; refresh resets this to 1 and load-more raises it before the
     * request.
     */
    private int pageIndex = 1;
    private final int pageSize = 30;

    public static VideoListsFragment newInstance(int id, int channelid) {
        VideoListsFragment fragment = new VideoListsFragment();
        Bundle args = new Bundle();
        args.putInt("VTYPE", id);
        args.putInt("CHANNEL_ID", channelid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_lists, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the answer replace the list instead of extending it.
                pageIndex = 1;
                getVideoList();
            }
        });
        RecyclerView rvVideoList = view.findViewById(R.id.rv_video_list);
        rvVideoList.setLayoutManager(new LinearLayoutManager(getContext()));
        videoAdapter = new TextNovelAdapter(getContext(), R.layout.item_text_novel, videoList);
        rvVideoList.setAdapter(videoAdapter);
        videoAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                getVideoList();
            }
        });
        // Starts loading once the list and its listeners are in place.
        getVideoList();
        return view;
    }

    private void getVideoList() {
        HttpClient.getVideoList(requireArguments().getInt("VTYPE"), requireArguments().getInt("CHANNEL_ID"),
                pageIndex, pageSize, new HttpCallback<VideoBeans>() {
            @Override
            public void onSuccess(VideoBeans videoBeans) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A bad status or a missing list only stops the spinner; the list and pageIndex
                // stay as they are.
                if (videoBeans == null || videoBeans.getStatus() != 1 || videoBeans.getVideoBeans() == null) {
                    return;
                }
                // Clearing before adding makes page 1 replace whatever was shown.
                if (pageIndex == 1) {
                    videoList.clear();
                }
                // With pageSize 30, a page of 12 calls loadMoreEnd and stops further loads, while
                // a full page of 30 calls loadMoreComplete so the next scroll can ask for
                // pageIndex + 1.
                if (videoBeans.getVideoBeans().size() < pageSize) {
                    videoAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    videoAdapter.getLoadMoreModule().loadMoreComplete();
                }
                videoList.addAll(videoBeans.getVideoBeans());
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed later page steps pageIndex back, so retrying asks for the same page: if
                // page 3 fails, the index returns to 2 and the retry raises it to 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                    videoAdapter.getLoadMoreModule().loadMoreFail();
                }
                // A failure on page 1 keeps the list as shown and only shows a toast.
                ToastUtils.showShort(e.toString());
            }
        });
    }
}
