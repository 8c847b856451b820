/*
 * Draws count indicator dots and gives the one at index the blue shape and the rest the gray
 * shape. Both numbers are fixed at construction and nothing here changes them, so moving the
 * highlight needs a new adapter.
 */
package com.obnelia.bjyzapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelia.bjyzapp.R;

/**
 * 权利人卡片翻页的指示点：共count个点，第index个高亮
 */
public class CerDotAdapter extends RecyclerView.Adapter<CerDotAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private int index;
    private int count;

    public CerDotAdapter(Context cnt, int index, int count) {
        this.index = index;
        this.count = count;
        inflater = LayoutInflater.from(cnt);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cer_dot, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Example: index 1 with count 3 gives gray, blue, gray; an index outside 0 to count-1
        // leaves every dot gray.
        if (position == index) {
            holder.vDot.setBackgroundResource(R.drawable.shape_dot_blue);
        } else {
            holder.vDot.setBackgroundResource(R.drawable.shape_dot_gray);
        }
    }

    @Override
    public int getItemCount() {
        // The number of dots is this stored count, not the size of any data list.
        return count;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        View vDot;

        MyViewHolder(@NonNull View view) {
            super(view);
            vDot = view.findViewById(R.id.v_dot);
        }
    }
}
