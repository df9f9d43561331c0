/*
 * Binds a ReportField list into report_field_cell rows in list order, with no click handling,
 * keeping the caller's list reference.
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
import com.teldevio.guardone.model.reportslog.ReportField;

import java.util.List;

/**
 * One row a report field: its name and the value that was sent.
 */
public class ReportFieldDataAdapter extends RecyclerView.Adapter<ReportFieldDataAdapter.MyHolder> {
    private Context context;
    private List<ReportField> fields;

    public ReportFieldDataAdapter(Context context, List<ReportField> fields) {
        this.context = context;
        this.fields = fields;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.report_field_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Name and value go straight into TextViews, and TextView.setText treats null as empty
        // text, so a field with no value shows a blank.
        holder.tvFieldName.setText(fields.get(position).getName());
        holder.tvFieldValue.setText(fields.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // The row count is the field list's size, so the list must be non-null.
        return fields.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvFieldName, tvFieldValue;

        /**
         * Both views are found once here and reused each time the row is bound.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvFieldName = itemView.findViewById(R.id.tvFieldName);
            tvFieldValue = itemView.findViewById(R.id.tvFieldValue);
        }
    }
}
