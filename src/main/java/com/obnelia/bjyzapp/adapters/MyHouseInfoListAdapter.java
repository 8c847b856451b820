/*
 * Shows the user's houses in a RecyclerView, one row per SpaceHouseUserMapListBean in the list
 * given to the constructor. Each bind fills name, address, an identity label, the status view and
 * a checkbox from the bean at that position. Row taps, long presses and taps on the status view
 * are forwarded to an optional IdentityInfoOnClick with the row position, and do nothing while no
 * callback is set. The list is kept by reference, so deleateData also removes the item from the
 * caller's list.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.MyHouseListModle;
import com.obnelia.bjyzapp.view.MyCheckBox;

import java.util.List;

public class MyHouseInfoListAdapter extends RecyclerView.Adapter<MyHouseInfoListAdapter.MyViewHolder> {

    private Context cnt;
    /**
     * Read by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<MyHouseListModle.SpaceHouseUserMapListBean> mDatas;
    private LayoutInflater inflater;
    /**
     * Null until setIdentityInfoOnClick runs; the listeners read this field at click time, so a
     * callback set later also works for rows already bound.
     */
    private IdentityInfoOnClick onClick;


    public MyHouseInfoListAdapter(List<MyHouseListModle.SpaceHouseUserMapListBean> mDatas, Context cnt) {
        this.cnt = cnt;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(cnt);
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

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot false lets the RecyclerView add the row itself while viewGroup still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_my_house, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int i) {
        // The listeners below capture i, so each row reports the position it had at its last bind.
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


        // Only a selectFlag of exactly 1 checks the box; any other value unchecks it, which also
        // clears a check left on a recycled row.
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
                // Returning true consumes the long press even when no callback is set, so no click
                // follows it.
                return true;
            }
        });
        // tvStatus is GONE for type 1 and cannot be tapped, so BtnCertify comes only from tenant
        // or visitor rows.
        viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.BtnCertify(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 通知在指定位置插入了数据
     */
    public void addData(int position) {
        // Only announces the insert: the caller must already have put the item into the same list
        // at position, or the count and the notice disagree.
        notifyItemInserted(position);
    }

    /**
     * 删除指定位置的数据
     */
    public void deleateData(int position) {
        // The item is removed before the removal is announced, so getItemCount already matches the
        // new size. The rows below are bound again, so their listeners report their new positions.
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Example: with 5 items, removing position 1 leaves 4, so positions 1 to 3 (count 4 - 1 =
        // 3) are rebound.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled when the constructor
     * calls ButterKnife.bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_projectAddress)
        TextView tvProjectAddress;
        @BindView(R.id.tv_identity)
        TextView tvIdentity;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.cb_sel_project)
        MyCheckBox cbSelProject;
        @BindView(R.id.rl_myHouse)
        LinearLayout rlMyHouse;


        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Goes through MyHouseInfoListAdapter$MyViewHolder_ViewBinding, so a view id missing
            // from item_my_house throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
