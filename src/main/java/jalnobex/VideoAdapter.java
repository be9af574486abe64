/*
 * RecyclerView adapter that turns each YtVideos into a row holding a WebView. onCreateViewHolder
 * inflates the row, and the holder configures its WebView once. onBindViewHolder then loads the
 * HTML snippet of the item at the row's position. getItemCount follows the list passed to the
 * constructor.
 */
package jalnobex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalveRo.jalnobex.R;

import java.util.List;

/**
 * Shows each YtVideos' iframe snippet in its own WebView.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final List<YtVideos> youtubeVideoList;

    public VideoAdapter(List<YtVideos> youtubeVideoList) {
        // The list is kept by reference. RecyclerView only redraws after changes to it once the
        // adapter is notified.
        this.youtubeVideoList = youtubeVideoList;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_view, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // loadData treats the string as an HTML document of type text/html. getVideoUrl must
        // therefore hold markup such as an iframe, not a bare address.
        holder.videoWeb.loadData(youtubeVideoList.get(position).getVideoUrl(), "text/html", "utf-8");
    }

    @Override
    public int getItemCount() {
        return youtubeVideoList.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        WebView videoWeb;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoWeb = itemView.findViewById(R.id.videoWebView);
            // JavaScript and a WebChromeClient are set once when the holder is made, so every
            // later bind of this recycled view reuses them.
            videoWeb.getSettings().setJavaScriptEnabled(true);
            videoWeb.setWebChromeClient(new WebChromeClient());
        }
    }
}
