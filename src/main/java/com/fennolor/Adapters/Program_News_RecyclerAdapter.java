/*
 * Shows a list of news posts in a RecyclerView, inflating an Arabic or default row layout
 * depending on the app-wide Arabic flag. Each row is bound by its type number: "2" shows a
 * subtitle and shares the title with its URL, "4" shares the post text and may show a picture, and
 * "1", "3" and "5" show a localized count and try to load the URL as an image. One shared click
 * listener reads the post from the card's tag, hands it to NewsDetailActivity through a static
 * field and opens that screen with a slide animation. The context passed in must be a
 * ProgramsNewsActivity whose application object is OmatiApp.
 */
package com.fennolor.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Pojos.NewsPojo;
import com.fennolor.Utils.CircleTransform;
import com.fennolor.omati.NewsDetailActivity;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.ProgramsNewsActivity;
import com.fennolor.omati.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Program_News_RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private OmatiApp appclass;
    private ArrayList<NewsPojo>datasource;
    private Context currentcon;
    ProgramsNewsActivity activity;
    /**
     * A single listener instance serves every row; it finds the clicked post through the view tag,
     * so no listener is created per bind.
     */
    NewsViewclicklistener newsviewlistener;
    public Program_News_RecyclerAdapter(ArrayList<NewsPojo> datasource, Context currentcon) {
        this.datasource = datasource;
        this.currentcon = currentcon;
        // Throws ClassCastException unless the context is a ProgramsNewsActivity; the activity is
        // kept to apply the transition animation after a tap.
        this.activity = (ProgramsNewsActivity) currentcon;
        this.appclass= (OmatiApp) currentcon.getApplicationContext();
        newsviewlistener =new NewsViewclicklistener();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType)
    {
        // viewType is ignored; the layout depends only on the Arabic flag read when the holder is
        // created.
        if (appclass.getIsarabic()) {
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item_ar, parent, false);
            ProgramNewsViewHolder viewholder=new ProgramNewsViewHolder(itemview);
            return viewholder;
        } else {
            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);
            ProgramNewsViewHolder viewholder=new ProgramNewsViewHolder(itemview);
            return viewholder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position)
    {
        final  NewsPojo dataobject=datasource.get(position);
        final ProgramNewsViewHolder viewholder=(ProgramNewsViewHolder) holder;
        // Holders are recycled, so the link image and the count are hidden first, and a pending
        // link image load is cancelled; they are shown again only by the type "4" or
        // type "1"/"3"/"5" branches below.
        viewholder.urlimg.setVisibility(View.GONE);
        Picasso.with(currentcon).cancelRequest(viewholder.urlimg);
        viewholder.tweetcount.setVisibility(View.GONE);
        // An empty logo string means no logo, and the avatar view is hidden; the value must not be
        // null.
        if(!dataobject.getLOGO().isEmpty())
        {
            viewholder.img.setVisibility(View.VISIBLE);
            Picasso.with(currentcon).load(dataobject.getLOGO()).fit().transform(new CircleTransform()).into(viewholder.img,new Callback() {
                @Override
                public void onSuccess()
                {

                }

                @Override
                public void onError()
                {
                    // A failed logo download hides the avatar instead of leaving an empty circle.
                    viewholder.img.setVisibility(View.GONE);
                }
            });
        }
        else
        {
            viewholder.img.setVisibility(View.GONE);
        }
        // The type arrives as a string and is compared ignoring case.
        if(dataobject.getTYPE_NO().equalsIgnoreCase("2")) {
            viewholder.name.setText(dataobject.getCHANNEL_NAME());
            viewholder.subtext.setVisibility(View.VISIBLE);
            viewholder.subtext.setText(dataobject.getTITLE());
            // Keeps only the text before the first space, so a value holding a date followed by a
            // time shows just the date; a value without a space is shown whole.
            viewholder.date.setText(dataobject.getPOST_DATE().split(" ")[0]);
            viewholder.content.setText(dataobject.getPOST());
            // Type "2" shares the title and the URL, separated by a space and a newline.
            viewholder.sharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharecontent(dataobject.getTITLE()+" \n"+dataobject.getURL());
                }
            });
        }
           else {
            viewholder.name.setText(dataobject.getCHANNEL_NAME());
            // INVISIBLE rather than GONE keeps the subtitle's space in the row, so types without a
            // subtitle keep the same layout height.
            viewholder.subtext.setVisibility(View.INVISIBLE);
            viewholder.date.setText(dataobject.getPOST_DATE().split(" ")[0]);
            viewholder.content.setText(dataobject.getPOST());
            // Types "1", "3" and "5" also reach this branch; their share action and images are set
            // in the block further down.
            if (dataobject.getTYPE_NO().equalsIgnoreCase("4")) {
                viewholder.sharebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sharecontent(dataobject.getPOST());
                    }
                });
                if(!dataobject.getPIC_URL().isEmpty())
                {
                    viewholder.urlimg.setVisibility(View.VISIBLE);
                    // Loaded without fit or a circle transform, so the post picture keeps its own
                    // proportions.
                    Picasso.with(currentcon).load(dataobject.getPIC_URL()).into(viewholder.urlimg);
                }
                else
                {
                    viewholder.urlimg.setVisibility(View.GONE);
                }

            }

        }

        // For these types the count line is shown, the URL is tried as an image, and the avatar is
        // reloaded from PIC_URL in place of the logo set above.
        if (dataobject.getTYPE_NO().equalsIgnoreCase("1")||dataobject.getTYPE_NO().equalsIgnoreCase("3")||dataobject.getTYPE_NO().equalsIgnoreCase("5")) {
            viewholder.tweetcount.setVisibility(View.VISIBLE);
            // Arabic puts the count before the Arabic label; otherwise the English label comes
            // first, so a count of 12 with the label "Tweets" reads "Tweets 12".
            viewholder.tweetcount.setText(appclass.getIsarabic() ? dataobject.getCNT() +" "+dataobject.getLBL_CNT_AR() :dataobject.getLBL_CNT_EN() +" "+dataobject.getCNT());
            // Only a well-formed URL is handed to Picasso; the link image stays hidden unless the
            // download succeeds.
            if (URLUtil.isValidUrl(dataobject.getURL())) {
                Picasso.with(currentcon).load(dataobject.getURL()).into(viewholder.urlimg, new Callback()
                {
                    @Override
                    public void onSuccess() {
                        viewholder.urlimg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError()
                    {
                        viewholder.urlimg.setVisibility(View.GONE);
                    }
                });
            } else {
                viewholder.urlimg.setVisibility(View.GONE);
            }
            if(!dataobject.getPIC_URL().isEmpty())
            {
                viewholder.img.setVisibility(View.VISIBLE);
                // This request targets the same avatar view as the logo load above.
                Picasso.with(currentcon).load(dataobject.getPIC_URL()).fit().transform(new CircleTransform()).into(viewholder.img,new Callback() {
                    @Override
                    public void onSuccess()
                    {

                    }

                    @Override
                    public void onError()
                    {
                        viewholder.img.setVisibility(View.GONE);
                    }
                });
            }
            else
            {
                viewholder.img.setVisibility(View.GONE);
            }
            viewholder.sharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharecontent(dataobject.getPOST());
                }
            });

        }

        // Unknown types get 0 from getnewstype, which is not a drawable id.
        viewholder.sourceimg.setImageResource(getnewstype(dataobject.getTYPE_NO()));
        // The tag carries the post to the shared click listener.
        viewholder.rootview.setTag(dataobject);
        viewholder.rootview.setOnClickListener(newsviewlistener);

    }


    @Override
    public int getItemCount()
    {
        return datasource.size();
    }


    /**
     * Looks up the row's views once per holder; both row layouts must contain every one of these
     * ids.
     */
    public class ProgramNewsViewHolder extends RecyclerView.ViewHolder
    {
        private TextView name;
        private TextView date;
        private TextView content;
        private ImageView img;
        private ImageView urlimg;
        private ImageView sourceimg;
        private TextView subtext;
        private TextView tweetcount;
        private ImageButton sharebtn;
        private CardView rootview;

        public ProgramNewsViewHolder(View itemView)
        {
            super(itemView);
            rootview=(CardView) itemView.findViewById(R.id.rootview);
            name=(TextView)itemView.findViewById(R.id.name);
            subtext=(TextView)itemView.findViewById(R.id.subtext);
            tweetcount=(TextView)itemView.findViewById(R.id.tweetscount);
            img=(ImageView)itemView.findViewById(R.id.imgview);
            urlimg=(ImageView)itemView.findViewById(R.id.urlimg);
            sourceimg=(ImageView)itemView.findViewById(R.id.sourceimg);
            date=(TextView)itemView.findViewById(R.id.date);
            content=(TextView)itemView.findViewById(R.id.content);
            sharebtn=(ImageButton) itemView.findViewById(R.id.shareicon);
        }
    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser titled "Share via", started from the
     * adapter's context.
     */
    public void sharecontent(String text)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,text);
        currentcon.startActivity(Intent.createChooser(intent, "Share via"));
    }
    public class NewsViewclicklistener implements View.OnClickListener
    {

        @Override
        public void onClick(View view) {
            // The post is handed over through a static field rather than intent extras, and it is
            // assigned before the detail screen starts.
            NewsDetailActivity.newsdata =(NewsPojo) view.getTag();
            Intent intent=new Intent(currentcon,NewsDetailActivity.class);
            currentcon.startActivity(intent);
            // Called right after startActivity so the new screen slides in from the right.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }



    /**
     * Maps a type number to its source icon: "1" to icn2, "2" to icn1, "3", "4" and "5" to icn3,
     * icn4 and icn5, and anything else to 0; a null type throws NullPointerException in the
     * switch.
     */
    public int getnewstype(String type)
    {
        switch(type)
        {
            case"1":
                return R.drawable.icn2;
            case"2":
                return R.drawable.icn1;
            case"3":
                return R.drawable.icn3;
            case"4":
                return R.drawable.icn4;
            case"5":
                return R.drawable.icn5;

        }
        return 0;
    }
}
