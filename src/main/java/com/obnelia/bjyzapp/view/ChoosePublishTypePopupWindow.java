/*
 * A full-screen popup listing the kinds of post the user can publish. The constructor builds
 * publishTypeList: an optional notice entry chosen by type, then five forum entries. It hands that
 * list to PublishTypeListAdapter. Tapping a row passes the matching PublishType to the registered
 * listener and dismisses the popup; the cancel icon only dismisses it.
 */
package com.obnelia.bjyzapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.adapters.PublishTypeListAdapter;
import com.obnelia.bjyzapp.beans.PublishType;

import java.util.ArrayList;

public class ChoosePublishTypePopupWindow extends PopupWindow {
    private View root;
    private ImageView iv_cancel_btn;
    private ListView mListView;
    private PublishTypeListAdapter adapter;
    private OnClickChoosePublishTypeListener onClickChoosePublishTypeListener;
    /**
     * The order of this list is the order of the rows, since onItemClick indexes it by row
     * position.
     */
    private final ArrayList<PublishType> publishTypeList;

    public interface OnClickChoosePublishTypeListener {
        void onTypeItemClick(PublishType publishType);
    }

    public void setOnClickChoosePublishTypeListener(OnClickChoosePublishTypeListener onClickChoosePublishTypeListener) {
        this.onClickChoosePublishTypeListener = onClickChoosePublishTypeListener;
    }

    public ChoosePublishTypePopupWindow(Context context) {
        // Type 1 matches no case in the switch, so this popup shows only the five forum entries.
        this(context, 1);
    }

    public ChoosePublishTypePopupWindow(Context context, int type) {
        root = LayoutInflater.from(context).inflate(R.layout.layout_choose_publish_type, null);
        mListView = root.findViewById(R.id.lv_choose_publish_type);
        iv_cancel_btn = root.findViewById(R.id.iv_cancel_btn);
        publishTypeList = new ArrayList<>();

        //0代表论坛发布的type，1代表通知类发布的type
        switch (type) {
            // Values 5 to 8 each add one notice entry, whose first PublishType argument is 1,
            // ahead of the forum entries. For example, type 6 gives the 居委通知 entry plus five forum
            // entries, six rows in all; any other type gives five.
            case 8:
                //商圈服务
                publishTypeList.add(new PublishType(1, 4, "及时发布商品信息", "", "商圈服务", R.drawable.icon_publish_sqfw));
                break;
            case 7:
                //物业动态
                publishTypeList.add(new PublishType(1, 6, "物业及时与社区进行互动，服务", "", "物业动态", R.drawable.icon_publish_wydt));
                break;
            case 6:
                //居委通知
                publishTypeList.add(new PublishType(1, 5, "居委及时与社区进行互动，服务", "", "居委通知", R.drawable.icon_publish_jwtz));
                break;
            case 5:
                //警务通知
                publishTypeList.add(new PublishType(1, 3, "片警多方位，同步管辖所属社区", "", "警务通知", R.drawable.icon_publish_gf));
                break;
            default:
                break;
        }

        // Forum entries, with first argument 0, are always added in this order after any notice
        // entry.
        publishTypeList.add(new PublishType(0, 11, "爆料社区新闻，分享生活经验", "", "社区爆料", R.drawable.icon_publish_sqfw));
        publishTypeList.add(new PublishType(0, 8, "闲置的物品转让需要的邻居，共建环保社区", "", "二手市场", R.drawable.icon_publish_essc));
        publishTypeList.add(new PublishType(0, 10, "房屋出租给需要的邻居，共建环保社区", "", "房屋租赁", R.drawable.icon_publish_fwzl));
        publishTypeList.add(new PublishType(0, 9, "为汪星人和喵星人提供温馨健康的生活环境", "", "宠物吧", R.drawable.icon_publish_cw));
        publishTypeList.add(new PublishType(0, 7, "结识有趣的乘客和车主，相遇不同人生，丰富社交圈", "", "拼车", R.drawable.icon_publish_pc));

        // The adapter gets this same list, so adapter positions line up with publishTypeList
        // indexes.
        adapter = new PublishTypeListAdapter(context, publishTypeList);
        mListView.setAdapter(adapter);

        initListener();

        this.setContentView(root);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup receives key events, so the back key closes it instead of reaching the
        // activity underneath.
        this.setFocusable(true);
        // ARGB 0x50000000 is black at alpha 0x50 (80 of 255, about 31%), dimming the screen behind
        // the full-screen content.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    private void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap does nothing and the popup stays open.
                if (onClickChoosePublishTypeListener != null) {
                    onClickChoosePublishTypeListener.onTypeItemClick(publishTypeList.get(position));
                    dismiss();
                }
            }
        });
        iv_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
