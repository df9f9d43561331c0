/*
 * Shows job duties in a list, one job_duty_cell per Datum with its title and repeat interval, and
 * hands the tapped Datum to the OnItemClick given at construction. The adapter keeps the caller's
 * list reference rather than a copy, so changes to that list need a notify call on the adapter
 * before they are redrawn.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.model.jobduty.Datum;

import java.util.List;

public class JobDutiesAdapter extends RecyclerView.Adapter<JobDutiesAdapter.MyHolder> {
    private Context context;
    private List<Datum> datumList;
    private OnItemClick onItemClick;

    public JobDutiesAdapter(Context context, List<Datum> datumList, OnItemClick onItemClick) {
        this.context = context;
        this.datumList = datumList;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.job_duty_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Datum datum = datumList.get(position);
        holder.tvTitle.setText(datum.getTitle());
        // The two parts are joined as the getters return them, e.g. a repeat hour of 2 and a
        // minute of 30 give "Repeat every 2 h 30 min".
        holder.tvRepeat.setText("Repeat every " + datum.getRepeatHour() + " h " + datum.getRepeatMin() + " min");
        // The listener is set again on every bind so that a recycled row reports the Datum it now
        // shows, not the one it first held.
        holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(datum));
    }

    @Override
    public int getItemCount() {
        return datumList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvRepeat;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvRepeat = itemView.findViewById(R.id.tvRepeat);
        }
    }

    public interface OnItemClick {
        void onItemClick(Datum datum);
    }
}
