/*
 * Binds a list of MemberPojo rows into a RecyclerView, taking the row layout and the name fields
 * from OmatiApp's language flag. onCreateViewHolder inflates a layout into a MemberViewHolder.
 * onBindViewHolder fills it, stores the row's MemberPojo as the item view's tag and attaches the
 * one shared click listener. That listener reads the tag back to learn which member was tapped, so
 * the tag and the listener are set together on every bind. The adapter reads the caller's list
 * directly, so the caller changes that list and then calls notifyDataSetChanged.
 */
package com.fennolor.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Pojos.MemberPojo;
import com.fennolor.Utils.CircleTransform;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.ProfileViewActivity;
import com.fennolor.omati.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows members (prime ministers, members, friends) with photo, name, positions and their news and
 * favourite marks; tapping a row opens that member's profile.
 */
public class Members_RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list as given; getItemCount and onBindViewHolder read it directly, so a change
     * by the owner shows after a notify call.
     */
    private ArrayList<MemberPojo> datasource;
    private Context currentcon;
    private OmatiApp appclass;
    Activity activity;
    MemberViewclicklistener memberlistener;

    /**
     * The context must be an Activity, since the transition animation is set on it after opening a
     * profile.
     */
    public Members_RecyclerAdapter(Context con, ArrayList<MemberPojo> datasource) {
        this.currentcon = con;
        this.datasource = datasource;
        // Throws ClassCastException when con is not an Activity.
        this.activity=(Activity)con;
        appclass=(OmatiApp)con.getApplicationContext();
        // One listener instance serves every row; it tells rows apart only by the tag set in
        // onBindViewHolder.
        memberlistener=new MemberViewclicklistener();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh;
        // Both branches build the same MemberViewHolder, so the Arabic layout must carry the same
        // view ids as the default one.
        if(appclass.getIsarabic()) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.members_list_item_ar, viewGroup, false);
            vh = new MemberViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.members_list_item, viewGroup, false);
            vh = new MemberViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        MemberPojo dataobject=datasource.get(position);
        MemberViewHolder holder=(MemberViewHolder)viewHolder;
        // An empty photo URL falls back to the placeholder drawable, drawn through the same circle
        // crop.
        if(!dataobject.getMember_photo().isEmpty()) {
            Picasso.with(currentcon).load(dataobject.getMember_photo()).fit().transform(new CircleTransform()).into(holder.img);
        }
        else {
            Picasso.with(currentcon).load(R.drawable.family_placeholder).fit().transform(new CircleTransform()).into(holder.img);
        }
        // First and last name are joined by one space, from the _ar fields in Arabic and from the
        // plain fields otherwise.
        if(appclass.getIsarabic()) {
            holder.name.setText(dataobject.getMember_fname_ar() + " " + dataobject.getMember_lname_ar());
        }
        else {
            holder.name.setText(dataobject.getMember_fname() + " " + dataobject.getMember_lname());
        }
        holder.positions.setText(dataobject.getPositions());
        // Both marks are set on every bind because a recycled holder still shows the previous
        // row's marks; GONE rather than INVISIBLE frees their space.
        holder.newsmark.setVisibility(dataobject.isNewsUpdated() ? View.VISIBLE : View.GONE);
        holder.favmark.setVisibility(dataobject.isFavourite() ? View.VISIBLE : View.GONE);

        // The click listener depends on this tag; without it onClick would cast a null or stale
        // tag.
        holder.itemView.setTag(dataobject);
        holder.itemView.setOnClickListener(memberlistener);
    }

    @Override
    public int getItemCount() {
        return datasource.size();
    }

    public class MemberViewHolder  extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView name;
        private TextView positions;
        private ImageView newsmark;
        private ImageView favmark;

        public MemberViewHolder(View itemView) {
            super(itemView);
            img = (ImageView)itemView.findViewById(R.id.member_imgview);
            name = (TextView)itemView.findViewById(R.id.member_name);
            positions = (TextView)itemView.findViewById(R.id.member_positions);
            newsmark = (ImageView)itemView.findViewById(R.id.member_newsmark);
            favmark = (ImageView)itemView.findViewById(R.id.member_favmark);
        }
    }

    public class MemberViewclicklistener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The member is handed over through a static field, and its id in the intent.
            MemberPojo data=(MemberPojo)view.getTag();
            ProfileViewActivity.memberdata=data;
            Intent apiintent=new Intent(currentcon,ProfileViewActivity.class);
            apiintent.putExtra("memberid",data.getMemberid());
            currentcon.startActivity(apiintent);
            // Must come right after startActivity to apply to that transition; activity and
            // currentcon are the same object.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
