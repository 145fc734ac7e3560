/*
 * Builds one list from TiktokVideoBean items of three kinds, each chosen by the item's type:
 * section headers with a visible "more" entry, video tiles, and animated image ads. Header rows
 * show the item's tags. Video rows show the name and a thumbnail whose relative path is resolved
 * against the item's own firsturl. Ad rows resolve relative paths against HttpClient.getBaseUrl().
 * Each kind reuses a shared layout and hides the parts it does not use.
 */
package com.obririo.flower.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obririo.flower.R;
import com.obririo.flower.http.HttpClient;
import com.obririo.flower.ui.tiktok.TiktokVideoBean;
import com.obririo.flower.utils.ConstantUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TikTokZTMultiItemAdapter extends BaseMultiItemQuickAdapter<TiktokVideoBean, BaseViewHolder> {

    /**
     * Context used for every Glide request this adapter makes.
     */
    private Context mContext;

    public TikTokZTMultiItemAdapter(Context context, List<TiktokVideoBean> data) {
        super(data);
        this.mContext = context;
        // 1: header, 2: video, 3: image ad
        addItemType(1, R.layout.item_video_type_header);
        addItemType(2, R.layout.item_video);
        addItemType(3, R.layout.item_img_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiktokVideoBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.navigation_header, item.getTags());
                helper.findView(R.id.item_more_video).setVisibility(View.VISIBLE);
                break;
            case 2:
                // The video layout has badge, collect, hot and time views that these tiles never
                // show, so each one is hidden on every bind.
                helper.findView(R.id.iv_vip_icon).setVisibility(View.GONE);
                helper.findView(R.id.iv_collect).setVisibility(View.GONE);
                helper.findView(R.id.item_video_hot).setVisibility(View.GONE);
                helper.findView(R.id.tv_create_time).setVisibility(View.GONE);
                helper.setText(R.id.tv_video_name, item.getVideo_name());
                String src = item.getVideo_thumb();
                String srcHost = item.getFirsturl();
                // Example: with firsturl H, a thumb of "v/1.jpg" becomes H + "v/1.jpg". Thumbs
                // that start with "http" keep their own host.
                if (!TextUtils.isEmpty(src) && !src.startsWith("http")) {
                    src = srcHost + src;
                }
                Glide.with(mContext).load(ConstantUtil.urlEncode(ConstantUtil.urlEncode(src))).placeholder(R.mipmap.icon_wait_loading).error(R.mipmap.icon_wait_loading).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((ImageView) helper.getView(R.id.iv_video_thumb));
                break;
            case 3:
                String adImgSrc = item.getImg_ad_thumb_url();
                if (!TextUtils.isEmpty(adImgSrc)) {
                    if (!adImgSrc.startsWith("http")) {
                        adImgSrc = HttpClient.getBaseUrl() + adImgSrc;
                    }
                    // asGif decodes the ad as an animated image, and dontAnimate is not set here,
                    // unlike on the video thumbnails. An empty ad path skips the load entirely.
                    Glide.with(mContext).asGif().load(ConstantUtil.urlEncode(ConstantUtil.urlEncode(adImgSrc))).placeholder(R.mipmap.icon_wait_loading).error(R.mipmap.icon_wait_loading).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.image_ad_show));
                }
                break;
        }
    }
}
