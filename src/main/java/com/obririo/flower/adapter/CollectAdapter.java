/*
 * Binds saved entries (CollectBeans.CollectBean) to rows showing the title, shortened creation
 * time, view count, a delete icon, a VIP badge and a thumbnail. The collecttype value given at
 * construction decides whether the view count is shown and which host goes in front of relative
 * image paths. The three-argument constructor leaves collecttype at 0. LoadMoreModule lets the
 * list page in more entries from the bottom.
 */
package com.obririo.flower.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.obririo.flower.R;
import com.obririo.flower.entity.CollectBeans;
import com.obririo.flower.http.HttpClient;
import com.obririo.flower.utils.ConstantUtil;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectBeans.CollectBean, BaseViewHolder> implements LoadMoreModule {
    private final Context mContext;
    /**
     * One category code applies to the whole list: only 2 and 126 show the view count, and 6
     * selects the NVYOU_IMG_HOST image host.
     */
    private int collecttype;

    public CollectAdapter(Context context, int layoutResId, @Nullable List<CollectBeans.CollectBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    public CollectAdapter(Context context, int layoutResId, @Nullable List<CollectBeans.CollectBean> data, int collecttype) {
        super(layoutResId, data);
        this.mContext = context;
        this.collecttype = collecttype;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBeans.CollectBean item) {
        helper.setText(R.id.tv_collect_title, item.getTitle());
        helper.setText(R.id.tv_collect_createtime, ConstantUtil.formatShortStr(item.getCreatetime()));
        helper.setText(R.id.tv_collect_view_count, "" + item.getVideo_view_count());
        // Rows are recycled, so visibility is set on every bind and not only when the count should
        // appear.
        helper.findView(R.id.tv_collect_view_count).setVisibility(collecttype == 2 || collecttype == 126 ? View.VISIBLE : View.GONE);
        helper.setImageResource(R.id.iv_delcollect_icon, R.mipmap.icon_del_collect);
        // Only a vip value of exactly 1 shows the badge; any other value hides it.
        helper.findView(R.id.iv_collect_vip_icon).setVisibility(item.getVip() == 1 ? View.VISIBLE : View.GONE);
        String src = item.getImgsrc();
        if (!TextUtils.isEmpty(src)) {
            // Relative paths: type 6 uses its own image host when one is stored
            if (!src.startsWith("http")) {
                // Example: with collecttype 6 and a stored host H, "a/b.jpg" becomes H +
                // "a/b.jpg". In every other case HttpClient.getBaseUrl() is the prefix.
                if (collecttype == 6 && !TextUtils.isEmpty(SPUtils.getInstance().getString("NVYOU_IMG_HOST"))) {
                    src = SPUtils.getInstance().getString("NVYOU_IMG_HOST") + src;
                } else {
                    src = HttpClient.getBaseUrl() + src;
                }
            }
            Glide.with(mContext).load(ConstantUtil.urlEncode(ConstantUtil.urlEncode(src))).placeholder(R.mipmap.icon_wait_loading).error(R.mipmap.icon_wait_loading).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((ImageView) helper.getView(R.id.iv_collect_thumb));
        } else {
            // A null or empty image path uses the bundled text-novel thumbnail and makes no
            // network load.
            helper.setImageResource(R.id.iv_collect_thumb, R.mipmap.icon_text_novel_thumb);
        }
    }

}
