/*
 * Fetches the visitor entries for the current duty with visitor type "1" and shows them in a
 * vertical RecyclerView. onCreateView inflates the layout, wires swipe-to-refresh and creates an
 * empty list. Loading is triggered by swipe-to-refresh and by setUserVisibleHint(true), not by
 * onResume. The request posts a VisitorPost carrying the duty id from DutyDetailsSingleton. A
 * response whose body has a true status replaces datumList, logs its size and rebuilds the adapter
 * in generateDataList, while a failed call only shows a toast.
 */
package com.teldevio.guardone.fragment.visitorfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldevio.guardone.R;
import com.teldevio.guardone.adapter.VisitorLogAdapter;
import com.teldevio.guardone.apis.ApiClient;
import com.teldevio.guardone.apis.ApiInterface;
import com.teldevio.guardone.model.visitormodel.Datum;
import com.teldevio.guardone.model.visitormodel.VisitorAllData;
import com.teldevio.guardone.model.visitormodel.VisitorPost;
import com.teldevio.guardone.utils.DutyDetailsSingleton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InVisitorFragment extends Fragment {

    /**
     * Set in onCreateView, and it gets a new layout manager and adapter each time data arrives.
     */
    private RecyclerView rvVisitorsLog;
    /**
     * Replaced by the response's list on each successful load, so the adapter gets whatever list
     * the server returned.
     */
    private List<Datum> datumList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_visitor, container, false);

        SwipeRefreshLayout view_refreshed = view.findViewById(R.id.view_refreshed);
        view_refreshed.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The refresh indicator is cleared before the request starts, so it gives no sign
                // of loading progress.
                view_refreshed.setRefreshing(false);
                AllVisitorInApisCall();
            }
        });
        rvVisitorsLog = view.findViewById(R.id.rvVisitorsLog);
        datumList = new ArrayList<>();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list is fetched again each time the fragment is reported visible, for example when
        // the user switches back to this tab.
        if (isVisibleToUser) {

            AllVisitorInApisCall();
        }
    }

    private void AllVisitorInApisCall() {

        String dutyId = DutyDetailsSingleton.getInstance().getDutyId();

        VisitorPost visitorPost = new VisitorPost();
        visitorPost.setDutyId(dutyId);
        // This type number, 1, is also the mode passed to VisitorLogAdapter in generateDataList.
        visitorPost.setVisitorType("1");

        Call<VisitorAllData> call = ApiClient.getRetrofitClientForHeader(getActivity()).create(ApiInterface.class).allvisitor(visitorPost);

        call.enqueue(new Callback<VisitorAllData>() {
            @Override
            public void onResponse(Call<VisitorAllData> call, Response<VisitorAllData> response) {
                if (response.body() != null) {
                    // A body with a false status leaves the current list and adapter unchanged.
                    if (response.body().getStatus()) {

                        datumList.clear();
                        datumList = response.body().getData();
                        // Logs the number of returned entries under the tag "test".
                        Log.d("test", "AllVisitorInApisCall visitor 1 size : "+datumList.size());
                        generateDataList();
                    }

                }
            }

            // A failure is shown while the list keeps whatever it last showed.
            @Override
            public void onFailure(Call<VisitorAllData> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void generateDataList() {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvVisitorsLog.setLayoutManager(linearLayoutManager);
        rvVisitorsLog.setItemAnimator(new DefaultItemAnimator());
        // Lets the list take part in nested scrolling with a scrolling parent, whereas the Out
        // fragment turns this off.
        rvVisitorsLog.setNestedScrollingEnabled(true);
        // The adapter is local and rebuilt on every successful load, with the same type number the
        // request sent.
        VisitorLogAdapter visitorLogAdapter = new VisitorLogAdapter(getActivity(), datumList, 1);
        rvVisitorsLog.setAdapter(visitorLogAdapter);

    }

}
