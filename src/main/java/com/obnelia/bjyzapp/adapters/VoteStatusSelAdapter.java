/*
 * Lists vote status filters, each with a toggle button whose selected state lives in the
 * SelVoteModle item, not in the view. getView draws a row from that flag and attaches a listener
 * that flips the flag and redraws the same holder. Because the state lives in the items, the
 * selection survives row recycling and the caller can read it back from the list it passed in.
 * Toggling one item leaves the others as they are.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.modle.SelVoteModle;

import java.util.ArrayList;

public class VoteStatusSelAdapter extends BaseAdapter {

    Context cnt;
    /**
     * Shared with the caller; toggles change the flag on these items directly.
     */
    ArrayList<SelVoteModle> data;

    public VoteStatusSelAdapter(Context cnt1, ArrayList<SelVoteModle> d) {
        cnt = cnt1;
        data = d;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Rows are inflated without a parent, so the root's layout_ attributes are not
            // applied.
            convertView = LayoutInflater.from(cnt).inflate(R.layout.item_votestatus_sel, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The anonymous listener can only capture an effectively final variable, and viewHolder is
        // assigned twice above.
        final ViewHolder viewHolder1 = viewHolder;

        // Binding sets the text and the selected look from the stored flag.
        viewHolder.tvVoteStatus.setText(data.get(position).getVoteStatus());
        showSelected(viewHolder, data.get(position).isSelecte());
        // A new listener replaces the old one on every bind, so the captured position always
        // matches the item the recycled row now shows.
        viewHolder.btnSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view and the stored flag are flipped together, so a later redraw of this row
                // shows the same state.
                if (data.get(position).isSelecte()) {
                    showSelected(viewHolder1, false);
                    data.get(position).setSelecte(false);
                } else {
                    showSelected(viewHolder1, true);
                    data.get(position).setSelecte(true);
                }
            }
        });
        return convertView;
    }

    /** Red circle with red_mei text when selected, gray circle with black text otherwise. */
    private void showSelected(ViewHolder holder, boolean selected) {
        holder.btnSel.setBackgroundResource(selected ? R.drawable.icon_sel_circle_red
                : R.drawable.icon_unsel_circle_gray);
        holder.tvVoteStatus.setTextColor(cnt.getResources().getColor(selected ? R.color.red_mei : R.color.black));
    }


    static class ViewHolder {
        @BindView(R.id.tv_voteStatus)
        TextView tvVoteStatus;
        @BindView(R.id.btn_sel)
        Button btnSel;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
