/*
 * Binds news posts from a list of NewsPojo into cards inside HomeActivity, choosing which parts of
 * each card appear from the post's TYPE_NO string. Binding runs in a fixed order. It resets the
 * reused image and count views, loads the logo, fills text by type, then for types 1, 3 and 5
 * reloads both images and adds the count, and finally sets the source icon and the card tap.
 * Tapping a card hands the post to NewsDetailActivity through its static newsdata field and plays
 * a slide transition. The share button sends text through a system chooser.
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
import com.fennolor.omati.HomeActivity;
import com.fennolor.omati.NewsDetailActivity;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows news posts whose layout depends on TYPE_NO. Type "2" shows a title line and shares title
 * plus URL. Types "1", "3" and "5" show a count and share the post text. Type "4" may show an
 * attached picture and shares the post text.
 */
public class News_RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<NewsPojo> datasource;
    private Context currentcon;
    private OmatiApp appclass;
    HomeActivity activity;
    NewsViewclicklistener newsviewlistener;

    public News_RecyclerAdapter(ArrayList<NewsPojo> datasource, Context con) {
        this.datasource = datasource;
        this.currentcon = con;
        // The context must be a HomeActivity, since the card click uses it for
        // overridePendingTransition; any other context fails this cast.
        activity=(HomeActivity)con;
        appclass=(OmatiApp)con.getApplicationContext();
        newsviewlistener=new NewsViewclicklistener();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh;
        if(appclass.getIsarabic()) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.news_list_item_ar, viewGroup, false);
            vh = new NewsViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.news_list_item, viewGroup, false);
            vh = new NewsViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final NewsPojo dataobject=datasource.get(position);
        final NewsViewHolder viewholder=(NewsViewHolder)viewHolder;

        // urlimg and tweetcount are hidden first, and a pending urlimg load is cancelled, so a
        // recycled holder never keeps the previous row's image or count; later branches show them
        // again only when their own applies.
        viewholder.urlimg.setVisibility(View.GONE);
        Picasso.with(currentcon).cancelRequest(viewholder.urlimg);
        viewholder.tweetcount.setVisibility(View.GONE);


        // The logo is loaded first as the default avatar, and a failed load hides the image. For
        // types 1, 3 and 5 the block further down replaces it with PIC_URL or hides it, so the
        // logo stays only for the other types.
        if(!dataobject.getLOGO().isEmpty()){
            viewholder.img.setVisibility(View.VISIBLE);
            Picasso.with(currentcon).load(dataobject.getLOGO()).fit().transform(new CircleTransform()).into(viewholder.img, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    viewholder.img.setVisibility(View.GONE);
                }
            });
        }
        else{
            viewholder.img.setVisibility(View.GONE);
        }


        if(dataobject.getTYPE_NO().equalsIgnoreCase("2")){
            viewholder.name.setText(dataobject.getCHANNEL_NAME());
            viewholder.subtext.setVisibility(View.VISIBLE);
            viewholder.subtext.setText(dataobject.getTITLE());
            // Only the text before the first space of POST_DATE is shown. A value "X Y" shows X,
            // and a value with no space shows in full.
            String[]datestring=dataobject.getPOST_DATE().split(" ");
            viewholder.date.setText(datestring[0]);
            viewholder.content.setText(dataobject.getPOST());
            // Types "2", "1", "3", "4" and "5" each set their own share listener.
            viewholder.sharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharecontent(dataobject.getTITLE() + " \n" + dataobject.getURL());
                }
            });
        }
        else{
            viewholder.name.setText(dataobject.getCHANNEL_NAME());
            // INVISIBLE rather than GONE keeps the subtext line's space in the card while hiding
            // it.
            viewholder.subtext.setVisibility(View.INVISIBLE);
            String[]datestring=dataobject.getPOST_DATE().split(" ");
            viewholder.date.setText(datestring[0]);
            viewholder.content.setText(dataobject.getPOST());

            // Type 4 shares only the post text and uses PIC_URL as the large attached picture in
            // urlimg, not as the avatar.
            if(dataobject.getTYPE_NO().equalsIgnoreCase("4")){
                viewholder.sharebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sharecontent(dataobject.getPOST());
                    }
                });
                if(!dataobject.getPIC_URL().isEmpty()){
                    viewholder.urlimg.setVisibility(View.VISIBLE);
                    Picasso.with(currentcon).load(dataobject.getPIC_URL()).into(viewholder.urlimg);
                }
                else{
                    viewholder.urlimg.setVisibility(View.GONE);
                }

            }
        }

        // Types 1, 3 and 5 rebuild both image views: URL feeds the large urlimg and PIC_URL the
        // round avatar, replacing the logo loaded above.
        if(dataobject.getTYPE_NO().equalsIgnoreCase("1") || dataobject.getTYPE_NO().equalsIgnoreCase("3") || dataobject.getTYPE_NO().equalsIgnoreCase("5")) {
            viewholder.tweetcount.setVisibility(View.VISIBLE);
            // The word order follows the language. With CNT "12", Arabic shows "12 " followed by
            // LBL_CNT_AR, while English shows LBL_CNT_EN followed by " 12".
            viewholder.tweetcount.setText((appclass.getIsarabic())?dataobject.getCNT()+" " + dataobject.getLBL_CNT_AR():dataobject.getLBL_CNT_EN()+" " + dataobject.getCNT());


            // urlimg stays hidden from the reset above until Picasso reports success, so a URL
            // that fails to load leaves no empty frame. isValidUrl keeps text that is not a URL
            // from starting a request at all.
            if(URLUtil.isValidUrl(dataobject.getURL())){
                Picasso.with(currentcon).load(dataobject.getURL()).into(viewholder.urlimg, new Callback() {
                    @Override
                    public void onSuccess() {
                        viewholder.urlimg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        viewholder.urlimg.setVisibility(View.GONE);
                    }
                });
            }
            else{
                viewholder.urlimg.setVisibility(View.GONE);
            }

            if(!dataobject.getPIC_URL().isEmpty()){
                viewholder.img.setVisibility(View.VISIBLE);
                Picasso.with(currentcon).load(dataobject.getPIC_URL()).fit().transform(new CircleTransform()).into(viewholder.img, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        viewholder.img.setVisibility(View.GONE);
                    }
                });
            }
            else{
                viewholder.img.setVisibility(View.GONE);
            }


            viewholder.sharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharecontent(dataobject.getPOST());
                }
            });
        }


        // Runs for every type; getnewstype returns 0 when the type has no icon of its own.
        viewholder.sourceimg.setImageResource(getnewstype(dataobject.getTYPE_NO()));


        // The post object rides on the card's tag so the one shared newsviewlistener knows which
        // post was tapped.
        viewholder.rootview.setTag(dataobject);
        viewholder.rootview.setOnClickListener(this.newsviewlistener);
    }

    @Override
    public int getItemCount() {
        return datasource.size();
    }

    public class NewsViewHolder  extends RecyclerView.ViewHolder {
        private CardView rootview;
        private TextView name;
        private TextView subtext;
        private TextView tweetcount;
        private ImageView img;
        private ImageView urlimg;
        private ImageView sourceimg;
        private TextView date;
        private TextView content;
        private ImageButton sharebtn;

        public NewsViewHolder(View itemView) {
            super(itemView);
            // Both news layouts must supply each of these ids with the view types cast here, since
            // one holder class serves either layout.
            rootview=(CardView)itemView.findViewById(R.id.rootview);
            name = (TextView)itemView.findViewById(R.id.name);
            subtext = (TextView)itemView.findViewById(R.id.subtext);
            tweetcount = (TextView)itemView.findViewById(R.id.tweetscount);
            img = (ImageView)itemView.findViewById(R.id.imgview);
            urlimg = (ImageView)itemView.findViewById(R.id.urlimg);
            sourceimg = (ImageView)itemView.findViewById(R.id.sourceimg);
            date = (TextView) itemView.findViewById(R.id.date);
            content = (TextView)itemView.findViewById(R.id.content);
            sharebtn=(ImageButton)itemView.findViewById(R.id.shareicon);
        }
    }

    public class NewsViewclicklistener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            NewsPojo data=(NewsPojo)view.getTag();
            // The post is passed through a static field instead of intent extras, so it is
            // assigned before startActivity.
            NewsDetailActivity.newsdata=data;
            Intent apiintent=new Intent(currentcon,NewsDetailActivity.class);
            currentcon.startActivity(apiintent);
            // Called right after startActivity so the slide-in and slide-out animations take the
            // place of the default transition.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }
    }

    /**
     * Opens the system chooser titled "Share via" with content as plain text, so the user can pick
     * any app that handles ACTION_SEND.
     */
    public void sharecontent(String content){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,content);
        currentcon.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Maps a TYPE_NO string to its source icon. Types 1 and 2 take icn2 and icn1, so icon numbers
     * do not follow type numbers there. Matching is exact, unlike the equalsIgnoreCase checks in
     * onBindViewHolder. Any other string returns 0, and a null one throws NullPointerException
     * from the switch.
     */
    public int getnewstype(String typeno){
        switch(typeno){
            case "1":
                return R.drawable.icn2;

            case "2":
                return R.drawable.icn1;

            case "3":
                return R.drawable.icn3;

            case "4":
                return R.drawable.icn4;

            case "5":
                return R.drawable.icn5;

            default:
                return 0;
        }
    }
}
