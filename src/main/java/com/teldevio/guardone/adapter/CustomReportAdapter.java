/*
 * Lists custom report types and keeps at most one row highlighted as the current choice.
 * onBindViewHolder writes the capitalised report name and paints the row at selectPosition with
 * the primary color and every other row white. A tap stores that row's position, tells the
 * SelectReportType listener which Datum was chosen, and rebinds the whole list so the highlight
 * moves.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.R;
import com.teldevio.guardone.model.customreport.Datum;

import java.util.List;

public class CustomReportAdapter extends RecyclerView.Adapter<CustomReportAdapter.MyHolder> {
    private Context context;
    private List<Datum> datumList;
    private SelectReportType selectReportType;
    /**
     * Starts at 0, so the first row is highlighted before any tap even though the listener has not
     * been called for it.
     */
    private int selectPosition = 0;

    public CustomReportAdapter(Context context, List<Datum> datumList, SelectReportType selectReportType) {
        this.context = context;
        this.datumList = datumList;
        this.selectReportType = selectReportType;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_report_cell, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        String nameValue = datumList.get(position).getReportName();
        if (nameValue != null) {
            // Upper-cases only the first character and keeps the rest as is, so "incident log"
            // becomes "Incident log"; a null name leaves the text view unchanged.
            String reportName = nameValue.substring(0, 1).toUpperCase() + nameValue.substring(1);
            holder.tvCustomReportName.setText(reportName);
        }
        if (selectPosition == position)
            holder.mainView.setBackgroundResource(R.color.colorPrimary);
        else holder.mainView.setBackgroundResource(R.color.white);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                selectReportType.selectReport(datumList.get(position));
                // A full rebind is needed because the previously highlighted row must also be
                // repainted white.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datumList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvCustomReportName;
        private LinearLayout mainView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvCustomReportName = itemView.findViewById(R.id.tvCustomReportName);
            mainView = itemView.findViewById(R.id.main);

        }
    }

    public interface SelectReportType {
        void selectReport(Datum datum);
    }
}
