/*
 * Timesheet tab for the last 30 days, listed with LastMonthAdapter.
 */
package com.teldevio.guardone.fragment.timesheet;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.adapter.timesheet.LastMonthAdapter;
import com.teldevio.guardone.model.timesheet.Datum;

import java.util.List;

public class LastMonthFragment extends TimeSheetFragment {

    @Override
    int days() {
        // This is a rolling 30 days back from today, not the previous calendar month.
        return 30;
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<Datum> data) {
        return new LastMonthAdapter(getContext(), data);
    }
}
