/*
 * Shows search suggestions as a list: on tablets each row holds one suggestion, and on phones each
 * row holds two, left and right, so row n uses suggestions 2n and 2n+1. The adapter reads the list
 * passed to its constructor directly, because the base ArrayAdapter is given no items, and it
 * overrides getItem and getCount to match. The filter passes every suggestion through unchanged
 * and only triggers a refresh. Icons and type labels come from the SearchViewModel by resource
 * type, titles prefer the highlighted keyword over the plain name, and dividers are hidden at the
 * list's edges. A click on any cell sends the suggestion and its row position to one listener.
 */
package app.search.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garrinix.screens.search.data.SearchAutoSuggestBean;
import com.garrinix.R;
import com.garrinix.util.AppContext;
import com.garrinix.util.AppshellConfiguration;
import com.garrinix.util.ThemeUtil;

import kotlin.Pair;

import java.util.List;

import search.di.SearchViewModel;

public class SearchSuggestionAdapter extends ArrayAdapter<SearchAutoSuggestBean> implements Filterable {

    /**
     * Stored as given and read directly by getCount, getItem and getView, so any change to this
     * list shows on the next refresh.
     */
    private final List<SearchAutoSuggestBean> suggestions;
    private final SuggestionClickListener clickListener;
    /**
     * Used only to map each suggestion's resource type to an icon and label pair.
     */
    private final SearchViewModel avatarProvider;

    public SearchSuggestionAdapter(Context context, int viewResourceId, List<SearchAutoSuggestBean> suggestions, SearchViewModel avatarProvider, SuggestionClickListener clickListener) {
        super(context, viewResourceId);
        this.suggestions = suggestions;
        this.avatarProvider = avatarProvider;
        this.clickListener = clickListener;
    }

    public interface SuggestionClickListener {
        void onSuggestionClick(SearchAutoSuggestBean data, int pos);
    }

    @Nullable
    @Override
    public SearchAutoSuggestBean getItem(int position) {
        // Indexes the raw list, so on phones a row position passed here is not the index of that
        // row's left suggestion, which is position * 2.
        return suggestions.get(position);
    }

    @Override
    public int getCount() {
        // A tablet row holds one suggestion. Phones round up, so 5 suggestions give 3 rows and the
        // last one has only a left cell.
        if (AppshellConfiguration.getInstance().isTablet())
            return suggestions.size();
        else
            // On phones each row shows two suggestions side by side
            return (int) Math.ceil(suggestions.size() / 2.0);
    }

    /**
     * Caches the views found on first inflation. On tablets the right-hand fields stay null, and
     * the tablet path never reads them.
     */
    private static class ViewHolder {
        RelativeLayout leftContainer;
        ImageView leftIcon;
        AppCompatTextView leftTitle;
        AppCompatTextView leftSubtitle;
        View leftDivider;

        RelativeLayout rightContainer;
        ImageView rightIcon;
        AppCompatTextView rightTitle;
        AppCompatTextView rightSubtitle;
        View rightDivider;
    }


