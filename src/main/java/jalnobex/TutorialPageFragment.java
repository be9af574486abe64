/*
 * Fragment for one tutorial page. newInstance packs an image resource id and a text into the
 * argument Bundle. onCreateView inflates the page layout and fills its ImageView and TextView from
 * those arguments.
 */
package jalnobex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.DalveRo.jalnobex.R;

/**
 * One page of the tutorial: an image and a text, kept in the fragment's arguments.
 */
public class TutorialPageFragment extends Fragment {

    private static final String ARG_IMAGE = "imageRes";
    private static final String ARG_TEXT = "text";

    public static TutorialPageFragment newInstance(int imageRes, String text) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, imageRes);
        args.putString(ARG_TEXT, text);
        // Keeping the values in the arguments rather than in fields lets the framework recreate
        // the fragment with the same page content.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_tutorial_page_fragment, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView textView = view.findViewById(R.id.textView);
        // requireArguments throws if the fragment was built without arguments, so pages must be
        // created through newInstance.
        imageView.setImageResource(requireArguments().getInt(ARG_IMAGE));
        textView.setText(requireArguments().getString(ARG_TEXT));
        return view;
    }
}
