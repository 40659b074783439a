/*
 * Lists a profile's family members with a circular photo, first and last name on two lines, and a
 * localized relation label, inside a ProfileViewActivity. Tapping a photo opens another
 * ProfileViewActivity for that member's id and finishes the current one, so moving between members
 * replaces the screen instead of stacking it. The OmatiApp language flag chooses both the row
 * layout and the relation strings.
 */
package com.fennolor.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Pojos.FamilyValuesPojo;
import com.fennolor.Utils.CircleTransform;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.ProfileViewActivity;
import com.fennolor.omati.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Family_RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<FamilyValuesPojo> datasource;
    private Context currentcon;
    private OmatiApp appclass;
    ProfileViewActivity activity;
    familypiclistener familylistener;


    public Family_RecyclerAdapter(Context con, ArrayList<FamilyValuesPojo> datasource) {
        this.currentcon = con;
        this.datasource = datasource;
        // The context must be a ProfileViewActivity, or this cast throws. The click listener uses
        // it to start the next screen and finish this one.
        this.activity=(ProfileViewActivity)con;
        appclass=(OmatiApp)con.getApplicationContext();
        familylistener=new familypiclistener();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh;
        if(appclass.getIsarabic()) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.family_list_item_ar, viewGroup, false);
            vh = new FamilyViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.family_list_item, viewGroup, false);
            vh = new FamilyViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        FamilyValuesPojo dataobject=datasource.get(position);
        FamilyViewHolder holder=(FamilyViewHolder)viewHolder;
        // An empty IMG string falls back to the bundled family_placeholder drawable. Both paths
        // use fit() and CircleTransform, so the placeholder is cropped to a circle like a real
        // photo.
        if(!dataobject.getIMG().isEmpty()) {
            Picasso.with(currentcon).load(dataobject.getIMG()).fit().transform(new CircleTransform()).into(holder.img);
        }
        else {
            Picasso.with(currentcon).load(R.drawable.family_placeholder).fit().transform(new CircleTransform()).into(holder.img);
        }

        // The member ID rides on the image as its tag so the one shared familylistener can find
        // it. It has to be a String, because onClick casts it to one.
        holder.img.setTag(dataobject.getID());
        holder.img.setOnClickListener(familylistener);
        // For example, FN "A" and LN "B" show as A on the first line and B on the second.
        holder.name.setText(dataobject.getFN() + "\n" + dataobject.getLN());
        String relation=dataobject.getINC();
        holder.relation.setText(displayrelation(relation));
    }

    @Override
    public int getItemCount() {
        return datasource.size();
    }

    public class FamilyViewHolder  extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView name;
        private TextView relation;

        public FamilyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView)itemView.findViewById(R.id.family_imgview);
            name = (TextView)itemView.findViewById(R.id.family_name);
            relation = (TextView)itemView.findViewById(R.id.family_relation);
        }
    }

    /**
     * Maps the INC code to a relation label: "1" is parent, "2" is children, "3" is partner. The
     * label comes from the Arabic or the default string resources, depending on the language flag.
     * Any other code yields the empty string, leaving the relation line blank. A null code throws
     * NullPointerException from the string switch. Example: INC "3" with Arabic off gives
     * R.string.str_partner.
     */
    public String displayrelation(String incval){
        String greeting="";
        if(appclass.getIsarabic()) {
            switch (incval) {
                case "1":
                    greeting= currentcon.getResources().getString(R.string.str_parent_ar);
                    break;

                case "2":
                    greeting= currentcon.getResources().getString(R.string.str_children_ar);
                    break;

                case "3":
                    greeting= currentcon.getResources().getString(R.string.str_partner_ar);
                    break;
            }

        }
        else{

            switch (incval) {
                case "1":
                    greeting= currentcon.getResources().getString(R.string.str_parent);
                    break;

                case "2":
                    greeting= currentcon.getResources().getString(R.string.str_children);
                    break;

                case "3":
                    greeting= currentcon.getResources().getString(R.string.str_partner);
                    break;
            }

        }

        return greeting;
    }

    public class familypiclistener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String upid=(String)view.getTag();
            Intent apiintent=new Intent(currentcon,ProfileViewActivity.class);
            apiintent.putExtra("memberid",upid);
            // The new screen starts from the activity and the current one is finished, so Back
            // does not return to the previous member's profile.
            activity.startActivity(apiintent);
            activity.finish();
        }
    }
}
