/*
 * loadData enqueues the request, and its callback publishes the outcome to the single LiveData
 * that getData() exposes. SectionsActivity observes it.
 */
package com.apps.tv9live.tv9marathiliveapp.ViewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList.Searchnewsresponse;
import com.apps.tv9live.tv9marathiliveapp.Retrofit.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one category's posts. getData() gets the list, or null when the request failed.
 */
public class NewsListViewModel extends ViewModel {
    /**
     * Keeps only the latest result, and a newly registered observer receives it at once.
     */
    private final MutableLiveData<List<Searchnewsresponse>> data = new MutableLiveData<>();

    public LiveData<List<Searchnewsresponse>> getData() {
        return data;
    }

    public void loadData(String url) {
        ApiClient.getApiService().getNewsList(url).enqueue(new Callback<List<Searchnewsresponse>>() {
            @Override
            public void onResponse(Call<List<Searchnewsresponse>> call, Response<List<Searchnewsresponse>> response) {
                // body() can itself be null, for example on an empty 204 reply, and observers then
                // cannot tell that from a failure.
                data.setValue(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<List<Searchnewsresponse>> call, Throwable t) {
                // Reached on network errors and when Gson cannot parse the body.
                data.setValue(null);
            }
        });
    }
}
