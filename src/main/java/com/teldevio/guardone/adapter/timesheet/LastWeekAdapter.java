/*
 * Renders timesheet entries as time_sheet_cell rows in a RecyclerView, splitting each entry's date
 * into a day view and a month view and showing its start and end times as one "start - end" line.
 * The adapter keeps the caller's list rather than a copy of it, so its size and contents are read
 * fresh on every count and bind.
 */
package com.teldevio.guardone.adapter.timesheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.model.timesheet.Datum;
import com.teldevio.guardone.utils.Utils;

import java.util.List;

public class LastWeekAdapter extends RecyclerView.Adapter<LastWeekAdapter.MyHolder> {

    private Context context;
    List<Datum> data;

    public LastWeekAdapter(Context context, List<Datum> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.time_sheet_cell, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        Datum d = data.get(position);
        String time = d.getStartTime() + " - " + d.getEndTime();
        myHolder.tvStartEndTime.setText(time);

        // Reformats the yyyy-MM-dd date to dd MMM, e.g. 2021-03-07 becomes "07" and a short month
        // name; the split on the single space yields the day first and the month second.
        String resultdate = Utils.convertDate("yyyy-MM-dd", "dd MMM", d.getDate());
        String[] temp = resultdate.split(" ");
        myHolder.tvDate.setText(temp[0]);
        myHolder.tvMonth.setText(temp[1]);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvDate, tvMonth, tvStartEndTime;

        public MyHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            tvStartEndTime = itemView.findViewById(R.id.tvStartEndTime);

        }
    }
}
