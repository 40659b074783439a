/*
 * Lists programs by subject in a RecyclerView with one card per program. Tapping a card stores the
 * program in a static field of ProgramsNewsActivity, passes its phone value as the "memberid"
 * extra and opens that screen with a slide animation. The context must be a HomeActivity whose
 * application object is OmatiApp.
 */
package com.fennolor.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Pojos.ProgramsPojo;
import com.fennolor.omati.HomeActivity;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.ProgramsNewsActivity;
import com.fennolor.omati.R;

import java.util.ArrayList;

public class Programs_RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private OmatiApp appclass;

    private ArrayList<ProgramsPojo>datasource;
    private Context currentcon;
    HomeActivity activity;
    /**
     * One listener instance is shared by all rows and finds the program through the card's tag.
     */
    ProgramViewclicklistener  programViewclicklistener;
    public Programs_RecyclerAdapter(ArrayList<ProgramsPojo> datasource, Context currentcon) {
        this.datasource = datasource;
        this.currentcon = currentcon;
        // Throws ClassCastException unless the context is a HomeActivity, which is kept for the
        // transition animation.
        this.activity = (HomeActivity) currentcon;
        this.appclass= (OmatiApp) (currentcon).getApplicationContext();
        programViewclicklistener = new ProgramViewclicklistener();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
    {
        // Both branches inflate the same layout, so the Arabic flag does not change the rows.
        if (appclass.getIsarabic()) {
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.programs_list_item_layout, parent, false);
            ProgramsViewHolder viewholder=new ProgramsViewHolder(itemview);
            return viewholder;
        } else {
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.programs_list_item_layout, parent, false);
            ProgramsViewHolder viewholder=new ProgramsViewHolder(itemview);
            return viewholder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProgramsPojo dataobject = datasource.get(position);
        final ProgramsViewHolder viewholder = (ProgramsViewHolder) holder;
        viewholder.programname.setText(dataobject.getSubject());
        // The tag carries the program to the shared click listener.
        viewholder.rootview.setTag(dataobject);
        viewholder.rootview.setOnClickListener(programViewclicklistener);



     }

    @Override
    public int getItemCount() {
        return datasource.size();
    }

    public class ProgramsViewHolder extends RecyclerView.ViewHolder
    {
        private TextView programname;
        private CardView rootview;
        public ProgramsViewHolder(View itemView)
        {
            super(itemView);
            rootview=(CardView) itemView.findViewById(R.id.rootview);
            programname =(TextView)itemView.findViewById(R.id.textprogram);

        }
    }

    public class ProgramViewclicklistener implements View.OnClickListener
    {

        @Override
        public void onClick(View view) {
            // The chained assignment sets the static field and the local variable in one step,
            // before the activity is started.
            final ProgramsPojo programpojo = ProgramsNewsActivity.programsdata=(ProgramsPojo) view.getTag();
            Intent intent=new Intent(currentcon,ProgramsNewsActivity.class);
            // The program's phone value is what the next screen receives under the "memberid" key.
            intent.putExtra("memberid",programpojo.getPhone());
            currentcon.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }


}
