/*
 * Timesheet tab for the last 14 days, listed with TwoWeekAdapter.
 */
package com.teldevio.guardone.fragment.timesheet;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.guardone.adapter.timesheet.TwoWeekAdapter;
import com.teldevio.guardone.model.timesheet.Datum;

import java.util.List;

public class TwoWeekFragment extends TimeSheetFragment {

    @Override
    int days() {
        // Fourteen days before today becomes start_date, while today stays end_date.
        return 14;
    }

    @Override
    RecyclerView.Adapter<?> adapter(List<Datum> data) {
        return new TwoWeekAdapter(getContext(), data);
    }
}
