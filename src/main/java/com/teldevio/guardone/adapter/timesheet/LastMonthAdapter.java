/*
 * Shows timesheet entries in a RecyclerView, one time_sheet_cell row per entry, with the entry's
 * day and month in separate text views and its start and end times joined below them. The list is
 * held by reference, so getItemCount and onBindViewHolder read it as it stands at each call.
 * RecyclerView calls onCreateViewHolder to inflate a row and onBindViewHolder to fill it for a
 * position.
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

public class LastMonthAdapter extends RecyclerView.Adapter<LastMonthAdapter.MyHolder> {

    private Context context;
    private List<Datum> data;

    public LastMonthAdapter(Context context, List<Datum> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false keeps the inflater from attaching the row, because RecyclerView adds it
        // itself; the parent still supplies the layout params.
        View view = inflater.inflate(R.layout.time_sheet_cell, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        Datum d = data.get(position);
        String time = d.getStartTime() + " - " + d.getEndTime();
        myHolder.tvStartEndTime.setText(time);

        // The date arrives as yyyy-MM-dd and becomes dd MMM, so 2021-03-07 gives "07" plus a short
        // month name; splitting on the space puts the day in tvDate and the month in tvMonth.
        String resultdate = Utils.convertDate("yyyy-MM-dd", "dd MMM", d.getDate());
        String[] temp = resultdate.split(" ");
        myHolder.tvDate.setText(temp[0]);
        myHolder.tvMonth.setText(temp[1]);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvDate, tvMonth, tvStartEndTime;

        public MyHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            tvStartEndTime = itemView.findViewById(R.id.tvStartEndTime);

        }
    }
}
