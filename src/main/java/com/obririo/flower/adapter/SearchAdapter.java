/*
 * Binds search results (SearchBeans.SearchBean) to rows showing the title, shortened time, view
 * count, a collect icon, a VIP badge and a thumbnail. Items are supplied after construction, and
 * LoadMoreModule handles further pages. An entry with no image path gets the bundled text-novel
 * thumbnail, so the image slot is always filled.
 */
package com.obririo.flower.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obririo.flower.R;
import com.obririo.flower.entity.SearchBeans;
import com.obririo.flower.http.HttpClient;
import com.obririo.flower.utils.ConstantUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchAdapter extends BaseQuickAdapter<SearchBeans.SearchBean, BaseViewHolder> implements LoadMoreModule {
    private final Context mContext;

    public SearchAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBeans.SearchBean item) {
        helper.setText(R.id.tv_video_name, item.getTitle());
        helper.setText(R.id.tv_create_time, ConstantUtil.formatShortStr(item.getTimes()));
        helper.setText(R.id.tv_view_count, "" + item.getVideo_view_count());
        helper.setImageResource(R.id.iv_collect, R.mipmap.icon_new_collect);
        // Only vip == 1 shows the badge. Any other value, including 0, sets it to GONE, which also
        // clears a badge left over from a recycled row.
        helper.findView(R.id.iv_vip_icon).setVisibility(item.getVip() == 1 ? View.VISIBLE : View.GONE);
        String src = item.getImgurl();
        if (!TextUtils.isEmpty(src)) {
            // Example: "pic/9.jpg" becomes HttpClient.getBaseUrl() + "pic/9.jpg". Any path
            // starting with "http" is left unchanged.
            if (!src.startsWith("http")) {
                src = HttpClient.getBaseUrl() + src;
            }
            Glide.with(mContext).load(ConstantUtil.urlEncode(ConstantUtil.urlEncode(src))).placeholder(R.mipmap.icon_wait_loading).error(R.mipmap.icon_wait_loading).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((ImageView) helper.getView(R.id.iv_video_thumb));
        }else{
            helper.setImageResource(R.id.iv_video_thumb,R.mipmap.icon_text_novel_thumb);
        }
    }
}
