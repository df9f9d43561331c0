/*
 * Shows a list of site managers, one row each. onCreateViewHolder inflates contact_cell, MyHolder
 * finds the views, and onBindViewHolder writes the manager's full name, loads the profile image
 * with Glide and wires the contact icon so a tap opens OpenContactManagerDialog for that manager.
 * The Context passed in is used to inflate rows and also as the Glide and dialog context.
 */
package com.teldevio.guardone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevio.guardone.R;
import com.teldevio.guardone.dialog.OpenContactManagerDialog;
import com.teldevio.guardone.model.sitedetails.Manager;

import java.util.List;

public class ContactManagerAdapter extends RecyclerView.Adapter<ContactManagerAdapter.MyHolder> {
    private Context context;
    private List<Manager> managers;

    public ContactManagerAdapter(Context context, List<Manager> managers) {
        this.context = context;
        this.managers = managers;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.contact_cell, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Manager manager = managers.get(position);
        // A null entry skips all binding, leaving the row's views as they were.
        if (manager != null) {

            // First, middle and last name are joined in that order with single spaces, so an empty
            // middle name leaves two spaces between first and last.
            String managerName = manager.getFirstName()+" "+manager.getMiddleName()+" "+manager.getLastName();
            holder.tvManagerName.setText(managerName);
            Glide.with(context)
                    .load(manager.getProfileImage())
                    .into(holder.ivManagerImg);

            // The listener is replaced on each bind, so a recycled row opens the dialog for the
            // manager it currently shows.
            holder.ivContactManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openContactDialog(manager);
                }
            });

        }
    }

    private void openContactDialog(Manager manager) {
        OpenContactManagerDialog.showDialog(context, manager);
    }

    @Override
    public int getItemCount() {
        return managers.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivManagerImg;
        private TextView tvManagerName, tvManagerProfile;
        private ImageView ivContactManager;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivManagerImg = itemView.findViewById(R.id.ivManagerImg);
            tvManagerName = itemView.findViewById(R.id.tvManagerName);
            tvManagerProfile = itemView.findViewById(R.id.tvManagerProfile);
            ivContactManager = itemView.findViewById(R.id.ivContactManager);
        }
    }
}
