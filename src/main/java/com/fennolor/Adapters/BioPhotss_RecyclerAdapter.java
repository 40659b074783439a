/*
 * Shows album thumbnails from a list of CategoryAlbumPojo and opens a full-screen viewer when one
 * is tapped. Each row is inflated from an Arabic or a default layout according to the app-wide
 * language flag, and each thumbnail is loaded through Picasso. A tap sends the row's position and
 * a separate list of image URLs to PhotoViewerActivity.
 */
package com.fennolor.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Pojos.CategoryAlbumPojo;
import com.fennolor.omati.OmatiApp;
import com.fennolor.omati.PhotoViewerActivity;
import com.fennolor.omati.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BioPhotss_RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CategoryAlbumPojo> datasource;
    private Context currentcon;

    private OmatiApp appclass;
    /**
     * These URLs go to the viewer on every tap. The list starts empty, so callers fill it through
     * setImgArrayList. It is read only when a tap happens, so a list set after binding is still
     * the one sent. The viewer receives the adapter position alongside it, so the two match only
     * when this list follows datasource's order.
     */
    ArrayList<String> imgArrayList;

    public ArrayList<String> getImgArrayList() {
        return imgArrayList;
    }

    public void setImgArrayList(ArrayList<String> imgArrayList) {
        this.imgArrayList = imgArrayList;
    }

    public BioPhotss_RecyclerAdapter(ArrayList<CategoryAlbumPojo> datasource, Context currentcon) {
        this.datasource = datasource;
        this.currentcon = currentcon;

        // The application must be an OmatiApp or this cast throws; it supplies the language flag
        // read in onCreateViewHolder.
        appclass=(OmatiApp)currentcon.getApplicationContext();
        imgArrayList=new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh;
        if(appclass.getIsarabic()) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.biophotos_list_item_ar, viewGroup, false);
            vh = new PhotosViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.biophotos_list_item, viewGroup, false);
            vh = new PhotosViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        CategoryAlbumPojo dataobject = datasource.get(position);
        PhotosViewHolder holder = (PhotosViewHolder)viewHolder;
        Picasso.with(currentcon).load(dataobject.getTHUMB()).into(holder.img);
        holder.img.setTag(dataobject.getTHUMB());

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String picurl=(String)view.getTag();
                Intent apiintent=new Intent(currentcon,PhotoViewerActivity.class);
                // position is the value captured when this row was bound, and it is sent with the
                // whole URL list rather than the single tapped URL.
                apiintent.putExtra("position",position);
                apiintent.putStringArrayListExtra("imgArrayList",imgArrayList);
                currentcon.startActivity(apiintent);

            }
        });

    }



    @Override
    public int getItemCount() {
        return datasource.size();
    }


    public class PhotosViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;

        public PhotosViewHolder(View itemView) {
            super(itemView);
            // Both layouts need an ImageView with id photoimg, since this one holder serves either
            // layout.
            img = (ImageView)itemView.findViewById(R.id.photoimg);
        }
    }
}
