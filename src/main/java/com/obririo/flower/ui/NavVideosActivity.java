/*
 * Shows one tabbed pager of video lists for a channel read from the launching intent. initData
 * loads that channel's category list from ConstantUtil. getTitlesArray then fills the tab titles
 * and picks the tab whose category id matches the requested VTYPE. initFragments builds one
 * VideoListsFragment per category and connects the pager and tabs. Both helpers depend on data,
 * level2ClassArray and currIndex being set in that order.
 */
package com.obririo.flower.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obririo.flower.R;
import com.obririo.flower.adapter.FragsPagerAdapter;
import com.obririo.flower.base.BaseActivity;
import com.obririo.flower.entity.NavTypeEntity;
import com.obririo.flower.utils.ConstantUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class NavVideosActivity extends BaseActivity {
    /**
     * Not bound by annotation; initView looks it up directly.
     */
    ImageView ivNavBack;
    @BindView(R.id.tablayout_nav_list_video)
    TabLayout mTablayoutNavListVideo;
    @BindView(R.id.vp_nav_list_videos)
    ViewPager mVpNavListVideos;

    private FragsPagerAdapter mFragmentAdapter;

    private List<Fragment> fragments = new ArrayList<>();

    private int vtype, channelid;
    private String[] level2ClassArray = new String[]{};
    private List<NavTypeEntity> data;
    //选中的fragment的索引值
    private int currIndex;

    @Override
    public void initView() {
        setAllowFullScreen(false);
        setSteepStatusBar(false);
        ivNavBack=findViewById(R.id.iv_nav_back);
        ivNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Defaults apply when the extras are absent: category 2 and channel 1.
        vtype = getIntent().getIntExtra("VTYPE", 2);
        channelid = getIntent().getIntExtra("CHANNEL_ID", 1);
        // Only channels 1 and 2 select a list; any other value leaves data unset.
        if (channelid == 1) {
            data = ConstantUtil.getList("NAV_TYPE_LONG", NavTypeEntity.class);
        } else if (channelid == 2) {
            data = ConstantUtil.getList("NAV_TYPE_SHORT", NavTypeEntity.class);
        }

        getTitlesArray(data);
        initFragments();
    }

    @Override
    public void setEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nav_videos;
    }

    /**
     * Example: with category ids [5, 2, 9] and vtype 2, the titles become their three contents and
     * currIndex becomes 1. If no id matches, currIndex keeps its default of 0, so the first tab
     * opens.
     */
    private String[] getTitlesArray(List<NavTypeEntity> data) {
        level2ClassArray = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            level2ClassArray[i] = data.get(i).getContent();
            if (vtype == data.get(i).getId()) {
                currIndex = i;
            }
        }
        return level2ClassArray;
    }

    private void initFragments() {
        fragments = getFragments();
        FragsPagerAdapter adapter = new FragsPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setPageTitle(level2ClassArray);
        // Keeps up to five pages on each side of the current one alive, so switching to nearby
        // tabs does not rebuild their fragments.
        mVpNavListVideos.setOffscreenPageLimit(5);
        mVpNavListVideos.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, titled from the adapter's page
        // titles, so the tab can only be selected after this call.
        mTablayoutNavListVideo.setupWithViewPager(mVpNavListVideos);//把内容区域ViewPager关联起来
        mTablayoutNavListVideo.getTabAt(currIndex).select();
    }

    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Each fragment receives its category id and the channel so it can load its own
                // list.
                fragments.add(VideoListsFragment.newInstance(data.get(i).getId(), channelid));
            }
        }
        return fragments;
    }
}
