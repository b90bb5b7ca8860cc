/*
 * Shows live TV channel icons in a RecyclerView and keeps one row highlighted. Each bind loads the
 * item's icon with Picasso's memory cache bypassed. It then shows either viewChannel or
 * viewChannelBlur, depending on whether the row equals selectedPos. Tapping a row that is not
 * highlighted asks the hosting LiveTvActivity to switch channel and logs the play. It then rebinds
 * the old and new rows so the highlight moves.
 */
package com.apps.tv9live.tv9marathiliveapp.liveTV;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.LivetvItem;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.Commons;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LiveTvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Adapter position of the highlighted row; it starts at 0, so the first channel is highlighted
     * before any tap.
     */
    int selectedPos;
    /**
     * Elements are cast to LivetvItem on bind, so any other element type throws ClassCastException
     * there.
     */
    private List<Object> liveTVList;
    private FirebaseAnalytics mFirebaseAnalytics;

    LiveTvAdapter(Context context, List<Object> items) {
        this.context = context;
        this.liveTVList = items;
        //by Default priamry item will be set as 0
        selectedPos = 0;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_live_tv_activity, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final LivetvItem currentItem = (LivetvItem) getItem(position);

        // run() is called directly, so the body executes on the thread doing the bind and
        // Picasso's into() is called from there. Exceptions raised while starting the load are
        // printed, and binding continues.
        new Thread() {
            public void run() {
                try {
                    Picasso.get().load(currentItem.getIcon())
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(viewHolder.imageViewChannel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.run();

        // A value of -1 gives the same unselected look as any other row; only the row whose
        // position equals selectedPos shows viewChannel.
        if (selectedPos == -1) {
            viewHolder.viewChannel.setVisibility(View.GONE);
            viewHolder.viewChannelBlur.setVisibility(View.VISIBLE);
        } else if (selectedPos == position) {
            viewHolder.viewChannel.setVisibility(View.VISIBLE);
            viewHolder.viewChannelBlur.setVisibility(View.GONE);
        } else {
            viewHolder.viewChannel.setVisibility(View.GONE);
            viewHolder.viewChannelBlur.setVisibility(View.VISIBLE);
        }

        viewHolder.constraintLayoutChannel.setOnClickListener(view ->
        {
            // A visible viewChannel marks the row that is already selected, so tapping the current
            // channel does nothing.
            if (viewHolder.viewChannel.getVisibility() != View.GONE)
                return;

            // The channel switch and the analytics event happen only when the adapter was built
            // with a LiveTvActivity context; the highlight still moves otherwise.
            if (this.context instanceof LiveTvActivity) {
                ((LiveTvActivity) this.context).changeChannelFromLiveTV(currentItem.getChannel());
                Commons.logLiveTVChannelPlayed(mFirebaseAnalytics, currentItem.getChannel());
            }
            // Example: with row 0 selected, tapping row 2 rebinds row 0 as blurred, stores 2, then
            // rebinds row 2 as highlighted. position is the value captured when this row was
            // bound.
            if (selectedPos != position) {
                notifyItemChanged(selectedPos);
                selectedPos = position;
                notifyItemChanged(selectedPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return liveTVList.size();
    }

    private Object getItem(int position) {
        return liveTVList.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewChannel)
        ImageView imageViewChannel;

        @BindView(R.id.viewChannel)
        View viewChannel;

        @BindView(R.id.viewChannelBlur)
        View viewChannelBlur;

        @BindView(R.id.constraintLayoutChannel)
        View constraintLayoutChannel;

        ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields from the row view, using the binding class for this
            // holder.
            ButterKnife.bind(this, view);

        }
    }
}
