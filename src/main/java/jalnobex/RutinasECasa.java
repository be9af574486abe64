/*
 * Home workout screen built on a vertical RecyclerView of embedded videos. onCreate sets up the
 * list and adds one YtVideos holding an iframe HTML snippet to the Vector. It then hands that
 * Vector to a VideoAdapter, which loads each snippet into its own WebView.
 */
package jalnobex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DalveRo.jalnobex.R;

import java.util.Vector;

/**
 * Home workout screen. It holds a single iframe snippet passed to VideoAdapter, and entries must be
 * added before setAdapter.
 */
public class RutinasECasa extends AppCompatActivity {

    RecyclerView recyclerView;
    Vector<YtVideos> youtubeVideos = new Vector<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rutinas_ecasa);

        recyclerView = findViewById(R.id.recyclerView);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        youtubeVideos.add(new YtVideos(
                "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/nqnUzPy4G-k\" frameborder=\"0\" allowfullscreen></iframe>"
        ));

        // The adapter keeps this same Vector, so its item count is the Vector's size, here one.
        VideoAdapter videoAdapter = new VideoAdapter(youtubeVideos);
        recyclerView.setAdapter(videoAdapter);
    }
}
