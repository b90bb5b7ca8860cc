/*
 * Fetches the dashboard once at start through the Retrofit client and, when it arrives with a
 * body, stores its ad settings and builds the tab pager from its sections. An HTTP error, an empty
 * body or a network failure shows an error message instead. The tabs, the pager and the Live TV
 * button's click listener are only set up after that success, so until then the pager has no pages
 * and the button has no listener from this code. The nested WebViewClient hands tapped links to
 * other apps.
 */
package com.apps.tv9live.tv9marathiliveapp.homeScreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.Retrofit.ApiClient;
import com.apps.tv9live.tv9marathiliveapp.liveTV.LiveTvActivity;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.PrefManager;
import com.apps.tv9live.tv9marathiliveapp.videoScreen.VideoFragment;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. It loads the dashboard, keeps its ad settings, and shows a home feed tab per
 * dashboard section, then a Videos tab; the Live TV button opens the live TV screen.
 */
public class MainActivity extends AppCompatActivity {
    private TextView textViewError;
    private Button buttonLiveTv;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        textViewError = findViewById(R.id.textViewError);
        buttonLiveTv = findViewById(R.id.buttonLiveTv);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPagerMain);

        // On Android, Retrofit delivers both callbacks on the main thread, so they can update
        // views directly.
        ApiClient.getApiService().getDashboard(getString(R.string.dashboard_url)).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // A non-2xx status or a missing body is handled the same way as a network failure.
                if (response.isSuccessful() && response.body() != null) {
                    showDashboard(response.body());
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                showError();
            }
        });
    }

    private void showDashboard(DashboardResponse dashboard) {
        new PrefManager(this).saveAdSettings(dashboard);
        // The section count is read once, so the page count stays fixed for this adapter. For
        // example, 3 sections give 4 tabs: positions 0 to 2 are HomeFragments and position 3 is
        // Videos.
        int sections = dashboard.getSections().size();
        // With this behavior only the visible page is resumed. The state adapter saves and drops
        // the fragments of pages that have gone off screen.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // This check and the one in getPageTitle use the same boundary, so each tab's
                // title matches its page.
                return position < sections ? HomeFragment.newInstance(position, dashboard) : VideoFragment.newInstance(dashboard);
            }

            @Override
            public int getCount() {
                return sections + 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position < sections ? dashboard.getSections().get(position).getName() : getString(R.string.videos);
            }
        });
        // This runs after the adapter is set, so the tabs are built from its page titles.
        tabLayout.setupWithViewPager(viewPager);
        // The whole dashboard goes to the live TV screen as the Serializable extra "response".
        buttonLiveTv.setOnClickListener(view -> startActivity(new Intent(this, LiveTvActivity.class).putExtra("response", dashboard)));
    }

    private void showError() {
        textViewError.setText(R.string.dashboard_failed);
        textViewError.setVisibility(View.VISIBLE);
    }

    /**
     * The web view client of the feed's widget: a link tapped in the widget opens outside the app.
     */
    public static class myWebClient extends WebViewClient {
        /**
         * This context is used to start the viewer activity for each tapped link.
         */
        private final Context context;

        public myWebClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // ACTION_VIEW lets the system choose an app for the URL.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Returning true stops the WebView from loading the URL itself.
            return true;
        }
    }
}
