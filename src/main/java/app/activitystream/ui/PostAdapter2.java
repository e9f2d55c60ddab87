/*
 * Builds list rows for ListItem posts that all belong to one CourseOffering2 profile. Each row's
 * subject is an HTML string built from a localized template. It names the author, or the localized
 * "you" when the author's identifier equals the stored "userId" preference, then the profile's
 * primary contact, then the post content, and is rendered through Html.fromHtml. When the layout
 * has a rating bar, it shows the profile's rating, so the rating is the same on every row.
 */
package app.activitystream.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garrinix.common.service.BaseActivity;
import com.garrinix.util.ThemeUtil;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.SecurePrefs;

import java.util.List;
import java.util.regex.Matcher;

import app.model2.CourseOffering2;
import app.model2.ListItem;

public class PostAdapter2 extends ArrayAdapter<ListItem> {

    /**
     * Read on each getView call to get the current user id.
     */
    private SecurePrefs preferences;
    private BaseActivity activity;
    private List<ListItem> posts;
    private CourseOffering2 profile;

    public PostAdapter2(BaseActivity activity,
                        int textViewResourceId,
                        List<ListItem> mails,
                        CourseOffering2 profile) {

        super(activity, R.layout.mail_list_item, mails);
        this.activity = activity;
        this.posts = mails;
        this.profile = profile;
        preferences = SecurePrefs.getInstance();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = convertView;

        ListItem post = posts.get(position);

        // The holder caches only the avatar; the other views are looked up on each bind.
        PostViewHolder holder;
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.mail_list_item, null);
            holder = new PostViewHolder();
            holder.avatar = (CircleImageView) rowView.findViewById(R.id.to_avatar_imageview);
            rowView.setTag(holder);
        } else {
            holder = (PostViewHolder) rowView.getTag();
        }


        // name is the author's getStreamUrl value; getAuthor must return non-null, since it is
        // also read below.
        String sent, name = post.getAuthor().getStreamUrl();

        if (post.getAuthor().getIdentifier().equals(preferences.getString("userId")))
            sent = "<b>" + activity.getString(R.string.you) + "</b>";
        else
            sent = "<b>" + name + "</b>";

        // %%P%% and %%R%% are each replaced once. The replacements are quoted, so '$' and '\'
        // in names are inserted literally.
        String msg = activity.getString(R.string.posted_a_message_to).replaceFirst("%%P%%", Matcher.quoteReplacement(sent));
        msg = msg.replaceFirst("%%R%%", Matcher.quoteReplacement("<b>" + profile.getPrimaryContact().getStreamUrl() + "</b> : "));
        // The content is appended after the template, so any HTML it contains is interpreted by
        // Html.fromHtml.
        msg += post.getContent();


        TextView subject = (TextView) rowView.findViewById(R.id.lbl_subject);

        String imageUrl = post.getAuthor().getAlbumName();

        int drawable = R.drawable.ic_groups;
        // ic_groups is passed as the placeholder drawable along with the author's image address.
        AppshellConfiguration.getInstance().loadImageOptional(holder.avatar,
                                                               imageUrl,
                                                               drawable,
                                                               25,
                                                               false);


        subject.setText(Html.fromHtml(msg));

        TextView mailBody = (TextView) rowView.findViewById(R.id.message_body);
        // For a null age, the message body is cleared.
        if (post.getAge() != null)
            mailBody.setText(post.getAge());
        else
            mailBody.setText("");

        RatingBar ratingBar = (RatingBar) rowView.findViewById(R.id.ratingAlbum);
        // A layout without this bar skips the rating entirely.
        if (ratingBar != null) {

            ratingBar.setProgressTintList(ThemeUtil.primaryTint);
            ratingBar.setRating(0.0f);
            // The rating is the rounded-up mean of rank and duration: rank 2 and duration 5 give
            // 3.5, shown as 4 stars.
            if (profile.getRank() != 0 || profile.getDuration() != 0)
                ratingBar.setRating((float) Math.ceil((profile.getRank() + profile.getDuration()) / 2.0));
        }

        return rowView;
    }

    private static class PostViewHolder {

        CircleImageView avatar;
    }

}
