package com.apps.tv9live.tv9marathiliveapp.videoScreen;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apps.tv9live.tv9marathiliveapp.ModelClasses.VideoResponse.ShowcaseVideoResponse.ShowcaseVideoResponse;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.Retrofit.ApiClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The videos tab: the dashboard's latest videos, page by page. The first video of page 1 gets the
 * large card, the rest go to the list, and "Load more" appends the next page.
 */
public class VideoFragment extends Fragment {

    private static final String DASHBOARD_RESPONSE = "dashboard_response";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.loading_progress)
    ProgressBar progressBar;
    @BindView(R.id.loading_progress1)
    ProgressBar progressBar1;
    @BindView(R.id.recyclerViewVideo)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.adView)
    RelativeLayout adContainer;
    @BindView(R.id.buttonLoadMore)
    Button buttonLoadMore;
    @BindView(R.id.video_thumbnail)
    ImageView videoThumbnail;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.video_duration_text)
    TextView videoDurationText;
    @BindView(R.id.viewFirstVideo)
    ConstraintLayout viewFirstVideo;
    @BindView(R.id.flAdplaceholderStoryBottom)
    FrameLayout frameLayoutBottom;
    @BindView(R.id.adViewBottom)
    RelativeLayout adContainerBottom;
    @BindView(R.id.adViewLayoutContainerBottom)
    LinearLayout adViewLayoutContainerBottom;

    private DashboardResponse dashboardResponse;
    /**
     * The last page loaded successfully; 0 before page 1 arrives, so "Load more" after a failed
     * first load asks for page 1 again.
     */
    private int page = 0;
    /**
     * The list shown by the adapter; new pages are appended to it.
     */
    private final List<Object> videoList = new ArrayList<>();
    /**
     * The first video of page 1, shown in the large card rather than in the list.
     */
    private ShowcaseVideoResponse firstVideo;
    private VideoItemAdapter videoItemAdapter;
    private Unbinder unbinder;

    public static VideoFragment newInstance(DashboardResponse dashboard) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putSerializable(DASHBOARD_RESPONSE, dashboard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardResponse = (DashboardResponse) getArguments().getSerializable(DASHBOARD_RESPONSE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Nothing defines what the pager would show, and no ads are loaded on this tab.
        viewPager.setVisibility(View.GONE);
        circleIndicator.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        frameLayoutBottom.setVisibility(View.GONE);
        adContainerBottom.setVisibility(View.GONE);
        adViewLayoutContainerBottom.setVisibility(View.GONE);
        viewFirstVideo.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        progressBar1.setVisibility(View.GONE);

        videoItemAdapter = new VideoItemAdapter(getContext(), videoList);
        recyclerViewVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewVideo.setNestedScrollingEnabled(false);
        recyclerViewVideo.setAdapter(videoItemAdapter);

        buttonLoadMore.setOnClickListener(v -> loadVideos(page + 1));

        // A view created again (e.g. back from the back stack) shows what was loaded before.
        if (page == 0) {
            loadVideos(1);
        } else {
            showFirstVideo(firstVideo);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requests one page of latest videos. Page 1 fills the card and the list; later pages are
     * appended to the list. The button is hidden while a request runs and stays hidden after an
     * empty page. An answer that comes after the view was destroyed is dropped.
     */
    private void loadVideos(int pageToLoad) {
        ProgressBar loadingProgress = pageToLoad == 1 ? progressBar : progressBar1;
        loadingProgress.setVisibility(View.VISIBLE);
        buttonLoadMore.setVisibility(View.GONE);

        String url = Uri.parse(dashboardResponse.getLatestVideos()).buildUpon()
                .appendQueryParameter("page", String.valueOf(pageToLoad)).build().toString();

        ApiClient.getApiService().getShowcaseVideoResponse(url).enqueue(new Callback<List<ShowcaseVideoResponse>>() {
            @Override
            public void onResponse(Call<List<ShowcaseVideoResponse>> call, Response<List<ShowcaseVideoResponse>> response) {
                if (getView() == null) {
                    return;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    showLoadFailed(loadingProgress);
                    return;
                }
                loadingProgress.setVisibility(View.GONE);

                List<ShowcaseVideoResponse> videos = response.body();
                if (videos.isEmpty()) {
                    return;
                }
                page = pageToLoad;
                if (pageToLoad == 1) {
                    firstVideo = videos.get(0);
                    showFirstVideo(firstVideo);
                    videoList.addAll(videos.subList(1, videos.size()));
                } else {
                    videoList.addAll(videos);
                }
                videoItemAdapter.notifyDataSetChanged();
                buttonLoadMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<List<ShowcaseVideoResponse>> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                showLoadFailed(loadingProgress);
            }
        });
    }

    private void showLoadFailed(ProgressBar loadingProgress) {
        loadingProgress.setVisibility(View.GONE);
        buttonLoadMore.setVisibility(View.VISIBLE);
        Toast.makeText(getContext(), "Unable to load Videos", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the large card; a tap opens the player the same way a list row does.
     */
    private void showFirstVideo(ShowcaseVideoResponse video) {
        viewFirstVideo.setVisibility(View.VISIBLE);
        videoTitle.setText(video.getTitle());
        videoDurationText.setText(VideoPlayerActivity.formatDuration(video.getDuration()));
        if (video.getThumbnailUrl() != null && !video.getThumbnailUrl().isEmpty()) {
            Picasso.get()
                    .load(video.getThumbnailUrl())
                    .error(R.drawable.ic_image_dummy)
                    .into(videoThumbnail);
        }
        viewFirstVideo.setOnClickListener(v ->
                startActivity(VideoPlayerActivity.intentFor(getContext(), video)));
    }
}
