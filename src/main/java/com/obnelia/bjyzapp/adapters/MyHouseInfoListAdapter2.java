/*
 * Shows the same house rows as MyHouseInfoListAdapter, built on MyBaseAdapter so each row also
 * gets a right-edge swipe panel and an expand panel. onCreateViewHolder registers those layouts
 * with the base class before taking the row view from it. onBindViewHolder fills the row, wires
 * the three row callbacks plus swipeDelete for the panel's delete view, and then hands on to the
 * base class bind. Deleting takes two steps: swipeDelete only reports the position, and
 * swipeRemove drops the item through the base class remove and refreshes every row.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yanxuwen.MyRecyclerview.MyBaseAdapter;
import com.yanxuwen.swipelibrary.SwipeLayout;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.MyHouseListModle;
import com.obnelia.bjyzapp.view.MyCheckBox;

import java.util.List;

public class MyHouseInfoListAdapter2 extends MyBaseAdapter {

    private Context cnt;
    private List<MyHouseListModle.SpaceHouseUserMapListBean> mDatas;
    private LayoutInflater inflater;
    private IdentityInfoOnClick onClick;


    public MyHouseInfoListAdapter2(Context context, List<?> list) {
        // This constructor sets mDatas, cnt and inflater the same way as the typed constructor
        // below.
        super(context, list);
        this.cnt = context;
        // The cast is unchecked, so a list of another element type fails with ClassCastException
        // only when onBindViewHolder reads an item.
        this.mDatas = (List<MyHouseListModle.SpaceHouseUserMapListBean>) list;
        inflater = LayoutInflater.from(context);
    }

    public MyHouseInfoListAdapter2(List<MyHouseListModle.SpaceHouseUserMapListBean> mDatas, Context cnt) {
        // Passes the list to MyBaseAdapter and also keeps it in mDatas, which onBindViewHolder
        // reads.
        super(cnt, mDatas);
        this.cnt = cnt;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(cnt);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when rows above it are removed.
        return position;
    }

    /**
     * 设置回调
     */
    public void setIdentityInfoOnClick(IdentityInfoOnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * 回调接口
     */
    public interface IdentityInfoOnClick {
        /**
         * 回调按钮单击事件
         */
        void BtnCertify(int position);


        /**
         * 回调item单击事件
         */
        void onItemClick(int position);

        /**
         * 回调item长按事件
         */
        void onItemLOngClick(int position);


        void swipeDelete(int position);

    }

    /**
     * Not static, so its constructor can assign the adapter's mViewHolder field.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView tvProjectName;
        TextView tvProjectAddress;
        TextView tvIdentity;
        TextView tvStatus;
        MyCheckBox cbSelProject;
        View swipe_delete;
        LinearLayout rlMyHouse;

        public ViewHolder(View view) {
            super(view);
            tvProjectName = (TextView) view.findViewById(R.id.tv_projectName);
            tvProjectAddress = (TextView) view.findViewById(R.id.tv_projectAddress);
            tvIdentity = (TextView) view.findViewById(R.id.tv_identity);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            cbSelProject = (MyCheckBox) view.findViewById(R.id.cb_sel_project);
            swipe_delete = view.findViewById(R.id.swipe_delete);
            rlMyHouse = (LinearLayout) view.findViewById(R.id.rl_myHouse);
            mViewHolder = this;
        }
    }

    /**
     * Assigned in each ViewHolder constructor, so it holds the most recently created holder.
     */
    private ViewHolder mViewHolder;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置侧滑和展开布局
        addSwipe(R.layout.swipe_default2, SwipeLayout.ShowMode.LayDown, SwipeLayout.DragEdge.Right, true);
        addExpand(R.layout.expand_default);
        // The row view comes from the base class setLayout rather than a direct inflate, after the
        // swipe layout (lay-down mode, right edge) and the expand layout have been registered.
        View view = setLayout(R.layout.item_my_house, parent);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder2, final int i) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) viewHolder2;
        final MyHouseListModle.SpaceHouseUserMapListBean dataListBean = mDatas.get(i);
        viewHolder.tvProjectAddress.setText(dataListBean.getAddress());
        viewHolder.tvProjectName.setText(dataListBean.getProjectName());
        // Type 1 shows the owner label and hides tvStatus. Type 2 shows the tenant label and any
        // other value the visitor label, both with tvStatus visible.
        int classifyType = dataListBean.getClassifyType();
        if (classifyType == 1) {
            viewHolder.tvIdentity.setText("业主");
            viewHolder.tvStatus.setVisibility(View.GONE);
        } else if (classifyType == 2) {
            viewHolder.tvIdentity.setText("租户");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvIdentity.setText("游客");
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        }


        // Only a selectFlag of 1 checks the box; any other value unchecks it, also on recycled
        // rows.
        if (mDatas.get(i).getSelectFlag() == 1) {
            viewHolder.cbSelProject.setChecked(true);
        } else {
            viewHolder.cbSelProject.setChecked(false);
        }
        viewHolder.rlMyHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onItemClick(i);
                }
            }
        });
        viewHolder.rlMyHouse.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onClick != null) {
                    onClick.onItemLOngClick(i);
                }
                // Consumes the long press even with no callback set, so no click follows it.
                return true;
            }
        });
        viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.BtnCertify(i);
                }
            }
        });

        // 侧滑删除按钮
        viewHolder.swipe_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    // Only reports the captured position; the row stays in the list until
                    // swipeRemove is called for it.
                    onClick.swipeDelete(i);
                }
            }
        });
        // The base class bind runs after this class has filled and wired the row.
        super.onBindViewHolder(viewHolder2, i);
    }

    /**
     * 侧滑删除后移除指定位置的Item
     **/
    public void swipeRemove(int position) {
        /** 手动移除Item **/
        remove(position);
        // Refreshes every row, which also rebinds the position that each row's listeners capture.
        notifyDataSetChanged();
    }

}
