/*
 * Shows a four-column grid of navigation entries: a header for each of four groups, followed by
 * that group's category items. getLevel2Classify reads the four lists from ConstantUtil and appends
 * them, each after its header, to the shared data list the adapter displays, so the adapter must
 * exist before it runs. Tapping an item's card picks a destination activity from the item's parent
 * id and passes the category id and title as extras. getNavClassify loads and stores those lists from the
 * server first.
 */
package com.obririo.flower.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obririo.flower.R;
import com.obririo.flower.adapter.NavMultiItemAdapter;
import com.obririo.flower.base.BaseActivity;
import com.obririo.flower.entity.NavClassifyListBean;
import com.obririo.flower.entity.NavTypeEntity;
import com.obririo.flower.http.HttpCallback;
import com.obririo.flower.http.HttpClient;
import com.obririo.flower.utils.ConstantUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends BaseActivity {

    /**
     * Backing list for the adapter; final so the adapter and the span lookup keep seeing the same
     * instance while it is filled in place.
     */
    private final List<NavTypeEntity> data = new ArrayList<>();
    private NavMultiItemAdapter multipleItemAdapter;
    /**
     * Per-group category lists; getLevel2Classify replaces them with the lists it loads, while
     * getNavClassify appends to them.
     */
    private List<NavTypeEntity> longVideoList = new ArrayList<>();
    private List<NavTypeEntity> shortVideoList = new ArrayList<>();
    private List<NavTypeEntity> novelList = new ArrayList<>();
    private List<NavTypeEntity> imageList = new ArrayList<>();

    @BindView(R.id.rv_navigation)
    RecyclerView mRvNavigation;


    @Override
    public void initView() {
        setAllowFullScreen(false);
        setSteepStatusBar(false);
        setBarTitle("导航");
        setBarBack(true);
    }

    @Override
    public void initData() {
        multipleItemAdapter = new NavMultiItemAdapter(this, data);
        // Four columns; how many of them each entry takes comes from the span lookup below.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvNavigation.setLayoutManager(manager);
        multipleItemAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Each entry's own span size sets how many of the four columns it occupies, so a
                // value of 4 fills a whole row.
                return data.get(position).getSpanSize();
            }
        });
        // Only clicks on this child view reach the listener below.
        multipleItemAdapter.addChildClickViewIds(R.id.cardview_video_type);
        multipleItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.cardview_video_type) {
                    // Only entries of item type 2 navigate; taps on any other type are ignored.
                    if (data.get(position).getItemType() == 2) {
                        // Parent ids 2 and 126 both open NavVideosActivity and differ only in the
                        // CHANNEL_ID extra (1 or 2), which that screen uses to choose its category
                        // list.
                        if (data.get(position).getParentid() == 2) {
                            Intent intent = new Intent(NavigationActivity.this, NavVideosActivity.class);
                            intent.putExtra("VTYPE", data.get(position).getId());
                            intent.putExtra("CHANNEL_ID", 1);
                            intent.putExtra("NAV_TITLE", data.get(position).getContent());
                            startActivity(intent);
                        } else if (data.get(position).getParentid() == 126) {
                            Intent intent = new Intent(NavigationActivity.this, NavVideosActivity.class);
                            intent.putExtra("VTYPE", data.get(position).getId());
                            intent.putExtra("CHANNEL_ID", 2);
                            intent.putExtra("NAV_TITLE", data.get(position).getContent());
                            startActivity(intent);
                        } else if (data.get(position).getParentid() == 3) {
                            String novelName = data.get(position).getContent();
                            Intent intent = new Intent();
                            Class clazz = null;
                            if (TextUtils.equals(novelName, "有声小说")) {
                                clazz = MusicNovelActivity.class;
                            } else if (TextUtils.equals(novelName, "文字小说")) {
                                clazz = TextNovelActivity.class;
                            }
                            intent.setClass(NavigationActivity.this, clazz);
                            startActivity(intent);
                        } else if (data.get(position).getParentid() == 4) {
                            Intent intent = new Intent(NavigationActivity.this, PhotosActivity.class);
                            intent.putExtra("VTYPE", data.get(position).getId());
                            intent.putExtra("NAV_TITLE", data.get(position).getContent());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        mRvNavigation.setAdapter(multipleItemAdapter);
        // Loads the groups after the adapter is attached; getLevel2Classify then fills data and
        // redraws the grid.
        getNavClassify();
    }

    /**
     * Requests the categories from the server and shows a progress dialog while waiting. It sorts
     * each returned category into a group list by parent id, stores the lists and shows them
     * through getLevel2Classify. Categories with any other
     * parent id are dropped.
     */
    private void getNavClassify() {
        HttpClient.getNavClassify(new HttpCallback<NavClassifyListBean>() {
            @Override
            public void onBefore() {
                super.onBefore();
                showProgressDialog();
            }

            @Override
            public void onSuccess(NavClassifyListBean entity) {
                hideProgressDialog();
                List<NavClassifyListBean.ClassifyListBean> classifyList = entity.getData();
                for (NavClassifyListBean.ClassifyListBean listBean : classifyList) {
                    // Each category becomes an entry of type 2, which the click handler requires,
                    // carrying its id, title, parent id and description.
                    NavTypeEntity itemEntity = new NavTypeEntity(2, 1,
                            listBean.getId(), listBean.getTitle(), listBean.getParentid(),
                            listBean.getDes());
                    if (listBean.getParentid() == 2) {
                        longVideoList.add(itemEntity);
                    } else if (listBean.getParentid() == 126) {
                        shortVideoList.add(itemEntity);
                    } else if (listBean.getParentid() == 3) {
                        novelList.add(itemEntity);
                    } else if (listBean.getParentid() == 4) {
                        imageList.add(itemEntity);
                    }
                }

                // Stores the four groups where getLevel2Classify and NavVideosActivity read them,
                // then shows them.
                SPUtils.getInstance().put("NAV_TYPE_LONG", GsonUtils.toJson(longVideoList));
                SPUtils.getInstance().put("NAV_TYPE_SHORT", GsonUtils.toJson(shortVideoList));
                SPUtils.getInstance().put("NAV_TYPE_NOVEL", GsonUtils.toJson(novelList));
                SPUtils.getInstance().put("NAV_TYPE_IMAGE", GsonUtils.toJson(imageList));
                getLevel2Classify();
            }

            @Override
            public void onFail(Exception e) {
                // On failure only the dialog is hidden; the grid keeps its current contents.
                hideProgressDialog();
            }
        });
    }

    /**
     * The groups appear in a fixed order, each header followed directly by its categories, so an
     * entry's index in data is its grid position. Example: with 3 long and 2 short categories, the
     * second header sits at position 4 and its items at 5 and 6.
     */
    private void getLevel2Classify() {
        longVideoList = ConstantUtil.getList("NAV_TYPE_LONG", NavTypeEntity.class);
        shortVideoList = ConstantUtil.getList("NAV_TYPE_SHORT", NavTypeEntity.class);
        novelList = ConstantUtil.getList("NAV_TYPE_NOVEL", NavTypeEntity.class);
        imageList = ConstantUtil.getList("NAV_TYPE_IMAGE", NavTypeEntity.class);

        data.add(new NavTypeEntity(1, 4, "长片"));
        data.addAll(longVideoList);

        data.add(new NavTypeEntity(1, 4, "短片"));
        data.addAll(shortVideoList);

        data.add(new NavTypeEntity(1, 4, "小说"));
        data.addAll(novelList);

        data.add(new NavTypeEntity(1, 4, "图片"));
        data.addAll(imageList);

        // Needed because the entries were added to data in place, outside the adapter.
        multipleItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }
}
