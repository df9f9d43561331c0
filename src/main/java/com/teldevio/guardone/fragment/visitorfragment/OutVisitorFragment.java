/*
 * Fetches the visitor entries for the current duty with visitor type "2" and shows them in a
 * vertical RecyclerView. onCreateView inflates the layout, wires swipe-to-refresh and creates an
 * empty list. Loading is triggered by swipe-to-refresh and by setUserVisibleHint(true). The
 * request posts a VisitorPost carrying the duty id from DutyDetailsSingleton. Every response with
 * a body shows the server's message as a toast, and a true status also replaces datumList and
 * rebuilds the adapter in generateDataList. A failed call only shows a toast.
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

public class OutVisitorFragment extends Fragment {

    /**
     * Set in onCreateView from R.id.rvOutVisitor, an id that differs from the rvVisitorsLog used
     * by the other two fragments.
     */
    RecyclerView rvOutVisitor;
    VisitorLogAdapter visitorLogAdapter;
    /**
     * Swapped for the response's list on each successful load and handed to a new adapter.
     */
    private List<Datum> datumList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /**Inflate the layout for this fragment**/
        View view = inflater.inflate(R.layout.fragment_out_visitor, container, false);

        SwipeRefreshLayout view_refreshed = view.findViewById(R.id.view_refreshed);
        view_refreshed.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is turned off immediately, not when the response arrives.
                view_refreshed.setRefreshing(false);
                OutVisitorApisCall();
            }
        });
        rvOutVisitor = view.findViewById(R.id.rvOutVisitor);
        datumList = new ArrayList<>();
        return view;
    }

    /**
     * Only forwards to the superclass, so resuming does not reload, and data comes from the
     * visibility hint or a swipe.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A fetch runs each time the fragment becomes visible to the user.
            OutVisitorApisCall();
        }
    }

    private void OutVisitorApisCall() {

        String dutyId = DutyDetailsSingleton.getInstance().getDutyId();

        VisitorPost visitorPost = new VisitorPost();
        visitorPost.setDutyId(dutyId);
        visitorPost.setVisitorType("2");


        Call<VisitorAllData> call = ApiClient.getRetrofitClientForHeader(getActivity()).create(ApiInterface.class).allvisitor(visitorPost);

        call.enqueue(new Callback<VisitorAllData>() {
            @Override
            public void onResponse(Call<VisitorAllData> call, Response<VisitorAllData> response) {
                // Returns early when there is no body or the fragment is detached, since the toast
                // below needs a non-null activity.
                if (response.body() == null || getActivity() == null) {
                    return;
                }
                // The server's message is shown before the status is checked, so it appears for
                // both successful and unsuccessful responses.
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                // With a false status only the message is shown and the list keeps its previous
                // contents.
                if (response.body().getStatus()) {

                    Log.d("test", "AllVisitorInApisCall visitor 2");
                    datumList.clear();
                    datumList = response.body().getData();
                    generateDataList();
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvOutVisitor.setLayoutManager(linearLayoutManager);
        rvOutVisitor.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off for this list, whereas the In fragment turns it on.
        rvOutVisitor.setNestedScrollingEnabled(false);
        // A new adapter is created per load with mode 2, the same number sent as the request's
        // visitor type.
        visitorLogAdapter = new VisitorLogAdapter(getActivity(), datumList, 2);
        rvOutVisitor.setAdapter(visitorLogAdapter);

    }
}
