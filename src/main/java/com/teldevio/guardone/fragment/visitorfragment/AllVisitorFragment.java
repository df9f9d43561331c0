/*
 * Fetches the visitor entries for the current duty with visitor type "0" and shows them in a
 * vertical RecyclerView. onCreateView inflates the layout, wires swipe-to-refresh and creates an
 * empty list. onResume then requests the data each time the fragment resumes, after the view
 * exists. The request posts a VisitorPost carrying the duty id from DutyDetailsSingleton. A
 * response whose body has a true status replaces datumList and rebuilds the adapter in
 * generateDataList, while a failed call only shows a toast.
 */
package com.teldevio.guardone.fragment.visitorfragment;

import android.os.Bundle;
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

public class AllVisitorFragment extends Fragment {

    /**
     * Found in onCreateView and filled in generateDataList, which sets a new layout manager and
     * adapter on every successful load.
     */
    RecyclerView rvVisitorsLog;

    VisitorLogAdapter visitorLogAdapter;

    /**
     * Starts as an empty list in onCreateView and is swapped for the response's list on each
     * successful load.
     */
    private List<Datum> datumList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_visitor, container, false);

        SwipeRefreshLayout view_refreshed = view.findViewById(R.id.view_refreshed);

        view_refreshed.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, before the request is sent, so it does not stay
                // visible while the data loads.
                view_refreshed.setRefreshing(false);
                AllVisitorApisCall();
            }
        });
        rvVisitorsLog = view.findViewById(R.id.rvVisitorsLog);

        datumList = new ArrayList<>();


        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen always fetches the list again.
        AllVisitorApisCall();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to the superclass, so visibility changes trigger no load here, unlike the
        // In and Out fragments.
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void AllVisitorApisCall() {

        String dutyId = DutyDetailsSingleton.getInstance().getDutyId();

        VisitorPost visitorPost = new VisitorPost();
        visitorPost.setDutyId(dutyId);
        // The same type number, 0, is passed to the adapter in generateDataList.
        visitorPost.setVisitorType("0");

        // enqueue runs the request asynchronously, and Retrofit delivers the callback on the main
        // thread, where the views can be touched.
        Call<VisitorAllData> call = ApiClient.getRetrofitClientForHeader(getActivity()).create(ApiInterface.class).allvisitor(visitorPost);

        call.enqueue(new Callback<VisitorAllData>() {
            @Override
            public void onResponse(Call<VisitorAllData> call, Response<VisitorAllData> response) {
                if (response.body() != null) {
                    // A body with a false status is ignored, so the list keeps whatever it last
                    // showed.
                    if (response.body().getStatus()){


                        datumList.clear();
                        // The field now refers to the response's own list instead of the empty one
                        // made in onCreateView.
                        datumList = response.body().getData();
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
        // A fresh adapter is built from the current datumList on each load instead of notifying an
        // existing one.
        visitorLogAdapter = new VisitorLogAdapter(getActivity(), datumList, 0);
        rvVisitorsLog.setAdapter(visitorLogAdapter);

    }


}
