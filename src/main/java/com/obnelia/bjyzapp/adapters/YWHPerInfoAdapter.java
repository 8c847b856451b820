/*
 * Renders committee member cards. Each YWHPerInfoListModle supplies a name, a partly hidden phone
 * number, a term length, a sex icon, a duty title and a round avatar. convert runs for every bound
 * row and sets each view from the item, and Glide loads the photo asynchronously.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.YWHPerInfoListModle;

import java.util.List;

public class YWHPerInfoAdapter extends BaseQuickAdapter<YWHPerInfoListModle, BaseViewHolder> {

    private List<YWHPerInfoListModle> mDatas;
    private Context cnt;
    private LayoutInflater inflater;

    public YWHPerInfoAdapter(Context cnt, int layoutId, List<YWHPerInfoListModle> datas) {
        super(layoutId, datas);
        this.cnt = cnt;
        this.mDatas = datas;
    }

    @Override
    protected void convert(BaseViewHolder holder, YWHPerInfoListModle item) {
        //隐藏手机号
        String phoneNum = "";
        String phone = item.getContactPhone();
        // Only 11-character numbers are masked, keeping the first three and last four characters:
        // "12345678901" becomes "123****8901". Numbers of other lengths are shown unchanged.
        // getContactPhone must not return null, because length() is called on it.
        if (phone.length() == 11) {
            phoneNum = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        } else {
            phoneNum = phone;
        }
        holder.setText(R.id.tv_perName, item.getName())
                .setText(R.id.tv_perPhone, phoneNum)
                .setText(R.id.tv_perTime, "任期" + item.getWorkTime() + "年");

        // Sex codes 1 and 2 pick the icon; any other value leaves the image the row already had.
        int sex = item.getSex();
        if (sex == 1) {
            holder.setImageResource(R.id.iv_perSex, R.drawable.icon_sex1);
        } else if (sex == 2) {
            holder.setImageResource(R.id.iv_perSex, R.drawable.icon_sex0);
        }

        // Position codes 0 to 3 map to chair, vice chair, member and alternate member; any other
        // value leaves tv_perDuty unchanged.
        int position = item.getPosition();
        if (position == 0) {
            holder.setText(R.id.tv_perDuty, "主任委员");
        } else if (position == 1) {
            holder.setText(R.id.tv_perDuty, "副主任委员");
        } else if (position == 2) {
            holder.setText(R.id.tv_perDuty, "委员");
        } else if (position == 3) {
            holder.setText(R.id.tv_perDuty, "候补委员");
        }

        // If the photo fails to load, Glide shows icon_avatar_default, and the circle crop applies
        // to the loaded image.
        ImageView ivHead = holder.getView(R.id.iv_head);
        Glide.with(cnt).load(item.getPhotoUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_avatar_default).into(ivHead);
    }
}
