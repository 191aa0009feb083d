/*
 * Backs the lesson RecyclerView. Each bound row takes its id and title from lists that share one
 * index. A tap starts Main2Activity with that index's URL as the "url" extra. The adapter stores
 * the caller's lists rather than copies, so changes the caller makes to them appear at the next
 * bind.
 */
package com.rallato.sqllearn;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The lesson list: row i shows the id and title of index i in the parallel lists it is handed,
 * and a tap on it opens the page of the same index in Main2Activity.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<String> mNames;
    private ArrayList<String> mId;
    private ArrayList<String> mUrls;

    public RecyclerViewAdapter(Context context, ArrayList<String> names, ArrayList<String> id,
                               ArrayList<String> urls) {
        mContext = context;
        mNames = names;
        mId = id;
        mUrls = urls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.id.setText(mId.get(position));
        holder.name.setText(mNames.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Main2Activity.class);
                intent.putExtra("url", mUrls.get(position));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only mNames sets the count. With 18 names, positions 0 to 17 are bound, so mId and mUrls
        // must be at least as long or get() throws IndexOutOfBoundsException.
        return mNames.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView id;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row, so each bind just sets their text.
            id = itemView.findViewById(R.id.lesson_id);
            name = itemView.findViewById(R.id.lesson_name);
        }
    }
}
