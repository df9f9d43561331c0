/*
 * Binds a list of timesheet entries to a RecyclerView using the time_sheet_cell layout, where each
 * row shows the day of the month, the month name and the "start - end" time range. The adapter
 * reads the list it was given directly, so the row count and the row contents follow that list
 * each time RecyclerView asks for them.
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

public class TwoWeekAdapter extends RecyclerView.Adapter<TwoWeekAdapter.MyHolder> {

    private Context context;
    private List<Datum> data;

    public TwoWeekAdapter(Context context, List<Datum> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // False here means RecyclerView, not the inflater, adds the row to the parent; the parent
        // is still used for layout params.
        View view = inflater.inflate(R.layout.time_sheet_cell, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        Datum d = data.get(position);
        String time = d.getStartTime() + " - " + d.getEndTime();
        myHolder.tvStartEndTime.setText(time);

        // Input yyyy-MM-dd turns into dd MMM, so 2021-03-07 becomes "07" followed by a short month
        // name, and the space between them is where the split divides day from month.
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
