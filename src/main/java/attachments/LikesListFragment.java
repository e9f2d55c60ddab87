package attachments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.model2.MediaTrack;
import com.garrinix.spc.R;
import com.garrinix.util.FragmentUtils;
import com.garrinix.util.SecurePrefs;
import profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The people who liked a post or comment, one name a row; the current user comes first as "You"
 * when they liked it too. A tap opens that person's profile. When the list closes, the fragment
 * that opened it gets onActivityResult with its request code.
 */
public class LikesListFragment extends Fragment {

    private List<MediaTrack> people = new ArrayList<>();
    private boolean liked;

    public static LikesListFragment newInstance() {
        return new LikesListFragment();
    }

    public void setLikes(List<MediaTrack> likes, boolean liked) {
        this.people = likes;
        this.liked = liked;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        listView.setBackgroundColor(Color.WHITE);
        final List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (liked) {
            ids.add(SecurePrefs.getInstance().getString("userId"));
            names.add(getString(R.string.YOU_LABEL1));
        }
        for (MediaTrack person : people) {
            ids.add(person.getIdentifier());
            names.add(person.getStreamUrl());
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) ->
                FragmentUtils.replaceFragmentWithDefaultBackStack(getParentFragmentManager(), ProfileFragment.create(ids.get(position))));
        return listView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
    }
}