    @NonNull
    @Override
    public Filter getFilter() {
        // Every non-null query returns the whole list and its size, and a null query returns an
        // empty result with count 0.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                if (charSequence != null) {
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A non-empty result refreshes the rows, while a null query or an empty list marks
                // the data invalid instead.
                if (filterResults != null && filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View v = convertView;
        final ViewHolder holder;

        // The holder is built once per inflated view and reused through the view tag, so a
        // recycled view keeps the ids chosen for its form factor.
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(parent.getContext());
            v = vi.inflate(R.layout.list_item_search_suggestions, parent, false);
            holder = new ViewHolder();

            // One layout serves both form factors, with separate ids for the tablet cell and for
            // the phone pair.
            if (AppshellConfiguration.getInstance().isTablet()) {
                holder.leftContainer = v.findViewById(R.id.tabLeftContainer);
                holder.leftIcon = v.findViewById(R.id.leftIcon);
                holder.leftTitle = v.findViewById(R.id.leftTitle);
                holder.leftSubtitle = v.findViewById(R.id.leftSubtitle);
                holder.leftDivider = v.findViewById(R.id.leftDivider);
            } else {
                holder.leftContainer = v.findViewById(R.id.leftContainer);
                holder.leftIcon = v.findViewById(R.id.leftIconDevice);
                holder.leftTitle = v.findViewById(R.id.leftTitleDevice);
                holder.leftSubtitle = v.findViewById(R.id.leftSubtitleDevice);
                holder.leftDivider = v.findViewById(R.id.leftDividerDevice);
                holder.rightContainer = v.findViewById(R.id.rightContainer);
                holder.rightIcon = v.findViewById(R.id.rightIconDevice);
                holder.rightTitle = v.findViewById(R.id.rightTitleDevice);
                holder.rightSubtitle = v.findViewById(R.id.rightSubtitleDevice);
                holder.rightDivider = v.findViewById(R.id.rightDividerDevice);
            }

            v.setTag(holder);
        } else
            holder = (ViewHolder)v.getTag();

        // Visibility is reset on every bind because a recycled view may still carry the hidden
        // divider or cell of a last row.
        holder.leftDivider.setVisibility(View.VISIBLE);

        if (!AppshellConfiguration.getInstance().isTablet()) {
            holder.rightDivider.setVisibility(View.VISIBLE);
            holder.rightContainer.setVisibility(View.VISIBLE);

            // The left cell of phone row n is suggestion 2n.
            SearchAutoSuggestBean leftInfo = suggestions.get(position*2);

            Pair<Drawable, String> iconAndLabel = avatarProvider.getResourceIconAndLabel(leftInfo.getResourceType());
            holder.leftIcon.setBackground(iconAndLabel.getFirst());
            holder.leftIcon.setBackgroundTintList(ThemeUtil.primaryTint);

            holder.leftSubtitle.setText(iconAndLabel.getSecond());
            holder.leftSubtitle.setContentDescription(AppContext.getContext().getString(R.string.common_talkback_text_element) + " " + AppContext.getContext().getString(R.string.common_talkback_type) + " " + iconAndLabel.getSecond());
            // A null or empty highlighted keyword falls back to the plain name, and the spoken
            // description always uses the plain name.
            if (leftInfo.highlightKeyword() != null && leftInfo.highlightKeyword().length() != 0) {
                holder.leftTitle.setText(leftInfo.highlightKeyword());
            } else {
                holder.leftTitle.setText(leftInfo.getResourceName());
            }
            holder.leftTitle.setContentDescription(AppContext.getContext().getString(R.string.common_talkback_text_element) + " " + AppContext.getContext().getString(R.string.common_talkback_name) + " " + leftInfo.getResourceName());

            // Reports the row position, not the suggestion index 2n.
            holder.leftContainer.setOnClickListener(v1 -> onLeftItemClicked(leftInfo, position, v1));

            // Finds the last phone row. With 5 suggestions row 2 is last, and the odd count hides
            // the right cell and the left divider. With 4 suggestions row 1 is last, and both
            // dividers are hidden.
            if ((position + 1) == Math.ceil(suggestions.size() / 2.0)) {
                if ((suggestions.size() % 2) == 1) {
                    holder.rightContainer.setVisibility(View.GONE);
                    holder.leftDivider.setVisibility(View.GONE);
                } else {
                    holder.leftDivider.setVisibility(View.GONE);
                    holder.rightDivider.setVisibility(View.GONE);
                }

            }

            // Checked after the last-row step, so the right cell is bound only when it was not
            // just hidden; every other row has a suggestion at index 2n + 1.
            if (holder.rightContainer.getVisibility() == View.VISIBLE) {
                SearchAutoSuggestBean rightInfo = suggestions.get((position*2)+1);

                iconAndLabel = avatarProvider.getResourceIconAndLabel(rightInfo.getResourceType());
                holder.rightIcon.setBackground(iconAndLabel.getFirst());
                holder.rightIcon.setBackgroundTintList(ThemeUtil.primaryTint);

                holder.rightSubtitle.setText(iconAndLabel.getSecond());
                holder.rightSubtitle.setContentDescription(AppContext.getContext().getString(R.string.common_talkback_text_element) + " " + AppContext.getContext().getString(R.string.common_talkback_type) + " " + iconAndLabel.getSecond());
                if (rightInfo.highlightKeyword() != null && rightInfo.highlightKeyword().length() != 0) {
                    holder.rightTitle.setText(rightInfo.highlightKeyword());
                } else {
                    holder.rightTitle.setText(rightInfo.getResourceName());
                }
                holder.rightTitle.setContentDescription(AppContext.getContext().getString(R.string.common_talkback_text_element) + " " + AppContext.getContext().getString(R.string.common_talkback_name) + " " + rightInfo.getResourceName());

                // Passes the row position too, so left and right clicks in the same row report the
                // same position and differ only in the suggestion.
                holder.rightContainer.setOnClickListener(v1 -> onRightItemClicked(rightInfo, position, v1));
            }

        } else {
            // On tablets the row position is the suggestion index.
            SearchAutoSuggestBean leftInfo = suggestions.get(position);

            Pair<Drawable, String> iconAndLabel = avatarProvider.getResourceIconAndLabel(leftInfo.getResourceType());
            holder.leftIcon.setBackground(iconAndLabel.getFirst());
            holder.leftIcon.setBackgroundTintList(ThemeUtil.primaryTint);

            holder.leftSubtitle.setText(iconAndLabel.getSecond());
            holder.leftSubtitle.setContentDescription(AppContext.getContext().getString(R.string.common_talkback_text_element) + " " + AppContext.getContext().getString(R.string.common_talkback_type) + " " + iconAndLabel.getSecond());
            if (leftInfo.highlightKeyword() != null && leftInfo.highlightKeyword().length() != 0) {
                holder.leftTitle.setText(leftInfo.highlightKeyword());
            } else {
                holder.leftTitle.setText(leftInfo.getResourceName());
            }
            holder.leftTitle.setContentDescription(AppContext.getContext().getString(R.string.common_talkback_text_element) + " " + AppContext.getContext().getString(R.string.common_talkback_name) + " " + leftInfo.getResourceName());

            holder.leftContainer.setOnClickListener(v1 -> onItemClicked(leftInfo, position, v1));

        }
        // On tablets only the first row hides its divider, and every other row shows it again.
        if (AppshellConfiguration.getInstance().isTablet()) {
            if (position == 0)
                holder.leftDivider.setVisibility(View.GONE);
            else
                holder.leftDivider.setVisibility(View.VISIBLE);
        }

        return v;
    }

    /**
     * All three click handlers forward the suggestion and the row position to the listener
     * unchanged.
     */
    private void onLeftItemClicked(SearchAutoSuggestBean info, int position, View view) {
        clickListener.onSuggestionClick(info, position);
    }

    private void onRightItemClicked(SearchAutoSuggestBean info, int position, View view) {
        clickListener.onSuggestionClick(info, position);
    }


    private void onItemClicked(SearchAutoSuggestBean info, int position, View view) {
        clickListener.onSuggestionClick(info, position);
    }
}
