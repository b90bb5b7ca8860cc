/*
 * Full-screen viewer for a single story image: it reads the image URL from the art_image extra
 * that StoryPageAdapter puts on the intent, loads it with Picasso into imageArticle, and wires the
 * back icon to onBackPressed. Each step sits in its own try/catch, so a failed icon or image load
 * is only logged, while any other failure during setup is logged and closes the screen.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.apps.tv9live.tv9marathiliveapp.R;
import com.squareup.picasso.Picasso;

public class ShowStoryImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_show_story_image);
            String artImage = getIntent().getStringExtra("art_image");
            final ImageView imageArticle = findViewById(R.id.imageArticle);
            ImageView backButton = findViewById(R.id.imageViewBack);

            try {
                backButton.setImageDrawable(VectorDrawableCompat.create(getResources(),R.drawable.ic_arrow_back, null));
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                // run() is called directly, so the Picasso request is issued on the main thread
                // during onCreate.
                new Thread(){
                    @Override
                    public void run() {
                        try {
                            Picasso.get()
                                    .load(artImage)
                                    .into(imageArticle);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }.run();
            }catch (Exception e){
                e.printStackTrace();
            }

            backButton.setOnClickListener(view -> onBackPressed());
        }catch (Exception e){
            e.printStackTrace();
            onBackPressed();
        }
    }
}
