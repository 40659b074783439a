/*
 * Lists contacts by full name and mobile number and hands the tapped contact back to the hosting
 * FreindsActivity. One click listener instance serves every row. Binding stores each row's
 * ContactPojo as the root view's tag, and the listener reads it back and calls addselectedcontact
 * on the activity.
 */
package com.fennolor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Pojos.ContactPojo;
import com.fennolor.omati.FreindsActivity;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;

import java.util.ArrayList;

public class Contacts_RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ContactPojo> datasource;
    private Context currentcon;
    private OmatiApp appclass;
    FreindsActivity activity;
    ConatactsAddclicklistener listener;


    public Contacts_RecyclerAdapter(Context con, ArrayList<ContactPojo> datasource) {
        this.currentcon = con;
        this.datasource = datasource;
        // The context must be a FreindsActivity, or this cast throws ClassCastException; the
        // shared listener later calls back into it.
        this.activity=(FreindsActivity)con;
        appclass=(OmatiApp)con.getApplicationContext();
        // A single listener is shared by all rows. This works because it finds its contact through
        // the clicked view's tag, not through state captured per row.
        listener=new ConatactsAddclicklistener();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh;
        // Both branches inflate contacts_list_item, so the language flag does not change the row
        // layout here.
        if(appclass.getIsarabic()) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.contacts_list_item, viewGroup, false);
            vh = new ContactsViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.contacts_list_item, viewGroup, false);
            vh = new ContactsViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ContactPojo dataobject=datasource.get(position);
        ContactsViewHolder holder=(ContactsViewHolder)viewHolder;
        holder.name.setText(dataobject.getFullname());
        holder.number.setText(dataobject.getMobileno());


        // The tag is set on every bind, so a recycled row points at its current contact rather
        // than the one it showed before.
        holder.root.setTag(dataobject);
        holder.root.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return datasource.size();
    }

    public class ContactsViewHolder  extends RecyclerView.ViewHolder {
        private LinearLayout root;
        private TextView name;
        private TextView number;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            // The view with id rootcontact must be a LinearLayout for this cast, and it is the
            // view that receives taps.
            root = (LinearLayout) itemView.findViewById(R.id.rootcontact);
            name = (TextView)itemView.findViewById(R.id.fullname);
            number = (TextView)itemView.findViewById(R.id.phonenum);
        }
    }

    public class ConatactsAddclicklistener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ContactPojo data=(ContactPojo)view.getTag();
            activity.addselectedcontact(data);
        }
    }
}
