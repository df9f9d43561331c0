package com.teldevio.guardone.fragment.timesheet;

import androidx.fragment.app.Fragment;

public class LastWeekFragment extends Fragment {
}
