/*
 * Timesheet tab for the last 7 days, listed with LastWeekAdapter.
 */
package com.teldevio.guardone.fragment.timesheet;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.adapter.timesheet.LastWeekAdapter;
import com.teldevio.guardone.model.timesheet.Datum;

import java.util.List;

public class LastWeekFragment extends TimeSheetFragment {

    @Override
    int days() {
        // TimeSheetFragment subtracts this from today's date to get start_date.
        return 7;
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<Datum> data) {
        return new LastWeekAdapter(getContext(), data);
    }
}
