package com.apps.tv9live.tv9marathiliveapp.videoScreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.tv9live.tv9marathiliveapp.Application;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.VideoResponse.ShowcaseVideoResponse.ShowcaseVideoResponse;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vidgyor.livemidroll.floatingPlayer.FloatingVidgyorPlayer;
import com.vidgyor.livemidroll.vidgyorPlayerManager.PlayerManager;
import com.vidgyor.model.VODModel;

import java.util.ArrayList;

/**
 * Plays one video on demand with its title, "upload time | duration" line and description.
 * VideoItemAdapter also creates instances with new, which are never started; the methods it calls
 * on them (isVideoInPipMode, isPlayerReadyForNewVideo, changeVideo) therefore act on the running
 * screen kept in runningInstance.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * The started screen, set in onCreate and cleared in onDestroy; null when none is running.
     */
    private static VideoPlayerActivity runningInstance;

    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.share_button)
    ImageView shareButton;
    @BindView(R.id.video_details_text)
    TextView videoDetailsText;
    @BindView(R.id.video_description_text)
    TextView videoDescriptionText;
    @BindView(R.id.video_details_layout)
    RelativeLayout videoDetailsLayout;
    @BindView(R.id.adViewVidTop)
    RelativeLayout adContainerTop;
    @BindView(R.id.adViewVidLandscape)
    RelativeLayout adContainerLandscape;
    @BindView(R.id.imageViewVideoBack)
    ImageView imageViewVideoBack;
    @BindView(R.id.viewToolbar)
    View viewToolbar;

    /**
     * Null once released in onDestroy.
     */
    private PlayerManager player;
    /**
     * The video on screen, used by the share button.
     */
    private VODModel currentVod;

    /**
     * Builds the intent a video list tap sends: the extras this screen reads, with the video as a
     * one-entry VOD list in JSON.
     */
    static Intent intentFor(Context context, ShowcaseVideoResponse video) {
        ArrayList<VODModel> listOfVOD = new ArrayList<>();
        listOfVOD.add(new VODModel(video.getTitle(), video.getVideoUrl(), "", video.getId()));

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("ChannelName", Application.appChannelName);
        intent.putExtra("description", video.getDescription());
        intent.putExtra("pub_date", video.getUploadTime());
        intent.putExtra("duration", video.getDuration());
        intent.putExtra("vod_url_list", new Gson().toJson(listOfVOD));
        return intent;
    }

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on (125 gives "02:05", 3725 "01:02:05").
     */
    static String formatDuration(int seconds) {
        int hour = seconds / 3600;
        int min = (seconds % 3600) / 60;
        int sec = seconds % 60;

        if (hour == 0)
            return String.format("%02d:%02d", min, sec);
        else
            return String.format("%02d:%02d:%02d", hour, min, sec);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        runningInstance = this;

        adContainerTop.setVisibility(View.GONE);
        adContainerLandscape.setVisibility(View.GONE);

        Intent intent = getIntent();
        ArrayList<VODModel> vodList = new Gson().fromJson(intent.getStringExtra("vod_url_list"),
                new TypeToken<ArrayList<VODModel>>() {
                }.getType());

        player = new PlayerManager(this, findViewById(R.id.vid_player_view), vodList.get(0).getUrl());
        showVideo(vodList.get(0), intent.getStringExtra("description"),
                intent.getIntExtra("duration", 0), intent.getStringExtra("pub_date"));

        shareButton.setOnClickListener(v -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, currentVod.getTitle() + "\n" + currentVod.getUrl());
            startActivity(Intent.createChooser(sharingIntent, "Share Video"));
        });
        imageViewVideoBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Shows the title, the "x ago | duration" line and the description of the video now playing.
     */
    private void showVideo(VODModel vod, String description, int duration, String uploadTime) {
        currentVod = vod;
        videoTitle.setText(vod.getTitle());
        videoDetailsText.setText(VideoItemAdapter.getDateTime(uploadTime) + " | " + formatDuration(duration));
        videoDescriptionText.setText(description);
    }

    /**
     * True when a started player screen is in picture-in-picture mode.
     */
    public boolean isVideoInPipMode() {
        return runningInstance != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && runningInstance.isInPictureInPictureMode();
    }

    /**
     * True when a started player screen still holds an unreleased player.
     */
    public boolean isPlayerReadyForNewVideo() {
        return runningInstance != null && runningInstance.player != null;
    }

    /**
     * Switches the started player screen to the first video of vodList and shows its details.
     * channelName is not needed by this screen.
     */
    public void changeVideo(String channelName, ArrayList<VODModel> vodList, String description, Integer duration, String uploadTime) {
        VODModel vod = vodList.get(0);
        runningInstance.player.startWithNewChannel(vod.getUrl());
        runningInstance.showVideo(vod, description, duration, uploadTime);
    }

    /**
     * Leaving through Home moves the player to the floating player (picture-in-picture) when the
     * system allows it, so a tap in a video list reaches it through changeVideo.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (player.hasPIPModePermission(this, getPackageName())
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            new FloatingVidgyorPlayer(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resumePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In picture-in-picture the screen is paused but still shows, so playback goes on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode()) {
            player.pausePlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
        player = null;
        if (runningInstance == this) {
            runningInstance = null;
        }
    }
}
