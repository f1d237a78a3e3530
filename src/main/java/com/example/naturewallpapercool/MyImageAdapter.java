/*
 * Binds the DataHelper list to grid cells: each cell's ImageView gets its drawable through Glide,
 * and tapping it starts DetailClass with that drawable id in the "image" extra. The item count is
 * the list's size, so the list passed in sets the grid.
 */
package com.example.naturewallpapercool;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyImageAdapter extends RecyclerView.Adapter<MyImageAdapter.ViewHolder> {
    Context context ;
    List<DataHelper> helpers ;

    public MyImageAdapter(Context context, List<DataHelper> helpers) {
        this.context = context;
        this.helpers = helpers;
    }


    @NonNull
    @Override
    public MyImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_activity,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyImageAdapter.ViewHolder viewHolder, int i) {

        // Final so the click listener can capture it; each bind installs a new listener, so a
        // recycled holder opens its current image, not an earlier one.
        final DataHelper  currentData= helpers.get(i);

        // Glide crops to fill the cell and caches both source and resized data on disk.
        Glide.with(context)
                .load(currentData.getImage())
                .apply(new RequestOptions().centerCrop().dontAnimate().dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(viewHolder.imageView);

        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(view.getContext(),DetailClass.class);
                detailIntent.putExtra("image",currentData.getImage());
                view.getContext().startActivity(detailIntent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return helpers.size();
    }

    /**
     * Holds the cell's ImageView so binding avoids a view lookup each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_id);
        }
    }
}
